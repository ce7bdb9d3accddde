/*
 * Request body for a redemption: the point amount plus a transaction date sent as text.
 */
package com.belravel.bcard.bean;

import com.belravel.bcard.constant.CommonConstant;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RedemptionBean extends CardBean {

	/**
	 * Transient, so Gson leaves the Date out and sends only the formatted string.
	 */
	private transient Date trxDate;
	@SerializedName("tranxdate")
	private String trxDateString;
	@SerializedName("point")
	private int point;
	
	
	
	public Date getTrxDate() {
		return trxDate;
	}
	public void setTrxDate(Date trxDate) {
		// The string is built before the Date is stored, so a null date fails in formatting and
		// leaves both fields unchanged.
		setTrxDateString(CommonConstant.SIMPLE_DATE_FORMAT.get().format(trxDate));
		this.trxDate = trxDate;
	}
		
	public String getTrxDateString() {
		return trxDateString;
	}
	/**
	 * Private so the string can only come from setTrxDate and always matches the stored Date.
	 */
	private void setTrxDateString(String trxDateString) {
		this.trxDateString = trxDateString;
	}
	public int getPoint() {
		return point;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	
	
}
