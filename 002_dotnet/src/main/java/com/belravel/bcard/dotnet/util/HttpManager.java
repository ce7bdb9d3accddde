package com.belravel.bcard.dotnet.util;

import com.belravel.bcard.dotnet.bean.PropBean;

public class HttpManager extends com.belravel.bcard.util.HttpManager {

	/**
	 * Posts the JSON with the timeouts of the member part's settings and returns the answer's body.
	 */
	@Override
	public String httpPost(String url, String json) throws Exception {
		return httpPost(url, json, PropBean.getConnectionTimeout(), PropBean.getReadTimeout());
	}
}
