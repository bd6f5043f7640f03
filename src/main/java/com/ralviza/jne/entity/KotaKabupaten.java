/*
 * ORMLite mapping of the domesticCities table, holding an id and a kabupaten name, which the Kota
 * constructor copies into id and city.
 */
package com.ralviza.jne.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "domesticCities")
public class KotaKabupaten {
    /**
     * id = true makes this a caller-supplied primary key, not a generated one, so it must be set
     * before a row is stored.
     */
    @DatabaseField(id = true)
    private Integer id;
    @DatabaseField
    private String kabupaten;

    public Integer getId() {
        return id;
    }

    public String getKabupaten() {
        return kabupaten;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKabupaten(String kabupaten) {
        this.kabupaten = kabupaten;
    }
}
