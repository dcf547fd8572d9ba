/*
 * Holds an RSA public key as a modulus and a public exponent, and converts it to and from a
 * two-integer ASN.1 sequence. Parsing reads the integers in order, modulus first. getDERObject
 * writes them back in that same order as new DER integers.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.math.BigInteger;
import java.util.Enumeration;

public class RSAPublicKeyStructure
  implements DEREncodable
{
  private BigInteger modulus;
  private BigInteger publicExponent;
  
  public static RSAPublicKeyStructure getInstance(ASN1TaggedObject object, boolean explicit)
  {
    return getInstance(ASN1Sequence.getInstance(object, explicit));
  }
  
  public static RSAPublicKeyStructure getInstance(Object object)
  {
    // A null argument is returned as is, so null input gives null output instead of an exception.
    // Any other type that is not a sequence throws with its class name in the message.
    if ((object == null) || (object instanceof RSAPublicKeyStructure)) {
      return (RSAPublicKeyStructure)object;
    }
    if ((object instanceof ASN1Sequence)) {
      return new RSAPublicKeyStructure((ASN1Sequence)object);
    }
    throw new IllegalArgumentException("Invalid RSAPublicKeyStructure: " + object.getClass().getName());
  }
  
  public RSAPublicKeyStructure(BigInteger modulus, BigInteger publicExponent)
  {
    this.modulus = modulus;
    this.publicExponent = publicExponent;
  }
  
  public RSAPublicKeyStructure(ASN1Sequence seq)
  {
    Enumeration objects = seq.getObjects();
    // Each element must be a DERInteger, or ClassCastException is thrown. A sequence with fewer
    // than two elements makes nextElement throw NoSuchElementException, and extra elements are
    // never read.
    this.modulus = ((DERInteger)objects.nextElement()).getPositiveValue();
    this.publicExponent = ((DERInteger)objects.nextElement()).getPositiveValue();
  }
  
  public BigInteger getModulus()
  {
    return this.modulus;
  }
  
  public BigInteger getPublicExponent()
  {
    return this.publicExponent;
  }
  
  public DERObject getDERObject()
  {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    vector.add(new DERInteger(getModulus()));
    vector.add(new DERInteger(getPublicExponent()));
    return new DERSequence(vector);
  }
}
