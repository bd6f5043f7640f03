package com.ralviza.jne.entity.resi;

import unnamed.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracking checkpoint. Instances order by their combined date and time, earliest first.
 */
public class Manifest implements Comparable<Manifest>{

    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("manifest_code")
    private String manifestCode;
    @Expose
    @SerializedName("manifest_date")
    private String manifestDate;
    @Expose
    @SerializedName("manifest_description")
    private String manifestDescription;
    @Expose
    @SerializedName("manifest_time")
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
        // An earlier instant returns -1, the same instant 0 and a later one 1.
        return Long.compare(DateUtils.parseDateTime(date, null).getTime(), DateUtils.parseDateTime(date2, null).getTime());
    }
}
