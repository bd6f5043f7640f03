/*
 * Maps one row of the ORMLite table "resi", storing a name, a resi string and a value as text
 * columns beside a database-generated id.
 */
package com.ralviza.jne.entity.ongkir;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "resi")
public class Resi {

    /**
     * The database assigns id on insert through generatedId; until then a new object holds the int
     * default 0.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String nama;
    @DatabaseField
    private String resi;
    @DatabaseField
    private String value;

    /**
     * ORMLite builds rows it reads back through this no-argument constructor.
     */
    public Resi(){}

    public Resi(String nama, String resi, String value){
        this.nama = nama;
        this.resi = resi;
        this.value = value;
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

    public String getValue() {
        return value;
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

    public void setValue(String value) {
        this.value = value;
    }

}
