/*
 * Converts signatures and public keys between the encodings named by a Mechanism's type string. EC
 * and SM2 signatures move between a DER SEQUENCE of INTEGERs r and s and fixed-width r||s bytes
 * (32 bytes each, or 48 for secp384r1); RSA signatures move between bare bytes and a DER OCTET
 * STRING. The convert methods produce the chosen encoding, the deConvert methods reverse it, and
 * deConvert2JNI turns supported forms into DER for EC and bare bytes for RSA. Public keys move
 * between a DER SubjectPublicKeyInfo and raw forms (an EC point, or RSA n followed by e). The
 * methods keep no state.
 */
package cn.com.talvevo.ida.util.pki.util;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERNull;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.SECObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1Ext.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.softsm.SM2Result;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;

import java.math.BigInteger;
import java.util.Enumeration;

public class FidoUtil 
{
    /**
     * Encodes (r, s) by mechanism type: the three _der types give a DER SEQUENCE of two INTEGERs,
     * the 256-bit raw types and SM3withSM2Encryption_RAW give r||s in 64 bytes, secp384r1 raw
     * gives 96 bytes, and any other type returns null.
     */
    public static byte[] convertSECP(BigInteger r,BigInteger s,Mechanism mech) throws PKIException
    {
        String nativeMech=mech.getMechanismType();
        byte[] signature=null;
        if("ECDSA_secp384r1_der".equals(nativeMech)||"ECDSA_secp256r1_der".equals(nativeMech)||"ECDSA_secp256k1_der".equals(nativeMech) )
        {
            ASN1EncodableVector signatureSequence = new ASN1EncodableVector();
            DERInteger DERr = new DERInteger(r);
            DERInteger DERs = new DERInteger(s);
            
            signatureSequence.add(DERr);
            signatureSequence.add(DERs);
            
            DERSequence seq = new DERSequence(signatureSequence);
            signature= Parser.writeDERObj2Bytes(seq); 
        }
        else if("ECDSA_secp256r1_raw".equals(nativeMech)|| "ECDSA_secp256k1_raw".equals(nativeMech) || "SM3withSM2Encryption_RAW".equals(nativeMech) )
        {            
            // Copies the first 32 bytes of each Util.byteconvert32 result, r at offset 0 and s at
            // offset 32.
            byte[] R = Util.byteconvert32(r);
            byte[] S = Util.byteconvert32(s);
            signature = new byte[64];
            System.arraycopy(R, 0, signature, 0, 32);
            System.arraycopy(S, 0, signature, 32, 32);
        }
        else if("ECDSA_secp384r1_raw".equals(nativeMech))
        {
            byte[] R = Util.byteconvert48(r);
            byte[] S = Util.byteconvert48(s);
            signature = new byte[96];
            System.arraycopy(R, 0, signature, 0, 48);
            System.arraycopy(S, 0, signature, 48, 48);
        } 
        
        return signature;    
    }
    
    /**
     * The _der types wrap the signature in a DER OCTET STRING, the _raw types return the same
     * array, and any other type returns null.
     */
    public static byte[] convertRSA(byte[] signature , Mechanism mech) throws PKIException
    {
        String nativeMech=mech.getMechanismType();       
        if("SHA256withRSAEncryption_der".equals(nativeMech) || "SHA256withRSA/PSS_der".equals(nativeMech) )
        {
        	DEROctetString derSign = new DEROctetString(signature);
        	signature= Parser.writeDERObj2Bytes(derSign); 
        }
        else if("SHA256withRSAEncryption_raw".equals(nativeMech) || "SHA256withRSA/PSS_raw".equals(nativeMech) )
        {
        	;
        } 
        else 
        {
        	signature = null;
        }
        
        return signature;    
    }
    
    /**
     * Reverses convertSECP into {r, s}; for types it does not list, including
     * SM3withSM2Encryption_RAW, both entries stay null.
     */
    public static BigInteger[] deConvertSECP(byte[] signature,Mechanism mech) throws PKIException
    {
        String nativeMech=mech.getMechanismType();
        BigInteger[] rs = new BigInteger[2];
        if("ECDSA_secp384r1_der".equals(nativeMech)|| "ECDSA_secp256r1_der".equals(nativeMech)||"ECDSA_secp256k1_der".equals(nativeMech) )
        {
            // Expects a SEQUENCE whose first two elements are INTEGERs; other shapes fail with a
            // runtime exception rather than a PKIException.
            DERObject dobj=Parser.writeBytes2DERObj(signature);
            ASN1Sequence asl = (ASN1Sequence)dobj; 
            Enumeration e = asl.getObjects(); 
            
            DERInteger r =(DERInteger) e.nextElement();
            DERInteger s =(DERInteger) e.nextElement();
            // abs() forces non-negative values.
            rs[0]= r.getValue().abs();
            rs[1]= s.getValue().abs();
        }
        else if("ECDSA_secp256r1_raw".equals(nativeMech)||"ECDSA_secp256k1_raw".equals(nativeMech))
        {
            // Raw layout: bytes 0-31 are r and 32-63 are s; input shorter than 64 bytes throws
            // from System.arraycopy, and bytes past 63 are ignored.
            byte[] R = new byte[32];
            byte[] S = new byte[32];
            System.arraycopy(signature, 0, R, 0, 32);
            System.arraycopy(signature, 32, S, 0, 32);
            rs[0]= Util.byteconvertInteger(R).abs();
            rs[1]= Util.byteconvertInteger(S).abs();
        }
        else if("ECDSA_secp384r1_raw".equals(nativeMech))
        {
            byte[] R = new byte[48];
            byte[] S = new byte[48];
            System.arraycopy(signature, 0, R, 0, 48);
            System.arraycopy(signature, 48, S, 0, 48);
            rs[0]= Util.byteconvertInteger(R).abs();
            rs[1]= Util.byteconvertInteger(S).abs();
        }
        
        return rs;    
    }
    
    /**
     * Splits a 64-byte r||s SM2 signature into an SM2Result with no mechanism check; the layout
     * matches what convertSECP writes for SM3withSM2Encryption_RAW.
     */
    public static SM2Result deConvertSM2(byte[] sig)
    {
        SM2Result signature = new SM2Result();
        byte[] R = new byte[32];
        byte[] S = new byte[32];
        System.arraycopy(sig, 0, R, 0, 32);
        System.arraycopy(sig, 32, S, 0, 32);
        signature.r = Util.byteconvertInteger(R).abs();
        signature.s = Util.byteconvertInteger(S).abs();
        
        return signature;
    }
    
    /**
     * Reverses convertRSA: unwraps the OCTET STRING for _der types, returns _raw input unchanged,
     * and returns null for other types.
     */
    public static byte[] deConvertRSA(byte[] signature,Mechanism mech) throws PKIException
    {
        String nativeMech=mech.getMechanismType();
        if("SHA256withRSAEncryption_der".equals(nativeMech)|| "SHA256withRSA/PSS_der".equals(nativeMech) )
        {
            DERObject dobj=Parser.writeBytes2DERObj(signature);
            DEROctetString derOct=(DEROctetString)dobj;
            signature=derOct.getOctets();
        }
        else if("SHA256withRSAEncryption_raw".equals(nativeMech) || "SHA256withRSA/PSS_raw".equals(nativeMech) )
        {
        	;
        } 
        else 
        {
        	signature = null;
        }
        
        return signature;    
    }
    
    /**
     * Normalizes a signature to DER for EC types and to bare bytes for RSA: ECDSA _der and RSA
     * _raw pass through, RSA _der is unwrapped, and raw EC or SM2 r||s is re-encoded as a DER
     * SEQUENCE; unlisted types are also returned unchanged.
     */
    public static byte[] deConvert2JNI(byte[] signature,Mechanism mech)throws PKIException
    {
        String nativeMech=mech.getMechanismType();
        if("ECDSA_secp384r1_der".equals(nativeMech)||"ECDSA_secp256r1_der".equals(nativeMech)||"ECDSA_secp256k1_der".equals(nativeMech) ||
        		"SHA256withRSA/PSS_raw".equals(nativeMech) || "SHA256withRSAEncryption_raw".equals(nativeMech))
        {
            return signature;    
        }else if("SHA256withRSAEncryption_der".equals(nativeMech)|| "SHA256withRSA/PSS_der".equals(nativeMech) ){
            DERObject dobj=Parser.writeBytes2DERObj(signature);
            DEROctetString derOct=(DEROctetString)dobj;
            signature=derOct.getOctets();
        }else if("ECDSA_secp256r1_raw".equals(nativeMech)|| "ECDSA_secp256k1_raw".equals(nativeMech) ||"SM3withSM2Encryption_RAW".equals(nativeMech))
        {
            byte[] R = new byte[32];
            byte[] S = new byte[32];
            System.arraycopy(signature, 0, R, 0, 32);
            System.arraycopy(signature, 32, S, 0, 32);
            // Same split and abs() as deConvertSECP, then the same encoding as convertSECP's _der
            // branch.
            BigInteger r = Util.byteconvertInteger(R).abs();
            BigInteger s = Util.byteconvertInteger(S).abs();
        	
            ASN1EncodableVector signatureSequence = new ASN1EncodableVector();
            DERInteger DERr = new DERInteger(r);
            DERInteger DERs = new DERInteger(s);
            
            signatureSequence.add(DERr);
            signatureSequence.add(DERs);
            
            DERSequence seq = new DERSequence(signatureSequence);
            return Parser.writeDERObj2Bytes(seq); 
        }
        else if("ECDSA_secp384r1_raw".equals(nativeMech))
        {
            byte[] R = new byte[48];
            byte[] S = new byte[48];
            System.arraycopy(signature, 0, R, 0, 48);
            System.arraycopy(signature, 48, S, 0, 48);
            BigInteger r = Util.byteconvertInteger(R).abs();
            BigInteger s = Util.byteconvertInteger(S).abs();
        	
            ASN1EncodableVector signatureSequence = new ASN1EncodableVector();
            DERInteger DERr = new DERInteger(r);
            DERInteger DERs = new DERInteger(s);
            
            signatureSequence.add(DERr);
            signatureSequence.add(DERs);
            
            DERSequence seq = new DERSequence(signatureSequence);
            return Parser.writeDERObj2Bytes(seq); 
        }   
        
        return signature;    
    }
    
    /**
     * 实现从X.509格式的pub key到fido raw格式key的转换.
     *
     * @param key JKey 指定X.509格式 公钥
     * @return key JCA不识别的格式Key
     * @throws PKIException the PKI exception
     */
    public static JKey derKey2RawKey(JKey key) throws PKIException {
        // key must hold a DER SubjectPublicKeyInfo: element 0 is the AlgorithmIdentifier whose
        // first item is the algorithm OID, and element 1 is the BIT STRING.
        ASN1Sequence seq = (ASN1Sequence) Parser.writeBytes2DERObj(key.getKey());
        ASN1Sequence subSeq = (ASN1Sequence) seq.getObjectAt(0);
        byte rawKey[];
        if (((DERObjectIdentifier) subSeq.getObjectAt(0)).equals(PKCSObjectIdentifiers.rsaEncryption)) {
            DERBitString str = (DERBitString) seq.getObjectAt(1);
            // For RSA the bit string holds SEQUENCE {n, e}; the raw key is n followed directly by
            // e.
            ASN1Sequence s = (ASN1Sequence) Parser.writeBytes2DERObj(str.getBytes());
            BigInteger n = ((DERInteger) s.getObjectAt(0)).getValue();
            BigInteger e = ((DERInteger) s.getObjectAt(1)).getValue();

            byte[] nBytes = n.toByteArray();
            byte[] eBytes = e.toByteArray();
            // toByteArray adds a 0x00 sign byte when the top bit of n is set; it is dropped, so a
            // 2048-bit modulus gives 256 bytes, and with e = 65537 (3 bytes) the raw key is 259
            // bytes.
            if (nBytes[0] == 0) {
                rawKey = new byte[nBytes.length + eBytes.length - 1];
                System.arraycopy(nBytes, 1, rawKey, 0, nBytes.length - 1);
                System.arraycopy(eBytes, 0, rawKey, nBytes.length - 1, eBytes.length);
            } else {
                rawKey = new byte[nBytes.length + eBytes.length];
                System.arraycopy(nBytes, 0, rawKey, 0, nBytes.length);
                System.arraycopy(eBytes, 0, rawKey, nBytes.length, eBytes.length);
            }

        } else {
            // Non-RSA keys, such as EC, return the bit string content (the encoded point)
            // unchanged.
            DERBitString str = (DERBitString) seq.getObjectAt(1);
            rawKey = str.getBytes();
        }
        return new JKey(key.getKeyType(), rawKey);
    }
    
    /**
     * 实现从raw格式的pub key到 X.509标准pub key格式转换.
     *
     * @param key the key
     * @param mech the mech
     * @param keyLength the key length
     * @return the j key
     */
	public static JKey rawKey2DerKey(JKey key, Mechanism mech, int keyLength) {
		// Builds a SubjectPublicKeyInfo from raw bytes; for RSA, keyLength in bits locates the
		// split between n and e.
		return rawKey2DerKey(key, mech, keyLength, false);
	}

	/**
	 * RSA simple der key(N,e) 转换为 pub key der data.
	 * 或者EC_Point(EC params 已知)转为ec_public_key (OI+(EC point data)).
	 *
	 * @param key the key
	 * @param mech the mech
	 * @return the j key
	 */
	public static JKey simpleDerKey2StandardDerKey4RSA(JKey key, Mechanism mech) {
		// Passes simpleDer true, so the key bytes, already a DER SEQUENCE {n, e} for RSA or an EC
		// point, go into the bit string as they are, and keyLength is unused.
		return rawKey2DerKey(key, mech, 0, true);
	}

	/**
	 * Splits raw n||e at keyLength/8 bytes and encodes SEQUENCE {n, e}; mech is not read. Example:
	 * keyLength 2048 and 259 bytes give a 256-byte n and a 3-byte e.
	 */
	public static JKey rawKey2SimpleDerKey(JKey key, Mechanism mech, int keyLength) {
		byte[] keyData = key.getKey();

		int len = keyLength / 8;

		byte[] x;
		// A first byte with the top bit set would make the BigInteger negative, so a 0x00 byte is
		// prepended to keep n positive.
		if (keyData[0] < 0) {
			x = new byte[len + 1];
			x[0] = 0;
			System.arraycopy(keyData, 0, x, 1, len);
		} else {
			x = new byte[len];
			System.arraycopy(keyData, 0, x, 0, len);
		}

		// e takes every byte after n; keyData must hold at least keyLength/8 bytes, or the copy of
		// n throws.
		len = keyData.length - len;
		byte[] y = new byte[len];
		System.arraycopy(keyData, keyLength / 8, y, 0, len);

		// generate derPublicKey
		BigInteger bigX, bigY;
		bigX = new BigInteger(x);
		bigY = new BigInteger(y);

		cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector vec_xy = new cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector();
		vec_xy.add(new cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger(bigX));
		vec_xy.add(new cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger(bigY));
		cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence publicKey = new cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence(vec_xy);

		byte[] jKeyData = publicKey.getDEREncoded();

		return new JKey(key.getKeyType(), jKeyData);
	}

	/**
	 * Picks the AlgorithmIdentifier from the native mechanism type: the three named curves get
	 * id-ecPublicKey with the curve OID, and every other value is treated as RSA with
	 * rsaEncryption and NULL parameters.
	 */
	private static JKey rawKey2DerKey(JKey key, Mechanism mech, int keyLength, boolean simpleDer) {
		
		String nativeMech = mech.getNativeMechanismType();
		byte[] keyData = key.getKey();
		
		boolean isRSA = false;

		cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector vec = new cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector();
		if (nativeMech.equals("secp256k1")) {
			vec.add(X9ObjectIdentifiers.id_ecPublicKey);
			vec.add(SECObjectIdentifiers.secp256k1);
		} else if (nativeMech.equals("secp256r1")) {
			vec.add(X9ObjectIdentifiers.id_ecPublicKey);
			vec.add(SECObjectIdentifiers.secp256r1);
		} else if (nativeMech.equals("secp384r1")) {
			vec.add(X9ObjectIdentifiers.id_ecPublicKey);
			vec.add(SECObjectIdentifiers.secp384r1);
		} else {
			isRSA = true;
			vec.add(cn.com.talvevo.ida.util.pki.asn1Ext.pkcs.PKCSObjectIdentifiers.rsaEncryption);
			vec.add(DERNull.INSTANCE);
		}

		cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence sequence = new cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence(vec);

		// Only raw RSA input is re-encoded here, with the same n/e split as rawKey2SimpleDerKey;
		// EC point bytes and simple-DER RSA keys go into the bit string unchanged.
		if (isRSA && !simpleDer) {
			int len = keyLength / 8;

			byte[] x;
			if (keyData[0] < 0) {
				x = new byte[len + 1];
				x[0] = 0;
				System.arraycopy(keyData, 0, x, 1, len);
			} else {
				x = new byte[len];
				System.arraycopy(keyData, 0, x, 0, len);
			}

			len = keyData.length - len;
			byte[] y = new byte[len];
			System.arraycopy(keyData, keyLength / 8, y, 0, len);

			// generate derPublicKey
			BigInteger bigX, bigY;
			bigX = new BigInteger(x);
			bigY = new BigInteger(y);

			cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector vec_xy = new cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector();
			vec_xy.add(new cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger(bigX));
			vec_xy.add(new cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger(bigY));
			cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence publicKey = new cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence(vec_xy);

			keyData = publicKey.getDEREncoded();
		}

		// The result is SEQUENCE {algorithmIdentifier, BIT STRING keyData}, the layout
		// derKey2RawKey reads back.
		cn.com.talvevo.ida.util.pki.asn1Ext.DERBitString keyBitstring = new cn.com.talvevo.ida.util.pki.asn1Ext.DERBitString(keyData);

		cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector vec1 = new cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector();
		vec1.add(sequence);
		vec1.add(keyBitstring);

		cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence result = new cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence(vec1);

		return new JKey(key.getKeyType(), result.getDEREncoded());
	}
}
