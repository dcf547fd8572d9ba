/*
 * Reads and writes certificate-only PKCS#7 SignedData structures. The file and stream parsers read
 * all bytes and hand them to the byte-array parser. That parser turns Base64 or PEM into DER,
 * checks the leading SEQUENCE tag, wraps the result as ContentInfo and extracts its certificates.
 * Generation wraps the given certificates in a SignedData with empty sets and an empty data
 * content, returned as ContentInfo, DER bytes, Base64 bytes or a written file.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * P7B(包含证书链信息的P7文件)解析类 <br>
 * P7B格式：DER、Base64或PEM编码
 */
public class P7B {

    /**
     * This marker is 21 characters long, matching the 21-byte prefix compared in parseP7b(byte[]).
     */
    private final String head = "-----BEGIN PKCS7-----";
    private final String end = "-----END PKCS7-----";
    
    public P7B() {
    }

    /**
     * p7B结构的解析
     * 
     * @param p7b ContentInfo形式的pkcs7结构
     * @return X509Cert[] X509证书编码
     * @throws PKIException
     */
    public X509Cert[] parseP7b(ContentInfo p7b) throws PKIException {

        // Only a signedData content type is accepted; anything else fails with 8172 naming the OID
        // found.
        if (!p7b.getContentType().equals(PKCSObjectIdentifiers.signedData)) {
            throw new PKIException("8172",
                    "parsing P7B certificate chain structure failed " +
                    "Certificate chain type does not match " + p7b.getContentType().getId());
        }
        SignedData signedData = SignedData.getInstance(p7b.getContent());
        ASN1Set certSet = signedData.getCertificates();

        // Certificates come back in the order they appear in the set, each wrapped as X509Cert.
        Enumeration e = certSet.getObjects();
        Vector certVector = new Vector();
        while (e.hasMoreElements()) {
            X509CertificateStructure cf = X509CertificateStructure
                    .getInstance(e.nextElement());
            certVector.add(new X509Cert(cf));
        }
        X509Cert[] certs = new X509Cert[certVector.size()];
        certVector.toArray(certs);

        return certs;
    }

    /**
     * p7B证书链文件的解析
     * 
     * @param filename P7B文件名
     * @return X509Cert[] X509证书编码
     * @throws PKIException
     */
    public X509Cert[] parseP7b(String filename) throws PKIException {
        byte[] data = null;
        // The file is read in one read call into a buffer sized by available(); any I/O error
        // becomes PKIException 8172.
        try {
            FileInputStream in = new FileInputStream(filename);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (Exception e) {
            throw new PKIException("8172",
                    "parsing P7B certificate chain structure failed",e);
        }
        return parseP7b(data);
    }

    /**
     * p7B证书链文件的解析
     * 
     * @param cs p7B流
     * @return X509Cert[] X509证书编码
     * @throws PKIException
     */
    private X509Cert[] parseP7b(InputStream cs) throws PKIException {
        byte[] ori_data;
        try {
            // Closes the stream after reading; PKIExceptions from parsing are also caught here and
            // rewrapped as 8172.
            ori_data = new byte[cs.available()];
            cs.read(ori_data);
            cs.close();

            return parseP7b(ori_data);
        } catch (Exception e) {
            throw new PKIException("8172",
                    "parsing P7B certificate chain structure failed",e);
        }
    }

    /**
     * p7B证书链的解析
     * 
     * @param buffer DER、Base64或PEM形式的p7B
     * @return X509证书
     * @throws PKIException
     */
    public X509Cert[] parseP7b(byte[] buffer) throws PKIException {
        byte[] ret = buffer;
        // The buffer must hold at least 21 bytes, since that many are copied for the PEM header
        // comparison.
        byte[] tme1 = new byte[21];
        System.arraycopy(buffer, 0, tme1, 0, 21);
        
        //检测原始数据是否为BASE64编码
        if (Parser.isBase64Encode(buffer)) {
        	ret = Base64.decode(Parser.convertBase64(buffer));
		} else if (Arrays.equals(tme1,head.getBytes())) {//原始数据为PEM格式，去掉首尾行
			// Keeps the text after the last BEGIN marker, cuts it at the following END marker,
			// trims it and Base64-decodes it; text outside the markers is dropped.
			String format = new String(buffer).trim();
			String[] tmpArr = format.split(head);
			format = tmpArr[tmpArr.length-1];
			tmpArr = format.split(end);
			ret = tmpArr[0].trim().getBytes();
			ret = Base64.decode(Parser.convertBase64(ret));
		} 
        
        // After any decoding, the first byte must be 0x30, the DER SEQUENCE tag; otherwise parsing
        // stops with 8172.
        if (ret[0] != 0x30) {
            throw new PKIException("8172",
                    "parsing P7B certificate chain structure failed",
                    new Exception("The P7B certification chain content error."));
        }

        // Decoding errors, a failed cast to ASN1Sequence and errors from the ContentInfo parser
        // are all reported as 8172.
        try {
            ASN1Sequence derBuf = (ASN1Sequence)Parser.writeBytes2DERObj(ret);
            ContentInfo p7b = ContentInfo.getInstance(derBuf);

            return parseP7b(p7b);
        } catch (Exception e) {
            throw new PKIException("8172",
                    "parsing P7B certificate chain structure failed",e);
        }

    }

    /**
     * 根据证书链生成P7B结构 <br>
     * 
     * @param certs 证书链结构
     * @return ContentInfo形式的P7B
     */
    public ContentInfo generateP7b(X509Cert[] certs) {
        // Certificates keep the order of the input array.
        ASN1EncodableVector asnCert = new ASN1EncodableVector();
        for (int i = 0; i < certs.length; i++) {
            asnCert.add(certs[i].getCertStructure());
        }
        DERSet derSet = new DERSet(asnCert);

        // Following SignedData's constructor order, these fill the digest-algorithm and
        // signer-info positions with empty sets, and CRLs are passed as null.
        DERSet derSigners = new DERSet();
        DERSet crls = new DERSet();

        // The inner content is of data type with null content, so the structure carries
        // certificates but no signed payload.
        ContentInfo contentInfo = new ContentInfo(PKCSObjectIdentifiers.data,
                null);
        SignedData signedData = new SignedData(new DERInteger(1), derSigners,
                contentInfo, derSet, null, crls);

        return new ContentInfo(PKCSObjectIdentifiers.signedData, signedData);

    }

    /**
     * 根据证书链生成P7B证书链文件
     * 
     * @param certs 证书链结构
     * @param p7bFilename 所需生成的P7B文件名
     * @throws PKIException
     */
    public void generateP7bFile(X509Cert[] certs, String p7bFilename)
            throws PKIException {
        ContentInfo p7b = generateP7b(certs);
        // The DER stream is closed before the file stream; any error while writing becomes
        // PKIException 8171.
        try {
            FileOutputStream out = new FileOutputStream(p7bFilename);
            DEROutputStream derout = new DEROutputStream(out);
            derout.writeObject(p7b.getDERObject());
            derout.close();
            out.close();
        } catch (Exception e) {
            throw new PKIException("8171",
                    "Failed to generate P7B certificate chain structure", e);
        }
    }
    
    /**
     * 根据证书链生成P7B
     * @param certs 证书链
     * @return DER编码的P7B
     * @throws PKIException
     */
    public byte[] generateP7bData_DER(X509Cert[] certs) throws PKIException
    {
    	return Parser.writeDERObj2Bytes(this.generateP7b(certs).getDERObject()); 
    }
    
    /**
     * 根据证书链生成B64编码的P7B
     * @param certs 证书链
     * @return Base64编码的P7B
     * @throws PKIException
     */
    public byte[] generateP7bData_B64(X509Cert[] certs) throws PKIException
    {
    	// Base64-encodes the same DER bytes that generateP7bData_DER returns.
    	return Base64.encode(this.generateP7bData_DER(certs)); 
    }
    
    /**
     * Demo entry point: parses a P7B file, prints the certificate count, opens a session on the
     * JSOFT_LIB library and verifies the same bytes as PKCS7 signed data with the first
     * certificate; errors go to standard error.
     */
    public static void main(String args[])
    {
    	try
    	{
    		P7B obj = new P7B();
    		
    		FileInputStream in = new FileInputStream("d:\\ca.p7b");
    		int available = in.available();
    		byte[] data = new byte[available];
    		in.read(data, 0, available);
    		X509Cert certs[] = obj.parseP7b(data);
    		X509Cert cert = certs[0];
    		System.out.println(certs.length);
    		JCrypto jcrypto = JCrypto.getInstance();
    		jcrypto.initialize("JSOFT_LIB", null);
    		Session session = jcrypto.openSession("JSOFT_LIB", null);
    		
    		PKCS7SignedData signData = new PKCS7SignedData(session);
    		signData.load(data);
    		signData.verifyP7SignedData("2c908d293966f5f7013967066b9d0004".getBytes(), cert);
    		
    		byte[] result = "abc".getBytes(); 
    		if (Parser.isBase64Encode(result)) {
    			System.out.println(new String(Base64.decode(result)));
    		}
    	}
    	catch (Exception e) 
    	{
    		System.err.println(e.toString());
    	}
    }
}
