/*
 * One key-value pair of a user and organisation answer, both strings, with no checks on either.
 */
package cn.com.talvevo.mctk.cert.pojo;

/**
 * 用户机构信息的一个键值对。
 */
public class UserMap {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
