package com.ralviza.jne.entity.resi_jne;

import unnamed.abi;
import unnamed.abk;

/**
 * Top-level object holding status, message, rating and the Result with the waybill data. status is
 * a boxed Integer, so it is null when unset and needs a null check before unboxing.
 */
public class JNEResiRequest {

    @abi
    @abk(a = "comment")
    private String comment;
    @abi
    @abk(a = "keyInput")
    private String keyInput;
    @abi
    @abk(a = "message")
    private String message;
    @abi
    @abk(a = "rating")
    private String rating;
    @abi
    @abk(a = "result")
    private Result result;
    @abi
    @abk(a = "status")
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
