package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.JITCasteCode;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * Jit CasteCode.<br>
 * <p>
 * The Jit CasteCode
 * </p>
 * 父类：AbstractStandardExtension
 * </p> 内部封装：JITCasteCode
 */
public class CasteCodeExt extends AbstractStandardExtension {

	/** String对象 */
	private String castecode = null;

	// -------------------------------------------------------------------------

	/**
	 * 
	 * 构造函数
	 */
	public CasteCodeExt() {
		this.OID = X509Extensions.JIT_CasteCode.getId();
		this.critical = false;
	}

	/**
	 * 
	 * 构造函数
	 * 
	 * @param string
	 *            String
	 */
	public CasteCodeExt(String string) {
		this.OID = X509Extensions.JIT_CasteCode.getId();
		this.critical = false;
		this.castecode = string;
	}

	/**
	 * 
	 * 设置内容
	 * 
	 * @param string
	 *            String
	 */
	public void SetCasteCode(String string) {
		this.castecode = string;
	}

	/**
	 * 
	 * 编码格式
	 * 
	 * @return byte[]
	 * @throws PKIException
	 */
	public byte[] encode() throws PKIException {
		// Only null is rejected; an empty string is still encoded.
		if (castecode == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}

		JITCasteCode jitCasteCode = new JITCasteCode(castecode);

		return new DEROctetString(jitCasteCode.getDERObject()).getOctets();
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
