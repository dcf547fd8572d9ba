/*
 * Collects header pairs in a map created on the first add; getHeaderParam returns null until then,
 * and a repeated key overwrites.
 */
package cn.com.talvevo.mctk.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络连接header实体类
 */
public class HeaderParam {
	
	Map<String,String> headerParams = null;
	
	/**
	 * 增加
	 * @param key
	 * @param value
	 */
	public void add(String key,String value){
		if(headerParams ==null){
			headerParams = new HashMap<String, String>();
		}
		headerParams.put(key, value);
	}
	
	public Map<String,String> getHeaderParam(){
		return headerParams;
	}
}
