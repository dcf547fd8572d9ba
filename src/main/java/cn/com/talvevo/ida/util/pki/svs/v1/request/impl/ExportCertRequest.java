/*
 * Carries the identification bytes of an export-certificate request and converts between them and
 * an ASN.1 tagged object. One constructor takes the bytes directly, and the other reads them from
 * a decoded tagged object, rejecting any content that is not an octet string. getTag wraps the
 * bytes in a one-element sequence under tag 0, the same number getReqType returns.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.request.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest;

public class ExportCertRequest implements IRequest {
  private byte[] identification;

  public ExportCertRequest(byte[] identification) {
    this.identification = identification;
  }

  /**
   * Rebuilds the request from received ASN.1 and raises error code 01000001 when the tagged
   * content is not an octet string.
   */
  public ExportCertRequest(DERTaggedObject obj) throws SVSException {
    DERObject inner = obj.getObject();

    if (!(inner instanceof DEROctetString)) {
      throw new SVSException("01000001", SVSException.REQUEST_ExportCert_ERR_DESC);
    }

    this.identification = ((DEROctetString)inner).getOctets();
  }

  public DERTaggedObject getTag() {
    DEROctetString s1 = new DEROctetString(this.identification);

    DEREncodableVector v = new DEREncodableVector();
    v.add(s1);

    DERSequence seq = new DERSequence(v);

    return new DERTaggedObject(false, 0, seq);
  }

  public DERInteger getRequestType() {
    return SVSType.ExportCertType;
  }

  public byte[] getIdentification() {
    return this.identification;
  }

  /**
   * Prints the identification in Base64 so arbitrary bytes show as text.
   */
  public String toString() {
    return new StringBuffer("[")
               .append("identification=")
               .append(new String(Base64.encode(this.identification)))
               .append("]")
               .toString();
  }

  public int getReqType() {
    return 0;
  }
}
