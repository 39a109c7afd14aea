/*
 * Declares an empty class with no fields or methods.
 */
package com.pelrolix.app24horas.detail_pgs;

public class Share_btn {}
