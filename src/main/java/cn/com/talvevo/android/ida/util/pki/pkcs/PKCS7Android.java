package cn.com.talvevo.android.ida.util.pki.pkcs;

import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PKIToolConfig;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.DigestedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.EncryptedContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.EncryptedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.EnvelopedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.IssuerAndSerialNumber;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.RecipientInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedAndEnvelopedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateList;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JHandle;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cipher.param.p7CertInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7digInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7encInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7recCertKey;
import cn.com.talvevo.ida.util.pki.cipher.param.p7recInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7signInfo;
import cn.com.talvevo.ida.util.pki.crl.X509CRL;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.tsp.TSTInfo;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cryptographic Message Syntax 语法数据类，可进行二进制文件和base64编码文件的解析和生成，可进行Data类型和
 * EnvelopedData类型的操作(encrypt/Decrypt)。类中方法如果抛出PKIException， 则表明PKCS7Android类对象可能已经失效，<br />
 * 需要重新load对象来解决问题
 * 
 * @see PKIException
 */
public class PKCS7Android {

    /**
     * 是否使用Java软算法 .
     */
    private boolean isUseJavaSoft = false;

    /**
     * 是不是国密Puk7类
     */
    private boolean isSMP7 = false;

    /**
     * 是不是对每个signer的authAttr签名
     * 即对authAttr做签名,
     * 而不是普通的对原文做签名(看参数中有没有authAttr)
     */
    private boolean isSignAuthData = false;

    /**
     * 是不是对每个signer的authAttr验签
     * 即先比较authAttr中的摘要值， 再对authAttr验签, 而不是普通的验签(看签名信息中有没有authAttr)
     */
    private boolean isVerifySignAuthData = true;

    /*
     * context info.
     */
    protected EnvContext envContext;

    /** use to jni */
    private static boolean isSoftUseJni;
    /*
     * signet context info.
     */
    private SignContext signContext;

    /*
     * verify signet context info.
     */
    private VerifySignContext verifySignContext;

    /**
     * digest data.
     */
    private byte[] p7data;

    /**
     * encipherment data.
     */
    private byte[] encData;
    /**
     * encData, when non-null, replaces whatever genP7_EnvObj would have produced by encrypting its
     * data argument, and the envelope carries these bytes as its encrypted content; recipient key
     * wrapping is not affected. Nothing in this class clears it, so it stays in effect for every
     * later genP7_EnvObj call on the instance until it is set back to null.
     */
    public byte[] getEncData() {
        return encData;
    }

    public boolean isUseJavaSoft() {
        return isUseJavaSoft;
    }

    public void setEncData(byte[] encData) {
        this.encData = encData;
    }

    /**
     * signData, when non-null, is used by genP7_SignObj_inline as the signature value for every
     * signer instead of asking the session to sign, so it must have been produced with the
     * matching key and mechanism. The TSP, stream, signed-and-enveloped and incremental signing
     * paths keep their own local signatures and do not read it.
     */
    public byte[] getSignData() {
        return signData;
    }

    public void setSignData(byte[] signData) {
        this.signData = signData;
    }

    /**
     * sign data.
     */
    private byte[] signData;

    /**
     * 验证P7时使用的内容源区分标识.
     */
    private boolean isVerifySrc = false;

    public boolean isVerifySrc() {
        return isVerifySrc;
    }

    /**
     * 设置验证P7时使用的内容源区分标识.
     */
    public void setVerifySrc(boolean isVerifySrc) {
        this.isVerifySrc = isVerifySrc;
    }

    /**
     * cntInfo is the ContentInfo most recently parsed by load(byte[]) or built by a one-shot gen
     * method, and each such call overwrites it, so read it before the next operation on the same
     * instance. The stream parser behind load(InputStream, OutputStream, OutputStream) and the
     * hand-built header methods leave it untouched.
     */
    public ContentInfo getCntInfo() {
        return cntInfo;
    }

    public void setCntInfo(ContentInfo cntInfo) {
        this.cntInfo = cntInfo;
    }

    /**
     * isSMP7 picks the GM OIDs in GetTypeOid and turns on the algorithm check in validGMMech.
     * Besides setIsSMP7, it is set from the recognised OID by GetType(DERObjectIdentifier) during
     * parsing, and it is set to true by genP7_EnvObj when any recipient key type is SM2_Public;
     * that method never resets it to false.
     */
    public boolean getIsSMP7() {
        return isSMP7;
    }

    public void setIsSMP7(boolean isSMP7) {
        this.isSMP7 = isSMP7;
    }

    /**
     * set the signAuthData switch,true if sign authattr only.
     * 
     * @param isSignAuthData
     *            true if sign authattr only
     */
    public void setIsSignAuthData(boolean isSignAuthData) {
        // When true, genP7_SignObj_inline and get_SignEnvObj sign the sorted DER SET encoding of a
        // signer's authenticated attributes, from AuthData2bytes, instead of the content, for each
        // signer whose GetAuthData is non-null. For verifyP7Sign to accept the result with its
        // default settings, those attributes must include a messageDigest attribute equal to the
        // digest of the content.
        this.isSignAuthData = isSignAuthData;
    }

    public boolean getIsSignAuthData() {
        return isSignAuthData;
    }

    public boolean isVerifySignAuthData() {
        return isVerifySignAuthData;
    }

    /**
     * set verify signet authattr switch.
     * 
     * @param isVerifySignAuthData
     *            true if verify authattr sign only
     */
    public void setVerifySignAuthData(boolean isVerifySignAuthData) {
        // Defaults to true. When true, and a signer carries authenticated attributes without a
        // tstInfo attribute, verifyP7Sign digests the content, compares the result with the
        // messageDigest attribute and then verifies the signature over the attribute SET. When
        // false, the signature is verified directly over the content bytes.
        this.isVerifySignAuthData = isVerifySignAuthData;
    }

    /** 数据内容. */
    private ContentInfo cntInfo = null;

    /** 会话. */
    private JExtCardLib session = null;

    /** 第一层内容原文 */
    private byte[] data = null;

    /** P7各字段内容. */
    private P7Param p7cnt = null;

    /**
     * 用P7对象解析到的内容构造PKCS7Android对象.
     * 
     * @param p7Seq
     *            P7 content info sequence.
     */
    public PKCS7Android(ASN1Sequence p7Seq) {
        // Only cntInfo is filled here, and p7cnt stays null. The verify and decrypt methods that
        // read GetP7Cnt therefore raise 8216 until a load call parses the content. GetType() works
        // at once because it reads cntInfo.
        cntInfo = new ContentInfo(p7Seq);
    }

    public PKCS7Android() {
    	// isSoftUseJni is static, so the value copied here is shared by every instance. This
    	// constructor only ever sets it to true from the configuration and never resets it. The
    	// session stays null, and the gen and verify methods that check it raise 8216 until
    	// setSession is called.
    	if (PKIToolConfig.isSoftUseJni) {
            isSoftUseJni = PKIToolConfig.isSoftUseJni;
        }
    }

    /**
     * 用会话对象构造PKCS7Android对象.
     * 
     * @param inSession
     *            extended session .
     */
    public PKCS7Android(Session inSession) {
        // The field is typed JExtCardLib and every crypto call in this class goes through it, so a
        // Session of any other class fails this cast with ClassCastException.
        this.session = (JExtCardLib) inSession;
    }

    /**
     * set current session to PKCS7 OperationObj.
     * 
     * @param session
     *            extended session .
     */
    public void setSession(Session session) {
        // Replaces the session used by every later call. Handles already held in the sign, verify
        // and envelope contexts were opened on the previous session, so the session should be
        // swapped only between complete init-update-final sequences.
        this.session = (JExtCardLib) session;
    }

    /**
     * return the P7 PKCS7Android object constructed from the given object . <br/>
     * I.e. if the <CODE>obj</CODE> parameter is already a PKCS7Android object, it is just returned, otherwise a new P7 object is
     * constructed, if possible.
     * 
     * @param obj
     *            the object to be converted.
     * @return PKCS7Android.
     */
    public static PKCS7Android getInstance(Object obj) throws PKIException {
        // A PKCS7Android is returned as it is; an ASN1Sequence is wrapped without further parsing,
        // so p7cnt of the new object stays null until load is called.
        if (obj instanceof PKCS7Android) {
            return (PKCS7Android) obj;
        }
        if (obj instanceof ASN1Sequence) {
            return new PKCS7Android((ASN1Sequence) obj);
        }

        // Any other type, null included, raises IllegalArgumentException rather than the declared
        // PKIException.
        throw new IllegalArgumentException("parse PKCS7 object error, unknown object");
    }

    /**
     * 从文件中读取数据，并构造PKCS7Android对象.
     * 
     * @param fileName
     *            文件路径
     * @return int p7 type
     * @throws PKIException
     *             分析失败
     */
    public int load(String fileName) throws PKIException {
        // The file is read into memory with a single read sized by available() and then handled by
        // load(byte[]), so both Base64 and raw DER files are accepted. Any failure, including a
        // missing file, surfaces as PKIException 8211 with the original exception attached.
        try {
            FileInputStream fis = new FileInputStream(fileName);
            byte[] input = new byte[fis.available()];
            fis.read(input);
            fis.close();
            return load(input);
        } catch (Exception e) {
            throw new PKIException("8211", "Load P7 object error", e);
        }
    }

    /**
     * 从输入流中分析DER编码的数据，并构造PKCS7Android对象.
     * 
     * @param is
     *            InputStream<br>
     *            The input-stream to be key data
     * 
     * @throws PKIException
     *             分析失败
     * 
     */
    public int load(InputStream is) throws PKIException {
        // The ASN1InputStream serves only as a byte source: available() bytes are copied out and
        // parsed again by load(byte[]). Both the wrapper and the caller's stream are closed before
        // parsing, so the caller cannot reuse is afterwards.
        try {
            ASN1InputStream derInput = new ASN1InputStream(is);
            byte[] input = new byte[derInput.available()];
            derInput.read(input);
            derInput.close();
            is.close();
            return load(input);

        } catch (Exception e) {
            throw new PKIException("8211", "Load P7 object error", e);
        }
    }

    /**
     * 从输入流中分析DER编码的数据流，并将解析出的内容写入输出流
     * 
     * @param is
     *            InputStream
     * @return int p7 type
     */

    public int load(InputStream is, OutputStream errorOs, OutputStream os) throws PKIException {
        // Parses the outer layers by hand rather than building the whole structure in memory: the
        // ContentInfo SEQUENCE (0x30) header, the content-type OID (tag 6), the explicit [0]
        // (0xa0) header, the inner SEQUENCE header and the version INTEGER (tag 2). Only headers
        // and small objects are held in memory, while content octets are copied straight to os.
        // The body is then handed to the parser for its type, which fills a fresh p7cnt.
        int p7_type = 0;
        try {
            readAsn1Hder(is, true, 0x30);
            // GetType also sets isSMP7 according to whether the OID is the standard or the GM
            // variant, so later GetTypeOid and validGMMech calls follow the loaded message.
            DERObjectIdentifier p7_oid = (DERObjectIdentifier) readObj(is, true, 6);
            p7_type = GetType(p7_oid);

            readAsn1Hder(is, true, 0xa0);
            readAsn1Hder(is, true, 0x30);
            // readObj returns null when the declared length exceeds its 3 MiB limit, so an
            // oversized version element is rejected here.
            DERObject p7_ver = readObj(is, true, 2);
            if (p7_ver == null) {
                throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
            }

            p7cnt = new P7Param();
            // Only SignedData and EnvelopedData have stream parsers. The other recognised types
            // are refused as unimplemented, and an unrecognised OID (type 0) falls to the default
            // branch.
            switch (p7_type) {
            case PKCS7_CONTENT_TYPE_DATA:
            case PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA:
            case PKCS7_CONTENT_TYPE_DIGESTEDDATA:
            case PKCS7_CONTENT_TYPE_ENCRYPTEDDATA:
                throw new PKIException("8211", "Load P7 object error" + "Unimplemented p7 type");
            // parse_Sign_os copies the attached content, if any, to os and fills p7cnt with
            // certificates, CRLs and signer infos; it returns 0 on success.
            case PKCS7_CONTENT_TYPE_SIGNEDDATA:

                // parse the signed os.
                if (parse_Sign_os(is, errorOs, os) != 0) {
                    throw new PKIException("8211", "Load P7 object error");
                }
                break;
            // parse_Env_os returns the number of ciphertext bytes it copied to os, so a result of
            // zero is treated as a failure as well.
            case PKCS7_CONTENT_TYPE_ENVELOPEDDATA:

                // parse the envelope os.
                if (parse_Env_os(is, errorOs, os) < 1) {
                    throw new PKIException("8211", "Load P7 object error");
                }
                break;
            default:
                throw new PKIException("8211", "Load P7 object error" + "Invalid p7 type");
            }
        } catch (Exception e) {
            // Every exception in this method, including the PKIExceptions thrown above, is
            // rewrapped as 8211 with the original exception attached, so the specific message is
            // found only on the wrapped exception.
            throw new PKIException("8211", "Load P7 object error", e);
        }
        return p7_type;
    }

    /**
     * 从字节数组中分析数据，并构造PKCS7Android对象.
     * 
     * @param bytes
     *            PKCS#7 DER-encoded structure.
     * 
     * @return int p7 type
     * 
     * @throws PKIException
     *             分析失败
     */
    public int load(byte[] bytes) throws PKIException {
        // Input that Parser.isBase64Encode judges to be Base64 is normalised by
        // Parser.convertBase64 and decoded; anything else is taken as raw DER.
        byte[] p7Bytes;
        if (Parser.isBase64Encode(bytes)) {
            p7Bytes = Base64.decode(Parser.convertBase64(bytes));
        } else {
            p7Bytes = bytes;
        }
        try {
            ByteArrayInputStream byteInput = new ByteArrayInputStream(p7Bytes);
            ASN1InputStream derInput = new ASN1InputStream(byteInput);

            // The first top-level object must be an ASN1Sequence, and anything else fails the cast
            // and is reported as 8211. Only that first object is read, so bytes after it are not
            // examined.
            cntInfo = new ContentInfo((ASN1Sequence) derInput.readObject());
            derInput.close();
            byteInput.close();

            // ParserCnt replaces p7cnt with a freshly parsed P7Param and returns the content-type
            // constant. Through GetType(ContentInfo) it also sets isSMP7 from a recognised OID.
            return ParserCnt(cntInfo);
        } catch (Exception e) {
            throw new PKIException("8211", "Load P7 object error", e);
        }
    }

    /**
     * 返回内容.
     * 
     * @return P7 param.
     * 
     * @throws PKIException
     *             error details would be found in PKIException implementation.
     */
    public P7Param GetP7Cnt() throws PKIException {
        // p7cnt is set by load, by the streaming header parsers and by genP7_Env_init, which
        // stores the caller's P7Param reference itself. It is null on a fresh instance, which the
        // verify methods report as 8216.
        return p7cnt;
    }

    /**
     * 返回PKCS7Android对象类型.
     * 
     * @return P7 type.
     * 
     * @throws PKIException
     *             error details would be found in PKIException implementation.
     */
    public int GetType() throws PKIException {
        // Unlike the private GetType(DERObjectIdentifier), this lookup leaves isSMP7 unchanged.
        // Both OID families map to the same constant, so signedData and gm_PKCS7_signedData both
        // give 2. A TSTInfo content type is not listed and yields PKCS7_CONTENT_INVALIDTYPE.
        if (cntInfo == null) {
            throw new PKIException("8212", "parsing P7 failed");
        }

        DERObjectIdentifier oid = cntInfo.getContentType();
        if (oid == null) {
            throw new PKIException("8212", "parsing P7 failed");
        } else if (oid.equals(PKCSObjectIdentifiers.data) || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_data)) {
            return PKCS7_CONTENT_TYPE_DATA;
        } else if (oid.equals(PKCSObjectIdentifiers.signedData)
                || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_signedData)) {
            return PKCS7_CONTENT_TYPE_SIGNEDDATA;
        } else if (oid.equals(PKCSObjectIdentifiers.envelopedData)
                || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_envelopedData)) {
            return PKCS7_CONTENT_TYPE_ENVELOPEDDATA;
        } else if (oid.equals(PKCSObjectIdentifiers.signedAndEnvelopedData)
                || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_signedAndEnvelopedData)) {
            return PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA;

        } else if (oid.equals(PKCSObjectIdentifiers.digestedData)) { // digestedData has no gm oid.
            return PKCS7_CONTENT_TYPE_DIGESTEDDATA;
        } else if (oid.equals(PKCSObjectIdentifiers.encryptedData)
                || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_encryptedData)) {
            return PKCS7_CONTENT_TYPE_ENCRYPTEDDATA;
        }
        return PKCS7_CONTENT_INVALIDTYPE;
    }

    /**
     * PKCS7 Content Type.
     */
    public static final int PKCS7_CONTENT_INVALIDTYPE = 0;

    /**
     * PKCS7 Content TYPE DATA.
     */
    public static final int PKCS7_CONTENT_TYPE_DATA = 1;

    /**
     * PKCS7 Content TYPE SignedData.
     */
    public static final int PKCS7_CONTENT_TYPE_SIGNEDDATA = 2;

    /**
     * PKCS7 Content TYPE EnvelopedData.
     */
    public static final int PKCS7_CONTENT_TYPE_ENVELOPEDDATA = 3;

    /**
     * PKCS7 Content TYPE SignedAndEnvelopedData.
     */
    public static final int PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA = 4;

    /**
     * PKCS7 Content TYPE DigestData.
     */
    public static final int PKCS7_CONTENT_TYPE_DIGESTEDDATA = 5;

    /**
     * PKCS7 Content TYPE encData.
     */
    public static final int PKCS7_CONTENT_TYPE_ENCRYPTEDDATA = 6;

    /**
     * PKCS7 Content TYPE TST.(时间戳).
     */
    public static final int PKCS7_CONTENT_TYPE_TSP = 7;

    /**
     * 返回type对应的object identifier.
     * 
     * @return DERObjectIdentifier
     */
    public DERObjectIdentifier GetTypeOid(int type) throws PKIException {
        // Reverse of GetType: isSMP7 chooses between the GM and the standard OID for the same
        // constant. DigestedData uses the standard OID in both branches, and
        // PKCS7_CONTENT_TYPE_TSP maps to id_ct_TSTInfo whatever the flag. For example, with isSMP7
        // true, type 3 yields gm_PKCS7_envelopedData, and with it false, signedData for type 2.
        if (isSMP7) {
            if (PKCS7_CONTENT_TYPE_DATA == type) {
                return PKCSObjectIdentifiers.gm_PKCS7_data;
            } else if (PKCS7_CONTENT_TYPE_SIGNEDDATA == type) {
                return PKCSObjectIdentifiers.gm_PKCS7_signedData;
            } else if (PKCS7_CONTENT_TYPE_ENVELOPEDDATA == type) {
                return PKCSObjectIdentifiers.gm_PKCS7_envelopedData;
            } else if (PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA == type) {
                return PKCSObjectIdentifiers.gm_PKCS7_signedAndEnvelopedData;
            } else if (PKCS7_CONTENT_TYPE_DIGESTEDDATA == type) {
                // digestedData has no gm oid.
                return PKCSObjectIdentifiers.digestedData;
            } else if (PKCS7_CONTENT_TYPE_ENCRYPTEDDATA == type) {
                return PKCSObjectIdentifiers.gm_PKCS7_encryptedData;
            }
        } else {
            if (PKCS7_CONTENT_TYPE_DATA == type) {
                return PKCSObjectIdentifiers.data;
            } else if (PKCS7_CONTENT_TYPE_SIGNEDDATA == type) {
                return PKCSObjectIdentifiers.signedData;
            } else if (PKCS7_CONTENT_TYPE_ENVELOPEDDATA == type) {
                return PKCSObjectIdentifiers.envelopedData;
            } else if (PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA == type) {
                return PKCSObjectIdentifiers.signedAndEnvelopedData;
            } else if (PKCS7_CONTENT_TYPE_DIGESTEDDATA == type) {
                return PKCSObjectIdentifiers.digestedData;
            } else if (PKCS7_CONTENT_TYPE_ENCRYPTEDDATA == type) {
                return PKCSObjectIdentifiers.encryptedData;
            }
        }

        if (PKCS7_CONTENT_TYPE_TSP == type) {
            return PKCSObjectIdentifiers.id_ct_TSTInfo;
        }
        // Any other number, including PKCS7_CONTENT_INVALIDTYPE, gives null, which the callers
        // pass on to ContentInfo without a check.
        return null;
    }

    /**
     * 生成DER编码的P7数据对象.
     * 
     * @param data
     *            signed original text(明文)
     * @return DERObject - 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public DERObject genP7_DataObj(byte[] data) throws PKIException {
        // 构造data P7 .

        cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_DATA), data);

        // GetCnt has already replaced cntInfo with a data ContentInfo whose OID follows isSMP7; a
        // null data argument leaves its content field absent.
        if (cntInfo == null) {
            return null;
        } else {
            return cntInfo.getDERObject();
        }
    }

    /**
     * 生成DER编码的P7数据流.
     * 
     * @param data
     *            signed original text(明文)
     * @return byte[] - 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_Data(byte[] data) throws PKIException {
        // Encodes the object built above with Parser.writeDERObj2Bytes; cntInfo keeps the data
        // ContentInfo afterwards.
        return Parser.writeDERObj2Bytes(genP7_DataObj(data));
    }

    /**
     * 生成DER编码的P7对象.
     * 
     * @param data
     *            signed original text(明文)
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @param signCnt
     *            true - signed data, false - detachedSign
     * @return DERObject 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public DERObject genP7_SignObj(byte[] data, P7Param[] signers, boolean signCnt) throws PKIException {

        // Convenience form that signs the content itself (hashSign false) and embeds every signer
        // certificate and CRL; signCnt alone decides whether the content is embedded.
        return genP7_SignObj_inline(data, signers, signCnt, false, true, true);
    }

    /**
     * 生成DER编码的P7数据流.
     * 
     * @param data
     *            signed original text(明文)
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @param signCnt
     *            true - signed data, false - detachedSign
     * @return byte[] 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_Sign(byte[] data, P7Param[] signers, boolean signCnt) throws PKIException {
        // DER bytes of the object built by genP7_SignObj; cntInfo keeps the SignedData ContentInfo
        // afterwards.
        return Parser.writeDERObj2Bytes(genP7_SignObj(data, signers, signCnt));
    }

    /**
     * 生成DER编码的P7数据流.
     * 
     * @param data
     *            signed original text(明文)
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @param signCnt
     *            true - signed data, false - detachedSign
     * @param isSignerCert
     *            true - include signers certificates, false - exclude
     * @param isSignerCrl
     *            true - include signers crls, false - exclude
     * @return byte[] 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_Sign(byte[] data, P7Param[] signers, boolean signCnt, boolean isSignerCert,
            boolean isSignerCrl) throws PKIException {
        // Same as genP7_Sign(data, signers, signCnt), but the caller can leave the certificate set
        // or the CRL set out of the SignedData even when the signers supply them.
        return Parser.writeDERObj2Bytes(genP7_SignObj_inline(data, signers, signCnt, false, isSignerCert,
                isSignerCrl));
    }

    /**
     * 通过对data的hash产生detach P7.
     * 
     * @param data
     *            hashed d data
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @return byte[] 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_SignHash_Detach(byte[] data, P7Param[] signers) throws PKIException {

        // data here is a precomputed hash. hashSign true routes it to session.signHash, and
        // signCnt false leaves the content out, so the hash bytes never appear in the output. The
        // digest algorithm recorded for each signer still comes from its sign mechanism, so the
        // hash should be computed with the algorithm that mechanism implies.
        return Parser.writeDERObj2Bytes(genP7_SignObj_inline(data, signers, false, true, true, true));
    }

    /**
     * 用内容生成DER编码的P7数据对象.
     * 
     * @param data
     *            signed original text(明文)
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @param signCnt
     *            true - signed data, false - detachedSign
     * @param hashSign
     *            false - 直接对原文签名，true - 对传入的hash值签名。
     * @param isSignerCert
     *            true - include signers certificates, false - exclude
     * @param isSignerCrl
     *            true - include signers crls, false - exclude
     * @return DERObject 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    private DERObject genP7_SignObj_inline(byte[] data, P7Param[] signers, boolean signCnt, boolean hashSign,
            boolean isSignerCert, boolean isSignerCrl) throws PKIException {
        // Every SignedData builder checks the session first, because all signing goes through it.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");

        // produce signData.
        byte[] src = null;
        // src stays null for a detached signature, so the inner data ContentInfo is written
        // without content, while data is still what gets signed.
        if (signCnt) {
            src = data;
        }
        try {
            // This is built inside the try block, so a failure anywhere below, including the 8216
            // parameter errors raised in the loop, is rethrown as 8213 with the original attached.
            ContentInfo dataCnt = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_DATA), src);

            // produce signerInfo.
            ASN1EncodableVector digs = new ASN1EncodableVector();
            ASN1EncodableVector certs = new ASN1EncodableVector();
            ASN1EncodableVector crls = new ASN1EncodableVector();
            ASN1EncodableVector signerInfo = new ASN1EncodableVector();

            int size = signers.length;
            // hashData holds the bytes each signer signs. It starts as data and is replaced by the
            // encoded authenticated attributes when isSignAuthData applies.
            byte[] hashData = data;
            for (int i = 0; i < size; i++) {

                // Each signer needs a private key and a signing mechanism; certificates and CRLs
                // are optional.
                if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                    throw new PKIException("8216", "The parameter is incomplete");
                }
                // Does nothing unless isSMP7 is set; with it set, a non-SM mechanism such as
                // SHA256withRSAEncryption is refused with 8216.
                validGMMech(signers[i].GetSignMech());
                // build for digs.
                DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
                // The OID comes from Sign2DigOid, so SHA256withRSAEncryption gives sha256, and a
                // mechanism that method does not list stops the build with 8215.
                AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);
                digs.add(algoId);
                // 没有authAttr的时候对原文签名
                if (isSignAuthData) {
                    // Signers without authenticated attributes keep signing hashData as it stands.
                    // The SET from AuthData2bytes is sorted, like the SET that GetSignerInfo
                    // writes into the SignerInfo and the one verifyP7Sign rebuilds, so all three
                    // are the same bytes.
                    if (signers[i].GetAuthData() != null) {
                        hashData = AuthData2bytes(signers[i].GetAuthData());
                    }
                }

                // A preset this.signData takes the place of the session signature for every
                // signer; otherwise hashSign selects session.signHash or session.sign over
                // hashData.
                byte[] signData = this.signData;
                if (signData == null) {
                    if (hashSign) {
                        signData = session.signHash(signers[i].GetSignMech(), signers[i].GetPrvKey(), hashData);
                    } else {
                        signData = session.sign(signers[i].GetSignMech(), signers[i].GetPrvKey(), hashData);
                    }
                }
                // A null result from the session is turned into 8213 here rather than producing a
                // SignerInfo with an empty signature.
                if (signData == null) {
                    throw new PKIException("8213", "Generated P7 structure failed");
                }

                // GetSignerInfo takes the issuer and serial from the signer's first sign cert info
                // and adds the signer's authenticated and unauthenticated attributes next to the
                // signature.
                signerInfo.add(GetSignerInfo(signers[i], signData));

                // build for certs.
                int count = 0;
                // certs and crls collect every signer's certificates and CRLs in signer order,
                // with no duplicate check in this loop.
                X509Cert[] tmp = signers[i].GetSignCerts();
                while (tmp != null && count < tmp.length) {
                    certs.add(tmp[count].getCertStructure());
                    count++;
                }

                // build for crls.
                count = 0;
                X509CRL[] crlTmp = signers[i].GetCrls();
                while (crlTmp != null && count < crlTmp.length) {
                    crls.add(crlTmp[count].getCertificateList());
                    count++;
                }
            }

            // digestAlgorithms gets one entry per signer, in signer order, including when several
            // signers use the same algorithm.
            DERSet derdigs = new DERSet(digs);
            DERSet derSigners = new DERSet(signerInfo);

            // if no signed cnt, cnt is null.
            DERSet dercerts = null;
            // The certificate and CRL sets are left out (null) both when no signer supplied any
            // and when the caller excluded them.
            if ((certs.size() != 0) && isSignerCert)
                dercerts = new DERSet(certs);
            DERSet dercrls = null;
            if ((crls.size() != 0) && isSignerCrl) {
                dercrls = new DERSet(crls);
            }
            // struct signData.
            DERInteger signerVer = new DERInteger(1);
            // The SignedData arguments are version 1, the digest set, the data ContentInfo (empty
            // when detached), the optional certificate and CRL sets and the signer infos. The
            // result becomes cntInfo under the signedData OID that isSMP7 selects.
            SignedData signData = new SignedData(signerVer, derdigs, dataCnt, dercerts, dercrls, derSigners);
            cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_SIGNEDDATA), signData);
        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }

        if (cntInfo == null) {
            return null;
        }
        return cntInfo.getDERObject();
    }

    /**
     * 生成DER编码的P7 TST 对象.
     * 
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     *            authatrr中必须包含ContentType和MessageDigest 属性
     * @param tstInfo
     *            tst info
     * @return DERObject 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public DERObject genP7_SignTSPObj(P7Param[] signers, TSTInfo tstInfo) throws PKIException {
        // Builds a SignedData whose content is a TSTInfo: the encoded TSTInfo is wrapped as an
        // octet string under id_ct_TSTInfo. Each signer signs a DER SET of authenticated
        // attributes rather than the TSTInfo itself, so GetAuthData must hold at least one
        // attribute.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");
        try {
            // tstInfo.getEncoded() runs inside the try block, so an encoding error is reported as
            // 8213 like every other failure in this method.
            ContentInfo tstCnt = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_TSP), tstInfo.getEncoded());

            // produce signerInfo.
            ASN1EncodableVector digs = new ASN1EncodableVector();
            ASN1EncodableVector certs = new ASN1EncodableVector();
            ASN1EncodableVector crls = new ASN1EncodableVector();
            ASN1EncodableVector signerInfo = new ASN1EncodableVector();
            ASN1EncodableVector authAttrs = new ASN1EncodableVector();
            int size = signers.length;
            for (int i = 0; i < size; i++) {
                if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                    throw new PKIException("8216", "The parameter is incomplete");
                }
                validGMMech(signers[i].GetSignMech());
                // build for digs.
                DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
                AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);

                // build for signAttrs.
                int count = 0;
                // authAttr 中必须包含ContentType和MessageDigest 属性
                DERObject[] tmp = signers[i].GetAuthData();
                // An empty attribute array is refused with 8213, because the method contract
                // requires at least the ContentType and MessageDigest attributes.
                if (tmp.length == 0) {
                    throw new PKIException("8213",
                            "Generated P7 structure failedneed authAttr");
                }

                while (tmp != null && count < tmp.length) {
                    authAttrs.add(tmp[count]);
                    count++;
                }

                digs.add(algoId);
                // The SET is built without the sort flag, the same way verifyP7Sign_Tsp rebuilds
                // it, so the bytes signed here and the bytes checked there come from the same
                // construction.
                byte[] tmpData = Parser.writeDERObj2Bytes(new DERSet(authAttrs));

                byte[] signData = null;
                // The encoded TSTInfo is signed instead only if writeDERObj2Bytes returns null for
                // the attribute SET.
                if (tmpData != null) {
                    signData = session.sign(signers[i].GetSignMech(), signers[i].GetPrvKey(), tmpData);
                } else {
                    signData = session.sign(signers[i].GetSignMech(), signers[i].GetPrvKey(), Parser
                            .writeDERObj2Bytes(tstInfo));
                }

                // A null signature from the session is turned into 8213.
                if (signData == null) {
                    throw new PKIException("8213", "Generated P7 structure failed");
                }

                // GetSignerInfo stores the signer's attributes and the new signature together in
                // the SignerInfo.
                signerInfo.add(GetSignerInfo(signers[i], signData));

                // build for certs.
                count = 0;
                X509Cert[] certTmp = signers[i].GetSignCerts();
                while (certTmp != null && count < certTmp.length) {
                    certs.add(certTmp[count].getCertStructure());
                    count++;
                }

                // build for crls.
                count = 0;
                X509CRL[] crlTmp = signers[i].GetCrls();
                while (crlTmp != null && count < crlTmp.length) {
                    crls.add(crlTmp[count].getCertificateList());
                    count++;
                }
            }

            DERSet derdigs = new DERSet(digs);
            DERSet derSigners = new DERSet(signerInfo);
            // if no signed signData, cnt is null.
            DERSet dercerts = null;
            // Unlike genP7_SignObj_inline, this method has no switch to leave them out: any
            // certificate or CRL that a signer supplies is embedded.
            if (certs.size() != 0)
                dercerts = new DERSet(certs);
            DERSet dercrls = null;
            if (crls.size() != 0)
                dercrls = new DERSet(crls);
            // struct signData.
            DERInteger signerVer = new DERInteger(1);
            // The TSTInfo ContentInfo is the encapsulated content, and the result becomes cntInfo
            // under the signedData OID.
            SignedData signData = new SignedData(signerVer, derdigs, tstCnt, dercerts, dercrls, derSigners);
            cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_SIGNEDDATA), signData);
        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }

        if (cntInfo == null) {
            return null;
        }
        return cntInfo.getDERObject();
    }

    /**
     * 生成DER编码的P7 TST 数据流.
     * 
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     *            authatrr中必须包含ContentType和MessageDigest 属性
     * @param tstInfo
     *            tst info
     * @return byte[] 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_SignTSP(P7Param[] signers, TSTInfo tstInfo) throws PKIException {
        return Parser.writeDERObj2Bytes(genP7_SignTSPObj(signers, tstInfo));
    }

    /**
     * 生成带签名输入流的DER编码的P7数据流头部分，不包含输入流的内容.
     * 
     * @param dataInputStream
     *            signed original text(明文)
     * @param dataSize
     *            signed original text size
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @return List - 第一项为原文之前的P7头部，第二项为原文之后的证书、CRL和签名信息
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public List<byte[]> genP7_SignAttach_os(InputStream dataInputStream, int dataSize, P7Param[] signers)
            throws PKIException {
        // produce signData.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");
        // Produces an attached SignedData in two pieces so the content can be streamed between
        // them. The first array runs from the ContentInfo header to the OCTET STRING header of the
        // content; the second holds the [0] certificates, the [1] CRLs and the signer-info SET.
        // Each enclosing length counts dataSize content bytes plus the second piece, so writing
        // the head, then exactly dataSize content bytes, then the tail yields one DER structure.
        try {
            // produce signerInfo.
            ASN1EncodableVector digs = new ASN1EncodableVector();
            ASN1EncodableVector certs = new ASN1EncodableVector();
            ASN1EncodableVector crls = new ASN1EncodableVector();
            ASN1EncodableVector signerInfo = new ASN1EncodableVector();

            int size = signers.length;
            for (int i = 0; i < size; i++) {

                if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                    throw new PKIException("8216", "The parameter is incomplete");
                }
                validGMMech(signers[i].GetSignMech());
                // build for digs.
                DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
                AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);

                digs.add(algoId);

                byte[] signData = null;
                // session.sign reads the content from dataInputStream to sign it, so the caller
                // has to supply the same content again when writing it between the two returned
                // pieces.
                signData = session.sign(signers[i].GetSignMech(), signers[i].GetPrvKey(), dataInputStream);
                if (signData == null) {
                    throw new PKIException("8213", "Generated P7 structure failed");
                }

                signerInfo.add(GetSignerInfo(signers[i], signData));

                // build for certs.
                int count = 0;
                X509Cert[] tmp = signers[i].GetSignCerts();
                while (tmp != null && count < tmp.length) {
                    certs.add(tmp[count].getCertStructure());
                    count++;
                }

                // build for crls.
                count = 0;
                X509CRL[] crlTmp = signers[i].GetCrls();
                while (crlTmp != null && count < crlTmp.length) {
                    crls.add(crlTmp[count].getCertificateList());
                    count++;
                }
            }

            DERSet derdigs = new DERSet(digs);
            DERSet derSigners = new DERSet(signerInfo);
            // if no signed cnt, cnt is null.
            DERSet dercerts = null;
            if (certs.size() != 0) {
                dercerts = new DERSet(certs);
            }

            DERSet dercrls = null;
            if (crls.size() != 0) {
                dercrls = new DERSet(crls);
            }

            // The tail is assembled as the [0] IMPLICIT certificates, the [1] IMPLICIT CRLs and
            // then the signer-info SET, the order in which SignedData places them after the
            // content.
            int certsLen = 0;
            int derSignersLen = 0;
            int crlsLen = 0;

            byte[] derSignersTmp = Parser.writeDERObj2Bytes(derSigners);
            derSignersLen = derSignersTmp.length;
            byte[] crlsTmp = null;
            if (dercrls != null) {
                crlsTmp = Parser.writeDERObj2Bytes(new DERTaggedObject(false, 1, dercrls));
                crlsLen = crlsTmp.length;
            }
            byte[] certsTmp = null;
            if (dercerts != null) {
                certsTmp = Parser.writeDERObj2Bytes(new DERTaggedObject(false, 0, dercerts));
                certsLen = certsTmp.length;
            }
            // taggedObjectData is sized from the three encodings, and absent parts count as zero.
            byte[] taggedObjectData = new byte[certsLen + crlsLen + derSignersLen];
            int offset = 0;
            if (certsTmp != null) {
                System.arraycopy(certsTmp, 0, taggedObjectData, offset, certsTmp.length);
                offset += certsTmp.length;
            }
            if (crlsTmp != null) {
                System.arraycopy(crlsTmp, 0, taggedObjectData, offset, crlsTmp.length);
                offset += crlsTmp.length;
            }
            System.arraycopy(derSignersTmp, 0, taggedObjectData, offset, derSignersTmp.length);

            // These three prebuilt bytes sit where the version goes, right after the SignedData
            // SEQUENCE header, and are counted in its length.
            byte[] verDer = { 2, 1, 1 };
            byte[] derdigsTmp = Parser.writeDERObj2Bytes(derdigs);

            // Content type of the encapsulated data, standard or GM depending on isSMP7.
            byte[] oidTmp = Parser.writeDERObj2Bytes(GetTypeOid(PKCS7_CONTENT_TYPE_DATA));

            // Innermost headers: the OCTET STRING (tag 4) header for dataSize bytes, then the
            // explicit [0] (0xa0) header whose length covers that header plus the content. For
            // dataSize 200 the OCTET STRING header is 04 81 C8, and the [0] header announces 203
            // bytes.
            byte[] octData = getAsn1HeadData(4, dataSize);
            byte[] taggedData = getAsn1HeadData(0xa0, dataSize + octData.length);

            int taggedDataLen = oidTmp.length + taggedData.length + octData.length;
            byte[] taggedDataObj = new byte[taggedDataLen];
            System.arraycopy(oidTmp, 0, taggedDataObj, 0, oidTmp.length);
            System.arraycopy(taggedData, 0, taggedDataObj, oidTmp.length, taggedData.length);
            System.arraycopy(octData, 0, taggedDataObj, oidTmp.length + taggedData.length, octData.length);

            // The encapsulated ContentInfo SEQUENCE length is the OID, [0] header and OCTET STRING
            // header already assembled plus the dataSize content bytes that the caller will write.
            byte[] signedData = getAsn1HeadData(0x30, dataSize + taggedDataObj.length);
            byte[] signedDataObj = new byte[signedData.length + taggedDataObj.length];
            System.arraycopy(signedData, 0, signedDataObj, 0, signedData.length);
            System.arraycopy(taggedDataObj, 0, signedDataObj, signedData.length, taggedDataObj.length);

            // The SignedData SEQUENCE length adds the version bytes, the digestAlgorithms SET and
            // the tail, because all of them lie inside this SEQUENCE even though the tail is
            // returned separately.
            byte[] signedDataSequence = getAsn1HeadData(0x30, dataSize + signedDataObj.length
                    + derdigsTmp.length + verDer.length + taggedObjectData.length);
            byte[] signedDataSequenceObj = new byte[signedDataSequence.length + verDer.length + derdigsTmp.length
                    + signedDataObj.length];
            System.arraycopy(signedDataSequence, 0, signedDataSequenceObj, 0, signedDataSequence.length);
            System.arraycopy(verDer, 0, signedDataSequenceObj, signedDataSequence.length, verDer.length);
            System.arraycopy(derdigsTmp, 0, signedDataSequenceObj, signedDataSequence.length + verDer.length,
                    derdigsTmp.length);
            System.arraycopy(signedDataObj, 0, signedDataSequenceObj, signedDataSequence.length + verDer.length
                    + derdigsTmp.length, signedDataObj.length);

            // This is the explicit [0] wrapper of the outer ContentInfo; its length must count the
            // tail too.
            byte[] cntTagged = getAsn1HeadData(0xa0, dataSize + signedDataSequenceObj.length
                    + taggedObjectData.length);
            byte[] cntTaggedObj = new byte[cntTagged.length + signedDataSequenceObj.length];
            System.arraycopy(cntTagged, 0, cntTaggedObj, 0, cntTagged.length);
            System.arraycopy(signedDataSequenceObj, 0, cntTaggedObj, cntTagged.length, signedDataSequenceObj.length);

            byte[] contentTypeData = Parser.writeDERObj2Bytes(GetTypeOid(PKCS7_CONTENT_TYPE_SIGNEDDATA));
            // The outermost ContentInfo SEQUENCE covers the signedData OID plus everything above,
            // content and tail included.
            byte[] conentInfotempData = getAsn1HeadData(0x30, dataSize + cntTaggedObj.length
                    + contentTypeData.length + taggedObjectData.length);
            byte[] contentin = new byte[conentInfotempData.length + cntTaggedObj.length + contentTypeData.length];
            System.arraycopy(conentInfotempData, 0, contentin, 0, conentInfotempData.length);
            System.arraycopy(contentTypeData, 0, contentin, conentInfotempData.length, contentTypeData.length);
            System.arraycopy(cntTaggedObj, 0, contentin, conentInfotempData.length + contentTypeData.length,
                    cntTaggedObj.length);

            // Index 0 is written before the content and index 1 after it.
            List<byte[]> dataList = new ArrayList<byte[]>();
            dataList.add(contentin);
            dataList.add(taggedObjectData);

            return dataList;
        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }
    }

    /**
     * 生成DER编码的P7数据流.
     * 
     * @param data
     *            signed original input stream(明文输入流)
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @return byte[] 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_SignDetach_os(InputStream data, P7Param[] signers) throws PKIException {

        // DER bytes of a detached SignedData over the stream; the content itself is not embedded.
        return Parser.writeDERObj2Bytes(genP7_SignObjDetach_os(data, signers));

    }

    /**
     * 生成DER编码的P7对象.
     * 
     * @param data
     *            signed original input stream(明文输入流)
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @return DERObject 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public DERObject genP7_SignObjDetach_os(InputStream data, P7Param[] signers) throws PKIException {

        // produce signData.

        byte[] src = null;

        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");
        try {
            // src is null on this path, so the encapsulated data ContentInfo carries no content
            // and the result is a detached signature.
            ContentInfo dataCnt = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_DATA), src);

            // produce signerInfo.
            ASN1EncodableVector digs = new ASN1EncodableVector();
            ASN1EncodableVector certs = new ASN1EncodableVector();
            ASN1EncodableVector crls = new ASN1EncodableVector();
            ASN1EncodableVector signerInfo = new ASN1EncodableVector();

            int size = signers.length;

            for (int i = 0; i < size; i++) {

                if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                    throw new PKIException("8216", "The parameter is incomplete");
                }
                validGMMech(signers[i].GetSignMech());
                // build for digs.
                DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
                AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);

                digs.add(algoId);

                byte[] signData = null;
                // Each signer is handed the same InputStream, and session.sign reads from it to
                // produce the signature.
                signData = session.sign(signers[i].GetSignMech(), signers[i].GetPrvKey(), data);
                if (signData == null) {
                    throw new PKIException("8213", "Generated P7 structure failed");
                }

                signerInfo.add(GetSignerInfo(signers[i], signData));

                // build for certs.
                int count = 0;
                X509Cert[] tmp = signers[i].GetSignCerts();
                while (tmp != null && count < tmp.length) {
                    certs.add(tmp[count].getCertStructure());
                    count++;
                }

                // build for crls.
                count = 0;
                X509CRL[] crlTmp = signers[i].GetCrls();
                while (crlTmp != null && count < crlTmp.length) {
                    crls.add(crlTmp[count].getCertificateList());
                    count++;
                }
            }

            DERSet derdigs = new DERSet(digs);
            DERSet derSigners = new DERSet(signerInfo);

            // if no signed cnt, cnt is null.
            DERSet dercerts = null;
            if (certs.size() != 0)
                dercerts = new DERSet(certs);
            DERSet dercrls = null;
            if (crls.size() != 0)
                dercrls = new DERSet(crls);

            // struct signData.
            DERInteger signerVer = new DERInteger(1);
            SignedData signData = new SignedData(signerVer, derdigs, dataCnt, dercerts, dercrls, derSigners);
            cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_SIGNEDDATA), signData);
        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }

        if (cntInfo == null) {
            return null;
        }
        return cntInfo.getDERObject();
    }

    /**
     * 由输入流生成签名P7结构.
     * 
     * @param data
     *            signed original InputStream(明文输入流)
     * @param dataSize
     *            data size
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @param signCnt
     *            true - signed data, false - detachedSign
     * @param os
     *            输出流(未使用)
     * @return 0
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public long genP7_Sign_os(InputStream data, long dataSize, P7Param[] signers, boolean signCnt, OutputStream os)
            throws PKIException {
        // produce signData.

        byte[] src = null;
        if (session == null) {
            throw new PKIException("8216", "The parameter is incomplete");
        }
        try {
            // The whole stream is read into memory with readAllBytes before signing, so the
            // content size is bounded by the heap.
            byte[] content = readAllBytes(data);
            src = content;
            // signCnt false drops the content from the ContentInfo, but the full content is still
            // signed below.
            if (!signCnt) {
                src = null;
            }

            ContentInfo dataCnt = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_DATA), src);

            // produce signerInfo.
            ASN1EncodableVector digs = new ASN1EncodableVector();
            ASN1EncodableVector certs = new ASN1EncodableVector();
            ASN1EncodableVector crls = new ASN1EncodableVector();
            ASN1EncodableVector signerInfo = new ASN1EncodableVector();

            int size = signers.length;
            for (int i = 0; i < size; i++) {
                if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                    throw new PKIException("8216", "The parameter is incomplete");
                }
                validGMMech(signers[i].GetSignMech());
                // build for digs.
                DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
                AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);

                digs.add(algoId);

                // build for signData.
                byte[] signData = null;
                // Every signer signs the same in-memory content bytes.
                signData = session.sign(signers[i].GetSignMech(), signers[i].GetPrvKey(), content);
                if (signData == null) {
                    throw new PKIException("8213", "Generated P7 structure failed");
                }

                // build for signerInfo.
                signerInfo.add(GetSignerInfo(signers[i], signData));

                // build for certs.
                int count = 0;
                X509Cert[] tmp = signers[i].GetSignCerts();
                while (tmp != null && count < tmp.length) {
                    certs.add(tmp[count].getCertStructure());
                    count++;
                }

                // build for crls.
                count = 0;
                X509CRL[] crlTmp = signers[i].GetCrls();
                while (crlTmp != null && count < crlTmp.length) {
                    crls.add(crlTmp[count].getCertificateList());
                    count++;
                }
            }

            DERSet derdigs = new DERSet(digs);
            DERSet derSigners = new DERSet(signerInfo);
            // if no signed cnt, cnt is null.
            DERSet dercerts = null;
            if (certs.size() != 0)
                dercerts = new DERSet(certs);
            DERSet dercrls = null;
            if (crls.size() != 0)
                dercrls = new DERSet(crls);

            // struct signData.
            DERInteger signerVer = new DERInteger(1);
            SignedData signData = new SignedData(signerVer, derdigs, dataCnt, dercerts, dercrls, derSigners);
            // The built ContentInfo is left in cntInfo; the method returns 0, and the caller gets
            // the structure through getCntInfo.
            cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_SIGNEDDATA), signData);
            if (cntInfo == null) {
                throw new PKIException("8213", "Generated P7 structure failed");
            }
        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }
        cntInfo.getDERObject();
        return 0;
    }

    /**
     * 生成DER编码的数字信封P7对象.
     * 
     * @param data
     *            明文
     * @param signers
     *            接收者信息(接收者证书、数字信封算法、对称密钥)
     * @return DERObject 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public DERObject genP7_EnvObj(byte[] data, P7Param signers) throws PKIException {
        if (session == null) {
            throw new PKIException("8216", "The parameter is incomplete,session is null");
        }

        // Recipients come from full certificates (GetEncCerts) or, when that is null, from
        // p7CertInfo entries that may carry only issuer, serial and public key. Certificates win
        // when both are set.
        X509Cert[] cert = signers.GetEncCerts();
        p7CertInfo[] certinfo = signers.getEncCertInfos();

        // 确定是否: 国密P7
        if (cert != null) {
            // If any recipient key type is SM2_Public, isSMP7 becomes true for this call and every
            // later call on the instance. That switches to the GM OIDs and makes validGMMech
            // reject non-SM mechanisms for every recipient and for the content cipher.
            for (int i = 0; i < cert.length; i++) {
                if(cert[i].getPublicKey().getKeyType().equals("SM2_Public")){
                    isSMP7 = true;
                    break;
                }
            }
        } else {
            for (int i = 0; i < certinfo.length; i++) {
                if (certinfo[i].getPubKey().getKeyType().equals("SM2_Public")) {
                    isSMP7 = true;
                    break;
                }
            }
        }

        if (cert == null && certinfo == null) {
            throw new PKIException("8216", "The parameter is incomplete, cert info is null");
        }

        int size = 0;
        Mechanism[] mechs = signers.GetEnvMech();

        // size counts recipients, and GetEnvMech must supply a key-wrapping mechanism at the same
        // index for each of them.
        size = (cert != null) ? cert.length : certinfo.length;

        ASN1EncodableVector recInfos = new ASN1EncodableVector();
        for (int i = 0; i < size; i++) {
            validGMMech(mechs[i]);

            byte[] sysKey = null;
            if (cert != null) {
                // The symmetric content key bytes (GetEncKey().getKey()) are encrypted under each
                // recipient's public key with that recipient's mechanism. GetRecInfo records the
                // result together with the recipient's issuer and serial number.
                sysKey = session.encrypt(mechs[i], cert[i].getPublicKey(), signers.GetEncKey().getKey());
            } else {
                sysKey = session.encrypt(mechs[i], certinfo[i].getPubKey(), signers.GetEncKey().getKey());
            }

            recInfos.add(cert != null ? GetRecInfo(cert[i], mechs[i], sysKey) : GetRecInfo(certinfo[i], mechs[i], sysKey));
        }
        DERSet derSigners = new DERSet(recInfos);
        // EnvelopedData version 0 is combined below with the recipient SET and the
        // EncryptedContentInfo.
        DERInteger encVer = new DERInteger(0);

        validGMMech(signers.GetEncMech());
        byte[] encData = null;
        // A null data skips content encryption, so the encrypted content is absent unless
        // this.encData supplies it.
        if (data != null) {
            encData = session.encrypt(signers.GetEncMech(), signers.GetEncKey(), data);
        }

        if (this.encData != null) {
            encData = this.encData;
        }

        // GetEncedCntInfo records the content cipher OID and, for a CBCParam mechanism, its IV as
        // the algorithm parameter, so a recipient can rebuild the mechanism with GetEncMech.
        EncryptedContentInfo enContentInfo = GetEncedCntInfo(encData, signers.GetEncMech());

        EnvelopedData envelopedData = new EnvelopedData(encVer, derSigners, enContentInfo);
        cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_ENVELOPEDDATA), envelopedData);

        if (cntInfo == null) {
            return null;
        }

        return cntInfo.getDERObject();
    }

    /**
     * 生成DER编码的数字信封P7数据流.
     * 
     * @param data
     *            明文
     * @param signers
     *            接收者信息(接收者证书、数字信封算法、对称密钥)
     * @return byte[] 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_Env(byte[] data, P7Param signers) throws PKIException {
        return Parser.writeDERObj2Bytes(genP7_EnvObj(data, signers));
    }

    /**
     * 分段生成数字信封: 加密最后一段数据.
     * 
     * @param content
     *            最后一段明文
     * @return byte[] 密文
     * @throws PKIException
     *             加密失败
     */
    public byte[] genP7_Env_final(byte[] content) throws PKIException, IOException {
        // Last step of genP7_Env_init, update and final: it pads and encrypts whatever remains.
        // envContext and p7cnt come from genP7_Env_init, which must have run first. When update
        // left nothing buffered, the content goes straight to encryptFinal; otherwise it is
        // appended to the held-back bytes first.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");

        if (envContext.buffer.size() == 0) {
            return session.encryptFinal(envContext.handle, GetP7Cnt().GetEncMech(), content);
        }

        envContext.buffer.put(content);
        byte[] cnt = envContext.buffer.getAll();
        return session.encryptFinal(envContext.handle, GetP7Cnt().GetEncMech(), cnt);
    }

    /**
     * 分段生成数字信封: 加密中间数据.
     * 
     * @param content
     *            明文段
     * @return byte[] 密文，数据不足一个分组时返回null
     * @throws PKIException
     *             加密失败
     */
    public byte[] genP7_Env_update(byte[] content) throws PKIException, IOException {

        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");

        // 0xf & length is zero when the length is a multiple of 16, and such a chunk is encrypted
        // directly when nothing is buffered. Otherwise bytes are buffered and getBlock releases
        // whole 16-byte blocks. For example, 40 buffered bytes release 16 and keep 24, and 10
        // buffered bytes release nothing, so null is returned.
        if ((0xf & content.length) == 0 && envContext.buffer.size() == 0) {
            return session.encryptUpdate(envContext.handle, GetP7Cnt().GetEncMech(), content);
        }

        byte[] cnt = null;
        envContext.buffer.put(content);
        if ((cnt = envContext.buffer.getBlock()) != null) {
            return session.encryptUpdate(envContext.handle, GetP7Cnt().GetEncMech(), cnt);
        } else {
            return null;
        }
    }

    /**
     * 分段生成数字信封: 初始化并生成P7头部.
     * 
     * @param size
     *            明文长度
     * @param signers
     *            接收者信息(接收者证书、数字信封算法、对称密钥)
     * @return byte[] 密文之前的P7头部数据
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_Env_init(long size, P7Param signers) throws PKIException, IOException {

        // Starts a streamed envelope: initialises the cipher handle, stores signers as p7cnt and a
        // fresh EnvContext, and returns every byte of the ContentInfo up to the start of the
        // ciphertext. Every length assumes exactly getPaddingLength(size) ciphertext bytes follow,
        // so the caller must feed exactly size plaintext bytes through genP7_Env_update and
        // genP7_Env_final and write their output after this header.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");

        validGMMech(signers.GetEncMech());

        p7cnt = signers;
        envContext = new EnvContext();
        envContext.buffer = new Buffer();
        envContext.handle = session.encryptInit(signers.GetEncMech(), signers.GetEncKey());

        // generate data hder, see rfc2315.html
        size = getPaddingLength(signers.GetEncMech(), size);
        // size is now the padded ciphertext length. With a 16-byte block cipher, 100 becomes 112
        // and 96 also becomes 112; with an 8-byte one, 100 becomes 104.
        ByteArrayOutputStream tmpOs = new ByteArrayOutputStream();
        DEROutputStream tmpOu = new DEROutputStream(tmpOs);

        tmpOu.writeObject(GetTypeOid(PKCS7_CONTENT_TYPE_DATA));
        AlgorithmIdentifier dataEncryAlgo = null;
        // getParam must be a CBCParam or null. A CBC mechanism contributes its IV as the algorithm
        // parameter, as GetEncedCntInfo does for the non-streamed envelope.
        CBCParam cbc = (CBCParam) signers.GetEncMech().getParam();
        if (cbc != null) {
            DEROctetString iv = new DEROctetString(cbc.getIv());
            dataEncryAlgo = new AlgorithmIdentifier(GetEncOid(signers.GetEncMech()), iv);
        } else {
            dataEncryAlgo = new AlgorithmIdentifier(GetEncOid(signers.GetEncMech()));
        }

        tmpOu.writeObject(dataEncryAlgo);
        tmpOu.close();

        // [0] IMPLICIT header of the encrypted content.
        byte[] dataEncryptedContentInfoTmp = getAsn1HeadData(0x80, (int) size);

        // This array holds the DER of the data OID and the algorithm identifier; the [0] implicit
        // (0x80) header built just before it announces size ciphertext bytes, for example 80 70
        // for 112.
        byte[] dataEncryptedContentInfo = tmpOs.toByteArray();

        // The EncryptedContentInfo SEQUENCE covers the OID, the algorithm, the [0] header and the
        // ciphertext still to be written, so size is added to the lengths of the parts in hand.
        byte[] dataCipherTmp = getAsn1HeadData(0x30, dataEncryptedContentInfo.length
                + dataEncryptedContentInfoTmp.length + (int) size);
        byte[] dataCipherContentInfo = new byte[dataCipherTmp.length + dataEncryptedContentInfo.length
                + dataEncryptedContentInfoTmp.length];
        System.arraycopy(dataCipherTmp, 0, dataCipherContentInfo, 0, dataCipherTmp.length);
        System.arraycopy(dataEncryptedContentInfo, 0, dataCipherContentInfo, dataCipherTmp.length,
                dataEncryptedContentInfo.length);
        System.arraycopy(dataEncryptedContentInfoTmp, 0, dataCipherContentInfo, dataCipherTmp.length
                + dataEncryptedContentInfo.length, dataEncryptedContentInfoTmp.length);

        // end generate data hder .

        // generate envelopedData hder.
        // produce signerInfo.
        int size1 = 0;
        X509Cert[] cert = signers.GetEncCerts();
        p7CertInfo[] certinfo = signers.getEncCertInfos();
        if (cert == null && certinfo == null) {
            throw new PKIException("8216", "The parameter is incomplete");
        }

        Mechanism[] mechs = signers.GetEnvMech();

        // Recipients are built exactly as in genP7_EnvObj: certificates first, p7CertInfo entries
        // otherwise, one GetEnvMech entry per recipient.
        size1 = (cert != null) ? cert.length : certinfo.length;

        ASN1EncodableVector recInfos = new ASN1EncodableVector();
        for (int i = 0; i < size1; i++) {
            validGMMech(mechs[i]);
            byte[] sysKey = null;
            if (cert != null) {
                sysKey = session.encrypt(mechs[i], cert[i].getPublicKey(), signers.GetEncKey().getKey());
            } else {
                sysKey = session.encrypt(mechs[i], certinfo[i].getPubKey(), signers.GetEncKey().getKey());
            }

            recInfos.add(cert != null ? GetRecInfo(cert[i], mechs[i], sysKey) : GetRecInfo(certinfo[i], mechs[i], sysKey));
        }
        DERSet derSigners = new DERSet(recInfos);
        DERInteger encVer = new DERInteger(0);

        // The version INTEGER and the recipient SET are encoded back to back; they open the
        // EnvelopedData body ahead of the EncryptedContentInfo header.
        tmpOs = new ByteArrayOutputStream();
        tmpOu = new DEROutputStream(tmpOs);
        tmpOu.writeObject(encVer);
        tmpOu.writeObject(derSigners);

        byte[] derSignersTmp = tmpOs.toByteArray();
        tmpOu.close();
        byte[] envelopedDataTmp = new byte[derSignersTmp.length + dataCipherContentInfo.length];
        System.arraycopy(derSignersTmp, 0, envelopedDataTmp, 0, derSignersTmp.length);
        System.arraycopy(dataCipherContentInfo, 0, envelopedDataTmp, derSignersTmp.length, dataCipherContentInfo.length);

        // Next come the EnvelopedData SEQUENCE header, the explicit [0] around it and finally the
        // ContentInfo SEQUENCE with the envelopedData OID. Each length adds size for the
        // ciphertext that is not in the array.
        byte[] taggedEnvelopedData = getAsn1HeadData(0x30, envelopedDataTmp.length + (int) size);
        byte[] taggedEnvelopedDataTmp = new byte[taggedEnvelopedData.length + envelopedDataTmp.length];
        System.arraycopy(taggedEnvelopedData, 0, taggedEnvelopedDataTmp, 0, taggedEnvelopedData.length);
        System.arraycopy(envelopedDataTmp, 0, taggedEnvelopedDataTmp, taggedEnvelopedData.length, envelopedDataTmp.length);

        taggedEnvelopedData = getAsn1HeadData(0xa0, taggedEnvelopedDataTmp.length + (int) size);
        byte[] signedAndEnvelopedData = new byte[taggedEnvelopedData.length + taggedEnvelopedDataTmp.length];
        System.arraycopy(taggedEnvelopedData, 0, signedAndEnvelopedData, 0, taggedEnvelopedData.length);
        System.arraycopy(taggedEnvelopedDataTmp, 0, signedAndEnvelopedData, taggedEnvelopedData.length,
                taggedEnvelopedDataTmp.length);

        // end set envelopedData hder.

        // set cntinfohder.
        byte[] typeidTmp = Parser.writeDERObj2Bytes(GetTypeOid(PKCS7_CONTENT_TYPE_ENVELOPEDDATA));
        byte[] cntInfoTmp = getAsn1HeadData(0x30, signedAndEnvelopedData.length + (int) size
                + typeidTmp.length);
        byte[] cntInfoTmp2 = new byte[cntInfoTmp.length + typeidTmp.length + signedAndEnvelopedData.length];
        System.arraycopy(cntInfoTmp, 0, cntInfoTmp2, 0, cntInfoTmp.length);
        System.arraycopy(typeidTmp, 0, cntInfoTmp2, cntInfoTmp.length, typeidTmp.length);
        System.arraycopy(signedAndEnvelopedData, 0, cntInfoTmp2, cntInfoTmp.length + typeidTmp.length,
                signedAndEnvelopedData.length);
        return cntInfoTmp2;
    }

    /**
     * 以流方式构造数字信封P7数据: 密文写入输出流，返回密文之前的P7头部.
     * 
     * @param is
     *            明文输入流
     * @param signers
     *            接收者信息(接收者证书、数字信封算法、对称密钥)
     * @param cnt
     *            密文输出流
     * @return byte[] 密文之前的P7头部数据
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_Env_os(InputStream is, P7Param signers, OutputStream cnt) throws PKIException, IOException {

        // Encrypts the whole input stream into cnt first, then builds the same header as
        // genP7_Env_init from the ciphertext length that session.encrypt reported. The caller must
        // place the returned header before the bytes already written to cnt. A null is leaves size
        // 0, which gives a header for an empty encrypted content.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");

        long size = 0;
        validGMMech(signers.GetEncMech());

        if (is != null) {
            size = session.encrypt(signers.GetEncMech(), signers.GetEncKey(), is, cnt);
        }

        // generate data hder, see rfc2315.html
        ByteArrayOutputStream tmpOs = new ByteArrayOutputStream();

        DEROutputStream tmpOu = new DEROutputStream(tmpOs);

        tmpOu.writeObject(GetTypeOid(PKCS7_CONTENT_TYPE_DATA));

        AlgorithmIdentifier dataEncryAlgo = null;
        CBCParam cbc = (CBCParam) signers.GetEncMech().getParam();
        if (cbc != null) {
            DEROctetString iv = new DEROctetString(cbc.getIv());
            dataEncryAlgo = new AlgorithmIdentifier(GetEncOid(signers.GetEncMech()), iv);
        } else {
            dataEncryAlgo = new AlgorithmIdentifier(GetEncOid(signers.GetEncMech()));
        }

        tmpOu.writeObject(dataEncryAlgo);
        tmpOu.close();

        // [0] IMPLICIT header of the encrypted content.
        byte[] dataEncryptedContentInfoTmp = getAsn1HeadData(0x80, (int) size);

        byte[] dataEncryptedContentInfo = tmpOs.toByteArray();

        byte[] dataCipherTmp = getAsn1HeadData(0x30, dataEncryptedContentInfo.length
                + dataEncryptedContentInfoTmp.length + (int) size);
        byte[] dataCipherContentInfo = new byte[dataCipherTmp.length + dataEncryptedContentInfo.length
                + dataEncryptedContentInfoTmp.length];
        System.arraycopy(dataCipherTmp, 0, dataCipherContentInfo, 0, dataCipherTmp.length);
        System.arraycopy(dataEncryptedContentInfo, 0, dataCipherContentInfo, dataCipherTmp.length,
                dataEncryptedContentInfo.length);
        System.arraycopy(dataEncryptedContentInfoTmp, 0, dataCipherContentInfo, dataCipherTmp.length
                + dataEncryptedContentInfo.length, dataEncryptedContentInfoTmp.length);

        // end generate data hder .

        // generate envelopedData hder.
        // produce signerInfo.
        int size1 = 0;
        X509Cert[] cert = signers.GetEncCerts();
        p7CertInfo[] certinfo = signers.getEncCertInfos();
        if (cert == null && certinfo == null) {
            throw new PKIException("8216", "The parameter is incomplete");
        }
        Mechanism[] mechs = signers.GetEnvMech();

        size1 = (cert != null) ? cert.length : certinfo.length;

        ASN1EncodableVector recInfos = new ASN1EncodableVector();
        for (int i = 0; i < size1; i++) {
            validGMMech(mechs[i]);
            byte[] sysKey = null;
            if (cert != null) {
                sysKey = session.encrypt(mechs[i], cert[i].getPublicKey(), signers.GetEncKey().getKey());
            } else {
                sysKey = session.encrypt(mechs[i], certinfo[i].getPubKey(), signers.GetEncKey().getKey());
            }

            recInfos.add(cert != null ? GetRecInfo(cert[i], mechs[i], sysKey) : GetRecInfo(certinfo[i], mechs[i], sysKey));
        }
        DERSet derSigners = new DERSet(recInfos);
        DERInteger encVer = new DERInteger(0);

        tmpOs = new ByteArrayOutputStream();
        tmpOu = new DEROutputStream(tmpOs);
        tmpOu.writeObject(encVer);
        tmpOu.writeObject(derSigners);

        byte[] derSignersTmp = tmpOs.toByteArray();
        tmpOu.close();
        byte[] envelopedDataTmp = new byte[derSignersTmp.length + dataCipherContentInfo.length];
        System.arraycopy(derSignersTmp, 0, envelopedDataTmp, 0, derSignersTmp.length);
        System.arraycopy(dataCipherContentInfo, 0, envelopedDataTmp, derSignersTmp.length, dataCipherContentInfo.length);

        byte[] taggedEnvelopedData = getAsn1HeadData(0x30, envelopedDataTmp.length + (int) size);
        byte[] taggedEnvelopedDataTmp = new byte[taggedEnvelopedData.length + envelopedDataTmp.length];
        System.arraycopy(taggedEnvelopedData, 0, taggedEnvelopedDataTmp, 0, taggedEnvelopedData.length);
        System.arraycopy(envelopedDataTmp, 0, taggedEnvelopedDataTmp, taggedEnvelopedData.length, envelopedDataTmp.length);
        taggedEnvelopedData = getAsn1HeadData(0xa0, taggedEnvelopedDataTmp.length + (int) size);
        byte[] signedAndEnvelopedData = new byte[taggedEnvelopedData.length + taggedEnvelopedDataTmp.length];
        System.arraycopy(taggedEnvelopedData, 0, signedAndEnvelopedData, 0, taggedEnvelopedData.length);
        System.arraycopy(taggedEnvelopedDataTmp, 0, signedAndEnvelopedData, taggedEnvelopedData.length,
                taggedEnvelopedDataTmp.length);

        // end set envelopedData hder.

        // set cntinfohder.
        byte[] typeidTmp = Parser.writeDERObj2Bytes(GetTypeOid(PKCS7_CONTENT_TYPE_ENVELOPEDDATA));
        // 48 is 0x30, the same SEQUENCE tag that genP7_Env_init uses for the outer ContentInfo.
        byte[] cntInfoTmp = getAsn1HeadData(48, signedAndEnvelopedData.length + (int) size + typeidTmp.length);
        byte[] cntInfoTmp2 = new byte[cntInfoTmp.length + typeidTmp.length + signedAndEnvelopedData.length];
        System.arraycopy(cntInfoTmp, 0, cntInfoTmp2, 0, cntInfoTmp.length);
        System.arraycopy(typeidTmp, 0, cntInfoTmp2, cntInfoTmp.length, typeidTmp.length);
        System.arraycopy(signedAndEnvelopedData, 0, cntInfoTmp2, cntInfoTmp.length + typeidTmp.length,
                signedAndEnvelopedData.length);

        return cntInfoTmp2;
    }

    /**
     * 将data 打包到由signers 签名和signers 指定的收件人加密的P7包中.
     * 
     * @param data
     *            signed & enveloped original text(明文)
     * @param signers
     *            signer info(发送人证书，签名人私钥，数字信封算法，接收者证书)
     * @return byte[] - 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_SignEnv(byte[] data, P7Param[] signers) throws PKIException {

        return Parser.writeDERObj2Bytes(genP7_SignEnvObj(data, signers));
    }

    /**
     * 获得P7 signed & enveloped object
     * 
     * @param data
     *            signed & enveloped original text(明文)
     * @param signers
     *            signer info(发送人证书，签名人私钥，数字信封算法，接收者证书)
     * @return SignedAndEnvelopedData
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public SignedAndEnvelopedData get_SignEnvObj(byte[] data, P7Param[] signers) throws PKIException {

        // Builds a SignedAndEnvelopedData. Each signer signs the plaintext, or its attribute SET
        // when isSignAuthData applies, and also contributes one RecipientInfo that wraps its own
        // GetEncKey for its first encryption certificate or cert info with the first GetEnvMech
        // entry. The content is encrypted once, with signers[0]'s content mechanism and key.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");

        // produce signData.
        ASN1EncodableVector digs = new ASN1EncodableVector();
        ASN1EncodableVector certs = new ASN1EncodableVector();
        ASN1EncodableVector crls = new ASN1EncodableVector();
        ASN1EncodableVector signerInfo = new ASN1EncodableVector();

        ASN1EncodableVector recInfos = new ASN1EncodableVector();

        byte[] hashData = data;
        byte[] signData = null;
        int size = signers.length;
        for (int i = 0; i < size; i++) {

            if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                throw new PKIException("8216", "The parameter is incomplete");
            }
            validGMMech(signers[i].GetSignMech());

            // build for digs.
            DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
            AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);
            digs.add(algoId);

            if (isSignAuthData) {
                if (signers[i].GetAuthData() != null) {
                    hashData = AuthData2bytes(signers[i].GetAuthData());
                }
            }

            // The signature is over the plaintext, not the ciphertext; verifyP7SignEnv decrypts
            // first and then verifies against the recovered bytes.
            signData = session.sign(signers[i].GetSignMech(), signers[i].GetPrvKey(), hashData);

            if (signData == null) {
                throw new PKIException("8213", "Generated P7 structure failed");
            }

            signerInfo.add(GetSignerInfo(signers[i], signData));

            // build for recInfos.
            X509Cert[] env_certs = signers[i].GetEncCerts();
            p7CertInfo[] env_certinfo = signers[i].getEncCertInfos();
            if (env_certs == null && env_certinfo == null) {
                throw new PKIException("8216", "The parameter is incomplete");
            }
            Mechanism[] env_mechs = signers[i].GetEnvMech();

            validGMMech(env_mechs[0]);
            byte[] sysKey = null;
            // The first entry of GetEncCerts is used when that array is present and non-empty;
            // otherwise the first p7CertInfo is used.
            if (env_certs != null && env_certs.length > 0) {
                sysKey = session.encrypt(env_mechs[0], env_certs[0].getPublicKey(), signers[i].GetEncKey().getKey()); // env_public
                env_mechs = signers[i].GetEnvMech();
                recInfos.add(GetRecInfo(env_certs[0], env_mechs[0], sysKey));
            } else {
                sysKey = session.encrypt(env_mechs[0], env_certinfo[0].getPubKey(), signers[i].GetEncKey().getKey()); // env_public
                env_mechs = signers[i].GetEnvMech();
                recInfos.add(GetRecInfo(env_certinfo[0], env_mechs[0], sysKey));
            }

            // build for certs.
            int count = 0;
            X509Cert[] tmp = signers[i].GetSignCerts();
            while (tmp != null && count < tmp.length) {
                certs.add(tmp[count].getCertStructure());
                count++;
            }

            // build for crls.
            count = 0;
            X509CRL[] crlTmp = signers[i].GetCrls();
            while (crlTmp != null && count < crlTmp.length) {
                crls.add(crlTmp[count].getCertificateList());
                count++;
            }
        }

        DERSet derdigs = new DERSet(digs);
        DERSet derSigners = new DERSet(signerInfo);

        // if no signed cnt, cnt is null.
        DERSet dercerts = null;
        if (certs.size() != 0)
            dercerts = new DERSet(certs);
        DERSet dercrls = null;
        if (crls.size() != 0)
            dercrls = new DERSet(crls);
        DERSet derRecInfos = new DERSet(recInfos);

        // Only signers[0] decides the content cipher and key.
        validGMMech(signers[0].GetEncMech());
        byte[] cipherData = session.encrypt(signers[0].GetEncMech(), signers[0].GetEncKey(), data);
        EncryptedContentInfo enContentInfo = GetEncedCntInfo(cipherData, (signers[0].GetEncMech()));

        // The arguments are version 1, the recipients, the digest algorithms, the encrypted
        // content, the optional certificates and CRLs and then the signer infos.
        DERInteger encVer = new DERInteger(1);
        SignedAndEnvelopedData sedData = new SignedAndEnvelopedData(encVer, derRecInfos, derdigs, enContentInfo,
                dercerts, dercrls, derSigners);
        return sedData;
    }

    /**
     * 将data 打包到由signers 签名和signers 指定的收件人加密的P7包中.
     * 
     * @param data
     *            signed & enveloped original text(明文)
     * @param signers
     *            signer info(发送人证书，签名人私钥，数字信封算法，接收者证书)
     * @return DERObject - 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public DERObject genP7_SignEnvObj(byte[] data, P7Param[] signers) throws PKIException {

        // The structure from get_SignEnvObj is stored in cntInfo under the signed-and-enveloped
        // OID that isSMP7 selects.
        SignedAndEnvelopedData sedData = get_SignEnvObj(data, signers);
        if (sedData == null) {
            return null;
        }

        // constructive signed data cnt info.
        cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA), sedData);

        if (cntInfo == null) {
            return null;
        }

        return cntInfo.getDERObject();
    }

    /**
     * 生成DER编码的deg P7包.
     * 
     * @param data
     *            digest original text(明文)
     * @param digAlgo
     *            digest mech
     * @return byte[] - digest P7 binary array
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_Dig(byte[] data, Mechanism digAlgo) throws PKIException {

        return Parser.writeDERObj2Bytes(genP7_DigObj(data, digAlgo));
    }

    /**
     * 生成DER编码的deg P7包.
     * 
     * @param data
     *            digest original text(明文)
     * @param digAlgo
     *            digest mech
     * @return DERObject - 生成P7失败时返回null
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public DERObject genP7_DigObj(byte[] data, Mechanism digAlgo) throws PKIException {

        // Builds a DigestedData from version 0, the digest algorithm from GetDigOid, the data
        // ContentInfo with the content embedded, and the session's digest of data.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");

        // produce data cntInfo.
        ContentInfo dataCnt = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_DATA), data);

        // produce digInfo.
        validGMMech(digAlgo);
        // GetDigOid compares the mechanism type with names such as SHA256 and throws for any name
        // it does not list.
        DERObjectIdentifier digoid = GetDigOid(digAlgo);

        AlgorithmIdentifier digAlgoID = new AlgorithmIdentifier(digoid);

        DERInteger digVer = new DERInteger(0);
        byte[] digData = session.digest(digAlgo, data);

        // struct digData.
        DEROctetString digDataOct = new DEROctetString(digData);
        DigestedData digInfoData = new DigestedData(digVer, digAlgoID, dataCnt, digDataOct);

        // constructive digest data cnt info.
        cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_DIGESTEDDATA), digInfoData);
        if (cntInfo == null) {
            return null;
        }

        return cntInfo.getDERObject();
    }

    /**
     * 生成encData P7数据流.
     * 
     * @param data
     *            明文
     * @param key
     *            对称密钥
     * @param enckey
     *            加密算法
     * @return byte[] - 编码的p7数据
     * @throws PKIException
     *             生成encData源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public byte[] genP7_Enc(byte[] data, JKey key, Mechanism enckey) throws PKIException {
        return Parser.writeDERObj2Bytes(genP7_EncObj(data, key, enckey));
    }

    /**
     * 生成对称加密 P7 object.
     * 
     * @param data
     *            data to encrypted.
     * @param key
     *            encrypted key.
     * @param enckey
     *            mechanism of encrypted.
     * 
     * @return DERObject 生成P7 obj
     * 
     * @throws PKIException
     *             生成encData源文件失败，错误码可按照PKIException中的静态定义识别
     */
    public DERObject genP7_EncObj(byte[] data, JKey key, Mechanism enckey) throws PKIException {

        // Builds an EncryptedData, version 0, around an EncryptedContentInfo. The key is not
        // written into the output, so the receiver must already hold it and call verifyP7Enc.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");
        // produce encData.
        validGMMech(enckey);
        byte[] encData = session.encrypt(enckey, key, data);
        EncryptedContentInfo enContentInfo = GetEncedCntInfo(encData, enckey);

        DERInteger encVer = new DERInteger(0);

        // struct encData.
        EncryptedData InfoData = new EncryptedData(encVer, enContentInfo);

        // constructive data cnt info.
        cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_ENCRYPTEDDATA), InfoData);

        if (cntInfo == null) {
            return null;
        }

        return cntInfo.getDERObject();
    }

    /**
     * 验证单个签名者的P7签名.
     * 
     * @throws PKIException
     *             参数不完整时抛出
     */
    public boolean verifyP7Sign(p7signInfo cursigner, byte[] os, X509Cert[] allX509Certs) throws PKIException {
        // Verifies one SignerInfo. The content comes from os or, when null, from the content
        // embedded in the loaded message, and the certificates from allX509Certs or, when null,
        // from the message. The signer's certificate is the first whose serial number in
        // hexadecimal equals the SignerInfo serial that parserSignInfos stored the same way; the
        // issuer is not compared.
        if (session == null) {
            throw new PKIException("8216", "The parameter is incomplete,session is null");
        }

        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete, p7 parse error.");
        }

        // A detached message has no embedded content, so calling with a null os on it fails with
        // 8216 here.
        if (os == null) {
            os = p7param.GetSource();
        }

        if (os == null) {
            throw new PKIException("8216", "The parameter is incomplete");
        }

        if ((p7param.GetSignCerts() == null) && (allX509Certs == null)) {
            throw new PKIException("8216","The parameter is incomplete, no certs to verify");
        }

        if (allX509Certs == null) {
            allX509Certs = p7param.GetSignCerts();
        }

        Mechanism mech = new Mechanism(cursigner.getSignMech());
        String tmpSn = cursigner.getSn();
        int idx = 0;
        // Both serials come from BigInteger.toString(16), so serial 255 becomes "ff" on both sides
        // and the strings match without case or leading-zero differences.
        for (; idx < allX509Certs.length; idx++) {
            if (tmpSn.equals(allX509Certs[idx].getSerialNumber().toString(16))) {
                break;
            }
        }
        if (idx >= allX509Certs.length) {
            throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
        }

        // 是不是对每个signer的authAttr验签
        if (isVerifySignAuthData && (cursigner.getAuths() != null) && !AuthDataIsTstInfo(cursigner.getAuths())) {
            // Reached when attribute verification is on and the signer has attributes without a
            // tstInfo entry. The digest mechanism is derived from the sign mechanism, the content
            // is hashed, and the hash is compared byte by byte with the messageDigest attribute.
            Mechanism digMech = Mechanism.signMech2DigMech(mech);
            if (digMech == null) {
                throw new PKIException("8216", "The parameter is incomplete,get digest mech error.");
            }

            // 对原文摘要
            byte[] p7data = session.digest(digMech, os);
            
            // 取authAttr中的摘要值
            byte[] authDigData = AuthData2Digbytes(cursigner.getAuths());
            // A missing messageDigest attribute is an error, not a failed verification.
            if (authDigData == null) {
                throw new PKIException("8216", "The parameter is incomplete,get digest in auth data error.");
            }
            
            // 比较摘要值
            if (!isEqualArray(authDigData, p7data)) {
                // A digest mismatch returns false before any signature check. On a match the
                // signed bytes switch to the sorted attribute SET from AuthData2bytes, the same
                // encoding used when signing with isSignAuthData.
                return false;
            } else {
            	// 对authAttr验签
                os = AuthData2bytes(cursigner.getAuths());
            }
        }

        // verify signed data.
        byte[] p7Sign = cursigner.getSignature();
        // The session verifies p7Sign over os with the matched certificate's public key and the
        // SignerInfo's mechanism.
        return session.verifySign(mech, allX509Certs[idx].getPublicKey(), os, p7Sign);
    }

    /**
     * 读取输入流的全部内容.
     */
    private byte[] readAllBytes(InputStream in) throws IOException {
        // Reads in 1024-byte chunks until read returns -1; the stream is not closed here.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * 比较两个数组是否相等
     * 
     * @param one
     * @param two
     * @return true - 相等
     */
    private boolean isEqualArray(byte[] one, byte[] two) {
        // A length mismatch returns false at once; otherwise every byte is compared in turn.
        if (one.length != two.length)
            return false;

        for (int i = 0; i < one.length; i++) {
            if (one[i] != two[i])
                return false;
        }
        return true;
    }

    /**
     * 验证P7 TST签名.
     * 
     * @param cursigner
     *            签名者信息
     * @param os
     *            被签名的数据，为null时使用第一个签名者的authAttr
     * @param allX509Certs
     *            签名证书列表
     * 
     * @throws PKIException
     *             参数不完整时抛出
     */
    public boolean verifyP7Sign_Tsp(p7signInfo cursigner, byte[] os, X509Cert[] allX509Certs) throws PKIException {
        // Verifies a TST-style signer. Unless os is given, the signed bytes are the unsorted DER
        // SET of the first SignerInfo's authenticated attributes, rebuilt the way genP7_SignTSPObj
        // built them. Those same info[0] attributes are used whichever cursigner is passed.
        if (session == null) {
            throw new PKIException("8216", "The parameter is incomplete,session is null");
        }

        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        p7signInfo[] info = p7param.GetSignInfos();
        byte[] data = null;
        DERObject[] tmpAuth = info[0].getAuths();
        ASN1EncodableVector authAttrs = new ASN1EncodableVector();
        int count = 0;
        while (tmpAuth != null && count < tmpAuth.length) {
            authAttrs.add(tmpAuth[count]);
            count++;
        }
        // Without attributes, data stays null, and a null os then makes this a parameter error.
        if (authAttrs.size() != 0) {
            data = Parser.writeDERObj2Bytes(new DERSet(authAttrs));
        }

        // verify tst sign data.
        if ((os == null) && (data == null)) {
            throw new PKIException("8216", "The parameter is incomplete");
        }

        if ((p7param.GetSignCerts() == null) && (allX509Certs == null)) {
            throw new PKIException("8216",
                    "The parameter is incomplete,no cert to verify.");
        }

        if (allX509Certs == null) {
            allX509Certs = p7param.GetSignCerts();
        }

        Mechanism mech = new Mechanism(cursigner.getSignMech());
        String tmpSn = cursigner.getSn();
        int idx = 0;
        for (; idx < allX509Certs.length; idx++) {
            if (tmpSn.equals(allX509Certs[idx].getSerialNumber().toString(16))) {
                break;
            }
        }

        if (idx >= allX509Certs.length) {
            throw new PKIException("8216",
                    "The parameter is incomplete,no cert to verify.");
        }

        // A caller-supplied os takes precedence over the rebuilt attribute SET.
        if (os == null) {
            os = data;
        }
        byte[] p7Sign = cursigner.getSignature();
        return session.verifySign(mech, allX509Certs[idx].getPublicKey(), os, p7Sign);
    }

    /**
     * 验证单个签名者的P7签名(原文为输入流).
     * 
     * @param cursigner
     *            签名者信息
     * @param os
     *            原文输入流
     * @param allX509Certs
     *            签名证书列表
     * 
     * @throws PKIException
     *             参数不完整时抛出
     */
    public boolean verifyP7Sign_os(p7signInfo cursigner, InputStream os, X509Cert[] allX509Certs) throws PKIException {
        // Stream form without attribute handling: the signature is checked directly over the bytes
        // read from os, whatever authenticated attributes the signer carries.
        if (session == null) {
            throw new PKIException("8216", "The parameter is incomplete,session is null");
        }

        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        if (os == null) {
            throw new PKIException("8216", "The parameter is incomplete");
        }

        if ((p7param.GetSignCerts() == null) && (allX509Certs == null)) {
            throw new PKIException("8216",
                    "The parameter is incomplete,no cert to verify.");
        }

        if (allX509Certs == null) {
            allX509Certs = p7param.GetSignCerts();
        }

        Mechanism mech = new Mechanism(cursigner.getSignMech());
        String tmpSn = cursigner.getSn();
        int idx = 0;
        for (; idx < allX509Certs.length; idx++) {
            if (tmpSn.equals(allX509Certs[idx].getSerialNumber().toString(16))) {
                break;
            }
        }

        if (idx >= allX509Certs.length) {
            throw new PKIException("8216",
                    "The parameter is incomplete,no cert to verify.");
        }

        // p7-signed data.
        byte[] p7Sign = cursigner.getSignature();
        return session.verifySign(mech, allX509Certs[idx].getPublicKey(), os, p7Sign);
    }

    /**
     * 验证解析后P7的全部签名(参数直接从P7中得到).
     * 
     * @param os
     *            被签名的原文数据
     * @param allX509Certs
     *            签名证书列表
     * 
     * @throws PKIException
     *             参数不完整时抛出
     */
    public boolean verifyP7Sign(byte[] os, X509Cert[] allX509Certs) throws PKIException {
        // Every signer must pass. The first false result stops the loop, and an exception from one
        // signer propagates unchanged. A message with no SignerInfo returns true.
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        p7signInfo[] info = p7param.GetSignInfos();
        for (int i = 0; i < info.length; i++) {
            if (!verifyP7Sign(info[i], os, allX509Certs))
                return false;
        }

        return true;
    }

    /**
     * 验证解析后P7的全部TST签名(参数直接从P7中得到).
     * 
     * @param os
     *            被签名的原文数据
     * @param allX509Certs
     *            签名证书列表
     * 
     * @throws PKIException
     *             参数不完整时抛出
     */
    public boolean verifyP7Sign_Tsp(byte[] os, X509Cert[] allX509Certs) throws PKIException {
        // Applies the same all-or-nothing rule with verifyP7Sign_Tsp for each SignerInfo.
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        p7signInfo[] info = p7param.GetSignInfos();
        for (int i = 0; i < info.length; i++) {
            if (!verifyP7Sign_Tsp(info[i], os, allX509Certs))
                return false;
        }

        return true;
    }

    /**
     * 验证解析后P7的全部签名(原文为输入流).
     * 
     * @param os
     *            原文输入流
     * @param allX509Certs
     *            签名证书列表
     * 
     * @throws PKIException
     *             参数不完整时抛出
     */
    public boolean verifyP7Sign_os(InputStream os, X509Cert[] allX509Certs) throws PKIException {
        // Every signer is handed the same InputStream, and verifyP7Sign_os reads from it for each
        // signer in turn.
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        p7signInfo[] info = p7param.GetSignInfos();
        for (int i = 0; i < info.length; i++) {
            if (!verifyP7Sign_os(info[i], os, allX509Certs))
                return false;
        }

        return true;
    }

    /**
     * Verify envelope p7.
     * 
     * @param recInfo
     *            recipient info
     * @param inRSASymKey
     *            recipient cert and private key
     * @param iv
     *            iv vector if use cbc
     * @return byte[]:数据原文
     * @throws PKIException
     *             this exception may throw when failed decrypting p7
     */
    public byte[] verifyP7Env(p7recInfo recInfo, p7recCertKey inRSASymKey, Object iv) throws PKIException {

        // Decrypts for one named recipient. The key holder's certificate must match recInfo by
        // issuer string and hexadecimal serial, its private key unwraps the symmetric key, and
        // that key decrypts the message's encrypted content. Both the key and the plaintext are
        // stored back into recInfo.
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        byte[] encData = p7param.GetEncedData();
        if (encData == null) {
            throw new PKIException("8216", "The parameter is incomplete,no encedData");
        }

        Mechanism encMech = p7param.GetEncMech();
        // iv is applied only when the parsed mechanism has no parameter. setParam changes the
        // Mechanism object held in p7cnt, so the IV stays set for later calls on the same loaded
        // message.
        if ((encMech.getParam() == null) && (iv != null)) {
            encMech.setParam(iv);
        }

        // find pri_key.
        String tmpIssu = inRSASymKey.getCert().getIssuer();
        String tmpSn = inRSASymKey.getCert().getSerialNumber().toString(16);
        if (!tmpIssu.equals(recInfo.getIssuer()) || (!tmpSn.equals(recInfo.getSn()))) {
            throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
        }

        Mechanism tmpMech = recInfo.getEncMech();
        byte[] tmpKey = recInfo.getKey();

        // dec sym key.
        byte[] tmpSysKey = session.decrypt(tmpMech, inRSASymKey.getPriKey(), tmpKey);
        if (tmpSysKey == null) {
            throw new PKIException("8216", "The parameter is incompletedec sys key error");
        }

        // The unwrapped bytes become a JKey of type SYMMETRY, and the content mechanism read from
        // the message decides the algorithm.
        JKey inSymKey = new JKey("SYMMETRY", tmpSysKey);
        byte[] p7srcData = session.decrypt(encMech, inSymKey, encData);

        recInfo.setOutKey(inSymKey);
        recInfo.setOutSrc(p7srcData);
        return p7srcData;
    }

    /**
     * init to verify P7env.
     * 
     * @param rec
     *            the recipient cert and private key.
     * @param iv
     *            init vector.
     */
    public void verifyP7Env_init(p7recCertKey rec, Object iv) throws PKIException {

        // Prepares a streamed decryption by recording the recipient key and IV with an empty
        // buffer. Header parsing, key unwrapping and cipher initialisation are left to the first
        // verifyP7Env_update or verifyP7Env_final call that has enough bytes.
        envContext = new EnvContext();
        envContext.buffer = new Buffer();
        envContext.rec = new p7recCertKey[] { rec };
        envContext.iv = iv;
    }

    /**
     * init to verify P7env.
     * 
     * @param rec
     *            the recipients cert and private key.
     * @param iv
     *            init vector.
     */
    public void verifyP7Env_init(p7recCertKey[] rec, Object iv) throws PKIException {

        // Same as the single-key form. Every entry in rec must match a recipient of the message,
        // or the first update or final call that parses the header fails.
        envContext = new EnvContext();
        envContext.buffer = new Buffer();
        envContext.rec = rec;
        envContext.iv = iv;
    }

    /**
     * get parameter of recipient, and generate session key.
     * 
     * @param inRSASymKey
     *            recipients cert and private key.
     * @param iv
     *            init vector.
     */
    public void verifyP7Env_init_update(p7recInfo[] recInfo, p7recCertKey[] inRSASymKey, Object iv)
            throws PKIException {

        // Runs once the header is parsed. For each supplied key, getRec finds the matching
        // RecipientInfo; its wrapped key is decrypted with asyDecrypt, which is also given the
        // content mechanism, and stored back. A key without a matching recipient raises 8216.
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216",
                    "The parameter is incomplete,parse p7 error.");
        }

        Mechanism encMech = p7param.GetEncMech();
        if ((encMech.getParam() == null) && (iv != null)) {
            encMech.setParam(iv);
        }

        // find pri_key.
        JKey inSymKey = null;

        // The decryption handle is initialised after the loop with the symmetric key unwrapped for
        // the last entry of inRSASymKey.
        for (int i = 0; i < inRSASymKey.length; i++) {
            p7recCertKey cursigner = inRSASymKey[i];
            p7recInfo cur = getRec(cursigner, p7param.GetRecInfos());
            if (cur == null) {
                throw new PKIException("8216",
                        "The parameter is incomplete,no recipients.");
            }

            Mechanism tmpMech = cur.getEncMech();
            byte[] tmpKey = cur.getKey();

            // dec sym key.
            byte[] tmpSysKey = session.asyDecrypt(tmpMech, cursigner.getPriKey(), tmpKey, encMech);
            if (tmpSysKey == null) {
                throw new PKIException("8216", "The parameter is incompletedec sys key error");
            }
            inSymKey = new JKey("SYMMETRY", tmpSysKey);
            cur.setOutKey(inSymKey);
        }

        // verify init.
        envContext.handle = session.decryptInit(encMech, inSymKey);
    }

    /*
     * load header of p7 when decrypt with stream.
     */
    private int loadEnvheader(InputStream is) throws PKIException {
        // Reads an EnvelopedData header from bytes already buffered by the streaming decrypt: the
        // outer ContentInfo headers, the version, the recipient SET, the EncryptedContentInfo
        // header, the data OID (skipped), the algorithm and the [0] ciphertext header. Everything
        // after that counts as ciphertext and goes into envContext.buffer, which the caller has
        // just cleared. A fresh p7cnt receives the recipients and the content mechanism.
        int p7_type = 0;
        try {
            readAsn1Hder(is, true, 0x30);

            // GetType also updates isSMP7 from the OID.
            DERObjectIdentifier p7_oid = (DERObjectIdentifier) readObj(is, true, 6);
            p7_type = GetType(p7_oid);

            readAsn1Hder(is, true, 0xa0);
            readAsn1Hder(is, true, 0x30);
            DERObject p7_ver = readObj(is, true, 2);
            if (p7_ver == null) {
                throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
            }

            p7cnt = new P7Param();
            // parse the enveloped os.

            // get recipients.
            DERSet recipients = (DERSet) readObj(is, true, 0x31);
            if (recipients == null) {
                throw new PKIException("8211", "Load P7 object error");
            }
            p7recInfo[] recInfo = parserRecInfos(recipients);
            p7cnt.SetRecInfos(recInfo);

            // get encryptedContentInfo.
            readAsn1Hder(is, true, 0x30);

            // skip data oid.
            readObj(is, true, 6);

            // get encAlgo.
            AlgorithmIdentifier encAlgo = AlgorithmIdentifier.getInstance(readObj(is, true, 0x30));
            // GetEncMech turns the algorithm identifier, including an IV parameter, into the
            // Mechanism used for decryptInit and decryptUpdate.
            Mechanism encMech = GetEncMech(encAlgo);
            p7cnt.SetEncMech(encMech);

            // get encryptedData.
            readAsn1Hder(is, true, 0x80);

            // read p70-data.
            byte[] data = new byte[1024];
            try {

                int size = 0;
                // Short reads are copied with put(data, 0, size), so only the bytes actually read
                // enter the buffer.
                while ((size = is.read(data)) > 0) {
                    if (size < 1024) {
                        envContext.buffer.put(data, 0, size);
                    } else {
                        envContext.buffer.put(data);
                    }
                }
            } catch (Exception e) {
                throw new PKIException("8211", "Load P7 object error"
                        + " read InputStream Exception");
            }
        } catch (Exception es) {
            throw new PKIException("8211", "Load P7 object error", es);
        }
        return p7_type;
    }

    /**
     * update to verify P7env.
     * 
     * @param data
     *            p7 data part.
     * @return decrypted data, or null if not enough data yet.
     */
    public byte[] verifyP7Env_update(byte[] data) throws PKIException, IOException {

        // Until the header is parsed (status false), input accumulates until at least 1024 bytes
        // are buffered, and null is returned. The header must fit in those bytes. They are parsed
        // at once, the recipient key is unwrapped, the cipher is initialised, and the ciphertext
        // that followed the header is decrypted. After that, each call buffers its input and
        // decrypts only what getBlock releases.
        if (!envContext.status) {
            envContext.buffer.put(data);

            if (envContext.buffer.size() < 1024) {
                return null;
            }

            // create input stream from temp os.
            ByteArrayInputStream tmpOs = envContext.buffer.getStream();
            // The buffer is emptied before loadEnvheader so that it refills with just the
            // ciphertext that follows the header.
            envContext.buffer.clear();

            // parse for recipients.
            loadEnvheader(tmpOs);

            envContext.status = true;

            // get parameter of recipient, and generate session key.
            P7Param p7param = GetP7Cnt();
            if (p7param == null) {
                throw new PKIException("8216", "The parameter is incomplete");
            }
            verifyP7Env_init_update(p7param.GetRecInfos(), envContext.rec, envContext.iv);

            // getBlock may release nothing yet, and null then means no output from this call.
            if ((data = envContext.buffer.getBlock()) != null) {
                return session.decryptUpdate(envContext.handle, p7param.GetEncMech(), data);
            } else {
                return null;
            }

        } else {

            envContext.buffer.put(data);
            if ((data = envContext.buffer.getBlock()) != null) {
                // get collect.
                P7Param p7param = GetP7Cnt();
                if (p7param == null) {
                    throw new PKIException("8216",
                            "The parameter is incomplete,parse p7 error.");
                }
                return session.decryptUpdate(envContext.handle, p7param.GetEncMech(), data);
            } else {
                return null;
            }
        }
    }

    /**
     * final to verify P7env.
     * 
     * @param data
     *            last p7 data part.
     * @return decrypted data.
     */
    public byte[] verifyP7Env_final(byte[] data) throws PKIException {

        // Handles messages that ended before update parsed the header (fewer than 1024 bytes in
        // total) by parsing it here. Every remaining buffered byte, including the block that
        // update held back, then goes to decryptFinal.
        envContext.buffer.put(data);
        if (!envContext.status) {

            // create input stream from temp os.
            ByteArrayInputStream tmpOs = envContext.buffer.getStream();
            envContext.buffer.clear();

            // parse for p7 cnt.
            loadEnvheader(tmpOs);

            // read end.
            envContext.status = true;

            // get parameter of recipient, and generate session key.
            P7Param p7param = GetP7Cnt();
            if (p7param == null) {
                throw new PKIException("8216",
                        "The parameter is incomplete,parse p7 error.");
            }
            verifyP7Env_init_update(p7param.GetRecInfos(), envContext.rec, envContext.iv);
        }

        // verify final.
        data = envContext.buffer.getAll();
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        return session.decryptFinal(envContext.handle, p7param.GetEncMech(), data);
    }

    /**
     * decrypt envelope p7 content from stream.
     * 
     * @param inRSASymKey recipient cert and private key.
     * @param iv         init vector.
     */
    public long verifyP7Env_os(p7recInfo recInfo, p7recCertKey inRSASymKey, Object iv, InputStream in, OutputStream out)
            throws PKIException {
        // Uses the same recipient check and key unwrapping as verifyP7Env(p7recInfo, ...), but the
        // session decrypts from in to out and the returned value is its byte count. Only the key,
        // not the plaintext, is stored in recInfo.
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        Mechanism encMech = p7param.GetEncMech();
        if ((encMech.getParam() == null) && (iv != null)) {
            encMech.setParam(iv);
        }

        // find pri_key.
        String tmpIssu = inRSASymKey.getCert().getIssuer();
        String tmpSn = inRSASymKey.getCert().getSerialNumber().toString(16);
        if (!tmpIssu.equals(recInfo.getIssuer()) || (!tmpSn.equals(recInfo.getSn()))) {
            throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
        }

        Mechanism tmpMech = recInfo.getEncMech();
        byte[] tmpKey = recInfo.getKey();

        // dec sym key.
        byte[] tmpSysKey = session.decrypt(tmpMech, inRSASymKey.getPriKey(), tmpKey);
        if (tmpSysKey == null) {
            throw new PKIException("8216", "The parameter is incomplete");
        }

        JKey inSymKey = new JKey("SYMMETRY", tmpSysKey);
        long size = session.decrypt(encMech, inSymKey, in, out);

        recInfo.setOutKey(inSymKey);
        return size;
    }

    /**
     * 验证P7(Envelope or SignEnv).
     * 
     * @param inRSASymKey
     *            recpients's cert and private key
     * 
     * @return byte[] - orignal data
     * @throws PKIException
     *             解密失败时抛出
     */
    public byte[] verifyP7Env(p7recCertKey[] inRSASymKey, Object iv) throws PKIException {
        // Defaults to padding on.
        return verifyP7Env(inRSASymKey, true, iv);
    }

    /**
     * 验证P7(Envelope or SignEnv).
     * 
     * @param inRSASymKey
     *            recpients's cert and private key
     * 
     * @return byte[] - orignal data
     * @throws PKIException
     *             解密失败时抛出
     */
    public byte[] verifyP7Env(p7recCertKey[] inRSASymKey, boolean pad, Object iv) throws PKIException {
        // Decrypts with every supplied key in turn. setPad and the IV change the Mechanism held in
        // p7cnt, so they persist on the loaded message. Each key must match a recipient by issuer
        // and serial, and each unwrapped key decrypts the whole content again. The plaintext from
        // the last key is returned, and a null plaintext from any key returns null at once.
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        byte[] encData = p7param.GetEncedData();
        if (encData == null) {
            throw new PKIException("8216", "The parameter is incomplete,get encedData error");
        }

        Mechanism encMech = p7param.GetEncMech();
        encMech.setPad(pad);// set padding type to algo mech.
        if ((encMech.getParam() == null) && (iv != null)) {
            encMech.setParam(iv);
        }

        // find pri_key.
        byte[] p7srcData = null;

        p7recInfo[] recInfo = p7param.GetRecInfos();
        for (int i = 0; i < inRSASymKey.length; i++) {
            p7recCertKey cursigner = inRSASymKey[i];
            p7recInfo cur = getRec(cursigner, recInfo);
            if (cur == null) {
                throw new PKIException("8216",
                        "The parameter is incomplete,no recipients mached");
            }

            Mechanism tmpMech = cur.getEncMech();
            byte[] tmpKey = cur.getKey();

            // dec sym key.
            byte[] tmpSysKey = session.decrypt(tmpMech, cursigner.getPriKey(), tmpKey, encMech);
            if (tmpSysKey == null) {
                throw new PKIException("8216", "The parameter is incomplete,dec sys key error.");
            }

            JKey inSymKey = new JKey("CKC_KEYTYPE_SYMMETRYID", tmpSysKey);
            p7srcData = session.decrypt(encMech, inSymKey, encData);
            if (p7srcData == null) {
                return p7srcData;
            }

            cur.setOutKey(inSymKey);
            cur.setOutSrc(p7srcData);
        }

        return p7srcData;
    }

    /**
     * 验证解密后P7(SignEnv).
     * 
     * @param rec
     *            recpient
     * @return byte[] - orignal data
     * @throws PKIException
     *             解密或验签失败时抛出
     */
    public byte[] verifyP7SignEnv(p7recCertKey[] rec, boolean padding, Object iv) throws PKIException {

        X509Cert[] pub = new X509Cert[rec.length];
        for (int i = 0; i < rec.length; i++) {
            pub[i] = rec[i].getCert();
        }

        // Decrypts first and then checks every signature against the recovered plaintext with the
        // signer certificates embedded in the message. Null means decryption gave nothing or a
        // signature did not verify; parameter problems still throw.
        byte[] tmpData = verifyP7Env(rec, padding, iv);
        if (tmpData == null) {
            return null;
        }

        // The recipients' certificates only pick the key to decrypt; the signers' come with the message.
        if (!verifyP7Sign(tmpData, null)) {
            return null;
        }

        return tmpData;
    }

    /**
     * decrypt p7 with symmetical key.
     */
    public byte[] verifyP7Enc(byte[] data, JKey key, Object iv) throws PKIException {
        // Decrypts an EncryptedData with a key the caller already holds. The iv is used only when
        // the parsed mechanism has none, and that change stays on the Mechanism in p7cnt.
        P7Param p7param = GetP7Cnt();
        if (p7param == null) {
            throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
        }

        byte[] encData = p7param.GetEncedData();
        Mechanism encMech = p7param.GetEncMech();
        if ((encMech.getParam() == null) && (iv != null)) {
            encMech.setParam(iv);
        }

        return session.decrypt(encMech, key, encData);
    }

    /**
     * 兼容国密p7.
     */
    private int GetType(DERObjectIdentifier p7_oid) throws PKIException {
        // Same mapping as GetType(), with a side effect: isSMP7 becomes true for a GM OID and
        // false for a standard one. DigestedData has only a standard OID and so clears the flag.
        // An unknown OID, a TSTInfo type among them, returns 0 and leaves the flag as it was.
        if (p7_oid == null) {
            throw new PKIException("8212", "parsing P7 failed");
        } else if (p7_oid.equals(PKCSObjectIdentifiers.data)) {
            isSMP7 = false;
            return PKCS7_CONTENT_TYPE_DATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.gm_PKCS7_data)) {
            isSMP7 = true;
            return PKCS7_CONTENT_TYPE_DATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.signedData)) {
            isSMP7 = false;
            return PKCS7_CONTENT_TYPE_SIGNEDDATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.gm_PKCS7_signedData)) {
            isSMP7 = true;
            return PKCS7_CONTENT_TYPE_SIGNEDDATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.envelopedData)) {
            isSMP7 = false;
            return PKCS7_CONTENT_TYPE_ENVELOPEDDATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.gm_PKCS7_envelopedData)) {
            isSMP7 = true;
            return PKCS7_CONTENT_TYPE_ENVELOPEDDATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.signedAndEnvelopedData)) {
            isSMP7 = false;
            return PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.gm_PKCS7_signedAndEnvelopedData)) {
            isSMP7 = true;
            return PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.digestedData)) { // digestedData has no gm oid.
            isSMP7 = false;
            return PKCS7_CONTENT_TYPE_DIGESTEDDATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.encryptedData)) {
            isSMP7 = false;
            return PKCS7_CONTENT_TYPE_ENCRYPTEDDATA;
        } else if (p7_oid.equals(PKCSObjectIdentifiers.gm_PKCS7_encryptedData)) {
            isSMP7 = true;
            return PKCS7_CONTENT_TYPE_ENCRYPTEDDATA;
        }
        return PKCS7_CONTENT_INVALIDTYPE;
    }

    /**
     * 根据ContentInfo获取P7类型.
     * @param cntInfo ContentInfo
     * @return P7类型
     * @throws PKIException cntInfo为空或oid为空时抛出此异常
     */
    private int GetType(ContentInfo cntInfo) throws PKIException {
        // Called by ParserCnt, so every load(byte[]) of a recognised type also sets isSMP7 from
        // the message.
        if (cntInfo == null) {
            throw new PKIException("8212","parsing P7 failed");
        }
        DERObjectIdentifier p7_oid;
        p7_oid = cntInfo.getContentType();
        return GetType(p7_oid);
    }

    /*
     * helper for genP7_DataObj.
     */
    private ContentInfo GetCnt(DERObjectIdentifier oid, byte[] data) throws PKIException {
        // A null data gives a ContentInfo whose content is absent, which is how the detached
        // signatures leave out their content.
        DEROctetString genedData = null;
        if (data != null) {
            genedData = new DEROctetString(data);
        }

        ContentInfo p7 = new ContentInfo(oid, genedData);
        return p7;
    }

    /*
     * helper for genP7_SignObj.
     */
    private ContentInfo GetCnt(DERObjectIdentifier oid, DEREncodable signedData) throws PKIException {
        // Wraps an already built structure, such as SignedData or EnvelopedData, under the given
        // OID.
        ContentInfo p7 = new ContentInfo(oid, signedData);
        return p7;
    }

    /*
     * get digestAlgorithm from input mechanism.
     */
    public DERObjectIdentifier Sign2DigOid(Mechanism signMech) throws PKIException {

        // Maps a signing mechanism name to the digest OID written in digestAlgorithms, so
        // SHA1withECDSA gives sha1 and SM3withSM2Encryption gives SM3. A null mechanism yields
        // null, and an unlisted name raises 8215 with the name in the message.
        if (signMech == null) {
            return null;
        }

        String SignMechType = signMech.getMechanismType().toString();
        if (SignMechType.equals("SHA1withRSAEncryption") || SignMechType.equals("SHA1withDSA")
                || SignMechType.equals("SHA1withECDSA")) {
            return PKCSObjectIdentifiers.sha1;
        } else if (SignMechType.equals("SHA224withRSAEncryption") || SignMechType.equals("SHA224withDSA")
                || SignMechType.equals("SHA224withECDSA")) {
            return PKCSObjectIdentifiers.sha224;
        } else if (SignMechType.equals("SHA256withRSAEncryption") || SignMechType.equals("SHA256withDSA")
                || SignMechType.equals("SHA256withECDSA")) {
            return PKCSObjectIdentifiers.sha256;
        } else if (SignMechType.equals("SHA384withRSAEncryption")) {
            return PKCSObjectIdentifiers.sha384;
        } else if (SignMechType.equals("SHA512withRSAEncryption")) {
            return PKCSObjectIdentifiers.sha512;
        } else if (SignMechType.equals("MD2withRSAEncryption")) {
            return PKCSObjectIdentifiers.md2;
        } else if (SignMechType.equals("MD5withRSAEncryption")) {
            return PKCSObjectIdentifiers.md5;
        } else if (SignMechType.equals("SM3withSM2Encryption")) {
            return PKCSObjectIdentifiers.SM3;
        }

        throw new PKIException("8215",
                "This operation does not support this type of mechanism " + SignMechType);
    }

    /**
     * get digestAlgorithm from input mechanism.
     */
    public DERObjectIdentifier GetDigOid(Mechanism digAlgo) throws PKIException {

        // Maps digest mechanism names directly to OIDs. A null mechanism gives null, and an
        // unlisted name is reported with code 2 rather than the 8215 used by the other mappers.
        if (digAlgo == null) {
            return null;
        }

        if (digAlgo.getMechanismType().equals("MD2")) {
            return PKCSObjectIdentifiers.md2;
        } else if (digAlgo.getMechanismType().equals("MD5")) {
            return PKCSObjectIdentifiers.md5;
        } else if (digAlgo.getMechanismType().equals("SM3")) {
            return PKCSObjectIdentifiers.SM3;
        } else if (digAlgo.getMechanismType().equals("SHA1")) {
            return PKCSObjectIdentifiers.sha1;
        } else if (digAlgo.getMechanismType().equals("SHA224")) {
            return PKCSObjectIdentifiers.sha224;
        } else if (digAlgo.getMechanismType().equals("SHA256")) {
            return PKCSObjectIdentifiers.sha256;
        } else if (digAlgo.getMechanismType().equals("SHA384")) {
            return PKCSObjectIdentifiers.sha384;
        }

        throw new PKIException("2",
                "This operation does not support this type of mechanism " + digAlgo);
    }

    /*
     * get encryptedAlgortihm from input mechanism.
     */
    private DERObjectIdentifier GetEncOid(Mechanism encMech) throws PKIException {

        // Maps cipher mechanism names to the OIDs written in AlgorithmIdentifiers, for both key
        // wrapping (RSA, SM2) and content encryption. A null mechanism gives null, and an unlisted
        // name raises 8215.
        if (encMech == null) {
            return null;
        }

        String encMechType = encMech.getMechanismType().toString();
        if (encMechType.equals("RSA/ECB/PKCS1PADDING")) {
            return PKCSObjectIdentifiers.rsaEncryption;
        } else if (encMechType.equals("SM2_RAW")) {
            return PKCSObjectIdentifiers.SM2_ENC;
        } else if (encMechType.equals("DESede/ECB/PKCS7Padding")) {
            return PKCSObjectIdentifiers.des3Encryption;
        } else if (encMechType.equals("DESede/CBC/PKCS7Padding")) {
            return PKCSObjectIdentifiers.des3CBCEncryption;
        } else if (encMechType.equals("DES/CBC/PKCS7Padding")) {
            return PKCSObjectIdentifiers.desCBCEncryption;
        } else if (encMechType.equals("DES/ECB/PKCS7Padding")) {
            return PKCSObjectIdentifiers.desEncryption;
        } else if (encMechType.equals("SCB2_ECB")) {
            return PKCSObjectIdentifiers.scb2Encryption;
        } else if (encMechType.equals("RC2/CBC/PKCS7Padding")) {
            return PKCSObjectIdentifiers.rc2CBCEncryption;
        } else if (encMechType.equals("RC2/ECB/PKCS7Padding")) {
            return PKCSObjectIdentifiers.rc2Encryption;
        } else if (encMechType.equals("SM4_ECB")) {
            return PKCSObjectIdentifiers.gm_SM4_ECB;
        } else if (encMechType.equals("SM4_CBC")) {
            // SM4_CBC is written under the same OID as SM4_ECB. GetEncMech tells the two apart on
            // reading by whether an IV parameter is present, and GetEncedCntInfo adds that IV for
            // a CBCParam mechanism.
            return PKCSObjectIdentifiers.gm_SM4_ECB;
        } else if (encMechType.equals("SF33_CBC")) {
            return PKCSObjectIdentifiers.gm_SSF33_CBC;
        } else if (encMechType.equals("SF33_ECB")) {
            return PKCSObjectIdentifiers.gm_SSF33_ECB;
        } else if (encMechType.equals("AES/ECB/PKCS7Padding")) {
            return PKCSObjectIdentifiers.id_aes128_ECB;
        } else if (encMechType.equals("AES/CBC/PKCS7Padding")) {
            return PKCSObjectIdentifiers.id_aes128_CBC;
        }

        throw new PKIException("8215",
                "This operation does not support this type of mechanism " + encMechType);
    }

    /*
     * get signatureAlgorithm from input mechanism.
     */
    private DERObjectIdentifier Sign2EncOid(Mechanism signMech) throws PKIException {

        // Gives the signature algorithm OID for the SignerInfo: each RSA-based name maps to
        // rsaEncryption, and SM3withSM2Encryption maps to SM2_SIGN. The DSA and ECDSA names that
        // Sign2DigOid accepts raise 8215 here, so GetSignerInfo cannot build a SignerInfo for
        // them.
        String SignMechType = signMech.getMechanismType().toString();
        if (SignMechType.equals("SHA1withRSAEncryption") || SignMechType.equals("SHA224withRSAEncryption")
                || SignMechType.equals("SHA256withRSAEncryption") || SignMechType.equals("SHA384withRSAEncryption")
                || SignMechType.equals("SHA512withRSAEncryption") || SignMechType.equals("MD2withRSAEncryption")
                || SignMechType.equals("MD5withRSAEncryption")) {
            return PKCSObjectIdentifiers.rsaEncryption;
        } else if (SignMechType.equals("SM3withSM2Encryption")) {
            return PKCSObjectIdentifiers.SM2_SIGN;
        }

        throw new PKIException("8215",
                "This operation does not support this type of mechanism " + SignMechType);
    }

    /*
     * build issuerAndSerialNumber for recipientInfo with cert.
     */
    private IssuerAndSerialNumber GetIssuerSN(X509Cert clicscert) throws PKIException {
        // Copies the issuer name and serial number from the certificate structure; null in, null
        // out.
        if (clicscert == null) {
            return null;
        }

        X509CertificateStructure cert = clicscert.getCertStructure();
        IssuerAndSerialNumber issuerAndSerial = new IssuerAndSerialNumber(cert.getIssuer(), cert
                .getSerialNumber());
        return issuerAndSerial;
    }

    /*
     * build issuerAndSerialNumber for recipientInfo with cert info.
     */
    private IssuerAndSerialNumber GetIssuerSN(p7CertInfo clicscert) throws PKIException {
        // A full certificate is preferred. Otherwise issuer and serial are rebuilt from the
        // strings in the cert info, with the serial parsed as hexadecimal, so "1a2b" becomes 6699.
        if (clicscert == null) {
            return null;
        }

        if (clicscert.getCert() != null) {
            return GetIssuerSN(clicscert.getCert());

        } else {
            X509Name tmpname = new X509Name(clicscert.getIssuer());
            BigInteger tmpSN = new BigInteger(clicscert.getSerialNumber(), 16);

            IssuerAndSerialNumber issuerAndSerial = new IssuerAndSerialNumber(tmpname, tmpSN);
            return issuerAndSerial;
        }
    }

    /**
     * 使用SM2代理参数构造签名者信息(补齐签名长度).
     * 
     * @param param
     * @param data
     * @return
     * @throws PKIException
     */
    private SignerInfo GetSignerInfoWithSM2(P7Param param, byte[] data) throws PKIException {
        // Wraps param so its unauthenticated attributes gain a padding entry chosen from the
        // signature length (see SM2ProxyP7Param). The attached-signature head and tail both go
        // through here, so their SignerInfo lengths agree.
        SM2ProxyP7Param sm2P7Param = new SM2ProxyP7Param(param, data.length);
        return GetSignerInfo(sm2P7Param, data);
    }

    /*
     * build signerInfo.
     */
    public SignerInfo GetSignerInfo(P7Param param, byte[] data) throws PKIException {
        // set version.
        DERInteger version = new DERInteger(1);

        // Builds a version 1 SignerInfo. The digest and signature algorithm OIDs both come from
        // the sign mechanism, and data is stored as the encrypted digest.
        DERObjectIdentifier oid = Sign2DigOid(param.GetSignMech());
        AlgorithmIdentifier digAlgo = new AlgorithmIdentifier(oid);

        oid = Sign2EncOid(param.GetSignMech());
        AlgorithmIdentifier encAlgo = new AlgorithmIdentifier(oid);

        DERObject[] authsObj = param.GetAuthData();
        DERObject[] unauthsObj = param.GetunAuthData();

        // getSignCertInfos must hold at least one entry, and only the first is used as the signer
        // identifier.
        IssuerAndSerialNumber issuerAndSerial = GetIssuerSN(param.getSignCertInfos()[0]);

        // build for signAttrs.
        ASN1EncodableVector authAttrs = new ASN1EncodableVector();
        ASN1EncodableVector unauthAttrs = new ASN1EncodableVector();
        int count = 0;
        while (authsObj != null && count < authsObj.length) {
            authAttrs.add(authsObj[count]);
            count++;
        }
        count = 0;
        while (unauthsObj != null && count < unauthsObj.length) {
            unauthAttrs.add(unauthsObj[count]);
            count++;
        }
        DERSet authAttrSet = null;
        DERSet unauthAttrSet = null;
        // A null attribute array leaves the field out, while an empty array still writes an empty
        // SET. Both sets are built with the sort flag, the same way AuthData2bytes encodes what
        // gets signed.
        if (authsObj != null) {
            authAttrSet = new DERSet(authAttrs, true);
        }
        if (unauthsObj != null) {
            unauthAttrSet = new DERSet(unauthAttrs, true);
        }

        // struct signerInfo.
        DEROctetString encDigest = new DEROctetString(data);

        return new SignerInfo(version, issuerAndSerial, digAlgo, authAttrSet, encAlgo, encDigest,
                unauthAttrSet);
    }

    /*
     * build encedData.
     */
    private EncryptedContentInfo GetEncedCntInfo(byte[] data, Mechanism encMech) throws PKIException {
        // getParam must be null or a CBCParam, and a CBCParam contributes its IV as an OCTET
        // STRING parameter. The content type is the data OID in the family that isSMP7 selects,
        // and a null data leaves the encrypted content absent.
        AlgorithmIdentifier encAlgo = null;
        CBCParam cbc = (CBCParam) encMech.getParam();
        if (cbc == null) {
            encAlgo = new AlgorithmIdentifier(GetEncOid(encMech));
        } else {
            DEROctetString iv = new DEROctetString(cbc.getIv());
            encAlgo = new AlgorithmIdentifier(GetEncOid(encMech), iv);
        }

        DEROctetString encData = null;
        if (data != null) {
            encData = new DEROctetString(data);
        }
        EncryptedContentInfo info = new EncryptedContentInfo(GetTypeOid(PKCS7_CONTENT_TYPE_DATA), encAlgo,
                encData);
        return info;
    }

    /*
     * build recipient info.
     */
    private RecipientInfo GetRecInfo(X509Cert cert, Mechanism mech, byte[] key) throws PKIException {

        // The RecipientInfo records, with version 1, the wrapping algorithm, the recipient's
        // issuer and serial, and the wrapped key bytes.
        AlgorithmIdentifier encAlgo = new AlgorithmIdentifier(GetEncOid(mech));
        IssuerAndSerialNumber issuerAndSerial = GetIssuerSN(cert);
        DERInteger recInfoVer = new DERInteger(1);
        DEROctetString recInfoKey = new DEROctetString(key);

        RecipientInfo recInfo = new RecipientInfo(recInfoVer, issuerAndSerial, encAlgo, recInfoKey);
        return recInfo;
    }

    /*
     * build recipient info.
     */
    private RecipientInfo GetRecInfo(p7CertInfo cert, Mechanism mech, byte[] key) throws PKIException {

        AlgorithmIdentifier encAlgo = new AlgorithmIdentifier(GetEncOid(mech));
        IssuerAndSerialNumber issuerAndSerial;

        // A cert info holding a full certificate is treated like a certificate; otherwise its
        // issuer and serial strings are used through GetIssuerSN.
        if (cert.getCert() != null) {
            issuerAndSerial = GetIssuerSN(cert.getCert());
        } else {
            issuerAndSerial = GetIssuerSN(cert);
        }

        DERInteger recInfoVer = new DERInteger(1);
        DEROctetString recInfoKey = new DEROctetString(key);

        RecipientInfo recInfo = new RecipientInfo(recInfoVer, issuerAndSerial, encAlgo, recInfoKey);
        return recInfo;
    }

    /*
     * parser cnt info.
     */
    private int ParserCnt(ContentInfo cntInfo) throws PKIException {
        // Fills a fresh p7cnt from the parsed ContentInfo according to its type. Depending on the
        // type it holds the embedded content as source, certificates, CRLs and signer infos,
        // recipients, the encrypted content and its mechanism, or digest info. GetType here also
        // sets isSMP7.
        SignedData signedData;
        SignedAndEnvelopedData sedData;
        p7cnt = new P7Param();

        // get the OI in the contentinfo.
        int type = GetType(cntInfo);
        switch (type) {
        case PKCS7_CONTENT_TYPE_DATA:
            DEROctetString dataOsCnt = (DEROctetString) cntInfo.getContent();
            if (dataOsCnt == null) {
                throw new PKIException("8212", "parsing P7 failed, no data content.");
            }
            // For a Data message the octets are also kept in the data field of this object,
            // besides p7cnt.
            data = dataOsCnt.getOctets();
            p7cnt.SetSource(data);
            break;
        // get certs & signerinfo & encedData.
        case PKCS7_CONTENT_TYPE_SIGNEDDATA:
            signedData = SignedData.getInstance(cntInfo.getContent());
            // A detached message has no inner content and leaves the source null, so the verify
            // methods then need the content passed in. A TSTInfo content is stored as a TSTInfo
            // object; any other content is read as an octet string.
            if(signedData.getContentInfo().getContent() != null) {
            	if(signedData.getContentInfo().getContentType().equals(PKCSObjectIdentifiers.id_ct_TSTInfo)) {
            		p7cnt.setTstInfo(TSTInfo.getInstance(signedData.getContentInfo().getContent()));
            	} else {
            		p7cnt.SetSource(((ASN1OctetString)signedData.getContentInfo().getContent()).getOctets());
            	}
            }
            p7cnt.SetSignCerts(GetCerts(signedData.getCertificates()));
            // GetCrls returns null when the message has no CRL set, in which case p7cnt keeps its
            // default.
            if (GetCrls(signedData.getCRLs()) != null)
                p7cnt.SetCrls(GetCrls(signedData.getCRLs()));
            p7cnt.SetSignInfos(parserSignInfos(signedData.getSignerInfos()));
            break;
        // get recipientinfo & encedData.
        case PKCS7_CONTENT_TYPE_ENVELOPEDDATA:
            // For EnvelopedData only the ciphertext, its mechanism and the recipients are kept;
            // decryption happens later in verifyP7Env.
            EnvelopedData envData = EnvelopedData.getInstance(cntInfo.getContent());
            p7encInfo encInfo = parserEncedInfo(envData.getEncryptedContentInfo());
            p7cnt.SetEncedData(encInfo.getEncData());
            p7cnt.SetEncMech(encInfo.getEncMech());
            p7recInfo[] recInfo = parserRecInfos(envData.getRecipientInfos());
            p7cnt.SetRecInfos(recInfo);
            break;

        // contailner of signed envelope p7 data.
        case PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA:
            // SignedAndEnvelopedData supplies both sides: signers, certificates and CRLs for
            // verification, and recipients and ciphertext for decryption. The signatures are
            // checked later against the plaintext that verifyP7Env recovers.
            sedData = SignedAndEnvelopedData.getInstance(cntInfo.getContent());
            p7cnt.SetSignCerts(GetCerts(sedData.getCertificates()));
            if (GetCrls(sedData.getCrls()) != null)
                p7cnt.SetCrls(GetCrls(sedData.getCrls()));
            p7cnt.SetSignInfos(parserSignInfos(sedData.getSignerInfos()));
            p7encInfo tmpinfo = parserEncedInfo(sedData.getEncryptedContentInfo());
            p7cnt.SetEncedData(tmpinfo.getEncData());
            p7cnt.SetEncMech(tmpinfo.getEncMech());

            recInfo = parserRecInfos(sedData.getRecipientInfos());
            p7cnt.SetRecInfos(recInfo);

            break;

        // contailner of digest p7 data.
        case PKCS7_CONTENT_TYPE_DIGESTEDDATA:
            // DigestedData content must be present. Its octets become the source, and the stored
            // digest is kept with its algorithm name for the caller to compare.
            DigestedData digestData = DigestedData.getInstance(cntInfo.getContent());
            ASN1OctetString octs = (ASN1OctetString) digestData.getContentInfo().getContent();
            p7cnt.SetSource(octs.getOctets());
            p7digInfo dinfo = new p7digInfo(digestData.getDigest().getOctets(), GetDigMech(digestData
                    .getDigestAlgorithm()));
            p7cnt.SetDigInfo(dinfo);
            break;

        // contailner of encryption p7 data.
        case PKCS7_CONTENT_TYPE_ENCRYPTEDDATA:
            EncryptedData ensData = EncryptedData.getInstance(cntInfo.getContent());
            p7encInfo ensInginfo = parserEncedInfo(ensData.getEncryptedContentInfo());
            p7cnt.SetEncedData(ensInginfo.getEncData());
            p7cnt.SetEncMech(ensInginfo.getEncMech());
            break;

        // A TSTInfo or an unknown content type at the top level ends up here.
        default:
            throw new PKIException("8211", "Load P7 object error"
                    + "Invalid p7 type");
        }
        return type;
    }

    /**
     * parser certs.
     * 
     * @throws PKIException
     */
    private static X509Cert[] GetCerts(ASN1Set derSet) throws PKIException {
        // Converts each element of the certificates SET to an X509Cert in set order; a missing set
        // gives null rather than an empty array.
        if (derSet == null) {
            return null;
        }
        X509Cert[] signerCerts = new X509Cert[derSet.size()];
        DERSet sCerts = (DERSet) derSet;
        for (int i = 0; i < sCerts.size(); i++) {
            signerCerts[i] = new X509Cert(X509CertificateStructure.getInstance(sCerts.getObjectAt(i)));
        }
        return signerCerts;
    }

    /*
     * parser crls.
     */
    private static X509CRL[] GetCrls(ASN1Set derSet) {
        // Converts each CRL in set order; a missing set gives null, which ParserCnt uses to leave
        // p7cnt's CRLs unset.
        if (derSet == null) {
            return null;
        }

        X509CRL[] signerCrls = new X509CRL[derSet.size()];
        DERSet sCrls = (DERSet) derSet;
        for (int i = 0; i < sCrls.size(); i++) {
            signerCrls[i] = new X509CRL(CertificateList.getInstance(sCrls.getObjectAt(i)));
        }
        return signerCrls;
    }

    /*
     * 从AlgorithmIdentifier中解析出签名法
     */
    private String GetSignMech(AlgorithmIdentifier digAlgo, AlgorithmIdentifier encAlgo) throws PKIException {
        // Rebuilds a signing mechanism name from the SignerInfo's digest and signature OIDs, the
        // reverse of Sign2DigOid and Sign2EncOid together. sha256 with rsaEncryption gives
        // SHA256withRSAEncryption, and SM3 or SM3PublicKey2 with SM2_SIGN gives
        // SM3withSM2Encryption. sha1WithDSA is accepted only with sha1, and any other pair raises
        // 8212.
        if ((digAlgo == null) || (encAlgo == null)) {
            return null;
        }
        String digid = digAlgo.getObjectId().getId();
        String encid = encAlgo.getObjectId().getId();
        if (encid.equals(PKCSObjectIdentifiers.rsaEncryption.getId())) {
            if (digid.equals(PKCSObjectIdentifiers.sha1.getId())) {
                return "SHA1withRSAEncryption";
            } else if (digid.equals(PKCSObjectIdentifiers.sha224.getId())) {
                return "SHA224withRSAEncryption";
            } else if (digid.equals(PKCSObjectIdentifiers.sha256.getId())) {
                return "SHA256withRSAEncryption";
            } else if (digid.equals(PKCSObjectIdentifiers.sha384.getId())) {
                return "SHA384withRSAEncryption";
            } else if (digid.equals(PKCSObjectIdentifiers.sha512.getId())) {
                return "SHA512withRSAEncryption";
            } else if (digid.equals(PKCSObjectIdentifiers.md2.getId())) {
                return "MD2withRSAEncryption";
            } else if (digid.equals(PKCSObjectIdentifiers.md5.getId())) {
                return "MD5withRSAEncryption";
            }
            throw new PKIException("8212", "This operation does not support this type of mechanism");
        } else if (encid.equals(PKCSObjectIdentifiers.SM2_SIGN.getId())) {
            if (digid.equals(PKCSObjectIdentifiers.SM3.getId()) || digid.equals(PKCSObjectIdentifiers.SM3PublicKey2.getId())) {
                return "SM3withSM2Encryption";
            }
            throw new PKIException("8212", "This operation does not support this type of mechanism");
        } else if (encid.equals(PKCSObjectIdentifiers.sha1WithDSA.getId())) {
            if (digid.equals(PKCSObjectIdentifiers.sha1.getId())) {
                return "SHA1withDSA";
            }
            throw new PKIException("8212", "This operation does not support this type of mechanism");
        }
        throw new PKIException("8212", "This operation does not support this type of mechanism");
    }

    private String GetDigMech(AlgorithmIdentifier digAlgo) throws PKIException {

        // Maps a digest OID to the mechanism name stored in p7digInfo; unlisted OIDs raise 8212.
        if (digAlgo == null) {
            return null;
        }

        String digid = digAlgo.getObjectId().getId();
        if (digid.equals(PKCSObjectIdentifiers.sha1.getId())) {
            return "SHA1";
        } else if (digid.equals(PKCSObjectIdentifiers.sha224.getId())) {
            return "SHA224";
        } else if (digid.equals(PKCSObjectIdentifiers.sha256.getId())) {
            return "SHA256";
        } else if (digid.equals(PKCSObjectIdentifiers.sha384.getId())) {
            return "SHA384";
        } else if (digid.equals(PKCSObjectIdentifiers.sha512.getId())) {
            return "SHA512";
        } else if (digid.equals(PKCSObjectIdentifiers.SM3.getId())) {
            return "SM3";
        } else if (digid.equals(PKCSObjectIdentifiers.md2.getId())) {
            return "MD2";
        } else if (digid.equals(PKCSObjectIdentifiers.md5.getId())) {
            return "MD5";
        }
        throw new PKIException("8212", "This operation does not support this type of mechanism");
    }

    /**
     * parser all sign infos.
     * 
     * @param derSet
     * @return p7signInfo[]
     * @throws PKIException
     */
    public p7signInfo[] parserSignInfos(ASN1Set derSet) throws PKIException {
        // Turns every SignerInfo into a p7signInfo holding the signature bytes, the mechanism
        // name, the issuer name string, the serial in hexadecimal and the raw authenticated and
        // unauthenticated attributes. A SignerInfo without a usable mechanism, issuer or serial
        // stops parsing with 8212.
        DERSet siginfo = (DERSet) derSet;
        p7signInfo[] tmp = new p7signInfo[siginfo.size()];

        for (int i = 0; i < siginfo.size(); i++) {
            SignerInfo signerInfo = SignerInfo.getInstance(siginfo.getObjectAt(i));
            if (signerInfo == null) {
                throw new PKIException("8212", "parsing P7 failed,get signer infos error.");
            }

            tmp[i] = new p7signInfo();
            tmp[i].setSignature(signerInfo.getEncryptedDigest().getOctets());

            AlgorithmIdentifier digAlgo = signerInfo.getDigestAlgorithm();
            AlgorithmIdentifier encAlgo = signerInfo.getDigestEncryptionAlgorithm();
            IssuerAndSerialNumber issuerAndSerial = signerInfo.getIssuerAndSerialNumber();

            String mech = GetSignMech(digAlgo, encAlgo);
            if ((mech == null) || (issuerAndSerial.getName() == null)
                    || (issuerAndSerial.getCertificateSerialNumber() == null)) {
                throw new PKIException("8212", "parsing P7 failed, signer infos error");
            }

            // GetSignMech runs a second time here with the same inputs, so it gives the same name
            // as the check above.
            tmp[i].setSignMech(GetSignMech(digAlgo, encAlgo));
            tmp[i].setIssuer(issuerAndSerial.getName().toString());
            tmp[i].setSn(issuerAndSerial.getCertificateSerialNumber().getValue().toString(16));
            tmp[i].setAuths(get_Set2DERObject(signerInfo.getAuthenticatedAttributes()));
            tmp[i].setUnauths(get_Set2DERObject(signerInfo.getUnauthenticatedAttributes()));
        }
        return tmp;
    }

    private DERObject[] get_Set2DERObject(ASN1Set objs) throws PKIException {
        // Copies SET elements into an array in set order, keeping them as DERObjects; null in,
        // null out.
        if (objs == null) {
            return null;
        }

        int size = objs.size();
        DERObject[] tmpobjs = new DERObject[size];

        for (int i = 0; i < size; i++) {
            tmpobjs[i] = (DERObject) objs.getObjectAt(i);
        }
        return tmpobjs;
    }

    private Mechanism GetEncMech(AlgorithmIdentifier encAlgo) throws PKIException {

        // Rebuilds a cipher Mechanism from an AlgorithmIdentifier. A parameter that is present and
        // not DER NULL is taken as the IV OCTET STRING and becomes a CBCParam, and ECB mechanisms
        // ignore it.
        if (encAlgo == null) {
            return null;
        }

        String encid = encAlgo.getObjectId().getId();
        CBCParam cbc = null;
        // 参数可能为DERNull，此时不作为IV处理
        DERNull derNull = new DERNull();
        if (encAlgo.getParameters() != null && !derNull.equals(encAlgo.getParameters())) {
            byte[] iv = ((DEROctetString) encAlgo.getParameters()).getOctets();
            cbc = new CBCParam();
            cbc.setIv(iv);
        }
        if (encid.equals(PKCSObjectIdentifiers.des3Encryption.getId())) {
            return new Mechanism("DESede/ECB/PKCS7Padding");
        } else if (encid.equals(PKCSObjectIdentifiers.des3CBCEncryption.getId())) {
            return new Mechanism("DESede/CBC/PKCS7Padding", cbc);
        } else if (encid.equals(PKCSObjectIdentifiers.desEncryption.getId())) {
            return new Mechanism("DES/ECB/PKCS7Padding");
        } else if (encid.equals(PKCSObjectIdentifiers.id_aes128_CBC.getId())) {
            return new Mechanism("AES/CBC/PKCS7Padding", cbc);
        } else if (encid.equals(PKCSObjectIdentifiers.id_aes128_ECB.getId())) {
            return new Mechanism("AES/ECB/PKCS7Padding");
        } else if (encid.equals(PKCSObjectIdentifiers.desCBCEncryption.getId())) {
            return new Mechanism("DES/CBC/PKCS7Padding", cbc);
        } else if (encid.equals(PKCSObjectIdentifiers.scb2Encryption.getId())) {
            return new Mechanism("SCB2_ECB");
        } else if (encid.equals(PKCSObjectIdentifiers.SM2_ENC.getId())) {
            return new Mechanism("SM2_RAW");
        } else if (encid.equals(PKCSObjectIdentifiers.rsaEncryption.getId())) {
            return new Mechanism("RSA/ECB/PKCS1PADDING");
        } else if (encid.equals(PKCSObjectIdentifiers.gm_SM4_ECB.getId())) {
            // The SM4 ECB OID with an IV means CBC, matching GetEncOid, which writes SM4_CBC under
            // this OID; without an IV it stays ECB.
            if (cbc == null)
                return new Mechanism("SM4_ECB");
            else
                return new Mechanism("SM4_CBC", cbc);
        } else if (encid.equals(PKCSObjectIdentifiers.gm_SM4_CBC.getId())) {
            // The dedicated SM4 CBC OID must carry an IV, or parsing fails with 8212.
            if (cbc == null)
                throw new PKIException("8212", "CBC need IV parameter");
            return new Mechanism("SM4_CBC", cbc);
        } else if (encid.equals(PKCSObjectIdentifiers.gm_SSF33_ECB.getId())) {
            return new Mechanism("SF33_ECB");
        } else if (encid.equals(PKCSObjectIdentifiers.gm_SSF33_CBC.getId())) {
            return new Mechanism("SF33_CBC");
        }

        throw new PKIException("8212", "This operation does not support this type of mechanism");
    }

    private p7encInfo parserEncedInfo(EncryptedContentInfo encedInfo) throws PKIException {
        // Keeps the encrypted octets and the mechanism that GetEncMech rebuilds from the
        // content-encryption algorithm.
        p7encInfo tmp = new p7encInfo();
        tmp.setEncData(encedInfo.getEncryptedContent().getOctets());
        tmp.setEncMech(GetEncMech(encedInfo.getContentEncryptionAlgorithm()));
        return tmp;
    }

    private p7recInfo[] parserRecInfos(ASN1Set derSet) throws PKIException {
        // Each RecipientInfo becomes a p7recInfo with the wrapped key, the wrapping mechanism, the
        // issuer name string and the hexadecimal serial, the same forms that getRec and
        // verifyP7Env compare against the recipient's certificate.
        DERSet recipientInfos = (DERSet) derSet;
        p7recInfo[] tmp = new p7recInfo[recipientInfos.size()];

        for (int i = 0; i < recipientInfos.size(); i++) {
            RecipientInfo cursigner = RecipientInfo.getInstance(recipientInfos.getObjectAt(i));
            if (cursigner == null) {
                throw new PKIException("8212", "parsing P7 failed");
            }

            tmp[i] = new p7recInfo();
            tmp[i].setKey(cursigner.getEncryptedKey().getOctets());
            tmp[i].setEncMech(GetEncMech(cursigner.getKeyEncryptionAlgorithm()));

            IssuerAndSerialNumber issuerAndSerial = cursigner.getIssuerAndSerialNumber();
            if ((issuerAndSerial.getName() == null) || (issuerAndSerial.getCertificateSerialNumber() == null)) {
                throw new PKIException("8212", "parsing P7 failed,no recipients mached");
            }

            tmp[i].setIssuer(issuerAndSerial.getName().toString());
            tmp[i].setSn(issuerAndSerial.getCertificateSerialNumber().getValue().toString(16));
        }

        return tmp;
    }

    public p7recInfo getRec(p7recCertKey privKey, p7recInfo[] recInfo) throws PKIException {
        // Linear search for the first recipient whose issuer string and hexadecimal serial equal
        // those of the key holder's certificate; null when none matches. The issuer check is plain
        // string equality, so both sides must render the name identically.
        String tmpIssu = privKey.getCert().getIssuer();
        String tmpSn = privKey.getCert().getSerialNumber().toString(16);

        for (int i = 0; i < recInfo.length; i++) {
            String issuer = recInfo[i].getIssuer();
            String sn = recInfo[i].getSn();
            if (tmpIssu.equals(issuer) && tmpSn.equals(sn)) {
                return recInfo[i];
            }
        }
        return null;
    }

    private byte[] getAsn1LenData(int len) throws PKIException {
        // Encodes a DER length. Values up to 127 take one byte; larger values take 0x80 plus the
        // number of following bytes, then the value big-endian. For 300 the loop counts two bytes
        // and returns 82 01 2C; 128 gives 81 80.
        if (len > 0x7f) {
            int tmpLen = len;
            int i = 1;
            while ((tmpLen >>>= 8) != 0) {
                i++;
            }
            byte[] tmpbyte = new byte[1 + i];
            tmpbyte[0] = (byte) (0x80 | i);
            int j = 1;
            for (i = (i - 1) * 8; i >= 0; i -= 8) {
                tmpbyte[j] = (byte) (len >> i);
                j++;
            }

            return tmpbyte;
        }
        return new byte[] { (byte) len };
    }

    private int readAsn1Len(InputStream is) throws PKIException {
        byte[] buf = new byte[1];
        try {
            // Reads a DER length. A first byte from 1 to 127 is the length itself; otherwise its
            // low seven bits give the count of big-endian length bytes that follow, so 82 01 2C
            // yields 300. A first byte of 0 takes the long-form branch with zero following bytes
            // and returns 0.
            if (1 != is.read(buf)) {
                throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
            }
            int len = 0;
            if (buf[0] < 128 && buf[0] > 0) {
                return buf[0];
            } else {
                buf = new byte[buf[0] & 0x7f];
                int size = buf.length;

                for (int i = 0; i < size; i++) {
                    len <<= 8;
                    len += is.read();
                }
                return len;
            }
        } catch (Exception e) {
            throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
        }
    }

    private int readAsn1Hder(InputStream is, boolean bfix, int tag) throws PKIException {
        byte[] buf = new byte[1];
        int len;
        try {
            // Reads one tag byte and the length, returns the content length, and leaves the stream
            // at the first content byte. With bfix set, the tag must equal (byte) tag, so 0xa0 is
            // compared as a negative byte on both sides. A length below 1 is refused, so empty
            // elements cannot be read this way.
            if (1 != is.read(buf) || (bfix && (byte) tag != buf[0])) {
                throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
            }
            len = readAsn1Len(is);
            if (len < 1) {
                throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
            }
            return len;
        } catch (Exception e) {
            throw new PKIException("8211", "Load P7 object error"
                    + " read p7 InputStream exception");
        }
    }

    private Asn1Hder readAsn1Hder(InputStream is) throws PKIException {
        byte[] buf = new byte[1];
        int len;
        try {
            // Accepts any tag and returns it with the content length and the re-encoded length
            // bytes, which readObj(InputStream) uses to rebuild the full header.
            if (1 != is.read(buf)) {
                throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
            }
            len = readAsn1Len(is);
            if (len < 1) {
                throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
            }
        } catch (Exception e) {
            throw new PKIException("8211", "Load P7 object error"
                    + " read p7 InputStream exception");
        }
        Asn1Hder hder = new Asn1Hder();
        hder.setTag(buf[0]);
        hder.setHderLen(len);
        hder.setLenData(getAsn1LenData(len));
        return hder;
    }

    private DERObject readObj(InputStream is, boolean bfix, int tag) throws PKIException {
        try {
            // Reads one complete element: the header, then content bytes in a loop until len bytes
            // or end of stream, then the header rebuilt with getAsn1HeadData, and parses the
            // result with Parser. Elements over 3 MiB (3 << 20 = 3145728 bytes) give null with
            // their content still unread.
            int len = readAsn1Hder(is, bfix, tag);
            if (len > (3 << 20)) { // limit for max size of any object is 3M.
                return null;
            }

            byte[] lendata = getAsn1HeadData(tag, len);
            byte[] data = new byte[len];
            int size = 0;
            int n;
            // read may return fewer bytes than asked, hence the loop; it stops early only at end
            // of stream or on a zero-length read.
            while (size < len && (n = is.read(data, size, len - size)) > 0) {
                size += n;
            }

            byte[] cntOs = new byte[lendata.length + size];
            System.arraycopy(lendata, 0, cntOs, 0, lendata.length);
            System.arraycopy(data, 0, cntOs, lendata.length, len);

            return Parser.writeBytes2DERObj(cntOs);
        } catch (Exception es) {
            throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
        }
    }

    private DERObject readObj(InputStream is) throws PKIException {
        try {
            // Same as the tagged form but accepts whatever tag comes next; the SignedData parsers
            // use it for the trailing certificate, CRL and signer-info elements.
            Asn1Hder hder = readAsn1Hder(is);
            if (hder.getHderLen() > (3 << 20)) { // limit for max size of any object is 3M.
                return null;
            }

            int len = hder.getHderLen();
            byte[] data = new byte[len];
            int size = 0;
            int n;
            while (size < len && (n = is.read(data, size, len - size)) > 0) {
                size += n;
            }

            byte[] cntOs = new byte[hder.getHderLen() + 1 + size];
            cntOs[0] = hder.getTag();
            System.arraycopy(hder.getLenData(), 0, cntOs, 1, hder.getLenData().length);
            System.arraycopy(data, 0, cntOs, 1 + hder.getLenData().length, len);
            return Parser.writeBytes2DERObj(cntOs);
        } catch (Exception es) {
            throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
        }
    }

    /**
     * Header read from a stream: the tag byte, the content length, and that length re-encoded as
     * DER length bytes.
     */
    private class Asn1Hder {
        private byte tag;
        private int hderLen;
        private byte[] lenData;

        public byte getTag() {
            return tag;
        }

        public void setTag(byte tag) {
            this.tag = tag;
        }

        public int getHderLen() {
            return hderLen;
        }

        public void setHderLen(int hderLen) {
            this.hderLen = hderLen;
        }

        public byte[] getLenData() {
            return lenData;
        }

        public void setLenData(byte[] lenData) {
            this.lenData = lenData;
        }
    }

    private byte[] getAsn1HeadData(int tag, int len) throws PKIException {
        // Writes a tag byte followed by the DER length, so tag 0x04 with length 300 gives 04 82 01
        // 2C. Callers append the content, or in the streaming builders leave it for their own
        // caller to write.
        byte[] tmpbyte = getAsn1LenData(len);
        byte[] tmpbyte2 = new byte[1 + tmpbyte.length];
        tmpbyte2[0] = (byte) tag;
        System.arraycopy(tmpbyte, 0, tmpbyte2, 1, tmpbyte.length);
        return tmpbyte2;
    }

    private int parse_Env_os(InputStream is, OutputStream errorOs, OutputStream os) throws PKIException {
        // Continues load(InputStream, ...) after the EnvelopedData version. It reads the recipient
        // SET and the EncryptedContentInfo header, skips the data OID, rebuilds the content
        // mechanism and reads the [0] ciphertext header. Recipients and mechanism go into p7cnt,
        // and the ciphertext is copied to os unchanged.
        DERSet recipients = (DERSet) readObj(is, true, 0x31);
        if (recipients == null) {
            throw new PKIException("8211", "Load P7 object error"
                    + ",get recipients error.");
        }

        p7recInfo[] recInfo = parserRecInfos(recipients);
        p7cnt.SetRecInfos(recInfo);

        // get encryptedContentInfo.
        readAsn1Hder(is, true, 0x30);

        // skip data oid.
        readObj(is, true, 6);

        // get encAlgo.
        AlgorithmIdentifier encAlgo = AlgorithmIdentifier.getInstance(readObj(is, true, 0x30));

        Mechanism encMech = GetEncMech(encAlgo);
        p7cnt.SetEncMech(encMech);

        // get encryptedData.
        int encedDataLen = readAsn1Hder(is, true, 0x80);

        // read p70-data.
        byte[] data = new byte[1024];
        try {
            int totalSize = 0;
            int size = 0;

            int totalLen = encedDataLen;
            // Every remaining stream byte is copied to os as ciphertext, so the length check below
            // also fails when anything follows the encrypted content.
            while ((size = is.read(data)) > 0) {
                if (size < 1024) {
                    os.write(data, 0, size);
                } else {
                    os.write(data);
                }
                totalSize += size;
            }

            // The copied count must equal the declared [0] length; otherwise the result is 8211,
            // although os already holds the bytes.
            if (totalLen == totalSize) {
                return totalSize;
            } else {
                throw new PKIException("8211", "Load P7 object error"
                        + " EncryptedContent len not equal");
            }
        } catch (Exception e) {
            throw new PKIException("8211", "Load P7 object error"
                    + " read InputStream Exception");
        }
    }

    private int parse_Sign_os(InputStream is, OutputStream errorOs, OutputStream os) throws PKIException {

        // digest algor
        DERSet digestAlgo = (DERSet) readObj(is, true, 0x31);
        // Continues load after the SignedData version, reading the digestAlgorithms SET, the
        // encapsulated ContentInfo, its content if present and then the trailing elements.
        if (digestAlgo == null) {
            throw new PKIException("8211", "Load P7 object error,read digest algo error");
        }

        // PKCS#7 contentInfo
        Asn1Hder p7_hder = readAsn1Hder(is);

        // oid
        DERObjectIdentifier dataoid = (DERObjectIdentifier) readObj(is, true, 6);
        // If the encapsulated ContentInfo's length is no larger than its OID encoding, it has no
        // [0] content and the message is detached. Otherwise the explicit [0] header and the OCTET
        // STRING header follow.
        int oidLen = Parser.writeDERObj2Bytes(dataoid).length;

        // get p70-data.
        // maybe no data.
        if (p7_hder.getHderLen() > oidLen) {
            if (readAsn1Hder(is, true, 0xa0) < 3) {
                throw new PKIException("8211", "Load P7 object error" + "src len error");
            }

            // see rfc2315.html.
            int srcLen = readAsn1Hder(is, true, 4);

            byte[] data;
            int size;
            // srcLen content bytes are copied to os in reads of at most 1024 bytes. A short read
            // reduces srcLen only by what arrived, and reaching end of stream first is an error.
            // With srcLen 2500, for example, the reads ask for 1024, 1024 and 452 bytes.
            do {
                try {
                    if (srcLen > 1024) {
                        data = new byte[1024];
                    } else {
                        data = new byte[srcLen];
                    }

                    size = is.read(data);
                    if (size < 0) {
                        throw new PKIException("8211", "Load P7 object error"
                                + "read src");
                    }
                    os.write(data, 0, size);
                } catch (Exception e) {
                    throw new PKIException("8211", "Load P7 object error"
                            + "read src");
                }
                srcLen -= size;
            } while (srcLen > 0);
        }

        // read outer sign data.
        try {
            // The remaining elements are taken in any order: [0] gives certificates, [1] CRLs and
            // an untagged element the signer-info SET, while any other tag is an error.
            // is.available() decides when to stop, so the stream must report its remaining bytes.
            while (is.available() > 0) {
                DERObject derob = readObj(is);
                if (derob instanceof DERTaggedObject) {
                    DERTaggedObject tagobj = (DERTaggedObject) derob;
                    switch (tagobj.getTagNo()) {
                    case 0:
                        p7cnt.SetSignCerts(GetCerts(ASN1Set.getInstance(tagobj, false)));
                        break;
                    case 1:
                        p7cnt.SetCrls(GetCrls(ASN1Set.getInstance(tagobj, false)));
                        break;
                    default:
                        throw new PKIException("8211", "unknown tag value "
                                + tagobj.getTagNo());
                    }
                } else {
                    ASN1Set tmpSet = (ASN1Set) derob;
                    p7cnt.SetSignInfos(parserSignInfos(tmpSet));
                }
            }
        } catch (Exception e) {
            // Any error while reading the trailing elements is reported only as "read
            // inputstream".
            throw new PKIException("8211", "read inputstream");
        }
        return 0;
    }

    /**
     * 将authAttr数组编码成DER SET的byte[]数组.
     */
    public byte[] AuthData2bytes(DERObject[] auths) throws PKIException {
        // Encodes authenticated attributes as a sorted DER SET. These are the exact bytes that
        // isSignAuthData signing and verifyP7Sign both use, so both sides agree whatever the array
        // order. Null in, null out.
        if (auths == null) {
            return null;
        }

        ASN1EncodableVector authAttrs = new ASN1EncodableVector();
        for (int i = 0; i < auths.length; i++) {
            authAttrs.add(auths[i]);
        }

        // set 自动排序.
        DERSet tmpauthset = new DERSet(authAttrs, true);
        byte[] sysKey = Parser.writeDERObj2Bytes(tmpauthset);
        return sysKey;
    }

    /**
     * 得到authatrr中摘要属性值.
     */
    private byte[] AuthData2Digbytes(DERObject[] auths) throws PKIException {
        // Returns the first value of the first messageDigest attribute and skips other attribute
        // types; null when there is none or auths is null. An element for which
        // Attribute.getInstance gives null raises 8211.
        if (auths == null) {
            return null;
        }

        for (int i = 0; i < auths.length; i++) {
            Attribute arrArr = Attribute.getInstance(auths[i]);
            if (arrArr == null) {
                throw new PKIException("8211", "get auth data error.");
            }

            DERObjectIdentifier aid = PKCSObjectIdentifiers.pkcs9_at_messageDigest;
            if (!arrArr.getAttrType().equals(aid)) {
                continue;
            }

            DEROctetString digData = (DEROctetString) DEROctetString.getInstance(arrArr.getAttrValues()
                    .getObjectAt(0));
            if (digData == null) {
                throw new PKIException("8211", "get att data error.");
            }

            return digData.getOctets();
        }
        return null;
    }

    /**
     * 判断authatrr中是否包含tstInfo属性，用来区分TST签名和普通签名.
     */
    private boolean AuthDataIsTstInfo(DERObject[] auths) throws PKIException {
        // Returns true as soon as an id_aa_tstInfo attribute is seen; an element for which
        // Attribute.getInstance gives null ends the scan with false.
        if (auths == null) {
            return false;
        }

        for (int i = 0; i < auths.length; i++) {
            Attribute arrArr = Attribute.getInstance(auths[i]);
            if (arrArr == null) {
                return false;
            }

            DERObjectIdentifier aid = PKCSObjectIdentifiers.id_aa_tstInfo;
            if (arrArr.getAttrType().equals(aid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 国密P7时校验算法是否为国密算法.
     */
    private void validGMMech(Mechanism mech) throws PKIException {
        // Applies only while isSMP7 is set. The mechanism type must then be one of the listed SM2,
        // SM3, SM4 or SCB2 names, or the call fails with 8216.
        if (!isSMP7) {
            return;
        }

        String type = mech.getMechanismType();

        if (type.equals("SM2_RAW") || type.equals("SM3withSM2Encryption")
                || type.equals("SM4") || type.equals("SM4_CBC")
                || type.equals("SM4_ECB") || type.equals("SCB2_ECB")
                || type.equals("SCB2_CBC") || type.equals("SCB2")
                || type.equals("SM3")) {
            return;
        }

        throw new PKIException("8216", mech.getMechanismType() + " is not gm mech.");
    }

    /**
     * 计算按分组填充后的密文长度.
     * 
     * @throws PKIException
     */
    private long getPaddingLength(Mechanism encMech, long len) throws PKIException {
        // Ciphertext length after block padding for a non-zero length: 16-byte blocks for the
        // listed SF33, SCB2, AES and SM4 names, 8-byte blocks for everything else. Aligned lengths
        // gain a whole block, so 32 becomes 48 with AES and 16 becomes 24 with DES; a length of 0
        // stays 0.
        if (len == 0) {
            return 0;
        }

        long newSize = 0;
        String tmp = encMech.getMechanismType();

        if (tmp.equals("SF33_ECB") || tmp.equals("SF33_CBC")
                || tmp.equals("SCB2_ECB") || tmp.equals("SCB2_CBC")
                || tmp.equals("AES/ECB/PKCS7Padding") || tmp.equals("AES/CBC/PKCS7Padding")
                || tmp.equals("SM4_ECB") || tmp.equals("SM4_CBC")) {
            if (0 == (len % 16)) {
                newSize = len + 16;
            } else {
                newSize = len + (16 - (len % 16));
            }
        } else {
            if (0 == (len % 8)) {
                newSize = len + 8;
            } else {
                newSize = len + (8 - (len % 8));
            }
        }
        return newSize;
    }

    /**
     * 分离式签名: 初始化.
     */
    public void genP7_SignDetachInit(P7Param[] signers) throws PKIException {

        // Starts an incremental detached signature with one session handle per signer, handle[i]
        // belonging to signers[i]. Call genP7_SignDetachUpdate for each chunk of content and
        // genP7_SignDetachFinal once; another Init replaces the context.
        signContext = new SignContext();
        signContext.handle = new JHandle[signers.length];
        for (int i = 0; i < signers.length; i++) {
            signContext.handle[i] = session.SignInit(signers[i].GetSignMech(), signers[i].GetPrvKey());
        }

        signContext.params = signers;
    }

    /**
     * 分离式签名: 输入数据.
     */
    public void genP7_SignDetachUpdate(byte[] data) throws PKIException {
        // Each chunk is fed to every signer's handle, so all signers sign the same byte sequence.
        for (int i = 0; i < signContext.handle.length; i++) {
            session.SignUpdate(signContext.handle[i], data);
        }
    }

    /**
     * 分离式签名: 结束并生成P7.
     */
    public byte[] genP7_SignDetachFinal() throws PKIException {

        // produce signData.
        byte[] src = null;

        // Collects each handle's signature and builds a SignedData with no content, as
        // genP7_SignObj does for signCnt false. The result is stored in cntInfo and returned as
        // DER bytes.
        if (session == null)
            throw new PKIException("8216",
                    "The parameter is incomplete,session is null");
        try {
            ContentInfo dataCnt = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_DATA), src);

            // produce signerInfo.
            ASN1EncodableVector digs = new ASN1EncodableVector();
            ASN1EncodableVector certs = new ASN1EncodableVector();
            ASN1EncodableVector crls = new ASN1EncodableVector();
            ASN1EncodableVector signerInfo = new ASN1EncodableVector();

            P7Param[] signers = signContext.params;

            for (int i = 0; i < signers.length; i++) {

                if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                    throw new PKIException("8216",
                            "The parameter is incomplete, no prvivate key or sign mech.");
                }

                // build for digs.
                DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
                AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);

                digs.add(algoId);

                byte[] signData = null;
                // handle[i] was opened for signers[i] by genP7_SignDetachInit, so both arrays are
                // walked by the same index.
                signData = session.SignFinal(signContext.handle[i]);
                if (signData == null) {
                    throw new PKIException("8213",
                            "Generated P7 structure failed");
                }
                signerInfo.add(GetSignerInfo(signers[i], signData));

                // build for certs.
                int count = 0;
                X509Cert[] tmp = signers[i].GetSignCerts();
                while (tmp != null && count < tmp.length) {
                    certs.add(tmp[count].getCertStructure());
                    count++;
                }

                // build for crls.
                count = 0;
                X509CRL[] crlTmp = signers[i].GetCrls();
                while (crlTmp != null && count < crlTmp.length) {
                    crls.add(crlTmp[count].getCertificateList());
                    count++;
                }
            }

            DERSet derdigs = new DERSet(digs);
            DERSet derSigners = new DERSet(signerInfo);

            // if no signed cnt, cnt is null.
            DERSet dercerts = null;
            if (certs.size() != 0)
                dercerts = new DERSet(certs);
            DERSet dercrls = null;
            if (crls.size() != 0)
                dercrls = new DERSet(crls);

            // struct signData.
            DERInteger signerVer = new DERInteger(1);
            SignedData signData = new SignedData(signerVer, derdigs, dataCnt, dercerts, dercrls, derSigners);
            cntInfo = GetCnt(GetTypeOid(PKCS7_CONTENT_TYPE_SIGNEDDATA), signData);
        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }

        if (cntInfo == null) {
            return null;
        }
        return Parser.writeDERObj2Bytes(cntInfo.getDERObject());
    }

    /**
     * 附带原文签名: 初始化并返回原文之前的P7头部.
     */
    public byte[] genP7_SignAttachInit(P7Param[] signers, int dataSize) throws PKIException {
        // Starts an incremental attached signature by opening one handle per signer and returning
        // the head that precedes the content. The caller then writes the head, every chunk
        // returned by genP7_SignAttachUpdate (exactly dataSize bytes in all) and finally the tail
        // from genP7_SignAttachFinal.
        try {
            signContext = new SignContext();
            signContext.handle = new JHandle[signers.length];
            for (int i = 0; i < signers.length; i++) {
                signContext.handle[i] = session.SignInit(signers[i].GetSignMech(), signers[i].GetPrvKey());
            }

            signContext.params = signers;
            return getSignAttachOSHead(signers, dataSize);
        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }
    }

    /**
     * 附带原文签名: 输入原文，原样返回.
     */
    public byte[] genP7_SignAttachUpdate(byte[] data) throws PKIException {
        // Feeds the chunk to every signer and returns it unchanged, so the caller can copy it
        // straight into the output.
        for (int i = 0; i < signContext.handle.length; i++) {

            session.SignUpdate(signContext.handle[i], data);
        }
        return data;
    }

    /**
     * 附带原文签名: 结束并返回原文之后的证书、CRL和签名信息.
     */
    public byte[] genP7_SignAttachFinal() throws PKIException {
        // Builds the tail that follows the content from the [0] certificates, the [1] CRLs and the
        // signer-info SET, each signature now real. Its length has to match the placeholders
        // counted by getSignAttachOSHead, which is why SM2 signers go through the padding proxy in
        // both places.
        try {

            // produce signerInfo.
            ASN1EncodableVector digs = new ASN1EncodableVector();
            ASN1EncodableVector certs = new ASN1EncodableVector();
            ASN1EncodableVector crls = new ASN1EncodableVector();
            ASN1EncodableVector signerInfo = new ASN1EncodableVector();

            P7Param[] signers = signContext.params;

            for (int i = 0; i < signers.length; i++) {

                if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                    throw new PKIException("8216",
                            "The parameter is incomplete, no prvivate key or sign mech.");
                }

                // build for digs.
                DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
                AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);

                digs.add(algoId);

                byte[] signData = null;
                signData = session.SignFinal(signContext.handle[i]);
                if (signData == null) {
                    throw new PKIException("8213",
                            "Generated P7 structure failed");
                }

                // SM2 signature lengths vary, so their SignerInfo is padded through
                // GetSignerInfoWithSM2. For other mechanisms the RSA signature is expected to have
                // the placeholder size the head assumed.
                if ("SM3withSM2Encryption".equals(signers[i].GetSignMech().getMechanismType())) {
                    // 国密
                    signerInfo.add(GetSignerInfoWithSM2(signers[i], signData));
                } else {
                    // 普通算法
                    signerInfo.add(GetSignerInfo(signers[i], signData));
                }

                // build for certs.
                int count = 0;
                X509Cert[] tmp = signers[i].GetSignCerts();
                while (tmp != null && count < tmp.length) {
                    certs.add(tmp[count].getCertStructure());
                    count++;
                }

                // build for crls.
                count = 0;
                X509CRL[] crlTmp = signers[i].GetCrls();
                while (crlTmp != null && count < crlTmp.length) {
                    crls.add(crlTmp[count].getCertificateList());
                    count++;
                }
            }

            // The signer-info SET is the last part of the tail.
            DERSet derdigs = new DERSet(signerInfo);

            // if no signed cnt, cnt is null.
            DERSet dercerts = null;
            if (certs.size() != 0)
                dercerts = new DERSet(certs);
            DERSet dercrls = null;
            if (crls.size() != 0)
                dercrls = new DERSet(crls);

            int certLen = 0;
            byte[] certTmp = null;
            if (dercerts != null) {
                certTmp = Parser.writeDERObj2Bytes(new DERTaggedObject(false, 0, dercerts));
                certLen = certTmp.length;
            }

            int crlsLen = 0;
            byte[] crlsTmp = null;
            if (dercrls != null) {
                crlsTmp = Parser.writeDERObj2Bytes(new DERTaggedObject(false, 1, dercrls));
                crlsLen = crlsTmp.length;
            }

            byte[] derdigsTmp = Parser.writeDERObj2Bytes(derdigs);
            // The tail holds the optional certificate element, then the optional CRL element, then
            // the signer-info SET.
            byte[] taggedObjectData = new byte[certLen + crlsLen + derdigsTmp.length];
            int copyLen = 0;
            if (certTmp != null) {
                System.arraycopy(certTmp, 0, taggedObjectData, copyLen, certTmp.length);
                copyLen += certTmp.length;
            }
            if (crlsTmp != null) {
                System.arraycopy(crlsTmp, 0, taggedObjectData, copyLen, crlsTmp.length);
                copyLen += crlsTmp.length;
            }
            System.arraycopy(derdigsTmp, 0, taggedObjectData, copyLen, derdigsTmp.length);
            return taggedObjectData;

        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }
    }

    /**
     * 生成附带原文签名P7在原文之前的头部数据，长度按签名值占位计算.
     * 
     * @param signers
     *            signer info(签名人证书，签名人私钥、签名人CRLs欸)
     * @param dataSize
     *            原文长度
     * @return byte[] 原文之前的P7头部数据
     * @throws PKIException
     *             生成P7源文件失败，错误码可按照PKIException中的静态定义识别
     */
    private byte[] getSignAttachOSHead(P7Param[] signers, int dataSize) throws PKIException {
        // Builds the same header as genP7_SignAttach_os, but the signatures do not exist yet, so
        // each SignerInfo is built around a zero-filled placeholder of the expected signature size
        // and only its encoded length is kept. Each enclosing length counts dataSize, the
        // certificate and CRL elements and that signer-info length, so the real tail must encode
        // to the same size.
        if (session == null)
            throw new PKIException("8216", "The parameter is incomplete");
        try {
            // produce signerInfo.
            ASN1EncodableVector digs = new ASN1EncodableVector();
            ASN1EncodableVector certs = new ASN1EncodableVector();
            ASN1EncodableVector crls = new ASN1EncodableVector();
            ASN1EncodableVector signerInfo = new ASN1EncodableVector(); // 保存全部的signerinfo
                                                                        // 包括 authAtt 和签名值

            int size = signers.length;
            for (int i = 0; i < size; i++) {

                if (signers[i].GetPrvKey() == null || signers[i].GetSignMech() == null) {
                    throw new PKIException("8216",
                            "The parameter is incomplete, no prvivate key or sign mech.");
                }

                // build for digs.
                DERObjectIdentifier oid = Sign2DigOid(signers[i].GetSignMech());
                AlgorithmIdentifier algoId = new AlgorithmIdentifier(oid);

                digs.add(algoId);
                // SM2 signers get a 72-byte placeholder, so the proxy pads with its one-byte
                // entry; the final SignerInfo makes up for a shorter real signature with a longer
                // padding entry.
                if ("SM3withSM2Encryption".equals(signers[i].GetSignMech().getMechanismType())) {
                    // 国密, 设置虚假默认值用来保持内置sign位置
                    byte[] signData = new byte[72];
                    signerInfo.add(GetSignerInfoWithSM2(signers[i], signData));
                } else {
                    // 普通算法, 设置虚假默认值用来保持内置sign位置
                    RSAPrivateKey priKey = (RSAPrivateKey) Parser.convertPrivateKey(signers[i]
                            .GetPrvKey());
                    // Non-SM2 signers must have a key that converts to RSAPrivateKey. The
                    // placeholder is the modulus size in bytes, such as 256 for a 2048-bit key,
                    // which is the length of an RSA signature made with that key.
                    byte[] signData = new byte[priKey.getModulus().bitLength() / 8];

                    signerInfo.add(GetSignerInfo(signers[i], signData));
                }

                // build for certs.
                int count = 0;
                X509Cert[] tmp = signers[i].GetSignCerts();
                while (tmp != null && count < tmp.length) {
                    certs.add(tmp[count].getCertStructure());
                    count++;
                }

                // build for crls.
                count = 0;
                X509CRL[] crlTmp = signers[i].GetCrls();
                while (crlTmp != null && count < crlTmp.length) {
                    crls.add(crlTmp[count].getCertificateList());
                    count++;
                }
            }

            DERSet derdigs = new DERSet(digs);
            DERSet derSigners = new DERSet(signerInfo);
            // if no signed cnt, cnt is null.
            DERSet dercerts = null;
            if (certs.size() != 0)
                dercerts = new DERSet(certs);
            DERSet dercrls = null;
            if (crls.size() != 0)
                dercrls = new DERSet(crls);

            int certsLen = 0;
            int crlsLen = 0;
            // Only the encoded lengths of the signer-info, CRL and certificate parts are kept;
            // genP7_SignAttachFinal rebuilds the bytes themselves.
            int derSignersLen = Parser.writeDERObj2Bytes(derSigners).length;
            if (dercrls != null) {
                crlsLen = Parser.writeDERObj2Bytes(new DERTaggedObject(false, 1, dercrls)).length;
            }
            if (dercerts != null) {
                certsLen = Parser.writeDERObj2Bytes(new DERTaggedObject(false, 0, dercerts)).length;
            }

            byte[] verDer = { 2, 1, 1 };
            byte[] derdigsTmp = Parser.writeDERObj2Bytes(derdigs);

            byte[] oidTmp = Parser.writeDERObj2Bytes(GetTypeOid(PKCS7_CONTENT_TYPE_DATA));

            byte[] octData = getAsn1HeadData(4, dataSize);
            byte[] taggedData = getAsn1HeadData(0xa0, dataSize + octData.length);

            int taggedDataLen = oidTmp.length + taggedData.length + octData.length;
            byte[] taggedDataObj = new byte[taggedDataLen];
            System.arraycopy(oidTmp, 0, taggedDataObj, 0, oidTmp.length);
            System.arraycopy(taggedData, 0, taggedDataObj, oidTmp.length, taggedData.length);
            System.arraycopy(octData, 0, taggedDataObj, oidTmp.length + taggedData.length, octData.length);

            byte[] signedData = getAsn1HeadData(0x30, dataSize + taggedDataObj.length);
            byte[] signedDataObj = new byte[signedData.length + taggedDataObj.length];
            System.arraycopy(signedData, 0, signedDataObj, 0, signedData.length);
            System.arraycopy(taggedDataObj, 0, signedDataObj, signedData.length, taggedDataObj.length);

            // The SignedData SEQUENCE and the two outer headers count dataSize plus the whole
            // tail, exactly as in genP7_SignAttach_os.
            byte[] signedDataSequence = getAsn1HeadData(0x30, dataSize + signedDataObj.length
                    + derdigsTmp.length + verDer.length + derSignersLen + crlsLen + certsLen);
            byte[] signedDataSequenceObj = new byte[signedDataSequence.length + verDer.length
                    + derdigsTmp.length + signedDataObj.length];
            System.arraycopy(signedDataSequence, 0, signedDataSequenceObj, 0, signedDataSequence.length);
            System.arraycopy(verDer, 0, signedDataSequenceObj, signedDataSequence.length, verDer.length);
            System.arraycopy(derdigsTmp, 0, signedDataSequenceObj, signedDataSequence.length
                    + verDer.length, derdigsTmp.length);
            System.arraycopy(signedDataObj, 0, signedDataSequenceObj, signedDataSequence.length
                    + verDer.length + derdigsTmp.length, signedDataObj.length);

            byte[] cntTagged = getAsn1HeadData(0xa0, dataSize + signedDataSequenceObj.length
                    + derSignersLen + crlsLen + certsLen);
            byte[] cntTaggedObj = new byte[cntTagged.length + signedDataSequenceObj.length];
            System.arraycopy(cntTagged, 0, cntTaggedObj, 0, cntTagged.length);
            System.arraycopy(signedDataSequenceObj, 0, cntTaggedObj, cntTagged.length,
                    signedDataSequenceObj.length);

            byte[] contentTypeData = Parser.writeDERObj2Bytes(GetTypeOid(PKCS7_CONTENT_TYPE_SIGNEDDATA));
            byte[] conentInfotempData = getAsn1HeadData(0x30, dataSize + cntTaggedObj.length
                    + contentTypeData.length + derSignersLen + crlsLen + certsLen);
            byte[] contentin = new byte[conentInfotempData.length + cntTaggedObj.length
                    + contentTypeData.length];
            System.arraycopy(conentInfotempData, 0, contentin, 0, conentInfotempData.length);
            System.arraycopy(contentTypeData, 0, contentin, conentInfotempData.length, contentTypeData.length);
            System.arraycopy(cntTaggedObj, 0, contentin, conentInfotempData.length + contentTypeData.length,
                    cntTaggedObj.length);

            return contentin;
        } catch (Exception e) {
            throw new PKIException("8213", "Generated P7 structure failed", e);
        }
    }

    /**
     * init to verify signed p7.
     * 
     * @param data
     *            detached p7 data.
     * 
     * @throws PKIException
     *             verify failed.
     */
    public void verifyP7SignDetachInit(byte[] data) throws PKIException {
        // Passes a null array so that the signer certificates embedded in the message are used.
        verifyP7SignDetachInit(data, (X509Cert[]) null);
    }

    /**
     * init to verify signed p7.
     * 
     * @param data
     *            detached p7 data.
     * 
     * @throws PKIException
     *             verify failed.
     */
    public void verifyP7SignDetachInit(byte[] data, X509Cert x509Cert) throws PKIException {
        // Loads the detached message, replacing cntInfo and p7cnt, and opens one verify handle.
        // The handle is for the first SignerInfo whose serial matches x509Cert or, when that is
        // null, the first embedded certificate. Content is then fed with verifyP7SignUpdate and
        // checked with verifyP7SignFinal.
        verifySignContext = new VerifySignContext();
        verifySignContext.attach = false;
        load(data);

        if (x509Cert != null) {
            verifySignContext.x509Certs = new X509Cert[1];
            verifySignContext.x509Certs[0] = x509Cert;
        } else {
            verifySignContext.x509Certs = p7cnt.GetSignCerts();
        }

        p7signInfo[] signInfo = p7cnt.GetSignInfos();
        verifySignContext.handle = new JHandle[1];

        boolean findHandle = false;
        for (int i = 0; i < signInfo.length; i++) {
            String tmpSn = signInfo[i].getSn();
            if (tmpSn.equals(verifySignContext.x509Certs[0].getSerialNumber().toString(16))) {
                Mechanism signMech = new Mechanism(signInfo[i].getSignMech());
                verifySignContext.handle[0] = session.VerifyInit(signMech, verifySignContext.x509Certs[0].getPublicKey());
                findHandle = true;
                break;
            }
        }

        // A certificate that matches no SignerInfo is reported as an incomplete parameter.
        if (!findHandle) {
            throw new PKIException("8216", "The parameter is incomplete");
        }
    }
    
    /**
     * init to verify signed p7.
     * 
     * @param data
     *            detached p7 data.
     * 
     * @throws PKIException
     *             verify failed.
     */
    public void verifyP7SignDetachInit(byte[] data, X509Cert[] x509Certs) throws PKIException {
        // Opens one verify handle per SignerInfo, in SignerInfo order, each with the first
        // supplied or embedded certificate whose hexadecimal serial matches. A null or empty array
        // falls back to the embedded certificates, and each signer must find a certificate or the
        // call fails with 8216.
        verifySignContext = new VerifySignContext();
        verifySignContext.attach = false;
        load(data);

        if (x509Certs != null && x509Certs.length > 0) {
            verifySignContext.x509Certs = x509Certs;
        } else {
            verifySignContext.x509Certs = p7cnt.GetSignCerts();
        }

        p7signInfo[] signInfos = p7cnt.GetSignInfos();
        verifySignContext.handle = new JHandle[signInfos.length];

        for (int i = 0; i < signInfos.length; i++) {
            boolean findHandle = false;
            String tmpSn = signInfos[i].getSn();
            for(int j = 0; j< verifySignContext.x509Certs.length; j++) {
                if (tmpSn.equals(verifySignContext.x509Certs[j].getSerialNumber().toString(16))) {
                    Mechanism signMech = new Mechanism(signInfos[i].getSignMech());
                    JHandle handle = session.VerifyInit(signMech, verifySignContext.x509Certs[j].getPublicKey());
                    verifySignContext.handle[i] = handle;
                    findHandle = true;
                    break;
                }
            }
            if (!findHandle) {
                throw new PKIException("8216", "The parameter is incomplete");
            }
        }
    }

    /**
     * init to verify attached p7.
     * 
     * @throws PKIException
     *             verify failed.
     */
    public void verifyP7SignAttachInit() throws PKIException {
       // Without a certificate, the attached signature is checked by digest: the digest is
       // recovered from the RSA signature with the first certificate embedded in the message.
       verifyP7SignAttachInit(null);
    }
    
    /**
     * init to verify attached p7.
     * 
     * @throws PKIException
     *             verify failed.
     */
    public void verifyP7SignAttachInit(X509Cert x509Cert) throws PKIException {
        // With a certificate, a verify handle is opened once the header is parsed; without one,
        // digestType selects a digest handle instead. Either way the whole attached message, not
        // just its content, is streamed through verifyP7SignUpdate.
        verifySignContext = new VerifySignContext();

        if(x509Cert != null) {
            verifySignContext.x509Certs = new X509Cert[1];
            verifySignContext.x509Certs[0] = x509Cert;
        } else {
            verifySignContext.digestType = true;
        }
        
        verifySignContext.buffer = new ByteArrayOutputStream();
        verifySignContext.attach = true;
    }

    /**
     * update to verify p7.
     * 
     * @param data
     *            p7 binary array.
     * 
     * @throws PKIException
     */
    public byte[] verifyP7SignUpdate(byte[] data) throws PKIException, IOException {

        // In attached mode the call returns the content bytes extracted during this call, or null
        // if none arrived; in detached mode it returns the input unchanged.
        if (verifySignContext.attach) {

            // attached sign verify.
            verifyP7SignUpdateAttach(data);
            
            return verifySignContext.getData();
            
        } else {
            // detached sign verify.
            verifyP7SignUpdateDetach(data);
        }

        return data;
    }

    /*
     * update for detached sign verify.
     */
    private void verifyP7SignUpdateDetach(byte[] data) throws PKIException, IOException {
        // Every handle receives the same content chunk.
        for (int i = 0; i < verifySignContext.handle.length; i++) {
            session.VerifyUpdate(verifySignContext.handle[i], data);
        }
    }

    /*
     * update for attached sign verify.
     */
    private void verifyP7SignUpdateAttach(byte[] data) 
        throws PKIException, IOException {

        // Works through verifySignContext.status. Below 2, bytes accumulate until 1024 are
        // buffered and the header is then parsed. At 2, content bytes are being fed to the handle.
        // At 4, the content is finished and the trailing certificates, CRLs and signer infos are
        // buffered. Status 3 is only a passing value inside the split below.
        if (verifySignContext.status < 2) {
            verifySignContext.buffer.write(data);

            if (verifySignContext.buffer.size() < 1024) {
                return;
            }

            ByteArrayInputStream tmpIn = new ByteArrayInputStream(
                verifySignContext.buffer.toByteArray());

            // parser p7 hder.
            readAsn1SignHder(tmpIn);
            // readAsn1SignHder consumed the header from tmpIn and set srcLen. Whatever remains in
            // tmpIn is already content, or lies beyond it, and is fed back through this method in
            // state 2.
            verifySignContext.status = 2;

            // re-update the data exists.
            byte[] tmp = null;
            int size = tmpIn.available();
            if (size > 0) {
                tmp = new byte[size];
                tmpIn.read(tmp);

                // The header buffer is dropped here, and state 4 allocates a new one.
                verifySignContext.buffer = null;
                verifyP7SignUpdateAttach(tmp);
            }
        } else if (verifySignContext.status == 2) {

            // update data.
            int needupdate = verifySignContext.srcLen 
                - verifySignContext.scrPos;
            // needupdate is the number of content bytes still expected. A chunk that fits is
            // digested or verified and kept for the caller. A chunk crossing the end is split:
            // with srcLen 5000, scrPos 4500 and a 1024-byte chunk, 500 bytes go on as content and
            // the other 524 are buffered as trailing ASN.1.
            if (data.length <= needupdate) {
                // digestType (no certificate given) feeds a digest handle; otherwise the bytes go
                // to a verify handle.
                if( verifySignContext.digestType) {
                    session.DigestUpdate(verifySignContext.handle[0], data);
                } else {
                    session.VerifyUpdate(verifySignContext.handle[0], data);
                }

                verifySignContext.addSourceData(data);
                
                verifySignContext.scrPos += data.length;
            } else {
                byte[] tmp = new byte[needupdate];
                System.arraycopy(data, 0, tmp, 0, needupdate);
                verifyP7SignUpdateAttach(tmp);

                // end verify src data.
                verifySignContext.status = 3;
                verifySignContext.buffer = new ByteArrayOutputStream();

                // update asn1 data of p7.
                verifySignContext.status = 4;
                tmp = new byte[data.length - needupdate];
                System.arraycopy(data, needupdate, tmp, 0, data.length
                    - needupdate);
                verifyP7SignUpdateAttach(tmp);
            }
        } else if (verifySignContext.status == 4) {

            // update other asn1 data of p7.
            verifySignContext.buffer.write(data);
        } else {
            // Any other status, such as 6 set by verifyP7SignFinal, means the context is finished
            // and a new init is needed.
            throw new PKIException("verifySignStatus", "Invalid verifySignContext.status value" 
                + verifySignContext.status);
        }
    }

    /**
     * final to verify p7.
     * 
     * @throws PKIException
     */
    public boolean verifyP7SignFinal() throws PKIException {
        // Dispatches on the mode chosen by the last init call.
        if (verifySignContext.attach) {
            return verifyP7SignAttachFinal();
        }

        return verifyP7SignDetachFinal();

    }

    /*
     * final for detached sign verify.
     */
    private boolean verifyP7SignDetachFinal() throws PKIException {
        // handle[i] is paired with signInfo[i], and the first failing signer returns false.
        p7signInfo[] signInfo = p7cnt.GetSignInfos();
        for (int i = 0; i < signInfo.length; i++) {

            boolean ret = session.VerifyFinal(verifySignContext.handle[i], signInfo[i]
                    .getSignature());

            if (!ret) {
                return ret;
            }
        }

        return true;
    }

    /*
     * final for attched sign verify.
     */
    private boolean verifyP7SignAttachFinal() throws PKIException {

        // A message shorter than 1024 bytes never left the buffering state, so it is parsed whole
        // with load and verified against its embedded content. The certificate given at init is
        // used, or the embedded certificates when none was given.
        if (verifySignContext.status < 2) {
            load(verifySignContext.buffer.toByteArray());
            verifySignContext.status = 6;
            return verifyP7Sign(p7cnt.GetSource(), verifySignContext.x509Certs);
        }

        // Otherwise the content must have been fully consumed (status 4); any other state means
        // the content was not fully received.
        if (verifySignContext.status != 4) {
            throw new PKIException("8211", "Load P7 object error");
        }

        ByteArrayInputStream is = new ByteArrayInputStream(verifySignContext.buffer.toByteArray());
        // p7cnt is replaced by just the trailing data, holding the certificates, CRLs and signer
        // infos parsed from the buffered tail.
        p7cnt = new P7Param();

        // read outer sign data2.
        p7signInfo[] signInfo = null;
        DERObject derob = null;

        while ((is.available()) > 0) {
            derob = readObj(is);
            if (derob instanceof DERTaggedObject) {
                DERTaggedObject tagobj = (DERTaggedObject) derob;
                switch (tagobj.getTagNo()) {
                case 0:
                    p7cnt.SetSignCerts(GetCerts(ASN1Set.getInstance(tagobj, false)));
                    // Embedded certificates replace any certificate given at init, which is how
                    // digest mode obtains the certificate it decrypts with.
                    verifySignContext.x509Certs = p7cnt.GetSignCerts();
                    break;
                case 1:
                    p7cnt.SetCrls(GetCrls(ASN1Set.getInstance(tagobj, false)));
                    break;
                default:
                    throw new PKIException("8211", "unknown tag value " + tagobj.getTagNo());
                }

            } else {
                ASN1Set tmpSet = (ASN1Set) derob;
                signInfo = parserSignInfos(tmpSet);
                p7cnt.SetSignInfos(signInfo);
            }
        }

        verifySignContext.status = 6;
        // 未指定证书时按摘要方式验签
        if (verifySignContext.digestType) {
            // Digest mode recovers the digest with RSA PKCS#1 decryption, which cannot check an
            // SM2 signature, so SM2 is refused here.
            if ("SM3withSM2Encryption".equals(verifySignContext.mechanism.getMechanismType())) {
                throw new PKIException("6",
                        "This operation does not support the SM2 verifySign. "
                                +"When calling the verifyP7SignInit (X509Cert x509Cert) method, you must specify the user certificate.");
            }
            return verifyP7SignAttachByDigest(signInfo);
        }

        // 指定证书时用验签句柄验签
        return session.VerifyFinal(verifySignContext.handle[0], signInfo[0].getSignature());
    }
    /**
     * 使用digest方式验签.
     * 
     * @param signInfo 签名信息
     * @return true 验签结果通过
     * @throws PKIException 验签时抛出此异常
     */
    private boolean verifyP7SignAttachByDigest(p7signInfo[] signInfo) throws PKIException {
        // Finishes the content digest and decrypts the first signer's signature with the first
        // certificate's RSA public key. The decrypted block must end with an OCTET STRING header
        // (tag 4, length equal to the digest size) followed by the digest. For a 32-byte digest
        // and a block of length L, byte L-34 must be 4, byte L-33 must be 32, and the last 32
        // bytes are compared.
        byte[] contentDig = session.DigestFinal(verifySignContext.handle[0]);
        byte[] decSignDig = session.decrypt(new Mechanism("RSA/ECB/PKCS1PADDING"), verifySignContext.x509Certs[0].getPublicKey(), signInfo[0].getSignature());
        if(decSignDig.length < contentDig.length + 2 || decSignDig[decSignDig.length -contentDig.length  -2] != 4 || decSignDig[decSignDig.length -contentDig.length  -1] != contentDig.length ) {
            return false;
        }
        byte[] tmpSignDig = new byte[contentDig.length];
        System.arraycopy(decSignDig, decSignDig.length - contentDig.length, tmpSignDig, 0, contentDig.length);
        return Arrays.equals(tmpSignDig, contentDig);
    }
    
    
    /**
     * Returns the OID of the first AlgorithmIdentifier in the digestAlgorithms SET; attached
     * verification uses only that first entry.
     */
    private DERObjectIdentifier getDERObjectIdentifier(DERSet algIdSet) {
        DERSequence algIdSeq = (DERSequence) algIdSet.getObjectAt(0);
        return (DERObjectIdentifier) algIdSeq.getObjectAt(0);
    }

    /*
     * read header of p7type=Signed.
     */
    private void readAsn1SignHder(InputStream inputStream) throws PKIException {

        // tag content info.
        readAsn1Hder(inputStream, true, 0x30);

        // oid
        DERObjectIdentifier p7Oid = (DERObjectIdentifier) readObj(inputStream, true, 6);
        // Parses the attached SignedData header up to the first content byte: the ContentInfo, the
        // type OID (which also sets isSMP7), the [0] header, the SignedData SEQUENCE and the
        // version. The type must be SignedData.
        int p7Type = GetType(p7Oid);

        // signed data info..
        readAsn1Hder(inputStream, true, 0xa0);

        // data
        readAsn1Hder(inputStream, true, 0x30);
        DERObject p7ver = readObj(inputStream, true, 2);
        if (p7ver == null) {
            throw new PKIException("8211", "Load P7 object error"
                    + "unkown p7 type");
        }

        if (PKCS7_CONTENT_TYPE_SIGNEDDATA != p7Type) {
            // error when p7 type not equals signedData(2).
            throw new PKIException("8211", "Invalid p7 type " + p7Type);
        }

        // digest algor
        DERSet digestAlgo = (DERSet) readObj(inputStream, true, 0x31);
        if (digestAlgo == null) {
            throw new PKIException("8211", "Load P7 object error");
        }
        
        // The mechanism comes from the first digest OID alone: SM3 maps to SM3withSM2Encryption,
        // and every other listed digest to its RSA form.
        Mechanism digest_mech = DigOid2SignMechanism(getDERObjectIdentifier(digestAlgo));
        verifySignContext.mechanism = digest_mech;

        // PKCS#7 contentInfo
        Asn1Hder p7_hder = readAsn1Hder(inputStream);

        // oid
        DERObjectIdentifier dataoid = (DERObjectIdentifier) readObj(inputStream, true, 6);
        // The encapsulated ContentInfo must carry content; a header no longer than its OID
        // encoding would mean a detached message and is rejected.
        int oidLen = Parser.writeDERObj2Bytes(dataoid).length;

        // get p70-data.
        if (p7_hder.getHderLen() <= oidLen) {
            throw new PKIException("8211",
                    "Load P7 object error hder.getHderLen() < oidLen");
        }

        // get src data.
        int contentLen = readAsn1Hder(inputStream, true, 0xa0);
        if(contentLen < 3){
            throw new PKIException("8211",
                    "Load P7 object error" + "src len error");
        }
        
        // see rfc2315.html.
        contentLen = readAsn1Hder(inputStream, true, 4);
        // srcLen is the OCTET STRING length, the number of content bytes that state 2 of the
        // update will consume. Status 1 marks the header as parsed.
        verifySignContext.srcLen = contentLen;
        verifySignContext.status = 1;
        
        // init verifyHandle and digestHandle.
        verifySignContext.handle = new JHandle[1];
        // Digest mode opens a digest handle with the RSA digest name. Otherwise a verify handle is
        // opened with the first context certificate, which must have been given at init.
        if (verifySignContext.digestType) {
            verifySignContext.handle[0] = session.DigestInit(SignMechToDigMech(verifySignContext.mechanism));
        } else {
            verifySignContext.handle[0] = session.VerifyInit(verifySignContext.mechanism,
                    verifySignContext.x509Certs[0].getPublicKey());
        }
    }

    /**
     * 签名算法转摘要算法
     * 
     * @param mechanism 签名算法
     * @return 摘要算法
     * @throws PKIException 当前签名算法不支持转换摘要算法时抛出此异常
     */
    private Mechanism SignMechToDigMech(Mechanism mechanism) throws PKIException {
        // Only RSA signing names map to digests; any other name, SM3withSM2Encryption included,
        // raises 8215. A null mechanism gives null.
        if(mechanism == null) {
            return null;
        }
        
        if ("SHA1withRSAEncryption".equals(mechanism.getMechanismType())) {
            return new Mechanism("SHA1");
        }
        if ("SHA224withRSAEncryption".equals(mechanism.getMechanismType())) {
            return new Mechanism("SHA224");
        }
        if ("SHA256withRSAEncryption".equals(mechanism.getMechanismType())) {
            return new Mechanism("SHA256");
        }
        if ("SHA384withRSAEncryption".equals(mechanism.getMechanismType())) {
            return new Mechanism("SHA384");
        }
        if ("SHA512withRSAEncryption".equals(mechanism.getMechanismType())) {
            return new Mechanism("SHA512");
        }
        if ("MD2withRSAEncryption".equals(mechanism.getMechanismType())) {
            return new Mechanism("MD2");
        }
        if ("MD5withRSAEncryption".equals(mechanism.getMechanismType())) {
            return new Mechanism("MD5");
        }
        throw new PKIException("8215", "This operation does not support this type of mechanism " + mechanism.getMechanismType());
    }

    /**
     * 摘要OID转签名算法
     * 
     * @param digOid 摘要算法oid
     * @return 签名算法
     * @throws PKIException 当前oid不支持转换签名算法时抛出此异常
     */
    private Mechanism DigOid2SignMechanism(DERObjectIdentifier digOid) throws PKIException {
        // Reverse mapping for the attached verifier: every listed digest except SM3 is paired with
        // RSA as the signature algorithm.
        if (PKCSObjectIdentifiers.sha1.equals(digOid)) {
            return new Mechanism("SHA1withRSAEncryption");
        }
        if (PKCSObjectIdentifiers.sha224.equals(digOid)) {
            return new Mechanism("SHA224withRSAEncryption");
        }
        if (PKCSObjectIdentifiers.sha256.equals(digOid)) {
            return new Mechanism("SHA256withRSAEncryption");
        }
        if (PKCSObjectIdentifiers.sha384.equals(digOid)) {
            return new Mechanism("SHA384withRSAEncryption");
        }
        if (PKCSObjectIdentifiers.sha512.equals(digOid)) {
            return new Mechanism("SHA512withRSAEncryption");
        }
        if (PKCSObjectIdentifiers.md2.equals(digOid)) {
            return new Mechanism("MD2withRSAEncryption");
        }
        if (PKCSObjectIdentifiers.md5.equals(digOid)) {
            return new Mechanism("MD5withRSAEncryption");
        }
        if (PKCSObjectIdentifiers.SM3.equals(digOid)) {
            return new Mechanism("SM3withSM2Encryption");
        }
        throw new PKIException("8215", "This operation does not support this type of mechanism " + digOid.toString());
    }

    /**
     * 封装p7流.
     * 
     * @param signers
     *            接收者信息.
     * @param p7AttachReader
     *            明文输入流.
     * @param p7AttachWriter
     *            p7输出流.
     * 
     * @throws PKIException
     *             流操作异常.
     */
    public long genP7_Env_flow(P7Param signers, InputStream p7AttachReader, OutputStream p7AttachWriter)
            throws PKIException {
        // Streams an envelope. It writes the header from genP7_Env_init, then the ciphertext of
        // each full 1 MiB chunk through genP7_Env_update, and finally encrypts the last partial
        // chunk with genP7_Env_final. The header lengths come from available(), so the reader must
        // report the full plaintext length up front. The return value is the number of ciphertext
        // bytes written, header excluded.
        try {
            p7AttachWriter.write(genP7_Env_init(p7AttachReader.available(), signers));
            // One 1 MiB read buffer is reused for every read, and each chunk is copied out before
            // it is processed.
            byte[] buffer = new byte[1024 * 1024];

            int len = 0;
            byte[] p7ec = null;
            int size = 0;

            while ((len = p7AttachReader.read(buffer)) > 0) {
                p7ec = new byte[len];
                System.arraycopy(buffer, 0, p7ec, 0, len);

                // A chunk shorter than 1 MiB is treated as the last one and left for
                // genP7_Env_final. When the input is an exact multiple of 1 MiB, the loop ends on
                // the read that returns -1, and final receives the empty array set below.
                if (len != 1024 * 1024) {
                    break;
                }

                // A full 1 MiB chunk is a multiple of 16, so with nothing buffered update encrypts
                // it directly; a null result is treated as failure.
                p7ec = genP7_Env_update(p7ec);
                if (p7ec == null) {
                    throw new PKIException("8190", "encryption failed");
                }

                size += p7ec.length;
                p7AttachWriter.write(p7ec);
                p7ec = new byte[0];
            }

            p7ec = genP7_Env_final(p7ec);
            if (p7ec == null) {
                throw new PKIException("8190", "encryption failed");
            }

            size += p7ec.length;
            p7AttachWriter.write(p7ec);
            return size;

        } catch (Exception e) {
            // The error is logged and rethrown as 8190 with the cause, including PKIExceptions
            // from the steps above.
            MLog.e("genP7_Env_flow", "Exception", e);
            throw new PKIException("8190", "encryption failed", e);
        }
    }

    /**
     * 解包P7信息文件(流操作).
     * 
     * @param inRSASymKey
     *            解密P7文件的key.
     * @param iv
     *            初始向量.
     * @param p7Reader
     *            P7输入流.
     * @param p7Writer
     *            原文输出流.
     * 
     * @throws PKIException
     *             流操作时抛出异常.
     */
    public long verifyP7Env_flow(p7recCertKey[] inRSASymKey, Object iv, InputStream p7Reader, OutputStream p7Writer)
            throws PKIException {

        // Streams an envelope back to plaintext. verifyP7Env_init records the keys, each full 1
        // MiB chunk goes through verifyP7Env_update (the first one also parses the header), and
        // the last partial chunk goes to verifyP7Env_final. The return value is the number of
        // plaintext bytes written.
        verifyP7Env_init(inRSASymKey, iv);
        try {
            byte[] buffer = new byte[1024 * 1024];

            long size = 0;
            int len = 0;
            byte[] srcData = null;

            while ((len = p7Reader.read(buffer)) > 0) {
                srcData = new byte[len];
                System.arraycopy(buffer, 0, srcData, 0, len);

                if (len != 1024 * 1024) {
                    break;
                }

                // A null result from update is treated as a decryption failure and rethrown as
                // 8191.
                srcData = verifyP7Env_update(srcData);
                if (srcData == null) {
                    throw new PKIException("8191", "decryption operation failed");
                }

                size += srcData.length;
                p7Writer.write(srcData);
                srcData = new byte[0];
            }

            srcData = verifyP7Env_final(srcData);
            if (srcData == null) {
                throw new PKIException("8191", "decryption operation failed");
            }

            size += srcData.length;
            p7Writer.write(srcData);
            return size;

        } catch (Exception e) {
            MLog.e("verifyP7Env_flow", "Exception", e);
            throw new PKIException("8191", "decryption operation failed", e);
        }
    }

    /**
     * SM2(国密)签名长度不固定.
     * 使用p7Param代理的方式,在unauthAttr中补齐填充数据
     */
    private static class SM2ProxyP7Param extends P7Param {
        /**
         * 填充数据.
         */
        private static DERObject[] UN_AUTH_PADDING_DATA
            = new DERObject[] {
            new DEROctetString(new byte[] { 1 }),
            new DEROctetString(new byte[] { 2, 2 }),
            new DEROctetString(new byte[] { 3, 3, 3 })
        };
        
        /**
         * 被代理的param.
         */
        private P7Param proxy;
        
        /**
         * 签名长度.
         * 
         * SM2签名长度不超过72,因此每次存在波动.
         */
        private int signLen;
        
        /**
         * Proxy Constructor.
         */
        public SM2ProxyP7Param(P7Param proxy, int signLen) {
            // Delegates every getter shown here to the wrapped P7Param, except GetunAuthData,
            // which appends one padding entry whose size depends on signLen.
            this.proxy = proxy;
            this.signLen = signLen;
        }
        
        public byte[] GetSource() {
            return proxy.GetSource();
        }

        public X509Cert[] GetCerts() {
            return proxy.GetCerts();
        }

        public X509Cert[] GetSignCerts() {
            return proxy.GetSignCerts();
        }

        public X509Cert[] GetEncCerts() {
            return proxy.GetEncCerts();
        }

        public X509CRL[] GetCrls() {
            return proxy.GetCrls();
        }

        public p7signInfo[] GetSignInfos() {
            return proxy.GetSignInfos();
        }

        public p7digInfo GetdigInfo() {
            return proxy.GetdigInfo();
        }

        public byte[] GetEncedData() {
            return proxy.GetEncedData();
        }

        public Mechanism GetEncMech() {
            return proxy.GetEncMech();
        }

        public p7recInfo[] GetRecInfos() {
            return proxy.GetRecInfos();
        }

        public Mechanism[] GetEnvMech() {
            return proxy.GetEnvMech();
        }

        public JKey GetPrvKey() {
            return proxy.GetPrvKey();
        }

        public Mechanism GetSignMech() {
            return proxy.GetSignMech();
        }

        public DERObject[] GetAuthData() {
            return proxy.GetAuthData();
        }
        
        public DERObject[] GetunAuthData() {
            DERObject[] orignalUnauths = proxy.GetunAuthData();
            // The padding index is 72 - signLen. A 72-byte signature takes the one-byte entry, 71
            // the two-byte entry and 70 the three-byte entry, so each byte missing from the
            // signature is added to the padding and the SignerInfo keeps the size the head
            // assumed. Only lengths 70 to 72 select an entry; other lengths raise
            // ArrayIndexOutOfBoundsException.
            DERObject paddingData = UN_AUTH_PADDING_DATA[72 - signLen];
            
            // Without existing unauthenticated attributes the padding is the only one; otherwise
            // it is appended after them.
            if(null == orignalUnauths || 0 == orignalUnauths.length) {
                return new DERObject[] { paddingData };
            }
            
            DERObject[] result = new DERObject[orignalUnauths.length + 1];
            System.arraycopy(orignalUnauths, 0, result, 0, orignalUnauths.length);
            result[orignalUnauths.length] = paddingData;
            
            return result;
        }

        public JKey GetEncKey() {
            return proxy.GetEncKey();
        }

        public TSTInfo getTstInfo() {
            return proxy.getTstInfo();
        }

        public p7CertInfo[] getSignCertInfos() {
            return proxy.getSignCertInfos();
        }

        public p7CertInfo[] getEncCertInfos() {
            return proxy.getEncCertInfos();
        }
    }

    /*
     * signet context info.
     */
    private class SignContext {
        /**
         * handle[i] is the signing handle for params[i]; genP7_SignDetachInit or
         * genP7_SignAttachInit sets both.
         */
        private JHandle[] handle;

        private P7Param[] params;
    }

    /*
     * context info.
     */
    private class EnvContext {
        /**
         * buffer holds bytes not yet passed to the cipher and, before the header is parsed, the
         * raw message. rec and iv are the recipient keys and IV from verifyP7Env_init, handle is
         * the session cipher handle, and status becomes true once the envelope header has been
         * parsed.
         */
        private Buffer buffer;

        private p7recCertKey[] rec;

        private Object iv;

        private JHandle handle;

        private boolean status = false;
    }

    /*
     * verify signet context info.
     */
    private class VerifySignContext {
        /**
         * handle holds one verify or digest handle per signer (attached mode uses only index 0),
         * x509Certs are the certificates to verify with, and attach selects the streaming mode.
         */
        private JHandle[] handle;

        private X509Cert[] x509Certs;

        private boolean attach;

        /**
         * srcLen is the content length from the OCTET STRING header, and scrPos counts the content
         * bytes consumed so far.
         */
        private int srcLen;

        private int scrPos;

        /**
         * status is 0 or 1 while the header is buffered, 2 while content is read, 3 briefly at the
         * end of the content, 4 while the trailer is buffered and 6 once final has run.
         */
        private int status;

        /**
         * buffer holds the header bytes in states 0 and 1 and the trailer in state 4; in between
         * it is null.
         */
        private ByteArrayOutputStream buffer;

        /**
         * srcData gathers the content chunks seen during one update call, so verifyP7SignUpdate
         * can hand them back together.
         */
        private List<byte[]> srcData = new ArrayList<byte[]>(3);

        public void addSourceData(byte[] data) {
            // Empty chunks are not recorded, so getData returns null when a call produced no
            // content.
            if (data == null || data.length <= 0)
                return;
            srcData.add(data);
        }

        /**
         * Returns and clears the collected content: a single chunk is returned as it is, and
         * several are concatenated in order.
         */
        public byte[] getData() {
            if (srcData.size() == 0)
                return null;
            if (srcData.size() == 1) {
                byte[] result = srcData.get(0);
                srcData.clear();
                return result;
            } else {
                int len = 0;
                for (byte[] bs : srcData) {
                    len += bs.length;
                }
                byte[] result = new byte[len];
                int index = 0;
                for (byte[] bs : srcData) {
                    System.arraycopy(bs, 0, result, index, bs.length);
                    index += bs.length;
                }
                srcData.clear();
                return result;
            }
        }

        /**
         * digestType is set when attached verification starts without a certificate; mechanism is
         * the signing mechanism derived from the first digest OID.
         */
        private boolean digestType;

        private Mechanism mechanism;
    }

    /*
     * byte buffer used by the stream operations.
     */

    private class Buffer {
        /**
         * Growable byte store for the streaming envelope code: put appends copies, get and
         * getBlock remove bytes from the front, and getAll drains everything. buf is null when
         * empty.
         */
        private byte[] buf;

        public int size() {
            return (buf == null) ? 0 : buf.length;
        }

        /**
         * Each put copies the old bytes and the new ones into a fresh array, so the arrays passed
         * in are not kept. Null or empty input is ignored, and the new size is returned.
         */
        public int put(byte[] data) {

            if (data != null && data.length != 0) {
                if (buf == null) {
                    buf = new byte[data.length];
                    System.arraycopy(data, 0, buf, 0, data.length);
                } else {
                    byte[] tmp = new byte[buf.length + data.length];
                    System.arraycopy(buf, 0, tmp, 0, buf.length);
                    System.arraycopy(data, 0, tmp, buf.length, data.length);
                    buf = tmp;
                }
            }
            return this.size();
        }

        public int put(byte[] data, int off, int len) {
            // Copies the len bytes starting at off before appending, so the caller's read buffer
            // can be reused for the next read.
            byte[] tmp = new byte[len];
            System.arraycopy(data, off, tmp, 0, len);
            return put(tmp);
        }

        /**
         * With 40 bytes buffered, len is 32, which is above 16, so 16 bytes come out and 24 stay.
         * With 20 bytes, len is 16 and those 16 are released. Below 16 bytes, len is 0 and get
         * returns null.
         */
        public byte[] getBlock() {

            // whole 16-byte blocks, keeping the last block back when more than one is buffered
            int len = ((size() >> 4) << 4);
            return get((len > 0x10) ? (len - 0x10) : len);
        }

        /**
         * Removes up to len bytes from the front. It returns null when empty or when len is 0, the
         * whole array when len covers it (leaving the buffer empty), and otherwise the first len
         * bytes with the rest kept.
         */
        public byte[] get(int len) {

            if (buf == null || len == 0) {
                return null;
            } else if (buf.length <= len) {
                byte[] tmp = buf;
                buf = null;
                return tmp;
            } else {

                byte[] tmp = new byte[len];
                byte[] newbuf = new byte[buf.length - len];

                System.arraycopy(buf, 0, tmp, 0, len);
                System.arraycopy(buf, len, newbuf, 0, buf.length - len);

                buf = newbuf;
                return tmp;
            }
        }

        /**
         * Drains the buffer. An empty buffer gives a zero-length array, not null, and
         * verifyP7Env_final passes that on to decryptFinal.
         */
        public byte[] getAll() {
            if (buf == null) {
                return new byte[0];
            }

            byte[] ret = buf;
            buf = null;
            return ret;
        }

        /**
         * Exposes the buffered bytes as a stream without removing them; callers clear the buffer
         * themselves afterwards.
         */
        public ByteArrayInputStream getStream() {
            return new ByteArrayInputStream(buf);
        }

        public void clear() {
            buf = null;
        }
    }
}
