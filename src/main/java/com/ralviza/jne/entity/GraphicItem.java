/*
 * Turns one report into a chart point labelled by its formatted send date. Equality and hash use
 * only that label, so in a set or map, reports of the same day collapse to one item. setValue lets
 * the caller fold another report's cost into that item.
 */
package com.ralviza.jne.entity;

import unnamed.DateUtils;

/**
 * One chart point: a report's send date and its cost. Items of the same date are equal.
 */
public class GraphicItem {
    private final String label;
    private int value;

    public GraphicItem(OngkirLaporan laporan) {
        this.label = DateUtils.formatDate(laporan.getTanggal_kirim());
        this.value = laporan.getBiaya();
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GraphicItem && label.equals(((GraphicItem) other).label);
    }

    @Override
    public int hashCode() {
        return label.hashCode();
    }
}
