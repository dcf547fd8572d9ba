/*
 * Carries the private key usage period extension as two optional generalized times. Instances are
 * built from dates, from a parsed sequence, or empty and then filled by setters. encode and
 * getDERObject both build a PrivateKeyUsagePeriod from the two times; encode adds the octet-string
 * step to return DER bytes. Both reject an instance whose times are both unset, and the date
 * getters convert back to java.util.Date.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.PrivateKeyUsagePeriod;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

import java.text.ParseException;

/**
 * The Certificate Add. Extension PrivateKeyUsagePeriod.
 * 
 */
public class PrivateKeyUsagePeriodExt extends AbstractStandardExtension {

	/**
	 * Null means the bound is absent. Either bound may be missing, but encoding needs at least
	 * one.
	 */
	private DERGeneralizedTime notBefore = null;

	private DERGeneralizedTime notAfter = null;

	public PrivateKeyUsagePeriodExt() {
		critical = false;
		OID = X509Extensions.PrivateKeyUsagePeriod.getId();
	}

	public PrivateKeyUsagePeriodExt(ASN1Sequence seq) {
		PrivateKeyUsagePeriod pkup = new PrivateKeyUsagePeriod(seq);
		critical = false;
		OID = X509Extensions.PrivateKeyUsagePeriod.getId();
		this.notBefore = pkup.getNotBefore();
		this.notAfter = pkup.getNotAfter();
	}

	/**
	 * PrivateKeyUsagePeriodExt Constructor.
	 * 
	 * @param notBefore
	 *            The notBefore of the PrivateKeyUsagePeriod.
	 * @param notAfter
	 *            The notAfter of the PrivateKeyUsagePeriod.
	 * 
	 */
	public PrivateKeyUsagePeriodExt(java.util.Date notBefore, java.util.Date notAfter) {
		critical = false;
		OID = X509Extensions.PrivateKeyUsagePeriod.getId();
		// A null date leaves its bound unset, so passing (date, null) yields a period with only
		// notBefore.
		if (notBefore != null)
			this.notBefore = new DERGeneralizedTime(notBefore);
		if (notAfter != null)
			this.notAfter = new DERGeneralizedTime(notAfter);
	}

	public byte[] encode() throws PKIException {
		// With both bounds null this throws PKIException 8183 before any structure is built.
		if (notBefore == null && notAfter == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
		PrivateKeyUsagePeriod pkup = new PrivateKeyUsagePeriod(notBefore, notAfter);
		DEROctetString pkupDerOctetString = new DEROctetString(pkup.getDERObject());
		return pkupDerOctetString.getOctets();
	}

	/**
	 * Method getDERObject.
	 * 
	 * @return DER object for PrivateKeyUsagePeriod.
	 */
	public DERObject getDERObject() throws PKIException {
		if (notBefore == null && notAfter == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
		PrivateKeyUsagePeriod pkup = new PrivateKeyUsagePeriod(notBefore, notAfter);
		return pkup.getDERObject();
	}

	public boolean getCritical() {
		return critical;
	}

	public String getOID() {
		return OID;
	}

	public void setCritical(boolean b) {
		critical = b;
	}

	/**
	 * 获取notBefore.
	 * 
	 * @return Returns the notBefore.
	 */
	public java.util.Date getNotBefore() throws PKIException {
		try {
			// A null bound returns null rather than throwing. A stored time that cannot be parsed
			// back is reported as PKIException 8184, with the ParseException as cause.
			return notBefore != null ? notBefore.getDate() : null;
		} catch (ParseException e) {
			throw new PKIException("8184", "The data type of the extended domain is not supported in this method", e);
		}
	}

	/**
	 * 设置notBefore.
	 * 
	 * @param notBefore
	 *            The notBefore to set.
	 */
	public void setNotBefore(java.util.Date notBefore) {

		// Null is ignored, so a bound once set cannot be cleared through this setter.
		if (notBefore != null) {
			this.notBefore = new DERGeneralizedTime(notBefore);
		}
	}

	/**
	 * 获取notAfter.
	 * 
	 * @return Returns the notAfter.
	 */
	public java.util.Date getNotAfter() throws PKIException {
		try {
			return notAfter != null ? notAfter.getDate() : null;
		} catch (ParseException e) {
			throw new PKIException("8184", "The data type of the extended domain is not supported in this method", e);
		}
	}

	/**
	 * 设置notAfter.
	 * 
	 * @param notAfter
	 *            The notAfter to set.
	 */
	public void setNotAfter(java.util.Date notAfter) {
		// Same rule as setNotBefore: a null argument keeps the current notAfter.
		if (notAfter != null) {
			this.notAfter = new DERGeneralizedTime(notAfter);
		}
	}

}
