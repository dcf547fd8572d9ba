/*
 * Holds the settings for one hardware-backed crypto session as a plain mutable bean: a
 * configuration key, three boolean switches, sdf device values, p11 connection values, a master
 * key, SSF33 key options, and per-algorithm key material for RSA, ECDSA, SM2 and DSA that the
 * field comments mark as not exported. Each setter only stores its argument and each getter
 * returns the stored field, so nothing is parsed, checked or copied here. Numeric settings such as
 * key size, key count and slot index are kept as text. Callers create an instance with the
 * no-argument constructor, fill it through the setters and read it back later.
 */
package cn.com.talvevo.ida.util.pki.config;

public class HardSessionCfg
{

	/**
	 * Leaves every field at its declared default, so a fresh instance has verifyP10Signature
	 * false, secpReplaceECDSA and supportStream true, and every String field null until a setter
	 * runs.
	 */
	public HardSessionCfg(){}

	/**
	 * 配置项键值
	 */
	private String cfgName;

	/**
	 * 是否校验P10的签名(默认false)
	 */
	private boolean verifyP10Signature = false;

	/**
	 * 是否使用secp曲线替代ECDSA曲线(默认true)
	 */
	private boolean secpReplaceECDSA = true;

	/**
	 * 是否支持流式签名/验证(默认true)
	 */
	private boolean supportStream = true;

	/**
	 * 设备配置文件路径
	 */
	private String sdfConfigFile = null;

	/**
	 * 设备密码
	 */
	private String sdfPassword = null;

	/**
	 * p11密钥容器文件名
	 */
	private String p11File = null;
	/**
	 * 智能密码钥匙的 slot
	 */
	private String p11_slot = null;
	/**
	 * 智能密码钥匙用户密码
	 */
	private String p11Password = null;

	/**
	 * 最大支持的RSA密钥位数
	 */
	private String supportKeySize = null;
	/**
	 * 管理员密钥加密标志
	 */
	private String masterKeyEnc = null;
	/**
	 * 管理员密钥类型
	 */
	private String masterKeyType = null;
	/**
	 * 管理员密钥
	 */
	private String masterKeyValue = null;
	/**
	 * SSF33私钥文件路径加文件名
	 */
	private String SSF33Key = null;

	/**
	 *SSF33私钥是否需要密钥分散生成
	 */
	private String SSF33KeyGenerate = null;

	/**
	 * ssf33ECB加密算法
	 */
	private String SSF33ECB = null;

	/**
	 * 不导出的RSA密钥个数
	 */
	private String noExportRSAKeyCount = null;

	/**
	 * 不导出的RSA密钥类型
	 */
	private String noExportRSAKeyType = null;

	/**
	 * 不导出的RSA密钥值
	 */
	private String noExportRSAKeyValue = null;

	/**
	 * 不导出的RSA公钥包
	 */
	private String noExportRSAPubKeyValue = null;

	/**
	 * 不导出的RSA私钥包
	 */
	private String noExportRSAPriKeyValue = null;

	/**
	 * 不导出的ECDSA密钥类型
	 */
	private String noExportECDSAKeyType = null;

	/**
	 * 不导出的ECDSA公钥包
	 */
	private String noExportECDSAPubKeyValue = null;

	/**
	 * 不导出的ECDSA私钥包
	 */
	private String noExportECDSAPriKeyValue = null;

	/**
	 * 不导出的ECDSA 加密密钥对应的公钥包
	 */
	private String noExportECDSAEncPubKeyValue = null;

	/**
	 * 不导出的ECDSA 加密密钥对应的私钥包
	 */
	private String noExportECDSAEncPriKeyValue = null;

	
	/**
	 *不导出的SM2密钥类型
	 */
	private String noExportSM2KeyType = null;
	
	/**
	 *不导出的SM2  签名密钥对应的公钥包
	 */
	private String noExportSM2PubKeyValue = null;
	
	/**
	 * 不导出的SM2  签名密钥对应的私钥包
	 */
	private String noExportSM2PriKeyValue = null;
	
	/**
	 * 不导出的SM2  加密密钥对应的公钥包
	 */
	private String noExportSM2EncPubKeyValue = null;
	
	/**
	 * 不导出的SM2  加密密钥对应的私钥包
	 */
	private String noExportSM2EncPriKeyValue = null;
	
	
	/**
	 * 不导出的DSA密钥类型
	 */
	private String NoExportDSAKeyType = null;

	/**
	 * 不导出的DSA公钥包
	 */
	private String noExportDSAPubKeyValue = null;

	/**
	 * 不导出的DSA 私钥包
	 */
	private String noExportDSAPriKeyValue = null;

	/**
	 * provider名称
	 */
	private String p11ProviderName = null;

	/**
	 * Description text for the p11 provider, null until setP11Description stores whatever it is
	 * given.
	 */
	private String p11Description = null;

	/**
	 * Slot list index kept as a String with no conversion, so "0" and a non-numeric string are
	 * accepted alike and any parsing falls to the code that reads it.
	 */
	private String p11SlotListIndex = null;

	/**
	 * Library location for the p11 setup, stored as given with no check that the path exists.
	 */
	private String p11Library = null;

	public String getCfgName()
	{
		return cfgName;
	}

	public void setCfgName(String cfgName)
	{
		this.cfgName = cfgName;
	}

	public boolean isVerifyP10Signature()
	{
		return verifyP10Signature;
	}

	public void setVerifyP10Signature(boolean verifyP10Signature)
	{
		this.verifyP10Signature = verifyP10Signature;
	}

	public boolean isSecpReplaceECDSA()
	{
		return secpReplaceECDSA;
	}

	/**
	 * The parameter is named supportSecp but is written to secpReplaceECDSA; passing false turns
	 * off the default of true.
	 */
	public void setSecpReplaceECDSA(boolean supportSecp)
	{
		this.secpReplaceECDSA = supportSecp;
	}

	public boolean isSupportStream()
	{
		return supportStream;
	}

	public void setSupportStream(boolean supportStream)
	{
		this.supportStream = supportStream;
	}

	/**
	 * Path to the device configuration file; together with the sdf password these are the sdf
	 * settings, both null by default.
	 */
	public String getSdfConfigFile()
	{
		return sdfConfigFile;
	}

	public void setSdfConfigFile(String sdfConfigFile)
	{
		this.sdfConfigFile = sdfConfigFile;
	}

	public String getSdfPassword()
	{
		return sdfPassword;
	}

	public void setSdfPassword(String sdfPassword)
	{
		this.sdfPassword = sdfPassword;
	}

	public String getP11File()
	{
		return p11File;
	}

	public void setP11File(String p11File)
	{
		this.p11File = p11File;
	}

	public String getP11_slot()
	{
		return p11_slot;
	}

	/**
	 * Assigns without this because the field p11_slot and the parameter p11Slot differ, by the
	 * underscore.
	 */
	public void setP11_slot(String p11Slot)
	{
		p11_slot = p11Slot;
	}

	public String getP11Password()
	{
		return p11Password;
	}

	public void setP11Password(String p11Password)
	{
		this.p11Password = p11Password;
	}

	/**
	 * Returns the raw text, for example "2048", with no range or number check applied; null means
	 * the setting was never set.
	 */
	public String getSupportKeySize()
	{
		return supportKeySize;
	}

	public void setSupportKeySize(String supportKeySize)
	{
		this.supportKeySize = supportKeySize;
	}

	public String getMasterKeyEnc()
	{
		return masterKeyEnc;
	}

	public void setMasterKeyEnc(String masterKeyEnc)
	{
		this.masterKeyEnc = masterKeyEnc;
	}

	public String getMasterKeyType()
	{
		return masterKeyType;
	}

	public void setMasterKeyType(String masterKeyType)
	{
		this.masterKeyType = masterKeyType;
	}

	/**
	 * Returns the master key exactly as set; how it is encoded or protected is described only by
	 * the separate masterKeyEnc and masterKeyType strings, which this class does not interpret.
	 */
	public String getMasterKeyValue()
	{
		return masterKeyValue;
	}

	public void setMasterKeyValue(String masterKeyValue)
	{
		this.masterKeyValue = masterKeyValue;
	}

	public String getSSF33Key()
	{
		return SSF33Key;
	}

	/**
	 * SSF33Key, SSF33KeyGenerate and SSF33ECB keep upper-case field names, so their setters assign
	 * directly without this.
	 */
	public void setSSF33Key(String ssf33Key)
	{
		SSF33Key = ssf33Key;
	}


	public String getSSF33KeyGenerate()
	{
		return SSF33KeyGenerate;
	}

	public void setSSF33KeyGenerate(String ssf33KeyGenerate)
	{
		SSF33KeyGenerate = ssf33KeyGenerate;
	}

	public String getSSF33ECB()
	{
		return SSF33ECB;
	}

	public void setSSF33ECB(String ssf33ECB)
	{
		SSF33ECB = ssf33ECB;
	}

	
	/**
	 * The count is text as well, so it is stored without being converted or compared with how many
	 * key values are actually set.
	 */
	public String getNoExportRSAKeyCount()
	{
		return noExportRSAKeyCount;
	}

	public void setNoExportRSAKeyCount(String noExportRSAKeyCount)
	{
		this.noExportRSAKeyCount = noExportRSAKeyCount;
	}

	public String getNoExportRSAKeyType()
	{
		return noExportRSAKeyType;
	}

	public void setNoExportRSAKeyType(String noExportRSAKeyType)
	{
		this.noExportRSAKeyType = noExportRSAKeyType;
	}

	public String getNoExportRSAKeyValue()
	{
		return noExportRSAKeyValue;
	}

	public void setNoExportRSAKeyValue(String noExportRSAKeyValue)
	{
		this.noExportRSAKeyValue = noExportRSAKeyValue;
	}

	public String getNoExportRSAPubKeyValue()
	{
		return noExportRSAPubKeyValue;
	}

	public void setNoExportRSAPubKeyValue(String noExportRSAPubKeyValue)
	{
		this.noExportRSAPubKeyValue = noExportRSAPubKeyValue;
	}

	public String getNoExportRSAPriKeyValue()
	{
		return noExportRSAPriKeyValue;
	}

	public void setNoExportRSAPriKeyValue(String noExportRSAPriKeyValue)
	{
		this.noExportRSAPriKeyValue = noExportRSAPriKeyValue;
	}

	public String getNoExportECDSAKeyType()
	{
		return noExportECDSAKeyType;
	}

	public void setNoExportECDSAKeyType(String noExportECDSAKeyType)
	{
		this.noExportECDSAKeyType = noExportECDSAKeyType;
	}

	public String getNoExportECDSAPubKeyValue()
	{
		return noExportECDSAPubKeyValue;
	}

	public void setNoExportECDSAPubKeyValue(String noExportECDSAPubKeyValue)
	{
		this.noExportECDSAPubKeyValue = noExportECDSAPubKeyValue;
	}

	public String getNoExportECDSAPriKeyValue()
	{
		return noExportECDSAPriKeyValue;
	}

	public void setNoExportECDSAPriKeyValue(String noExportECDSAPriKeyValue)
	{
		this.noExportECDSAPriKeyValue = noExportECDSAPriKeyValue;
	}

	public String getNoExportECDSAEncPubKeyValue()
	{
		return noExportECDSAEncPubKeyValue;
	}

	public void setNoExportECDSAEncPubKeyValue(String noExportECDSAEncPubKeyValue)
	{
		this.noExportECDSAEncPubKeyValue = noExportECDSAEncPubKeyValue;
	}

	public String getNoExportECDSAEncPriKeyValue()
	{
		return noExportECDSAEncPriKeyValue;
	}

	public void setNoExportECDSAEncPriKeyValue(String noExportECDSAEncPriKeyValue)
	{
		this.noExportECDSAEncPriKeyValue = noExportECDSAEncPriKeyValue;
	}



	/**
	 * The backing field is NoExportDSAKeyType with a capital N, while the accessor names use the
	 * same form as the other key settings.
	 */
	public String getNoExportDSAKeyType()
	{
		return NoExportDSAKeyType;
	}

	public void setNoExportDSAKeyType(String noExportDSAKeyType)
	{
		NoExportDSAKeyType = noExportDSAKeyType;
	}

	public String getNoExportDSAPubKeyValue()
	{
		return noExportDSAPubKeyValue;
	}

	public void setNoExportDSAPubKeyValue(String noExportDSAPubKeyValue)
	{
		this.noExportDSAPubKeyValue = noExportDSAPubKeyValue;
	}

	public String getNoExportDSAPriKeyValue()
	{
		return noExportDSAPriKeyValue;
	}

	public void setNoExportDSAPriKeyValue(String noExportDSAPriKeyValue)
	{
		this.noExportDSAPriKeyValue = noExportDSAPriKeyValue;
	}

	public String getP11ProviderName()
	{
		return p11ProviderName;
	}

	public void setP11ProviderName(String p11ProviderName)
	{
		this.p11ProviderName = p11ProviderName;
	}

	public String getP11Description()
	{
		return p11Description;
	}

	/**
	 * The parameter named description maps to p11Description; like every setter here it overwrites
	 * any earlier value, null included.
	 */
	public void setP11Description(String description)
	{
		p11Description = description;
	}

	public String getP11SlotListIndex()
	{
		return p11SlotListIndex;
	}

	public void setP11SlotListIndex(String p11SlotListIndex)
	{
		this.p11SlotListIndex = p11SlotListIndex;
	}

	public String getP11Library()
	{
		return p11Library;
	}

	public void setP11Library(String library)
	{
		p11Library = library;
	}

	/**
	 * The SM2 accessors sit after the p11 ones but follow the same pattern as the other key
	 * groups: a key type, the signing public and private packages, then the encryption-key pair.
	 */
	public String getNoExportSM2KeyType()
	{
		return noExportSM2KeyType;
	}

	public void setNoExportSM2KeyType(String noExportSM2KeyType)
	{
		this.noExportSM2KeyType = noExportSM2KeyType;
	}

	public String getNoExportSM2PubKeyValue()
	{
		return noExportSM2PubKeyValue;
	}

	public void setNoExportSM2PubKeyValue(String noExportSM2PubKeyValue)
	{
		this.noExportSM2PubKeyValue = noExportSM2PubKeyValue;
	}

	public String getNoExportSM2PriKeyValue()
	{
		return noExportSM2PriKeyValue;
	}

	public void setNoExportSM2PriKeyValue(String noExportSM2PriKeyValue)
	{
		this.noExportSM2PriKeyValue = noExportSM2PriKeyValue;
	}

	public String getNoExportSM2EncPubKeyValue()
	{
		return noExportSM2EncPubKeyValue;
	}

	public void setNoExportSM2EncPubKeyValue(String noExportSM2EncPubKeyValue)
	{
		this.noExportSM2EncPubKeyValue = noExportSM2EncPubKeyValue;
	}

	public String getNoExportSM2EncPriKeyValue()
	{
		return noExportSM2EncPriKeyValue;
	}

	public void setNoExportSM2EncPriKeyValue(String noExportSM2EncPriKeyValue)
	{
		this.noExportSM2EncPriKeyValue = noExportSM2EncPriKeyValue;
	}
	
	
}
