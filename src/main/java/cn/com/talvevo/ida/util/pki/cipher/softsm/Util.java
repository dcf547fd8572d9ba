/*
 * Converts elliptic-curve keys, signatures and SM2 ciphertext between fixed-width raw byte forms
 * and ASN.1/DER structures, plus JCA key objects built from encoded specs. The signature
 * converters, key-pair builders and ciphertext readers share a small set of helpers:
 * byteconvert32/byteconvert48/byteconvert fix a BigInteger to a byte width, and byteconvertInteger
 * reads bytes as an unsigned value. Two ASN.1 packages are used: asn1Ext for key and signature
 * structures, and asn1 through Parser for the SM2 ciphertext layout and getPrivKeyD. All methods
 * are static and keep no state, so they can be called in any order.
 */
package cn.com.talvevo.ida.util.pki.cipher.softsm;

import cn.com.talvevo.ida.util.pki.ECDSAParser;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.sec.SECObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.jce.JitKeyFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

public class Util {

	/**
	 * Decodes an X.509 SubjectPublicKeyInfo encoding through the "ECDSA" factory of the "BC"
	 * provider; a spec the factory rejects surfaces as InvalidKeySpecException.
	 */
	public static PublicKey getPubKey(byte[] stubKey)
			throws InvalidKeySpecException, NoSuchAlgorithmException,
			NoSuchProviderException {

		X509EncodedKeySpec spec = new X509EncodedKeySpec(stubKey);

		java.security.KeyFactory keyFact = JitKeyFactory.getInstance("ECDSA", "BC");
		PublicKey pubKey = keyFact.generatePublic(spec);

		return pubKey;

	}

	/**
	 * Decodes a PKCS#8 private key encoding through the same "ECDSA"/"BC" factory as getPubKey.
	 */
	public static PrivateKey getPrivKey(byte[] stub)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchProviderException {

		PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(stub);

		java.security.KeyFactory keyFact = JitKeyFactory.getInstance("ECDSA", "BC");
		PrivateKey privkey = keyFact.generatePrivate(spec);

		return privkey;

	}

	/**
	 * Builds the uncompressed point form 0x04 || X || Y, with each coordinate fixed to 32 bytes by
	 * byteconvert32, giving 65 bytes for 256-bit curves.
	 */
	public static byte[] getKeyAsRawBytes(ECPublicKey pubk) throws IOException {

		ByteArrayOutputStream dOut = new ByteArrayOutputStream(65);

		dOut.write(4);
		dOut.write(byteconvert32(pubk.getW().getAffineX()));
		dOut.write(byteconvert32(pubk.getW().getAffineY()));

		return dOut.toByteArray();
	}

	/**
	 * Left-pads with zeros to 32 bytes when the two's-complement form is shorter; a longer form is
	 * returned unchanged, so a 32-byte value with its top bit set comes back as 33 bytes including
	 * the sign byte.
	 */
	private static byte[] formatBigInteger32(BigInteger x) {
		if (x.toByteArray().length < 32) {
			byte[] b = new byte[32];
			System.arraycopy(x.toByteArray(), 0, b, 32 - x.toByteArray().length,
					x.toByteArray().length);
			return b;
		}
		return x.toByteArray();
	}

	/**
	 * Fixes a non-negative value to len bytes: a len+1 form drops its leading sign byte, an exact
	 * form is returned as is, and a shorter one is left-padded. Example, len 32: toByteArray of
	 * 2^255 is 33 bytes (0x00, 0x80, ...), so the 0x00 is dropped.
	 */
	public static byte[] byteconvert(BigInteger I, int len) {
		if (I == null)
			return null;
		byte[] temp = I.toByteArray();
		byte[] rn = null;
		if (temp.length == len + 1) {
			rn = new byte[len];
			System.arraycopy(temp, 1, rn, 0, len);
		} else if (temp.length == len) {
			rn = temp;
		} else {
			rn = new byte[len];
			// The new array is already zero-filled; this loop just makes the padding explicit
			// before the value is copied to the right end.
			for (int k = 0; k < len - temp.length; k++)
				rn[k] = 0;
			System.arraycopy(temp, 0, rn, len - temp.length, temp.length);
		}
		return rn;
	}

	/**
	 * Same rule as byteconvert with len fixed at 48, for 384-bit values such as secp384r1
	 * signature halves.
	 */
	public static byte[] byteconvert48(BigInteger I) {
		if (I == null)
			return null;
		byte[] rn = null;
		if (I.toByteArray().length == 49) {
			rn = new byte[48];
			System.arraycopy(I.toByteArray(), 1, rn, 0, 48);
		} else if (I.toByteArray().length == 48) {
			rn = I.toByteArray();
		} else {
			rn = new byte[48];
			for (int k = 0; k < 48 - I.toByteArray().length; k++)
				rn[k] = 0;
			System.arraycopy(I.toByteArray(), 0, rn, 48 - I.toByteArray().length, I.toByteArray().length);
		}

		return rn;
	}

	/**
	 * Same rule as byteconvert with len fixed at 32; used for 256-bit coordinates, private scalars
	 * and signature halves.
	 */
	public static byte[] byteconvert32(BigInteger I) {
		if (I == null)
			return null;
		byte[] rn = null;
		if (I.toByteArray().length == 33) {
			rn = new byte[32];
			System.arraycopy(I.toByteArray(), 1, rn, 0, 32);
		} else if (I.toByteArray().length == 32) {
			rn = I.toByteArray();
		} else {
			rn = new byte[32];
			for (int k = 0; k < 32 - I.toByteArray().length; k++)
				rn[k] = 0;
			System.arraycopy(I.toByteArray(), 0, rn, 32 - I.toByteArray().length, I.toByteArray().length);
		}

		return rn;
	}

	/**
	 * Reads bytes as an unsigned big-endian number: when the top bit of the first byte is set, a
	 * zero byte is prepended so the value does not come out negative. Example: {0x80} gives 128
	 * rather than -128. At least one byte is required, since b[0] is read.
	 */
	public static BigInteger byteconvertInteger(byte[] b) {
		if (b[0] < 0) {
			byte[] temp = new byte[b.length + 1];
			temp[0] = 0;
			System.arraycopy(b, 0, temp, 1, b.length);
			return new BigInteger(temp);
		} else {
			return new BigInteger(b);
		}
	}
	
	
	/**
	 * 硬件公钥转为标准公钥的形式（去掉公钥数据的前 3 个字节）
	 * @param hardKey 硬钥
	 * @return 返回标准软钥
	 * @throws Exception
	 */
	public static JKey hardKey2SoftPubKey_SafeNet(JKey hardKey) throws Exception {
		// The key bytes must hold a DER SubjectPublicKeyInfo; a read failure is wrapped as
		// PKIException "8137".
		ByteArrayInputStream bai = new ByteArrayInputStream(hardKey.getKey());
		ASN1InputStream bIn = new ASN1InputStream(bai);

		DERObject obj = null;
		try {
			obj = bIn.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}
		SubjectPublicKeyInfo key = new SubjectPublicKeyInfo((ASN1Sequence) obj);
		byte[] raw = key.getPublicKeyData().getBytes();
		// The public-key bit string must be at least 3 bytes long, or this array size is negative.
		byte[] raw2 = new byte[raw.length - 3];
		System.arraycopy(raw, 3, raw2, 0, raw.length - 3);
		return new JKey(hardKey.getKeyType(), raw2);
	}

	/**
	 * 
	 * 硬钥转软钥
	 * 
	 * @throws PKIException
	 */
	public static byte[] hardKey2SoftPubKey(JKey hardKey) throws PKIException {
		// Returns the public-key bit string content of the SubjectPublicKeyInfo unchanged, without
		// stripping any prefix bytes.
		byte[] val = null;

		ByteArrayInputStream bai = new ByteArrayInputStream(hardKey.getKey());
		ASN1InputStream bIn = new ASN1InputStream(bai);

		DERObject obj = null;
		try {
			obj = bIn.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}

		SubjectPublicKeyInfo key = new SubjectPublicKeyInfo((ASN1Sequence) obj);
		val = key.getPublicKeyData().getBytes();

		return val;
	}

	/**
	 * Expects a DER sequence whose second element is an octet string, and reads that string as an
	 * unsigned scalar; any other structure fails at the casts with ClassCastException.
	 */
	public static BigInteger hardKey2SoftPrivKey(JKey hardKey) throws Exception {
		ByteArrayInputStream bai = new ByteArrayInputStream(hardKey.getKey());
		ASN1InputStream bIn = new ASN1InputStream(bai);

		DERObject obj = null;
		try {
			obj = bIn.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}

		BigInteger privKey = byteconvertInteger(((DEROctetString) ((ASN1Sequence) obj)
				.getObjectAt(1)).getOctets());

		return privKey;
	}

	/**
	 * Expects a DER sequence whose third element is an octet string and returns its bytes as they
	 * are, without any integer conversion.
	 */
	public static byte[] hardKey2SoftPrivKey_RSA(JKey hardKey)throws PKIException {
		ByteArrayInputStream bai = new ByteArrayInputStream(hardKey.getKey());
		ASN1InputStream bIn = new ASN1InputStream(bai);
		DERObject obj = null;
		try {
			obj = bIn.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}
		byte[] privKey = ((DEROctetString) ((ASN1Sequence) obj).getObjectAt(2))
				.getOctets();
		return privKey;
	}

	/**
	 * 将 r、s 值编码为 DER 序列
	 */
	public static byte[] soft2HardSignData(BigInteger rValue, BigInteger sValue)
			throws Exception {
		// Each value is left-padded to at least 32 bytes before being wrapped, so short r or s
		// values are passed to DERInteger with leading zero bytes.
		DERInteger r = new DERInteger(formatBigInteger32(rValue));
		DERInteger s = new DERInteger(formatBigInteger32(sValue));

		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(r);
		v.add(s);

		return new DERSequence(v).getDEREncoded();
	}

	/**
	 * Reads the first two INTEGERs of a DER sequence as r and s; elements after the second are
	 * ignored.
	 */
	public static SM2Result Hard2softSignData(byte[] sigdata) throws Exception {
		ByteArrayInputStream bai = new ByteArrayInputStream(sigdata);
		ASN1InputStream bIn = new ASN1InputStream(bai);

		DERObject obj = null;
		try {
			obj = bIn.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		}

		Enumeration e = ((ASN1Sequence) obj).getObjects();
		BigInteger r = ((DERInteger) e.nextElement()).getValue();
		BigInteger s = ((DERInteger) e.nextElement()).getValue();

		// A negative r or s is reinterpreted as the unsigned number with the same bytes, so an
		// integer whose high bit was set without a leading zero still yields the intended value.
		r = ConvertBigInt(r);
		s = ConvertBigInt(s);
		
		SM2Result result = new SM2Result();
		result.r = r;
		result.s = s;
		return result;
	}
	
	/**
	 * 转换硬件签名数据
	 * 返回一个sm2result类
	 * */
	public static SM2Result JitHard2softSignData(byte[] b) throws Exception{
		// Parses a DER signature at fixed offsets instead of with an ASN.1 reader: b[0] must be
		// 0x30, b[3] is r's length, r starts at index 4, s's length is at 5+rlen and s starts at
		// 6+rlen. The tag bytes at indexes 2 and 4+rlen are not checked, and a one-byte sequence
		// length is assumed.
		byte[] r=null;
		byte[] s=null;
		if(b[0]!=0x30){
			throw new PKIException("signdata format is wrong!");
		}
		// Only lengths 31, 32 and 33 are accepted; 33 covers a 32-byte value with a leading zero
		// sign byte.
		if(b[3]==0x1f||b[3]==0x20||b[3]==0x21){
			r=new byte[b[3]];
			System.arraycopy(b,4, r, 0,r.length);
		}else{
			throw new PKIException("the length of r value in signdata is "+b[3]);
		}
		// Example: with a 32-byte r, s's length byte is at index 37 and its value starts at index
		// 38.
		if(b[5+r.length]==0x1f||b[5+r.length]==0x20||b[5+r.length]==0x21){
			s=new byte[b[5+r.length]];
			System.arraycopy(b, 6+r.length, s, 0, s.length);
		}else {
			throw new PKIException("the length of s value in signdata is "+b[5+r.length]);
		}
		
		SM2Result sm2=new SM2Result();
		// Signum 1 reads both halves as unsigned, so a leading zero byte in a 33-byte value leaves
		// the number unchanged.
		sm2.r = new BigInteger(1,r);
		sm2.s = new BigInteger(1,s);
		
		return sm2;
	}


	/**
	 * Non-negative values pass through; a negative one becomes the unsigned value of its
	 * two's-complement bytes. Example: -1 has bytes {0xFF}, which yields 255.
	 */
	public static BigInteger ConvertBigInt(BigInteger value) {
		if (value.signum() < 0) {
			return byteconvertInteger(value.toByteArray());
		} else {
			return value;
		}
	}

	/**
	 * 
	 * ECDSA密钥参数转换为标准密钥
	 * 
	 * @throws PKIException
	 */
	public static JKeyPair getSECPKeyPair(ECPublicKeyParameters pubKey,
			ECPrivateKeyParameters priKey, Mechanism mechanism)
			throws PKIException {
		// Null is returned for a null mechanism, for both keys null, and for any curve name other
		// than the three listed.
		if (mechanism == null)
			return null;
		if (pubKey == null && priKey == null) {
			return null;
		}
		DERObjectIdentifier oid = null;
		if ("secp256r1".equals(mechanism.getMechanismType())) {
			oid = SECObjectIdentifiers.secp256r1;
		} else if ("secp256k1".equals(mechanism.getMechanismType())) {
			oid = SECObjectIdentifiers.secp256k1;
		} else if ("secp384r1".equals(mechanism.getMechanismType())) {
			oid = SECObjectIdentifiers.secp384r1;
		} else {
			return null;
		}
		byte[] getXY = null;
		JKey jPubKey = null;
		JKey jPriKey = null;
		if (pubKey != null) {
			// The uncompressed encoding is 0x04 || X || Y; the copy below strips the 0x04 so the
			// parser receives only X || Y.
			getXY = pubKey.getQ().getEncoded(false);
			byte[] tempByte = new byte[getXY.length - 1];
			System.arraycopy(getXY, 1, tempByte, 0, tempByte.length);
			jPubKey = new JKey("ECDSA_Public",
					ECDSAParser.customData2SoftPublicKey(tempByte, oid));
		}
		// Either half of the returned pair may be null when only one of the two keys was supplied.
		if (priKey != null) {
			jPriKey = new JKey(
					"ECDSA_Private",
					ECDSAParser.customData2SoftSECPPrivateKey(
							priKey.getD(), oid));
		}
		return new JKeyPair(jPubKey, jPriKey);
	}

	public static JKeyPair getSM2Key(ECPublicKeyParameters pubKey,
			ECPrivateKeyParameters priKey) throws Exception {
		byte[] getXY = null;
		byte[] temdata = null;
		byte[] getD = null;
		JKey jPubKey = null;
		JKey jPriKey = null;
		// With both keys null no pair is built.
		if (pubKey == null && priKey == null) {
			return null;
		}
		if (pubKey != null) {
			getXY = pubKey.getQ().getEncoded(false);
			temdata = new byte[getXY.length - 1];
			System.arraycopy(getXY, 1, temdata, 0, getXY.length - 1);
			jPubKey = new JKey("SM2_Public", ECDSAParser
					.customData2SoftPublicKey(temdata, null));
		}
		if (priKey != null) {
			BigInteger bigD = priKey.getD();
			// d is fixed to 32 bytes, so a scalar with its top bit set loses its sign byte and a
			// short one is zero-padded.
			getD = byteconvert32(bigD);
			// The private key is built from X || Y together with d, so it is only created when a
			// public key was also supplied; with priKey alone the pair holds two nulls.
			if (temdata != null)
				jPriKey = new JKey("SM2_Private", ECDSAParser
						.customData2SoftECPrivKey(temdata, getD));
		}
		return new JKeyPair(jPubKey, jPriKey);
	}

	/**
	 * used to encode the data to hardKey's DER form
	 * */
	public static byte[] encedDataEncode(ECPoint enc, byte[] c1, byte[] c3)
			throws Exception {
		// normalize() brings the point to affine coordinates before X and Y are read; each
		// coordinate is padded to at least 32 bytes.
		cn.com.talvevo.ida.util.pki.asn1.DERInteger x = new cn.com.talvevo.ida.util.pki.asn1.DERInteger(
				formatBigInteger32(enc.normalize().getXCoord().toBigInteger()));
		cn.com.talvevo.ida.util.pki.asn1.DERInteger y = new cn.com.talvevo.ida.util.pki.asn1.DERInteger(
				formatBigInteger32(enc.normalize().getYCoord().toBigInteger()));
		cn.com.talvevo.ida.util.pki.asn1.DEROctetString octs1 = new cn.com.talvevo.ida.util.pki.asn1.DEROctetString(
				c1);
		cn.com.talvevo.ida.util.pki.asn1.DEROctetString octs2 = new cn.com.talvevo.ida.util.pki.asn1.DEROctetString(
				c3);
		// Sequence order is x, y, c1, c3; getXY, getHash and getEnc read elements 0 and 1, 2, and
		// 3 of this same layout.
		cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector v=new cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector();
		v.add(x);
		v.add(y);
		v.add(octs1);
		v.add(octs2);
		return Parser.writeDERObj2Bytes(new cn.com.talvevo.ida.util.pki.asn1.DERSequence(
				v));
	}

	/**
	 * to get the X and Y points of ENC in enc SM2 data form. return a
	 * BigInteger list, [x,y]
	 * */
	public static List<BigInteger> getXY(byte[] enc) throws Exception {
		cn.com.talvevo.ida.util.pki.asn1.DERSequence der = (cn.com.talvevo.ida.util.pki.asn1.DERSequence) Parser
				.writeBytes2DERObj(enc);
		cn.com.talvevo.ida.util.pki.asn1.DERInteger x = (cn.com.talvevo.ida.util.pki.asn1.DERInteger) der
				.getObjectAt(0);
		cn.com.talvevo.ida.util.pki.asn1.DERInteger y = (cn.com.talvevo.ida.util.pki.asn1.DERInteger) der
				.getObjectAt(1);
		List<BigInteger> list = new ArrayList<BigInteger>();
		// getPositiveValue reads each coordinate as non-negative, even if it was encoded with its
		// high bit set.
		list.add(x.getPositiveValue());
		list.add(y.getPositiveValue());
		return list;
	}

	/**
	 * 從enc 包含各數據段的sm2密文值中拿到摘要值
	 * */
	public static byte[] getHash(byte[] enc) throws Exception {
		cn.com.talvevo.ida.util.pki.asn1.DERSequence der = (cn.com.talvevo.ida.util.pki.asn1.DERSequence) Parser
				.writeBytes2DERObj(enc);
		// Element 2 of the sequence is returned, which encedDataEncode fills from c1.
		cn.com.talvevo.ida.util.pki.asn1.DEROctetString octets = (cn.com.talvevo.ida.util.pki.asn1.DEROctetString) der
				.getObjectAt(2);
		byte[] hash = octets.getOctets();
		return hash;
	}

	/**
	 * 從enc 包含各數據段的sm2密文值中拿到cipher值
	 * */
	public static byte[] getEnc(byte[] enc) throws Exception {
		cn.com.talvevo.ida.util.pki.asn1.DERSequence der = (cn.com.talvevo.ida.util.pki.asn1.DERSequence) Parser
				.writeBytes2DERObj(enc);
		// Element 3 of the sequence is returned, which encedDataEncode fills from c3.
		cn.com.talvevo.ida.util.pki.asn1.DEROctetString octets = (cn.com.talvevo.ida.util.pki.asn1.DEROctetString) der
				.getObjectAt(3);
		byte[] cipher = octets.getOctets();
		return cipher;
	}

	/**
	 *获取JKey  中的私钥d
	 * */
	public static BigInteger getPrivKeyD(JKey key) throws Exception{
		// Uses the same layout as hardKey2SoftPrivKey, a sequence whose second element is an octet
		// string read as an unsigned scalar, but decodes through Parser and the asn1 package.
		cn.com.talvevo.ida.util.pki.asn1.DERSequence der=(cn.com.talvevo.ida.util.pki.asn1.DERSequence) Parser.writeBytes2DERObj(key.getKey());
		cn.com.talvevo.ida.util.pki.asn1.DEROctetString octes=(cn.com.talvevo.ida.util.pki.asn1.DEROctetString) der.getObjectAt(1);
		BigInteger bi=byteconvertInteger(octes.getOctets());
		return bi;
	}
	
	/**
	 * 由私钥d计算公钥点，构造SM2私钥
	 */
	public static JKey getPrvKey(byte[] pri) throws Exception{
		// The public point is derived by multiplying sm2.ecc_point_g by d; the caller's pri bytes
		// are passed to the parser unchanged, without any width adjustment.
		BigInteger d=byteconvertInteger(pri);
		SM2 sm2= SM2.Instance();
		ECPoint point=sm2.ecc_point_g.multiply(d);
		byte[] xy=new byte[point.getEncoded(false).length-1];
		// Drops the 0x04 prefix of the uncompressed encoding, leaving X || Y.
		System.arraycopy(point.getEncoded(false), 1, xy, 0, point.getEncoded(false).length-1);
		JKey key= new JKey("SM2_Private",ECDSAParser.customData2SoftECPrivKey(xy, pri));
		return key;
	}
	/** 
	 * 硬件签名值到软件签名值
	 * */
	public static byte[] convertHardSignData2SoftSignData(byte[] hardSignData) {
		// Splits a raw r || s value into two equal halves: 64 bytes gives 32-byte halves, 96 bytes
		// gives 48-byte halves, and any other length returns null.
		byte[] r, s;
		BigInteger bir, bis;
		if (hardSignData.length == 64) {
			r = new byte[32];
			s = new byte[32];
			System.arraycopy(hardSignData, 0, r, 0, 32);
			System.arraycopy(hardSignData, 32, s, 0, 32);

			 // Halves are read as unsigned, so a high first byte does not produce a negative
			 // INTEGER.
			 bir = byteconvertInteger(r).abs();
			 bis = byteconvertInteger(s).abs();
		} else if (hardSignData.length == 96) {
			r = new byte[48];
			s = new byte[48];
			System.arraycopy(hardSignData, 0, r, 0, 48);
			System.arraycopy(hardSignData, 48, s, 0, 48);

			 bir = byteconvertInteger(r).abs();
			 bis = byteconvertInteger(s).abs();
		} else {
			return null;
		}
		ASN1EncodableVector v = new ASN1EncodableVector();
		DERInteger R = new DERInteger(bir);
		DERInteger S = new DERInteger(bis);
		v.add(R);
		v.add(S);
		return new DERSequence(v).getDEREncoded();
	}
	

	/**
	 * 软件签名值到硬件签名值
	 * */
	public static byte[] convertSoftSignData2HardSignData(byte[] softSignData)
			throws PKIException {

		byte[] hardSignData = null;
		ASN1InputStream asn1InputStream = new ASN1InputStream(
				softSignData);
		ASN1Sequence derSEQ = null;
		try {
			derSEQ = (ASN1Sequence) asn1InputStream.readObject();
		} catch (Exception e) {
			throw new PKIException("8137",
					"Constructing a DER object with a byte failed", e);
		} finally {
			// A failure while closing is ignored because the sequence has already been read or the
			// read error has already been raised.
			try {
				asn1InputStream.close();
			} catch (IOException e) {
			}
		}
		// getPositiveValue treats both INTEGERs as non-negative, so byteconvert32 and
		// byteconvert48 only ever see unsigned values.
		BigInteger bir = ((DERInteger) (derSEQ.getObjectAt(0))).getPositiveValue();
		BigInteger bis = ((DERInteger) (derSEQ.getObjectAt(1))).getPositiveValue();
		
		
		byte[] r = bir.toByteArray();
		byte[] s = bis.toByteArray();

		// toByteArray adds a leading zero byte when the top bit is set, so a 32-byte value comes
		// out as 33 bytes; byteconvert32 drops that byte and left-pads shorter values.
		if (Math.max(r.length, s.length) <= 33) {
			hardSignData = new byte[64];

			System.arraycopy(byteconvert32(bir), 0, hardSignData, 0, 32);
			// The width is chosen from the longer of r and s and applied to both.
			System.arraycopy(byteconvert32(bis), 0, hardSignData, 32, 32);
		}
		// Checked separately from the 32-byte case; if the longer value exceeds 49 bytes,
		// hardSignData stays null.
		if (Math.max(r.length, s.length) > 33 && Math.max(r.length, s.length) <= 49) {
			hardSignData = new byte[96];

			System.arraycopy(byteconvert48(bir), 0, hardSignData, 0, 48);
			System.arraycopy(byteconvert48(bis), 0, hardSignData, 48, 48);
		}

		// Returns 64 bytes for 256-bit values and 96 bytes for 384-bit values, r first and then s.
		return hardSignData;
	}


}
