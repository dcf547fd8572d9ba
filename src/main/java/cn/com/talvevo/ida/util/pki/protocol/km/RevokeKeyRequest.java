/*
 * Wraps a revoke request that carries only a user certificate number. It is parsed from either a
 * SEQUENCE or a bare INTEGER and is always encoded as a one-element SEQUENCE with request type 2.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.util.Enumeration;

/**
 * 密钥撤销请求构造类.
 * revokeKeyRequest :: SEQUENCE{ userCertNo INTEGER }
 */

public class RevokeKeyRequest implements KMProtocolRequest {
  private DERInteger userCertNo;

  /**
   * 接受SEQUENCE或单独的INTEGER, 其他类型返回null.
   */
  public static RevokeKeyRequest getInstance( DERObject obj ) {
    // Any other object type, including null, falls through to return null instead of throwing.
    if( obj instanceof ASN1Sequence ) {
      return new RevokeKeyRequest( (ASN1Sequence) obj );
    } else if( obj instanceof DERInteger ) {
      return new RevokeKeyRequest( (DERInteger) obj );
    }
    return null;
  }

  /**
   * 构造函数.
   */
  public RevokeKeyRequest( DERInteger userCertNo ) {
    this.userCertNo = userCertNo;
  }

  /**
   * 构造函数.
   */
  public RevokeKeyRequest( ASN1Sequence sequence ) {
    Enumeration revokeKey = sequence.getObjects();
    // Only the first element is read; further elements are ignored, and an empty sequence makes
    // nextElement throw.
    this.userCertNo = DERInteger.getInstance( revokeKey.nextElement() );
  }

  /**
   * 返回revokeKeyRequest数据结构.
   *
   * @return DERObject 用ASN1编码的revokeKeyRequest
   */
  @Override
  public DERObject getDERObject() {
    ASN1EncodableVector revokeKey = new ASN1EncodableVector();
    // Encodes as a SEQUENCE even when the request was built from a bare INTEGER.
    revokeKey.add( userCertNo );
    return new DERSequence( revokeKey );
  }

  /**
   * @return Returns the userCertNo.
   */
  public DERInteger getUserCertNo() {
    return userCertNo;
  }

  /**
   * 返回密钥撤销请求类型.
   *
   * @return int 返回密钥撤销请求类型2
   */
  @Override
  public int getRequestType() {
    return 2;
  }

}
