/*
 * Calls a remote JSON member service over HTTP POST to look members and B-cards up from each other
 * and to add, edit or delete a link between them. Each call joins PropBean's base URL to a path
 * and signs the request with an MD5 PassKey built from the shared key and the request values. It
 * posts through HttpManager and has Jackson read the reply into a result bean. Any failure is
 * rethrown as a plain Exception whose message starts with the method name.
 */
package com.belravel.bcard.dotnet.service;

import com.belravel.bcard.bean.ResultBean;
import com.belravel.bcard.dotnet.bean.BCardMemberBean;
import com.belravel.bcard.dotnet.bean.BCardMemberRequestBean;
import com.belravel.bcard.dotnet.bean.BCardResultBean;
import com.belravel.bcard.dotnet.bean.PropBean;
import com.belravel.bcard.dotnet.util.HttpManager;
import com.belravel.bcard.util.FingerPrintManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.simple.JSONObject;
import org.springframework.beans.BeanUtils;

public class MemberService {
	
	/**
	 * Sends MemberID and a PassKey of md5(key + shopperId); for key "k" and shopperId "S1" the
	 * hashed text is "kS1".
	 */
	@SuppressWarnings("unchecked")
	public BCardResultBean getBcardByShopperId(String shopperId) throws Exception{
		BCardResultBean resultBean = new BCardResultBean();
		try{

			Map<String, Object> data = new HashMap<String, Object>();
			data.put("MemberID", shopperId);
			data.put("PassKey", FingerPrintManager.md5(PropBean.getJsonKey()+shopperId));
			ObjectMapper mapper = new ObjectMapper();
			// json.url is joined to the path with no separator, so it has to end with its own
			// slash.
			resultBean = mapper.readValue(new HttpManager().httpPost(PropBean.getJsonURL()+"Member/BcardGetByMember", JSONObject.toJSONString(data)), 
					BCardResultBean.class);
		}catch(Exception e){
			// The cause is folded into the message text as a string, and its stack trace is not
			// attached.
			throw new Exception("getBcardByShopperId : Error :"+e);
		}
		return resultBean;
	}
	
	/**
	 * Works like getBcardByShopperId but is keyed by card number, so the PassKey input is the key
	 * followed by bcardNo.
	 */
	@SuppressWarnings("unchecked")
	public BCardResultBean getShopperByBcard(String bcardNo) throws Exception{
		BCardResultBean resultBean = new BCardResultBean();
		try{

			Map<String, Object> data = new HashMap<String, Object>();
			data.put("BCardID", bcardNo);
			data.put("PassKey", FingerPrintManager.md5(PropBean.getJsonKey()+bcardNo));
			ObjectMapper mapper = new ObjectMapper();
			resultBean = mapper.readValue(new HttpManager().httpPost(PropBean.getJsonURL()+"Member/MemberGetByBcard", JSONObject.toJSONString(data)), 
					BCardResultBean.class);
		}catch(Exception e){
			throw new Exception("getShopperByBcard : Error :"+e);
		}
		return resultBean;
	}
	
	public ResultBean addBCardMember(BCardMemberBean request) throws Exception{
		ResultBean resultBean = new ResultBean();
		try{
			Gson gson = new Gson();
			// Prints the same JSON that the next line posts. The transform runs twice and gives
			// the same PassKey both times for the same input.
			System.out.println(gson.toJson(transformToBCardMemberRequestBean(request)));
			ObjectMapper mapper = new ObjectMapper();
			// The reply is read into a plain ResultBean, without the count and list fields.
			resultBean = mapper.readValue(new HttpManager().httpPost(PropBean.getJsonURL()+"Member/MemberBcardAdd", gson.toJson(transformToBCardMemberRequestBean(request))), 
					ResultBean.class);
		}catch(Exception e){
			throw new Exception("addBCardMember : Error :"+e);
		}
		return resultBean;
	}
	
	/**
	 * Builds the same payload and signature as addBCardMember; only the endpoint path differs.
	 */
	public ResultBean editBCardMember(BCardMemberBean request) throws Exception{
		ResultBean resultBean = new ResultBean();
		try{
			Gson gson = new Gson();
			ObjectMapper mapper = new ObjectMapper();
			resultBean = mapper.readValue(new HttpManager().httpPost(PropBean.getJsonURL()+"Member/MemberBcardEdit", gson.toJson(transformToBCardMemberRequestBean(request))), 
					ResultBean.class);
		}catch(Exception e){
			throw new Exception("editBCardMember : Error :"+e);
		}
		return resultBean;
	}
	
	/**
	 * Builds the same payload and signature as addBCardMember and posts it to the delete path.
	 */
	public ResultBean deleteBCardMember(BCardMemberBean request) throws Exception{
		ResultBean resultBean = new ResultBean();
		try{
			Gson gson = new Gson();
			ObjectMapper mapper = new ObjectMapper();
			resultBean = mapper.readValue(new HttpManager().httpPost(PropBean.getJsonURL()+"Member/MemberBcardDel", gson.toJson(transformToBCardMemberRequestBean(request))), 
					ResultBean.class);
		}catch(Exception e){
			throw new Exception("deleteBCardMember : Error :"+e);
		}
		return resultBean;
	}
	
	/**
	 * Signs with md5 of key + shopperId + bcardNo + orderId + centerId, in that order, and leaves
	 * companyCode out of the hash. A null value is appended as "null": key "k", shopper "S", card
	 * "B", order null and center "ONLINE" hash "kSBnullONLINE".
	 */
	private BCardMemberRequestBean transformToBCardMemberRequestBean(BCardMemberBean request) throws Exception{
		BCardMemberRequestBean requestBean = new BCardMemberRequestBean();
		BeanUtils.copyProperties(request, requestBean);
		// The hash reads the values copied in the line above, so the copy must run first.
		StringBuilder inputStr = new StringBuilder(PropBean.getJsonKey());
		inputStr.append(requestBean.getShopperId());
		inputStr.append(requestBean.getBcardNo());
		inputStr.append(requestBean.getOrderId());
		inputStr.append(requestBean.getCenterId());
		requestBean.setPassKey(FingerPrintManager.md5(inputStr.toString()));
		return requestBean;
	}
}
