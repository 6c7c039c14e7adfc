/*
 * Fetches a web page as text and converts between UTF-8 strings and Base64 with Android's Base64
 * class and the NO_WRAP flag. Each method reports failure by returning an empty buffer or null
 * rather than throwing, after printing the cause. Timeouts and charset names come from Define.
 */
package com.galdarix.util;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 通用方法
 * 
 *
 */
public class CommonUtil {
	/**
	 * 获取网页内容
	 * 
	 * @param url
	 *            链接地址
	 * @return
	 */
	public static StringBuffer getHtmlContent(URL url) {
		// The same buffer is returned on every path, so an empty buffer means there is no usable
		// content.
		StringBuffer contentBuffer = new StringBuffer();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) url.openConnection();

		
			conn.setRequestProperty(
					"User-Agent",
					"Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");

			// The connect and read timeouts are each CONNECT_TIME_OUT, 5000 ms.
			conn.setConnectTimeout(Define.CONNECT_TIME_OUT);
			conn.setReadTimeout(Define.CONNECT_TIME_OUT);
			// getResponseCode sends the request, and it returns -1 when the reply is not valid
			// HTTP.
			int responseCode = conn.getResponseCode();
			if (responseCode == -1) {
				System.out.println(url.toString() + "网络连接失败");
				conn.disconnect();
				return contentBuffer;
			}
			// For 4xx and 5xx replies the error body is not read.
			if (responseCode >= 400) {
				System.out.println(url.toString() + " #get response code: "
						+ responseCode);
				conn.disconnect();
				return contentBuffer;
			}
			InputStream ins = conn.getInputStream();
			// The body is always decoded as UTF-8, whatever charset the server declares.
			InputStreamReader inreader = new InputStreamReader(ins,
					Define.STR_CHARSET_UTF8);
			BufferedReader reader = new BufferedReader(inreader);
			/* 读取服务器端返回的内容 */
			String str = null;
			// readLine strips line endings, so lines are joined with no separator; "a\nb" becomes
			// "ab".
			while ((str = reader.readLine()) != null) {
				contentBuffer.append(str);
			}
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
			// 读取中途失败时不返回残缺的内容
			contentBuffer.setLength(0);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return contentBuffer;
	}
	
	
	/** 安全的，用于完成BASE64解密的方法
	 * @param key 要解密的字符串
	 * @return
	 *
	 */
	public static String decryptBASE64(String key) {
		String result=null;
		// Null or empty input returns null without decoding.
		if(key==null||key.length()==0) return result;
		byte[] bt;
		try {
			bt = key.getBytes(Define.STR_CHARSET_UTF8);
			// The decoded bytes are read back as UTF-8 text.
			result =new String(Base64.decode(bt, 0, bt.length, Base64.NO_WRAP),Define.STR_CHARSET_UTF8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result=null;
		}
		return result;
	}
	
	/**
	 *	
	 *@param key 要加密的字节数组
	 *@return
	 */
	public static String encryptBASE64(byte[] key){
		String result=null;
		try {
			// NO_WRAP keeps the output on one line; the bytes of "abc" give "YWJj".
			result=new String(Base64.encode(key, 0, key.length, Base64.NO_WRAP), Define.STR_CHARSET_UTF8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			result=null;
		}
		return result;
	}
}
