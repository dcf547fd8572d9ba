/*
 * Wraps one X.509 CRL, built from an existing CertificateList, a stream or a byte array, and
 * answers questions about it: issuer, dates, signature algorithm, whether a serial number is
 * listed and whether the signature verifies. Byte input goes through parseCrlData, which turns
 * Base64 or header-wrapped text into DER, then initCRL decodes it into certList and caches the
 * revoked entries in crlEntries. The revocation checks scan that cached array, and verify
 * re-encodes the signed part and passes it with the stored signature to a Session. Parsing
 * failures surface as PKIException with code 8167.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIConstant;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateList;
import cn.com.talvevo.ida.util.pki.asn1.x509.TBSCertList;
import cn.com.talvevo.ida.util.pki.asn1.x509.Time;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;

public class X509CRL
{
    private CertificateList certList = null;
    /**
     * Revoked entries cached from the TBS list at construction; it can be null, which each
     * isRevoke overload treats as nothing revoked.
     */
    private TBSCertList.CRLEntry[] crlEntries = null;

    /**
     * Text markers that parseCrlData strips from header-wrapped input; the header is 23 characters
     * and the footer 21.
     */
    private final String head = "-----BEGIN X509CRL-----";
    private final String end = "-----END X509CRL-----";

    /**
     * Keeps the given list as is, without parsing it again, and caches its revoked entries.
     */
    public X509CRL(CertificateList certList)
    {
        this.certList = certList;
        this.crlEntries = this.certList.getTBSCertList()
                .getRevokedCertificates();
    }

    /**
     * 根据输入流形式的证书列表进行初始化
     *
     * @param crlStream 输入流形式的证书列表
     * @throws PKIException 证书列表初始化失败
     */
    public X509CRL(InputStream crlStream) throws PKIException
    {
        byte[] crl = null;
        try
        {
            // Drains the whole stream into memory in 4096-byte chunks before parsing; the stream
            // is closed only when reading succeeds, and an IOException becomes code 8167.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] newbuf = new byte[4096];
            int read;
            while ((read = crlStream.read(newbuf)) != -1)
            {
                bos.write(newbuf, 0, read);
            }
            crl = bos.toByteArray();
            crlStream.close();
        }
        catch (IOException e)
        {
            throw new PKIException("8167", "Initialization of CRL failed when parsing CRL", e);
        }
        initCRL(crl);
    }

    /**
     * 根据字节数组形式的证书列表进行初始化
     *
     * @param crlData 字节数组形式的证书列表
     * @throws PKIException 证书列表初始化失败
     */
    public X509CRL(byte[] crlData) throws PKIException
    {
        initCRL(crlData);
    }

    /**
     * 根据字节数组形式的证书列表进行初始化
     *
     * @param crlData 字节数组形式的证书列表
     * @throws PKIException 证书列表解析失败
     */
    private void initCRL(byte[] crlData) throws PKIException
    {
        try
        {
            // Turns Base64 or wrapped text into DER first; the first ASN.1 object read must be a
            // sequence, or the cast fails and is reported as the same 8167 error.
            crlData = parseCrlData(crlData);
            ByteArrayInputStream ins = new ByteArrayInputStream(crlData);
            //asn1流对象
            ASN1InputStream asnis = new ASN1InputStream(ins);
            ASN1Sequence seq = (ASN1Sequence) asnis.readObject();
            this.certList = new CertificateList(seq);
            this.crlEntries = this.certList.getTBSCertList().getRevokedCertificates();
        }
        catch (Exception e)
        {
            throw new PKIException("8167", "Initialization of CRL failed when parsing CRL", e);
        }
        catch (Throwable e2)
        {
            // Errors outside Exception are also turned into 8167, but without the cause attached.
            throw new PKIException("8167", "Initialization of CRL failed when parsing CRL");
        }
    }

    public CertificateList getCertificateList()
    {
        return this.certList;
    }

    public byte[] getEncoded() throws PKIException
    {
        try
        {
            return Parser.writeDERObj2Bytes(this.certList);
        }
        catch (Exception e)
        {
            throw new PKIException("8168", "Failed to get CRL encoding", e);
        }
    }

    public int getVersion()
    {
        return this.certList.getVersion();
    }

    /**
     * 获得证书列表发行者名称
     *
     * @return 证书列表发行者名称
     */
    public String getIssuer()
    {
        return this.certList.getIssuer().toString().trim();
    }

    public X509Name getX509NameIssuer()
    {
        return this.certList.getIssuer();
    }

    /**
     * 获得证书列表签名算法名称
     *
     * @return 证书列表签名算法名称
     */
    public String getSignatureAlgName()
    {
        DERObjectIdentifier oid = this.certList.getSignatureAlgorithm()
                .getObjectId();
        // Falls back to the dotted OID text when the OID has no entry in
        // PKIConstant.oid2SigAlgName.
        if (!PKIConstant.oid2SigAlgName.containsKey(oid))
        {
            return getSignatureAlgOID();

        }
        return PKIConstant.oid2SigAlgName.get(oid);
    }

    /**
     * 获得证书列表签名算法OID
     *
     * @return 证书列表签名算法OID
     */
    public String getSignatureAlgOID()
    {
        String oid = this.certList.getSignatureAlgorithm()
                .getObjectId().getId();
        return oid;
    }

    public Date getThisUpdate()
    {
        return this.certList.getThisUpdate().getDate();
    }

    /**
     * 获得证书列表下次更新时间
     *
     * @return 证书列表下次更新时间
     */
    public Date getNextUpdate()
    {
        Time time = this.certList.getNextUpdate();
        // nextUpdate is optional in a CRL, so an absent value gives null rather than an exception.
        if (time == null)
        {
            return null;
        }

        return time.getDate();
    }

    /**
     * 获得证书列表签名值
     *
     * @return 证书列表签名值
     */
    public byte[] getSignature()
    {
        return this.certList.getSignature()
                .getBytes();
    }

    /**
     * 获得证书列表被签名的部分
     *
     * @return 证书列表被签名部分的DER编码
     */
    public byte[] getTBSCertList() throws PKIException
    {
        try
        {
            // Re-encodes the TBS part as DER; verify checks the signature over these bytes, so
            // they have to match what the issuer signed.
            TBSCertList tbsCrl = this.certList.getTBSCertList();
            return Parser.writeDERObj2Bytes(tbsCrl.getDERObject());
        }
        catch (Exception e)
        {
            throw new PKIException("8165", "TBS CRL to byte [] array failed",
                    e);
        }
    }

    /**
     * 根据证书序列号判断该证书是否在证书列表中已被注销
     *
     * @param serialNumber 证书序列号(16进制编码格式)
     * @return true： 在证书列表中 ； false：不在证书列表中
     */
    public boolean isRevoke(String serialNumber)
    {
        // if the crlEntries is null
        if (this.crlEntries == null)
            return false;
        // Parses the serial as hex, so "1A" and "001a" both become 26 and match the same entry; a
        // non-hex string throws NumberFormatException, which is not caught here.
        BigInteger sn = new BigInteger(serialNumber, 16);
        // Linear scan over the entries; the first equal serial returns true.
        for (int i = 0; i < this.crlEntries.length; i++)
        {
            if (sn.equals(this.crlEntries[i].getUserCertificate().getValue()))
            {
                return true;

            }
        }
        return false;
    }

    /**
     * 根据证书序列号判断该证书是否在证书列表中已被注销
     *
     * @param serialNumber 证书序列号
     * @return true： 在证书列表中 ； false：不在证书列表中
     */
    public boolean isRevoke(BigInteger serialNumber)
    {
        // if the crlEntries is null
        if (this.crlEntries == null)
            return false;
        // Same scan as the hex overload, comparing with serialNumber.equals, so a null argument
        // fails only when there is at least one entry.
        for (int i = 0; i < this.crlEntries.length; i++)
        {
            if (serialNumber.equals(this.crlEntries[i].getUserCertificate()
                    .getValue()))
            {
                return true;

            }
        }
        return false;
    }

    /**
     * 判断该证书是否在证书列表中已被注销
     *
     * @param x509Cert 证书对象
     * @return true： 在证书列表中 ； false：不在证书列表中
     */
    public boolean isRevoke(X509Cert x509Cert)
    {
        // if the crlEntries is null
        if (this.crlEntries == null)
            return false;
        // Takes the serial from the certificate and runs the same scan; the certificate's issuer
        // is not compared.
        BigInteger serialNumber = x509Cert.getSerialNumber();
        for (int i = 0; i < this.crlEntries.length; i++)
        {
            if (serialNumber.equals(this.crlEntries[i].getUserCertificate()
                    .getValue()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断证书列表签名的正确性
     *
     * @param signKey 验证证书列表签名的 公钥对象
     * @param session session 对象
     * @throws PKIException 验证签名的过程中出现异常或者其他错误
     */
    public boolean verify(JKey signKey, Session session) throws PKIException
    {
        DERObjectIdentifier oid = this.certList.getSignatureAlgorithm()
                .getObjectId();

        // Maps the signature OID to a Mechanism name; both SHA-1 RSA OIDs share one mechanism, and
        // an OID not listed stops with code 8150 before anything is encoded.
        Mechanism mech = null;
        if (oid.equals(PKCSObjectIdentifiers.md2WithRSAEncryption))
        {
            mech = new Mechanism("MD2withRSAEncryption");
        }
        else if (oid.equals(PKCSObjectIdentifiers.md5WithRSAEncryption))
        {
            mech = new Mechanism("MD5withRSAEncryption");
        }
        else if (oid.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption)
                || oid.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption_v1))
        {
            mech = new Mechanism("SHA1withRSAEncryption");
        }
        else if (oid.equals(PKCSObjectIdentifiers.sha1WithECEncryption))
        {
            mech = new Mechanism("SHA1withECDSA");
        }
        else if (oid.equals(PKCSObjectIdentifiers.sha1WithDSA))
        {
            mech = new Mechanism("SHA1withDSA");
        }
        else if (oid.equals(PKCSObjectIdentifiers.sm2_with_sm3))
        {
            mech = new Mechanism("SM3withSM2Encryption");
        }
        else if (oid.equals(PKCSObjectIdentifiers.sha224WithRSAEncryption))
        {
            mech = new Mechanism("SHA224withRSAEncryption");
        }
        else if (oid.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption))
        {
            mech = new Mechanism("SHA256withRSAEncryption");
        }
        else if (oid.equals(PKCSObjectIdentifiers.sha384WithRSAEncryption))
        {
            mech = new Mechanism("SHA384withRSAEncryption");
        }
        else if (oid.equals(PKCSObjectIdentifiers.sha512WithRSAEncryption))
        {
            mech = new Mechanism("SHA512withRSAEncryption");
        }
        else
        {
            throw new PKIException("8150", "Unsupported signature algorithm:" + oid.getId());
        }

        // Encoded outside the try, so an encoding failure keeps its 8165 code instead of being
        // rewrapped as code 6.
        byte[] tbs = getTBSCertList();

        try
        {
            // Returns the session's answer as is; only an exception from the session becomes code
            // 6.
            return session.verifySign(mech, signKey, tbs, getSignature());
        }
        catch (Exception e)
        {
            throw new PKIException("6", "Verify signature failed operation", e);
        }
    }

    /**
     * Returns DER bytes in one of three ways: Base64 input is decoded; input starting with the
     * header has the header, trailing whitespace and footer cut off and the rest decoded; anything
     * else is returned unchanged as already DER.
     */
    private byte[] parseCrlData(byte[] crlData) throws PKIException
    {
        try
        {
            //移除可能存在的CRL头尾信息
            byte[] head_tmp = new byte[head.length()];
            // Copies the first 23 bytes for the header test; input shorter than the header throws
            // here and is reported as 8167.
            System.arraycopy(crlData, 0, head_tmp, 0, head_tmp.length);
            // The Base64 check runs before the header comparison, so header-wrapped input reaches
            // the second branch only when Parser.isBase64Encode rejects it.
            if (Parser.isBase64Encode(crlData))
            {
                crlData = Base64.decode(Parser
                        .convertBase64(crlData));
            }
            else if (Arrays.equals(head_tmp, head.getBytes()))
            {
                int size = crlData.length - head.length();
                byte[] crlData_tmp = new byte[size];
                System.arraycopy(crlData, head.length(), crlData_tmp, 0,
                        crlData_tmp.length);
                // Drops trailing whitespace so the footer sits at the very end: 1030 bytes after
                // the header ending in two newline bytes trims to 1028, and removing the 21-byte
                // footer leaves 1007 bytes to decode.
                while (size > 0 && Character.isWhitespace((char) crlData_tmp[size - 1]))
                {
                    size--;
                }
                size = size - end.length();
                byte[] tmp_crlData = new byte[size];
                System.arraycopy(crlData_tmp, 0, tmp_crlData, 0, tmp_crlData.length);
                crlData = Base64.decode(Parser.convertBase64(tmp_crlData));
            }
        }
        catch (Exception e)
        {
            throw new PKIException("8167", "Initialization of CRL failed when parsing CRL", e);
        }
        catch (Throwable e2)
        {
            throw new PKIException("8167", "Initialization of CRL failed when parsing CRL");
        }
        return crlData;
    }

    /**
     * Manual check that reads a CRL from a fixed path, opens a session through JCrypto, verifies
     * the CRL with a certificate's public key and prints the result, then parses a second file
     * through the stream constructor; errors are printed, not thrown.
     */
    public static void main(String[] args)
    {
        try
        {

            FileInputStream fis = new FileInputStream("D:/sm2test.crl");
            int len = fis.available();
            byte[] data = new byte[len];
            fis.read(data);
            fis.close();
            X509CRL crl = new X509CRL(data);
            System.out.println("to read crl success...");

            JCrypto.getInstance().initialize("JSOFT_LIB", null);
            JCrypto.getInstance()
                    .initialize("JSJY05B_LIB", "PKITOOL");
            Session session = JCrypto.getInstance()
                    .openSession("JSJY05B_LIB", "PKITOOL");

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            FileInputStream bis = new FileInputStream(
                    "d:\\rootgfa.cer");
            X509Certificate oCert = (X509Certificate) cf.generateCertificate(bis);
            bis.close();
            X509Cert cert = new X509Cert(oCert.getEncoded());
            String issuer = crl.getIssuer();
            System.out.println("crl issuer:" + issuer);

            String signatureAlgName = crl.getSignatureAlgName();
            System.out.println("crl signatureAlgName:" + signatureAlgName);
            Date thisUpdate = crl.getThisUpdate();
            System.out.println("crl thisUpdate:" + thisUpdate.toGMTString());

            // Verification uses the public key of the certificate loaded above, so it succeeds
            // only if that key matches the one that signed the CRL.
            boolean ret = crl.verify(cert.getPublicKey(), session);
            if (ret)
            {
                System.out.println("crl verify success");

            }
            else
            {
                System.out.println("crl verify failed");

            }

            InputStream insbig = new FileInputStream("D:/crl/crl112.crl");
            new X509CRL(insbig);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("to test error..." + e.getMessage());
        }
    }

}
