/*
 * Builds and parses PKCS#10 certification requests. To generate one, an algorithm name is looked
 * up in algs to get its OID, and the subject name, the public key's SubjectPublicKeyInfo and the
 * attributes go into a request info. That info is DER-encoded and signed through the session with
 * the Mechanism that oids holds for the OID. To parse one, load(byte[]) accepts PEM-armored text,
 * bare Base64 or raw DER and hands a CertificationRequest to load(CertificationRequest), which may
 * verify the signature. The subject, key and attributes are stored in instance fields, so the
 * getters reflect whichever generate or load call ran last.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import cn.com.talvevo.ida.util.pki.asn1.cfca.CFCACertificationRequestInfo;
import cn.com.talvevo.ida.util.pki.asn1.cfca.CFCATempPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.cfca.util.CFCAUtil;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs10.CertificationRequest;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs10.CertificationRequestInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.asn1.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class PKCS10
{
  public static final String SHA1_RSA = "SHA1withRSAEncryption";

  public static final String SHA1_DSA = "SHA1withDSA";

  public static final String SHA1_EC_DSA = "SHA1withECDSA";

  public static final String SHA224_EC_DSA = "SHA224withECDSA";

  public static final String SHA256_EC_DSA = "SHA256withECDSA";

  public static final String MD5_RSA = "MD5withRSAEncryption";

  public static final String MD2_RSA = "MD2withRSAEncryption";

  public static final String SHA256_RSA = "SHA256withRSAEncryption";

  public static final String SHA384_RSA = "SHA384withRSAEncryption";

  public static final String SHA512_RSA = "SHA512withRSAEncryption";

  /**
   * Maps each accepted signature algorithm name to its OID. The generate methods reject any name
   * missing here; some keys, such as "SM3withSM2Encryption" and the SHA384 and SHA512 ECDSA names,
   * have no public constant and must be passed as literal strings.
   */
  private static Hashtable algs = new Hashtable();

  /**
   * Maps a signature OID back to the Mechanism the session signs or verifies with; load rejects a
   * request whose algorithm OID is not a key here.
   */
  private static Hashtable oids = new Hashtable();

  public static boolean LoadedConfigFile = false;

  /**
   * Holds the subject string passed to generation, or the toString of the parsed subject after
   * load.
   */
  private String subject;

  /**
   * Assigned only by load; while it is null, getX509NameSubject parses the subject string instead.
   */
  private X509Name x509Name;

  private JKey pubKey;

  private ASN1Set attributes;
  
  /**
   * Performs every sign and verify call and supplies the configuration that load consults in
   * "auto" mode. The constructor leaves it null when opening the default session throws.
   */
  private Session session;
  
  /**
   * Recomputed on each load call from the mode argument or the session configuration.
   */
  private boolean needVerify;
  
  /**
   * Parsed subject read by checkSubRules; only load assigns it, so checkSubRules needs a prior
   * load.
   */
  private X509Name xSub;

  /**
   * Every OID stored in algs also has a Mechanism in oids, so the lookup in the generate methods
   * finds a mechanism. A new algorithm needs an entry in both tables, since generation needs the
   * name-to-OID entry and signing or parsing needs the OID-to-Mechanism entry.
   */
  static
  {
    algs.put("SHA1withRSAEncryption",
        PKCSObjectIdentifiers.sha1WithRSAEncryption);
    algs.put("MD5withRSAEncryption", PKCSObjectIdentifiers.md5WithRSAEncryption);

    algs.put("MD2withRSAEncryption", PKCSObjectIdentifiers.md2WithRSAEncryption);
    algs.put("SHA1withDSA", PKCSObjectIdentifiers.sha1WithDSA);
    algs.put("SHA1withECDSA", PKCSObjectIdentifiers.sha1WithECEncryption);
    algs.put("SHA224withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA224);
    algs.put("SHA256withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA256);
    algs.put("SHA384withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA384);
    algs.put("SHA512withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA512);
    algs.put("SHA256withRSAEncryption",
        PKCSObjectIdentifiers.sha256WithRSAEncryption);
    algs.put("SHA384withRSAEncryption",
        PKCSObjectIdentifiers.sha384WithRSAEncryption);
    algs.put("SHA512withRSAEncryption",
        PKCSObjectIdentifiers.sha512WithRSAEncryption);
    algs.put("SM3withSM2Encryption", PKCSObjectIdentifiers.sm2_with_sm3);
    algs.put("SHA224withRSAEncryption",
        PKCSObjectIdentifiers.sha224WithRSAEncryption);

    oids.put(PKCSObjectIdentifiers.sha1WithRSAEncryption, new Mechanism(
        "SHA1withRSAEncryption"));
    oids.put(PKCSObjectIdentifiers.md5WithRSAEncryption, new Mechanism(
        "MD5withRSAEncryption"));
    oids.put(PKCSObjectIdentifiers.md2WithRSAEncryption, new Mechanism(
        "MD2withRSAEncryption"));
    oids.put(PKCSObjectIdentifiers.sha1WithDSA, new Mechanism("SHA1withDSA"));
    oids.put(PKCSObjectIdentifiers.sha1WithECEncryption, new Mechanism("SHA1withECDSA"));
    oids.put(X9ObjectIdentifiers.ecdsa_with_SHA224, new Mechanism("SHA224withECDSA"));
    oids.put(X9ObjectIdentifiers.ecdsa_with_SHA256, new Mechanism("SHA256withECDSA"));
    oids.put(X9ObjectIdentifiers.ecdsa_with_SHA384, new Mechanism("SHA384withECDSA"));
    oids.put(X9ObjectIdentifiers.ecdsa_with_SHA512, new Mechanism("SHA512withECDSA"));
    oids.put(PKCSObjectIdentifiers.sha256WithRSAEncryption, new Mechanism(
        "SHA256withRSAEncryption"));
    oids.put(PKCSObjectIdentifiers.sha384WithRSAEncryption, new Mechanism(
        "SHA384withRSAEncryption"));
    oids.put(PKCSObjectIdentifiers.sha512WithRSAEncryption, new Mechanism(
        "SHA512withRSAEncryption"));
    oids.put(PKCSObjectIdentifiers.sm2_with_sm3, new Mechanism(
        "SM3withSM2Encryption"));
    oids.put(PKCSObjectIdentifiers.sha224WithRSAEncryption, new Mechanism(
        "SHA224withRSAEncryption"));
  }

  /**
   * A null session makes the constructor open a "JSOFT_LIB" session through the JCrypto singleton;
   * any exception from that attempt is dropped.
   */
  public PKCS10(Session session)
  {
    this.subject = null;

    this.x509Name = null;

    this.pubKey = null;

    this.attributes = null;
    
    this.session = null;
    
    this.needVerify = false;
    
    this.xSub = null;

    if (session == null)
    {
      try
      {
        this.session = JCrypto.getInstance().openSession("JSOFT_LIB");
      }
      catch (Exception e)
      {
      }
    }
    else
    {
      this.session = session;
    }
  }

  /**
   * The fields are assigned before the argument checks, so a call that then throws still replaces
   * whatever an earlier generate or load stored.
   */
  public CertificationRequest generateCertificationRequest(String algorithm,
      String subject, JKey pubKey, ASN1Set attributes, JKey privateKey)
      throws PKIException
  {
    this.subject = subject;

    this.pubKey = pubKey;

    this.attributes = attributes;

    X509Name name = new X509Name(subject);

    // An unknown algorithm name gives a null OID here and fails with code "8173" before any key
    // work is done.
    DERObjectIdentifier algOid = (DERObjectIdentifier) algs.get(algorithm);

    if (algOid == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application "
              + "Unsupported signature algorithm " + algorithm);
    }

    if (subject == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application "
              + "Subject information must not be empty");
    }

    if (pubKey == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application Public key must not be empty");
    }

    if (privateKey == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application The signature private key "
              + "must not be empty");
    }

    AlgorithmIdentifier algId = new AlgorithmIdentifier(algOid, null);

    SubjectPublicKeyInfo pubInfo = Parser.key2SPKI(pubKey);

    CertificationRequestInfo certReqInfo = new CertificationRequestInfo(name,
        pubInfo, attributes);

    // The signature covers exactly these DER bytes of the request info; load re-encodes the info
    // the same way to verify it.
    byte[] encodedCertReqInfo = Parser.writeDERObj2Bytes(certReqInfo
        .getDERObject());

    Mechanism sig = (Mechanism) oids.get(algOid);

    // The request is signed with the caller's private key, while pubKey is only embedded; nothing
    // here checks that the two keys belong together.
    byte[] signatureData = this.session.sign(sig, privateKey, encodedCertReqInfo);

    DERBitString signature = new DERBitString(signatureData);

    return new CertificationRequest(certReqInfo, algId, signature);
  }

  /**
   * Same request as generateCertificationRequest, returned as its DER encoding.
   */
  public byte[] generateCertificationRequestData_DER(String algorithm,
      String subject, JKey pubKey, ASN1Set attributes, JKey privateKey)
      throws PKIException
  {
    return Parser
        .writeDERObj2Bytes(
            generateCertificationRequest(algorithm, subject, pubKey, attributes, privateKey).getDERObject());
  }

  /**
   * Base64 of the DER bytes, without the BEGIN or END armor lines that load(byte[]) recognizes.
   */
  public byte[] generateCertificationRequestData_B64(String algorithm,
      String subject, JKey pubKey, ASN1Set attributes, JKey privateKey)
      throws PKIException
  {
    return Base64
        .encode(Parser
            .writeDERObj2Bytes(
                generateCertificationRequest(algorithm, subject, pubKey, attributes, privateKey).getDERObject()));
  }

  /**
   * The "auto" mode makes verification depend on the session configuration.
   */
  public void load(CertificationRequest input) throws PKIException
  {
    load(input, "auto");
  }
  
  /**
   * The mode string is compared ignoring case: "true" forces verification and "false" skips it.
   * Any other value, "auto" included, uses the session's config tag and falls back to no
   * verification when the session has no config tag.
   */
  public void load(CertificationRequest input, String needChkP10Signature) throws PKIException
  {
    DERObjectIdentifier oid = input.getSignatureAlgorithm().getObjectId();

    Mechanism sig = (Mechanism) oids.get(oid);

    if (sig == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application Unsupported signature algorithm "
              + oid.toString());
    }

    byte[] sign = input.getSignature().getBytes();

    CertificationRequestInfo certReqInfo = input
        .getCertificationRequestInfo();

    // The signed bytes are rebuilt by re-encoding the parsed info, so verification succeeds only
    // if that encoding reproduces the bytes that were signed.
    byte[] data = Parser.writeDERObj2Bytes(certReqInfo.getDERObject());

    // The request is self-signed, so the key carried inside it is both the result stored for
    // getPubKey and the key used to check the signature.
    this.pubKey = Parser.SPKI2Key(certReqInfo
        .getSubjectPublicKeyInfo());
    
    if ("false".equalsIgnoreCase(needChkP10Signature))
    {
      this.needVerify = false;
    }
    else if ("true".equalsIgnoreCase(needChkP10Signature))
    {
      this.needVerify = true;
    }
    else
    {
      if (this.session.getCfgTag() != null)
      {
        this.needVerify = this.session.getCfgTag().isVerifyP10Signature();
      }
      else
      {
        this.needVerify = false;
      }
    }

    // When verification fails, the exception is thrown before the subject and attributes are
    // stored, but pubKey already holds the new request's key.
    if (needVerify)
    {
      if (!this.session.verifySign(sig, this.pubKey, data, sign))
      {
        throw new PKIException("8174",
            "parsing P10 application failed signature verification failed");
      }
    }

    this.xSub = certReqInfo.getSubject();
    
    this.x509Name = certReqInfo.getSubject();
    
    // Rules are replaced with an empty HashMap before the subject is turned into a string below.
    this.x509Name.setRules(new HashMap());

    this.subject = certReqInfo.getSubject().toString();

    this.attributes = certReqInfo.getAttributes();
  }

  public void load(byte[] p10Data) throws PKIException
  {
    load(p10Data, "auto");
  }
  
  /**
   * Only the first line decides whether the input is PEM: a header containing "BEGIN CERTIFICATE
   * REQUEST" or "BEGIN NEW CERTIFICATE REQUEST", in any case, starts collection. Otherwise the
   * whole input is Base64-decoded if Parser detects Base64, and any other input is treated as DER.
   */
  public void load(byte[] p10Data, String needChkP10Signature) throws PKIException
  {
    BufferedReader br = new BufferedReader(new InputStreamReader(
        new ByteArrayInputStream(p10Data)));

    try
    {
      String line = br.readLine();

      if (line.toUpperCase().indexOf("BEGIN NEW CERTIFICATE REQUEST") != -1
          || line.toUpperCase().indexOf("BEGIN CERTIFICATE REQUEST") != -1)
      {
        StringBuffer cert = new StringBuffer();

        // Body lines are joined without separators until an END line or the end of input; lines
        // after the END marker are ignored.
        while ((line = br.readLine()) != null)
        {
          if (line.toUpperCase().indexOf("END NEW CERTIFICATE REQUEST") != -1
              || line.toUpperCase().indexOf("END CERTIFICATE REQUEST") != -1)
          {
            break;
          }

          cert.append(line);
        }

        p10Data = Base64.decode(Parser.convertBase64(cert.toString().getBytes()));
      }
      else if (Parser.isBase64Encode(p10Data))
      {
        p10Data = Base64.decode(Parser.convertBase64(p10Data));
      }
    }
    catch (IOException e)
    {
      throw new PKIException("8174", "parsing P10 application failed", e);
    }

    CertificationRequest input = null;

    try
    {
      // 48 is 0x30, the DER tag of a SEQUENCE; any other first byte, and any parse or cast failure
      // below, becomes one "8174" error.
      if (p10Data[0] != 48)
      {
        throw new Exception();
      }

      ASN1Sequence vASN1Sequence = (ASN1Sequence) Parser
          .writeBytes2DERObj(p10Data);

      input = new CertificationRequest(vASN1Sequence);
    }
    catch (Exception e)
    {
      throw new PKIException("8174", "parsing P10 application failed",
          new Exception("The PKCS10 CertificationRequest content error."));
    }

    load(input, needChkP10Signature);
  }

  /**
   * Works like generateCertificationRequest, but the request info is a
   * CFCACertificationRequestInfo. It also carries a fixed string argument and a temporary public
   * key structure derived from the same SubjectPublicKeyInfo. Signing still covers the DER
   * encoding of that extended info.
   */
  public CertificationRequest generateCFCACertificationRequest(
      String algorithm, String subject, JKey pubKey, ASN1Set attributes,
      JKey privateKey) throws PKIException
  {
    this.subject = subject;

    this.pubKey = pubKey;

    this.attributes = attributes;

    X509Name name = new X509Name(subject);

    DERObjectIdentifier algOid = (DERObjectIdentifier) algs.get(algorithm);

    if (algOid == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application "
              + "Unsupported signature algorithm " + algorithm);
    }

    if (subject == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application "
              + "Subject information must not be empty");
    }

    if (pubKey == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application Public key must not be empty");
    }

    if (privateKey == null)
    {
      throw new PKIException("8173",
          "Failed to generate P10 application The signature private key "
              + "must not be empty");
    }

    AlgorithmIdentifier algId = new AlgorithmIdentifier(algOid, null);

    SubjectPublicKeyInfo pubInfo = Parser.key2SPKI(pubKey);

    CFCATempPublicKeyInfo tempKey = CFCAUtil
        .paserSubjectPublicKeyInfo2CFCATempPublicKeyInfo(pubInfo);

    CFCACertificationRequestInfo certReqInfo = new CFCACertificationRequestInfo(
        name, pubInfo, "111111", tempKey, attributes);

    byte[] encodedCertReqInfo = Parser.writeDERObj2Bytes(certReqInfo
        .getDERObject());

    Mechanism sig = (Mechanism) oids.get(algOid);

    byte[] signatureData = this.session.sign(sig, privateKey, encodedCertReqInfo);

    DERBitString signature = new DERBitString(signatureData);

    return new CertificationRequest(certReqInfo, algId, signature);
  }

  /**
   * DER encoding of the CFCA-style request.
   */
  public byte[] generateCFCACertificationRequestData_DER(String algorithm,
      String subject, JKey pubKey, ASN1Set attributes, JKey privateKey)
      throws PKIException
  {
    return Parser
        .writeDERObj2Bytes(
            generateCFCACertificationRequest(algorithm, subject, pubKey, attributes, privateKey).getDERObject());
  }

  /**
   * Base64 of the CFCA-style DER bytes, without armor lines.
   */
  public byte[] generateCFCACertificationRequestData_B64(String algorithm,
      String subject, JKey pubKey, ASN1Set attributes, JKey privateKey)
      throws PKIException
  {
    return Base64
        .encode(Parser
            .writeDERObj2Bytes(
                generateCFCACertificationRequest(algorithm, subject, pubKey, attributes, privateKey).getDERObject()));
  }

  public ASN1Set getAttributes()
  {
    return this.attributes;
  }

  /**
   * Scans the attributes for the first DERSequence with at least two elements whose first element
   * is the extensionRequest OID. It returns the first member of the DERSet in position 1 as
   * X509Extensions and skips entries that are not DERSequence. It returns null when there are no
   * attributes or no match.
   */
  public X509Extensions getX509Extensions()
  {
    if (this.attributes == null)
    {
      return null;
    }

    Enumeration ae = this.attributes.getObjects();

    X509Extensions xe = null;

    while (ae.hasMoreElements())
    {
      Object o = ae.nextElement();

      if ((o instanceof DERSequence))
      {
        DERSequence seq = (DERSequence) o;

        if (seq.size() < 2)
        {
          continue;
        }

        DERObjectIdentifier oi = (DERObjectIdentifier) seq.getObjectAt(0);

        if (PKCSObjectIdentifiers.pkcs_9_at_extensionRequest.equals(oi))
        {
          xe = X509Extensions.getInstance(((DERSet) seq.getObjectAt(1))
              .getObjects().nextElement());

          break;
        }
      }

    }

    return xe;
  }

  /**
   * After generation alone, x509Name is null, so each call builds a new X509Name from the subject
   * string.
   */
  public X509Name getX509NameSubject()
  {
    return this.x509Name == null ? new X509Name(this.subject) : this.x509Name;
  }

  public JKey getPubKey()
  {
    return this.pubKey;
  }

  public String getSubject()
  {
    return this.subject;
  }

  /**
   * Walks each RDN set of the parsed subject and checks every attribute in it. A country (C) value
   * must be a PrintableString, and every other value must be a UTF8String. The first mismatch
   * returns false. For example, C as a PrintableString with CN as a UTF8String gives true, while
   * CN as a PrintableString gives false.
   */
  public boolean checkSubRules() throws Exception
  {
    ASN1Sequence seq = (ASN1Sequence) this.xSub.getDERObject();

    Enumeration e = seq.getObjects();

    ASN1Set set = null;

    ASN1Sequence str = null;

    while (e.hasMoreElements())
    {
      set = (ASN1Set) e.nextElement();

      for (int i = 0; i < set.size(); i++)
      {
        str = (ASN1Sequence) set.getObjectAt(i);

        if (X509Name.C.equals(str.getObjectAt(0)))
        {
          if (!(str.getObjectAt(1) instanceof DERPrintableString))
          {
            return false;
          }

        }
        else if (!(str.getObjectAt(1) instanceof DERUTF8String))
        {
          return false;

        }
      }

    }

    return true;
  }

}
