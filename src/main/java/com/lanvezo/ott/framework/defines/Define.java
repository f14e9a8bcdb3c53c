/*
 * Shared constants for building HTTP requests, sizing read buffers and addressing content
 * providers.
 */
package com.lanvezo.ott.framework.defines;

public class Define {

	public static final String HTTP_PROTOCOL = "http://";
	public static final String UTF_8 = "UTF-8";
    public static final String PARAM_SEPARATOR = "&";
	public static final String FILE_SEPARATOR = "/";
	
	/**
	 * 30*1000 gives 30000.
	 */
	public static final int HTTP_DEF_TIMEOUT = 30*1000;
	/**
	 * 1024*1024 gives 1048576, against 1024 for the line buffer below.
	 */
	public static final int DEFAULT_READ_BUF_SIZE = 1024*1024;
	public static final int DEFAULT_READ_LINE_BUF_SIZE = 1024;
	
	/**
	 * Each provider URI is PROVIDER_PRE followed by the matching authority below; they are
	 * separate literals, so a change to one must be copied to the other.
	 */
	public static final String PROVIDER_AUTH = "content://com.lanvezo.ott.provider.auth";
	public static final String PROVIDER_MODULE = "content://com.lanvezo.ott.provider.module";
	public static final String PROVIDER_USER = "content://com.lanvezo.ott.provider.user";	
	public static final String PROVIDER_PRE = "content://";
	
	public static final String PROVIDER_AUTHORITIES_AUTH = "com.lanvezo.ott.provider.auth";
	public static final String PROVIDER_AUTHORITIES_MODULE= "com.lanvezo.ott.provider.module";
	public static final String PROVIDER_AUTHORITIES_USER= "com.lanvezo.ott.provider.user";	
}
