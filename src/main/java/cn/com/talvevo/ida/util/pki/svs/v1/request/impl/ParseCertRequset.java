/*
 * Carries a parse-certificate request, made of an info-type number and an X.509 certificate, and
 * converts it to and from an ASN.1 tagged object. The decoding constructor expects a two-element
 * sequence: an integer followed by a certificate sequence. Each failed check throws SVSException
 * with its own code. getTag writes the same two elements in the same order under tag 1, which
 * matches getReqType.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.request.impl;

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

public class ParseCertRequset implements IRequest {
  private X509Cert cert;
  private int infoType;

  public ParseCertRequset(int infoType, X509Cert cert) {
    this.infoType = infoType;
    this.cert = cert;
  }

  /**
   * Checks run in a fixed order: the content must be a sequence, it must hold exactly two
   * elements, the first must be an integer and the second must be a sequence. The first check that
   * fails decides the error code, from 01010001 to 01010004.
   */
  public ParseCertRequset(DERTaggedObject obj) throws SVSException {
    DERObject inner = obj.getObject();

    if (!(inner instanceof DERSequence)) {
      throw new SVSException("01010001", SVSException.REQUEST_ParseCert_ERR_DESC);
    }

    DERSequence seq = (DERSequence)inner;

    if (seq.size() != 2) {
      throw new SVSException("01010002", SVSException.REQUEST_ParseCert_SIZE_ERR_DESC);
    }

    DEREncodable first  = seq.getObjectAt(0);
    DEREncodable second = seq.getObjectAt(1);

    if (!(first instanceof DERInteger)) {
      throw new SVSException("01010003", SVSException.REQUEST_ParseCert_INFOTYPE_ERR_DESC);
    }

    this.infoType = ((DERInteger)first).getValue().intValue();

    if (!(second instanceof DERSequence)) {
      throw new SVSException("01010004", SVSException.REQUEST_ParseCert_CERT_ERR_DESC);
    }

    DERSequence csq = (DERSequence)second;
    // The inner sequence goes straight into the certificate structure, and this constructor does
    // no further check on its contents.
    this.cert = new X509Cert(new X509CertificateStructure(csq));
  }


  public DERTaggedObject getTag() {
    DERInteger derinfoType       = new DERInteger(this.infoType);
    X509CertificateStructure cert = this.cert.getCertStructure();
    DEREncodableVector v         = new DEREncodableVector();
    v.add(derinfoType);
    v.add(cert);

    DERSequence seq = new DERSequence(v);

    // Tag number 1 matches getReqType, and the element order matches the positions read by the
    // decoding constructor.
    return new DERTaggedObject(false, 1, seq);
  }

  public DERInteger getRequestType() {
    return SVSType.ParseCertType;
  }

  public int getInfoType() {
    return this.infoType;
  }

  public X509Cert getCert() {
    return this.cert;
  }

  /**
   * Shows only the certificate serial number and subject, not its encoding, and reads them from
   * cert on every call.
   */
  public String toString() {
    return new StringBuffer("[")
               .append("infoType=")
               .append(this.infoType)
               .append(",certSN=")
               .append(this.cert.getStringSerialNumber())
               .append(",certDN=")
               .append(this.cert.getSubject())
               .append("]")
               .toString();
  }

  public int getReqType() {
    return 1;
  }
}
