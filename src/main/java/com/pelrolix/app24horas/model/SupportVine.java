/*
 * Holds the two strings vineId and vineThumb, set by the constructor and replaceable through
 * setters; neither is checked, so either may be null.
 */
package com.pelrolix.app24horas.model;

public class SupportVine {

	private String vineId;
	private String vineThumb;

	public SupportVine(String vineId, String vineThumb) {
		super();
		this.vineId = vineId;
		this.vineThumb = vineThumb;
	}

	public String getVineId() {
		return vineId;
	}

	public void setVineId(String vineId) {
		this.vineId = vineId;
	}

	public String getVineThumb() {
		return vineThumb;
	}

	public void setVineThumb(String vineThumb) {
		this.vineThumb = vineThumb;
	}

}
