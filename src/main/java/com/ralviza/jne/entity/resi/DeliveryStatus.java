package com.ralviza.jne.entity.resi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Proof-of-delivery block. Date, time and receiver are kept as plain strings, and nothing in this
 * class parses or validates them.
 */
public class DeliveryStatus {

    /**
     * Each SerializedName gives the snake_case name that pairs with the camelCase field below.
     */
    @Expose
    @SerializedName("pod_date")
    private String podDate;
    @Expose
    @SerializedName("pod_receiver")
    private String podReceiver;
    @Expose
    @SerializedName("pod_time")
    private String podTime;
    @Expose
    private String status;

    /**
     * @return The podDate
     */
    public String getPodDate() {
        return podDate;
    }

    /**
     * @return The podReceiver
     */
    public String getPodReceiver() {
        return podReceiver;
    }

    /**
     * @return The podTime
     */
    public String getPodTime() {
        return podTime;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param podDate The pod_date
     */
    public void setPodDate(String podDate) {
        this.podDate = podDate;
    }

    /**
     * @param podReceiver The pod_receiver
     */
    public void setPodReceiver(String podReceiver) {
        this.podReceiver = podReceiver;
    }

    /**
     * @param podTime The pod_time
     */
    public void setPodTime(String podTime) {
        this.podTime = podTime;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
