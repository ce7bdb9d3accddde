/*
 * Response to a redemption, adding the redemption id, its date and the balance left to the point
 * figures. The date arrives as text and its setter also parses it into a Date using the shared
 * format.
 */
package com.belravel.bcard.bean;

import com.belravel.bcard.constant.CommonConstant;

import java.text.ParseException;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RedemptionResultBean extends PointResultBean {

	@JsonProperty("redemptionid")
	private String redemptionId;
	@JsonProperty("redemptiondate")
	private String redemptionDateString;
	/**
	 * Unannotated; filled from redemptionDateString or directly through its own setter.
	 */
	private Date redemptionDate;
	@JsonProperty("balancepoint")
	private int balancePoint;

	public String getRedemptionId() {
		return redemptionId;
	}

	public void setRedemptionId(String redemptionId) {
		this.redemptionId = redemptionId;
	}

	public String getRedemptionDateString() {
		return redemptionDateString;
	}

	public void setRedemptionDateString(String redemptionDateString) throws ParseException {
		// Null or one-character text is stored without parsing, leaving redemptionDate as it was.
		if(redemptionDateString != null && redemptionDateString.length() > 1){
			// A string that does not match the format throws ParseException here, before the text
			// itself is stored.
			setRedemptionDate(CommonConstant.SIMPLE_DATE_FORMAT.get().parse(redemptionDateString));
		}
		this.redemptionDateString = redemptionDateString;
	}

	public Date getRedemptionDate() {
		return redemptionDate;
	}

	public void setRedemptionDate(Date redemptionDate) {
		this.redemptionDate = redemptionDate;
	}

	public int getBalancePoint() {
		return balancePoint;
	}

	public void setBalancePoint(int balancePoint) {
		this.balancePoint = balancePoint;
	}
	
	
}
