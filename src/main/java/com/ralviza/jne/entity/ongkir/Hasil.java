/*
 * Top-level Gson wrapper for the cost response; its only exposed field holds the Rajaongkir
 * carrying query, status, details and results.
 */
package com.ralviza.jne.entity.ongkir;

import com.google.gson.annotations.Expose;

public class Hasil {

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
