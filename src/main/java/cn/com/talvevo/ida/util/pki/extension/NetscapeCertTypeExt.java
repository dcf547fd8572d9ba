/*
 * Builds the Netscape certificate type extension. Callers add type names, and encode() ORs the bit
 * for each known name into certType, then encodes the result through NetscapeCertType and returns
 * the DER octets. For example, sslServer plus sslCA gives 0x40 | 0x04 = 0x44. Only encoding is
 * supported; nothing decodes an existing value.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.NetscapeCertType;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

import java.util.Vector;

/**
 * 公钥使用类型扩展域类
 */
public class NetscapeCertTypeExt extends AbstractStandardExtension {

	/** SSL/TLS Web 客户端认证 */
	public final static String SSL_CLIENT = "sslClient";

	/** SSL/TLS Web 服务端认证 */
	public final static String SSL_SERVER = "sslServer";

	/** S/MIME（安全多用途Interent邮件扩充协议）邮件 */
	public final static String SMIME = "smime";

	/** 对象签名 */
	public final static String OBJECT_SIGNING = "objectSigning";

	/** SSL CA 认证 */
	public final static String SSL_CA = "sslCA";

	/** S/MIME CA签名证书 */
	public final static String SMIME_CA = "smimeCA";

	/** 对象签名CA证书 */
	public final static String OBJECT_SIGNING_CA = "objectSigningCA";

	/** 存放公钥使用类型的集合 */
	private Vector certTypeVector = null;

	// bigendian ASN.1 bitstring format
	private int certType = 0;

	/**
	 * Both the vector and the OID are set only here, so every instance is ready for addCertType
	 * and encode.
	 */
	public NetscapeCertTypeExt() {
		OID = X509Extensions.NetscapeCertType.getId();
		critical = false;
		certType = 0;
		certTypeVector = new Vector();
	}

	public String getOID() {
		return OID;
	}

	public void setCritical(boolean flag) {
		this.critical = flag;
	}

	public boolean getCritical() {
		return this.critical;
	}

	/**
	 * 设置某个公钥使用类型
	 * 
	 * @param type
	 *            类型值 该值包括了NetscapeCertTypeExt所定义的几种用途
	 */
	public void addCertType(String type) {
		// Names are matched exactly and case-sensitively in encode(); unknown names and duplicates
		// have no effect.
		certTypeVector.add(type);
	}

	/**
	 * 设置公钥使用类型
	 * 
	 * @param vecType
	 *            公钥使用类型，Vector 该值包括了NetscapeCertTypeExt所定义的几种用途
	 */
	public void setCertType(Vector vecType) {

		// Appends to the current set; each element is cast to String.
		for (int i = 0; i < vecType.size(); i++)
			certTypeVector.add((String) vecType.get(i));
	}

	/**
	 * 编码方法，返回编码之后的公钥使用类型
	 */
	public byte[] encode() throws PKIException {

		// certType is never reset, so bits from an earlier encode() call stay set. An empty set
		// encodes 0 without an error, and bit 0x08 is never set.
		if (certTypeVector.contains(SSL_CLIENT))
			certType |= 0x80;

		if (certTypeVector.contains(SSL_SERVER))
			certType |= 0x40;

		if (certTypeVector.contains(SMIME))
			certType |= 0x20;

		if (certTypeVector.contains(OBJECT_SIGNING))
			certType |= 0x10;

		if (certTypeVector.contains(SSL_CA))
			certType |= 0x04;

		if (certTypeVector.contains(SMIME_CA))
			certType |= 0x02;

		if (certTypeVector.contains(OBJECT_SIGNING_CA))
			certType |= 0x01;

		NetscapeCertType cert = new NetscapeCertType(certType);
		DEROctetString valu = new DEROctetString(cert.getDERObject());
		return valu.getOctets();
	}

}
