/*
 * ORMLite mapping of the favorite_ongkir table in which the weight column is an int rather than a
 * float. Its copy constructor builds one from a FavoriteOngkir. FavoriteOngkir and
 * FavoriteOngkir4temp each have a constructor that reads one of these back, widening the weight to
 * float. The id is never copied, so converted objects start at 0.
 */
package com.ralviza.jne.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "favorite_ongkir")
public class FavoriteOngkir3temp {
    /**
     * The database assigns this key on insert; it is left at 0 by both non-default constructors.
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
     * Whole-number weight, unlike the float weight in FavoriteOngkir and FavoriteOngkir4temp.
     */
    @DatabaseField
    private int berat;

    public FavoriteOngkir3temp(){}

    /**
     * Copies every column except id. The weight is narrowed with Float.intValue, which truncates
     * toward zero, so 2.7 becomes 2 and 0.9 becomes 0.
     */
    public FavoriteOngkir3temp(FavoriteOngkir ongkir){
        this.asal=ongkir.getAsal();
        this.asal_id=ongkir.getAsal_id();
        this.tujuan=ongkir.getTujuan();
        this.tujuan_id=ongkir.getTujuan_id();
        this.keterangan=ongkir.getKeterangan();
        this.kurir=ongkir.getKurir();
        this.biaya=ongkir.getBiaya();
        this.berat=Float.valueOf(ongkir.getBerat()).intValue();
    }

    /**
     * Sets every column except the generated id directly from the arguments.
     */
    public FavoriteOngkir3temp(String asal, String asal_id, String tujuan, String tujuan_id,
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

    public int getBerat() {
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

    public void setBerat(int berat) {
        this.berat = berat;
    }

    public void setBiaya(int biaya) {
        this.biaya = biaya;
    }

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
