package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AuthorityKeyIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralNames;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cipher.JKey;

import java.math.BigInteger;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * 
 * 签发者密钥标识符
 * <p>
 * 父类：AbstractStandardExtension
 * </p>
 * 内部封装：AuthorityKeyIdentifier
 */
public class AuthorityKeyIdentifierExt extends AbstractStandardExtension {

	/** 签发机构的公钥 */
	private JKey pubKey = null;

	/** 签发者CA证书标识 */
	private String certIssuer = null;

	/** authorityKeyIdentifier 对象 */
	private AuthorityKeyIdentifier spki = null;

	/** 证书序列号 */
	private BigInteger certSerialNumber = null;

	// ---------------------------------------------------------------------------

	/**
	 * 
	 * 构造函数
	 * 
	 * @param asn1
	 *            ASN1Sequence
	 */
	public AuthorityKeyIdentifierExt(ASN1Sequence asn1) {
		this.OID = X509Extensions.AuthorityKeyIdentifier.getId();
		// An empty sequence leaves every other field null, including the wrapped identifier, so
		// getAuthorityKeyIdentifier would throw on such an instance.
		if (asn1.size() == 0)
			return;
		// The wrapped identifier is kept so getAuthorityKeyIdentifier and encode can reuse it
		// without rebuilding it.
		this.spki = new AuthorityKeyIdentifier(asn1);

		GeneralNames gs = spki.getGeneralNames();
		// 格式化为字符串
		if (gs != null) {
			// The issuer is held as the text form produced by GeneralNames.toString, not as ASN.1.
			this.certIssuer = gs.toString();
		}
		// The serial number is copied only when present, so an identifier without one leaves the
		// field null.
		if (spki.getCertserno() != null)
			this.certSerialNumber = spki.getCertserno().getValue();
	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param key
	 *            JKey
	 */
	public AuthorityKeyIdentifierExt(JKey key) {
		// Only the key is stored and the parsed identifier stays null, so encode always derives a
		// fresh identifier from this key.
		this.pubKey = key;
		this.critical = false;
		this.OID = X509Extensions.AuthorityKeyIdentifier.getId();
	}

	/**
	 * 相应的xml节点
	 */
	public AuthorityKeyIdentifierExt(Node node) throws PKIException {
		this.critical = false;
		this.OID = X509Extensions.AuthorityKeyIdentifier.getId();

		// check node
		NodeList noteClist = node.getChildNodes();
		// An element without children is rejected before any field is read.
		if (noteClist.getLength() == 0)
			throw new PKIException(
					"XML content is missing, AuthorityKeyIdentifierExt.AuthorityKeyIdentifierExt (), AuthorityKeyIdentifierExtension No child nodes");

		// Children are matched by name and unknown names are skipped; a repeated name overwrites
		// the earlier value.
		for (int n = 0; n < noteClist.getLength(); n++) {
			Node c = noteClist.item(n);
			String name = c.getNodeName();
			if (name.equals("keyIdentifier")) {
				this.OID = ((Text) c.getFirstChild()).getData().trim();
			}
			if (name.equals("AuthorityCertIssuer")) {
				this.certIssuer = generalAuthorityCertIssuer(c);
			}
			if (name.equals("AuthorityCertSerialNumber")) {
				// The first child must be a Text node, or the cast throws ClassCastException.
				String hex = ((Text) c.getFirstChild()).getData();
				// The serial is read as hexadecimal after trimming, e.g. " 1A " gives 26.
				this.certSerialNumber = new BigInteger(hex.trim(), 16);
			}
		}
	}

	/**
	 * 获取Authority Key Identifier
	 * 
	 * @return byte[]
	 */
	public byte[] getAuthorityKeyIdentifier() {
		// Needs the sequence constructor with a non-empty sequence; in every other case the
		// wrapped identifier is null and this throws NullPointerException.
		return spki.getKeyIdentifier();
	}

	/**
	 * Collects the trimmed text of each GeneralName child in document order and joins the values
	 * with ';', e.g. "CN=A" and "CN=B" give "CN=A;CN=B". Other children are ignored, and it
	 * returns null when there is no GeneralName child.
	 */
	public String generalAuthorityCertIssuer(Node node) throws PKIException {
		// check node
		NodeList noteClist = node.getChildNodes();
		if (noteClist.getLength() == 0)
			throw new PKIException(
					"XML content is missing, AuthorityKeyIdentifierExt.generalAuthorityCertIssuer (), AuthorityCertIssuer No child nodes");
		String name = null;
		for (int n = 0; n < noteClist.getLength(); n++) {
			Node c = noteClist.item(n);
			if (c.getNodeName().equals("GeneralName")) {
				c.getAttributes();
				String j_data = ((Text) c.getFirstChild()).getData();
				if (name == null)
					name = j_data.trim();
				else
					name += ";" + j_data.trim();
			}
		}
		return name;
	}

	/**
	 * 
	 * 获取机构pubKey
	 * 
	 * @return JKey
	 */
	public JKey getAuthorityPublicKey() {
		return this.pubKey;
	}

	/**
	 * 设置签发者机构名称
	 * 
	 * @param cert
	 *            String
	 */
	public void setAuthorityCertIssuer(String cert) {
		this.certIssuer = cert;
	}

	/**
	 * 获取签发者机构名称
	 * 
	 * @return String
	 */
	public String getAuthorityCertIssuer() {
		return this.certIssuer;
	}

	/**
	 * 设置证书序列号
	 * 
	 * @param serial
	 *            BigInteger
	 */
	public void setAuthorityCertSerialNumber(BigInteger serial) {
		this.certSerialNumber = serial;
	}

	/**
	 * 获取证书序列号
	 * 
	 * @return BigInteger
	 */
	public BigInteger getAuthorityCertSerialNumber() {
		return this.certSerialNumber;
	}

	/**
	 * 设置证书序列号
	 * 
	 * @param serial
	 *            int
	 */
	public void setAuthorityCertSerialNumber(int serial) {
		// The int is converted through its decimal text, e.g. -5 becomes BigInteger -5.
		this.certSerialNumber = new BigInteger(String.valueOf(serial));
	}

	/**
	 * 设置证书序列号
	 * 
	 * @param serial
	 *            String
	 */
	public void setAuthorityCertSerialNumber(String serial) {
		// Parsed as decimal, unlike the hexadecimal XML form, and a malformed string throws
		// NumberFormatException.
		this.certSerialNumber = new BigInteger(serial);
	}

	/**
	 * 转化成字符串返回AuthorityCertSerialNumber
	 * 
	 * @return String
	 */
	public String getAuthorityCertSerialNumberStringType() {
		// Gives the decimal form and needs a serial number to be set.
		return this.certSerialNumber.toString();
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
	 * @throws PKIException
	 */
	public byte[] encode() throws PKIException {
		// Without pubKey, a parsed identifier is encoded as it was read.
		if (this.pubKey == null && this.spki != null) {
			// Re-encodes the parsed identifier unchanged.
			return new DEROctetString(this.spki.getDERObject()).getOctets();
		}
		// This local spki shadows the field of the same name; here the identifier is derived
		// from pubKey.
		SubjectPublicKeyInfo spki = null;
		try {
			spki = Parser.key2SPKI(this.pubKey);
		} catch (PKIException ex) {
			throw ex;
		}

		AuthorityKeyIdentifier akid = null;

		X509Name name = null;
		GeneralNames gns = null;
		// An empty issuer string counts as absent, just like null.
		if (this.certIssuer != null && !this.certIssuer.equals("")) {
			name = new X509Name(this.certIssuer);
			GeneralName gn = new GeneralName(name);
			gns = new GeneralNames(new DERSequence(gn));
		}

		// The presence of the issuer and serial picks one of four constructors, e.g. issuer set
		// and serial null uses (spki, gns).
		if (gns == null && this.certSerialNumber == null) {
			akid = new AuthorityKeyIdentifier(spki);
		} else if (gns == null) {
			akid = new AuthorityKeyIdentifier(spki, this.certSerialNumber);
		} else {
			if (this.certSerialNumber == null) {
				akid = new AuthorityKeyIdentifier(spki, gns);
			} else {
				akid = new AuthorityKeyIdentifier(spki, gns,
						this.certSerialNumber);
			}
		}
		// Wrapping in an octet string and taking its octets yields the DER bytes of the
		// identifier.
		return new DEROctetString(akid.getDERObject()).getOctets();
	}
}
