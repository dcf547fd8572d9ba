/*
 * Assembles a version-2 X.509 attribute certificate. Most setters forward holder, issuer, serial
 * number, validity dates, attributes and extensions to a V2AttributeCertificateInfoGenerator.
 * setSignatureAlg picks the Mechanism used for signing and the AlgorithmIdentifier that gets
 * encoded. generateX509AttCert then builds or parses the info, signs its DER bytes through the
 * Session and wraps info, algorithm and signature into one DER SEQUENCE. The fields attCertInfo,
 * mechanism, sigAlg and signature carry state between these calls, so setSignatureAlg must come
 * before the builder-based generateX509AttCert.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIConstant;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;

import org.w3c.dom.Element;

public class V2X509AttCertGenerator {

    /**
     * Collects the to-be-signed fields; every delegating setter writes into it, and setV2AttCert
     * can swap it out.
     */
    private V2AttributeCertificateInfoGenerator v2AttCert = null;
    
    /**
     * The info that is signed and embedded; null until a generate call or setAttCertInfo fills it.
     */
    private AttributeCertificateInfo attCertInfo = null;
    
    /**
     * Passed to session.sign in signCertInfo; it stays null until setSignatureAlg or setMechanism
     * is called.
     */
    private Mechanism mechanism = null;
    
    /**
     * Only read and written through its accessors in this class.
     */
    private String deviceName = null;
    
    /**
     * The same object is written into the info's signature field and placed second in the outer
     * sequence, so both copies agree when set through setSignatureAlg.
     */
    private AlgorithmIdentifier  sigAlg = null;
    
    /**
     * Only read and written through its accessors in this class.
     */
    private JKey pubKey = null;
    
    /**
     * Filled by signCertInfo and emitted as the third element of the certificate sequence.
     */
    private DERBitString signature = null;

    /**
     * Every builder-based setter delegates to this fresh info generator.
     */
    public V2X509AttCertGenerator() {
        v2AttCert = new V2AttributeCertificateInfoGenerator();
    }

    /**
     * 设置持有者
     * 
     * @param holder
     *            持有者
     */
    public void setHolder(Holder holder) {
        v2AttCert.setHolder(holder);
    }

    /**
     * 把属性信息添加到AttributeX509对象中
     * 
     * @param oid
     *            对象标识符
     * @param value
     *            要添加的新属性的值
     */
    public void addAttribute(String oid, ASN1Encodable value) {
        // The value is wrapped in a one-element DERSet, and the dotted OID string becomes a
        // DERObjectIdentifier.
        v2AttCert.addAttribute(new Attribute(new DERObjectIdentifier(oid),
                new DERSet(value)));
    }

    /**
     * 把单一属性信息添加到AttributeX509对象中
     * 
     * @param attribute
     *            属性信息
     */
    public void addAttribute(Attribute attribute) {
        v2AttCert.addAttribute(attribute);
    }

    /**
     * A null serial is rejected with code 8152 before the builder is touched.
     */
    public void setSerialNumber(DERInteger serialNumber) throws PKIException {
        if(serialNumber == null) {
            throw new PKIException("8152", "The certificate serial number can not be empty");
        }
        v2AttCert.setSerialNumber(serialNumber);
    }

    /**
     * 设置属性证书签名算法
     * 
     * @param signatureAlgorithm
     *            签名算法
     */
    public void setSignatureAlg(String signatureAlgorithm)
            throws PKIException {
        // A null name fails with code 8154, which is also what the Element overload hits when its
        // OID lookup returns null.
        if(signatureAlgorithm == null) {
            throw new PKIException("8154", "The signature algorithm can not be empty");
        }
        // The three RSA names must match exactly. The ECDSA, DSA and SM3/SM2 branches accept any
        // name ending in those suffixes and build the Mechanism from the suffix alone.
        if (signatureAlgorithm.equals("MD2withRSAEncryption")) {
            mechanism = new Mechanism("MD2withRSAEncryption");
        } else if (signatureAlgorithm.equals("MD5withRSAEncryption")) {
            mechanism = new Mechanism("MD5withRSAEncryption");
        } else if (signatureAlgorithm.equals("SHA1withRSAEncryption")) {
            mechanism = new Mechanism("SHA1withRSAEncryption");
        } else if (signatureAlgorithm.endsWith("SHA1withECDSA")) {
        	 mechanism = new Mechanism("SHA1withECDSA");
        } else if (signatureAlgorithm.endsWith("SHA1withDSA")) {
        	 mechanism = new Mechanism("SHA1withDSA");
        }else if (signatureAlgorithm.endsWith("SM3withSM2Encryption")) {
       	 mechanism = new Mechanism("SM3withSM2Encryption");
       } else {
            throw new PKIException("8150",
                    "Unsupported signature algorithm: " + signatureAlgorithm);
        }
        // The OID is looked up with the full name as passed in and paired with NULL parameters.
        DERObjectIdentifier derOID = PKIConstant.sigAlgName2OID.get(signatureAlgorithm);
        sigAlg =  new AlgorithmIdentifier(derOID, new DERNull());
        v2AttCert.setSignature(sigAlg);
    }

    /**
     * 设置颁发者信息
     * 
     * @param issuer
     *            颁发者信息
     */
    public void setIssuer(AttCertIssuer issuer) {
        v2AttCert.setIssuer(issuer);
    }

    /**
     * 设置属性证书的起始有效时间
     * 
     * @param startDate
     *            起始有效时间
     */
    public void setStartDate(DERGeneralizedTime startDate) {
        v2AttCert.setStartDate(startDate);
    }

    /**
     * 设置属性证书的终止有效时间
     * 
     * @param endDate
     *            终止有效时间
     */
    public void setEndDate(DERGeneralizedTime endDate) {
        v2AttCert.setEndDate(endDate);
    }

    /**
     * 设置颁发者惟一标识(可选)
     * 
     * @param issuerUniqueID
     *            颁发者惟一标识
     */
    public void setIssuerUniqueID(DERBitString issuerUniqueID) {
        v2AttCert.setIssuerUniqueID(issuerUniqueID);
    }

    /**
     * 设置x509v3扩展项(可选)
     * 
     * @param ext
     *            扩展项
     */
    public void setExtensions(X509Extensions ext) {
        v2AttCert.setExtensions(ext);
    }

    /**
     * 创建X509属性证书：生成属性证书信息并签名
     *
     * @param key
     *            签发者私钥
     * @param session
     *            签发者的session
     * @return 证书二进制数据
     * @throws PKIException
     */
    public byte[] generateX509AttCert(JKey key, Session session)
            throws PKIException {

        // generateSignature must run first, because constructAttCertificate reads the attCertInfo
        // and signature it sets.
        generateSignature(key, session);
        return constructAttCertificate();

    }
    
    /**
     * The info comes from the XML Element, so anything set on the builder is ignored. For example,
     * OID 1.2.840.113549.1.1.5 maps to SHA1withRSAEncryption, while any other OID yields null and
     * setSignatureAlg throws 8154.
     */
    public byte[] generateX509AttCert(JKey key, Session session, Element source)
            throws PKIException {
        attCertInfo = new AttributeCertificateInfo(source);
        String oid = attCertInfo.getSignature().getObjectId().getId();
        String attCertSigAlg = generateMechanisNameByOID(oid);
        setSignatureAlg(attCertSigAlg);
        signCertInfo(key, session);
        return constructAttCertificate();
    
    }
    
    /**
     * Returns a name for only one OID and null for every other input, including null.
     */
    public static String generateMechanisNameByOID(String oid){
        // sha1WithRSAEncryption
        if("1.2.840.113549.1.1.5".equals(oid)){
            return "SHA1withRSAEncryption";
        }
        return null;
        
    }

    private void generateSignature(JKey key, Session session) throws PKIException {
        /*
         * builds and signs our attribute certificate information
         */
        try {
            // Any builder failure is rethrown as code 8552, carrying only the original message.
            attCertInfo = v2AttCert.generateAttributeCertificateInfo();
        } catch (Exception e) { 
            throw new PKIException("8552",
                    "An exception occurred in the attribute certificate generation process:" + e.getMessage());
        }

        signCertInfo(key, session);
    }

    /**
     * Uses the current attCertInfo and mechanism, so both must already be set. Error code 8159
     * marks a failure to encode the info, and code 5 marks a failure in the signing call.
     */
    public void signCertInfo(JKey key, Session session)
            throws PKIException {
        byte[] cerInfb = null;
        byte[] sign = null;
        try{
            cerInfb = Parser.writeDERObj2Bytes(attCertInfo.getDERObject());
        }catch(Exception e){
            throw new PKIException("8159", "TBS certificate to byte [] array failed", e);
        }
        try {

            sign = session.sign(mechanism, key, cerInfb);
        } catch (Exception e) {
            throw new PKIException("5", "signature operation failed", e);
        }
        // The raw signature bytes become the BIT STRING stored for the outer sequence.
        signature = new DERBitString(sign);
    }

    /*
     * 构建符合ASN.1 DER规则的属性证书
     */
    protected byte[] constructAttCertificate()
            throws PKIException {

        // Info, algorithm and signature are added in that order to form the certificate SEQUENCE.
        ASN1EncodableVector cerVector = new ASN1EncodableVector();
        cerVector.add(attCertInfo);
        cerVector.add(sigAlg);
        cerVector.add(signature);
        byte[] data = null;
        try {
            data = Parser.writeDERObj2Bytes(new DERSequence(cerVector).getDERObject());
        } catch (Exception e) {
            throw new PKIException("8158", "Certificate to byte[] failed", e);
        }
        return data;
    }

    /**
     * 设置颁发者惟一标识
     *
     * @param issuerUniqueID
     *            颁发者惟一标识
     */
    public void setIssuerUniqueID(byte[] issuerUniqueID) {
        // A null array is ignored, leaving any earlier value, whereas the DERBitString overload
        // forwards its argument unchanged.
        if (issuerUniqueID != null) {
            v2AttCert.setIssuerUniqueID(new DERBitString(issuerUniqueID));
        }
    }

    /**
     * @return 返回 attCertInfo。
     */
    public AttributeCertificateInfo getAttCertInfo() {
        return attCertInfo;
    }

    /**
     * @param attCertInfo
     *            要设置的 attCertInfo。
     */
    public void setAttCertInfo(AttributeCertificateInfo attCertInfo) {
        // Either generateX509AttCert overload overwrites this value.
        this.attCertInfo = attCertInfo;
    }

    /**
     * @return 返回 deviceName。
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName
     *            要设置的 deviceName。
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @return 返回 mechanism。
     */
    public Mechanism getMechanism() {
        return mechanism;
    }

    /**
     * @param mechanism
     *            要设置的 mechanism。
     */
    public void setMechanism(Mechanism mechanism) {
        // Changes only the mechanism used for signing; sigAlg and the builder's algorithm stay as
        // they were.
        this.mechanism = mechanism;
    }

    /**
     * @return 返回 pubKey。
     */
    public JKey getPubKey() {
        return pubKey;
    }

    /**
     * @param pubKey
     *            要设置的 pubKey。
     */
    public void setPubKey(JKey pubKey) {
        this.pubKey = pubKey;
    }

    /**
     * @return 返回 sigAlg。
     */
    public AlgorithmIdentifier getSigAlg() {
        return sigAlg;
    }

    /**
     * @param sigAlg
     *            要设置的 sigAlg。
     */
    public void setSigAlg(AlgorithmIdentifier sigAlg) {
        // Affects only the outer algorithm element, not the one already written into the builder.
        this.sigAlg = sigAlg;
    }

    /**
     * @return 返回 signature。
     */
    public DERBitString getSignature() {
        return signature;
    }

    /**
     * @param signature
     *            要设置的 signature。
     */
    public void setSignature(DERBitString signature) {
        // The next signCertInfo call overwrites this value.
        this.signature = signature;
    }

    /**
     * @return 返回 v2AttCert。
     */
    public V2AttributeCertificateInfoGenerator getV2AttCert() {
        return v2AttCert;
    }

    /**
     * @param v2AttCert
     *            要设置的 v2AttCert。
     */
    public void setV2AttCert(V2AttributeCertificateInfoGenerator v2AttCert) {
        // Values set on the previous builder do not carry over to the new one.
        this.v2AttCert = v2AttCert;
    }

}
