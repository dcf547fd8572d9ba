/*
 * Holds one CRL distribution point: a single name with its GeneralName tag type, a list of reason
 * names, and one CRL issuer name. The package-private sequence constructor reads a parsed
 * DistributionPoint, keeping only the first name of each list and turning reason bits into names.
 * The package-private encode turns the fields back into a DistributionPoint, and CRLDistPointExt
 * calls both of them once for each point. Reason names convert to bits through the same bit order
 * in both directions.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.DistributionPoint;
import cn.com.talvevo.ida.util.pki.asn1.x509.DistributionPointName;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralNames;
import cn.com.talvevo.ida.util.pki.asn1.x509.ReasonFlags;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;

import java.util.Vector;

/**
 * 
 * 封装DistributionPoint
 * <p>
 * <code>
 * DistributionPoint ::= SEQUENCE {
 * distributionPoint [0] DistributionPointName OPTIONAL,
 * reasons [1] ReasonFlags OPTIONAL,
 * cRLIssuer [2] GeneralNames OPTIONAL }
 * </code>
 * <p>
 * 封装：DistributionPoint
 */
public class DistributionPointExt {

	/** 分发点名称类型常量 */
	public static final int DN_TYPE_NAME = 4;

	/**
	 * Together with DN_TYPE_NAME, these are GeneralName tag numbers: 4 is directoryName and 6 is
	 * uniformResourceIdentifier.
	 */
	public static final int URI_TYPE_NAME = 6;

	/** 原因码限定标识常量 */
	public static final String REASON_KEY_COMPROMISE = "keyCompromise";

	public static final String REASON_CA_COMPROMISE = "caCompromise";

	public static final String REASON_AFFILIATION_CHANGED = "affiliationChanged";

	public static final String REASON_SUPERSEDED = "superSeded";

	public static final String REASON_CESSATION_OF_OPERATION = "cessationOfOperation";

	public static final String REASON_CERTIFICATE_HOLD = "certificateHold";

	public static final String REASON_PRIVILEGE_WITHDRAWN = "privilegeWithDrawn";

	public static final String REASON_AA_COMPROMISE = "aaCompromise";

	public static final String REASON_UNUSED = "unUsed";

	/** 原因码限定标识，按 ReasonFlags 的位序 */
	private static final String[] REASONS = { REASON_UNUSED, REASON_KEY_COMPROMISE,
			REASON_CA_COMPROMISE, REASON_AFFILIATION_CHANGED, REASON_SUPERSEDED,
			REASON_CESSATION_OF_OPERATION, REASON_CERTIFICATE_HOLD, REASON_PRIVILEGE_WITHDRAWN,
			REASON_AA_COMPROMISE };

	/** 证书分发点名称 */
	private String dpName = null;

	/** 分发点名称类型 */
	private int nameType = -1;

	/** 证书撤销原因码 */
	private int reason;

	/** 原因码限定标识 */
	private Vector reasonVector = null;

	/** CRL发布者 */
	private String cRLIssuer = null;

	// ---------------------------------------------------------------------------

	/**
	 * 
	 * 构造函数
	 */
	public DistributionPointExt() {
		// Starting with zero reason bits and an empty vector lets the add methods and encode work
		// without any null checks.
		this.reason = 0;
		this.reasonVector = new Vector();
	}

	/**
	 * 
	 * 构造函数，解析 DistributionPoint
	 * 
	 * @param dp
	 *            ASN1Sequence
	 */
	DistributionPointExt(ASN1Sequence dp) {
		this();
		// Only the first name of fullName and of cRLIssuer is kept, as this class holds one of each.
		for (int i = 0; i < dp.size(); i++) {
			ASN1TaggedObject field = (ASN1TaggedObject) dp.getObjectAt(i);
			if (field.getTagNo() == 0) {
				// distributionPoint [0] holds fullName [0] GeneralNames.
				GeneralName gn = GeneralNames.getInstance((ASN1TaggedObject) field.getObject(), false).getNames()[0];
				// The name type comes from the tag, so a URI gives 6 and is read as IA5 text; any
				// other tag keeps its number and uses toString.
				this.nameType = gn.getTagNo();
				this.dpName = this.nameType == URI_TYPE_NAME ? ((DERIA5String) gn.getName()).getString()
						: gn.getName().toString();
			} else if (field.getTagNo() == 1) {
				// Named bit n is 0x80 >> n within byte n / 8; intValue puts the first byte lowest.
				int bits = DERBitString.getInstance(field, false).intValue();
				for (int n = 0; n < REASONS.length; n++) {
					// For example, keyCompromise (n=1) tests (0x80>>1)<<0 = 0x40, and aaCompromise
					// (n=8) tests (0x80>>0)<<8 = 0x8000.
					if ((bits & ((0x80 >> (n % 8)) << (8 * (n / 8)))) != 0) {
						this.reasonVector.add(REASONS[n]);
					}
				}
			} else if (field.getTagNo() == 2) {
				// Only the first issuer name is kept, as text.
				this.cRLIssuer = GeneralNames.getInstance(field, false).getNames()[0].getName().toString();
			}
		}
	}

	/**
	 * 
	 * 设置分发点名称
	 * 
	 * @param type
	 *            int 分发点名称的类型 DN_TYPE_NAME : 目录名称 URI_TYPE_NAME :网络路径
	 * @param name
	 *            String 分发点名称
	 */
	public void setDistributionPointName(int type, String name) {
		this.nameType = type;
		this.dpName = name;
	}

	/**
	 * 
	 * 获取DistributionPointName
	 * 
	 * @return String
	 */
	public String getDistributionPointName() {
		return this.dpName;
	}

	/**
	 * 
	 * 设置原因码限定标识
	 * 
	 * @param reason
	 *            String
	 */
	public void addReasonFlags(String reason) {
		// The string is not checked against the constants. Names that are not among the constants
		// are stored but add no bit in encode, and duplicates do no harm because encode only tests
		// contains.
		this.reasonVector.add(reason);
	}

	/**
	 * 
	 * 设置原因码限定标识
	 * 
	 * @param reason
	 *            Vector
	 */
	public void setReasonFlags(Vector reason) {
		// Appends to the existing flags rather than replacing them, and each element must be a
		// String.
		for (int i = 0; i < reason.size(); i++) {
			this.reasonVector.add((String) reason.get(i));
		}
	}

	/**
	 * 
	 * 获取原因码限定标识
	 * 
	 * @return Vector
	 */
	public Vector getReasonFlags() {
		// Returns the internal vector itself, so changes made by the caller affect the next
		// encode.
		return this.reasonVector;
	}

	/**
	 * 
	 * 设置CRLIssuer
	 * 
	 * @param issuer
	 *            String
	 */
	public void setCRLIssuer(String issuer) {
		this.cRLIssuer = issuer;
	}

	/**
	 * 
	 * 获取CRLIssuer
	 * 
	 * @return String
	 */
	public String getCRLIssuer() {
		return this.cRLIssuer;
	}

	/**
	 * 
	 * 格式化原因码信息（ReasonFlags 位值）
	 */
	private void generateReason() {
		// Each reason name sets the same bit that the parsing constructor tests, so keyCompromise
		// together with aaCompromise gives 0x8040. Bits are ORed into the reason field.
		if (this.reasonVector.contains(DistributionPointExt.REASON_UNUSED)) {
			this.reason = this.reason | 0x80;
		}
		if (this.reasonVector
				.contains(DistributionPointExt.REASON_KEY_COMPROMISE)) {
			this.reason = this.reason | 0x40;
		}
		if (this.reasonVector
				.contains(DistributionPointExt.REASON_CA_COMPROMISE)) {
			this.reason = this.reason | 0x20;
		}
		if (this.reasonVector
				.contains(DistributionPointExt.REASON_AFFILIATION_CHANGED)) {
			this.reason = this.reason | 0x10;
		}
		if (this.reasonVector.contains(DistributionPointExt.REASON_SUPERSEDED)) {
			this.reason = this.reason | 8;
		}
		if (this.reasonVector
				.contains(DistributionPointExt.REASON_CESSATION_OF_OPERATION)) {
			this.reason = this.reason
					| 4;
		}
		if (this.reasonVector
				.contains(DistributionPointExt.REASON_CERTIFICATE_HOLD)) {
			this.reason = this.reason | 2;
		}
		if (this.reasonVector
				.contains(DistributionPointExt.REASON_PRIVILEGE_WITHDRAWN)) {
			this.reason = this.reason | 1;
		}
		if (this.reasonVector
				.contains(DistributionPointExt.REASON_AA_COMPROMISE)) {
			this.reason = this.reason | 0x8000;
		}
	}

	/**
	 * 
	 * 编码格式
	 * 
	 * @return DistributionPoint
	 */
	DistributionPoint encode() {
		DistributionPointName dpname = null;

		// A null or empty name omits the distributionPoint field.
		if (this.dpName != null && !this.dpName.equals("")) {
			GeneralNames dpnames = null;
			if (this.nameType == DistributionPointExt.URI_TYPE_NAME) {

				// The bytes come from the platform default charset.
				byte[] a = this.dpName.getBytes();
				DERIA5String d = new DERIA5String(a);

				// 6: uniformResourceIdentifier
				GeneralName gn = new GeneralName(d, 6);
				dpnames = new GeneralNames(new DERSequence(gn));

			} else if (this.nameType == DistributionPointExt.DN_TYPE_NAME) {
				X509Name x = new X509Name(this.dpName);
				GeneralName gn = new GeneralName(x);
				dpnames = new GeneralNames(new DERSequence(gn));
			}
			// 0: fullName
			dpname = new DistributionPointName(0,
					dpnames);
		}

		ReasonFlags rn = null;
		this.generateReason();
		// When no known reason name is present, the bits stay at 0 and no ReasonFlags is built.
		if (this.reason != 0) {
			rn = new ReasonFlags(this.reason);
		}

		GeneralNames cRLIssuer = null;
		X509Name name = null;
		// An empty CRL issuer string is treated like null.
		if (this.cRLIssuer != null && !this.cRLIssuer.equals("")) {
			name = new X509Name(this.cRLIssuer);
			GeneralName gn = new GeneralName(name);
			cRLIssuer = new GeneralNames(new DERSequence(gn));
		}

		return new DistributionPoint(dpname, rn, cRLIssuer);
	}
}
