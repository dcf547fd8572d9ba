/*
 * Reads and writes PKCS#12 files. load only stores the bytes, turning Base64 text into DER first;
 * decrypt parses them with a password into the key and the certificate list; generatePfxData
 * builds a new file from a key and one certificate. The fields carry state between calls, so
 * decrypt must follow a load, and the getters return what the last decrypt set. Password-based
 * encryption and the MAC both go through the pbe and mac helpers, which take salt and iteration
 * count from the ASN.1 parameters.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.BEROctetString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.AuthenticatedSafe;
import org.bouncycastle.asn1.pkcs.CertBag;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.EncryptedData;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.MacData;
import org.bouncycastle.asn1.pkcs.PKCS12PBEParams;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.Pfx;
import org.bouncycastle.asn1.pkcs.SafeBag;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * A PKCS#12 file holding one private key and its certificates. The key bag holds the toolkit's
 * key bytes as they are (PKCS#8 for RSA and ECDSA, the toolkit's own structure for SM2) encrypted
 * with pbeWithSHAAnd3-KeyTripleDES-CBC; the certificates go in an encrypted data block
 * (pbeWithSHAAnd40BitRC2-CBC); an HMAC-SHA1 over the safe is checked on decrypt. The ciphers and
 * the PKCS#12 key derivation are BouncyCastle's.
 */
public class PKCS12 {
	/**
	 * This provider instance is passed directly to the JCA getInstance calls, so nothing needs to
	 * be registered in Security.
	 */
	private static final BouncyCastleProvider BC = new BouncyCastleProvider();
	/**
	 * This iteration count is used for both PBE salts and for the MAC when writing; reading uses
	 * whatever count the file states.
	 */
	private static final int ITERATIONS = 2048;

	private byte[] data;
	private JKey privateKey;
	private List<X509Cert> certs = new ArrayList<X509Cert>();

	/**
	 * Forgets the loaded file and the decrypted key and certificates.
	 */
	public void reset() {
		data = null;
		privateKey = null;
		certs = new ArrayList<X509Cert>();
	}

	/**
	 * DER, or its Base64 text.
	 */
	public void load(byte[] pfxData) throws PKIException {
		if (Parser.isBase64Encode(pfxData)) {
			pfxData = org.bouncycastle.util.encoders.Base64.decode(Parser.convertBase64(pfxData));
		}
		// The data is only stored here; nothing is parsed until decrypt, so a malformed file is
		// reported there as 8141.
		this.data = pfxData;
	}

	public void load(InputStream in) throws PKIException {
		try {
			ByteArrayOutputStream bOut = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// The loop reads to the end of the stream; the stream is not closed here, and the file
			// overload closes its own.
			while ((n = in.read(buf)) > 0) {
				bOut.write(buf, 0, n);
			}
			load(bOut.toByteArray());
		} catch (IOException e) {
			throw new PKIException("8140", "Reading the PKCS12 data failed", e);
		}
	}

	public void load(String fileName) throws PKIException {
		try {
			FileInputStream in = new FileInputStream(fileName);
			try {
				load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new PKIException("8140", "Reading the PKCS12 file failed " + fileName, e);
		}
	}

	/**
	 * Opens the loaded file with password; a wrong password (the MAC does not match or the key
	 * does not decrypt) throws 8141.
	 */
	public void decrypt(char[] password) throws PKIException {
		if (data == null) {
			throw new PKIException("8141", "No PKCS12 data loaded");
		}
		try {
			Pfx pfx = Pfx.getInstance(data);
			// The MAC is computed over the octets inside the authSafe content, not over the
			// encoding that wraps them.
			byte[] safe = ASN1OctetString.getInstance(pfx.getAuthSafe().getContent()).getOctets();
			MacData mac = pfx.getMacData();
			// A file without MacData skips this password check and relies on decryption failing
			// instead.
			if (mac != null && !MessageDigest.isEqual(mac.getMac().getDigest(),
					mac(safe, mac.getSalt(), mac.getIterationCount().intValue(), password))) {
				throw new PKIException("8141", "PKCS12 password is wrong");
			}
			// Previous results are cleared only after the MAC check passes, so a wrong password
			// leaves the earlier key and certificates in place.
			privateKey = null;
			certs = new ArrayList<X509Cert>();
			byte[] keyBytes = null;
			for (ContentInfo ci : AuthenticatedSafe.getInstance(safe).getContentInfo()) {
				byte[] contents;
				// Encrypted content blocks are decrypted with the same password; plain data blocks
				// are read as octets directly.
				if (ci.getContentType().equals(PKCSObjectIdentifiers.encryptedData)) {
					EncryptedData ed = EncryptedData.getInstance(ci.getContent());
					contents = pbe(false, ed.getEncryptionAlgorithm(), password, ed.getContent().getOctets());
				} else {
					contents = ASN1OctetString.getInstance(ci.getContent()).getOctets();
				}
				ASN1Sequence bags = ASN1Sequence.getInstance(contents);
				for (int i = 0; i < bags.size(); i++) {
					SafeBag bag = SafeBag.getInstance(bags.getObjectAt(i));
					// If several key bags are present, the last one wins, because keyBytes is
					// overwritten.
					if (bag.getBagId().equals(PKCSObjectIdentifiers.pkcs8ShroudedKeyBag)) {
						EncryptedPrivateKeyInfo epki = EncryptedPrivateKeyInfo.getInstance(bag.getBagValue());
						keyBytes = pbe(false, epki.getEncryptionAlgorithm(), password, epki.getEncryptedData());
					} else if (bag.getBagId().equals(PKCSObjectIdentifiers.keyBag)) {
						// An unencrypted key bag is taken as the DER encoding of its value.
						keyBytes = bag.getBagValue().toASN1Primitive().getEncoded(ASN1Encoding.DER);
					} else if (bag.getBagId().equals(PKCSObjectIdentifiers.certBag)) {
						CertBag cb = CertBag.getInstance(bag.getBagValue());
						certs.add(new X509Cert(ASN1OctetString.getInstance(cb.getCertValue()).getOctets()));
					}
				}
			}
			if (keyBytes != null) {
				// The key type is derived from the certificates just read, so it depends on certs
				// being filled before this line.
				privateKey = new JKey(privateKeyType(), keyBytes);
			}
		} catch (PKIException e) {
			throw e;
		} catch (Exception e) {
			throw new PKIException("8141", "Parsing PKCS12 failed, the password may be wrong", e);
		}
	}

	/**
	 * The key type that goes with the certificate's public key ("SM2_Public" gives "SM2_Private").
	 */
	private String privateKeyType() throws PKIException {
		// With no certificate, the type cannot be told from a public key, so RSA is assumed.
		if (certs.isEmpty()) {
			return "RSA_Private";
		}
		String pubType = certs.get(0).getPublicKey().getKeyType();
		// Keeps the text before the first underscore, so "RSA_Public" becomes "RSA_Private".
		return pubType.substring(0, pubType.indexOf('_')) + "_Private";
	}

	public JKey getPrivateKey() {
		return privateKey;
	}

	/**
	 * The first certificate, the one the key belongs to.
	 */
	public X509Cert getCertificate() {
		return certs.isEmpty() ? null : certs.get(0);
	}

	public X509Cert[] getCerts() {
		// Returns a new array on each call; changing it does not change the list.
		return certs.toArray(new X509Cert[certs.size()]);
	}

	/**
	 * A PKCS#12 file of key and cert protected by password.
	 */
	public byte[] generatePfxData(JKey key, X509Cert cert, char[] password) throws PKIException {
		try {
			// One random source serves both PBE salts and the MAC salt, each of them 20 bytes.
			SecureRandom random = new SecureRandom();
			AlgorithmIdentifier keyAlg = pbeAlg(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC, random);
			EncryptedPrivateKeyInfo epki = new EncryptedPrivateKeyInfo(keyAlg,
					pbe(true, keyAlg, password, key.getKey()));
			SafeBag keyBag = new SafeBag(PKCSObjectIdentifiers.pkcs8ShroudedKeyBag, epki);
			byte[] keySafe = new DERSequence(keyBag).getEncoded(ASN1Encoding.DER);

			CertBag certBag = new CertBag(PKCSObjectIdentifiers.x509Certificate, new DEROctetString(cert.getEncoded()));
			byte[] certSafe = new DERSequence(new SafeBag(PKCSObjectIdentifiers.certBag, certBag))
					.getEncoded(ASN1Encoding.DER);
			AlgorithmIdentifier certAlg = pbeAlg(PKCSObjectIdentifiers.pbeWithSHAAnd40BitRC2_CBC, random);
			EncryptedData certData = new EncryptedData(PKCSObjectIdentifiers.data, certAlg,
					new BEROctetString(pbe(true, certAlg, password, certSafe)));

			// The key safe goes in as plain data because its bag is already shrouded, while the
			// certificate safe is encrypted as a whole; decrypt reads both forms.
			ContentInfo[] infos = { new ContentInfo(PKCSObjectIdentifiers.data, new BEROctetString(keySafe)),
					new ContentInfo(PKCSObjectIdentifiers.encryptedData, certData.toASN1Primitive()) };
			// This DER encoding is the exact byte string that the MAC is computed over and that is
			// then embedded, so it must not be re-encoded between the two uses.
			byte[] safe = new AuthenticatedSafe(infos).getEncoded(ASN1Encoding.DER);

			byte[] salt = new byte[20];
			random.nextBytes(salt);
			MacData mac = new MacData(new DigestInfo(new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE),
					mac(safe, salt, ITERATIONS, password)), salt, ITERATIONS);
			Pfx pfx = new Pfx(new ContentInfo(PKCSObjectIdentifiers.data, new BEROctetString(safe)), mac);
			return pfx.getEncoded(ASN1Encoding.DER);
		} catch (Exception e) {
			throw new PKIException("8142", "Generating the PKCS12 data failed", e);
		}
	}

	private static AlgorithmIdentifier pbeAlg(ASN1ObjectIdentifier oid, SecureRandom random) {
		byte[] salt = new byte[20];
		random.nextBytes(salt);
		return new AlgorithmIdentifier(oid, new PKCS12PBEParams(salt, ITERATIONS));
	}

	private static byte[] pbe(boolean encrypt, AlgorithmIdentifier alg, char[] password, byte[] in) throws Exception {
		// The parameters must be PKCS12PBEParams holding salt and iteration count; the algorithm
		// OID string serves as the JCA algorithm name for both the factory and the cipher.
		PKCS12PBEParams params = PKCS12PBEParams.getInstance(alg.getParameters());
		String name = alg.getAlgorithm().getId();
		SecretKeyFactory factory = SecretKeyFactory.getInstance(name, BC);
		Cipher cipher = Cipher.getInstance(name, BC);
		// params.getIV() holds the salt; the provider derives the cipher key from password, salt
		// and iteration count.
		cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, factory.generateSecret(new PBEKeySpec(password)),
				new PBEParameterSpec(params.getIV(), params.getIterations().intValue()));
		return cipher.doFinal(in);
	}

	private static byte[] mac(byte[] data, byte[] salt, int iterations, char[] password) throws Exception {
		// As in pbe, the OID string, here SHA-1's, is the algorithm name for both the key factory
		// and the Mac, so the MAC key is derived from the password, salt and count.
		String name = OIWObjectIdentifiers.idSHA1.getId();
		SecretKeyFactory factory = SecretKeyFactory.getInstance(name, BC);
		Mac mac = Mac.getInstance(name, BC);
		mac.init(factory.generateSecret(new PBEKeySpec(password)), new PBEParameterSpec(salt, iterations));
		mac.update(data);
		return mac.doFinal();
	}
}
