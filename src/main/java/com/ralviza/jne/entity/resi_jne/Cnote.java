/*
 * Gson-mapped holder for the summary of one consignment note (date, number, service code, receiver
 * name, city and delivery status), each kept as the raw JSON string behind plain getters and
 * setters; Result carries one instance under its cnote key.
 */
package com.ralviza.jne.entity.resi_jne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cnote {

    @Expose
    @SerializedName("cnote_date")
    private String cnoteDate;
    @Expose
    @SerializedName("cnote_no")
    private String cnoteNo;
    @Expose
    @SerializedName("cnote_services_code")
    private String cnoteServicesCode;
    @Expose
    @SerializedName("cnote_receiver_name")
    private String cnoteReceiverName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("pod_status")
    private String podStatus;

    public String getCityName() {
        return cityName;
    }

    public String getCnoteDate() {
        return cnoteDate;
    }

    public String getCnoteNo() {
        return cnoteNo;
    }

    public String getCnoteReceiverName() {
        return cnoteReceiverName;
    }

    public String getCnoteServicesCode() {
        return cnoteServicesCode;
    }

    public String getPodStatus() {
        return podStatus;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCnoteDate(String cnoteDate) {
        this.cnoteDate = cnoteDate;
    }

    public void setCnoteNo(String cnoteNo) {
        this.cnoteNo = cnoteNo;
    }

    public void setCnoteReceiverName(String cnoteReceiverName) {
        this.cnoteReceiverName = cnoteReceiverName;
    }

    public void setCnoteServicesCode(String cnoteServicesCode) {
        this.cnoteServicesCode = cnoteServicesCode;
    }

    public void setPodStatus(String podStatus) {
        this.podStatus = podStatus;
    }

}
