/*
 * Builds, verifies and parses time-stamp responses made of a TSTInfo signed as CMS SignedData and
 * wrapped with a PKIStatusInfo in a TimeStampResp. Each generation method stores its arguments in
 * the instance fields, builds the TSTInfo from the parsed request through getTstInfo, adds one CMS
 * signer per P7Param and returns the DER form of the response. The verify and parse methods accept
 * DER or Base64 bytes, decode the TimeStampResp and hand its token to CMSSignedData or CmsTspResp.
 * The session supplies digests and signing, and the optional dateF controls how times are written
 * and read. The fields hold whatever the last call stored, so one instance reflects only its
 * latest generation or check.
 */
package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.cms.AttributeTable;
import cn.com.talvevo.ida.util.pki.asn1.cms.IssuerAndSerialNumber;
import cn.com.talvevo.ida.util.pki.asn1.cms.PKIStatusInfo;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateList;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSet;
import cn.com.talvevo.ida.util.pki.asn1Ext.cms.Attribute;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cipher.param.p7CertInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7signInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.tspCMSRespInfo;
import cn.com.talvevo.ida.util.pki.cms.CMSSignedData;
import cn.com.talvevo.ida.util.pki.cms.JITCMSSignedDataGenerator;
import cn.com.talvevo.ida.util.pki.cmsExt.CMSProcessableByteArray;
import cn.com.talvevo.ida.util.pki.crl.X509CRL;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;

public class TspResp {
	/**
	 * Only setReq assigns this; the generation methods parse the request bytes they receive
	 * instead of reading this field.
	 */
	TspRequest req;
	/**
	 * Optional formatter for genTime; when set, getTstInfo switches it to UTC in place, and it is
	 * also handed to CMSSignedData, CmsTspResp and the generator in genRespObj_src.
	 */
	SimpleDateFormat dateF;
	Date tspTime;//时间戳时间
	BigInteger sn;//序列号
	Accuracy timeacc;//准确度
	/**
	 * A primitive filled by unboxing the Boolean argument of the generation methods, so passing a
	 * null isOrder there throws NullPointerException before any signing starts.
	 */
	boolean isOrder=false;//是否排序
	TimeStampResp stampResp;//时间戳应答
	PKIStatusInfo status;//状态信息
	GeneralName tsa;//tsa名称
	X509Extensions extensions;//扩展信息
	
	/**
	 * Signing parameters of the last generation call; during generation each element's sign
	 * mechanism is overwritten with the one chosen by getSignmech.
	 */
	P7Param[] param;
	
	/**
	 * Used for every digest (isDig imprints, certificate IDs) and passed to the CMS generator and
	 * verifiers; it stays null after the no-argument constructor until setSession is called.
	 */
	private Session session=null;
	
	public TspResp(){
		
	}
	public TspResp(Session session){
		this.session=session;
	}
	/**
	 * A null argument returns null and a TspResp is returned as is; any other object throws
	 * IllegalArgumentException naming its class.
	 */
	public static TspResp getInstance(Object o){
		if((o==null)||(o instanceof TspResp)){
			return (TspResp)o;
		}
		throw new IllegalArgumentException("unknown object in 'tspResp' factory : "+o.getClass().getName()+".");
	}
	
	//使用private key 生成时间戳
	public byte[] genResp_pdf(
			byte[] req,//请求
			String policy,//策略ID，如果req中没有策略ID则使用此值
			BigInteger sn,//序列号
			Date tspTime,//tsp时间
			Accuracy timeacc,//准确度
			Boolean isOrder,//是否排序
			PKIStatusInfo status,//时间戳应答状态
			GeneralName tsa,//tsa
			X509Extensions extensions,//扩展
			P7Param[] param,//p7签名参数
			AttributeTable authAttr,//属性
			Mechanism digmeth//摘要算法
	)throws PKIException{
		
		// DER-encodes the TimeStampResp built by genRespObj_pdf.
		return Parser.writeDERObj2Bytes(genRespObj_pdf(req,policy,sn,tspTime,timeacc,isOrder,status,tsa,extensions,param,authAttr,digmeth));
	}
	
	public DERObject genRespObj_pdf(
			byte[] req,//请求
			String policy,//策略ID，如果req中没有策略ID则使用此值
			BigInteger sn,//序列号
			Date tspTime,//tsp时间
			Accuracy timeacc,//准确度
			Boolean isOrder,//是否排序
			PKIStatusInfo status,//时间戳应答状态
			GeneralName tsa,//tsa
			X509Extensions extensions,//扩展
			P7Param[] param,//p7签名参数
			AttributeTable authAttr,//属性
			Mechanism digmeth//摘要算法
	)throws PKIException{
		// The arguments are stored before any work, so the fields change even when generation
		// later fails.
		DERObject derObj = null;
		this.sn=sn;
		this.tspTime=tspTime;
		this.timeacc=timeacc;
		this.isOrder=isOrder;
		this.status=status;
		this.tsa=tsa;
		this.extensions=extensions;
		this.param=param;
		// No source data is given, so the message imprint is the hash carried in the request; this
		// call is outside the try, so its PKIException reaches the caller unwrapped.
		TSTInfo tstinfo=getTstInfo(req,policy,sn,tspTime,timeacc,isOrder,tsa,extensions,null,false);
		try
		{
			JITCMSSignedDataGenerator signGen = new JITCMSSignedDataGenerator(this.session);
			List certList = new ArrayList();
			TspRequest request = new TspRequest(req); 
			// The request's hash mechanism picks each signer's signature mechanism; a request
			// without one fails on the first signer.
			Mechanism _digestmech = request.getDigMech();
			for(int i = 0;i<param.length;i++){
				// each signer's signing-certificate attribute holds only its own certificate ID
				DEREncodableVector signedAttrsV = new DEREncodableVector();
				// Both checks throw inside the try, so the catch below wraps them in another
				// PKIException with the same code.
				if(param[i].GetPrvKey() == null)
				{
					throw new PKIException("8223","parsing timestamp failed"+"prv key is null");
				}
				if(_digestmech == null){
					throw new PKIException("8223","parsing timestamp failed"+"dig mech is null");
				}
				// getSignmech pairs the key type with the digest, e.g. an RSA_Private key with
				// SHA256 gives SHA256withRSAEncryption, and the two OIDs below are derived from
				// that name.
				param[i].SetSignMech(getSignmech(param[i].GetPrvKey(), _digestmech));
				String sigEncOid = getSign2EncOid(param[i].GetSignMech());
				String sigDigOid = getSign2DigOid(param[i].GetSignMech());
				// Every certificate of every signer goes into the embedded list, while only the
				// first certificate of each signer is used as its signing certificate; an empty
				// certificate array fails at index 0 below.
				for(int j=0;j<param[i].GetCerts().length;j++)
				{
					certList.add(Parser.convertX509Cert2JavaCert(param[i].GetCerts()[j]));
				}
				// Once digmeth replaces _digestmech, it also drives getSignmech for every later
				// signer, not only the certificate hash.
				if(digmeth != null)
				{
					_digestmech = digmeth;
				}
				// The ESS structure holds the hash of the signer's first certificate, computed
				// with the chosen mechanism over its full DER encoding.
				signedAttrsV.add(getCertIDAttr(_digestmech, param[i].GetCerts()[0].getEncoded()));
				DERSet certIDSet =new DERSet(signedAttrsV);
				// The signing-certificate attribute type; the table built from it is the only
				// signed attribute passed for this signer.
				DERObjectIdentifier id=new DERObjectIdentifier("1.2.840.113549.1.9.16.2.12");
				Attribute att = new Attribute(id, certIDSet);
				DEREncodableVector cckattr = new DEREncodableVector();
				cckattr.add(att);
				cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable attrTable = new cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable(cckattr);
				signGen.addSigner(param[i].GetPrvKey(), 
						Parser.convertX509Cert2JavaCert(param[i].GetCerts()[0]),
						sigEncOid,
						sigDigOid, 
						attrTable,
						null);
				this.param=param;
			}
			
			// Collects all signer certificates as Java certificates through the SUN provider's
			// Collection store.
			CertStore certs=CertStore.getInstance("Collection", new CollectionCertStoreParameters(certList),"SUN");
			if(certs!=null)
			{
				// Unless the request carries a certReq flag that is true, the store is replaced by
				// one built from the CRLs of the first store; since that store holds only
				// certificates, the replacement is empty and no certificates are embedded.
				if(!request.isHaveCertReq()  || !request.isCertReq())
				{
					certs=CertStore.getInstance("Collection", new CollectionCertStoreParameters(certs.getCRLs(null)));
				}
				signGen.addCertificatesAndCRLs(certs);
			}
			
			// The DER bytes of the TSTInfo become the encapsulated content with content type
			// id-ct-TSTInfo.
			byte[] time = Parser.writeDERObj2Bytes(tstinfo);

			// The generated ContentInfo is encoded and decoded again to turn the asn1Ext
			// ContentInfo into the asn1 ContentInfo that TimeStampResp takes.
			ContentInfo contentInfo=ContentInfo.getInstance(
						Parser.writeBytes2DERObj(cn.com.talvevo.ida.util.pki.asn1Ext.cms.ContentInfo.getInstance(signGen.generate(PKCSObjectIdentifiers.id_ct_TSTInfo.getId(),
								new CMSProcessableByteArray(time) , true , session).getContentInfo()).getEncoded()));
		    // The caller's status goes into the response unchanged; nothing here checks it against
		    // the token.
		    this.stampResp=new TimeStampResp(status,contentInfo);
			derObj = stampResp.getDERObject();
		}catch(Exception e)
		{
			// Any failure in signing, certificate conversion or encoding is reported as code 8223.
			throw new PKIException("8223","parsing timestamp failed",e);
		}	
		return derObj;
	}
	
	//使用private key 生成时间戳
	public byte[] genResp_src(
			byte[] req,//请求
			byte[] srcdata,//源数据
			boolean isDig,//是否需要对源数据做摘要
			String policy,//策略ID，如果req中没有策略ID则使用此值
			BigInteger sn,//序列号
			Date tspTime,//tsp时间
			Accuracy timeacc,//准确度
			Boolean isOrder,//是否排序
			PKIStatusInfo status,//时间戳应答状态
			GeneralName tsa,//tsa
			X509Extensions extensions,//扩展
			P7Param[] param,//p7签名参数
			AttributeTable authAttr,//属性
			Mechanism digmeth//摘要算法
	)throws PKIException{
		// DER-encodes the TimeStampResp built by genRespObj_src.
		return Parser.writeDERObj2Bytes(genRespObj_src(req,srcdata,isDig,policy,sn,tspTime,timeacc,isOrder,status,tsa,extensions,param,authAttr,digmeth));
	}
	
	public DERObject genRespObj_src(
			byte[] req,//请求
			byte[] srcdata,//源数据
			boolean isDig,//是否需要对源数据做摘要
			String policy,//策略ID，如果req中没有策略ID则使用此值
			BigInteger sn,//序列号
			Date tspTime,//tsp时间
			Accuracy timeacc,//准确度
			Boolean isOrder,//是否排序
			PKIStatusInfo status,//时间戳应答状态
			GeneralName tsa,//tsa
			X509Extensions extensions,//扩展
			P7Param[] param,//p7签名参数
			AttributeTable authAttr,//属性
			Mechanism digmeth//摘要算法
	)throws PKIException{
		DERObject derObj = null;
		this.sn=sn;
		this.tspTime=tspTime;
		this.timeacc=timeacc;
		this.isOrder=isOrder;
		this.status=status;
		this.tsa=tsa;
		this.extensions=extensions;
		this.param=param;
		TSTInfo _tstinfo;
		
		try {
			// Unlike the other two generation paths, getTstInfo runs inside the try here, so its
			// errors come back wrapped with code 8223; srcdata and isDig decide the imprint.
			_tstinfo=getTstInfo(req,policy,sn,tspTime,timeacc,isOrder,tsa,extensions,srcdata,isDig);
			JITCMSSignedDataGenerator signGen = new JITCMSSignedDataGenerator(this.session);
			// This is the only generation path that passes dateF to the generator.
			signGen.setDateF(this.dateF);
			List certList = new ArrayList();
			TspRequest request = new TspRequest(req);
			Mechanism _digestmech = request.getDigMech();
			
			// Each signer is set up as in genRespObj_pdf: signature mechanism from the request
			// digest, all certificates embedded, and a signing-certificate attribute over the
			// first certificate.
			for(int i = 0;i<param.length;i++){
				// each signer's signing-certificate attribute holds only its own certificate ID
				DEREncodableVector signedAttrsV = new DEREncodableVector();
				if(param[i].GetPrvKey() == null)
				{
					throw new PKIException("8223","parsing timestamp failed"+"prv key is null");
				}
				if(_digestmech == null){
					throw new PKIException("8223","parsing timestamp failed"+"dig mech is null");
				}
				param[i].SetSignMech(getSignmech(param[i].GetPrvKey(), _digestmech));
				String sigEncOid = getSign2EncOid(param[i].GetSignMech());
				String sigDigOid = getSign2DigOid(param[i].GetSignMech());
				for(int j=0;j<param[i].GetCerts().length;j++)
				{
					certList.add(Parser.convertX509Cert2JavaCert(param[i].GetCerts()[j]));
				}
				// After the first signer, a non-null digmeth also selects the signature mechanism
				// of each following signer.
				if(digmeth != null)
				{
					_digestmech = digmeth;
				}
				signedAttrsV.add(getCertIDAttr(_digestmech, param[i].GetCerts()[0].getEncoded()));
				DERSet certIDSet =new DERSet(signedAttrsV);
				DERObjectIdentifier id=new DERObjectIdentifier("1.2.840.113549.1.9.16.2.12");
				Attribute att = new Attribute(id, certIDSet);
				DEREncodableVector cckattr = new DEREncodableVector();
				cckattr.add(att);
				cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable attrTable = new cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable(cckattr);
				signGen.addSigner(param[i].GetPrvKey(), 
						Parser.convertX509Cert2JavaCert(param[i].GetCerts()[0]),
						sigEncOid,
						sigDigOid, 
						attrTable,
						null);
				this.param=param;
			}
			
			CertStore certs=CertStore.getInstance("Collection", new CollectionCertStoreParameters(certList),"SUN");
			if(certs!=null)
			{
				// Without a true certReq flag in the request the store becomes the CRL-only copy,
				// which is empty because only certificates were added.
				if(!request.isHaveCertReq()  || !request.isCertReq())
				{
					certs=CertStore.getInstance("Collection", new CollectionCertStoreParameters(certs.getCRLs(null)));
				}
				signGen.addCertificatesAndCRLs(certs);
			}
			
			byte[] time = Parser.writeDERObj2Bytes(_tstinfo);

			// Re-encoding converts the generator's ContentInfo into the asn1 ContentInfo type
			// needed by TimeStampResp.
			ContentInfo contentInfo=ContentInfo.getInstance(
					Parser.writeBytes2DERObj(cn.com.talvevo.ida.util.pki.asn1Ext.cms.ContentInfo.getInstance(signGen.generate(PKCSObjectIdentifiers.id_ct_TSTInfo.getId(),
							new CMSProcessableByteArray(time) , true , session).getContentInfo()).getEncoded()));
		    this.stampResp=new TimeStampResp(status,contentInfo);
			derObj = stampResp.getDERObject();
		}catch(Exception e)
		{
			throw new PKIException("8223","parsing timestamp failed",e);
		}	
		return derObj;
	}
	
	
	//使用private key 生成时间戳
	public byte[] genResp(
			byte[] req,//请求
			String policy,//策略ID，如果req中没有策略ID则使用此值
			BigInteger sn,//序列号
			Date tspTime,//tsp时间
			Accuracy timeacc,//准确度
			Boolean isOrder,//是否排序
			PKIStatusInfo status,//时间戳应答状态
			GeneralName tsa,//tsa
			X509Extensions extensions,//扩展
			P7Param[] param,//p7签名参数
			AttributeTable authAttr
	)throws PKIException{
		// DER-encodes the TimeStampResp built by genRespObj.
		return Parser.writeDERObj2Bytes(genRespObj(req,policy,sn,tspTime,timeacc,isOrder,status,tsa,extensions,param,authAttr));
	}
	
	public DERObject genRespObj(
			byte[] req,//请求
			String policy,//策略ID，如果req中没有策略ID则使用此值
			BigInteger sn,//序列号
			Date tspTime,//tsp时间
			Accuracy timeacc,//准确度
			Boolean isOrder,//是否排序
			PKIStatusInfo status,//时间戳应答状态
			GeneralName tsa,//tsa
			X509Extensions extensions,//扩展
			P7Param[] param,//p7签名参数
			AttributeTable authAttr
	)throws PKIException{
		DERObject derObj =  null;
		this.sn=sn;
		this.tspTime=tspTime;
		this.timeacc=timeacc;
		this.isOrder=isOrder;
		this.status=status;
		this.tsa=tsa;
		this.extensions=extensions;
		this.param=param;
		// Imprint comes from the request's own hash, since no source data is passed.
		TSTInfo _tstinfo=getTstInfo(req,policy,sn,tspTime,timeacc,isOrder,tsa,extensions,null,false);
		try
		{
			JITCMSSignedDataGenerator signGen = new JITCMSSignedDataGenerator(this.session);
			List certList = new ArrayList();
			TspRequest request = new TspRequest(req); 
			Mechanism _digestmech = request.getDigMech();
			DEREncodableVector signedAttrsV = new DEREncodableVector();
			// Here the signed attributes come from authAttr rather than a signing-certificate
			// attribute, and the signature digest always follows the request's mechanism.
			for(int i = 0;i<param.length;i++){
				if(param[i].GetPrvKey() == null)
				{
					throw new PKIException("8223","parsing timestamp failed"+"prv key is null");
				}
				if(_digestmech == null){
					throw new PKIException("8223","parsing timestamp failed"+"dig mech is null");
				}
				param[i].SetSignMech(getSignmech(param[i].GetPrvKey(), _digestmech));
				String sigEncOid = getSign2EncOid(param[i].GetSignMech());
				String sigDigOid = getSign2DigOid(param[i].GetSignMech());
				for(int j=0;j<param[i].GetCerts().length;j++)
				{
					certList.add(Parser.convertX509Cert2JavaCert(param[i].GetCerts()[j]));
				}
				cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable attrTable;
				// The caller's table is converted through its Hashtable into the asn1Ext
				// AttributeTable type, and the same attributes are given to every signer.
				if(authAttr!=null)
					attrTable=new cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable(authAttr.toHashtable());
				else
					attrTable=null;
				if( attrTable!= null )
				{
					signGen.addSigner(param[i].GetPrvKey(), 
							Parser.convertX509Cert2JavaCert(param[i].GetCerts()[0]),
							sigEncOid,
							sigDigOid, 
							attrTable,
							null);
				}else
				{
					signGen.addSigner(param[i].GetPrvKey(), 
							Parser.convertX509Cert2JavaCert(param[i].GetCerts()[0]),
							sigEncOid,
							sigDigOid, 
							null,null);
				}
				this.param=param;
			}
			// Embedded certificates follow the same rule as the other paths: kept only when the
			// request's certReq flag is present and true.
			CertStore certs=CertStore.getInstance("Collection", new CollectionCertStoreParameters(certList),"SUN");
			if(certs!=null)
			{
				if(!request.isHaveCertReq()  || !request.isCertReq())
				{
					certs=CertStore.getInstance("Collection", new CollectionCertStoreParameters(certs.getCRLs(null)));
				}
				signGen.addCertificatesAndCRLs(certs);
			}
			
			byte[] time = Parser.writeDERObj2Bytes(_tstinfo);

			ContentInfo contentInfo=ContentInfo.getInstance(
					Parser.writeBytes2DERObj(cn.com.talvevo.ida.util.pki.asn1Ext.cms.ContentInfo.getInstance(signGen.generate(PKCSObjectIdentifiers.id_ct_TSTInfo.getId(),
							new CMSProcessableByteArray(time) , true , session).getContentInfo()).getEncoded()));
		    this.stampResp=new TimeStampResp(status,contentInfo);
			derObj = stampResp.getDERObject();
		}catch(Exception e)
		{
			throw new PKIException("8223","parsing timestamp failed",e);
		}	
		return derObj;
	}
	
	
	//验证时间戳应答
	public boolean verifyRespObj(
			DERObject obj,
			X509Cert certs[]
	)throws PKIException{
		// Fills status and stampResp from the response, so the getters reflect it after this call
		// even when it returns false.
		this.stampResp=TimeStampResp.getInstance(obj);
		this.status=stampResp.getStatus();
		stampResp.getTimeStampToken();
		CMSSignedData signedData=new CMSSignedData(this.session);
		if(this.dateF!=null)
			signedData.setDateF(dateF);
		// The token is re-encoded to bytes because CMSSignedData loads from an encoding.
		signedData.load(Parser.writeDERObj2Bytes(stampResp.getTimeStampToken()));
		// A status value of 0 or 1 is needed; any larger value returns false without checking the
		// signature because of the short-circuit, and null certs verifies with no argument while
		// otherwise the given certificates are used.
		return  status.getStatus().intValue() <= 1 && (certs == null ? signedData.verify() : signedData.verify(certs));
	}
	//验证时间戳应答
	public boolean verifyResp(
			byte[] timeStamp,
			X509Cert certs[]
	)throws PKIException{
		byte[] _time;
		// Input may be raw DER or Base64 text; Base64 is decoded first.
		if(Parser.isBase64Encode(timeStamp))
		{
			_time=Base64.decode(Parser.convertBase64(timeStamp));
		}else
		{
			_time=timeStamp;
		}
		try{
			ByteArrayInputStream in=new ByteArrayInputStream(_time);
			ASN1InputStream asn=new  ASN1InputStream(in);
			// The outer object must be an ASN.1 SEQUENCE; anything else fails the cast and is
			// reported as code 8223.
			stampResp=TimeStampResp.getInstance((ASN1Sequence)asn.readObject());
			asn.close();
			in.close();
			// verifyRespObj decodes the response again from this object and overwrites stampResp
			// and status.
			return verifyRespObj(stampResp.getDERObject(), certs);
		}catch(Exception e)
		{
			throw new PKIException("8223","parsing timestamp failed",e);
		}		
	}
	
	//解析时间戳应答
	public tspCMSRespInfo parserResp(
			byte[] timeStamp
	)throws PKIException{
		byte[] _time;
		if(Parser.isBase64Encode(timeStamp))
		{
			_time=Base64.decode(Parser.convertBase64(timeStamp));
		}else
		{
			_time=timeStamp;
		}
		try{
			ByteArrayInputStream in=new ByteArrayInputStream(_time);
			ASN1InputStream asn=new  ASN1InputStream(in);
			stampResp=TimeStampResp.getInstance((ASN1Sequence)asn.readObject());
			// A response that does not decode to a TimeStampResp stops here with code 8223.
			if(stampResp == null){
				throw new PKIException("8223","parsing timestamp failed");
			}
			asn.close();
			in.close();
			// Only stores the status; parsing continues whatever its value.
			this.status=stampResp.getStatus();
			stampResp.getTimeStampToken();
			CmsTspResp tspresp=new CmsTspResp(this.session);
			if(this.dateF!=null)
				tspresp.setDateF(dateF);
			// CmsTspResp turns the token's encoding into the returned tspCMSRespInfo, using dateF
			// when it is set.
			return tspresp.parserResp(Parser.writeDERObj2Bytes(stampResp.getTimeStampToken()));
		}catch(Exception e)
		{
			throw new PKIException("8223","parsing timestamp failed",e);
		}		
	}
	
	
	/**
	 * Getters return the values stored by the last generation, verify or parse call; setters only
	 * change the field and trigger no re-encoding.
	 */
	public TspRequest getReq() {
		return req;
	}
	public void setReq(TspRequest req) {
		this.req = req;
	}
	public Date getTspTime() {
		return tspTime;
	}
	public void setTspTime(Date tspTime) {
		this.tspTime = tspTime;
	}
	public Session getSession() {
		return session;
	}
	public void setSession(Session session) {
		this.session = session;
	}
	public BigInteger getSn() {
		return sn;
	}
	public void setSn(BigInteger sn) {
		this.sn = sn;
	}
	public Accuracy getTimeacc() {
		return timeacc;
	}
	public void setTimeacc(Accuracy timeacc) {
		this.timeacc = timeacc;
	}
	public boolean isOrder() {
		return isOrder;
	}
	/**
	 * Generation methods take isOrder as an argument and overwrite this field, so setting it
	 * beforehand has no effect on them.
	 */
	public void setOrder(boolean isOrder) {
		this.isOrder = isOrder;
	}
	public TimeStampResp getStampResp() {
		return stampResp;
	}
	public void setStampResp(TimeStampResp stampResp) {
		this.stampResp = stampResp;
	}
	public PKIStatusInfo getStatus() {
		return status;
	}
	public void setStatus(PKIStatusInfo status) {
		this.status = status;
	}
	public GeneralName getTsa() {
		return tsa;
	}
	public void setTsa(GeneralName tsa) {
		this.tsa = tsa;
	}
	public X509Extensions getExtensions() {
		return extensions;
	}
	public void setExtensions(X509Extensions extensions) {
		this.extensions = extensions;
	}
	public P7Param[] getParam() {
		return param;
	}
	public void setParam(P7Param[] param) {
		this.param = param;
	}
	public SimpleDateFormat getDateF() {
		return dateF;
	}
	public void setDateF(SimpleDateFormat dateF) {
		this.dateF = dateF;
	}
	
	
	/**
	 * Builds the unsigned TSTInfo from the request and the TSA's own values; the imprint's
	 * algorithm always comes from the request, whatever srcdata is.
	 */
	private TSTInfo getTstInfo(
			byte[] req,//请求
			String policy,//策略ID，如果req中没有策略ID则使用此值
			BigInteger sn,//序列号
			Date tspTime,//tsp时间
			Accuracy timeacc,//准确度
			Boolean isOrder,//是否排序
			GeneralName tsa,//tsa
			X509Extensions extensions,//扩展
			byte[] srcdata,//源数据，需要打时间戳的数据
			boolean isDig//true：对源数据做摘要，false：直接使用源数据
			) throws PKIException{
		TspRequest request = new TspRequest(req); 
		AlgorithmIdentifier digestId=new AlgorithmIdentifier(TspRequest.GetDigOid(request.getDigMech()));
		// A policy in the request takes precedence over the argument; with neither present
		// generation fails.
		if(request.getPolicy()==null && policy==null)
		{
			throw new PKIException("8223","parsing timestamp failed"+" no policyId");
		}
		cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier policyOID;
		if(request.getPolicy()!=null)
		{
			policyOID=new cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier(request.getPolicy());
		}else {
			policyOID=new cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier(policy);
		}
		byte[] reqdata=request.getData();
		Mechanism digmech = request.getDigMech();
		// Null srcdata reuses the request's hash; with isDig true srcdata is hashed through the
		// session using the request's mechanism; otherwise srcdata must already be a digest, as it
		// goes into the imprint unchanged.
		if (srcdata ==null){
			srcdata = reqdata;
		}else{
			if (isDig){
				srcdata = session.digest(digmech, srcdata);
			}
		}
		
		MessageImprint imprint=new MessageImprint(digestId, srcdata);
		DERInteger seno=new DERInteger(sn);
		// Without a configured formatter a local one is used, printing a fourteen-digit UTC time,
		// a fraction and a literal Z.
		SimpleDateFormat dateF=this.dateF;
		if(dateF==null)
		{
			dateF=new SimpleDateFormat("yyyyMMddHHmmss.SSSS'Z'");
		}
		// The time zone is set even on the shared dateF, so that formatter stays in UTC after this
		// call.
		dateF.setTimeZone(new SimpleTimeZone(0, "Z"));
		DERGeneralizedTime time=new DERGeneralizedTime
			(dateF.format(tspTime));
		DERBoolean order_;
		// False leaves the ordering field out (null) instead of encoding a FALSE value.
		if(!isOrder.booleanValue())
		{
			order_=null;
		}else
		{
			order_=new DERBoolean(isOrder.booleanValue());
		}
		DERInteger nonce=null;
		// The request's nonce is copied so the client can match the response to its request.
		if(request.getNonce() != null)
		{
			nonce=new DERInteger(request.getNonce());
		}
		return  new TSTInfo(policyOID, imprint, seno,time, timeacc, order_, nonce, tsa, extensions);
	}
	
	/**
	 * Copies genTime, serial number, TSA name and extensions into the fields; accuracy is replaced
	 * only when present, and a bad time raises ParseException, reported as code 8223.
	 */
	private void parseTstInfo(TSTInfo tstinfo) throws PKIException{
		try{
			this.tspTime=tstinfo.getGenTime().getDate();
			tstinfo.getMessageImprint();
			this.sn=tstinfo.getSerialNumber().getPositiveValue();
			if(tstinfo.getAccuracy()!=null)
				this.timeacc=tstinfo.getAccuracy();
			this.tsa=tstinfo.getTsa();
			this.extensions=tstinfo.getExtensions();
			return ;
		}catch(ParseException e)
		{
			throw new PKIException("8223","parsing timestamp failed",e);
		}	
	}
	
	/**
	 * Decodes each element of the set as an X509CertificateStructure; a null set yields null
	 * rather than an empty array, and the set must be a DERSet or the cast fails.
	 */
	private X509Cert[] GetCerts(ASN1Set jcerts)throws PKIException
	{
		if(jcerts == null)
		{
			return null;
		}
		X509Cert[] tmp_certs = new X509Cert[((cn.com.talvevo.ida.util.pki.asn1.DERSet)jcerts).size()];
		for(int i=0;i<((cn.com.talvevo.ida.util.pki.asn1.DERSet)jcerts).size();i++)
		{
			X509CertificateStructure x509structure
					= X509CertificateStructure.getInstance(((cn.com.talvevo.ida.util.pki.asn1.DERSet)jcerts).getObjectAt(i));
			tmp_certs[i] = new X509Cert(x509structure);
		}
		return tmp_certs;
	}
	
	/**
	 * Decodes each element of the set as a CertificateList into an X509CRL, with the same null and
	 * DERSet rules as GetCerts.
	 */
	private X509CRL[] GetCrls(ASN1Set jcrls)throws PKIException
	{
		if(jcrls == null)
		{
			return null;
		}
		X509CRL[] tmp_crls = new X509CRL[((cn.com.talvevo.ida.util.pki.asn1.DERSet)jcrls).size()];
		for(int i=0;i<((cn.com.talvevo.ida.util.pki.asn1.DERSet)jcrls).size();i++)
		{
			CertificateList rawCRL
				= CertificateList.getInstance(((cn.com.talvevo.ida.util.pki.asn1.DERSet)jcrls).getObjectAt(i));
			tmp_crls[i] = new X509CRL(rawCRL);
		}
		return tmp_crls;
	}
	
	/**
	 * Maps a digest OID and an encryption OID to a mechanism name, e.g. rsaEncryption with sha256
	 * gives SHA256withRSAEncryption; only a missing identifier yields null, while unsupported
	 * pairs throw code 8212.
	 */
	private String GetSignMech(AlgorithmIdentifier sigMeth, AlgorithmIdentifier encMeth)throws PKIException
	{
		String mechs = null;
		if(sigMeth == null || encMeth == null)
		{
			return mechs;
		}
		String sigMehID = sigMeth.getObjectId().getId();
		String encMehID = encMeth.getObjectId().getId();
		if(encMehID.equals(PKCSObjectIdentifiers.rsaEncryption.getId()))
		{
			if(sigMehID.equals(PKCSObjectIdentifiers.sha1.getId()))
			{
				return "SHA1withRSAEncryption";
			} else if(sigMehID.equals(PKCSObjectIdentifiers.sha224.getId()))
			{
				return "SHA224withRSAEncryption";
			} else if(sigMehID.equals(PKCSObjectIdentifiers.sha256.getId()))
			{
				return "SHA256withRSAEncryption";
			} else if(sigMehID.equals(PKCSObjectIdentifiers.sha384.getId()))
			{
				return "SHA384withRSAEncryption";
			} else if(sigMehID.equals(PKCSObjectIdentifiers.sha512.getId()))
			{
				return "SHA512withRSAEncryption";
			} else if(sigMehID.equals(PKCSObjectIdentifiers.md2.getId()))
			{
				return "MD2withRSAEncryption";
			} else if(sigMehID.equals(PKCSObjectIdentifiers.md5.getId()))
			{
				return "MD5withRSAEncryption";
			}else
			{
				throw new PKIException("8212",
						"This operation does not support this type of mechanism");
			}
		} else if(encMehID.equals(PKCSObjectIdentifiers.SM2_SIGN.getId()))
		{
			if(sigMehID.equals(PKCSObjectIdentifiers.SM3.getId()))
			{
				return "SM3withSM2Encryption";
			} else
			{
				throw new PKIException("8212",
						"This operation does not support this type of mechanism");
			}
		}else
		{
			throw new PKIException("8212",
					"This operation does not support this type of mechanism");
		}
	}
	
	/**
	 * Builds one p7signInfo per SignerInfo: signature bytes, mechanism name, issuer, serial number
	 * and attributes. Each signer ID must decode as IssuerAndSerialNumber.
	 */
	private p7signInfo[] parserSignInfos(ASN1Set sigInfos)throws PKIException
	{
		cn.com.talvevo.ida.util.pki.asn1.DERSet dsigInfos = (cn.com.talvevo.ida.util.pki.asn1.DERSet)sigInfos;
		p7signInfo[] jsigInfos = new p7signInfo[dsigInfos.size()];
		for(int i=0;i<dsigInfos.size();i++)
		{
			SignerInfo tSigInfo = SignerInfo.getInstance(dsigInfos.getObjectAt(i));
			if(tSigInfo == null){
				throw new PKIException("8212",
						"parsing P7 failed");
			}
			jsigInfos[i] = new p7signInfo();
			jsigInfos[i].setSignature(tSigInfo.getEncryptedDigest().getOctets());
			AlgorithmIdentifier tSigMeth = tSigInfo.getDigestAlgorithm();
			AlgorithmIdentifier tEncMeth = tSigInfo.getDigestEncryptionAlgorithm();
			IssuerAndSerialNumber tIssuerAndSn 
					= IssuerAndSerialNumber.getInstance(tSigInfo.getSID().getId());
			// Null here only comes from a missing algorithm identifier, since unsupported pairs
			// already threw inside GetSignMech.
			if(GetSignMech(tSigMeth,tEncMeth) == null 
					|| tIssuerAndSn.getName()== null 
					|| tIssuerAndSn.getSerialNumber() == null){
				throw new PKIException("8212",
						"parsing P7 failed");
			}
			jsigInfos[i].setSignMech(GetSignMech(tSigMeth,tEncMeth));
			//issue
			jsigInfos[i].setIssuer(tIssuerAndSn.getName().toString());
			//sn
			jsigInfos[i].setSn(tIssuerAndSn.getSerialNumber().getValue().toString(16));
			//auth
			jsigInfos[i].setAuths(get_Set2DERObject(tSigInfo.getAuthenticatedAttributes()));
			//unauths
			jsigInfos[i].setUnauths(get_Set2DERObject(tSigInfo.getUnauthenticatedAttributes()));
		}
		return jsigInfos;
	}
	
	/**
	 * A null attribute set gives null; each element is cast to DERObject in set order.
	 */
	private DERObject[] get_Set2DERObject(ASN1Set asnSets)throws PKIException
	{
		if(asnSets == null)
		{
			return null;
		}
		DERObject[] tmp_objs = new DERObject[asnSets.size()];
		for(int i=0;i<tmp_objs.length;i++)
		{
			tmp_objs[i] = (DERObject)asnSets.getObjectAt(i);
		}
		return tmp_objs;
	}
	
	/**
	 * Produces one entry per signer info, each with that signer's issuer and serial number; every
	 * entry gets the first embedded certificate and its public key, or null for both when the
	 * SignedData has no certificates.
	 */
	private p7CertInfo[] getCertInfos
		(p7signInfo[]jsigInfos,SignedData dsigdatas)throws PKIException
	{
		int len = jsigInfos.length;
		p7CertInfo[] jcertInfos = new p7CertInfo[len];
		cn.com.talvevo.ida.util.pki.asn1.DERSet dcertsets 
				=  (cn.com.talvevo.ida.util.pki.asn1.DERSet)dsigdatas.getCertificates();
		X509Cert jcert = null;
		if(dsigdatas.getCertificates() != null)
		{
			X509CertificateStructure objx509s 
					= X509CertificateStructure.getInstance(dcertsets.getObjectAt(0));
			jcert = new X509Cert(objx509s);
		}
		for(int i=0;i<len;i++)
		{
			if(jcert == null)
			{
				jcertInfos[i] = new p7CertInfo(jsigInfos[i].getIssuer(),
						jsigInfos[i].getSn(),null,null);
			}else
			{
				jcertInfos[i] = new p7CertInfo(jsigInfos[i].getIssuer(),
						jsigInfos[i].getSn(),jcert.getPublicKey(),jcert);
			}
		}
		return jcertInfos;
	}
	
	/**
	 * Only the exact name SM3withSM2Encryption maps to the SM2 signing OID; every other mechanism
	 * name is given rsaEncryption.
	 */
	private String getSign2EncOid(Mechanism mech)throws PKIException{
		String encOid = null;
		String mehchsType = mech.getMechanismType();
		if(mehchsType.equals("SM3withSM2Encryption")){	
			encOid = PKCSObjectIdentifiers.SM2_SIGN.getId();
		}else{
			encOid = PKCSObjectIdentifiers.rsaEncryption.getId();
		}
		
		return encOid; 
	}
	
	/**
	 * Digest OID taken from the mechanism name produced by getSignmech, e.g.
	 * SHA384withRSAEncryption gives sha384; any other name throws code 8212.
	 */
	private String getSign2DigOid(Mechanism mech)throws PKIException{
		String mehchsType = mech.getMechanismType();
		String digOid = null;
		if(mehchsType.equals("SHA1withRSAEncryption")){
			digOid = PKCSObjectIdentifiers.sha1.getId();
		}else if(mehchsType.equals("SHA224withRSAEncryption")){
			digOid = PKCSObjectIdentifiers.sha224.getId();
		}else if(mehchsType.equals("SHA256withRSAEncryption")){
			digOid = PKCSObjectIdentifiers.sha256.getId();
		}else if(mehchsType.equals("SHA384withRSAEncryption")){
			digOid = PKCSObjectIdentifiers.sha384.getId();
		}else if(mehchsType.equals("SHA512withRSAEncryption")){
			digOid = PKCSObjectIdentifiers.sha512.getId();
		}else if(mehchsType.equals("SM3withSM2Encryption")){
			digOid =PKCSObjectIdentifiers.SM3.getId();
		}else{
			throw new PKIException("8212",
			"This operation does not support this type of mechanism");
		}
		return digOid; 
	}
	
	/**
	 * Hashes the whole certificate encoding with the given mechanism through the session, then
	 * nests it three sequences deep: outer sequence, a one-element list, and a one-field entry
	 * holding the hash as an OCTET STRING.
	 */
	private DERSequence getCertIDAttr(Mechanism digMech, byte[] cert)throws PKIException{
		//dig
		byte[] hashValue = session.digest(digMech, cert);
		//octet string
		DEROctetString hashDeroct = new DEROctetString(hashValue);
		DERSequence  certIDs = new DERSequence(hashDeroct);
		DEREncodableVector  CertIDsv = new DEREncodableVector();
		CertIDsv.add(certIDs);
		DERSequence  seq = new DERSequence(CertIDsv);
		DERSequence  essCertSeq = new DERSequence(seq);
		return essCertSeq;
	}
	/**
	 * Chooses the signature mechanism from the private key type and digest name: RSA_Private pairs
	 * with SHA1 to SHA512, SM2_Private only with SM3. Null inputs return null, and any other pair,
	 * e.g. SM2_Private with SHA256, throws code 8212 naming both.
	 */
	private Mechanism getSignmech(
			JKey prvKey,
			Mechanism digMeth)throws PKIException{
		
		//dig mech
		if(prvKey == null || digMeth == null)
		{
			return null;
		}
		
		Mechanism mech = null;
		String keyType = prvKey.getKeyType();
		if(keyType.equals("RSA_Private") ){
			if("SHA1".equals(digMeth.getMechanismType())){
				mech = new Mechanism("SHA1withRSAEncryption");
			}else if("SHA224".equals(digMeth.getMechanismType())){
				mech = new Mechanism("SHA224withRSAEncryption");
			}else if("SHA256".equals(digMeth.getMechanismType())){
				mech = new Mechanism("SHA256withRSAEncryption");
			}else if("SHA384".equals(digMeth.getMechanismType())){
				mech = new Mechanism("SHA384withRSAEncryption");
			}else if("SHA512".equals(digMeth.getMechanismType())){
				mech = new Mechanism("SHA512withRSAEncryption");
			}
		}
		
		if((keyType.equals("SM2_Private"))){
			if("SM3".equals(digMeth.getMechanismType())){
				mech = new Mechanism("SM3withSM2Encryption");
			}
		}
		
		if(mech == null)
		{
			throw new PKIException("8212",
					"This operation does not support this type of mechanism key type:"
					+keyType+",dig mech:"+digMeth.getMechanismType());
		}
		return mech;
	}
}
