/*
 * Carries a signing request made of a sign-method number, a key index, key bytes, and the input
 * data with its declared length, and converts it to and from an ASN.1 tagged object. Decoding
 * demands a sequence of exactly five elements in that order. It throws SVSException with a code
 * from 01030001 to 01030007 naming the first failed check. getTag writes the same five elements in
 * the same order under tag 3, which getReqType also returns.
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

public class SignDataRequest implements IRequest {
  private int signMethod;
  private int keyIndex;
  private byte[] keyValue;
  /**
   * Declared length of inData as carried on the wire, stored separately from the array.
   */
  private int inDataLen;
  private byte[] inData;

  public SignDataRequest(int signMethod, int keyIndex, byte[] keyValue,
                         int inDataLen, byte[] inData) {
    this.signMethod     = signMethod;
    this.keyIndex       = keyIndex;
    this.keyValue       = keyValue;
    this.inDataLen      = inDataLen;
    this.inData         = inData;
  }

  /**
   * Each element is type-checked before it is cast, so a malformed element raises the matching
   * SVSException rather than a ClassCastException.
   */
  public SignDataRequest(DERTaggedObject obj) throws SVSException {
    DERObject inner = obj.getObject();

    if (!(inner instanceof DERSequence)) {
      throw new SVSException("01030001", SVSException.REQUEST_SignData_ERR_DESC);
    }

    DERSequence seq = (DERSequence)inner;

    // Exactly five elements are required. With fewer, the positional reads below would go out of
    // range, and extra elements are not accepted either.
    if (seq.size() != 5) {
      throw new SVSException("01030002", SVSException.REQUEST_SignData_SIZE_ERR_DESC);
    }

    DEREncodable signMethodEnc  = seq.getObjectAt(0);
    DEREncodable keyIndexEnc    = seq.getObjectAt(1);
    DEREncodable keyValueEnc    = seq.getObjectAt(2);
    DEREncodable inDataLenEnc   = seq.getObjectAt(3);
    DEREncodable inDataEnc      = seq.getObjectAt(4);

    if (!(signMethodEnc instanceof DERInteger)) {
      throw new SVSException("01030003", SVSException.REQUEST_SignData_SIGNMETHOD_ERR_DESC);
    }
    this.signMethod = ((DERInteger)signMethodEnc).getValue().intValue();

    if (!(keyIndexEnc instanceof DERInteger)) {
      throw new SVSException("01030004", SVSException.REQUEST_SignData_KEYINDEX_ERR_DESC);
    }
    this.keyIndex = ((DERInteger)keyIndexEnc).getValue().intValue();

    if (!(keyValueEnc instanceof DEROctetString)) {
      throw new SVSException("01030005", SVSException.REQUEST_SignData_KEYVALUE_ERR_DESC);
    }
    this.keyValue = ((DEROctetString)keyValueEnc).getOctets();

    if (!(inDataLenEnc instanceof DERInteger)) {
      throw new SVSException("01030006", SVSException.REQUEST_SignData_INDATALEN_ERR_DESC);
    }
    // The declared input length is kept as sent and is not checked against the number of data
    // bytes, so it may differ from inData.length.
    this.inDataLen = ((DERInteger)inDataLenEnc).getValue().intValue();


    if (!(inDataEnc instanceof DEROctetString)) {
      throw new SVSException("01030007", SVSException.REQUEST_SignData_INDATA_ERR_DESC);
    }
    this.inData = ((DEROctetString)inDataEnc).getOctets();

  }


  /**
   * Element order must match the indices read by the decoding constructor, because decoding is
   * purely positional.
   */
  public DERTaggedObject getTag() {
    DERInteger signMethod         = new DERInteger(this.signMethod);
    DERInteger keyIndex           = new DERInteger(this.keyIndex);
    DEROctetString keyValue       = new DEROctetString(this.keyValue);
    DERInteger inDataLen          = new DERInteger(this.inDataLen);
    DEROctetString inData         = new DEROctetString(this.inData);

    DEREncodableVector v          = new DEREncodableVector();
    v.add(signMethod);
    v.add(keyIndex);
    v.add(keyValue);
    v.add(inDataLen);
    v.add(inData);

    DERSequence seq               = new DERSequence(v);

    return new DERTaggedObject(false, 3, seq);
  }

  public DERInteger getRequestType() {
    return SVSType.SignDataType;
  }

  public int getSignMethod() {
    return this.signMethod;
  }

  public int getKeyIndex() {
    return this.keyIndex;
  }

  /**
   * Returns the stored array itself, so changes made by the caller show up in later getTag and
   * toString output.
   */
  public byte[] getKeyValue() {
    return this.keyValue;
  }

  public int getInDataLen() {
    return this.inDataLen;
  }

  public byte[] getInData() {
    return this.inData;
  }

  /**
   * Key and data bytes are Base64-encoded so the text stays printable.
   */
  public String toString() {
    return new StringBuffer("[")
               .append("signMethod=")
               .append(this.signMethod)
               .append(",keyIndex=")
               .append(this.keyIndex)
               .append(",keyValue=")
               .append(new String(Base64.encode(this.keyValue)))
               .append(",inDataLen=")
               .append(this.inDataLen)
               .append(",inData=")
               .append(new String(Base64.encode(this.inData)))
               .append("]")
               .toString();
  }

  /**
   * Numeric request type, equal to the tag number used in getTag.
   */
  public int getReqType() {
    return 3;
  }

}
