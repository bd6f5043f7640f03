package com.ralviza.jne.entity.resi;

import unnamed.DateUtils;
import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * One tracking checkpoint. Instances order by their combined date and time, earliest first.
 */
public class Manifest implements Comparable<Manifest>{

    @Exposed
    @JsonKey(name = "city_name")
    private String cityName;
    @Exposed
    @JsonKey(name = "manifest_code")
    private String manifestCode;
    @Exposed
    @JsonKey(name = "manifest_date")
    private String manifestDate;
    @Exposed
    @JsonKey(name = "manifest_description")
    private String manifestDescription;
    @Exposed
    @JsonKey(name = "manifest_time")
    private String manifestTime;

    /**
     * @return The cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * @return The manifestCode
     */
    public String getManifestCode() {
        return manifestCode;
    }

    /**
     * @return The manifestDate
     */
    public String getManifestDate() {
        return manifestDate;
    }

    /**
     * @return The manifestDescription
     */
    public String getManifestDescription() {
        return manifestDescription;
    }

    /**
     * @return The manifestTime
     */
    public String getManifestTime() {
        return manifestTime;
    }

    /**
     * @param cityName The city_name
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * @param manifestCode The manifest_code
     */
    public void setManifestCode(String manifestCode) {
        this.manifestCode = manifestCode;
    }

    /**
     * @param manifestDate The manifest_date
     */
    public void setManifestDate(String manifestDate) {
        this.manifestDate = manifestDate;
    }

    /**
     * @param manifestDescription The manifest_description
     */
    public void setManifestDescription(String manifestDescription) {
        this.manifestDescription = manifestDescription;
    }

    /**
     * @param manifestTime The manifest_time
     */
    public void setManifestTime(String manifestTime) {
        this.manifestTime = manifestTime;
    }

    @Override
    public int compareTo(Manifest manifest) {
        // The date and time are joined with one space: date D and time T give "D T". A null part
        // is joined as the text null.
        String date = this.getManifestDate() + " " + this.getManifestTime();
        String date2 = manifest.getManifestDate()+" "+manifest.getManifestTime();
        // Only a strictly earlier instant returns -1. Anything else, including the same instant,
        // returns 1.
        if(DateUtils.parseDateTime(date, null).getTime() < DateUtils.parseDateTime(date2, null).getTime()){
            return -1;
        }else{
            return 1;
        }
    }
}
