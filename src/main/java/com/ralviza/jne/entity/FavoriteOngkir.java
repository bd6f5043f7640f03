/*
 * ORMLite entity for rows of the favorite_ongkir table: origin and destination names with their
 * ids, a description, a courier, a cost and a float weight. FavoriteOngkir3temp and
 * FavoriteOngkir4temp map the same table name, and the two copy constructors turn either of them
 * into this type. FavoriteOngkir3temp stores weight as an int, and FavoriteOngkir4temp stores it
 * as a float like this class. No constructor copies the id, so a converted object carries id 0
 * until it is stored or setId is called.
 */
package com.ralviza.jne.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "favorite_ongkir")
public class FavoriteOngkir {
    /**
     * With generatedId the database assigns this key when the row is created, so callers normally
     * leave it at its default of 0.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String asal;
    @DatabaseField
    private String asal_id;
    @DatabaseField
    private String tujuan;
    @DatabaseField
    private String tujuan_id;
    @DatabaseField
    private String keterangan;
    @DatabaseField
    private String kurir;
    @DatabaseField
    private int biaya;
    /**
     * Float column; the same column in FavoriteOngkir3temp is an int.
     */
    @DatabaseField
    private float berat;

    public FavoriteOngkir(){}

    /**
     * Copies every column except id. The int weight widens to float exactly, so 3 becomes 3.0f.
     */
    public FavoriteOngkir(FavoriteOngkir3temp ongkir3temp){
        this.asal=ongkir3temp.getAsal();
        this.asal_id=ongkir3temp.getAsal_id();
        this.tujuan=ongkir3temp.getTujuan();
        this.tujuan_id=ongkir3temp.getTujuan_id();
        this.keterangan=ongkir3temp.getKeterangan();
        this.kurir=ongkir3temp.getKurir();
        this.biaya=ongkir3temp.getBiaya();
        this.berat=(float)ongkir3temp.getBerat();
    }

    /**
     * Field-for-field copy except id; both types hold weight as float, so no conversion happens.
     */
    public FavoriteOngkir(FavoriteOngkir4temp ongkir4temp){
        this.asal=ongkir4temp.getAsal();
        this.asal_id=ongkir4temp.getAsal_id();
        this.tujuan=ongkir4temp.getTujuan();
        this.tujuan_id=ongkir4temp.getTujuan_id();
        this.keterangan=ongkir4temp.getKeterangan();
        this.kurir=ongkir4temp.getKurir();
        this.biaya=ongkir4temp.getBiaya();
        this.berat=ongkir4temp.getBerat();
    }

    /**
     * The weight parameter is an int widened into the float field, so a fractional weight such as
     * 1.5 must be set afterwards through setBerat.
     */
    public FavoriteOngkir(String asal, String asal_id, String tujuan, String tujuan_id,
                          String keterangan, String kurir, int biaya, int berat) {
        this.asal=asal;
        this.asal_id=asal_id;
        this.tujuan=tujuan;
        this.tujuan_id =tujuan_id;
        this.keterangan=keterangan;
        this.kurir=kurir;
        this.biaya=biaya;
        this.berat=berat;
    }

    public String getAsal() {
        return asal;
    }

    public String getAsal_id() {
        return asal_id;
    }

    public float getBerat() {
        return berat;
    }

    public int getBiaya() {
        return biaya;
    }

    public int getId() {
        return id;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKurir() {
        return kurir;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getTujuan_id() {
        return tujuan_id;
    }

    public void setAsal(String asal) {
        this.asal = asal;
    }

    public void setAsal_id(String asal_id) {
        this.asal_id = asal_id;
    }

    public void setBerat(float berat) {
        this.berat = berat;
    }

    public void setBiaya(int biaya) {
        this.biaya = biaya;
    }

    /**
     * Overwrites the key that ORMLite uses to match this object to an existing row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKurir(String kurir) {
        this.kurir = kurir;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setTujuan_id(String tujuan_id) {
        this.tujuan_id = tujuan_id;
    }
}
