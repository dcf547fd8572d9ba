/*
 * Builds a signed-and-enveloped PKCS#7 message whose content is a private key. The key is
 * converted to a BigInteger, then to bytes, and preceded by 32 zero bytes. The result is signed
 * with signPriKey under signCert and enveloped for encryptCert using wrapKey. If no wrap key is
 * supplied, one of length 128 is generated in the session, with its algorithm family chosen from
 * wrapKeyMech's type. genWrapPriKey_gm asks PKCS7 for bytes directly, genWrapPriKeyCntObj_gm
 * returns the structure, and genWrapPriKeyCnt_gm DER-encodes that structure.
 */
package cn.com.talvevo.ida.util.pki.km;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedAndEnvelopedData;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS7;

import java.math.BigInteger;

public class KMSM2EncKey {
	/**
	 * Returns the encoded message from PKCS7.genP7_SignEnv. The single signCert and encryptCert
	 * become one-element arrays, and the three unused P7Param slots are passed as null.
	 */
	public static byte[] genWrapPriKey_gm(JKey signPriKey, Mechanism signKeyMech, JKey wrapKey, Mechanism wrapKeyMech, Mechanism oidMech, X509Cert encryptCert,
			X509Cert signCert, JKey priKey, Session session) throws PKIException {
		String mechTyp;
		BigInteger priKeyBig;
		Mechanism mechWrap;
		try {
			// Any failure converting the key, checked or not, becomes PKIException code 8190
			// carrying the cause's message.
			priKeyBig = Util.hardKey2SoftPrivKey(priKey);
		} catch (Exception e) {
			throw new PKIException("8190", e.getMessage());
		}
		byte[] keyBuf = Util.byteconvert32(priKeyBig);
		// A null conversion result is reported as an error instead of failing later in arraycopy.
		if (keyBuf == null) {
			throw new PKIException("8190" + "data convert error");
		}
		// 32 leading zero bytes followed by the private key
		byte[] newKeyBuf = new byte[keyBuf.length + 32];
		for (int i = 0; i < 32; i++) {
			newKeyBuf[i] = 0;
		}
		// The key goes in from offset 32. For example, a 32-byte key gives a 64-byte plaintext
		// with bytes 32 to 63 holding the key.
		System.arraycopy(keyBuf, 0, newKeyBuf, 32, keyBuf.length);
		// With no caller wrap key, the key family follows wrapKeyMech: SM4_ECB or SM4_CBC give
		// SM4, SCB2_ECB or SCB2_CBC give SCB2, and any other type fails with 8190.
		if (null == wrapKey) {
			mechTyp = wrapKeyMech.getMechanismType();
			if (mechTyp.equals("SM4_ECB") || mechTyp.equals("SM4_CBC")) {
				mechWrap = new Mechanism("SM4");
			} else if (mechTyp.equals("SCB2_ECB") || mechTyp.equals("SCB2_CBC")) {
				mechWrap = new Mechanism("SCB2");
			} else
				throw new PKIException("8190" + "invalid sys key mech");
			// The generated key exists only in this local and inside the built message; it is not
			// handed back to the caller.
			wrapKey = session.generateKey(mechWrap, 128);
		}
		// Padding is switched off on the caller's own Mechanism object, so the change is still in
		// effect after this method returns.
		wrapKeyMech.setPad(false);
		X509Cert[] signCerts = { signCert };
		X509Cert[] encryptCerts = { encryptCert };
		P7Param[] p7 = new P7Param[1];
		p7[0] = new P7Param();
		p7[0].SetSignEnvParam(signPriKey, signKeyMech, signCerts, null, null, null, wrapKey, wrapKeyMech, oidMech, encryptCerts);
		PKCS7 pkcs7 = new PKCS7(session);
		pkcs7.setIsSMP7(true);
		return pkcs7.genP7_SignEnv(newKeyBuf, p7);
	}

	/**
	 * Runs the same steps as genWrapPriKey_gm but returns the SignedAndEnvelopedData structure
	 * from get_SignEnvObj. Any change to the shared preparation must be made in both methods.
	 */
	public static SignedAndEnvelopedData genWrapPriKeyCntObj_gm(JKey signPriKey, Mechanism signKeyMech, JKey wrapKey, Mechanism wrapKeyMech,
			Mechanism oidMech, X509Cert encryptCert, X509Cert signCert, JKey priKey, Session session) throws PKIException {
		String mechTyp;
		BigInteger priKeyBig;
		Mechanism mechWrap;
		try {
			priKeyBig = Util.hardKey2SoftPrivKey(priKey);
		} catch (Exception e) {
			throw new PKIException("8190", e.getMessage());
		}
		byte[] keyBuf = Util.byteconvert32(priKeyBig);
		if (keyBuf == null) {
			throw new PKIException("8190" + "data convert error");
		}
		// 32 leading zero bytes followed by the private key
		byte[] newKeyBuf = new byte[keyBuf.length + 32];
		for (int i = 0; i < 32; i++) {
			newKeyBuf[i] = 0;
		}
		System.arraycopy(keyBuf, 0, newKeyBuf, 32, keyBuf.length);
		if (null == wrapKey) {
			mechTyp = wrapKeyMech.getMechanismType();
			if (mechTyp.equals("SM4_ECB") || mechTyp.equals("SM4_CBC")) {
				mechWrap = new Mechanism("SM4");
			} else if (mechTyp.equals("SCB2_ECB") || mechTyp.equals("SCB2_CBC")) {
				mechWrap = new Mechanism("SCB2");
			} else
				throw new PKIException("8190" + "invalid sys key mech");
			wrapKey = session.generateKey(mechWrap, 128);
		}
		// This also mutates the caller's wrapKeyMech padding setting.
		wrapKeyMech.setPad(false);
		X509Cert[] signCerts = { signCert };
		X509Cert[] encryptCerts = { encryptCert };
		P7Param[] p7 = new P7Param[1];
		p7[0] = new P7Param();
		p7[0].SetSignEnvParam(signPriKey, signKeyMech, signCerts, null, null, null, wrapKey, wrapKeyMech, oidMech, encryptCerts);
		PKCS7 pkcs7 = new PKCS7(session);
		pkcs7.setIsSMP7(true);
		return pkcs7.get_SignEnvObj(newKeyBuf, p7);
	}

	/**
	 * Delegates to genWrapPriKeyCntObj_gm and serialises its structure with
	 * Parser.writeDERObj2Bytes. All argument handling and errors come from that method.
	 */
	public static byte[] genWrapPriKeyCnt_gm(JKey signPriKey, Mechanism signKeyMech, JKey wrapKey, Mechanism wrapKeyMech, Mechanism oidMech,
			X509Cert encryptCert, X509Cert signCert, JKey priKey, Session session) throws PKIException {
		return Parser.writeDERObj2Bytes(genWrapPriKeyCntObj_gm(signPriKey, signKeyMech, wrapKey, wrapKeyMech, oidMech, encryptCert, signCert, priKey, session));
	}

}
