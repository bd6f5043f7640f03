package com.ralviza.jne.entity.resi_jne;

import java.util.List;

import unnamed.abi;
import unnamed.abk;

public class Result {

    @abi
    @abk(a = "cnote")
    private Cnote cnote;
    /**
     * history and detail start as null, not empty lists. Callers must check for null before
     * iterating.
     */
    @abi
    @abk(a = "history")
    private List<History> history = null;
    @abi
    @abk(a = "detail")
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
