/*
 * Serializable envelope facade: most methods hand their arguments straight to the EnevlopeManager
 * given to the superclass, and a second SysCryptoManager serves only the two combined stream
 * flows. For encryption, SysCryptoManager makes a mechanism and key for the scene, EnevlopeManager
 * wraps the raw key bytes for the certificates, and the stream is then encrypted with that key.
 * Decryption runs the other way: the envelope is opened into a Mechanism2Key, whose parts then
 * drive the stream decryption. Both managers need the same handler, so setHandler must be called
 * before either flow.
 */
package cn.com.talvevo.mctk.crypto.support;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.common.support.PNXClientSupport;
import cn.com.talvevo.mctk.crypto.constant.CryptoExceptionCodeDec;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.crypto.manager.EnevlopeManager;
import cn.com.talvevo.mctk.crypto.manager.SysCryptoManager;
import cn.com.talvevo.mctk.crypto.pojo.Mechanism2Key;
import cn.com.talvevo.mctk.crypto.util.SysAlgEnum;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

public class Enevlope extends PNXClientSupport<EnevlopeManager> implements Serializable{
	private SysCryptoManager sysCryptoManager;
	public Enevlope() {
		// The EnevlopeManager goes to the superclass as pnxManager, while SysCryptoManager is kept
		// here and is never seen by the superclass.
		super(new EnevlopeManager());
		sysCryptoManager = new SysCryptoManager();
	}

	public void setHandler(ICryptoHandler handler) {
		// Both managers get the handler; if the second call were dropped, the combined flows would
		// run SysCryptoManager without it.
		pnxManager.setHandler(handler);
		sysCryptoManager.setHandler(handler);
	}
	
	public byte[] getEncCertByte(String certURI) throws Exception{
		// Wraps the single URI in a one-element array, because the manager takes a list of
		// certificates.
		String[] certList = new String[1];
		certList[0] = certURI;
		return pnxManager.getEncCertByte(certList);
	}
	
	public byte[] encrypt(final String plainData,
			final String[] certList, final String scene) throws Exception {
		return pnxManager.encrypt(plainData, certList, scene);
	}
	
	public byte[] encryptByPubkey(byte[] src, List<byte[]> pubkeys,
			String ydalg) throws Exception{
		return pnxManager.encryptByPubkey(src, pubkeys, ydalg);
	}
	
	public byte[] encryptByTSP(byte[] src, byte[] cert) throws Exception{
		return pnxManager.encryptByTSP(src, cert);
	}
	
	public byte[] decryptWithPrivKey(byte[] enData, String ksUrl,
			String password) throws Exception{
		return pnxManager.decryptWithPrivKey(enData, ksUrl, password);
	}
	
	public byte[] signAndEncP7(String ksUrl, String password, List<byte[]> certByteList,
			String hashAlgorithm, String scene, String algorithmParams,
			byte[] body) throws Exception{
		return pnxManager.signAndEncP7(ksUrl, password, certByteList,
				hashAlgorithm, scene, algorithmParams, body);
	}

	public byte[] decrypt(final byte[] bEnevlopeData,
			final String ksUrl, final String password) throws Exception {
		return pnxManager.open_enevlope(bEnevlopeData, ksUrl, password);
	}
	
	public byte[] encryptByCert(final String scene, final String[] certList,
			final String plainData) throws Exception{
		return pnxManager.encryptByCert(scene, certList, plainData);
	}
	
	public long flowEncrypt(final InputStream in, List<byte[]> certList, SysAlgEnum scene, OutputStream out) throws PNXCryptoException {
		return pnxManager.flowEncrypt(in, certList, scene, out);
	}	
	
	public long flowDecrypt(InputStream encrypted,
			OutputStream decrypted, String key, String password) throws PNXCryptoException {

		return pnxManager.flowDecrypt(encrypted, decrypted, key, password);
	}
	public byte[] inEnevlope2flowEncrypt(List<byte[]> certList, SysAlgEnum scene, InputStream in, OutputStream out) throws PNXCryptoException {
		// The key must exist before the envelope can wrap it, so this holder is created first and
		// keeps its JKey throughout.
		Mechanism2Key mech2Key = sysCryptoManager.createMechanism2Key(scene);
		try {
			Mechanism2Key mech2Key2 = pnxManager.inEnvlope(mech2Key.getjKey().getKey(), certList, scene);
			// Only the mechanism and envelope bytes are copied from the second holder, so the
			// stream below is encrypted with the same key that inEnvlope wrapped.
			mech2Key.setMech(mech2Key2.getMech());
			mech2Key.setEnevlopeData(mech2Key2.getEnevlopeData());
		} catch (Exception e) {
			MLog.e("inEnevlope2flowEncrypt", "Exception", e);
			// Any Exception from wrapping becomes a PNXCryptoException with code C0200032 and the
			// cause attached.
			throw new PNXCryptoException("C0200032", e);
		}
		try {
			// Only PKIException is wrapped here, with code C0200029; other exceptions propagate
			// unchanged.
			sysCryptoManager.flowEncrypt(in, mech2Key.getMech(), mech2Key.getjKey(), out);
		} catch (PKIException e) {
			MLog.e("inEnevlope2flowEncrypt", "PKIException", e);
			throw new PNXCryptoException("C0200029", e);
		}
		// The caller must keep these envelope bytes with the encrypted stream, because
		// openEnevlope2flowDecrypt needs them to recover the mechanism and key.
		return mech2Key.getEnevlopeData();
	}
	public long openEnevlope2flowDecrypt(final byte[] bEnevlopeData,
			final String ksUrl, final String password, InputStream in,
			OutputStream out) throws PNXCryptoException {
		Mechanism2Key mech2Key = null;
		try {
			mech2Key = pnxManager.openEnevlope2Mechan(bEnevlopeData,
					ksUrl, password);
		} catch (Throwable e) {
			MLog.e("openEnevlope2flowDecrypt", "Throwable", e);
			throw new PNXCryptoException("C0200033", e);
		}
		try {
			// Uses the byte array and mechanism from the opened holder, not the caller's envelope
			// bytes.
			return sysCryptoManager.flowDecrypt(in, mech2Key.getEnevlopeData(), mech2Key.getMech(), out);
		} catch (PKIException e) {
			MLog.e("openEnevlope2flowDecrypt", "PKIException", e);
			throw new PNXCryptoException("C0200030", e);
		}
	}
	
	@Override
	protected String getErrorInfo(String errorCode) {
		return CryptoExceptionCodeDec.getDec(errorCode);
	}
}
