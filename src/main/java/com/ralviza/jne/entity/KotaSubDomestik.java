/*
 * Read-only holder: with no setters and no declared constructor, nothing in this class changes its
 * fields.
 */
package com.ralviza.jne.entity;

/**
 * A sub-district: its id, the city it lies in, and its own name.
 */
public class KotaSubDomestik {
    private int id;
    private String city;
    private String name;

    public int getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }
}
