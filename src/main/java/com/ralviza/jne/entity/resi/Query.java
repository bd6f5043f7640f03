package com.ralviza.jne.entity.resi;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * Echo of the tracking request parameters, all held as Strings and null until set.
 */
public class Query {

    /**
     * The key android-key contains a hyphen, which is not valid in a Java identifier, so the
     * annotation carries the name.
     */
    @Exposed
    @JsonKey(name = "android-key")
    private String androidKey;
    @Exposed
    private String courier;
    @Exposed
    private String key;
    @Exposed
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
