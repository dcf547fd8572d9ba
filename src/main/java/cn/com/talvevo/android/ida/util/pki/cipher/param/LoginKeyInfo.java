/*
 * Process-wide holder for the certificate chosen at login: its key text, the selection mode and an
 * init flag. getInstance creates the holder lazily under the class lock. remove drops it, so the
 * next getInstance returns a fresh, empty holder.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.param;

import android.text.TextUtils;

import java.util.List;

/**
 * 登录证书信息
 */
public class LoginKeyInfo {
	
	public static LoginKeyInfo keyInfo;
	
	private LoginKeyInfo(){}
	
	public synchronized static LoginKeyInfo getInstance(){
		if(keyInfo == null)
			keyInfo = new LoginKeyInfo();
		return keyInfo;
	}
	
	
	//是否初始化状态码 
	private boolean initStatus;

	/**
	 * 证书序列号或证书CN
	 */
	private String key;
	
	public boolean isInitStatus() {
		return initStatus;
	}

	public void setInitStatus(boolean initStatus) {
		this.initStatus = initStatus;
	}



	/**
	 * 选择证书的模式
	 */
	private String mode;
	
	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return "LoginKeyInfo [key=" + key + ", mode=" + mode + ", initStatus="
				+ initStatus + "]";
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Both mode and key must be non-empty; a null or empty value in either gives false.
	 */
	public boolean hasKey() {
		if(TextUtils.isEmpty(mode)|| TextUtils.isEmpty(key))
			return false;
		else
			return true;
	}
	
	/**
	 * Walks both lists in step by index, so keyList needs at least as many entries as modeList. A
	 * pair matches when its mode equals this mode and its key contains this key as a substring.
	 * For example, key "AB" matches entry "xxABxx". A null keyList returns false.
	 */
	public boolean hasMatchKey(List<String> modeList ,List<String> keyList) {
		if(keyList == null)
			return false;
		System.out.println("modeList:"+modeList+" ,keyList:"+keyList+",LoginKeyInfo:"+this);
		for(int i = 0;i<modeList.size();i++){
			String mode = modeList.get(i);
			String key = keyList.get(i);
			if(mode.equals(this.mode) && key.indexOf(this.key)!= -1)
				return true;
		}
		return false;
	}

	public static void remove() {
		keyInfo = null;
	}
	
	

}
