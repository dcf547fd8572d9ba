/*
 * Loads PKI tool settings from an INI profile and, when one is named, a Java properties file for a
 * PKCS#11 device, then serves them through getters. LoadOpt(String) reads "./pkitool.ini" in the
 * working directory, or the path in the "PKIToolConfig" system property. It then reads the file at
 * the P11Config path. LoadOpt(HardSessionCfg) copies the same kind of values from an object
 * instead. The exists1 and exists2 flags record whether each file was found, and most getters
 * throw PKIException "8599" when the relevant flag is false. The static fields are shared by every
 * instance: any load changes what all callers see.
 */
package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.util.ini.ProFile;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.config.HardSessionCfg;
import cn.com.talvevo.ida.util.pki.encoders.Hex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Until a LoadOpt call runs, both existence flags are true, so getters return the field defaults
 * (mostly null) instead of throwing.
 */
public class PKIToolConfig {

	/**
	 * Name of the INI section read for the general flags. A non-null argument to LoadOpt replaces
	 * it, and getTagName returns it.
	 */
	private String PKITOOL = "PKITOOL";

	/**
	 * Keys looked up in the PKITOOL section, and for several flags also in the PUBLIC section.
	 */
	private final String VERIFY_P10 = "VerifyP10Signature";

	private final String REVERSE_DN = "ReverseDN";

	private final String CERT_ZH_ENCODE = "X509CertZHEncode";

	private final String JNIUSE = "JNIUse";

	/**
	 * Device keys are read from the section whose name is the current jniUse value, not from the
	 * PKITOOL section.
	 */
	private final String P11_FILE = "P11File";

	private final String P11_CONFIG = "P11Config";

	private final String P11_PASSWORD = "P11Password";

	private final String SUPPORT_KEY_SIZE = "SupportKeySize";

	private final String MASTERKEY_ENC = "MasterKeyEnc";

	private final String MASTERKEY_TYPE = "MasterKeyType";

	private final String MASTERKEY_VALUE = "MasterKeyValue";

	private final String SSF33_KEY = "SSF33Key";

	private final String SSF33_KEYGEN = "SSF33KeyGenerate";

	private final String SSF33_ECB = "SSF33ECB";

	private final String NOEXPORT_RSA_KEYCOUNT = "NoExportRSAKeyCount";

	private final String NOEXPORT_RSA_KEYTYPE = "NoExportRSAKeyType";

	private final String NOEXPORT_RSA_KEYVALUE = "NoExportRSAKeyValue";

	private final String NOEXPORT_RSA_PUBKEYVALUE = "NoExportRSAPubKeyValue";

	private final String NOEXPORT_RSA_PRVKEYVALUE = "NoExportRSAPriKeyValue";

	private final String NOEXPORT_ECDSA_KEYTYPE = "NoExportECDSAKeyType";

	private final String NOEXPORT_ECDSA_PUBKEYVALUE = "NoExportECDSAPubKeyValue";

	private final String NOEXPORT_ECDSA_PRVKEYVALUE = "NoExportECDSAPriKeyValue";


	private final String NOEXPORT_ECDSA_ENCKEYTYPE = "NoExportECDSAEncKeyType";

	private final String NOEXPORT_ECDSA_ENCPUBKEYVALUE = "NoExportECDSAEncPubKeyValue";

	private final String NOEXPORT_ECDSA_ENCPRVKEYVALUE = "NoExportECDSAEncPriKeyValue";
	
	
	private final String NOEXPORT_SM2_KEYTYPE = "NoExportSM2KeyType";

	private final String NOEXPORT_SM2_PUBKEYVALUE = "NoExportSM2PubKeyValue";

	private final String NOEXPORT_SM2_PRVKEYVALUE = "NoExportSM2PriKeyValue";

	private final String NOEXPORT_SM2_ENCPUBKEYVALUE = "NoExportSM2EncPubKeyValue";

	private final String NOEXPORT_SM2_ENCPRVKEYVALUE = "NoExportSM2EncPriKeyValue";
	
	

	private final String NOEXPORT_DSA_KEYTYPE = "NoExportDSAKeyType";

	private final String NOEXPORT_DSA_PUBKEYVALUE = "NoExportDSAPubKeyValue";

	private final String NOEXPORT_DSA_PRVKEYVALUE = "NoExportDSAPriKeyValue";

	/**
	 * Keys read with Properties.getProperty from the file whose path is p11Config.
	 */
	private final String P11_CFG_LIBRARY = "library";

	private final String P11_CFG_NAME = "name";

	private final String P11_CFG_DESCRIPTION = "description";

	private final String P11_CFG_SLOTLISTINDEX = "slotListIndex";

	private final  String TELETEX_STRING = "TeletexString";

	/**
	 * Static and shared by all instances; LoadOpt only ever assigns false, so once a load clears
	 * it, later loads cannot set it back to true.
	 */
	private static boolean reverseDN = true;

	/**
	 * Static; LoadOpt only assigns false, when CERT_ZH_ENCODE is present with any value other than
	 * "UTF8String".
	 */
	private static boolean useUTF8String = true;

	private boolean verifyP10Signature = false;

	/**
	 * Stays "JNI1" only when no INI file is found. Every file-based load replaces it with the
	 * configured value, or with "JNI2" when the key is absent.
	 */
	private String jniUse = "JNI1";

	private String p11File = null;

	private String p11Config = null;

	private String p11Password = null;

	private String supportKeySize = null;

	private String masterKeyEnc = null;

	private String masterKeyType = null;

	private String masterKeyValue = null;

	private String SSF33Key = null;

	private String SSF33KeyGenerate = null;

	private String SSF33ECB = null;

	private String noExportRSAKeyCount = null;

	private String noExportRSAKeyType = null;

	private String noExportRSAKeyValue = null;

	private String noExportRSAPubKeyValue = null;

	private String noExportRSAPriKeyValue = null;

	private String noExportECDSAKeyType = null;

	private String noExportECDSAPubKeyValue = null;

	private String noExportECDSAPriKeyValue = null;

	private String noExportECDSAEncKeyType = null;

	private String noExportECDSAEncPubKeyValue = null;

	private String noExportECDSAEncPriKeyValue = null;
	
	
	private String noExportSM2KeyType = null;
	
	private String noExportSM2PubKeyValue = null;
	
	private String noExportSM2PriKeyValue = null;	
	
	private String noExportSM2EncPubKeyValue = null;
	
	private String noExportSM2EncPriKeyValue = null;

	private String NoExportDSAKeyType = null;

	private String noExportDSAPubKeyValue = null;

	private String noExportDSAPriKeyValue = null;

	private String p11ProviderName = null;

	private String p11Description = null;

	private String p11SlotListIndex = null;

	/**
	 * Starts as an empty string; replaced by the "library" property of the P11 file or by the
	 * HardSessionCfg value.
	 */
	private String p11Library = "";

	/**
	 * Set false only when LoadOpt cannot find the INI file; the getters that check it then throw
	 * PKIException "8599".
	 */
	private boolean exists1 = true;

	/**
	 * Set false when P11Config is absent or names a missing file. Because LoadOpt returns early
	 * when the INI is missing, it stays true in that case.
	 */
	private boolean exists2 = true;

	/**
	 * Static; replaced only by a non-empty TeletexString value, so an empty entry keeps the
	 * earlier string.
	 */
	private static String teletexstr = "default";
	
	/**
	 * Second INI section whose values are applied after the PKITOOL section, only when LoadOpt
	 * gets a non-null tag.
	 */
	private String SEC_PUBLIC = "PUBLIC";
	
	private String P11_SLOT = "P11Slot";
	
	/**
	 * Slot setting read from the jniUse section and returned by getSlot.
	 */
	private String p11_slot = null;
	
	private String DN_RULES = "DNRULES";
	
	private String SOFT_USE_JNI = "SoftUseJNI";
	
	private String SECP_REPLACE_ECDSA = "SecpReplaceEcdsa";
	
	/**
	 * 是否用Secp替换ECDSA算法
	 */
	private boolean secpReplaceECDSA = true;
	
	private String SUPPORT_STREAM = "supportStream";
	
	private String X509Name_Special_Characters = "X509NameSpecialCharacters";
	
	/**
	 * Static default set of characters; LoadOpt replaces it with the hex-decoded value from the
	 * INI, converted with the platform default charset.
	 */
	private static String X509NameSpecialCharacters = ",\"\\=#+<>;\n";
	
	//支持的DN规则
	private static HashMap dnrules;
	
	//控制是否软件也走JNI接口，true:表示软件也走JNI
	public static boolean isSoftUseJni = false;
	
	
	/**
	 * Performs no work; a LoadOpt overload must be called to fill the fields.
	 */
	public PKIToolConfig() {

	}

	/**
	 * 加载配置文件。
	 */
	public void LoadOpt(String pkitool) throws PKIException {
		// A null argument keeps the current section name, which also decides whether the PUBLIC
		// section is read later.
		if (pkitool != null)
			PKITOOL = pkitool;

		boolean isOutofPlace = false;
		// A set system property switches the lookup from the working directory to that path.
		String outofAddress = System.getProperty("PKIToolConfig");
		if (outofAddress == null)
			isOutofPlace = false;
		else
			isOutofPlace = true;

		if (isOutofPlace == false) {
			// Relative path, resolved against user.dir, which is printed when the file is missing
			// to show where the lookup happened.
			File ff = new File("./pkitool.ini");
			if (!ff.exists()) {
				exists1 = false;
				System.out.println(System.getProperty("user.dir"));
				System.out
				.println("Couldn't find config file named 'pkitool.ini'. All the pkitool parameters will be set to default value.");
			}

		} else {
			File ff0 = new File(outofAddress);
			if (!ff0.exists()) {
				exists1 = false;
				System.out
				.println("Couldn't find config file named 'pkitool.ini'. All the pkitool parameters will be set to default value.");
			}
		}

		// Leaving here keeps every field at its prior value and makes the exists1-checked getters
		// throw.
		if (!exists1)
			return;


		ProFile profile = new ProFile();

		if (isOutofPlace)
			profile.load(outofAddress);
		else
			profile.load("./pkitool.ini");

		// The value is hex text; for example "2C3B" decodes to the two bytes 0x2C and 0x3B, which
		// become the new special-character string.
		String hexEncode = profile.getValue(PKITOOL, X509Name_Special_Characters);
		if (hexEncode != null) {
			X509NameSpecialCharacters = new String(Hex.decode(hexEncode));
		}

		String supportSecpReplaceECDSA = profile.getValue(PKITOOL,
				SECP_REPLACE_ECDSA);
		// Only a case-insensitive "false" changes the flag; an absent key or any other value
		// leaves it as it was.
		if ("false".equalsIgnoreCase(supportSecpReplaceECDSA))
			this.secpReplaceECDSA = false;

		String supportStream = profile.getValue(PKITOOL, SUPPORT_STREAM);
		if ("false".equalsIgnoreCase(supportStream))
			setSupportStream(false);
		
		// 验证p10证书请求信息
		String verifyP10 = profile.getValue(PKITOOL, VERIFY_P10);
		if ("true".equalsIgnoreCase(verifyP10)) {
			verifyP10Signature = true;
		}

		String reverseValue = profile.getValue(PKITOOL, REVERSE_DN);
		// Only a case-insensitive "false" clears the shared static flag; a "true" value cannot
		// restore it.
		if (reverseValue != null && "false".equalsIgnoreCase(reverseValue)) {
			reverseDN = false;
		}
		String certZHEncode = profile.getValue(PKITOOL, CERT_ZH_ENCODE);
		// Any value other than "UTF8String", for example "PrintableString", turns off UTF8
		// encoding for all instances.
		if (certZHEncode != null && !"UTF8String".equalsIgnoreCase(certZHEncode)) {
			useUTF8String = false;
		}
     //控制软件是否走JNI接口
		String softUseJni = profile.getValue(PKITOOL, SOFT_USE_JNI);
        if(softUseJni != null && "true".equalsIgnoreCase(softUseJni)) {
        	isSoftUseJni = true;
        }
		

		// The returned value names the INI section used for every device setting below. For
		// example, JNIUse=JNI2 makes P11File come from the [JNI2] section.
		jniUse = profile.getValue(PKITOOL, JNIUSE);
		if (jniUse == null) {
			System.out.println("did not get JNIUSE from pkitool.ini, now set jniUse JNI2...");
			jniUse = "JNI2";
		}

		String teletex = profile.getValue(PKITOOL, TELETEX_STRING);
		if (teletex != null && !"".equalsIgnoreCase(teletex)) {
			teletexstr = teletex;
		}

		if (PKITOOL.equals(pkitool)) {
			
			String publicKey = profile.getValue(SEC_PUBLIC,
					X509Name_Special_Characters);
			if (publicKey != null) {
				X509NameSpecialCharacters = new String(Hex.decode(publicKey));
			}

			String supportSecpReplaceECDSA2 = profile.getValue(SEC_PUBLIC,
					SECP_REPLACE_ECDSA);
			if ("false".equalsIgnoreCase(supportSecpReplaceECDSA2))
				this.secpReplaceECDSA = false;
			
			String supportStream2 = profile.getValue(SEC_PUBLIC, SUPPORT_STREAM);
			if ("false".equalsIgnoreCase(supportStream2))
				setSupportStream(false);
			
			// 反转单证DN
			String reverseValue2 = profile.getValue(SEC_PUBLIC, REVERSE_DN);
			if (reverseValue2 != null && "false".equalsIgnoreCase(reverseValue2)) {
				reverseDN = false;
			}
			
			// 使用UTF8字符串传输中文
			String certZHEncode2 = profile.getValue(SEC_PUBLIC, CERT_ZH_ENCODE);
			if (certZHEncode2 != null
					&& !"UTF8String".equalsIgnoreCase(certZHEncode2)) {
				useUTF8String = false;
			}

			String tstr = profile.getValue(SEC_PUBLIC, TELETEX_STRING);
			if (tstr != null && !"".equalsIgnoreCase(tstr)) {
				teletexstr = tstr;
			}

			String softUseJni2 = profile.getValue(SEC_PUBLIC, SOFT_USE_JNI);
			if (softUseJni2 != null && "true".equalsIgnoreCase(softUseJni2))
				isSoftUseJni = true;
		}
		
		// Read from the jniUse section; null when that section or key is absent.
		p11_slot = profile.getValue(jniUse, P11_SLOT);
		
		
		// DN规则
		String[] keys = profile.getKeys(DN_RULES);
		if(keys != null){
			dnrules = new HashMap();
			for (int i = 0; i < keys.length; i++) {
				String value = profile.getValue(DN_RULES,keys[i]);
				DERObjectIdentifier oid = (DERObjectIdentifier)X509Name.DefaultLookUp.get(keys[i].toLowerCase());
				dnrules.put(oid,value);
			}
		}else{
			// Without a DNRULES section the shared map becomes null, so getDnRules returns null to
			// all callers.
			dnrules = null;
		}
		
		
		// 密码机组件路径
		p11File = profile.getValue(jniUse, P11_FILE);
		if (p11File != null)
			p11File.replaceAll("\\\\\\\\", "/");

		// 密码机配置文件
		p11Config = profile.getValue(jniUse, P11_CONFIG);
		// 密码机口令
		p11Password = profile.getValue(jniUse, P11_PASSWORD);
		// 密码机支持的密钥长度
		supportKeySize = profile.getValue(jniUse, SUPPORT_KEY_SIZE);
		// 主密钥密文
		masterKeyEnc = profile.getValue(jniUse, MASTERKEY_ENC);
		// 主密钥类型
		masterKeyType = profile.getValue(jniUse, MASTERKEY_TYPE);
		// 主密钥值
		masterKeyValue = profile.getValue(jniUse, MASTERKEY_VALUE);

		// 33接口对称密钥密文
		SSF33Key = profile.getValue(jniUse, SSF33_KEY);
		// 33接口生成对称密钥密文
		SSF33KeyGenerate = profile.getValue(jniUse, SSF33_KEYGEN);

		// Like the other device values, this stays null when the jniUse section lacks the key.
		SSF33ECB = profile.getValue(jniUse, SSF33_ECB);

		// 提取密钥数量
		noExportRSAKeyCount = profile.getValue(jniUse, NOEXPORT_RSA_KEYCOUNT);
		// 提取密钥类型
		noExportRSAKeyType = profile.getValue(jniUse, NOEXPORT_RSA_KEYTYPE);
		// 提取密钥值
		noExportRSAKeyValue = profile.getValue(jniUse, NOEXPORT_RSA_KEYVALUE);
		noExportRSAPubKeyValue = profile.getValue(jniUse, NOEXPORT_RSA_PUBKEYVALUE);
		noExportRSAPriKeyValue = profile.getValue(jniUse, NOEXPORT_RSA_PRVKEYVALUE);

		//提取ECC签名密钥
		noExportECDSAKeyType = profile.getValue(jniUse, NOEXPORT_ECDSA_KEYTYPE);
		noExportECDSAPubKeyValue = profile.getValue(jniUse, NOEXPORT_ECDSA_PUBKEYVALUE);
		noExportECDSAPriKeyValue = profile.getValue(jniUse, NOEXPORT_ECDSA_PRVKEYVALUE);

		//DSA密钥
		NoExportDSAKeyType = profile.getValue(jniUse, NOEXPORT_DSA_KEYTYPE);
		noExportDSAPubKeyValue = profile.getValue(jniUse, NOEXPORT_DSA_PUBKEYVALUE);
		noExportDSAPriKeyValue = profile.getValue(jniUse, NOEXPORT_DSA_PRVKEYVALUE);


		//提取ECC加密密钥
		noExportECDSAEncKeyType = profile.getValue(jniUse, NOEXPORT_ECDSA_ENCKEYTYPE);
		noExportECDSAEncPubKeyValue = profile.getValue(jniUse, NOEXPORT_ECDSA_ENCPUBKEYVALUE);
		noExportECDSAEncPriKeyValue = profile.getValue(jniUse, NOEXPORT_ECDSA_ENCPRVKEYVALUE);
		
		//提取sm2签名密钥对
		noExportSM2KeyType = profile.getValue(jniUse, NOEXPORT_SM2_KEYTYPE);
		// Each SM2 value falls back to the matching ECDSA key. For example, if only
		// NoExportECDSAKeyType is set, the SM2 key type takes that value.
		if(noExportSM2KeyType == null){
			noExportSM2KeyType = profile.getValue(jniUse, NOEXPORT_ECDSA_KEYTYPE);
		}
		noExportSM2PubKeyValue = profile.getValue(jniUse, NOEXPORT_SM2_PUBKEYVALUE);
		if(noExportSM2PubKeyValue == null){
			noExportSM2PubKeyValue = profile.getValue(jniUse, NOEXPORT_ECDSA_PUBKEYVALUE);
		}
		noExportSM2PriKeyValue = profile.getValue(jniUse, NOEXPORT_SM2_PRVKEYVALUE);
		if(noExportSM2PriKeyValue == null){
			noExportSM2PriKeyValue = profile.getValue(jniUse, NOEXPORT_ECDSA_PRVKEYVALUE);
		}
		//提取sm2加密密钥对
		noExportSM2EncPubKeyValue = profile.getValue(jniUse, NOEXPORT_SM2_ENCPUBKEYVALUE);
		if(noExportSM2EncPubKeyValue == null){
			noExportSM2EncPubKeyValue = profile.getValue(jniUse, NOEXPORT_ECDSA_ENCPUBKEYVALUE);
		}
		noExportSM2EncPriKeyValue = profile.getValue(jniUse, NOEXPORT_SM2_ENCPRVKEYVALUE);
		if(noExportSM2EncPriKeyValue == null){
			noExportSM2EncPriKeyValue = profile.getValue(jniUse, NOEXPORT_ECDSA_ENCPRVKEYVALUE);
		}
		// 密码机配置文件
		if (p11Config == null)
			exists2 = false;
		else {
			// The P11 properties file is read only when P11Config names a path that exists.
			File ff = new File(p11Config);
			if (!ff.exists())
				exists2 = false;
		}
		// Returning here leaves the provider name, description and slot index at their prior
		// values (null after a fresh instance) and p11Library at its prior value.
		if (!exists2)
			return;

		Properties pro = new Properties();
		// The stream is closed automatically. An IOException is ignored, so exists2 stays true and
		// properties read before the failure remain set.
		try (FileInputStream in = new FileInputStream(p11Config)) {
			pro.load(in);

			// P11 provider name
			p11ProviderName = pro.getProperty(P11_CFG_NAME);
			// P11 library components name
			p11Library = pro.getProperty(P11_CFG_LIBRARY);
			// P11 description
			p11Description = pro.getProperty(P11_CFG_DESCRIPTION);
			// P11 slot list index
			p11SlotListIndex = pro.getProperty(P11_CFG_SLOTLISTINDEX);

			if (p11Library != null)
				p11Library.replaceAll("\\\\\\\\\\\\", "/");
		} catch (IOException e) {
		}

	}

	
	/**
	 * 重载配置文件。
	 */
	public void LoadOpt(HardSessionCfg cfg) throws PKIException {
			// Copies settings from the session object and never touches exists1 or exists2. Fields
			// it does not assign, such as jniUse, p11Config and the static settings, keep their
			// prior values.
			this.secpReplaceECDSA = cfg.isSecpReplaceECDSA();
			this.supportStream = cfg.isSupportStream();
			this.verifyP10Signature = cfg.isVerifyP10Signature();
			this.p11_slot = cfg.getP11_slot();
			
			this.p11File = cfg.getP11File();
			this.p11Password = cfg.getP11Password();
			this.supportKeySize = cfg.getSupportKeySize();
			this.masterKeyEnc = cfg.getMasterKeyEnc();
			this.masterKeyType = cfg.getMasterKeyType();
			this.masterKeyValue = cfg.getMasterKeyValue();
			this.SSF33Key = cfg.getSSF33Key();
			this.SSF33KeyGenerate = cfg.getSSF33KeyGenerate();
			this.SSF33ECB = cfg.getSSF33ECB();
			this.noExportRSAKeyCount = cfg.getNoExportRSAKeyCount();
			this.noExportRSAKeyType = cfg.getNoExportRSAKeyType();
			this.noExportRSAKeyValue = cfg.getNoExportRSAKeyValue();
			this.noExportRSAPubKeyValue = cfg.getNoExportRSAPubKeyValue();
			this.noExportRSAPriKeyValue = cfg.getNoExportRSAPriKeyValue();
			this.noExportECDSAKeyType = cfg.getNoExportECDSAKeyType();
			this.noExportECDSAPubKeyValue = cfg.getNoExportECDSAPubKeyValue();
			this.noExportECDSAPriKeyValue = cfg.getNoExportECDSAPriKeyValue();
			this.noExportECDSAEncPubKeyValue = cfg.getNoExportECDSAEncPubKeyValue();
			this.noExportECDSAEncPriKeyValue = cfg.getNoExportECDSAEncPriKeyValue();
			this.noExportSM2KeyType = cfg.getNoExportSM2KeyType();
			this.noExportSM2PubKeyValue = cfg.getNoExportSM2PubKeyValue();
			this.noExportSM2PriKeyValue = cfg.getNoExportSM2PriKeyValue();
			this.noExportSM2EncPubKeyValue = cfg.getNoExportSM2EncPubKeyValue();
			this.noExportSM2EncPriKeyValue = cfg.getNoExportSM2EncPriKeyValue();
			this.NoExportDSAKeyType = cfg.getNoExportDSAKeyType();
			this.noExportDSAPubKeyValue = cfg.getNoExportDSAPubKeyValue();
			this.noExportDSAPriKeyValue = cfg.getNoExportDSAPriKeyValue();
			this.p11ProviderName = cfg.getP11ProviderName();
			this.p11Library = cfg.getP11Library();
			this.p11Description = cfg.getP11Description();
			this.p11SlotListIndex = cfg.getP11SlotListIndex();

	}
	/**
	 * 判断配置文件是否是重新加载过
	 * 
	 * @return
	 */
	public boolean isReLoaded() throws PKIException {
		// Throws PKIException "8599" when either file was missing, naming the P11 config path in
		// the second case.
		if (!exists1) {
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		if (!exists2) {						
			throw new PKIException("8599",
			"couldn't find '"+p11Config+"' file");
		}
		// True only when the library path from the P11 properties equals the P11File path from the
		// INI, compared as exact strings.
		return p11Library.equals(p11File);
	}

	/**
	 * 反转单证DN的标志
	 * 
	 * @return
	 */
	public static boolean isReverseDN() {
		// Static, so it reflects the most recent clearing by any instance's load.
		return reverseDN;
	}

	/**
	 * 使用UTF8字符串传输中文的标志
	 * 
	 * @return
	 */
	public static boolean isUseUTF8String() {
		return useUTF8String;
	}

	/**
	 * 是否验证p10证书请求信息
	 * 
	 * @return
	 */
	public boolean isVerifyP10Signature() {
		return verifyP10Signature;
	}

	/**
	 * 获得JNIUSE
	 * 
	 * @return
	 */
	public String getJniUse() {
		return jniUse;
	}

	/**
	 * 获得主密钥密文
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getMasterKeyEnc() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return masterKeyEnc;
	}

	/**
	 * 获得密码机导出明文密钥数量
	 * 
	 * @return
	 * @throws PKIException
	 */
	public int getNoExportRSAKeyCount() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		// Returns -1 when the value is missing or not an integer. For example, "3" gives 3, while
		// null or "three" makes parseInt throw and leaves -1.
		int cnt = -1;
		try {
			cnt = Integer.parseInt(noExportRSAKeyCount);
		} catch (Exception e) {

		}
		return cnt;
	}

	/**
	 * 获得密码机导出明文密钥类型
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportRSAKeyType() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportRSAKeyType;
	}

	/**
	 * 获得密码机导出明文ECC密钥类型
	 *
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportECCKeyType() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportECDSAKeyType;
	}

	/**
	 * 获得密码机导出明文ECC公钥
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportECDSAPubKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportECDSAPubKeyValue;
	}

	/**
	 * 获得密码机导出明文ECC私钥
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportECDSAPriKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportECDSAPriKeyValue;
	}

	/**
	 * 获得密码机导出明文DSA密钥类型
	 *
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportDSAKeyType() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return NoExportDSAKeyType;
	}

	/**
	 * 获得密码机导出明文DSA公钥
	 *
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportDSAPubKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportDSAPubKeyValue;
	}

	/**
	 * 获得密码机导出明文DSA私钥
	 *
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportDSAPriKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportDSAPriKeyValue;
	}

	/**
	 * 获得密码机导出明文RSA密钥
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportRSAKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportRSAKeyValue;
	}

	/**
	 * 获得密码机导出明文RSA私钥
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportRSAPriKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportRSAPriKeyValue;
	}

	/**
	 * 获得密码机导出明文RSA公钥
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportRSAPubKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportRSAPubKeyValue;
	}

	/**
	 * 获得密码机配置文件路径
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getP11Config() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return p11Config;
	}

	/**
	 * 获得密码机组件路径
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getP11File() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return p11File;
	}

	/**
	 * 获得设备验证口令
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getP11Password() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return p11Password;
	}

	/**
	 * 获得设备支持密钥长度
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getSupportKeySize() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return supportKeySize;
	}
    /**
     * 33接口参数ECB
     * @return
     * @throws PKIException
     */
	public String getSSF33ECB() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return SSF33ECB;
	}
	/**
	 * 33接口参数Key
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getSSF33Key() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return SSF33Key;
	}
	/**
	 * 33接口参数KeyGenerate
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getSSF33KeyGenerate() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return SSF33KeyGenerate;
	}
	/**
	 * Provider名称
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getP11ProviderName() throws PKIException {
		if (!exists2) {						
			throw new PKIException("8599",
			"couldn't find '"+p11Config+"' file");
		}
		// The JDK SunPKCS11 provider names itself "SunPKCS11-" plus the configured name, so
		// name=HSM gives "SunPKCS11-HSM". A missing name gives "SunPKCS11-null".
		return "SunPKCS11-" + p11ProviderName;
	}

	/**
	 * 第i条导出明文密钥
	 * 
	 * @param i - 序号
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportRSAKey(int i) throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		// Builds a name by string concatenation rather than selecting an entry. For example, value
		// "RSAKey" and i=2 give "RSAKey2"; a null value gives "null2".
		return noExportRSAKeyValue + i;
	}

	/**
	 * 获得主密钥类型
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getMasterKeyType() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return masterKeyType;
	}

	/**
	 * 获得主密钥值
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getMasterKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return masterKeyValue;
	}

	/**
	 * 获得Provider的描述信息
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getP11Description() throws PKIException {
		if (!exists2) {
			throw new PKIException("8599",
			"couldn't find '"+p11Config+"' file");
		}
		return p11Description;
	}

	/**
	 * 获得Provider函数库路径
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getP11Library() throws PKIException {
		if (!exists2) {
			throw new PKIException("8599",
			"couldn't find '"+p11Config+"' file");
		}
		return p11Library;
	}

	/**
	 * 获得Provider插槽序列号
	 * 
	 * @return
	 * @throws PKIException
	 */
	public String getP11SlotListIndex() throws PKIException {
		if (!exists2) {
			throw new PKIException("8599",
			"couldn't find '"+p11Config+"' file");
		}
		return p11SlotListIndex;
	}

	/**
	 * Static and readable without loading; it returns "default" until a non-empty TeletexString is
	 * configured.
	 */
	public static String getTeletexstr() {
		return teletexstr;
	}
	
	
	public String getNoExportECCEncKeyType() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportECDSAEncKeyType;
	}
	
	public String getNoExportECDSAEncPubKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportECDSAEncPubKeyValue;
	}
	public String getNoExportECDSAEncPriKeyValue() throws PKIException {
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportECDSAEncPriKeyValue;
	}
	
	/**
	 * Returns the P11Slot value from the jniUse section, or the HardSessionCfg value after a
	 * session-based load.
	 */
	public String getSlot() throws PKIException{
		if (!exists1) {						
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return p11_slot;
	}
	
	/**
	 * 获取密码机的SM2密钥类型
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportSM2KeyType() throws PKIException {
		if (!exists1) {
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportSM2KeyType;
	}
	
	/**
	 * 获取密码机的SM2签名公钥
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportSM2PubKeyValue() throws PKIException {
		if (!exists1) {
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportSM2PubKeyValue;
	}
	
	/**
	 * 获取密码机的SM2签名私钥
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportSM2PriKeyValue() throws PKIException {
		if (!exists1) {
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportSM2PriKeyValue;
	}	
	/**
	 * 获取密码机的SM2加密公钥
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportSM2EncPubKeyValue() throws PKIException {
		if (!exists1) {
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportSM2EncPubKeyValue;
	}
	
	/**
	 * 获取密码机的SM2加密私钥
	 * @return
	 * @throws PKIException
	 */
	public String getNoExportSM2EncPriKeyValue() throws PKIException {
		if (!exists1) {
			throw new PKIException("8599",
			"couldn't find 'pkitool.ini' file");
		}
		return noExportSM2EncPriKeyValue;
	}	

	/**
	 * DN项规则
	 */
	public static Map getDnRules() {
		// Static map from OID to rule text, shared by all instances. It is null before any load
		// with a DNRULES section and after a load without one.
		return dnrules;
	}
	
	/**
	 * Returns the section name in use, which LoadOpt may have replaced with its argument.
	 */
	public String getTagName() {
		return PKITOOL;
	}

	/**
	 * Reads the static flag, which loads only ever set to true.
	 */
	public boolean getIsSoftUseJni() {
		return isSoftUseJni;
	}
	/**
	 * @return the secpReplaceECDSA
	 */
	public boolean isSecpReplaceECDSA() {
		return secpReplaceECDSA;
	}
	
	public void setSecpReplaceECDSA(boolean secpReplaceECDSA) {
		this.secpReplaceECDSA = secpReplaceECDSA;
	}

	/**
	 * @return the supportStream
	 */
	public boolean isSupportStream() {
		return supportStream;
	}

	/**
	 * 流式支持标志
	 * @param supportStream the supportStream to set
	 */
	public void setSupportStream(boolean supportStream) {
		// Called by LoadOpt when the supportStream key is "false" in either section.
		this.supportStream = supportStream;
	}
	
	/**
	 * Static; returns the hex-decoded INI value if any load set one, otherwise the built-in
	 * default set.
	 */
	public static String getX509NameSpecialCharacters(){
		return X509NameSpecialCharacters;
	}

	/**
	 * Defaults to true; field initializers run before the constructor body, whatever their
	 * position in the class.
	 */
	private boolean supportStream = true;
    
}
