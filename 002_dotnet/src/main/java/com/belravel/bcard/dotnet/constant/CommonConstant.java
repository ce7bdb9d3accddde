/*
 * Fixed company codes and the online center ID, shared as string constants.
 */
package com.belravel.bcard.dotnet.constant;

public class CommonConstant {
	public static final String COMPANY_CODE_ECOSWAY = "E";
	public static final String COMPANY_CODE_BELRAVEL = "C";
	public static final String CENTER_ID_ONLINE = "ONLINE";
}
