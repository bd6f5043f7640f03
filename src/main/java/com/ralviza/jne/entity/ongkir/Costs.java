/*
 * Gson-exposed holder of one service entry. cost starts as an empty list, so a reply without that
 * field gives an empty list, and showOngkir skips such services.
 */
package com.ralviza.jne.entity.ongkir;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One service of a courier, with its price list.
 */
public class Costs {
    @Expose
    private String service;
    @Expose
    private String description;
    @Expose
    private List<Cost> cost = new ArrayList<>();

    public String getService() {
        return service;
    }

    public String getDescription() {
        return description;
    }

    public List<Cost> getCost() {
        return cost;
    }
}
