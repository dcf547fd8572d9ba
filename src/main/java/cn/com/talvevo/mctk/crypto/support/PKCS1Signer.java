/*
 * Serializable PKCS#1 signing facade that hands each call to the PKCS1SignerManager it passes to
 * the superclass. One constructor builds a default manager, and the other opens a store from an
 * Android Context, a path and a password. Signing can name a digest algorithm, and verifying can
 * check a signature against an algorithm, a certificate or a raw public key. The digest and
 * password setters write straight into the manager's fields, so they change every later call on
 * it.
 */
package cn.com.talvevo.mctk.crypto.support;

import android.content.Context;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.cert.pojo.CertEntry;
import cn.com.talvevo.mctk.common.support.PNXClientSupport;
import cn.com.talvevo.mctk.crypto.constant.CryptoExceptionCodeDec;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.crypto.manager.PKCS1SignerManager;

import java.io.Serializable;

public class PKCS1Signer extends PNXClientSupport<PKCS1SignerManager> implements Serializable{
	/**
	 * Fixed so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 2789722242009262725L;

	public PKCS1Signer() {
		super(new PKCS1SignerManager());
  }
	
	public void setHandler(ICryptoHandler handler) {
		// Only this signer's manager receives the handler.
		pnxManager.setHandler(handler);
	}
	
	public PKCS1Signer(Context context,final String storePath, final String storePwd) {
		super(new PKCS1SignerManager(context,storePath,storePwd));
  }
	
	public byte[] sign(byte[] message, String digestAlgorithm) throws PNXCryptoException {
		return pnxManager.sign(message, digestAlgorithm);
	}

	public byte[] sign(byte[] message) throws PNXCryptoException {
		return pnxManager.sign(message);
	}

	public boolean verify(byte[] message, byte[] sign,String digestAlgorithm)throws PNXCryptoException {
		return pnxManager.verify(message, sign, digestAlgorithm);
	}

	public boolean verifyByCert(byte[] message, byte[] sign,byte[] certificate) throws PNXCryptoException {
		return pnxManager.verifyByCert(message, sign, certificate);
	}
	
	/**
	 * Unlike the other methods, this also declares PKIException, which the manager may throw
	 * without wrapping it.
	 */
	public boolean verifyByPubKey(byte[] message, byte[] sign, byte[] pubkey) throws PNXCryptoException,PKIException {
		return pnxManager.verifyByPubkey(message, sign, pubkey);
	}
	
	public CertEntry getCertEntry() {
		return pnxManager.getCertEntry();
	}

	
	public void setDigestAlg(final String digestAlg) {
		// Writes the manager's field directly, with no check, so null or an unknown name reaches
		// the manager as it is.
		this.pnxManager.digestAlg = digestAlg;
	}

	public void setCertPwd(final String certPwd) {
		this.pnxManager.certPwd = certPwd;
	}

	@Override
	protected String getErrorInfo(String errorCode) {
		return CryptoExceptionCodeDec.getDec(errorCode);
	}

}
