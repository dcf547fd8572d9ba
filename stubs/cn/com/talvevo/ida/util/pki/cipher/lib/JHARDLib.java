// Stand-in for the vendor's JNI crypto card library (cipher machine / USB key session); no device is present.
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PKIToolConfig;
import cn.com.talvevo.ida.util.pki.cipher.JHandle;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.EnvkeyParam;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The hardware session of a cipher card. There is no device: Initialize and every operation
 * throw 8100, so JCrypto reports the device as not initialised.
 */
public class JHARDLib implements Session {
	private PKIToolConfig cfgTag;

	private static PKIException noDevice() {
		return new PKIException("8100", "No encryption device present");
	}

	public boolean DestroyKeyPair(Mechanism mech) throws PKIException {
		throw noDevice();
	}

	public byte[] DigestFinal(JHandle handle) throws PKIException {
		throw noDevice();
	}

	public JHandle DigestInit(Mechanism mech) throws PKIException {
		throw noDevice();
	}

	public void DigestUpdate(JHandle handle, byte[] data) throws PKIException {
		throw noDevice();
	}

	public byte[] SignFinal(JHandle handle) throws PKIException {
		throw noDevice();
	}

	public byte[] SignFinal(JHandle handle, int size) throws PKIException {
		throw noDevice();
	}

	public JHandle SignInit(Mechanism mech, JKey key) throws PKIException {
		throw noDevice();
	}

	public void SignUpdate(JHandle handle, byte[] data) throws PKIException {
		throw noDevice();
	}

	public boolean VerifyFinal(JHandle handle, byte[] signature) throws PKIException {
		throw noDevice();
	}

	public JHandle VerifyInit(Mechanism mech, JKey key) throws PKIException {
		throw noDevice();
	}

	public void VerifyUpdate(JHandle handle, byte[] data) throws PKIException {
		throw noDevice();
	}

	public List WrapKeyEnc(JKey wKey, JKey key, Mechanism wMech, Mechanism mech, byte[] signCert) throws PKIException {
		throw noDevice();
	}

	public byte[] WrapPriKey(JKey wKey, JKey rwKey, Mechanism index, Mechanism mech, JKey nwKey) throws PKIException {
		throw noDevice();
	}

	public byte[] WrapPriKey(JKey wKey, JKey rwKey, Mechanism index, Mechanism mech, JKey nwKey, JKey encKey) throws PKIException {
		throw noDevice();
	}

	public boolean createCertObject(byte[] cert, byte[] userId, byte[] password) throws PKIException {
		throw noDevice();
	}

	public long decrypt(Mechanism param, JKey key, InputStream in, OutputStream out) throws PKIException {
		throw noDevice();
	}

	public byte[] decrypt(Mechanism param, JKey key, InputStream in) throws PKIException {
		throw noDevice();
	}

	public byte[] decrypt(Mechanism param, JKey key, byte[] source) throws PKIException {
		throw noDevice();
	}

	public byte[] decryptFinal(JHandle handle, Mechanism param, byte[] encrypt) throws PKIException {
		throw noDevice();
	}

	public JHandle decryptInit(Mechanism param, JKey key) throws PKIException {
		throw noDevice();
	}

	public JKey decryptPrvEnv(JKey key, byte[] prvEnv) throws PKIException {
		throw noDevice();
	}

	public byte[] decryptUpdate(JHandle handle, Mechanism param, byte[] encrypt) throws PKIException {
		throw noDevice();
	}

	public boolean destroyCertObject(byte[] cert, byte[] userId) throws PKIException {
		throw noDevice();
	}

	public byte[] digest(Mechanism param, InputStream in) throws PKIException {
		throw noDevice();
	}

	public byte[] digest(Mechanism param, byte[] source) throws PKIException {
		throw noDevice();
	}

	public long encrypt(Mechanism param, JKey key, InputStream in, OutputStream out) throws PKIException {
		throw noDevice();
	}

	public byte[] encrypt(Mechanism param, JKey key, InputStream in) throws PKIException {
		throw noDevice();
	}

	public byte[] encrypt(Mechanism param, JKey key, byte[] source) throws PKIException {
		throw noDevice();
	}

	public byte[] encryptFinal(JHandle handle, Mechanism param, byte[] source) throws PKIException {
		throw noDevice();
	}

	public JHandle encryptInit(Mechanism param, JKey key) throws PKIException {
		throw noDevice();
	}

	public byte[] encryptUpdate(JHandle handle, Mechanism param, byte[] source) throws PKIException {
		throw noDevice();
	}

	public JKey generateKey(Mechanism param, int index) throws PKIException {
		throw noDevice();
	}

	public JKeyPair generateKeyPair(Mechanism param, int index) throws PKIException {
		throw noDevice();
	}

	public EnvkeyParam generateKeyPair_ex(JKey key, Mechanism param, int index, String size, String name) throws PKIException {
		throw noDevice();
	}

	public JKey generatePBEKey(Mechanism param, char[] id) throws PKIException {
		throw noDevice();
	}

	public byte[] generateRandom(Mechanism param, int index) throws PKIException {
		throw noDevice();
	}

	public byte[] getCertObject(byte[] userId) throws PKIException {
		throw noDevice();
	}

	public PKIToolConfig getCfgTag() throws PKIException {
		return cfgTag;
	}

	public String getCfgTagName() throws PKIException {
		throw noDevice();
	}

	public byte[] mac(Mechanism param, JKey key, InputStream in) throws PKIException {
		throw noDevice();
	}

	public byte[] mac(Mechanism param, JKey key, byte[] source) throws PKIException {
		throw noDevice();
	}

	public void setCfgTag(PKIToolConfig config) throws PKIException {
		this.cfgTag = config;
	}

	public byte[] sign(Mechanism param, JKey key, InputStream in) throws PKIException {
		throw noDevice();
	}

	public byte[] sign(Mechanism param, JKey key, byte[] input) throws PKIException {
		throw noDevice();
	}

	public byte[] signHash(Mechanism param, JKey key, byte[] hash) throws PKIException {
		throw noDevice();
	}

	public boolean updateKeyPair(Mechanism param, JKey key1, JKey key2, int index) throws PKIException {
		throw noDevice();
	}

	public boolean verifyMac(Mechanism param, JKey key, InputStream in, byte[] value) throws PKIException {
		throw noDevice();
	}

	public boolean verifyMac(Mechanism param, JKey key, byte[] source, byte[] value) throws PKIException {
		throw noDevice();
	}

	public boolean verifySign(Mechanism param, JKey key, InputStream in, byte[] value) throws PKIException {
		throw noDevice();
	}

	public boolean verifySign(Mechanism param, JKey key, byte[] source, byte[] value) throws PKIException {
		throw noDevice();
	}

	public void Initialize(String cfgName) throws PKIException {
		throw noDevice();
	}

	public void Finalize() throws PKIException {
		throw noDevice();
	}

	public String getSessVersion() throws PKIException {
		throw noDevice();
	}
}
