/*
 * Gson-mapped top-level object holding a status code, message, comment, rating, the key input and
 * a nested Result with the consignment summary, history and details; it only stores and returns
 * these values.
 */
package com.ralviza.jne.entity.resi_jne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JNEResiRequest {

    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("keyInput")
    private String keyInput;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("rating")
    private String rating;
    /**
     * The nested result is parsed as a Result, so its cnote, history and detail keys are filled in
     * one pass.
     */
    @Expose
    @SerializedName("result")
    private Result result;
    /**
     * Status is a boxed Integer, so it stays null when the key is absent; unboxing it into an int
     * without a check would throw.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    public String getComment() {
        return comment;
    }

    public String getKeyInput() {
        return keyInput;
    }

    public String getMessage() {
        return message;
    }

    public String getRating() {
        return rating;
    }

    public Result getResult() {
        return result;
    }

    public Integer getStatus() {
        return status;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setKeyInput(String keyInput) {
        this.keyInput = keyInput;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
