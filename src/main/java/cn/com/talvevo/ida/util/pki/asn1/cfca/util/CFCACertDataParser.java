/*
 * Turns a certificate-issuance response into a signing certificate, an encryption certificate and
 * an encryption private key. parserResponse reads a "||"-delimited string, and loadData reads a
 * three-line text block. Both strip commas from the PEM text before building certificates and then
 * hand the key string to parserJKey. parserJKey checks a fixed header, Base64-decodes an ASN.1
 * sequence, and rebuilds an SM2 ciphertext from it. It decrypts that ciphertext with the caller's
 * session and private key and converts 32 bytes of the result into a JKey.
 */
package cn.com.talvevo.ida.util.pki.asn1.cfca.util;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;

public class CFCACertDataParser {

    private X509Cert signCert;

    private X509Cert encCert;

    private JKey encKey;

    private CFCACertDataParser() {

    }

    // Layout: five 16-character header fields (version, type, encryption
    // type, key length type, data length), followed by Base64 data of the
    // given length
    public static JKey parserJKey(Session session, JKey priKey, String hexStr)
            throws PKIException {
        // Each header field is exactly 16 characters, so the payload always starts at character
        // 80; a string shorter than 80 characters fails here with an index exception.
        String version = hexStr.substring(0, 16);
        String type = hexStr.substring(16, 32);
        if (!"0000000000000001".equals(type)) {
            throw new PKIException("8233", "Encryption type is wrong " + type);
        }
        String padding = hexStr.substring(32, 48);// Encryption private key
                                                  // encryption type
        if (!"0000000000000000".equals(padding)) {
            throw new PKIException("8234",
                    "Encryption private key encryption type error " + padding);
        }
        String lenType = hexStr.substring(48, 64);
        if (!"0000000000000000".equals(lenType)) {
            throw new PKIException("8235",
                    "Encryption private key Encryption key length Data error "
                            + lenType);
        }
        String dataLenstr = hexStr.substring(64, 80);
        // The length field is read as decimal, not hex; "0000000000000120" means 120 characters of
        // Base64 follow.
        int dataLen = Integer.parseInt(dataLenstr);

        // Commas inside the payload are removed before decoding, the same way the PEM fields are
        // cleaned.
        String seqStr = hexStr.substring(80, 80 + dataLen).replace(",", "");
        byte[] seqBytes = Base64.decode(seqStr.getBytes());

        ASN1Sequence seq = (ASN1Sequence) Parser.writeBytes2DERObj(seqBytes);

        // Element 1 of the decoded sequence holds the SM2 ciphertext laid out as X (32 bytes), Y
        // (32), C3 (32), then C2 (the remainder). A 128-byte value gives a 32-byte C2.
        byte[] ephemeralKey = ((DEROctetString) seq.getObjectAt(1))
                .getOctets();
        byte[] X;
        byte[] Y;
        byte[] C3 = new byte[32];
        byte[] C2 = new byte[ephemeralKey.length - 96];

        // java使用了补码表示，所以要在此添1位，令其为非负数
        if (ephemeralKey[0] < 0) {
            X = new byte[33];
            X[0] = 0;
            System.arraycopy(ephemeralKey, 0, X, 1, 32);
        } else {
            X = new byte[32];
            System.arraycopy(ephemeralKey, 0, X, 0, 32);
        }

        if (ephemeralKey[32] < 0) {
            Y = new byte[33];
            Y[0] = 0;
            System.arraycopy(ephemeralKey, 32, Y, 1, 32);
        } else {
            Y = new byte[32];
            System.arraycopy(ephemeralKey, 32, Y, 0, 32);
        }

        // C3 is taken from offset 64 and C2 from offset 96, after the two 32-byte coordinates.
        System.arraycopy(ephemeralKey, 64, C3, 0, 32);
        System.arraycopy(ephemeralKey, 96, C2, 0, ephemeralKey.length - 96);

        BigInteger xbig = new BigInteger(X);
        BigInteger ybig = new BigInteger(Y);

        DERInteger x = new DERInteger(xbig);
        DERInteger y = new DERInteger(ybig);

        // Re-encodes the pieces as SEQUENCE {x, y, C3, C2}, which is the input form passed to the
        // SM2_RAW decrypt below.
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(x);
        v.add(y);
        v.add(new DEROctetString(C3));
        v.add(new DEROctetString(C2));

        byte[] decData2 = Parser
                .writeDERObj2Bytes(new DERSequence(v));
        byte[] decData = session.decrypt(new Mechanism("SM2_RAW"), priKey,
                decData2);

        // Skips the first 64 bytes of the decrypted output and takes the next 32 as the private
        // key scalar, so decData must be at least 96 bytes long.
        byte[] decKey = new byte[32];
        System.arraycopy(decData, 64, decKey, 0, 32);

        try {
            return Util.getPrvKey(decKey);
        } catch (Exception e) {
            throw new PKIException("8232", "Encrypted public key conversion failed",e);
        }
    }

    /**
     * 
     * @param session
     *            会话
     * @param priKey
     *            解密用私钥
     * @param data
     *            原数据
     * @return
     * @throws PKIException
     */
    public static CFCACertDataParser parserResponse(Session session,
            JKey priKey, String data) throws PKIException {
        CFCACertDataParser cert = new CFCACertDataParser();
        // Exactly six fields are required. Index 0 is a status flag, index 1 is a message, indexes
        // 3 and 4 are PEM certificates, and index 5 is the encrypted key string.
        String[] datas = data.split("\\|\\|");
        if (datas.length != 6) {
            throw new PKIException("8236", "response data error");
        }
        String flag = datas[0];
        // Any flag other than "0" is reported with the server's flag and message kept in the
        // cause, under the wrapper code 8237.
        if (!"0".equals(flag)) {
            String message = datas[1];
            PKIException e1 = new PKIException(flag, message);
            throw new PKIException("8237", "response data content is error",
                    e1);
        }
        // Commas are stripped from the PEM text before it is parsed as a certificate.
        String signCertPem = datas[3].replace(",", "");
        cert.signCert = new X509Cert(signCertPem.getBytes());

        String encCertPem = datas[4].replace(",", "");
        cert.encCert = new X509Cert(encCertPem.getBytes());

        String encKey = datas[5];// 加密密钥 HEX

        cert.encKey = parserJKey(session, priKey, encKey);
        return cert;
    }

    /**
     * 
     * @param session
     *            会话
     * @param priKey
     *            解密用私钥
     * @param data
     *            原数据
     * @return
     * @throws PKIException
     */
    public static CFCACertDataParser loadData(Session session, JKey priKey,
            byte[] data) throws PKIException {
        CFCACertDataParser cert = new CFCACertDataParser();
        try {
            // Expects exactly three lines, in order: the signing certificate, the encryption
            // certificate, and the encrypted key string in the parserJKey format.
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    new ByteArrayInputStream(data)));
            String line1 = br.readLine();
            String line2 = br.readLine();
            String line3 = br.readLine();
            br.close();

            // Removes the "signCertPem = " label and any commas, leaving only the PEM text.
            String signCertPem = line1.replace("signCertPem = ", "").replace(
                    ",", "");

            cert.signCert = new X509Cert(signCertPem.getBytes());

            String encCertPem = line2.replace("encCertPem = ", "").replace(",",
                    "");
            cert.encCert = new X509Cert(encCertPem.getBytes());

            String encKey = line3;// 加密密钥 HEX

            cert.encKey = parserJKey(session, priKey, encKey);
        } catch (IOException e) {
            throw new PKIException("8231","Read public key certificate failed", e);
        }
        return cert;
    }

    public X509Cert getSignCert() {
        return signCert;
    }

    public X509Cert getEncCert() {
        return encCert;
    }

    public JKey getEncKey() {
        return encKey;
    }
}
