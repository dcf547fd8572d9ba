/*
 * Wraps a hardware card session opened through the JCrypto singleton. The session generates key
 * pairs and PKCS#10 requests, stores certificates and keys as card objects keyed by a CKID byte
 * string, deletes them, and handles PIN operations. The constructor must succeed first: it
 * initializes the soft and hardware libraries and opens the card session that every instance
 * method then shares. Double-certificate imports pack their parts into one value: a two-byte ASCII
 * flag, then fields that each start with a five-byte ASCII length. PFX import and key lookup sign
 * test data on the card and verify it in a soft-library session to pair a private key with a
 * certificate's public key.
 */
package cn.com.talvevo.android.ida.util.pki.keystore;

import cn.com.talvevo.android.ida.util.ini.PKIConstant;
import cn.com.talvevo.android.ida.util.pki.cipher.JKey_Android;
import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.android.ida.util.pki.cipher.param.GenKeyAttribute_Android;
import cn.com.talvevo.android.ida.util.pki.cipher.param.SafeModelVo;
import cn.com.talvevo.android.ida.util.pki.pkcs.PKCS12;
import cn.com.talvevo.android.ida.util.pki.util.UUIDUtil;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.RecipientInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedAndEnvelopedData;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;
import cn.com.talvevo.ida.util.pki.encoders.Hex;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS10;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Storage manager backed by a hardware card.
 */

public class HardCardManager extends StorageManager {
	/**
	 * Config name given to the hardware library on initialize, openSession and finalize; Finalize
	 * relies on it still holding the value the constructor used.
	 */
	private String cfg = "PKITOOL";

	/**
	 * Process-wide JCrypto instance; both the soft and the hardware library are initialized on it.
	 */
	private JCrypto jcrypto = JCrypto.getInstance();
	/**
	 * Card session opened by the constructor and used by every instance method; it is only left
	 * null if construction threw.
	 */
	JExtCardLib session = null;

	/**
	 * Initializes the soft and hardware libraries and opens a hardware session.
	 *
	 * @exception Exception
	 *
	 */

	public HardCardManager() throws Exception {
		MLog.i("HardCardManager" , " begin");

		// The soft library is needed because ImportPFXCert and getPrivateKeyByPubKey open soft
		// sessions to verify signatures in software.
		jcrypto.initialize(JCrypto.JSOFT_LIB, null);

		jcrypto.initialize(JCrypto.JHARD_ANDROID, cfg);

		// The cast requires the hardware provider to return a JExtCardLib; any other Session type
		// raises ClassCastException here.
		session = (JExtCardLib) jcrypto.openSession(JCrypto.JHARD_ANDROID, cfg);

		if (session == null ) {
			MLog.e("HardCardManager" , " HardCardManager\u6784\u9020\u51fd\u6570......\u5f02\u5e38.  jcrypto.openSession(JCrypto.JHARD_ANDROID, cfg) == null"  );
			throw new PKIException("HardCardManager create session error!");
		}

		this.cfg = cfg;

		MLog.i("HardCardManager" , " HardCardManager\u6784\u9020\u51fd\u6570......end");
	}

	/**
	 * Generates a key pair under a new random CKID and builds a P10 request.
	 *
	 * @param ckLabel
	 *            label of the key objects, also used as the request subject
	 * @param algorithm
	 *            key algorithm, RSA or SM2
	 * @param keyBits
	 *            key length
	 * @return the request data with the new CKID
	 * @exception Exception
	 *
	 */
	public P10RequestData genP10Request(String ckLabel, String algorithm,
			int keyBits) throws Exception {
		String CKID;
		MLog.i("P10RequestData", "start");
		// A fresh UUID string becomes the CKID, so each call creates new key objects instead of
		// replacing existing ones. The caller gets the CKID back in the request data to link the
		// later certificate import.
		CKID = UUIDUtil.uuid();
		MLog.i("P10RequestData","==================== CKID:"+CKID);

		P10RequestData p10Request = genP10Request(CKID, ckLabel, algorithm, keyBits);
		MLog.i("P10RequestData", "end");
		return p10Request;

	}

	/**
	 * Removes the key pair and certificate of the given CKID and generates a new P10 request under it.
	 *
	 * @param ckid
	 *            CKID to renew
	 * @param ckLabel
	 *            label of the key objects, also used as the request subject
	 * @param algorithm
	 *            key algorithm, RSA or SM2
	 * @param keyBits
	 *            key length
	 * @return the request data, or null on failure
	 * @exception Exception
	 *
	 */

	public P10RequestData genP10Request4Update(String ckid, String ckLabel,
			String algorithm, int keyBits) throws Exception {
		MLog.i("genP10Request4Update" ,"start");

		// The key pair is removed before the certificate. If the key pair is removed but the
		// certificate removal then fails, null is returned with the old key already gone and no
		// new key generated.
		if(!this.DestroyKeyPair(ckid))
		{
			MLog.e("genP10Request4Update" , "\u6839\u636eCKID \u5220\u9664\u5bc6\u94a5\u5bf9\u5931\u8d25\uff0cCKID\u53f7\uff1a" + "{" + ckid + "}" );
			return null;
		}
		if(!this.DestroyCert(ckid)){
			MLog.e("genP10Request4Update" , "\u6839\u636eCKID \u5220\u9664\u8bc1\u4e66\u5931\u8d25\uff0cCKID\u53f7\uff1a" + "{" + ckid + "}" );
			return null;
		}

		// Reuses the caller's CKID, so the renewed key pair and the certificate later imported for
		// it take the place of the destroyed objects.
		P10RequestData p10Request = genP10Request(ckid, ckLabel, algorithm,
				keyBits);

		MLog.i("genP10Request4Update" , "end");

		return p10Request;
	}

	/**
	 * Stores only the certificate object under the caller's CKID; unlike the single-argument
	 * overload, no public key object is created.
	 */
	@Override
	public boolean ImportCert(String CKID, X509Cert cert) throws Exception {
		MLog.i("ImportCert" ,"\u51fd\u6570\u5f00\u59cb");

		MLog.i("ImportCert", "CKID:{" + CKID + "} ,cert subject:{"+cert.getSubject()+"}");

		// The subject string, as default-charset bytes, serves as the object label.
		byte[] attrData = cert.getSubject().getBytes();
		boolean result;
		result = session.createCertObject(attrData, cert.getEncoded(), CKID.getBytes());
		if (!result) {
			MLog.e("ImportCert" ,"\u51fd\u6570\u7ed3\u675f\uff0c\u5931\u8d25");

			return false;
		} else {
			MLog.i("ImportCert" , "\u51fd\u6570\u7ed3\u675f\uff0c\u6210\u529f");

			return true;
		}
	}

	/**
	 * Picks a random UUID as CKID and creates a certificate object and a public key object under
	 * it, both labeled with the subject. If the public key step fails, the certificate object
	 * already created stays on the card and false is returned.
	 */
	public boolean ImportCert(X509Cert cert) throws Exception {

		UUID uid = UUID.randomUUID();
		boolean rv = true;
		byte[] CKID = uid.toString().getBytes();
		byte[] attrData = cert.getSubject().getBytes();

		MLog.i("ImportCert" ,"CKID:{ "+new String(CKID)+"} ,lable:{"+cert.getSubject()+"}");

		rv = session.createCertObject(attrData, cert.getEncoded(), CKID);
		if (!rv) {
			MLog.e("ImportCert" ,"\u51fd\u6570\u7ed3\u675f\uff0c\u521b\u5efa\u8bc1\u4e66\u5bf9\u8c61\u5931\u8d25");
			return false;
		} else {
			rv = session.createPublicKeyObject(CKID, attrData, cert
					.getPublicKey());
			if (!rv) {
				MLog.e("ImportCert" ,"\u51fd\u6570\u7ed3\u675f\uff0c\u521b\u5efa\u8bc1\u4e66\u516c\u94a5\u5bf9\u8c61\u5931\u8d25");

				return false;
			} else
				return true;
		}
	}

	/**
	 * Stores the signing and encryption certificates as one "sm2DoubleCert" certificate object:
	 * flag "2", then the two hex-encoded certificates, each after its length field. No key
	 * material is written, so this only replaces certificate data for a CKID.
	 */
	@Override
	public boolean UpdateDoubleCert(String CKID, X509Cert cert,
			X509Cert encryptCert) throws Exception {
		MLog.i("UpdateDoubleCert" ,"CKID:{" + CKID + "} ,cert subject:{"+cert.getSubject()+"}");
		byte[] signData;
		byte[] attrData;
		byte[] decryptData;
		boolean result = true;

		attrData = "sm2DoubleCert".getBytes();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The flag takes two bytes; "2" fills the first and the second stays zero, giving '2',0.
		byte[] certflag = new byte[2];
		byte[] certflag_s = "2".getBytes();
		System.arraycopy(certflag_s, 0, certflag, 0, certflag_s.length);
		baos.write(certflag);
		signData = Hex.encode(cert.getEncoded());
		// each field: 5-byte ASCII length followed by the hex data
		byte[] certlendata_s = String.valueOf(signData.length).getBytes();
		// Example: a 700-byte DER certificate hex-encodes to 1400 bytes, so the field is
		// '1','4','0','0',0. A length of six digits (over 99999) does not fit and arraycopy throws
		// IndexOutOfBoundsException.
		byte[] certlendata = new byte[5];
		System.arraycopy(certlendata_s, 0, certlendata, 0,
				certlendata_s.length);
		baos.write(certlendata);
		baos.write(signData);

		decryptData = Hex.encode(encryptCert.getEncoded());
		byte[] lendata_s = String.valueOf(decryptData.length).getBytes();
		byte[] lendata = new byte[5];
		System.arraycopy(lendata_s, 0, lendata, 0, lendata_s.length);
		baos.write(lendata);
		baos.write(decryptData);
		byte[] value = baos.toByteArray();

		// Both certificates travel in one value under the caller's CKID, with the fixed label.
		result = session.createCertObject(attrData, value, CKID.getBytes());
		if (!result) {
			MLog.e("UpdateDoubleCert" , "\u51fd\u6570\u7ed3\u675f\uff0c\u5931\u8d25");

			return false;
		} else
			return true;
	}

    /**
     * Imports an SM2 signing/encryption certificate pair together with the enveloped encryption key,
     * in either the old CA format or as SignedAndEnvelopedData.
     */
    public boolean ImportDoubleCert(String CKID, X509Cert signCert,
                                    X509Cert encryptCert, byte[] data) throws Exception {
        MLog.i("ImportDoubleCert", "CKID:{" + CKID + "} ,cert subject:{" + signCert.getSubject() + "}");
        byte[] signData;
        byte[] attrData = "sm2DoubleCert".getBytes();
        byte[] decryptData;
        byte[] contentData;
        String algId = "SM1";
        ASN1Sequence dseq = DERSequence.getInstance(Parser
                .writeBytes2DERObj(data));
        boolean oldCa = true;

        // SignedAndEnvelopedData starts with an INTEGER version, while the older format starts
        // with an AlgorithmIdentifier; the type of the first element picks the parsing branch.
        if (dseq.getObjectAt(0) instanceof DERInteger) {
            oldCa = false;
        }

        if (oldCa) {
            MLog.i("ImportDoubleCert", "GO TO OLD CA");

            // In the older format the sequence is read by position: 0 is the symmetric algorithm,
            // 1 the encrypted key as a DER object, and 2 and 3 are bit strings for the key data
            // and the encrypted content.
            AlgorithmIdentifier algId2 = AlgorithmIdentifier
                    .getInstance(dseq.getObjectAt(0));
            String digestAlg = algId2.getObjectId().getId();
            // Picks the algorithm string written to the card. The SM4 OID gives "SM4". The SM1 OID
            // keeps the default "SM1", unless the hardware type is JITMODEL, which throws. Any
            // other OID gives "SF33".
            if (digestAlg.equals(PKCSObjectIdentifiers.gm_SM4.getId())) {
                algId = "SM4";
            } else if (digestAlg.equals(PKCSObjectIdentifiers.gm_SM1.getId())) {
                if ("JITMODEL".equals(PKIConstant.getJHardType())) {
                    System.out.println("... "
                            + PKIConstant.getJHardType()
                            + ",no support Mechanism sm1");
                    throw new PKIException(
                            "C0000903",
                            "\u5bc6\u7801\u6a21\u5757 \u4e0d\u652f\u6301sm1\u7b97\u6cd5!");
                }
            } else {
                algId = "SF33";
            }

            decryptData = Hex
                    .encode(Parser.writeDERObj2Bytes(dseq
                            .getObjectAt(1)));
            signData = Hex.encode(((DERBitString) dseq
                    .getObjectAt(2)).getBytes());
            contentData = Hex.encode(((DERBitString) dseq
                    .getObjectAt(3)).getBytes());
        } else {
            MLog.i("ImportDoubleCert", "GO TO NEW CA");
            // The data is parsed a second time, now as SignedAndEnvelopedData; dseq served only to
            // detect the format.
            SignedAndEnvelopedData sigData = SignedAndEnvelopedData
                    .getInstance(Parser.writeBytes2DERObj(data));

            AlgorithmIdentifier algId2 = sigData.getEncryptedContentInfo()
                    .getContentEncryptionAlgorithm();
            String digestAlg = algId2.getObjectId().getId();
            if (digestAlg.equals(PKCSObjectIdentifiers.gm_SM4.getId())) {
                algId = "SM4";
            } else if (digestAlg.equals(PKCSObjectIdentifiers.gm_SM1.getId())) {
                if ("JITMODEL".equals(PKIConstant.getJHardType())) {
                    System.out.println("... "
                            + PKIConstant.getJHardType()
                            + ",no support Mechanism sm1");
                    throw new PKIException(
                            "C0000903",
                            "\u5bc6\u7801\u6a21\u5757 \u4e0d\u652f\u6301sm1\u7b97\u6cd5!");
                }
            } else {
                algId = "SF33";
            }

            // Only the first recipient is read, and its encrypted key becomes the decrypt field.
            // The encryption certificate's public key, converted by Util.hardKey2SoftPubKey, fills
            // the field that the older format takes from a bit string.
            RecipientInfo recipientInfo = RecipientInfo
                    .getInstance(((DERSet) sigData.getRecipientInfos())
                            .getObjectAt(0));
            decryptData = Hex.encode(recipientInfo.getEncryptedKey()
                    .getOctets());
            signData = Hex.encode(Util.hardKey2SoftPubKey(encryptCert
                    .getPublicKey()));
            contentData = Hex.encode(sigData.getEncryptedContentInfo()
                    .getEncryptedContent().getOctets());
        }

        // Layout written: flag "6", signing certificate, encryption certificate, algorithm name,
        // encrypted key, public key data, encrypted content. Every field but the flag is
        // hex-encoded and length-prefixed, and they go out in exactly this order.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] certflag = new byte[2];
        byte[] certflag_s = "6".getBytes();
        System.arraycopy(certflag_s, 0, certflag, 0, certflag_s.length);
        baos.write(certflag);
        byte[] certdata = Hex.encode(signCert.getEncoded());
        // each field: 5-byte ASCII length followed by the hex data
        byte[] certlendata_s = String.valueOf(certdata.length).getBytes();
        byte[] certlendata = new byte[5];
        System.arraycopy(certlendata_s, 0, certlendata, 0, certlendata_s.length);
        baos.write(certlendata);
        baos.write(certdata);

        byte[] encryptCertData = Hex.encode(encryptCert.getEncoded());
        byte[] encryptLendata_s = String.valueOf(encryptCertData.length).getBytes();
        byte[] encryptLendata = new byte[5];
        System.arraycopy(encryptLendata_s, 0, encryptLendata, 0,
                encryptLendata_s.length);
        baos.write(encryptLendata);
        baos.write(encryptCertData);

        // The algorithm name is hex-encoded like the other fields, so "SM4" becomes the six bytes
        // "534D34" with length field "6".
        byte[] alldata = algId.getBytes();
        alldata = Hex.encode(alldata);
        byte[] alldata_s = String.valueOf(alldata.length).getBytes();
        byte[] lendata = new byte[5];
        System.arraycopy(alldata_s, 0, lendata, 0, alldata_s.length);
        baos.write(lendata);
        baos.write(alldata);

        byte[] declendata_s = String.valueOf(decryptData.length).getBytes();
        byte[] declendata = new byte[5];
        System.arraycopy(declendata_s, 0, declendata, 0, declendata_s.length);
        baos.write(declendata);
        baos.write(decryptData);

        byte[] signlendata_s = String.valueOf(signData.length).getBytes();
        byte[] signlendata = new byte[5];
        System.arraycopy(signlendata_s, 0, signlendata, 0, signlendata_s.length);
        baos.write(signlendata);
        baos.write(signData);

        byte[] attrlendata_s = String.valueOf(contentData.length).getBytes();
        byte[] attrlendata = new byte[5];
        System.arraycopy(attrlendata_s, 0, attrlendata, 0, attrlendata_s.length);
        baos.write(attrlendata);
        baos.write(contentData);

        byte[] value = baos.toByteArray();

        // Everything is stored as a single certificate object labeled "sm2DoubleCert"; the key and
        // content parts travel inside the value.
        boolean result = session.createCertObject(attrData, value, CKID.getBytes());
        if (!result) {
            MLog.e("ImportDoubleCert", "\u51fd\u6570\u7ed3\u675f\uff0c\u5931\u8d25");

            return false;
        } else
            return true;
    }

	/**
	 * RSA counterpart of UpdateDoubleCert: the same flag "2" and two length-prefixed hex
	 * certificates, stored under the "rsaDoubleCert" label.
	 */
	public boolean UpdateRSADoubleCert(String CKID, X509Cert cert,
			X509Cert encryptCert) throws Exception {
		MLog.i("UpdateRSADoubleCert" ,"CKID:{" + CKID + "} ,cert subject:{"+cert.getSubject()+"}");
		byte[] signData;
		byte[] attrData;
		byte[] decryptData = null;
		boolean result = true;
		attrData = "rsaDoubleCert".getBytes();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		byte[] certflag = new byte[2];
		byte[] certflag_s = "2".getBytes();
		System.arraycopy(certflag_s, 0, certflag, 0, certflag_s.length);
		baos.write(certflag);
		signData = Hex.encode(cert.getEncoded());
		// each field: 5-byte ASCII length followed by the hex data
		byte[] certlendata_s = String.valueOf(signData.length).getBytes();
		byte[] certlendata = new byte[5];
		System.arraycopy(certlendata_s, 0, certlendata, 0,
				certlendata_s.length);
		baos.write(certlendata);
		baos.write(signData);

		decryptData = encryptCert.getEncoded();
		decryptData = Hex.encode(decryptData);

		byte[] lendata_s = String.valueOf(decryptData.length).getBytes();
		byte[] lendata = new byte[5];
		System.arraycopy(lendata_s, 0, lendata, 0, lendata_s.length);
		baos.write(lendata);
		baos.write(decryptData);

		byte[] value = baos.toByteArray();

		result = session.createCertObject(attrData, value, CKID.getBytes());
		if (!result) {
			MLog.e("UpdateRSADoubleCert" ,"\u51fd\u6570\u7ed3\u675f\uff0c\u5931\u8d25");
			return false;
		}

		return true;
	}

	public boolean ImportRSADoubleCert(String CKID, X509Cert signCert,
			X509Cert encryptCert, byte[] keydata,String keymeth, byte[] symKey, JKeyPair encryKeyPair)
			throws Exception {
		MLog.i("RSADoubleCert","encType\uff1a" + keymeth);
 		// Only 3DES, SM1 and SM4 pass, compared exactly, so other spellings are rejected before
 		// anything is written.
 		if(!"3DES".equals(keymeth)
			&&!"SM1".equals(keymeth)
			&&!"SM4".equals(keymeth)){
 			throw new Exception("..temporary no support Mechanism ");
 		}
		MLog.i("ImportRSADoubleCert", "CKID:{" + CKID + "} ,cert subject:{"+signCert.getSubject()+"}");
 		byte[] signData;
		byte[] attrData = "rsaDoubleCert".getBytes();
		byte[] decryptData;
		
		// The encryption certificate's public key, converted by Util.hardKey2SoftPubKey, is
		// written as a field of its own.
		signData = Util.hardKey2SoftPubKey(encryptCert
				.getPublicKey());
		signData = Hex.encode(signData);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		byte[] certflag = new byte[2];
		// Same flag as ImportDoubleCert, stored as '6',0.
		byte[] certflag_s = "6".getBytes();
		System.arraycopy(certflag_s, 0, certflag, 0,
				certflag_s.length);
		baos.write(certflag);
		byte[] certdata = Hex.encode(signCert.getEncoded());
		// each field: 5-byte ASCII length followed by the hex data
		byte[] certlendata_s = String.valueOf(certdata.length).getBytes();
		byte[] certlendata = new byte[5];
		System.arraycopy(certlendata_s, 0, certlendata, 0,
				certlendata_s.length);
		baos.write(certlendata);
		baos.write(certdata);

		// The field order differs from ImportDoubleCert: flag, signing certificate, encryption
		// certificate, key method name, keydata, public key data, and symKey last.
		byte[] encryptCertData = Hex.encode(encryptCert.getEncoded());
		byte[] encryptLendata_s = String.valueOf(encryptCertData.length).getBytes();
		byte[] encryptLendata = new byte[5];
		System.arraycopy(encryptLendata_s, 0, encryptLendata, 0,
				encryptLendata_s.length);
		baos.write(encryptLendata);
		baos.write(encryptCertData);

		byte[] keymethText =  keymeth.getBytes();
		keymethText =  Hex.encode(keymethText);
		byte[] alldata_s = String.valueOf(keymethText.length).getBytes();
		byte[] lendata = new byte[5];
		System.arraycopy(alldata_s, 0, lendata, 0, alldata_s.length);
		baos.write(lendata);
		baos.write(keymethText);

		// symKey is encoded here but written last, after keydata and the public key field.
		decryptData = Hex.encode(symKey);

		// The keydata parameter is reassigned to its hex form before its length is taken.
		keydata = Hex.encode(keydata);
		byte[] attrlendata_s = String.valueOf(keydata.length).getBytes();
		byte[] attrlendata = new byte[5];
		System.arraycopy(attrlendata_s, 0, attrlendata, 0,
				attrlendata_s.length);
		baos.write(attrlendata);
		baos.write(keydata);

		byte[] signlendata_s = String.valueOf(signData.length).getBytes();
		byte[] signlendata = new byte[5];
		System.arraycopy(signlendata_s, 0, signlendata, 0,
				signlendata_s.length);
		baos.write(signlendata);
		baos.write(signData);
		
		byte[] declendata_s = String.valueOf(decryptData.length).getBytes();
		byte[] declendata = new byte[5];
		System.arraycopy(declendata_s, 0, declendata, 0,
				declendata_s.length);
		baos.write(declendata);
		baos.write(decryptData);

		byte[] value = baos.toByteArray();

		boolean result = session.createCertObject(attrData, value, CKID.getBytes());
		if (!result) {
			MLog.i("ImportRSADoubleCert" , "\u51fd\u6570\u7ed3\u675f\uff0c\u5931\u8d25");

			return false;
		} else
			return true;
	}

	/**
	 * Creates the public key object first and the private key object second, under the same CKID
	 * and label. If the private key step fails, the public key object remains and false is
	 * returned.
	 */
	public boolean ImportCertKey(String CKID, String attributes,
			JKey publicKey, JKey privateKey) throws Exception {
		boolean rv = session.createPublicKeyObject(CKID.getBytes(), attributes
				.getBytes(), publicKey);
		if (!rv) {
			MLog.e("ImportCertKey" ,String.format("\u51fd\u6570\u7ed3\u675f\uff0c\u521b\u5efa\u8bc1\u4e66\u516c\u94a5\u5bf9\u8c61\u5931\u8d25\u3002CKID:{%s} ,lable:{%s}", CKID,attributes));
			return false;
		} else {
			rv = session.createPrivateKeyObject(CKID.getBytes(), attributes
					.getBytes(), privateKey);
			if (!rv) {
				MLog.e("ImportCertKey" ,String.format("\u51fd\u6570\u7ed3\u675f\uff0c\u521b\u5efa\u8bc1\u4e66\u79c1\u94a5\u5bf9\u8c61\u5931\u8d25\u3002CKID:{%s} ,lable:{%s}", CKID,attributes));
				return false;
			} else
				return true;
		}
	}

	/**
	 * Imports the certificates and private key of a PFX file into the card.
	 *
	 * @param data
	 *            PKCS#12 data
	 * @param password
	 *            PFX password
	 * @return whether the private key matched one of the certificates
	 * @exception Exception
	 *
	 */
	public boolean ImportPFXCert(byte[] data, String password)
			throws Exception {
		// session2 is the soft library session used to verify signatures
		Session session2 = null;
		PKCS12 pkcs = null;
		JKey prikey = null;
		X509Cert[] certs = null;
		String attrs = "";
		byte[] ckid = null;

		session2 = jcrypto.openSession(JCrypto.JSOFT_LIB);

		MLog.i("ImportPFXCert","\u6253\u5f00\u8f6f\u5e93\u6210\u529f");
		
		// This fixed plaintext is signed on the card with the PFX private key and verified against
		// each certificate's public key in software. A verified signature marks a certificate that
		// belongs to the key.
		byte[] plainData = "Sample Data For Key Matching TEST001"
				.getBytes();

		pkcs = new PKCS12();
		// The PKCS#12 data is loaded first and then decrypted with the password, before the key
		// and certificates are read.
		pkcs.load(data);
		pkcs.decrypt(password.toCharArray());

		prikey = pkcs.getPrivateKey();
		certs = pkcs.getCerts();
		if (prikey.getKey() == null) {
			MLog.e("ImportPFXCert", "\u51fd\u6570\u7ed3\u675f\uff0c\u5728pfx\u4e2d\u83b7\u53d6\u79c1\u94a5\u5931\u8d25");
			return false;
		}
		
		MLog.i("ImportPFXCert", "\u5728pfx\u4e2d\u83b7\u53d6\u8bc1\u4e66\u548c\u79c1\u94a5\u6210\u529f");
		

		UUID uid = UUID.randomUUID();
		ckid = uid.toString().getBytes();
		// the private key is first stored under a temporary CKID to find the matching certificate
		boolean isOK = false;
		isOK = this.session.createPrivateKeyObject(ckid, attrs.getBytes(),
				prikey);
		if (isOK) {
			JKey key = new JKey("RSA_Private_CKID", ckid);
			// SHA1withRSAEncryption is used for the matching signature, and the key is addressed
			// through its temporary CKID with the "RSA_Private_CKID" type.
			Mechanism mech = new Mechanism("SHA1withRSAEncryption");
			byte[] signData = this.session.sign(mech, key, plainData);

			boolean result = false;
			boolean matched = false;

			// Every certificate in the PFX is stored with its public key under its own new CKID,
			// matched or not. Only certificates whose public key verifies the signature also
			// receive a copy of the private key, so several matches each get one.
			for (int i = 0; i < certs.length; i++) {
				 UUID uuid = UUID.randomUUID();
				byte[] certLable = certs[i].getSubject().getBytes();
	        	byte[] certCkid = uuid.toString().getBytes();
	        		        	
				MLog.e("ImportPFXCert", String.format("\u4ea7\u751fCKID : {%s} , lable : {%s}",new String(certCkid),certs[i].getSubject() 	));
				
				result = this.session.createCertObject(certLable, certs[i]
						.getEncoded(), certCkid);
				if (!result) {
					MLog.e("ImportPFXCert", "\u51fd\u6570\u7ed3\u675f\uff0c\u5bfc\u5165\u8bc1\u4e66\u5931\u8d25");
					return false;
				}
				
				result = this.session.createPublicKeyObject(certCkid, certLable, certs[i].getPublicKey());
				if (!result){
					MLog.e("ImportPFXCert", "\u51fd\u6570\u7ed3\u675f\uff0c\u5bfc\u5165\u516c\u94a5\u5931\u8d25");
					return false;
				}

				// Verification runs in the soft session, since the plaintext, the signature and
				// the certificate key are all in memory.
				result = session2.verifySign(mech, certs[i].getPublicKey(),
						plainData, signData);
				if (result) {
					result = this.session
							.createPrivateKeyObject(certCkid, certLable, prikey);
					if (!result) {
						MLog.e("ImportPFXCert", "\u51fd\u6570\u7ed3\u675f\uff0c\u5bfc\u5165\u79c1\u94a5\u5931\u8d25");
						return false;
					}
					matched = true;
				}
			}

			// The temporary private key object is removed only on this path; the early false
			// returns inside the loop leave it on the card. The result tells whether at least one
			// certificate matched.
			this.DestroyKeyPair(new String(ckid));
			return matched;
		} else {
			MLog.e("ImportPFXCert", "\u51fd\u6570\u7ed3\u675f\uff0c\u5bfc\u5165\u79c1\u94a5\u5931\u8d25");
			return false;
		}
	}

	/**
	 * The mechanism carries an attribute with user CKID enabled and the CKID set, which the card
	 * session uses to find the pair to destroy.
	 */
	public boolean DestroyKeyPair(String CKID) throws Exception {
		GenKeyAttribute_Android attribute = new GenKeyAttribute_Android() ;

		attribute.setUserCKID(true);
		attribute.setCkID(CKID);

		Mechanism priKeyMech = new Mechanism("RSA",attribute);
		boolean result = session.DestroyKeyPair(priKeyMech);

		MLog.i("DestroyKeyPair", String.format("\u51fd\u6570\u7ed3\u675f\uff0c{%s}", result?"\u6210\u529f":"\u5931\u8d25"));

		return result;
	}

	public boolean DestroyCert(String CKID) throws Exception {
		boolean ret;
		// No label is given; only the CKID bytes are passed to identify the certificate object.
		ret = session.destroyCertObject(null, CKID.getBytes());
		MLog.i("DestroyCert", String.format("\u51fd\u6570\u7ed3\u675f\uff0c{%s}", ret?"\u6210\u529f":"\u5931\u8d25"));

		return ret;
	}

	/**
	 * Delegates to the card session and returns its key entries as given.
	 */
	public List<KeyEntry> getCerts() throws Exception {
		return session.getCerts();
	}

	public boolean ChangePin(String oldPIN, String newPIN) throws Exception {
		boolean ret = session.ChangePin(oldPIN.getBytes(), newPIN.getBytes());
		MLog.i("ChangePin", String.format("\u51fd\u6570\u7ed3\u675f\uff0c{%s}", ret?"\u6210\u529f":"\u5931\u8d25"));

		return ret;
	}

	@Override
	public boolean unblockpincode(String unlockPinPassword, String newPIN)
			throws Exception {
		// Passes the unblock password and the new PIN as default-charset bytes and returns the
		// card's result without logging.
		return session.unblockpincode(unlockPinPassword.getBytes(), newPIN.getBytes());
	}
	

	/**
	 * Searches the card for the private key matching publicKey. Each CKID's key signs a fixed text
	 * on the card, the soft session verifies it against publicKey, and the loop stops at the first
	 * success.
	 */
	private JKey getPrivateKeyByPubKey(JKey publicKey) {
		JKey privateKey = null;
		try {

			// This local soft-library session shadows the field, so session.verifySign runs in
			// software while this.session.sign runs on the card.
			Session session = this.jcrypto.openSession(JCrypto.JSOFT_LIB);
			byte[] in = "test0123456789".getBytes();
			Mechanism mech = new Mechanism("SHA1withRSAEncryption");

			if (this.session instanceof JExtCardLib) {
				JExtCardLib hardSession = this.session;
				List<?> ckidList = hardSession.getCKIDList();
				Iterator<?> it = ckidList.iterator();
				while (it.hasNext()) {
					byte[] ckData = (byte[]) it.next();
					String ckid = new String(ckData);

					// Each candidate is a JKey_Android that refers to the card key by its CKID
					// bytes.
					privateKey = new JKey_Android("RSA_Private_CKID", ckData);

					byte[] signData = this.session.sign(mech,privateKey, in);
					boolean verifyRV = session.verifySign(mech, publicKey, in, signData);

					// If no CKID verifies, privateKey ends up holding the last candidate tried,
					// and it is null only when the card lists no CKIDs. A PKIException is logged
					// and the key reached so far is returned.
					if (verifyRV == true) {
						break;
					}
				}
			}
		} catch (PKIException e) {
			MLog.e("getPrivateKeyByPubKey", "PKIException", e);
		}

		return privateKey;
	}

	private P10RequestData genP10Request(String CKID, String ckLabel, String algorithm,
			int keyBits) throws Exception {
		Mechanism sigMech;
		String sigAlgorithm;

		// Algorithm names compare case-insensitively; any name other than RSA or SM2 returns null
		// before a key is generated.
		if (algorithm.equalsIgnoreCase("RSA")) {
			GenKeyAttribute_Android attrRSA = new GenKeyAttribute_Android() ;
			attrRSA.setUserCKID(true);
			attrRSA.setCkID(CKID);
			attrRSA.setCkLable(ckLabel);

			sigMech = new Mechanism("RSA", attrRSA);
			MLog.i("genP10Request", "\u6784\u5efaRSA\u7b97\u6cd5 \u5c5e\u6027 \u6210\u529f");
			sigAlgorithm = "SHA1withRSAEncryption";
		} else if (algorithm.equalsIgnoreCase("SM2")) {
			GenKeyAttribute_Android attrSM2 = new GenKeyAttribute_Android() ;
			attrSM2.setUserCKID(true);
			attrSM2.setCkID(CKID);
			attrSM2.setCkLable(ckLabel);

			sigMech = new Mechanism("SM2", attrSM2);
			MLog.i("genP10Request", "\u6784\u5efaSM2\u7b97\u6cd5 \u5c5e\u6027 \u6210\u529f");
			sigAlgorithm = "SM3withSM2Encryption";
		} else {

			MLog.e("genP10Request", "\u51fd\u6570\u7ed3\u675f\uff0c\u5931\u8d25\u3002\u4e0d\u662fRSA\u5bc6\u94a5");

			return null;
		}

		// The key pair is generated on the card under the CKID and label set in the attribute;
		// keyBits is passed through unchecked.
		JKeyPair kp = session.generateKeyPair(sigMech, keyBits);
		JKey publicKey = kp.getPublicKey();
		JKey privateKey = kp.getPrivateKey();

		// The request is built on the card session, so the private key signs inside the card.
		// ckLabel becomes the subject, and the Base64 result is stored as a String with the CKID.
		PKCS10 p10 = new PKCS10(session);
		byte[] result = p10.generateCertificationRequestData_B64(sigAlgorithm, ckLabel, publicKey, null, privateKey);

		P10RequestData p10Request = new P10RequestData();
		p10Request.setP10Request(new String(result));
		p10Request.setCKID(CKID);

		return p10Request;
	}

	/**
	 * Finalizes the hardware library.
	 *
	 *
	 * @exception Exception
	 */

	public boolean Finalize() throws Exception {
		// Finalizes only the hardware library, using cfg; the soft library initialized by the
		// constructor is not finalized here.
		boolean finalize = jcrypto.finalize(JCrypto.JHARD_ANDROID, cfg);
		MLog.i("Finalize", String.format("\u51fd\u6570\u7ed3\u675f\uff0c{%s}", finalize?"\u6210\u529f":"\u5931\u8d25"));

		return finalize;
	}


	@Override
	public P10RequestData getOldP10Request(String ckLabel, String algorithm,
			KeyEntry keys) throws Exception {
		// The key entry's key bytes, read as a string, become the CKID reported in the request.
		String keyId = new String(keys.getKey().getKey());
		return getOldP10Request(keyId,ckLabel,algorithm,keys);
	}
	
	private P10RequestData getOldP10Request(String CKID, String ckLabel, String algorithm,
			KeyEntry keys) throws Exception {
	
		// Only RSA is handled: a new request is signed with the entry's existing key and the
		// certificate's public key, so no key pair is generated. Other algorithms get null.
		if (algorithm.equalsIgnoreCase("RSA")) {
			
			MLog.i("getOldP10Request", "\u6784\u5efaRSA\u7b97\u6cd5 \u5c5e\u6027 \u6210\u529f");
			PKCS10 p10 = new PKCS10(session);
			byte[] result = p10.generateCertificationRequestData_B64("SHA1withRSAEncryption", ckLabel, keys.getCert().getPublicKey(), null, keys.getKey());
			P10RequestData p10Request = new P10RequestData();
			p10Request.setP10Request(new String(result));
			p10Request.setCKID(CKID);
			return p10Request;
		
		} else {
			
			MLog.i("getOldP10Request", "\u51fd\u6570\u7ed3\u675f\uff0c\u5931\u8d25\u3002\u4e0d\u662fRSA\u5bc6\u94a5");

			return null;
		}
		
	}

	public KeyEntry getEnvCert(String ckid) throws Exception {
		return session.getEnvCert(ckid.getBytes());
	}

	/**
	 * Reads the serial number of the hardware device.
	 * @return the device serial number
	 * @throws Exception
	 */
	public String getDeviceSN() throws Exception {
		return session.getCardDeviceSN();
	}

	/**
	 * Verifies the PIN of the device.
	 * @param pin
	 * @return whether the PIN is correct
	 */
	public boolean verifyPin(String pin)  throws Exception  {
		// The PIN is sent as default-charset bytes, and the card's answer is logged and returned.
		boolean verify= session.verifyPin(pin.getBytes());
		MLog.i("verifyPin", String.format("verifyPin\u51fd\u6570\u7ed3\u675f\uff0c{%s}", verify?"\u6210\u529f":"\u5931\u8d25"));

		return verify;
	}

	/**
	 * Static, so it builds its own JExtCardLib instead of using an instance session; any nonzero
	 * return code becomes an Exception.
	 */
	public static void importKeyPairBysafemodel(SafeModelVo vo) throws Exception{
		JExtCardLib extCards=new JExtCardLib();
		int isImport= extCards.importKeyPairBysafemodel(vo);
		MLog.e("safemodelImportKeyPair", "-------isImport :---------" + isImport);
		if(isImport!=0){
			MLog.e("safemodelImportKeyPair", "-------import error---------");
			throw new Exception("\u5bfc\u5165\u5bc6\u94a5\u5bf9\u5931\u8d25");
		}
	}

}
