/*
 * Common part of every response: error code and message, card number, ws key and fingerprint.
 * Reward, redemption and point results extend it.
 */
package com.belravel.bcard.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Ignoring unknown keys lets subclasses map only their own fields while the service sends more.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ResultBean {

	/**
	 * Kept as text, so callers compare codes as strings rather than numbers.
	 */
	@JsonProperty("errorcode")
	private String errorCode;
	@JsonProperty("errormessage")
	private String errorMessage;
	@JsonProperty("card")
	private String bcardNo;
	@JsonProperty("wskey")
	private String wskey;
	@JsonProperty("fingerprint")
	private String fingerPrint;
	
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public String getBcardNo() {
		return bcardNo;
	}
	public void setBcardNo(String bcardNo) {
		this.bcardNo = bcardNo;
	}
	public String getWskey() {
		return wskey;
	}
	public void setWskey(String wskey) {
		this.wskey = wskey;
	}
	public String getFingerPrint() {
		return fingerPrint;
	}
	public void setFingerPrint(String fingerPrint) {
		this.fingerPrint = fingerPrint;
	}
	
	
}
