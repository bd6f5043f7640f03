package com.ralviza.jne.entity.resi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shipment details for one waybill. Every value, including weight, date and time, is held as a
 * String, and nothing here converts or checks it.
 */
public class Details {

    @Expose
    private String destination;
    @Expose
    private String origin;
    @Expose
    @SerializedName("receiver_address1")
    private String receiverAddress1;
    @Expose
    @SerializedName("receiver_address2")
    private String receiverAddress2;
    @Expose
    @SerializedName("receiver_address3")
    private String receiverAddress3;
    @Expose
    @SerializedName("receiver_city")
    private String receiverCity;
    @Expose
    @SerializedName("receiver_name")
    private String receiverName;
    @Expose
    @SerializedName("shipper_address1")
    private String shipperAddress1;
    /**
     * Shipper address 2 and 3 are typed Object, unlike address 1. Callers must check the runtime
     * type before treating either one as text.
     */
    @Expose
    @SerializedName("shipper_address2")
    private Object shipperAddress2;
    @Expose
    @SerializedName("shipper_address3")
    private Object shipperAddress3;
    @Expose
    @SerializedName("shipper_city")
    private String shipperCity;
    /**
     * Both the key and the field use the spelling shippper with three p's. Summary uses
     * shipper_name, so the two classes do not share this key.
     */
    @Expose
    @SerializedName("shippper_name")
    private String shippperName;
    /**
     * The waybill date and time are separate strings. Anything that needs one instant has to join
     * them itself.
     */
    @Expose
    @SerializedName("waybill_date")
    private String waybillDate;
    @Expose
    @SerializedName("waybill_number")
    private String waybillNumber;
    @Expose
    @SerializedName("waybill_time")
    private String waybillTime;
    /**
     * Weight is a String here, while the ongkir Query holds weight as an Integer.
     */
    @Expose
    private String weight;

    /**
     * @return The destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * @return The origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * @return The receiverAddress1
     */
    public String getReceiverAddress1() {
        return receiverAddress1;
    }

    /**
     * @return The receiverAddress2
     */
    public String getReceiverAddress2() {
        return receiverAddress2;
    }

    /**
     * @return The receiverAddress3
     */
    public String getReceiverAddress3() {
        return receiverAddress3;
    }

    /**
     * @return The receiverCity
     */
    public String getReceiverCity() {
        return receiverCity;
    }

    /**
     * @return The receiverName
     */
    public String getReceiverName() {
        return receiverName;
    }

    /**
     * @return The shipperAddress1
     */
    public String getShipperAddress1() {
        return shipperAddress1;
    }

    /**
     * @return The shipperAddress2
     */
    public Object getShipperAddress2() {
        return shipperAddress2;
    }

    /**
     * @return The shipperAddress3
     */
    public Object getShipperAddress3() {
        return shipperAddress3;
    }

    /**
     * @return The shipperCity
     */
    public String getShipperCity() {
        return shipperCity;
    }

    /**
     * @return The shippperName
     */
    public String getShippperName() {
        return shippperName;
    }

    /**
     * @return The waybillDate
     */
    public String getWaybillDate() {
        return waybillDate;
    }

    /**
     * @return The waybillNumber
     */
    public String getWaybillNumber() {
        return waybillNumber;
    }

    /**
     * @return The waybillTime
     */
    public String getWaybillTime() {
        return waybillTime;
    }

    /**
     * @return The weight
     */
    public String getWeight() {
        return weight;
    }

    /**
     * @param destination The destination
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * @param origin The origin
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * @param receiverAddress1 The receiver_address1
     */
    public void setReceiverAddress1(String receiverAddress1) {
        this.receiverAddress1 = receiverAddress1;
    }

    /**
     * @param receiverAddress2 The receiver_address2
     */
    public void setReceiverAddress2(String receiverAddress2) {
        this.receiverAddress2 = receiverAddress2;
    }

    /**
     * @param receiverAddress3 The receiver_address3
     */
    public void setReceiverAddress3(String receiverAddress3) {
        this.receiverAddress3 = receiverAddress3;
    }

    /**
     * @param receiverCity The receiver_city
     */
    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    /**
     * @param receiverName The receiver_name
     */
    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * @param shipperAddress1 The shipper_address1
     */
    public void setShipperAddress1(String shipperAddress1) {
        this.shipperAddress1 = shipperAddress1;
    }

    /**
     * @param shipperAddress2 The shipper_address2
     */
    public void setShipperAddress2(Object shipperAddress2) {
        this.shipperAddress2 = shipperAddress2;
    }

    /**
     * @param shipperAddress3 The shipper_address3
     */
    public void setShipperAddress3(Object shipperAddress3) {
        this.shipperAddress3 = shipperAddress3;
    }

    /**
     * @param shipperCity The shipper_city
     */
    public void setShipperCity(String shipperCity) {
        this.shipperCity = shipperCity;
    }

    /**
     * @param shippperName The shippper_name
     */
    public void setShippperName(String shippperName) {
        this.shippperName = shippperName;
    }

    /**
     * @param waybillDate The waybill_date
     */
    public void setWaybillDate(String waybillDate) {
        this.waybillDate = waybillDate;
    }

    /**
     * @param waybillNumber The waybill_number
     */
    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    /**
     * @param waybillTime The waybill_time
     */
    public void setWaybillTime(String waybillTime) {
        this.waybillTime = waybillTime;
    }

    /**
     * @param weight The weight
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

}
