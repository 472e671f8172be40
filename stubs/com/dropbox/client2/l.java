/*
 * Stand-in for the Dropbox SDK's class com.dropbox.client2.l, which no registry serves: it builds the
 * address of a Dropbox page from its host, path and parameters.
 */
package com.dropbox.client2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class l
{
	/**
	 * @param params key, value pairs
	 * @return https://host/path?key=value&... with each key and value URL-encoded
	 */
	public static String a(String host, String path, String[] params) throws UnsupportedEncodingException
	{
		StringBuilder url = new StringBuilder("https://").append(host).append(path);
		for (int i = 0; i < params.length; i += 2)
		{
			url.append(i == 0 ? '?' : '&').append(URLEncoder.encode(params[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		return url.toString();
	}
}
