package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;

import java.math.BigInteger;

/**
 * 扩展域中用户自定义扩展域的类型
 * 
 */
public class SelfDefExtension extends AbstractSelfDefExtension
{
	/**
	 * encoding controls encode, while encType records the type given to the parsing constructor.
	 * The two are separate, so an object built from parsed data must call setEncoding before
	 * encode.
	 */
	private String encoding = null; // 扩展域要编码的编码类型

	private String extensionValue = null; // 给指定字段赋的值

	private String encType = null;// 证书扩展域的编码类型

	private byte extensionBytes[] = null;// 自定义字段的byets内容

	/** 构造方法 */
	public SelfDefExtension()
	{
		// OID and encoding both start null; setOID and setEncoding must be called before encode
		// gives a usable result.
		critical = false;
	}

	/**
	 * 转换构造方法 . 根据编码类型的不同,构造自定义扩展域对象,此对象的字段值可以通过该类提供的方法读出
	 * 
	 * @param obj
	 *            实际类型是 DERBoolean, DERIA5String, DERInteger,
	 *            DERPrintableString, DEROctetString, DERUTF8String 之一
	 * 
	 * @param type
	 *            编码的方式 当 type 为DERBoolean ASN1Encodable 解码到 布尔值true or false. 注 : obj
	 *            一定要是DERBoolean类型,否则抛出Exception 当 type 为DERIA5String ASN1Encodable 解码到
	 *            unicode 字符串. 注 : obj 一定要是 DERIA5String类型,否则抛出Exception 当 type 为DERInteger
	 *            ASN1Encodable 解码到 big integer. 注 : obj 一定要是 DERInteger类型,否则抛出Exception 当
	 *            type 为DERPrintableString ASN1Encodable 解码到 printable string. 注 : obj 一定要是
	 *            DERPrintableString类型,否则抛出Exception 当 type 为User Defined ASN1Encodable
	 *            解码到字符串,忽略编码. 注 : obj 一定要是 DEROctetString类型,否则抛出Exception 当 type 为UTF-8
	 *            String ASN1Encodable 解码到 UTF-8 字符串. 注 : obj 一定要是 DERUTF8String 类型,否则抛出Exception
	 *            注 : type 为null或无法识别时,构造出来的实例值为null
	 */
	public SelfDefExtension(DERObject obj, String type)
	{
		// 非强制性检查,因此构造方法不能抛出Exception
		if (type == null){
			extensionValue = null;
			return;
		}

		// The value is Boolean.
		if (type.equals("Boolean")) {
			// Each branch casts obj to the type named by type. A mismatch throws
			// ClassCastException despite the comment above.
			DERBoolean der = (DERBoolean) obj;
			if (der.isTrue()) {
				extensionValue = "true";
			} else {
				extensionValue = "false";
			}
		}else if (type.equals("IA5 String")) { 			// The value is	IA5String.
			DERIA5String der = (DERIA5String) obj;
			this.extensionValue = der.getString();
			this.extensionBytes = der.getOctets();
		}else if (type.equals("Integer")) {  				// The value is Integer.
			DERInteger der = (DERInteger) obj;
			// longValue keeps only the low 64 bits, so extensionValue can differ from a larger
			// INTEGER, while extensionBytes holds the full two's-complement value.
			this.extensionValue = String.valueOf(der.getValue().longValue());
			extensionBytes = der.getValue().toByteArray();
		}else if (type.equals("Printable String")) {   		// The value is PrintableString.
			DERPrintableString der = (DERPrintableString) obj;
			extensionValue = der.getString();
			extensionBytes = der.getOctets();
		}else if (type.equals("User Defined")) {  		  		// The value is UserDefined.
			DEROctetString der = (DEROctetString) obj;
			// Both the String conversion and getBytes below use the platform default charset.
			extensionValue = new String(der.getOctets());
			extensionBytes = der.getOctets();
		}else if (type.equals("UTF-8 String")) {				// The value is UTF8String
			DERUTF8String der = (DERUTF8String) obj;
			extensionValue = der.getString();
			extensionBytes = der.getString().getBytes();
		} else {
			// The encoding type is error.所有编码不可以识别时候,构造的对应的		extensionValue为null.
			extensionValue = null;
			return;
		}
		// encType is set only when type was recognised; the null and unknown cases return before
		// this line.
		this.encType = type;
	}

	/**
	 * 1 . 设置自定义扩展域的编码方式
	 * 
	 * @param encoding
	 *            "Boolean", "IA5 String", "Integer", "Printable String",
	 *            "User Defined", "UTF-8 String" 之一.
	 *            Options than the listing above are not supported.
	 */
	public void setEncoding(String encoding) throws PKIException
	{
		if (encoding == null || encoding.equals(""))
		{
			throw new PKIException("8189", "method passed in parameter is empty");
		}
		this.encoding = encoding;
	}

	/**
	 * 获取自定义扩展的编码方式
	 * 
	 * @return "Boolean", "IA5 String", "Integer", "Printable String",
	 *         "User Defined", "UTF-8 String" 之一.
	 */
	public String getEncoding()
	{
		return encoding;
	}

	/**
	 * 设置证书扩展域的OID号
	 * 
	 * @param oid
	 *            OID string
	 */
	public void setOID(String oid) throws PKIException
	{
		if (oid == null || oid.equals(""))
		{
			throw new PKIException("8189", "method passed in parameter is empty");
		}
		OID = oid;
	}

	/**
	 * @return OID string所有证书扩展域的OID号
	 */
	public String getOID()
	{
		return OID;
	}

	/**
	 * 设置证书扩展域的关键性标志
	 * 
	 * @param b
	 *            flag
	 */
	public void setCritical(boolean b)
	{
		critical = b;
	}

	/**
	 * 获取证书扩展域关键性标志
	 * 
	 * @return flag
	 */
	public boolean getCritical()
	{
		return critical;
	}

	/**
	 * 设置证书扩展域中内容的字段值
	 * 
	 * @param value
	 *            扩展域中内容字段值
	 */
	public void setExtensionValue(String value) throws PKIException
	{
		if (value == null || value.equals(""))
		{
			throw new PKIException("8189", "method passed in parameter is empty");
		}
		extensionValue = value;
	}

	/**
	 * 获取证书扩展域中内容的字段值
	 * 
	 * @return 扩展域中内容字段值
	 */
	public String getExtensionValue()
	{
		return extensionValue;
	}

	/**
	 * 对证书扩展域中内容的字段根据指定编码方式进行编码 根据编码类型的不同,编码不同的扩展域字段内容
	 */
	public byte[] encode() throws PKIException
	{
		if (encoding == null)
		{
			throw new PKIException("8180", "Custom extension field encoding type is empty");
		}
		// Then Contruct.
		if (encoding.equals("Boolean"))
		{
			// Any text other than "true" (case ignored) encodes as false, and a null value also
			// encodes as false.
			DERBoolean tmp = new DERBoolean(Boolean.valueOf(extensionValue).booleanValue());
			DEROctetString der = new DEROctetString(tmp.getDERObject());
			return der.getOctets();
		} 
		else if (encoding.equals("IA5 String"))
		{
			DERIA5String tmp = new DERIA5String(extensionValue);
			DEROctetString der = new DEROctetString(tmp.getDERObject());
			return der.getOctets();
		} 
		else if (encoding.equals("Integer"))
		{
			// A value that is not a decimal integer throws NumberFormatException, and a null value
			// throws NullPointerException.
			DERInteger tmp = new DERInteger(new BigInteger(extensionValue));
			DEROctetString der = new DEROctetString(tmp.getDERObject());
			return der.getOctets();
		} 
		else if (encoding.equals("Printable String"))
		{
			DERPrintableString tmp = new DERPrintableString(extensionValue);
			DEROctetString der = new DEROctetString(tmp.getDERObject());
			return der.getOctets();
		} 
		else if (encoding.equals("User Defined"))
		{
			// The raw bytes in the platform default charset are used with no inner ASN.1 tag, so
			// the octets returned are just the string bytes.
			DEROctetString der = new DEROctetString(extensionValue.getBytes());
			return der.getOctets();
		} 
		else if (encoding.equals("UTF-8 String"))
		{
			DERUTF8String tmp = new DERUTF8String(extensionValue);
			DEROctetString der = new DEROctetString(tmp.getDERObject());
			return der.getOctets();
		} 
		else
		{
			// The encoding names are matched exactly, including case and spaces.
			throw new PKIException("8181", "Custom extension field encoding type not supported");
		}
	}

	/**
	 * 自定义扩展域的编码类型
	 */
	public String getEncType()
	{
		return this.encType;
	}

	/**
	 * 返回自定义扩展域的内容的字节数组
	 */
	public byte[] getExtensionBytes()
	{
		return this.extensionBytes;
	}
}
