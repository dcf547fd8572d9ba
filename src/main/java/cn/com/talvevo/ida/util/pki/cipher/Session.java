/*
 * Declares the cryptographic operations a session offers, with keys passed as JKey and algorithms
 * chosen by Mechanism: digesting, signing and verifying, encryption and decryption, MAC
 * computation, generation of keys, key pairs and random bytes, key wrapping, and storage of
 * certificate objects. Most operations come either as a one-shot call over a byte array or
 * InputStream, or as an Init, Update, Final trio. In a trio the Init call returns a JHandle that
 * the Update and Final calls take back, so one running operation is carried between calls by that
 * handle. Every method declares PKIException.
 */
package cn.com.talvevo.ida.util.pki.cipher;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PKIToolConfig;
import cn.com.talvevo.ida.util.pki.cipher.param.EnvkeyParam;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract interface Session {
	public abstract boolean DestroyKeyPair(Mechanism mech) throws PKIException;

	/**
	 * Returns the digest bytes for the handle that DigestInit created and that DigestUpdate has
	 * fed.
	 */
	public abstract byte[] DigestFinal(JHandle handle) throws PKIException;

	public abstract JHandle DigestInit(Mechanism mech) throws PKIException;

	public abstract void DigestUpdate(JHandle handle, byte[] data)
			throws PKIException;

	/**
	 * Closes a signing handle from SignInit; the second overload also takes an int size along with
	 * the handle.
	 */
	public abstract byte[] SignFinal(JHandle handle) throws PKIException;

	public abstract byte[] SignFinal(JHandle handle, int size)
			throws PKIException;

	public abstract JHandle SignInit(Mechanism mech, JKey key)
			throws PKIException;

	public abstract void SignUpdate(JHandle handle, byte[] data)
			throws PKIException;

	/**
	 * Takes the signature to check against the data fed through VerifyUpdate for the same handle,
	 * and returns the outcome as a boolean.
	 */
	public abstract boolean VerifyFinal(JHandle handle, byte[] signature)
			throws PKIException;

	public abstract JHandle VerifyInit(Mechanism mech, JKey key)
			throws PKIException;

	public abstract void VerifyUpdate(JHandle handle, byte[] data)
			throws PKIException;

	/**
	 * Returns a raw List, so the interface fixes no element type.
	 */
	public abstract List WrapKeyEnc(JKey wKey, JKey key, Mechanism wMech,
			Mechanism mech, byte[] signCert) throws PKIException;

	public abstract byte[] WrapPriKey(JKey wKey, JKey rwKey, Mechanism index,
			Mechanism mech, JKey nwKey) throws PKIException;

	/**
	 * Same wrapping call as the previous overload, with one more JKey, encKey.
	 */
	public abstract byte[] WrapPriKey(JKey wKey, JKey rwKey, Mechanism index,
			Mechanism mech, JKey nwKey, JKey encKey) throws PKIException;

	public abstract boolean createCertObject(byte[] cert, byte[] userId,
			byte[] password) throws PKIException;

	/**
	 * decrypt and encrypt each have three forms: streaming from in to out with a long result,
	 * reading a whole InputStream into a byte array, or working on a byte array.
	 */
	public abstract long decrypt(Mechanism param, JKey key, InputStream in,
			OutputStream out) throws PKIException;

	public abstract byte[] decrypt(Mechanism param, JKey key, InputStream in)
			throws PKIException;

	public abstract byte[] decrypt(Mechanism param, JKey key, byte[] source)
			throws PKIException;

	/**
	 * The Update and Final steps take the Mechanism again along with the handle from the matching
	 * Init.
	 */
	public abstract byte[] decryptFinal(JHandle handle, Mechanism param,
			byte[] encrypt) throws PKIException;

	public abstract JHandle decryptInit(Mechanism param, JKey key)
			throws PKIException;

	public abstract JKey decryptPrvEnv(JKey key, byte[] prvEnv)
			throws PKIException;

	public abstract byte[] decryptUpdate(JHandle handle, Mechanism param,
			byte[] encrypt) throws PKIException;

	public abstract boolean destroyCertObject(byte[] cert, byte[] userId)
			throws PKIException;

	public abstract byte[] digest(Mechanism param, InputStream in)
			throws PKIException;

	public abstract byte[] digest(Mechanism param, byte[] source)
			throws PKIException;

	public abstract long encrypt(Mechanism param, JKey key, InputStream in,
			OutputStream out) throws PKIException;

	public abstract byte[] encrypt(Mechanism param, JKey key, InputStream in)
			throws PKIException;

	public abstract byte[] encrypt(Mechanism param, JKey key, byte[] source)
			throws PKIException;

	public abstract byte[] encryptFinal(JHandle handle, Mechanism param,
			byte[] source) throws PKIException;

	public abstract JHandle encryptInit(Mechanism param, JKey key)
			throws PKIException;

	public abstract byte[] encryptUpdate(JHandle handle, Mechanism param,
			byte[] source) throws PKIException;

	/**
	 * The int index is passed to key, key pair and random generation alike.
	 */
	public abstract JKey generateKey(Mechanism param, int index)
			throws PKIException;

	public abstract JKeyPair generateKeyPair(Mechanism param, int index)
			throws PKIException;

	public abstract EnvkeyParam generateKeyPair_ex(JKey key, Mechanism param,
			int index, String size, String name) throws PKIException;

	public abstract JKey generatePBEKey(Mechanism param, char[] id)
			throws PKIException;

	public abstract byte[] generateRandom(Mechanism param, int index)
			throws PKIException;

	public abstract byte[] getCertObject(byte[] userId) throws PKIException;

	public abstract PKIToolConfig getCfgTag() throws PKIException;

	public abstract String getCfgTagName() throws PKIException;

	public abstract byte[] mac(Mechanism param, JKey key, InputStream in)
			throws PKIException;

	public abstract byte[] mac(Mechanism param, JKey key, byte[] source)
			throws PKIException;

	public abstract void setCfgTag(PKIToolConfig config) throws PKIException;

	public abstract byte[] sign(Mechanism param, JKey key, InputStream in)
			throws PKIException;

	public abstract byte[] sign(Mechanism param, JKey key, byte[] input)
			throws PKIException;

	public abstract byte[] signHash(Mechanism param, JKey key, byte[] hash)
			throws PKIException;

	public abstract boolean updateKeyPair(Mechanism param, JKey key1, JKey key2,
			int index) throws PKIException;

	/**
	 * verifyMac and verifySign compare against the expected value passed last and return the
	 * result as a boolean.
	 */
	public abstract boolean verifyMac(Mechanism param, JKey key,
			InputStream in, byte[] value) throws PKIException;

	public abstract boolean verifyMac(Mechanism param, JKey key, byte[] source,
			byte[] value) throws PKIException;

	public abstract boolean verifySign(Mechanism param, JKey key,
			InputStream in, byte[] value) throws PKIException;

	public abstract boolean verifySign(Mechanism param, JKey key, byte[] source,
			byte[] value) throws PKIException;
}
