/*
 * Holds a certificate-validation request: the certificate to check and a flag that asks for online
 * validation. The two value constructors fill the fields directly. The tagged-object constructor
 * rebuilds them from a two-element DER sequence, made of a certificate structure followed by a
 * boolean. getTag writes the same two elements in the same order under tag 2, which is the value
 * getReqType returns.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.request.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest;

public class ValidateCertRequest implements IRequest {
    private X509Cert cert;// 待验证的证书

    /**
     * Defaults to false, and the single-argument constructor leaves that default in place.
     */
    private boolean ocsp = false;// 是否需要在线验证

    public ValidateCertRequest(X509Cert cert) {
        this.cert = cert;
    }

    public ValidateCertRequest(X509Cert cert, boolean ocsp) {
        this.cert = cert;
        this.ocsp = ocsp;
    }

    /**
     * Requires exactly two elements. Element 0 must be a bare DERSequence and element 1 a
     * DERBoolean. Failures throw codes 01020001 to 01020004.
     */
    public ValidateCertRequest(DERTaggedObject object) throws SVSException {
        DERObject obj = object.getObject();
        if (!(obj instanceof DERSequence)) {
            throw new SVSException("01020001",
                    SVSException.REQUEST_ValidateCert_ERR_DESC);
        }

        DERSequence sequence = (DERSequence) obj;

        if (sequence.size() != 2) {
            throw new SVSException("01020002",
                    SVSException.REQUEST_ValidateCert_SIZE_ERR_DESC);
        }

        DEREncodable valCer = sequence.getObjectAt(0);
        if (!(valCer instanceof DERSequence)) {
            throw new SVSException("01020003",
                    SVSException.REQUEST_ValidateCert_CERT_ERR_DESC);
        }
        DERSequence sun = (DERSequence) valCer;
        // The certificate sits untagged at index 0; the signer certificate in
        // VerifySignedDataFinalRequest is instead wrapped in a tagged object.
        this.cert = new X509Cert(new X509CertificateStructure(sun));

        DEREncodable valRand = sequence.getObjectAt(1);
        if (!(valRand instanceof DERBoolean)) {
            throw new SVSException("01020004",
                    SVSException.REQUEST_ValidateCert_OCSP_ERR_DESC);
        }
        this.ocsp = ((DERBoolean) valRand).isTrue();
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest#getTag()
     */
    @Override
    public DERTaggedObject getTag() {
        // The local variable cert shadows the field. The certificate structure is added as is, so
        // after encoding it is the sequence the decoding constructor looks for at index 0.
        X509CertificateStructure cert = this.cert.getCertStructure();
        DERBoolean valRand = new DERBoolean(ocsp);
        DEREncodableVector vector = new DEREncodableVector();
        vector.add(cert);
        vector.add(valRand);
        DERSequence sequence = new DERSequence(vector);
        return new DERTaggedObject(false, 2, sequence);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest#getRequestType()
     */
    @Override
    public DERInteger getRequestType() {
        return SVSType.ValidateCertType;
    }

    public X509Cert getCert() {
        return cert;
    }

    public boolean isOcsp() {
        return ocsp;
    }

    /**
     * Calls methods on cert directly, so it relies on a certificate having been supplied to the
     * constructor.
     */
    public String toString() {
        return "[certSN=" + cert.getStringSerialNumber() + ",certDN="
                + this.cert.getSubject() + ",ocsp=" + this.ocsp + "]";
    }

    @Override
    public int getReqType() {

        // Must equal the tag number used in getTag.
        return 2;
    }
}
