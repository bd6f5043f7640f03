/*
 * Maps one row of the ORMLite table "resi_history", keeping a name and a resi string under a
 * database-generated id, without the value column Resi has.
 */
package com.ralviza.jne.entity.ongkir;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "resi_history")
public class ResiHistory {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String nama;

    @DatabaseField
    private String resi;

    /**
     * ORMLite builds rows it reads back through this no-argument constructor.
     */
    public ResiHistory(){}

    public ResiHistory(String nama, String resi){
        this.nama = nama;
        this.resi = resi;
    }

    public int getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getResi() {
        return resi;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setResi(String resi) {
        this.resi = resi;
    }

}
