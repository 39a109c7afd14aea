/*
 * Checks XMLParser on a small feed. getValue returns the text of the first matching tag under the
 * element in document order, so the outer title "Uno" wins over the nested "Dos". It returns CDATA
 * text whole, with its "&" kept, and "" for an absent tag. getDomElement returns null for input
 * that is not XML.
 */
package com.pelrolix.app24horas.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class XMLParserTest {

	@Test
	public void valueIsTheTextOfTheFirstTagBelowTheElementOrEmpty() {
		XMLParser parser = new XMLParser();
		Element post = (Element) parser.getDomElement("<posts><post><title>Uno</title><extra><title>Dos</title></extra>"
				+ "<image><![CDATA[http://x/a.png?b=1&c=2]]></image></post></posts>").getElementsByTagName("post").item(0);
		assertEquals("Uno", parser.getValue(post, "title"));
		assertEquals("http://x/a.png?b=1&c=2", parser.getValue(post, "image"));
		assertEquals("", parser.getValue(post, "author"));
		assertNull(parser.getDomElement("not xml"));
	}
}
