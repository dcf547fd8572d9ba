/*
 * Holds the final step of a signed-data verification request: the sign method, a signer given
 * either as a full certificate or as a certificate serial number, the hash value with its declared
 * length, and the signature. The type field decides which signer identifier is present, and the
 * decoding constructor, getTag and toString all branch on it. The decoding constructor accepts six
 * or seven elements and locates the last three fields by counting back from the end. getTag writes
 * tag 10, which is the value getReqType returns.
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

public class VerifySignedDataFinalRequest implements IRequest {

    private int signMethod; // 签名方法

    /**
     * Holds useCert (1) or useCertSN (2). Each constructor either sets one of these values or
     * throws, so an instance always has exactly one of cert and certSN set, and the other is null.
     */
    private int type;

    private static final int useCert = 1;

    private static final int useCertSN = 2;

    private X509Cert cert; // 签名者证书

    private byte[] certSN; // 签名者证书序列号

    private int hashValueLen; // 待验签数据杂凑值的长度

    private byte[] hashValue; // 待验签数据的杂凑值

    private byte[] signature; // 数据签名

    /**
     * Sets type to useCert, so getTag will encode the full certificate and leave certSN null.
     */
    public VerifySignedDataFinalRequest(int signMethod, X509Cert cert,
            int hashValueLen, byte[] hashValue, byte[] signature) {
        this.type = useCert;
        this.signMethod = signMethod;
        this.cert = cert;
        this.hashValueLen = hashValueLen;
        this.hashValue = hashValue;
        this.signature = signature;
    }

    /**
     * Sets type to useCertSN, so getTag will encode only the serial-number bytes and leave cert
     * null.
     */
    public VerifySignedDataFinalRequest(int signMethod, byte[] certSN,
            int hashValueLen, byte[] hashValue, byte[] signature) {
        this.type = useCertSN;
        this.signMethod = signMethod;
        this.certSN = certSN;
        this.hashValueLen = hashValueLen;
        this.hashValue = hashValue;
        this.signature = signature;
    }

    /**
     * Layout: [0] signMethod integer, [1] type integer, then the signer identifier, then
     * hashValueLen, hashValue and signature as the last three elements.
     */
    public VerifySignedDataFinalRequest(DERTaggedObject object)
            throws SVSException {
        DERObject obj = object.getObject();
        if (!(obj instanceof DERSequence)) {
            throw new SVSException("01100001",
                    SVSException.REQUEST_VerifySignedDataFinal_ERR_DESC);
        }

        DERSequence sequence = (DERSequence) obj;

        int sequenceSize = sequence.size();
        // Both six and seven elements are accepted; any other size is rejected with 01100002
        // before any field is read.
        if (sequenceSize != 6 && sequenceSize != 7) {
            throw new SVSException("01100002",
                    SVSException.REQUEST_VerifySignedDataFinal_SIZE_ERR_DESC);
        }

        DEREncodable derEncodable = sequence.getObjectAt(0);
        if (!(derEncodable instanceof DERInteger)) {
            throw new SVSException("01100003",
                    SVSException.REQUEST_VerifySignedDataFinal_SIGNMETHOD_ERR_DESC);
        }
        signMethod = ((DERInteger) derEncodable).getValue().intValue();

        derEncodable = sequence.getObjectAt(1);
        if (!(derEncodable instanceof DERInteger)) {
            throw new SVSException("01100004",
                    SVSException.REQUEST_VerifySignedDataFinal_TYPE_ERR_DESC);
        }
        type = ((DERInteger) derEncodable).getValue().intValue();
        // For useCert, the certificate is read at index 2 and must be a tagged object that wraps a
        // sequence; both the outer and the inner check report the same code, 01100005.
        if (type == useCert) {
            derEncodable = sequence.getObjectAt(2);
            if (!(derEncodable instanceof DERTaggedObject)) {
                throw new SVSException(
                        "01100005",
                        SVSException.REQUEST_VerifySignedDataFinal_CERT_ERR_DESC);
            }
            DERTaggedObject derTaggedObject = (DERTaggedObject) derEncodable;
            DERObject derTaggedObject_obj = derTaggedObject.getObject();
            if (!(derTaggedObject_obj instanceof DERSequence)) {
                throw new SVSException(
                        "01100005",
                        SVSException.REQUEST_VerifySignedDataFinal_CERT_ERR_DESC);
            }
            DERSequence sun = (DERSequence) derTaggedObject_obj;
            cert = new X509Cert(new X509CertificateStructure(sun));
        } else if (type == useCertSN) {
            // The serial number's position is counted from the end. With 6 elements it is 6 - 4 =
            // 2, and with 7 elements it is 3, so it always sits just before hashValueLen.
            derEncodable = sequence.getObjectAt(sequenceSize - 4);
            if (!(derEncodable instanceof DERTaggedObject)) {
                throw new SVSException(
                        "01100006",
                        SVSException.REQUEST_VerifySignedDataFinal_CERTSN_ERR_DESC);
            }
            DERTaggedObject derTaggedObject = (DERTaggedObject) derEncodable;
            DERObject derTaggedObject_obj = derTaggedObject.getObject();
            if (!(derTaggedObject_obj instanceof DEROctetString)) {
                throw new SVSException(
                        "01100006",
                        SVSException.REQUEST_VerifySignedDataFinal_CERTSN_ERR_DESC);
            }
            this.certSN = ((DEROctetString) derTaggedObject_obj).getOctets();

        } else {
            // A type other than 1 or 2 is rejected with 01100007 before the trailing fields are
            // read.
            throw new SVSException("01100007",
                    SVSException.REQUEST_VerifySignedDataFinal_TYPEVALUE_ERR_DESC);
        }

        // The last three fields are read from the end: indices 3, 4 and 5 for a six-element
        // sequence, and 4, 5 and 6 for a seven-element one.
        derEncodable = sequence.getObjectAt(sequenceSize - 3);
        if (!(derEncodable instanceof DERInteger)) {
            throw new SVSException("01100008",
                    SVSException.REQUEST_VerifySignedDataFinal_HASHVALUELEN_ERR_DESC);
        }
        hashValueLen = ((DERInteger) derEncodable).getValue().intValue();

        derEncodable = sequence.getObjectAt(sequenceSize - 2);
        if (!(derEncodable instanceof DEROctetString)) {
            throw new SVSException("01100009",
                    SVSException.REQUEST_VerifySignedDataFinal_HASHVALUE_ERR_DESC);
        }
        hashValue = ((DEROctetString) derEncodable).getOctets();

        derEncodable = sequence.getObjectAt(sequenceSize - 1);
        if (!(derEncodable instanceof DEROctetString)) {
            throw new SVSException("01100010",
                    SVSException.REQUEST_VerifySignedDataFinal_SIGNATURE_ERR_DESC);
        }
        signature = ((DEROctetString) derEncodable).getOctets();
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest#getTag()
     */
    @Override
    public DERTaggedObject getTag() {

        // Because type is always 1 or 2, exactly one signer identifier is written, giving a
        // six-element sequence.
        DEREncodableVector vector = new DEREncodableVector();
        vector.add(new DERInteger(signMethod));
        vector.add(new DERInteger(type));
        if (type == useCert) {
            X509CertificateStructure derCert = cert.getCertStructure();
            // The inner tag numbers 0 and 1 are written here, but the decoding constructor does
            // not check them. It chooses the branch from the type integer at index 1 and only
            // requires a tagged object.
            vector.add(new DERTaggedObject(false, 0, derCert));
        } else if (type == useCertSN) {
            DEROctetString octCertSN = new DEROctetString(certSN);
            vector.add(new DERTaggedObject(false, 1, octCertSN));
        }

        DERInteger intHashValueLen = new DERInteger(hashValueLen);
        DEROctetString octHashValue = new DEROctetString(hashValue);
        DEROctetString octSignature = new DEROctetString(signature);
        vector.add(intHashValueLen);
        vector.add(octHashValue);
        vector.add(octSignature);

        DERSequence sequence = new DERSequence(vector);

        // Tag 10 must stay in step with getReqType.
        return new DERTaggedObject(false, 10, sequence);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest#getRequestType()
     */
    @Override
    public DERInteger getRequestType() {
        return SVSType.VerifySignedDataFinalType;
    }

    public int getSignMethod() {
        return signMethod;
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

    public int getHashValueLen() {
        return hashValueLen;
    }

    public byte[] getHashValue() {
        return hashValue;
    }

    public byte[] getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        // Only the identifier that type selects is printed. The certificate shows as its serial
        // number and subject, and certSN is null-guarded. hashValue and signature are
        // Base64-encoded.
        StringBuffer sb = new StringBuffer();
        sb.append("[signMethod=");
        sb.append(signMethod);
        sb.append(",type=");
        sb.append(type);

        if (type == useCert) {
            sb.append(",certSN=");
            sb.append(this.cert.getStringSerialNumber());
            sb.append(",certDN=");
            sb.append(this.cert.getSubject());
        } else if (type == useCertSN) {
            sb.append(",certSN=");
            sb.append(certSN == null ? "null" : new String(Base64.encode(certSN)));
        }

        sb.append(",hashValueLen=");
        sb.append(hashValueLen);
        sb.append(",hashValue=");
        sb.append(new String(Base64.encode(hashValue)));
        sb.append(",signature=");
        sb.append(new String(Base64.encode(signature)));
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int getReqType() {

        // Must equal the tag number used in getTag.
        return 10;
    }

}
