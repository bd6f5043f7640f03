package com.ralviza.jne.entity.ongkir;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rajaongkir {

    /**
     * The SerializedName names the snake_case entry that each detail field pairs with.
     */
    @Expose
    @SerializedName("destination_details")
    private DestinationDetails destinationDetails;
    @Expose
    @SerializedName("origin_details")
    private OriginDetails originDetails;
    @Expose
    private Query query;
    @Expose
    private Status status;
    /**
     * Starts as an empty list, so getResults is non-null on a fresh object. setResults can replace
     * it with null or any list, and the getter returns that same reference.
     */
    @Expose
    private List<Result> results = new ArrayList<Result>();

    /**
     * @return The destinationDetails
     */
    public DestinationDetails getDestinationDetails() {
        return destinationDetails;
    }

    /**
     * @return The originDetails
     */
    public OriginDetails getOriginDetails() {
        return originDetails;
    }

    /**
     * @return The query
     */
    public Query getQuery() {
        return query;
    }

    /**
     * @return The results
     */
    public List<Result> getResults() {
        return results;
    }

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param destinationDetails The destination_details
     */
    public void setDestinationDetails(DestinationDetails destinationDetails) {
        this.destinationDetails = destinationDetails;
    }

    /**
     * @param originDetails The origin_details
     */
    public void setOriginDetails(OriginDetails originDetails) {
        this.originDetails = originDetails;
    }

    /**
     * @param query The query
     */
    public void setQuery(Query query) {
        this.query = query;
    }

    /**
     * @param results The results
     */
    public void setResults(List<Result> results) {
        this.results = results;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
