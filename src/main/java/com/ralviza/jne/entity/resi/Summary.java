package com.ralviza.jne.entity.resi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Short overview of one waybill. Every field is a String left null until set, and nothing here
 * parses the date or the status.
 */
public class Summary {

    @Expose
    @SerializedName("courier_code")
    private String courierCode;
    @Expose
    @SerializedName("courier_name")
    private String courierName;
    @Expose
    private String destination;
    @Expose
    private String origin;
    @Expose
    @SerializedName("receiver_name")
    private String receiverName;
    @Expose
    @SerializedName("service_code")
    private String serviceCode;
    /**
     * The key here is shipper_name, while Details reads shippper_name. Code that reads the shipper
     * name from both classes must use each class's own getter.
     */
    @Expose
    @SerializedName("shipper_name")
    private String shipperName;
    /**
     * This is a separate field from DeliveryStatus.getStatus, and nothing in this class keeps the
     * two in step.
     */
    @Expose
    private String status;
    @Expose
    @SerializedName("waybill_date")
    private String waybillDate;
    @Expose
    @SerializedName("waybill_number")
    private String waybillNumber;

    /**
     * @return The courierCode
     */
    public String getCourierCode() {
        return courierCode;
    }

    /**
     * @return The courierName
     */
    public String getCourierName() {
        return courierName;
    }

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
     * @return The receiverName
     */
    public String getReceiverName() {
        return receiverName;
    }

    /**
     * @return The serviceCode
     */
    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * @return The shipperName
     */
    public String getShipperName() {
        return shipperName;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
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
     * @param courierCode The courier_code
     */
    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    /**
     * @param courierName The courier_name
     */
    public void setCourierName(String courierName) {
        this.courierName = courierName;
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
     * @param receiverName The receiver_name
     */
    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * @param serviceCode The service_code
     */
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * @param shipperName The shipper_name
     */
    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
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

}
