/*
 * Sends a JSON body by HTTP POST and returns the answer's body as a UTF-8 string. The public
 * method takes its timeouts from PropBean, and the protected one takes them as arguments, so a
 * subclass can use other settings. Any status outside 200 to 299 throws with only the status and
 * URL in the message, and the connection is disconnected whether the call succeeds or throws.
 */
package com.belravel.bcard.util;

import com.belravel.bcard.bean.PropBean;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpManager {

	/**
	 * Posts the JSON with the timeouts of the card part's settings and returns the answer's body.
	 */
	public String httpPost(String url, String json) throws Exception {
		return httpPost(url, json, PropBean.getConnectionTimeout(), PropBean.getReadTimeout());
	}

	protected String httpPost(String url, String json, int connectionTimeout, int readTimeout) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(connectionTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(json.getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			if (status < 200 || status > 299) {
				throw new Exception("HTTP " + status + " from " + url);
			}
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} finally {
			connection.disconnect();
		}
	}
}
