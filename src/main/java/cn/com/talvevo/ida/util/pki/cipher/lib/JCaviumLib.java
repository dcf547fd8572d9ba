/*
 * Implements the Session crypto interface by pairing a native driver, loaded through JNI in the
 * constructor, with JCE and BouncyCastle software code. Byte-array RSA signing and verification go
 * through nativeRSASign and nativeRSAVerify, with the key numbers trimmed by roundup8. Digests,
 * MACs, key generation, random bytes, stream signing and every encrypt or decrypt call run in
 * software through the Jit factory classes under the BC provider. Both doCipher overloads send RSA
 * PKCS#1 with a modulus over 2048 bits to a raw BouncyCastle engine, and everything else to a JCE
 * Cipher keyed with a PBE salt or CBC IV when the mechanism name calls for one. The
 * Init/Update/Final methods carry a Cipher in a JHandle between calls, and finalize shuts the
 * driver down.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PKIToolConfig;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JHandle;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;
import cn.com.talvevo.ida.util.pki.cipher.param.EnvkeyParam;
import cn.com.talvevo.ida.util.pki.cipher.param.PBEParam;
import cn.com.talvevo.ida.util.pki.jce.JitCipher;
import cn.com.talvevo.ida.util.pki.jce.JitKeyGenerator;
import cn.com.talvevo.ida.util.pki.jce.JitKeyPairGenerator;
import cn.com.talvevo.ida.util.pki.jce.JitMac;
import cn.com.talvevo.ida.util.pki.jce.JitMessageDigest;
import cn.com.talvevo.ida.util.pki.jce.JitSignature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.jce.provider.JCERSAPrivateCrtKey;
import org.bouncycastle.jce.provider.JCERSAPublicKey;

public class JCaviumLib implements Session {

	/**
	 * Provider name passed to every Jit factory call in this class; it names the BouncyCastle JCE
	 * provider.
	 */
	public static final String PROVIDER = "BC";

	/**
	 * Configuration object supplied through setCfgTag; it starts null and is only stored and
	 * returned here.
	 */
	private PKIToolConfig CfgTag = null;

	/**
	 * Fixed name returned by getCfgTagName.
	 */
	private String tag = "PKITOOL";

	/**
	 * Each instance loads the cavium_native JNI library, which the native methods below need
	 * before they can be called. A repeated loadLibrary of the same library in the same class
	 * loader is ignored, so several instances can coexist.
	 */
	public JCaviumLib() {
		System.loadLibrary("cavium_native");

		// A nonzero return from driver start counts as failure, but it is only printed and
		// construction still completes normally.
		long rtrn = nativeInitDriver();
		if (rtrn != 0) {
			System.out.println("FATAL ERROR : Failed to load native Cavium Driver ");
		}
	}

	/**
	 * Runs only when the garbage collector finalizes the instance, which may happen late or not at
	 * all, and then calls deactivateDriver.
	 */
	public void finalize() {
		System.out.println("Deactivating Cavium Driver.");
		deactivateDriver();
	}

	/**
	 * 摘要运算
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param msg
	 *            待运算的数据
	 * 
	 * @return 已计算 Hash 值的 byte 型数组
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] digest(Mechanism mechanism, byte[] msg) throws PKIException {
		String mechType = mechanism.getMechanismType();

		// The mechanism's own isDigestabled flag decides support; the name then goes straight to
		// the provider, so a name the provider does not know surfaces as the wrapped 8122 error.
		if (!mechanism.isDigestabled()) {
			throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism " + mechType);
		}
		try {
			MessageDigest md = JitMessageDigest.getInstance(mechType, PROVIDER);
			md.update(msg);
			return md.digest();

		} catch (Exception e) {
			throw new PKIException("8122", "Digest operation failed", e);
		}

	}

	/**
	 * 计算hmac
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用于进行 MAC 运算的密钥
	 * @param msg
	 *            待运算的数据
	 * 
	 * @return 已运算的 MAC 值的 byte 型数组
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] mac(Mechanism mechanism, JKey key, byte[] msg) throws PKIException {

		String mechType = mechanism.getMechanismType();

		// Only these three exact, case-sensitive HMAC names pass; the same list guards verifyMac
		// and the stream mac.
		if (!(mechType.equals("HMac-MD2") || mechType.equals("HMac-MD5") || mechType.equals("HMac-SHA1"))) {
			throw new PKIException("8123", "MAC operation failed This operation does not support this type of mechanism " + mechType);
		}

		try {

			Mac mac = JitMac.getInstance(mechanism.getMechanismType(), PROVIDER);
			// Parser.convertSecretKey turns the JKey bytes into the SecretKey the Mac is keyed
			// with; an empty msg still yields a full-length tag from doFinal.
			mac.init(Parser.convertSecretKey(key));
			mac.update(msg);
			return mac.doFinal();

		} catch (Exception e) {
			throw new PKIException("8123", "MAC operation failed", e);
		}
	}

	/**
	 * 验证MAC
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用于进行 MAC 运算的密钥
	 * @param msg
	 *            被运算的数据
	 * @param hmac
	 *            已运算的 MAC 值
	 * 
	 * @return true 或 false
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public boolean verifyMac(Mechanism mechanism, JKey key, byte[] msg, byte[] hmac) throws PKIException {
		String mechType = mechanism.getMechanismType();

		if (!(mechType.equals("HMac-MD2") || mechType.equals("HMac-MD5") || mechType.equals("HMac-SHA1"))) {
			throw new PKIException("8124", "Verify MAC operation failed This operation does not support this type of mechanism " + mechType);
		}

		try {
			// Recomputes the tag with mac() and compares it to the given value with
			// Parser.isEqualArray; a PKIException from mac() is caught here and rewrapped under
			// code 8124.
			return Parser.isEqualArray(this.mac(mechanism, key, msg), hmac);
		} catch (Exception e) {
			throw new PKIException("8124", "Verify MAC operation failed", e);
		}
	}

	/**
	 * 数字签名
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用做进行单部签名的密钥
	 * @param msg
	 *            待运算的数据
	 * 
	 * @return 已运算的签名值
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] sign(Mechanism mechanism, JKey key, byte[] msg) throws PKIException {
		String mechType = mechanism.getMechanismType();
		int mechanis;
		byte[] plainText;

		// isSignabled is checked first, and the name must then be one of the three below; any
		// other signable mechanism still ends in the unsupported 8125 error.
		if (!mechanism.isSignabled()) {
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + mechType);
		}

		// 映射为 Cavium 驱动的算法编号
		if (mechType.equals("MD5withRSAEncryption")) {
			// The numbers 1, 2 and 6 are the algorithm selectors handed to nativeRSASign; in every
			// branch the message reaches the driver as given, with no hashing on the Java side.
			mechanis = 1;
			plainText = msg;

		} else if (mechType.equals("SHA1withRSAEncryption")) {
			mechanis = 2;
			plainText = msg;
		} else if (mechType.equals("RSA/ECB/PKCS1PADDING")) {
			mechanis = 6;
			plainText = msg;
		} else {
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + mechType);
		}

		try {

			// Only the private exponent and modulus reach the driver; a key that does not convert
			// to an RSAPrivateKey fails the cast and is reported as 8125.
			RSAPrivateKey prik = (RSAPrivateKey) Parser.convertPrivateKey(key);
			// The output buffer is the modulus size in whole bytes by truncating division: a
			// 2048-bit modulus gives 256 bytes, a 1023-bit one gives 127.
			int length = prik.getModulus().bitLength() / 8;
			byte[] buffer = new byte[length];

			// One-element array used as an out-parameter; the native call writes the actual
			// signature length into element 0.
			int[] signatureLength = new int[1];

			// Exponent and modulus are passed as minimal big-endian bytes from roundup8 together
			// with their bit lengths, so the driver gets both the bytes and how many bits are
			// significant.
			long rtrn = nativeRSASign(mechanis, roundup8(prik.getPrivateExponent()), prik.getPrivateExponent().bitLength(), roundup8(prik.getModulus()), prik.getModulus().bitLength(), plainText, plainText.length, buffer, signatureLength);

			// This PKIException is thrown inside the try, so the catch below wraps it again under
			// the same code.
			if (rtrn != 0) {
				throw new PKIException("8125", "signature operation failed");
			}
			// When the driver reports fewer bytes than the modulus length, the result is trimmed
			// to signatureLength[0]; for example, 255 bytes reported into a 256-byte buffer
			// returns the first 255 bytes.
			if (length == signatureLength[0]) {
				return buffer;
			} else {
				byte[] buff = new byte[signatureLength[0]];
				System.arraycopy(buffer, 0, buff, 0, signatureLength[0]);
				return buff;
			}

		} catch (Exception e) {
			throw new PKIException("8125", "signature operation failed", e);
		}
	}

	/**
	 * 验证签名
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用做进行单部签名的密钥
	 * @param msg
	 *            被签名的数据
	 * @param sign
	 *            签名值
	 * 
	 * @return true 或 false
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public boolean verifySign(Mechanism mechanism, JKey key, byte[] msg, byte[] sign) throws PKIException {
		String mechType = mechanism.getMechanismType();
		long rtrn;
		int mechanis;
		byte[] plainText;
		if (!mechanism.isSignabled()) {
			throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism " + mechType);
		}
		// Same name-to-selector mapping as sign, so a signature made there with one mechanism is
		// verified here with the same selector.
		if (mechType.equals("MD5withRSAEncryption")) {
			mechanis = 1;
			plainText = msg;

		} else if (mechType.equals("SHA1withRSAEncryption")) {
			mechanis = 2;
			plainText = msg;

		} else if (mechType.equals("RSA/ECB/PKCS1PADDING")) {
			mechanis = 6;
			plainText = msg;
		} else {
			throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism " + mechType);
		}
		try {
			// The public exponent and modulus go to nativeRSAVerify with the raw message and the
			// signature exactly as given.
			RSAPublicKey pbk = (RSAPublicKey) Parser.convertPublicKey(key);
			rtrn = nativeRSAVerify(mechanis, roundup8(pbk.getPublicExponent()), pbk.getPublicExponent().bitLength(), roundup8(pbk.getModulus()), pbk.getModulus().bitLength(), sign, sign.length, plainText, plainText.length);

			// The native result has three outcomes: 1 means the signature matched, 0 means it did
			// not, and any other value is a driver error raised as 8126 and then rewrapped by the
			// catch below.
			if (rtrn == 1) {
				return true;
			} else if (rtrn == 0) {
				return false;
			} else {
				throw new PKIException("8126", "Verify signature failed operation");
			}

		} catch (Exception e) {
			throw new PKIException("8126", "Verify signature failed operation", e);
		}
	}

	/**
	 * 加密
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            加密密钥
	 * @param msg
	 *            待加密的数据
	 * 
	 * @return 已加密的数据
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] encrypt(Mechanism mechanism, JKey key, byte[] msg) throws PKIException {

		try {
			// All byte-array encryption goes through doCipher; checked and runtime failures alike
			// come out as 8120.
			return doCipher(mechanism, key, true, msg);
		} catch (Exception e) {
			throw new PKIException("8120", "encryption failed", e);
		}
	}

	/**
	 * 解密
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用做解密的密钥
	 * @param msg
	 *            待解密的数据
	 * 
	 * @return 已解密的数据
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] decrypt(Mechanism mechanism, JKey key, byte[] msg) throws PKIException {

		try {

			// Same path as encrypt in decryption mode; failures come out as 8121.
			return doCipher(mechanism, key, false, msg);

		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}
	}

	/**
	 * 对称密钥产生
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param strength
	 *            密钥长度
	 * 
	 * @return 新的密钥
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public JKey generateKey(Mechanism mechanism, int strength) throws PKIException {

		String mechType = mechanism.getMechanismType();

		// Only these seven exact names pass; strength goes unchanged to KeyGenerator.init, so its
		// meaning and allowed values are the provider's, for example 128, 192 or 256 bits for AES.
		if (!(mechType.equals("DES") || mechType.equals("DESede") || mechType.equals("RC2") || mechType.equals("RC4")
				|| mechType.equals("CAST5") || mechType.equals("IDEA") || mechType.equals("AES"))) {
			throw new PKIException("8110", "A symmetric key operation failed This operation does not support this type of mechanism " + mechType);
		}

		try {

			KeyGenerator keyGen = JitKeyGenerator.getInstance(mechanism.getMechanismType(), PROVIDER);
			keyGen.init(strength);
			SecretKey key = keyGen.generateKey();
			// The returned JKey carries the provider's algorithm name and the raw encoded key
			// bytes.
			return new JKey(key.getAlgorithm(), key.getEncoded());

		} catch (Exception e) {
			throw new PKIException("8110", "A symmetric key operation failed", e);
		}
	}

	/**
	 * 非对称密钥对产生
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param strength
	 *            密钥长度
	 * 
	 * @return 新的密钥
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public JKeyPair generateKeyPair(Mechanism mechanism, int strength) throws PKIException {

		JKey publickey = null;
		JKey privateEey = null;
		String mechType = mechanism.getMechanismType();

		if (!mechanism.isGenerateKeyPairabled()) {
			throw new PKIException("8111", "An asymmetric key pair failed This operation does not support this type of mechanism " + mechType);
		}

		try {

			KeyPairGenerator keyPairGen = JitKeyPairGenerator.getInstance(mechType, PROVIDER);
			// A fresh SecureRandom drives each generation; strength is the key size as the
			// provider reads it, for example 2048 for an RSA modulus.
			keyPairGen.initialize(strength, new SecureRandom());
			KeyPair keyPair = keyPairGen.generateKeyPair();
			java.security.PublicKey jpublickey = keyPair.getPublic();
			java.security.PrivateKey jprivateEey = keyPair.getPrivate();

			// getEncoded normally gives the X.509 SubjectPublicKeyInfo form for the public key and
			// PKCS#8 for the private key, and these are the bytes stored in the JKeys.
			byte[] pubEncoded = jpublickey.getEncoded();
			byte[] priEncoded = jprivateEey.getEncoded();

			// The key type strings set here, such as RSA_Public and RSA_Private, are what doCipher
			// and doCipher_RSA_ext test later. A mechanism accepted by isGenerateKeyPairabled but
			// not named in these four branches returns a JKeyPair with both keys null.
			boolean changechar = mechanism.getMechanismType().equals("RSA");
			if (changechar) {
				publickey = new JKey("RSA_Public", pubEncoded);
				privateEey = new JKey("RSA_Private", priEncoded);
			} else if (mechanism.getMechanismType().equals("DSA")) {
				publickey = new JKey("DSA_Public", pubEncoded);
				privateEey = new JKey("DSA_Private", priEncoded);
			} else if (mechanism.getMechanismType().equals("ECDSA")) {
				publickey = new JKey("ECDSA_Public", pubEncoded);
				privateEey = new JKey("ECDSA_Private", priEncoded);
			} else if (mechanism.getMechanismType().equals("ECIES")) {
				publickey = new JKey("ECIES_Public", pubEncoded);
				privateEey = new JKey("ECIES_Private", priEncoded);
			}
			return new JKeyPair(publickey, privateEey);

		} catch (Exception e) {
			throw new PKIException("8111", "An asymmetric key pair failed", e);
		}
	}

	/**
	 * 销毁密钥对
	 * 
	 * @param mechanism
	 *            机制参数
	 * 
	 * @return true 或 false
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public boolean DestroyKeyPair(Mechanism mechanism) throws PKIException {
		throw new UnsupportedOperationException("Method DestroyKeyPair() not yet implemented in JSOFT_LIB.");
	}

	/**
	 * 产生基于密码的加密密钥
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param password
	 *            密码
	 * 
	 * @return 新的密钥
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public JKey generatePBEKey(Mechanism mechanism, char[] password) throws PKIException {

		String mechType = mechanism.getMechanismType();

		// Three exact PBE names pass as they are; PBE/PKCS5 in any letter case is taken as an
		// alias and rewritten to PBEWithMD5AndDES; every other name is rejected with 8112.
		if (!(mechType.equals("PBEWithMD5AndDES") || mechType.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC")
				|| mechType.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC"))) {

			if (!mechType.equalsIgnoreCase("PBE/PKCS5")) {

				throw new PKIException("8112", "Failed to generate PBE key This operation does not support this type of mechanism " + mechType);
			}
			mechType = "PBEWithMD5AndDES";
		}

		try {

			// No key derivation happens here. The JKey holds the password bytes in the platform
			// default charset, so a non-ASCII password can give different bytes on different
			// platforms. Salt and iteration count are applied only when doCipher or an Init method
			// builds a PBEParameterSpec from the mechanism's PBEParam.
			String str = new String(password);
			byte[] pwd = str.getBytes();
			// The final else covers PBEWITHSHAAND3-KEYTRIPLEDES-CBC, the only name still possible
			// after the check above.
			if (mechType.equals("PBEWithMD5AndDES")) {
				return new JKey("PBEWithMD5AndDES", pwd);
			} else if (mechType.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC")) {
				return new JKey("PBEWITHSHAAND2-KEYTRIPLEDES-CBC", pwd);
			} else {
				return new JKey("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", pwd);
			}

		} catch (Exception e) {
			throw new PKIException("8112", "Failed to generate PBE key", e);
		}
	}

	/**
	 * 产生伪随机数
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param length
	 *            长度
	 * 
	 * @return 指定长度的随机数
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] generateRandom(Mechanism mechanism, int length) throws PKIException {

		String mechType = mechanism.getMechanismType();

		// Only the exact name Random is accepted, and the bytes come from a new SecureRandom
		// rather than the native driver. Zero gives an empty array; a negative length throws
		// NegativeArraySizeException unwrapped, since no try surrounds this code.
		if (!(mechanism.getMechanismType().equals("Random"))) {
			throw new PKIException("8113", "Failed to generate random number This operation does not support this type of mechanism " + mechType);
		}

		SecureRandom result = new SecureRandom();
		byte[] bytes = new byte[length];
		result.nextBytes(bytes);
		return bytes;
	}

	private byte[] doCipher(Mechanism mechanism, JKey key, boolean isEncrypt, byte[] msg) throws Exception {

		String mechType = mechanism.getMechanismType();

		// RSA PKCS#1 is first sorted by modulus size; the key type must be RSA_Public or
		// RSA_Private, otherwise len stays -1 and the JCE path below is taken.
		if (mechType.equalsIgnoreCase("RSA/ECB/PKCS1PADDING")) {

			int len = -1;
			if (key.getKeyType().equals("RSA_Public")) {
				len = ((RSAPublicKey) Parser.convertPublicKey(key)).getModulus().bitLength();
			} else if (key.getKeyType().equals("RSA_Private")) {
				len = ((RSAPrivateKey) Parser.convertPrivateKey(key)).getModulus().bitLength();
			}

			// Moduli above 2048 bits, for example 4096, go to the BouncyCastle engine path; 2048
			// bits and smaller use the JCE Cipher.
			if (len > 2048)
				return doCipher_RSA_ext(mechanism, key, isEncrypt, msg);
		}

		Cipher cipher = JitCipher.getInstance(mechType, PROVIDER);

		int cipherMode = isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;

		// 根据算法类型分别初始化Cipher
		if (mechType.indexOf("PBE") != -1) {

			// PBE is tested before CBC because PBE names such as PBEWITHSHAAND3-KEYTRIPLEDES-CBC
			// also contain CBC; with the order reversed they would be cast to CBCParam and fail.
			// In each branch the mechanism's param must be of the matching class or the cast
			// throws.
			PBEParam param = (PBEParam) mechanism.getParam();
			if (param == null) {
				throw new PKIException("PBE parameter is empty");
			}

			// The salt and iteration count from PBEParam, together with the password bytes in the
			// JKey, let the provider derive the actual cipher key.
			PBEParameterSpec p = new PBEParameterSpec(param.getSalt(), param.getIterations());
			cipher.init(cipherMode, Parser.convertKey(key), p);

		} else if (mechType.indexOf("CBC") != -1) {

			CBCParam param = (CBCParam) mechanism.getParam();
			if (param == null) {
				throw new PKIException("CBC parameter is empty");
			}

			// Decryption must be given the same IV that encryption used for the message.
			IvParameterSpec p = new IvParameterSpec(param.getIv());
			cipher.init(cipherMode, Parser.convertKey(key), p);
		} else {
			cipher.init(cipherMode, Parser.convertKey(key));
		}

		// The whole message is processed in one doFinal call, so input and output are both held in
		// memory in full.
		return cipher.doFinal(msg);

	}

	/**
	 * Demonstration entry point that opens a session named JSOFT_LIB through JCrypto, makes a PBE
	 * key from a password and runs an encrypt/decrypt round trip, printing both results.
	 */
	public static void main(String args[]) {
		System.out.println("OK");

		String str = "ACME公司测试";
		String pwd = "HELLO";
		try {
			JCrypto crypto = JCrypto.getInstance();
			crypto.initialize("JSOFT_LIB", null);
			Session session = crypto.openSession("JSOFT_LIB");

			Mechanism c = new Mechanism("PBEWITHSHAAND3-KEYTRIPLEDES-CBC");
			// The key is made with a parameterless mechanism, but the cipher calls use one
			// carrying a PBEParam, because the PBE branch of doCipher rejects a null param.
			Mechanism p = new Mechanism("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", new PBEParam());
			JKey key = session.generatePBEKey(c, pwd.toCharArray());
			byte[] enc = session.encrypt(p, key, str.getBytes());
			System.out.println(new String(enc));
			byte[] dec = session.decrypt(p, key, enc);
			System.out.println(new String(dec));
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	/**
	 * Runs one PKCS#1 v1.5 block through a raw BouncyCastle RSAEngine instead of a JCE Cipher;
	 * doCipher uses it only for moduli over 2048 bits.
	 */
	private byte[] doCipher_RSA_ext(Mechanism mechanism, JKey key, boolean isEncrypt, byte[] msg) throws Exception {
		AsymmetricBlockCipher engine = new PKCS1Encoding(new RSAEngine());
		RSAKeyParameters cp = null;

		// A key not typed RSA_Public is treated as private and must convert to a BouncyCastle
		// JCERSAPrivateCrtKey, since the CRT parts are read from it; a key of another class fails
		// the cast.
		if (key.getKeyType().equals("RSA_Public")) {
			JCERSAPublicKey pbk = (JCERSAPublicKey) Parser.convertPublicKey(key);
			cp = new RSAKeyParameters(false, pbk.getModulus(), pbk.getPublicExponent());
		} else {
			JCERSAPrivateCrtKey pvk = (JCERSAPrivateCrtKey) Parser.convertPrivateKey(key);
			cp = new RSAPrivateCrtKeyParameters(pvk.getModulus(), pvk.getPublicExponent(), pvk.getPrivateExponent(), pvk.getPrimeP(), pvk.getPrimeQ(), pvk.getPrimeExponentP(), pvk.getPrimeExponentQ(), pvk
					.getCrtCoefficient());
		}

		// true applies PKCS#1 padding to the input; false strips it from the recovered block.
		engine.init(isEncrypt, cp);

		// The whole message is one RSA block, so encryption input must fit in the modulus bytes
		// minus the 11-byte PKCS#1 overhead, which is 501 bytes for a 4096-bit key.
		return engine.processBlock(msg, 0, msg.length);
	}

	/**
	 * 摘要运算
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param in
	 *            待运算的数据输入流
	 * 
	 * @return 已计算 Hash 值的 byte 型数组
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] digest(Mechanism mechanism, InputStream in) throws PKIException {

		String mechType = mechanism.getMechanismType();

		if (!mechanism.isDigestabled()) {
			throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism " + mechType);
		}
		try {
			MessageDigest md = JitMessageDigest.getInstance(mechType, PROVIDER);

			// 计算数据摘要
			byte[] buffer = new byte[1024];
			int len;
			// Reads 1024-byte chunks until read returns -1 at end of stream; the stream is left
			// open for the caller.
			while ((len = in.read(buffer)) > 0) {
				md.update(buffer, 0, len);
			}
			return md.digest();

		} catch (Exception e) {
			throw new PKIException("8122", "Digest operation failed", e);
		}
	}

	/**
	 * 计算hmac
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用于进行 MAC 运算的密钥
	 * @param in
	 *            待运算的数据输入流
	 * 
	 * @return 已运算的 MAC 值的 byte 型数组
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] mac(Mechanism mechanism, JKey key, InputStream in) throws PKIException {

		String mechType = mechanism.getMechanismType();

		if (!(mechType.equals("HMac-MD2") || mechType.equals("HMac-MD5") || mechType.equals("HMac-SHA1"))) {
			throw new PKIException("8123", "MAC operation failed This operation does not support this type of mechanism " + mechType);
		}

		try {

			Mac mac = JitMac.getInstance(mechanism.getMechanismType(), PROVIDER);
			mac.init(Parser.convertSecretKey(key));

			byte[] buffer = new byte[1024];
			int len;
			// Same chunked loop as the stream digest; the stream is consumed but not closed.
			while ((len = in.read(buffer)) > 0) {
				mac.update(buffer, 0, len);
			}
			return mac.doFinal();

		} catch (Exception e) {
			throw new PKIException("8123", "MAC operation failed", e);
		}
	}

	/**
	 * 验证MAC
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用于进行 MAC 运算的密钥
	 * @param in
	 *            被运算的数据输入流
	 * @param MAC
	 *            已运算的 MAC 值
	 * 
	 * @return true 或 false
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public boolean verifyMac(Mechanism mechanism, JKey key, InputStream in, byte[] MAC) throws PKIException {

		String mechType = mechanism.getMechanismType();

		if (!(mechType.equals("HMac-MD2") || mechType.equals("HMac-MD5") || mechType.equals("HMac-SHA1"))) {
			throw new PKIException("8124", "Verify MAC operation failed This operation does not support this type of mechanism " + mechType);
		}

		try {
			// Recomputes the tag through the stream mac, which consumes the stream, and then
			// compares it with Parser.isEqualArray.
			return Parser.isEqualArray(this.mac(mechanism, key, in), MAC);
		} catch (Exception e) {
			throw new PKIException("8124", "Verify MAC operation failed", e);
		}
	}

	/**
	 * 数字签名
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用做进行单部签名的密钥
	 * @param in
	 *            待运算的数据输入流
	 * 
	 * @return 已运算的签名值
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] sign(Mechanism mechanism, JKey key, InputStream in) throws PKIException {

		String mechType = mechanism.getMechanismType();

		if (!mechanism.isSignabled()) {
			throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + mechType);
		}

		try {

			// Unlike the byte-array sign, stream signing runs entirely in the software provider
			// under the full mechanism name, so any Signature name the provider knows works here
			// and the native driver is not involved.
			Signature signature = JitSignature.getInstance(mechType, PROVIDER);
			signature.initSign(Parser.convertPrivateKey(key));

			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) > 0) {
				signature.update(buffer, 0, len);
			}
			return signature.sign();

		} catch (Exception e) {
			throw new PKIException("8125", "signature operation failed", e);
		}
	}

	/**
	 * 验证签名
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用做进行单部签名的密钥
	 * @param in
	 *            被签名的数据的输入流
	 * @param sign
	 *            签名值
	 * 
	 * @return true 或 false
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public boolean verifySign(Mechanism mechanism, JKey key, InputStream in, byte[] sign) throws PKIException {

		String mechType = mechanism.getMechanismType();

		if (!mechanism.isSignabled()) {
			throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism " + mechType);
		}

		try {

			// Stream verification likewise uses the software Signature; verify returns false on a
			// mismatch and throws on a malformed signature, which comes out as 8126.
			Signature signature = JitSignature.getInstance(mechanism.getMechanismType(), PROVIDER);
			signature.initVerify(Parser.convertPublicKey(key));

			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) > 0) {
				signature.update(buffer, 0, len);
			}
			return signature.verify(sign);
		} catch (Exception e) {
			throw new PKIException("8126", "Verify signature failed operation", e);
		}
	}

	/**
	 * 加密
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            加密密钥
	 * @param in
	 *            待加密的数据输入流
	 * 
	 * @return 已加密的数据
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */

	public byte[] encrypt(Mechanism mechanism, JKey key, InputStream in) throws PKIException {

		try {
			// Delegates to the stream doCipher, which gathers the full result in memory before
			// returning it.
			return doCipher(mechanism, key, true, in);
		} catch (Exception e) {
			throw new PKIException("8120", "encryption failed", e);
		}
	}

	/**
	 * 解密
	 * 
	 * @param mechanism
	 *            机制参数
	 * @param key
	 *            用做解密的密钥
	 * @param in
	 *            待解密的数据输入流
	 * 
	 * @return 已解密的数据
	 * 
	 * @throws PKIException
	 *             PKI异常
	 */
	public byte[] decrypt(Mechanism mechanism, JKey key, InputStream in) throws PKIException {

		try {
			return doCipher(mechanism, key, false, in);

		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}
	}

	private byte[] doCipher(Mechanism mechanism, JKey key, boolean isEncrypt, InputStream in) throws Exception {

		String mechType = mechanism.getMechanismType();

		// 大于2048长度的处理
		if (mechType.equalsIgnoreCase("RSA/ECB/PKCS1PADDING")) {
			int len = -1;
			if (key.getKeyType().equals("RSA_Public")) {
				len = ((RSAPublicKey) Parser.convertPublicKey(key)).getModulus().bitLength();
			} else if (key.getKeyType().equals("RSA_Private")) {
				len = ((RSAPrivateKey) Parser.convertPrivateKey(key)).getModulus().bitLength();
			}
			// For moduli over 2048 bits, the input is read into one array sized by in.available(),
			// the stream is closed, and that array goes to doCipher_RSA_ext as a single block.
			if (len > 2048) {
				byte[] isBuffer;
				isBuffer = new byte[in.available()];

				in.read(isBuffer);
				in.close();
				return doCipher_RSA_ext(mechanism, key, isEncrypt, isBuffer);
			}
		}
		Cipher cipher = JitCipher.getInstance(mechType, PROVIDER);

		int cipherMode = isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;

		// 根据算法类型分别初始化Cipher
		if (mechType.indexOf("CBC") != -1 && mechType.indexOf("PBE") == -1) {

			// CBC is tested first here but excludes names containing PBE, which gives the same
			// branch for each name as the byte-array doCipher does.
			CBCParam param = (CBCParam) mechanism.getParam();
			if (param == null) {
				throw new PKIException("CBC parameter is empty");
			}

			IvParameterSpec p = new IvParameterSpec(param.getIv());
			cipher.init(cipherMode, Parser.convertKey(key), p);
		} else if (mechType.indexOf("PBE") != -1) {
			PBEParam param = (PBEParam) mechanism.getParam();
			if (param == null) {
				throw new PKIException("PBE parameter is empty");
			}

			PBEParameterSpec p = new PBEParameterSpec(param.getSalt(), param.getIterations());
			cipher.init(cipherMode, Parser.convertKey(key), p);
		} else {
			cipher.init(cipherMode, Parser.convertKey(key));
		}

		// Output from every update is collected in memory, so the method returns the complete
		// result rather than streaming it.
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		byte[] buffer = new byte[1024];
		int len;
		while ((len = in.read(buffer)) > 0) {
			// update yields output only for complete blocks; the last partial block and the
			// padding come from the doFinal after the loop. This path leaves the input stream
			// open.
			out.write(cipher.update(buffer, 0, len));
		}

		// 处理最后一块
		out.write(cipher.doFinal());

		return out.toByteArray();
	}

	@Override
	public byte[] decryptFinal(JHandle handle, Mechanism mechanism, byte[] msg) throws PKIException {

		try {
			// Finishes the Cipher held by the handle from decryptInit, processing msg together
			// with any bytes still buffered. doFinal also resets that Cipher to its initialized
			// state, so the same handle can start a new message with the same key.
			return handle.getSoftLibHandle().doFinal(msg);

		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}

	}

	@Override
	public JHandle decryptInit(Mechanism mechanism, JKey key) throws PKIException {

		try {
			// Same parameter rules as doCipher, with PBE tested before CBC, but without the
			// large-RSA branch, so RSA here always uses the JCE Cipher.
			String mechType = mechanism.getMechanismType();
			Cipher cipher = JitCipher.getInstance(mechType, PROVIDER);

			// 根据算法类型分别初始化Cipher
			if (mechType.indexOf("PBE") != -1) {

				PBEParam param = (PBEParam) mechanism.getParam();
				if (param == null) {
					throw new PKIException("PBE parameter is empty");
				}

				PBEParameterSpec p = new PBEParameterSpec(param.getSalt(), param.getIterations());
				cipher.init(Cipher.DECRYPT_MODE, Parser.convertKey(key), p);

			} else if (mechType.indexOf("CBC") != -1) {

				CBCParam param = (CBCParam) mechanism.getParam();
				if (param == null) {
					throw new PKIException("CBC parameter is empty");
				}

				IvParameterSpec p = new IvParameterSpec(param.getIv());
				cipher.init(Cipher.DECRYPT_MODE, Parser.convertKey(key), p);
			} else {
				cipher.init(Cipher.DECRYPT_MODE, Parser.convertKey(key));
			}
			// The Cipher is stored in the handle and taken back through getSoftLibHandle, so calls
			// must go Init, then any number of Update, then Final.
			JHandle handle = new JHandle(0, cipher);
			return handle;

		} catch (Exception e) {
			throw new PKIException("8120", "decryption operation failed", e);
		}

	}

	@Override
	public byte[] decryptUpdate(JHandle handle, Mechanism mechanism, byte[] msg) throws PKIException {

		try {

			// Returns only the output ready for complete blocks; the rest stays buffered in the
			// Cipher until Final.
			return handle.getSoftLibHandle().update(msg);

		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}

	}

	@Override
	public byte[] encryptFinal(JHandle handle, Mechanism mechanism, byte[] msg) throws PKIException {

		try {
			// Ends an encryption begun with encryptInit, adding padding as the mechanism requires,
			// and leaves the Cipher ready for another message.
			return handle.getSoftLibHandle().doFinal(msg);

		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}

	}

	@Override
	public JHandle encryptInit(Mechanism mechanism, JKey key) throws PKIException {

		try {
			// Mirrors decryptInit in encrypt mode, with the same PBE-before-CBC order and param
			// checks.
			String mechType = mechanism.getMechanismType();
			Cipher cipher = JitCipher.getInstance(mechType, PROVIDER);

			// 根据算法类型分别初始化Cipher
			if (mechType.indexOf("PBE") != -1) {

				PBEParam param = (PBEParam) mechanism.getParam();
				if (param == null) {
					throw new PKIException("PBE parameter is empty");
				}

				PBEParameterSpec p = new PBEParameterSpec(param.getSalt(), param.getIterations());
				cipher.init(Cipher.ENCRYPT_MODE, Parser.convertKey(key), p);

			} else if (mechType.indexOf("CBC") != -1) {

				CBCParam param = (CBCParam) mechanism.getParam();
				if (param == null) {
					throw new PKIException("CBC parameter is empty");
				}

				IvParameterSpec p = new IvParameterSpec(param.getIv());
				cipher.init(Cipher.ENCRYPT_MODE, Parser.convertKey(key), p);
			} else {
				cipher.init(Cipher.ENCRYPT_MODE, Parser.convertKey(key));
			}

			JHandle handle = new JHandle(0, cipher);
			return handle;
		} catch (Exception e) {
			throw new PKIException("8120", "decryption operation failed", e);
		}

	}

	@Override
	public byte[] encryptUpdate(JHandle handle, Mechanism mechanism, byte[] msg) throws PKIException {

		try {

			// Feeds another piece into the Cipher from encryptInit and returns whatever whole
			// blocks are ready.
			return handle.getSoftLibHandle().update(msg);

		} catch (Exception e) {
			throw new PKIException("8121", "decryption operation failed", e);
		}

	}

	@Override
	public boolean updateKeyPair(Mechanism mechanism, JKey pubKey, JKey priKey, int signFlag) throws PKIException {

		throw new PKIException("8128195", "PKIERRORNO updateKeyPair() JSoftLib didn't support Stream-Operation yet. ");
	}

	/**
	 * JNI declarations whose implementations come from the cavium_native library; these two pass a
	 * context value as a double.
	 */
	public static native double nativeAllocContext();

	public static native long nativeFreeContext(double context);

	public JHandle SignInit(Mechanism mechanism, JKey sign_prk) throws PKIException {
		return null;
	}

	public void SignUpdate(JHandle signature, byte[] indata) throws PKIException {

	}

	public byte[] SignFinal(JHandle signature) throws PKIException {
		return null;
	}

	public byte[] SignFinal(JHandle signature, int length) throws PKIException {
		return null;
	}

	public JHandle VerifyInit(Mechanism mechanism, JKey verify_pbk) throws PKIException {
		return null;
	}

	public void VerifyUpdate(JHandle verify, byte[] plainText) throws PKIException {

	}

	public boolean VerifyFinal(JHandle verify, byte[] sign) throws PKIException {
		return false;
	}

	public EnvkeyParam generateKeyPair_ex(JKey JKey, Mechanism mechanism, int strength, String attr, String passwd) throws PKIException {
		return null;
	}

	public JKey decryptPrvEnv(JKey encKey, byte[] envelope) throws PKIException {
		return null;
	}

	public byte[] signHash(Mechanism mechanism, JKey key, byte[] in)
			throws PKIException {
		return null;
	}

	public List WrapKeyEnc(JKey wrappingKey,
			JKey keyToWrap, Mechanism wrapMechanism,
			Mechanism encryptMechanism, byte[] data)
			throws PKIException {
		return null;
	}

	public byte[] WrapPriKey(JKey wrappingKey,
			JKey keyToWrap, Mechanism wrapMechanism,
			Mechanism encryptMechanism, JKey PrivateKey)
			throws PKIException {
		return null;
	}

	public byte[] WrapPriKey(JKey wrappingKey,
			JKey keyToWrap, Mechanism wrapMechanism,
			Mechanism encryptMechanism, JKey PrivateKey,
			JKey pbkKey) throws PKIException {
		return null;
	}

	public boolean createCertObject(byte[] certId, byte[] certData,
			byte[] certInfo) throws PKIException {
		return false;
	}

	public boolean destroyCertObject(byte[] certId, byte[] certInfo)
			throws PKIException {
		return false;
	}

	public byte[] getCertObject(byte[] certId) throws PKIException {
		return null;
	}

	public JHandle DigestInit(Mechanism mechinfo) throws PKIException {
		return null;
	}

	public void DigestUpdate(JHandle digestInfo, byte[] indata)
			throws PKIException {
		
	}

	public byte[] DigestFinal(JHandle digestInfo) throws PKIException {
		return null;
	}

	/**
	 * Returns a non-negative BigInteger as exactly ceil(bitLength/8) big-endian bytes, dropping
	 * the leading zero byte that toByteArray adds when the top bit is set. For example, a 2048-bit
	 * modulus gives a 257-byte toByteArray, x is 256, and the copy starts at offset 1; a 2047-bit
	 * value gives 256 bytes and offset 0. Zero yields an empty array.
	 */
	public static byte[] roundup8(BigInteger bigi) {
		int x = (bigi.bitLength() + 7) / 8;
		byte[] buf = new byte[x];
		System.arraycopy(bigi.toByteArray(), bigi.toByteArray().length - x,
				buf, 0, x);
		return buf;
	}

	/**
	 * Encrypts the whole input with the stream doCipher, writes the result to osStream in one
	 * write and returns its length. osStream is never closed here, and the input is closed only by
	 * the large-RSA branch of doCipher.
	 */
	public long encrypt(Mechanism mechanism, JKey key, InputStream isStream,
			OutputStream osStream) throws PKIException {
		byte[] enc = null;
		try {
			enc = doCipher(mechanism, key, true, isStream);
			osStream.write(enc);
		} catch (Exception e) {
			throw new PKIException("8120",
					"encryption failed", e);
		}
		return enc.length;
	}

	/**
	 * Decryption counterpart of the stream encrypt above, reporting failures as 8121 and returning
	 * the number of plaintext bytes written.
	 */
	public long decrypt(Mechanism mechanism, JKey key, InputStream isStream,
			OutputStream osStream) throws PKIException {
		byte[] dec = null;
		try {
			dec = doCipher(mechanism, key, false, isStream);
			osStream.write(dec);
		} catch (Exception e) {
			throw new PKIException("8121",
					"decryption operation failed", e);
		}
		return dec.length;
	}

	/**
	 * Native digest entry point that takes an algorithm code and returns the digest and its length
	 * through the dig and digLen out-parameters.
	 */
	public native long nativeDigestProcess(byte[] infobuf, int inLen,
			byte[] dig, int[] digLen, int alg);

	/**
	 * Driver calls used by the byte-array sign and verifySign; each key number is passed as bytes
	 * from roundup8 plus its bit length.
	 */
	public static native long nativeRSASign(int alg, byte[] exp_p, int p, byte[] mod,
			int n, byte[] data, int data_len, byte[] sign, int[] sign_len);

	public static native long nativeRSAVerify(int alg, byte[] exp_p, int ep, byte[] mod,
			int n, byte[] sign, int sign_len, byte[] data, int data_len);

	/**
	 * Driver start and stop, called from the constructor and finalize; the constructor treats a
	 * return of 0 from nativeInitDriver as success.
	 */
	public native long nativeInitDriver();

	public native long deactivateDriver();

	public String getCfgTagName() throws PKIException {
		return tag;
	}

	/**
	 * Stores the configuration object as given, without any checks; getCfgTag returns the same
	 * reference.
	 */
	public void setCfgTag(PKIToolConfig CfgTag) throws PKIException {
		this.CfgTag = CfgTag;

	}

	public PKIToolConfig getCfgTag() throws PKIException {
		return CfgTag;
	}

}
