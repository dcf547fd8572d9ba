/*
 * Manages a Java KeyStore file (JKS unless setStoreType changes it) holding one private key entry
 * plus trusted certificate entries, and converts between the library's JKey/X509Cert types and
 * java.security types. A key pair is generated through a Session from the software or hardware
 * provider, and a Base64 PKCS#10 request is built from it and returned. For the software provider
 * the private key is also saved in the store, and setKeyCertWithSoftLib later pairs it with the
 * issued certificate; for the hardware provider setKeyCertWithHardLib does that pairing. PFX
 * import and P7B chains fill the same kinds of entries. Apart from genP10Request, every method
 * that writes loads the file through openKeyStore, edits it in memory and rewrites the whole file
 * under the same password. Aliases mostly come from getAlias, a digest of the public key, so a key
 * entry and its later certificate meet under one name.
 */
package cn.com.talvevo.ida.util.pki.keystore;

import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.GenKeyAttribute;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.pkcs.P7B;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS10;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS12;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Enumeration;

/**
 * KEY STORE 管理程序.
 * 说明:
 * 默认的STORE类型为JKS，可通过setStoreType修改：
 * sType = "JKS";
 */
public class KeyStoreManager {

	/**
	 * Store type passed to KeyStore.getInstance by genP10Request and openKeyStore; a file must be
	 * read back with the type it was written with.
	 */
	private String sType = "JKS";
	/**
	 * Base64 DER certificate, parsed by both request generators because KeyStore.setKeyEntry needs
	 * a non-empty chain alongside a private key; setKeyCertWithSoftLib later rewrites that entry
	 * with the issued certificate.
	 */
	public final static String tmpCertStr = "MIIC5DCCAk2gAwIBAgIQa6gl/TivVSqXP8dPnZucXDANBgkqhkiG9w0BAQUFADBFMQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMRcwFQYDVQQLEw53d3cuaml0LmNvbS5jbjEPMA0GA1UEAxMGSklUIENBMB4XDTA1MDgxOTA4MTgxOFoXDTI1MDgxNDA4MTgxOFowRTELMAkGA1UEBhMCQ04xDDAKBgNVBAoTA0pJVDEXMBUGA1UECxMOd3d3LmppdC5jb20uY24xDzANBgNVBAMTBkpJVCBDQTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEApoZCiaMfa8RFFVKZrUP+9QWHNk8c/clRiJIKl2WrUYYnUrL4KVYt7rA8NJdUAA63OM6w4Bd6uVuudGz949p3AkjiY0tOQNMsdsQfZoCdCykvsOazzboY2zTSAzwFZUt33+4nCCsxrxLbqvVSVwuN2x9+VKa327u8+hbYXOq+/JkCAwEAAaOB1DCB0TAfBgNVHSMEGDAWgBTPVrW0/9er9lukYtIum4uhHyzQBzAMBgNVHRMEBTADAQH/MHQGA1UdHwRtMGswQKA+oDykOjA4MQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMQwwCgYDVQQLEwNDUkwxDTALBgNVBAMTBENSTDEwJ6AloCOGIWh0dHA6Ly9qaXRjcmwuaml0LmNvbS5jbi9jcmwxLmNybDALBgNVHQ8EBAMCAf4wHQYDVR0OBBYEFM9WtbT/16v2W6Ri0i6bi6EfLNAHMA0GCSqGSIb3DQEBBQUAA4GBAH3FBD56Hebdyp1dh85vOmbxF/AVckS5aXUSkGlKzXJDOIGtr3mPb0r4m6NSJowDwrYpT+RcezFDacg9o+uLuU/q/9LaI4qmFVP1xISx+LG0liUDNoiySMa4TbV45RpkNOxUasLmhlx6oWXRMxTKuiv357yf0M6zGCuiseqNv6P3";
	public final static String TRUST_CERT_ID = "trustcertid";

	/**
	 * 生成p10请求数据.同时生成新的密钥库文件。
	 * @param provider 安全认证的工程或硬件厂商的名字
	 * @param keyType 密钥类型 
	 * @param keyStorePath KEY STORE文件保存路径
	 * @param keyStorePwd   KEY STORE保护口令 
	 * @param subjectDN     证书主题
	 * @param keyAlgorithm  密钥算法或P10申请算法
	 * @param keyLength     密钥长度
	 * @return  证书请求数据
	 * @throws Exception
	 */
	private String genP10Request(String provider,
								 int keyType,
								 String keyStorePath,
								 String keyStorePwd,
								 String subjectDN,
								 String keyAlgorithm,
								 int keyLength
								 ) throws Exception {
		// A full signature name such as SHA384withRSAEncryption is kept as the signing algorithm;
		// only bare key names and unknown names are replaced below.
		String sigAlgorithm = keyAlgorithm;
		Session session = openSession(provider);
		Mechanism mech;
		// Example: "RSA" gives an RSA mechanism signed with SHA256withRSAEncryption, "SHA1withDSA"
		// gives DSA signed with SHA1withDSA, and an unrecognised "abc" falls through to RSA with
		// SHA256withRSAEncryption.
		if(keyAlgorithm.equalsIgnoreCase("RSA")){
			mech = new Mechanism("RSA");
			sigAlgorithm = "SHA256withRSAEncryption";
		}else if(keyAlgorithm.equalsIgnoreCase("DSA")){
			mech = new Mechanism("DSA");
			sigAlgorithm = "SHA256withDSA";
		}else if(keyAlgorithm.equalsIgnoreCase("SM2")){
			mech = new Mechanism("SM2");
			sigAlgorithm = "SM3withSM2Encryption";
		}else if(keyAlgorithm.equalsIgnoreCase("ECDSA")){
			mech = new Mechanism("ECDSA");
			sigAlgorithm = "SHA256withECDSA";
		}else if(keyAlgorithm.equalsIgnoreCase("SHA1withRSAEncryption")
				|| keyAlgorithm.equalsIgnoreCase("SHA224withRSAEncryption")
				|| keyAlgorithm.equalsIgnoreCase("SHA256withRSAEncryption")
				|| keyAlgorithm.equalsIgnoreCase("SHA384withRSAEncryption")
				|| keyAlgorithm.equalsIgnoreCase("SHA512withRSAEncryption")){
			mech = new Mechanism("RSA");
		}else if(keyAlgorithm.equalsIgnoreCase("SHA1withDSA")
				|| keyAlgorithm.equalsIgnoreCase("SHA224withDSA")
				|| keyAlgorithm.equalsIgnoreCase("SHA256withDSA")){
			mech = new Mechanism("DSA");
		}else if(keyAlgorithm.equalsIgnoreCase("SHA1withECDSA")
				|| keyAlgorithm.equalsIgnoreCase("SHA224withECDSA")
				|| keyAlgorithm.equalsIgnoreCase("SHA256withECDSA")){
			mech = new Mechanism("ECDSA");
		}else if(keyAlgorithm.equalsIgnoreCase("SM3withSM2Encryption")){
			mech = new Mechanism("SM2");
		}else{
			mech = new Mechanism("RSA");
			sigAlgorithm = "SHA256withRSAEncryption";
		}
		// The software library is initialised here whatever provider was opened above.
		JCrypto.getInstance().initialize(JCrypto.JSOFT_LIB,null);
		// Only the hardware provider gets a GenKeyAttribute, carrying keyType as its key number
		// and marked non-exportable; for the software provider keyType has no effect, and its
		// callers pass 0.
		if(provider.equalsIgnoreCase(JCrypto.JSJY05B_LIB)){
			GenKeyAttribute attribute = new GenKeyAttribute();
			attribute.setKeyNum(keyType);
			attribute.setIsExport(false);
			mech.setParam(attribute);
		}
		JKeyPair keyPair = session.generateKeyPair(mech, keyLength);
		JKey pubKey = keyPair.getPublicKey();
		JKey priKey = keyPair.getPrivateKey();
		PKCS10 p10 = new PKCS10(session);
		// The request comes back Base64-encoded and is turned into a String at the end using the
		// platform charset.
		byte[] p10Data = p10.generateCertificationRequestData_B64(sigAlgorithm,subjectDN,pubKey,null,priKey);

		File keyStoreFile = new File(keyStorePath);
		// Parent directories are created only when the file itself is not there yet.
		if(!keyStoreFile.exists()&&keyStoreFile.getParentFile()!=null&&!keyStoreFile.getParentFile().exists()){
			keyStoreFile.getParentFile().mkdirs();
		}
		// createNewFile does nothing for an existing file; either way the file is overwritten
		// below, so any store already at keyStorePath is replaced by one holding only the entry
		// added here.
		keyStoreFile.createNewFile();
		KeyStore keyStore = KeyStore.getInstance(sType);
		// Loading with null input starts an empty store rather than reading the existing file.
		keyStore.load(null, null);
		CertificateFactory factory = CertificateFactory.getInstance("X.509","BC");
				
		Certificate cretificate = factory.generateCertificate(new ByteArrayInputStream(Base64.decode(tmpCertStr.getBytes()))); //这里能生成就行
		// With the software provider the private key is exported into the store under the public
		// key's alias. Otherwise the key stays with the device, and only a certificate entry is
		// written, aliased by the lowercased subject DN.
		if(provider.equalsIgnoreCase(JCrypto.JSOFT_LIB)){
			PrivateKey key = Parser.convertPrivateKey(priKey);
			keyStore.setKeyEntry(getAlias(pubKey), key, keyStorePwd.toCharArray(), new Certificate[]{cretificate});
		}else{
			keyStore.setCertificateEntry(subjectDN.toLowerCase(), cretificate);
		}
		
		FileOutputStream outS = new FileOutputStream(keyStoreFile);
		keyStore.store(outS, keyStorePwd.toCharArray());
		outS.flush();
		outS.close();
		return new String(p10Data);
	}
	
	/**
	 * 生成KeyStore PIN码保护的p10请求数据
	 * @param KeyStorePath
	 * @param keyStorePwd
	 * @param subjectDN
	 * @param signAlgorithm
	 * @param keyLen
	 * @return
	 * @throws Exception
	 */
	public String genP10RequestWithSoftLib(String KeyStorePath,String keyStorePwd,String subjectDN,String signAlgorithm,int keyLen)throws Exception{
		// Software-provider variant; keyType is fixed at 0.
		return genP10Request(JCrypto.JSOFT_LIB,0,KeyStorePath,keyStorePwd,subjectDN,signAlgorithm,keyLen);
	}
	
	/**
	 * 生成智能硬件设备密钥对的p10请求数据
	 * @param keyType
	 * @param KeyStorePath
	 * @param keyStorePwd
	 * @param subjectDN
	 * @param signAlgorithm
	 * @param keyLen
	 * @return
	 * @throws Exception
	 */
	public String genP10RequestWithHardLib(int keyType,
			String KeyStorePath,String keyStorePwd,String subjectDN,String signAlgorithm,int keyLen)throws Exception{
		// Hardware-provider variant; keyType is passed on as the device key number.
		return genP10Request(JCrypto.JSJY05B_LIB,keyType,KeyStorePath,keyStorePwd,subjectDN,signAlgorithm,keyLen);
	}
	
	/**
	 * 用于硬件密码设备的更新操作
	 * @param keyType
	 * @param KeyStorePath
	 * @param keyStorePwd
	 * @param subjectDN
	 * @param signAlgorithm
	 * @param keyLen
	 * @return
	 * @throws Exception
	 */
	public String genP10Request4UpdateWithHardLib(int keyType,
			String KeyStorePath,String keyStorePwd,String subjectDN,String signAlgorithm,int keyLen)throws Exception{
		// genP10Request4Update takes subjectDN as its last parameter, so the argument order
		// differs from this method's own.
		return genP10Request4Update(JCrypto.JSJY05B_LIB,keyType,KeyStorePath,keyStorePwd,signAlgorithm,keyLen,subjectDN);
	}

    /**
	 * 用于软件算法库的更新操作
	 * @param KeyStorePath
	 * @param keyStorePwd
	 * @param subjectDN
	 * @param signAlgorithm
	 * @param keyLen
	 * @return
	 * @throws Exception
	 */
	public String genP10Request4UpdateWithSoftLib(String KeyStorePath,String keyStorePwd,String subjectDN,String signAlgorithm,int keyLen)throws Exception{
		return genP10Request4Update(JCrypto.JSOFT_LIB,0,KeyStorePath,keyStorePwd,signAlgorithm,keyLen,subjectDN);
	}

    /**
     * 用于更新操作，新生成密钥对放入到KeyStore中，原有的密钥对删除
     * @param provider
     * @param keyType
     * @param keyStorePath
     * @param keyStorePwd
     * @param keyAlgorithm
     * @param keyLength
     * @param subjectDN
     * @return
     * @throws Exception
     */
    private String genP10Request4Update(String provider,
                                            int keyType,
                                            String keyStorePath,
                                            String keyStorePwd,
                                            String keyAlgorithm,
                                            int keyLength,
                                            String subjectDN)throws Exception{
	
	    // Unlike genP10Request, this keeps the existing store file and keeps its certificate
	    // entries, replacing only key entries.
	    Session session = openSession(provider);
		Mechanism mech;
		String signAlgorithm;
		// Unlike genP10Request, update requests for a bare key name sign with SHA-1 (or SM3 for
		// SM2); a full signature name is used as it stands, and any unrecognised name falls back
		// to ECDSA.
		if(keyAlgorithm.equalsIgnoreCase("RSA")){
			mech = new Mechanism("RSA");
			signAlgorithm = "SHA1withRSAEncryption";
		}else if(keyAlgorithm.equalsIgnoreCase("DSA")){
			mech = new Mechanism("DSA");
			signAlgorithm = "SHA1withDSA";
		}else if(keyAlgorithm.equalsIgnoreCase("SM2")){
			mech = new Mechanism("SM2");
			signAlgorithm = "SM3withSM2Encryption";
		}else if(keyAlgorithm.equalsIgnoreCase("SHA1withRSAEncryption")
				|| keyAlgorithm.equalsIgnoreCase("SHA224withRSAEncryption")
				|| keyAlgorithm.equalsIgnoreCase("SHA256withRSAEncryption")
				|| keyAlgorithm.equalsIgnoreCase("SHA384withRSAEncryption")
				|| keyAlgorithm.equalsIgnoreCase("SHA512withRSAEncryption")){
			mech = new Mechanism("RSA");
			signAlgorithm = keyAlgorithm;
		}else if(keyAlgorithm.equalsIgnoreCase("SHA1withDSA")
				|| keyAlgorithm.equalsIgnoreCase("SHA224withDSA")
				|| keyAlgorithm.equalsIgnoreCase("SHA256withDSA")){
			mech = new Mechanism("DSA");
			signAlgorithm = keyAlgorithm;
		}else if(keyAlgorithm.equalsIgnoreCase("SHA1withECDSA")
				|| keyAlgorithm.equalsIgnoreCase("SHA224withECDSA")
				|| keyAlgorithm.equalsIgnoreCase("SHA256withECDSA")){
			mech = new Mechanism("ECDSA");
			signAlgorithm = keyAlgorithm;
		}else if(keyAlgorithm.equalsIgnoreCase("SM3withSM2Encryption")){
			mech = new Mechanism("SM2");
			signAlgorithm = keyAlgorithm;
		}else{
			mech = new Mechanism("ECDSA");
			signAlgorithm = "SHA1withECDSA";
		}
		// Same device key-number attribute as in genP10Request; ignored for the software provider.
		if(provider.equalsIgnoreCase(JCrypto.JSJY05B_LIB)){
			GenKeyAttribute attribute = new GenKeyAttribute();
			attribute.setKeyNum(keyType);
			attribute.setIsExport(false);
			mech.setParam(attribute);
		}
		JKeyPair keyPair = session.generateKeyPair(mech, keyLength);
		JKey pubKey = keyPair.getPublicKey();
		JKey priKey = keyPair.getPrivateKey();
		PKCS10 p10 = new PKCS10(session);
		byte[] p10Data = p10.generateCertificationRequestData_B64(signAlgorithm,subjectDN,pubKey,null,priKey);
		
		File keyStoreFile = new File(keyStorePath);
		// Only a missing parent directory is rejected; a missing file in an existing directory is
		// created empty by openKeyStore.
		if (keyStoreFile.getParentFile() != null && !keyStoreFile.getParentFile().exists()) {
            throw new Exception("keyStore file [" + keyStorePath + "] doesn't exists. please select a correct keyStore file to execute update.");
        }
		KeyStore keyStore = this.openKeyStore(keyStorePath,keyStorePwd);

		// Every key entry is removed so the store will hold only the new key. Trusted certificate
		// entries survive.
		Enumeration aliases = keyStore.aliases();
		while (aliases.hasMoreElements()) {
			String id = (String) aliases.nextElement();
			if(keyStore.isKeyEntry(id)){
				keyStore.deleteEntry(id);
			}
		}
		// With the hardware provider no key entry is added, so the store ends with certificate
		// entries only.
		if(provider.equalsIgnoreCase(JCrypto.JSOFT_LIB)){
			PrivateKey key = Parser.convertPrivateKey(priKey);
			
			// This factory uses the default provider, while genP10Request asks for BC explicitly.
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			Certificate cretificate = factory.generateCertificate(new ByteArrayInputStream(Base64.decode(tmpCertStr.getBytes())));
			// The alias comes from the new public key, so setKeyCertWithSoftLib finds this entry
			// through the issued certificate's key.
			keyStore.setKeyEntry(getAlias(pubKey), key, keyStorePwd.toCharArray(), new Certificate[] { cretificate });
		}
	
		FileOutputStream outS = new FileOutputStream(keyStoreFile);
		keyStore.store(outS, keyStorePwd.toCharArray());
		outS.flush();
		outS.close();
		return new String(p10Data);
	}
	
	/**
	 * 设置密钥和证书对到KEY STORE
	 * @param keyStorePath 密钥库路径
	 * @param keyStorePwd KEY STORE PIN码
	 * @param priKey 私钥对象
	 * @param certs 证书对象
	 * @throws Exception
	 */
	private void setKeyCertWithPfx(String keyStorePath,String keyStorePwd,JKey priKey,
			X509Cert[] certs)throws Exception {
		// certs comes from a PKCS#12 file; the result is one key entry for the matching
		// certificate, plus trust entries for the rest.
		KeyStore keyStore = null;
		X509Cert ownCert = null;
		X509Cert[] trustCerts = null;
		if(certs!=null){
			// For two or more certificates, each public key is tested by signing a fixed sample
			// with priKey and verifying it. Only RSA, SM2 or SHA1withECDSA keys are tested. If
			// several keys match, the last one wins.
			if(certs.length>=2){
				ownCert = null;
				// Holds every certificate that does not match; it is trimmed to the count found.
				trustCerts = new X509Cert[certs.length];
				// One software session serves the sign-and-verify test for every certificate.
				Session session = openSession(JCrypto.JSOFT_LIB);
				int trustIndex = 0;
				for(int i = 0;i<certs.length;i++){
					JKey certKey = certs[i].getPublicKey();
					Mechanism mech;
					// Public key type selects the test mechanism: RSA_Public uses
					// SHA1withRSAEncryption, SM2_Public uses SM3withSM2Encryption, and anything
					// else uses SHA1withECDSA.
					if(certKey.getKeyType().equals("RSA_Public")){
						mech = new Mechanism("SHA1withRSAEncryption");
					}else if(certKey.getKeyType().equals("SM2_Public")){
						mech = new Mechanism("SM3withSM2Encryption");
					}else{
						mech = new Mechanism("SHA1withECDSA");
					}
					byte[] content = "JIT".getBytes();
					byte[] sigValue = session.sign(mech, priKey, content);
					if(session.verifySign(mech,certKey,content,sigValue)){
						ownCert = certs[i];
					}else{
						trustCerts[trustIndex] = certs[i];
						trustIndex++;
					}
				}
				// Example: certs [CA, user] where only the user key verifies gives ownCert = user,
				// and trustCerts shrinks from length 2 to [CA].
				trustCerts = Arrays.copyOf(trustCerts, trustIndex);
				// Throws before the store file is opened, so a failed match leaves it untouched.
				if(ownCert==null){
					throw new Exception("no certificate matches the private key.");
				}
			}else{
				// A single certificate is taken as the key's own without the signature test, and
				// no trust entries are written.
				ownCert = certs[0];
				trustCerts = null;
			}
		}else{
			ownCert = null;
			trustCerts = null;
		}
		// Every existing entry, key or certificate, is deleted, so the store ends with exactly
		// this key entry plus the trust certificates added below.
		keyStore = openKeyStore(keyStorePath, keyStorePwd);
		
		Enumeration aliases = keyStore.aliases();
		while(aliases.hasMoreElements()){
			String id = (String)aliases.nextElement();
			keyStore.deleteEntry(id);
		}
		String subjectDN = ownCert.getSubject();
		subjectDN=subjectDN.toLowerCase();
		PrivateKey key = Parser.convertPrivateKey(priKey);
		Certificate cert = convert2JavaCert(ownCert);
		// The alias is the digest of ownCert's public key, the same alias setKeyCertWithSoftLib
		// would look up later.
		keyStore.setKeyEntry(getAlias(ownCert), key, keyStorePwd.toCharArray(), new Certificate[] { cert });
		
		FileOutputStream os = new FileOutputStream(keyStorePath);	
		keyStore.store(os, keyStorePwd.toCharArray());
		os.flush();
		os.close();
		// setTrustCerts reloads the file just written and adds each remaining certificate under
		// its own key-digest alias.
		if(trustCerts!=null){
			this.setTrustCerts(keyStorePath, keyStorePwd, trustCerts);
		}
	}

    /**
	 * 将pfx文件写入到KEY STORE，可用于软件算法库的更新操作
	 *
	 * @param keyStorePath
	 * @param keyStorePwd
	 * @param pfxPath
	 * @param pfxPwd
	 * @throws Exception
	 */
	public void genKeyStoreWithPfx(String keyStorePath, String keyStorePwd,
								   String pfxPath, char[] pfxPwd) throws Exception {
		// Opening a session initialises the software library before the PKCS#12 data is parsed;
		// the session itself is not used here.
		openSession(JCrypto.JSOFT_LIB);
		PKCS12 pkcs12 = new PKCS12();
		pkcs12.load(pfxPath);
		// decrypt must follow load; the private key and certificates are read only afterwards.
		pkcs12.decrypt(pfxPwd);
		JKey priKey = pkcs12.getPrivateKey();
		X509Cert[] certs = pkcs12.getCerts();
		setKeyCertWithPfx(keyStorePath,keyStorePwd,priKey,certs);
	}

    /**
	 * 将pfx文件写入到KEY STORE，可用于软件算法库的更新操作
	 *
	 * @param keystorePath
	 * @param keyStorePwd
	 * @param pfxData
	 * @param pfxPwd
	 * @throws Exception
	 */
	public void genKeyStoreWithPfx(String keystorePath,String keyStorePwd,byte[] pfxData,char[] pfxPwd)throws Exception {
		openSession(JCrypto.JSOFT_LIB);
		PKCS12 pkcs12 = new PKCS12();
		pkcs12.load(pfxData);
		pkcs12.decrypt(pfxPwd);
		JKey priKey = pkcs12.getPrivateKey();
		X509Cert[] certs = pkcs12.getCerts();
		setKeyCertWithPfx(keystorePath,keyStorePwd,priKey,certs);
	}

    /**
	 * 将pfx文件写入到KEY STORE，可用于软件算法库的更新操作
	 *
	 * @param keyStorePath
	 * @param keyStorePwd
	 * @param pfxStream
	 * @param pfxPwd
	 * @throws Exception
	 */
	public void genKeyStoreWithPfx(String keyStorePath,String keyStorePwd,InputStream pfxStream,char[] pfxPwd)throws Exception {			
		openSession(JCrypto.JSOFT_LIB);
		PKCS12 pkcs12 = new PKCS12();
		pkcs12.load(pfxStream);
		pkcs12.decrypt(pfxPwd);
		JKey priKey = pkcs12.getPrivateKey();
		X509Cert[] certs = pkcs12.getCerts();
		setKeyCertWithPfx(keyStorePath,keyStorePwd,priKey,certs);
	}

	/**
	 * 设置密钥和证书对到KEY STORE,此方法只用于软件库的密钥和证书对导入
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEY STORE PIN码
	 * @param cert 证书对象
	 * @throws Exception
	 */
	public void setKeyCertWithSoftLib(String keystorePath,String keyStorePwd,
			X509Cert cert)throws Exception {
		KeyStore keyStore =  this.openKeyStore(keystorePath, keyStorePwd);
		String alias = getAlias(cert);
		// getKey returns null when the alias is absent. The store must therefore already hold a
		// key entry made from this certificate's public key, as the software request generators
		// write it.
		Key javaKey = keyStore.getKey(alias, keyStorePwd.toCharArray());
		if(javaKey==null){
			throw new Exception("KeyStore doesn't contain key enry named [" + alias + "]");
		}
		// The key is wrapped with the private key type matching the certificate's algorithm.
		JKey priKey = new JKey(cert.getPublicKey().getKeyType().replace("_Public", "_Private"),javaKey.getEncoded());
		Certificate javaCert;
		JKey certKey = cert.getPublicKey();
		Mechanism mech;
		// Same mechanism choice as in setKeyCertWithPfx: a signature over fixed sample bytes must
		// verify with the certificate's key.
		if(certKey.getKeyType().equals("RSA_Public")){
			mech = new Mechanism("SHA1withRSAEncryption");
		}else if(certKey.getKeyType().equals("SM2_Public")){
			mech = new Mechanism("SM3withSM2Encryption");
		}else{
			mech = new Mechanism("SHA1withECDSA");
		}
		byte[] content = "JIT".getBytes();
		Session session = openSession(JCrypto.JSOFT_LIB);
		byte[] sigValue = session.sign(mech, priKey, content);
		// A mismatch throws before the store is changed.
		if(!session.verifySign(mech,certKey,content,sigValue)){
			throw new Exception("verify certificate public key failure.");
		}
		// The entry is replaced under the same alias with the original stored key. Its chain
		// becomes just the issued certificate, in place of the certificate written at request
		// time.
		keyStore.deleteEntry(alias);
		javaCert = convert2JavaCert(cert);
		
		keyStore.setKeyEntry(alias, javaKey, keyStorePwd.toCharArray(), new Certificate[] { javaCert });
		FileOutputStream os = new FileOutputStream(keystorePath);	
		keyStore.store(os, keyStorePwd.toCharArray());
		os.flush();
		os.close();
	}
	
	/**
	 * 设置密钥和证书对到KEY STORE,此方法只用于智能算法库的密钥和证书对导入
	 * @param keyType 密钥类型
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEYSTORE PIN码
	 * @param cert 证书对象
	 * @throws Exception
	 */
	public void setKeyCertWithHardLib(int keyType,String keystorePath, 
			String keyStorePwd,X509Cert cert)throws Exception {
		// The certificate is stored on the device and in the keystore; no private key is written
		// to the file.
		Session session = openSession(JCrypto.JSJY05B_LIB);
		GenKeyAttribute attribute = new GenKeyAttribute();
		attribute.setKeyNum(keyType);
		attribute.setIsExport(false);
		
		JKey certKey = cert.getPublicKey();
		Mechanism mech;
		// RSA_Public selects RSA, and every other key type, SM2 included, selects ECDSA.
		if(certKey.getKeyType().equals("RSA_Public")){
			mech = new Mechanism("RSA");
		}else{
			mech = new Mechanism("ECDSA");
		}
		mech.setParam(attribute);
		// The public key returned for this key number, asked for with size 1024, must equal the
		// certificate's key byte for byte, or the method throws before anything is written.
		JKeyPair keyPair = session.generateKeyPair(mech, 1024);
		JKey pubKey = keyPair.getPublicKey();
		byte[] bData = pubKey.getKey();
		byte[] aData = certKey.getKey();
		if(!Arrays.equals(bData, aData)){
			throw new Exception("verify certificate public key failure.");
		}
		// Any certificate object under the label from getNoExportRSAKey(keyType) is removed, then
		// a new one is created holding the subject bytes and the encoded certificate.
		session.destroyCertObject(null,session.getCfgTag().getNoExportRSAKey(keyType).getBytes());
		session.createCertObject(cert.getSubject().getBytes(),cert.getEncoded(),session.getCfgTag().getNoExportRSAKey(keyType).getBytes());
		// The same certificate is also written to the keystore file as a trusted entry under its
		// key-digest alias.
		this.setTrustCert(keystorePath, keyStorePwd, cert);
	}

	/**
	 * 设置密钥和证书对到KEY STORE,此方法只用于智能算法库的密钥和证书对导入
	 * @param keyType
	 * @param keystorePath
	 * @param keyStorePwd
	 * @param cert
	 * @param sessionPin
	 * @throws Exception
	 */
	public void setKeyCertWithHardLib(int keyType,String keystorePath, 
			String keyStorePwd,X509Cert cert,String sessionPin)throws Exception {
		// The session is opened here with sessionPin through JCrypto directly, so openSession's
		// initialise step is not repeated. The rest matches the four-argument overload.
		Session session = JCrypto.getInstance().openSession(JCrypto.JSJY05B_LIB,sessionPin);
		GenKeyAttribute attribute = new GenKeyAttribute();
		attribute.setKeyNum(keyType);
		attribute.setIsExport(false);
		
		JKey certKey = cert.getPublicKey();
		Mechanism mech;
		if(certKey.getKeyType().equals("RSA_Public")){
			mech = new Mechanism("RSA");
		}else{
			mech = new Mechanism("ECDSA");
		}
		mech.setParam(attribute);
		JKeyPair keyPair = session.generateKeyPair(mech, 1024);
		JKey pubKey = keyPair.getPublicKey();
		byte[] bData = pubKey.getKey();
		byte[] aData = certKey.getKey();
		if(!Arrays.equals(bData, aData)){
			throw new Exception("verify certificate public key failure.");
		}
		session.destroyCertObject(null,session.getCfgTag().getNoExportRSAKey(keyType).getBytes());
		session.createCertObject(cert.getSubject().getBytes(),cert.getEncoded(),session.getCfgTag().getNoExportRSAKey(keyType).getBytes());
		this.setTrustCert(keystorePath, keyStorePwd, cert);
	}
	
	/**
	 * 从p7b证书链文件中获取所有的证书并设置为密钥库的信任证书
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEYSTORE PIN码
	 * @param certChainPath p7b证书链路径
	 * @throws Exception
	 */
	public void setTrustCertWithP7B(String keystorePath,String keyStorePwd,String certChainPath)throws Exception{
		P7B p7b = new P7B();
		// Every certificate parsed from the P7B becomes a trusted entry via setTrustCerts.
		X509Cert[] certs = p7b.parseP7b(certChainPath);
		setTrustCerts(keystorePath,keyStorePwd,certs);
	}
	
	/**
	 * 从p7b证书链文件中获取所有的证书并设置为密钥库的信任证书
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEYSTORE PIN码
	 * @param certChainByte p7b证书链格式数据
	 * @throws Exception
	 */
	public void setTrustCertWithP7B(String keystorePath,String keyStorePwd,byte[] certChainByte)throws Exception{
		P7B p7b = new P7B();
		X509Cert[] certs = p7b.parseP7b(certChainByte);
		setTrustCerts(keystorePath,keyStorePwd,certs);
	}
	
	/**
	 * 将证书对象写入到密钥库文件中
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEYSTORE PIN码
	 * @param cert证书对象
	 * @throws Exception
	 */
	public void setTrustCert(String keystorePath,String keyStorePwd,X509Cert cert) throws Exception {
		KeyStore keyStore = openKeyStore(keystorePath, keyStorePwd);
		String alias = getAlias(cert);
		// Because the alias is the key digest, a certificate whose key matches an existing key
		// entry replaces that key entry with a certificate-only entry.
		if (keyStore.containsAlias(alias)) {
			keyStore.deleteEntry(alias);
		}
		Certificate javaCert = convert2JavaCert(cert);
		keyStore.setCertificateEntry(alias, javaCert);

		FileOutputStream os = new FileOutputStream(keystorePath);
		keyStore.store(os, keyStorePwd.toCharArray());
		os.flush();
		os.close();
	}
	
	/**
	 * 将证书对象写入到密钥库文件中
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEYSTORE PIN码
	 * @param cert证书对象数组
	 * @throws Exception
	 */
	public void setTrustCerts(String keystorePath,String keyStorePwd,X509Cert[] certs) throws Exception {
		KeyStore keyStore = openKeyStore(keystorePath, keyStorePwd);
		// Certificates in certs that share a public key share an alias, so the later one wins. An
		// empty array just rewrites the store unchanged.
		for(int i = 0 ;i<certs.length;i++){
			String alias = getAlias(certs[i]);
			if (keyStore.containsAlias(alias)) {
				keyStore.deleteEntry(alias);
			}
			Certificate javaCert = convert2JavaCert(certs[i]);
			keyStore.setCertificateEntry(alias, javaCert);
		}
		FileOutputStream os = new FileOutputStream(keystorePath);
		keyStore.store(os, keyStorePwd.toCharArray());
		os.flush();
		os.close();
	}
		
	/**
	 * 枚举密钥库中证书的别名
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEYSTORE PIN码
	 * @return 证书别名列表
	 * @throws Exception
	 */
	public Enumeration alias(String keystorePath,String keyStorePwd) throws Exception {
		// Aliases come from a freshly loaded copy, so they reflect the file as it was at call
		// time.
		KeyStore keyStore = openKeyStore(keystorePath, keyStorePwd);
		return keyStore.aliases();
	}
	
	/**
	 * 根据别名来获取证书对象
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEYSTORE PIN码
	 * @param alias 证书别名
	 * @return 证书对象
	 * @throws Exception
	 */
	public X509Cert getCertEntry(String keystorePath,String keyStorePwd,String alias) throws Exception {
		KeyStore keyStore = openKeyStore(keystorePath, keyStorePwd);
		// The alias is lowercased before lookup. Returns null when no certificate is stored under
		// it.
		Certificate cert = keyStore.getCertificate(alias.toLowerCase());
		return (cert != null) ? new X509Cert(cert.getEncoded()) : null;
	}
	
	/**
	 * 获取密钥库中包含密钥对的entry (KeyEntry bean)，有多个时取最后一个
	 * @param keystorePath 密钥库路径
	 * @param keyStorePwd KEYSTORE PIN码
	 * @return KeyEntry对象
	 * @throws Exception
	 */
	public KeyEntry getKeyEntry(String keystorePath,String keystorePwd) throws Exception{
		KeyEntry result = new KeyEntry();
		KeyStore keyStore = openKeyStore(keystorePath,keystorePwd);
		JKey jPriKey = null;
		Certificate javaCert = null;
		X509Cert cert = null;
		Enumeration aliases = keyStore.aliases();
        // Each key entry overwrites the result, so the last one enumerated wins. With no key
        // entry, an empty KeyEntry is returned.
        while(aliases.hasMoreElements()){
            String entryId = (String)aliases.nextElement();
            if(keyStore.isKeyEntry(entryId)){
            	Key key = keyStore.getKey(entryId,keystorePwd.toCharArray());
            	// Reads the AlgorithmIdentifier at position 1 of the PKCS#8 sequence. The
            	// rsaEncryption OID gives RSA_Private, and any other algorithm, SM2 included, is
            	// labelled ECDSA_Private.
            	if(AlgorithmIdentifier.getInstance(((ASN1Sequence) Parser.writeBytes2DERObj(key.getEncoded())).getObjectAt(1)).getObjectId().equals(PKCSObjectIdentifiers.rsaEncryption)){
            		jPriKey = new JKey("RSA_Private",key.getEncoded());
            	}else{
            		jPriKey = new JKey("ECDSA_Private",key.getEncoded());
            	}
            	javaCert = keyStore.getCertificate(entryId);
            	cert = new X509Cert(javaCert.getEncoded());
            	result.setAilas(entryId);
            	result.setCert(cert);
            	result.setKey(jPriKey);
            }
        }
		return result;
	}
	
	/**
	 * 将X509Cert类型的证书对象转换为java.security.cert类型的证书对象
	 * @param cert X509Cert证书对象
	 * @return java证书对象
	 * @throws Exception
	 */
	private Certificate convert2JavaCert(X509Cert cert) throws Exception {
		Certificate javaCert;
		ByteArrayInputStream bais = new ByteArrayInputStream(cert.getEncoded());
		// Requires the provider named BC to be registered with java.security, or getInstance
		// throws.
		CertificateFactory factory = CertificateFactory.getInstance("X.509","BC");
		javaCert = factory.generateCertificate(bais);
		return javaCert;
	}

	/**
	 *打开会话
	 * @param provider
	 * @return
	 * @throws Exception
	 */
	private Session openSession(String provider)throws Exception{		
		JCrypto crypto = JCrypto.getInstance();
		// initialize runs on every call, before the session is opened.
		crypto.initialize(provider,null);
		Session session = crypto.openSession(provider);
		return session;
	}
	
	/**
	 * 打开一个KEYSTORE
	 * @param path
	 * @param pwd
	 * @return
	 * @throws Exception
	 */
	private KeyStore openKeyStore(String path,String pwd) throws Exception {
		KeyStore keyStore = KeyStore.getInstance(sType);
		File file = new File(path);
		// Missing parent directories are created even when only reading, for example from alias or
		// getCertEntry.
		if(file.getParentFile() != null && !file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		// A missing file is created empty and the store starts empty; the file stays zero-length
		// until a caller stores into it. An existing file is read with pwd.
		if(!file.exists()) {
			file.createNewFile();
			keyStore.load(null, null);
		} else {
			FileInputStream is = new FileInputStream(path);
			keyStore.load(is, pwd.toCharArray());
			is.close();
		}
		return keyStore;
	}
	
	/**
	 * 获取entry名称
	 * @param x509cert
	 * @return
	 * @throws Exception
	 */
	public String getAlias(X509Cert x509cert) throws Exception {
		// Certificate aliases use the certificate's public key, so they match the key entry made
		// from that key.
		return getAlias(x509cert.getPublicKey());
	}
	
	/**
	 * 获取entry名称
	 * @param publicKey
	 * @return
	 * @throws Exception
	 */
	public String getAlias(JKey publicKey) throws Exception {
		Session session = openSession(JCrypto.JSOFT_LIB);
		// MD5 gives 16 bytes, which Base64 encodes as 24 characters ending in "=="; the same key
		// bytes always yield the same alias.
		byte[] digest = session.digest(new Mechanism("MD5"),publicKey.getKey());
		return new String(Base64.encode(digest));
	}
	
	/**
	 * Affects only later calls; a store already written keeps the format it was saved in.
	 */
	public void setStoreType(String sType) throws Exception {
		this.sType = sType;
	}
}
