/*
 * Converts DSA public keys between a DER-encoded SubjectPublicKeyInfo and a custom byte layout.
 * softKey2HardCustomKey parses the DER, takes p, q and g from the algorithm parameters and the key
 * data from the public key field, hex-encodes each, and packs them with their lengths into one
 * array. customData2SoftPublicKey goes the other way from separate P, Q, G and y arrays: it builds
 * a SubjectPublicKeyInfo under the DSA identifier and DER-encodes it.
 */
package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.DSAParameter;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1Ext.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.encoders.Hex;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.spec.DSAParameterSpec;

/**
 * <p>Description: DSA公钥在软件格式与自定义格式之间的转换.</p>	
 * 
 *
 */
public class DSAParser {				

	/**
	 * <p>此方法用于把把软件表达从公钥转换为硬件自定义格式</p>
	 * 
	 * <p>@param pubKey  需要转化的公钥字节数组 </p>
	 *
	 * <p>@exception PKIException <br>
	 *                              如果公钥或其参数的DER编码不正确的话，<br>
	 *                              将会抛出该异常；																			
	 */
	public static byte[] softKey2HardCustomKey(byte[] pubKey) throws PKIException {
		
		ASN1InputStream bIn = new ASN1InputStream(new ByteArrayInputStream(pubKey));
		DERObject obj;
		try{
			// Read failures are wrapped as PKIException "8137"; an object that is not a sequence
			// fails at the cast below with ClassCastException.
			obj = bIn.readObject();
		}catch(Exception e){
			throw new PKIException("8137", "Constructing a DER object with a byte failed", e); 					
		} 
		
		SubjectPublicKeyInfo subInfo = new SubjectPublicKeyInfo((ASN1Sequence)obj);
		// The parameters are DER-encoded and parsed again to obtain the sequence that DSAParameter
		// is built from.
		byte[] desPara = subInfo.getAlgorithmId().getParameters().getDERObject().getDEREncoded();	
		byte[] desPriKey = subInfo.getPublicKeyData().getBytes();
		
		/*生成密钥参数对象DSAParameter*/	
		bIn = new ASN1InputStream( new ByteArrayInputStream(desPara));	
		try{
			obj = bIn.readObject();
		}catch(Exception e){
			throw new PKIException("8137", "Constructing a DER object with a byte failed", e); 					
		} 
		
		DSAParameter dp = new DSAParameter((ASN1Sequence)obj);
		
		byte[] p = dp.getP().toByteArray();
		byte[] q = dp.getQ().toByteArray();
		byte[] g = dp.getG().toByteArray();
		byte[] bspk = desPriKey;
		byte[] ecp = null;
		byte[] ecq = null;
		byte[] ecg = null;
		byte[] ecpk = null;
		byte[] tmpb = null;
		
		/*********************把参数和公钥全部转化为16进制**********/
		if(p[0] == 0){
			tmpb = new byte[p.length - 1];
			tmpb[0] = 0;
			System.arraycopy(p, 1, tmpb, 0, p.length - 1);
			ecp = Hex.encode(tmpb);	
		}else{
			ecp = Hex.encode(p);		
		}
		if(q[0] == 0){
			tmpb = new byte[q.length - 1];
			tmpb[0] = 0;
			System.arraycopy(q, 1, tmpb, 0, q.length - 1);
			ecq = Hex.encode(tmpb);	
		}else{
			ecq = Hex.encode(q);		
		}
		if(g[0] == 0){
			tmpb = new byte[g.length - 1];
			tmpb[0] = 0;
			System.arraycopy(g, 1, tmpb, 0, g.length - 1);
			ecg = Hex.encode(tmpb);	
		}else{
			ecg = Hex.encode(g);		
		}
		ecpk = Hex.encode(bspk);
		
		/*********************把参数和公钥全部转化为16进制**********/
		
		byte[] bpk = new byte[4 + ecp.length + 8 + ecq.length + 5 + ecg.length + 5 + ecpk.length];
		
		// Byte 0 holds "4". Then p, q, g and the key each get a 5-byte slot with their length in
		// decimal digits, followed by their hex data. p's slot starts at byte 2, so byte 1 and any
		// unused slot bytes stay 0, and the total size is 22 plus the four data lengths.
		byte[] tmpByte = "4".getBytes();//表示该pk是软自定义的公钥
		System.arraycopy(tmpByte, 0, bpk, 0, tmpByte.length);
		
		// Each length is the size of the hex array written as ASCII digits, so 256 becomes the
		// three bytes "256".
		byte[] tmpPLen = Integer.toString(ecp.length).getBytes();
		byte[] tmpQLen = Integer.toString(ecq.length).getBytes();
		byte[] tmpGLen = Integer.toString(ecg.length).getBytes();
		byte[] tmpPKLen = Integer.toString(ecpk.length).getBytes();
		//转换p q g pk的实际长度
		System.arraycopy(tmpPLen, 0, bpk, 2, tmpPLen.length);
		System.arraycopy(ecp, 0, bpk, 7, ecp.length);
		System.arraycopy(tmpQLen, 0, bpk, 7 + ecp.length , tmpQLen.length);
		System.arraycopy(ecq, 0, bpk, 12 + ecp.length, ecq.length);
		System.arraycopy(tmpGLen, 0, bpk, 12 + ecp.length + ecq.length, tmpGLen.length);
		System.arraycopy(ecg, 0, bpk, 17 + ecp.length + ecq.length, ecg.length);
		System.arraycopy(tmpPKLen, 0, bpk, 17 + ecp.length + ecq.length + ecg.length, tmpPKLen.length);
		System.arraycopy(ecpk, 0, bpk, 22 + ecp.length + ecq.length + ecg.length, ecpk.length);
						
		return bpk;
	}
	
	/**
	 * <p>此方法用于把把软件自定义的从公钥转换为软件公钥格式</p>
	 * 
	 * <p>@param P  参数P</p> 
	 * <p>@param Q  参数Q</p> 
	 * <p>@param G  参数G</p> 
	 * <p>@param y  公钥</p> 
	 *
	 * <p>@exception PKIException</p>
	 */
	public static byte[] customData2SoftPublicKey(byte[] P, byte[] Q, byte[] G, byte[] y) throws PKIException {
		/*将byte[]转化为BigInteger*/
		BigInteger bigP;
		BigInteger bigQ;
		BigInteger bigG;
		byte bt[];
		// A first byte with the high bit set would make BigInteger negative, so a zero byte is
		// prepended: {0x80} is read as 128, not -128. An empty array fails here at index 0.
		if(P[0] < 0){
			bt = new byte[P.length + 1];
			bt[0] = 0;
			System.arraycopy(P, 0, bt, 1, P.length);
			bigP = new BigInteger(bt);		
		}else{
			bigP = new BigInteger(P);		
		}
		
		if(Q[0] < 0){					
			bt = new byte[Q.length + 1];
			bt[0] = 0;
			System.arraycopy(Q, 0, bt, 1, Q.length);
			bigQ = new BigInteger(bt);	
		}else{
			bigQ = new BigInteger(Q);	
		}
			
		if(G[0] < 0){					
			bt = new byte[G.length + 1];
			bt[0] = 0;
			System.arraycopy(G, 0, bt, 1, G.length);
			bigG = new BigInteger(bt);	
		}else{
			bigG = new BigInteger(G);		
		}
			
		DSAParameterSpec dsParamSpec = new DSAParameterSpec(bigP, bigQ, bigG);			
			
		// y is handed over as given, without the sign handling applied to P, Q and G.
		SubjectPublicKeyInfo subInfo = new SubjectPublicKeyInfo(
			new AlgorithmIdentifier(
			X9ObjectIdentifiers.id_dsa,
            new DSAParameter(dsParamSpec.getP(), dsParamSpec.getQ(), dsParamSpec.getG()).getDERObject()), y);
			
		byte[] ench = subInfo.getDEREncoded();							
		
		return ench;
	}
	
	public static void main(String[] args) {

	}

}
