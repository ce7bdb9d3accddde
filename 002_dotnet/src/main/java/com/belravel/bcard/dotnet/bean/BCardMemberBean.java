/*
 * Holds one link between a member and a B-card (shopper, card number, order, center and company
 * code); Gson maps the fields to the capitalised JSON keys named in the annotations.
 */
package com.belravel.bcard.dotnet.bean;

import com.google.gson.annotations.SerializedName;

public class BCardMemberBean {
	
	/**
	 * MemberService copies these values with BeanUtils.copyProperties, which matches by property
	 * name, so renaming an accessor stops that value from being copied.
	 */
	@SerializedName("MemberID")
	private String shopperId;
	@SerializedName("BCardID")
	private String bcardNo;
	@SerializedName("TrxID")
	private String orderId;
	@SerializedName("CenterID")
	private String centerId;
	@SerializedName("CompanyCode")
	private String companyCode;
	
	public String getShopperId() {
		return shopperId;
	}
	public void setShopperId(String shopperId) {
		this.shopperId = shopperId;
	}
	public String getBcardNo() {
		return bcardNo;
	}
	public void setBcardNo(String bcardNo) {
		this.bcardNo = bcardNo;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getCenterId() {
		return centerId;
	}
	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	
}
