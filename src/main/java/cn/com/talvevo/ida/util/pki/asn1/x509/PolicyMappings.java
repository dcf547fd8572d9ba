/*
 * Represents policy mappings as a DER sequence of pairs, each an issuer policy identifier followed
 * by a subject policy identifier. The object either wraps an already parsed sequence or builds one
 * from a Hashtable, and toASN1Object returns the stored sequence unchanged.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.util.Enumeration;
import java.util.Hashtable;

public class PolicyMappings
  extends ASN1Encodable
{
  ASN1Sequence seq = null;
  
  public PolicyMappings(ASN1Sequence seq)
  {
    this.seq = seq;
  }
  
  public PolicyMappings(Hashtable mappings)
  {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    Enumeration keys = mappings.keys();
    while (keys.hasMoreElements())
    {
      // Every key and value must be a String, or the casts throw. Pairs appear in the Hashtable's
      // key enumeration order, not insertion order. An empty table yields an empty sequence.
      String issuerPolicy = (String)keys.nextElement();
      String subjectPolicy = (String)mappings.get(issuerPolicy);
      ASN1EncodableVector pair = new ASN1EncodableVector();
      pair.add(new DERObjectIdentifier(issuerPolicy));
      pair.add(new DERObjectIdentifier(subjectPolicy));
      vector.add(new DERSequence(pair));
    }
    this.seq = new DERSequence(vector);
  }
  
  public DERObject toASN1Object()
  {
    return this.seq;
  }
}
