/*
 * Checks both methods of Contnt_replace. charReplaing must decode a fixed set of character
 * references written in either hex case and leave any other reference as written.
 * replaceforComscore must turn each reference, each non-ASCII letter, each space and each comma
 * into a dash.
 */
package com.pelrolix.app24horas.detail_pgs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContntReplaceTest {

	final Contnt_replace replace = new Contnt_replace();

	@Test
	public void decodesTheListedReferencesInEitherLetterCase() {
		assertEquals("España “hoy”", replace.charReplaing("Espa&#x00f1;a &#8220;hoy&#8221;"));
		assertEquals("última última", replace.charReplaing("&#x00fa;ltima &#x00FA;ltima"));
		assertEquals("más más", replace.charReplaing("m&#x00e1;s m&#x00E1;s"));
		assertEquals("a b c", replace.charReplaing("a&#x00a0;b&#x00A0;c"));
		// A reference outside the handled set must come back unchanged.
		assertEquals("&#x00e2;", replace.charReplaing("&#x00e2;"));
	}

	@Test
	public void makesAnalyticsLabelsWithADashForEachReferenceCharacterSpaceAndComma() {
		// Here ", " gives two dashes in a row and the reference gives one: "nuevo, hoy" becomes
		// "nuevo--hoy".
		assertEquals("A-o-nuevo--hoy", replace.replaceforComscore("A&#x00f1;o nuevo, hoy"));
		assertEquals("Espa-a", replace.replaceforComscore("España"));
	}
}
