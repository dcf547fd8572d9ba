/*
 * JSoftLib carries out the Session operations in software: digesting, MACs, signing and verifying,
 * encryption and decryption, key and random generation, and SM2 private-key envelopes. Each public
 * method reads the mechanism type string and sends the work to one of three places: the package's
 * own SM2/SM3/SM4 classes, Bouncy Castle low-level EC and RSA engines, or JCA objects built
 * through the Jit* factories with the "BC" provider. InputStream overloads either pump 1024-byte
 * chunks into the same engines or read the whole stream and call the byte-array overload.
 * Multi-part operations keep their state in a JHandle and must be called in the order Init, then
 * any number of Update calls, then Final. The only per-instance state is the config set by
 * setCfgTag, and it decides whether generic SHAxxxwithECDSA mechanisms are rewritten into
 * curve-specific ECDSA types during sign and verify.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.ECDSAParser;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PKIToolConfig;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.BERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.DigestInfo;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.SECNamedCurves;
import cn.com.talvevo.ida.util.pki.asn1Ext.x9.X9ECParameters;
import cn.com.talvevo.ida.util.pki.cipher.JHandle;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;
import cn.com.talvevo.ida.util.pki.cipher.param.EnvkeyParam;
import cn.com.talvevo.ida.util.pki.cipher.param.OAEPParam;
import cn.com.talvevo.ida.util.pki.cipher.param.PBEParam;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Cipher;
import cn.com.talvevo.ida.util.pki.cipher.softsm.SM2;
import cn.com.talvevo.ida.util.pki.cipher.softsm.SM2Result;
import cn.com.talvevo.ida.util.pki.cipher.softsm.SM3Digest;
import cn.com.talvevo.ida.util.pki.cipher.softsm.SM4;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Sm4_Context;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.jce.JitCipher;
import cn.com.talvevo.ida.util.pki.jce.JitKeyGenerator;
import cn.com.talvevo.ida.util.pki.jce.JitKeyPairGenerator;
import cn.com.talvevo.ida.util.pki.jce.JitMac;
import cn.com.talvevo.ida.util.pki.jce.JitMessageDigest;
import cn.com.talvevo.ida.util.pki.jce.JitSignature;
import cn.com.talvevo.ida.util.pki.util.ArraysUtil;
import cn.com.talvevo.ida.util.pki.util.FidoUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.PSource;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.jce.provider.JCERSAPrivateCrtKey;
import org.bouncycastle.jce.provider.JCERSAPublicKey;
import org.bouncycastle.math.ec.ECPoint;

/**
 * 软算法实现的加解密会话。提供对数据的加解密、签名、验证、摘要、MAC计算等操作。
 * 
 * @see cn.com.talvevo.ida.util.pki.cipher.lib
 */
public class JSoftLib implements Session {

	/**
	 * Config set through setCfgTag. When it is non-null and isSecpReplaceECDSA() returns true,
	 * sign and verifySign rewrite SHAxxxwithECDSA mechanism types in place into curve-specific
	 * ECDSA types. When it is null, every mechanism is used exactly as given.
	 */
	private PKIToolConfig CfgTag = null;
	/**
	 * Name returned by getCfgTagName. Nothing in this class ever reassigns it.
	 */
	private String tag = "JSOFT_LIB";

	/**
	 * 计算一段数据的摘要.
	 * 该方法将输入的明文计算摘要，支持的摘要算法、计算密钥的方法及要求请见{@link Mechanism Mechanism类}中
	 * 各种不同的算法。
	 * 
	 * @param mechanism
	 *            计算摘要的机制。
	 * @param sourceData
	 *            被计算摘要的数据。
	 * @return 返回计算所得的摘要值。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public byte[] digest(Mechanism mechanism, byte sourceData[])
			throws PKIException {
		byte[] ret;
		byte result[];
		String type = mechanism.getMechanismType();
		// SM3 and SM3_RAW pass this check even when mechanism.isDigestabled() is false. Every
		// other type must be digestable, and its type string is then given to the BC MessageDigest
		// as an algorithm name.
		if (!mechanism.isDigestabled() && !type.equals("SM3")
				&& !type.equals("SM3_RAW"))
			throw new PKIException("8122",
					"Digest operation failed This operation does not support this type of mechanism "
							+ type);
		// SM3 path. If the mechanism param is a JKey, the result is SM3(Z || sourceData), where Z
		// is the SM2 user-identity hash built from the user id and the public key. Without a JKey
		// param the result is the plain SM3 of sourceData. Both cases give 32 bytes.
		if (type.equals("SM3") || type.equals("SM3_RAW")) {
			SM3Digest sm3 = new SM3Digest();
			JKey jk;
			result = new byte[32];
			if (mechanism.getParam() != null
					&& mechanism.getParam() instanceof JKey) {
				jk = (JKey) mechanism.getParam();
				SM2 sm2 = SM2.Instance();
				try {
					byte pubKey[];
					// SM3_RAW takes the key bytes directly as an encoded EC point. SM3 first
					// converts the key with Util.hardKey2SoftPubKey.
					if (type.equals("SM3_RAW")) {
						pubKey = jk.getKey();
					} else {
						pubKey = Util.hardKey2SoftPubKey(jk);
					}

					ECPoint ecc_P = sm2.ecc_curve.decodePoint(pubKey);
					// Z is built from mechanism.getUserId() encoded with the platform default
					// charset. A null user id throws inside this try.
					byte Z[] = sm2.Sm2GetZ(mechanism.getUserId().getBytes(),
							ecc_P);
					sm3.BlockUpdate(Z, 0, Z.length);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The data must go in after Z. The prefix order is what makes this hash match the one
			// used by SM2 signing in getDigforSign.
			sm3.BlockUpdate(sourceData, 0, sourceData.length);
			sm3.doFinal(result, 0);
			ret = result;
			return ret;
		}
		try {
			// For non-SM types the mechanism type names the BC digest algorithm. Unknown names and
			// provider errors come back as PKIException 8122 with the cause attached.
			MessageDigest m = JitMessageDigest.getInstance(type, "BC");
			m.update(sourceData);
			byte phase1_ret[] = m.digest();
			ret = phase1_ret;
		} catch (Exception e) {
			throw new PKIException("8122", "Digest operation failed", e);
		}
		return ret;
	}

	/**
	 * 使用密钥产生数据的MAC值.
	 * 该方法使用给出的密钥，根据输入的机制，对明文计算MAC值，支持的MAC算法、计算密钥的方法请见{@link Mechanism Mechanism类}中各种不同的算法。
	 * 
	 * @param mechanism
	 *            计算MAC值的MAC计算机制。
	 * @param useKey
	 *            计算MAC值的MAC密钥。
	 * @param sourceData
	 *            被计算MAC值的数据。
	 * @return 返回计算所得的MAC值。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public byte[] mac(Mechanism mechanism, JKey useKey, byte sourceData[])
			throws PKIException {
		byte[] ret;
		String type = mechanism.getMechanismType();
		// The byte-array overload accepts exactly four HMAC names. The InputStream overload
		// accepts only three, because it does not accept HMac-SHA256.
		if (!type.equals("HMac-MD2") && !type.equals("HMac-MD5")
				&& !type.equals("HMac-SHA1") && !type.equals("HMac-SHA256")) {
			throw new PKIException("8123",
					"MAC operation failed This operation does not support this type of mechanism "
							+ type);
		}
		try {
			Mac m = JitMac.getInstance(mechanism.getMechanismType(), "BC");
			// Parser.convertSecretKey turns the JKey into a JCE SecretKey. Conversion and init
			// errors are both wrapped as 8123.
			javax.crypto.SecretKey newkey = Parser.convertSecretKey(useKey);
			m.init(newkey);
			m.update(sourceData);
			byte phase1_ret[] = m.doFinal();
			ret = phase1_ret;
		} catch (Exception e) {
			throw new PKIException("8123", "MAC operation failed", e);
		}
		return ret;
	}

	/**
	 * 验证MAC值.
	 * 该方法使用给出的密钥，根据输入的机制，对明文计算MAC值，并与用户给出的MAC值进行比较，如果完全相同，则MAC正确，否则不正确。
	 * 支持的MAC算法、计算密钥的方法及要求请见{@link Mechanism Mechanism类}中各种不同的算法。
	 * 
	 * @param mechanism
	 *            验证MAC值的MAC计算机制。
	 * @param useKey
	 *            验证MAC值的MAC密钥。
	 * @param sourceData
	 *            被验证MAC值的数据。
	 * @param useMac
	 *            被验证MAC值的MAC值。
	 * @return 如果MAC值相等，则返回true；否则，返回false。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public boolean verifyMac(Mechanism mechanism, JKey useKey,
			byte sourceData[], byte useMac[]) throws PKIException {
		boolean ret;
		String type = mechanism.getMechanismType();
		if (!type.equals("HMac-MD2") && !type.equals("HMac-MD5")
				&& !type.equals("HMac-SHA1") && !type.equals("HMac-SHA256")) {
			throw new PKIException("8124",
					"Verify MAC operation failed This operation does not support this type of mechanism "
							+ type);
		}
		try {
			// The MAC is recomputed through mac() and compared with useMac over the whole array,
			// so any difference in length or content gives false. A PKIException thrown inside
			// mac() is wrapped a second time, as 8124.
			byte phase1_ret[] = mac(mechanism, useKey, sourceData);
			ret = Parser.isEqualArray(phase1_ret, useMac);
			return ret;
		} catch (Exception e) {
			throw new PKIException("8124", "Verify MAC operation failed", e);
		}
	}

	/**
	 * 使用密钥产生数据的签名值. 该方法将输入的明文进行签名操作，支持的签名算法、计算密钥的方法及要求请见{@link Mechanism Mechanism类}中各种不同的签名算法。
	 * 
	 * @param mechanism
	 *            计算签名的计算机制。
	 * @param privateKey
	 *            计算签名的签名私钥。
	 * @param sourceData
	 *            被签名的明文数据值。
	 * @return 返回计算所得的签名数据值。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public byte[] sign(Mechanism mechanism, JKey privateKey, byte sourceData[])
			throws PKIException {
		byte[] ret;
		if (!mechanism.isSignabled())
			throw new PKIException("8125",
					"signature operation failed This operation does not support this type of mechanism "
							+ mechanism.getMechanismType());
		// The original type is saved so it can be restored after the ECDSA rewriting below.
		String beforecall = mechanism.getMechanismType();
		// Worked case: with replacement on, "SHA256withECDSA" becomes the curve-specific type that
		// ECDSAParser derives from the private key, and the sign type becomes "SHA256". Only one
		// of these ifs can match, because the rewritten type equals none of the later literals.
		// The caller's Mechanism object is changed in place.
		if (CfgTag != null && CfgTag.isSecpReplaceECDSA()) {
			if ("SHA1withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA1");
			}
			if ("SHA224withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA224");
			}
			if ("SHA256withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA256");
			}
			if ("SHA384withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA384");
			}
			if ("SHA512withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA512");
			}
		}
		String type = mechanism.getMechanismType();
		// RSA/ECB/PKCS1PADDING signs by private-key encryption of sourceData through doCipher. The
		// data is not hashed first, so the caller must pass the exact block to sign, for example
		// an encoded DigestInfo.
		if (type.equals("RSA/ECB/PKCS1PADDING")) {
			try {
				byte phase1_ret[] = doCipher(mechanism, privateKey, true,
						sourceData);
				ret = phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		} else if (type.equals("SM3withSM2Encryption")
				|| type.equals("SM3withSM2Encryption_RAW")) {
			// SM2 signing needs no public key. The public point is rebuilt as G multiplied by the
			// private scalar, and the signed digest is SM3(Z || sourceData) from getDigforSign,
			// using the mechanism's user id.
			SM2 sm2 = SM2.Instance();
			Mechanism md = new Mechanism("SM3");
			try {
				BigInteger priKey;
				priKey = Util.hardKey2SoftPrivKey(privateKey);
				ECPoint userKey = sm2.ecc_point_g.multiply(priKey);
				byte dig[] = getDigforSign(sourceData, userKey,
						mechanism.getUserId().getBytes());
				SM2Result SM2Sign = new SM2Result();
				sm2.Sm2Sign(dig, priKey, userKey, SM2Sign);
				byte familyKey[] = null;
				// The _RAW variant encodes r and s through FidoUtil.convertSECP according to the
				// mechanism. The plain variant uses Util.soft2HardSignData.
				if (type.equals("SM3withSM2Encryption_RAW")) {
					familyKey = FidoUtil.convertSECP(SM2Sign.r, SM2Sign.s,
							mechanism);
				} else {
					familyKey = Util.soft2HardSignData(SM2Sign.r, SM2Sign.s);
				}
				ret = familyKey;
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		} else if ("ECDSA_secp384r1_raw".equals(type)
				|| "ECDSA_secp384r1_der".equals(type)
				|| "ECDSA_secp256r1_raw".equals(type)
				|| "ECDSA_secp256r1_der".equals(type)
				|| "ECDSA_secp256k1_raw".equals(type)
				|| "ECDSA_secp256k1_der".equals(type)) {

			try {

				// The sign type names the hash. If that name is a digestable Mechanism, sourceData
				// is hashed first; for example "SHA256" gives 32 bytes to sign. Otherwise
				// sourceData itself is passed to the ECDSA signer as the message value.
				Mechanism digmech = new Mechanism(mechanism.getSignType());
				byte[] signData = sourceData;
				if (digmech.isDigestabled()) {
					signData = digest(digmech, sourceData);
				}
				// The curve is looked up by the native mechanism type name. Its curve, G, N and H
				// form the domain used with the private scalar from ECDSAParser.
				X9ECParameters ecP = SECNamedCurves.getByName(mechanism
						.getNativeMechanismType());
				ECDomainParameters ecParams = new ECDomainParameters(
						ecP.getCurve(), ecP.getG(), ecP.getN(), ecP.getH());
				ECDSASigner signer = new ECDSASigner();
				signer.init(true, new ECPrivateKeyParameters(
						ECDSAParser.convertECDSAPriKey2BigInteger(privateKey),
						ecParams));

				// ECDSASigner returns {r, s}. FidoUtil.convertSECP then packs them into the raw or
				// DER form that the mechanism asks for.
				BigInteger[] derSign = signer.generateSignature(signData);
				byte rawSignature[] = FidoUtil.convertSECP(derSign[0],
						derSign[1], mechanism);
				ret = rawSignature;
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		} else {
			try {
				// All remaining signature types go to a JCA Signature from BC, named by the native
				// mechanism type.
				Signature sig = JitSignature.getInstance(
						mechanism.getNativeMechanismType(), "BC");

				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSA/PSS_der".equals(type)) {
					// These PSS settings are SHA-256, MGF1 with SHA-256, a 32-byte salt and
					// trailer field 1. verifySign uses the same values, so the two stay
					// compatible.
					sig.setParameter(new PSSParameterSpec("SHA-256", "MGF1",
							MGF1ParameterSpec.SHA256, 32, 1));
				}
				PrivateKey newkey = Parser
						.convertPrivateKey(privateKey);
				sig.initSign(newkey);
				sig.update(sourceData);
				byte phase1_ret[] = sig.sign();
				// For these four types the JCA signature bytes are reshaped by FidoUtil.convertRSA
				// according to the mechanism.
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSA/PSS_der".equals(type)
						|| "SHA256withRSAEncryption_raw".equals(type)
						|| "SHA256withRSAEncryption_der".equals(type)) {
					phase1_ret = FidoUtil.convertRSA(phase1_ret, mechanism);
				}
				ret = phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		}
		// The type is restored only when no branch threw. The sign type set during rewriting stays
		// on the mechanism even here.
		if (CfgTag != null && CfgTag.isSecpReplaceECDSA()) {
			mechanism.setMechanismType(beforecall);
		}
		return ret;
	}

	/**
	 * 验证签名数据. 该方法将输入的明文进行验证签名，支持的签名算法、密钥计算的方法请见{@link Mechanism Mechanism类}中各种不同的签名算法。
	 * 
	 * @param mechanism
	 *            验证签名的计算机制。
	 * @param usePublicKey
	 *            验证签名的公钥。
	 * @param sourceData
	 *            被验证的数据值。
	 * @param useSignature
	 *            被验证的签名数据值。
	 * @return 验证成功，返回true；否则，返回false。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public boolean verifySign(Mechanism mechanism, JKey usePublicKey,
			byte sourceData[], byte useSignature[]) throws PKIException {
		byte familyKey[];
		boolean ret;
		JKey realPublicKey = null;
		if (!mechanism.isSignabled())
			throw new PKIException("8126",
					"Verify signature failed operation This operation does not support this type of mechanism "
							+ mechanism.getMechanismType());
		String beforecall = mechanism.getMechanismType();
		if (CfgTag != null && CfgTag.isSecpReplaceECDSA()) {
			if ("SHA1withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA1");
			}
			if ("SHA224withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA224");
			}
			if ("SHA256withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA256");
			}
			if ("SHA384withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA384");
			}
			if ("SHA512withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA512");
			}
		}
		String type = mechanism.getMechanismType();
		// For RSA/ECB/PKCS1PADDING the signature is decrypted with the public key, and the result
		// must equal sourceData byte for byte. sourceData must therefore be the same block that
		// sign() was given.
		if (type.equals("RSA/ECB/PKCS1PADDING")) {
			try {
				byte phase1_ret[] = doCipher(mechanism, usePublicKey, false,
						useSignature);
				familyKey = phase1_ret;
				ret = isEqualArray(familyKey, sourceData);
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		} else if (type.equals("SM3withSM2Encryption")
				|| type.equals("SM3withSM2Encryption_RAW")) {
			SM2 sm2 = SM2.Instance();
			Mechanism md;
			SM2Result SM2Sign;
			byte[] digsm3 = null;
			try {
				byte pubKey[];
				// Key handling matches the SM3 digest: _RAW uses the key bytes as a point, and the
				// plain variant converts them first.
				if (type.equals("SM3withSM2Encryption_RAW")) {
					pubKey = usePublicKey.getKey();
				} else {
					pubKey = Util.hardKey2SoftPubKey(usePublicKey);
				}
				ECPoint userKey = sm2.ecc_curve.decodePoint(pubKey);
				// The digest runs through digest() with the public key as param and the caller's
				// user id, so Z is prepended just as getDigforSign does when signing. Because
				// digest() swallows errors while building Z, a bad key or user id there shows up
				// as a failed verification instead of an exception.
				md = new Mechanism("SM3");
				if (type.equals("SM3withSM2Encryption_RAW")) {
					md = new Mechanism("SM3_RAW");
				}
				md.setParam(usePublicKey);
				md.setUserId(mechanism.getUserId());
				digsm3 = digest(md, sourceData);
				if (type.equals("SM3withSM2Encryption_RAW")) {
					// The signature is decoded into r and s, from the FIDO raw form for _RAW or
					// through Util.JitHard2softSignData for the plain variant.
					SM2Sign = FidoUtil.deConvertSM2(useSignature);
				} else {
					SM2Sign = Util.JitHard2softSignData(useSignature);
				}
				// Sm2Verify stores its computed value in SM2Sign.R. The signature is valid only
				// when that value equals the r taken from the signature.
				sm2.Sm2Verify(digsm3, userKey, SM2Sign.r, SM2Sign.s, SM2Sign);
				if (SM2Sign.r.equals(SM2Sign.R))
					ret = true;
				else
					ret = false;
			} catch (Exception e) {
				throw new PKIException("8126",
						"Verify signature failed operation", e);
			}
		} else if ("ECDSA_secp384r1_raw".equals(type)
				|| "ECDSA_secp384r1_der".equals(type)
				|| "ECDSA_secp256r1_raw".equals(type)
				|| "ECDSA_secp256r1_der".equals(type)
				|| "ECDSA_secp256k1_raw".equals(type)
				|| "ECDSA_secp256k1_der".equals(type)) {
			try {

				// The message is hashed with the sign type exactly as in sign(). If the two sides
				// use different sign types, every verification fails.
				Mechanism digmech = new Mechanism(mechanism.getSignType());
				byte[] signData = sourceData;
				if (digmech.isDigestabled()) {
					signData = digest(digmech, sourceData);
				}
				JKey Keyused = usePublicKey;
				// For the _der types the public key is first turned into raw point bytes. For the
				// _raw types the key bytes are decoded as a point directly.
				boolean derFlag = "ECDSA_secp384r1_der".equals(type)
						|| "ECDSA_secp256r1_der".equals(type)
						|| "ECDSA_secp256k1_der".equals(type);
				if (derFlag) {
					Keyused = FidoUtil.derKey2RawKey(usePublicKey);
				}
				ECDSASigner ecdsa = new ECDSASigner();
				X9ECParameters ecP = SECNamedCurves.getByName(mechanism
						.getNativeMechanismType());
				ECDomainParameters ecParams = new ECDomainParameters(
						ecP.getCurve(), ecP.getG(), ecP.getN(), ecP.getH());
				ecdsa.init(false, new ECPublicKeyParameters(ecParams.getCurve()
						.decodePoint(Keyused.getKey()), ecParams));
				// FidoUtil.deConvertSECP unpacks the raw or DER signature into r and s for
				// ECDSASigner.
				BigInteger[] derDecodedSign = FidoUtil.deConvertSECP(
						useSignature, mechanism);
				ret = ecdsa.verifySignature(signData, derDecodedSign[0],
						derDecodedSign[1]);
				// Of the four verify branches, only this one sets the rewritten type back. The
				// others return with the rewritten type still on the mechanism.
				if (CfgTag != null && CfgTag.isSecpReplaceECDSA()) {
					mechanism.setMechanismType(beforecall);
				}
			} catch (Exception e) {
				throw new PKIException("8126",
						"Verify signature failed operation", e);
			}
		} else {
			try {
				Signature sig = JitSignature.getInstance(
						mechanism.getNativeMechanismType(), "BC");
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSA/PSS_der".equals(type)) {
					sig.setParameter(new PSSParameterSpec("SHA-256", "MGF1",
							new MGF1ParameterSpec("SHA-256"), 32, 1));
				}
				// The _raw types build a DER public key from the raw key and the mechanism's key
				// length. The _der types normalise a simple DER key into a standard one. All other
				// types use the key as given.
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSAEncryption_raw".equals(type)) {
					realPublicKey = FidoUtil.rawKey2DerKey(usePublicKey,
							mechanism, mechanism.getKeyLength());
				} else if ("SHA256withRSA/PSS_der".equals(type)
						|| "SHA256withRSAEncryption_der".equals(type)) {
					realPublicKey = FidoUtil.simpleDerKey2StandardDerKey4RSA(
							usePublicKey, mechanism);
				} else {
					realPublicKey = usePublicKey;
				}
				PublicKey newkey = Parser
						.convertPublicKey(realPublicKey);
				sig.initVerify(newkey);
				sig.update(sourceData);
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSA/PSS_der".equals(type)
						|| "SHA256withRSAEncryption_raw".equals(type)
						|| "SHA256withRSAEncryption_der".equals(type)) {
					// For the four FIDO-style types the signature is first turned back into the
					// JCA form by FidoUtil.deConvertRSA.
					ret = sig.verify(FidoUtil.deConvertRSA(useSignature, mechanism));
				} else {
					ret = sig.verify(useSignature);
				}
			} catch (Exception e) {
				throw new PKIException("8126",
						"Verify signature failed operation", e);
			}
		}
		return ret;
	}

	/**
	 * 该方法将输入的明文进行加密，支持的加密算法、计算密钥的方法及要求请见{@link Mechanism Mechanism类}中各种不同的算法。
	 * 
	 * @param mechanism
	 *            加密的机制。
	 * @param encKey
	 *            加密的密钥。
	 * @param sourceData
	 *            被加密的明文数据值。
	 * @return 返回计算所得的密文数据值。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public byte[] encrypt(Mechanism mechanism, JKey encKey, byte sourceData[])
			throws PKIException {
		byte[] ret;
		String type = mechanism.getMechanismType();

		// SM2_RAW encryption with the package's own SM2 classes. The output combines the C1 point,
		// the 32-byte C3 hash and the C2 ciphertext.
		if (type.equals("SM2_RAW")) {
			byte sourceData1[] = new byte[sourceData.length];
			System.arraycopy(sourceData, 0, sourceData1, 0, sourceData.length);
			// The key type must be exactly "SM2_Public". Otherwise 8120 is thrown with no cause,
			// before any crypto work starts.
			if (!encKey.getKeyType().equals("SM2_Public"))
				throw new PKIException("8120", "encryption failed");
			try {
				Cipher c1c3c2 = new Cipher();
				SM2 sm2 = SM2.Instance();
				byte pubKey[] = Util.hardKey2SoftPubKey(encKey);
				ECPoint ecc_P = sm2.ecc_curve.decodePoint(pubKey);
				// Init_enc returns the point that is later passed to encedDataEncode as the C1
				// component.
				ecc_P = c1c3c2.Init_enc(sm2, ecc_P);
				byte[] c1 = ecc_P.getEncoded(false);
				// Encrypt is given the copy, and that same copy is then passed to encedDataEncode
				// as C2. The caller's sourceData is never handed to Encrypt.
				c1c3c2.Encrypt(sourceData1);
				byte c3[] = new byte[32];
				// Dofinal fills the 32-byte C3, which matches the SM3 output length.
				c1c3c2.Dofinal(c3);
				byte familyKey[] = null;
				familyKey = Util.encedDataEncode(ecc_P, c3, sourceData1);
				ret = familyKey;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
			// SM4 builds a fresh context on every call. Padding follows mechanism.isPad(). SM4_CBC
			// takes its IV from a CBCParam, and passes a null IV to sm4_crypt_cbc when there is no
			// param.
			Sm4_Context ctx = new Sm4_Context();
			SM4 sm4 = new SM4();
			ctx.isPadding = mechanism.isPad();
			try {
				sm4.sm4_setkey_enc(ctx, encKey.getKey());
				byte[] encUpdate = null;
				if (type.equals("SM4_ECB")) {
					encUpdate = sm4.sm4_crypt_ecb(ctx, sourceData);
				} else {
					CBCParam cbcParam = (CBCParam) mechanism.getParam();
					byte[] initVector = null;
					if (null != cbcParam) {
						initVector = cbcParam.getIv();
					}
					encUpdate = sm4.sm4_crypt_cbc(ctx, initVector, sourceData);
				}
				return encUpdate;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else {
			// Every other type, including RSA and the JCA symmetric ciphers, goes through the
			// byte-array doCipher.
			try {
				byte phase1_ret[] = doCipher(mechanism, encKey, true,
						sourceData);
				ret = phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		}
		return ret;
	}

	/**
	 * 该方法将输入的密文进行解密，支持的解密算法、计算密钥的方法及要求请见{@link Mechanism Mechanism类}中各种不同的解密算法。
	 * 
	 * @param mechanism
	 *            解密的机制。
	 * @param decKey
	 *            解密的密钥。
	 * @param encData
	 *            被解密的密文数据值。
	 * @return 返回解密所得的明文数据值。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public byte[] decrypt(Mechanism mechanism, JKey decKey, byte encData[])
			throws PKIException {
		byte[] ret;
		String type = mechanism.getMechanismType();
		if (type.equals("SM2_RAW")) {
			// The key type must be exactly "SM2_Private". Otherwise 8121 is thrown before the try.
			if (!decKey.getKeyType().equals("SM2_Private"))
				throw new PKIException("8121",
						"decryption operation failed");
			try {
				byte encData1[] = new byte[encData.length];
				System.arraycopy(encData, 0, encData1, 0, encData.length);
				Cipher c1c3c2 = new Cipher();
				SM2 sm2 = SM2.Instance();
				BigInteger priD = Util.getPrivKeyD(decKey);
				// Util.getXY pulls the C1 coordinates out of the ciphertext as a two-element list
				// of BigIntegers. They are rebuilt into a curve point for Init_dec.
				List xy = Util.getXY(encData1);
				ECPoint point = sm2.ecc_curve.createPoint((BigInteger) xy
						.get(0), (BigInteger) xy.get(1));
				c1c3c2.Init_dec(priD, point);
				// Util.getEnc extracts C2. After Decrypt the same array is returned as the
				// plaintext.
				byte c2[] = Util.getEnc(encData1);
				c1c3c2.Decrypt(c2);
				byte c3[] = new byte[32];
				c1c3c2.Dofinal(c3);
				// When verifyHash is set, the recomputed C3 must match the hash stored in the
				// ciphertext. The 8127 thrown on a mismatch is inside the try, so callers see 8121
				// with 8127 as its cause. Without verifyHash no check is made.
				if (mechanism.isVerifyHash()) {
					byte c3Raw[] = Util.getHash(encData1);
					boolean flag = Arrays.equals(c3, c3Raw);
					if (!flag)
						throw new PKIException("8127",
								"decryption operation failed,hash value not equal");
				}
				ret = c2;
			} catch (Exception e) {
				throw new PKIException("8121",
						"decryption operation failed", e);
			}
		} else if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
			// SM4 decryption mirrors encrypt(): a fresh context with the decryption key schedule,
			// padding from isPad(), and the IV from CBCParam or null.
			Sm4_Context ctx = new Sm4_Context();
			SM4 sm4 = new SM4();
			ctx.isPadding = mechanism.isPad();
			try {
				sm4.sm4_setkey_dec(ctx, decKey.getKey());
				byte[] decUpdate = null;
				if (type.equals("SM4_ECB")) {
					decUpdate = sm4.sm4_crypt_ecb(ctx, encData);
				} else {
					CBCParam cbcParam = (CBCParam) mechanism.getParam();

					byte[] initVector = null;
					if (null != cbcParam) {
						initVector = cbcParam.getIv();
					}
					decUpdate = sm4.sm4_crypt_cbc(ctx, initVector, encData);
				}
				return decUpdate;
			} catch (Exception e) {
				throw new PKIException("8121",
						"decryption operation failed", e);
			}
		} else {
			try {
				byte phase1_ret[] = doCipher(mechanism, decKey, false, encData);
				ret = phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8121", "decryption operation failed", e);
			}
		}
		return ret;
	}

	/**
	 * 产生对称密钥.
	 * 该方法用输入的机制产生一个对称密钥，支持的产生对称密钥的算法、产生方法及要求请见{@link Mechanism Mechanism类}中各种不同的密钥产生方法。
	 * 
	 * @param mechanism
	 *            产生密钥的密钥产生机制。
	 * @param keysize
	 *            产生密钥的长度。
	 * @return 返回产生的对称密钥。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public JKey generateKey(Mechanism mechanism, int keysize)
			throws PKIException {
		String type = mechanism.getMechanismType();
		// Only these eight algorithm names can produce a symmetric key. Anything else fails with
		// 8110.
		if (!type.equals("DES") && !type.equals("DESede") && !type.equals("RC2")
				&& !type.equals("RC4") && !type.equals("CAST5")
				&& !type.equals("IDEA") && !type.equals("SM4")
				&& !type.equals("AES"))
			throw new PKIException("8110",
					"A symmetric key operation failed This operation does not support this type of mechanism "
							+ type);
		try {
			// SM4 ignores keysize and always returns 16 random bytes from generateRandom with the
			// "Random" mechanism.
			if (type.equals("SM4")) {
				Mechanism random = new Mechanism("Random");
				byte[] keyData = generateRandom(random, 16);
				JKey jk = new JKey("SM4", keyData);
				return jk;
			} else {
				// Other algorithms use a BC KeyGenerator with keysize in bits. The JKey type is
				// the algorithm name reported by the generated key.
				KeyGenerator keyGenerator = JitKeyGenerator.getInstance(
						mechanism.getMechanismType(), "BC");
				keyGenerator.init(keysize);
				SecretKey t_key = keyGenerator.generateKey();
				JKey ret = new JKey(t_key.getAlgorithm(), t_key.getEncoded());
				return ret;
			}
		} catch (Exception e) {
			throw new PKIException("8110", "A symmetric key operation failed", e);
		}
	}

	/**
	 * 产生密钥对.
	 * 该方法用输入的机制产生一个密钥对，支持的产生密钥对的算法、产生方法及要求请见{@link Mechanism Mechanism类}中各种不同的密钥产生方法。
	 * 
	 * @param mechanism
	 *            产生密钥对的密钥对产生机制。
	 * @param keysize
	 *            产生密钥对的长度。
	 * @return 返回产生的密钥对。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public JKeyPair generateKeyPair(Mechanism mechanism, int keysize)
			throws PKIException {
		String type = mechanism.getMechanismType();
		// SM2 is allowed even when the mechanism is not marked key-pair generatable. Every other
		// type, including the secp curves, must be marked.
		if (!mechanism.isGenerateKeyPairabled() && !type.equals("SM2"))
			throw new PKIException("8111",
					"An asymmetric key pair failed This operation does not support this type of mechanism "
							+ type);
		try {
			// SM2 uses the key-pair generator held by SM2.Instance() and ignores keysize.
			// Util.getSM2Key packs both halves into JKeys.
			if (type.equals("SM2")) {
				SM2 sm2 = SM2.Instance();
				ECKeyPairGenerator keyPairGenerator = sm2.ecc_key_pair_generator;
				AsymmetricCipherKeyPair key = keyPairGenerator
						.generateKeyPair();
				ECPrivateKeyParameters ecpriv = (ECPrivateKeyParameters) key
						.getPrivate();
				ECPublicKeyParameters ecpub = (ECPublicKeyParameters) key
						.getPublic();
				JKeyPair jkpair = Util.getSM2Key(ecpub, ecpriv);
				return jkpair;
			} else if (type.equals("secp256r1") || type.equals("secp256k1")
					|| type.equals("secp384r1")) {
				X9ECParameters ecP = SECNamedCurves.getByName(type);
				ECDomainParameters ecParams = new ECDomainParameters(
						ecP.getCurve(), ecP.getG(), ecP.getN(), ecP.getH());
				ECKeyGenerationParameters keyGenParams = new ECKeyGenerationParameters(
						ecParams, new SecureRandom());
				ECKeyPairGenerator generator = new ECKeyPairGenerator();
				generator.init(keyGenParams);
				AsymmetricCipherKeyPair keypair = generator.generateKeyPair();
				ECPrivateKeyParameters privateKey = (ECPrivateKeyParameters) keypair
						.getPrivate();
				ECPublicKeyParameters publicKey = (ECPublicKeyParameters) keypair
						.getPublic();
				JKeyPair temp = Util.getSECPKeyPair(publicKey, privateKey,
						mechanism);
				return temp;
			} else {
				// All other types use a BC KeyPairGenerator with the given keysize. Both keys are
				// stored in the encoded form that getEncoded returns.
				KeyPairGenerator keyGenerator = JitKeyPairGenerator
						.getInstance(type, "BC");
				keyGenerator.initialize(keysize, new SecureRandom());
				KeyPair t_key = keyGenerator.generateKeyPair();
				PublicKey t_pubkey = t_key.getPublic();
				PrivateKey t_priKey = t_key.getPrivate();
				byte[] t_pub = t_pubkey.getEncoded();
				byte[] t_pri = t_priKey.getEncoded();
				JKey t_pub_jk = null;
				JKey t_pri_jk = null;
				// The JKey type names are chosen by mechanism type. A generatable type outside
				// RSA, DSA, ECDSA and ECIES leaves both keys null, so the returned JKeyPair holds
				// nulls.
				if (mechanism.getMechanismType().equals("RSA")) {
					t_pub_jk = new JKey("RSA_Public", t_pub);
					t_pri_jk = new JKey("RSA_Private", t_pri);
				} else if (mechanism.getMechanismType().equals("DSA")) {
					t_pub_jk = new JKey("DSA_Public", t_pub);
					t_pri_jk = new JKey("DSA_Private", t_pri);
				} else if (mechanism.getMechanismType().equals("ECDSA")) {
					t_pub_jk = new JKey("ECDSA_Public", t_pub);
					t_pri_jk = new JKey("ECDSA_Private", t_pri);
				} else if (mechanism.getMechanismType().equals("ECIES")) {
					t_pub_jk = new JKey("ECIES_Public", t_pub);
					t_pri_jk = new JKey("ECIES_Private", t_pri);
				}
				JKeyPair ret = new JKeyPair(t_pub_jk, t_pri_jk);
				return ret;
			}
		} catch (Exception e) {
			throw new PKIException("8111", "An asymmetric key pair failed", e);
		}
	}

	/**
	 * 销毁密钥对. 本实现不支持，总是抛出 UnsupportedOperationException。
	 * 
	 * @param mechanism
	 *            计算销毁密钥对的计算机制。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 */
	public boolean DestroyKeyPair(Mechanism mechanism) throws PKIException {
		// This throws an unchecked exception, not a PKIException, so the declared throws clause
		// does not cover it.
		throw new UnsupportedOperationException(
				"Method DestroyKeyPair() not yet implemented in JSOFT_LIB.");
	}

	/**
	 * 产生口令对称密钥.
	 * 该方法用输入的机制产生一个口令对称密钥，支持的产生口令对称密钥的算法、产生方法及要求请见{@link Mechanism Mechanism类}中各种不同的密钥产生方法。
	 * 
	 * @param mechanism
	 *            产生口令密钥的密钥产生机制。
	 * @param password
	 *            产生口令密钥的口令。
	 * @return 返回产生的口令密钥。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public JKey generatePBEKey(Mechanism mechanism, char password[])
			throws PKIException {
		String type = mechanism.getMechanismType();
		// Besides the three listed PBE names, "PBE/PKCS5" in any letter case is accepted and
		// treated as PBEWithMD5AndDES. Any other name fails with 8112.
		if (!type.equals("PBEWithMD5AndDES")
				&& !type.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC")
				&& !type.equals("PBEWITHSHAAND3-KEYTRIPLEDES-CBC"))
			if (type.equalsIgnoreCase("PBE/PKCS5"))
				type = "PBEWithMD5AndDES";
			else
				throw new PKIException("8112",
						"Failed to generate PBE key This operation does not support this type of mechanism "
								+ type);
		try {
			JKey ret;
			// The key bytes are just the password encoded with the platform default charset. No
			// salt or iteration count is applied here; doCipher takes those from a PBEParam when
			// the key is used.
			String password1 = new String(password);
			byte publickey[] = password1.getBytes();
			if (type.equals("PBEWithMD5AndDES"))
				ret = new JKey("PBEWithMD5AndDES", publickey);
			else if (type.equals("PBEWITHSHAAND2-KEYTRIPLEDES-CBC"))
				ret = new JKey("PBEWITHSHAAND2-KEYTRIPLEDES-CBC", publickey);
			else
				ret = new JKey("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", publickey);
			return ret;
		} catch (Exception e) {
			throw new PKIException("8112", "Failed to generate PBE key", e);
		}
	}

	/**
	 * 产生随机数.
	 * 该方法用输入的机制产生一个指定长度的随机数，支持的产生随机数的算法、产生方法及要求请见{@link Mechanism Mechanism类}中各种不同的随机数产生方法。
	 * 
	 * @param mechanism
	 *            产生随机数的产生机制。
	 * @param length
	 *            产生随机数的长度。
	 * @return 返回产生的产生随机数。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 * @see cn.com.talvevo.ida.util.pki.cipher.Mechanism
	 */
	public byte[] generateRandom(Mechanism mechanism, int length)
			throws PKIException {
		byte b[];
		String type = mechanism.getMechanismType();
		// Only the "Random" mechanism is accepted. A new SecureRandom is built on each call. A
		// length of 0 gives an empty array, and a negative length throws
		// NegativeArraySizeException without wrapping.
		if (!mechanism.getMechanismType().equals("Random"))
			throw new PKIException(
					"8113",
					"Failed to generate random number This operation does not support this type of mechanism "
							+ type);
		SecureRandom Srandom = new SecureRandom();
		b = new byte[length];
		Srandom.nextBytes(b);
		return b;
	}

	/**
	 * This is the byte-array cipher used by encrypt, decrypt, sign, the RSA branch of verifySign
	 * and signHash. It throws raw exceptions, and each caller wraps them in its own PKIException
	 * code.
	 */
	private byte[] doCipher(Mechanism mechanism, JKey key, boolean encrypt,
			byte data[]) throws Exception {
		String type = mechanism.getMechanismType();
		// For RSA/ECB/PKCS1PADDING the modulus size picks the engine. bits stays -1 when the key
		// type is neither RSA_Public nor RSA_Private, and the JCA path is then used.
		if (type.equalsIgnoreCase("RSA/ECB/PKCS1PADDING")) {
			int bits = -1;
			if (key.getKeyType().equals("RSA_Public")) {
				PublicKey pubkey = Parser.convertPublicKey(key);
				RSAPublicKey rsapubkey = (RSAPublicKey) pubkey;
				BigInteger big1 = rsapubkey.getModulus();
				bits = big1.bitLength();
			} else if (key.getKeyType().equals("RSA_Private")) {
				PrivateKey prikey = Parser.convertPrivateKey(key);
				RSAPrivateKey rsaprikey = (RSAPrivateKey) prikey;
				BigInteger big2 = rsaprikey.getModulus();
				bits = big2.bitLength();
			}
			// A modulus above 2048 bits goes to doCipher_RSA_ext. For example, a 4096-bit key
			// takes that path, while a 2048-bit key stays on the JCA cipher.
			if (bits > 2048)
				return doCipher_RSA_ext(mechanism, key, encrypt, data);
		}
		javax.crypto.Cipher m;
		int mode;
		// The JCA cipher is created from the native mechanism type, not the type string checked in
		// this method.
		m = JitCipher.getInstance(mechanism.getNativeMechanismType(), "BC");
		// 1 and 2 are the values of Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
		if (encrypt)
			mode = 1;
		else
			mode = 2;
		// PBE is tested before CBC. This way a name such as PBEWITHSHAAND3-KEYTRIPLEDES-CBC gets a
		// PBEParameterSpec with salt and iterations, not an IV, and a missing PBEParam fails at
		// once.
		if (type.indexOf("PBE") != -1) {
			PBEParam pbepara = (PBEParam) mechanism.getParam();
			if (pbepara == null)
				throw new PKIException("PBE parameter is empty");
			PBEParameterSpec paramSpec = new PBEParameterSpec(pbepara.getSalt(),
					pbepara.getIterations());
			m.init(mode, Parser.convertKey(key), paramSpec);
		} else if (type.indexOf("CBC") != -1 || type.indexOf("GCM") != -1) {
			CBCParam cbcparam = (CBCParam) mechanism.getParam();
			if (cbcparam == null)
				throw new PKIException("CBC parameter is empty");
			IvParameterSpec iv = new IvParameterSpec(cbcparam.getIv());
			m.init(mode, Parser.convertKey(key), iv);
		} else if ("RSA/ECB/OAEPWithSHA-256AndMGF1Padding".equals(type)) {

			// The OAEP label defaults to the empty PSpecified source and is replaced only when the
			// param is an OAEPParam. The hash and MGF1 digest are both fixed at SHA-256.
			PSource pSource = PSource.PSpecified.DEFAULT;
			Object param = mechanism.getParam();
			if (param != null && param instanceof OAEPParam) {
				pSource = new PSource.PSpecified(((OAEPParam) param).getP());
			}
			m.init(mode, Parser.convertKey(key), new OAEPParameterSpec(
					"SHA-256", "MGF1", MGF1ParameterSpec.SHA256, pSource));
		} else
			m.init(mode, Parser.convertKey(key));
		byte[] finaldata = data;
		// The two PBOC types get 0x80-then-zeros padding added before encryption and stripped
		// after decryption, around the JCA call.
		if (("AES/CBC/PBOC".equals(type) || "AES/ECB/PBOC".equals(type))
				&& encrypt)
			finaldata = addPaddingData(data);
		byte destdata[] = m.doFinal(finaldata);
		if (("AES/CBC/PBOC".equals(type) || "AES/ECB/PBOC".equals(type))
				&& !encrypt)
			destdata = delPaddingData(destdata);
		return destdata;
	}

	/**
	 * Appends 0x80 and then zeros up to the next multiple of 16, and always adds at least one
	 * byte. For example, 5 bytes become 16 with 0x80 at index 5, and 16 bytes become 32 with 0x80
	 * at index 16.
	 */
	private byte[] addPaddingData(byte data[]) {
		// For a length that is already a multiple of 16 this gives 16, so a full extra block is
		// added.
		int left = 16 - data.length % 16;
		byte padding[] = new byte[data.length + left];
		// -128 is the byte 0x80. The array is zero-filled on creation, so the rest of the padding
		// needs no writes.
		padding[data.length] = -128;
		System.arraycopy(data, 0, padding, 0, data.length);
		return padding;
	}

	/**
	 * Scans backwards for the last 0x80 and keeps everything before it. For example, a 16-byte
	 * block holding 5 data bytes, then 0x80, then zeros returns the 5 data bytes. With no 0x80 at
	 * all, last stays 0 and an empty array is returned.
	 */
	private byte[] delPaddingData(byte data[]) {
		int last = 0;
		for (int i = data.length - 1;; i--) {
			if (i < 0) {
				last = 0;
				break;
			}
			if (data[i] == -128) {
				last = i;
				break;
			}
		}

		byte ret[] = ArraysUtil.copyOfRange(data, 0, last);
		return ret;
	}

	/**
	 * Applies the raw RSA operation through BC RSAEngine to the whole input as a single block. No
	 * padding is added or removed here, and the input must fit within the modulus.
	 */
	private byte[] doCipher_RSA_ext(Mechanism mechanism, JKey key,
			boolean encrypt, byte data[]) throws Exception {
		AsymmetricBlockCipher cipher = new RSAEngine();
		Object keyParameters;
		// Public keys must convert to JCERSAPublicKey and private keys to JCERSAPrivateCrtKey. Any
		// other key class fails the cast, and the caller wraps the failure.
		if (key.getKeyType().equals("RSA_Public")) {
			JCERSAPublicKey key_big = (JCERSAPublicKey) Parser
					.convertPublicKey(key);
			BigInteger modulus = key_big.getModulus();
			BigInteger public_exponent = key_big.getPublicExponent();
			keyParameters = new RSAKeyParameters(false, modulus,
					public_exponent);
		} else {
			JCERSAPrivateCrtKey key_big = (JCERSAPrivateCrtKey) Parser
					.convertPrivateKey(key);
			BigInteger modulus = key_big.getModulus();
			BigInteger public_exponent = key_big.getPublicExponent();
			BigInteger private_exponent = key_big.getPrivateExponent();
			BigInteger p = key_big.getPrimeP();
			BigInteger q = key_big.getPrimeQ();
			BigInteger dp = key_big.getPrimeExponentP();
			BigInteger dq = key_big.getPrimeExponentQ();
			BigInteger qInv = key_big.getCrtCoefficient();
			// The private key is used in CRT form, with all eight components taken from the
			// converted JCE key.
			keyParameters = new RSAPrivateCrtKeyParameters(modulus,
					public_exponent, private_exponent, p, q, dp, dq, qInv);
		}
		// true runs the engine forward as encryption, false runs it as decryption.
		cipher.init(encrypt, ((org.bouncycastle.crypto.CipherParameters) (keyParameters)));
		byte[] result = cipher.processBlock(data, 0, data.length);
		return result;
	}

	public byte[] digest(Mechanism mechanism, InputStream dataIn)
			throws PKIException {
		byte[] ret;
		String type = mechanism.getMechanismType();
		// Unlike the byte-array overload, plain SM3 must be digestable here. Only SM3_RAW bypasses
		// the check.
		if (!mechanism.isDigestabled() && !type.equals("SM3_RAW"))
			throw new PKIException("8122",
					"Digest operation failed This operation does not support this type of mechanism "
							+ type);
		if (type.equals("SM3") || type.equals("SM3_RAW")) {
			try {
				SM3Digest sm3 = new SM3Digest();
				byte result[] = new byte[32];
				byte buf[] = new byte[1024];
				JKey jk;
				int readbytes;
				// The param is cast to JKey without an instanceof test, so a non-JKey param throws
				// and is reported as 8122. Errors while building Z are also reported as 8122 here,
				// not swallowed.
				if ((jk = (JKey) mechanism.getParam()) != null) {
					SM2 sm2 = SM2.Instance();
					byte pubKey[];
					if (type.equals("SM3_RAW")) {
						pubKey = jk.getKey();
					} else {
						pubKey = Util.hardKey2SoftPubKey(jk);
					}
					ECPoint ecc_P = sm2.ecc_curve.decodePoint(pubKey);
					byte Z[] = sm2.Sm2GetZ(mechanism.getUserId().getBytes(),
							ecc_P);
					sm3.BlockUpdate(Z, 0, Z.length);
				}
				// Reads 1024-byte chunks until read returns 0 or less. The stream is left open for
				// the caller.
				do {
					if ((readbytes = dataIn.read(buf)) <= 0)
						break;
					sm3.BlockUpdate(buf, 0, readbytes);
				} while (true);
				sm3.doFinal(result, 0);
				ret = result;
				return ret;
			} catch (Exception e) {
				throw new PKIException("8122", "Digest operation failed", e);
			}
		}
		try {
			MessageDigest m = JitMessageDigest.getInstance(type, "BC");
			byte[] buf = new byte[1024];
			do {
				int readbytes = dataIn.read(buf);
				if (readbytes <= 0)
					break;
				m.update(buf, 0, readbytes);
			} while (true);
			byte phase1_ret[] = m.digest();
			ret = phase1_ret;
		} catch (Exception e) {
			throw new PKIException("8122", "Digest operation failed", e);
		}
		return ret;
	}

	public byte[] mac(Mechanism mechanism, JKey useKey, InputStream dataIn)
			throws PKIException {
		byte[] ret;
		String type = mechanism.getMechanismType();
		// HMac-SHA256 is not accepted by this stream overload, although the byte-array mac()
		// accepts it.
		if (!type.equals("HMac-MD2") && !type.equals("HMac-MD5")
				&& !type.equals("HMac-SHA1"))
			throw new PKIException("8123",
					"MAC operation failed This operation does not support this type of mechanism "
							+ type);
		try {
			Mac m = JitMac.getInstance(mechanism.getMechanismType(), "BC");
			javax.crypto.SecretKey newkey = Parser.convertSecretKey(useKey);
			m.init(newkey);
			byte[] buf = new byte[1024];
			do {
				int readbytes = dataIn.read(buf);
				if (readbytes <= 0)
					break;
				m.update(buf, 0, readbytes);
			} while (true);
			byte phase1_ret[] = m.doFinal();
			ret = phase1_ret;
		} catch (Exception e) {
			throw new PKIException("8123", "MAC operation failed", e);
		}
		return ret;
	}

	public boolean verifyMac(Mechanism mechanism, JKey useKey,
			InputStream dataIn, byte useMac[]) throws PKIException {
		boolean ret;
		String type = mechanism.getMechanismType();
		if (!type.equals("HMac-MD2") && !type.equals("HMac-MD5")
				&& !type.equals("HMac-SHA1"))
			throw new PKIException("8124",
					"Verify MAC operation failed This operation does not support this type of mechanism "
							+ type);
		try {
			// The MAC is recomputed over the stream and compared with useMac over the whole array.
			// The stream is consumed by the call.
			byte phase1_ret[] = mac(mechanism, useKey, dataIn);
			ret = Parser.isEqualArray(phase1_ret, useMac);
			return ret;
		} catch (Exception e) {
			throw new PKIException("8124", "Verify MAC operation failed", e);
		}
	}

	public byte[] sign(Mechanism mechanism, JKey privateKey, InputStream dataIn)
			throws PKIException {
		byte[] ret;
		if (!mechanism.isSignabled())
			throw new PKIException("8125",
					"signature operation failed This operation does not support this type of mechanism "
							+ mechanism.getMechanismType());
		// The rewriting block below matches the byte-array sign(). The type is restored only at
		// the end of the ECDSA branch, not in the SM2 or JCA branches.
		String beforecall = mechanism.getMechanismType();
		if (CfgTag != null && CfgTag.isSecpReplaceECDSA()) {
			if ("SHA1withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA1");
			}
			if ("SHA224withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA224");
			}
			if ("SHA256withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA256");
			}
			if ("SHA384withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA384");
			}
			if ("SHA512withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPriKeyType(privateKey));
				mechanism.setSignType("SHA512");
			}
		}
		String type = mechanism.getMechanismType();
		// This SM2 path builds the same SM3(Z || data) digest as getDigforSign, but feeds the
		// stream in chunk by chunk, then signs with the key-derived public point.
		if (type.equals("SM3withSM2Encryption")
				|| type.equals("SM3withSM2Encryption_RAW")) {
			SM2 sm2 = SM2.Instance();
			Mechanism md = new Mechanism("SM3");
			try {
				BigInteger priKey = Util.hardKey2SoftPrivKey(privateKey);
				ECPoint userKey = sm2.ecc_point_g.multiply(priKey);
				SM3Digest sm3 = new SM3Digest();
				byte Z[] = sm2.Sm2GetZ(mechanism.getUserId().getBytes(),
						userKey);
				sm3.BlockUpdate(Z, 0, Z.length);
				byte[] buf = new byte[1024];
				do {
					int readbytes = dataIn.read(buf);
					if (readbytes <= 0)
						break;
					sm3.BlockUpdate(buf, 0, readbytes);
				} while (true);
				byte[] m = new byte[32];
				sm3.doFinal(m, 0);
				SM2Result SM2Sign = new SM2Result();
				sm2.Sm2Sign(m, priKey, userKey, SM2Sign);
				byte familyKey[] = null;
				if (type.equals("SM3withSM2Encryption_RAW")) {
					familyKey = FidoUtil.convertSECP(SM2Sign.r, SM2Sign.s,
							mechanism);
				} else {
					familyKey = Util.soft2HardSignData(SM2Sign.r, SM2Sign.s);
				}
				ret = familyKey;
				return ret;
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		} else if ("ECDSA_secp384r1_raw".equals(type)
				|| "ECDSA_secp384r1_der".equals(type)
				|| "ECDSA_secp256r1_raw".equals(type)
				|| "ECDSA_secp256r1_der".equals(type)
				|| "ECDSA_secp256k1_raw".equals(type)
				|| "ECDSA_secp256k1_der".equals(type)) {
			try {

				// ECDSA needs the whole message in memory, because hashing goes through the
				// byte-array digest().
				byte[] indata = readAllBytes(dataIn);
				Mechanism digmech = new Mechanism(mechanism.getSignType());
				byte[] signData = indata;
				if (digmech.isDigestabled()) {
					signData = digest(digmech, indata);
				}
				X9ECParameters ecP = SECNamedCurves.getByName(mechanism
						.getNativeMechanismType());
				ECDomainParameters ecParams = new ECDomainParameters(
						ecP.getCurve(), ecP.getG(), ecP.getN(), ecP.getH());

				ECDSASigner signer = new ECDSASigner();
				signer.init(true, new ECPrivateKeyParameters(
						ECDSAParser.convertECDSAPriKey2BigInteger(privateKey),
						ecParams));
				BigInteger[] derSign = signer.generateSignature(signData);
				byte[] familyKey = FidoUtil.convertSECP(derSign[0],
						derSign[1], mechanism);
				ret = familyKey;
				// On success the original mechanism type is restored before the result is
				// returned.
				if (CfgTag != null && CfgTag.isSecpReplaceECDSA()) {
					mechanism.setMechanismType(beforecall);
				}
				return ret;
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		} else {
			try {
				Signature sig = JitSignature.getInstance(
						mechanism.getNativeMechanismType(), "BC");
				// These are the same PSS settings as the byte-array sign(): SHA-256, MGF1 with
				// SHA-256, a 32-byte salt and trailer field 1.
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSA/PSS_der".equals(type)) {
					sig.setParameter(new PSSParameterSpec("SHA-256", "MGF1",
							new MGF1ParameterSpec("SHA-256"), 32, 1));
				}
				PrivateKey newkey = Parser
						.convertPrivateKey(privateKey);
				sig.initSign(newkey);
				byte[] buf = new byte[1024];
				do {
					int readbytes = dataIn.read(buf);
					if (readbytes <= 0)
						break;
					sig.update(buf, 0, readbytes);
				} while (true);
				byte phase1_ret[] = sig.sign();

				// The same FidoUtil.convertRSA reshaping as in the byte-array sign() is applied to
				// these four types.
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSA/PSS_der".equals(type)
						|| "SHA256withRSAEncryption_raw".equals(type)
						|| "SHA256withRSAEncryption_der".equals(type)) {
					phase1_ret = FidoUtil.convertRSA(phase1_ret, mechanism);
				}

				ret = phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		}
		return ret;
	}

	public boolean verifySign(Mechanism mechanism, JKey usePublicKey,
			InputStream dataIn, byte useSignature[]) throws PKIException {
		boolean ret;
		JKey realPublicKey = null;
		if (!mechanism.isSignabled())
			throw new PKIException("8126",
					"Verify signature failed operation This operation does not support this type of mechanism "
							+ mechanism.getMechanismType());
		String beforecall = mechanism.getMechanismType();
		if (CfgTag != null && CfgTag.isSecpReplaceECDSA()) {
			if ("SHA1withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA1");
			}
			if ("SHA224withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA224");
			}
			if ("SHA256withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA256");
			}
			if ("SHA384withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA384");
			}
			if ("SHA512withECDSA".equals(mechanism.getMechanismType())) {
				mechanism.setMechanismType(ECDSAParser
						.getECDSAPubKeyType(usePublicKey));
				mechanism.setSignType("SHA512");
			}
		}
		String type = mechanism.getMechanismType();
		if (type.equals("SM3withSM2Encryption")
				|| type.equals("SM3withSM2Encryption_RAW")) {
			try {
				SM2 sm2 = SM2.Instance();
				byte pubKey[];
				if (type.equals("SM3withSM2Encryption_RAW")) {
					pubKey = usePublicKey.getKey();
				} else {
					pubKey = Util.hardKey2SoftPubKey(usePublicKey);
				}
				ECPoint userKey = sm2.ecc_curve.decodePoint(pubKey);
				Mechanism md = new Mechanism("SM3");
				if (type.equals("SM3withSM2Encryption_RAW")) {
					md = new Mechanism("SM3_RAW");
				}
				md.setParam(usePublicKey);
				md.setUserId(mechanism.getUserId());
				// The stream goes through the stream digest(), which prepends Z for the public key
				// and user id. This time an error while building Z raises 8122, which is wrapped
				// as 8126.
				byte[] digsm3 = digest(md, dataIn);

				SM2Result SM2Sign = null;
				if (type.equals("SM3withSM2Encryption_RAW")) {
					SM2Sign = FidoUtil.deConvertSM2(useSignature);
				} else {
					// The plain variant decodes the signature with Util.Hard2softSignData. The
					// byte-array verifySign uses Util.JitHard2softSignData for the same case.
					SM2Sign = Util.Hard2softSignData(useSignature);
				}
				sm2.Sm2Verify(digsm3, userKey, SM2Sign.r, SM2Sign.s, SM2Sign);
				if (SM2Sign.r.equals(SM2Sign.R))
					ret = true;
				else
					ret = false;
			} catch (Exception e) {
				throw new PKIException("8126",
						"Verify signature failed operation", e);
			}
		} else if ("ECDSA_secp384r1_raw".equals(type)
				|| "ECDSA_secp384r1_der".equals(type)
				|| "ECDSA_secp256r1_raw".equals(type)
				|| "ECDSA_secp256r1_der".equals(type)
				|| "ECDSA_secp256k1_raw".equals(type)
				|| "ECDSA_secp256k1_der".equals(type)) {
			try {

				// The whole stream is read into memory before hashing with the sign type.
				byte[] indata = readAllBytes(dataIn);
				Mechanism digmech = new Mechanism(mechanism.getSignType());
				byte[] signData = indata;
				if (digmech.isDigestabled()) {
					signData = digest(digmech, indata);
				}
				JKey Keyused = usePublicKey;
				if ("ECDSA_secp384r1_der".equals(type)
						|| "ECDSA_secp256r1_der".equals(type)
						|| "ECDSA_secp256k1_der".equals(type)) {
					Keyused = FidoUtil.derKey2RawKey(usePublicKey);
				}
				ECDSASigner signer = new ECDSASigner();
				X9ECParameters ecP = SECNamedCurves.getByName(mechanism
						.getNativeMechanismType());
				ECDomainParameters ecParams = new ECDomainParameters(
						ecP.getCurve(), ecP.getG(), ecP.getN(), ecP.getH());
				signer.init(false, new ECPublicKeyParameters(ecParams.getCurve()
						.decodePoint(Keyused.getKey()), ecParams));

				BigInteger[] derDecodedSign = FidoUtil.deConvertSECP(
						useSignature, mechanism);

				ret = signer.verifySignature(signData, derDecodedSign[0],
						derDecodedSign[1]);
				// On success the original mechanism type is restored before the result is
				// returned.
				if (CfgTag != null && CfgTag.isSecpReplaceECDSA()) {
					mechanism.setMechanismType(beforecall);
				}
				return ret;
			} catch (Exception e) {
				throw new PKIException("8126",
						"Verify signature failed operation", e);
			}
		} else {
			try {
				Signature sig = JitSignature.getInstance(
						mechanism.getNativeMechanismType(), "BC");
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSA/PSS_der".equals(type)) {
					sig.setParameter(new PSSParameterSpec("SHA-256", "MGF1",
							new MGF1ParameterSpec("SHA-256"), 32, 1));
				}
				// Public key handling matches the byte-array verifySign: built from raw,
				// normalised from simple DER, or used as given.
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSAEncryption_raw".equals(type)) {
					realPublicKey = FidoUtil.rawKey2DerKey(usePublicKey,
							mechanism, mechanism.getKeyLength());
				} else if ("SHA256withRSA/PSS_der".equals(type)
						|| "SHA256withRSAEncryption_der".equals(type)) {
					realPublicKey = FidoUtil.simpleDerKey2StandardDerKey4RSA(
							usePublicKey, mechanism);
				} else {
					realPublicKey = usePublicKey;
				}
				PublicKey newkey = Parser
						.convertPublicKey(realPublicKey);
				sig.initVerify(newkey);
				byte[] buf = new byte[1024];
				do {
					int readbytes = dataIn.read(buf);
					if (readbytes <= 0)
						break;
					sig.update(buf, 0, readbytes);
				} while (true);
				if ("SHA256withRSA/PSS_raw".equals(type)
						|| "SHA256withRSA/PSS_der".equals(type)
						|| "SHA256withRSAEncryption_raw".equals(type)
						|| "SHA256withRSAEncryption_der".equals(type)) {
					ret = sig.verify(FidoUtil.deConvertRSA(useSignature, mechanism));
				} else {
					ret = sig.verify(useSignature);
				}
			} catch (Exception e) {
				throw new PKIException("8126",
						"Verify signature failed operation", e);
			}
		}
		return ret;
	}

	public byte[] encrypt(Mechanism mechanism, JKey encKey, InputStream dataIn)
			throws PKIException {
		byte[] ret;
		String type = mechanism.getMechanismType();
		// SM2 and SM4 types read the whole stream and call the byte-array encrypt(). All other
		// types stream through doCipher.
		if (type.equals("SM2_RAW") || type.equals("SM4_ECB")
				|| type.equals("SM4_CBC")) {
			try {
				byte[] indata = readAllBytes(dataIn);
				ret = encrypt(mechanism, encKey, indata);
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else {
			try {
				byte phase1_ret[] = doCipher(mechanism, encKey, true, dataIn);
				ret = phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		}
		return ret;
	}

	public byte[] decrypt(Mechanism mechanism, JKey decKey, InputStream dataIn)
			throws PKIException {
		byte[] ret;
		String type = mechanism.getMechanismType();
		// The SM types are read fully and decrypted by the byte-array decrypt(). All others stream
		// through doCipher.
		if (type.equals("SM2_RAW") || type.equals("SM4_ECB")
				|| type.equals("SM4_CBC")) {
			try {
				byte[] indata = readAllBytes(dataIn);
				ret = decrypt(mechanism, decKey, indata);
			} catch (Exception e) {
				throw new PKIException("8121",
						"decryption operation failed", e);
			}
		} else {
			try {
				byte phase1_ret[] = doCipher(mechanism, decKey, false, dataIn);
				ret = phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8121", "decryption operation failed", e);
			}
		}
		return ret;
	}

	/**
	 * Returns the number of bytes written to dataOut. The SM types write their whole result in one
	 * call.
	 */
	public long encrypt(Mechanism mechanism, JKey encKey, InputStream dataIn,
			OutputStream dataOut) throws PKIException {
		long ret;
		String type = mechanism.getMechanismType();
		if (type.equals("SM2_RAW") || type.equals("SM4_ECB")
				|| type.equals("SM4_CBC")) {
			try {
				byte remessage[] = encrypt(mechanism, encKey, readAllBytes(dataIn));
				dataOut.write(remessage);
				ret = remessage.length;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else {
			try {
				int phase1_ret = doCipher(mechanism, encKey, true, dataIn,
						dataOut);
				ret = (long) phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		}
		return ret;
	}

	/**
	 * Failures in the SM branch are reported with code 8120 and "encryption failed", while the JCA
	 * branch uses 8121.
	 */
	public long decrypt(Mechanism mechanism, JKey decKey, InputStream dataIn,
			OutputStream dataOut) throws PKIException {
		long ret;
		String type = mechanism.getMechanismType();
		if (type.equals("SM2_RAW") || type.equals("SM4_ECB")
				|| type.equals("SM4_CBC")) {
			try {
				byte remessage[] = decrypt(mechanism, decKey, readAllBytes(dataIn));
				dataOut.write(remessage);
				ret = remessage.length;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else {
			try {
				int phase1_ret = doCipher(mechanism, decKey, false, dataIn,
						dataOut);
				ret = (long) phase1_ret;
			} catch (Exception e) {
				throw new PKIException("8121", "decryption operation failed", e);
			}
		}
		return ret;
	}

	/**
	 * Streaming counterpart of the byte-array doCipher. It returns the whole result collected in
	 * memory.
	 */
	private byte[] doCipher(Mechanism mechanism, JKey key, boolean encrypt,
			InputStream data) throws Exception {
		String type = mechanism.getMechanismType();
		if (type.equalsIgnoreCase("RSA/ECB/PKCS1PADDING")) {
			int bits = -1;
			if (key.getKeyType().equals("RSA_Public")) {
				PublicKey pubkey = Parser.convertPublicKey(key);
				RSAPublicKey rsapubkey = (RSAPublicKey) pubkey;
				BigInteger big1 = rsapubkey.getModulus();
				bits = big1.bitLength();
			} else if (key.getKeyType().equals("RSA_Private")) {
				PrivateKey prikey = Parser.convertPrivateKey(key);
				RSAPrivateKey rsaprikey = (RSAPrivateKey) prikey;
				BigInteger big2 = rsaprikey.getModulus();
				bits = big2.bitLength();
			}
			// For RSA above 2048 bits, only as many bytes as available() reports are read, in a
			// single read call. The stream is then closed, which no other path in this method
			// does.
			if (bits > 2048) {
				byte indata[] = new byte[data.available()];
				data.read(indata);
				data.close();
				return doCipher_RSA_ext(mechanism, key, encrypt, indata);
			}
		}
		// The cipher is created from the mechanism type itself, not getNativeMechanismType, so the
		// type must be a name the provider accepts.
		javax.crypto.Cipher m = JitCipher.getInstance(type, "BC");
		int mode;
		if (encrypt)
			mode = 1;
		else
			mode = 2;
		// CBC names that are not PBE get an IV, PBE names get salt and iterations, and everything
		// else gets a plain init. There is no GCM, OAEP or PBOC handling here, unlike the
		// byte-array doCipher.
		if (type.indexOf("CBC") != -1 && type.indexOf("PBE") == -1) {
			CBCParam cbcparam = (CBCParam) mechanism.getParam();
			if (cbcparam == null)
				throw new PKIException("CBC parameter is empty");
			IvParameterSpec iv = new IvParameterSpec(cbcparam.getIv());
			m.init(mode, Parser.convertKey(key), iv);
		} else if (type.indexOf("PBE") != -1) {
			PBEParam pbepara = (PBEParam) mechanism.getParam();
			if (pbepara == null)
				throw new PKIException("PBE parameter is empty");
			PBEParameterSpec paramSpec = new PBEParameterSpec(pbepara.getSalt(),
					pbepara.getIterations());
			m.init(mode, Parser.convertKey(key), paramSpec);
		} else {
			m.init(mode, Parser.convertKey(key));
		}
		java.io.ByteArrayOutputStream outstream = new java.io.ByteArrayOutputStream();
		byte buf[] = new byte[1024];
		do {
			int readbytes = data.read(buf);
			if (readbytes <= 0)
				break;
			// Each chunk's update output goes into the buffer. doFinal then adds whatever the
			// cipher still holds.
			outstream.write(m.update(buf, 0, readbytes));
		} while (true);
		outstream.write(m.doFinal());
		byte result[] = outstream.toByteArray();
		return result;
	}

	/**
	 * Same setup as the stream doCipher above. Output goes straight to dataOut, and the return
	 * value is the total number of bytes written.
	 */
	private int doCipher(Mechanism mechanism, JKey key, boolean encrypt,
			InputStream dataIn, OutputStream dataOut) throws Exception {
		String type = mechanism.getMechanismType();
		if (type.equalsIgnoreCase("RSA/ECB/PKCS1PADDING")) {
			int bits = -1;
			if (key.getKeyType().equals("RSA_Public")) {
				PublicKey pubkey = Parser.convertPublicKey(key);
				RSAPublicKey rsapubkey = (RSAPublicKey) pubkey;
				BigInteger big1 = rsapubkey.getModulus();
				bits = big1.bitLength();
			} else if (key.getKeyType().equals("RSA_Private")) {
				PrivateKey prikey = Parser.convertPrivateKey(key);
				RSAPrivateKey rsaprikey = (RSAPrivateKey) prikey;
				BigInteger big2 = rsaprikey.getModulus();
				bits = big2.bitLength();
			}
			// The large-key RSA path also reads by available() and closes dataIn, then writes a
			// single processed block.
			if (bits > 2048) {
				byte indata[] = new byte[dataIn.available()];
				dataIn.read(indata);
				dataIn.close();
				byte extResult[] = doCipher_RSA_ext(mechanism, key, encrypt,
						indata);
				dataOut.write(extResult);
				return extResult.length;
			}
		}
		javax.crypto.Cipher m = JitCipher.getInstance(type, "BC");
		int mode;
		int ret;
		if (encrypt)
			mode = 1;
		else
			mode = 2;
		if (type.indexOf("CBC") != -1 && type.indexOf("PBE") == -1) {
			CBCParam cbcparam = (CBCParam) mechanism.getParam();
			if (cbcparam == null)
				throw new PKIException("CBC parameter is empty");
			IvParameterSpec iv = new IvParameterSpec(cbcparam.getIv());
			m.init(mode, Parser.convertKey(key), iv);
		} else if (type.indexOf("PBE") != -1) {
			PBEParam pbepara = (PBEParam) mechanism.getParam();
			if (pbepara == null)
				throw new PKIException("PBE parameter is empty");
			PBEParameterSpec paramSpec = new PBEParameterSpec(pbepara.getSalt(),
					pbepara.getIterations());
			m.init(mode, Parser.convertKey(key), paramSpec);
		} else {
			m.init(mode, Parser.convertKey(key));
		}
		byte[] buf = new byte[1024];
		// ret adds up the length of every update output plus the final block, so it equals the
		// total bytes written to dataOut.
		ret = 0;
		do {
			int readbytes = dataIn.read(buf);
			if (readbytes <= 0)
				break;
			byte useData[] = m.update(buf, 0, readbytes);
			dataOut.write(useData);
			ret += useData.length;
		} while (true);
		byte result[] = m.doFinal();
		dataOut.write(result);
		ret += result.length;
		return ret;
	}

	/**
	 * Ends a decryption started by decryptInit. For SM4 the context's padding setting now applies,
	 * so padding is stripped only on this last call.
	 */
	public byte[] decryptFinal(JHandle jhandle, Mechanism mech, byte[] input)
			throws PKIException {
		String type = mech.getMechanismType();
		if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
			byte[] encUpdate = null;
			try {
				SM4 sm4 = jhandle.getSm4();
				Sm4_Context ctx = jhandle.getCtx();
				// SM4 ciphertext must be a multiple of 16 bytes even when padding is on, because
				// padding only changes how the last block is read.
				if (input.length % 16 != 0) {
					throw new PKIException("8120",
							"encryption failedsourceData lens error.");
				}

				if (type.equals("SM4_ECB")) {
					encUpdate = sm4.sm4_crypt_ecb(ctx, input);
				} else {
					CBCParam cbcParam = (CBCParam) mech.getParam();
					if (null == cbcParam) {
						throw new PKIException("CBC parameter is empty");
					}

					// Like every multi-part SM4 call, this passes the IV from the mechanism's
					// CBCParam.
					encUpdate = sm4.sm4_crypt_cbc(ctx, cbcParam.getIv(), input);
				}
				return encUpdate;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else if (type.equals("SM2_RAW")) {
			throw new PKIException("8120",
					"encryption failedunsupport sm2 init");
		} else {
			try {
				// For non-SM types the JCA cipher stored by decryptInit finishes the operation.
				return jhandle.getSoftLibHandle().doFinal(input);
			} catch (Exception e) {
				throw new PKIException("8121",
						"decryption operation failed", e);
			}
		}
	}

	/**
	 * Starts a multi-part decryption. SM4 stores the SM4 object, a context holding the decryption
	 * key schedule and padding flag, and the mechanism in a new JHandle. Other types store an
	 * initialised JCA cipher.
	 */
	public JHandle decryptInit(Mechanism mechanism, JKey key)
			throws PKIException {
		try {
			String type = mechanism.getMechanismType();
			if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
				Sm4_Context ctx = new Sm4_Context();
				SM4 sm4 = new SM4();
				ctx.isPadding = mechanism.isPad();
				try {
					sm4.sm4_setkey_dec(ctx, key.getKey());
					JHandle jhandle = new JHandle();
					jhandle.setSm4(sm4);
					jhandle.setMech(mechanism);
					jhandle.setCtx(ctx);

					return jhandle;
				} catch (Exception e) {
					throw new PKIException("8120", "encryption failed", e);
				}
			} else if (type.equals("SM2_RAW")) {
				throw new PKIException("8120",
						"encryption failedunsupport sm2 init");
			} else {
				javax.crypto.Cipher cipher = JitCipher.getInstance(type, "BC");
				int mode = javax.crypto.Cipher.DECRYPT_MODE;
				// As in encryptInit, PBE is tested before CBC, so PBE names containing "CBC" get a
				// PBEParameterSpec.
				if (type.indexOf("PBE") != -1) {
					PBEParam pbepara = (PBEParam) mechanism.getParam();
					if (pbepara == null) {
						throw new PKIException("PBE parameter is empty");
					}
					PBEParameterSpec paramSpec = new PBEParameterSpec(pbepara
							.getSalt(), pbepara.getIterations());
					cipher.init(mode, Parser.convertKey(key), paramSpec);
				} else if (type.indexOf("CBC") != -1) {
					CBCParam cbcparam = (CBCParam) mechanism.getParam();
					if (cbcparam == null) {
						throw new PKIException("CBC parameter is empty");
					}
					IvParameterSpec iv = new IvParameterSpec(cbcparam.getIv());
					cipher.init(mode, Parser.convertKey(key), iv);
				} else {
					cipher.init(mode, Parser.convertKey(key));
				}

				// The JCA cipher is wrapped with 0 as the first constructor argument.
				// decryptUpdate and decryptFinal reach it through getSoftLibHandle().
				JHandle ret = new JHandle(0, cipher);
				return ret;
			}
		} catch (Exception e) {
			throw new PKIException("8120", "decryption operation failed", e);
		}
	}

	/**
	 * Middle step of a multi-part decryption, valid only after decryptInit and before
	 * decryptFinal.
	 */
	public byte[] decryptUpdate(JHandle jhandle, Mechanism mech, byte[] input)
			throws PKIException {
		String type = mech.getMechanismType();
		if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
			try {
				// Each middle chunk must be a whole number of 16-byte blocks. For example, 48
				// bytes pass and 50 fail with 8120.
				if (input.length % 16 != 0) {
					throw new PKIException("8120",
							"encryption failedsourceData lens error.");
				}

				SM4 sm4 = jhandle.getSm4();
				Sm4_Context ctx = jhandle.getCtx();
				// Padding is turned off for middle chunks and restored afterwards, so only the
				// final call removes padding. If the crypt call throws first, the context keeps
				// padding off.
				boolean tmp_isPadding = ctx.isPadding;
				ctx.isPadding = false;
				byte[] encUpdate = null;
				if (type.equals("SM4_ECB")) {
					encUpdate = sm4.sm4_crypt_ecb(ctx, input);
				} else {
					CBCParam cbcParam = (CBCParam) mech.getParam();
					if (null == cbcParam) {
						throw new PKIException("CBC parameter is empty");
					}

					encUpdate = sm4.sm4_crypt_cbc(ctx, cbcParam.getIv(), input);
				}
				ctx.isPadding = tmp_isPadding;
				return encUpdate;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else if (type.equals("SM2_RAW")) {
			throw new PKIException("8120",
					"encryption failedunsupport sm2 init");
		} else {
			try {
				// The JCA cipher's update may return fewer bytes than it was given while it holds
				// back a partial block.
				return jhandle.getSoftLibHandle().update(input);
			} catch (Exception e) {
				throw new PKIException("8121",
						"decryption operation failed", e);
			}
		}
	}

	/**
	 * Ends a multi-part encryption. For SM4 a final chunk that is not a multiple of 16 is allowed
	 * only when padding is on. For example, 20 bytes pad out to 32, and without padding they are
	 * rejected with 8120.
	 */
	public byte[] encryptFinal(JHandle jhandle, Mechanism mech, byte[] input)
			throws PKIException {
		String type = mech.getMechanismType();
		if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
			byte[] encUpdate = null;
			try {
				SM4 sm4 = jhandle.getSm4();
				Sm4_Context ctx = jhandle.getCtx();
				if (input.length % 16 != 0 && !ctx.isPadding) {
					throw new PKIException("8120",
							"encryption failedsourceData lens error.");
				}

				if (type.equals("SM4_ECB")) {
					encUpdate = sm4.sm4_crypt_ecb(ctx, input);
				} else {
					CBCParam cbcParam = (CBCParam) mech.getParam();
					if (null == cbcParam) {
						throw new PKIException("CBC parameter is empty");
					}

					encUpdate = sm4.sm4_crypt_cbc(ctx, cbcParam.getIv(), input);
				}
				return encUpdate;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else if (type.equals("SM2_RAW")) {
			throw new PKIException("8120",
					"encryption failedunsupport sm2 init");
		} else {
			try {
				// The JCA cipher from encryptInit finishes, adding padding as its transformation
				// defines.
				return jhandle.getSoftLibHandle().doFinal(input);
			} catch (Exception e) {
				throw new PKIException("8121",
						"decryption operation failed", e);
			}
		}
	}

	/**
	 * Starts a multi-part encryption. The handle layout matches decryptInit, except that the JCA
	 * handle also records the mechanism.
	 */
	public JHandle encryptInit(Mechanism mechanism, JKey key)
			throws PKIException {
		try {
			String type = mechanism.getMechanismType();
			if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
				Sm4_Context ctx = new Sm4_Context();
				SM4 sm4 = new SM4();
				ctx.isPadding = mechanism.isPad();
				try {
					sm4.sm4_setkey_enc(ctx, key.getKey());
					JHandle jhandle = new JHandle();
					jhandle.setSm4(sm4);
					jhandle.setMech(mechanism);
					jhandle.setCtx(ctx);

					return jhandle;
				} catch (Exception e) {
					throw new PKIException("8120", "encryption failed", e);
				}
			} else if (type.equals("SM2_RAW")) {
				throw new PKIException("8120",
						"encryption failedunsupport sm2 init");
			} else {
				javax.crypto.Cipher cipher = JitCipher.getInstance(type, "BC");
				int mode = javax.crypto.Cipher.ENCRYPT_MODE;
				if (type.indexOf("PBE") != -1) {
					PBEParam pbepara = (PBEParam) mechanism.getParam();
					if (pbepara == null) {
						throw new PKIException("PBE parameter is empty");
					}
					PBEParameterSpec paramSpec = new PBEParameterSpec(pbepara
							.getSalt(), pbepara.getIterations());
					cipher.init(mode, Parser.convertKey(key), paramSpec);
				} else if (type.indexOf("CBC") != -1) {
					CBCParam cbcparam = (CBCParam) mechanism.getParam();
					if (cbcparam == null) {
						throw new PKIException("CBC parameter is empty");
					}
					IvParameterSpec iv = new IvParameterSpec(cbcparam.getIv());
					cipher.init(mode, Parser.convertKey(key), iv);
				} else {
					cipher.init(mode, Parser.convertKey(key));
				}

				JHandle ret = new JHandle(0, cipher);
				ret.setMech(mechanism);
				return ret;
			}
		} catch (Exception e) {
			throw new PKIException("8120", "decryption operation failed", e);
		}
	}

	/**
	 * Middle step of a multi-part encryption: whole 16-byte blocks only, with padding turned off
	 * for the duration of the call.
	 */
	public byte[] encryptUpdate(JHandle jhandle, Mechanism mech, byte[] input)
			throws PKIException {
		String type = mech.getMechanismType();
		if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
			try {
				if (input.length % 16 != 0) {
					throw new PKIException("8120",
							"encryption failedsourceData lens error.");
				}

				SM4 sm4 = jhandle.getSm4();
				Sm4_Context ctx = jhandle.getCtx();
				boolean tmp_isPadding = ctx.isPadding;
				// Padding is turned off here so that only encryptFinal adds it. The saved flag is
				// put back after the crypt call.
				ctx.isPadding = false;
				byte[] encUpdate = null;
				if (type.equals("SM4_ECB")) {
					encUpdate = sm4.sm4_crypt_ecb(ctx, input);
				} else {
					CBCParam cbcParam = (CBCParam) mech.getParam();
					if (null == cbcParam) {
						throw new PKIException("CBC parameter is empty");
					}

					encUpdate = sm4.sm4_crypt_cbc(ctx, cbcParam.getIv(), input);
				}
				ctx.isPadding = tmp_isPadding;
				return encUpdate;
			} catch (Exception e) {
				throw new PKIException("8120", "encryption failed", e);
			}
		} else if (type.equals("SM2_RAW")) {
			throw new PKIException("8120",
					"encryption failedunsupport sm2 init");
		} else {
			try {
				return jhandle.getSoftLibHandle().update(input);
			} catch (Exception e) {
				throw new PKIException("8121",
						"decryption operation failed", e);
			}
		}
	}

	/**
	 * 更新密钥对. 软算法库不支持该操作，总是抛出异常。
	 * 
	 * @param mech
	 *            更新密钥的计算机制。
	 * @param transKey
	 *            更新密钥的密钥。
	 * @param delayedWorkKey
	 *            待更新的密钥。
	 * @param keyType
	 *            密钥类型识别码。
	 * @throws cn.com.talvevo.ida.util.pki.PKIException
	 */
	public boolean updateKeyPair(Mechanism mech, JKey transKey,
			JKey delayedWorkKey, int keyType) throws PKIException {
		// Always throws. The soft library offers no key-pair update.
		throw new PKIException("8128195",
				"PKIERRORNO updateKeyPair() JSoftLib didn't support Stream-Operation yet. ");
	}

	/**
	 * Compares length first and then each byte. A null array throws NullPointerException.
	 */
	private boolean isEqualArray(byte keydata[], byte plaindata[]) {
		if (keydata.length != plaindata.length)
			return false;
		for (int i = 0; i < keydata.length; i++)
			if (keydata[i] != plaindata[i])
				return false;

		return true;
	}

	/**
	 * Reads until end of stream and returns everything read. The stream is not closed.
	 */
	private byte[] readAllBytes(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) != -1) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}

	public String getCfgTagName() throws PKIException {
		return tag;
	}

	/**
	 * Passing null turns off the ECDSA type rewriting in the sign and verify methods.
	 */
	public void setCfgTag(PKIToolConfig config) throws PKIException {
		CfgTag = config;
	}

	public PKIToolConfig getCfgTag() throws PKIException {
		return CfgTag;
	}

	/**
	 * Two-layer wrap. pri is encrypted with a symmetric system key, and the system key bytes are
	 * then encrypted with useKey under encMech. The list holds the data ciphertext first and the
	 * wrapped key second.
	 */
	public List<byte[]> WrapKeyEnc(JKey useKey, JKey sysKey, Mechanism encMech,
			Mechanism sysMech, byte pri[]) throws PKIException {
		String type = encMech.getMechanismType();
		String sysAlg = sysMech.getMechanismType();
		// The system mechanism must be one of eight DES, 3DES, AES or SM4 modes. The outer
		// mechanism must be RSA PKCS#1 or SM2_RAW.
		if (!((sysAlg.equals("DES/CBC/PKCS7Padding"))
				|| (sysAlg.equals("DES/ECB/PKCS7Padding"))
				|| (sysAlg.equals("DESede/ECB/PKCS7Padding"))
				|| (sysAlg.equals("DESede/CBC/PKCS7Padding"))
				|| (sysAlg.equals("AES/ECB/PKCS7Padding"))
				|| (sysAlg.equals("AES/CBC/PKCS7Padding"))
				|| (sysAlg.equals("SM4_CBC")) || (sysAlg.equals("SM4_ECB")))) {
			throw new PKIException("8190",
					"encryption failed This operation does not support this type of mechanism "
							+ sysAlg);
		}
		if (!((type.equals("RSA/ECB/PKCS1PADDING")) || (type
				.equals("SM2_RAW")))) {
			throw new PKIException("8190",
					"encryption failed This operation does not support this type of mechanism "
							+ type);
		}

		// 系统密钥参数
		byte[] param = null;
		if (null != sysMech.getParam()) {
			param = ((CBCParam) sysMech.getParam()).getIv();
		}

		// 如果系统密钥为空，默认需要生成系统密钥
		JKey t_sysKey = sysKey;
		// With no system key given, one is generated from the base algorithm of sysMech. For
		// example, AES/CBC/PKCS7Padding maps to "AES" with 128 bits, while SM4_CBC maps to "SM4",
		// which generateKey always makes 16 bytes long.
		if (null == t_sysKey) {
			// 生成密钥
			Mechanism mech = encMech2genMech(sysMech);
			t_sysKey = generateKey(mech, getSysKeyLen(sysMech));
		}

		// 系统密钥加密数据，加密机制加密系统密钥
		byte[] sysKeyEnc = encrypt(sysMech, t_sysKey, pri);
		byte[] t_useKey = t_sysKey.getKey();
		byte secKeyEnc[] = encrypt(encMech, useKey, t_useKey);

		List keyList = new ArrayList();
		keyList.add(sysKeyEnc);
		keyList.add(secKeyEnc);
		return keyList;
	}

	/**
	 * Returns SM3(Z || sourceData) as 32 bytes, where Z comes from winfo as the user id and
	 * userKey as the public point. verifySign rebuilds the same value through digest() with a JKey
	 * param.
	 */
	private byte[] getDigforSign(byte sourceData[], ECPoint userKey,
			byte winfo[]) throws PKIException {
		SM3Digest sm3 = new SM3Digest();
		SM2 sm2 = SM2.Instance();
		byte Z[] = sm2.Sm2GetZ(winfo, userKey);
		sm3.BlockUpdate(Z, 0, Z.length);
		sm3.BlockUpdate(sourceData, 0, sourceData.length);
		byte[] result = new byte[32];
		sm3.doFinal(result, 0);
		return result;
	}

	/**
	 * 根据加密机制, 获取系统密钥机制
	 * 
	 * @param encMech
	 *            加密机制
	 * @return 系统密钥机制 Mechanism
	 */
	public Mechanism encMech2genMech(Mechanism encMech) throws PKIException {
		// Maps a cipher-mode mechanism to the base algorithm used for key generation. For example,
		// DESede/CBC/PKCS7Padding maps to "DESede". An unmatched type returns null, as does a null
		// input.
		if (null == encMech) {
			return null;
		}
		String type = encMech.getMechanismType();
		Mechanism sysMech = null;
		if (type.equals("SF33_ECB") || type.equals("SF33_CBC")) {
			sysMech = new Mechanism("SF33");
		} else if (type.equals("DES/ECB/PKCS7Padding")
				|| type.equals("DES/CBC/PKCS7Padding")) {
			sysMech = new Mechanism("DES");
		} else if (type.equals("DESede/ECB/PKCS7Padding")
				|| type.equals("DESede/CBC/PKCS7Padding")) {
			sysMech = new Mechanism("DESede");
		} else if (type.equals("AES/ECB/PKCS7Padding")
				|| type.equals("AES/CBC/PKCS7Padding")) {
			sysMech = new Mechanism("AES");
		} else if (type.equals("SCB2_ECB") || type.equals("SCB2_CBC")) {
			sysMech = new Mechanism("SCB2");
		} else if (type.equals("SM4_ECB") || type.equals("SM4_CBC")) {
			sysMech = new Mechanism("SM4");
		} else if (type.equals("RSA/ECB/PKCS1PADDING")) {
			sysMech = new Mechanism("RSA");
		} else if (type.equals("SM2_RAW")) {
			sysMech = new Mechanism("SM2");
		}

		return sysMech;
	}

	/**
	 * 根据系统密钥机制, 获取所使用的系统密钥的长度
	 * 
	 * @param sysMech
	 *            系统密钥机制
	 * @return int -- 系统密钥长度
	 */
	private int getSysKeyLen(Mechanism sysMech) throws PKIException {
		// Returns the system key length in bits. For example, DES modes give 64 and DESede modes
		// give 192; AES, SCB2, SM4 and SF33 modes give 128, and any other type gives 0.
		if (null == sysMech) {
			return 0;
		}
		String sysAlg = sysMech.getMechanismType();
		int ret = 0;
		if (sysAlg.equals("SF33_ECB") || sysAlg.equals("SF33_CBC")) {
			ret= 128;
		} else if (sysAlg.equals("DES/ECB/PKCS7Padding")
				|| sysAlg.equals("DES/CBC/PKCS7Padding")) {
			ret = 64;
		} else if (sysAlg.equals("DESede/ECB/PKCS7Padding")
				|| sysAlg.equals("DESede/CBC/PKCS7Padding")) {
			ret = 192;
		} else if (sysAlg.equals("AES/ECB/PKCS7Padding")
				|| sysAlg.equals("AES/CBC/PKCS7Padding") || sysAlg.equals("SCB2_ECB")
				|| sysAlg.equals("SCB2_CBC") || sysAlg.equals("SM4_ECB")
				|| sysAlg.equals("SM4_CBC")) {
			ret = 128;
		}

		return ret;
	}

	/**
	 * 填充 SM2 信封结构
	 * 
	 * @param sysMech
	 *            系统密钥机制
	 * @param sysKeyEnc
	 *            系统密钥密文
	 * @param C1
	 *            第三者公钥
	 * @param C2
	 *            第三者私钥密文
	 * @return byte -- 第三者私钥信封
	 */
	private byte[] getSM2EnvedKey(Mechanism sysMech, byte sysKeyEnc[],
			byte C1[], byte C2[]) throws PKIException {
		// Only SM4_ECB produces an envelope. Every other system mechanism returns null.
		String sysAlg = sysMech.getMechanismType();
		byte[] envelope = null;
		if (sysAlg.equals("SM4_ECB")) {
			DERObjectIdentifier sm4oid = PKCSObjectIdentifiers.gm_SM4;
			DERNull DERneed = new DERNull();

			AlgorithmIdentifier sm4 = new AlgorithmIdentifier(sm4oid, DERneed);

			ByteArrayInputStream bai1 = new ByteArrayInputStream(sysKeyEnc);
			ASN1InputStream in1 = new ASN1InputStream(bai1);
			ASN1Sequence seq = null;
			ASN1EncodableVector v = null;
			try {
				// sysKeyEnc must parse as an ASN.1 SEQUENCE. A parse error becomes 8120, but a
				// ClassCastException from a non-sequence object is not caught here.
				seq = (ASN1Sequence) in1.readObject();

				DERBitString secValue = new DERBitString(C2);
				DERBitString rand1 = new DERBitString(C1);
				// The envelope is a SEQUENCE of: the SM4 AlgorithmIdentifier with NULL parameters,
				// the encrypted system key sequence, C1 as a BIT STRING, and C2 as a BIT STRING.
				v = new ASN1EncodableVector();
				v.add(sm4);
				v.add(seq);
				v.add(rand1);
				v.add(secValue);
			} catch (IOException e) {
				throw new PKIException("8120", "encryption failed", e);
			}
			ASN1Sequence enveloped = new BERSequence(v);
			// The BER sequence is serialised through Parser.writeDERObj2Bytes.
			envelope = Parser.writeDERObj2Bytes(enveloped);

		}
		return envelope;
	}

	/**
	 * Wraps the SM2 private key in toKey into the SM4_ECB envelope from getSM2EnvedKey. The public
	 * point in the envelope is G multiplied by the key being wrapped.
	 */
	public byte[] WrapPriKey(JKey useKey, JKey sysKey, Mechanism encMech,
			Mechanism sysMech, JKey toKey) throws PKIException {
		BigInteger bi_3 = null;
		try {
			// The converted public key is discarded. The call only makes the method fail with 8120
			// when useKey cannot be converted.
			Util.hardKey2SoftPubKey(useKey);
			bi_3 = Util.hardKey2SoftPrivKey(toKey);

		} catch (Exception e1) {
			throw new PKIException("8120", e1.getMessage());
		}
		// The private scalar becomes 32 bytes and is placed after 32 zero bytes, which gives a
		// 64-byte input. Java already zero-fills new arrays; the loop makes that zero prefix
		// explicit.
		byte[] k2 = Util.byteconvert32(bi_3);
		byte k2enc[] = new byte[k2.length + 32];
		for (int i = 0; i < 32; i++) {
			k2enc[i] = 0;
		}
		System.arraycopy(k2, 0, k2enc, 32, 32);

		// Padding is turned off on the caller's sysMech, so the 64-byte input, a multiple of 16,
		// encrypts to exactly 64 bytes under SM4.
		sysMech.setPad(false);
		List encList = WrapKeyEnc(useKey, sysKey, encMech, sysMech, k2enc);
		// Index 0 is the private key encrypted under the system key, and index 1 is the system key
		// wrapped with useKey, matching WrapKeyEnc's order.
		byte[] sec = ((byte[]) encList.get(0));
		byte[] sysKeyEnc = ((byte[]) encList.get(1));
		SM2 sm2 = SM2.Instance();
		ECPoint point = sm2.ecc_point_g.multiply(bi_3);
		// The uncompressed encoding of the public point goes into the envelope as C1.
		byte[] c1 = point.getEncoded(false);
		byte[] envelope = getSM2EnvedKey(sysMech, sysKeyEnc, c1, sec);
		return envelope;
	}

	/**
	 * Same wrap as the other WrapPriKey, except that C1 is the public point taken from the version
	 * key, not one computed from toKey, and useKey is not checked up front.
	 */
	public byte[] WrapPriKey(JKey useKey, JKey sysKey, Mechanism encMech,
			Mechanism sysMech, JKey toKey, JKey version) throws PKIException {
		BigInteger bi_3 = null;
		try {
			bi_3 = Util.hardKey2SoftPrivKey(toKey);
		} catch (Exception e1) {
			throw new PKIException("8120", e1.getMessage());
		}
		byte[] k2 = Util.byteconvert32(bi_3);
		byte k2enc[] = new byte[k2.length + 32];
		for (int i = 0; i < 32; i++) {
			k2enc[i] = 0;
		}
		System.arraycopy(k2, 0, k2enc, 32, 32);
		sysMech.setPad(false);
		List encList = WrapKeyEnc(useKey, sysKey, encMech, sysMech, k2enc);
		byte[] sec = ((byte[]) encList.get(0));
		byte[] sysKeyEnc = ((byte[]) encList.get(1));
		byte[] pubPoint = Util.hardKey2SoftPubKey(version);
		byte[] envelope = getSM2EnvedKey(sysMech, sysKeyEnc, pubPoint, sec);
		return envelope;
	}
	
    /**
     * Returns null without using its argument.
     */
    public byte[] getCertObject(byte[] bs) throws PKIException {
        return null;
    }

    /**
     * Returns false without using its arguments.
     */
    public boolean createCertObject(byte[] bs, byte[] bs1, byte[] bs2) throws PKIException {
        return false;
    }
    
    /**
     * Returns false without using its arguments.
     */
    public boolean destroyCertObject(byte[] bs, byte[] bs1) throws PKIException {
        return false;
    }
    
	/**
	 * Returns null without using its arguments.
	 */
	public EnvkeyParam generateKeyPair_ex(JKey useKey, Mechanism mechanism,
			int keyindex, String pri, String pub) throws PKIException {
		return null;
	}

	/**
	 * 开始单步签名操作. 该方法将输入的明文进行签名操作初始化。
	 * 
	 * @param mechanism
	 *            计算签名的计算机制。
	 * @param privateKey
	 *            计算签名的签名私钥。
	 * @return JHandle 签名操作结束的句柄。
	 * @throws PKIException
	 */
	public JHandle SignInit(Mechanism mechanism, JKey privateKey)
			throws PKIException {
		// Starts a multi-part signature. The handle keeps the key and mechanism, plus either an
		// SM3 state primed with Z or an initialised JCA Signature, for SignUpdate and SignFinal.
		if (null == mechanism || null == privateKey) {
			throw new PKIException("8125",
					"null == mechanism || null == prvKey");
		}
		String type = mechanism.getMechanismType();
		if (!mechanism.isSignabled()) {
			throw new PKIException("8125",
					"signature operation failed This operation does not support this type of mechanism "
							+ type);
		}
		JHandle jhandle = new JHandle();
		jhandle.setKey(privateKey);
		jhandle.setMech(mechanism);
		if (type.equals("SM3withSM2Encryption")) {
			SM2 sm2 = SM2.Instance();
			try {
				BigInteger priKey = Util.hardKey2SoftPrivKey(privateKey);
				ECPoint userKey = sm2.ecc_point_g.multiply(priKey);
				// Z uses this fixed user id, not mechanism.getUserId(). A signature made this way
				// verifies through verifySign only if that mechanism's user id equals the same
				// string.
				String ui = "1234567812345678";
				SM3Digest sm3 = new SM3Digest();
				byte Z[] = sm2.Sm2GetZ(ui.getBytes(), userKey);
				sm3.BlockUpdate(Z, 0, Z.length);
				jhandle.setSm3(sm3);
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		} else {
			// Every other type, including SM3withSM2Encryption_RAW, becomes a JCA Signature named
			// by the plain mechanism type. It gets no PSS parameters, no FIDO conversion and no
			// ECDSA rewriting.
			try {
				Signature sig = JitSignature.getInstance(
						mechanism.getMechanismType(), "BC");
				PrivateKey newkey = Parser
						.convertPrivateKey(privateKey);
				sig.initSign(newkey);
				jhandle.setSignature(sig);
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		}
		return jhandle;
	}

	/**
	 * 单步签名更新操作. 该方法将输入的明文进行签名更新操作。
	 * 
	 * @param jhandle
	 *            签名初始化时的对象。
	 * @param sourceData
	 *            被签名的数据值。
	 * @throws PKIException
	 */
	public void SignUpdate(JHandle jhandle, byte sourceData[])
			throws PKIException {
		Mechanism mech = jhandle.getMech();
		if (null == mech) {
			throw new PKIException("8125", "null == mechanism");
		}
		// SM2 chunks are added to the SM3 state after Z. Other types feed the JCA Signature.
		if (mech.getMechanismType().equals("SM3withSM2Encryption")) {
			SM3Digest sm3 = jhandle.getSm3();
			if (null == sm3) {
				throw new PKIException("8125", "null == sm3");
			}
			sm3.BlockUpdate(sourceData, 0, sourceData.length);
		} else {
			try {
				Signature sig = jhandle.getSignature();
				sig.update(sourceData, 0, sourceData.length);
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		}
	}

	/**
	 * 计算签名的最终结果. 该方法将输入的明文进行签名最终操作。
	 * 
	 * @param jhandle
	 *            签名初始化时的对象。
	 * @return byte[] 签名的结果。
	 * @throws PKIException
	 */
	public byte[] SignFinal(JHandle jhandle) throws PKIException {

		// A length of 0 falls outside 70 to 72, so the signature is returned at whatever length it
		// comes out.
		return SignFinal(jhandle, 0);
	}

	/**
	 * 计算签名的最终结果. 该方法将输入的明文进行签名最终操作。
	 * 
	 * @param jhandle
	 *            签名初始化时的对象。
	 * @param length
	 *            期望的SM2签名长度，为70~72时重复签名直到结果长度与之一致。
	 * @return byte[] 签名的最终结果。
	 * @throws PKIException
	 */
	public byte[] SignFinal(JHandle jhandle, int length) throws PKIException {
		byte[] signresult = null;
		Mechanism mech = jhandle.getMech();
		if (null == mech) {
			throw new PKIException("8125", "null == mechanism");
		}
		if (mech.getMechanismType().equals("SM3withSM2Encryption")) {
			SM3Digest sm3 = jhandle.getSm3();
			JKey privateKey = jhandle.getKey();
			if (null == sm3 || null == privateKey) {
				throw new PKIException("8125", "null == sm3 || null == prvKey");
			}
			try {
				byte[] m = new byte[32];
				// Finishing the SM3 state gives the 32-byte digest that is signed.
				sm3.doFinal(m, 0);
				BigInteger priKey = Util.hardKey2SoftPrivKey(privateKey);

				SM2 sm2 = SM2.Instance();
				ECPoint userKey = sm2.ecc_point_g.multiply(priKey);
				SM2Result SM2Sign = new SM2Result();

				sm2.Sm2Sign(m, priKey, userKey, SM2Sign);
				signresult = Util.soft2HardSignData(SM2Sign.r
						, SM2Sign.s);
				// If length is between 70 and 72 and the encoded signature length differs, signing
				// is repeated with the same digest until the lengths match.
				if (length <= 72 && length >= 70 && length != signresult.length) {
					while (length != signresult.length) {
						SM2Sign = new SM2Result();
						sm2.Sm2Sign(m, priKey, userKey, SM2Sign);
						signresult = Util.soft2HardSignData(SM2Sign.r
								, SM2Sign.s);
					}
				}
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		} else {
			try {
				Signature sig = jhandle.getSignature();
				if (null == sig) {
					throw new PKIException("8125", "null == signature");
				}
				signresult = sig.sign();
			} catch (Exception e) {
				throw new PKIException("8125",
						"signature operation failed", e);
			}
		}
		return signresult;
	}

	/**
	 * 开始单步验证签名操作. 该方法将输入的签名进行验证签名操作初始化。
	 * 
	 * @param mechanism
	 *            计算签名的计算机制。
	 * @param usePublicKey
	 *            验证签名的公钥。
	 * @return JHandle 验证签名结束的句柄。
	 * @throws PKIException
	 */
	public JHandle VerifyInit(Mechanism mechanism, JKey usePublicKey)
			throws PKIException {
		// Starts a multi-part verification, mirroring SignInit. The handle keeps the public key,
		// the mechanism, and an SM3 state or JCA Signature.
		if (null == mechanism || null == usePublicKey) {
			throw new PKIException("8126",
					"null == mechanism || null == prvKey");
		}
		String type = mechanism.getMechanismType();
		if (!mechanism.isSignabled()) {
			throw new PKIException("8126",
					"signature operation failed This operation does not support this type of mechanism "
							+ type);
		}
		JHandle jhandle = new JHandle();
		jhandle.setKey(usePublicKey);
		jhandle.setMech(mechanism);
		if (type.equals("SM3withSM2Encryption")) {
			try {
				SM2 sm2 = SM2.Instance();
				byte pubKey[] = Util.hardKey2SoftPubKey(usePublicKey);
				ECPoint userKey = sm2.ecc_curve.decodePoint(pubKey);
				// Uses the same fixed user id as SignInit, so handles from the two methods produce
				// matching Z values for the same key pair.
				String ui = "1234567812345678";
				SM3Digest sm3 = new SM3Digest();
				byte Z[] = sm2.Sm2GetZ(ui.getBytes(), userKey);
				sm3.BlockUpdate(Z, 0, Z.length);
				jhandle.setSm3(sm3);
			} catch (Exception e) {
				throw new PKIException("8126",
						"signature operation failed", e);
			}
		} else {
			// Non-SM2 types use a JCA Signature named by the plain mechanism type, initialised for
			// verification with the converted public key.
			try {
				Signature sig = JitSignature.getInstance(
						mechanism.getMechanismType(), "BC");
				
				PublicKey newkey = Parser
						.convertPublicKey(usePublicKey);
				sig.initVerify(newkey);
				jhandle.setSignature(sig);
			} catch (Exception e) {
				throw new PKIException("8126",
						"signature operation failed", e);
			}
		}
		return jhandle;
	}

	/**
	 * 单步验证签名更新操作. 该方法将输入的签名进行验证签名更新操作。
	 * 
	 * @param jhandle
	 *            验证签名初始化时的对象
	 * @param sourceData
	 *            - 被验证签名的数据值
	 * @throws PKIException
	 */
	public void VerifyUpdate(JHandle jhandle, byte sourceData[])
			throws PKIException {
		Mechanism mech = jhandle.getMech();
		if (null == mech) {
			throw new PKIException("8126", "null == mechanism");
		}
		// Data goes into the SM3 state after Z for SM2, or into the JCA Signature otherwise.
		if (mech.getMechanismType().equals("SM3withSM2Encryption")) {
			SM3Digest sm3 = jhandle.getSm3();
			if (null == sm3) {
				throw new PKIException("8126", "null == sm3");
			}
			sm3.BlockUpdate(sourceData, 0, sourceData.length);
		} else {
			try {
				Signature sig = jhandle.getSignature();
				sig.update(sourceData, 0, sourceData.length);
			} catch (Exception e) {
				throw new PKIException("8126",
						"signature operation failed", e);
			}
		}
	}

	/**
	 * 验证签名的最终结果. 该方法将输入的签名进行验证签名最终操作。
	 * 
	 * @param jhandle
	 *            验证签名初始化时的对象。
	 * @param signData
	 *            被验证签名的结果值。
	 * @return boolean
	 * @throws PKIException
	 */
	public boolean VerifyFinal(JHandle jhandle, byte signData[])
			throws PKIException {
		boolean result = false;
		// A null handle or signature is rejected before any state is used.
		if (null == jhandle || null == signData) {
			throw new PKIException("8126",
					"null == handle || null == signData");
		}
		Mechanism mech = jhandle.getMech();
		if (null == mech) {
			throw new PKIException("8126", "null == mechanism");
		}
		if (mech.getMechanismType().equals("SM3withSM2Encryption")) {
			SM3Digest sm3 = jhandle.getSm3();
			JKey publicKey = jhandle.getKey();
			if (null == sm3 || null == publicKey) {
				throw new PKIException("8126", "null == sm3 || null == pubKey");
			}
			try {
				SM2 sm2 = SM2.Instance();
				byte pubKey[] = Util.hardKey2SoftPubKey(publicKey);
				ECPoint userKey = sm2.ecc_curve.decodePoint(pubKey);
				Mechanism md = new Mechanism("SM3");
				// The signature is decoded with Util.Hard2softSignData, and it must be in the same
				// encoding that SignFinal produces.
				SM2Result SM2Sign = Util.Hard2softSignData(signData);
				byte[] digsm3 = new byte[32];
				sm3.doFinal(digsm3, 0);
				sm2.Sm2Verify(digsm3, userKey, SM2Sign.r, SM2Sign.s, SM2Sign);

				// As in verifySign, the signature is valid only when the value Sm2Verify computes
				// in R equals r.
				if (SM2Sign.r.equals(SM2Sign.R)) {
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
				throw new PKIException("8126",
						"signature operation failed", e);
			}
		} else {
			try {
				Signature sig = jhandle.getSignature();
				if (null == sig) {
					throw new PKIException("8126", "null == signature");
				}
				result = sig.verify(signData);
			} catch (Exception e) {
				throw new PKIException("8126",
						"signature operation failed", e);
			}
		}
		return result;
	}

	/**
	 * 开始单步摘要操作. 该方法将输入的明文进行摘要操作初始化。
	 * 
	 * @param mechanism
	 *            计算摘要的计算机制。
	 * @return JHandle 摘要操作结束的句柄。
	 * @throws PKIException
	 */
	public JHandle DigestInit(Mechanism mechanism) throws PKIException {
		// Unlike digest(), SM3 must be digestable here, and only plain SM3 gets the SM3 engine.
		// SM3_RAW is not special-cased.
		String type = mechanism.getMechanismType();
		if (!mechanism.isDigestabled()) {
			throw new PKIException("8122",
					"Digest operation failed This operation does not support this type of mechanism "
							+ type);
		}
		JHandle ret = new JHandle();
		ret.setMech(mechanism);
		if (type.equals("SM3")) {
			try {
				SM3Digest sm3 = new SM3Digest();
				JKey jk;
				// A JKey param adds Z with the fixed user id. The param is cast without an
				// instanceof test, so a non-JKey param throws, and that is reported as 8122.
				if ((jk = (JKey) mechanism.getParam()) != null) {
					SM2 sm2 = SM2.Instance();
					byte pubKey[] = Util.hardKey2SoftPubKey(jk);
					ECPoint ecc_P = sm2.ecc_curve.decodePoint(pubKey);
					String ui = "1234567812345678";
					byte Z[] = sm2.Sm2GetZ(ui.getBytes(), ecc_P);
					sm3.BlockUpdate(Z, 0, Z.length);
				}
				ret.setSm3(sm3);
			} catch (Exception e) {
				throw new PKIException("8122", "Digest operation failed", e);
			}
			return ret;
		}
		try {
			// Other digests store a BC MessageDigest in the handle for DigestUpdate and
			// DigestFinal.
			ret.setDig(JitMessageDigest.getInstance(type, "BC"));
		} catch (Exception e) {
			throw new PKIException("8122", "Digest operation failed", e);
		}

		return ret;
	}

	/**
	 * 单步摘要更新操作. 该方法将输入的明文进行摘要更新操作。
	 * 
	 * @param jhandle
	 *            摘要初始化时的对象
	 * @param sourceData
	 *            - 被摘要的数据值
	 * @throws PKIException
	 */
	public void DigestUpdate(JHandle jhandle, byte sourceData[])
			throws PKIException {
		Mechanism mech = jhandle.getMech();
		if (null == mech) {
			throw new PKIException("8126", "null == mechanism");
		}
		// SM3 chunks go into the handle's SM3 state. Other types go to the stored MessageDigest.
		if (mech.getMechanismType().equals("SM3")) {
			SM3Digest sm3 = jhandle.getSm3();
			if (null == sm3) {
				throw new PKIException("8126", "null == sm3");
			}
			sm3.BlockUpdate(sourceData, 0, sourceData.length);
		} else {
			try {
				MessageDigest m = jhandle.getDig();
				if (null == m) {
					throw new PKIException("8126", "null == m");
				}
				m.update(sourceData, 0, sourceData.length);
			} catch (Exception e) {
				throw new PKIException("8126",
						"signature operation failed", e);
			}
		}
	}

	/**
	 * 摘要的最终操作，获取摘要结果. 该方法将输入的明文进行摘要最终操作。
	 * 
	 * @param jhandle
	 *            摘要初始化时的对象。
	 * @return byte[] 计算所得的摘要。
	 * @throws PKIException
	 */
	public byte[] DigestFinal(JHandle jhandle) throws PKIException {
		Mechanism mech = jhandle.getMech();
		if (null == mech) {
			throw new PKIException("8126", "null == mechanism");
		}
		// SM3 always yields 32 bytes. Other algorithms return the stored MessageDigest's result.
		if (mech.getMechanismType().equals("SM3")) {
			SM3Digest sm3 = jhandle.getSm3();
			if (null == sm3) {
				throw new PKIException("8126", "null == sm3");
			}
			byte[] ret = new byte[32];
			sm3.doFinal(ret, 0);
			return ret;
		} else {
			try {
				MessageDigest m = jhandle.getDig();
				if (null == m) {
					throw new PKIException("8126", "null == m");
				}
				byte ret[] = m.digest();
				return ret;
			} catch (Exception e) {
				throw new PKIException("8126",
						"signature operation failed", e);
			}
		}
	}

	/**
	 * Fills newData with a PKCS#1 v1.5 block of type 1 around oldData: 0x00, 0x01, a run of 0xFF
	 * bytes, 0x00, then the data. Block type 2 and any other type are rejected.
	 */
	public void addPacs1Padding(byte[] oldData, byte[] newData, int package1)
			throws PKIException {
		// At least 11 bytes of overhead are required. This already guarantees num is at least 8,
		// so the MIN_RANDOM_BYTE_COUNT check below cannot fail for a supported type.
		if (newData.length < oldData.length + 11) {
			throw new PKIException("input padding data length too small.");
		}

		// num is the count of 0xFF bytes. For example, a 128-byte newData with 35 data bytes gives
		// 90 0xFF bytes at indexes 2 to 91, a zero at 92, and the data at 93 to 127.
		int num = newData.length - 3 - oldData.length;
		if ((BLOCK_TYPE_1 == package1 || BLOCK_TYPE_2 == package1)
				&& num < MIN_RANDOM_BYTE_COUNT) {
			throw new PKIException("input padding data length invalid.");
		}

		newData[0] = 0;
		newData[1] = (byte) package1;

		int i = 2;
		if (BLOCK_TYPE_1 == package1) {

			i = 2;
			while (i < num + 2) {

				newData[i++] = (byte) 0xFF;
			}

			newData[i++] = 0;

			System.arraycopy(oldData, 0, newData, i, oldData.length);

		} else if (BLOCK_TYPE_2 == package1) {
			throw new PKIException("padding type invalid.");
		} else {
			throw new PKIException("padding type invalid.");
		}
	}

	/**
	 * Wraps a precomputed hash in a DER-encoded DigestInfo with the given digest algorithm
	 * identifier.
	 */
	private byte[] Digest2DerEncode(byte[] msg, AlgorithmIdentifier ai)
			throws IOException {

		DigestInfo digestInfo = new DigestInfo(ai, msg);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		DEROutputStream dos = new DEROutputStream(baos);
		dos.writeObject(digestInfo);

		return baos.toByteArray();

	}

	/**
	 * Signs a hash the caller has already computed. The hash is wrapped in a DigestInfo whose OID
	 * comes from the signature mechanism, then encrypted with the private key using RSA PKCS#1
	 * padding through doCipher, which gives a PKCS#1 v1.5 signature.
	 */
	public byte[] signHash(Mechanism mechanism, JKey key, byte[] msg)
			throws PKIException {
		// 签名算法
		String type = mechanism.getMechanismType();
		if (!mechanism.isSignabled()) {
			throw new PKIException("8125",
					"signature operation failed This operation does not support this type of mechanism "
							+ type);
		}
		// SM2 signing is rejected here, because only the RSA path is implemented.
		if (type.equals("SM3withSM2Encryption")) {
			throw new PKIException("8125",
					"signature operation failed This operation does not support this type of mechanism "
							+ type);
		}
		try {

			// Mechanism.Sign2DigOid maps the signature mechanism to its digest OID. A null result
			// aborts with 8125.
			DERObjectIdentifier djo = Mechanism.Sign2DigOid(mechanism);
			if (null == djo) {
				throw new PKIException("8125",
						"signature operation failed,Sign2DigOid error.");
			}

			byte[] derMsg = Digest2DerEncode(msg, new AlgorithmIdentifier(djo));
			// Keys above 2048 bits take the raw RSAEngine path in doCipher, which receives the
			// DigestInfo bytes with no padding added.
			return doCipher(new Mechanism("RSA/ECB/PKCS1PADDING"), key, true,
					derMsg);
		} catch (

		Exception e) {
			throw new PKIException("8125",
					"signature operation failed", e);
		}
	}

	/**
	 * Opens an envelope that is a SEQUENCE of exactly two elements. The first is an OCTET STRING
	 * holding the SM4-encrypted private key data. The second is the SM2-encrypted SM4 key,
	 * re-encoded to bytes. The SM4 key is recovered first and then used to decrypt the private
	 * key.
	 */
	public JKey decryptPrvEnv(JKey key, byte[] prvEnv) throws PKIException {
		if (null == key || null == prvEnv) {
			throw new PKIException("8191",
					"decryption operation failedinvalid param");
		}

		DEROctetString seq;
		ASN1Sequence ase;

		byte[] seek = null;
		{
			ase = DERSequence.getInstance(Parser
					.writeBytes2DERObj(prvEnv));
			// Any element count other than 2 is rejected with 8191.
			if (2 != ase.size()) {
				throw new PKIException("8191",
						"decryption operation failedinvalid param");
			}

			seq = (DEROctetString) DEROctetString.getInstance(ase
					.getObjectAt(0));
			new DERSequence(ase.getObjectAt(1));

			if (null == seq) {
				throw new PKIException("8191",
						"decryption operation failedinvalid param");
			}

			seek = Parser.writeDERObj2Bytes(ase.getObjectAt(1));

		}
		Mechanism sm2Mech = new Mechanism("SM2_RAW");
		byte[] sysKeyEnc = seek;
		byte[] dataEnc = seq.getOctets();
		byte[] derR = null;
		// The system key is decrypted with SM2_RAW and the given private key, and becomes a
		// 16-byte SM4 key for SM4_ECB.
		derR = decrypt(sm2Mech, key, sysKeyEnc);
		String encAlg = "SM4_ECB";
		Mechanism encMech = new Mechanism(encAlg);
		if (null == derR) {
			throw new PKIException("8191",
					"decryption operation faileddecrypt syskey error.");
		}
		JKey t_sysKey = new JKey("SM4", derR);

		byte temp[] = new byte[48];

		// Data that is not exactly 48 bytes is copied from offset 3 into a 48-byte buffer. For
		// example, 51 bytes lose their first 3, and anything longer than 51 does not fit.
		if (dataEnc.length != 48) {
			System
					.arraycopy(dataEnc, 3, temp, 0,
							dataEnc.length - 3);
			dataEnc = temp;
		}
		// SM4_ECB decrypts with the Mechanism's default padding setting.
		byte[] useData = decrypt(encMech, t_sysKey, dataEnc);
		byte[] src = new byte[32];
		// The first 4 bytes of the plaintext are skipped, and the rest goes into a 32-byte buffer.
		// For example, a 36-byte plaintext gives bytes 4 to 35 as the key scalar, which
		// Util.getPrvKey turns into a JKey.
		System.arraycopy(useData, 4, src,
				0, useData.length - 4);
		try {
			return 	Util.getPrvKey(src);
		} catch (Exception e) {
			throw new PKIException("8191",
					"decryption operation failedconvert key data to JKey error",
					e);
		}
	}

	/**
	 * Writes the optional header, then the data raw or Base64-encoded. Every exception is printed
	 * and swallowed, so callers never learn of a failure.
	 */
	private void writeFile(String fileName, String fileHeader,
			boolean forEncoding, byte data[]) throws Exception {
		try {
			FileOutputStream writeFile;
			writeFile = new FileOutputStream(fileName);
			if (fileHeader != null) {
				writeFile.write(fileHeader.getBytes());
			}
			if (forEncoding) {
				writeFile.write(Base64.encode(data));
			} else {
				writeFile.write(data);
			}
			writeFile.flush();
			writeFile.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * PKCS#1 block type 1, the 0xFF-filled form that addPacs1Padding builds.
	 */
	private static final int BLOCK_TYPE_1 = 1;

	/**
	 * PKCS#1 block type 2, which addPacs1Padding rejects.
	 */
	private static final int BLOCK_TYPE_2 = 2;

	/**
	 * Minimum number of filler bytes that addPacs1Padding requires for block types 1 and 2.
	 */
	private static final int MIN_RANDOM_BYTE_COUNT = 8;

	/**
	 * Provider name matching the "BC" literal that the Jit* factory calls in this class use.
	 */
	public static final String PROVIDER = "BC";
}
