/*
 * Serializable facade over SysCryptoManager for symmetric encryption of byte arrays and streams,
 * and for asymmetric encryption and decryption. The four symmetric methods catch every Throwable,
 * log it under TAG, and throw a new PNXCryptoException carrying only a code: C0200029 for
 * encryption and C0200030 for decryption. The cause survives only in the log. The asymmetric
 * methods pass exceptions through unwrapped.
 */
package cn.com.talvevo.mctk.crypto.support;

import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.mctk.common.support.PNXClientSupport;
import cn.com.talvevo.mctk.crypto.constant.CryptoExceptionCodeDec;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.crypto.manager.SysCryptoManager;
import cn.com.talvevo.mctk.crypto.util.SysAlgEnum;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class SysCrypto extends PNXClientSupport<SysCryptoManager> implements Serializable{
	/**
	 * Resolved at runtime, so a subclass logs under its own simple name.
	 */
	private String TAG = getClass().getSimpleName();

	/**
	 * 构造函数
	 */
	public SysCrypto() {
		super(new SysCryptoManager());
	}
	
	public void setHandler(ICryptoHandler handler) {
		pnxManager.setHandler(handler);
	}

	/**
	 * The key here is a String, while the stream methods take a byte[] key.
	 */
	public byte[] encrypt(String key, byte[] plainData, SysAlgEnum alg, byte[] iv) throws PNXCryptoException {
		try{
			return pnxManager.encrypt(key, plainData, alg, iv);
		} catch(Throwable t) {
			MLog.e(TAG, "encrypt", t);
			// The caught Throwable is not attached, so callers see only the code.
			throw  new PNXCryptoException("C0200029");
		}
	}
	
	public byte[] decrypt(String key, byte[] encryptedData, SysAlgEnum alg, byte[] iv) throws PNXCryptoException {
		try{
			return pnxManager.decrypt(key,encryptedData,alg,iv);
		} catch(Throwable t) {
			MLog.e(TAG, "decrypt", t);
			throw  new PNXCryptoException("C0200030");
		}
	}

	public long flowEncrypt(InputStream in  , byte[] key,
			SysAlgEnum alg,byte[] iv, OutputStream out) throws PNXCryptoException {
		try{
			// The return value is the manager's long result for the stream.
			return pnxManager.flowEncrypt(in, key, alg,iv,out);
		} catch(Throwable t) {
			MLog.e(TAG, "flowEncrypt", t);
			throw  new PNXCryptoException("C0200029");
		}
	}

	public long flowDecrypt(InputStream in, byte[] key,
			SysAlgEnum alg, byte[] iv, OutputStream out) throws PNXCryptoException {
		try{
			return pnxManager.flowDecrypt(in, key, alg,iv,out);
		} catch(Throwable t){
			MLog.e(TAG, "flowDecrypt", t);
			throw  new PNXCryptoException("C0200030");
		}
		
	}
	
	public byte[] asyEncrypt(String plainData, String certId)
			throws PNXCryptoException {

		// plainData is Base64-decoded first, so callers must pass Base64 text, not raw plaintext.
		return pnxManager.asyEncrypt(Base64.decode(plainData), certId);
	}

	public byte[] asyDecrypt(String encData, String ksUrl, String ksPassword) throws PNXCryptoException {
		// Same as the four-argument form with a null mixedParam.
		return pnxManager.asyDecrypt(encData, ksUrl, ksPassword, null);
	}

	public byte[] asyDecrypt(String encData, String ksUrl,
			String ksPassword, String mixedParam) throws PNXCryptoException {
		return pnxManager.asyDecrypt(encData, ksUrl, ksPassword, mixedParam);
	}

	@Override
	protected String getErrorInfo(String errorCode) {
		return CryptoExceptionCodeDec.getDec(errorCode);
	}
}
