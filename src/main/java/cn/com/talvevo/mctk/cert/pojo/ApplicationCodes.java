/*
 * Wraps an application-code answer: an error code, a message and a list of EvidenceInformation
 * entries. The list is stored as given, so it stays null until setList is called.
 */
package cn.com.talvevo.mctk.cert.pojo;

import java.util.List;

/**
 * 申请码应答：错误码、信息和凭据信息列表。
 */
public class ApplicationCodes {
	private String errCode;
	private String message;
	private List<EvidenceInformation> list;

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

	public List<EvidenceInformation> getList() {
		return list;
	}

	public void setList(List<EvidenceInformation> list) {
		this.list = list;
	}
}
