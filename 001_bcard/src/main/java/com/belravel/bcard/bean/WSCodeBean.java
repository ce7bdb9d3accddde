/*
 * Credentials and location codes placed in an outgoing request, named for Gson serialization as
 * "wscompanycode", "wsbranchcode", "wskey" and "fingerprint".
 */
package com.belravel.bcard.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Carries only Gson names, so Jackson would read it by the Java field names.
 */
public class WSCodeBean {

	@SerializedName("wscompanycode")
	private String wsCompanyCode;
	@SerializedName("wsbranchcode")
	private String wsBranchCode;
	@SerializedName("wskey")
	private String wsKey;
	@SerializedName("fingerprint")
	private String fingerPrint;
	
	public String getWsCompanyCode() {
		return wsCompanyCode;
	}
	public void setWsCompanyCode(String wsCompanyCode) {
		this.wsCompanyCode = wsCompanyCode;
	}
	public String getWsBranchCode() {
		return wsBranchCode;
	}
	public void setWsBranchCode(String wsBranchCode) {
		this.wsBranchCode = wsBranchCode;
	}
	public String getWsKey() {
		return wsKey;
	}
	public void setWsKey(String wsKey) {
		this.wsKey = wsKey;
	}
	public String getFingerPrint() {
		return fingerPrint;
	}
	public void setFingerPrint(String fingerPrint) {
		this.fingerPrint = fingerPrint;
	}
	
	
}
