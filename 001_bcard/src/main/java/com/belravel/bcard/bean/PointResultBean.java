/*
 * Response holding the point figures of a card; each field is an int, so a key absent from the
 * JSON leaves it at 0.
 */
package com.belravel.bcard.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PointResultBean extends ResultBean {
	@JsonProperty("principalpoint")
	private int principalPoint;
	@JsonProperty("tokenpoint")
	private int tokenPoint;
	/**
	 * The JSON key and the field name differ: "mintoken" fills minPoint, so search for the key
	 * when tracing responses.
	 */
	@JsonProperty("mintoken")
	private int minPoint;
	@JsonProperty("totalpoint")
	private int totalPoint;
	
	
	public int getPrincipalPoint() {
		return principalPoint;
	}
	public void setPrincipalPoint(int principalPoint) {
		this.principalPoint = principalPoint;
	}
	public int getTokenPoint() {
		return tokenPoint;
	}
	public void setTokenPoint(int tokenPoint) {
		this.tokenPoint = tokenPoint;
	}
	public int getMinPoint() {
		return minPoint;
	}
	public void setMinPoint(int minPoint) {
		this.minPoint = minPoint;
	}
	public int getTotalPoint() {
		return totalPoint;
	}
	public void setTotalPoint(int totalPoint) {
		this.totalPoint = totalPoint;
	}
	
	
}
