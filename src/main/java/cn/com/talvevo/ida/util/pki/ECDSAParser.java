/*
 * Converts elliptic-curve keys and signatures between raw byte layouts and DER structures built
 * with the project's own ASN.1 classes. Raw public points and private scalars are wrapped into
 * SubjectPublicKeyInfo or PrivateKeyInfo, with the generic EC public key algorithm id and a curve
 * OID picked from a key-type string. Raw r||s signatures become a DER sequence of two integers.
 * DER input is read with ASN1InputStream, and curve OIDs are mapped back to secp256r1, secp256k1
 * or secp384r1 names. Private keys can also be rewritten as ASCII records of tagged,
 * length-prefixed hex fields, and customData2SoftECPrivKey builds the sequence that
 * sm2_softKey2HardCustomKey later reads.
 */
package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.pkcs.PrivateKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.ECPrivateKeyStructure;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.SECNamedCurves;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.SECObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1Ext.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.util.encoders.Hex;

/**
 * 功能：转换ECDSA的公私钥以及用手写的asn1类对ECDSA的签名数据进行编码
 */
public class ECDSAParser {
	/**
	 * Curve OIDs shared by the key-type dispatchers; sm2OID is also the fallback for an
	 * unrecognised or null key type, and for a null curve in customData2SoftPublicKey.
	 */
	private static DERObjectIdentifier sm2OID = new DERObjectIdentifier("1.2.156.10197.1.301");
	private static DERObjectIdentifier secp256r1OID = SECObjectIdentifiers.secp256r1;
	private static DERObjectIdentifier secp256k1OID = SECObjectIdentifiers.secp256k1;
	private static DERObjectIdentifier secp384r1OID = SECObjectIdentifiers.secp384r1;
	
	/**
	 * Expects raw X||Y coordinates without a format byte: 64 bytes for the 256-bit curves and 96
	 * for secp384r1. Any other keyType, including null, is checked as 64 bytes and encoded under
	 * sm2OID. A wrong length throws PKIException 8137 before anything is encoded.
	 */
	public static byte[] customData2SoftPublicKeybyKeyType(byte[] encodeData,String keyType) throws PKIException {
		if("secp256r1".equals(keyType)) {
			if(encodeData.length != 64) {
				throw new PKIException("8137","Key type is not right");
			} else {
				return customData2SoftPublicKey(encodeData, secp256r1OID);
			}
		} else if("secp256k1".equals(keyType)) {
			if(encodeData.length != 64) {
				throw new PKIException("8137","Key type is not right");
			} else {
				return customData2SoftPublicKey(encodeData, secp256k1OID);
			}
		} else if("secp384r1".equals(keyType)) {
			if(encodeData.length != 96) {
				throw new PKIException("8137","Key type is not right");
			} else {
				return customData2SoftPublicKey(encodeData, secp384r1OID);
			}
		} else {
			if(encodeData.length != 64) {
				throw new PKIException("8137","Key type is not right");
			} else {
				return customData2SoftPublicKey(encodeData, sm2OID);
			}
		}
	}
	
	public static byte[] customData2SoftPublicKey(byte[] encodeData,DERObjectIdentifier curveType ) throws PKIException {
		// The 0x04 prefix marks an uncompressed point, so 64 input bytes become the 65-byte point
		// 04||X||Y, which is stored as the subjectPublicKey bit string.
		byte byte0 = 4;
		byte[] pointData = new byte[encodeData.length + 1];
		pointData[0] = byte0;
		System.arraycopy(encodeData, 0, pointData, 1, encodeData.length);
		
		if(curveType == null) {
			curveType = sm2OID;
		}
		// The curve OID travels as the algorithm parameter; getECDSAPubKeyType reads that
		// parameter back to name the curve.
		AlgorithmIdentifier alid = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, curveType);
		SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo(alid,pointData);
		return spki.getDEREncoded();
	}
	
	/**
	 * Maps the key-type string to a curve OID in the same order as the public-key dispatcher, with
	 * sm2OID for anything else; privKey itself is not range-checked here.
	 */
	public static byte[] customData2SoftSECPPrivateKeybyKeyType(BigInteger privKey,String keyType) {
		if("secp256r1".equals(keyType)) {
			return customData2SoftSECPPrivateKey(privKey,secp256r1OID);
		} else if("secp256k1".equals(keyType)) {
			return customData2SoftSECPPrivateKey(privKey,secp256k1OID);
		} else if("secp384r1".equals(keyType)) {
			return customData2SoftSECPPrivateKey(privKey,secp384r1OID);
		} else {
			return customData2SoftSECPPrivateKey(privKey,sm2OID);
		}
	}
	
	public static byte[] customData2SoftSECPPrivateKey(BigInteger privKey , DERObjectIdentifier curveType) {
		//Get the private key encoded
		AlgorithmIdentifier alid = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, curveType);
		// The DER form of ECPrivateKeyStructure becomes the privateKey field of PrivateKeyInfo;
		// convertECDSAPriKey2BigInteger and convertECDSAPriKey2HardKey unwrap these two layers in
		// reverse order.
		ECPrivateKeyStructure priKey = new ECPrivateKeyStructure(privKey);
		PrivateKeyInfo pki = new PrivateKeyInfo(alid,priKey.getDERObject());
		return pki.getDEREncoded();
	}
	
	/**
	 * 功能：将软实现的椭圆密钥公钥转换成hard格式的自定义密钥。
	 * @param encodeData
	 * @return byte[]，目前总是返回null
	 * @throws PKIException
	 */
	public static byte[] softKey2HardCustomKey(byte[] encodeData) throws PKIException {
		
		 ASN1InputStream in = null;
		 DERObject ecPublicKeyInfo;
		 ByteArrayInputStream inputStream = new ByteArrayInputStream(encodeData);
		 in = new ASN1InputStream(inputStream);
		 try {
			 ecPublicKeyInfo = in.readObject();
		 } catch (Exception e) {
			 throw new PKIException("8137","Constructing a DER object with a byte failed",e);
		 } finally {
		     try {
		         in.close();
		     } catch (IOException e) {
		         // Ignore
		     }
		 }
		 
		 SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo((ASN1Sequence)ecPublicKeyInfo);
		 byte[] data = spki.getPublicKeyData().getBytes();
		 int datalen = data.length - 1;
		 // drop the leading point-format byte
		 byte[] pointData = new byte[datalen];
		 System.arraycopy(data, 1, pointData, 0, datalen);
		 Hex.encode(pointData);
		 
		 return null;
	}
	/**
	 * Treats the input as r||s split in half; for example, 64 bytes give r from bytes 0–31 and s
	 * from 32–63, encoded as SEQUENCE { INTEGER r, INTEGER s }.
	 */
	public static byte[] customData2SoftSignData(byte[] encodeData) throws PKIException {
		
		byte[] r = new byte[encodeData.length/2];
		byte[] s = new byte[encodeData.length/2];
		System.arraycopy(encodeData, 0, r, 0, encodeData.length/2);
		System.arraycopy(encodeData, (encodeData.length/2), s, 0, encodeData.length/2);
		
		// Signum 1 reads each half as unsigned, so a half starting with a byte of 0x80 or above
		// stays positive instead of being read as negative.
		DERInteger derR = new DERInteger(new BigInteger(1, r));
		DERInteger derS = new DERInteger(new BigInteger(1, s));
		ASN1EncodableVector vder = new ASN1EncodableVector();
		vder.add(derR);
		vder.add(derS);
		DERSequence derSeq = new DERSequence(vder);
		return derSeq.getDEREncoded();
	}
	/**
	 * Builds SEQUENCE { INTEGER 1, OCTET STRING objKeyId, BIT STRING privkey } and leaves out the
	 * octet string when objKeyId is null; sm2_softKey2HardCustomKey tells the two shapes apart by
	 * the sequence size.
	 */
	public static byte[] customData2SoftECPrivKey(byte[] privkey, byte[] objKeyId) throws PKIException{
		DERBitString derPri = new DERBitString(privkey);
		DERInteger ver = new DERInteger(1);
		ASN1EncodableVector vder = new ASN1EncodableVector();
		vder.add(ver);
		if(objKeyId != null)
			vder.add(new DEROctetString(objKeyId));
		vder.add(derPri);
		DERSequence pri = new DERSequence(vder);
		return pri.getDEREncoded();
	}
	
	 /**
	  * Reads the sequence made by customData2SoftECPrivKey and writes it as an ASCII record. The
	  * record holds a tag digit, then each field as a decimal length in a five-byte slot followed
	  * by that field's hex text.
	  */
	 public static byte[] sm2_softKey2HardCustomKey(byte[] encodeData) throws PKIException {
		 
		 ASN1InputStream in = null;
		 DERObject ecEnData;
		 ByteArrayInputStream inputStream = new ByteArrayInputStream(encodeData);
		 in = new ASN1InputStream(inputStream);
		 try {
			 ecEnData = in.readObject();
		 } catch (Exception e) {
			 throw new PKIException("8137","Constructing a DER object with a byte failed",e);
		 } finally {
		     try {
		         in.close();
		     } catch (IOException e) {
		         // Ignore
		     }
		 }
		 
		 byte[] keyValue = null;
		 byte[] keyIdHex = null;
		 ASN1Sequence derSeq = DERSequence.getInstance(ecEnData);
		 // Two elements means version plus key bits. Otherwise element 1 must be the key-id octet
		 // string and element 2 the bit string, and any other type at those positions fails the
		 // cast with ClassCastException.
		 if(2 == derSeq.size()){
			 DERBitString pData = (DERBitString)derSeq.getObjectAt(1);
			 keyValue = pData.getBytes();
		 }
		 else{
			 DEROctetString objKeyId = (DEROctetString)derSeq.getObjectAt(1);
			 keyIdHex = objKeyId.getOctets();
			 DERBitString pData = (DERBitString)derSeq.getObjectAt(2);
			 keyValue = pData.getBytes();
		 }
		 // Hex text doubles each length; for example, 32 key bytes become 64 characters.
		 byte[] keyvalueHex = Hex.encode(keyValue);
		 if(keyIdHex != null)
			 keyIdHex = Hex.encode(keyIdHex);
		 // layout: tag at 0, length fields in 5-byte slots, hex data after each slot
		 byte[] temp = null;
		 // With a key id the tag is "2". For example, an 8-byte id gives 16 hex characters, with
		 // "16" at index 2, the id at 7–22, the key-length slot at 23–27 and the key hex from 28.
		 // Index 1 and unused slot bytes stay zero.
		 if(keyIdHex != null){
			 temp = new byte[keyIdHex.length + 12 + keyvalueHex.length];
			 System.arraycopy("2".getBytes(), 0, temp, 0, "2".getBytes().length);
			 byte[] keyIdLenByte = Integer.toString(keyIdHex.length).getBytes();
			 byte[] keyLenByte = Integer.toString(keyvalueHex.length).getBytes();
			 System.arraycopy(keyIdLenByte, 0, temp, 2, keyIdLenByte.length);
			 System.arraycopy(keyIdHex,0,temp,7,keyIdHex.length);
			 System.arraycopy(keyLenByte, 0, temp, keyIdHex.length+7, keyLenByte.length);
			 System.arraycopy(keyvalueHex,0,temp,keyIdHex.length+12,keyvalueHex.length);
		 }
		 else{
			 // Without a key id the tag is "1", the key length sits at index 2 and the key hex
			 // starts at 7; for example, 64 hex characters fill indexes 7–70 of a 76-byte buffer.
			 temp = new byte[keyvalueHex.length + 12];
			 System.arraycopy("1".getBytes(), 0, temp, 0, "1".getBytes().length);
			 int keylen = keyvalueHex.length;
			 byte[] keyLenByte = Integer.toString(keylen).getBytes();
			 System.arraycopy(keyLenByte, 0, temp, 2, keyLenByte.length);
			 System.arraycopy(keyvalueHex,0,temp,7,keyvalueHex.length);
		 }
		 return temp; 
	 }
	
	/**
	 * Turns a DER PrivateKeyInfo for secp256r1, secp256k1 or secp384r1 into a tag "2" record
	 * holding the private scalar and the matching public point as length-prefixed hex. Any other
	 * curve, including one encoded under sm2OID, throws PKIException 8137.
	 */
	public static byte[] convertECDSAPriKey2HardKey(byte[] encodeData) throws PKIException {
		ASN1InputStream in = new ASN1InputStream(encodeData);
		DERObject ecPrivKey;
		// readObject takes only the first DER object. Decoding errors become PKIException 8137,
		// and the stream is closed either way, with close failures ignored.
		try {
			ecPrivKey = in.readObject();
		} catch (Exception e) {
			throw new PKIException("8137","Constructing a DER object with a byte failed",e);
		} finally {
		     try {
		         in.close();
		     } catch (IOException e) {
		         // Ignore
		     }
		}
		 PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo((ASN1Sequence) ecPrivKey);
		 // The privateKey field holds a DER ECPrivateKeyStructure, so it is cast back to a
		 // sequence to reach the scalar.
		 ECPrivateKeyStructure ecPrivKeyStructure = new ECPrivateKeyStructure((ASN1Sequence)privateKeyInfo.getPrivateKey());
		 AlgorithmIdentifier algorithmIdentifier = privateKeyInfo.getAlgorithmId();
		 // The curve comes from the algorithm parameters; parameters that are not an OID fail this
		 // cast.
		 DERObjectIdentifier curveOid = (DERObjectIdentifier)algorithmIdentifier.getParameters();
		 String ecdsaKeyType = null;
		 if(SECObjectIdentifiers.secp256r1.getId().equals(curveOid.getId()))
			 ecdsaKeyType = "secp256r1";
		 else if(SECObjectIdentifiers.secp256k1.getId().equals(curveOid.getId()))
			 ecdsaKeyType = "secp256k1";
		 else if(SECObjectIdentifiers.secp384r1.getId().equals(curveOid.getId()))
			 ecdsaKeyType = "secp384r1";
		 else 
			 throw new PKIException("8137","Key type is not legal");
		 BigInteger dBigInteger = ecPrivKeyStructure.getKey();
		 // secp384r1 goes through Util.byteconvert48 and the two 256-bit curves through
		 // Util.byteconvert32 before hex encoding.
		 byte[] privBytes = "secp384r1".equals(ecdsaKeyType) ? Util.byteconvert48(dBigInteger) : Util.byteconvert32(dBigInteger);
		 // Recomputes the public key as d times the curve base point, encoded uncompressed as
		 // 04||X||Y.
		 byte[] pubBytes = SECNamedCurves.getByName(ecdsaKeyType).getG().multiply(dBigInteger).getEncoded(false);
		 // Offset 1 skips the 04 format byte; for example, 65 bytes on a 256-bit curve give 64
		 // coordinate bytes and 128 hex characters.
		 byte[] pubKeyHex = Hex.encode(pubBytes,1,pubBytes.length -1);
		 byte[] privBytesHex = Hex.encode(privBytes);
		 
		 // Two bytes cover the tag and a spare byte, and 10 cover the two five-byte length slots.
		 // With 64-character private hex and 128-character public hex this is 204 bytes, with the
		 // public length at 71 and the public hex at 76.
		 byte[] temp = new byte[2 + privBytesHex.length + 10 + pubKeyHex.length];
		 System.arraycopy("2".getBytes(), 0, temp, 0, "2".getBytes().length);
		 int privkeylen = privBytesHex.length;
		 int pubkeylen = pubKeyHex.length;
		 byte[] keyLenByte = Integer.toString(privkeylen).getBytes();
		 byte[] pubkeyLenByte = Integer.toString(pubkeylen).getBytes();
		 System.arraycopy(keyLenByte, 0, temp, 2, keyLenByte.length);
		 System.arraycopy(privBytesHex,0,temp,7,privBytesHex.length);
		 System.arraycopy(pubkeyLenByte, 0, temp, privBytesHex.length+2+5, pubkeyLenByte.length);
		 System.arraycopy(pubKeyHex,0,temp,privBytesHex.length+2+10,pubKeyHex.length);
		 
		 return temp;
	}
	
	/**
	 * Unwraps PrivateKeyInfo and then ECPrivateKeyStructure to return the scalar d; the curve OID
	 * is not read here.
	 */
	public static BigInteger convertECDSAPriKey2BigInteger(JKey key) throws PKIException {
		byte[] encodeData = key.getKey();
		ASN1InputStream in = new ASN1InputStream(encodeData);
		DERObject ecPrivKey;
		try {
			ecPrivKey = in.readObject();
		} catch (Exception e) {
			throw new PKIException("8137","Constructing a DER object with a byte failed",e);
		} finally {
		     try {
		         in.close();
		     } catch (IOException e) {
		         // Ignore
		     }
		}
		 PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo((ASN1Sequence) ecPrivKey);
		 ECPrivateKeyStructure ecPrivKeyStructure = new ECPrivateKeyStructure((ASN1Sequence)privateKeyInfo.getPrivateKey());
		 return ecPrivKeyStructure.getKey();

	}

	/**
	 * Prefers the DER-encoded key and reads the curve from its algorithm parameters, falling back
	 * to the JKey's ecdsaType string only when getKey returns null. Both paths return the same
	 * three names and throw PKIException 8137 for anything else.
	 */
	public static String getECDSAPriKeyType(JKey key) throws PKIException {
		byte[] encodeData = key.getKey();

		if (encodeData != null) {
			ASN1InputStream in = new ASN1InputStream(encodeData);
			DERObject ecPrivKey;
			try {
				ecPrivKey = in.readObject();
			} catch (Exception e) {
				throw new PKIException("8137","Constructing a DER object with a byte failed",e);
			} finally {
			     try {
			         in.close();
			     } catch (IOException e) {
			         // Ignore
			     }
			}

			PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo((ASN1Sequence) ecPrivKey);
			AlgorithmIdentifier algorithmIdentifier = privateKeyInfo.getAlgorithmId();
			DERObjectIdentifier curveOid = (DERObjectIdentifier) algorithmIdentifier.getParameters();
			if (SECObjectIdentifiers.secp256r1.getId().equals(curveOid.getId()))
				return "ECDSA_secp256r1_der";
			else if (SECObjectIdentifiers.secp256k1.getId().equals(curveOid.getId()))
				return "ECDSA_secp256k1_der";
			else if (SECObjectIdentifiers.secp384r1.getId().equals(curveOid.getId()))
				return "ECDSA_secp384r1_der";
			else
				throw new PKIException("8137","Key type is not legal");
		} else {
			String ecdsaType = key.getEcdsaType();
			if ("secp256r1".equals(ecdsaType))
				return "ECDSA_secp256r1_der";
			else if ("secp256k1".equals(ecdsaType))
				return "ECDSA_secp256k1_der";
			else if ("secp384r1".equals(ecdsaType))
				return "ECDSA_secp384r1_der";
			else
				throw new PKIException("8137","Key type is not legal");
		}
	}
	
	/**
	 * Uses the same curve-to-name mapping as getECDSAPriKeyType, but reads a SubjectPublicKeyInfo
	 * such as customData2SoftPublicKey produces, so a key built with sm2OID throws here.
	 */
	public static String getECDSAPubKeyType(JKey key) throws PKIException {
		byte[] pubkey = key.getKey();
		 ASN1InputStream in = new ASN1InputStream(pubkey);
		 DERObject ecPubKey;
		 
		try {
			ecPubKey = in.readObject();
		} catch (Exception e) {
			throw new PKIException("8137","Constructing a DER object with a byte failed",e);
		} finally {
		     try {
		         in.close();
		     } catch (IOException e) {
		         // Ignore
		     }
		}
		 
		 SubjectPublicKeyInfo pubkeyinfo = new SubjectPublicKeyInfo((ASN1Sequence)ecPubKey);
		 AlgorithmIdentifier algorithmIdentifier = pubkeyinfo.getAlgorithmId();
		 DERObjectIdentifier objectIdentifier = (DERObjectIdentifier) algorithmIdentifier.getParameters();
		 if(SECObjectIdentifiers.secp256r1.getId().equals(objectIdentifier.getId()))
			 return "ECDSA_secp256r1_der";
		 else if (SECObjectIdentifiers.secp256k1.getId().equals(objectIdentifier.getId()))
			 return "ECDSA_secp256k1_der";
		 else if (SECObjectIdentifiers.secp384r1.getId().equals(objectIdentifier.getId()))
			 return "ECDSA_secp384r1_der";
		 else
			 throw new PKIException("8137","Key type is not legal");
	}
	
	/**
	 * Returns the subjectPublicKey bit-string contents with the format byte kept; for example, a
	 * key made from 64 raw bytes by customData2SoftPublicKey yields 65 bytes 04||X||Y.
	 */
	public static byte[] convertECDSAPubKey2Bytes(JKey key) throws PKIException {
		ASN1InputStream in = new ASN1InputStream(key.getKey());
		DERObject ecPublicKeyInfo;
		try {
			ecPublicKeyInfo = in.readObject();
		} catch (Exception e) {
			throw new PKIException("8137","Constructing a DER object with a byte failed",e);
		} finally {
		     try {
		         in.close();
		     } catch (IOException e) {
		         // Ignore
		     }
		}

		 SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo((ASN1Sequence)ecPublicKeyInfo);
		 return spki.getPublicKeyData().getBytes();
	}
}
