package com.ralviza.jne.entity.resi_jne;

import unnamed.abi;
import unnamed.abk;

/**
 * Summary of one waybill inside a Result. Every value, the date included, is kept as the raw
 * String it arrived as. Nothing here parses or checks format, and any field not set stays null.
 */
public class Cnote {

    @abi
    @abk(a = "cnote_date")
    private String cnoteDate;
    @abi
    @abk(a = "cnote_no")
    private String cnoteNo;
    @abi
    @abk(a = "cnote_services_code")
    private String cnoteServicesCode;
    @abi
    @abk(a = "cnote_receiver_name")
    private String cnoteReceiverName;
    @abi
    @abk(a = "city_name")
    private String cityName;
    @abi
    @abk(a = "pod_status")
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
