/*
 * Holds the five fields of a key restore request and converts them to and from an ASN.1 SEQUENCE:
 * three algorithm identifiers, a user certificate number and a user public key. The field order in
 * getDERObject matches the order in which the sequence constructor reads them, so an encoded
 * request parses back into the same fields. getRequestType reports 1 to mark this request kind.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;

import java.util.Enumeration;

/**
 * 密钥恢复请求构造类. 该类用于构造符合密钥管理协议规范的密钥恢复请求数据结构
 * restoreKeyRequest :: SEQUENCE{ retAsymAlg AlgorithmIdentifier, retSymAlg AlgorithmIdentifier,
 * retHashAlg AlgorithmIdentifier, userCertNo INTEGER, userPubKey SubjectPublicKeyInfo}
 */

public class RestoreKeyRequest implements KMProtocolRequest {
  private AlgorithmIdentifier retAsymAlg;

  private AlgorithmIdentifier retSymAlg;

  private AlgorithmIdentifier retHashAlg;

  private DERInteger userCertNo;

  private SubjectPublicKeyInfo userPubKey;

  /**
   * 构造函数.
   */
  public RestoreKeyRequest( AlgorithmIdentifier retAsymAlg, AlgorithmIdentifier retSymAlg,
                            AlgorithmIdentifier retHashAlg, DERInteger userCertNo,
                            SubjectPublicKeyInfo userPubKey ) {
    this.retAsymAlg = retAsymAlg;
    this.retSymAlg = retSymAlg;
    this.retHashAlg = retHashAlg;
    this.userCertNo = userCertNo;
    this.userPubKey = userPubKey;
  }

  /**
   * 构造函数.
   */
  public RestoreKeyRequest( ASN1Sequence sequence ) {
    // Reads exactly five elements in schema order and converts each through getInstance; a
    // sequence with fewer elements makes nextElement throw, and extra elements are ignored.
    Enumeration restoreKey = sequence.getObjects();
    this.retAsymAlg = AlgorithmIdentifier.getInstance( restoreKey.nextElement() );
    this.retSymAlg = AlgorithmIdentifier.getInstance( restoreKey.nextElement() );
    this.retHashAlg = AlgorithmIdentifier.getInstance( restoreKey.nextElement() );
    this.userCertNo = DERInteger.getInstance( restoreKey.nextElement() );
    this.userPubKey = SubjectPublicKeyInfo.getInstance( restoreKey.nextElement() );
  }

  /**
   * 返回restoreKeyRequest数据结构.
   *
   * @return DERObject 用ASN1编码的restoreKeyRequest
   */
  @Override
  public DERObject getDERObject() {
    // Elements must be added in the same order that the sequence constructor reads them, or
    // parsing would assign the algorithms to the wrong fields.
    ASN1EncodableVector restoreKey = new ASN1EncodableVector();
    restoreKey.add( retAsymAlg );
    restoreKey.add( retSymAlg );
    restoreKey.add( retHashAlg );
    restoreKey.add( userCertNo );
    restoreKey.add( userPubKey );
    return new DERSequence( restoreKey );

  }

  /**
   * @return Returns the retAsymAlg.
   */
  public AlgorithmIdentifier getRetAsymAlg() {
    return retAsymAlg;
  }

  /**
   * @return Returns the retSymAlg.
   */
  public AlgorithmIdentifier getRetSymAlg() {
    return retSymAlg;
  }

  /**
   * @return Returns the retHashAlg.
   */
  public AlgorithmIdentifier getRetHashAlg() {
    return retHashAlg;
  }

  /**
   * @return Returns the userCertNo.
   */
  public DERInteger getUserCertNo() {
    return userCertNo;
  }

  /**
   * @return Returns the userPubKey.
   */
  public SubjectPublicKeyInfo getUserPubKey() {
    return userPubKey;
  }

  /**
   * 返回密钥恢复请求类型.
   *
   * @return int 返回密钥恢复请求类型1
   */
  @Override
  public int getRequestType() {
    // Type 1 separates a restore request from the revoke request, which reports 2.
    return 1;
  }

}
