package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;

import java.math.BigInteger;

/**
 * The certificate is encoded as a sequence of acinfo, signatureAlgorithm and signatureValue, in
 * that order. getDERObject() and the byte constructor must agree on this order.
 */
public class AttributeCertificate implements DEREncodable {

	AttributeCertificateInfo acinfo;

	AlgorithmIdentifier signatureAlgorithm;

	DERBitString signatureValue;

	public AttributeCertificateInfo getAcinfo() {
		return acinfo;
	}

	public AlgorithmIdentifier getSignatureAlgorithm() {
		return signatureAlgorithm;
	}

	public DERBitString getSignatureValue() {
		return signatureValue;
	}

	public DERObject getDERObject() {
		ASN1EncodableVector v = new ASN1EncodableVector();

		v.add(acinfo);
		v.add(signatureAlgorithm);
		v.add(signatureValue);

		return new DERSequence(v);
	}

	/**
	 * Construct attribute certificate object
	 * 
	 * @param certData
	 *            Attribute certificate binary data. Is not null, length not
	 *            empty
	 * @throws PKIException
	 *             Invalid format for attribute certificate
	 */
	public AttributeCertificate(byte[] certData) throws PKIException {
		DERObject obj = Parser.writeBytes2DERObj(certData);
		// If the data is not a sequence, or its elements have other types, a ClassCastException is
		// thrown rather than a PKIException.
		DERSequence seq = (DERSequence) obj;

		this.acinfo = new AttributeCertificateInfo((DERSequence) seq
				.getObjectAt(0));
		this.signatureAlgorithm = new AlgorithmIdentifier((DERSequence) seq
				.getObjectAt(1));
		this.signatureValue = (DERBitString) seq.getObjectAt(2);
	}

	/**
	 * Verify attribute certificate of the certificate issuing authority signed.
	 * 
	 * @param session
	 *            Session. Can not be empty
	 * @param jkey
	 *            Attribute certificate issuing authority of CA public key. Not
	 *            empty
	 * @return boolean True: Check the issuer signature of attribute certificate
	 *         is valid false: Check the signature data from signature is not
	 *         correct
	 * @throws PKIException
	 *             Algorithm signature, when a signature error occurs in the
	 *             encryption process of the OID is not supported
	 */
	public boolean verify(JKey jkey, Session session) throws PKIException {
		DERObjectIdentifier algOID = signatureAlgorithm.getObjectId();
		Mechanism mechanism;

		// Each supported signature OID maps to one mechanism name, and both SHA1-with-RSA OIDs
		// share the same name. Any other OID throws code "8150" before any verification runs.
		if (algOID.equals(PKCSObjectIdentifiers.md2WithRSAEncryption)) {
			mechanism = new Mechanism("MD2withRSAEncryption");

		} else if (algOID.equals(PKCSObjectIdentifiers.md5WithRSAEncryption)) {
			mechanism = new Mechanism("MD5withRSAEncryption");

		} else if (algOID.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption)
				|| algOID.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption_v1)) {
			mechanism = new Mechanism("SHA1withRSAEncryption");

		} else if (algOID.equals(PKCSObjectIdentifiers.sha1WithECEncryption)) {
			mechanism = new Mechanism("SHA1withECDSA");

		} else if (algOID.equals(PKCSObjectIdentifiers.sha1WithDSA)) {
			mechanism = new Mechanism("SHA1withDSA");

		} else if (algOID.equals(PKCSObjectIdentifiers.sm2_with_sm3)) {
			mechanism = new Mechanism("SM3withSM2Encryption");

		} else {
			throw new PKIException("8150", "Unsupported signature algorithm:"
					+ algOID.getId());
		}

		// The signature is checked over the DER encoding of the parsed acinfo.
		byte[] certinfo = Parser.writeDERObj2Bytes(acinfo.getDERObject());
		boolean bl;
		// Any exception raised by the session is wrapped as code "6". A false return means the
		// signature did not match, not that the operation failed.
		try {
			bl = session.verifySign(mechanism, jkey, certinfo,
					signatureValue.getBytes());
		} catch (Exception e) {
			throw new PKIException("6", "Verify signature failed operation", e);
		}
		return bl;
	}

	/**
	 * Access to the version
	 * 
	 * @return int: the attribute certificate version
	 */
	public int getVersion() {
		return acinfo.getAttCertVersion().getValue().intValue();
	}

	/**
	 * Obtaining serial number of the certificate
	 * 
	 * @return java.math.BigInteger: The serial number of the certificate
	 */
	public BigInteger getSerialNumber() {
		return acinfo.getSerialNumber().getValue();
	}

	/**
	 * Return the attribute certificate signature data
	 * 
	 * @return signature data of the attribute certificate
	 */
	public byte[] getSignature() {
		return signatureValue.getBytes();
	}
}
