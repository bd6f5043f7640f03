package com.ralviza.jne.entity.ongkir;

import unnamed.Exposed;

/**
 * Outer wrapper: the whole cost payload sits under the single rajaongkir field.
 */
public class Hasil {

    @Exposed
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
