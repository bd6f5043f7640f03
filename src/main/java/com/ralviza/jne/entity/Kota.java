/*
 * Plain value type for a place, holding an id, a city name and an optional kecamatan. It is built
 * from either a KotaKabupaten, which leaves kecamatan null, or a KotaSubDomestik. Sorting and
 * display both use the label "city, kecamatan", or the city alone when kecamatan is null or empty.
 */
package com.ralviza.jne.entity;

import android.text.TextUtils;

public class Kota implements Comparable<Kota> {
    private int id;
    private String city;
    private String kecamatan;

    public Kota() {
    }

    public Kota(KotaKabupaten kota){
        this.id = kota.getId();
        this.city=kota.getKabupaten();
    }

    /**
     * Takes kecamatan from getCity and city from getName of the source, so the label reads name
     * first and city second.
     */
    public Kota(KotaSubDomestik domestik){
        this.id = domestik.getId();
        this.kecamatan=domestik.getCity();
        this.city=domestik.getName();
    }

    /**
     * Builds the display label of each side as toString does, then compares the labels ignoring
     * case. Example: "Bandung" against "bandung, Coblong" matches for seven characters, and the
     * shorter string sorts first, so the result is negative. The city of this object must be
     * non-null when its kecamatan is empty, because source is dereferenced.
     */
    @Override
    public int compareTo(Kota kota) {
        String source, dest;
        if (TextUtils.isEmpty(this.kecamatan)) {
            if (!TextUtils.isEmpty(kota.getKecamatan())) {
                source = this.city;
                dest = kota.getCity() + ", " + kota.getKecamatan();
            } else {
                source = this.city;
                dest = kota.getCity();
            }
        } else {
            if (!TextUtils.isEmpty(kota.getKecamatan())) {
                source = this.city + ", " + this.kecamatan;
                dest = kota.getCity() + ", " + kota.getKecamatan();
            } else {
                source = this.city + ", " + this.kecamatan;
                dest = kota.getCity();
            }
        }
        return source.compareToIgnoreCase(dest);
    }

    public String getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    /**
     * Null or empty kecamatan gives just the city; otherwise the label is the city, a comma and
     * space, then the kecamatan.
     */
    @Override
    public String toString() {
        if(TextUtils.isEmpty(kecamatan))
            return city;
        else
            return city+", "+kecamatan;

    }
}
