/*
 * Serializable PKCS#7 signing facade that hands each call to the PKCS7SignerManager it passes to
 * the superclass, built either by default or from a key store URI and password. The sign overloads
 * range from message only, through message plus digest, up to full control over whether the
 * signature is attached and the original data included. Verification takes a p7 with or without an
 * explicit certificate. The setters for password, sign type and digest write straight into the
 * manager's fields, so they affect all later calls on this instance.
 */
package cn.com.talvevo.mctk.crypto.support;

import cn.com.talvevo.mctk.cert.pojo.CertEntry;
import cn.com.talvevo.mctk.common.support.PNXClientSupport;
import cn.com.talvevo.mctk.crypto.constant.CryptoExceptionCodeDec;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.crypto.manager.PKCS7SignerManager;

import java.io.Serializable;

public class PKCS7Signer extends PNXClientSupport<PKCS7SignerManager> implements Serializable{
	/**
	 * Fixed so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 7164750916287275326L;

	public PKCS7Signer() {
		super(new PKCS7SignerManager());
  }
		
	public void setHandler(ICryptoHandler handler) {
		pnxManager.setHandler(handler);
	}
   	
	public PKCS7Signer(final String keyStoreURI, final String keyStorePwd) {
		super(new PKCS7SignerManager(keyStoreURI,keyStorePwd));
	}
	
	public byte[] sign(byte[] message) throws PNXCryptoException {
		return pnxManager.sign(message);
	}
	
	public byte[] sign(byte[] message, String digestAlgorithm)throws PNXCryptoException {
		return pnxManager.sign(message, digestAlgorithm);
	}
	
	/**
	 * The two flags are passed through unchanged; how they shape the output is decided by the
	 * manager.
	 */
	public byte[] sign(byte[] message, String digestAlg, boolean attached, boolean includeOriginalData) throws PNXCryptoException {
		return pnxManager.sign(message, digestAlg, attached, includeOriginalData);
	}
	
	public boolean verify(byte[] message, byte[] p7) throws PNXCryptoException {
		return pnxManager.verify(message, p7);
	}

	public boolean verify(byte[] message, byte[] p7, byte[] certificate)throws PNXCryptoException {
		return pnxManager.verify(message, p7, certificate);
	}

	/**
	 * Extracts content from a p7, unlike the verify methods, which return only a boolean.
	 */
	public byte[] getDataFromVerifyP7(byte[] p7) throws PNXCryptoException {
		return pnxManager.getDataFromVerifyP7(p7);
	}
	public CertEntry getCertEntry() {
		return pnxManager.getCertEntry();
	}
	/**
	 * Returns whatever plain data the manager currently holds, so its value depends on which call
	 * ran before.
	 */
	public byte[] getPlainDta() {
		return pnxManager.getPlainDta();
	}

	public void setCertPwd(final String certPwd) {
		this.pnxManager.certPwd = certPwd;
	}

	public void setSignType(String signType) {
		// Written directly into the manager with no validation.
		this.pnxManager.signType = signType;
	}

	public void setDigestAlg(String digestAlg) {
		this.pnxManager.digestAlg = digestAlg;
	}
	@Override
	protected String getErrorInfo(String errorCode) {
		return CryptoExceptionCodeDec.getDec(errorCode);
	}
}
