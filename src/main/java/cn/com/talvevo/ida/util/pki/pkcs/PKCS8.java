/*
 * Encrypts an RSA private key with a password into a PKCS#8 EncryptedPrivateKeyInfo, and decrypts
 * it back, using PBE with SHA and three-key triple-DES in CBC mode. The constructor opens a
 * software-library Session that both methods use. generateEPKI encrypts the raw key bytes and
 * records the salt and iteration count in the algorithm parameters. decodeEPKI reads those
 * parameters back to rebuild the same PBE settings before decrypting.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs8.EncryptedPrivateKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.PBEParam;

/**
 * 根据PKCS8构造RSA JKey
 */
public class PKCS8 {

	/**
	 * Stays null if provider setup fails, because the constructor only prints the error. Both
	 * methods then fail when they reach the Session.
	 */
	private Session session;

	public PKCS8() {
		try {
			JCrypto crypto = JCrypto.getInstance();
			crypto.initialize("JSOFT_LIB", null);
			this.session = crypto.openSession("JSOFT_LIB");
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	/**
	 * 输出通过口令加密的私钥数据
	 */
	public byte[] generateEPKI(JKey key, char[] password) throws Exception {
		// Only RSA private keys are accepted, and decodeEPKI returns keys with this same type
		// string.
		if (!"RSA_Private".equals(key.getKeyType())) {
			throw new Exception("Unsupported JKey type:" + key.getKeyType());
		}
		byte[] privateKey = key.getKey();

		// 获取salt和iteration数
		PBEParam param = new PBEParam();
		// The salt and iteration count come from this PBEParam, and both are written into the
		// output because decryption needs the same values.
		byte[] salt = param.getSalt();
		int iteration = param.getIterations();

		// 计算pbe加密密钥的key
		Mechanism mechanism1 = new Mechanism("PBEWITHSHAAND3-KEYTRIPLEDES-CBC");
		// The key is derived from the password alone. The salt and iterations reach the cipher
		// through the mechanism parameter on the next call.
		JKey pbeKey = session.generatePBEKey(mechanism1, password);

		// pbe加密
		Mechanism mechanism2 = new Mechanism("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", param);
		byte[] encryptedPrivateKey = session.encrypt(mechanism2, pbeKey, privateKey);

		// 生成PKCS8规范的加密数据
		DEREncodableVector paramVect = new DEREncodableVector();
		DEROctetString salt2 = new DEROctetString(salt);
		DERInteger iteration2 = new DERInteger(iteration);
		paramVect.add(salt2);
		paramVect.add(iteration2);
		DERSequence paramSeq = new DERSequence(paramVect);

		AlgorithmIdentifier algId = new AlgorithmIdentifier(PKCSObjectIdentifiers.pbeWithSHAAnd3DESCBC, paramSeq);

		EncryptedPrivateKeyInfo epki = new EncryptedPrivateKeyInfo(algId, encryptedPrivateKey);
		return Parser.writeDERObj2Bytes(epki);
	}

	/**
	 * 解密PKCS8格式的加密私钥数据
	 */
	public JKey decodeEPKI(byte[] epki, char[] password) throws Exception {
		ASN1Sequence seq = (ASN1Sequence) Parser.writeBytes2DERObj(epki);
		EncryptedPrivateKeyInfo encrypedInfo = new EncryptedPrivateKeyInfo(seq);
		AlgorithmIdentifier algId = encrypedInfo.getEncryptionAlgorithm();
		// Only data written with pbeWithSHAAnd3DESCBC, as generateEPKI writes it, is accepted.
		if (!algId.getObjectId().equals(PKCSObjectIdentifiers.pbeWithSHAAnd3DESCBC)) {
			throw new Exception("Unsupported encryption algorithm:" + algId.getObjectId().getId());
		}

		// 获取解密参数
		ASN1Sequence params = (ASN1Sequence) algId.getParameters();
		// Element 0 must be the salt and element 1 the iteration count, and any other layout fails
		// the casts. intValue keeps only the low 32 bits of a larger count.
		ASN1OctetString salt2 = (ASN1OctetString) params.getObjectAt(0);
		DERInteger iterations2 = (DERInteger) params.getObjectAt(1);
		byte[] salt = salt2.getOctets();
		int iterations = iterations2.getValue().intValue();

		// 计算pbe加密密钥的key
		PBEParam param = new PBEParam();
		param.setSalt(salt);
		param.setIterations(iterations);
		Mechanism mechanism1 = new Mechanism("PBEWITHSHAAND3-KEYTRIPLEDES-CBC");
		JKey pbeKey = session.generatePBEKey(mechanism1, password);

		// pbe解密
		Mechanism mechanism2 = new Mechanism("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", param);
		byte[] encryptedPrivateKey = encrypedInfo.getEncryptedData();
		byte[] privateKey = session.decrypt(mechanism2, pbeKey, encryptedPrivateKey);

		// The result is always typed RSA_Private, the only type generateEPKI accepts.
		return new JKey("RSA_Private", privateKey);
	}

}
