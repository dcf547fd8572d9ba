/*
 * Builds and reads an ASN.1 SEQUENCE of GeneralName entries kept in one vector, seq. The vector is
 * filled from a decoded ASN1Sequence, from the GeneralName children of an XML node, or by the add
 * methods. The single-value add methods pass a type code and a string to addGeneralName, which has
 * TypeConversion encode the value as an IA5 string, an X509Name, an octet string of address bytes,
 * an object identifier or an OtherName, and wraps the result in a GeneralName. The EDI party name
 * overloads instead build a small sequence of tagged strings chosen by TypeToDEREncodable.
 * getDERObject, getNames and toString read the vector as it stands at the time of the call.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBMPString;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERT61String;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import cn.com.talvevo.ida.util.pki.asn1.DERUniversalString;
import cn.com.talvevo.ida.util.pki.encoders.Hex;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GeneralNames implements DEREncodable {
	/** 未知类型 */
	public static final int TYPE_NONE = -1;
	/** 邮件 */
	public static final int RFC822NAME = 1;
	/** DNS名称 */
	public static final int DNSNAME = 2;
	/** x400地址 */
	public static final int X400ADDRESS = 3;
	/** 目录名 */
	public static final int DIRECTORYNAME = 4;
	/** 扩展域类型 */
	public static final int EDIPARTYNAME = 5;
	/** 统一资源标识 */
	public static final int UNIFORMRESOURCEIDENTIFIER = 6;
	/** IP地址 */
	public static final int IPADDRESS = 7;
	/** 注册号 */
	public static final int REGISTEREDID = 8;

	/**
	 * Selectors for the string type of the EDI party name fields; both TypeToDEREncodable
	 * overloads switch on these literal values.
	 */
	public static final int EDIPARTYNAME_TELETEXSTRING = 0xC8;
	public static final int EDIPARTYNAME_PRINTABLESTRING = 0xC9;
	public static final int EDIPARTYNAME_UNIVERSALSTRING = 0xCA;
	public static final int EDIPARTYNAME_UTF8STRING = 0xCB;
	public static final int EDIPARTYNAME_BMPSTRING = 0xCC;
	/** UserPrincipalName(用户信息) */
	public static final int OTHERNAME_UPN = 0x64;
	/** GUID(GUID信息) */
	public static final int OTHERNAME_GUID = 0x65;

	/**
	 * Object identifiers placed first in the OtherName that TypeConversion builds for
	 * OTHERNAME_UPN and OTHERNAME_GUID respectively.
	 */
	public static final String OTHER_NAME_UPN_OID = "1.3.6.1.4.1.311.20.2.3";
	public static final String OTHER_NAME_GUID_OID = "1.23.456.789";

	/**
	 * Holds the entries in insertion order; getDERObject emits them and getNames decodes them.
	 */
	DEREncodableVector seq = new DEREncodableVector();
	boolean isInsideImplicit = false;

	public GeneralNames() {
	}

	/**
	 * Replaces the empty default vector with one built from the decoded sequence's elements.
	 */
	public GeneralNames(ASN1Sequence seq) {
		this.seq = new DEREncodableVector(seq);
	}

	/**
	 * An element with no children at all throws; otherwise only children named exactly GeneralName
	 * are parsed, so an element holding only other nodes, such as whitespace text, gives an empty
	 * collection without error.
	 */
	public GeneralNames(Node node) throws PKIException {
		NodeList list = node.getChildNodes();
		if (list.getLength() == 0)
			throw new PKIException("XML Missing content,GeneralNames.GeneralNames(Node node)");

		for (int i = 0; i < list.getLength(); i++) {
			if (list.item(i).getNodeName().equals("GeneralName")) {
				node = list.item(i);
				GeneralName cg = new GeneralName(node);
				this.seq.add(cg.getDERObject());
			}
		}
	}

	/**
	 * Null and existing instances are returned unchanged, a sequence is wrapped in a new instance,
	 * and any other type throws IllegalArgumentException.
	 */
	public static GeneralNames getInstance(Object obj) {
		if ((obj == null) || (obj instanceof GeneralNames)) {
			return (GeneralNames) obj;
		}

		if (obj instanceof ASN1Sequence) {
			return new GeneralNames((ASN1Sequence) obj);
		}

		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	/**
	 * The explicit flag tells ASN1Sequence.getInstance whether the tag wraps the sequence or
	 * replaces its own tag; the resulting sequence then goes through the general getInstance.
	 */
	public static GeneralNames getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public void markInsideImplicit(boolean is) {
		isInsideImplicit = is;
	}

	@Override
	public DERObject getDERObject() {
		// A fresh DERSequence is built on every call, so names added after one encoding appear in
		// the next.
		return new DERSequence(seq);
	}

	public GeneralName[] getNames() {
		GeneralName[] names = new GeneralName[seq.size()];
		for (int i = 0; i != seq.size(); i++) {
			// Every stored element, whether added as a GeneralName or taken from a decoded
			// sequence, is normalised through GeneralName.getInstance.
			names[i] = GeneralName.getInstance(seq.get(i));
		}
		return names;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		if (seq != null) {
			GeneralName[] names = getNames();

			for (int i = 0; i < names.length; i++) {
				GeneralName gn = names[i];
				// Entries are joined by newlines, with none before the first entry or after the
				// last.
				if (buf.length() > 0) {
					buf.append("\n");
				}

				// GeneralNameToString takes a DERTaggedObject, so each entry's encoding is cast to
				// that type; an encoding of another type would raise ClassCastException here.
				DERTaggedObject obj = (DERTaggedObject) gn.getDERObject();

				buf.append(GeneralName.GeneralNameToString(obj));
			}

		}

		return buf.toString();
	}

	public void addRFC822Name(String rfc822Name) throws PKIException {
		addGeneralName(RFC822NAME, rfc822Name);
	}

	public void addDNSName(String dnsName) throws PKIException {
		addGeneralName(DNSNAME, dnsName);
	}

	/**
	 * @param directoryName
	 *            例如:C=CN,CN=CA1,O=CA
	 * @throws PKIException
	 */
	public void addDirectoryName(String directoryName) throws PKIException {
		addGeneralName(DIRECTORYNAME, directoryName);
	}

	public void addUniformResourceIdentifier(String uniformResourceID) throws PKIException {
		addGeneralName(UNIFORMRESOURCEIDENTIFIER, uniformResourceID);
	}

	/**
	 * @param ipAddress
	 *            IP地址或者IP地址/掩码
	 * @throws PKIException
	 */
	public void addIPAddress(String ipAddress) throws PKIException {
		addGeneralName(IPADDRESS, ipAddress);
	}

	/**
	 * @param registerdId
	 *            点分隔的OID串
	 * @throws PKIException
	 */
	public void addRegisteredID(String registerdId) throws PKIException {
		addGeneralName(REGISTEREDID, registerdId);
	}

	/**
	 * User Principal Name
	 * 
	 * @param user_principal_name
	 * @throws PKIException
	 */
	public void addOtherName_UPN(String user_principal_name) throws PKIException {
		addGeneralName(OTHERNAME_UPN, user_principal_name);
	}

	/**
	 * GUID
	 * 
	 * @param guid
	 *            16进制串
	 * @throws PKIException
	 */
	public void addOtherName_GUID(String guid) throws PKIException {
		addGeneralName(OTHERNAME_GUID, guid);
	}

	/**
	 * @param dataType
	 *            data字段的数据类型
	 * @param data
	 *            扩展域数据
	 * @param assignerDataType
	 *            assignerData字段的数据类型
	 * @param assignerData
	 *            assignerData扩展域数据
	 * @throws PKIException
	 */
	public void addEDIPartyName(int dataType, String data, int assignerDataType, String assignerData)
			throws PKIException {
		// The assigner is optional and goes first under tag 0, the data is mandatory under tag 1.
		// Example: dataType 0xCB, data "abc" and a null assigner give a one-element sequence
		// holding [1] UTF8String "abc", wrapped as an EDIPARTYNAME GeneralName.
		if (data == null)
			throw new PKIException("8183", "The data field of the extended domain is empty");

		DEREncodableVector tmpSeq = new DEREncodableVector();
		if (assignerData != null)
			tmpSeq.add(new DERTaggedObject(0, TypeToDEREncodable(assignerDataType, assignerData)));
		tmpSeq.add(new DERTaggedObject(1, TypeToDEREncodable(dataType, data)));
		GeneralName gn = new GeneralName(new DERSequence(tmpSeq), EDIPARTYNAME);
		seq.add(gn);
	}

	/**
	 * @param dataType
	 *            data字段的数据类型
	 * @param data
	 *            扩展域数据
	 * @param assignerDataType
	 *            assignerData字段的数据类型
	 * @param assignerData
	 *            assignerData扩展域数据
	 * @throws PKIException
	 */
	public void addEDIPartyName(int dataType, byte[] data, int assignerDataType, byte[] assignerData)
			throws PKIException {
		// Same layout as the String overload, but the byte-array conversion also accepts 0xCA for
		// a UniversalString.
		if (data == null)
			throw new PKIException("8183", "The data field of the extended domain is empty");

		DEREncodableVector tmpSeq = new DEREncodableVector();
		if (assignerData != null)
			tmpSeq.add(new DERTaggedObject(0, TypeToDEREncodable(assignerDataType, assignerData)));
		tmpSeq.add(new DERTaggedObject(1, TypeToDEREncodable(dataType, data)));
		GeneralName gn = new GeneralName(new DERSequence(tmpSeq), EDIPARTYNAME);
		seq.add(gn);
	}

	/**
	 * @param dataType
	 *            data字段的数据类型
	 * @param data
	 *            扩展域数据
	 * @param assignerDataType
	 *            assignerData字段的数据类型
	 * @param assignerData
	 *            assignerData扩展域数据
	 * @throws PKIException
	 */
	public void addEDIPartyName(int dataType, String data, int assignerDataType, byte[] assignerData)
			throws PKIException {
		// Mixed overload: the data goes through the String conversion and the assigner through the
		// byte-array conversion.
		if (data == null)
			throw new PKIException("8183", "The data field of the extended domain is empty");

		DEREncodableVector tmpSeq = new DEREncodableVector();
		if (assignerData != null)
			tmpSeq.add(new DERTaggedObject(0, TypeToDEREncodable(assignerDataType, assignerData)));
		tmpSeq.add(new DERTaggedObject(1, TypeToDEREncodable(dataType, data)));
		GeneralName gn = new GeneralName(new DERSequence(tmpSeq), EDIPARTYNAME);
		seq.add(gn);
	}

	/**
	 * @param dataType
	 *            data字段的数据类型
	 * @param data
	 *            扩展域数据
	 * @param assignerDataType
	 *            assignerData字段的数据类型
	 * @param assignerData
	 *            assignerData扩展域数据
	 * @throws PKIException
	 */
	public void addEDIPartyName(int dataType, byte[] data, int assignerDataType, String assignerData)
			throws PKIException {
		// Mixed overload: the data goes through the byte-array conversion and the assigner through
		// the String conversion.
		if (data == null)
			throw new PKIException("8183", "The data field of the extended domain is empty");

		DEREncodableVector tmpSeq = new DEREncodableVector();
		if (assignerData != null)
			tmpSeq.add(new DERTaggedObject(0, TypeToDEREncodable(assignerDataType, assignerData)));
		tmpSeq.add(new DERTaggedObject(1, TypeToDEREncodable(dataType, data)));
		GeneralName gn = new GeneralName(new DERSequence(tmpSeq), EDIPARTYNAME);
		seq.add(gn);
	}

	/**
	 * 添加扩展名
	 * 
	 * @param nameType
	 *            名称类型
	 * @param nameValue
	 *            名称数据值
	 * @throws PKIException
	 */
	public void addGeneralName(int nameType, String nameValue) throws PKIException {

		if (seq == null)
			seq = new ASN1EncodableVector();

		// The UPN and GUID codes (0x64, 0x65) only pick the encoding in TypeConversion; both are
		// stored as an OtherName under GeneralName tag 0, while the other types use their code
		// from 1 to 8 directly as the tag.
		if ((nameType == OTHERNAME_UPN) || (nameType == OTHERNAME_GUID))
			seq.add(new GeneralName(TypeConversion(nameType, nameValue), 0));
		else
			seq.add(new GeneralName(TypeConversion(nameType, nameValue), nameType));
	}

	// -------------------------------helper method----------------------------------------
	/**
	 * 数据类型转换
	 * 
	 * @param dataType
	 *            数据类型
	 * @param data
	 *            需要编码的数据
	 * @return 返回需要编码的数据
	 */
	private DEREncodable TypeToDEREncodable(int dataType, String data) throws PKIException {
		DERObject object;
		// String input cannot build a UniversalString here, so 0xCA throws 8184; codes other than
		// the five listed return null.
		switch (dataType) {
		case 0xC8:
			object = new DERT61String(data);
			break;
		case 0xC9:
			object = new DERPrintableString(data);
			break;
		case 0xCA:
			throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
		case 0xCB:
			object = new DERUTF8String(data);
			break;
		case 0xCC:
			object = new DERBMPString(data);
			break;
		default:
			object = null;
		}
		return object;
	}

	/**
	 * DEREncodableTypeConversion数据类型转换
	 * 
	 * @param dataType
	 *            数据类型
	 * @param data
	 *            需要编码的数据
	 * @return 返回需要编码的数据
	 */
	private DEREncodable TypeToDEREncodable(int dataType, byte[] data) throws PKIException {
		DERObject object;
		switch (dataType) {
		case 0xC8:
			object = new DERT61String(data);
			break;
		case 0xC9:
			object = new DERPrintableString(data);
			break;
		// Unlike the String overload, raw bytes can build a UniversalString.
		case 0xCA:
			object = new DERUniversalString(data);
			break;
		case 0xCB:
			// The bytes are decoded as UTF-8.
			object = new DERUTF8String(data);
			break;
		case 0xCC:
			object = new DERBMPString(data);
			break;
		default:
			object = null;
		}
		return object;
	}

	/**
	 * 数据类型转换
	 * 
	 * @param nameType
	 *            需要转换的类型
	 * @param nameValue
	 *            需要转换的数据
	 * @return 编码后的数据
	 * @throws PKIException
	 */
	private DERObject TypeConversion(int nameType, String nameValue) throws PKIException {
		DERObject object = null;
		// Any exception inside, including the 8184 PKIException for X400ADDRESS or an unlisted
		// type, is caught below and rethrown as 8185 with the original as its cause.
		try {
			switch (nameType) {
			case RFC822NAME:
			case DNSNAME:
				object = new DERIA5String(nameValue).getDERObject();
				break;
			case X400ADDRESS:
				throw new PKIException("8184",
						"The data type of the extended domain is not supported in this method");
			case DIRECTORYNAME:
				// Parses text such as C=CN,CN=CA1,O=CA into a distinguished name.
				X509Name directoryName = new X509Name(nameValue);
				object = directoryName.getDERObject();
				break;
			case UNIFORMRESOURCEIDENTIFIER:
				object = new DERIA5String(nameValue).getDERObject();
				break;
			case IPADDRESS:
				// IP4Address gives 4 bytes for a plain address or 8 bytes for address/mask.
				object = new DEROctetString(IP4Address(nameValue)).getDERObject();
				break;
			case REGISTEREDID:
				object = new DERObjectIdentifier(nameValue).getDERObject();
				break;
			case OTHERNAME_UPN:
				// The UPN text becomes a UTF8String inside explicit tag 0, after the UPN object
				// identifier.
				object = new OtherName(new DERObjectIdentifier(OTHER_NAME_UPN_OID), new DERTaggedObject(true, 0,
						new DERUTF8String(nameValue))).getDERObject();
				break;
			case OTHERNAME_GUID:
				// The GUID text is hex-decoded, so "0a1b" becomes the two bytes 0x0A 0x1B, stored
				// as an octet string inside explicit tag 0.
				object = new OtherName(new DERObjectIdentifier(OTHER_NAME_GUID_OID), new DERTaggedObject(true, 0,
						new DEROctetString(Hex.decode(nameValue)))).getDERObject();
				break;
			}
			if (object == null)
				throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
			return object;
		} catch (Exception e) {
			throw new PKIException("8185", "Error in GeneralNames encoding", e);
		}
	}

	/**
	 * 由字符串转换为IP地址字符
	 * 
	 * @param strAddress
	 *            IP地址或者IP地址/掩码
	 * @return 返回IP和掩码
	 */
	private byte[] IP4Address(String strAddress) {
		byte[] ipAddress = null;
		String[] str = strAddress.split("/");

		if (str.length == 2) {

			ipAddress = new byte[8];
			GenIP4Address(ipAddress, str[0]);
			byte[] mask = new byte[4];
			GenIP4Address(mask, str[1]);
			System.arraycopy(mask, 0, ipAddress, 4, 4);
		} else if (str.length == 1) {
			ipAddress = new byte[4];
			GenIP4Address(ipAddress, strAddress);
		}

		return ipAddress;

	}

	private void GenIP4Address(byte[] ip, String ipStr) {
		String temp = ipStr;

		for (int i = 0; i < 4; i++) {
			int index = temp.indexOf(".");
			// Once no dot remains, the rest of the text is parsed whole for the current byte.
			if (index == -1) {

				ip[i] = Integer.valueOf(temp).byteValue();
			} else {
				ip[i] = Integer.valueOf(temp.substring(0, index)).byteValue();
				temp = temp.substring(index + 1, temp.length());
			}
		}
	}
}
