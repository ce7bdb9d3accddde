/*
 * Reads the service settings from a fixed properties file and hands out the endpoint URL, the
 * shared key and two timeouts as static lookups. Every getter goes through getProp, which loads
 * the file on first use into one static Properties object. Each getter throws when its key is
 * missing, so a missing file surfaces as a missing-key error.
 */
package com.belravel.bcard.dotnet.bean;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class PropBean {

	private static final String FILE_PATH = "/data/dotnetBcard/";
	private static final String PROPERTIES_FILE = FILE_PATH+"service.properties";
	/**
	 * Shared by all callers for the life of the class; it is filled at most once per successful
	 * load.
	 */
	private static Properties prop = new Properties();
	
	private static Properties getProp(){
		// Emptiness acts as the loaded flag. A missing or unreadable file only prints the error
		// and leaves prop empty, so the next call tries to load it again.
		if (prop.isEmpty()){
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
		String jsonUrl = getProp().getProperty("json.url");
		// Both an absent key and an empty value throw.
		if (jsonUrl==null || jsonUrl.equalsIgnoreCase("")){
			throw new Exception("Json URL cannot be empty!");
		}
		return jsonUrl;
	}

	public static String getJsonKey() throws Exception{
		String jsonKey = getProp().getProperty("json.key");
		if (jsonKey==null || jsonKey.equalsIgnoreCase("")){
			throw new Exception("Json Key cannot be empty!");
		}
		return jsonKey;
	}
	
	public static int getConnectionTimeout() throws Exception{
		String connectionTimeout = getProp().getProperty("connection.timeout");
		// Only absence is checked here. An empty or non-numeric value fails later in parseInt with
		// NumberFormatException.
		if (connectionTimeout==null){
			throw new Exception("connection timeout cannot be empty!");
		}
		return Integer.parseInt(connectionTimeout);
	}
	
	public static int getReadTimeout() throws Exception{
		String readTimeout = getProp().getProperty("connection.read.timeout");
		if (readTimeout==null){
			throw new Exception("connection read timeout cannot be empty!");
		}
		return Integer.parseInt(readTimeout);
	}
	
}
