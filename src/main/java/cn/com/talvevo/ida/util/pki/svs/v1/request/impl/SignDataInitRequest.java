/*
 * Carries a signing request made of a sign-method number and input data with its declared length.
 * For two particular sign-method values, it also carries the signer's public key and ID, with the
 * ID's declared length. The element layout depends on the sign method, so the decoding constructor
 * reads signMethod first and then decides whether three signer elements sit between it and the
 * data. getTag and toString apply the same test to decide what to write, and encoding uses tag 5,
 * the value getReqType returns.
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

public class SignDataInitRequest implements IRequest {
  private int signMethod;
  private byte[] signerPublicKey;
  private int signerIDLen;
  private byte[] signerID;
  private int inDataLen;
  private byte[] inData;

  /**
   * Leaves signerPublicKey and signerID null and signerIDLen 0. getTag writes those fields only
   * for the two signer-carrying sign methods, so this form fits the other methods.
   */
  public SignDataInitRequest(int signMethod, int inDataLen, byte[] inData) {
    this.signMethod     = signMethod;
    this.inDataLen      = inDataLen;
    this.inData         = inData;
  }

  public SignDataInitRequest(int signMethod, byte[] signerPublicKey,
                             int signerIDLen, byte[] signerID,
                             int inDataLen, byte[] inData) {
    this.signMethod     = signMethod;
    this.signerPublicKey   = signerPublicKey;
    this.signerIDLen    = signerIDLen;
    this.signerID       = signerID;
    this.inDataLen      = inDataLen;
    this.inData         = inData;
  }

  /**
   * The layout is positional with a variable middle: signMethod sits at index 0, the signer triple
   * at 1 to 3 (present only for the two signer-carrying methods), and the data length and data
   * always in the last two positions.
   */
  public SignDataInitRequest(DERTaggedObject obj) throws SVSException {
    int size = 0; //定义序列的大小，以便解DERSequence中的值

    DERObject inner = obj.getObject();

    if (!(inner instanceof DERSequence)) {
      throw new SVSException("01050001", SVSException.REQUEST_SignDataInit_ERR_DESC);
    }

    DERSequence seq   = (DERSequence)inner;
    size = seq.size();
    // Three is the smallest valid layout (method, data length, data), and checking it first keeps
    // the reads at index 0 and at size-2 in range.
    if (size < 3) {
      throw new SVSException("01050002", SVSException.REQUEST_SignDataInit_SIZE_ERR_DESC);
    }

    DEREncodable signMethodEnc  = seq.getObjectAt(0);

    if (!(signMethodEnc instanceof DERInteger)) {
      throw new SVSException("01050003", SVSException.REQUEST_SignDataInit_SIGNMETHOD_ERR_DESC);
    }

    this.signMethod = ((DERInteger)signMethodEnc).getValue().intValue();
    // these sign methods also carry the signer's public key and ID
    if (signMethod == 65537 || signMethod == 131585) {
      // Signer-carrying methods need exactly six elements, and this check reuses the same size
      // error code.
      if (size != 6) {
        throw new SVSException("01050002", SVSException.REQUEST_SignDataInit_SIZE_ERR_DESC);
      }
      DEREncodable signerPublicKeyEnc  = seq.getObjectAt(1);
      DEREncodable signerIDLenEnc      = seq.getObjectAt(2);
      DEREncodable signerIDEnc         = seq.getObjectAt(3);
      if (!(signerPublicKeyEnc instanceof DEROctetString)) {
        throw new SVSException("01050004", SVSException.REQUEST_SignDataInit_SIGNERPUBLICKEY_ERR_DESC);
      }
      this.signerPublicKey = ((DEROctetString)signerPublicKeyEnc).getOctets();
      if (!(signerIDLenEnc instanceof DERInteger)) {
        throw new SVSException("01050005", SVSException.REQUEST_SignDataInit_SIGNERIDLEN_ERR_DESC);
      }
      this.signerIDLen = ((DERInteger)signerIDLenEnc).getValue().intValue();
      if (!(signerIDEnc instanceof DEROctetString)) {
        throw new SVSException("01050006", SVSException.REQUEST_SignDataInit_SIGNERID_ERR_DESC);
      }
      this.signerID      = ((DEROctetString)signerIDEnc).getOctets();
    }

    // Indexing from the end works for both layouts: with six elements the data length is at 4 and
    // the data at 5, and with three they are at 1 and 2. For other sign methods only the lower
    // bound of three is checked, so any extra middle elements are skipped.
    DEREncodable inDataLenEnc   = seq.getObjectAt(size-2);
    DEREncodable inDataEnc      = seq.getObjectAt(size-1);

    if (!(inDataLenEnc instanceof DERInteger)) {
      throw new SVSException("01050007", SVSException.REQUEST_SignDataInit_INDATALEN_ERR_DESC);
    }
    this.inDataLen      = ((DERInteger)inDataLenEnc).getValue().intValue();

    if (!(inDataEnc instanceof DEROctetString)) {
      throw new SVSException("01050008", SVSException.REQUEST_SignDataInit_INDATA_ERR_DESC);
    }
    this.inData         = ((DEROctetString)inDataEnc).getOctets();

  }

  public DERTaggedObject getTag() {
    DEREncodableVector v = new DEREncodableVector();

    DERInteger signMethodEnc      = new DERInteger(this.signMethod);
    v.add(signMethodEnc);

    // This test must match the one in the decoding constructor, or the receiver would read a
    // different number of elements than were written.
    if (this.signMethod == 131585 || this.signMethod == 65537) {
      DEROctetString signerPublicKey  = new DEROctetString(this.signerPublicKey);
      DERInteger signerIDLen          = new DERInteger(this.signerIDLen);
      DEROctetString signerID         = new DEROctetString(this.signerID);
      v.add(signerPublicKey);
      v.add(signerIDLen);
      v.add(signerID);
    }

    DERInteger inDataLen          = new DERInteger(this.inDataLen);
    DEROctetString inData         = new DEROctetString(this.inData);
    v.add(inDataLen);
    v.add(inData);

    DERSequence seq               = new DERSequence(v);

    return new DERTaggedObject(false, 5, seq);
  }

  public DERInteger getRequestType() {
    return SVSType.SignDataInitType;
  }

  public int getSignMethod() {
    return this.signMethod;
  }

  public byte[] getSignerPublicKey() {
    return this.signerPublicKey;
  }

  public int getSignerIDLen() {
    return this.signerIDLen;
  }

  public byte[] getSignerID() {
    return this.signerID;
  }

  public int getInDataLen() {
    return this.inDataLen;
  }

  public byte[] getInData() {
    return this.inData;
  }
  /**
   * Signer fields are printed only under the same sign-method test, with their byte arrays in
   * Base64.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("[signMethod=").append(this.signMethod);
    if (this.signMethod == 131585 ||
        this.signMethod == 65537) {
      sb.append(",signerPublicKey=").append(new String(Base64.encode(this.signerPublicKey)))
        .append(",signerIDLen=").append(this.signerIDLen)
        .append(",signerID=").append(new String(Base64.encode(this.signerID)));
    }
    sb.append(",inDataLen=").append(this.inDataLen)
      .append(",inData=").append(new String(Base64.encode(this.inData)))
      .append("]");

    return sb.toString();
  }

  /**
   * Numeric request type, equal to the tag number used in getTag.
   */
  public int getReqType() {
    return 5;
  }

}
