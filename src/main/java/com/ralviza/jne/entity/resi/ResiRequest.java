/*
 * Top-level Gson wrapper for the waybill tracking response; its only exposed field holds the
 * Rajaongkir carrying query, status and result.
 */
package com.ralviza.jne.entity.resi;

import com.google.gson.annotations.Expose;

public class ResiRequest {

    @Expose
    private Rajaongkir rajaongkir;

    /**
     * @return The rajaongkir
     */
    public Rajaongkir getRajaongkir() {
        return rajaongkir;
    }

    /**
     * @param rajaongkir The rajaongkir
     */
    public void setRajaongkir(Rajaongkir rajaongkir) {
        this.rajaongkir = rajaongkir;
    }

}
