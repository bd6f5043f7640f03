package com.ralviza.jne.entity.ongkir;

import com.google.gson.annotations.Expose;

/**
 * Holds an etd, a note and a value. Value is a boxed Integer, so it stays null until set and must
 * be null-checked before unboxing.
 */
public class Cost {

    @Expose
    private String etd;
    @Expose
    private String note;
    @Expose
    private Integer value;

    /**
     * @return The etd
     */
    public String getEtd() {
        return etd;
    }

    /**
     * @return The note
     */
    public String getNote() {
        return note;
    }

    /**
     * @return The value
     */
    public Integer getValue() {
        return value;
    }

    /**
     * @param etd The etd
     */
    public void setEtd(String etd) {
        this.etd = etd;
    }

    /**
     * @param note The note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * @param value The value
     */
    public void setValue(Integer value) {
        this.value = value;
    }
}
