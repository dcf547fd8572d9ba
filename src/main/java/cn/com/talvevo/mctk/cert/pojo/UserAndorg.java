/*
 * Holds a user and organisation answer: an error code, a message and an ArrayList of UserMap
 * key-value pairs. The list is kept as given and stays null until setMaps is called.
 */
package cn.com.talvevo.mctk.cert.pojo;

import java.util.ArrayList;

/**
 * 用户及机构信息应答：错误码、信息和键值对列表。
 */
public class UserAndorg {
	private String errCode;
	private String message;
	private ArrayList<UserMap> maps;

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ArrayList<UserMap> getMaps() {
		return maps;
	}

	public void setMaps(ArrayList<UserMap> maps) {
		this.maps = maps;
	}
}
