/*
 * Response to a reward, adding its id and date to the common result fields. The date comes as text
 * and its setter parses it into a Date with the shared format.
 */
package com.belravel.bcard.bean;

import com.belravel.bcard.constant.CommonConstant;

import java.text.ParseException;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RewardResultBean extends ResultBean{

	@JsonProperty("rewardid")
	private String rewardId;
	@JsonProperty("rewarddate")
	private String rewardDateString;
	private Date rewardDate;
	
	public String getRewardId() {
		return rewardId;
	}
	public void setRewardId(String rewardId) {
		this.rewardId = rewardId;
	}
	public Date getRewardDate() {
		return rewardDate;
	}
	public void setRewardDate(Date rewardDate) {
		this.rewardDate = rewardDate;
	}
	public String getRewardDateString() {
		return rewardDateString;
	}
	public void setRewardDateString(String rewardDateString) throws ParseException {
		// A null or one-character string skips parsing, so rewardDate keeps its earlier value,
		// which is null on a new bean.
		if(rewardDateString != null && rewardDateString.length() > 1){
			// ParseException escapes before the text is stored, so a bad date leaves
			// rewardDateString unchanged.
			setRewardDate(CommonConstant.SIMPLE_DATE_FORMAT.get().parse(rewardDateString));
		}
		this.rewardDateString = rewardDateString;
	}

}
