/*
 * Encodes a certificate template extension from one template string that is set through
 * setTemplate. The OID and a non-critical flag are fixed by the constructor, and encode wraps the
 * current template in CertificateTemplate and returns its DER octets.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateTemplate;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 
 * Certificate Template
 * <p>
 * 父类：AbstractStandardExtension
 * </p>
 * 内部封装：CertificateTemplate
 */
public class CertificateTemplateExt extends AbstractStandardExtension {

	private String template = null;

	/**
	 * 
	 * 构造函数
	 */
	public CertificateTemplateExt() {
		this.OID = X509Extensions.CERTIFICATE_TEMPLATE.getId();
		this.critical = false;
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
	 * 编码格式
	 * 
	 * @return byte[]
	 * @throws PKIException
	 */
	public byte[] encode() throws PKIException {
		// Uses whatever template is set at call time, so setTemplate must run before encode.
		CertificateTemplate t = new CertificateTemplate(this.template);
		return new DEROctetString(t.getDERObject()).getOctets();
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

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}
}
