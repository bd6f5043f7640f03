/*
 * ORMLite mapping of table_laporan in which weight and total are ints rather than floats. Its copy
 * constructor narrows an OngkirLaporan into this form, and OngkirLaporan can be built back from
 * it. getTotal ignores the stored total and returns weight times cost. That computed value, not
 * the stored one, is what OngkirLaporan copies during conversion.
 */
package com.ralviza.jne.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "table_laporan")
public class OngkirLaporan3temp {
    /**
     * Database-generated key; left at 0 by both non-default constructors.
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
    private String paket;
    @DatabaseField
    private String kurir;
    @DatabaseField
    private int biaya;
    /**
     * Whole-number weight; values converted from OngkirLaporan lose any fraction.
     */
    @DatabaseField
    private int berat;
    @DatabaseField
    private Date tanggal_kirim;
    @DatabaseField
    private String resi;
    /**
     * Written by the ten-argument constructor and setTotal, but getTotal never reads it.
     */
    @DatabaseField
    private int total;

    public OngkirLaporan3temp(){}

    /**
     * Copies all columns except id and total. Weight is truncated toward zero, so 3.9 becomes 3.
     * Total is not needed, since getTotal computes it from the copied weight and cost.
     */
    public OngkirLaporan3temp(OngkirLaporan laporan){
        this.asal=laporan.getAsal();
        this.asal_id=laporan.getAsal_id();
        this.tujuan=laporan.getTujuan();
        this.tujuan_id=laporan.getTujuan_id();
        this.paket=laporan.getPaket();
        this.kurir=laporan.getKurir();
        this.biaya=laporan.getBiaya();
        this.berat=Float.valueOf(laporan.getBerat()).intValue();
        this.tanggal_kirim=laporan.getTanggal_kirim();
        this.resi=laporan.getResi();
    }

    /**
     * Stores the given total, though getTotal still returns weight times cost regardless of this
     * argument.
     */
    public OngkirLaporan3temp(String asal, String asal_id, String tujuan, String tujuan_id,
                               String paket, String kurir, int biaya, int berat, int total,Date tanggal_kirim) {
        this.asal=asal;
        this.asal_id=asal_id;
        this.tujuan=tujuan;
        this.tujuan_id =tujuan_id;
        this.paket=paket;
        this.kurir=kurir;
        this.biaya=biaya;
        this.berat=berat;
        this.total=total;
        this.tanggal_kirim=tanggal_kirim;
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

    public String getKurir() {
        return kurir;
    }

    public String getPaket() {
        return paket;
    }

    public String getResi() {
        return resi;
    }

    public Date getTanggal_kirim() {
        return tanggal_kirim;
    }

    /**
     * Int product of weight and cost: weight 3 and cost 12000 give 36000. Products beyond
     * 2,147,483,647 wrap around, so weight 100000 with cost 30000 returns a negative number.
     */
    public int getTotal() {
        return getBerat()*getBiaya();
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

    public void setKurir(String kurir) {
        this.kurir = kurir;
    }

    public void setPaket(String paket) {
        this.paket = paket;
    }

    public void setResi(String resi) {
        this.resi = resi;
    }

    public void setTanggal_kirim(Date tanggal_kirim) {
        this.tanggal_kirim = tanggal_kirim;
    }

    /**
     * Changes only the stored column; getTotal keeps returning the computed product.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setTujuan_id(String tujuan_id) {
        this.tujuan_id = tujuan_id;
    }
}
