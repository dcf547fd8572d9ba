/*
 * Carries a signing request made of a sign-method number, a key index, key bytes, a hash-value
 * length and the hash bytes, and converts it to and from an ASN.1 tagged object. The decoding
 * constructor requires a sequence of exactly five elements. It checks each element's type in wire
 * order and throws SVSException with a code from 01070003 to 01070007 at the first mismatch.
 * getTag writes the fields back in that same order under tag 7, the number getReqType also
 * returns. The getters hand out the stored arrays themselves, not copies.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.request.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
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

public class SignDataFinalRequest implements IRequest {
  private int signMethod;
  private int keyIndex;
  private byte[] keyValue;
  /**
   * Declared hash length as carried on the wire, kept separately from hashValue.
   */
  private int hashValueLen;
  private byte[] hashValue;

  public SignDataFinalRequest(int signMethod, int keyIndex, byte[] keyValue,
                              int hashValueLen, byte[] hashValue) {
    this.signMethod     = signMethod;
    this.keyIndex       = keyIndex;
    this.keyValue       = keyValue;
    this.hashValueLen   = hashValueLen;
    this.hashValue      = hashValue;
  }

  /**
   * All five elements are fetched before any type check. This is only in range because the size
   * check below has already fixed the count at five.
   */
  public SignDataFinalRequest(DERTaggedObject obj) throws SVSException {
    DERObject inner = obj.getObject();

    if (!(inner instanceof DERSequence)) {
      throw new SVSException("01070001", SVSException.REQUEST_SignDataFinal_ERR_DESC);
    }

    DERSequence seq = (DERSequence)inner;

    if (seq.size() != 5) {
      throw new SVSException("01070002", SVSException.REQUEST_SignDataFinal_SIZE_ERR_DESC);
    }

    DEREncodable signMethodEnc      = seq.getObjectAt(0);
    DEREncodable keyIndexEnc        = seq.getObjectAt(1);
    DEREncodable keyValueEnc        = seq.getObjectAt(2);
    DEREncodable hashValueLenEnc    = seq.getObjectAt(3);
    DEREncodable hashValueEnc       = seq.getObjectAt(4);

    if (!(signMethodEnc instanceof DERInteger)) {
      throw new SVSException("01070003", SVSException.REQUEST_SignDataFinal_SIGNMETHOD_ERR_DESC);
    }
    this.signMethod = ((DERInteger)signMethodEnc).getValue().intValue();

    if (!(keyIndexEnc instanceof DERInteger)) {
      throw new SVSException("01070004", SVSException.REQUEST_SignDataFinal_KEYINDEX_ERR_DESC);
    }
    this.keyIndex = ((DERInteger)keyIndexEnc).getValue().intValue();

    if (!(keyValueEnc instanceof DEROctetString)) {
      throw new SVSException("01070005", SVSException.REQUEST_SignDataFinal_KEYVALUE_ERR_DESC);
    }
    this.keyValue = ((DEROctetString)keyValueEnc).getOctets();

    if (!(hashValueLenEnc instanceof DERInteger)) {
      throw new SVSException("01070006", SVSException.REQUEST_SignDataFinal_HASHVALUELEN_ERR_DESC);
    }
    // The declared hash length and the hash bytes are kept as two independent fields, and this
    // constructor does not compare them. For example, a sequence declaring length 32 but carrying
    // 20 hash bytes still decodes.
    this.hashValueLen = ((DERInteger)hashValueLenEnc).getValue().intValue();


    if (!(hashValueEnc instanceof DEROctetString)) {
      throw new SVSException("01070007", SVSException.REQUEST_SignDataFinal_HASHVALUE_ERR_DESC);
    }
    this.hashValue = ((DEROctetString)hashValueEnc).getOctets();

  }


  /**
   * Element order here must stay identical to the indices read by the decoding constructor, since
   * decoding is purely positional: signMethod, keyIndex, keyValue, hashValueLen, hashValue.
   */
  public DERTaggedObject getTag() {
    DERInteger signMethod         = new DERInteger(this.signMethod);
    DERInteger keyIndex           = new DERInteger(this.keyIndex);
    DEROctetString keyValue       = new DEROctetString(this.keyValue);
    DERInteger hashValueLen       = new DERInteger(this.hashValueLen);
    DEROctetString hashValue      = new DEROctetString(this.hashValue);

    DEREncodableVector v          = new DEREncodableVector();
    v.add(signMethod);
    v.add(keyIndex);
    v.add(keyValue);
    v.add(hashValueLen);
    v.add(hashValue);

    DERSequence seq               = new DERSequence(v);

    return new DERTaggedObject(false, 7, seq);
  }

  public DERInteger getRequestType() {
    return SVSType.SignDataFinalType;
  }

  public int getSignMethod() {
    return this.signMethod;
  }

  public int getKeyIndex() {
    return this.keyIndex;
  }

  public byte[] getKeyValue() {
    return this.keyValue;
  }

  public int getHashValueLen() {
    return this.hashValueLen;
  }

  public byte[] getHashValue() {
    return this.hashValue;
  }

  /**
   * Both byte arrays are shown in Base64 so the text stays printable, while the integer fields
   * print in decimal.
   */
  public String toString() {
    return new StringBuffer("[")
               .append("signMethod=")
               .append(this.signMethod)
               .append(",keyIndex=")
               .append(this.keyIndex)
               .append(",keyValue=")
               .append(new String(Base64.encode(this.keyValue)))
               .append(",hashValueLen=")
               .append(this.hashValueLen)
               .append(",hashValue=")
               .append(new String(Base64.encode(this.hashValue)))
               .append("]")
               .toString();
  }


  /**
   * Numeric request type, equal to the tag number used in getTag.
   */
  public int getReqType() {
    return 7;
  }

}
