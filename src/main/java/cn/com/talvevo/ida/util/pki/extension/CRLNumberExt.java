package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.CRLNumber;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

import java.math.BigInteger;

/**
 * CRLNumber.<br>
 * <p>
 * The CRL number extension conveys a monotonically increasing sequence number
 * for each CRL issued by a given CA through a given CRL distribution point.
 * </p>
 * <p>
 * PKIX/ISO 扩展定义： id-ce-cRLNumber OBJECT IDENTIFIER ::= { id-ce 20 }
 * </p>
 * 
 * CRLNumber ::= INTEGER (0..MAX)
 * <p>
 * 父类：AbstractStandardExtension
 * </p>
 * 内部封装：CRLNumber
 */
public class CRLNumberExt extends AbstractStandardExtension {

	/** crl编号 */
	private BigInteger crlnumber = null;

	// -------------------------------------------------------------------------

	/**
	 * 
	 * 构造函数
	 */
	public CRLNumberExt() {
		this.OID = X509Extensions.CRLNumber.getId();
		this.critical = false;
	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param num
	 *            int
	 */
	public CRLNumberExt(int num) {
		this.OID = X509Extensions.CRLNumber.getId();
		this.critical = false;
		// Converting through decimal text keeps the sign, so -5 becomes a negative CRL number.
		this.crlnumber = new BigInteger(String.valueOf(num));

	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param num
	 *            String
	 */
	public CRLNumberExt(String num) {
		this.OID = X509Extensions.CRLNumber.getId();
		this.critical = false;
		// Decimal text only; any other input throws NumberFormatException.
		this.crlnumber = new BigInteger(num);

	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param num
	 *            BigInteger
	 */
	public CRLNumberExt(BigInteger num) {
		this.OID = X509Extensions.CRLNumber.getId();
		this.critical = false;
		this.crlnumber = num;

	}

	/**
	 * 
	 * 设置CrlNumber
	 * 
	 * @param num
	 *            BigInteger
	 */
	public void SetCRLNumber(BigInteger num) {
		this.crlnumber = num;
	}

	/**
	 * 
	 * 设置CrlNumber
	 * 
	 * @param num
	 *            String
	 */
	public void SetCRLNumber(String num) {
		this.crlnumber = new BigInteger(num);
	}

	/**
	 * 
	 * 设置CrlNumber
	 * 
	 * @param num
	 *            int
	 */
	public void SetCRLNumber(int num) {
		this.crlnumber = new BigInteger(String.valueOf(num));
	}

	/**
	 * 
	 * 编码格式，编码后的内容为该域的值、一个字节数组。如果该扩展项没有对应的值、抛出PKIException。
	 * 
	 * @return byte[]
	 * @throws PKIException
	 */
	public byte[] encode() throws PKIException {
		// Without a number, encoding fails with code 8182 instead of producing an empty value.
		if (crlnumber == null) {
			throw new PKIException("8182", "CRLNUMBER data is empty");
		}

		CRLNumber crlnumber1 = new CRLNumber(crlnumber);

		return new DEROctetString(crlnumber1.getDERObject()).getOctets();
	}

	/**
	 * 
	 * 获取扩展项有效范围
	 * 
	 * @return boolean
	 */
	public boolean getCritical() {
		return this.critical;
	}

	/**
	 * 
	 * 获取OID
	 * 
	 * @return String
	 */
	public String getOID() {
		return this.OID;
	}

	/**
	 * 
	 * 设置扩展项有效范围
	 * 
	 * @param isCritical
	 *            boolean
	 */
	public void setCritical(boolean isCritical) {
		this.critical = isCritical;
	}

}
