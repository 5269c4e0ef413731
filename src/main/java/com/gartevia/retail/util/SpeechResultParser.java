/*
 * Joins the first candidate word of each segment in a speech-recognition JSON result into one
 * string.
 */
package com.gartevia.retail.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 语音识别JSON结果解析.
 *
 */
public class SpeechResultParser {
	
	/**
	 * 解析语音识别结果，拼接每个词的首个候选
	 */
	public static String parseSpeechResult(String result){
		StringBuffer buff = new StringBuffer();
		try {
			JSONTokener jsonTokener = new JSONTokener(result);
			JSONObject json = new JSONObject(jsonTokener);    
			JSONArray words = json.getJSONArray("ws");    
			// Reads ws[i].cw[0].w for each i, so {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]}
			// gives "你好"; on any parse error the stack trace is printed and the text gathered so
			// far is returned.
			for (int i = 0; i < words.length(); i++) {        
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");      
				JSONObject obj = items.getJSONObject(0);      
				buff.append(obj.getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}  
		return buff.toString();
	}
}
