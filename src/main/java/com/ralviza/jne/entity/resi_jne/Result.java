/*
 * Gson-mapped body that groups one Cnote summary with lists of History and Detail entries, each
 * under its own JSON key.
 */
package com.ralviza.jne.entity.resi_jne;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("cnote")
    private Cnote cnote;
    /**
     * Both lists start null and stay null when their key is missing, so callers must check for
     * null before iterating.
     */
    @Expose
    @SerializedName("history")
    private List<History> history = null;
    @Expose
    @SerializedName("detail")
    private List<Detail> detail = null;

    public Cnote getCnote() {
        return cnote;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public List<History> getHistory() {
        return history;
    }

    public void setCnote(Cnote cnote) {
        this.cnote = cnote;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

}
