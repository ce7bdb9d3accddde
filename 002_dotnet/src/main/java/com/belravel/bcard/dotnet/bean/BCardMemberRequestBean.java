/*
 * Member-link fields plus a pass key, which Gson writes under "PassKey".
 */
package com.belravel.bcard.dotnet.bean;

import com.google.gson.annotations.SerializedName;

public class BCardMemberRequestBean extends BCardMemberBean {

	@SerializedName("PassKey")
	private String passKey;

	public String getPassKey() {
		return passKey;
	}
	public void setPassKey(String passKey) {
		this.passKey = passKey;
	}
	
}
