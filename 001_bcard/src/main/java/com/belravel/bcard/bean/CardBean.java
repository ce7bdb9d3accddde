/*
 * Card query fields plus the card's password, which Gson writes under "password"; Jackson skips
 * unknown properties when reading this type.
 */
package com.belravel.bcard.bean;

import com.google.gson.annotations.SerializedName;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CardBean extends CardQueryBeans {

	@SerializedName("password")
	private String password;

	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
}
