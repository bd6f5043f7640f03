package com.ralviza.jne.entity.ongkir;

import com.google.gson.annotations.Expose;

/**
 * Echo of the cost request parameters. Weight is a boxed Integer here, unlike the String weight in
 * the resi Details, and every field stays null until set.
 */
public class Query {

    @Expose
    private String courier;
    @Expose
    private String destination;
    @Expose
    private String key;
    @Expose
    private String origin;
    @Expose
    private Integer weight;

    /**
     * @return The courier
     */
    public String getCourier() {
        return courier;
    }

    /**
     * @return The destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @return The origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * @return The weight
     */
    public Integer getWeight() {
        return weight;
    }

    /**
     * @param courier The courier
     */
    public void setCourier(String courier) {
        this.courier = courier;
    }

    /**
     * @param destination The destination
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @param origin The origin
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * @param weight The weight
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

}
