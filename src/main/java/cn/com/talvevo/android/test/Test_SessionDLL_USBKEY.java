/*
 * Runs a scripted sequence of hardware-token PKI operations through HardCardManager and JCrypto
 * sessions, and logs each step to stdout and JITLOG. testbegin must run first: it writes the
 * Android context, token type and password into PKIConstant, replaces any earlier HardCardManager
 * and fetches the JCrypto instance that the test methods rely on, while testend releases the
 * manager. The test methods import a PFX or a trust certificate, list entries and sign with a
 * token session before verifying with a soft session, delete entries by alias, and issue
 * soft-signed certificates for P10 requests made on the token. Failures are raised as
 * PKIException, and testFunc turns the first failure in its chain into a returned message.
 */
package cn.com.talvevo.android.test;

import android.content.Context;

import cn.com.talvevo.android.ida.util.ini.PKIConstant;
import cn.com.talvevo.android.ida.util.log.JITLOG;
import cn.com.talvevo.android.ida.util.pki.keystore.HardCardManager;
import cn.com.talvevo.android.ida.util.pki.keystore.P10RequestData;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cert.X509CertGenerator;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.lib.JSoftLib;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.extension.AuthorityKeyIdentifierExt;
import cn.com.talvevo.ida.util.pki.extension.KeyUsageExt;
import cn.com.talvevo.ida.util.pki.extension.SubjectKeyIdentifierExt;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS10;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class Test_SessionDLL_USBKEY {

	/**
	 * getBytes() uses the platform default charset, so the signed bytes depend on that encoding;
	 * the same array feeds both sign and verify, so within one run they always match.
	 */
	private static final byte[] SOURCE = ("中华人民共和国"
			+ "示例数码集团"
			+ "XYZ327")
			.getBytes();
	/**
	 * Set by the constructor and used only when testbegin passes it to PKIConstant.
	 */
	private Context selfcontext = null;
	
	public Test_SessionDLL_USBKEY(Context context) {
		selfcontext = context;
	}
	
	/**
	 * Stays null until testbegin runs, so any method that opens a session before that throws a
	 * NullPointerException.
	 */
	private JCrypto jcrypto = null;
	/**
	 * Passed as the configuration argument when the JHARD_ANDROID session is opened.
	 */
	private String cfg = "PKITOOL";
	/**
	 * Used only as the authority issuer name in the AuthorityKeyIdentifier extension built by
	 * genCert.
	 */
	private String dn = "CN=sample.user,O=examplecorp,C=cn";
	/**
	 * Null until testbegin; every Test_ method dereferences it without a check.
	 */
	private HardCardManager hardCardManager = null;
	/**
	 * The three PKIConstant setters run before the new HardCardManager is constructed, so settings
	 * it reads at construction are already in place.
	 */
	public void testbegin(String hard_type_password,String type) throws Exception{
		PKIConstant.setAndroidContext(selfcontext);
		PKIConstant.setJHardType(type);
		PKIConstant.setJHardPassword(hard_type_password);
		
		// Releases the manager from an earlier testbegin before it is replaced, so repeated calls
		// do not leave the old one open.
		if(hardCardManager != null){
			hardCardManager.Finalize();
		}
		hardCardManager = new HardCardManager();
		
		// The begin and end log lines bracket getInstance, so a stall inside it shows up in the
		// log.
		JITLOG.LOG(" JCrypto.getInstance() "+"......begin"); 
		jcrypto = JCrypto.getInstance();
		JITLOG.LOG(" JCrypto.getInstance() "+"......end"); 

	}
	/**
	 * Does nothing when testbegin never ran; the field is not cleared, so the same manager can be
	 * finalized again later.
	 */
	public void testend() throws Exception{
		if(hardCardManager != null)
			hardCardManager.Finalize();
	}
	
	/**
	 * Each step has its own try so the returned text names the step that failed, and no later step
	 * runs after that. The order matters: the imported PFX gives the first sign check a keyed
	 * entry, delcert then empties the token, DeleteTrustCert throws if any entry still has a
	 * private key, and MakeCert creates the keyed entry used by the last sign check. A full pass
	 * returns the success string.
	 */
	private String testFunc() throws Exception {
		try {
			Test_USBKEY_importpfx(); // 导入证书P12或者PFX！
		} catch (Exception e) {

			return ("Test_USBKEY_importpfx error!"+e.getMessage()); //导入证书失败

		}
		try {
			Test_USBKEY_GetCerts_Sign_VerifySign();//查询证书列表，并签名验签！
		} catch (Exception e) {

			return ("Test_GetCerts_Sign_VerifySign error!"+e.getMessage());//签名验签失败

		}
		try {
			Test_USBKEY_delcert();//删除证书
		} catch (Exception e) {

			return ("Test_USBKEY_delcert error!"+e.getMessage());//删除证书失败

		}
		try {
			Test_USBKEY_importTrustCert();//导入根证书！
		} catch (Exception e) {

			return ("Test_USBKEY_importTrustCert error!"+e.getMessage());//导入根证书错误

		}
		try {
			Test_USBKEY_DeleteTrustCert();//删除根证书！
		} catch (Exception e) {

			return ("Test_USBKEY_DeleteTrustCert error!"+e.getMessage());//删除根证书失败

		}
		
		try {
			Test_USBKEY_MakeCert();//生成和更新证书
		} catch (Exception e) {

			return ("Test_USBKEY_MakeCert error!"+e.getMessage());//生成证书失败

		}
		
		try {
			Test_USBKEY_GetCerts_Sign_VerifySign();//查找证书列表，并签名验签
		} catch (Exception e) {

			return ("Test_GetCerts_Sign_VerifySign error!"+e.getMessage());//签名验签错误

		}
		
		return ("测试成功");
	}

	public void Test_ChangePin(String oldpin,String newpin) throws Exception {

		// A false result from ChangePin becomes a PKIException; true only logs.
		if (!hardCardManager.ChangePin(oldpin, newpin)) {
			System.out.println("ChangePin error!");
			JITLOG.LOG("修改密码失败");
			throw new PKIException("更改密码失败 !");
		} else {
			System.out.println("ChangePin ok!");
			JITLOG.LOG("修改密码成功");
		}
	}
	/**
	 * 查询所有证书，并用带私钥的证书签名验签
	 * 
	 * @throws Exception
	 */
	public void Test_USBKEY_GetCerts_Sign_VerifySign() throws Exception {
		System.out.println("------------Test_USBKEY_GetCerts_Sign_VerifySign-------------");
		
		// An empty list throws here, before any session is opened.
		List<KeyEntry> certs = hardCardManager.getCerts();
		if (certs.size() > 0) {

		} else {
			JITLOG.LOG("没有找到证书");
			System.out.println("not have cert");

			throw new PKIException("not have cert!");
		}

		// The token session signs with the private key held on the device, and the soft session
		// verifies with the certificate's public key, so verification does not depend on the
		// token.
		Session session = jcrypto.openSession("JHARD_ANDROID", cfg);
		Session softSession = jcrypto.openSession("JSOFT_LIB");

		for (int i = 0; i < certs.size(); ++i) {
			KeyEntry keyEntry = certs.get(i);

			// 属性判断
			System.out.println(keyEntry.getAilas());
			
			System.out.println(keyEntry.getCert().getSubject());

			JITLOG.LOG("获取的证书： Ailas ( {0} ) , subject ( {1} )", keyEntry
					.getAilas(), keyEntry.getCert().getSubject());
			
			String certbase64 = new String(Base64.encode(keyEntry.getCert().getEncoded()));
			System.out.println("certbase64:"+certbase64);
			
			// These key-usage checks only log; whether an entry is signed depends only on getKey()
			// being non-null.
			if (keyEntry.getCert().getKeyUsage().getKeyUsageByName(
					"digitalSignature")) {
				System.out.println("can sign");
				// 可签名证书
				JITLOG.LOG("获取的证书 可以做签名");
			}
			if (keyEntry.getCert().getKeyUsage().getKeyUsageByName(
					"dataEncipherment")) {
				// 可加密证书
				System.out.println("can enc");
				JITLOG.LOG("获取的证书 可以做加密");
			}

			// Entries without a private key, such as imported trust certificates, are logged and
			// skipped, and the loop goes on.
			if (keyEntry.getKey() != null) {

				// 取私钥，可签名
				Mechanism mech = new Mechanism("SHA1withRSAEncryption");
				JKey prikey = keyEntry.getKey();

				byte[] sourcebt =SOURCE;

				// 对数据进行签名
				byte[] signature = session.sign(mech, prikey, sourcebt);

				String sourceBase64 = new String(Base64.encode(sourcebt));
				System.out.println("certbase64_sign_soure:"+sourceBase64);
				JITLOG.LOG("签名原文：{0}", sourceBase64);
				
				String signatureBase64 = new String(Base64.encode(signature));
				System.out.println("certbase64_sign:"+signatureBase64);
				JITLOG.LOG("签名数据：{0}", signatureBase64);
				
				// 对数据进行验签
				// 获得公钥
				String jKeyBase64 = new String(Base64.encode(keyEntry.getCert().getPublicKey().getKey()));
				System.out.println("certbase64_public:"+jKeyBase64);
				JITLOG.LOG("签名公钥：{0}", jKeyBase64);
				// A failed verification throws, so certificates later in the list are not checked.
				if (!softSession.verifySign(mech, keyEntry.getCert().getPublicKey(),
						sourcebt, signature)) {
					JITLOG.LOG("验签失败");
					System.out.println("verify sign error");

					throw new PKIException("verify sign err !");
				} else {

					JITLOG.LOG("验签成功");
					System.out.println("verify sign ok");
				}
			} else {
				JITLOG.LOG("这个证书没有私钥");
				System.out.println("not have private key");
			}
			

		}

	}
	/**
	 * 导入信任证书
	 * 
	 * @throws Exception
	 */
	public void Test_USBKEY_importTrustCert() throws Exception {
		System.out.println("------------Test_USBKEY_importTrustCert-------------");
		
		// Embedded base64 DER certificate; it is decoded and parsed into an X509Cert before
		// import.
		String cert = "MIIC5DCCAk2gAwIBAgIQa6gl/TivVSqXP8dPnZucXDANBgkqhkiG9w0BAQUFADBFMQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMRcwFQYDVQQLEw53d3cuaml0LmNvbS5jbjEPMA0GA1UEAxMGSklUIENBMB4XDTA1MDgxOTA4MTgxOFoXDTI1MDgxNDA4MTgxOFowRTELMAkGA1UEBhMCQ04xDDAKBgNVBAoTA0pJVDEXMBUGA1UECxMOd3d3LmppdC5jb20uY24xDzANBgNVBAMTBkpJVCBDQTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEApoZCiaMfa8RFFVKZrUP+9QWHNk8c/clRiJIKl2WrUYYnUrL4KVYt7rA8NJdUAA63OM6w4Bd6uVuudGz949p3AkjiY0tOQNMsdsQfZoCdCykvsOazzboY2zTSAzwFZUt33+4nCCsxrxLbqvVSVwuN2x9+VKa327u8+hbYXOq+/JkCAwEAAaOB1DCB0TAfBgNVHSMEGDAWgBTPVrW0/9er9lukYtIum4uhHyzQBzAMBgNVHRMEBTADAQH/MHQGA1UdHwRtMGswQKA+oDykOjA4MQswCQYDVQQGEwJDTjEMMAoGA1UEChMDSklUMQwwCgYDVQQLEwNDUkwxDTALBgNVBAMTBENSTDEwJ6AloCOGIWh0dHA6Ly9qaXRjcmwuaml0LmNvbS5jbi9jcmwxLmNybDALBgNVHQ8EBAMCAf4wHQYDVR0OBBYEFM9WtbT/16v2W6Ri0i6bi6EfLNAHMA0GCSqGSIb3DQEBBQUAA4GBAH3FBD56Hebdyp1dh85vOmbxF/AVckS5aXUSkGlKzXJDOIGtr3mPb0r4m6NSJowDwrYpT+RcezFDacg9o+uLuU/q/9LaI4qmFVP1xISx+LG0liUDNoiySMa4TbV45RpkNOxUasLmhlx6oWXRMxTKuiv357yf0M6zGCuiseqNv6P3";
		byte[] bytes = Base64.decode(cert);

		X509Cert x509cert = new X509Cert(bytes);

		// This single-argument ImportCert passes no key container ID, unlike the two-argument call
		// used in Test_USBKEY_MakeCert.
		if (!hardCardManager.ImportCert(x509cert)) {

			throw new PKIException("ImportCert err !");
		} else {

		}
	}
	/**
	 * 删除信任证书
	 * 
	 * @throws Exception
	 */
	public void Test_USBKEY_DeleteTrustCert() throws Exception {
		System.out.println("------------Test_USBKEY_DeleteTrustCert-------------");
		
		// The list is read once before any deletion; entries are then removed by alias, key pair
		// first and certificate second.
		List<KeyEntry> certs = hardCardManager.getCerts();
		if (certs.size() > 0) {

		} else {
			JITLOG.LOG("没有找到证书");
			System.out.println("not have cert");
			throw new PKIException("not have cert!");
		}

		for (int i = 0; i < certs.size(); ++i) {
			KeyEntry keyEntry = certs.get(i);

			// 属性判断
			System.out.println(keyEntry.getAilas());
			
			System.out.println(keyEntry.getCert().getSubject());
		
			JITLOG.LOG("删除的信任证书的属性： ailase( {0} ) , subject ( {1} ) ", keyEntry
					.getAilas(), keyEntry.getCert().getSubject());

			// Only key-less entries are deleted; the first entry with a private key throws, which
			// can leave earlier entries already removed.
			if (keyEntry.getKey() == null) {
				// 可以删除密钥对
				if(!hardCardManager.DestroyKeyPair(keyEntry.getAilas())){
					JITLOG.LOG("删除密钥对失败");
					System.out.println("del key error");
					throw new PKIException("del key error!");
				}else{
					JITLOG.LOG("删除密钥对成功");
					System.out.println("del key ok");
				}
			} else {
				// 有私钥，不删除
				JITLOG.LOG("删除密钥对失败，有密钥但不能删除");
				System.out.println("have private key,not del");
				throw new PKIException("have private key,not del");
			}

			// Certificate removal runs only after DestroyKeyPair succeeded for the same alias.
			if(!hardCardManager.DestroyCert(keyEntry.getAilas())){
				JITLOG.LOG("删除证书失败");
				System.out.println("del cert error");
				throw new PKIException("del cert error!");
			}else{
				JITLOG.LOG("删除证书成功");
				System.out.println("del cert ok");
			}

		}


	}
	
	/**
	 * 导入PFX格式证书
	 * 
	 * @throws Exception
	 */
	public void Test_USBKEY_importpfx() throws Exception {
		System.out.println("------------Test_USBKEY_importpfx-------------");
		
		String pfx = "MIIH2gIBAzCCB5YGCSqGSIb3DQEHAaCCB4cEggeDMIIHfzCCA/gGCSqGSIb3DQEHAaCCA+kEggPlMIID4TCCA90GCyqGSIb3DQEMCgECoIICtjCCArIwHAYKKoZIhvcNAQwBAzAOBAhgCAhGt6weJwICB9AEggKQc7GeUM83tKgFWzBG1a952IaPniYdg2tJgQv3lN8Tn6rhVRHX+GAXX7ubMC8memZt/Isf4fX7ozaJQPWUrASxJO5S+dbY/9LzGnXjovRfFupoipptMXjx3V3AJ6//DossyB+DazoXh4EjgZh/yAwFKAzFrhTqZQDA5ONAycOu+vzzsmyseIoqUNz9H3sQNQzbgHbvHgzCiB9KHquuci42MOvkyZGjfmf3jsXPRyCfvDcrcXS+jg6Kpe3wW2gMaqqqJxwwwEZkO1+nGMgVu3v0S+mnOMF7spihztru3O9YCyzZMXoNnGl4ZQzJPNmOZ8mop0mMyo4JNyEJvHdWNmPIJQxtr0+b9x7LYHGOhj2U14YuQZSrHhkdxeiqzJTOmCYJw3rQi0KQEFM448LImNOF5tIqxYBcrkzJBadgEq290Q+5jDutuxtpfe1TxPPYEBfxZKwGUhw76xxdPN024qPnWx8asCwr97P0v0h8ny//fZclLJ9fRfcr5/Qn6fdloNINfrFqj5UJOFIycyNg2H9Hi3IjeUvcv83wm7j7oJnq2JTHnlkwDtRh0D2pokTh/BZM1LGdCD93lbOOUTJeyDHib/+slnbRzfwd0gwYXPIWrS5BGLCfBf+ctRUQD1kjbgQ+PuWPpzS0Tzfi9nmDP9kR+hvrj/8Y/JCrYiVB1/5ydZe8kQCCyQAs2lS7igx/+X2/q5tjTM6KxblUSnIB9A7CP2cD+vcGpRqUSLBUUvHWpOAuxUjtuS9ByVl8moIyr7moWVSE2I2UQ5t+QuwMjZt7sKBtrvwvBfaZcunn2HmHy+aZxlVb1YnRoSYvyfMoeNg3bHbNrfrVfWBJWfW0C6yDgJLaqlPNfDMZyoHLTo1SeoYxggESMBMGCSqGSIb3DQEJFTEGBAQBAAAAMF0GCSsGAQQBgjcRATFQHk4ATQBpAGMAcgBvAHMAbwBmAHQAIABTAHQAcgBvAG4AZwAgAEMAcgB5AHAAdABvAGcAcgBhAHAAaABpAGMAIABQAHIAbwB2AGkAZABlAHIwgZsGCSqGSIb3DQEJFDGBjR6BigBjAGYAZgBlADMAMAA5AGUAZgBiADEAOQBkADAAYQAyAGQANgAxADEANwBlADcANAA2ADAAYgA2ADAAZgA2AGUAXwAxADEAOQAwADAAOQBmAGYALQAzADYAZAAzAC0ANAAzADkAYwAtADgANgA2AGYALQA2ADEAZgBjAGIAMABmADUANQAyAGIANjCCA38GCSqGSIb3DQEHBqCCA3AwggNsAgEAMIIDZQYJKoZIhvcNAQcBMBwGCiqGSIb3DQEMAQYwDgQIvMQXDTAmHqUCAgfQgIIDOOlfxtT/9w8q/fw/VVlORpQqpPRxe9rXHnJPsvpdVD/Nvv+Mb0qSZFFkl5T1WQZ64UlbfLm0QDnpGXl7Ypr16em5HkfWi4WeMiLvU2yfXtzXcqQyKvghWBGJkSN89OdJpYX7q7GXFgfNy8NX/wo8VRNBEBAYV3hJKxgGQeE678f6tOZKMUGY9kH1unO5C68/Ac9hWbiFG/xz1DuepX5E+KSDMsa7tFuziqTP5JfhQFekClTMj9rfY52D+07ak/3rn2ZfYEqFOqmrX3KA+NxVgWAvP8YD7qWjIodDwcQCdQ8zGx5qJW8C9GtrFQv142QyUnjr25KE/Mx2/ilsq5iHhJGchdTit8pbuWSc0HQEpFM8VXpgN09iZTmXLQU93xRlTWjjcGrhcHcQqj0aPZIGtY+cx38zIdiLfwgMZo3sH7QiOrxEo3VRCpXY1fTee3Z6fLQ0tO/aG+YB4wG6lFINnkr+1bfKyzhjkQhsd6T5UF1adTF1IBG/p43tGFhVFjQmcfvvmWEhwPVEhKrYjVR5D59CuV6Q1ZTk+9e8wqV3PR4duu2ospxxOUAxRG44WrUB8h+dzGdpJeej6rcktbngkwciE3k1LObjOs3ETtiee5j93KptrDadlJY/Ctb6TjJ/UfTuWuQVSI3aw/lxfardwCpV6+sCvEygUdiJxTua/vujBWexzeQ1kcZuEbe+P6tUPv5gYLv3SlPPkgkdiPL7n9eMsovPFtu9mSMAJiUpCV8RdLNPDD5l5MBCU2H7QZrSXbT3G4S15sAiEbRo2Ihsy8r1F+mja7tC/cLgSBQJyw2DFhE7zZvEbHNOudZ7dwy4cWnkHpiRC1iqlEctvPWwRZQZZE0Q3FavrhfUp8lfR9CATYc8k/yOc725p1PslaOeBEpgxD1kWswWCICRBMiPMzWvaIzXvEI55lFir7BtIEP8LsQnJVI8p4LxQXu3gayk28i49jhVAOUkTPQ8rOyaM3B18Ch0//vrgJWhXaZerf0M3cnjVclfSqHGe+YUvA8TVMLejkiJjObV285TxDfChJr8JTsYLZQPmfTVN/gq+3SF/RgGmJTtnPAhL6SZ6oVZQy2yV7rXCFMrMDswHzAHBgUrDgMCGgQUdsB/aJJxj7YGkuDaaqZ8OVVvLnYEFN8RYNN5pb53vqoXS7prMXQsZXSRAgIH0A==";
		
		// Password that unlocks the embedded PFX; ImportPFXCert gets the raw decoded bytes
		// together with it.
		String passwd = "1";
		
		byte[] bytes = Base64.decode(pfx);
		if (!hardCardManager.ImportPFXCert(bytes, passwd)) {
			System.out.println("ImportPFXCert error");
			throw new PKIException("ImportPFXCert err !");
		} else {

		}
	}
	/**
	 * 删除所有证书及其密钥对
	 * 
	 * @throws Exception
	 */
	public void Test_USBKEY_delcert() throws Exception {
		System.out.println("------------Test_USBKEY_delcert-------------");
		
		// Every listed entry is removed whether or not it has a key; an empty list throws, and the
		// first failed deletion stops the loop with later entries still present.
		List<KeyEntry> certs = hardCardManager.getCerts();
		if (certs.size() > 0) {

		} else {
			JITLOG.LOG("没有找到证书");
			System.out.println("not have cert");
			throw new PKIException("not have cert!");
		}

		for (int i = 0; i < certs.size(); ++i) {
			KeyEntry keyEntry = certs.get(i);

			// 属性判断
			System.out.println(keyEntry.getAilas());
			
			System.out.println(keyEntry.getCert().getSubject());
			
			JITLOG.LOG("获取的证书的属性：Ailas ( {0} ) , subject ( {1} )", keyEntry
					.getAilas(), keyEntry.getCert().getSubject());

			// The key pair is destroyed before the certificate for each alias, the same order as
			// in Test_USBKEY_DeleteTrustCert.
			if(!hardCardManager.DestroyKeyPair(keyEntry.getAilas())){
				JITLOG.LOG("测试密钥对失败");
				System.out.println("del key error");
				throw new PKIException("del key error!");
			}else{
				JITLOG.LOG("测试密钥对成功");
				System.out.println("del key ok");
			}
			

			if(!hardCardManager.DestroyCert(keyEntry.getAilas())){
				JITLOG.LOG("测试证书失败");
				System.out.println("del cert error");
				throw new PKIException("del cert error!");
			}else{
				JITLOG.LOG("测试证书成功");
				System.out.println("del cert ok");
			}
			

		}

	}

	/**
	 * 生成P10请求并签发证书，然后生成更新P10请求并签发更新证书
	 * 
	 * @throws Exception
	 */
	public void Test_USBKEY_MakeCert() throws Exception {
		System.out.println("------------Test_USBKEY_MakeCert-------------");
		
		// 生成P10
		P10RequestData p10 = hardCardManager.genP10Request("c=cn, cn=SH1_RSA", "RSA", 1024);
		if (p10 == null) {

			throw new PKIException("Test_USBKEY_MakeCert create p10 err !");
		} else {
			JITLOG.LOG("产生p10请求成功");
		}
		// A soft session with a null configuration is used only to parse the P10 request and
		// extract its public key.
		Session softSession = jcrypto.openSession("JSOFT_LIB", null);
		PKCS10 p10be = new PKCS10(softSession);
		p10be.load(p10.getP10Request().getBytes());

		// 生成证书
		X509Cert x509Cert = genCert("c=cn, cn=SH1_RSA", p10be.getPubKey());
		String certbase64 = new String(Base64.encode(x509Cert.getEncoded()));
		System.out.println("certbase64:"+certbase64);
		JITLOG.LOG("产生证书成功");
		// 导入证书
		hardCardManager.ImportCert(p10.getCKID(), x509Cert);
		JITLOG.LOG("导入证书成功");
		System.out.println("make cert ok");

		// 证书更新
		P10RequestData p10update = hardCardManager
				.genP10Request4Update(p10.getCKID(), "c=cn, cn=SH1_RSA", "RSA", 1024);
		if (p10update == null) {

			throw new PKIException("Test_USBKEY_MakeCert create p10 err !");
		} else {
			JITLOG.LOG("产生更新证书p10请求成功");
		}

		P10RequestData reqtemp = p10update;
		PKCS10 p10updatebe = new PKCS10(softSession);
		p10updatebe.load(reqtemp.getP10Request().getBytes());

		// 生成证书
		X509Cert updatex509Cert = genCert("c=cn, cn=SH1_RSA", p10updatebe
				.getPubKey());

		JITLOG.LOG("产生更新证书成功");

		// 导入证书
		String certbase64_1 = new String(Base64.encode(updatex509Cert.getEncoded()));
		System.out.println("certbase64_1:"+certbase64_1);
		// Unlike the first import, this result is checked and a false return throws.
		boolean ret = hardCardManager.ImportCert(reqtemp.getCKID(), updatex509Cert);

		if (!ret) {
			throw new PKIException("ImportCert err !");
		} else {
			JITLOG.LOG("导入更新证书成功");
		}
		
		System.out.println("update cert ok");
	}

	/**
	 * 产生一个软件证书，传入subject和公钥，返回证书
	 * @param subject
	 * @param pubKey
	 * @return
	 * @throws Exception
	 */
	private X509Cert genCert(String subject, JKey pubKey) throws Exception {
		// Issues a certificate for the given subject and public key, valid from now until 86400000
		// ms later, which is 1000 × 60 × 60 × 24, exactly one day.
		X509CertGenerator gen = new X509CertGenerator();
		gen.setIssuer("CN=idaCert,C=CN");
		Date before = new Date(), after = new Date();
		after.setTime(before.getTime() + 86400000); 
		gen.setNotAfter(after);
		gen.setNotBefore(before);
		gen.setPublicKey(pubKey);
		String str = "1234567812345678";
		// Parsed as hex, the serial is 0x1234567812345678 = 1311768465173141112; it is fixed, so
		// the first and the renewed certificate get the same serial.
		BigInteger serialNumber = new BigInteger(str,16);
		gen.setSerialNumber(serialNumber);
		gen.setSignatureAlg("SHA1withRSAEncryption");
		gen.setSubject(subject);	

		// Adds nine key-usage bits, all non-critical; because digitalSignature and
		// dataEncipherment are among them, Test_USBKEY_GetCerts_Sign_VerifySign logs both "can
		// sign" and "can enc" for these certificates.
		KeyUsageExt keyUsageExt = new KeyUsageExt();
		keyUsageExt.setCritical(false);
		keyUsageExt.addKeyUsage("cRLSign");
		keyUsageExt.addKeyUsage("dataEncipherment");
		keyUsageExt.addKeyUsage("decipherOnly");
		keyUsageExt.addKeyUsage("digitalSignature");
		keyUsageExt.addKeyUsage("encipherOnly");
		keyUsageExt.addKeyUsage("keyAgreement");
		keyUsageExt.addKeyUsage("keyCertSign");
		keyUsageExt.addKeyUsage("keyEncipherment");
		keyUsageExt.addKeyUsage("nonRepudiation");
		
		Vector vector = new Vector();
		vector.add(keyUsageExt);

		// Both key-identifier extensions are built from the subject's public key; the authority
		// one also carries dn and the same fixed serial.
		SubjectKeyIdentifierExt subjectKeyIdentifierExt = new SubjectKeyIdentifierExt(
				pubKey);
		subjectKeyIdentifierExt.setCritical(false);
		vector.add(subjectKeyIdentifierExt);

		AuthorityKeyIdentifierExt authorityKeyIdentifierExt = new AuthorityKeyIdentifierExt(
				pubKey);
		authorityKeyIdentifierExt.setCritical(false);
		authorityKeyIdentifierExt.setAuthorityCertIssuer(dn);
		authorityKeyIdentifierExt
				.setAuthorityCertSerialNumber(serialNumber);
		vector.add(authorityKeyIdentifierExt);
		// set extensions
		gen.setExtensiond(vector);

		// sign with a freshly generated soft key pair
		JCrypto jcrypto_soft = JCrypto.getInstance();
		jcrypto_soft.initialize("JSOFT_LIB", null);
		Session session_soft = jcrypto_soft.openSession("JSOFT_LIB");

		JSoftLib softLibSession = new JSoftLib();
		// The signing key is a new 1024-bit RSA pair generated on each call; only its private half
		// is used, and it is not stored afterwards.
		byte[] bCert = gen.generateX509Cert(
				session_soft.generateKeyPair(new Mechanism("RSA"), 1024).getPrivateKey(), softLibSession);
		
		// Parses the generated DER bytes back into an X509Cert, so callers can call getEncoded()
		// on it and import it.
		return new X509Cert(bCert);
	}
}
