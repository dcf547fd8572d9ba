package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1SequenceExt;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.NoticeReference;
import cn.com.talvevo.ida.util.pki.asn1.x509.PolicyQualifierId;
import cn.com.talvevo.ida.util.pki.asn1.x509.PolicyQualifierInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.UserNotice;

import java.util.Vector;

/**
 * 证书策略信息扩展域类<br>
 * 涉及证书策略信息的一些数据结构的定义说明
 * 
 * <pre>
 * PolicyInformation ::= SEQUENCE {
 * 		policyIdentifier		CertPolicyId,
 * 		policyQualifiers	SEQUENCE SIZE (1..MAX) OF
 * 							PolicyQualifierInfo OPTIONAL }
 * 
 * CertPolicyId ::= OBJECT IDENTIFIER
 * 
 * PolicyQualifierInfo ::= SEQUENCE {
 * 		policyQualifierId		PolicyQualifierId,
 * 		qualifier				ANY DEFINED BY policyQualifierId }
 * 
 * PolicyQualifierId ::= OBJECT IDENTIFIER ( id_qt_cps | id_qt_unotice )
 * 
 * Qualifier ::= CHOICE {
 * 		cPSuri					CPSuri,
 * 		userNotice				UserNotice  }
 * 
 * CPSuri ::= IA5String
 * 
 * UserNotice ::= SEQUENCE {
 * 		noticeRef				NoticeReference OPTIONAL,
 * 		explicitText			DisplayText				OPTIONAL  }
 * 
 * NoticeReference ::= SEQUENCE {
 * 		organization		DisplayText,
 * 		noticeNumbers		SEQUENCE OF INTEGER }
 * 
 * DisplayText ::= CHOICE {
 * 		visibleString		VisibleString,
 * 		bmpString			BMPString				}
 * </pre>
 * 
 * 
 */
public class PolicyInformationExt {

	/**
	 * This list keeps the PolicyQualifierInfo entries in the order they were added or parsed, and
	 * getSeqPolicyInformation writes them out in that order.
	 */
	private ASN1SequenceExt seqPolicyQualifierInfo = new ASN1SequenceExt(); // PolicyQualifierInfo
																			// 项

	private String id = null; // CertPolicyId
	private PolicyInformationExt(){
		
	}

	/**
	 * 解析 PolicyInformation
	 */
	public PolicyInformationExt(ASN1Sequence policyInfo) {
		// Element 0 must be the policy OID; element 1, when present, is the qualifier
		// sequence. A PolicyInformation holding only the OID has no qualifiers.
		id = ((DERObjectIdentifier) policyInfo.getObjectAt(0)).getId();
		if (policyInfo.size() > 1) {
			ASN1Sequence qualifiers = (ASN1Sequence) policyInfo.getObjectAt(1);
			for (int n = 0; n < qualifiers.size(); ++n) {
				ASN1Sequence aQI = (ASN1Sequence) qualifiers.getObjectAt(n);
				seqPolicyQualifierInfo.addObject(new PolicyQualifierInfo(aQI));
			}
		}
	}

	/**
	 * 设置策略名称的OID
	 * 
	 * @param oid
	 *            OBJECT IDENTIFIER
	 */
	public PolicyInformationExt(String oid) {
		id = oid;
	}

	/**
	 * @return 策略OID
	 */
	public String GetID() {
		return id;
	}

	/**
	 * @return PolicyQualifierInfo数目
	 */
	public int GetPolicyQualifierInfoCout() {
		return seqPolicyQualifierInfo.size();
	}

	/**
	 * @return PolicyQualifierInfo项目
	 * @param idx
	 *            项目序号，从0开始
	 */
	public PolicyQualifierInfo GetPolicyQualifierInfo(int idx) {
		return (PolicyQualifierInfo) seqPolicyQualifierInfo.getObjectAt(idx);
	}

	/**
	 * 增加一个PolicyQualifierinfo子项
	 * 
	 * @param strURI
	 *            CPS 的访问URI (IA5String)
	 */
	public void addPolicyQualifierinfo(String strURI) {
		seqPolicyQualifierInfo.addObject(new PolicyQualifierInfo(strURI));
	}

	/**
	 * 增加一个PolicyQualifierinfo子项, 且设置不带显示内容的UserNotice域
	 */
	public void addPolicyQualifierinfo(String organization,
			Vector noticeNumbers) {
		addPolicyQualifierinfo(organization, noticeNumbers, null);
	}

	/**
	 * 增加一个PolicyQualifierinfo子项, 且设置UserNotice域
	 * 
	 * @param organization
	 *            机构名称(DisplayText)
	 * @param noticeNumbers
	 *            机构声明号码 SEQUENCE OF INTEGER
	 * @param explicitText
	 *            显示内容
	 */
	public void addPolicyQualifierinfo(String organization,
			Vector noticeNumbers, String explicitText) {
		// Builds the pair (id_qt_unotice, UserNotice); PolicyQualifierInfo takes the identifier
		// first and the qualifier second.
		ASN1SequenceExt seqPolicyQualifierId = new ASN1SequenceExt();

		seqPolicyQualifierId.addObject(PolicyQualifierId.id_qt_unotice);

		NoticeReference noticeRef = new NoticeReference(organization,
				noticeNumbers);

		// The explicitText argument may be null; the two-argument overload passes null so the
		// UserNotice has no display text.
		seqPolicyQualifierId.addObject(new UserNotice(noticeRef, explicitText));

		seqPolicyQualifierInfo.addObject(new PolicyQualifierInfo(
				seqPolicyQualifierId));
	}

	/**
	 * 增加一个PolicyQualifierinfo子项, 且设置UserNotice域，带有机构信息
	 * 
	 * @param jitOID
	 *            JITOID (InteGER)
	 * @param nameOfDelegation
	 *            机构名称(DisplayText)
	 * @param noticeNumbers
	 *            机构声明号码 SEQUENCE OF INTEGER
	 * @param explicitText
	 *            显示内容
	 * 
	 */
	public void addPolicyQualifierinfo(int jitOID, String nameOfDelegation,
			Vector noticeNumbers, String explicitText) {
		// This works the same as the three-argument overload, except that jitOID is handed to
		// UserNotice together with the notice reference.
		ASN1SequenceExt seqPolicyQualifierId = new ASN1SequenceExt();

		seqPolicyQualifierId.addObject(PolicyQualifierId.id_qt_unotice);

		NoticeReference noticeRef = new NoticeReference(nameOfDelegation,
				noticeNumbers);

		seqPolicyQualifierId.addObject(new UserNotice(jitOID, noticeRef,
				explicitText));

		seqPolicyQualifierInfo.addObject(new PolicyQualifierInfo(
				seqPolicyQualifierId));
	}

	/**
	 * @return 本身 封装为ASN1Sequence对象
	 */
	public ASN1SequenceExt getSeqPolicyInformation() {
		// The sequence is the policy OID followed by the qualifier list. The list is left out
		// when it is empty.
		ASN1SequenceExt seqPolicyInformation = new ASN1SequenceExt();

		DERObjectIdentifier policyIdentifier = new DERObjectIdentifier(id);
		seqPolicyInformation.addObject(policyIdentifier);

		if (seqPolicyQualifierInfo.size() > 0) {
			seqPolicyInformation.addObject(seqPolicyQualifierInfo);
		}
		return seqPolicyInformation;
	}
}
