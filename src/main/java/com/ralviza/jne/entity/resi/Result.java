package com.ralviza.jne.entity.resi;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Boxed Boolean, so it is null until set. Test it with Boolean.TRUE.equals rather than
     * unboxing it.
     */
    @Expose
    private Boolean delivered;
    @Expose
    @SerializedName("delivery_status")
    private DeliveryStatus deliveryStatus;
    @Expose
    private Details details;
    @Expose
    private Summary summary;
    /**
     * Starts as an empty list, so getManifest is non-null on a fresh object. setManifest can
     * replace it with null or any list, and the getter returns that same reference.
     */
    @Expose
    private List<Manifest> manifest = new ArrayList<Manifest>();

    /**
     * @return The delivered
     */
    public Boolean getDelivered() {
        return delivered;
    }

    /**
     * @return The deliveryStatus
     */
    public DeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    /**
     * @return The details
     */
    public Details getDetails() {
        return details;
    }

    /**
     * @return The manifest
     */
    public List<Manifest> getManifest() {
        return manifest;
    }

    /**
     * @return The summary
     */
    public Summary getSummary() {
        return summary;
    }

    /**
     * @param delivered The delivered
     */
    public void setDelivered(Boolean delivered) {
        this.delivered = delivered;
    }

    /**
     * @param deliveryStatus The delivery_status
     */
    public void setDeliveryStatus(DeliveryStatus deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * @param details The details
     */
    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * @param manifest The manifest
     */
    public void setManifest(List<Manifest> manifest) {
        this.manifest = manifest;
    }

    /**
     * @param summary The summary
     */
    public void setSummary(Summary summary) {
        this.summary = summary;
    }

}
