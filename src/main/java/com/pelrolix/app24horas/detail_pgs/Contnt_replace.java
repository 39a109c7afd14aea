package com.pelrolix.app24horas.detail_pgs;

/**
 * Turns the numeric character references found in text into characters, or into dashes for
 * analytics labels.
 */
public class Contnt_replace {
	/**
	 * Decodes a fixed set of references: hex ones in either letter case plus a few decimal ones.
	 * Any other reference is left as it is, and a null argument throws. None of the patterns holds
	 * a regex metacharacter, so each one matches literally. Example: "Espa&#x00f1;a
	 * &#8220;hoy&#8221;" gives "España “hoy”".
	 */
	public String charReplaing(String replaceIn) {

		String newString = replaceIn.replaceAll("&#x00f1;", "ñ")
				.replaceAll("&#x00fa;", "ú")
				.replaceAll("&#x00f3;", "ó")
				.replaceAll("&#x00e9;", "é")
				.replaceAll("&#x00ed;", "í")
				.replaceAll("&#x00c0;", "À")
				.replaceAll("&#x00c9;", "É")
				.replaceAll("&#x00cd;", "Í")
				.replaceAll("&#x00d1;", "Ñ")
				.replaceAll("&#x00d3;", "Ó")
				.replaceAll("&#x00da;", "Ú")
				.replaceAll("&#x00dc;", "Ü")
				.replaceAll("&#x00ab;", "«")
				.replaceAll("&#x00bb;", "»")
				.replaceAll("&#x00bf;", "¿")
				.replaceAll("&#x00a1;", "¡")
				.replaceAll("&#x20ac;", "€")
				.replaceAll("&#x00e1;", "á")
				.replaceAll("&#x201c;", "“")
				.replaceAll("&#x201d;", "”")
				.replaceAll("&#x00c1;", "Á").replaceAll("&#x00b0;", "°")
				.replaceAll("&#8220;", "“").replaceAll("&#8221;", "”")
				.replaceAll("&#8216;", "‘").replaceAll("&#8217;", "’")
				.replaceAll("&#x00a0;", " ").replaceAll("&#x00fc;", "ü")
				.replaceAll("&#x00e7;", "ç").replaceAll("&#x00f6;", "ö")
				.replaceAll("&#x00F1;", "ñ").replaceAll("&#x00FA;", "ú")
				.replaceAll("&#x00FC;", "ü").replaceAll("&#x00F3;", "ó")
				.replaceAll("&#x00E9;", "é").replaceAll("&#x00ED;", "í")
				.replaceAll("&#x00C0;", "À").replaceAll("&#x00C9;", "É")
				.replaceAll("&#x00CD;", "Í").replaceAll("&#x00D1;", "Ñ")
				.replaceAll("&#x00D3;", "Ó").replaceAll("&#x00DA;", "Ú")
				.replaceAll("&#x00DC;", "Ü").replaceAll("&#x00AB;", "«")
				.replaceAll("&#x00BB;", "»").replaceAll("&#x00BF;", "¿")
				.replaceAll("&#x00A1;", "¡").replaceAll("&#x20AC;", "€")
				.replaceAll("&#x00E1;", "á")
				.replaceAll("&#x201C;", "“").replaceAll("&#x201D;", "”")
				.replaceAll("&#x00C1;", "Á").replaceAll("&#x00B0;", "°")
				.replaceAll("&#8220;", "“").replaceAll("&#8221;", "”")
				.replaceAll("&#8216;", "‘").replaceAll("&#8217;", "’")
				.replaceAll("&#x00A0;", " ").replaceAll("&#x00E7;", "ç")
				.replaceAll("&#x00F6;", "ö").replaceAll("&#8243;", "”")
				.replaceAll("&#x0301;", "")
				.replaceAll("&#x2026;", "...").replaceAll("&#x80;", "€")
				.replaceAll("&#x2018;", "‘").replaceAll("&#x2019;", "’")
				.replaceAll("&#x2013;", "—").replaceAll("&#x2014;", "—")
				.replaceAll("&#8230;", "...").replaceAll("&#215;", "x");

		return newString;

	}

	/**
	 * Builds an analytics label. Every listed reference, every listed decoded character, and each
	 * space and comma becomes one "-", and runs of dashes are not collapsed. Example: "A&#x00f1;o
	 * nuevo, hoy" gives "A-o-nuevo--hoy". Characters not in the list pass through unchanged, and a
	 * null argument throws.
	 */
	public String replaceforComscore(String replaceIn) {
		// References are handled before bare characters. Each reference turns into a single dash
		// here, so "&#x00f1;" yields one "-" instead of leaving an ñ that then becomes a dash.
		String newString = replaceIn.replaceAll("&#x00f1;", "-")
				.replaceAll("&#x00fa;", "-").replaceAll("&#x00f3;", "-")
				.replaceAll("&#x00e9;", "-").replaceAll("&#x00ed;", "-")
				.replaceAll("&#x00c0;", "-").replaceAll("&#x00c9;", "-")
				.replaceAll("&#x00cd;", "-").replaceAll("&#x00d1;", "-")
				.replaceAll("&#x00d3;", "-").replaceAll("&#x00da;", "-")
				.replaceAll("&#x00dc;", "-").replaceAll("&#x00ab;", "-")
				.replaceAll("&#x00bb;", "-").replaceAll("&#x00bf;", "-")
				.replaceAll("&#x00a1;", "-").replaceAll("&#x20ac;", "-")
				.replaceAll("&#x00e1;", "-").replaceAll("&#x201c;", "-")
				.replaceAll("&#x201d;", "-")
				.replaceAll("&#x00c1;", "-").replaceAll("&#x00b0;", "-")
				.replaceAll("&#8220;", "-").replaceAll("&#8221;", "-")
				.replaceAll("&#8216;", "-").replaceAll("&#8217;", "-")
				.replaceAll("&#x00a0;", "-").replaceAll("&#x00fc;", "-")
				.replaceAll("&#x00e7;", "-").replaceAll("&#x00f6;", "-")
				.replaceAll("&#x00F1;", "-").replaceAll("&#x00FA;", "-")
				.replaceAll("&#x00FC;", "-").replaceAll("&#x00F3;", "-")
				.replaceAll("&#x00E9;", "-").replaceAll("&#x00ED;", "-")
				.replaceAll("&#x00C0;", "-").replaceAll("&#x00C9;", "-")
				.replaceAll("&#x00CD;", "-").replaceAll("&#x00D1;", "-")
				.replaceAll("&#x00D3;", "-").replaceAll("&#x00DA;", "-")
				.replaceAll("&#x00DC;", "-").replaceAll("&#x00AB;", "-")
				.replaceAll("&#x00BB;", "-").replaceAll("&#x00BF;", "-")
				.replaceAll("&#x00A1;", "-").replaceAll("&#x20AC;", "-")
				.replaceAll("&#x00E1;", "-")
				.replaceAll("&#x201C;", "-").replaceAll("&#x201D;", "-")
				.replaceAll("&#x00C1;", "-").replaceAll("&#x00B0;", "-")
				.replaceAll("&#8220;", "-").replaceAll("&#8221;", "-")
				.replaceAll("&#8216;", "-").replaceAll("&#8217;", "-")
				.replaceAll("&#x00A0;", "-").replaceAll("&#x00E7;", "-")
				.replaceAll("&#x00F6;", "-").replaceAll("&#8243;", "-")
				.replaceAll("&#x0301;", "-")
				.replaceAll("&#x2026;", "-").replaceAll("&#x80;", "-")
				.replaceAll("&#x2018;", "-").replaceAll("&#x2019;", "-")
				.replaceAll("&#x2013;", "-").replaceAll("&#x2014;", "-")
				.replaceAll("&#8230;", "-").replaceAll("&#215;", "-")
				.replaceAll(" ", "-")
				// already-decoded characters are replaced as well
				.replaceAll("é", "-").replaceAll("ó", "-")
				.replaceAll("ú", "-").replaceAll("í", "-")
				.replaceAll("À", "-").replaceAll("É", "-")
				.replaceAll("Í", "-").replaceAll("Ñ", "-")
				.replaceAll("Ó", "-").replaceAll("Ú", "-")
				.replaceAll("Ü", "-").replaceAll("«", "-")
				.replaceAll("»", "-").replaceAll("¿", "-")
				.replaceAll("¡", "-").replaceAll("€", "-")
				.replaceAll("á", "-").replaceAll("“", "-")
				.replaceAll("”", "-").replaceAll("Á", "-")
				.replaceAll("°", "-").replaceAll("“", "-")
				.replaceAll("”", "-").replaceAll("‘", "-")
				.replaceAll("’", "-").replaceAll(" ", "-")
				.replaceAll("ü", "-").replaceAll("ç", "-")
				.replaceAll("ö", "-").replaceAll("ñ", "-")
				.replaceAll("ù", "-").replaceAll("ü", "-")
				.replaceAll("ó", "-").replaceAll("é", "-")
				.replaceAll("í", "-").replaceAll("À", "-")
				.replaceAll("Ñ", "-").replaceAll("Í", "-")
				.replaceAll("Ñ", "-").replaceAll("Ó", "-")
				.replaceAll("Ú", "-").replaceAll("Ü", "-")
				.replaceAll("«", "-").replaceAll("»", "-")
				.replaceAll("¿", "-").replaceAll("¡", "-")
				.replaceAll("€", "-").replaceAll("à", "-")
				.replaceAll("“", "-").replaceAll("”", "-")
				.replaceAll("Á", "-").replaceAll("”", "-")
				.replaceAll("‘", "-").replaceAll("ç", "-")
				.replaceAll("ö", "-").replaceAll(",", "-")
				;
		return newString;

	}
}
