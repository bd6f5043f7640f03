package com.ralviza.jne.entity.resi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Echo of the tracking request parameters, all held as Strings and null until set.
 */
public class Query {

    /**
     * The key android-key contains a hyphen, which is not valid in a Java identifier, so the
     * annotation carries the name.
     */
    @Expose
    @SerializedName("android-key")
    private String androidKey;
    @Expose
    private String courier;
    @Expose
    private String key;
    @Expose
    private String waybill;

    /**
     * @return The androidKey
     */
    public String getAndroidKey() {
        return androidKey;
    }

    /**
     * @return The courier
     */
    public String getCourier() {
        return courier;
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return The waybill
     */
    public String getWaybill() {
        return waybill;
    }

    /**
     * @param androidKey The android-key
     */
    public void setAndroidKey(String androidKey) {
        this.androidKey = androidKey;
    }

    /**
     * @param courier The courier
     */
    public void setCourier(String courier) {
        this.courier = courier;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @param waybill The waybill
     */
    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }

}
