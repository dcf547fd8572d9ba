/*
 * Builds and reads a social insurance number extension under the JIT_InsuranceNumber OID. The
 * number is stored as a single string, set either from a decoded PrintableString or by the caller.
 * encode() wraps it in a JITInsuranceNumber and returns the DER octets.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.x509.JITInsuranceNumber;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 社会保险号扩展域类
 */
public class InsuranceNumberExt extends AbstractStandardExtension {

	private String insurancenumber = null;

	/**
	 * 构造方法,初始化OID
	 */
	public InsuranceNumberExt() {
		OID = X509Extensions.JIT_InsuranceNumber.getId();
		critical = false;
	}

	/**
	 * 构造方法
	 * 
	 * @param printablestring
	 *            社会保险号
	 */
	public InsuranceNumberExt(DERPrintableString printablestring) {
		// Used when reading a decoded value; only the number is set, and OID and critical are left
		// unassigned.
		insurancenumber = printablestring.getString();
	}

	/**
	 * 构造方法与设置OID
	 * 
	 * @param InsuranceNumber
	 *            社会保险号
	 */
	public InsuranceNumberExt(String InsuranceNumber) {
		OID = X509Extensions.JIT_InsuranceNumber.getId();
		critical = false;
		insurancenumber = InsuranceNumber;
	}

	/** 修改Insurance域 */
	public void SetInsuranceNumber(String InsuranceNumber) {
		insurancenumber = InsuranceNumber;
	}

	/** 获取Insurance域 */
	public String GetInsuranceNumber() {
		return insurancenumber;
	}

	/**
	 * 创建InsuranceNumber扩展域的编码
	 * 
	 * @return 编码后的InsuranceNumber扩展域
	 * @throws PKIException
	 *             社会保险号为空时抛出
	 */
	public byte[] encode() throws PKIException {
		// Only null is rejected; an empty string passes and is encoded as an empty number.
		if (insurancenumber == null)
			throw new PKIException("8183", "The data field of the extended domain is empty");
		JITInsuranceNumber JITInsuranceNum = new JITInsuranceNumber(insurancenumber);
		// The octets of the wrapped DER object are the encoded extension value.
		DEROctetString valu = new DEROctetString(JITInsuranceNum.getDERObject());
		return valu.getOctets();
	}

	public boolean getCritical() {
		return critical;
	}

	/**
	 * 获取InsuranceNumber扩展域的OID
	 */
	public String getOID() {
		return OID;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}
}
