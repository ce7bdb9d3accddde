/*
 * Request body that carries a card number, written by Gson and read by Jackson under the key
 * "card"; unknown JSON keys are ignored when reading.
 */
package com.belravel.bcard.bean;

import com.google.gson.annotations.SerializedName;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CardQueryBeans extends WSCodePosIdBean {

	@SerializedName("card")
	@JsonProperty("card")
	private String bcardNo;

	public String getBcardNo() {
		return bcardNo;
	}

	public void setBcardNo(String bcardNo) {
		this.bcardNo = bcardNo;
	}
	
	
}
