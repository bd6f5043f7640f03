package com.ralviza.jne.entity.resi;

import com.google.gson.annotations.Expose;

/**
 * Tracking payload: query echo, result and status, each null until set.
 */
public class Rajaongkir {

    @Expose
    private Query query;
    @Expose
    private Result result;
    @Expose
    private Status status;

    /**
     * @return The query
     */
    public Query getQuery() {
        return query;
    }

    /**
     * @return The result
     */
    public Result getResult() {
        return result;
    }

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param query The query
     */
    public void setQuery(Query query) {
        this.query = query;
    }

    /**
     * @param result The result
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

}
