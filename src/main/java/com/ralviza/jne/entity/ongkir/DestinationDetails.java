/*
 * Empty type with no fields, so nothing is read into it.
 */
package com.ralviza.jne.entity.ongkir;

public class DestinationDetails {
}
