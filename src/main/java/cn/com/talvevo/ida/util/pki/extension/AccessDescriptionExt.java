/*
 * Plain holder of an access description: a method OID string, a location string and an int naming
 * the location's GeneralName type. The setters store their values without checking them, and
 * nothing here encodes them.
 */
package cn.com.talvevo.ida.util.pki.extension;

/**
 * 访问描述：访问方法（OID字符串）、访问位置及其GeneralName类型。
 */
public class AccessDescriptionExt {
	private String accessMethod;
	private String accessLocation;
	private int accessLocationType;

	public String getAccessMethod() {
		return accessMethod;
	}

	public void setAccessMethod(String accessMethod) {
		this.accessMethod = accessMethod;
	}

	public String getAccessLocation() {
		return accessLocation;
	}

	public void setAccessLocation(String accessLocation) {
		this.accessLocation = accessLocation;
	}

	public int getAccessLocationType() {
		return accessLocationType;
	}

	public void setAccessLocationType(int accessLocationType) {
		this.accessLocationType = accessLocationType;
	}
}
