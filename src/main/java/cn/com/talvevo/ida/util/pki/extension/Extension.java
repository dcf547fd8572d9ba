/*
 * Contract for a certificate extension: its OID, a criticality flag that can be set, and the DER
 * bytes of its value.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;

/**
 * 证书扩展项接口：扩展项的OID、是否关键及扩展值的DER编码。
 */
public interface Extension {

	public String getOID();

	public boolean getCritical();

	public void setCritical(boolean critical);

	/**
	 * 扩展值（extnValue中OCTET STRING的内容）的DER编码
	 */
	public byte[] encode() throws PKIException;
}
