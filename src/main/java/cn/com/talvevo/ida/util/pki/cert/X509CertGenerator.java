/*
 * Builds and signs a version-3 X.509 certificate. Each setter validates its argument, keeps a copy
 * in a field and pushes the ASN.1 form into a V3TBSCertificateGenerator; extensions are collected
 * separately in extensionSet, with their first-seen order kept in ordering. generateX509Cert
 * checks that issuer, subject, public key, signature algorithm, serial and both dates were set.
 * generateSignature then attaches any extensions, builds and DER-encodes the to-be-signed
 * structure and signs it with the chosen mechanism through the Session. constructCertificate wraps
 * the TBS, the algorithm identifier and the signature into the final DER SEQUENCE.
 */
package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIConstant;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.TBSCertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x509.Time;
import cn.com.talvevo.ida.util.pki.asn1.x509.V3TBSCertificateGenerator;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extension;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.extension.Extension;

import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * 该类用于产生标准证书
 * <PRE>
 * 使用样例：
 * X509CertGenerator generator = new X509CertGenerator();	
 * generator.setSubject(subject);
 * generator.setIssuer(subject);
 * generator.setSerialNumber("1234567890123456"); 
 * generator.setNotAfter(new Date());
 * generator.setNotBefore(new Date());
 * generator.setSignatureAlg("SHA1withRSAEncryption");
 * generator.setPublicKey(pubKey);
 * 
 * generator.generateX509Cert(priKey, session);
 * </PRE>
 *   
 */

public class X509CertGenerator {
    /**
     * The signing mechanism handed to Session.sign; setSignatureAlg sets it together with sigAlg,
     * so a non-null sigAlg implies a mechanism is present.
     */
    private Mechanism mechanism = null;

    private String deviceName = null;

    private V3TBSCertificateGenerator tbsCertGen = null;

    /**
     * Written both into the TBS signature field and after the TBS in the outer certificate, so the
     * two identifiers always come from the same setSignatureAlg call.
     */
    private AlgorithmIdentifier sigAlg = null;

    /**
     * The subject and issuer strings are kept only for the emptiness checks in generateX509Cert;
     * the encoded names live in tbsCertGen.
     */
    private String subject = null;

    private String issuer = null;

    /**
     * Like pubKey, the serial and dates are kept in fields so that generateX509Cert can tell
     * whether each setter ran.
     */
    private BigInteger serialNumber = null;

    private Date notBefore = null;

    private Date notAfter = null;

    private JKey pubKey = null;

    /**
     * Filled by generateSignature and read by constructCertificate, so signing must happen before
     * the certificate is assembled; tbsCert follows the same order.
     */
    private DERBitString signature = null;

    private TBSCertificateStructure tbsCert = null;
    /**
     * Extensions are keyed by OID, so re-adding an OID replaces its value and keeps its place in
     * ordering.
     */
    private Hashtable extensionSet = null;
    /**
     * Rules passed to X509Name.setRules by the String-based subject and issuer setters; while
     * null, those names keep their default rules.
     */
    private HashMap dnrules=null;

    /**
     * Holds OIDs in first-insertion order and is never pruned, so when an OID's value is replaced,
     * the OID keeps its original position.
     */
    private Vector ordering = new Vector();

    /**
     * 构造函数
     */
    public X509CertGenerator() {
        // Each instance gets its own TBS generator and extension table, so generators do not share
        // state.
        tbsCertGen = new V3TBSCertificateGenerator();
        extensionSet = new Hashtable();
    }

    /**
     * 该方法用于设置证书的序列号
     * 
     * @param serial
     *            设置证书的序列号，为以十六进制形式出现的字符串
     * @throws PKIException
     *             如果序列号为空
     */

    public void setSerialNumber(String serial) throws PKIException {
        if (serial == null) {
            throw new PKIException("8152",
                    "The certificate serial number can not be empty");
        } else {
            // The string is parsed as base 16, so "1234567890123456" becomes 0x1234567890123456;
            // non-hex text throws NumberFormatException rather than PKIException.
            this.serialNumber = new BigInteger(serial, 16);

            // 设置证书序列号
            tbsCertGen.setSerialNumber(new DERInteger(serialNumber));
        }
    }

    /**
     * 该方法用于设置证书序列号
     * 
     * @param serialNumber
     *            要设置的证书的序列号
     * @throws PKIException
     *             如果序列号为空
     */
    public void setSerialNumber(BigInteger serialNumber) throws PKIException {
        if (serialNumber == null) {
            throw new PKIException("8152",
                    "The certificate serial number can not be empty");
        }
        this.serialNumber = serialNumber;
        // 设置证书序列号
        tbsCertGen.setSerialNumber(new DERInteger(serialNumber));
    }

    /**
     * 该方法用于设置证书的主体
     * 
     * @param subject
     *            要设置的证书的主体
     * @throws PKIException
     *             如果subject为空
     */

    public void setSubject(String subject) throws PKIException {
        // Whitespace-only input is rejected too, by the same test generateX509Cert applies later.
        if (subject == null || subject.trim().length() == 0) {
            throw new PKIException("8151",
                    "The certificate subject can not be empty");
        }

        this.subject = subject;
        // dnrules are applied only if SetDnRules was called before this setter; calling SetDnRules
        // later does not change a name already set.
        X509Name name = new X509Name(subject);
        if(dnrules != null){
            name.setRules(dnrules);
        }
        tbsCertGen.setSubject(name);
    }

    /**
     * 该方法用于设置证书的主体
     * 
     * @param subjectName
     *            要设置的证书的主体
     * @throws PKIException
     *             如果subject为空
     */
    public void setSubject(X509Name subjectName) throws PKIException {
        if (subjectName == null) {
            throw new PKIException("8151",
                    "The certificate subject can not be empty");
        }
        // The string form serves only the emptiness checks; dnrules are not applied to an X509Name
        // built by the caller.
        this.subject = subjectName.toString();
        if (subject.trim().length() == 0) {
            throw new PKIException("8151",
                    "The certificate subject can not be empty");
        }
        tbsCertGen.setSubject(subjectName);
    }

    /**
     * 该方法用于设置证书的颁发者
     * 
     * @param issuer
     *            要设置的证书的颁发者
     * @throws PKIException
     *             如果issuer为空
     */

    public void setIssuer(String issuer) throws PKIException {
        if (issuer == null || issuer.trim().length() == 0) {
            throw new PKIException("8153",
                    "The issuer can not be empty");
        }
        this.issuer = issuer;
        X509Name name = new X509Name(issuer);
        if(dnrules != null){
            name.setRules(dnrules);
        }
        tbsCertGen.setIssuer(name);
    }

    /**
     * 该方法用于设置证书的颁发者
     * 
     * @param issuerName
     *            要设置的证书的颁发者
     * @throws PKIException
     *             如果issuer为空
     */
    public void setIssuer(X509Name issuerName) throws PKIException {
        if (issuerName == null) {
            throw new PKIException("8153",
                    "The issuer can not be empty");
        }
        this.issuer = issuerName.toString();
        if (issuer.trim().length() == 0) {
            throw new PKIException("8153",
                    "The issuer can not be empty");
        }
        tbsCertGen.setIssuer(issuerName);
    }

    /**
     * 该方法用于设置证书的开始日期
     * 
     * @param notBefore
     *            要设置的证书的证书的开始日期
     * @throws PKIException
     *             如果传入的参数为空
     */

    public void setNotBefore(Date notBefore) throws PKIException {
        if (notBefore == null) {
            throw new PKIException("8156",
                    "The certificate expiration time can not be empty");
        }
        // The field copy is what generateX509Cert checks, and the Time value is what gets encoded;
        // setNotAfter works the same way for the end date.
        this.notBefore = notBefore;
        // 设置证书起始日期
        tbsCertGen.setStartDate(new Time(notBefore));
    }

    /**
     * 该方法用于设置证书的结束日期
     * 
     * @param notAfter
     *            要设置的证书的证书的结束日期
     * @throws PKIException
     *             如果传入的参数为空
     */

    public void setNotAfter(Date notAfter) throws PKIException {
        if (notAfter == null) {
            throw new PKIException("8155",
                    "The certificate expiration time can not be empty");
        }
        this.notAfter = notAfter;
        // 设置证书终止日期
        tbsCertGen.setEndDate(new Time(notAfter));
    }

    /**
     * 该方法用于设置证书的公钥
     * 
     * @param pubKey
     *            要设置的证书的公钥
     * @throws PKIException
     *             如果pubKey为空
     */

    public void setPublicKey(JKey pubKey) throws PKIException {
        SubjectPublicKeyInfo SPKInfo = null;

        if (pubKey == null) {
            throw new PKIException("8157",
                    "Certificate public key can not be empty");
        }
        this.pubKey = pubKey;
        try {
            // Any exception from the key conversion, checked or unchecked, is wrapped as
            // PKIException 8134.
            SPKInfo = Parser.key2SPKI(pubKey);
        } catch (Exception e) {
            throw new PKIException("8134",
                    "Public key conversion to subject public key message failed",
                    e);
        }

        // 设置SubjectPublicKeyInfo
        tbsCertGen.setSubjectPublicKeyInfo(SPKInfo);
    }

    /**
     * 该方法用于设置首要签名用途
     * 
     * @param sigAlgName
     *            签名算法
     * @throws PKIException
     *             如果签名算法不支持
     */

    public void setSignatureAlg(String sigAlgName) throws PKIException {
        DERObjectIdentifier deridentifier = null;
        AlgorithmIdentifier algorithmidentifier = null;

        if (sigAlgName == null) {
            throw new PKIException("8154",
                    "The signature algorithm can not be empty");
        } else {
            // RSA names must match exactly, while ECDSA, DSA and SM2 names are matched by suffix.
            // In every case the mechanism receives the canonical name, so "xSHA256withECDSA"
            // yields the mechanism "SHA256withECDSA". An unknown name throws before mechanism or
            // sigAlg changes.
            if (sigAlgName.equals("MD2withRSAEncryption")) {
                mechanism = new Mechanism("MD2withRSAEncryption");
            } else if (sigAlgName.equals("MD5withRSAEncryption")) {
                mechanism = new Mechanism("MD5withRSAEncryption");
            } else if (sigAlgName.equals("SHA1withRSAEncryption")) {
                mechanism = new Mechanism("SHA1withRSAEncryption");
            } else if (sigAlgName.endsWith("SHA1withECDSA")) {
                mechanism = new Mechanism("SHA1withECDSA");
            } else if (sigAlgName.endsWith("SHA1withDSA")) {
                mechanism = new Mechanism("SHA1withDSA");
            } else if (sigAlgName.equals("SHA224withRSAEncryption")) {
                mechanism = new Mechanism("SHA224withRSAEncryption");
            } else if (sigAlgName.equals("SHA256withRSAEncryption")) {
                mechanism = new Mechanism("SHA256withRSAEncryption");
            } else if (sigAlgName.equals("SHA384withRSAEncryption")) {
                mechanism = new Mechanism("SHA384withRSAEncryption");
            } else if (sigAlgName.equals("SHA512withRSAEncryption")) {
                mechanism = new Mechanism("SHA512withRSAEncryption");
            } else if (sigAlgName.endsWith("SHA224withECDSA")) {
                mechanism = new Mechanism("SHA224withECDSA");
            } else if (sigAlgName.endsWith("SHA256withECDSA")) {
                mechanism = new Mechanism("SHA256withECDSA");
            } else if (sigAlgName.endsWith("SHA384withECDSA")) {
                mechanism = new Mechanism("SHA384withECDSA");
            } else if (sigAlgName.endsWith("SHA512withECDSA")) {
                mechanism = new Mechanism("SHA512withECDSA");
            } else if (sigAlgName.endsWith("SM3withSM2Encryption")) {
                mechanism = new Mechanism("SM3withSM2Encryption");
            } else {
                throw new PKIException("8150",
                        "Unsupported signature algorithm: " + sigAlgName);
            }
            // A name ending in SM3withSM2Encryption gets a fixed OID; every other name is looked
            // up in PKIConstant.sigAlgName2OID using the string exactly as passed.
            if (sigAlgName.endsWith("SM3withSM2Encryption")) {
                deridentifier = new DERObjectIdentifier("1.2.156.10197.1.501");
            } else {
                deridentifier = PKIConstant.sigAlgName2OID.get(sigAlgName);
            }
            // Every algorithm gets an explicit NULL as its parameters.
            algorithmidentifier = new AlgorithmIdentifier(deridentifier,
                    new DERNull());
            sigAlg = algorithmidentifier;
            // 设置签名算法
            tbsCertGen.setSignature(algorithmidentifier);
        }
    }

    /**
     * 该方法用于设置颁发者证书的唯一标识
     * 
     * @param UniqueID
     *            颁发者证书的唯一标识
     */

    public void setIssuerUniqueID(byte[] UniqueID) {
        // A null array is ignored, leaving any earlier issuer unique ID in place;
        // setSubjectUniqueID behaves the same.
        if (UniqueID != null) {
            tbsCertGen.setIssuerUniqueID(new DERBitString(UniqueID));
        }
    }

    /**
     * 该方法用于设置公钥证书的唯一标识
     * 
     * @param UniqueID
     *            公钥证书的唯一标识
     */
    public void setSubjectUniqueID(byte[] UniqueID) {
        if (UniqueID != null) {
            tbsCertGen.setSubjectUniqueID(new DERBitString(UniqueID));
        }
    }

    /**
     * 
     * 该方法用于设置一扩展域
     * 
     * @param extension
     *            解析某一扩展域的类，该类已经实现了编码方法
     * @throws PKIException
     *             如果扩展域编码失败
     */
    public void addExtensiond(Extension extension) throws PKIException {
        byte[] temp = null;
        DERObjectIdentifier DEROid = new DERObjectIdentifier(extension.getOID());
        
        boolean critical = extension.getCritical();
        
        // Only PKIException from encode is wrapped as 8160; other exceptions propagate unchanged.
        try {
            temp = extension.encode();
        } catch (PKIException e1) {
            throw new PKIException("8160", "extended domain encoding error",
                    e1);
        }
        // The encoded bytes become the extension's OCTET STRING value, and the criticality flag is
        // read from the extension itself.
        DEROctetString DEROs = new DEROctetString(temp);
        // An extension for an OID that is already present replaces the old value in its place.
        extensionSet.put(DEROid, new X509Extension(extension.getCritical(), DEROs));
        
        if (!ordering.contains(DEROid)) {
            ordering.add(DEROid);
        }
    }
    
    /**
     * 该方法用于依次设置一组扩展域
     * 
     * @param vector
     *            Extension对象的集合
     * @throws PKIException
     *             如果扩展域编码失败
     */
    public void setExtensiond(Vector vector) throws PKIException {
        byte[] temp = null;
        
        // Elements are cast to Extension, so any other type throws ClassCastException. Entries are
        // processed in vector order: for a repeated OID the last value wins but the first position
        // is kept. An encoding failure stops the loop with earlier entries already stored.
        int count = vector.size();
        for(int i = 0; i < count; i++){
            Extension extension = (Extension) vector.get(i);
            
            DERObjectIdentifier DEROid = new DERObjectIdentifier(extension.getOID());
            
            boolean critical = extension.getCritical();
            
            try {
                
                temp = extension.encode();
            } catch (PKIException e1) {
                throw new PKIException("8160", "extended domain encoding error",
                        e1);
            }
            
            DEROctetString DEROs = new DEROctetString(temp);
            extensionSet.put(DEROid, new X509Extension(extension.getCritical(), DEROs));
            
            if (!ordering.contains(DEROid)) {
                ordering.add(DEROid);
            }
        }
    }

    /**
     * 该方法用于设置一个扩展域
     * 
     * @param extensionOid
     *            扩展域OID
     * @param critical
     *            该扩展域是否是关键拓展
     * @param extensionValue
     *            扩展域值
     * @throws PKIException
     *             当编码失败时
     */
    public void addExtension(String extensionOid, boolean critical,
            byte[] extensionValue) throws PKIException {

        DERObjectIdentifier DEROid = new DERObjectIdentifier(extensionOid);
        // The bytes are used as the extension value exactly as given; the caller supplies the
        // already-encoded content.
        DEROctetString DEROs = new DEROctetString(extensionValue);
        extensionSet.put(DEROid, new X509Extension(critical, DEROs));
        if (!ordering.contains(DEROid)) {
            ordering.add(DEROid);
        }
    }

    /**
     * 该方法用于设置扩展域
     * 
     * @param extensions
     *            扩展域，在设置扩展之后，如果发现需要改变某一扩展域的值，
     *            我们可以取出其中某一扩展域来改变。到时发过来的就是已被修改后的值。
     * @throws PKIException
     */
    public void setExtensiond(X509Extensions extensions) throws PKIException {
        // A null argument is ignored. OIDs are taken in the order the Enumeration returns them and
        // merged with the existing set using the same replace-but-keep-position rule.
        if (extensions != null) {
            Enumeration e = extensions.oids();
            while (e.hasMoreElements()) {

                DERObjectIdentifier oid = (DERObjectIdentifier) e.nextElement();
                X509Extension ext = extensions.getExtension(oid);

                extensionSet.put(oid, ext);
                if (!ordering.contains(oid)) {
                    ordering.add(oid);
                }
            }
        }
    }

    /**
     * 该方法用于功能：签名生成证书
     * 
     * @param priKey
     *            签名私钥
     * @param session
     *            密码会话
     * 
     * @return 签名所生成的DER编码的证书
     * @throws PKIException
     *             如果发生其它异常
     */

    public byte[] generateX509Cert(JKey priKey, Session session)
            throws PKIException {

        // Each field is checked in turn, and only the first missing one is reported. The sigAlg
        // check also covers mechanism, since both are set together.
        if (issuer == null || issuer.trim().length() == 0) {
            throw new PKIException("8153",
                    "The issuer can not be empty");
        }
        if (subject == null || subject.trim().length() == 0) {
            throw new PKIException("8151",
                    "The certificate subject can not be empty");
        }
        if (pubKey == null) {
            throw new PKIException("8157",
                    "Certificate public key can not be empty");
        }
        if (sigAlg == null) {
            throw new PKIException("8154",
                    "The signature algorithm can not be empty");
        }
        if (serialNumber == null) {
            throw new PKIException("8152",
                    "The certificate serial number can not be empty");
        }
        if (notBefore == null) {
            throw new PKIException("8156",
                    "The certificate expiration time can not be empty");
        }
        if (notAfter == null) {
            throw new PKIException("8155",
                    "The certificate expiration time can not be empty");
        }
        // constructCertificate reads tbsCert and signature, so it must follow generateSignature.
        generateSignature(priKey, session);

        return constructCertificate();
    }

    private void generateSignature(JKey priKey, Session session)
            throws PKIException {
        // Extensions are attached at generation time, so any added after the other setters are
        // still included, and a repeated call picks up the current set. With none added,
        // setExtensions is not called.
        if (extensionSet.size() > 0) {
            tbsCertGen.setExtensions(new X509Extensions(ordering, extensionSet));
        }

        tbsCert = tbsCertGen.generateTBSCertificate();
        // 将tbs对象转换为byte数组
        byte[] tbsDerValue = null;
        try {
            // The signature is computed over the DER bytes of the same TBS object that
            // constructCertificate later embeds.
            tbsDerValue = Parser.writeDERObj2Bytes(tbsCert.getDERObject());
        } catch (Exception e1) {
            throw new PKIException("8159",
                    "TBS certificate to byte [] array failed", e1);
        }
        byte[] signBytes = null;
        try {
            // Any failure inside the session's sign call is wrapped with code "5".
            signBytes = session.sign(mechanism, priKey, tbsDerValue);
        } catch (Exception e) {
            throw new PKIException("5",
                    "signature operation failed", e);
        }
        // 设置签名分量
        signature = new DERBitString(signBytes);
    }

    /**
     * Assembles SEQUENCE { tbsCertificate, signatureAlgorithm, signatureValue }, the field order
     * of an X.509 Certificate.
     */
    private byte[] constructCertificate() throws PKIException {
        byte[] ret = null;
        ASN1EncodableVector encodableVector = new ASN1EncodableVector();
        encodableVector.add(tbsCert);
        encodableVector.add(sigAlg);
        encodableVector.add(signature);

        DERSequence derSequence = new DERSequence(encodableVector);
        // 将derSequence转换为byte数组
        try {
            ret = Parser.writeDERObj2Bytes(derSequence.getDERObject());
        } catch (Exception e) {
            throw new PKIException(   
                    "8158",
                    "Certificate to byte[] failed", e);
        }

        return ret;
    }
    
    
    /**
     * The map is cast to HashMap, so any other Map implementation throws ClassCastException, while
     * null clears the rules. Only String-based setSubject and setIssuer calls made afterwards are
     * affected.
     */
    public void SetDnRules(Map rules){
        this.dnrules = (HashMap)rules;
    }

}
