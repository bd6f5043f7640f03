/*
 * ORMLite entity for rows of table_laporan, one per recorded shipment: route names and ids,
 * service, courier, cost, weight, total, send date and resi. OngkirLaporan3temp maps the same
 * table with an int weight and an int total, and the copy constructor converts one of those into
 * this type. The total field has no getter or setter here; in this class it is set only by that
 * copy constructor.
 */
package com.ralviza.jne.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "table_laporan")
public class OngkirLaporan {
    /**
     * Generated on insert; neither non-default constructor copies or sets it.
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
     * Float weight; the same column in OngkirLaporan3temp is an int.
     */
    @DatabaseField
    private float berat;
    /**
     * Float total; the argument constructor leaves it at 0.0.
     */
    @DatabaseField
    private float total;
    @DatabaseField
    private Date tanggal_kirim;
    @DatabaseField
    private String resi;

    public OngkirLaporan(){}

    /**
     * Copies every column except id. Total comes from laporan3temp.getTotal(), which recomputes
     * weight times cost rather than reading that object's stored total, so weight 2 and cost 9000
     * give 18000.0. The int weight widens to float.
     */
    public OngkirLaporan(OngkirLaporan3temp laporan3temp){
        this.asal=laporan3temp.getAsal();
        this.asal_id=laporan3temp.getAsal_id();
        this.tujuan=laporan3temp.getTujuan();
        this.tujuan_id=laporan3temp.getTujuan_id();
        this.paket=laporan3temp.getPaket();
        this.kurir=laporan3temp.getKurir();
        this.biaya=laporan3temp.getBiaya();
        this.berat=(float)laporan3temp.getBerat();
        this.total=laporan3temp.getTotal();
        this.tanggal_kirim=laporan3temp.getTanggal_kirim();
        this.resi=laporan3temp.getResi();
    }

    /**
     * Total and resi are not parameters, so they start as 0.0 and null; resi can be added later
     * with setResi.
     */
    public OngkirLaporan(String asal, String asal_id, String tujuan, String tujuan_id,
                               String paket, String kurir, int biaya, int berat, Date tanggal_kirim) {
        this.asal=asal;
        this.asal_id=asal_id;
        this.tujuan=tujuan;
        this.tujuan_id =tujuan_id;
        this.paket=paket;
        this.kurir=kurir;
        this.biaya=biaya;
        this.berat=berat;
        this.tanggal_kirim=tanggal_kirim;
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

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setTujuan_id(String tujuan_id) {
        this.tujuan_id = tujuan_id;
    }
}
