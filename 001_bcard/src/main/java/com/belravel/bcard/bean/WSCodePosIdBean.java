/*
 * Adds a POS id to the WS code fields; Gson writes it under "posid".
 */
package com.belravel.bcard.bean;

import com.google.gson.annotations.SerializedName;

public class WSCodePosIdBean extends WSCodeBean {

	@SerializedName("posid")
	private String posId;

	public String getPosId() {
		return posId;
	}
	public void setPosId(String posId) {
		this.posId = posId;
	}
	
}
