/*
 * Adds counter-signatures to an existing PKCS#7 SignedData structure and verifies such structures,
 * including counter-signatures kept in the first signer's unauthenticated attributes. The P7 bytes
 * and the cryptographic Session are held in fields, set by the constructor, the setters or the
 * argument-taking genP7_SignObj, and every signing or verifying path checks both before loading.
 * Signing parses the structure through PKCS7, then has each supplied signer sign a digest of the
 * first SignerInfo's encrypted digest. The resulting SignerInfos are written back as a
 * counterSignature attribute of that first SignerInfo. Verification checks the outer signatures
 * through PKCS7, then checks each counter-signature with the certificate whose hex serial number
 * matches.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERUTCTime;
import cn.com.talvevo.ida.util.pki.asn1.cms.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.cms.CMSAttributes;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cipher.param.p7signInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

public class AndPKCS7 {
    
    private Session session = null;
    private byte[] p7data = null;
    /**
     * Holds the parser from the most recent genP7_SignObj or verifyP7Sign call; GetP7Cnt uses its
     * own local instance instead and leaves this field alone.
     */
    PKCS7 p7 = null;
    /**
     * Content info of the structure last loaded by genP7_SignObj; null until that method has run.
     */
    ContentInfo cntInfo = null;
    
    public AndPKCS7(){}

    public AndPKCS7(byte[] pData, Session mySession) {
        session = mySession;
        p7data = pData;
    }
    
    public void setSession(Session mySession) {
        session = mySession;
    }

    public void setData(byte[] pData){
        p7data = pData;
    }
    
    /** 在一已有的SignedData类型的P7结构上追加签名
    * 
    * @param pData 原P7结构（DER编码格式）
    * @param mySession Jcrypto提供的会话
    * @param myP7Param 签名者和被签文的构造信息
    * @return 新生成的P7结构，DER格式
    * @throws PKIException
    */
   public byte[] genP7_Sign(byte[] pData, Session mySession,P7Param[] myP7Param) throws PKIException
   {
       // Same result as genP7_SignObj, DER-encoded; the passed data and session stay stored in the
       // fields afterwards.
       return Parser.writeDERObj2Bytes(this.genP7_SignObj(pData,mySession, myP7Param));
   }
    
   /** 在一已有的SignedData类型的P7结构上追加签名
    * 
    * @param pData 原P7结构（DER编码格式）
    * @param mySession Jcrypto提供的会话
    * @param myP7Param 签名者和被签文的构造信息
    * @return 新生成的P7结构，DERObject结构
    * @throws PKIException
    */
   public DERObject genP7_SignObj(byte[] pData, Session mySession,
           P7Param[] myP7Param) throws PKIException {
       // Storing the arguments means later argument-free calls on this object reuse this session
       // and P7 data.
       this.session = mySession;
       this.p7data = pData;
       return genP7_SignObj(myP7Param);
   }
    
   public byte[] genP7_Sign( P7Param[] myP7Param) throws PKIException
   {
	   return Parser.writeDERObj2Bytes(genP7_SignObj( myP7Param));
   }
   
   public DERObject genP7_SignObj( P7Param[] myP7Param) throws PKIException
   {
       // Both the session and the P7 bytes must be set before signing; either one missing fails
       // with 8216 before anything is parsed.
       if(p7data == null || session == null){
           throw new PKIException("8216","The parameter is incomplete, need session or p7 data.");
       }        
       p7 = new PKCS7(session);
       p7.load(p7data);
       cntInfo = p7.getCntInfo();
       if(cntInfo == null){
           throw new PKIException("8216","The parameter is incomplete, load p7 data error.");
       }
       
       // Any structure whose type code is not 2 is rejected as not signed data; the same code 2 is
       // passed to GetTypeOid when the result is rebuilt.
       int type = p7.GetType();
       if (type != 2) {
           throw new PKIException("8216",
                   "The parameter is incomplete, p7 is not signData.");
       }

       // The output certificate set is the original certificates followed by every signer's
       // certificates, added without any duplicate check.
       SignedData sd = SignedData.getInstance(cntInfo.getContent().getDERObject());
       ASN1EncodableVector certV = new ASN1EncodableVector();       
       ASN1Set certs = sd.getCertificates();
       for (int i = 0; certs != null && i < certs.size(); i++) 
       {
           certV.add(certs.getObjectAt(i));
       }
       
       for (int i = 0; i < myP7Param.length; i++) 
       {
           X509Cert[] certStrus = myP7Param[i].GetSignCerts();
           for (int j = 0; certStrus != null && j < certStrus.length; j++) 
           {
               certV.add(certStrus[j].getCertStructure());
           }
       }
       
       // With no existing and no new certificates, the certificates field of the new SignedData
       // stays null rather than an empty set.
       DERSet newCerts = null;
       if (certV.size() != 0) {
    	   newCerts = new DERSet(certV);
       }
       
       // Only the first SignerInfo is counter-signed; any further signers are copied unchanged
       // into the result.
       ASN1Set sis = sd.getSignerInfos();
       SignerInfo si = SignerInfo.getInstance(sis.getObjectAt(0));
       if (si == null)
           throw new PKIException("8216","The parameter is incomplete, SignerInfo error.");

       ASN1EncodableVector signerInfoV = new ASN1EncodableVector();

       // One signing time, taken now and formatted in UTC, is shared by every counter-signer of
       // this call.
       Attribute signingTime = this.getSignTimeAttr(this.getUTCSignTime(null));
       for ( int i = 0; i < myP7Param.length; i++)
       {
    	   // Every signer needs a private key and a signing mechanism; one missing entry aborts
    	   // the whole call with 8216, after earlier signers have already signed.
    	   if(myP7Param[i].GetPrvKey() == null || myP7Param[i].GetSignMech() == null){
    		   throw new PKIException("8216","The parameter is incomplete");
    	   }
           Mechanism digMech = Mechanism.signMech2DigMech(myP7Param[i].GetSignMech());           
           // The hashed value is the first signer's encrypted digest, not the content, hashed with
           // the digest algorithm derived from this signer's mechanism; it becomes the
           // messageDigest attribute.
           byte[] digestValue = session.digest(digMech,si.getEncryptedDigest().getOctets());
           Attribute digest = new Attribute(CMSAttributes.messageDigest,
                   new DERSet(new DEROctetString(digestValue)));
           
           // Authenticated attributes are content type, signing time and message digest, in that
           // order; the same array is stored on the P7Param before GetSignerInfo is called with
           // it.
           DERObject[] auths = {
                   getCntTypeAttr(myP7Param[i].GetSignMech()).getDERObject(),
                   signingTime.getDERObject(), digest.getDERObject() };
           
           myP7Param[i].setAuthData(auths);
           
           DERObjectIdentifier signAlg = p7.Sign2DigOid(myP7Param[i].GetSignMech());
           new AlgorithmIdentifier(signAlg);
           
           // The signature covers the encoding of the authenticated attributes that AuthData2bytes
           // produces, and verification rebuilds the same encoding.
           byte[] authDatas = p7.AuthData2bytes(auths);
           byte[] signature = session.sign(myP7Param[i].GetSignMech(), myP7Param[i].GetPrvKey(), authDatas);
           
           if (signature == null)
               throw new PKIException("8213","Generated P7 structure failed");
           
           signerInfoV.add(p7.GetSignerInfo(myP7Param[i], signature));
       }
       
       // All new SignerInfos form a single attribute: a sequence of the counterSignature OID and a
       // set holding them.
       DERSet signInfos = new DERSet(signerInfoV);
       ASN1EncodableVector counterSign = new ASN1EncodableVector();
       counterSign.add(PKCSObjectIdentifiers.pkcs9_at_counterSignature);
       counterSign.add(signInfos);
      
       // The first signer's existing unauthenticated attributes are kept, so each further call
       // appends another counterSignature attribute.
       ASN1Set unAuths = ASN1Set.getInstance(si.getUnauthenticatedAttributes());
       ASN1EncodableVector unAuthsV = new ASN1EncodableVector();
       if (unAuths != null){
           for (int i = 0; i < unAuths.size(); i++) 
           {              
               unAuthsV.add(unAuths.getObjectAt(i));
           }
       }
       unAuthsV.add(new DERSequence(counterSign));
       DERSet unAuthenticatesArr = new DERSet(unAuthsV);
       
       // Rebuilds the first SignerInfo from its original fields, changing only the unauthenticated
       // attributes.
       SignerInfo newsi = new SignerInfo(si.getVersion(), si.getIssuerAndSerialNumber(),
                           si.getDigestAlgorithm(), si.getAuthenticatedAttributes(),
                           si.getDigestEncryptionAlgorithm(), si.getEncryptedDigest(), unAuthenticatesArr);
       
       // The rebuilt signer goes first, then the remaining original SignerInfos in their original
       // order.
       ASN1EncodableVector signerVArr = new ASN1EncodableVector();
       signerVArr.add(newsi);
       for (int i = 1; i < sis.size(); i++) {
           signerVArr.add(sis.getObjectAt(i));
       }
       
       DERSet newSis =  new DERSet(signerVArr);
       // Version, digest algorithms, content and CRLs come from the original; only the
       // certificates and signer infos change.
       SignedData newSd = new SignedData(sd.getVersion(), sd.getDigestAlgorithms(),
                              sd.getContentInfo(), newCerts, sd.getCRLs(), newSis);
       ContentInfo newCont = new ContentInfo(p7.GetTypeOid(2), newSd);
                       
       return newCont.getDERObject();        
   }
   
   /**
    * Parses the stored P7 with a local PKCS7 and returns its parsed content; fails with 8216 if
    * the session or data is missing or the type code is not 2.
    */
   public P7Param GetP7Cnt() throws PKIException
   {
	   if(p7data == null || session == null){
           throw new PKIException("8216","The parameter is incomplete, need session or p7 data.");
       }        
       PKCS7 pkcs = new PKCS7(session);
	   pkcs.load(p7data);
       int type = pkcs.GetType();
       if (type != 2) {
           throw new PKIException("8216",
                   "The parameter is incomplete, p7 is not signData.");
       }
	   return pkcs.GetP7Cnt();
   }
   
   /**
    * Returns false as soon as the outer check or any counter-signature check fails. It throws when
    * the first signer has no unauthenticated attributes, so true requires that attribute set;
    * non-counterSignature attributes alone still give true.
    */
   public boolean verifyP7Sign(byte[] cntData, X509Cert[] signCerts) throws PKIException
   {
	   if(p7data == null || session == null){
           throw new PKIException("8216","The parameter is incomplete, need session or p7 data.");
       }        
       p7 = new PKCS7(session);
	   p7.load(p7data);
	   int type = p7.GetType();
       if (type != 2) {
           throw new PKIException("8216",
                   "The parameter is incomplete, p7 is not signData.");
       }
	   boolean pass = p7.verifyP7Sign(cntData, signCerts);
	   if(!pass)
		   return pass;
	   
	   //对P7Cnt两层结构的非法附加数据进行验签
	   P7Param p7Cnt = p7.GetP7Cnt();
	   // Only the first signer's unauthenticated attributes are searched, matching where
	   // genP7_SignObj writes counter-signatures.
	   DERObject[] unauthAttr = p7Cnt.GetSignInfos()[0].getUnauths();
	   if (unauthAttr == null) {
           throw new PKIException("8216",
           "The parameter is incomplete, parse unauth data.");
	   }
	   for (int i = 0; i < unauthAttr.length; i++) {
		   DERSequence unAtra = (DERSequence) DERSequence.getInstance(unauthAttr[i]);
		   if (unAtra == null) {
	           throw new PKIException("8216",
               "The parameter is incomplete, parse unauth data.");
		   }
		   // Element 0 of each attribute is its OID; attributes other than counterSignature are
		   // skipped, and each counterSignature attribute is verified in full.
		   if (!PKCSObjectIdentifiers.pkcs9_at_counterSignature.equals(unAtra.getObjectAt(0))) {
			   continue;
		   }
		   p7signInfo[] p7sgInfo = this.getConterSignInfos(unAtra);
		   
		   X509Cert[] verifyCert = null;
		   // Certificates embedded in the P7 take precedence; signCerts is used only when the P7
		   // carries none, and having neither fails with 8216.
		   if (p7Cnt.GetSignCerts() == null && signCerts == null) {
	           throw new PKIException("8216",
               "The parameter is incomplete, no certs to verify");		
		   } else if(p7Cnt.GetSignCerts() != null){
			   verifyCert = p7Cnt.GetSignCerts();
		   } else if(signCerts != null){
			   verifyCert = signCerts;
		   }
		   
		   // Each counter-signer is matched by comparing its serial string with each certificate's
		   // serial in the form toString(16) gives; a signer with no match fails with 8216 rather
		   // than returning false.
		   for (int j = 0; j < p7sgInfo.length; j ++) {
			   Mechanism signMech = new Mechanism(p7sgInfo[j].getSignMech());
			   String signSn = p7sgInfo[j].getSn();
			   int k = 0;
			   for ( ; k< verifyCert.length; k++) {
				   if (signSn.equals(verifyCert[k].getSerialNumber().toString(16))) {
					   break;
				   }
			   }
			   if (k >= verifyCert.length) {
		           throw new PKIException("8216",
		               "The parameter is incomplete,no cert to verify.");		
			   }
			   // Checks against the same attribute encoding used when signing, with the public key
			   // of the matched certificate.
			   byte[] authDatas = p7.AuthData2bytes(p7sgInfo[j].getAuths());
			   pass = session.verifySign(signMech, verifyCert[k].getPublicKey(), authDatas, p7sgInfo[j].getSignature());
			   if (!pass) {
				   return pass;
			   }
		   }
	   }
	   return pass;
   }
   
   
    /**
     * @return the dateF
     */
    public SimpleDateFormat getDateF() {
        return dateF;
    }

    /**
     * @param dateF the dateF to set
     */
    public void setDateF(SimpleDateFormat dateF) {
        this.dateF = dateF;
    }


    /**
     * Optional formatter for signing times; while null, each call builds a new yyMMddHHmmss'Z'
     * formatter. A supplied formatter has its time zone set to UTC on every use, which changes the
     * caller's object.
     */
    SimpleDateFormat dateF;

    /** 获取当前的签名或者指定的签名时间
     * 
     * @param date Date对象
     * @return 签名时间
     */
    public DERGeneralizedTime getSignTime(Date date) {
        SimpleDateFormat format;
        format = ( dateF == null ) ? new SimpleDateFormat("yyMMddHHmmss'Z'")
                : dateF;

        format.setTimeZone(new SimpleTimeZone(0, "Z"));

        // A null date means the current time.
        String strDate = ( date == null ) ? format.format(new Date()) : format
                .format(date);

        return new DERGeneralizedTime(strDate);
    }
    
    /**
     * Formats exactly as getSignTime does but wraps the string as a UTCTime; genP7_SignObj uses
     * this form for the signingTime attribute.
     */
    public DERUTCTime getUTCSignTime(Date date) {
        SimpleDateFormat format;
        format = ( dateF == null ) ? new SimpleDateFormat("yyMMddHHmmss'Z'")
                : dateF;
        
        format.setTimeZone(new SimpleTimeZone(0, "Z"));
        
        String strDate = ( date == null ) ? format.format(new Date()) : format
                .format(date);
        
        return new DERUTCTime(strDate);
    }    
    
    /**生成签名时间属性
     * @param date
     * @return
     */
    public Attribute getSignTimeAttr(DERUTCTime date) {
        // The attribute value is a one-element set holding the given time, under the signingTime
        // OID.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(date);
        DERSet value = new DERSet(v);
        return new Attribute(PKCSObjectIdentifiers.pkcs9_at_signingTime, value);
    }

    /**生成SignedData的内容类型属性
     * @param mech Jcrypto定义的签名算法，据此选择数据类型的Oid
     * @return
     */
    public Attribute getCntTypeAttr(Mechanism mech) {
        // Only the mechanism type SM3withSM2Encryption selects gm_PKCS7_data; any other mechanism
        // gets the standard data OID.
        DERObjectIdentifier id = 
            "SM3withSM2Encryption".equals(mech.getMechanismType())?
                        PKCSObjectIdentifiers.gm_PKCS7_data : PKCSObjectIdentifiers.data;
        
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(id);
        DERSet value = new DERSet(v);
        return new Attribute(PKCSObjectIdentifiers.pkcs9_at_contentType, value);
    }
    
    /**从P7SignInof非法附加数据中解析获取签名信息
     * @param p7     Unath中的非法附加属性数据
     * @return
     * @throws PKIException
     */
    public p7signInfo[] getConterSignInfos(DERSequence p7) throws PKIException
    {
    	// Element 0 of the attribute sequence is the OID, so element 1 is read as the set of
    	// SignerInfos and parsed by a PKCS7 built without a session.
    	DERSet signInfos = (DERSet) DERSet.getInstance(p7.getObjectAt(1));
    	return new PKCS7().parserSignInfos(signInfos);
    }
}
