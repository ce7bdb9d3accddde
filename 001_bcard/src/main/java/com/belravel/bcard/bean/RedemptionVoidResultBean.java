/*
 * Response to voiding a redemption; its setters route the void id and void date into the inherited
 * redemption fields, so callers read them with the same getters as a redemption.
 */
package com.belravel.bcard.bean;

import com.belravel.bcard.constant.CommonConstant;

import java.text.ParseException;

import org.codehaus.jackson.annotate.JsonProperty;

public class RedemptionVoidResultBean extends RedemptionResultBean {

	@JsonProperty("voidredemptionid")
	private String voidRedemptionId;
	@JsonProperty("voidredemptiondate")
	private String voidRedemptionDateString;
	
	protected void setVoidRedemptionId(String voidRedemptionId) {
		this.setRedemptionId(voidRedemptionId);
	}
	
	protected void setVoidRedemptionDateString(String voidRedemptionDateString) throws ParseException {
		if(voidRedemptionDateString != null && voidRedemptionDateString.length() > 1){
			// Only the parsed Date is kept; a null or one-character value changes nothing.
			setRedemptionDate(CommonConstant.SIMPLE_DATE_FORMAT.get().parse(voidRedemptionDateString));
		}
	}

	
}
