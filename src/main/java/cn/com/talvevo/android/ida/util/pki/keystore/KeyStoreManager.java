/*
 * Manages a Java KeyStore file (JKS unless setStoreType changes it) and SM2 key files. It
 * generates key pairs through a JCrypto session and builds PKCS#10 requests. Later it installs the
 * issued certificates by matching them to stored private keys through a Base64 SHA-1 public-key
 * alias. Most public methods load the store through openKeyStore, change entries, and write it
 * back under keyStorePwd, either to the injected output stream or to a new FileOutputStream. SM2
 * private keys from a request live only in the softSM2Prikey map, so the same instance and
 * privateKeyPassWord must be used when the certificate is installed.
 */
package cn.com.talvevo.android.ida.util.pki.keystore;

import cn.com.talvevo.android.ida.util.pki.pkcs.PKCS12;
import cn.com.talvevo.android.ida.util.pki.util.SmSplitFile;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.RecipientInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedAndEnvelopedData;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.GenKeyAttribute;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.P7B;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS10;
import cn.com.talvevo.ida.util.pki.util.SMFileTool;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances hold mutable state shared by every call: the injected streams, the file, the entry
 * password, the flag and the SM2 map. Nothing here synchronizes that state, so one instance serves
 * one sequence of calls at a time.
 */
public class KeyStoreManager extends StorageManager {

	//内置证书
	public static final String tmpCertStr = "MIIC5DCCAk2gAwIBAgIQa6gl/TivVSqXP8dPnZucXDANBgkqhkiG9w0BAQUFADBFMQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMRcwFQYDVQQLEw53d3cuaml0LmNvbS5jbjEPMA0GA1UEAxMGSklUIENBMB4XDTA1MDgxOTA4MTgxOFoXDTI1MDgxNDA4MTgxOFowRTELMAkGA1UEBhMCQ04xDDAKBgNVBAoTA0pJVDEXMBUGA1UECxMOd3d3LmppdC5jb20uY24xDzANBgNVBAMTBkpJVCBDQTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEApoZCiaMfa8RFFVKZrUP+9QWHNk8c/clRiJIKl2WrUYYnUrL4KVYt7rA8NJdUAA63OM6w4Bd6uVuudGz949p3AkjiY0tOQNMsdsQfZoCdCykvsOazzboY2zTSAzwFZUt33+4nCCsxrxLbqvVSVwuN2x9+VKa327u8+hbYXOq+/JkCAwEAAaOB1DCB0TAfBgNVHSMEGDAWgBTPVrW0/9er9lukYtIum4uhHyzQBzAMBgNVHRMEBTADAQH/MHQGA1UdHwRtMGswQKA+oDykOjA4MQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMQwwCgYDVQQLEwNDUkwxDTALBgNVBAMTBENSTDEwJ6Alo" +
			"COGIWh0dHA6Ly9qaXRjcmwuaml0LmNvbS5jbi9jcmwxLmNybDALBgNVHQ8EBAMCAf4wHQYDVR0OBBYEFM9WtbT/16v2W6Ri0i6bi6EfLNAHMA0GCSqGSIb3DQEBBQUAA4GBAH3FBD56Hebdyp1dh85vOmbxF/AVckS5aXUSkGlKzXJDOIGtr3mPb0r4m6NSJowDwrYpT+RcezFDacg9o+uLuU/q/9LaI4qmFVP1xISx+LG0liUDNoiySMa4TbV45RpkNOxUasLmhlx6oWXRMxTKuiv357yf0M6zGCuiseqNv6P3";
	public static final String TRUST_CERT_ID = "trustcertid";
	/**
	 * Store type passed to KeyStore.getInstance in openKeyStore and genP10Request. A change
	 * through setStoreType affects only stores opened afterwards.
	 */
	private String sType = "JKS";
	/**
	 * Entry password used when isUserPriKeyPW is set. It is also the RC4 key for SM2 private keys
	 * in softSM2Prikey, and the password written into SM2 files by setSM2KeyCertWithSoftLib. It
	 * stays empty until a setter runs.
	 */
	private String privateKeyPassWord="";
	/**
	 * When non-null, every save writes to this stream instead of opening the store file. Each save
	 * then closes it, so it serves a single save unless it is set again.
	 */
	private FileOutputStream privateFfous = null;
	/**
	 * When non-null, openKeyStore reads from this stream instead of opening keyStorePath. It
	 * rewinds the stream before each load and never closes it.
	 */
	private FileInputStream privateFin = null;
	/**
	 * When non-null, this file replaces new File(keyStorePath) for existence checks and directory
	 * creation. openKeyStore still opens keyStorePath itself when privateFin is null.
	 */
	private File privateFile = null;
	/**
	 * Chooses the password that protects each key entry: privateKeyPassWord when true, keyStorePwd
	 * when false. The store as a whole is always saved under keyStorePwd.
	 */
	private boolean isUserPriKeyPW = false;
	/**
	 * Maps the alias of each SM2 public key generated in genP10Request to the Base64 RC4
	 * ciphertext of its private key. The map is held only in memory and is read back by
	 * setSM2KeyCertWithSoftLib and setDoubleSM2KeyCertWithSoftLib.
	 */
	private Map<String, String> softSM2Prikey = new HashMap<String, String>();
	/**
	 * 设置存储私钥的文件流输出对象
	 * @param privateFfous 流对象
	 */
	public void setPrivateFileOutputStream(FileOutputStream privateFfous){
		// Because each save closes this stream, set it again before every later save that should
		// go through it.
		this.privateFfous = privateFfous;
	}
	
	/**
	 * 设置存储私钥的文件流输入对象，即用户私钥文件的读写流对象
	 * @param privateFin 流对象
	 */
	public void setPrivateFileInputStream(FileInputStream privateFin){
		// The caller owns this stream; openKeyStore repositions its channel to zero so repeated
		// loads read the whole store again.
		this.privateFin = privateFin;
	}
	
	/**
	 * 设置存储私钥的文件
	 * @param privateFile 文件对象
	 */
	public void setPrivateFile(File privateFile){
		this.privateFile = privateFile;
	}
	
	/**
	 * keystore保护口令文件。主要用来保护私钥
	 * @param privateKeyPassWord
	 */
	public void setPrivateKeyPassWord(String	privateKeyPassWord){
		this.privateKeyPassWord = privateKeyPassWord;
	}
	
	/**
	 * 清除私钥密码保护
	 */
	public void ClearPrivateKeyPassWord(){
		// The isUserPriKeyPW flag is left as it is, so after this call key entries are protected
		// with an empty password if the flag was set.
		privateKeyPassWord = "";
	}
	
	/**
	 * 用户主动保护私钥
	 */
	public void UserPrivateKeyPassWord() {
		// No method in this class turns the flag off again, so it holds for the rest of this
		// instance's life.
		isUserPriKeyPW = true;
	}
	
	/**
	 * Generates a key pair with the named library and returns the Base64 PKCS#10 request as a
	 * String. For SM2 the private key goes, encrypted, into softSM2Prikey. For other algorithms
	 * the method writes a new key store: the soft library stores the private key chained to the
	 * built-in certificate, and the hardware library stores only that certificate.
	 */
	private String genP10Request(String libName, int keyIndex,
			String keyStorePath, String keyStorePwd, String dnName,
			String algorithm, int keyLength) throws Exception {
		Session session = null;
		session = openSession(libName);
		Mechanism mechanism = null;
		String signAlg = null;
		// Algorithm names are compared without regard to case, and any name other than RSA, DSA or
		// SM2 falls through to ECDSA. For example, "ec" yields mechanism ECDSA and signature
		// SHA1withECDSA.
		if (algorithm.equalsIgnoreCase("RSA")) { // 生成RSA密钥
			mechanism = new Mechanism("RSA");
			signAlg = "SHA1withRSAEncryption";
		} else if (algorithm.equalsIgnoreCase("DSA")) { // 生成DSA密钥
			mechanism = new Mechanism("DSA");
			signAlg = "SHA1withDSA";
		} else if (algorithm.equalsIgnoreCase("SM2")) {
			mechanism = new Mechanism("SM2");
			signAlg = "SM3withSM2Encryption";
		} else {
			mechanism = new Mechanism("ECDSA");
			signAlg = "SHA1withECDSA";
		}
		// The soft library is initialized whatever libName is, in addition to the session opened
		// for libName above.
		JCrypto crypto = JCrypto.getInstance();
		crypto.initialize("JSOFT_LIB", null);
		// For the hardware library, the key index and a non-exportable attribute are attached to
		// the mechanism before the pair is generated.
		if (libName.equalsIgnoreCase("JSJY05B_LIB")) {
			GenKeyAttribute attr = new GenKeyAttribute();
			attr.setKeyNum(keyIndex);
			attr.setIsExport(false);
			mechanism.setParam(attr);
		}
		JKeyPair jkp = session.generateKeyPair(mechanism, keyLength);

		// 得到新生成的公私钥对
		JKey pubKey = jkp.getPublicKey();
		JKey priKey = jkp.getPrivateKey();

		// 利用公私钥对生成P10请求文件
		PKCS10 pkcs10 = new PKCS10(session);
		// The request is signed with the new private key under signAlg and returned
		// Base64-encoded; there are no extra attributes because null is passed.
		byte[] p10Data = pkcs10.generateCertificationRequestData_B64(signAlg,
				dnName, pubKey, null, priKey);

		// SM2 keys never enter the KeyStore; every other algorithm writes a store file.
		if (!algorithm.equalsIgnoreCase("SM2")) {

			// 将新的私钥和证书放入KeyStore文件中
			File file = privateFile;
			if (file == null) {
				// Only the non-SM2 path builds a File from keyStorePath, which is why
				// genSM2P10RequestWithSoftLib may pass an empty path.
				file = new File(keyStorePath);
			}
			if (!file.exists()) {
				// getParentFile is null for a bare file name, so keyStorePath must include a
				// directory.
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				file.createNewFile();
			}
			KeyStore ks = KeyStore.getInstance(sType);
			// Loading with null starts an empty store, so the saved file holds only the entry
			// added below and drops anything the file held before.
			ks.load(null, null);
			
			//解析证书--------------------------
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			
			// A KeyStore key entry needs a certificate chain, so the built-in certificate fills it
			// until setKeyCertWithSoftLib replaces it under the same alias.
			byte Certbyte[] = Base64.decode(tmpCertStr.getBytes());
			ByteArrayInputStream certBIn = new ByteArrayInputStream(Certbyte);
			Certificate cert = cf.generateCertificate(certBIn);
			
			if (libName.equalsIgnoreCase("JSOFT_LIB")) {
				PrivateKey prikey = Parser
						.convertPrivateKey(priKey);
				
				String alias = getAlias(pubKey);
				// Saving under the public-key alias lets setKeyCertWithSoftLib find the entry
				// again from the issued certificate's public key.
				ks.setKeyEntry(alias, prikey, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), 
						new Certificate[] { cert });
			} else {
				// The hardware private key stays in the device, so only a certificate entry is
				// written, under the lower-cased DN.
				ks.setCertificateEntry(dnName.toLowerCase(), cert);
			}
			
			
			// 保存KeyStore文件
			FileOutputStream out = privateFfous;
			if (out == null) {
				out = new FileOutputStream(file);
			}
			// The entry password above may differ from the store password used here when
			// isUserPriKeyPW is set.
			ks.store(out, keyStorePwd.toCharArray());
			out.flush();
			out.close();
		} else {
			//rc4加密私钥
			String key = getAlias(pubKey);
			JKey privateKey = new JKey("RC4", privateKeyPassWord.getBytes());
			Mechanism RC4 = new Mechanism("RC4");
			byte[] enc = session.encrypt(RC4, privateKey, priKey.getKey());
			String  encValue = new String(Base64.encode(enc));
			softSM2Prikey.put(key, encValue);
		}
		return new String(p10Data);
	}

	public String genP10RequestWithSoftLib(String keyStorePath,
			String keyStorePwd, String dnName, String algorithm, int keyLength)
			throws Exception {
		return genP10Request("JSOFT_LIB", 0, keyStorePath, keyStorePwd,
				dnName, algorithm, keyLength);
	}

	/**
	 * keyIndex selects the device key slot passed on through GenKeyAttribute.
	 */
	public String genP10RequestWithHardLib(int keyIndex, String keyStorePath,
			String keyStorePwd, String dnName, String algorithm, int keyLength)
			throws Exception {
		return genP10Request("JSJY05B_LIB", keyIndex, keyStorePath,
				keyStorePwd, dnName, algorithm, keyLength);
	}

	/**
	 * dnName moves to the last parameter of genP10Request4Update.
	 */
	public String genP10Request4UpdateWithHardLib(int keyIndex,
			String keyStorePath, String keyStorePwd, String dnName,
			String algorithm, int keyLength) throws Exception {
		return genP10Request4Update("JSJY05B_LIB", keyIndex, keyStorePath,
				keyStorePwd, algorithm, keyLength, dnName);
	}

	public String genP10Request4UpdateWithSoftLib(String keyStorePath,
			String keyStorePwd, String dnName, String algorithm, int keyLength)
			throws Exception {
		return genP10Request4Update("JSOFT_LIB", 0, keyStorePath, keyStorePwd,
				algorithm, keyLength, dnName);
	}

	/**
	 * 删除证书
	 * @param keyStorePath
	 * @param keyStorePwd
	 * @param alias
	 * @param encCert_sym
	 * @return
	 * @throws Exception
	 */
	public boolean delAlias(String keyStorePath,String keyStorePwd,String alias,String encCert_sym) throws Exception{
		// Deletes alias and, when present, alias + encCert_sym, which is the naming used for the
		// encryption-key entry by setDoubleKeyCertWithSoftLib and setDoubleKeyCertWithP7b, then
		// saves the store. It returns true whenever no exception is thrown.
		File file  =  privateFile;
		if(file==null){
			file =  new File(keyStorePath);	
		}
		// Only the parent directory is checked here; openKeyStore creates an empty store file if
		// the file itself is missing.
		if(!file.getParentFile().exists()){	
			throw new Exception("keyStore file ["+keyStorePath+"] doesn't exists. please select a correct keyStore file to execute update.");    
		} 
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		ks.deleteEntry(alias);
		MLog.i("delAlias", "alias:"+alias+" ,del success");
		String encCertAlias = alias+encCert_sym;
		if(ks.containsAlias(encCertAlias)){
			ks.deleteEntry(encCertAlias);
			MLog.i("delAlias", "encCertAlias:"+encCertAlias+",del success");
		}
		FileOutputStream out = privateFfous;
		if (out == null) {
			out = new FileOutputStream(file);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
		return true;
	}
	
	
	/**
	 * Like genP10Request, but it loads the existing store instead of starting an empty one.
	 * Entries other than a same-alias key entry survive, and no SM2 branch exists, so SM2 keys are
	 * not saved anywhere.
	 */
	private String genP10Request4Update(String libName, int keyIndex,
			String keyStorePath, String keyStorePwd, String algorithm,
			int keyLength, String dnName) throws Exception {

		Session session = openSession(libName);
		Mechanism mechanism = null;
		String signAlg = null;
		if (algorithm.equalsIgnoreCase("RSA")) { // 生成RSA密钥
			mechanism = new Mechanism("RSA");
			signAlg = "SHA1withRSAEncryption";
		} else if (algorithm.equalsIgnoreCase("DSA")) { // 生成DSA密钥
			mechanism = new Mechanism("DSA");
			signAlg = "SHA1withDSA";
		} else if (algorithm.equalsIgnoreCase("SM2")) {
			mechanism = new Mechanism("SM2");
			signAlg = "SM3withSM2Encryption";
		} else {
			mechanism = new Mechanism("ECDSA");
			signAlg = "SHA1withECDSA";
		}
		if (libName.equalsIgnoreCase("JSJY05B_LIB")) {
			GenKeyAttribute attr = new GenKeyAttribute();
			attr.setKeyNum(keyIndex);
			attr.setIsExport(false);
			mechanism.setParam(attr);
		}

		JKeyPair jkp = session.generateKeyPair(mechanism, keyLength);

		// 得到新生成的公私钥对
		JKey pubKey = jkp.getPublicKey();
		JKey priKey = jkp.getPrivateKey();

		// 利用公私钥对生成P10请求文件
		PKCS10 pkcs10 = new PKCS10(session);
		byte[] p10Data = pkcs10.generateCertificationRequestData_B64(signAlg,
				dnName, pubKey, null, priKey);

		File file  =  privateFile;
		if(file==null){
			file =  new File(keyStorePath);	
		}
		// Unlike genP10Request, a missing parent directory is an error here rather than being
		// created.
		if(!file.getParentFile().exists()){	
			throw new Exception("keyStore file ["+keyStorePath+"] doesn't exists. please select a correct keyStore file to execute update.");    
		} 
		
		// 将生成的新的KeyStore进行LOAD

		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);

		// With the hardware library no entry changes, but the store is still rewritten.
		if (libName.equalsIgnoreCase("JSOFT_LIB")) {
			PrivateKey prikey = Parser.convertPrivateKey(priKey);
			
			//解析证书--------------------
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			
			byte Certbyte[] = Base64.decode(tmpCertStr.getBytes());
			ByteArrayInputStream certBIn = new ByteArrayInputStream(Certbyte);
			Certificate cert = cf.generateCertificate(certBIn);
			X509Cert xc = new X509Cert(Certbyte);
			
			
			String alias = getAlias(pubKey);
			// Only a key entry whose alias equals the new key's alias is removed; certificate
			// entries with that alias are left in place.
			Enumeration myEnum = ks.aliases();
			while(myEnum.hasMoreElements()){
				Object object = myEnum.nextElement();
				if(ks.isKeyEntry((String)object)){
					if(((String)object).equals(alias)){
						ks.deleteEntry(alias);
					}
				}
			}
			
			// The new key is chained to the built-in certificate, just as in genP10Request.
			ks.setKeyEntry(alias, prikey, isUserPriKeyPW?privateKeyPassWord.toCharArray():keyStorePwd.toCharArray(), new Certificate[] { cert });
			
		}

		FileOutputStream out = privateFfous;
		if(out==null){
			out = new FileOutputStream(file);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();

		return new String(p10Data);
	}
	
	/**
	 * Stores a private key with its signing certificate under the certificate's public-key alias,
	 * adds the remaining chain certificates as trusted entries, and keeps all other entries. It
	 * returns the alias, key and certificate as a KeyEntry.
	 */
	public KeyEntry addKeyCertWithPfx(String keyStorePath, String keyStorePwd,
			JKey jKey,
			X509Cert[] jCerts) throws Exception {
		KeyStore ks;
		X509Cert sigCert = null;
		X509Cert[] caCerts = null;
		// A null jCerts leaves sigCert null, so getAlias below throws NullPointerException.
		if(jCerts!=null){
			if (jCerts.length >= 2) {
				// Exactly one certificate in the chain must verify against jKey. For example, with
				// three certificates and a match at index 1, caCerts becomes [c0, c2]. With no
				// match, the third non-match writes past the two-slot array.
				caCerts = new X509Cert[jCerts.length - 1];
				Session session = openSession("JSOFT_LIB");
				int index = 0;
				for (int i = 0; i < jCerts.length; i++) {
					JKey testKey = jCerts[i].getPublicKey();
					Mechanism mechanism;
					// Any key type other than RSA_Public is treated as ECDSA for the test
					// signature.
					if (testKey.getKeyType().equals("RSA_Public")) {
						mechanism = new Mechanism("SHA1withRSAEncryption");
					} else {
						mechanism = new Mechanism("SHA1withECDSA");
					}
					// Signing a fixed short string with jKey and verifying it with each
					// certificate's public key finds the certificate that belongs to the private
					// key.
					byte[] data = "JIT".getBytes();
					byte[] tmp = session.sign(mechanism, jKey, data);
					if (session.verifySign(mechanism, testKey, data, tmp)) {
						sigCert = jCerts[i];
					} else {
						caCerts[index] = jCerts[i];
						index++;
					}
				}
			} else {
				// A single certificate is taken as the signing certificate without a signature
				// test.
				sigCert = jCerts[0];
			}
		}
		
		
		ks = openKeyStore(keyStorePath, keyStorePwd);
		String alias = getAlias(sigCert.getPublicKey());
		PrivateKey prikey = Parser.convertPrivateKey(jKey);
		// Trust entries are added first; a CA certificate whose key digests to the same alias
		// would then be removed by the loop below.
		if (caCerts != null) { // 添加根CA
			addTrustCerts(ks, caCerts);
		}
		Certificate cert = convert2JavaCert(sigCert);
		Enumeration myEnum = ks.aliases();
		while(myEnum.hasMoreElements()){
			Object object = myEnum.nextElement();
			if(ks.isKeyEntry((String)object)){
				if(((String)object).equals(alias)){
					ks.deleteEntry(alias);
				}
			}
		}
		// The chain stored with the key holds only the signing certificate, not the CA
		// certificates.
		ks.setKeyEntry(alias, prikey, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), new Certificate[] { cert });

		FileOutputStream out = privateFfous;
		if (out == null) {
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();

		KeyEntry entry = new KeyEntry();
		entry.setAilas(alias);
		entry.setKey(jKey);
		entry.setCert(sigCert);
		return entry;
	}
	
	/**
	 * Same as addKeyCertWithPfx, except that the caller supplies the alias instead of it being
	 * derived from the signing certificate's public key.
	 */
	public KeyEntry addKeyCertWithPfxWithalias(String keyStorePath, String keyStorePwd,
			JKey jKey,
			X509Cert[] jCerts,String alias) throws Exception {
		KeyStore ks;
		X509Cert sigCert = null;
		X509Cert[] caCerts = null;
		if(jCerts!=null){
			if (jCerts.length >= 2) {
				caCerts = new X509Cert[jCerts.length - 1];
				Session session = openSession("JSOFT_LIB");
				int index = 0;
				for (int i = 0; i < jCerts.length; i++) {
					JKey testKey = jCerts[i].getPublicKey();
					Mechanism mechanism;
					if (testKey.getKeyType().equals("RSA_Public")) {
						mechanism = new Mechanism("SHA1withRSAEncryption");
					} else {
						mechanism = new Mechanism("SHA1withECDSA");
					}
					byte[] data = "JIT".getBytes();
					byte[] tmp = session.sign(mechanism, jKey, data);
					if (session.verifySign(mechanism, testKey, data, tmp)) {
						sigCert = jCerts[i];
					} else {
						caCerts[index] = jCerts[i];
						index++;
					}
				}
			} else {
				sigCert = jCerts[0];
			}
		}
		
		
		ks = openKeyStore(keyStorePath, keyStorePwd);
		PrivateKey prikey = Parser.convertPrivateKey(jKey);
		if (caCerts != null) { // 添加根CA
			addTrustCerts(ks, caCerts);
		}
		Certificate cert = convert2JavaCert(sigCert);
		Enumeration myEnum = ks.aliases();
		while(myEnum.hasMoreElements()){
			Object object = myEnum.nextElement();
			if(ks.isKeyEntry((String)object)){
				if(((String)object).equals(alias)){
					ks.deleteEntry(alias);
				}
			}
		}
		ks.setKeyEntry(alias, prikey, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), new Certificate[] { cert });

		FileOutputStream out = privateFfous;
		if (out == null) {
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();

		KeyEntry entry = new KeyEntry();
		entry.setAilas(alias);
		entry.setKey(jKey);
		entry.setCert(sigCert);
		return entry;
	}

	/**
	 * Replaces the whole store content: every existing alias is deleted, then the PFX key with its
	 * signing certificate and the CA certificates are added.
	 */
	private void setKeyCertWithPfx(String keyStorePath, String keyStorePwd, JKey jKey,
			X509Cert[] jCerts) throws Exception {

		byte[] tmp;
		int index;
		KeyStore ks;
		String alias;
		PrivateKey prikey;
		Certificate cert;
		FileOutputStream out;
		X509Cert sigCert = null;
		X509Cert[] caCerts = null;
		if(jCerts!=null){
			// The same single-match rule as in addKeyCertWithPfx applies to the chain.
			if (jCerts.length >= 2) {
				caCerts = new X509Cert[jCerts.length - 1];
				Session session = openSession("JSOFT_LIB");
				index = 0;
				for (int i = 0; i < jCerts.length; i++) {
					JKey testKey = jCerts[i].getPublicKey();
					Mechanism mechanism;
					if (testKey.getKeyType().equals("RSA_Public")) {
						mechanism = new Mechanism("SHA1withRSAEncryption");
					} else {
						mechanism = new Mechanism("SHA1withECDSA");
					}
					byte[] data = "JIT".getBytes();
					tmp = session.sign(mechanism, jKey, data);
					if (session.verifySign(mechanism, testKey, data, tmp)) {
						sigCert = jCerts[i];
					} else {
						caCerts[index] = jCerts[i];
						index++;
					}
				}
			} else {
				sigCert = jCerts[0];
			}
		}
		
		
		ks = openKeyStore(keyStorePath, keyStorePwd);
		Enumeration myEnum = ks.aliases();
		// All entries go, key and trust alike, so earlier keys are lost from the saved file.
		while(myEnum.hasMoreElements()){
			ks.deleteEntry((String)myEnum.nextElement());
		}
		alias = getAlias(sigCert.getPublicKey());
		prikey = Parser.convertPrivateKey(jKey);
		cert = convert2JavaCert(sigCert);
		ks.setKeyEntry(alias, prikey, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), new Certificate[] { cert });
		// Trust entries are added after the key entry; a CA whose alias equals the key's alias
		// would replace the key entry.
		if (caCerts != null) { // 添加根CA
			addTrustCerts(ks, caCerts);
		}

		out = privateFfous;
		if (out == null) {
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
	}

	/**
	 * Loads a PFX from a path, decrypts it with password, and replaces the store content through
	 * setKeyCertWithPfx.
	 */
	public void genKeyStoreWithPfx(String keyStorePath, String keyStorePwd, String pfxPath,
			char[] password) throws Exception {
		openSession("JSOFT_LIB");
		PKCS12 pfx = new PKCS12();
		pfx.load(pfxPath);
		pfx.decrypt(password);
		setKeyCertWithPfx(keyStorePath, keyStorePwd, pfx.getPrivateKey(), pfx.getCerts());
	}
	
	/**
	 * Unlike genKeyStoreWithPfx, existing entries other than a same-alias key entry are kept.
	 */
	public KeyEntry addKeyStoreWithPfx(String keyStorePath, String keyStorePwd, String pfxPath,
			char[] password) throws Exception {
		openSession("JSOFT_LIB");
		PKCS12 pfx = new PKCS12();
		pfx.load(pfxPath);
		pfx.decrypt(password);
		return addKeyCertWithPfx(keyStorePath, keyStorePwd, pfx.getPrivateKey(), pfx.getCerts());
	}

	

	/**
	 * Byte-array form of the replacing PFX import.
	 */
	public void genKeyStoreWithPfx(String keyStorePath, String keyStorePwd, byte[] pfxBytes,
			char[] password) throws Exception {
		openSession("JSOFT_LIB");
		PKCS12 pfx = new PKCS12();
		pfx.load(pfxBytes);
		pfx.decrypt(password);
		setKeyCertWithPfx(keyStorePath, keyStorePwd, pfx.getPrivateKey(), pfx.getCerts());
		
	}

	/**
	 * Stream form of the replacing PFX import; the stream is handed to PKCS12.load as it is.
	 */
	public void genKeyStoreWithPfx(String keyStorePath, String keyStorePwd, InputStream pfxIn,
			char[] password) throws Exception {
		openSession("JSOFT_LIB");
		PKCS12 pfx = new PKCS12();
		pfx.load(pfxIn);
		pfx.decrypt(password);
		setKeyCertWithPfx(keyStorePath, keyStorePwd, pfx.getPrivateKey(), pfx.getCerts());
	}
	
	/**
	 * Installs an issued certificate for a key created by genP10RequestWithSoftLib. It finds the
	 * key by the certificate's public-key alias, proves the pair with a test signature, and swaps
	 * the built-in certificate in the chain for the issued one.
	 */
	public void setKeyCertWithSoftLib(String keyStorePath, String keyStorePwd, X509Cert sigCert) throws Exception {
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		String alias = getAlias(sigCert.getPublicKey());
		MLog.i("setKeyCertWithSoftLib", "alias:"+alias);
		Key key = ks.getKey(alias, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray());
		// A missing alias makes getKey return null, for example when the certificate was issued
		// for another key.
		if (key == null) {
			throw new Exception(
					"KeyStore doesn't contain key enry named [" + alias + "]");
		}
		// The encoding is a PKCS#8 sequence whose element 1 is the AlgorithmIdentifier;
		// rsaEncryption selects RSA_Private, and any other OID is treated as ECDSA_Private.
		ASN1Sequence seq = (ASN1Sequence) Parser.writeBytes2DERObj(key.getEncoded());
		JKey jKey = new JKey(AlgorithmIdentifier.getInstance(seq.getObjectAt(1)).getObjectId().equals(PKCSObjectIdentifiers.rsaEncryption) ? "RSA_Private" : "ECDSA_Private", key.getEncoded());
		JKey testKey = sigCert.getPublicKey();
		Mechanism mechanism;
		if (testKey.getKeyType().equals("RSA_Public")) {
			mechanism = new Mechanism("SHA1withRSAEncryption");
		} else {
			mechanism = new Mechanism("SHA1withECDSA");
		}
		byte[] data = "JIT".getBytes();
		Session session = openSession("JSOFT_LIB");
		byte[] tmp = session.sign(mechanism, jKey, data);
		// The certificate is rejected unless the stored private key's signature verifies with its
		// public key.
		if (!session.verifySign(mechanism, testKey, data, tmp)) {
			throw new Exception("verify certificate public key failure.");
		}

		// The entry is deleted and set again because the certificate chain of a key entry is
		// replaced as a whole.
		ks.deleteEntry(alias);
		Certificate cert = convert2JavaCert(sigCert);
		ks.setKeyEntry(alias, key, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), new Certificate[] { cert });
		FileOutputStream out = privateFfous;
		if(out==null){
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
		
	}

	/**
	 * Adds a key entry whose private key is read from an encrypted file. The file and the entry
	 * are protected with keyStorePwdb, while the store itself is saved with keyStorePwd.
	 */
	public void setKeyCertWithP7b(String keyStorePath, String keyStorePwd, 
			String priKeyPath,X509Cert sigCert, String keyStorePwdb) throws Exception {
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		String alias = getAlias(sigCert.getPublicKey());
		MLog.e("setKeyCertWithP7b", "alias:"+alias);
		Session session = openSession("JSOFT_LIB");
		Key key = parsePriKey(priKeyPath, keyStorePwdb);
		// The key file content is always treated as an RSA private key.
		JKey jKey = new JKey("RSA_Private", key.getEncoded());
		
		JKey testKey = sigCert.getPublicKey();
		Mechanism mechanism;
		if (testKey.getKeyType().equals("RSA_Public")) {
			mechanism = new Mechanism("SHA1withRSAEncryption");
		} else {
			mechanism = new Mechanism("SHA1withECDSA");
		}
		byte[] data = "JIT".getBytes();
		byte[] tmp = session.sign(mechanism, jKey, data);
		if (!session.verifySign(mechanism, testKey, data, tmp)) {
			throw new Exception("verify certificate public key failure.");
		}
		Certificate cert = convert2JavaCert(sigCert);
		ks.setKeyEntry(alias, key, keyStorePwdb.toCharArray(), new Certificate[] { cert });
		FileOutputStream out = privateFfous;
		if(out==null){
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
	}
	
	/**
	 * Installs a signing certificate with the RSA key from priKeyPath, then recovers the
	 * encryption private key from a two-layer envelope: encKey holds a symmetric key wrapped for
	 * the signing key, and enctivekey holds the raw RSA private key under that symmetric key. The
	 * recovered key goes under alias + tmpAlias_suffix.
	 */
	public void setDoubleKeyCertWithP7b(String keyStorePath,
			String tmpAlias_suffix, String keyStorePwd, X509Cert sigCert,
			X509Cert encCert, String encKey, String symAlg,
			String enctivekey, String keyStorePwdb,
			String priKeyPath) throws Exception {

		String enc = "RC4";
		String key_type = "RC4";
		// Only "3DES" and "RC4" are accepted; the unused default values above are replaced in both
		// branches.
		if ("3DES".equals(symAlg)) {
			enc = "DESede/ECB/PKCS7Padding";
			key_type = "DESede";
		} else if ("RC4".equals(symAlg)) {
			enc = "RC4";
			key_type = "RC4";
		} else {

			throw new Exception("..temporary no support Mechanism ");
		}
		
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		String alias = getAlias(sigCert.getPublicKey());
		Session session = openSession("JSOFT_LIB");
		Key key = parsePriKey(priKeyPath,keyStorePwdb);
		JKey jKey = new JKey("RSA_Private", key.getEncoded());
		JKey testKey = sigCert.getPublicKey();
		Mechanism mechanism;
		if (testKey.getKeyType().equals("RSA_Public")) {
			mechanism = new Mechanism("SHA1withRSAEncryption");
		} else {
			mechanism = new Mechanism("SHA1withECDSA");
		}
		byte[] data = "JIT".getBytes();
		byte[] tmp = session.sign(mechanism, jKey, data);
		if (!session.verifySign(mechanism, testKey, data, tmp)) {
			MLog.e("setDoubleKeyCertWithP7b", "=======verify certificate public key failure.");
			throw new Exception("verify sign certificate public key failure.");
		}
		Certificate cert = convert2JavaCert(sigCert);
		// The signing entry is set before the encryption key is checked, but nothing is saved if a
		// later step throws.
		ks.setKeyEntry(alias, key, keyStorePwdb.toCharArray(), new Certificate[] { cert });
		// 检验加密验证颁发证书有效性
		Certificate encCert_ = null;
		// The mechanism is chosen from the signing certificate's key type and then reused both to
		// unwrap the symmetric key and to test the encryption certificate.
		if (testKey.getKeyType().equals("RSA_Public")) {
			mechanism = new Mechanism("RSA/ECB/PKCS1PADDING");
			mechanism.setPad(false);
		} else {
			mechanism = new Mechanism("ECDSA");
		}
		encCert_ = convert2JavaCert(encCert);
		
		// encKey is Base64; the signing private key decrypts it into the raw symmetric key bytes.
		byte[] desKey = session.decrypt(mechanism, jKey,
				Base64.decode(encKey));
		// The symmetric key decrypts enctivekey into a raw RSA private key, which getRsaPrvJkey
		// wraps as PKCS#8 so Parser can convert it.
		jKey = new JKey("RSA_Private",
				getRsaPrvJkey(session.decrypt(new Mechanism(enc), new JKey(
						key_type, desKey), Base64.decode(enctivekey))));

		// Encrypting the test string with the encryption certificate's public key and decrypting
		// it with the recovered key proves the two belong together.
		tmp = session.decrypt(mechanism, jKey,
				session.encrypt(mechanism, encCert.getPublicKey(), data));
		if (!"JIT".equals(new String(tmp))) {
			MLog.e("setDoubleKeyCertWithP7b", "=======verify enc certificate public key failure.");
			throw new Exception("verify enc certificate public key failure.");
		}

		cert = convert2JavaCert(encCert);
		// The encryption entry is named alias + tmpAlias_suffix, the same pair that delAlias
		// removes when given the same suffix.
		ks.setKeyEntry(alias + tmpAlias_suffix,
				Parser.convertPrivateKey(jKey), keyStorePwdb.toCharArray(), new Certificate[] { cert });
		FileOutputStream out = privateFfous;
		if (out == null) {
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
		MLog.i("setDoubleKeyCertWithP7b", "alias:["+alias+"] is create file is success");
	}
	
	/**
	 * Binds an issued certificate to a key held by the device at keyIndex. The public key of the
	 * pair that generateKeyPair returns for that index, as non-exportable, must equal the
	 * certificate's key. The certificate object under that slot's label is then replaced, and the
	 * certificate is also saved as a trusted entry in the store file.
	 */
	public void setKeyCertWithHardLib(int keyIndex, String keyStorePath,
			String keyStorePwd, X509Cert sigCert) throws Exception {
		Session session = openSession("JSJY05B_LIB");

		// 取得签名密钥所在密码卡中的索引

		GenKeyAttribute attr = new GenKeyAttribute();
		attr.setKeyNum(keyIndex);
		attr.setIsExport(false);

		JKey testKey = sigCert.getPublicKey();
		Mechanism mechanism;

		if (testKey.getKeyType().equals("RSA_Public")) {
			mechanism = new Mechanism("RSA");
			mechanism.setParam(attr);
		} else {
			mechanism = new Mechanism("ECDSA");
			mechanism.setParam(attr);
		}
		// The length 1024 is passed for every key type; a mismatch of public key bytes rejects the
		// certificate.
		if (!Arrays.equals(
				session.generateKeyPair(mechanism, 1024).getPublicKey().getKey(),
				testKey.getKey())) {
			throw new Exception("verify certificate public key failure.");
		}

		// The old certificate object is destroyed before the new one is created under the same
		// label from getCfgTag().getNoExportRSAKey(keyIndex).
		session.destroyCertObject(null, (session.getCfgTag()
				.getNoExportRSAKey(keyIndex)).getBytes());

		session.createCertObject(sigCert.getSubject().getBytes(), sigCert
				.getEncoded(), (session.getCfgTag()
				.getNoExportRSAKey(keyIndex)).getBytes());
		setTrustCert(keyStorePath, keyStorePwd, sigCert);
	}

	/**
	 * Same as the form above, but the session is opened with libPwd and without calling initialize
	 * first.
	 */
	public void setKeyCertWithHardLib(int keyIndex, String keyStorePath,
			String keyStorePwd, X509Cert sigCert, String libPwd) throws Exception {
		JCrypto jcrypto = JCrypto.getInstance();
		Session session = jcrypto.openSession("JSJY05B_LIB", libPwd);

		GenKeyAttribute attr = new GenKeyAttribute();
		attr.setKeyNum(keyIndex);
		attr.setIsExport(false);

		JKey testKey = sigCert.getPublicKey();
		Mechanism mechanism;

		if (testKey.getKeyType().equals("RSA_Public")) {
			mechanism = new Mechanism("RSA");
			mechanism.setParam(attr);
		} else {
			mechanism = new Mechanism("ECDSA");
			mechanism.setParam(attr);
		}

		if (!Arrays.equals(
				session.generateKeyPair(mechanism, 1024).getPublicKey().getKey(),
				testKey.getKey())) {

			throw new Exception("verify certificate public key failure.");
		}

		session.destroyCertObject(null, (session.getCfgTag()
				.getNoExportRSAKey(keyIndex)).getBytes());

		session.createCertObject(sigCert.getSubject().getBytes(), sigCert
				.getEncoded(), (session.getCfgTag()
				.getNoExportRSAKey(keyIndex)).getBytes());
		setTrustCert(keyStorePath, keyStorePwd, sigCert);
	}

	/**
	 * Reads every certificate from a P7B file and adds each as a trusted entry.
	 */
	public void setTrustCertWithP7B(String keyStorePath, String keyStorePwd, String p7bPath)
			throws Exception {
		P7B p7bFile = new P7B();
		X509Cert[] certs = p7bFile.parseP7b(p7bPath);
		setTrustCerts(keyStorePath, keyStorePwd, certs);
	}

	public void setTrustCertWithP7B(String keyStorePath, String keyStorePwd,
			byte[] byteSource) throws Exception {
		P7B p7bFile = new P7B();
		X509Cert[] certs = p7bFile.parseP7b(byteSource);
		setTrustCerts(keyStorePath, keyStorePwd, certs);
	}

	/**
	 * Adds one certificate as a trusted entry under its public-key alias. containsAlias is also
	 * true for key entries, so a key entry for the same public key is deleted and replaced by this
	 * certificate entry.
	 */
	public void setTrustCert(String keyStorePath, String keyStorePwd, X509Cert cert) throws Exception {
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		String certCA = getAlias(cert);
		if (ks.containsAlias(certCA)) {
			ks.deleteEntry(certCA);
		}
		ks.setCertificateEntry(certCA, convert2JavaCert(cert));
		FileOutputStream out = privateFfous;
		if(out==null){
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
	}

	public void setTrustCerts(String keyStorePath, String keyStorePwd, X509Cert[] cerss) throws Exception {
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		addTrustCerts(ks, cerss);

		FileOutputStream out = privateFfous;
		if(out==null){
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
	}

	/**
	 * Does not save; callers store ks afterwards. A repeated certificate simply replaces its own
	 * entry, and a null element throws in getAlias.
	 */
	private void addTrustCerts(KeyStore ks, X509Cert[] cerss) throws Exception {
		for (int i = 0; i < cerss.length; i++) {
			String certCA = getAlias(cerss[i]);
			if (ks.containsAlias(certCA)) {
				ks.deleteEntry(certCA);
			}
			ks.setCertificateEntry(certCA, convert2JavaCert(cerss[i]));
		}
	}
	
	/**
	 * The enumeration comes from a freshly loaded store, so later changes made through this class
	 * do not show in it.
	 */
	public Enumeration alias(String keyStorePath, String keyStorePwd) throws Exception {
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		return ks.aliases();
	}

	/**
	 * Returns null when the alias is absent. For a key entry, KeyStore.getCertificate gives the
	 * first certificate of its chain.
	 */
	public X509Cert getCertEntry(String keyStorePath, String keyStorePwd, String alias)
			throws Exception {
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		Certificate cert = ks.getCertificate(alias);

		return cert != null ? new X509Cert(cert.getEncoded()) : null;
	}

	/**
	 * Walks every alias but overwrites the same KeyEntry, so the result describes the last key
	 * entry enumerated, or is empty when there is none. When isUserPriKeyPW is set, the key is not
	 * read and stays null.
	 */
	public KeyEntry getKeyEntry(String keyStorePath, String keyStorePwd)
			throws Exception {
		KeyEntry entry = new KeyEntry();
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		String key_alg = null;
		for (Enumeration alias = ks.aliases(); alias.hasMoreElements();) {
			String keyEntryName = (String) alias.nextElement();
			X509Cert cert = null;
			JKey jKey = null;

			if (ks.isKeyEntry(keyEntryName)) {
				if (!isUserPriKeyPW) {
					// Keys are read with keyStorePwd only, which is why this branch is skipped
					// when entries use privateKeyPassWord.
					Key key = ks.getKey(keyEntryName, keyStorePwd.toCharArray());
					ASN1Sequence seq = (ASN1Sequence) Parser
							.writeBytes2DERObj(key.getEncoded());
					if (AlgorithmIdentifier.getInstance(seq.getObjectAt(1))
							.getObjectId().equals(
									PKCSObjectIdentifiers.rsaEncryption)) {
						key_alg = "RSA_Private";
					} else {
						key_alg = "ECDSA_Private";
					}
						jKey = new JKey(key_alg, key.getEncoded());
				}

				Certificate cf = ks.getCertificate(keyEntryName);
				cert = new X509Cert(cf.getEncoded());
				entry.setAilas(keyEntryName);
				entry.setCert(cert);
				entry.setKey(jKey);
			}
		}

		return entry;
	}

	/**
	 * Reads one private key by alias with the current entry password and tags it RSA_Private or
	 * ECDSA_Private from the PKCS#8 AlgorithmIdentifier. An absent alias gives a null key and a
	 * NullPointerException.
	 */
	public JKey getJKey(String keyStorePath, String keyStorePwd,String alias) throws Exception {
		String key_alg = null;
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		Key key = ks.getKey(alias, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray());
		ASN1Sequence seq = (ASN1Sequence) Parser.writeBytes2DERObj(key.getEncoded());
		if (AlgorithmIdentifier.getInstance(seq.getObjectAt(1)).getObjectId().equals(PKCSObjectIdentifiers.rsaEncryption)) {
			key_alg = "RSA_Private";
		} else {
			key_alg = "ECDSA_Private";
		}
		return new JKey(key_alg, key.getEncoded());
	}
	
	/**
	 * Collects only certificate entries, each with a null key.
	 */
	public List<KeyEntry> getTrustCertList(String keyStorePath, String keyStorePwd) throws Exception {
		List<KeyEntry> jTrustList = new ArrayList<KeyEntry>();
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		for (Enumeration alias = ks.aliases(); alias.hasMoreElements();) {
			String keyEntryName = (String) alias.nextElement();
			X509Cert cert = null;
			if (ks.isCertificateEntry(keyEntryName)) {
				Certificate cf = ks.getCertificate(keyEntryName);
				cert = new X509Cert(cf.getEncoded());
				KeyEntry entry = new KeyEntry();
				entry.setAilas(keyEntryName);
				entry.setCert(cert);
				entry.setKey(null);
				jTrustList.add(entry);
			}
		}
		return jTrustList;
		
	}
	
	/**
	 * Like getKeyEntry but returns one KeyEntry per key entry; keys are null when isUserPriKeyPW
	 * is set.
	 */
	public List<KeyEntry>  getKeyEntryList(String keyStorePath, String keyStorePwd)
			throws Exception {
		List<KeyEntry> jEntryList = new ArrayList<KeyEntry>();
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		String key_alg = null;
		for (Enumeration alias = ks.aliases(); alias.hasMoreElements();) {
			String keyEntryName = (String) alias.nextElement();
			X509Cert cert = null;
			JKey jKey = null;

			if (ks.isKeyEntry(keyEntryName)) {
				if (!isUserPriKeyPW) {
					Key key = ks.getKey(keyEntryName, keyStorePwd.toCharArray());
					ASN1Sequence seq = (ASN1Sequence) Parser
							.writeBytes2DERObj(key.getEncoded());
					if (AlgorithmIdentifier.getInstance(seq.getObjectAt(1))
							.getObjectId().equals(
									PKCSObjectIdentifiers.rsaEncryption)) {
						key_alg = "RSA_Private";
					} else {
						key_alg = "ECDSA_Private";
					}
						jKey = new JKey(key_alg, key.getEncoded());
				}

				Certificate cf = ks.getCertificate(keyEntryName);
				cert = new X509Cert(cf.getEncoded());
				KeyEntry entry = new KeyEntry();
				entry.setAilas(keyEntryName);
				entry.setCert(cert);
				entry.setKey(jKey);
				jEntryList.add(entry);
			}
		}

		return jEntryList;
	}
	
	/**
	 * Re-parses the DER encoding through the JCA factory because KeyStore accepts only
	 * java.security.cert.Certificate objects.
	 */
	private Certificate convert2JavaCert(X509Cert cert) throws Exception {
		ByteArrayInputStream ais = new ByteArrayInputStream(cert.getEncoded());
		Certificate sigcer = CertificateFactory.getInstance("X.509")
				.generateCertificate(ais);
		return sigcer;
	}
	

	
	/**
	 * Initializes the library on every call before opening a session, so callers need no setup
	 * step of their own.
	 */
	private Session openSession(String libName) throws Exception {
		JCrypto jcrypto = JCrypto.getInstance();
		jcrypto.initialize(libName, null);
		return jcrypto.openSession(libName);
	}

	/**
	 * Creates missing directories and an empty store file when needed. A new or empty file yields
	 * an empty store without reading it, and an existing file is loaded with keyStorePwd.
	 */
	private KeyStore openKeyStore(String keyStorePath,String keyStorePwd) throws Exception {
		KeyStore ks = KeyStore.getInstance(sType);
		FileInputStream in  =  privateFin;
		File file  =  privateFile;
		if(file==null){
			file =  new File(keyStorePath);	
		}
		if(!file.getParentFile().exists()){		
			file.getParentFile().mkdirs();    
		} 
		if(!file.exists()){
			file.createNewFile();
			// The file created here is empty until a later save writes it.
			ks.load(null, null);
		} else {
			if(in==null){
				in = new FileInputStream(keyStorePath);
				// keyStorePath is opened even when privateFile was set.
				ks.load(in, keyStorePwd.toCharArray());
				in.close();
			} else {
				// Rewinding lets an injected stream that has already been read be loaded again
				// from the start.
				in.getChannel().position(0);
				ks.load(in, keyStorePwd.toCharArray());
			}
		}
		return ks;
	}

	/**
	 * 获取证书唯一标示
	 * @param cert
	 * @return
	 */
	public  String getAlias(X509Cert cert)  throws Exception{
		return getAlias(cert.getPublicKey());
	}
	
	/**
	 * 获取证书唯一标示
	 * @param jKey
	 * @return
	 */
	public  String getAlias(JKey jKey)   throws Exception{
		// The alias is the Base64 SHA-1 digest of the public key bytes; a 20-byte digest encodes
		// to 28 characters ending in one '='. A certificate maps to the same alias as its key only
		// when the key bytes are identical.
		Session session = openSession("JSOFT_LIB");
		byte[] dgst = session.digest(new Mechanism("SHA1"), jKey.getKey());//hash(SHA1,公钥) 的base64
		return new String(Base64.encode(dgst));
	}
	
	public void setStoreType(String sType) throws Exception {
		this.sType = sType;
	}

	public String genUpdatedP10Request(String dnName,String algorithm,KeyEntry keyEntry,String keyStorePath,
			String keyStorePwd) throws Exception {
		return genUpdatedP10Request(dnName, algorithm, keyEntry, keyStorePath, keyStorePwd, "JSOFT_LIB");
	}
	
	/**
	 * Builds a new request signed by an existing key from keyEntry, without generating or storing
	 * anything. Only signAlg is used, and a name other than RSA or SM2 (DSA included) gets
	 * SHA1withECDSA.
	 */
	private String genUpdatedP10Request(String dnName,String algorithm,KeyEntry keyEntry,String keyStorePath,
			String keyStorePwd,String libName) throws Exception {
		
		File file  =  privateFile;
		if(file==null){
			file =  new File(keyStorePath);	
		}
		// The store is never opened here; only its parent directory must exist.
		if(!file.getParentFile().exists()){	
			throw new Exception("keyStore file ["+keyStorePath+"] doesn't exists. please select a correct keyStore file to execute update.");    
		} 
		
		Session session = openSession(libName);
		// 利用公私钥对生成P10请求文件
		PKCS10 pkcs10 = new PKCS10(session);
		Mechanism mechanism;
		String signAlg;
		
		if (algorithm.equalsIgnoreCase("RSA")) { // 生成RSA密钥
			mechanism = new Mechanism("RSA");
			signAlg = "SHA1withRSAEncryption";
		} else if (algorithm.equalsIgnoreCase("SM2")) {
			mechanism = new Mechanism("SM2");
			signAlg = "SM3withSM2Encryption";
		} else {
			mechanism = new Mechanism("ECDSA");
			signAlg = "SHA1withECDSA";
		}

		byte[] p10Data = pkcs10.generateCertificationRequestData_B64(signAlg, dnName, keyEntry.getCert().getPublicKey(), null, keyEntry.getKey());
		return new String(p10Data);
	}

	/**
	 * The soft-library form of setDoubleKeyCertWithP7b: the signing key comes from the store under
	 * the certificate's alias, and the recovered encryption key is protected with the current
	 * entry password instead of a separate one.
	 */
	public void setDoubleKeyCertWithSoftLib(String keyStorePath,
			String tmpAlias_suffix, String keyStorePwd, X509Cert sigCert,
			X509Cert encCert, String encKey, String symAlg,
			String enctivekey, JKeyPair jKeyPair) throws Exception {
		
		String enc="RC4";
		String key_type="RC4";
		if ("3DES".equals(symAlg)) {
			enc = "DESede/ECB/PKCS7Padding";
			key_type="DESede";
		} else if ("RC4".equals(symAlg)) {
			enc = "RC4";
			key_type="RC4";
		} else {
			throw new Exception("..temporary no support Mechanism ");
		}
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		String alias = getAlias(sigCert.getPublicKey());

		Key key = ks.getKey(alias, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray());
		if (key == null) {
			throw new Exception(
					"KeyStore doesn't contain key enry named [" + alias + "]");
		}
		// The stored key is always tagged RSA_Private here, whatever its algorithm.
		JKey jKey = new JKey("RSA_Private", key.getEncoded());
		
		JKey testKey = sigCert.getPublicKey();
		Mechanism mechanism;
		if (testKey.getKeyType().equals("RSA_Public")) {
			mechanism = new Mechanism("SHA1withRSAEncryption");
		} else {
			mechanism = new Mechanism("SHA1withECDSA");
		}
		byte[] data = "JIT".getBytes();
		Session session = openSession("JSOFT_LIB");
		byte[] tmp = session.sign(mechanism, jKey, data);
		if (!session.verifySign(mechanism, testKey, data, tmp)) {
			MLog.e("KeyStoreManager", "=======verify certificate public key failure.");
			throw new Exception("verify sign certificate public key failure.");
		}

		// The signing entry's chain is replaced before the encryption key is checked; the store is
		// saved only if every check passes.
		ks.deleteEntry(alias);
		Certificate cert = convert2JavaCert(sigCert);
		ks.setKeyEntry(alias, key, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), new Certificate[] { cert });
		// 检验加密验证颁发证书有效性
		Certificate encCert_ = null;
		if (testKey.getKeyType().equals("RSA_Public")) {
			mechanism = new Mechanism("RSA/ECB/PKCS1PADDING");
			mechanism.setPad(false);
		} else {
			mechanism = new Mechanism("ECDSA");
		}
		encCert_ = convert2JavaCert(encCert);
		
		// encKey is Base64; the signing key unwraps it into the symmetric key.
		byte[] desKey = session.decrypt(mechanism, jKey,
				Base64.decode(encKey));
		// enctivekey decrypts to a raw RSA private key, wrapped as PKCS#8 by getRsaPrvJkey.
		jKey = new JKey("RSA_Private",
				getRsaPrvJkey(session.decrypt(new Mechanism(enc), new JKey(
						key_type, desKey), Base64.decode(enctivekey))));

		tmp = session.decrypt(mechanism, jKey,
				session.encrypt(mechanism, encCert.getPublicKey(), data));
		if (!"JIT".equals(new String(tmp))) {
			MLog.e("KeyStoreManager", "=======verify enc certificate public key failure.");
			throw new Exception("verify enc certificate public key failure.");
		}

		cert = convert2JavaCert(encCert);
		// The encryption entry uses the alias + suffix naming that delAlias and saveCertToKeyStore
		// expect.
		ks.setKeyEntry(alias + tmpAlias_suffix,
				Parser.convertPrivateKey(jKey), isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), new Certificate[] { cert });
		FileOutputStream out = privateFfous;
		if (out == null) {
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
		MLog.i("KeyStoreManager", "alias:["+alias+"] is create file is success");
	}
	
	/**
	 * 将RSA私钥值封装为PKCS#8私钥结构
	 * @param priKeyValue
	 * @return
	 * @throws PKIException
	 */
	private byte[] getRsaPrvJkey(byte[] priKeyValue) throws PKIException {
		// Produces PrivateKeyInfo: SEQUENCE { INTEGER 0, SEQUENCE { rsaEncryption, NULL }, OCTET
		// STRING priKeyValue }. The input is taken as it is and is not checked.
		ASN1EncodableVector vector = new ASN1EncodableVector();
		vector.add(PKCSObjectIdentifiers.rsaEncryption);
		vector.add(new DERNull());
		DERSequence rsaAlgorithmId = new DERSequence(vector);
		DEROctetString derPri = new DEROctetString(priKeyValue);
		vector = new ASN1EncodableVector();
		vector.add(new DERInteger(0));
		vector.add(rsaAlgorithmId);
		vector.add(derPri);
		return Parser.writeDERObj2Bytes(new DERSequence(vector));
	}

	/**
	 * Swaps issued certificates into two existing key entries, alias and alias + tmpAlias_suffix.
	 * Both must already exist, or saveCertToKeyStore throws before anything is saved.
	 */
	public void setDoubleKeyCertWithSoftLibByDelay(String keyStorePath,
			String tmpAlias_suffix, String keyStorePwd, X509Cert sigCert,
			X509Cert encCert) throws Exception {
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		String alias = getAlias(sigCert.getPublicKey());
		// 初始化签名证书，开始名字为alias
		saveCertToKeyStore(ks, keyStorePwd, sigCert, alias);
		saveCertToKeyStore(ks, keyStorePwd,encCert, alias+tmpAlias_suffix);
		FileOutputStream out = privateFfous;
		if (out == null) {
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
		MLog.e("KeyStoreManager", "alias:["+alias+"],delay is success");
	}
	/**
	 * 保存证书和密钥信息
	 * @param ks
	 * @param keyStorePwd
	 * @param cert
	 * @param alias
	 * @throws Exception
	 */
	private void saveCertToKeyStore(KeyStore ks,
			String keyStorePwd, X509Cert cert, String alias) throws Exception {

		// Reads the existing private key so it can be stored again with a new chain; it throws if
		// the alias has no key.
		Key key = ks.getKey(alias, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray());
		if (key == null) {
			throw new Exception(
					"KeyStore doesn't contain key enry named [" + alias + "]");
		}
		ks.deleteEntry(alias);
		Certificate cer = convert2JavaCert(cert);
		ks.setKeyEntry(alias, key, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), new Certificate[] { cer });

	}
	
	/**
	 * 
	 * @param keyStorePath
	 * @param keyStorePwd
	 * @param curEntry
	 * @param alias
	 * @throws Exception
	 */
	public  void saveEnvCertToKeyStore(String keyStorePath, String keyStorePwd, KeyEntry curEntry, String alias) throws Exception {
		// Stores curEntry's key and certificate under the given alias, replacing any entry of
		// either kind with that alias, then saves.
		KeyStore ks = openKeyStore(keyStorePath, keyStorePwd);
		PrivateKey key = Parser.convertPrivateKey(curEntry.getKey());
		if(ks.containsAlias(alias)){
			ks.deleteEntry(alias);
			MLog.i("KeyStoreManager", "alias:["+alias+"],del success");
		}
		Certificate cer = convert2JavaCert(curEntry.getCert());
		ks.setKeyEntry(alias, key, isUserPriKeyPW?privateKeyPassWord.toCharArray(): keyStorePwd.toCharArray(), new Certificate[] { cer });
		FileOutputStream out = privateFfous;
		if (out == null) {
			out = new FileOutputStream(keyStorePath);
		}
		ks.store(out, keyStorePwd.toCharArray());
		out.flush();
		out.close();
	}
	
	/**
	 * Passes an empty store path, which works only when algorithm is SM2 because the other
	 * algorithms build a File from it.
	 */
	public String genSM2P10RequestWithSoftLib(String keyStorePwd,
			String dnName, String algorithm, int keyLength)
			throws Exception {
		return genP10Request("JSOFT_LIB", 0, "", keyStorePwd,
				dnName, algorithm, keyLength);
	}
	
	/**
	 * Writes an SM2 key file and a DER certificate file for sigCert. When jKey is null, the
	 * private key is recovered from softSM2Prikey, so genSM2P10RequestWithSoftLib must have run on
	 * this instance with the same privateKeyPassWord.
	 */
	public void setSM2KeyCertWithSoftLib(String smPath, String certPath,
			String keyPassword, X509Cert sigCert,JKey jKey,String alias)
			throws Exception {
		
		// A null or empty alias falls back to the certificate's public-key alias, which is the key
		// genP10Request used in the map.
		String aliasNew =alias==null || "".equals(alias)? getAlias(sigCert.getPublicKey()):alias;
		Session session = null;
		if (jKey == null) {
			session = openSession("JSOFT_LIB");
			String value = softSM2Prikey.get(aliasNew);
			// The map value is null if no request was generated for this alias, and Base64.decode
			// then receives null.
			byte enc[] = session.decrypt(new Mechanism("RC4"), new JKey("RC4", privateKeyPassWord.getBytes()), Base64.decode(value));
			jKey = new JKey("SM2_Private", enc);
		}
		// The SM file is protected with privateKeyPassWord, not with keyPassword.
		generateSmFile( jKey,sigCert, privateKeyPassWord, smPath);
		generateCertFile(certPath, sigCert.getEncoded());
	}

	/**
	 * keyPassword both decrypts the 3DES key file and protects the new SM file.
	 */
	public void setSM2KeyCertWithP7b(String smPath, String certPath,
			String keyPassword, X509Cert sigCert,
			String priKeyPath) throws Exception {
		
		byte[] enc = parsePriFileKey(priKeyPath, keyPassword);
		generateSmFile(new JKey("SM2_Private", enc),sigCert, keyPassword, smPath);
		generateCertFile(certPath, sigCert.getEncoded());
	}
	
	/**
	 * Re-issues existing SM2 files with new certificates. Each file is parsed with
	 * privateKeyPassWord, its private key is taken from SMFileTool, and the file is rewritten with
	 * the matching certificate.
	 */
	public void setDoubleSM2KeyCertWithSoftLibByDelay(String smPath,
			String certPath, String smPath2, String certPath2,
			String keyPassword, X509Cert sigCert, X509Cert encCert)
			throws Exception {
		String alias = getAlias(sigCert.getPublicKey());
			// getPrvKey returns the key from the most recent parseSMFile call, so each parse must
			// come right before its getPrvKey.
			SMFileTool.parseSMFile(smPath, privateKeyPassWord);
			JKey jKey = SMFileTool.getPrvKey();
			// String.replace swaps every ".p12" occurrence; for example "/d/a.p12" becomes
			// "/d/a.jit", which makes generateSmFile use genAllSm2File.
			if(smPath.lastIndexOf(".p12")!=-1){
				smPath = smPath.replace(".p12", ".jit");
			}
			setSM2KeyCertWithSoftLib(smPath, certPath, keyPassword, sigCert,jKey,alias);
			
			SMFileTool.parseSMFile(smPath2, privateKeyPassWord);
			jKey = SMFileTool.getPrvKey();
			if(smPath2.lastIndexOf(".p12")!=-1){
				// The encryption file gets the ".doublejit" suffix instead of ".jit".
				smPath2 = smPath2.replace(".p12", ".doublejit");
			}
			setSM2KeyCertWithSoftLib(smPath2, certPath2, keyPassword, encCert,jKey,alias);
			MLog.i("setDoubleSM2KeyCertWithSoftLibByDelay", "alias:["+alias+"],delay is success");
	}
	
	/**
	 * Writes signing and encryption SM2 files from private keys the caller supplies; both use the
	 * signing certificate's alias only for logging.
	 */
	public void setSplitDoubleSM2KeyCertWithDelay(JKey signPrvJKey,JKey encPrvJKey,String smPath,
			String certPath, String smPath2, String certPath2,
			String keyPassword, X509Cert sigCert, X509Cert encCert)
					throws Exception {
				String alias = getAlias(sigCert.getPublicKey());
				setSM2KeyCertWithSoftLib(smPath, certPath, keyPassword, sigCert,signPrvJKey,alias);
				setSM2KeyCertWithSoftLib(smPath2, certPath2, keyPassword, encCert,encPrvJKey,alias);
				MLog.i("setSplitDoubleSM2KeyCertWithDelay", "alias:["+alias+"],delay is success");
	}
			
	/**
	 * Single-certificate form of the delayed re-issue: parse, rename ".p12" to ".jit", rewrite.
	 */
	public void setSM2KeyCertWithSoftLibByDelay(String smPath,
			String certPath, String keyPassword, X509Cert sigCert)
			throws Exception {
		String alias = getAlias(sigCert.getPublicKey());
		SMFileTool.parseSMFile(smPath, privateKeyPassWord);
		if(smPath.lastIndexOf(".p12")!=-1){
			smPath = smPath.replace(".p12", ".jit");
		}
		setSM2KeyCertWithSoftLib(smPath, certPath, keyPassword, sigCert,SMFileTool.getPrvKey(),alias);
		MLog.i("setSM2KeyCertWithSoftLibByDelay", "alias:["+alias+"],delay is success");
	}
	
	/**
	 * Writes one SM2 file from a caller-supplied private key, so neither softSM2Prikey nor an
	 * existing file is needed.
	 */
	public void setSplitSM2KeyCertByDelay(String smPath,JKey signPrvJKey,
			String certPath, String keyPassword, X509Cert sigCert)
					throws Exception {
				String alias = getAlias(sigCert.getPublicKey());
				setSM2KeyCertWithSoftLib(smPath, certPath, keyPassword, sigCert,signPrvJKey,alias);
				MLog.i("setSplitSM2KeyCertByDelay", "alias:["+alias+"],delay is success");
			}
	
	/**
	 * Opens an SM2 digital envelope that carries the encryption private key. The symmetric key is
	 * decrypted with the signing private key from softSM2Prikey, and the content with that
	 * symmetric key; both SM2 files are then written.
	 */
	public void setDoubleSM2KeyCertWithSoftLib(String smPath,
			String certPath, String smPath2, String certPath2,
			String keyPassword, X509Cert sigCert, X509Cert encCert,
			byte[] envBytes) throws Exception {
		
		String alias = getAlias(sigCert.getPublicKey());
		
		// The envelope is parsed twice, once generically here and once as SignedAndEnvelopedData
		// on the first path.
		ASN1Sequence ans4 = DERSequence.getInstance(Parser.writeBytes2DERObj(envBytes));
		byte[] encKey, encryidata;
		String symAlg ="SF33_ECB";
		String encType ="SF33";
		// A leading INTEGER marks the SignedAndEnvelopedData layout; anything else is read as a
		// plain sequence of algorithm, key, bit string and ciphertext.
		boolean isNew = ans4.getObjectAt(0) instanceof DERInteger;
		Session session = null;
		if (isNew) { // 带CA加密证书信封
			MLog.i("KeyStoreManager", "....go NEW CA ENV....");
			SignedAndEnvelopedData sss4 = SignedAndEnvelopedData.getInstance(Parser.writeBytes2DERObj(envBytes));

			// The SM4 OID switches to SM4_ECB; the SM1 OID throws; any other OID keeps the default
			// SF33_ECB values.
			String encAlg = sss4.getEncryptedContentInfo().getContentEncryptionAlgorithm().getObjectId().getId();
			if (encAlg.equals(PKCSObjectIdentifiers.gm_SM4.getId())) {
				symAlg="SM4_ECB";
				encType="SM4";
			} else if (encAlg.equals(PKCSObjectIdentifiers.gm_SM1.getId())) {
				throw new Exception("...not support Mechanism.");
			}
			// Only the first RecipientInfo is used, and its encrypted key octets are taken without
			// the DER wrapper.
			encKey = RecipientInfo.getInstance(((DERSet) sss4.getRecipientInfos()).getObjectAt(0)).getEncryptedKey().getOctets();
			Util.hardKey2SoftPubKey(encCert.getPublicKey());
			encryidata = sss4.getEncryptedContentInfo().getEncryptedContent().getOctets();
		} else {
			MLog.i("KeyStoreManager", "....go OLD CA ENV....");
			String encAlg = AlgorithmIdentifier.getInstance(ans4.getObjectAt(0)).getObjectId().getId();
			if (encAlg.equals(PKCSObjectIdentifiers.gm_SM4.getId())) {
				symAlg="SM4_ECB";
				encType="SM4";
			} else if (encAlg.equals(PKCSObjectIdentifiers.gm_SM1.getId())){
				throw new Exception("...not support Mechanism.");
			}
			// In this layout, element 1 is taken in its full DER encoding, tag and length
			// included, as the wrapped key.
			encKey = Parser.writeDERObj2Bytes(ans4.getObjectAt(1));
			((DERBitString) ans4.getObjectAt(2)).getBytes();
			// Element 3's bit-string bytes are the encrypted private key content.
			encryidata = ((DERBitString) ans4.getObjectAt(3)).getBytes();
		}
		
		MLog.i("KeyStoreManager", "encType : "+encType);
		//获取签名私钥进行解密信封
		session = openSession("JSOFT_LIB");
		// Requires an earlier SM2 request on this instance under the signing certificate's alias.
		String value = softSM2Prikey.get(alias);
		byte enc[] = session.decrypt(new Mechanism("RC4"), new JKey("RC4", privateKeyPassWord.getBytes()), Base64.decode(value));
		JKey jKey = new JKey("SM2_Private", enc);
		// SM2_RAW decryption with the signing private key yields the symmetric key bytes.
		encKey = session.decrypt(new Mechanism("SM2_RAW"), jKey, encKey);
		Mechanism mch = new Mechanism(symAlg);
		mch.setPad(false);
		// Padding is turned off, so the plaintext length comes out the same as the ciphertext
		// length.
		encryidata = session.decrypt(mch, new JKey(encType, encKey), encryidata);
		
		setSM2KeyCertWithSoftLib(smPath, certPath, keyPassword, sigCert,jKey,alias);
		// Util.getPrvKey turns the decrypted content into the encryption private key, which goes
		// into the second file.
		setSM2KeyCertWithSoftLib(smPath2, certPath2,keyPassword, encCert,Util.getPrvKey(encryidata),alias);
		MLog.i("KeyStoreManager", "alias:["+alias+"],is sm2 success");

	}
	
	
	/**
	 * Same envelope handling as setDoubleSM2KeyCertWithSoftLib, but the signing private key is
	 * read from a 3DES-encrypted file with keyStorePwdb.
	 */
	public void setDoubleSM2KeyCertWithP7b(String smPath,
			String certPath, String smPath2, String certPath2,
			 String keyStorePwdb, X509Cert sigCert, X509Cert encCert,
			byte[] envBytes,String priKeyPath) throws Exception {
		
		String alias = getAlias(sigCert.getPublicKey());
		
		ASN1Sequence ans4 = DERSequence.getInstance(Parser.writeBytes2DERObj(envBytes));
		byte[] encKey, encryidata;
		String symAlg ="SF33_ECB";
		String encType ="SF33";
		boolean isNew = ans4.getObjectAt(0) instanceof DERInteger;
		Session session = null;
		if (isNew) { // 带CA加密证书信封
			MLog.i("setDoubleSM2KeyCertWithP7b", "....go NEW CA ENV....");
			SignedAndEnvelopedData sss4 = SignedAndEnvelopedData.getInstance(Parser.writeBytes2DERObj(envBytes));

			String encAlg = sss4.getEncryptedContentInfo().getContentEncryptionAlgorithm().getObjectId().getId();
			if (encAlg.equals(PKCSObjectIdentifiers.gm_SM4.getId())) {
				symAlg="SM4_ECB";
				encType="SM4";
			} else if (encAlg.equals(PKCSObjectIdentifiers.gm_SM1.getId())) {
				throw new Exception("...not support Mechanism.");
			}
			encKey = RecipientInfo.getInstance(((DERSet) sss4.getRecipientInfos()).getObjectAt(0)).getEncryptedKey().getOctets();
			Util.hardKey2SoftPubKey(encCert.getPublicKey());
			encryidata = sss4.getEncryptedContentInfo().getEncryptedContent().getOctets();
		} else {
			MLog.i("setDoubleSM2KeyCertWithP7b", "....go OLD CA ENV....");
			String encAlg = AlgorithmIdentifier.getInstance(ans4.getObjectAt(0)).getObjectId().getId();
			if (encAlg.equals(PKCSObjectIdentifiers.gm_SM4.getId())) {
				symAlg="SM4_ECB";
				encType="SM4";
			} else if (encAlg.equals(PKCSObjectIdentifiers.gm_SM1.getId())){
				throw new Exception("...not support Mechanism.");
			}
			encKey = Parser.writeDERObj2Bytes(ans4.getObjectAt(1));
			((DERBitString) ans4.getObjectAt(2)).getBytes();
			encryidata = ((DERBitString) ans4.getObjectAt(3)).getBytes();
		}
		
		MLog.i("setDoubleSM2KeyCertWithP7b", "encType : "+encType);
		//获取签名私钥进行解密信封
		session = openSession("JSOFT_LIB");
		byte [] encPriv = parsePriFileKey(priKeyPath, keyStorePwdb);
		JKey jKey = new JKey("SM2_Private", encPriv);
		
		encKey = session.decrypt(new Mechanism("SM2_RAW"), jKey, encKey);
		Mechanism mch = new Mechanism(symAlg);
		mch.setPad(false);
		encryidata = session.decrypt(mch, new JKey(encType, encKey), encryidata);
		
		// This assignment persists on the instance, so later SM2 operations and RC4 map lookups
		// use keyStorePwdb.
		this.privateKeyPassWord = keyStorePwdb;
		setSM2KeyCertWithSoftLib(smPath, certPath, keyStorePwdb, sigCert,jKey,alias);
		setSM2KeyCertWithSoftLib(smPath2, certPath2,keyStorePwdb, encCert,Util.getPrvKey(encryidata),alias);
		MLog.i("setDoubleSM2KeyCertWithP7b", "alias:["+alias+"],is sm2 success");

	}


	/**
	 * Serializes the key and certificate into SM2 file bytes under encPwd. Paths containing ".jit"
	 * or ".doublejit" go through genAllSm2File; any other path through createsm2File.
	 */
	private void generateSmFile(JKey priKey,X509Cert xert, String encPwd, String formPath) throws PKIException, IOException {
		byte[] smbytef = SMFileTool.genSM2FileFromJIT(encPwd, xert, priKey);
		if(formPath.lastIndexOf(".jit")!=-1){
			SmSplitFile.genAllSm2File(smbytef, formPath);
		} else if(formPath.lastIndexOf(".doublejit")!=-1){
			SmSplitFile.genAllSm2File(smbytef, formPath);
		} else {
			SmSplitFile.createsm2File(smbytef, formPath);
		}
	}
	
	/**
	 * Overwrites formPath with the given bytes, which here are the DER certificate.
	 */
	private void generateCertFile(String formPath, byte[] cert) throws IOException {

		FileOutputStream in = new FileOutputStream(formPath);
		in.write(cert);
		in.close();
	}
	
	/**
	 * Generates an RSA or SM2 key pair and names its output files after the key's alias. The
	 * private key is written 3DES-encrypted to a file based on keyPath. The request file holds the
	 * Base64 request, a newline, and the Base64 of the request encrypted with the same key.
	 */
	public String genP10RequestWithSubject(String requestPath, String keyPath,
			String keyPwd, String dnName, String algorithm, int keyLength)
			throws Exception {

		Session session = openSession("JSOFT_LIB");
		Mechanism mechanism = null;
		String signAlg = null;
		// Only RSA and SM2 set a mechanism; any other name leaves it null for generateKeyPair.
		if (algorithm.equalsIgnoreCase("RSA")) { // 生成RSA密钥
			mechanism = new Mechanism("RSA");
			signAlg = "SHA1withRSAEncryption";
		}
		if (algorithm.equalsIgnoreCase("SM2")) {
			mechanism = new Mechanism("SM2");
			signAlg = "SM3withSM2Encryption";
		} 
		JCrypto crypto = JCrypto.getInstance();
		crypto.initialize("JSOFT_LIB", null);

		JKeyPair jkp = session.generateKeyPair(mechanism, keyLength);

		// 得到新生成的公私钥对
		JKey pubKey = jkp.getPublicKey();
		JKey priKey = jkp.getPrivateKey();

		// 利用公私钥对生成P10请求文件
		PKCS10 pkcs10 = new PKCS10(session);
		byte[] p10Data = pkcs10.generateCertificationRequestData_B64(signAlg,
				dnName, pubKey, null, priKey);

		// 获取证书唯一标示
		String fName = getAlias(pubKey);
		// Base64 can contain '/', which would act as a directory separator in the file name; for
		// example "ab/c=" becomes "ab-c=".
		fName = fName.replaceAll("/", "-");

		String requestName = replacePath(requestPath, fName);

		String keyName = replacePath(keyPath, fName);
		// The 3DES key comes from keyPwd through create3DesByte, the same derivation that
		// parsePriKey and parsePriFileKey use to read the key file back.
		byte[] bt = create3DesByte(keyPwd);
		JKey desKey = new JKey("DESede", bt);

		// The raw private key bytes are encrypted with 3DES ECB and PKCS7 padding.
		byte[] PriKey3DesB = session.encrypt(new Mechanism(
				"DESede/ECB/PKCS7Padding"), desKey, priKey.getKey());

		SmSplitFile.createsm2File(PriKey3DesB, keyName);

		// p10 base64.encode

		byte[] request3Des = session.encrypt(new Mechanism(
				"DESede/ECB/PKCS7Padding"), desKey, p10Data);
		// Written in order: Base64 request, "\n", then the Base64 3DES-encrypted request.
		List list = new ArrayList();
		list.add(p10Data);
		list.add("\n".getBytes());

		request3Des = Base64.encode(request3Des);

		list.add(request3Des);

		createFileByByte(list, requestName);

		return new String(p10Data);
	}

	/**
	 * Pads the password bytes, in the platform charset, to a 24-byte 3DES key with 0x0A. For
	 * example, "abc" gives its 3 bytes followed by 21 bytes of 0x0A. keyPwd must encode to at most
	 * 24 bytes, or System.arraycopy throws.
	 */
	private byte[] create3DesByte(String keyPwd) {
		byte[] pwd = keyPwd.getBytes();
		byte[] bt = new byte[24];

		System.arraycopy(pwd, 0, bt, 0, pwd.length);

		for (int j = pwd.length; j < 24; j++) {

			bt[j] = 0x0A;
		}
		return bt;
	}

	/**
	 * Creates or truncates the file at path, then writes each array in list order.
	 */
	public void createFileByByte(List<byte[]> byteList, String path)
			throws Exception {

		File file = new File(path);

		FileOutputStream out = new FileOutputStream(file);

		for (int i = 0; i < byteList.size(); i++) {
			byte[] content = byteList.get(i);
			out.write(content);
		}
		out.close();
	}

	/**
	 * Keeps the directory and the extension of requestPath but swaps the base name. For example,
	 * "/sdcard/req/old.p10" gives a=11 and b=15, so with fName "Xy-9=" the result is
	 * "/sdcard/req/Xy-9=.p10". The last '.' must come after the last '/', and a path without any
	 * '.' makes substring throw.
	 */
	private String replacePath(String requestPath, String fName) {

		int a = requestPath.lastIndexOf("/");
		int b = requestPath.lastIndexOf(".");

		return requestPath.substring(0, a + 1) + fName + requestPath.substring(b);
	}

	/**
	 * Reads the whole file, decrypts it with the 3DES key derived from keyPwdb, and converts the
	 * result to a PrivateKey, always as RSA.
	 */
	private Key parsePriKey(String keyPath, String keyPwdb) throws Exception {

		RandomAccessFile randomAccessFile = null;

		// Mode "rw" creates the file if it is absent, in which case zero bytes are read.
		randomAccessFile = new RandomAccessFile(keyPath, "rw");
		byte[] priKey = new byte[(int) randomAccessFile.length()];

		randomAccessFile.read(priKey);
		randomAccessFile.close();
		JKey desKey = new JKey();
		desKey.setKey(create3DesByte(keyPwdb));
		desKey.setKeyType("DESede");

		byte[] enc = openSession("JSOFT_LIB").decrypt(new Mechanism("DESede/ECB/PKCS7Padding"), desKey, priKey);
		// A failed decryption is detected only through a null result, which is turned into an
		// exception here.
		if (enc == null) {
			throw new Exception("私钥解析错误");
		}

		return Parser.convertPrivateKey(new JKey("RSA_Private", enc));
	}
	
	/**
	 * Same decryption as parsePriKey but returns the raw bytes, so the SM2 callers can wrap them
	 * as SM2_Private.
	 */
	private byte[] parsePriFileKey(String keyPath, String keyPwdb) throws Exception {

		RandomAccessFile randomAccessFile = null;

		randomAccessFile = new RandomAccessFile(keyPath, "rw");
		byte[] priKey = new byte[(int) randomAccessFile.length()];

		randomAccessFile.read(priKey);
		randomAccessFile.close();
		JKey desKey = new JKey();
		desKey.setKey(create3DesByte(keyPwdb));
		desKey.setKeyType("DESede");

		byte[] enc = openSession("JSOFT_LIB").decrypt(new Mechanism("DESede/ECB/PKCS7Padding"), desKey, priKey);
		if (enc == null) {
			throw new Exception("私钥解析错误");
		}

		return enc;
	}
}
