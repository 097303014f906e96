/*
 * Hands out one lazily created DefaultHttpClient, built on the first getHttpClient call and
 * returned again by later calls.
 */
package com.melvetro.net;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class SingleHttpClient {
	private static HttpClient httpClient;

	private SingleHttpClient(){
		
	}
	public static HttpClient getHttpClient(){
		if(httpClient == null){
			httpClient = new DefaultHttpClient();
		}
		return httpClient;
	}
	
}
