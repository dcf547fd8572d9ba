/*
 * Holds the user details attached to a key application: certificate number, public key, validity
 * window, and three optional items (a name, a code string and extra text). The sequence
 * constructor reads the four fixed items by position and then scans the rest for context tags 0, 1
 * and 2. getDERObject writes the fixed items, then only those optional items that are present,
 * each explicitly tagged, so both methods keep the same layout.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import cn.com.talvevo.ida.util.pki.asn1.cms.PKIFreeText;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;

public class AppUserInfo implements DEREncodable {

	private DERInteger userCertNo;

	private SubjectPublicKeyInfo userPubKey;

	private DERGeneralizedTime notBefore;

	private DERGeneralizedTime notAfter;

	private DEROctetString userName;

	private String dsCode;

	private String extendInfo;

	public AppUserInfo(DERInteger userCertNo,
			SubjectPublicKeyInfo userPubKey, DERGeneralizedTime notBefore,
			DERGeneralizedTime notAfter, DEROctetString userName, String dsCode,
			String extendInfo) {
		this.userCertNo = userCertNo;
		this.userPubKey = userPubKey;
		this.notBefore = notBefore;
		this.notAfter = notAfter;
		this.userName = userName;
		this.dsCode = dsCode;
		this.extendInfo = extendInfo;
	}

	/**
	 * Positions 0 to 3 must hold the fixed items in this order; everything after them is optional
	 * and may come in any order.
	 */
	public AppUserInfo(ASN1Sequence aseqAppUser) {
		this.userCertNo = DERInteger.getInstance(aseqAppUser.getObjectAt(0));
		this.userPubKey = SubjectPublicKeyInfo.getInstance(aseqAppUser.getObjectAt(1));
		this.notBefore = DERGeneralizedTime.getInstance(aseqAppUser.getObjectAt(2));
		this.notAfter = DERGeneralizedTime.getInstance(aseqAppUser.getObjectAt(3));
		// Elements that are not tagged, or that carry a tag number other than 0, 1 or 2, are
		// skipped. If a tag repeats, the later element overwrites the earlier value.
		for (int i = 4; i < aseqAppUser.size(); i++) {
			DEREncodable octObj = aseqAppUser.getObjectAt(i);
			if (octObj instanceof DERTaggedObject) {
				DERTaggedObject derObj = (DERTaggedObject) octObj;
				if (derObj.getTagNo() == 0) {
					DERObject userNameObject = derObj.getObject();
					// A tag-0 value that is not an octet string is dropped, and userName stays
					// null.
					if(userNameObject instanceof DEROctetString)
						this.userName = (DEROctetString) userNameObject;
				} else if (derObj.getTagNo() == 1) {
					// Only the first string of the free text is kept; any further strings in the
					// PKIFreeText are ignored.
					this.dsCode = PKIFreeText.getInstance(derObj, true).getStringAt(0).getString();
				} else if (derObj.getTagNo() == 2) {
					this.extendInfo = PKIFreeText.getInstance(derObj, true).getStringAt(0).getString();
				}
			}
		}
	}

	@Override
	public DERObject getDERObject() {
		ASN1EncodableVector aev = new ASN1EncodableVector();
		aev.add(this.userCertNo);
		aev.add(this.userPubKey);
		aev.add(this.notBefore);
		aev.add(this.notAfter);
		// Optional items are written only when set, in tag order 0, 1, 2, so the tag-scanning
		// parser reads them back whatever their position.
		if (this.userName != null) {
			aev.add(new DERTaggedObject(true, 0, this.userName));
		}
		// An empty dsCode is treated like null and omitted, so after a round trip it comes back as
		// null rather than as an empty string; extendInfo below behaves the same way.
		if (this.dsCode != null && this.dsCode.length() != 0) {
			aev.add(new DERTaggedObject(true, 1, new PKIFreeText(new DERUTF8String(this.dsCode))));
		}
		if (this.extendInfo != null && this.extendInfo.length() != 0) {
			aev.add(new DERTaggedObject(true, 2, new PKIFreeText(new DERUTF8String(this.extendInfo))));
		}
		return new DERSequence(aev);
	}

	public DERInteger getUserCertNo() {
		return userCertNo;
	}

	public SubjectPublicKeyInfo getUserPubKey() {
		return userPubKey;
	}

	/**
	 * 获取公钥的生效时间
	 */
	public DERGeneralizedTime getNotBefore() {
		return notBefore;
	}

	/**
	 * 获取公钥的过期时间
	 */
	public DERGeneralizedTime getNotAfter() {
		return notAfter;
	}

	/**
	 * 获取密钥持有者的通用名
	 */
	public DEROctetString getUserName() {
		return userName;
	}

	public String getDsCode() {
		return dsCode;
	}

	public String getExtendInfo() {
		return extendInfo;
	}
}
