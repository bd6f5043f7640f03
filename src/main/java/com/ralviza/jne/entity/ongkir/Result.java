package com.ralviza.jne.entity.ongkir;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

public class Result {

    @Expose
    private String code;
    @Expose
    private String name;
    /**
     * Starts empty, so getCosts is non-null on a fresh object. setCosts can still replace it with
     * null, and the getter hands back whatever list was set.
     */
    @Expose
    private List<Costs> costs = new ArrayList<>();

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return The costs
     */
    public List<Costs> getCosts() {
        return costs;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param costs The costs
     */
    public void setCosts(List<Costs> costs) {
        this.costs = costs;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

}
