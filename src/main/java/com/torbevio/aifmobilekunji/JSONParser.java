package com.torbevio.aifmobilekunji;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Asks the backend and gives back its JSON object. When nothing usable comes back the object is
 * empty, which the callers read as "No Internet Connection".
 */
public class JSONParser {

	public JSONObject getJSONFromUrl(String url, String method, List<NameValuePair> params) {
		String json = new ServiceHandler().makeServiceCall(url, ServiceHandler.GET, params);
		try {
			return new JSONObject(json);
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
