/*
 * Extends the shared ResultBean with the counts and ID lists that a member or card lookup returns.
 * Jackson fills it from the JSON reply in MemberService, using the keys in the annotations.
 */
package com.belravel.bcard.dotnet.bean;

import com.belravel.bcard.bean.ResultBean;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class BCardResultBean extends ResultBean{

	/**
	 * The counts are primitive ints, so a key missing from the reply leaves them at 0. The lists
	 * stay null instead.
	 */
	@JsonProperty("TotalRec")
	private int totalRec;
	/**
	 * The field and its accessors say Ecosway while the JSON key says EBelravel; the key is what
	 * Jackson matches.
	 */
	@JsonProperty("TotalRecEBelravel")
	private int totalRecEcosway;
	@JsonProperty("TotalRecBelravel")
	private int totalRecBelravel;
	@JsonProperty("BCardList")
	private List<String> bCardList;
	@JsonProperty("MemberList")
	private List<String> memberList;
	
	public int getTotalRec() {
		return totalRec;
	}
	public void setTotalRec(int totalRec) {
		this.totalRec = totalRec;
	}
	public int getTotalRecEcosway() {
		return totalRecEcosway;
	}
	public void setTotalRecEcosway(int totalRecEcosway) {
		this.totalRecEcosway = totalRecEcosway;
	}
	public int getTotalRecBelravel() {
		return totalRecBelravel;
	}
	public void setTotalRecBelravel(int totalRecBelravel) {
		this.totalRecBelravel = totalRecBelravel;
	}
	public List<String> getbCardList() {
		return bCardList;
	}
	public void setbCardList(List<String> bCardList) {
		this.bCardList = bCardList;
	}
	public List<String> getMemberList() {
		return memberList;
	}
	public void setMemberList(List<String> memberList) {
		this.memberList = memberList;
	}
}
