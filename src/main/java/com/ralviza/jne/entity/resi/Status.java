/*
 * Code and description of a reply's status. code is a boxed Integer and is null when absent.
 */
package com.ralviza.jne.entity.resi;

import com.google.gson.annotations.Expose;

public class Status {
    @Expose
    private Integer code;
    @Expose
    private String description;

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
