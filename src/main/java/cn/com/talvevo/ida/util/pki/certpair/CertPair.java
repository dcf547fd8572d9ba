/*
 * Builds a cross-certificate pair from raw or Base64 bytes, or from a stream read to its end. The
 * data is decoded when Parser detects Base64, and the first ASN.1 object is then parsed as a
 * CertificatePair sequence. getForward and getReverse wrap each side as an X509Cert, or give null
 * for an absent side. Every failure during construction surfaces as a PKIException with code 8505.
 */
package cn.com.talvevo.ida.util.pki.certpair;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificatePair;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 交叉证书对象
 * <p>包括读取、构造、证书对内容的读取等</p>
 */
public class CertPair {
	
	private CertificatePair certPair = null;
	
	/**
	 * 构造交叉证书对象
	 * @param certInputStream 交叉证书数据流
	 * @throws PKIException 转换异常
	 */
	public CertPair(InputStream certInputStream) throws PKIException{
		try{
			// The stream is read in chunks until it reports end of data.
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			byte[] temp = new byte[4096];
			int tempLen;
			while((tempLen = certInputStream.read(temp)) != -1) {
				bout.write(temp, 0, tempLen);
			}
			byte[] certbuf = bout.toByteArray();
			// The caller's stream is closed here, but only after a complete read.
			certInputStream.close();
			//Base64处理并读入到输入流
			certbuf = parseData(certbuf);
			ByteArrayInputStream bs = new ByteArrayInputStream(certbuf);
			// Only the first object in the data is read; anything that is not an ASN.1 sequence
			// fails the cast and is reported as 8505.
			ASN1Sequence certPairASN = (ASN1Sequence)(new ASN1InputStream(bs)).readObject();	
	
			this.certPair=new CertificatePair(certPairASN);
		}catch(Exception e){
			throw new PKIException("8505","Initialization certificate failed",e);
		}catch(Throwable e1){
			// Throwables that are not Exceptions, such as errors, are reported without their
			// cause.
			throw new PKIException("8505","Initialization certificate failed");

		}
	}

	/**
	 * 构造交叉证书对象
	 * @param certBytes 交叉证书数组
	 * @throws PKIException 转换异常
	 */
	public CertPair(byte[] certBytes) throws PKIException{
		try{
			//Base64处理并读入到输入流			
			certBytes = parseData(certBytes);
			ByteArrayInputStream bs = new ByteArrayInputStream(certBytes);
			ASN1Sequence certPairASN = (ASN1Sequence)(new ASN1InputStream(bs)).readObject();	
	
			this.certPair=new CertificatePair(certPairASN);
		}catch(Exception e){
			throw new PKIException("8505","Initialization certificate failed",e);
		}catch(Throwable e1){
			throw new PKIException("8505","Initialization certificate failed");

		}
	}

	/**
	 * 得到正方向证书
	 * @return 正方向证书
	 */
	public X509Cert getForward(){
		// Every constructor that returns normally has set certPair, so it is not null here.
		X509CertificateStructure x509 = this.certPair.getForward();
		if(x509!=null){
			return new X509Cert(x509);
		}else{
			return null;
		}
	}

	/**
	 * 得到反方向证书
	 * @return 反方向证书
	 */
	public X509Cert getReverse(){
		X509CertificateStructure x509 = this.certPair.getReverse();
		if(x509!=null){
			return new X509Cert(x509);
		}else{
			return null;
		}
	}
	
	private byte[] parseData(byte[] data) throws PKIException{
		try{
			// Data not recognised as Base64 is passed through unchanged and parsed as DER.
			if(Parser.isBase64Encode(data)){
				return Base64.decode(Parser.convertBase64(data));
			}else{	
				return data;
			}
		}catch(Exception e){
			throw new PKIException("8505","Initialization certificate failed",e);
		}catch(Throwable e1){
			throw new PKIException("8505","Initialization certificate failed");
		}
	}
}
