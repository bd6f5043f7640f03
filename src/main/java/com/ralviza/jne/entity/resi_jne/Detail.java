/*
 * Gson-mapped record of one consignment note's full particulars: number, date, origin and
 * destination, shipper and receiver name, first address line and city, and weight. Result holds
 * these in a list under its detail key, and the class only stores and returns the values, with no
 * checks or conversion.
 */
package com.ralviza.jne.entity.resi_jne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @Expose
    @SerializedName("cnote_date")
    private String cnoteDate;
    /**
     * Origin and destination are separate keys from the shipper and receiver cities below, and
     * nothing here links or checks one against the other.
     */
    @Expose
    @SerializedName("cnote_destination")
    private String cnoteDestination;
    @Expose
    @SerializedName("cnote_no")
    private String cnoteNo;
    @Expose
    @SerializedName("cnote_origin")
    private String cnoteOrigin;
    /**
     * Only the first address line is mapped for receiver and shipper; any other address keys in
     * the JSON are dropped during parsing.
     */
    @Expose
    @SerializedName("cnote_receiver_addr1")
    private String cnoteReceiverAddr1;
    @Expose
    @SerializedName("cnote_receiver_city")
    private String cnoteReceiverCity;
    @Expose
    @SerializedName("cnote_receiver_name")
    private String cnoteReceiverName;
    @Expose
    @SerializedName("cnote_shipper_addr1")
    private String cnoteShipperAddr1;
    @Expose
    @SerializedName("cnote_shipper_city")
    private String cnoteShipperCity;
    @Expose
    @SerializedName("cnote_shipper_name")
    private String cnoteShipperName;
    /**
     * The weight stays text, so callers that compare or add weights must parse it themselves and
     * deal with values that are not numbers or are null.
     */
    @Expose
    @SerializedName("cnote_weight")
    private String cnoteWeight;

    public String getCnoteDate() {
        return cnoteDate;
    }

    public String getCnoteDestination() {
        return cnoteDestination;
    }

    public String getCnoteNo() {
        return cnoteNo;
    }

    public String getCnoteOrigin() {
        return cnoteOrigin;
    }

    public String getCnoteReceiverAddr1() {
        return cnoteReceiverAddr1;
    }

    public String getCnoteReceiverCity() {
        return cnoteReceiverCity;
    }

    public String getCnoteReceiverName() {
        return cnoteReceiverName;
    }

    public String getCnoteShipperAddr1() {
        return cnoteShipperAddr1;
    }

    public String getCnoteShipperCity() {
        return cnoteShipperCity;
    }

    public String getCnoteShipperName() {
        return cnoteShipperName;
    }

    public String getCnoteWeight() {
        return cnoteWeight;
    }

    public void setCnoteDate(String cnoteDate) {
        this.cnoteDate = cnoteDate;
    }

    public void setCnoteDestination(String cnoteDestination) {
        this.cnoteDestination = cnoteDestination;
    }

    public void setCnoteNo(String cnoteNo) {
        this.cnoteNo = cnoteNo;
    }

    public void setCnoteOrigin(String cnoteOrigin) {
        this.cnoteOrigin = cnoteOrigin;
    }

    public void setCnoteReceiverAddr1(String cnoteReceiverAddr1) {
        this.cnoteReceiverAddr1 = cnoteReceiverAddr1;
    }

    public void setCnoteReceiverCity(String cnoteReceiverCity) {
        this.cnoteReceiverCity = cnoteReceiverCity;
    }

    public void setCnoteReceiverName(String cnoteReceiverName) {
        this.cnoteReceiverName = cnoteReceiverName;
    }

    public void setCnoteShipperAddr1(String cnoteShipperAddr1) {
        this.cnoteShipperAddr1 = cnoteShipperAddr1;
    }

    public void setCnoteShipperCity(String cnoteShipperCity) {
        this.cnoteShipperCity = cnoteShipperCity;
    }

    public void setCnoteShipperName(String cnoteShipperName) {
        this.cnoteShipperName = cnoteShipperName;
    }

    public void setCnoteWeight(String cnoteWeight) {
        this.cnoteWeight = cnoteWeight;
    }

}
