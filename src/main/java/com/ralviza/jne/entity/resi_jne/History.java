/*
 * Empty type with no fields or methods.
 */
package com.ralviza.jne.entity.resi_jne;

public class History {
}
