/*
 * Holds the certificate number carried in a revoke-key response. It decodes the number from either
 * of two forms and always encodes it as a one-element SEQUENCE under respond type 2.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.math.BigInteger;

/**
 * 密钥撤销响应数据结构处理类. revokeKeyRespond ::= SEQUENCE{ userCertNo INTEGER }
 */
public class RevokeKeyRespond implements KMProtocolRespond {

  private BigInteger userCertNo;

  public RevokeKeyRespond( BigInteger userCertNo ) {
    this.userCertNo = userCertNo;
  }

  /**
   * 接受SEQUENCE{ INTEGER }或单独的INTEGER.
   */
  public RevokeKeyRespond( DERObject obj ) {
    // A sequence contributes only its first element, which must be an INTEGER; any other object is
    // cast to DERInteger directly, so any other type throws ClassCastException.
    if( obj instanceof ASN1Sequence ) {
      this.userCertNo = ( (DERInteger) ( (ASN1Sequence) obj ).getObjects().nextElement() )
              .getValue();
    } else {
      this.userCertNo = ( (DERInteger) obj ).getValue();
    }
  }

  @Override
  public DERObject getDERObject() {
    ASN1EncodableVector revokeKey = new ASN1EncodableVector();
    revokeKey.add( new DERInteger( userCertNo ) );
    return new DERSequence( revokeKey );
  }

  /**
   * @return Returns the userCertNo.
   */
  public BigInteger getUserCertNo() {
    return userCertNo;
  }

  /**
   * 返回密钥撤销响应类型.
   *
   * @return int 返回密钥撤销响应类型2
   */
  @Override
  public int getRespondType() {
    // KSRespond uses this value as the tag number, and its parser maps tag 2 back to this class.
    return 2;
  }

}
