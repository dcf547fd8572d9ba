/*
 * Builds and reads an X.509 GeneralNames value. On the build side, the default constructor starts
 * empty. Each add method turns a string or byte input into a tagged GeneralName and appends it to
 * a vector created on first use. encode, getDERObject and getASN1Object wrap that vector in a
 * sequence, keeping insertion order. On the read side, the sequence constructor keeps a parsed
 * sequence, and the index-based getters decode entry i back to a type code or to text. The two
 * sides share no state, so the getters need the sequence constructor and encode needs at least one
 * add call. IP text is parsed by local helpers into 4, 8, 16 or 32 bytes, and the same four
 * lengths are printed back.
 */
package cn.com.talvevo.ida.util.pki.extension;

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
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralNames;
import cn.com.talvevo.ida.util.pki.asn1.x509.OtherName;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.encoders.Hex;
import cn.com.talvevo.ida.util.pki.util.IPAddressUtil;

import java.util.StringTokenizer;

public class GeneralNamesExt extends AbstractStandardExtension {

	/**
	 * Codes 1 to 8 equal the GeneralName context tag numbers and are passed straight through as
	 * tags. Codes 100 and 101 are local codes that both encode under tag 0 as otherName, told
	 * apart by the OID constants below.
	 */
	public static final int RFC822NAME = 1;
	public static final int DNSNAME = 2;
	public static final int X400ADDRESS = 3;
	public static final int DIRECTORYNAME = 4;
	public static final int EDIPARTYNAME = 5;
	public static final int UNIFORMRESOURCEIDENTIFIER = 6;
	public static final int IPADDRESS = 7;
	public static final int REGISTEREDID = 8;
	public static final int OTHERNAME_UPN = 100; //otherNameType=100
	public static final int OTHERNAME_GUID = 101;//otherNameType=101
	public static final String OTHER_NAME_GUID_OID = "1.23.456.789";
	public static final String OTHER_NAME_UPN_OID = "1.3.6.1.4.1.311.20.2.3";
	/**
	 * Codes 200 to 204 choose the ASN.1 string type for the two EDIPartyName fields in
	 * TypeToDEREncodable; they are not tags.
	 */
	public static final int EDIPARTYNAME_TELETEXSTRING = 200;
	public static final int EDIPARTYNAME_PRINTABLESTRING = 201;
	public static final int EDIPARTYNAME_UNIVERSALSTRING = 202;
	public static final int EDIPARTYNAME_UTF8STRING = 203;
	public static final int EDIPARTYNAME_BMPSTRING = 204;
	public static final int TYPE_NONE =-1;

	/**
	 * Entries appended by the add methods. It stays null until the first add, and encode and
	 * getDERObject test for that null to report an empty extension.
	 */
	private ASN1EncodableVector GeneralNames = null;
	/**
	 * Parsed input for the read-side getters; it is set only by the sequence constructor.
	 */
	private ASN1Sequence seqGeneralNames = null;

	/**
	 * Starts the build side; the OID is not assigned here.
	 */
	public GeneralNamesExt() {
		this.critical = false;
	}

	/**
	 * Keeps the sequence as given, without checking its entries. Each getter casts entry i to
	 * ASN1TaggedObject only when called, so a malformed entry fails then, not here.
	 */
	public GeneralNamesExt(ASN1Sequence seqGeneralNames) {
		super();
		this.seqGeneralNames = seqGeneralNames;
	}

	/**
	 * Counts the parsed entries; only valid after the sequence constructor.
	 */
	public int getGeneralNameCount(){
		return seqGeneralNames.size();
	}

	/**
	 * Returns the entry's context tag, except that tag 0 (otherName) is mapped by its type OID.
	 * The UPN OID gives 100 and any other OID gives 101, so an otherName that is neither is still
	 * reported as GUID.
	 */
	public int getGeneralNameType(int i){
		int type = ((ASN1TaggedObject)(seqGeneralNames.getObjectAt(i))).getTagNo();
		if (0 == type){//otherName
			String otherName_OID = OtherName.getInstance(((ASN1TaggedObject)seqGeneralNames.getObjectAt(i)).getObject()).getTypeID().getId();
			if (OTHER_NAME_UPN_OID.equals(otherName_OID)) {
				type = OTHERNAME_UPN;
			} else {
				type = OTHERNAME_GUID;
			}
		}
		return type;
	}

	/**
	 * Decodes entry i to text by its tag. Returns null for tags 3 and 5, for tags above 8 and for
	 * an IP address of unexpected length.
	 */
	public String getGeneralName(int i){
		return GeneralNameToString((ASN1TaggedObject)(seqGeneralNames.getObjectAt(i)));
	}

	/**
	 * Walks entry i's content as a sequence of tagged fields and decodes the tag 0 field if it is
	 * a T61, Printable, UTF8 or BMP string. A UniversalString value, a missing field or any
	 * exception all give null. An exception arises, for example, when entry i is not an
	 * EDIPartyName.
	 */
	public String getEDIPartyNameToNameAsSigner(int i){

		String nameAssigner = null;
		try {

			ASN1Sequence s = (ASN1Sequence)((ASN1TaggedObject)(seqGeneralNames.getObjectAt(i))).getObject();
			int count = s.size();
			for (int j = 0; j < count; j++){
				ASN1TaggedObject asn1TaggedObject = (ASN1TaggedObject)s.getObjectAt(j);
				if (0 == asn1TaggedObject.getTagNo()){
					DERObject derObject = asn1TaggedObject.getObject();
					if (derObject instanceof DERT61String){
						nameAssigner = DERT61String.getInstance(derObject).getString();
					}else if (derObject instanceof DERPrintableString){
						nameAssigner = DERPrintableString.getInstance(derObject).getString();
					}else if (derObject instanceof DERUTF8String){
						nameAssigner = DERUTF8String.getInstance(derObject).getString();
					}else if (derObject instanceof DERBMPString){
						nameAssigner = DERBMPString.getInstance(derObject).getString();
					}
				}
			}
		} catch (Exception e) {}
		return nameAssigner;
	}

	/**
	 * Same walk as getEDIPartyNameToNameAsSigner, but for the partyName field under tag 1, with
	 * the same null results.
	 */
	public String getEDIPartyNameToPartyName(int i){
		String partyName = null;
		try {
			ASN1Sequence s = (ASN1Sequence)((ASN1TaggedObject)(seqGeneralNames.getObjectAt(i))).getObject();
			int count = s.size();
			for (int j = 0; j < count; j++){
				ASN1TaggedObject asn1TaggedObject = (ASN1TaggedObject)s.getObjectAt(j);
				if (1 == asn1TaggedObject.getTagNo()){
					DERObject derObject = asn1TaggedObject.getObject();
					if (derObject instanceof DERT61String){
						partyName = DERT61String.getInstance(derObject).getString();
					}else if (derObject instanceof DERPrintableString){
						partyName = DERPrintableString.getInstance(derObject).getString();
					}else if (derObject instanceof DERUTF8String){
						partyName = DERUTF8String.getInstance(derObject).getString();
					}else if (derObject instanceof DERBMPString){
						partyName = DERBMPString.getInstance(derObject).getString();
					}
				}
			}
		} catch (Exception e) {}
		return partyName;
	}

	/**
	 * Shared decoder behind getGeneralName; each case reverses the matching branch of
	 * TypeConversion.
	 */
	private String GeneralNameToString(ASN1TaggedObject asn1TaggedObject){
		switch(asn1TaggedObject.getTagNo()){
		case 0:{//otherName
			String otherName_Value = "";
			// A UPN value is read as a UTF8String. Any other OID's value is taken as an octet
			// string and returned as hex, the reverse of the Hex.decode used when adding a GUID.
			String otherName_OID = OtherName.getInstance(asn1TaggedObject.getObject()).getTypeID().getId();
			if(OTHER_NAME_UPN_OID.equals(otherName_OID)){
				otherName_Value = ((DERUTF8String)OtherName.getInstance(asn1TaggedObject.getObject()).getValue()).getString();
			}else{
				otherName_Value = new String(Hex.encode(
						((DEROctetString)OtherName.getInstance(asn1TaggedObject.getObject()).getValue().getDERObject()).getOctets()));
			}
			return otherName_Value;
		}
		// These three types share IA5String encoding, matching the single branch in
		// TypeConversion.
		case RFC822NAME:
		case DNSNAME:
		case UNIFORMRESOURCEIDENTIFIER:{
			return DERIA5String.getInstance(asn1TaggedObject.getObject()).getString();
		}
		case DIRECTORYNAME:{
			return X509Name.getInstance(asn1TaggedObject.getObject()).toString();
		}
		case REGISTEREDID:{
			return DERObjectIdentifier.getInstance(asn1TaggedObject.getObject()).getId();
		}
		case IPADDRESS:{
			// The octet length tells the form: 4 is an IPv4 address, 8 is an IPv4 address plus
			// mask, 16 is an IPv6 address and 32 is an IPv6 address plus mask. Every other length
			// yields null.
			byte[] b = ((DEROctetString)asn1TaggedObject.getObject()).getOctets();
			if (b.length != 4 && b.length != 8 && b.length != 16 && b.length != 32){
				return null;
			}
			if (b.length == 4 || b.length == 8){
				int[] ipAddress = new int[b.length];
				for (int temp = 0; temp < ipAddress.length; temp++){
					// Masking with 0xFF turns the signed byte into 0..255, so byte -64 prints as
					// 192; bytes C0 A8 00 01 give 192.168.0.1.
					ipAddress[temp] = b[temp] & 0xFF;
				}

				return b.length == 4 ?
						String.format("%d.%d.%d.%d",
								ipAddress[0],
								ipAddress[1],
								ipAddress[2],
								ipAddress[3]) :
									String.format("%d.%d.%d.%d/%d.%d.%d.%d",
											ipAddress[0],
											ipAddress[1],
											ipAddress[2],
											ipAddress[3],
											ipAddress[4],
											ipAddress[5],
											ipAddress[6],
											ipAddress[7]);
			}

			if (b.length == 16 || b.length == 32){
				// The hex string has two characters per byte, so 16 bytes give 32 characters cut
				// into eight groups of four. Leading zeros stay, and runs of zero groups are not
				// shortened to ::.
				String ipAddress_str_hex = new String(Hex.encode(b));
				return b.length == 16 ?
						String.format("%s:%s:%s:%s:%s:%s:%s:%s",
								ipAddress_str_hex.substring(0, 4),
								ipAddress_str_hex.substring(4, 8),
								ipAddress_str_hex.substring(8, 12),
								ipAddress_str_hex.substring(12, 16),
								ipAddress_str_hex.substring(16, 20),
								ipAddress_str_hex.substring(20, 24),
								ipAddress_str_hex.substring(24, 28),
								ipAddress_str_hex.substring(28, 32)) :
									String.format("%s:%s:%s:%s:%s:%s:%s:%s/%s:%s:%s:%s:%s:%s:%s:%s",
											ipAddress_str_hex.substring(0, 4),
													ipAddress_str_hex.substring(4, 8),
													ipAddress_str_hex.substring(8, 12),
													ipAddress_str_hex.substring(12, 16),
													ipAddress_str_hex.substring(16, 20),
													ipAddress_str_hex.substring(20, 24),
													ipAddress_str_hex.substring(24, 28),
													ipAddress_str_hex.substring(28, 32),
													ipAddress_str_hex.substring(32, 36),
													ipAddress_str_hex.substring(36, 40),
													ipAddress_str_hex.substring(40, 44),
													ipAddress_str_hex.substring(44, 48),
													ipAddress_str_hex.substring(48, 52),
													ipAddress_str_hex.substring(52, 56),
													ipAddress_str_hex.substring(56, 60),
													ipAddress_str_hex.substring(60, 64));
			}
		}
		// Reached for X400Address, EDIPartyName and any unknown tag; all four accepted IP lengths
		// return inside their own case.
		default:
			return null;
		}
	}

	/**
	 * 该方法用于设置rfc822类型GeneralName扩展项信息。
	 *
	 * @param name
	 *            字符串:email地址
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addRFC822Name(String name) throws PKIException {
		// Passes the raw tag number 1, which equals RFC822NAME. The other single-type add methods
		// below likewise pass their own constant's value.
		addGeneralName(1, name);
	}

	/**
	 * 该方法用于设置DNS类型GeneralName扩展项信息。
	 *
	 * @param name
	 *            字符串:	DNS
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addDNSName(String name) throws PKIException {	
		addGeneralName(2, name);		
	}

	/**
	 * 该方法用于设置directoryName类型GeneralName扩展项信息。
	 *
	 * @param name
	 *            字符串:差分名
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addDirectoryName(String name) throws PKIException {
		addGeneralName(4, name);
	}


	/**
	 * 该方法用于设置URI类型GeneralName扩展项信息。
	 *
	 * @param name
	 *            字符串:URI地址
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addUniformResourceIdentifier(String name) throws PKIException {		
		addGeneralName(6, name);
	}


	/**
	 * 该方法用于设置IPAddress类型GeneralName扩展项信息。
	 *
	 * @param name
	 *            字符串:ipAddress地址
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addIPAddress(String name) throws PKIException {
		addGeneralName(7, name);
	}

	/**
	 * 该方法用于设置RegisteredID类型GeneralName扩展项信息。
	 *
	 * @param name
	 *            字符串:RegisteredID
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addRegisteredID(String name) throws PKIException {	
		addGeneralName(8, name);
	}

	/**
	 * 该方法用于设置otherNameType类型GeneralName扩展项信息。
	 *
	 * @param name
	 *            字符串:OTHERNAME_UPN
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addOtherName_UPN(String name) throws PKIException {	
		// Code 100 is stored under tag 0 as an otherName with the UPN OID and a UTF8String value.
		addGeneralName(100, name);
	}

	/**
	 * 该方法用于设置otherNameType类型GeneralName扩展项信息。
	 *
	 * @param name
	 *            字符串:OTHERNAME_GUID（十六进制）
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addOtherName_GUID(String name) throws PKIException {
		// The name is hex text, decoded to bytes and stored under tag 0 as an otherName with the
		// GUID OID. Any exception from decoding surfaces as PKIException 8185.
		addGeneralName(101, name);
	}

	/**
	 * 该方法用于设置EDIPartyName类型GeneralName扩展项信息。
	 *
	 * @param partyNameType
	 *            partyName的数据类型
	 * @param partyName
	 *            partyName，数据类型：String
	 * @param nameAssignerType
	 *            nameAssigner的数据类型
	 * @param nameAssigner
	 *            nameAssigner，数据类型：String，可为空
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addEDIPartyName(int partyNameType,
			String partyName,
			int nameAssignerType,
			String nameAssigner)
					throws PKIException{

		// Only partyName is required; without it no EDIPartyName is built and the vector is left
		// unchanged.
		if (null == partyName){
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}
		DEREncodableVector DERVector = new DEREncodableVector();
		// nameAssigner is optional. When present it goes first under tag 0, so the sequence keeps
		// the field order [0] then [1].
		if (null != nameAssigner){
			DERVector.add(new DERTaggedObject(0, TypeToDEREncodable(nameAssignerType, nameAssigner)));
		}
		// The type must be 200, 201, 203 or 204. For 202 the String form throws 8184, and for an
		// unrecognised code TypeToDEREncodable returns null.
		DERVector.add(new DERTaggedObject(1, TypeToDEREncodable(partyNameType, partyName)));
		if (null == GeneralNames){
			GeneralNames = new ASN1EncodableVector();
		}
		// The two-field sequence becomes one GeneralName under tag 5; the vector is created on
		// first use, as in addGeneralName.
		GeneralNames.add(new GeneralName(new DERSequence(DERVector), 5));
	}

	/**
	 * 该方法用于设置EDIPartyName类型GeneralName扩展项信息。
	 *
	 * @param partyNameType
	 *            partyName的数据类型
	 * @param partyName
	 *            partyName，数据类型：byte[]
	 * @param nameAssignerType
	 *            nameAssigner的数据类型
	 * @param nameAssigner
	 *            nameAssigner，数据类型：byte[]，可为空
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addEDIPartyName(int partyNameType,
			byte[] partyName,
			int nameAssignerType,
			byte[] nameAssigner)
					throws PKIException{

		if (null == partyName){
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}
		DEREncodableVector DERVector = new DEREncodableVector();
		if (null != nameAssigner){
			// Byte input, unlike String input, also accepts code 202 and builds a UniversalString.
			DERVector.add(new DERTaggedObject(0, TypeToDEREncodable(nameAssignerType, nameAssigner)));
		}
		DERVector.add(new DERTaggedObject(1, TypeToDEREncodable(partyNameType, partyName)));
		if (null == GeneralNames){
			GeneralNames = new ASN1EncodableVector();
		}
		GeneralNames.add(new GeneralName(new DERSequence(DERVector), 5));
	}

	/**
	 * 该方法用于设置EDIPartyName类型GeneralName扩展项信息。
	 *
	 * @param partyNameType
	 *            partyName的数据类型
	 * @param partyName
	 *            partyName，数据类型：String
	 * @param nameAssignerType
	 *            nameAssigner的数据类型
	 * @param nameAssigner
	 *            nameAssigner，数据类型：byte[]，可为空
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addEDIPartyName(int partyNameType,
			String partyName,
			int nameAssignerType,
			byte[] nameAssigner)
					throws PKIException{

		if (null == partyName){
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}
		DEREncodableVector DERVector = new DEREncodableVector();
		if (null != nameAssigner){
			DERVector.add(new DERTaggedObject(0, TypeToDEREncodable(nameAssignerType, nameAssigner)));
		}
		// A String partyName with code 202 throws 8184, even though the nameAssigner here is
		// bytes.
		DERVector.add(new DERTaggedObject(1, TypeToDEREncodable(partyNameType, partyName)));
		if (null == GeneralNames){
			GeneralNames = new ASN1EncodableVector();
		}
		GeneralNames.add(new GeneralName(new DERSequence(DERVector), 5));
	}

	/**
	 * 该方法用于设置EDIPartyName类型GeneralName扩展项信息。
	 *
	 * @param partyNameType
	 *            partyName的数据类型
	 * @param partyName
	 *            partyName，数据类型：byte[]
	 * @param nameAssignerType
	 *            nameAssigner的数据类型
	 * @param nameAssigner
	 *            nameAssigner，数据类型：String，可为空
	 * @throws PKIException
	 * 		  SDK异常
	 */
	public void addEDIPartyName(int partyNameType,
			byte[] partyName,
			int nameAssignerType,
			String nameAssigner)
					throws PKIException{

		if (null == partyName){
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}
		DEREncodableVector DERVector = new DEREncodableVector();
		if (null != nameAssigner){
			// A String nameAssigner with code 202 throws 8184; partyName bytes accept all five
			// codes.
			DERVector.add(new DERTaggedObject(0, TypeToDEREncodable(nameAssignerType, nameAssigner)));
		}
		DERVector.add(new DERTaggedObject(1, TypeToDEREncodable(partyNameType, partyName)));
		if (null == GeneralNames){
			GeneralNames = new ASN1EncodableVector();
		}
		GeneralNames.add(new GeneralName(new DERSequence(DERVector), 5));
	}

	/**
	 * 该方法用于设置GeneralName扩展项信息。
	 *
	 * @param generalNameType
	 *            GeneralName名字类型
	 * @param generalName
	 * 		      字符串形式，GeneralName名字
	 * @throws PKIException
	 * 		  	  SDK异常
	 */
	public void addGeneralName(int generalNameType, String generalName) throws PKIException{

		// Created on first use so that encode can treat null as no names added.
		if (null == GeneralNames){
			GeneralNames = new ASN1EncodableVector();
		}
		// Both otherName codes get the full otherName structure from TypeConversion and are tagged
		// 0; every other code is used as the tag itself. TypeConversion throws before the add for
		// an unsupported code, so no partial entry is appended.
		if ((OTHERNAME_UPN == generalNameType) || (OTHERNAME_GUID == generalNameType)){
			GeneralNames.add(new GeneralName(TypeConversion(generalNameType, generalName), 0));
		}else{
			GeneralNames.add(new GeneralName(TypeConversion(generalNameType, generalName),
					generalNameType));
		}
	}

	/**
	 * 将GeneralNames扩展项编码。
	 *
	 * @return GeneralNames扩展项的DER编码
	 * @throws PKIException
	 * 		  	 SDK异常
	 */
	public byte[] encode() throws PKIException{
		// With nothing added this throws 8183 instead of encoding an empty sequence.
		if (null == GeneralNames){
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}
		// Entries keep the order in which they were added.
		DERSequence derSequence = new DERSequence(GeneralNames);
		GeneralNames generalNames = new GeneralNames(derSequence);
		return new DEROctetString(generalNames.getDERObject()).getOctets();
	}

	/**
	 * Same check and structure as encode, but returns the DER object instead of its bytes.
	 */
	public DERObject getDERObject() throws PKIException{
		if (null == GeneralNames){
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}
		return (new GeneralNames(new DERSequence(GeneralNames))).getDERObject();
	}


	/**
	 * Unlike encode and getDERObject, this never throws. With nothing added it returns an empty
	 * sequence, and the result is a bare sequence not wrapped in GeneralNames.
	 */
	public DERObject getASN1Object(){
		return GeneralNames == null ? new DERSequence() : new DERSequence(GeneralNames);
	}

	/**
	 * 返回该扩展项的关键字。
	 *
	 * @return 扩展项的关键字
	 */
	public boolean getCritical() {
		return this.critical;
	}

	/**
	 * 返获取该扩展项的OID。
	 *
	 * @return 扩展项的OID
	 */
	public String getOID() {
		return this.OID;
	}


	/**
	 * 设置该扩展项的关键字。
	 *
	 * @param bCritical
	 *            扩展项的关键字
	 */
	public void setCritical(boolean bCritical) {
		this.critical = bCritical;
	}


	/**
	 * Maps an EDIPartyName string-type code to an ASN.1 string. UniversalString is refused for
	 * String input with 8184, and a code outside 200 to 204 returns null.
	 */
	private DEREncodable TypeToDEREncodable(int partyNameType, String partyName) throws PKIException{
		DEREncodable derEncodable = null;
		switch (partyNameType){
		case EDIPARTYNAME_TELETEXSTRING:{
			derEncodable = new DERT61String(partyName);
			break;
		}
		case EDIPARTYNAME_PRINTABLESTRING:{
			derEncodable = new DERPrintableString(partyName);
			break;
		}
		case EDIPARTYNAME_UNIVERSALSTRING:{
			throw new PKIException("8184",
					"The data type of the extended domain is not supported in this method");
		}
		case EDIPARTYNAME_UTF8STRING:{
			derEncodable = new DERUTF8String(partyName);
			break;
		}
		case EDIPARTYNAME_BMPSTRING:{
			derEncodable = new DERBMPString(partyName);
			break;
		}
		}
		return derEncodable;
	}

	/**
	 * Byte-array counterpart that accepts all five codes; a code outside 200 to 204 returns null.
	 */
	private DEREncodable TypeToDEREncodable(int partyNameType, byte[] partyName) throws PKIException{
		DEREncodable derEncodable = null;
		switch (partyNameType){
		case EDIPARTYNAME_TELETEXSTRING:{
			derEncodable = new DERT61String(partyName);
			break;
		}
		case EDIPARTYNAME_PRINTABLESTRING:{
			derEncodable = new DERPrintableString(partyName);
			break;
		}
		case EDIPARTYNAME_UNIVERSALSTRING:{
			derEncodable = new DERUniversalString(partyName);
			break;
		}
		case EDIPARTYNAME_UTF8STRING:{
			// The bytes are decoded as UTF-8.
			derEncodable = new DERUTF8String(partyName);
			break;
		}
		case EDIPARTYNAME_BMPSTRING:{
			derEncodable = new DERBMPString(partyName);
			break;
		}
		}
		return derEncodable;
	}
	/**
	 * Turns one typed name into its encoded value. Every exception inside is caught and rethrown
	 * as 8185 with the original as cause, including the 8184 thrown for X400Address and unmatched
	 * codes. Callers therefore only ever see 8185 from here.
	 */
	private DERObject TypeConversion(int generalNameType, String generalName)
			throws PKIException {
		DERObject derObject = null;
		try {
			switch(generalNameType){
			// Codes 0 and 5 leave derObject null and reach the 8184 below. EDIPartyName has its
			// own add methods, and otherName is reached only through 100 or 101.
			case 0:{//otherName
				break;
			}
			case RFC822NAME:
			case DNSNAME:
			case UNIFORMRESOURCEIDENTIFIER:{
				derObject = (new DERIA5String(generalName)).getDERObject();
				break;
			}
			case X400ADDRESS: {
				throw new PKIException("8184",
						"The data type of the extended domain is not supported in this method");
			}
			case DIRECTORYNAME:{
				// X509Name parses the string as a distinguished name; parse errors become 8185.
				derObject = (new X509Name(generalName)).getDERObject();
				break;
			}
			case EDIPARTYNAME:{
				break;
			}
			case REGISTEREDID:{
				derObject = (new DERObjectIdentifier(generalName)).getDERObject();
				break;
			}
			case IPADDRESS:{
				// Text that is neither valid IPv6 nor valid IPv4 gives null and becomes 8185
				// through the catch.
				byte[] ipAddress = ipAddressEncoding(generalName);
				if (ipAddress == null) {
					throw new IllegalArgumentException("IP Address is invalid");
				}
				derObject = (new DEROctetString(ipAddress)).getDERObject();
				break;
			}
			case OTHERNAME_UPN:{
				// The UPN value is wrapped in an explicit [0] tag inside the otherName, as the
				// otherName value field requires.
				DERUTF8String derutf8String = new DERUTF8String(generalName);
				derObject = (new OtherName(new DERObjectIdentifier(OTHER_NAME_UPN_OID),
						new DERTaggedObject(true, 0, derutf8String))).getDERObject();
				break;
			}
			case OTHERNAME_GUID:{
				byte[] ipByte = Hex.decode(generalName);
				DEROctetString derOctetString = new DEROctetString(ipByte);
				derObject = (new OtherName(new DERObjectIdentifier(OTHER_NAME_GUID_OID),
						new DERTaggedObject(true, 0, derOctetString))).getDERObject();
				break;
			}
			}
			// Catches every code with no branch or with a branch that set nothing.
			if (null == derObject){
				throw new PKIException("8184",
						"The data type of the extended domain is not supported in this method");
			}
			return derObject;
		} catch (Exception e) {
			throw new PKIException("8185","Error in GeneralNames encoding", e);
		}
	}

	/**
	 * Tries IPv6 first, then IPv4. It returns 16 or 32 bytes for IPv6 and 4 or 8 bytes for IPv4,
	 * with any mask in the second half, or null when neither form is valid. The mask may be a full
	 * address or a prefix length.
	 */
	private byte[] ipAddressEncoding(String address) {

		if (IPAddressUtil.isValidIPv6WithNetmask(address)
				|| IPAddressUtil.isValidIPv6(address)) {
			int index = address.indexOf('/');
			if (index < 0) {
				byte[] addr = new byte[16];
				int address16[] = parseIPv6(address);
				copyInts(address16, addr, 0);
				return addr;
			}
			byte[] addr = new byte[32];
			int address16[] = parseIPv6(address.substring(0, index));
			copyInts(address16, addr, 0);
			String mask = address.substring(index + 1);
			// A colon in the mask means a full IPv6 mask; otherwise the mask is a prefix length.
			// For example, 64 gives the eight words FFFF FFFF FFFF FFFF 0 0 0 0.
			if (mask.indexOf(':') > 0) {
				address16 = parseIPv6(mask);
			} else {
				address16 = parseMask(mask);
			}
			copyInts(address16, addr, 16);
			return addr;
		}
		if (IPAddressUtil.isValidIPv4WithNetmask(address)
				|| IPAddressUtil.isValidIPv4(address)) {
			int index = address.indexOf('/');
			if (index < 0) {
				byte[] addr = new byte[4];
				parseIPv4(address, addr, 0);
				return addr;
			}
			byte[] addr = new byte[8];
			parseIPv4(address.substring(0, index), addr, 0);
			String mask = address.substring(index + 1);
			// A dot after the first character marks a dotted mask; a bare number is a prefix
			// length.
			if (mask.indexOf('.') > 0) {
				parseIPv4(mask, addr, 4);
			} else {
				parseIPv4Mask(mask, addr, 4);
			}
			return addr;
		}

		return null;
	}

	/**
	 * Sets the first maskVal bits, high bit first, starting at offset. It relies on the bytes
	 * already being zero, as in a new array. For 20 the bytes become FF FF F0 00.
	 */
	private void parseIPv4Mask(String mask, byte[] addr, int offset) {
		int maskVal = Integer.parseInt(mask);

		for (int i = 0; i != maskVal; i++) {
			addr[offset + i / 8] |= 1 << (7 - i % 8);
		}
	}

	/**
	 * Writes one byte per decimal token from offset, splitting on dots and slashes. The cast keeps
	 * the low eight bits, so 200 is stored as byte -56, bit pattern C8.
	 */
	private void parseIPv4(String address, byte[] addr, int offset) {
		StringTokenizer sTok = new StringTokenizer(address, "./");
		int index = 0;
		while (sTok.hasMoreTokens()) {
			addr[offset + index++] = (byte) Integer.parseInt(sTok.nextToken());
		}
	}

	/**
	 * Turns an IPv6 prefix length into eight 16-bit words, high bit first; bits beyond the prefix
	 * stay zero.
	 */
	private int[] parseMask(String mask) {
		int[] res = new int[8];
		int maskVal = Integer.parseInt(mask);
		for (int i = 0; i != maskVal; i++) {
			res[i / 16] |= 1 << (15 - i % 16);
		}
		return res;
	}

	/**
	 * Writes each int as two bytes, high byte first, at offset plus 2i. Only the low 16 bits
	 * survive, so eight words fill 16 bytes.
	 */
	private void copyInts(int[] address, byte[] addr, int offset) {
		for (int i = 0; i != address.length; i++) {
			addr[offset + i * 2] = (byte) (address[i] >> 8);
			addr[offset + i * 2 + 1] = (byte) address[i];
		}
	}

	/**
	 * Parses IPv6 text into eight 16-bit words, expanding a single :: and an embedded dotted IPv4
	 * tail.
	 */
	private int[] parseIPv6(String address) {

		// Delimiters come back as tokens. After each hex group its colon is consumed, so a colon
		// seen at the top of the loop is the second half of ::.
		StringTokenizer sTok = new StringTokenizer(address, ":", true);
		int index = 0;
		int[] val = new int[8];

		// With a leading ::, the first colon is dropped so that the second is read as the ::
		// marker, as it would be mid-address.
		if (address.charAt(0) == ':' && address.charAt(1) == ':') {
			sTok.nextToken(); // skip over
		}

		int doubleColonIndex = -1;
		while (sTok.hasMoreTokens()) {
			String e = sTok.nextToken();
			if (e.equals(":")) {
				// Records where the zero run starts and holds one zero word there.
				doubleColonIndex = index;
				val[index++] = 0;
			} else {
				if (e.indexOf('.') < 0) {
					int ex = Integer.parseInt(e, 16);
					val[index++] = ex;
					if (sTok.hasMoreTokens()) {
						sTok.nextToken(); // skip over
					}
				} else {
					StringTokenizer eTok = new StringTokenizer(e, ".");
					val[index++] = (Integer.parseInt(eTok.nextToken()) << 8)
							| Integer.parseInt(eTok.nextToken());
					val[index++] = (Integer.parseInt(eTok.nextToken()) << 8)
							| Integer.parseInt(eTok.nextToken());
				}
			}
		}

		// Fewer than eight words means a :: was seen. The words from the marker on are moved to
		// the end and the gap is zeroed. For 2001:db8::1 the loop gives 2001, db8, 0, 1 with the
		// marker at 2, so end is 2. Words 2 and 3 move to slots 6 and 7, and slots 2 to 5 become
		// 0.
		if (index != val.length) {
			int end = index - doubleColonIndex;
			System.arraycopy(val, doubleColonIndex, val, val.length - end, end);
			for (; doubleColonIndex != val.length - end; doubleColonIndex++) {
				val[doubleColonIndex] = 0;
			}
		}

		return val;
	}
}
