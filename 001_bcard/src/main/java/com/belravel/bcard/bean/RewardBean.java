/*
 * Reward request: the card query fields plus transaction date, order id, amount and points, which
 * Gson writes under lowercase keys. The date is held twice, as a Date for callers and as a
 * formatted string for the wire.
 */
package com.belravel.bcard.bean;

import com.belravel.bcard.constant.CommonConstant;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RewardBean extends CardQueryBeans {

	/**
	 * Marked transient, so Gson skips it; only trxDateString is sent, as "tranxdate".
	 */
	private transient Date trxDate;
	@SerializedName("tranxdate")
	private String trxDateString;
	@SerializedName("orderid")
	private String orderId;
	/**
	 * Gson writes this as a JSON number, so the tests' 150.0 goes out as 150.0.
	 */
	@SerializedName("totalamount")
	private double totalAmount;
	@SerializedName("totalpoint")
	private int totalPoint;
	
	public Date getTrxDate() {
		return trxDate;
	}
	/**
	 * Formats before assigning, so the Date and its string are always set together.
	 */
	public void setTrxDate(Date trxDate) {
		setTrxDateString(CommonConstant.SIMPLE_DATE_FORMAT.get().format(trxDate));
		this.trxDate = trxDate;
	}
	public String getTrxDateString() {
		return trxDateString;
	}
	/**
	 * Private, so the string changes only through setTrxDate and stays in step with the Date.
	 */
	private void setTrxDateString(String trxDateString) {
		this.trxDateString = trxDateString;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public int getTotalPoint() {
		return totalPoint;
	}
	public void setTotalPoint(int totalPoint) {
		this.totalPoint = totalPoint;
	}
	
}
