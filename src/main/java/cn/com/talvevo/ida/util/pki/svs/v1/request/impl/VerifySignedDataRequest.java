/*
 * Holds the fields of a request to verify a PKCS7 SignedData signature, and converts them to and
 * from an ASN.1 DER tagged object. Two constructors fill the fields directly, and each fixes type
 * to say whether a full certificate or only a certificate serial number names the verifier. The
 * third constructor decodes a tagged SEQUENCE, checks each element's ASN.1 class and throws
 * SVSException with its own code at the first mismatch. getTag writes the fields back in the
 * layout that decoder reads, under tag number 4. In getTag and toString, type decides whether cert
 * or certSN is read.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.request.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest;

/**
 * 验证PKCS7 SignedData签名（SVS客户端V1请求的请求POJO类）<br>
 * <p>所属包:cn.com.talvevo.ida.util.pki.svs.v1.request.impl</p>
 * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest
 */
public class VerifySignedDataRequest implements IRequest {
	
    /** 使用证书验证签名 */
    private static final int useCert = 1;
    /** 使用证书序列号验证签名 */
    private static final int useCertSN = 2;

    /** 验证类型 */
    private int type;

    /** 验证签名的证书 */
    private X509Cert cert;

    /** 验证签名的证书序列号 */
    private byte[] certSN;

    /** 验证者提供的原文的长度 */
    private int inDataLen;

    /** 验证者提供的原文 */
    private byte[] inData;

    /** PKCS7的SignedData格式的信息 */
    private byte[] signature;

    /**
     * 构造方法
     * 
     * @param cert
     * @param inDataLen
     * @param inData
     * @param signature
     */
    public VerifySignedDataRequest(X509Cert cert, int inDataLen, byte[] inData,
            byte[] signature) {
        // Certificate form. certSN stays null, and getTag and toString read only cert for this
        // type.
        this.type = useCert;
        this.cert = cert;
        this.inDataLen = inDataLen;
        this.inData = inData;
        this.signature = signature;
    }

    /**
     * 构造方法
     * 
     * @param certSN
     * @param inDataLen
     * @param inData
     * @param signature
     */
    public VerifySignedDataRequest(byte[] certSN, int inDataLen, byte[] inData,
            byte[] signature) {
        // Serial-number form. cert stays null, and getTag and toString read only certSN for this
        // type.
        this.type = useCertSN;
        this.certSN = certSN;
        this.inDataLen = inDataLen;
        this.inData = inData;
        this.signature = signature;
    }

    /**
     * 构造方法
     * 
     * @param taggedObject
     * @throws SVSException
     */
    public VerifySignedDataRequest(DERTaggedObject taggedObject)
            throws SVSException {
        // Only the tagged content is decoded here. The tag number of taggedObject is not compared
        // with 4.
        DERObject object = taggedObject.getObject();

        /* 1.传递的对象是否是序列对象 */
        if (!(object instanceof DERSequence)) {
            throw new SVSException("01040001",
                    SVSException.REQUEST_VerifySignedData_ERR_DESC);
        }
        DERSequence sequence = (DERSequence) object;

        /* 2.序列对象的大小是否正确 */
        int size = sequence.size();
        // Five elements are type, certificate or serial, data length, data and signature; six are
        // also accepted. The last three fields are always read from the end (size-3, size-2,
        // size-1), so they sit at indexes 2 to 4 when size is 5 and at 3 to 5 when size is 6.
        if (size != 5 && size != 6) {
            throw new SVSException("01040002",
                    SVSException.REQUEST_VerifySignedData_SIZE_ERR_DESC);
        }

        /* 3.验证类型 */
        DEREncodable o_type = sequence.getObjectAt(0);
        if (!(o_type instanceof DERInteger)) {
            throw new SVSException("01040003",
                    SVSException.REQUEST_VerifySignedData_TYPE_ERR_DESC);
        }
        // intValue keeps only the low 32 bits of the INTEGER. Any value other than 1 or 2 ends in
        // the else branch below with code 01040009.
        type = ((DERInteger) o_type).getValue().intValue();

        /* 4.验证签名的证书或证书序列号 */
        if (type == useCert) {
            // The certificate is always taken from index 1, the element right after the type,
            // whatever the size.
            DEREncodable o_cert = sequence.getObjectAt(1);
            if (!(o_cert instanceof DERTaggedObject)) {
                throw new SVSException("01040004",
                        SVSException.REQUEST_VerifySignedData_CERT_ERR_DESC);
            }
            object = ((DERTaggedObject) o_cert).getObject();
            if (!(object instanceof DERSequence)) {
                throw new SVSException("01040004",
                        SVSException.REQUEST_VerifySignedData_CERT_ERR_DESC);
            }
            // The tagged content must be the certificate's own SEQUENCE. It is wrapped first in a
            // certificate structure and then in an X509Cert.
            cert = new X509Cert(new X509CertificateStructure((DERSequence) object));
        } else if (type == useCertSN) {
            // The serial number is found by counting from the end. Index size-4 is 1 for a
            // five-element sequence and 2 for a six-element one, so for this type the extra
            // element sits right after the type.
            DEREncodable o_certSN = sequence.getObjectAt(size - 4);
            if (!(o_certSN instanceof DERTaggedObject)) {
                throw new SVSException("01040005",
                        SVSException.REQUEST_VerifySignedData_CERTSN_ERR_DESC);
            }
            object = ((DERTaggedObject) o_certSN).getObject();
            if (!(object instanceof DEROctetString)) {
                throw new SVSException("01040005",
                        SVSException.REQUEST_VerifySignedData_CERTSN_ERR_DESC);
            }
            // The raw serial-number bytes are stored as they are, with no length check.
            certSN = ((DEROctetString) object).getOctets();
        } else {
            throw new SVSException("01040009",
                    SVSException.REQUEST_VerifySignedData_TYPEVALUE_ERR_DESC);
        }

        /* 5.验证者提供的原文的长度 */
        DEREncodable o_inDataLen = sequence.getObjectAt(size - 3);
        if (!(o_inDataLen instanceof DERInteger)) {
            throw new SVSException("01040006",
                    SVSException.REQUEST_VerifySignedData_INDATALEN_ERR_DESC);
        }
        // The declared length is stored as sent and is not compared with inData.length.
        inDataLen = ((DERInteger) o_inDataLen).getValue().intValue();

        /* 6.验证者提供的原文 */
        DEREncodable o_inData = sequence.getObjectAt(size - 2);
        if (!(o_inData instanceof DEROctetString)) {
            throw new SVSException("01040007",
                    SVSException.REQUEST_VerifySignedData_INDATA_ERR_DESC);
        }
        inData = ((DEROctetString) o_inData).getOctets();

        /* 7.PKCS7的SignedData格式的信息 */
        DEREncodable o_signature = sequence.getObjectAt(size - 1);
        if (!(o_signature instanceof DEROctetString)) {
            throw new SVSException("01040008",
                    SVSException.REQUEST_VerifySignedData_SIGNATURE_ERR_DESC);
        }
        // The signature stays as opaque PKCS7 bytes, and this class does not parse it.
        signature = ((DEROctetString) o_signature).getOctets();
    }

    /**
     * 获得封装了请求对象的二进制标签
     */
    public DERTaggedObject getTag() {
        // Elements are added in this order: type, then the certificate under tag 0 or the serial
        // under tag 1, then length, data and signature. This gives the five-element layout the
        // decoding constructor reads.
        DEREncodableVector vector = new DEREncodableVector();
        vector.add(new DERInteger(type));
        if (type == useCert) {
            X509CertificateStructure x509CertificateStructure = cert.getCertStructure();
            // The decoder checks only that this element is tagged and holds a SEQUENCE, not that
            // its tag number is 0.
            vector.add(new DERTaggedObject(false, 0, x509CertificateStructure));
        } else if (type == useCertSN) {
            DEROctetString o_certSN = new DEROctetString(certSN);
            vector.add(new DERTaggedObject(false, 1, o_certSN));
        }
        DERInteger o_inDataLen = new DERInteger(inDataLen);
        DEROctetString o_inData = new DEROctetString(inData);
        DEROctetString o_signature = new DEROctetString(signature);
        vector.add(o_inDataLen);
        vector.add(o_inData);
        vector.add(o_signature);
        DERSequence sequence = new DERSequence(vector);
        // Tag number 4 is the same value getReqType returns.
        return new DERTaggedObject(false, 4, sequence);
    }

    /**
     * 获得请求类型标识（一定是DERInteger对象）
     */
    public DERInteger getRequestType() {
        // Returns the constant held in SVSType rather than building a new INTEGER.
        return SVSType.VerifySignedDataType;
    }

    public int getType() {
        return type;
    }

    public X509Cert getCert() {
        return cert;
    }

    public byte[] getCertSN() {
        return certSN;
    }

    public int getInDataLen() {
        return inDataLen;
    }

    public byte[] getInData() {
        return inData;
    }

    public byte[] getSignature() {
        return signature;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[type=");
        buffer.append(type);
        // Only the certificate's serial number and subject are written, not its encoding.
        if (type == useCert) {
            buffer.append(",certSN=");
            buffer.append(cert.getStringSerialNumber());
            buffer.append(",certDN=");
            buffer.append(cert.getSubject());
        } else if (type == useCertSN) {
            buffer.append(",certSN=");
            buffer.append(certSN);
        }
        buffer.append(",inDataLen=");
        buffer.append(inDataLen);
        buffer.append(",inData=");
        // Data and signature are shown in Base64 so that binary bytes stay printable.
        buffer.append(new String(Base64.encode(inData)));
        buffer.append(",signature=");
        buffer.append(new String(Base64.encode(signature)));
        buffer.append("]");
        return buffer.toString();
    }

    public int getReqType() {
        // Must stay equal to the tag number used in getTag.
        return 4;
    }
}
