/*
 * Declares what the code can ask of an X.509 certificate: a validity check against a
 * caller-supplied date, the basic fields (subject, issuer, serial number, validity dates, version,
 * unique IDs, signature and its algorithm), several encodings, and one typed accessor for each
 * supported extension. The interface has no setters and holds no state, so every result and every
 * failure rule comes from the implementing class. verifyRoot takes another IX509Cert as its
 * argument, so both certificates are handled through this same type.
 */
package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.extension.AuthorityKeyIdentifierExt;
import cn.com.talvevo.ida.util.pki.extension.BasicConstraintsExt;
import cn.com.talvevo.ida.util.pki.extension.CRLDistributionPointsExt;
import cn.com.talvevo.ida.util.pki.extension.CertificatePoliciesExt;
import cn.com.talvevo.ida.util.pki.extension.ExtendedKeyUsageExt;
import cn.com.talvevo.ida.util.pki.extension.ICRegistrationNumberExt;
import cn.com.talvevo.ida.util.pki.extension.IdentifyCodeExt;
import cn.com.talvevo.ida.util.pki.extension.InsuranceNumberExt;
import cn.com.talvevo.ida.util.pki.extension.IssuerAlternativeNamesExt;
import cn.com.talvevo.ida.util.pki.extension.KeyUsageExt;
import cn.com.talvevo.ida.util.pki.extension.NameConstraintsExt;
import cn.com.talvevo.ida.util.pki.extension.OrganizationCodeExt;
import cn.com.talvevo.ida.util.pki.extension.PolicyConstraintsExt;
import cn.com.talvevo.ida.util.pki.extension.PolicyMappingsExt;
import cn.com.talvevo.ida.util.pki.extension.SubjectAltNameExt;
import cn.com.talvevo.ida.util.pki.extension.SubjectKeyIdentifierExt;
import cn.com.talvevo.ida.util.pki.extension.TaxationNumberExt;

import java.math.BigInteger;
import java.util.Date;

public interface IX509Cert {
	/**
	 * The date to test is passed in rather than taken from the clock, so callers choose the moment
	 * being checked.
	 */
	public boolean checkValidity(Date date);

	
	// 取公钥
	public byte[] getPublicKey();

	public byte[] getSignature();

	public String getSubject();

	public byte[] getSubjectUniqueId();

	
	public Date getNotAfter();

	public Date getNotBefore();

	public BigInteger getSerialNumber();
	
	public String getIssuer();

	public byte[] getIssuerUniqueId();

	/**
	 * The signature algorithm is exposed both as an OID string and as a name.
	 */
	public String getSignatureAlgOID();

	public String getSignatureAlgName();

	public int getVersion();

	/**
	 * Two encodings are offered: raw bytes, and a String form selected by an algorithm name whose
	 * accepted values the implementation defines.
	 */
	public byte[] getEncoded();

	public String getEncoded(String algName);

	/**
	 * Bytes of the to-be-signed part, kept separate from getEncoded.
	 */
	public byte[] getTBSCertificate();

	/**
	 * Each extension accessor returns its own wrapper type from the extension package.
	 */
	public SubjectKeyIdentifierExt getSubjectKeyIdentifier();
	
	public SubjectAltNameExt getSubjectAltName();
	
	public IssuerAlternativeNamesExt getIssuerAlternativeNames();
	
	public BasicConstraintsExt getBasicConstraints();
	
	public KeyUsageExt getKeyUsage();
	
	public CRLDistributionPointsExt getCRLDistributionPoints();
	
	public AuthorityKeyIdentifierExt getAuthorityKeyIdentifier();
	
	public CertificatePoliciesExt getCertificatePolicies();
	
	public PolicyMappingsExt getPolicyMappings();
	
	public PolicyConstraintsExt getPolicyConstraints();
		
	public ExtendedKeyUsageExt getExtendedKeyUsage();
	
	public NameConstraintsExt getNameConstraints();
	
	public IdentifyCodeExt getIdentifyCode();
	
	public ICRegistrationNumberExt getICRegistrationNumber();
	
	public OrganizationCodeExt getOrganizationCode();
	
	public TaxationNumberExt getTaxationNumber();
	
	public InsuranceNumberExt getInsuranceNumber();

	public boolean verifyRoot(IX509Cert rootCertificate);
}
