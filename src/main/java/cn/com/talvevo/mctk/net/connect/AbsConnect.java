/*
 * Holds one process-wide domain prefix that getUrl puts before request paths; it is static, so
 * setProContext affects every connection that builds URLs here.
 */
package cn.com.talvevo.mctk.net.connect;

import android.text.TextUtils;

/**
 * 网络连接基础算法
 */
public abstract class AbsConnect {

	public static String mDomain;
	
	public static void setProContext(String domain) {
		mDomain = domain;
	}
	
	/**
	 * Domain "ctx" with path "api" or "/api" gives "ctx/api"; with no domain the path is returned
	 * as is. The path must be non-null when a domain is set, since startsWith is called on it.
	 */
	public static String getUrl(String path){
       StringBuffer sb = new StringBuffer();
		
		if (!TextUtils.isEmpty(mDomain)) {
			if(path.startsWith("/")){
				sb.append(mDomain);
				sb.append(path);
			}else{
				sb.append(mDomain);
				sb.append("/");
				sb.append(path);
			}
		}else{
			sb.append(path);
		}
		
		return sb.toString();
	}
}
