/*
 * Collects the forward and reverse certificate structures of a cross-certificate pair from
 * X509Cert objects, streams or byte arrays, then DER-encodes them as a CertificatePair, either as
 * raw bytes or as Base64. A side given as null, or as an empty byte array, stays null and is
 * passed to CertificatePair that way. Parse failures come from X509Cert at construction, and
 * encoding failures surface as PKIException code 8504.
 */
package cn.com.talvevo.ida.util.pki.certpair;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificatePair;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.InputStream;

/**
 * 交叉证书对象
 * <p>构造交叉证书对字节数组</p>
 */
public class CertPairGenerator {
	
	private X509CertificateStructure forward = null;
	private X509CertificateStructure reverse = null;
	
	/**
	 * 构造交叉证书对象
	 * @param forward  正方向证书
	 * @param reverse  反方向证书
	 */
	public CertPairGenerator(X509Cert forward,X509Cert reverse){
		if (forward != null) {
			this.forward = forward.getCertStructure();
		}
		if (reverse != null) {
			this.reverse = reverse.getCertStructure();
		}
	}

	/**
	 * 构造交叉证书对象
	 * @param forwardInputStream 正方向证书输入流
	 * @param reverseInputStream 反方向证书输入流
	 * @throws PKIException 转换异常
	 */
	public CertPairGenerator(InputStream forwardInputStream,InputStream reverseInputStream) throws PKIException{
		if(forwardInputStream!=null){
			// Each stream is parsed by X509Cert; an unreadable forward certificate raises its
			// PKIException before the reverse one is read.
			X509Cert forward_x509cert = new X509Cert(forwardInputStream);
			this.forward=forward_x509cert.getCertStructure();
		}
		if(reverseInputStream!=null){
			X509Cert reverse_x509cert = new X509Cert(reverseInputStream);
			this.reverse=reverse_x509cert.getCertStructure();
		}
	}

	/**
	 * 构造交叉证书对象
	 * @param forward 正方向证书数组
	 * @param reverse 反方向证书数组
	 * @throws PKIException 转换异常
	 */
	public CertPairGenerator(byte[] forward,byte[] reverse) throws PKIException{
		if((forward!=null)&&(forward.length>0)){
			X509Cert forward_x509cert = new X509Cert(forward);
			this.forward=forward_x509cert.getCertStructure();
		}
		if((reverse!=null)&&(reverse.length>0)){
			X509Cert reverse_x509cert = new X509Cert(reverse);
			this.reverse=reverse_x509cert.getCertStructure();
		}
	}

	/**
	 * 构造交叉证书对字节数组
	 * @return 交叉证书对字节数组
	 * @throws PKIException 转换异常
	 */
	public byte[] generateCertPair() throws PKIException{
		// A new CertificatePair is built from the stored structures on each call, so the generator
		// can be reused.
		CertificatePair cp = new CertificatePair(forward,reverse);
		try{
			return Parser.writeDERObj2Bytes(cp.getDERObject());
		}catch(PKIException e){
			throw new PKIException("8504","Certificate pair conversion byte [] failed",e);
		}
	}

	/**
	 * 构造交叉证书对Base64编码字节数组
	 * @return 交叉证书对Base64编码字节数组
	 * @throws PKIException 转换异常
	 */
	public byte[] generateCertPair_BASE64() throws PKIException {
		byte[] certPair = null;
		CertificatePair cp = new CertificatePair(forward,reverse);
		try{
			certPair = Parser.writeDERObj2Bytes(cp.getDERObject());
		}catch(PKIException e){
			throw new PKIException("8504","Certificate pair conversion byte [] failed",e);
		}
		// Only the DER step is wrapped as 8504; the result is the Base64 form of the same bytes
		// generateCertPair returns.
		return Base64.encode(certPair);
	}
	
}
