/*
 * Builds and reads the name constraints extension. To build one, addPermitted and addExcluded turn
 * a name type, a base string and optional minimum and maximum values into GeneralSubtree DER
 * objects, which are collected in the Permitted and Excluded vectors; encode() wraps the vectors
 * as tagged [0] and [1] sequences inside a NameConstraints. To read one, the ASN1Sequence
 * constructor splits the tagged parts into seqPermitted and seqExcluded and copies their items
 * into the vectors. The count and per-index getters parse GeneralSubtree entries from seqPermitted
 * and seqExcluded only, so subtrees added later through add* are encoded but not seen by those
 * getters.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1SequenceExt;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralSubtree;
import cn.com.talvevo.ida.util.pki.asn1.x509.NameConstraints;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;

import java.math.BigInteger;

/**
 * 名字限制扩展域类
 */
public class NameConstraintsExt extends AbstractStandardExtension {

	/**
	 * These numbers are the context tags of the GeneralName CHOICE; TypeConversion and
	 * GeneralNameToString switch on them.
	 */
	public final static short RFC822NAME = 1;

	public final static short DNSNAME = 2;

	public final static short X400ADDRESS = 3;

	public final static short DIRECTORYNAME = 4;

	public final static short UNIFORMRESOURCEIDENTIFIER = 6;

	public final static short IPADDRESS = 7;

	// GeneralName 的 registeredID 标签号
	private final static short REGISTEREDID = 8;

	/**
	 * Subtrees that encode() will write, filled by the decoding constructor and by addPermitted.
	 */
	private DEREncodableVector Permitted = new DEREncodableVector();

	private DEREncodableVector Excluded = new DEREncodableVector();

	/**
	 * Set only by the decoding constructor; null means there is no permitted list, and the getters
	 * then return 0 or null.
	 */
	private ASN1Sequence seqPermitted = null;

	private ASN1Sequence seqExcluded = null;

	/**
	 * 构造方法,用来初始化一些必须的对象
	 */
	public NameConstraintsExt() {
		OID = X509Extensions.NameConstraints.getId();
		critical = false;
	}

	/**
	 * 构造方法
	 */
	public NameConstraintsExt(ASN1Sequence sequence) {
		// critical is not assigned on this path.
		OID = X509Extensions.NameConstraints.getId();
		for (int i = 0; i < sequence.size(); i++) {
			// Every element must be a DERTaggedObject, or a ClassCastException is thrown; tag 0 is
			// the permitted list, tag 1 the excluded list, and any other tag is ignored. If a tag
			// repeats, the last one wins.
			DERTaggedObject derValue = (DERTaggedObject) sequence.getObjectAt(i).getDERObject();
			switch (derValue.getTagNo()) {
				case 0 :
					this.seqPermitted = (ASN1Sequence) derValue.getObject();
					break;
				case 1 :
					this.seqExcluded = (ASN1Sequence) derValue.getObject();
					break;
				default :
			}
		}

		if (this.seqPermitted != null) {
			for (int i = 0; i < this.seqPermitted.size(); i++) {
				Permitted.add(this.seqPermitted.getObjectAt(i));
			}
		}

		if (this.seqExcluded != null) {
			for (int i = 0; i < this.seqExcluded.size(); i++) {
				Excluded.add(this.seqExcluded.getObjectAt(i));
			}
		}
	}

	/**
	 * 取得一般允许名字的范围块数
	 * 
	 * @return 一般允许名字的范围块数
	 */
	public int getPermittedCount() {
		if (null == this.seqPermitted)
			return 0;

		return this.seqPermitted.size();

	}

	/**
	 * 取得一般不允许名字的范围块数
	 * 
	 * @return 一般不允许名字的范围块数
	 */
	public int getExcludedCount() {
		if (null == this.seqExcluded)
			return 0;

		return this.seqExcluded.size();
	}

	/**
	 * 取得一般允许名字的范围的类型
	 * 
	 * @param count
	 *            该块范围的指;
	 * @return 一般允许名字的范围的类型
	 */
	public int getPermittedForBaseType(int count) {
		// count is a zero-based index into the permitted subtrees. A return of 0 for a missing
		// list looks the same as a base with tag 0.
		if (null == this.seqPermitted)
			return 0;

		GeneralSubtree gsn = new GeneralSubtree((ASN1Sequence) this.seqPermitted
				.getObjectAt(count));

		return gsn.getBase().getTagNo();
	}

	/**
	 * 取得一般允许名字的范围的基地址
	 * 
	 * @param count
	 *            该块范围的指;
	 * @return 一般允许名字的范围的基地址
	 */
	public String getPermittedForBase(int count) {
		if (null == this.seqPermitted)
			return null;

		GeneralSubtree gsn = new GeneralSubtree((ASN1Sequence) this.seqPermitted
				.getObjectAt(count));

		return GeneralNameToString(gsn.getBase());

	}

	/**
	 * 取得一般允许名字的范围的最小值
	 * 
	 * @param count
	 *            该块范围的指;
	 * @return 一般允许名字的范围的最小值
	 */
	public int getPermittedForMinmum(int count) {
		if (null == this.seqPermitted)
			return 0;

		GeneralSubtree gsn = new GeneralSubtree((ASN1Sequence) this.seqPermitted
				.getObjectAt(count));

		// intValue() keeps only the low 32 bits of a larger minimum.
		return gsn.getMinimum().intValue();
	}

	/**
	 * 取得一般允许名字的范围的最大值
	 * 
	 * @param count
	 *            该块范围的指;
	 * @return 一般允许名字的范围的最大值
	 */
	public int getPermittedForMaxmum(int count) {
		if (null == this.seqPermitted)
			return 0;

		GeneralSubtree gsn = new GeneralSubtree((ASN1Sequence) this.seqPermitted
				.getObjectAt(count));

		BigInteger bi = gsn.getMaximum();

		// A maximum is optional in a subtree, and -1 marks its absence.
		if (null == bi) {
			return -1;
		} else {
			return bi.intValue();
		}

	}

	/**
	 * 取得一般不允许名字的范围的类型
	 * 
	 * @param count
	 *            该块范围的指;
	 * @return 一般不允许名字的范围的类型
	 */
	public int getExcludedForBaseType(int count) {
		if (null == this.seqExcluded)
			return 0;

		GeneralSubtree gsn = new GeneralSubtree((ASN1Sequence) this.seqExcluded
				.getObjectAt(count));

		return gsn.getBase().getTagNo();
	}

	/**
	 * 取得一般不允许名字的范围的基地址
	 * 
	 * @param count
	 *            该块范围的指;
	 * @return 一般不允许名字的范围的基地址
	 */
	public String getExcludedForBase(int count) {
		if (null == this.seqExcluded)
			return null;

		GeneralSubtree gsn = new GeneralSubtree((ASN1Sequence) this.seqExcluded
				.getObjectAt(count));

		return GeneralNameToString(gsn.getBase());

	}

	/**
	 * 取得一般不允许名字的范围的最小值
	 * 
	 * @param count
	 *            该块范围的指;
	 * @return 一般不允许名字的范围的最小值
	 */
	public int getExcludedForMinmum(int count) {
		if (null == this.seqExcluded)
			return 0;

		GeneralSubtree gsn = new GeneralSubtree((ASN1Sequence) this.seqExcluded
				.getObjectAt(count));

		return gsn.getMinimum().intValue();
	}

	/**
	 * 取得一般不允许名字的范围的最大值
	 * 
	 * @param count
	 *            该块范围的指;
	 * @return 一般不允许名字的范围的最大值
	 */
	public int getExcludedForMaxmum(int count) {
		if (null == this.seqExcluded)
			return 0;

		GeneralSubtree gsn = new GeneralSubtree((ASN1Sequence) this.seqExcluded
				.getObjectAt(count));

		BigInteger bi = gsn.getMaximum();

		if (null == bi) {
			return -1;
		} else {
			return bi.intValue();
		}

	}

	/**
	 * Converts a GeneralName base to text. IA5 names are returned unchanged, a directory name is
	 * formatted by X509Name, and a registered ID becomes its dotted OID. X.400 addresses and other
	 * tags return null.
	 */
	private String GeneralNameToString(GeneralName gnName) {
		String strResult = null;

		switch (gnName.getTagNo()) {
			case RFC822NAME :
			case DNSNAME :
			case UNIFORMRESOURCEIDENTIFIER :
				strResult = ((DERIA5String) gnName.getName()).getString();
				break;

			case X400ADDRESS :
				break;
			case DIRECTORYNAME :
				strResult = X509Name.getInstance(gnName.getName()).toString();
				break;
			case IPADDRESS :
				StringBuffer sb = new StringBuffer();
				byte[] e = ((DEROctetString) gnName.getName()).getOctets();

				for (int i = 0; i < 4; ++i) {
					// Java bytes are signed, so adding 256 gives the unsigned value; for example,
					// -64 becomes 192.
					int octet = e[i] < 0 ? e[i] + 256 : e[i];

					sb.append(String.valueOf(octet));

					if (i < 3)
						sb.append(".");
				}

				if (e.length > 4) {
					sb.append("/");

					for (int i = 4; i < e.length; ++i) {
						int octet = e[i] < 0 ? e[i] + 256 : e[i];

						sb.append(String.valueOf(octet));

						if (i < e.length - 1)
							sb.append(".");
					}
				}

				strResult = sb.toString();
				break;

			case REGISTEREDID :
				strResult = ((DERObjectIdentifier) gnName.getName()).getId();
				break;
			default :
		}

		return strResult;
	}

	/**
	 * 增加一般允许名字的范围块
	 * 
	 * @param gnType
	 *            一般名字的类型
	 * @param gnBase
	 *            一般名字范围根地址
	 * @param maximum
	 *            一般名字范围最大值
	 * @param minimum
	 *            一般名字范围最小值
	 * @throws PKIException
	 */
	public void addPermitted(short gnType, String gnBase, Integer maximum, Integer minimum)
			throws PKIException {
		// Parameters are in the order maximum then minimum, but the encoded subtree writes minimum
		// first.
		Permitted.add(GenDerObject(gnType, gnBase, maximum, minimum));
	}

	/**
	 * 增加一般不允许名字的范围块
	 * 
	 * @param gnType
	 *            一般名字的类型
	 * @param gnBase
	 *            一般名字范围根地址
	 * @param maximum
	 *            一般名字范围最大值
	 * @param minimum
	 *            一般名字范围最小值
	 * @throws PKIException
	 */
	public void addExcluded(short gnType, String gnBase, Integer maximum, Integer minimum)
			throws PKIException {
		Excluded.add(GenDerObject(gnType, gnBase, maximum, minimum));
	}

	/**
	 * 名字限制扩展域编码方法
	 * 
	 * @exception PKIException
	 *                如果许可的子树域和非许可子树域都缺失,则抛出异常
	 */
	public byte[] encode() throws PKIException {
		// At least one of the permitted and the excluded lists must be non-empty; a constraint
		// with neither of them is rejected.
		if (Permitted.size() <= 0 && Excluded.size() <= 0) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}

		// 组织Permitted, Excluded区
		ASN1SequenceExt constraints = new ASN1SequenceExt();
		// Both tagged sequences are built, but only a non-empty one is added, so an empty side is
		// left out of the encoding.
		DERTaggedObject derPermitted = new DERTaggedObject(false, 0, new DERSequence(Permitted));
		DERTaggedObject derExcluded = new DERTaggedObject(false, 1, new DERSequence(Excluded));
		if (Permitted.size() > 0) {
			constraints.addObject(derPermitted);
		}
		if (Excluded.size() > 0) {
			constraints.addObject(derExcluded);
		}

		NameConstraints jitNameConstraints = new NameConstraints(constraints);

		DEROctetString valu = new DEROctetString(jitNameConstraints.getDERObject());
		return valu.getOctets();
	}

	/**
	 * 获取扩展域的关键性
	 * 
	 * @return 该扩展域是否是重要的标志
	 */
	public boolean getCritical() {
		return this.critical;
	}

	/**
	 * 获取扩展域的OID
	 * 
	 * @return 该扩展域的OID
	 */
	public String getOID() {
		return this.OID;
	}

	/**
	 * 设置扩展域的关键性
	 * 
	 * @param flag
	 *            该扩展域是否是重要的标志
	 */
	public void setCritical(boolean flag) {
		this.critical = flag;
	}

	private DERObject GenDerObject(short gnType, String gnBase, Integer maximum, Integer minimum)
			throws PKIException {
		// NameBase
		ASN1SequenceExt gnSequence = new ASN1SequenceExt();
		// The base is tagged with the GeneralName type number, so gnType decides both the tag and
		// how gnBase is converted.
		gnSequence.addObject(new DERTaggedObject(gnType, TypeConversion(gnType, gnBase)));
		// minimum goes in [0] and maximum in [1]; each is left out when null, so passing two nulls
		// yields a subtree with only a base.
		if (minimum != null) {
			gnSequence.addObject(new DERTaggedObject(0, new DERInteger(minimum.intValue())));
		}

		if (maximum != null) {
			gnSequence.addObject(new DERTaggedObject(1, new DERInteger(maximum.intValue())));
		}

		GeneralSubtree sbTree = new GeneralSubtree(gnSequence);
		return sbTree.getDERObject();
	}

	/**
	 * Supports types 1, 2 and 6 as IA5 strings, 4 as an X509Name parsed from a DN string, and 7 as
	 * IPv4 bytes. Type 3 and any other number throw PKIException 8184.
	 */
	private DEREncodable TypeConversion(short gnType, String gnBase) throws PKIException {
		DEREncodable encode = null;
		switch (gnType) {
			case RFC822NAME :
			case DNSNAME :
			case UNIFORMRESOURCEIDENTIFIER :
				// component of type IA5String
				encode = new DERIA5String(gnBase);
				break;

			case X400ADDRESS :
				throw new PKIException("8184",
						"The data type of the extended domain is not supported in this method");
			case DIRECTORYNAME :
				encode = new X509Name(gnBase);
				break;

			case IPADDRESS :
				encode = new DEROctetString(IP4Address(gnBase));
				break;
		}

		if (null == encode) {
			throw new PKIException("8184",
					"The data type of the extended domain is not supported in this method");
		}

		return encode;
	}

	private byte[] IP4Address(String address) {
		String[] value = address.split("/");
		byte[] ipv4;
		if (value.length == 2) {
			ipv4 = new byte[8];
			GenIP4Address(ipv4, value[0]);

			byte[] sLimit = new byte[4];
			GenIP4Address(sLimit, value[1]);

			System.arraycopy(sLimit, 0, ipv4, 4, 4);
		} else if (value.length == 1) {
			ipv4 = new byte[4];
			GenIP4Address(ipv4, address);
		} else {
			ipv4 = null;
		}
		return ipv4;
	}

	private void GenIP4Address(byte[] ip, String address) {
		for (int k = 0; k < 4; k++) {
			int dot = address.indexOf(".");
			if (dot == -1) {
				ip[k] = Integer.valueOf(address).byteValue();
			} else {
				ip[k] = Integer.valueOf(address.substring(0, dot)).byteValue();
			}
			address = address.substring(dot + 1, address.length());
		}
	}
}
