/*
 * Models a private key usage period as a sequence of up to two implicitly tagged GeneralizedTime
 * values: tag 0 is the start bound and tag 1 is the end bound. Parsing walks the sequence and
 * fills whichever bound each tag names. getDERObject writes back only the non-null bounds, always
 * in tag order 0 then 1.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

public class PrivateKeyUsagePeriod
  implements DEREncodable
{
  private ASN1Sequence seq;
  private DERGeneralizedTime notBefore;
  private DERGeneralizedTime notAfter;
  
  public static PrivateKeyUsagePeriod getInstance(ASN1TaggedObject object, boolean explicit)
  {
    return getInstance(ASN1Sequence.getInstance(object, explicit));
  }
  
  public static PrivateKeyUsagePeriod getInstance(Object object)
  {
    // A null argument matches neither instanceof test, so it reaches the exception instead of
    // being returned.
    if ((object instanceof PrivateKeyUsagePeriod)) {
      return (PrivateKeyUsagePeriod)object;
    }
    if ((object instanceof ASN1Sequence)) {
      return new PrivateKeyUsagePeriod((ASN1Sequence)object);
    }
    throw new IllegalArgumentException("unknown object in factory");
  }
  
  public PrivateKeyUsagePeriod(ASN1Sequence seq)
  {
    this.seq = seq;
    for (int i = 0; i < seq.size(); i++)
    {
      // Each element must be a tagged object, or ClassCastException is thrown. A repeated tag
      // overwrites the earlier value. An empty sequence leaves both bounds null, and any tag other
      // than 0 or 1 is rejected.
      ASN1TaggedObject tagged = (ASN1TaggedObject)seq.getObjectAt(i);
      switch (tagged.getTagNo())
      {
      case 0: 
        // The false flag reads the value as implicitly tagged, which matches how getDERObject
        // writes it with DERTaggedObject(false, ...).
        this.notBefore = DERGeneralizedTime.getInstance(tagged, false);
        break;
      case 1: 
        this.notAfter = DERGeneralizedTime.getInstance(tagged, false);
        break;
      default: 
        throw new IllegalArgumentException("illegal tag");
      }
    }
  }
  
  /**
   * Either bound may be null. The seq field stays null on this path, and getDERObject never reads
   * it.
   */
  public PrivateKeyUsagePeriod(DERGeneralizedTime notBefore, DERGeneralizedTime notAfter)
  {
    this.notBefore = notBefore;
    this.notAfter = notAfter;
  }
  
  public DERGeneralizedTime getNotBefore()
  {
    return this.notBefore;
  }
  
  public DERGeneralizedTime getNotAfter()
  {
    return this.notAfter;
  }
  
  public DERObject getDERObject()
  {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    if (this.notBefore != null) {
      vector.add(new DERTaggedObject(false, 0, this.notBefore));
    }
    if (this.notAfter != null) {
      vector.add(new DERTaggedObject(false, 1, this.notAfter));
    }
    return new DERSequence(vector);
  }
}
