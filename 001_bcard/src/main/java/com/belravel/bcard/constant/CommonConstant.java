/*
 * Shared response codes with their messages, plus the date pattern used when response fingerprints
 * are rebuilt.
 */
package com.belravel.bcard.constant;

import java.text.SimpleDateFormat;

public class CommonConstant {

	//Error Code
	public static final String ERROR_CODE_SUCCESS = "00";
	/**
	 * Each code pairs with the message of the same suffix below.
	 */
	public static final String ERROR_CODE_BCARD_STATUS_INVALID = "01";
	public static final String ERROR_CODE_UNEXPECTED_ERROR = "98";
	public static final String ERROR_CODE_INVALID_FINGERPRINT = "99";

	// Error Message
	public static final String ERROR_MESSAGE_SUCCESS = "Success";
	public static final String ERROR_MESSAGE_BCARD_STATUS_INVALID = "Invalid Card";
	public static final String ERROR_MESSAGE_UNEXPECTED_ERROR = "Unexpected Error";
	public static final String ERROR_MESSAGE_INVALID_FINGERPRINT = "Invalid Fingerprint";

	// Bcard Status
	public static final String BCARD_STATUS_ACTIVE = "Active";

	// MSISDN Country Code
	public static final String MSISDN_COUNTRY_CODE_MALAYSIA = "6";
	
	// Date Format
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * SimpleDateFormat is not thread-safe, so each thread gets its own instance on its first
	 * get(). The pattern gives second precision with no zone, and response fingerprints are
	 * rebuilt from this exact text, so changing it breaks their check.
	 */
	public static final ThreadLocal<SimpleDateFormat> SIMPLE_DATE_FORMAT = ThreadLocal.withInitial(() -> new SimpleDateFormat(DATE_FORMAT));

}
