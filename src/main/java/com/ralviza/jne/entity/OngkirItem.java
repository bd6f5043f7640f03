/*
 * Plain holder for one shipping-cost result: origin and destination names with their ids, a
 * service and its description, a cost, an estimated delivery time, a courier and its id, and a
 * weight. One constructor unpacks a Costs entry and the other takes the values directly. The
 * termurah flag starts false and is changed only through setTermurah.
 */
package com.ralviza.jne.entity;

import com.ralviza.jne.entity.ongkir.Costs;

public class OngkirItem {
	/**
	 * Package-visible flag, false unless setTermurah is called.
	 */
	boolean termurah=false;
	private String asal;
	private String asal_id;
	private String tujuan;
	private String tujuan_id;
	private String paket;
	private String des;
	private int biaya;
	private String etd;
	private String kurir;
	private String kurir_id;
	private float berat;

	public OngkirItem(){

    }

    /**
     * Service and description come from costs, and the cost value and etd are both read from the
     * first element of costs.getCost(). That list must hold at least one entry, and any later
     * entries are ignored.
     */
    public OngkirItem(String kurir,String kurir_id,float berat, Costs costs,String asal_id,String tujuan_id,String asal,String tujuan){
		this.asal=asal;
		this.asal_id=asal_id;
		this.tujuan=tujuan;
		this.tujuan_id=tujuan_id;
		this.paket=costs.getService();
		this.des=costs.getDescription();
		this.biaya=costs.getCost().get(0).getValue();
		this.etd=costs.getCost().get(0).getEtd();
		this.kurir=kurir;
		this.kurir_id=kurir_id;
		this.berat=berat;
	}

    /**
     * Leaves des, etd, kurir_id and termurah at their defaults of null, null, null and false. The
     * int weight is widened to float.
     */
    public OngkirItem(String asal, String asal_id, String tujuan, String tujuan_id,
                               String paket, String kurir, int biaya, int berat) {
        this.asal=asal;
        this.asal_id=asal_id;
        this.tujuan=tujuan;
        this.tujuan_id =tujuan_id;
        this.paket=paket;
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
	public String getDes() {
		return des;
	}
	public String getEtd() {
		return etd;
	}
	public String getKurir() {
		return kurir;
	}
	public String getKurir_id() {
		return kurir_id;
	}
	public String getPaket() {
		return paket;
	}
	public String getTujuan() {
		return tujuan;
	}
	public String getTujuan_id() {
		return tujuan_id;
	}
	public boolean isTermurah() {
		return termurah;
	}
	public void setAsal(String asal) {
		this.asal = asal;
	}
	public void setAsal_id(String asal_id) {
		this.asal_id = asal_id;
	}
	/**
	 * Two overloads store into the same float field; an int argument picks the int version and is
	 * widened, so 2 becomes 2.0f.
	 */
	public void setBerat(float berat) {
		this.berat = berat;
	}
	public void setBerat(int berat) {
		this.berat = berat;
	}
	public void setBiaya(int biaya) {
		this.biaya = biaya;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public void setEtd(String etd) {
		this.etd = etd;
	}
	public void setKurir(String kurir) {
		this.kurir = kurir;
	}
	public void setKurir_id(String kurir_id) {
		this.kurir_id = kurir_id;
	}
	public void setPaket(String paket) {
		this.paket = paket;
	}
	public void setTermurah(boolean termurah) {
		this.termurah = termurah;
	}
	public void setTujuan(String tujuan) {
		this.tujuan = tujuan;
	}
	public void setTujuan_id(String tujuan_id) {
		this.tujuan_id = tujuan_id;
	}
}
