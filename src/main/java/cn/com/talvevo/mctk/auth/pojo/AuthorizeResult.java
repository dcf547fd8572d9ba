/*
 * Parses the server's XML reply to an authorization request into a code and message; isSuccess
 * then treats a code of exactly "0" as success.
 */
package cn.com.talvevo.mctk.auth.pojo;

import cn.com.talvevo.mctk.common.pojo.SimpleElement;
import cn.com.talvevo.mctk.common.util.CommonUtil;
import cn.com.talvevo.mctk.common.util.parse.SimpleDOMParser;

import java.io.IOException;
import java.io.StringReader;

public class AuthorizeResult {
	private String code;
	private String message;
	
	/**
	 * Returns null for null or empty input or a root without children; a null root yields a result
	 * with null code. Each child tagged result, in any letter case, sets code from its errorcode
	 * attribute and message from its first child's text, so the last such child wins.
	 */
	public static AuthorizeResult fromXML(byte[] data) throws IOException{
		if(data == null || data.length < 1)
			return null;
		AuthorizeResult result = new AuthorizeResult();
		String tempXML = new String(data, "UTF-8");
		SimpleDOMParser domParser = new SimpleDOMParser();
		SimpleElement root = domParser.parse(new StringReader(tempXML));
		if(root != null){
			//获取子节点
			Object[] headObjs = root.getChildElements();
			if(headObjs == null)
				return null;
			for(int i = 0; i < headObjs.length; i++){
				SimpleElement head = (SimpleElement)headObjs[i];
				if(head.getTagName().equalsIgnoreCase("result")){
					String attr = head.getAttribute("errorcode");
					result.setCode(attr);
					Object[] messageObjs = head.getChildElements();
					if(!CommonUtil.isEmpty(messageObjs)){
						SimpleElement messageElement = (SimpleElement)messageObjs[0];
						String message = messageElement.getText();
						result.setMessage(message);
					}
				}
			}
				
		}
		return result;
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	//0为授权请求成功，非0为错误码
	public boolean isSuccess(){
		// The constant-first comparison makes a null code count as failure instead of throwing.
		return "0".equals(code);
	}
}
