/*
 * Result of a card check: the shared result fields plus the card's status, read by Jackson from
 * "status"; the tests expect "Active" for a registered card.
 */
package com.belravel.bcard.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CheckCardResultBean extends ResultBean {

	@JsonProperty("status")
	private String status;

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
