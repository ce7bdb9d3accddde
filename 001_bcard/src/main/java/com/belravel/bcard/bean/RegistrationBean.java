/*
 * Member registration request: the card query fields plus the member's IC, home email and mobile
 * phone, which Gson writes as memberic, homeemail and mobilephone. BcardServiceTest fills all
 * three and the card number before calling registerMember.
 */
package com.belravel.bcard.bean;

import com.google.gson.annotations.SerializedName;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RegistrationBean extends CardQueryBeans {

	@SerializedName("memberic")
	private String memberIc;
	@SerializedName("homeemail")
	private String homeEmail;
	@SerializedName("mobilephone")
	private String mobilePhone;

	public String getMemberIc() {
		return memberIc;
	}
	public void setMemberIc(String memberIc) {
		this.memberIc = memberIc;
	}
	public String getHomeEmail() {
		return homeEmail;
	}
	public void setHomeEmail(String homeEmail) {
		this.homeEmail = homeEmail;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	
}
