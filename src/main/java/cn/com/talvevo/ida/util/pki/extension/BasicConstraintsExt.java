package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.BasicConstraints;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 
 * BasicConstraints.<br>
 * <p>
 * The basic constraints extension identifies whether the subject of the
 * certificate is a CA and how deep a valid certification path may be.
 * </p>
 * BasicConstraints ::= SEQUENCE { CA BOOLEAN OPTIONAL, pathLenConstraint
 * INTEGER (0..MAX) OPTIONAL }
 * <p>
 * 父类：AbstractStandardExtension
 * </p>
 * 内部封装：BasicConstraints
 */
public class BasicConstraintsExt extends AbstractStandardExtension {

	/** 是否为CA */
	private boolean isCA = false;

	/** 路径限制长度，默认-1表示无限制 */
	private int pathLenConstraint = -1;

	/** 是否设置路径限制长度 */
	private boolean IsHavePathLenConstraint = false;

	/**
	 * 
	 * 构造函数
	 * 
	 * @param b
	 *            boolean
	 */
	public BasicConstraintsExt(boolean b) {
		this.OID = X509Extensions.BasicConstraints.getId();
		this.critical = false;
		this.isCA = b;
	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param b
	 *            boolean
	 * @param i
	 *            int
	 */
	public BasicConstraintsExt(boolean b, int i) {
		this.OID = X509Extensions.BasicConstraints.getId();
		this.critical = false;
		this.isCA = b;
		// No range check is made; -1 passed here is indistinguishable from "no limit" in encode.
		this.pathLenConstraint = i;
		this.IsHavePathLenConstraint = true;
	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param asn1
	 *            ASN1Sequence
	 */
	public BasicConstraintsExt(ASN1Sequence asn1) {
		this.OID = X509Extensions.BasicConstraints.getId();
		if (asn1 == null)
			return;

		if (asn1.size() == 0)
			return;

		DEREncodable dee = asn1.getObjectAt(0);
		// CA is optional and defaults to false, so the first element is only read as the flag when
		// it is a DERBoolean.
		if (dee instanceof DERBoolean)
			this.isCA = ((DERBoolean) dee).isTrue();

		// The second element is assumed to be the path length. A sequence holding only a path
		// length (CA omitted) leaves it unread.
		if (asn1.size() > 1) {
			IsHavePathLenConstraint = true;
			pathLenConstraint = ((DERInteger) asn1.getObjectAt(1)).getValue()
					.intValue();
		}
	}

	/**
	 * 是否设置路径限制长度
	 * 
	 * @return boolean true:设置过路径限制长度 false:没有设置过路径限制长度
	 */
	public boolean isHavePathLenConstraint() {
		return IsHavePathLenConstraint;
	}

	/**
	 * 校验是否为CA
	 * 
	 * @return boolean
	 */
	public boolean getIsCA() {
		return isCA;
	}

	/**
	 * 获取路径限制长度
	 * 
	 * @return int
	 */
	public int getPathLenConstraint() {
		return pathLenConstraint;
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
	 * 编码格式
	 * 
	 * @return byte[]
	 */
	public byte[] encode() {
		BasicConstraints s = null;
		// encode keys off the -1 sentinel, not IsHavePathLenConstraint.
		if (this.pathLenConstraint != -1) {
			s = new BasicConstraints(this.isCA, this.pathLenConstraint);
		} else {
			s = new BasicConstraints(this.isCA);
		}
		return new DEROctetString(s.getDERObject()).getOctets();
	}
}
