package com.belravel.bcard.bean;

import com.belravel.bcard.constant.CommonConstant;

import java.text.ParseException;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Response to voiding a reward; the void id and void date are redirected into the inherited reward
 * fields, so one set of getters serves both.
 */
public class RewardVoidResultBean extends RewardResultBean {

	@JsonProperty("voidrewardid")
	private String voidRewardId;
	@JsonProperty("voidrewarddate")
	private String voidRewardDateString;

	protected void setVoidRewardId(String voidRewardId) {
		this.setRewardId(voidRewardId);
	}
	
	protected void setVoidRewardDateString(String voidRewardDateString) throws ParseException {
		if(voidRewardDateString != null && voidRewardDateString.length() > 1){
			// Only the parsed Date is kept; null or one-character input changes nothing.
			setRewardDate(CommonConstant.SIMPLE_DATE_FORMAT.get().parse(voidRewardDateString));
		}
	}
	
}
