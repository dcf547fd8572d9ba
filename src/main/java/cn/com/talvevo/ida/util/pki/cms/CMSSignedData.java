/*
 * Builds CMS SignedData structures from registered certificates, CRLs and signers, and verifies
 * SignedData that was built here or loaded from DER or Base64 input. To sign, callers add
 * certificates, CRLs and signers (private key, certificate, mechanism, optional attribute tables),
 * then call Generate: each Signer digests and signs the content through the shared Session, and
 * the SignerInfos are combined into one SignedData. The result can then be read back as bytes, a
 * stream or a file. To verify, load parses input into signedData, and the verify overloads pair
 * each SignerInfo with a certificate, optionally check the signing time against that certificate's
 * validity, and hand off to doVerify. The fields signedData and msg are shared by both paths:
 * Generate sets both, load clears msg, and getContent fills msg again from the encapsulated
 * content.
 */
package cn.com.talvevo.ida.util.pki.cms;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OutputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.BERConstructedOctetString;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERUTCTime;
import cn.com.talvevo.ida.util.pki.asn1.cms.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.cms.AttributeTable;
import cn.com.talvevo.ida.util.pki.asn1.cms.CMSAttributes;
import cn.com.talvevo.ida.util.pki.asn1.cms.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.cms.IssuerAndSerialNumber;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignerIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.cms.Time;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectKeyIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.TBSCertificateStructure;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.crl.X509CRL;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class CMSSignedData {
	/**
	 * Converted certificate structures, copied into the certificates set of every SignedData that
	 * Generate builds. Nothing in this class removes entries, so repeated AddCert calls
	 * accumulate.
	 */
	private ASN1EncodableVector certs = new ASN1EncodableVector();
    /**
     * Converted CRL structures, copied into the crls set on each Generate in the same way as
     * certs.
     */
    private ASN1EncodableVector crls = new ASN1EncodableVector();
    /**
     * Signer objects in the order they were added; that order fixes the order of both
     * digestAlgorithms and signerInfos in the generated SignedData.
     */
    private ArrayList signers = new ArrayList();
    /**
     * Performs every digest, sign and signature-verify operation for this object and for each
     * Signer built from it. It stays null when the private constructor is used.
     */
    private Session session = null;
    /**
     * Set by Generate or by any load overload. verify(byte[]) and the map-based verify read it
     * without a null check, so one of those must run first.
     */
    private SignedData signedData = null;
    /**
     * Content bytes. Generate stores the input here, load resets it to null, and getContent lazily
     * refills it from the encapsulated content. doVerify falls back to it when no source data is
     * passed.
     */
    private byte[] msg = null;
    
    /**
     * Optional formatter. When set, verifySignerInfo parses the signingTime attribute with it
     * instead of the default date conversion.
     */
    SimpleDateFormat dateF;
    /**
     * X509CertSelector whose hashCode and equals depend only on the serial number, the issuer
     * string and the subject key identifier, so that two selectors built from the same
     * SignerIdentifier compare equal.
     */
    private class SignerId extends X509CertSelector {
		/**
		 * XORs the serial number hash, the issuer string hash, and each key-identifier byte
		 * shifted left by its index mod 4. Example: key {0x01, 0x02} contributes (0x01<<0) ^
		 * (0x02<<1) = 1 ^ 4 = 5.
		 */
		public int hashCode() {
			int code = 0;

			if (this.getSerialNumber() != null) {
				code = this.getSerialNumber().hashCode();
			}

			if (this.getIssuerAsString() != null) {
				code ^= this.getIssuerAsString().hashCode();
			}

			byte[] key = this.getSubjectKeyIdentifier();
			if (key != null) {
				for (int index = 0; index != key.length; index++) {
					code ^= (key[index] & 0xff) << (index % 4);
				}
			}

			return code;
		}

		/**
		 * The comparison is not symmetric. Serial and issuer are compared only when the other
		 * selector has them set, while the key identifier is compared only when this selector has
		 * one. A selector with nothing set therefore equals any SignerId it is compared to.
		 */
		public boolean equals(Object obj) {
			if (!(obj instanceof SignerId)) {
				return false;
			}

			SignerId id = (SignerId) obj;

			// When the other selector has a null serial, this check passes no matter what this
			// selector holds.
			if (id.getSerialNumber() != null && !id.getSerialNumber().equals(this.getSerialNumber())) {
				return false;
			}

			if (id.getIssuerAsString() != null && !id.getIssuerAsString().equals(this.getIssuerAsString())) {
				return false;
			}

			byte[] kid = this.getSubjectKeyIdentifier();
			if (kid != null) {
				byte[] okid = id.getSubjectKeyIdentifier();
				// When this selector has a key identifier, the other must carry byte-for-byte the
				// same one; a missing identifier on the other side fails.
				if (okid == null || !Arrays.equals(kid, okid)) {
					return false;
				}
			}

			return true;
		}
	}
    
    /**
     * Leaves session null, so a Signer created afterwards would get a null session. This
     * constructor is reachable only from inside the class.
     */
    private CMSSignedData(){
    }
    
    /**
     * This session is handed to every Signer added later and is also used when verifying.
     */
    public CMSSignedData(Session session){
        this.session = session;
    }

    public void AddCert(X509Cert cert)
            throws PKIException {
        // Stores the certificate in the asn1 structure form that DERSet expects. It affects only
        // SignedData generated after this call.
        certs.add(Parser.convertJITCertStruct2BCCertStruct(cert.getCertStructure()));
    }

    public void AddCRL(X509CRL crl)
            throws PKIException {
        // Converts the CRL's CertificateList in the same way and stores it for later Generate
        // calls.
        crls.add(Parser.convertJITCertList2BCCertList(crl.getCertificateList()));
    }

    public void AddSigner(JKey privatekey, X509Cert cert,
            Mechanism sign_Mechanism) {
        // A signer without attribute tables. Whether its SignerInfo gets contentType, signingTime
        // and messageDigest then depends only on is_addSigningTime in Generate.
        signers.add(new Signer(session, privatekey, cert, sign_Mechanism));
    }

    public void AddSigner(JKey privatekey, X509Cert cert,
            Mechanism sign_Mechanism, AttributeTable signedAttrs,
            AttributeTable unsignedAttrs) {
        // The signedAttrs table is merged with generated contentType, signingTime and
        // messageDigest attributes. The unsignedAttrs table is copied as it is into the
        // SignerInfo.
        signers.add(new Signer(session, privatekey, cert, sign_Mechanism,
                signedAttrs, unsignedAttrs));
    }

    public byte[] GetSignedDataForByte()
            throws PKIException, IOException {
        // Returns null until Generate or load has set signedData.
        if (this.signedData == null) return null;
        ByteArrayOutputStream dgout = new ByteArrayOutputStream();
        // Wraps the SignedData in a ContentInfo of type signedData and DER-encodes it. The bytes
        // are read back from the in-memory buffer.
        ContentInfo contentInfo = new ContentInfo(
                PKCSObjectIdentifiers.signedData, this.signedData);
        DEROutputStream dout = new DEROutputStream(dgout);
        dout.writeObject(contentInfo);
        byte[] data = dgout.toByteArray();
        dout.flush();
        dout.close();
        dgout.flush();
        dgout.close();
        return data;
    }

    /**
     * The signed data as a DER ContentInfo; null before Generate or load.
     */
    public byte[] getEncoded() throws PKIException, IOException {
        return GetSignedDataForByte();
    }

    /**
     * The signed data wrapped in its ContentInfo.
     */
    public ContentInfo getContentInfo() {
        // Has no null check, so before Generate or load it wraps a null SignedData.
        return new ContentInfo(PKCSObjectIdentifiers.signedData, this.signedData);
    }

    public InputStream GetSignedDataForInputStream()
            throws PKIException, IOException {
        // When nothing has been generated or loaded, the null array makes the ByteArrayInputStream
        // constructor throw NullPointerException.
        return new ByteArrayInputStream(GetSignedDataForByte());
    }
    
    public SignedData GetSignedData()
        throws PKIException{
    	return signedData;
    }

    public void GetSignedDataForFile(String path)
            throws PKIException, IOException {
        OutputStream outputStream;
        // The file is created or truncated before encoding begins. If no SignedData exists yet,
        // write(null) throws and leaves the file empty.
        outputStream = new FileOutputStream(path);
        outputStream.write(GetSignedDataForByte());
        outputStream.flush();
        outputStream.close();
    }

    public void Generate(byte[] content, boolean isAttach, boolean is_contentIsHash)
            throws PKIException, IOException {
        // Uses the data content type, and reaches the main overload with is_addSigningTime set to
        // true.
        Generate(PKCSObjectIdentifiers.data.getId(),content, isAttach,is_contentIsHash);
    }
    
    public void Generate(byte[] content, boolean isAttach,
            boolean is_addSigningTime,boolean is_contentIsHash) throws PKIException, IOException {
        Generate(PKCSObjectIdentifiers.data.getId(),content, isAttach,is_addSigningTime,is_contentIsHash);
    }

    public void Generate(String oId,byte[] content, boolean isAttach,boolean is_contentIsHash)
    		throws PKIException, IOException {
    	// is_addSigningTime defaults to true here.
    	Generate(oId, content, isAttach, true, is_contentIsHash);    	
    }
    
    public void Generate(String oId,byte[] content, boolean isAttach,
            boolean is_addSigningTime,boolean is_contentIsHash) throws PKIException, IOException {
    	// Does nothing once both msg and signedData are set, so a second Generate, or a Generate
    	// after load followed by getContent, keeps the earlier SignedData even if other content or
    	// signers are passed.
    	if ((this.msg != null) && (this.signedData != null)) return;
        
        ASN1EncodableVector digestAlgs = new ASN1EncodableVector();
        ASN1EncodableVector signerInfos = new ASN1EncodableVector();
        // Despite its name, digestAlgoid holds the content type from oId. It is used both as
        // eContentType and as the contentType signed attribute.
        DERObjectIdentifier digestAlgoid = new DERObjectIdentifier(oId);
        Iterator it = signers.iterator();
        
        while (it.hasNext()){
            Signer signer = (Signer)it.next();
            // Adds one digest AlgorithmIdentifier per signer, in signer order. Signers that use
            // the same digest each add their own entry.
            digestAlgs.add(new AlgorithmIdentifier(new DERObjectIdentifier(
                    signer.GetDigestTypeOID()), new DERNull()));
            // is_contentIsHash does not skip hashing. toSignerInfo still digests content and only
            // uses the flag to pick the signer identifier form.
            signerInfos.add(signer.toSignerInfo(digestAlgoid, content, is_addSigningTime,is_contentIsHash));
        }
        
        // When no certificates or CRLs were added, these become empty sets rather than being left
        // out.
        ASN1Set _certs = new DERSet(certs);
        ASN1Set _crls = new DERSet(crls);
        ContentInfo contentInfo;
        
        // An attached signature embeds the content as a BER constructed octet string. A detached
        // one leaves the content null, so a verifier without access to this object's msg must pass
        // the content as sourceData.
        if (isAttach){
            ByteArrayOutputStream dgout = new ByteArrayOutputStream();
            dgout.write(content);
            BERConstructedOctetString asn1Content = new BERConstructedOctetString(dgout.toByteArray());
            contentInfo = new ContentInfo(digestAlgoid,asn1Content);
            dgout.flush();
            dgout.close();
        }
        else{ 
            contentInfo = new ContentInfo(digestAlgoid, null);
        }
        
        SignedData tmpSignedData = new SignedData(
                new DERSet(digestAlgs), contentInfo, _certs, _crls , new DERSet(signerInfos));
        
        // Assigned only after every signer has produced its SignerInfo, so an exception from any
        // signer leaves the earlier signedData and msg untouched.
        this.signedData = tmpSignedData;
        // Keeps the original bytes, so verify() on this same object works for detached signatures
        // too, because doVerify reads msg when sourceData is null.
        this.msg = content;
    }

    public void load(byte[] bytes) throws PKIException {
        boolean isB64;
        
        // Base64 input is normalised by Parser.convertBase64 and decoded. Any other input is
        // treated as raw DER.
        isB64 = Parser.isBase64Encode(bytes);
        
        if (isB64){
            bytes = Base64.decode(Parser.convertBase64(bytes));
        }
        
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        load(inputStream);
    }

    /**
     * Reads a single ASN.1 object, which must be a ContentInfo whose content parses as SignedData.
     * Every failure, including parse errors, becomes a PKIException. The caller's stream is closed
     * on success.
     */
    public void load(InputStream inputStream) throws PKIException {
    	ASN1InputStream contentInfoInputStream = null; 

        try {
        	contentInfoInputStream = new ASN1InputStream(inputStream);
            ContentInfo contentInfo = ContentInfo.getInstance(contentInfoInputStream.readObject());
            this.signedData = SignedData.getInstance(contentInfo.getContent());
            inputStream.close();
            contentInfoInputStream.close();
            // Cleared so that getContent and doVerify take the content from the newly loaded
            // structure instead of earlier data.
            this.msg = null;
        } catch (Exception e2) {
            throw new PKIException("8175",
                    "parsing PKCS7 signature packet failed", e2);
        }
    }
    
    public void load(SignedData sigData) throws PKIException{
        // Stores the given structure as it is and clears msg, just as the stream overload does.
        this.signedData = sigData;
        this.msg = null;
    }

    public void load(String path) throws PKIException {
        byte bytes[];
        try {
        	FileInputStream inputStream = new FileInputStream(path);
            // Sizes the buffer from available() and fills it with one read, then goes through
            // load(byte[]) so that files holding Base64 are also accepted.
            bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
        } catch (Exception e) {
            throw new PKIException("8175",
                    "parsing PKCS7 signature packet failed", e);
        }
        load(bytes);
    }
    
    /**
     * Returns null only when nothing has been generated or loaded. Otherwise the encapsulated
     * content is extracted once and cached in msg, so later calls, and doVerify, reuse the same
     * bytes.
     */
    public byte[] getContent() throws PKIException {
        if ((this.msg == null) && (this.signedData == null))
            return null;
        if(this.msg == null && this.signedData != null){
            ContentInfo encapInfo = signedData.getEncapContentInfo();
            // For data and TSTInfo content types, the octet string's inner bytes are the content.
            // For any other type, the DER encoding of the whole content object is used instead.
            if(encapInfo.getContentType().equals(PKCSObjectIdentifiers.data)||
            		encapInfo.getContentType().equals(PKCSObjectIdentifiers.id_ct_TSTInfo)){
            	// A detached signature has no encapsulated content, so this throws. doVerify
            	// catches it and reports false.
            	if(encapInfo.getContent()==null)
            		throw new PKIException("8175",
            				"parsing PKCS7 signature packet failed parsing PKCS7 signature packet failed",
            				new Exception("no sourceData to be verify."));
            	this.msg = ((ASN1OctetString)encapInfo.getContent()).getOctets();
            }else{
                this.msg = writeDERObj2Bytes(encapInfo.getContent());
            }
        }
           
        return this.msg;
    }
    
    /**
     * Checks a single given SignerInfo against a given certificate with the time check turned on.
     * Any exception yields false, including the one getInstance throws when no provider named BC
     * is registered.
     */
    public boolean verify(byte[] sourceData, X509Cert cert, SignerInfo signerInfo){
        boolean result = false;
        try{
            CertificateFactory.getInstance("X.509", "BC");
            return verifySignerInfo(sourceData,cert,signerInfo,true);
        } catch (Exception e) {
            return result;
        }
    }
    
    public boolean verify(X509Cert[] certs){
        // Passing null source data makes doVerify use msg or the encapsulated content.
        return verify(null, certs);
    }
    
    public boolean verify(byte[] sourceData,X509Cert[] certs){
        // The certificates are matched to signer infos by position: certs[i] verifies signer info
        // i. The array therefore needs at least as many entries as there are signer infos.
        return verifySignerInfo(sourceData, certs);
    }
    
    /**
     * Builds the certificate array from the certificates embedded in the SignedData, in set order,
     * and pairs them with signer infos by index. The embedded certificates must therefore appear
     * in the same order as the signers.
     */
    public boolean verify(byte[] sourceData) {
        boolean result = false;
        ArrayList cers = new ArrayList();
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        ASN1OutputStream aOut = new ASN1OutputStream(bOut);
        ASN1Set _certs = signedData.getCertificates();
        X509Cert[] cs = new X509Cert[_certs.size()];


        try {
            CertificateFactory.getInstance("X.509", "BC");
            if (_certs != null) {
               int cerIndex = 0;
				for (Enumeration e = _certs.getObjects(); e.hasMoreElements();) {
					Object o = e.nextElement();
					// Each certificate is re-encoded alone and parsed into an X509Cert. The reset
					// afterwards stops the next certificate's bytes from being appended to this
					// one's.
					aOut.writeObject(o);
					X509Cert x509Cert = new X509Cert(bOut.toByteArray());
					cs[cerIndex] = x509Cert;
					bOut.reset();
					cerIndex++;  
				}                
            }
    
            aOut.flush();
            aOut.close();
            bOut.flush();
            bOut.close();
        } catch (Exception e) {
            // Any failure while parsing the certificates or finding the provider reports the
            // signature as invalid rather than throwing.
            return result;
        }

        result = verifySignerInfo(sourceData, cs);
        
        return result;
    }
    
    public SimpleDateFormat getDateF() {
		return dateF;
	}

	public void setDateF(SimpleDateFormat dateF) {
		this.dateF = dateF;
	}

	public boolean verify(){
        // Verifies with the embedded certificates and with the content taken from msg or the
        // encapsulated data.
        return verify((byte[])null);
    }

    /**
     * Looks up each signer's certificate in caller-supplied maps. The result is true only when
     * every signer info has a certificate and verifies; the first miss or failure returns false. A
     * SignedData with no signer infos yields true.
     */
    public boolean verify(byte[] sourceData, Map subjectKeyIdentifierCerMaps, Map issureCerMaps,boolean timeVerify) {
        boolean result = false;
        ASN1Set signerInfos = signedData.getSignerInfos();
        
        for (int i = 0; i < signerInfos.size(); i++) {
            boolean verifyResult = false;
            X509Cert x509Cert = null;
            SignerInfo signerInfo = SignerInfo.getInstance(signerInfos
                    .getObjectAt(i));
            SignerIdentifier signerIdentifier = signerInfo.getSID();
            byte[] publickeyIdentifier = null;

            if (signerIdentifier.isTagged()) {
                SubjectKeyIdentifier subjectKeyidentifier = SubjectKeyIdentifier
                        .getInstance(signerIdentifier.getId());
                // For key-identifier SIDs, the Base64 text of the identifier keys the first map.
                // The string found there then keys the certificate map.
                publickeyIdentifier = Base64.encode(subjectKeyidentifier.getKeyIdentifier());

                String issureAndSerialName = (String) subjectKeyIdentifierCerMaps.get(new String(publickeyIdentifier));
                x509Cert = (X509Cert) issureCerMaps.get(issureAndSerialName);
            } else {
            	IssuerAndSerialNumber IssuerAndSerial = IssuerAndSerialNumber.getInstance(signerIdentifier.getId());
                // For issuer-and-serial SIDs, the key is the issuer name text immediately followed
                // by the decimal serial, with no separator. Example: issuer "CN=Test" with serial
                // 5 gives the key "CN=Test5".
                StringBuffer subjectDN = new StringBuffer(IssuerAndSerial.getName().toString());
                subjectDN.append(IssuerAndSerial.getSerialNumber().getValue()
                        .toString());

                x509Cert = (X509Cert) issureCerMaps.get(subjectDN.toString());
            }          
        

            // A signer whose certificate is missing from the maps fails the whole verification.
            if (x509Cert == null) {
                return result;
            }

            try {
                verifyResult = verifySignerInfo(sourceData, x509Cert, signerInfo,timeVerify);
            } catch (PKIException e) {
                return result;
            }

            if (verifyResult == false) {
                return result;
            }
        }

        result = true;

        return result;
	}

    /**
     * Unlike the map-based overload, this loop keeps checking after a failure and returns false if
     * any signer fails. It returns true when there are no signer infos. An IOException while
     * encoding an issuer name returns false at once.
     */
    private boolean verifySignerInfo(byte[] sourceData, X509Cert[] x509Certs) {
        boolean result = true;
        ASN1Set signerInfos = signedData.getSignerInfos();

        for (int i = 0; i < signerInfos.size(); i++) {
            SignerId signerId = new SignerId();
            SignerInfo signerInfo = SignerInfo.getInstance(signerInfos.getObjectAt(i));
            SignerIdentifier signerIdentifier = signerInfo.getSID();

            if (signerIdentifier.isTagged()) {
                ASN1OctetString octetString = ASN1OctetString
                        .getInstance(signerIdentifier.getId());
                signerId.setSubjectKeyIdentifier(octetString.getOctets());
            } else {
            	IssuerAndSerialNumber issureAndSerial = IssuerAndSerialNumber.getInstance(signerIdentifier.getId());

                ByteArrayOutputStream bOut = new ByteArrayOutputStream();
                ASN1OutputStream aOut = new ASN1OutputStream(bOut);

                try {
                    aOut.writeObject(issureAndSerial.getName());
                    signerId.setIssuer(bOut.toByteArray());
                    aOut.flush();
                    aOut.close();
                    bOut.flush();
                    bOut.close();
                } catch (IOException e) {
                    return false;
                }

                signerId.setSerialNumber(issureAndSerial.getSerialNumber().getValue());
            }

            try {
                // The certificate is chosen purely by position i, whatever the SID says.
                boolean verifyResult = verifySignerInfo(sourceData, x509Certs[i], signerInfo,true);

                if (verifyResult == false) {
                    result = false;
                }
            } catch (PKIException e) {
                result = false;
            }
        }

        return result;
    }
    
    /**
     * Rebuilds an attribute table from the signer's authenticated attributes. When timeVerify is
     * on and a signingTime attribute exists, the certificate must be valid at that time. The
     * mechanism is then derived from the SignerInfo's OIDs and the cryptographic check is left to
     * doVerify.
     */
    private boolean verifySignerInfo(byte[] sourceData, X509Cert x509Cert,
            SignerInfo signerInfo,boolean timeVerify) throws PKIException {
        AttributeTable signedAttributes = new AttributeTable(signerInfo
                .getAuthenticatedAttributes());
        if(timeVerify){
            Attribute signingAtt = signedAttributes.get(CMSAttributes.signingTime);
        	if(signingAtt != null){
        		// Only the first value of the signingTime attribute is read.
        		Time time = Time.getInstance(signingAtt.getAttrValues().getObjectAt(0).getDERObject());
         		SimpleDateFormat sdf = this.getDateF();
         		if(sdf==null){
         			if(!x509Cert.checkValidity(time.getDate())){
         				return false;
         			}
         		}else{
         			// A formatter that cannot parse the time raises PKIException. The public
         			// verify methods catch it and return false.
         			if(time.getDate(sdf)==null)
         				throw new PKIException("8175","get date using SimpleDateFormat error, is SimpleDateFormat right?");
         			if(!x509Cert.checkValidity(time.getDate(sdf))){
         				return false;
         			}
         		}
        	}
        }
        
        Mechanism signMechanism = GetSignMechanism(signerInfo);
        
        // The raw authenticated attribute set is passed along as well, because when signed
        // attributes exist the signature covers its DER encoding and not the content.
        return doVerify(x509Cert.getPublicKey(), signedAttributes,
                signMechanism, signerInfo.getAuthenticatedAttributes(),
                sourceData, signerInfo.getEncryptedDigest().getOctets());
    }

    /**
     * Resolves the verification mechanism from the signature algorithm OID first. Unmatched OIDs
     * fall back to the digest algorithm OID, which always yields an RSA mechanism. When neither
     * matches it returns null, and doVerify then reports false. The "1.2.840.113549.1.1.1" that
     * GetEncTypeOID writes for RSA signers is not in the first list, so those signer infos are
     * resolved through the fallback.
     */
    private Mechanism GetSignMechanism(SignerInfo signerInfo) {
        String signatureAlgOID = signerInfo.getDigestEncryptionAlgorithm().getObjectId().getId();
        String digestAlgOID;
        
        if (signatureAlgOID.equals("1.2.840.113549.1.1.5")){
            return new Mechanism("SHA1withRSAEncryption");
        }else if (signatureAlgOID.equals("1.2.840.113549.1.1.11")){
            return new Mechanism("SHA256withRSAEncryption");
        }else if (signatureAlgOID.equals("1.2.840.113549.1.1.12")){
            return new Mechanism("SHA384withRSAEncryption");
        }else if (signatureAlgOID.equals("1.2.840.113549.1.1.13")){
            return new Mechanism("SHA512withRSAEncryption");
        }else if (signatureAlgOID.equals("1.2.840.113549.1.1.4")){
            return new Mechanism("MD5withRSAEncryption");
        }else if (signatureAlgOID.equals("1.2.840.113549.1.1.2")){
            return new Mechanism("MD2withRSAEncryption");
        }else if (signatureAlgOID.equals("1.2.840.10045.4.1")){
            return new Mechanism("SHA1withECDSA");
        }else if (signatureAlgOID.equals("1.2.840.10045.4.3.1")){
            return new Mechanism("SHA224withECDSA");
        }else if (signatureAlgOID.equals("1.2.840.10045.4.3.2")){
            return new Mechanism("SHA256withECDSA");
        }else if (signatureAlgOID.equals("1.2.840.10040.4.3")){
            return new Mechanism("SHA1withDSA");
        }else if (signatureAlgOID.equals("2.16.840.1.101.3.4.3.1")){
            return new Mechanism("SHA224withDSA");
        }else if (signatureAlgOID.equals("2.16.840.1.101.3.4.3.2")){
            return new Mechanism("SHA256withDSA");
        }else if (signatureAlgOID.equals("1.2.156.10197.1.301.1")){
        	return new Mechanism("SM3withSM2Encryption");
        }
        
        digestAlgOID = signerInfo.getDigestAlgorithm().getObjectId().getId();
        
        if (digestAlgOID.equals(PKCSObjectIdentifiers.sha1.getId())){
            return new Mechanism("SHA1withRSAEncryption");
        }else if (digestAlgOID.equals(PKCSObjectIdentifiers.sha224.getId())){
            return new Mechanism("SHA224withRSAEncryption");
        }else if (digestAlgOID.equals(PKCSObjectIdentifiers.sha256.getId())){
            return new Mechanism("SHA256withRSAEncryption");
        }else if (digestAlgOID.equals(PKCSObjectIdentifiers.sha384.getId())){
            return new Mechanism("SHA384withRSAEncryption");
        }else if (digestAlgOID.equals(PKCSObjectIdentifiers.sha512.getId())){
            return new Mechanism("SHA512withRSAEncryption");
        }else if (digestAlgOID.equals(PKCSObjectIdentifiers.md2.getId())){
            return new Mechanism("MD2withRSAEncryption");
        }else if (digestAlgOID.equals(PKCSObjectIdentifiers.md5.getId())){
            return new Mechanism("MD5withRSAEncryption");
        }
        
        return null;
    }

    /**
     * Maps a verification mechanism to the digest name passed to session.digest. Unlisted
     * mechanisms throw PKIException, which doVerify turns into false.
     */
    private String GetDigestTypeName(Mechanism mechanism) throws PKIException{
        String oid = null;
        
        if (mechanism.getMechanismType().equals("MD2withRSAEncryption")){
            oid = "MD2";
        }else if (mechanism.getMechanismType().equals("MD5withRSAEncryption")){
            oid = "MD5";
        }else if (mechanism.getMechanismType().equals("SHA1withRSAEncryption")){
            oid = "SHA1";
        }else if (mechanism.getMechanismType().equals("SHA224withRSAEncryption")){
            oid = "SHA224";
        }else if (mechanism.getMechanismType().equals("SHA256withRSAEncryption")){
            oid = "SHA256";
        }else if (mechanism.getMechanismType().equals("SHA384withRSAEncryption")){
            oid = "SHA384";
        }else if (mechanism.getMechanismType().equals("SHA512withRSAEncryption")){
            oid = "SHA512";
        }else if (mechanism.getMechanismType().equals("SHA1withECDSA")){
            oid = "SHA1";
        }else if (mechanism.getMechanismType().equals("SHA224withECDSA")){
            oid = "SHA224";
        }else if (mechanism.getMechanismType().equals("SHA256withECDSA")){
            oid = "SHA256";
        }else if (mechanism.getMechanismType().equals("SHA1withDSA")){
            oid = "SHA1";
        }else if (mechanism.getMechanismType().equals("SHA224withDSA")){
            oid = "SHA224";
        }else if (mechanism.getMechanismType().equals("SHA256withDSA")){
            oid = "SHA256";
        }else if (mechanism.getMechanismType().equals("SM3withSM2Encryption")){
            oid = "SM3";
        }else {
            StringBuffer errMsg = new StringBuffer();

            errMsg.append("signature operation failed").append(" ");
            errMsg.append("This operation does not support this type of mechanism").append(" ");
            errMsg.append(mechanism.getMechanismType());
            throw new PKIException("8125", errMsg.toString());
        }
        return oid;
    }
    
    /**
     * Source data is resolved in this order: the argument, then msg, then getContent; when all are
     * unavailable the result is false. A null mechanism also gives false. Every PKIException or
     * IOException inside the check gives false rather than propagating.
     */
    private boolean doVerify(JKey publicKey, AttributeTable signedAttributes,
            Mechanism mechanism, ASN1Set authenticatedAttributes,
            byte[] sourceData, byte[] sign_result) throws PKIException{
        boolean result = false;
        if(sourceData == null)
        {
        	sourceData = this.msg;
        	if(sourceData==null){
        		try {
        			sourceData = this.getContent();
        		} catch (PKIException e) {
        			return result;
        		}
				if(sourceData==null)
					return result;
        	}
        }
        if(mechanism==null)
        	return result;

        try {
            if (signedAttributes == null) {
                // Without signed attributes, the signature is checked directly over the source
                // data.
                return this.session.verifySign(mechanism,publicKey,sourceData,sign_result);
            }else{
                // With signed attributes, the content is digested using the digest named by the
                // mechanism. Both messageDigest and contentType must be present, or the check
                // fails.
                Mechanism digestMechanism = new Mechanism(GetDigestTypeName(mechanism));
                byte[] computedDigest = session.digest(digestMechanism, sourceData);
                
                Attribute messageDigest = signedAttributes.get(CMSAttributes.messageDigest);
                Attribute contentType = signedAttributes.get(CMSAttributes.contentType);
                
                if (messageDigest == null){
                    return result;
                }
                
                if (contentType == null){
                    return result;
                }
                
                // Only the first value of each attribute is examined.
                ASN1OctetString octetString = (ASN1OctetString) messageDigest
                        .getAttrValues().getObjectAt(0);
                byte[] digestData = octetString.getOctets();
                
                DERObjectIdentifier type = (DERObjectIdentifier) contentType
                        .getAttrValues().getObjectAt(0);
                
                // The signed contentType must equal the SignedData's eContentType. Example:
                // attributes signed for data on a SignedData whose eContentType was changed fail
                // here.
                if (!type.equals(signedData.getEncapContentInfo().getContentType()))
                        return result;

                // the signed message digest has to match the content
                if (!Arrays.equals(computedDigest, digestData))
                        return result;

            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            DEROutputStream dergOut = new DEROutputStream(bOut);
            
            // The signature covers the DER encoding of the authenticated attribute set, the same
            // bytes toSignerInfo signs when signed attributes exist.
            dergOut.writeObject(authenticatedAttributes);
            
            sourceData = bOut.toByteArray();
            dergOut.flush();
            dergOut.close();
            bOut.flush();
            bOut.close(); 
            return this.session.verifySign(mechanism,publicKey,sourceData,sign_result);
            }
        } catch (PKIException e2) {
        	return result;
        } catch (IOException e) {
        	return result;
		}
    }
    
    /**
     * Returns the DER encoding of any encodable. Every failure, including I/O, is wrapped in a
     * PKIException.
     */
    private static byte[] writeDERObj2Bytes(DEREncodable o) throws PKIException{
        byte[] result;
        ByteArrayOutputStream bgOut = new ByteArrayOutputStream();
        DEROutputStream out = new DEROutputStream(bgOut);
        
        try {     
                out.writeObject(o);
                result = bgOut.toByteArray();
                out.flush();
                out.close();
                bgOut.flush();
                bgOut.close();
                
                return result;
        } catch (Exception e) {
                throw new PKIException("8136","Get DER object byte encoding failed",e);
        }
    }
    
    /**
     * Demo: initializes the crypto library by name, opens a session, reads a certificate through
     * the BC provider, and registers a signer that uses a newly generated SM2 private key. It then
     * generates an attached signature with is_contentIsHash set and writes the encoding to a file.
     */
    public static void main(String[] args) throws Exception{
    	JCrypto jcrypto =  JCrypto.getInstance();
    	jcrypto.initialize("JSJY05B_LIB", null);

    	Session session = jcrypto.openSession("JSJY05B_LIB");
    	CMSSignedData sd = new CMSSignedData(session);

    	CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
    	FileInputStream pubFIS = new FileInputStream("d:\\sm2.cer");
        X509Certificate pubCER = (X509Certificate) cf.generateCertificate(pubFIS);
        pubFIS.close();
        X509Cert cert = new X509Cert(pubCER.getEncoded());

    	JKey privateKey = session.generateKeyPair(new Mechanism("SM2"),256).getPrivateKey();
 		sd.AddSigner(privateKey,cert,new Mechanism("SM3withSM2Encryption"));

    	sd.Generate("hello word".getBytes(), true,true);
    	sd.GetSignedDataForFile("d:/signeddatanotcert.bin");
	}   
    
    /**
     * Holds one signer's key, certificate, mechanism and optional attribute tables. toSignerInfo
     * uses them to digest the content, build the signed attributes, sign, and choose the signer
     * identifier form.
     */
    private class Signer {
        JKey privateKey = null;
        X509Cert cert = null;
        Mechanism sign_Mechanism = null;
        AttributeTable sAttr = null;
        AttributeTable unsAttr = null;
        Session session = null;
        Signer(Session session,JKey privateKey,X509Cert cert, Mechanism sign_Mechanism){
            this.session = session;
            this.privateKey = privateKey;
            this.cert =cert;
            this.sign_Mechanism = sign_Mechanism;
        }
        
        Signer(Session session,JKey privateKey,X509Cert cert, Mechanism sign_Mechanism,
                AttributeTable sAttr,AttributeTable unsAttr){
            this.session = session;
            this.privateKey = privateKey;
            this.cert =cert;
            this.sign_Mechanism = sign_Mechanism;
            this.sAttr = sAttr;
            this.unsAttr = unsAttr;
        }
        
        AttributeTable getSignedAttributes(){
            return sAttr;
        }
        
        AttributeTable getUnsignedAttributes(){
            return unsAttr;
        }
        
        JKey getKey(){
            return privateKey;
        }
        
        X509Cert getCertificate(){
            return cert;
        }
        
        Mechanism getSignMechanism(){
            return sign_Mechanism;
        }

        /**
         * 获取摘要算法名称
         */
        String GetDigestTypeName() throws PKIException{
            String oid = null;
            
            if (sign_Mechanism.getMechanismType().equals("MD2withRSAEncryption")){
                oid = "MD2";
            }else if (sign_Mechanism.getMechanismType().equals("MD5withRSAEncryption")){
                oid = "MD5";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withRSAEncryption")){
                oid = "SHA1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withRSAEncryption")){
                oid = "SHA256";
            }else if (sign_Mechanism.getMechanismType().equals("SHA384withRSAEncryption")){
                oid = "SHA384";
            }else if (sign_Mechanism.getMechanismType().equals("SHA512withRSAEncryption")){
                oid = "SHA512";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withECDSA")){
                oid = "SHA1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA224withECDSA")){
                oid = "SHA224";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withECDSA")){
                oid = "SHA256";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withDSA")){
                oid = "SHA1";
            }else if (sign_Mechanism.getMechanismType().equals("SM3withSM2Encryption")){
                oid = "SM3";
            }else {
                StringBuffer errMsg = new StringBuffer();

                errMsg.append("signature operation failed").append(" ");
                errMsg.append("This operation does not support this type of mechanism").append(" ");
                errMsg.append(sign_Mechanism.getMechanismType());
                throw new PKIException("8195", errMsg.toString());
            }
            return oid;
        }
        
        /**
         * Maps the mechanism to its key algorithm family name, RSA, DSA, ECDSA or SM2. Anything
         * else throws.
         */
        String GetEncTypeName() throws PKIException{
            String oid = null;
            
            
            if (sign_Mechanism.getMechanismType().equals("MD2withRSAEncryption")){
                oid = "RSA";
            }else if (sign_Mechanism.getMechanismType().equals("MD5withRSAEncryption")){
                oid = "RSA";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withRSAEncryption")){
                oid = "RSA";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withDSA")){
                oid = "DSA";
            }else if (sign_Mechanism.getMechanismType().equals("SHA224withDSA")){
                oid = "DSA";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withDSA")){
                oid = "DSA";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withECDSA")){
                oid = "ECDSA";
            }else if (sign_Mechanism.getMechanismType().equals("SHA224withECDSA")){
                oid = "ECDSA";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withECDSA")){
                oid = "ECDSA";
            }else if (sign_Mechanism.getMechanismType().equals("SM3withSM2Encryption")){
                oid = "SM2";
            }else {
                StringBuffer errMsg = new StringBuffer();

                errMsg.append("signature operation failed").append(" ");
                errMsg.append("This operation does not support this type of mechanism").append(" ");
                errMsg.append(sign_Mechanism.getMechanismType());
                throw new PKIException("8125", errMsg.toString());
            }
            return oid;
        }
        
        /**
         * Unlike the other mappers, it returns null for an unlisted mechanism instead of throwing.
         */
        private String GetSignatureAlgTypeOID() {
            String oid = null;
            String signMechanism = sign_Mechanism.getMechanismType();
            
            if (signMechanism.equals("SHA1withRSAEncryption")){
                oid = "1.2.840.113549.1.1.5";
            }else if (signMechanism.equals("SHA256withRSAEncryption")){
                oid = "1.2.840.113549.1.1.11";
            }else if (signMechanism.equals("SHA384withRSAEncryption")){
                oid = "1.2.840.113549.1.1.12";
            }else if (signMechanism.equals("SHA512withRSAEncryption")){
                oid = "1.2.840.113549.1.1.13";
            }else if (signMechanism.equals("MD5withRSAEncryption")){
                oid = "1.2.840.113549.1.1.4";
            }else if (signMechanism.equals("MD2withRSAEncryption")){
                oid = "1.2.840.113549.1.1.2";
            }else if (signMechanism.equals("SHA1withECDSA")){
                oid = "1.2.840.10045.4.1";
            }else if (signMechanism.equals("SHA224withECDSA")){
                oid = "1.2.840.10045.4.3.1";
            }else if (signMechanism.equals("SHA256withECDSA")){
                oid = "1.2.840.10045.4.3.2";
            }else if (signMechanism.equals("SHA1withDSA")){
                oid = "1.2.840.10040.4.3";
            }else if (signMechanism.equals("SHA224withDSA")){
                oid = "2.16.840.1.101.3.4.3.1";
            }else if (signMechanism.equals("SHA256withDSA")){
                oid = "2.16.840.1.101.3.4.3.2";
            }else if (signMechanism.equals("SM3withSM2Encryption")){
                oid = "1.2.156.10197.1.501";
            }
            
            return oid;
        }
        
        /**
         * Digest algorithm OID used in digestAlgorithms and in the SignerInfo. Generate calls it
         * for each signer before any signing, so a mechanism without a branch here makes it throw
         * PKIException and aborts Generate with no SignedData produced.
         */
        String GetDigestTypeOID() throws PKIException{
            String oid = null;
            
            if (sign_Mechanism.getMechanismType().equals("MD2withRSAEncryption")){
                oid = "1.2.840.113549.2.2";
            }else if (sign_Mechanism.getMechanismType().equals("MD5withRSAEncryption")){
                oid = "1.2.840.113549.2.5";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withRSAEncryption")){
                oid = "1.3.14.3.2.26";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withRSAEncryption")){
                oid = "2.16.840.1.101.3.4.2.1";
            }else if(sign_Mechanism.getMechanismType().equals("SHA384withRSAEncryption")
            			|| sign_Mechanism.getMechanismType().equals("SHA512withRSAEncryption")){
                oid = "2.16.840.1.101.3.4.2.2";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withECDSA")){
                oid = "1.3.14.3.2.26";
            }else if (sign_Mechanism.getMechanismType().equals("SHA224withECDSA")){
                oid = "2.16.840.1.101.3.4.2.4";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withECDSA")){
                oid = "2.16.840.1.101.3.4.2.1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withDSA")){
                oid = "1.3.14.3.2.26";
            }else if (sign_Mechanism.getMechanismType().equals("SHA224withDSA")){
                oid = "2.16.840.1.101.3.4.2.4";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withDSA")){
                oid = "2.16.840.1.101.3.4.2.1";
            }else {
                StringBuffer errMsg = new StringBuffer();

                errMsg.append("signature operation failed").append(" ");
                errMsg.append("This operation does not support this type of mechanism").append(" ");
                errMsg.append(sign_Mechanism.getMechanismType());
                throw new PKIException("8125", errMsg.toString());
            }
            return oid;
        }
        
        /**
         * Algorithm OID used for the signature algorithm field in the subject-key-identifier form.
         * RSA mechanisms share one OID, while DSA and ECDSA mechanisms return the same values
         * GetSignatureAlgTypeOID gives them.
         */
        String GetEncTypeOID() throws PKIException{
            String oid = null;
            
            if (sign_Mechanism.getMechanismType().equals("MD2withRSAEncryption")){
                oid = "1.2.840.113549.1.1.1";
            }else if (sign_Mechanism.getMechanismType().equals("MD5withRSAEncryption")){
                oid = "1.2.840.113549.1.1.1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withRSAEncryption")){
                oid = "1.2.840.113549.1.1.1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withDSA")){
                oid = "1.2.840.10040.4.3";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withRSAEncryption")
            		|| sign_Mechanism.getMechanismType().equals("SHA384withRSAEncryption")
            		|| sign_Mechanism.getMechanismType().equals("SHA512withRSAEncryption")){
                oid = "1.2.840.113549.1.1.1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA1withECDSA")){
                oid = "1.2.840.10045.4.1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA224withECDSA")){
                oid = "1.2.840.10045.4.3.1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withECDSA")){
                oid = "1.2.840.10045.4.3.2";
            }else if (sign_Mechanism.getMechanismType().equals("SHA224withDSA")){
                oid = "2.16.840.1.101.3.4.3.1";
            }else if (sign_Mechanism.getMechanismType().equals("SHA256withDSA")){
                oid = "2.16.840.1.101.3.4.3.2";
            }else {
                StringBuffer errMsg = new StringBuffer();

                errMsg.append("signature operation failed").append(" ");
                errMsg.append("This operation does not support this type of mechanism").append(" ");
                errMsg.append(sign_Mechanism.getMechanismType());
                throw new PKIException("8125", errMsg.toString());
            }
            return oid;
        }
        
        /**
         * Builds one SignerInfo: the digest and signature AlgorithmIdentifiers, the content
         * digest, the signed and unsigned attribute sets, and the signature over either the signed
         * attributes or the raw content. It then picks the identifier form according to
         * is_contentIsHash.
         */
        SignerInfo toSignerInfo(DERObjectIdentifier contentType,byte[] sourceData,boolean is_addSigningTime,boolean is_contentIsHash)
                    throws PKIException,IOException{
            DERSet signedAttr = null;
            DERSet unsignedAttr = null;
            
        	// create the digestAlgorithm Alg Id
            AlgorithmIdentifier digestAlgorithm = new AlgorithmIdentifier(
            		new DERObjectIdentifier(GetDigestTypeOID()),new DERNull());
                        
            // create the sigAlgorithm Alg Id
            AlgorithmIdentifier signatureAlgorithm = null;
            // For "1.2.840.10040.4.3" the identifier is written with no parameters; every other
            // OID gets a NULL parameter.
            if(GetEncTypeOID().equals("1.2.840.10040.4.3")){
            	signatureAlgorithm = new AlgorithmIdentifier(
            		new DERObjectIdentifier(GetEncTypeOID()));
            }else{
            	signatureAlgorithm = new AlgorithmIdentifier(
                		new DERObjectIdentifier(GetEncTypeOID()),new DERNull());
            }
 
            // sigAlgorithm goes into the issuer-and-serial form, and signatureAlgorithm from
            // GetEncTypeOID into the subject-key-identifier form. The two forms therefore carry
            // different OIDs for RSA signers.
            AlgorithmIdentifier sigAlgorithm = new AlgorithmIdentifier(
                    new DERObjectIdentifier(GetSignatureAlgTypeOID()),new DERNull());
            
            //digest sourceData
            byte digestByte[] = session.digest(new Mechanism(GetDigestTypeName()), sourceData);
            // The content is always digested here, even when is_contentIsHash is true; the digest
            // is used only as the messageDigest attribute value.
            AttributeTable tableSignedAttr = getSignedAttributes();
            
            // With a caller table, contentType and signingTime are taken from it when present and
            // generated otherwise. messageDigest is always recomputed, and the remaining caller
            // attributes follow in hashtable iteration order.
            if(tableSignedAttr != null){
                ASN1EncodableVector v = new ASN1EncodableVector();

            if (tableSignedAttr.get(CMSAttributes.contentType) == null) {
                v.add(new Attribute(CMSAttributes.contentType,
                                new DERSet(contentType)));
            } else {
                v.add(tableSignedAttr.get(CMSAttributes.contentType));
            }

            if (tableSignedAttr.get(CMSAttributes.signingTime) == null) {
                v.add(new Attribute(CMSAttributes.signingTime,new DERSet(new Time(new Date()))));
            } else {
                v.add(tableSignedAttr.get(CMSAttributes.signingTime));
            }

                v.add(new Attribute(CMSAttributes.messageDigest,new DERSet(
                        new DEROctetString(digestByte))));

                Hashtable hash = tableSignedAttr.toHashtable();

                hash.remove(CMSAttributes.contentType);
                hash.remove(CMSAttributes.signingTime);
                // Removing the three standard attributes first keeps them from being added twice.
                // It also makes sure any messageDigest the caller supplied is replaced by the
                // computed one.
                hash.remove(CMSAttributes.messageDigest);

                Iterator it = hash.values().iterator();
                
		        while (it.hasNext()) {
			        v.add(Attribute.getInstance(it.next()));
		        }

                signedAttr = new DERSet(v);
             }else if(is_addSigningTime){
            	 ASN1EncodableVector v1 = new ASN1EncodableVector();
            	 v1.add(new Attribute(CMSAttributes.contentType,
                         new DERSet(contentType)));
            	 v1.add(new Attribute(CMSAttributes.signingTime,new DERSet(new DERUTCTime(new Date()))));
            	 v1.add(new Attribute(CMSAttributes.messageDigest,new DERSet(
                         new DEROctetString(digestByte))));
            	 
            	 signedAttr = new DERSet(v1);
             }

            AttributeTable tableUnsignedAttr = getUnsignedAttributes();

            // Unsigned attributes are copied unchanged and are not covered by the signature.
            if (tableUnsignedAttr != null){
                Iterator iter  = tableUnsignedAttr.toHashtable().values().iterator();

                ASN1EncodableVector v1 = new ASN1EncodableVector();

                while (iter.hasNext()){
                    v1.add(Attribute.getInstance(iter.next()));
                }

                unsignedAttr = new DERSet(v1);
            }
            
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();

            // Chooses the bytes to sign. It is the DER encoding of the signed attribute set when
            // there is one, otherwise the source data itself, which matches the two paths in
            // doVerify.
            if (signedAttr != null) {
                DEROutputStream dergOut = new DEROutputStream(bOut);
                dergOut.writeObject(signedAttr);
                dergOut.flush();
                dergOut.close();
            } else {
                bOut.write(sourceData);
            }
            
            byte[] signedPart = bOut.toByteArray();
            byte[] sign_result_Byte = session.sign(sign_Mechanism, this.privateKey, signedPart);
            DEROctetString encryptedDigest = new DEROctetString(sign_result_Byte);
            // The TBS certificate is parsed to get the issuer name and serial number for the
            // issuer-and-serial identifier.
            ByteArrayInputStream tbsInputStream = new ByteArrayInputStream(this.cert.getTBSCertificate());
            ASN1InputStream tbsAISteam = new ASN1InputStream(tbsInputStream);
            TBSCertificateStructure tbsCerStruture = TBSCertificateStructure.getInstance(tbsAISteam.readObject());
            SignerInfo result;
            
            // is_contentIsHash true selects an issuer-and-serial identifier with sigAlgorithm.
            // False selects a subject key identifier with signatureAlgorithm. Example:
            // Generate(content, true, true) yields issuer-and-serial SignerInfos.
            if(is_contentIsHash){
            	IssuerAndSerialNumber iNumber = new IssuerAndSerialNumber(tbsCerStruture.getIssuer(), tbsCerStruture.getSerialNumber().getValue());
            	result =  new SignerInfo(new SignerIdentifier(iNumber),digestAlgorithm, signedAttr,sigAlgorithm,encryptedDigest,unsignedAttr);
            }else{
            	//Generate SubjectKeyIdentifier
            	SubjectPublicKeyInfo pubInfo = this.cert.getCertStructure().getSubjectPublicKeyInfo();
            	// The key identifier is built from the certificate's SubjectPublicKeyInfo, not
            	// read from a certificate extension.
            	SubjectKeyIdentifier subjectKeyIdentifier = new SubjectKeyIdentifier(pubInfo);
            	ASN1OctetString subjectKeyIdentifierOctets = (ASN1OctetString)subjectKeyIdentifier.getDERObject();
            	
            	result = new SignerInfo(new SignerIdentifier(subjectKeyIdentifierOctets), digestAlgorithm,
                        signedAttr, signatureAlgorithm,
                        encryptedDigest, unsignedAttr);
            }
            
            bOut.flush();
            bOut.close();
            tbsAISteam.close();
            tbsInputStream.close();
            return result;
        }
        
    }
}
