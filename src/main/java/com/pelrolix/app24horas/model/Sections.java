package com.pelrolix.app24horas.model;

/**
 * A print section: its heading and the link to its page.
 */
public class Sections {

	private String heading;
	private String link;

	public String getHeading() {
		return heading;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
