/*
 * Reads service settings from one properties file on first use and hands each one out through a
 * static getter that checks it is present. Every getter goes through getProp, which loads the file
 * into the shared Properties object only while that object is still empty. String getters reject a
 * missing or empty value with an Exception naming the setting. The two timeout getters reject only
 * a missing value and then parse it as an int.
 */
package com.belravel.bcard.bean;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class PropBean {

	private static final String FILE_PATH = "/data/bcard/";
	/**
	 * Absolute path, so the file is looked up in the same place whatever the working directory is.
	 */
	private static final String PROPERTIES_FILE = FILE_PATH+"service.properties";
	/**
	 * Shared by all getters; filled once, then reused for the life of the class.
	 */
	private static Properties prop = new Properties();

	private static Properties getProp() {
		// Loading is retried on each call while nothing has been loaded, so a file added later is
		// picked up without a restart.
		if(prop.isEmpty()){
			try (FileInputStream fis = new FileInputStream(PROPERTIES_FILE)) {
			    prop.load(fis);
			} catch (FileNotFoundException e) {
			    System.err.println(e);
			} catch (IOException e) {
		    	System.err.println(e);
			}
		}
		return prop;
	}
	
	public static String getJsonURL() throws Exception{
		String jsonURL = getProp().getProperty("json.url");
		// equalsIgnoreCase("") matches only the empty string, so a value of spaces passes.
		if(jsonURL == null || jsonURL.equalsIgnoreCase("")){
			throw new Exception("json URL cannot be empty!");
		}
		return jsonURL;
	}
	
	public static String getFingerprintKey() throws Exception{
		String fingerprintKey = getProp().getProperty("ws.fingerprint.key");
		if(fingerprintKey == null || fingerprintKey.equalsIgnoreCase("")){
			throw new Exception("WS Fingerprint Key cannot be empty!");
		}
		return fingerprintKey;
	}
	
	public static String getAESKey() throws Exception{
		String aesKey = getProp().getProperty("ws.aes.key");
		if(aesKey == null || aesKey.equalsIgnoreCase("")){
			throw new Exception("AES Key cannot be empty!");
		}
		return aesKey;
	}
	
	public static String getWsKey() throws Exception{
		String wsKey = getProp().getProperty("ws.key");
		if(wsKey == null || wsKey.equalsIgnoreCase("")){
			throw new Exception("WS Key cannot be empty!");
		}
		return wsKey;
	}
	
	public static String getWsCompanyCode() throws Exception{
		String wsCompanyCode = getProp().getProperty("ws.company.code");
		if(wsCompanyCode == null || wsCompanyCode.equalsIgnoreCase("")){
			throw new Exception("WS Company Code cannot be empty!");
		}
		return wsCompanyCode;
	}
	
	public static String getWsBranchCode() throws Exception{
		String wsBranchCode = getProp().getProperty("ws.branch.code");
		if(wsBranchCode == null || wsBranchCode.equalsIgnoreCase("")){
			throw new Exception("WS Branch Code cannot be empty!");
		}
		return wsBranchCode;
	}
	
	public static String getWsPostId() throws Exception{
		String wsPostId = getProp().getProperty("ws.post.id");
		if(wsPostId == null || wsPostId.equalsIgnoreCase("")){
			throw new Exception("WS Post Id cannot be empty!");
		}
		return wsPostId;
	}
	
	public static String getBcardPrefix() throws Exception{
		String bcardPrefix = getProp().getProperty("bcard.prefix");
		if(bcardPrefix == null || bcardPrefix.equalsIgnoreCase("")){
			throw new Exception("Bcard prefix cannot be empty!");
		}
		return bcardPrefix;
	}
	
	public static String getTrxLogPath() throws Exception{
		String trxLogPath = getProp().getProperty("transaction.log.path");
		if(trxLogPath == null || trxLogPath.equalsIgnoreCase("")){
			throw new Exception("Transaction Log Path cannot be empty!");
		}
		return trxLogPath;
	}
	
	public static String getTrxLogFileName() throws Exception{
		String trxFileName = getProp().getProperty("transaction.log.file.name");
		if(trxFileName == null || trxFileName.equalsIgnoreCase("")){
			throw new Exception("Transaction Log File Name cannot be empty!");
		}
		return trxFileName;
	}
	
	/**
	 * Value in the same unit the caller passes on; "connection.timeout=5000" returns 5000.
	 */
	public static int getConnectionTimeout() throws Exception{
		String connectionTimeout = getProp().getProperty("connection.timeout");
		if(connectionTimeout == null){
			throw new Exception("connection timeout cannot be empty!");
		}
		// An empty or non-numeric value passes the null check and fails here with
		// NumberFormatException.
		return Integer.parseInt(connectionTimeout);
	}
	
	public static int getReadTimeout() throws Exception{
		String readTimeout = getProp().getProperty("connection.read.timeout");
		if(readTimeout == null){
			throw new Exception("connection read timeout cannot be empty!");
		}
		return Integer.parseInt(readTimeout);
	}
}
