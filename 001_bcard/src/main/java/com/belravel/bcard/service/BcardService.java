/*
 * Client for a remote JSON card service. Each public call fills its request bean with company
 * code, branch code and an encrypted service key from PropBean, signs it with an MD5 fingerprint
 * over the shared fingerprint key plus selected fields, and posts it as Gson JSON to the
 * configured URL plus a method name. The reply is parsed by Jackson. Only when its error code is
 * "00" is its fingerprint recomputed from reply fields and compared, and a mismatch replaces the
 * reply with a fresh bean carrying code "99". Point inquiry, card check and redemption first run a
 * Luhn-style check and return code "01" without any request when it fails.
 */
package com.belravel.bcard.service;

import com.belravel.bcard.bean.CardBean;
import com.belravel.bcard.bean.CardQueryBeans;
import com.belravel.bcard.bean.CheckCardResultBean;
import com.belravel.bcard.bean.PointResultBean;
import com.belravel.bcard.bean.PropBean;
import com.belravel.bcard.bean.RedemptionBean;
import com.belravel.bcard.bean.RedemptionResultBean;
import com.belravel.bcard.bean.RedemptionVoidResultBean;
import com.belravel.bcard.bean.RegistrationBean;
import com.belravel.bcard.bean.ResultBean;
import com.belravel.bcard.bean.RewardBean;
import com.belravel.bcard.bean.RewardResultBean;
import com.belravel.bcard.bean.RewardVoidResultBean;
import com.belravel.bcard.bean.WSCodeBean;
import com.belravel.bcard.bean.WSCodePosIdBean;
import com.belravel.bcard.constant.CommonConstant;
import com.belravel.bcard.util.FingerPrintManager;
import com.belravel.bcard.util.HttpManager;
import com.belravel.bcard.util.LogManager;
import com.google.gson.Gson;

import java.util.Calendar;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Holds no state besides constants; every call builds its own beans, builders and HTTP helper.
 */
public class BcardService {

	// Method JSON API
	private static final String METHOD_SETUP_KEY = "setupwskey";
	/**
	 * Each name is appended directly to PropBean.getJsonURL() with no separator, and the same
	 * names label the log lines.
	 */
	private static final String METHOD_POINT_INQUIRY = "pointinquiry";
	private static final String METHOD_CHECK_CARD = "checkcard";
	private static final String METHOD_REDEMPTION = "redemption";
	private static final String METHOD_VOID_REDEMPTION = "voidredemption";
	private static final String METHOD_REWARD = "reward";
	private static final String METHOD_VOID_REWARD = "voidreward";
	private static final String METHOD_REGISTRATION = "registermember";

	/**
	 * Returns a fresh builder seeded with the fingerprint key, so every digest starts with that
	 * key. A new builder per call is required because append mutates it, and a shared one would
	 * carry earlier fields into the next digest.
	 */
	private StringBuilder getStringBuilder() throws Exception {
		return new StringBuilder(PropBean.getFingerprintKey());
	}

	/*********************************************************************************
	 * Method : setupWSKey 
	 * Description : Generate security key
	 * 
	 *********************************************************************************/
	public ResultBean setupWSKey() throws Exception {
		ResultBean resultBean = new ResultBean();
		WSCodePosIdBean bean = new WSCodePosIdBean();
		try {

			// Fills company, branch, encrypted service key and POS id in place; the same object
			// comes back, hence the cast.
			bean = (WSCodePosIdBean) getProfileBeanValueWithPosId(bean);

			// Request digest is key + company code + branch code + POS id, concatenated without
			// separators.
			bean.setFingerPrint(FingerPrintManager.md5(getStringBuilder().append(bean.getWsCompanyCode()).append(bean.getWsBranchCode()).append(bean.getPosId()).toString()));
			
			// The full request, including its encrypted values, is written to standard out.
			System.out.println("Json[" + new Gson().toJson(bean) + "]");

			/** send request json */
			resultBean = new ObjectMapper().readValue(
					new HttpManager().httpPost(PropBean.getJsonURL() + METHOD_SETUP_KEY, new Gson().toJson(bean)),
					ResultBean.class);
			System.out.println("resultBean[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
			
			// Only successful replies are verified; any other reply is returned as received.
			if (resultBean != null && resultBean.getErrorCode().equalsIgnoreCase(CommonConstant.ERROR_CODE_SUCCESS)) {
				// The digest is taken over the still-encrypted wskey, so verification must happen
				// before the decrypt below.
				if (!resultBean.getFingerPrint().equalsIgnoreCase(FingerPrintManager.md5(getStringBuilder().append(resultBean.getWskey()).toString()))) {
					resultBean = new ResultBean();
					resultBean.setErrorCode(CommonConstant.ERROR_CODE_INVALID_FINGERPRINT);
					resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_INVALID_FINGERPRINT);
				} else {
					// Callers receive the decrypted key in place of the encrypted one.
					resultBean.setWskey(FingerPrintManager.decryptPKCS7(resultBean.getWskey()));
					// Set wsKey key returned out from method
				}
			}
			return resultBean;

		} catch (Exception e) {
			e.printStackTrace();
			// The cause survives only as text in the message; it is not chained.
			throw new Exception("setupWSKey - error : " + e);
		}
	}

	/**********************************************************************************
	 * Method:pointInquiry 
	 * Description : Point Inquiry
	 * 
	 **********************************************************************************/
	public PointResultBean pointInquiry(CardBean cardBean) throws Exception {

		PointResultBean resultBean = new PointResultBean();
		String resultFingerPrint = null;
		try {

			// No request is sent unless the number passes validateBcard; a null number gives false
			// there rather than throwing.
			if (validateBcard(cardBean.getBcardNo())) {

				cardBean = (CardBean) getProfileBeanValue(cardBean);

				// Encrypting first means the digest covers the encrypted password, which is also
				// the value sent.
				cardBean.setPassword(FingerPrintManager.encryptPKCS7(cardBean.getPassword()));

				// Input Fingerprint
				cardBean.setFingerPrint(FingerPrintManager.md5(getStringBuilder().append(cardBean.getWsKey()).append(cardBean.getBcardNo()).append(cardBean.getPassword()).toString()));

				// Get json
				System.out.println("Json[" + new Gson().toJson(cardBean) + "]");

				/** send request json */
				resultBean = new ObjectMapper().readValue(
						new HttpManager().httpPost(PropBean.getJsonURL() + METHOD_POINT_INQUIRY, new Gson().toJson(cardBean)),PointResultBean.class);
				System.out.println("resultBean[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
				
				if (resultBean != null && resultBean.getErrorCode().equalsIgnoreCase(CommonConstant.ERROR_CODE_SUCCESS)) {
					
					// Reply digest covers the card number and the four point fields in this order;
					// reordering the appends changes the digest, and every reply would then fail
					// the check.
					resultFingerPrint = FingerPrintManager.md5(getStringBuilder().append(resultBean.getBcardNo())
							.append(resultBean.getPrincipalPoint()).append(resultBean.getTokenPoint()).append(resultBean.getMinPoint()).append(resultBean.getTotalPoint()).toString());
					// Check Fingerprint if same or not
					if (!resultBean.getFingerPrint().equalsIgnoreCase(resultFingerPrint)) {
						// A fresh bean drops all reply data, so callers see only the code and
						// message.
						resultBean = new PointResultBean();
						resultBean.setErrorCode(CommonConstant.ERROR_CODE_INVALID_FINGERPRINT);
						resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_INVALID_FINGERPRINT);
					}
				}
			} else {
				resultBean.setErrorCode(CommonConstant.ERROR_CODE_BCARD_STATUS_INVALID);
				resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_BCARD_STATUS_INVALID);
			}

			return resultBean;

		} catch (Exception e) {
			// Unlike most methods here, no stack trace is printed before rethrowing.
			throw new Exception("pointInquiry - error : " + e);
		}
	}

	/**************************************************************************************************
	 * Method : checkCard 
	 * Description : For Bcard validation
	 * 
	 **************************************************************************************************/
	public CheckCardResultBean checkCard(String cardNumber) throws Exception {
		CheckCardResultBean resultBean = new CheckCardResultBean();
		CardQueryBeans bean = new CardQueryBeans();
		try {
			bean.setBcardNo(cardNumber);
			if (validateBcard(bean.getBcardNo())) {
				bean = (CardQueryBeans) getProfileBeanValue(bean);

				// Request digest is key + encrypted service key + card number.
				bean.setFingerPrint(FingerPrintManager.md5(getStringBuilder().append(bean.getWsKey()).append(bean.getBcardNo()).toString()));

				// Get json
				System.out.println("Json[" + new Gson().toJson(bean) + "]");

				/** send request json */
				resultBean = new ObjectMapper().readValue(
						new HttpManager().httpPost(PropBean.getJsonURL() + METHOD_CHECK_CARD, new Gson().toJson(bean)),CheckCardResultBean.class);
				System.out.println("resultBean[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
				
				if (resultBean != null && resultBean.getErrorCode().equalsIgnoreCase(CommonConstant.ERROR_CODE_SUCCESS)) {
					// The reply digest covers only the status text.
					if (!resultBean.getFingerPrint().equalsIgnoreCase(FingerPrintManager.md5(getStringBuilder().append(resultBean.getStatus()).toString()))) {
						resultBean = new CheckCardResultBean();
						resultBean.setErrorCode(CommonConstant.ERROR_CODE_INVALID_FINGERPRINT);
						resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_INVALID_FINGERPRINT);
					}
				}
			} else {
				resultBean.setErrorCode(CommonConstant.ERROR_CODE_BCARD_STATUS_INVALID);
				resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_BCARD_STATUS_INVALID);
			}
			return resultBean;
		} catch (Exception e) {
			throw new Exception("checkCard - error : " + e);
		}
	}

	/*********************************************************************************************
	 * Method : redemption 
	 * Description :  Bcard user use redeem the points for redemption
	 *********************************************************************************************/
	public RedemptionResultBean redemption(RedemptionBean redempBean) throws Exception {

		// Uses the shared redemption flow; false keeps the password in the request digest.
		return redemptionOrVoid(redempBean, false);
	}

	/*************************************************************************************
	 * Method : voidRedemption 
	 * Description : Tag / reverse redemption id which the card member has previously done
	 *************************************************************************************/
	public RedemptionResultBean voidRedemption(RedemptionBean redempBean) throws Exception {

		// true selects the void endpoint and leaves the password out of the request digest.
		return redemptionOrVoid(redempBean, true);
	}

	/**
	 * Shared body of redemption and its reversal. isVoid only picks the endpoint and log label,
	 * and it drops the password from the request digest.
	 */
	private RedemptionResultBean redemptionOrVoid(RedemptionBean redempBean, boolean isVoid) throws Exception {

		RedemptionResultBean resultBean = new RedemptionResultBean();
		// Millisecond timestamp that pairs the request and response log lines of one call; two
		// calls in the same millisecond share it.
		long uniqueKey = 0;
		try {

			if (validateBcard(redempBean.getBcardNo())) {

				redempBean = (RedemptionBean) getProfileBeanValueWithPosId(redempBean);
				// The password is encrypted and sent even for a void, although the void digest
				// omits it.
				redempBean.setPassword(FingerPrintManager.encryptPKCS7(redempBean.getPassword()));

				// Digest is key + service key + card + password (empty for void) + transaction
				// date string + point. For example, a void with point 50 appends "" and then the
				// date text and then 50.
				redempBean.setFingerPrint(FingerPrintManager.md5(getStringBuilder().append(redempBean.getWsKey())
						.append(redempBean.getBcardNo()).append(isVoid ? "" : redempBean.getPassword()).append(redempBean.getTrxDateString()).append(redempBean.getPoint()).toString()));

				// Set temporary key for log
				uniqueKey = Calendar.getInstance().getTimeInMillis();

				System.out.println("Json[" + new Gson().toJson(redempBean) + "]");
				// The logged request holds the encrypted password and service key, not the plain
				// values.
				LogManager.saveContent((isVoid ? METHOD_VOID_REDEMPTION : METHOD_REDEMPTION) + " KEY[" + uniqueKey + "] : request[" + new Gson().toJson(redempBean) + "]");

				/** send request json */
				resultBean = new ObjectMapper()
						.readValue(new HttpManager().httpPost(PropBean.getJsonURL() + (isVoid ? METHOD_VOID_REDEMPTION : METHOD_REDEMPTION), new Gson().toJson(redempBean)), RedemptionVoidResultBean.class);
				// The reply was parsed as RedemptionVoidResultBean, a subtype of the declared
				// type, for both redemption and void.
				System.out.println("resultBean[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
				LogManager.saveContent((isVoid ? METHOD_VOID_REDEMPTION : METHOD_REDEMPTION) + " KEY[" + uniqueKey + "] : response[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
				
				if (resultBean != null && resultBean.getErrorCode().equalsIgnoreCase(CommonConstant.ERROR_CODE_SUCCESS)) {
					// Reply digest is key + card + redemption id + redemption date formatted with
					// the shared thread-local pattern.
					if (!resultBean.getFingerPrint()
							.equalsIgnoreCase(FingerPrintManager.md5(getStringBuilder().append(resultBean.getBcardNo()).append(resultBean.getRedemptionId())
									.append(CommonConstant.SIMPLE_DATE_FORMAT.get().format(resultBean.getRedemptionDate())).toString()))) {
						resultBean = new RedemptionResultBean();
						resultBean.setErrorCode(CommonConstant.ERROR_CODE_INVALID_FINGERPRINT);
						resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_INVALID_FINGERPRINT);
					}
				}
			} else {

				// This path returns the bean created at the top with only the code and message
				// set.
				resultBean.setErrorCode(CommonConstant.ERROR_CODE_BCARD_STATUS_INVALID);
				resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_BCARD_STATUS_INVALID);
			}

			return resultBean;

		} catch (Exception e) {
			e.printStackTrace();
			// The message prefix reads "redemption" for both the redemption and void paths.
			throw new Exception("redemption - error : " + e);
		}

	}

	/*****************************************************************************************************
	 * Method :reward 
	 * Description : Reward code for company / merchant
	 * 
	 *****************************************************************************************************/
	public RewardResultBean reward(RewardBean bean) throws Exception {

		// false selects the reward endpoint and log label.
		return rewardOrVoid(bean, false);
	}

	/*****************************************************************************************************
	 * Method : voidReward
	 * 
	 * Description : Tag / reverse Reward Id which the card member has previously done.
	 * 
	 *****************************************************************************************************/
	public RewardResultBean voidReward(RewardBean bean) throws Exception {

		// true selects the void endpoint and log label; the request digest is the same as for a
		// reward.
		return rewardOrVoid(bean, true);
	}

	/**
	 * Reward counterpart of redemptionOrVoid, with no card checksum and no password. isVoid
	 * changes only the endpoint and log label, so reward and void send the same request digest.
	 */
	private RewardResultBean rewardOrVoid(RewardBean bean, boolean isVoid) throws Exception {

		RewardResultBean resultBean = new RewardResultBean();
		try {

			bean = (RewardBean) getProfileBeanValueWithPosId(bean);

			// Digest is key + service key + card + transaction date string + order id + total
			// amount + total point.
			bean.setFingerPrint(
					FingerPrintManager.md5(getStringBuilder().append(bean.getWsKey()).append(bean.getBcardNo()).append(bean.getTrxDateString()).append(bean.getOrderId()).append(bean.getTotalAmount()).append(bean.getTotalPoint()).toString()));

			// Set temporary key for log
			long uniqueKey = Calendar.getInstance().getTimeInMillis();
			System.out.println("Json[" + new Gson().toJson(bean) + "]");
			LogManager.saveContent((isVoid ? METHOD_VOID_REWARD : METHOD_REWARD) + " KEY[" + uniqueKey + "] : request[" + new Gson().toJson(bean) + "]");
			
			/** send request json */
			resultBean = new ObjectMapper().readValue(
					new HttpManager().httpPost(PropBean.getJsonURL() + (isVoid ? METHOD_VOID_REWARD : METHOD_REWARD), new Gson().toJson(bean)), RewardVoidResultBean.class);
			// The reply is parsed as RewardVoidResultBean on both paths.
			System.out.println("resultBean[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
			LogManager.saveContent((isVoid ? METHOD_VOID_REWARD : METHOD_REWARD) + " KEY[" + uniqueKey + "] : response[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
			
			if (resultBean != null && resultBean.getErrorCode().equalsIgnoreCase(CommonConstant.ERROR_CODE_SUCCESS)) {
				// Same check as for redemption, using the reward id and reward date.
				if (!resultBean.getFingerPrint()
						.equalsIgnoreCase(FingerPrintManager.md5(getStringBuilder().append(resultBean.getBcardNo()).append(resultBean.getRewardId())
								.append(CommonConstant.SIMPLE_DATE_FORMAT.get().format(resultBean.getRewardDate())).toString()))) {
					resultBean = new RewardResultBean();
					resultBean.setErrorCode(CommonConstant.ERROR_CODE_INVALID_FINGERPRINT);
					resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_INVALID_FINGERPRINT);
				}
			}
			return resultBean;
		} catch (Exception e) {
			e.printStackTrace();
			// Both reward and void report the prefix "voidReward".
			throw new Exception("voidReward - error : " + e);
		}
	}

	/*****************************************************************************************************
	 * function name : registerMember 
	 * function desc : Method to register Bcard member
	 *****************************************************************************************************/
	public ResultBean registerMember(RegistrationBean bean) throws Exception {

		ResultBean resultBean = new ResultBean();
		try {
			// Only company, branch and service key are filled; registration carries no POS id.
			bean = (RegistrationBean) getProfileBeanValue(bean);
			// A null IC stays null, and the digest then appends the text "null", since
			// StringBuilder.append(String) writes that for null.
			if (bean.getMemberIc() != null)
				bean.setMemberIc(FingerPrintManager.encryptPKCS7(bean.getMemberIc()));
			// Digest is key + service key + encrypted IC + home email + mobile phone.
			bean.setFingerPrint(FingerPrintManager.md5(getStringBuilder().append(bean.getWsKey()).append(bean.getMemberIc()).append(bean.getHomeEmail()).append(bean.getMobilePhone()).toString()));

			// Set temporary key for log
			long uniqueKey = Calendar.getInstance().getTimeInMillis();
			System.out.println("Json[" + new Gson().toJson(bean) + "]");
			LogManager.saveContent(METHOD_REGISTRATION + " KEY[" + uniqueKey + "] : request[" + new Gson().toJson(bean) + "]");
			
			/** send request json */
			resultBean = new ObjectMapper().readValue(
					new HttpManager().httpPost(PropBean.getJsonURL() + METHOD_REGISTRATION, new Gson().toJson(bean)), ResultBean.class);
			// The reply's card number is overwritten with the one from the request bean.
			resultBean.setBcardNo(bean.getBcardNo());
			System.out.println("resultBean[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
			LogManager.saveContent(METHOD_REGISTRATION + " KEY[" + uniqueKey + "] : response[" + ReflectionToStringBuilder.toString(resultBean, ToStringStyle.SHORT_PREFIX_STYLE) + "]");
		
			if (resultBean != null && resultBean.getErrorCode().equalsIgnoreCase(CommonConstant.ERROR_CODE_SUCCESS)) {
				// Reply digest is key + the reply's own error code, which has just matched "00"
				// ignoring case.
				if (!resultBean.getFingerPrint()
						.equalsIgnoreCase(FingerPrintManager.md5(getStringBuilder().append(resultBean.getErrorCode()).toString()))) {
					resultBean = new RewardResultBean();
					resultBean.setErrorCode(CommonConstant.ERROR_CODE_INVALID_FINGERPRINT);
					resultBean.setErrorMessage(CommonConstant.ERROR_MESSAGE_INVALID_FINGERPRINT);
				}
			}
			return resultBean;
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("registerMember - error : " + e);
		}
	}

	/*********************************************************************************
	 * Method : getProfileBeanValueWithPosId 
	 * Description : Get property and put inside POJO Object
	 * 
	 *********************************************************************************/
	private Object getProfileBeanValueWithPosId(Object objectBean) throws Exception {

		// Adds the POS id on top of getProfileBeanValue, but only for a WSCodePosIdBean; any other
		// object is returned untouched.
		WSCodePosIdBean profileBean = null;
		try {
			if (objectBean instanceof WSCodePosIdBean) {
				profileBean = (WSCodePosIdBean) objectBean;
				profileBean = (WSCodePosIdBean) getProfileBeanValue(profileBean);
				profileBean.setPosId(PropBean.getWsPostId());
			}
			// Returns the argument itself, mutated in place.
			return objectBean;
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("getPfofileBeanValueWithPosId . Error - " + e);
		}
	}

	/*********************************************************************************
	 * Method : getProfileBeanValue 
	 * Description: Get property and put inside POJO Object
	 * 
	 *********************************************************************************/
	private Object getProfileBeanValue(Object objectBean) throws Exception {
		// Fills the company code, branch code and PKCS7-encrypted service key on a WSCodeBean,
		// re-encrypting the key on every call. Other input passes through unchanged.
		WSCodeBean profileBean = null;
		try {
			if (objectBean instanceof WSCodeBean) {
				profileBean = (WSCodeBean) objectBean;
				profileBean.setWsCompanyCode(PropBean.getWsCompanyCode());
				profileBean.setWsBranchCode(PropBean.getWsBranchCode());
				profileBean.setWsKey(FingerPrintManager.encryptPKCS7(PropBean.getWsKey()));
			}
			return objectBean;
		} catch (Exception e) {
			throw new Exception("getProfileBeanValue . Error - " + e);
		}
	}

	/*********************************************************************************
	 * Method : validateBcard 
	 * Description: Bcard validation  
	 * 
	 *********************************************************************************/
	private boolean validateBcard(String cardNumber) throws Exception {
		// Luhn-style checksum for 16-digit numbers that start with the configured prefix; any
		// other length, another prefix or null gives false.
		boolean valid = false;
		int sum = 0;
		int doubled = 0;
		try {

			if (cardNumber != null && cardNumber.length() == 16 && cardNumber.startsWith(PropBean.getBcardPrefix())) {
				for (int i = 1; i <= 16; i++) {
					// Even 1-based positions are added as they are, and odd positions are doubled.
					// For 16 digits that is every second digit from the right, as in the Luhn
					// scheme.
					if (i % 2 == 0 && i != 1) {
						sum += Integer.valueOf(cardNumber.substring((i - 1), i));
					} else {
						doubled = Integer.valueOf(cardNumber.substring((i - 1), i)) * 2;
						// A doubled digit above 9 has 9 subtracted, so 7 doubled is 14 and counts
						// as 5.
						if (doubled > 9) {
							sum += doubled - 9;
						} else {
							sum += doubled;
						}
					}
				}
				// Example 4000000000000002: position 1 gives 8, position 16 adds 2 and the rest
				// add 0, so the sum is 10 and the checksum passes.
				if (sum % 10 == 0)
					valid = true;
			}

			return valid;

		} catch (NumberFormatException e) {
			// A non-digit character makes Integer.valueOf throw, and the exception is rethrown
			// with this prefix.
			throw new NumberFormatException("validateBcard - error : " + e);
		} catch (Exception e) {
			// Any other failure is wrapped as a plain Exception with the same prefix.
			throw new Exception("validateBcard - error : " + e);
		}
	}

}
