/*
 * Builds and parses PKCS#7 messages of the data, signed, enveloped, signed-and-enveloped, digested
 * and encrypted types. Every signature, digest and cipher operation goes to a Session, and the GM
 * object identifiers replace the standard ones while isSMP7 is set. Whole-message calls work on
 * ContentInfo trees, while the stream and Init/Update/Final calls write or read DER tags and
 * lengths by hand so content can pass in pieces. Parsing fills p7cnt, which the verify methods
 * read, so load comes first; generation leaves its result in cntInfo. Streaming calls keep state
 * in signContext, verifySignContext or envContext and need init, then updates, then final on one
 * instance.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PKIToolConfig;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.DigestedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.EncryptedContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.EncryptedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.EnvelopedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.IssuerAndSerialNumber;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.RecipientInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedAndEnvelopedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateList;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JHandle;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.lib.JHARDLib;
import cn.com.talvevo.ida.util.pki.cipher.lib.JSoftJNILib;
import cn.com.talvevo.ida.util.pki.cipher.lib.JSoftLib;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cipher.param.p7CertInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7digInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7encInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7recCertKey;
import cn.com.talvevo.ida.util.pki.cipher.param.p7recInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7signInfo;
import cn.com.talvevo.ida.util.pki.crl.X509CRL;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.tsp.TSTInfo;
import cn.com.talvevo.ida.util.pki.util.PKCS7EnvCertUtil;
import cn.com.talvevo.platform.pki.Flag;
import cn.com.talvevo.platform.pki.HandleResult;
import cn.com.talvevo.platform.pki.PKIToolkits;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each instance carries mutable parse, generation and streaming state in plain fields without
 * synchronisation, so one instance handles one message at a time.
 */
public class PKCS7 {

	/**
	 * Selects the GM object identifiers in GetTypeOid and turns on the mechanism whitelist in
	 * validGMMech. It is set from the content-type OID whenever a header is parsed through
	 * GetType(DERObjectIdentifier), and forced true by genP7_EnvObj when a recipient key is SM2;
	 * it then stays as it is until setIsSMP7 or another parse changes it.
	 */
	private boolean isSMP7 = false;

	/**
	 * Last ContentInfo built by a generate call or read by load(byte[]); the public GetType reads
	 * it, so its answer reflects whichever of those ran last.
	 */
	private ContentInfo cntInfo = null;

	/**
	 * When true, a signer whose P7Param carries authenticated attributes has the DER SET of those
	 * attributes signed in place of the content, which is the form verifyP7Sign checks when
	 * attributes are present.
	 */
	private boolean isSignAuthData = false;

	/**
	 * When true, the default, verifyP7Sign compares the messageDigest attribute with a fresh
	 * digest of the source and then checks the signature over the attribute set rather than over
	 * the raw source.
	 */
	private boolean isVerifySignAuthData = true;

	/**
	 * Provider of the signing, hashing and encryption primitives; many entry points check it first
	 * and throw 8216 when it is null.
	 */
	private Session session = null;

	private boolean isVerifySrc = false;

	/**
	 * Forces the Java soft library: isJniSess returns false while this is set, and setUseJavaSoft
	 * swaps a non-hardware session for a new JSoftLib.
	 */
	private boolean isUseJavaSoft = false;

	/**
	 * Content octets of a parsed data-type message; ParserCnt also copies them into p7cnt as its
	 * source.
	 */
	private byte[] data = null;
	/**
	 * Ciphertext supplied by the caller; when set, genP7_EnvObj writes it as the encrypted content
	 * instead of what it computed from the data argument.
	 */
	private byte[] encData; 
	/**
	 * Signature supplied by the caller; when set, genP7_SignObj_inline puts these bytes in the
	 * signer info of every signer without calling the session.
	 */
	private byte[] signData;

	/**
	 * Raw DER of the last loaded message, kept only when isJniSess is true, because the JNI
	 * decryption path works on the encoded message rather than on p7cnt.
	 */
	private byte[] p7data;
	
	/**
	 * Parse result read by the verify methods and by the streaming envelope calls; load,
	 * ParserCnt, loadEnvheader, genP7_Env_init and verifyP7SignAttachFinal each replace it.
	 */
	private P7Param p7cnt = null;

	/**
	 * Content-type codes returned by GetType and load and accepted by GetTypeOid; 0 marks an OID
	 * that matched none of the known types.
	 */
	public static final int PKCS7_CONTENT_INVALIDTYPE = 0;

	public static final int PKCS7_CONTENT_TYPE_DATA = 1;

	public static final int PKCS7_CONTENT_TYPE_SIGNEDDATA = 2;

	public static final int PKCS7_CONTENT_TYPE_ENVELOPEDDATA = 3;

	public static final int PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA = 4;

	public static final int PKCS7_CONTENT_TYPE_DIGESTEDDATA = 5;

	public static final int PKCS7_CONTENT_TYPE_ENCRYPTEDDATA = 6;

	/**
	 * Used only to pick id_ct_TSTInfo for the content of a timestamp SignedData; neither GetType
	 * overload returns it.
	 */
	public static final int PKCS7_CONTENT_TYPE_TSP = 7;

	/**
	 * Copied from PKIToolConfig.isSoftUseJni by the no-argument constructor, and only when that
	 * flag is true; isJniSess reads the configuration flag directly instead.
	 */
	private static boolean isSoftUseJni = false;

	/**
	 * Per-signer session handles and parameters opened by the streaming sign Init calls and read
	 * by the matching Update and Final calls.
	 */
	public SignContext signContext;
	/**
	 * State of the streaming verify API, created by verifyP7SignDetachInit or
	 * verifyP7SignAttachInit and read by verifyP7SignUpdate and verifyP7SignFinal.
	 */
	public VerifySignContext verifySignContext;
	/**
	 * State of the streaming envelope and de-envelope calls, created by genP7_Env_init or
	 * verifyP7Env_init.
	 */
	public EnvContext envContext;

	public byte[] getEncData() {
		return encData;
	}

	public boolean isUseJavaSoft() {
		return isUseJavaSoft;
	}

	public void setUseJavaSoft(boolean isUseJavaSoft) {
		this.isUseJavaSoft = isUseJavaSoft;
		// Enabling keeps a hardware session and leaves a null session null; any other session is
		// replaced by a fresh JSoftLib. Disabling does not bring the earlier session back.
		if (this.isUseJavaSoft) {
			if (this.session != null) {
				if (!(this.session instanceof JHARDLib)) {
					this.session = new JSoftLib();
				}
			}
		}
	}

	public void setEncData(byte[] encData) {
		this.encData = encData;
	}

	public byte[] getSignData() {
		return signData;
	}

	public void setSignData(byte[] signData) {
		this.signData = signData;
	}

	public boolean isVerifySrc() {
		return isVerifySrc;
	}

	public void setVerifySrc(boolean isVerifySrc) {
		this.isVerifySrc = isVerifySrc;
	}

	public ContentInfo getCntInfo() {
		return cntInfo;
	}

	public void setCntInfo(ContentInfo cntInfo) {
		this.cntInfo = cntInfo;
	}

	public boolean getIsSMP7() {
		return this.isSMP7;
	}

	public void setIsSMP7(boolean isSMP7) {
		this.isSMP7 = isSMP7;
	}

	public void setIsSignAuthData(boolean isSignAuthData) {
		this.isSignAuthData = isSignAuthData;
	}

	public boolean getIsSignAuthData() {
		return this.isSignAuthData;
	}

	public boolean isVerifySignAuthData() {
		return this.isVerifySignAuthData;
	}

	public void setVerifySignAuthData(boolean isVerifySignAuthData) {
		this.isVerifySignAuthData = isVerifySignAuthData;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	/**
	 * Returns an existing PKCS7 as it is or wraps an ASN.1 sequence as a ContentInfo without
	 * running ParserCnt, so p7cnt stays null and the verify methods throw until load is called.
	 * Any other object throws IllegalArgumentException.
	 */
	public static PKCS7 getInstance(Object o) throws PKIException {
		if(o instanceof PKCS7){
			return (PKCS7)o;
		}
		if(o instanceof ASN1Sequence){
			return new PKCS7((ASN1Sequence)o);
		}
		throw new IllegalArgumentException(
		"parse PKCS7 object error, unknown object");
	}

	/**
	 * Leaves session null; setSession has to be called before any generate or verify call that
	 * signs, digests or encrypts.
	 */
	public PKCS7() {
		if (PKIToolConfig.isSoftUseJni) {
			PKCS7.isSoftUseJni = PKIToolConfig.isSoftUseJni;
		}
	}

	public PKCS7(Session session) {
		this.session = session;
	}

	/**
	 * Only wraps the sequence; the public GetType works on it but p7cnt stays null.
	 */
	public PKCS7(ASN1Sequence content) {
		this.cntInfo = new ContentInfo(content);
	}

	/**
	 * Reads the whole file into memory and delegates to load(byte[]); any failure, including a
	 * parse error from that call, is rewrapped as 8211.
	 */
	public int load(String p7FileName) throws PKIException {
		try {
			FileInputStream fstream = new FileInputStream(p7FileName);
			byte[] p7Data = new byte[fstream.available()];
			fstream.read(p7Data);
			fstream.close();

			return load(p7Data);
		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error",e);
		}
	}

	/**
	 * Reads the bytes the ASN.1 stream reports as available, closes both streams and delegates to
	 * load(byte[]), so the caller's stream is closed even on success.
	 */
	public int load(InputStream in) throws PKIException {
		try {
			ASN1InputStream din = new ASN1InputStream(in);

			byte[] p7content = new byte[din.available()];
			din.read(p7content);
			din.close();
			in.close();
			return load(p7content);
		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error",e);
		}

	}

	/**
	 * Parses a message from a stream without building the whole tree: it steps through the outer
	 * SEQUENCE (tag 48), the content-type OID (6), the explicit [0] (160), the inner SEQUENCE and
	 * the version INTEGER (2), then hands the rest to parse_Sign_os or parse_Env_os. Signed
	 * content goes to src and encrypted content to env; only those two types are handled, the
	 * others throw 8211.
	 */
	public int load(InputStream in, OutputStream src, OutputStream env) throws PKIException {
		try {

			// readAsn1Hder consumes only a tag and its length and leaves the content in the
			// stream, which is how this parser steps into constructed values without reading them
			// whole.
			this.readAsn1Hder(in, true, 48);

			// The private GetType also records in isSMP7 whether the OID belongs to the GM family.
			int p7Type = GetType((DERObjectIdentifier) this.readObj(in, true, 6));

			this.readAsn1Hder(in, true, 160);
			this.readAsn1Hder(in, true, 48);

			// The version value is read and discarded; only its presence is checked.
			DERObject integer = this.readObj(in, true, 2);
			if (integer == null) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}

			// A fresh P7Param keeps results of an earlier load from mixing with this one.
			this.p7cnt = new P7Param();

			switch (p7Type) {
				case PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA: {
					// parse_Sign_os returns 0 on success, so any other value means the stream did
					// not parse.
					int result = parse_Sign_os(in, src, env);
					if (result != 0) {
						throw new PKIException("8211", "Load P7 object error");
					}
					break;
				}
				case PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA: {
					// parse_Env_os returns the number of encrypted bytes copied, so an empty
					// encrypted content also counts as a failure here.
					int result = parse_Env_os(in, src, env);
					if (result < 1) {
						throw new PKIException("8211", "Load P7 object error");
					}
					break;
				}
				case PKCS7.PKCS7_CONTENT_TYPE_DATA:
				case PKCS7.PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA:
				case PKCS7.PKCS7_CONTENT_TYPE_DIGESTEDDATA:
				case PKCS7.PKCS7_CONTENT_TYPE_ENCRYPTEDDATA:
					throw new PKIException("8211", "Load P7 object error" + "Unimplemented p7 type");
				default:
					throw new PKIException("8211", "Load P7 object error" + "Invalid p7 type");
			}

			return p7Type;

		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error",e);
		}

	}

	/**
	 * Accepts DER or Base64 text, parses the top-level ContentInfo into cntInfo and fills p7cnt
	 * through ParserCnt; returns the content-type code, and any failure is rewrapped as 8211.
	 */
	public int load(byte[] p7) throws PKIException {

		// Base64 input is detected and decoded first so everything below works on DER bytes.
		if (Parser.isBase64Encode(p7)) {
			p7 = Base64.decode(Parser.convertBase64(p7));
		}
		// The JNI envelope decryption needs the encoded message itself, so it is kept before
		// parsing.
		if (this.isJniSess()) {
			this.p7data = p7;
		}

		try {
			InputStream is = new ByteArrayInputStream(p7);
			ASN1InputStream dis = new ASN1InputStream(is);
			// The top-level object has to be a SEQUENCE; anything else fails the cast and is
			// reported as 8211.
			this.cntInfo = new ContentInfo((ASN1Sequence) dis.readObject());
			dis.close();
			is.close();

			return this.ParserCnt(this.cntInfo);

		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error",e);
		}

	}

	public P7Param GetP7Cnt() throws PKIException {
		return this.p7cnt;
	}

	/**
	 * Unlike the private GetType(DERObjectIdentifier), this overload leaves isSMP7 unchanged. It
	 * accepts both the standard and the GM OID of each type except digestedData, which has only
	 * the standard OID, and returns 0 for anything else.
	 */
	public int GetType() throws PKIException {
		if (this.cntInfo == null) {
			throw new PKIException("8212", "parsing P7 failed");
		}
		DERObjectIdentifier oid = this.cntInfo.getContentType();
		if (oid == null) {
			throw new PKIException("8212", "parsing P7 failed");
		}

		if (oid.equals(PKCSObjectIdentifiers.data) || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_data)) {
			return PKCS7.PKCS7_CONTENT_TYPE_DATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.signedData) || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_signedData)) {
			return PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.envelopedData) || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_envelopedData)) {
			return PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.signedAndEnvelopedData) || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_signedAndEnvelopedData)) {
			return PKCS7.PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.digestedData)) {
			return PKCS7.PKCS7_CONTENT_TYPE_DIGESTEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.encryptedData) || oid.equals(PKCSObjectIdentifiers.gm_PKCS7_encryptedData)) {
			return PKCS7.PKCS7_CONTENT_TYPE_ENCRYPTEDDATA;
		}
		return PKCS7.PKCS7_CONTENT_INVALIDTYPE;
	}

	/**
	 * Maps a type code to the OID written into generated messages: the GM family while isSMP7 is
	 * true, the standard family otherwise. Digested data uses the standard OID in both cases,
	 * PKCS7_CONTENT_TYPE_TSP gives id_ct_TSTInfo in both, and any other code gives null.
	 */
	public DERObjectIdentifier GetTypeOid(int p7Type) throws PKIException {
		if (this.isSMP7) {
			if (PKCS7.PKCS7_CONTENT_TYPE_DATA == p7Type) {
				return PKCSObjectIdentifiers.gm_PKCS7_data;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA == p7Type) {
				return PKCSObjectIdentifiers.gm_PKCS7_signedData;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA == p7Type) {
				return PKCSObjectIdentifiers.gm_PKCS7_envelopedData;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA == p7Type) {
				return PKCSObjectIdentifiers.gm_PKCS7_signedAndEnvelopedData;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_DIGESTEDDATA == p7Type) {
				return PKCSObjectIdentifiers.digestedData;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_ENCRYPTEDDATA == p7Type) {
				return PKCSObjectIdentifiers.gm_PKCS7_encryptedData;
			}
		} else {
			if (PKCS7.PKCS7_CONTENT_TYPE_DATA == p7Type) {
				return PKCSObjectIdentifiers.data;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA == p7Type) {
				return PKCSObjectIdentifiers.signedData;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA == p7Type) {
				return PKCSObjectIdentifiers.envelopedData;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA == p7Type) {
				return PKCSObjectIdentifiers.signedAndEnvelopedData;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_DIGESTEDDATA == p7Type) {
				return PKCSObjectIdentifiers.digestedData;
			}
			if (PKCS7.PKCS7_CONTENT_TYPE_ENCRYPTEDDATA == p7Type) {
				return PKCSObjectIdentifiers.encryptedData;
			}
		}

		if(PKCS7.PKCS7_CONTENT_TYPE_TSP == p7Type){
			return PKCSObjectIdentifiers.id_ct_TSTInfo;
		}
		return null;
	}

	/**
	 * Wraps the bytes as a data-type ContentInfo with OCTET STRING content and stores it in
	 * cntInfo; null data gives a ContentInfo with no content.
	 */
	public DERObject genP7_DataObj(byte[] data) throws PKIException {
		ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DATA), data);
		this.cntInfo = cntInfo;
		if (cntInfo == null) {
			return null;
		}
		return cntInfo.getDERObject();

	}

	public byte[] genP7_Data(byte[] data) throws PKIException {
		return Parser.writeDERObj2Bytes(this.genP7_DataObj(data));
	}

	/**
	 * Convenience form: the content is signed as it is rather than as a ready hash, and both the
	 * collected certificates and CRLs are written.
	 */
	public DERObject genP7_SignObj(byte[] data, P7Param[] p7cnt, boolean isAttach) throws PKIException {
		return this.genP7_SignObj_inline(data, p7cnt, isAttach, false, true, true);
	}

	/**
	 * Takes the JNI path only when isJniSess is true and the first signer has neither
	 * authenticated nor unauthenticated attributes; attributes of later signers play no part in
	 * that choice.
	 */
	public byte[] genP7_Sign(byte[] data, P7Param[] p7cnt, boolean isAttach) throws PKIException {

		if (this.isJniSess()) {
			if ( (p7cnt[0].GetAuthData() == null) && (p7cnt[0].GetunAuthData() == null) ) {
				return this.genP7_Sign_JNI(data, p7cnt, isAttach);
			} else {
				// attributes are not supported by the JNI path, sign with the Java soft library instead
				Session tmp = this.session;
				// The Java soft library stands in only for this call; the original session is put
				// back once the message is built.
				this.session = new JSoftLib();

				byte[] p7 = Parser.writeDERObj2Bytes(this.genP7_SignObj(data, p7cnt, isAttach));
				this.session = tmp;
				return p7;

			}
		}

		return Parser.writeDERObj2Bytes(this.genP7_SignObj(data, p7cnt, isAttach));
	}

	/**
	 * Lets the caller leave the collected certificates (trustCert false) or CRLs (trustCrl false)
	 * out of the SignedData; the content is always signed as it is.
	 */
	public byte[] genP7_Sign(byte[] data, P7Param[] p7cnt, boolean isAttach, boolean trustCert, boolean trustCrl) throws PKIException {

		return Parser.writeDERObj2Bytes(this.genP7_SignObj_inline(data, p7cnt, isAttach, false, trustCert, trustCrl));
	}
	/**
	 * For a caller that already hashed the content: data goes to session.signHash and the
	 * SignedData embeds no content.
	 */
	public byte[] genP7_SignHash_Detach(byte[] data, P7Param[] p7cnt) throws PKIException {
		return Parser.writeDERObj2Bytes(this.genP7_SignObj_inline(data, p7cnt, false, true, true, true));
	}


	/**
	 * Builds the SignedData ContentInfo for every signer in p7cnt and stores it in cntInfo.
	 * isAttach decides whether data is embedded, isHashed chooses signHash over sign, and
	 * trustCert and trustCrl decide whether the collected certificates and CRLs are written. Each
	 * signer needs a private key and a sign mechanism or 8216 is raised, and any failure reaches
	 * the caller as 8213.
	 */
	private DERObject genP7_SignObj_inline(byte[] data, P7Param[] p7cnt, boolean isAttach, boolean isHashed, boolean trustCert, boolean trustCrl) throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}

		// A detached message still carries a data ContentInfo, only without content, so a verifier
		// sees the type but has to supply the source bytes itself.
		byte[] content = isAttach ? data : null;

		try {
			ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DATA), content);
			ASN1EncodableVector alg2sign = new ASN1EncodableVector();
			ASN1EncodableVector Certs = new ASN1EncodableVector();
			ASN1EncodableVector crls = new ASN1EncodableVector();
			ASN1EncodableVector SignerInfos = new ASN1EncodableVector();

			// Bytes handed to the session for signing: the content, or the encoded attribute set
			// when isSignAuthData applies to a signer.
			byte[] _data = data;
			for (int i = 0; i < p7cnt.length; i++) {
				if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
					throw new PKIException("8216", "The parameter is incomplete");
				}
				// Throws for a non-GM mechanism only while isSMP7 is true; standard messages
				// accept any mechanism here.
				this.validGMMech(p7cnt[i].GetSignMech());
				// The digest OID comes from the signature mechanism name, e.g.
				// SHA256withRSAEncryption gives sha256; an unknown name throws 8215.
				DERObjectIdentifier digalg = this.Sign2DigOid(p7cnt[i].GetSignMech());
				AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);
				alg2sign.add(hash);
				// Signing the DER SET of attributes instead of the content is what lets
				// verifyP7Sign check the content through the messageDigest attribute.
				if (this.isSignAuthData) {
					if (null != p7cnt[i].GetAuthData()) {
						_data = this.AuthData2bytes(p7cnt[i].GetAuthData());
					}
				}

				// A caller-supplied signature in signData skips the session call entirely.
				byte[] sigs = this.signData;
				if (sigs == null) {
					if (isHashed) {
						sigs = this.session.signHash(p7cnt[i].GetSignMech(), p7cnt[i].GetPrvKey(), _data);
					} else {
						sigs = this.session.sign(p7cnt[i].GetSignMech(), p7cnt[i].GetPrvKey(), _data);
					}
				}
				if (sigs == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				// GetSignerInfo identifies the signer by issuer and serial from the first entry of
				// getSignCertInfos, not from GetSignCerts.
				SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));

				X509Cert[] xcerts = p7cnt[i].GetSignCerts();
				if (xcerts != null) {
					// Certificates and CRLs of all signers are gathered into one collection each
					// in signer order; the same certificate given by two signers is added twice.
					for (int j = 0; ((xcerts != null) && (j < xcerts.length)); j++) {
						Certs.add(xcerts[j].getCertStructure());
					}
				}

				X509CRL[] xcrls = p7cnt[i].GetCrls();
				if (xcrls != null) {
					for (int j = 0; ((xcrls != null) && (j < xcrls.length)); j++) {
						crls.add(xcrls[j].getCertificateList());
					}

				}
			}

			DERSet algset = new DERSet(alg2sign);
			DERSet sigset = new DERSet(SignerInfos);
			DERSet certset = null;
			DERSet crlSet = null;
			// An empty collection leaves the field out of the SignedData instead of writing an
			// empty SET.
			if ((Certs.size() != 0) && trustCert) {
				certset = new DERSet(Certs);
			}
			if ( (crls.size() != 0) && trustCrl) {
				crlSet = new DERSet(crls);
			}

			DERInteger version = new DERInteger(1);
			SignedData signedData = new SignedData(version, algset, cntInfo, certset, crlSet, sigset);
			// The data ContentInfo built above becomes the SignedData's content, and the
			// SignedData is wrapped again as a signedData ContentInfo.
			cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA), signedData);
			this.cntInfo = cntInfo;
		} catch (Exception e) {
			// Any failure inside, including an 8216 for a missing key, reaches the caller as 8213
			// with the cause attached.
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}
		if (cntInfo == null) {
			return null;
		} else {
			return cntInfo.getDERObject();
		}
	}

	/**
	 * Builds a timestamp SignedData: the embedded content is the encoded TSTInfo under
	 * id_ct_TSTInfo, and each signer signs the DER SET of authenticated attributes. Certificates
	 * and CRLs are written whenever any signer supplies them.
	 */
	public DERObject genP7_SignTSPObj(P7Param[] p7cnt, TSTInfo tstInfo) throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		
		try {
			ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_TSP), tstInfo.getEncoded());
			ASN1EncodableVector alg2sign = new ASN1EncodableVector();
			ASN1EncodableVector Certs = new ASN1EncodableVector();
			ASN1EncodableVector crls = new ASN1EncodableVector();
			ASN1EncodableVector SignerInfos = new ASN1EncodableVector();
			ASN1EncodableVector auths = new ASN1EncodableVector();

			for (int i = 0; i < p7cnt.length; i++) {
				if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
					throw new PKIException("8216", "The parameter is incomplete");
				}

				this.validGMMech(p7cnt[i].GetSignMech());
				DERObjectIdentifier digalg = this.Sign2DigOid(p7cnt[i].GetSignMech());
				AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);

				DERObject[] auth = p7cnt[i].GetAuthData();
				// An empty attribute array throws 8213, since the signature in this form is made
				// over the attributes.
				if (auth.length == 0) {
					throw new PKIException("8213", "Generated P7 structure failed" + "need authAttr");
				}
				for (int j = 0; ((auth != null) && (j < auth.length)); j++) {
					auths.add(auth[j]);
				}

				alg2sign.add(hash);
				byte[] sigs = null;

				// The signed bytes are the DER SET of the attributes gathered so far; the TSTInfo
				// encoding is signed only if that encoding comes back null.
				byte[] _data = Parser.writeDERObj2Bytes(new DERSet(auths));

				if (_data != null) {
					sigs = this.session.sign(p7cnt[i].GetSignMech(), p7cnt[i].GetPrvKey(), _data);
				} else {
					sigs = this.session.sign(p7cnt[i].GetSignMech(), p7cnt[i].GetPrvKey(), Parser.writeDERObj2Bytes(tstInfo));
				}

				if (sigs == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));

				X509Cert[] xcerts = p7cnt[i].GetSignCerts();
				if ( (xcerts != null)) {
					for (int j = 0; ((xcerts != null) && (j < xcerts.length)); j++) {
						Certs.add(xcerts[j].getCertStructure());
					}
				}

				X509CRL[] xcrls = p7cnt[i].GetCrls();
				if (xcrls != null) {
					for (int j = 0; ((xcrls != null) && (j < xcrls.length)); j++) {
						crls.add(xcrls[j].getCertificateList());
					}
				}
			}

			DERSet algset = new DERSet(alg2sign);
			DERSet sigset = new DERSet(SignerInfos);
			DERSet certset = null;
			DERSet crlSet = null;
			if (Certs.size() != 0) {
				certset = new DERSet(Certs);
			}
			if (crls.size() != 0) {
				crlSet = new DERSet(crls);
			}

			DERInteger version = new DERInteger(1);
			SignedData signedData = new SignedData(version, algset, cntInfo, certset, crlSet, sigset);
			this.cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA), signedData);
		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}
		if (this.cntInfo == null) {
			return null;
		} else {
			return this.cntInfo.getDERObject();
		}
	}
	public byte[] genP7_SignTSP(P7Param[] p7cnt,TSTInfo tstInfo) throws PKIException{
		return  Parser.writeDERObj2Bytes(this.genP7_SignTSPObj(p7cnt, tstInfo));
	}

	/**
	 * Produces an attached SignedData in two pieces for content that travels separately: element 0
	 * holds every byte before the content octets and element 1 every byte after them. The caller
	 * writes element 0, then exactly srcLen content bytes, then element 1. srcLen must be the true
	 * content length, because every enclosing length in element 0 is computed from it.
	 */
	public List<byte[]> genP7_SignAttach_os(InputStream data2sign, int srcLen, P7Param[] p7cnt) throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		try {
			ASN1EncodableVector alg2sign = new ASN1EncodableVector();
			ASN1EncodableVector Certs = new ASN1EncodableVector();
			ASN1EncodableVector crls = new ASN1EncodableVector();
			ASN1EncodableVector SignerInfos = new ASN1EncodableVector();
			for (int i = 0; i < p7cnt.length; i++) {
				if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
					throw new PKIException("8216", "The parameter is incomplete");
				}
				this.validGMMech(p7cnt[i].GetSignMech());
				DERObjectIdentifier digalg = this.Sign2DigOid(p7cnt[i].GetSignMech());

				AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);
				alg2sign.add(hash);
				// The signature is computed from the stream, so that stream must carry exactly the
				// srcLen bytes that will sit between the two pieces.
				byte[] sigs = this.session.sign(p7cnt[i].GetSignMech(), p7cnt[i].GetPrvKey(), data2sign);
				if (sigs == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));

				X509Cert[] xcerts = p7cnt[i].GetSignCerts();
				if (xcerts != null) {
					for (int j = 0; ((xcerts != null) && (j < xcerts.length)); j++) {
						Certs.add(xcerts[j].getCertStructure());
					}
				}

				X509CRL[] xcrls = p7cnt[i].GetCrls();
				if (xcrls != null) {
					for (int j = 0; ((xcrls != null) && (j < xcrls.length)); j++) {
						crls.add(xcrls[j].getCertificateList());
					}
				}
			}
			DERSet algset = new DERSet(alg2sign);
			DERSet sigset = new DERSet(SignerInfos);
			DERSet certset = null;
			DERSet crlSet = null;
			if (Certs.size() != 0) {
				certset = new DERSet(Certs);
			}
			if (crls.size() != 0) {
				crlSet = new DERSet(crls);
			}
			// trailer: certificates, CRLs and signer infos that follow the source data
			byte[] sigBytes = null;
			byte[] certBytes = null;
			// The trailer is [0] certificates, [1] CRLs, then the SignerInfos SET, the order these
			// fields take at the end of a SignedData. sigBytes ends up holding the certificates
			// and certBytes the CRLs, and tmpLen sums all three because every length in the header
			// must cover them.
			byte[] p7Bytes = Parser.writeDERObj2Bytes(sigset);
			int tmpLen = p7Bytes.length;
			if (crlSet != null) {
				// Written with the same false flag that the parser passes to ASN1Set.getInstance
				// when it reads the [1] and [0] elements back.
				DERTaggedObject crlHd = new DERTaggedObject(false, 1, crlSet);
				certBytes = Parser.writeDERObj2Bytes(crlHd);
				tmpLen += certBytes.length;
			}

			if (certset != null) {
				DERTaggedObject certHd = new DERTaggedObject(false, 0, certset);
				sigBytes = Parser.writeDERObj2Bytes(certHd);
				tmpLen += sigBytes.length;
			}

			byte[] from = new byte[tmpLen];
			int p = 0;
			if (sigBytes != null) {
				System.arraycopy(sigBytes, 0, from, p, sigBytes.length);
				p += sigBytes.length;
			}

			if (certBytes != null) {
				System.arraycopy(certBytes, 0, from, p, certBytes.length);
				p += certBytes.length;
			}

			System.arraycopy(p7Bytes, 0, from, p, p7Bytes.length);

			// header: everything that precedes the source data
			byte[] beMultiPartSigb = {0x02, 0x01, 0x01};
			// The version INTEGER 1 is the fixed three bytes 02 01 01, which is why 3 is added
			// when the SignedData length is computed below.
			byte[] beMultiPartSig = Parser.writeDERObj2Bytes(algset);
			byte[] beDigClnt = Parser.writeDERObj2Bytes(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DATA));
			// Header of the content OCTET STRING (tag 0x04) and of the explicit [0] around it
			// (0xA0). With srcLen 200 these are 04 81 C8 and A0 81 CB, the [0] length 203 covering
			// the three-byte OCTET STRING header plus the content.
			byte[] sigLenHd = this.getAsn1HeadData(0x04, srcLen);
			byte[] sigClnt = this.getAsn1HeadData(0xa0, srcLen + sigLenHd.length);

			// Inner data ContentInfo up to the first content byte: its OID, the [0] header, then
			// the OCTET STRING header, copied in that order.
			byte[] tmpSig = new byte[beDigClnt.length + sigLenHd.length + sigClnt.length];
			p = 0;
			System.arraycopy(beDigClnt, 0, tmpSig, p, beDigClnt.length);
			p += beDigClnt.length;

			System.arraycopy(sigClnt, 0, tmpSig, p, sigClnt.length);
			p += sigClnt.length;

			System.arraycopy(sigLenHd, 0, tmpSig, p, sigLenHd.length);

			// The data ContentInfo SEQUENCE length is srcLen plus the headers just assembled.
			byte[] tmpSigHd = this.getAsn1HeadData(0x30, srcLen + tmpSig.length);

			byte[] multiPartSig = new byte[tmpSigHd.length + tmpSig.length];
			p = 0;
			System.arraycopy(tmpSigHd, 0, multiPartSig, p, tmpSigHd.length);
			p += tmpSigHd.length;

			System.arraycopy(tmpSig, 0, multiPartSig, p, tmpSig.length);

			// SignedData SEQUENCE length: version (3 bytes), digest algorithm SET, data
			// ContentInfo, the content itself and the trailer.
			byte[] multiPartSigDt = this.getAsn1HeadData(0x30, srcLen + 3 + beMultiPartSig.length + multiPartSig.length + tmpLen);

			byte[] multiPart = new byte[multiPartSigDt.length + beMultiPartSigb.length
										+ beMultiPartSig.length + multiPartSig.length];
			p = 0;
			System.arraycopy(multiPartSigDt, 0, multiPart, p, multiPartSigDt.length);
			p += multiPartSigDt.length;

			System.arraycopy(beMultiPartSigb, 0, multiPart, p, beMultiPartSigb.length);
			p += beMultiPartSigb.length;

			System.arraycopy(beMultiPartSig, 0, multiPart, p, beMultiPartSig.length);
			p += beMultiPartSig.length;

			System.arraycopy(multiPartSig, 0, multiPart, p, multiPartSig.length);

			// Explicit [0] of the signedData ContentInfo, again counting the content and trailer
			// that are not in this buffer.
			byte[] d_signedData_HD = this.getAsn1HeadData(0xa0, srcLen + multiPart.length + tmpLen);

			byte[] d_signedData_OID = Parser.writeDERObj2Bytes(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA));
			byte[] signedbytes = new byte[d_signedData_OID.length + d_signedData_HD.length + multiPart.length];
			p = 0;
			System.arraycopy(d_signedData_OID, 0, signedbytes, p, d_signedData_OID.length);
			p += d_signedData_OID.length;

			System.arraycopy(d_signedData_HD, 0, signedbytes, p, d_signedData_HD.length);
			p += d_signedData_HD.length;

			System.arraycopy(multiPart, 0, signedbytes, p, multiPart.length);

			// Top-level ContentInfo SEQUENCE; afterwards tmpsign is the exact byte prefix of the
			// finished DER message.
			byte[] signedDataHd = this.getAsn1HeadData(0x30, srcLen + signedbytes.length + tmpLen);

			byte[] tmpsign = new byte[signedDataHd.length + signedbytes.length];
			p = 0;
			System.arraycopy(signedDataHd, 0, tmpsign, p, signedDataHd.length);
			p += signedDataHd.length;

			System.arraycopy(signedbytes, 0, tmpsign, p, signedbytes.length);

			// Element 0 is the header and element 1 the trailer.
			List<byte[]> listHd = new ArrayList<byte[]>();
			listHd.add(tmpsign);
			listHd.add(from);

			return  listHd;
		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}
	}

	public byte[] genP7_SignDetach_os(InputStream data2sign, P7Param[] p7cnt) throws
            PKIException {
		return  Parser.writeDERObj2Bytes(this.genP7_SignObjDetach_os(data2sign, p7cnt));
	}

	/**
	 * Detached SignedData over stream content: the data ContentInfo carries no content and each
	 * signer signs the stream through session.sign; the result is stored in cntInfo and returned
	 * as a tree.
	 */
	public DERObject genP7_SignObjDetach_os(InputStream data2sign, P7Param[] p7cnt) throws
			PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		try {
			ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(
					PKCS7.PKCS7_CONTENT_TYPE_DATA), (byte[]) null);
			ASN1EncodableVector alg2sign = new ASN1EncodableVector();
			ASN1EncodableVector Certs = new ASN1EncodableVector();
			ASN1EncodableVector crls = new ASN1EncodableVector();
			ASN1EncodableVector SignerInfos = new ASN1EncodableVector();
			for (int i = 0; i < p7cnt.length; i++) {
				if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
					throw new PKIException("8216", "The parameter is incomplete");
				}
				this.validGMMech(p7cnt[i].GetSignMech());
				DERObjectIdentifier digalg = this.Sign2DigOid(p7cnt[i].GetSignMech());
				AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);
				alg2sign.add(hash);
				byte[] sigs = this.session.sign(p7cnt[i].GetSignMech(),
												p7cnt[i].GetPrvKey(), data2sign);
				if (sigs == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));

				X509Cert[] xcerts = p7cnt[i].GetSignCerts();
				if (xcerts != null) {
					for (int j = 0; ( (xcerts != null) && (j < xcerts.length)); j++) {
						Certs.add(xcerts[j].getCertStructure());
					}
				}

				X509CRL[] xcrls = p7cnt[i].GetCrls();
				if (xcrls != null) {
					for (int j = 0; ( (xcrls != null) && (j < xcrls.length)); j++) {
						crls.add(xcrls[j].getCertificateList());
					}
				}
			}
			DERSet algset = new DERSet(alg2sign);
			DERSet sigset = new DERSet(SignerInfos);
			DERSet certset = null;
			DERSet crlSet = null;
			if (Certs.size() != 0) {
				certset = new DERSet(Certs);
			}
			if (crls.size() != 0) {
				crlSet = new DERSet(crls);
			}

			DERInteger version = new DERInteger(1);
			SignedData signedData = new SignedData(version, algset,
					cntInfo, certset, crlSet, sigset);
			cntInfo = this.GetCnt(this.GetTypeOid(
					PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA), signedData);
			this.cntInfo = cntInfo;
		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}
		if (cntInfo == null) {
			return null;
		} else {
			return cntInfo.getDERObject();
		}
	}

	/**
	 * Reads the whole stream into memory and builds a SignedData over those bytes, embedding them
	 * when isAttach is true; the ContentInfo ends up in cntInfo.
	 */
	public long genP7_Sign_os(InputStream data2sign, long len, P7Param[] p7cnt, boolean isAttach,
			OutputStream sig) throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}

		try {
			// Copies the stream in reads of up to 1024 bytes until end of stream.
			byte[] buf = new byte[1024];
			ByteArrayOutputStream srcOut = new ByteArrayOutputStream();
			int n;
			while ((n = data2sign.read(buf)) != -1) {
				srcOut.write(buf, 0, n);
			}
			byte[] srcBytes = srcOut.toByteArray();
			byte[] data = srcBytes;
			if (!isAttach) {
				data = null;
			}

			ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DATA), data);
			ASN1EncodableVector alg2sign = new ASN1EncodableVector();
			ASN1EncodableVector Certs = new ASN1EncodableVector();
			ASN1EncodableVector crls = new ASN1EncodableVector();
			ASN1EncodableVector SignerInfos = new ASN1EncodableVector();

			for (int i = 0; i < p7cnt.length; i++) {
				if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
					throw new PKIException("8216", "The parameter is incomplete");
				}

				this.validGMMech(p7cnt[i].GetSignMech());
				DERObjectIdentifier digalg = Sign2DigOid(p7cnt[i].GetSignMech());
				AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);
				alg2sign.add(hash);

				// Every signer signs the full content bytes, whether or not they are embedded.
				byte[] sigs = this.session.sign(p7cnt[i].GetSignMech(), p7cnt[i].GetPrvKey(), srcBytes);
				if (sigs == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}

				SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));
				X509Cert[] xcerts = p7cnt[i].GetSignCerts();
				if (xcerts != null) {
					for (int j = 0; ( (xcerts != null) && (j < xcerts.length)); j++) {
						Certs.add(xcerts[j].getCertStructure());
					}
				}
				X509CRL[] xcrls = p7cnt[i].GetCrls();
				if (xcrls != null) {
					for (int j = 0; ( (xcrls != null) && (j < xcrls.length)); j++) {
						crls.add(xcrls[j].getCertificateList());
					}
				}

			}

			DERSet algset = new DERSet(alg2sign);
			DERSet sigset = new DERSet(SignerInfos);
			DERSet certset = null;
			DERSet crlSet = null;
			if (Certs.size() != 0) {
				certset = new DERSet(Certs);
			}
			if (crls.size() != 0) {
				crlSet = new DERSet(crls);
			}

			DERInteger version = new DERInteger(1);
			SignedData signedData = new SignedData(version, algset,
												   cntInfo, certset, crlSet, sigset);
			cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA), signedData);
			this.cntInfo = cntInfo;
			if (cntInfo == null) {
				throw new PKIException("8213", "Generated P7 structure failed");
			}
			DERObject der = cntInfo.getDERObject();

		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}
		return 0;
	}

	/**
	 * Builds an EnvelopedData ContentInfo for one P7Param: the symmetric key from GetEncKey is
	 * encrypted for each recipient with the matching entry of GetEnvMech, and the data is
	 * encrypted with GetEncMech. Recipients come from GetEncCerts, or from getEncCertInfos when
	 * that is null, and GetEnvMech needs an entry per recipient. Version 0; the result is stored
	 * in cntInfo.
	 */
	public DERObject genP7_EnvObj(byte[] data, P7Param p7cnt) throws PKIException {

		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		X509Cert[] encerts = p7cnt.GetEncCerts();
		p7CertInfo[] certInfos = p7cnt.getEncCertInfos();
		// Any SM2 recipient key switches the whole message to the GM identifiers, which also makes
		// validGMMech reject non-GM mechanisms from here on.
		if (encerts != null) {
			for (int i = 0; encerts != null && i < encerts.length; i++) {
				if (encerts[i].getPublicKey().getKeyType().equals("SM2_Public")) {
					this.isSMP7 = true;
					break;
				}

			}
		} else {
			for (int i = 0; certInfos != null && i < certInfos.length; i++) {
				if (certInfos[i].getPubKey().getKeyType().equals("SM2_Public")) {
					this.isSMP7 = true;
					break;
				}
			}
		}

		if (encerts == null && certInfos == null) {
			throw new PKIException("8216", "The parameter is incomplete, cert info is null");
		}
		Mechanism[] akem = p7cnt.GetEnvMech();
		ASN1EncodableVector rec2env = new ASN1EncodableVector();
		// Recipient count: the certificate array when present, the cert-info array otherwise.
		int crtLen = encerts != null ? encerts.length : certInfos.length;

		for (int i = 0; i < crtLen; i++) {
			this.validGMMech(akem[i]);
			// The raw symmetric key bytes are encrypted with the recipient's public key under that
			// recipient's mechanism.
			byte[] ek = encerts != null
						?session.encrypt(akem[i], encerts[i].getPublicKey(), p7cnt.GetEncKey().getKey()):
						session.encrypt(akem[i], certInfos[i].getPubKey(), p7cnt.GetEncKey().getKey());
			// Issuer and serial of the recipient are taken from certInfos[i].
			RecipientInfo recInfo = this.GetRecInfo(certInfos[i], akem[i], ek);
			rec2env.add(recInfo);
		}

		DERSet rec = new DERSet(rec2env);
		DERInteger version = new DERInteger(0);
		this.validGMMech(p7cnt.GetEncMech());
		byte[] ecdata = null;
		// Null data leaves the ciphertext absent unless encData supplies one.
		if (data != null) {
			ecdata = session.encrypt(p7cnt.GetEncMech(), p7cnt.GetEncKey(), data);
		}
		if(this.encData != null){
			ecdata = this.encData;
		}
		// The IV of a CBC mechanism is written as the algorithm parameter so that GetEncMech can
		// rebuild the mechanism when the message is parsed.
		EncryptedContentInfo cnt = this.GetEncedCntInfo(ecdata, p7cnt.GetEncMech());
		EnvelopedData env = new EnvelopedData(version, rec, cnt);
		ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA), env);

		this.cntInfo = cntInfo;
		if (cntInfo == null) {
			return null;
		}
		DERObject der = cntInfo.getDERObject();
		return der;
	}

	public byte[] genP7_Env(byte[] d, P7Param p7cnt) throws PKIException {
		
		// JNI sessions hand the whole enveloping job to the native toolkit.
		if (this.isJniSess()) {
			return this.genP7_ENV_JNI(d, p7cnt);
		}
		
		return Parser.writeDERObj2Bytes(this.genP7_EnvObj(d, p7cnt));
	}
	
	/**
	 * Last step of streaming enveloping: whatever genP7_Env_update held back, plus data, goes
	 * through encryptFinal on the handle opened by genP7_Env_init, and the resulting ciphertext is
	 * returned.
	 */
	public byte[] genP7_Env_final(byte[] data) throws PKIException, IOException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}

		// With nothing held back, data goes to the session directly without a copy.
		if (this.envContext.buffer.size() == 0) {
			return this.session.encryptFinal(this.envContext.handle, this.GetP7Cnt().GetEncMech(),
					data);
		}

		this.envContext.buffer.put(data);

		byte[] b = this.envContext.buffer.getAll();
		return this.session.encryptFinal(this.envContext.handle, this.GetP7Cnt().GetEncMech(), b);
	}


	/**
	 * Streaming enveloping step: returns ciphertext for whole 16-byte blocks and keeps the
	 * remainder for later calls, or returns null when nothing can be released yet. A 16-byte
	 * multiple arriving with an empty buffer goes straight to the session.
	 */
	public byte[] genP7_Env_update(byte[] data) throws PKIException, IOException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}

		// data.length & 0x0f is the length modulo 16, e.g. 48 gives 0 and 50 gives 2.
		if ( (data.length & 0x0f) == 0) {
			if (this.envContext.buffer.size() == 0) {
				return this.session.encryptUpdate(this.envContext.handle, this.GetP7Cnt().GetEncMech(),
												  data);
			}
		}

		this.envContext.buffer.put(data);

		// getBlock releases whole blocks and holds one back whenever more than 16 bytes are
		// buffered; e.g. 50 buffered bytes give 32 now and leave 18.
		byte[] b = this.envContext.buffer.getBlock();
		if (b != null) {
			return this.session.encryptUpdate(this.envContext.handle, this.GetP7Cnt().GetEncMech(), b);
		}

		return null;
	}

	/**
	 * Opens a streaming encryption and returns the DER bytes that must precede the ciphertext:
	 * ContentInfo, [0], EnvelopedData with version and recipients, then the EncryptedContentInfo
	 * up to the header of its [0] content. len is the plain length; every enclosing length is
	 * computed from its padded size, so the ciphertext later produced by update and final has to
	 * total exactly that.
	 */
	public byte[] genP7_Env_init(long len, P7Param p7cnt) throws PKIException, IOException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		// Mechanism check, parameter record and encryption handle come first, so update and final
		// can run as soon as the header is written.
		this.validGMMech(p7cnt.GetEncMech());
		this.p7cnt = p7cnt;
		this.envContext = new EnvContext();
		this.envContext.buffer = new Buffer();
		this.envContext.handle = this.session.encryptInit(p7cnt.GetEncMech(), p7cnt.GetEncKey());

		// Padded length from getPaddingLength: e.g. 100 bytes under AES or SM4 give 112, and under
		// a DES mechanism give 104.
		long padLen = this.getPaddingLength(p7cnt.GetEncMech(), len);
		ByteArrayOutputStream dummy = new ByteArrayOutputStream();
		DEROutputStream derout = new DEROutputStream(dummy);

		derout.writeObject(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DATA));
		// The mechanism parameter must be a CBCParam or null; its IV becomes the algorithm
		// parameter written in the header.
		CBCParam cbcparam = (CBCParam) p7cnt.GetEncMech().getParam();
		AlgorithmIdentifier encParam = null;
		if (cbcparam == null) {
			encParam = new AlgorithmIdentifier(this.GetEncOid(p7cnt.GetEncMech()));
		} else {
			DEROctetString iv = new DEROctetString(cbcparam.getIv());
			encParam = new AlgorithmIdentifier(this.GetEncOid(p7cnt.GetEncMech()), iv);
		}

		derout.writeObject(encParam);
		derout.close();

		// Tag 0x80 is the implicit [0] that holds the encrypted content; only its header is
		// written, with the padded length.
		byte[] encHd = this.getAsn1HeadData(0x80, (int) padLen);

		byte[] contentBuf = dummy.toByteArray();
		byte[] tmpBuf = new byte[contentBuf.length + encHd.length];
		System.arraycopy(contentBuf, 0, tmpBuf, 0, contentBuf.length);
		System.arraycopy(encHd, 0, tmpBuf, contentBuf.length, encHd.length);

		contentBuf = tmpBuf;
		// EncryptedContentInfo SEQUENCE header, counting the ciphertext that will follow later.
		tmpBuf = this.getAsn1HeadData(0x30, (int) padLen + contentBuf.length);

		byte[] cntData = new byte[tmpBuf.length + contentBuf.length];

		System.arraycopy(tmpBuf, 0, cntData, 0, tmpBuf.length);
		System.arraycopy(contentBuf, 0, cntData, tmpBuf.length, contentBuf.length);

		X509Cert[] encerts = p7cnt.GetEncCerts();
		p7CertInfo[] certInfos = p7cnt.getEncCertInfos();
		if (encerts == null && certInfos == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		Mechanism[] akem = p7cnt.GetEnvMech();
		ASN1EncodableVector rec2env = new ASN1EncodableVector();
		int crtLen = encerts != null ? encerts.length : certInfos.length;

		// Recipients are built as in genP7_EnvObj: key wrapped with each recipient's public key,
		// identity from certInfos[i].
		for (int i = 0; i < crtLen; i++) {
			this.validGMMech(akem[i]);
			byte[] ek = encerts != null
						?session.encrypt(akem[i], encerts[i].getPublicKey(), p7cnt.GetEncKey().getKey()):
						session.encrypt(akem[i], certInfos[i].getPubKey(), p7cnt.GetEncKey().getKey());
			RecipientInfo recInfo = this.GetRecInfo(certInfos[i], akem[i], ek);
			rec2env.add(recInfo);
		}

		DERSet rec = new DERSet(rec2env);
		DERInteger version = new DERInteger(0);

		// Version 0 and the recipient SET precede the EncryptedContentInfo inside the
		// EnvelopedData body.
		dummy = new ByteArrayOutputStream();
		derout = new DEROutputStream(dummy);
		derout.writeObject(version);
		derout.writeObject(rec);

		contentBuf = dummy.toByteArray();
		derout.close();

		tmpBuf = new byte[contentBuf.length + cntData.length];
		System.arraycopy(contentBuf, 0, tmpBuf, 0, contentBuf.length);
		System.arraycopy(cntData, 0, tmpBuf, contentBuf.length, cntData.length);

		cntData = tmpBuf;

		// EnvelopedData SEQUENCE; the explicit [0] and outer ContentInfo SEQUENCE around the OID
		// follow, each length again adding padLen.
		tmpBuf = this.getAsn1HeadData(0x30, (int) padLen + cntData.length);

		contentBuf = new byte[tmpBuf.length + cntData.length];
		System.arraycopy(tmpBuf, 0, contentBuf, 0, tmpBuf.length);
		System.arraycopy(cntData, 0, contentBuf, tmpBuf.length, cntData.length);

		cntData = contentBuf;

		byte[] oidBuf = Parser.writeDERObj2Bytes(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA));

		tmpBuf = this.getAsn1HeadData(0xa0, cntData.length +
											   (int) padLen);
		contentBuf = new byte[tmpBuf.length + cntData.length];

		System.arraycopy(tmpBuf, 0, contentBuf, 0, tmpBuf.length);
		System.arraycopy(cntData, 0, contentBuf, tmpBuf.length, cntData.length);

		cntData = contentBuf;

		tmpBuf = this.getAsn1HeadData(0x30,
									  (int) padLen + oidBuf.length +
									  cntData.length);

		contentBuf = new byte[tmpBuf.length + oidBuf.length +
							  cntData.length];

		System.arraycopy(tmpBuf, 0, contentBuf, 0, tmpBuf.length);
		System.arraycopy(oidBuf, 0, contentBuf, tmpBuf.length, oidBuf.length);
		System.arraycopy(cntData, 0, contentBuf, tmpBuf.length + oidBuf.length,
						 cntData.length);

		return contentBuf;
	}
	/**
	 * Encrypts the stream straight to out and returns the header bytes that belong in front of
	 * that ciphertext; the header is built after encryption, so the caller has to place it before
	 * what was written to out.
	 */
	public byte[] genP7_Env_os(InputStream data2env, P7Param p7cnt, OutputStream out) throws
			PKIException, IOException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		this.validGMMech(p7cnt.GetEncMech());
		long padLen = 0l;
		if (data2env != null) {
			// The session returns the ciphertext byte count, which becomes the [0] content length;
			// a null stream gives length 0.
			padLen = this.session.encrypt(p7cnt.GetEncMech(), p7cnt.GetEncKey(), data2env, out);
		}
		ByteArrayOutputStream dummy = new ByteArrayOutputStream();
		DEROutputStream derout = new DEROutputStream(dummy);

		derout.writeObject(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DATA));
		CBCParam cbcparam = (CBCParam) p7cnt.GetEncMech().getParam();
		AlgorithmIdentifier encParam = null;
		if (cbcparam == null) {
			encParam = new AlgorithmIdentifier(this.GetEncOid(p7cnt.GetEncMech()));
		} else {
			DEROctetString iv = new DEROctetString(cbcparam.getIv());
			encParam = new AlgorithmIdentifier(this.GetEncOid(p7cnt.GetEncMech()), iv);
		}

		derout.writeObject(encParam);
		derout.close();

		// From here the header is assembled exactly as in genP7_Env_init, with the measured
		// ciphertext length in place of the computed padded length.
		byte[] encHd = this.getAsn1HeadData(0x80, (int) padLen);

		byte[] contentBuf = dummy.toByteArray();
		byte[] tmpBuf = new byte[contentBuf.length + encHd.length];
		System.arraycopy(contentBuf, 0, tmpBuf, 0, contentBuf.length);
		System.arraycopy(encHd, 0, tmpBuf, contentBuf.length, encHd.length);

		contentBuf = tmpBuf;
		tmpBuf = this.getAsn1HeadData(0x30, (int) padLen + contentBuf.length);

		byte[] cntData = new byte[tmpBuf.length + contentBuf.length];

		System.arraycopy(tmpBuf, 0, cntData, 0, tmpBuf.length);
		System.arraycopy(contentBuf, 0, cntData, tmpBuf.length, contentBuf.length);


		X509Cert[] encerts = p7cnt.GetEncCerts();
		p7CertInfo[] certInfos = p7cnt.getEncCertInfos();
		if (encerts == null && certInfos == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		Mechanism[] akem = p7cnt.GetEnvMech();
		ASN1EncodableVector rec2env = new ASN1EncodableVector();
		int crtLen = encerts != null ? encerts.length : certInfos.length;

		for (int i = 0; i < crtLen; i++) {
			this.validGMMech(akem[i]);
			byte[] ek = encerts != null
						?session.encrypt(akem[i], encerts[i].getPublicKey(), p7cnt.GetEncKey().getKey()):
						session.encrypt(akem[i], certInfos[i].getPubKey(), p7cnt.GetEncKey().getKey());
			RecipientInfo recInfo = this.GetRecInfo(certInfos[i], akem[i], ek);
			rec2env.add(recInfo);
		}

		DERSet rec = new DERSet(rec2env);
		DERInteger version = new DERInteger(0);

		dummy = new ByteArrayOutputStream();
		derout = new DEROutputStream(dummy);
		derout.writeObject(version);
		derout.writeObject(rec);

		contentBuf = dummy.toByteArray();
		derout.close();

		tmpBuf = new byte[contentBuf.length + cntData.length];
		System.arraycopy(contentBuf, 0, tmpBuf, 0, contentBuf.length);
		System.arraycopy(cntData, 0, tmpBuf, contentBuf.length, cntData.length);

		cntData = tmpBuf;

		tmpBuf = this.getAsn1HeadData(0x30, (int) padLen + cntData.length);

		contentBuf = new byte[tmpBuf.length + cntData.length];
		System.arraycopy(tmpBuf, 0, contentBuf, 0, tmpBuf.length);
		System.arraycopy(cntData, 0, contentBuf, tmpBuf.length, cntData.length);

		cntData = contentBuf;

		byte[] oidBuf = Parser.writeDERObj2Bytes(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA));

		tmpBuf = this.getAsn1HeadData(0xa0, cntData.length +
											   (int) padLen);
		contentBuf = new byte[tmpBuf.length + cntData.length];

		System.arraycopy(tmpBuf, 0, contentBuf, 0, tmpBuf.length);
		System.arraycopy(cntData, 0, contentBuf, tmpBuf.length, cntData.length);

		cntData = contentBuf;

		tmpBuf = this.getAsn1HeadData(0x30,
									  (int) padLen + oidBuf.length +
									  cntData.length);

		contentBuf = new byte[tmpBuf.length + oidBuf.length +
							  cntData.length];

		System.arraycopy(tmpBuf, 0, contentBuf, 0, tmpBuf.length);
		System.arraycopy(oidBuf, 0, contentBuf, tmpBuf.length, oidBuf.length);
		System.arraycopy(cntData, 0, contentBuf, tmpBuf.length + oidBuf.length,
						 cntData.length);

		return contentBuf;
	}
	public byte[] genP7_SignEnv(byte[] d, P7Param[] p7cnt) throws PKIException {

		// JNI sessions hand the whole sign-and-envelope job to the native toolkit.
		if (this.isJniSess()) {
			return this.genP7_SignENV_JNI(d, p7cnt);
		}

		return Parser.writeDERObj2Bytes(this.genP7_SignEnvObj(d, p7cnt));
	}
	
	/**
	 * Builds the SignedAndEnvelopedData body without wrapping it: each P7Param signs and
	 * contributes one recipient, its first encryption certificate or, when there are none, its
	 * first cert info. The content is encrypted once with the first P7Param's mechanism and key,
	 * and the version written is 1.
	 */
	public SignedAndEnvelopedData get_SignEnvObj(byte[] d, P7Param[] p7cnt) throws PKIException{
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		ASN1EncodableVector alg2sign = new ASN1EncodableVector();
		ASN1EncodableVector Certs = new ASN1EncodableVector();
		ASN1EncodableVector crls = new ASN1EncodableVector();
		ASN1EncodableVector SignerInfos = new ASN1EncodableVector();
		ASN1EncodableVector rec2env = new ASN1EncodableVector();

		byte[] _data = d;
		for (int i = 0; i < p7cnt.length; i++) {
			if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
				throw new PKIException("8216", "The parameter is incomplete");
			}
			this.validGMMech(p7cnt[i].GetSignMech());
			DERObjectIdentifier digalg = this.Sign2DigOid(p7cnt[i].GetSignMech());
			AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);
			alg2sign.add(hash);
			if (this.isSignAuthData) {
				if (null != p7cnt[i].GetAuthData()) {
					_data = this.AuthData2bytes(p7cnt[i].GetAuthData());
				}
			}

			// The signature covers the plain content, or the encoded attributes when
			// isSignAuthData applies.
			byte[] sigs = this.session.sign(p7cnt[i].GetSignMech(), p7cnt[i].GetPrvKey(), _data);
			if (sigs == null) {
				throw new PKIException("8213", "Generated P7 structure failed");
			}
			SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));

			X509Cert[] encerts = p7cnt[i].GetEncCerts();
			p7CertInfo[] certInfos = p7cnt[i].getEncCertInfos();
			if (encerts == null && certInfos == null) {
				throw new PKIException("8216", "The parameter is incomplete");
			}
			Mechanism[] akem = p7cnt[i].GetEnvMech();
			// Only entry 0 of GetEnvMech and of the recipient arrays is used for each P7Param.
			this.validGMMech(akem[0]);
			byte[] ek = null;
			if(encerts != null && encerts.length > 0){
				ek =this.session.encrypt(akem[0], encerts[0].getPublicKey(), p7cnt[i].GetEncKey().getKey());
				akem = p7cnt[i].GetEnvMech();
				RecipientInfo recInfo = this.GetRecInfo(encerts[0], akem[0], ek);
				rec2env.add(recInfo);
			}else{
				ek =this.session.encrypt(akem[0], certInfos[0].getPubKey(), p7cnt[i].GetEncKey().getKey());
				akem = p7cnt[i].GetEnvMech();
				RecipientInfo recInfo = this.GetRecInfo(certInfos[0], akem[0], ek);
				rec2env.add(recInfo);
			}
			

			X509Cert[] xcerts = p7cnt[i].GetSignCerts();
			if (xcerts != null) {
				for (int j = 0; ( (xcerts != null) && (j < xcerts.length)); j++) {
					Certs.add(xcerts[j].getCertStructure());
				}
			}

			X509CRL[] xcrls = p7cnt[i].GetCrls();
			if (xcrls != null) {
				for (int j = 0; ( (xcrls != null) && (j < xcrls.length)); j++) {
					crls.add(xcrls[j].getCertificateList());
				}
			}
		}
		DERSet algset = new DERSet(alg2sign);
		DERSet sigset = new DERSet(SignerInfos);
		DERSet certset = null;
		DERSet crlSet = null;
		if (Certs.size() != 0) {
			certset = new DERSet(Certs);
		}
		if (crls.size() != 0) {
			crlSet = new DERSet(crls);
		}
		DERSet rec = new DERSet(rec2env);
		this.validGMMech(p7cnt[0].GetEncMech());
		// The content is encrypted under p7cnt[0]'s key while each P7Param wraps its own
		// GetEncKey, so every P7Param has to carry that same key for all recipients to decrypt.
		EncryptedContentInfo cnt = this.GetEncedCntInfo(session.encrypt(p7cnt[0].GetEncMech(), p7cnt[0].GetEncKey(), d), p7cnt[0].GetEncMech());
		DERInteger version = new DERInteger(1);
		SignedAndEnvelopedData signEnv = new SignedAndEnvelopedData(version, rec, algset,
																	cnt, certset,
																	crlSet, sigset);
		return signEnv;
	}

	public DERObject genP7_SignEnvObj(byte[] d, P7Param[] p7cnt) throws
			PKIException {
		// Wraps the body in a signed-and-enveloped ContentInfo and stores it in cntInfo.
		SignedAndEnvelopedData obj = this.get_SignEnvObj(d, p7cnt);
		if(obj == null){
			return null;
		}
		ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA), obj);
		this.cntInfo = cntInfo;
		if (cntInfo == null) {
			return null;
		}
		DERObject der = cntInfo.getDERObject();
		return der;
	}
	public byte[] genP7_Dig(byte[] d, Mechanism mech) throws
			PKIException {
		return Parser.writeDERObj2Bytes(this.genP7_DigObj(d, mech));
	}

	/**
	 * DigestedData version 0: the data ContentInfo embeds d and the digest comes from the session
	 * with mech, whose name must be one GetDigOid knows.
	 */
	public DERObject genP7_DigObj(byte[] d, Mechanism mech) throws
            PKIException {

		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DATA), d);
		this.validGMMech(mech);
		AlgorithmIdentifier digalg = new AlgorithmIdentifier(this.GetDigOid(mech));
		DERInteger version = new DERInteger(0);
		byte[] digbuf = session.digest(mech, d);
		DEROctetString digest = new DEROctetString(digbuf);
		DigestedData digData = new DigestedData(version, digalg, cntInfo, digest);
		cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DIGESTEDDATA), digData);

		this.cntInfo = cntInfo;
		if (cntInfo == null) {
			return null;
		}
		DERObject der = cntInfo.getDERObject();
		return der;
	}

	public byte[] genP7_Enc(byte[] d, JKey key, Mechanism mech) throws
            PKIException {
		return Parser.writeDERObj2Bytes(this.genP7_EncObj(d, key, mech));
	}
	/**
	 * EncryptedData version 0 whose content is d encrypted with key under mech; there are no
	 * recipients, so a reader must already hold the key.
	 */
	public DERObject genP7_EncObj(byte[] d, JKey key, Mechanism mech) throws
            PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		this.validGMMech(mech);
		byte[] encData = session.encrypt(mech, key, d);
		EncryptedContentInfo encCnt = this.GetEncedCntInfo(encData, mech);
		DERInteger version = new DERInteger(0);
		EncryptedData encData2 = new EncryptedData(version, encCnt);

		ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_ENCRYPTEDDATA),
										  encData2);
		this.cntInfo = cntInfo;
		if (cntInfo == null) {
			return null;
		}
		DERObject der = cntInfo.getDERObject();
		return der;
	}

	/**
	 * Verifies one signer against src, or against the embedded content when src is null. The
	 * certificate is picked from xcert, or from the message when xcert is null, by serial number
	 * only. Returns false on a digest mismatch or a bad signature and throws 8216 when source,
	 * certificates or a matching certificate are missing.
	 */
	public boolean verifyP7Sign(p7signInfo signInfo, byte[] src, X509Cert[] xcert) throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		P7Param p7cnt = this.GetP7Cnt();

		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete, p7 parse error.");
		}

		if (src == null) {
			src = p7cnt.GetSource();
		}

		if (src == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}

		if ( (p7cnt.GetSignCerts() == null) && (xcert == null)) {
			throw new PKIException("8216", "The parameter is incomplete, no certs to verify");
		}

		if (xcert == null) {
			xcert = p7cnt.GetSignCerts();
		}

		Mechanism mech = new Mechanism(signInfo.getSignMech());
		String sn = signInfo.getSn();
		int i = 0;
		// Serials are compared as lower-case hex without leading zeros on both sides, e.g. serial
		// 255 is "ff" in each; the issuer name takes no part in the match.
		for (i = 0; i < xcert.length; i++) {
			String vn = xcert[i].getSerialNumber().toString(16);
			if (sn.equals(vn)) {
				break;
			}
		}
		if (i >= xcert.length) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}
		// A timestamp-token attribute set, or no attributes at all, skips the messageDigest check
		// and the signature is checked over src directly.
		if (this.isVerifySignAuthData) {
			if (signInfo.getAuths() != null) {
				if (!this.AuthDataIsTstInfo(signInfo.getAuths())) {
					// check the message digest attribute, then verify the signature over the attributes
					Mechanism digmech = Mechanism.signMech2DigMech(mech);
					// The digest mechanism comes from Mechanism.signMech2DigMech; a null result
					// means no mapping and throws 8216.
					if(digmech == null){
						throw new PKIException("8216", "The parameter is incomplete,get digest mech error.");
					}
					byte[] td = session.digest(digmech, src);

					byte[] au = this.AuthData2Digbytes(signInfo.getAuths());

					if(au == null){
						throw new PKIException("8216", "The parameter is incomplete,get digest in auth data error.");
					}
					
					// A mismatch between the messageDigest attribute and the fresh digest fails
					// verification before the signature is looked at.
					if( ! isEqualArray(au,td)){
						return false;
					}
					// From here the signature is checked over the DER SET of attributes, the bytes
					// the signer signed in this form.
					src = this.AuthData2bytes(signInfo.getAuths());
				}
			}
		}

		byte[] sig = signInfo.getSignature();
		return this.session.verifySign(mech, xcert[i].getPublicKey(), src, sig);

	}

	/**
	 * Byte-by-byte comparison that returns at the first difference; both arrays must be non-null.
	 */
	private boolean isEqualArray(byte[] l, byte[] r){
		if(l.length != r.length){
			return false;
		}
		for(int i =0; i<l.length; i++){
			if(l[i] != r[i]){
				return false;
			}
		}
		return true;
	}

	/**
	 * Timestamp variant: checks the signature over src or, when src is null, over the DER SET of
	 * the first signer info's authenticated attributes; no messageDigest check is made.
	 */
	public boolean verifyP7Sign_Tsp(p7signInfo signInfo, byte[] src, X509Cert[] xcert) throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		P7Param p7cnt = this.GetP7Cnt();

		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		p7signInfo[] p7signInfos = p7cnt.GetSignInfos();

		DERObject[] auths = p7signInfos[0].getAuths();
		ASN1EncodableVector auth = new ASN1EncodableVector();
		for (int j = 0; ( (auths != null) && (j < auths.length)); j++) {
			auth.add(auths[j]);
		}

		byte[] authsBytes = null;
		if (auth.size() != 0) {
			authsBytes = Parser.writeDERObj2Bytes(new DERSet(auth));
		}

		if ( (authsBytes == null) && (src == null)) {
			throw new PKIException("8216", "The parameter is incomplete");
		}

		if (src == null) {
			src = authsBytes;
		}

		if ( (p7cnt.GetSignCerts() == null) && (xcert == null)) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}

		if (xcert == null) {
			xcert = p7cnt.GetSignCerts();
		}

		Mechanism mech = new Mechanism(signInfo.getSignMech());
		String sn = signInfo.getSn();
		int i = 0;
		for (i = 0; i < xcert.length; i++) {
			String vn = xcert[i].getSerialNumber().toString(16);
			if (sn.equals(vn)) {
				break;
			}
		}
		if (i >= xcert.length) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}

		byte[] sig = signInfo.getSignature();
		return this.session.verifySign(mech, xcert[i].getPublicKey(), src, sig);
	}

	/**
	 * Stream variant: the session verifies straight from the stream, with no attribute handling
	 * and no embedded-content fallback.
	 */
	public boolean verifyP7Sign_os(p7signInfo signInfo, InputStream from,
			X509Cert[] xcert) throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		P7Param p7cnt = this.GetP7Cnt();

		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		if (from == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}

		if ( (p7cnt.GetSignCerts() == null) && (xcert == null)) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}

		if (xcert == null) {
			xcert = p7cnt.GetSignCerts();
		}

		Mechanism mech = new Mechanism(signInfo.getSignMech());
		String sn = signInfo.getSn();
		int i = 0;
		for (i = 0; i < xcert.length; i++) {
			String vn = xcert[i].getSerialNumber().toString(16);
			if (sn.equals(vn)) {
				break;
			}
		}
		if (i >= xcert.length) {
			throw new PKIException("8216", "The parameter is incomplete,no cert to verify.");
		}

		byte[] sig = signInfo.getSignature();
		return this.session.verifySign(mech, xcert[i].getPublicKey(), from, sig);

	}

	/**
	 * All signer infos must verify: the first failure returns false, and a message with no signer
	 * infos returns true. src and xcert are passed unchanged to each call.
	 */
	public boolean verifyP7Sign(byte[] src, X509Cert[] xcert) throws
			PKIException {
		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		p7signInfo[] sign = p7cnt.GetSignInfos();
		for (int i = 0; i < sign.length; i++) {

			boolean res = this.verifyP7Sign(sign[i], src, xcert);
			if (!res) {
				return res;
			}
		}

		return true;
	}

	/**
	 * Timestamp variant of the all-signers check, with the same first-failure and empty-list
	 * behaviour.
	 */
	public boolean verifyP7Sign_Tsp(byte[] src, X509Cert[] xcert) throws PKIException {

		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		p7signInfo[] sign = p7cnt.GetSignInfos();
		for (int i = 0; i < sign.length; i++) {

			boolean res = this.verifyP7Sign_Tsp(sign[i], src, xcert);
			if (!res) {
				return res;
			}
		}
		return true;
	}

	/**
	 * Stream variant of the all-signers check; the same stream object goes to every signer.
	 */
	public boolean verifyP7Sign_os(InputStream from, X509Cert[] xcert) throws
			PKIException {
		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		
		p7signInfo[] sign = p7cnt.GetSignInfos();
		for (int i = 0; i < sign.length; i++) {

			boolean res = this.verifyP7Sign_os(sign[i], from, xcert);
			if (!res) {
				return res;
			}
		}
		return true;
	}

	/**
	 * Decrypts the enveloped content for one recipient entry: the certificate's issuer and hex
	 * serial must equal those of rec, the private key unwraps the symmetric key and that key
	 * decrypts the ciphertext held in p7cnt. The key and plaintext are also stored on rec.
	 */
	public byte[] verifyP7Env(p7recInfo rec, p7recCertKey cert, Object iv) throws
            PKIException {
		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		if (p7cnt.GetEncedData() == null) {
			throw new PKIException("8216", "The parameter is incomplete,no encedData");
		}
		Mechanism mech = p7cnt.GetEncMech();
		// A supplied IV applies only when the parsed mechanism has none, and it is set on the
		// parsed mechanism itself, so it stays for later calls on the same p7cnt.
		if (mech.getParam() == null) {
			if (iv != null) {
				mech.setParam(iv);
			}
		}
		String issuer = cert.getCert().getIssuer();
		String sn = cert.getCert().getSerialNumber().toString(16);

		if (!issuer.equals(rec.getIssuer()) || !sn.equals(rec.getSn())) {
			throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
		} else {
			Mechanism encMech = rec.getEncMech();
			byte[] encKey = rec.getKey();
			byte[] sysKey = session.decrypt(encMech, cert.getPriKey(), encKey);
			if (sysKey == null) {
				throw new PKIException("8216", "The parameter is incompletedec sys key error");
			}

			JKey skey = null;
			// the soft library needs the symmetric key typed by its generation mechanism
			if(session.getCfgTagName().equals("JSOFT_LIB")){
				Mechanism newEncMech = ((JSoftLib) session).encMech2genMech(mech);
				skey = new JKey(newEncMech.getMechanismType(), sysKey);
			}else{
				skey = new JKey("SYMMETRY", sysKey);
			}

			// The content is decrypted with the enveloped mechanism, not with the key-encryption
			// mechanism of the recipient.
			byte[] data = session.decrypt(mech, skey, p7cnt.GetEncedData());
			rec.setOutKey(skey);
			rec.setOutSrc(data);
			return data;

		}
	}

	/**
	 * Prepares streaming decryption for one recipient; the header is parsed later, once
	 * verifyP7Env_update or verifyP7Env_final holds enough bytes.
	 */
	public void verifyP7Env_init(p7recCertKey cert, Object iv) throws
			PKIException {
		this.envContext = new EnvContext();
		this.envContext.buffer = new Buffer();
		this.envContext.rec = new p7recCertKey[1];
		this.envContext.rec[0] = cert;
		this.envContext.iv = iv;
	}

	/**
	 * Same as the single-certificate form for several recipient certificates.
	 */
	public void verifyP7Env_init(p7recCertKey[] cert, Object iv) throws
            PKIException {
		this.envContext = new EnvContext();
		this.envContext.buffer = new Buffer();
		this.envContext.rec = cert;
		this.envContext.iv = iv;
	}

	/**
	 * Unwraps the symmetric key for each certificate, storing it on the matching p7recInfo, then
	 * opens the decrypt handle with the key unwrapped last. Recipients come from p7cnt rather than
	 * from rec, and a certificate without a matching recipient throws 8216.
	 */
	public void verifyP7Env_init_update(p7recInfo[] rec, p7recCertKey[] cert, Object iv) throws
            PKIException {
		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		
		Mechanism mech = p7cnt.GetEncMech();
		// As in verifyP7Env, the IV is set on the parsed mechanism only when it carries no
		// parameter.
		if (mech.getParam() == null) {
			if (iv != null) {
				mech.setParam(iv);
			}
		}

		JKey skey = null;

		for (int i = 0; i < cert.length; i++) {
			p7recCertKey c = cert[i];
			p7recInfo r = this.getRec(c, p7cnt.GetRecInfos());
			if (r == null) {
				throw new PKIException("8216", "The parameter is incomplete,no recipients.");
			} else {
				Mechanism encMech = r.getEncMech();
				byte[] encKey = r.getKey();
				byte[] sysKey = session.decrypt(encMech, c.getPriKey(), encKey);
				if (sysKey == null) {
					throw new PKIException("8216", "The parameter is incompletedec sys key error");
				}
				if(session.getCfgTagName().equals("JSOFT_LIB")){
					skey = new JKey(((JSoftLib) session).encMech2genMech(mech).getMechanismType(), sysKey);
				}else{
					skey = new JKey("SYMMETRY", sysKey);
				}
				r.setOutKey(skey);
			}

		}

		// With several certificates, the key unwrapped for the last one opens the handle.
		this.envContext.handle = this.session.decryptInit(mech, skey);
	}

	/**
	 * Parses the enveloped header from a buffered stream: outer SEQUENCE, OID, [0], EnvelopedData
	 * SEQUENCE, version, recipient SET, EncryptedContentInfo SEQUENCE, content OID, algorithm and
	 * the [0] content header. It fills a new p7cnt, then moves the rest of the stream into
	 * envContext.buffer as ciphertext and returns the type code.
	 */
	private int loadEnvheader(InputStream in) throws PKIException {
		try {
			this.readAsn1Hder(in, true, 48);

			int p7Type = GetType((DERObjectIdentifier) this.readObj(in, true, 6));

			this.readAsn1Hder(in, true, 160);
			this.readAsn1Hder(in, true, 48);

			DERObject integer = this.readObj(in, true, 2);
			if (integer == null) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}

			this.p7cnt = new P7Param();

			DERSet recInfos = (DERSet) this.readObj(in, true, 49);

			if (recInfos == null) {
				throw new PKIException("8211", "Load P7 object error");
			}
			p7recInfo[] rec = this.parserRecInfos(recInfos);

			this.p7cnt.SetRecInfos(rec);

			this.readAsn1Hder(in, true, 48);
			
			// The content-type OID of the encrypted content is read and dropped.
			this.readObj(in, true, 6);

			AlgorithmIdentifier keyEnc = AlgorithmIdentifier.getInstance(this.readObj(in, true, 48));
			Mechanism mech = this.GetEncMech(keyEnc);
			this.p7cnt.SetEncMech(mech);
			// Tag 128 (0x80) is the implicit [0] header of the ciphertext; its length is read but
			// not compared with the bytes that follow.
			this.readAsn1Hder(in, true, 128);

			byte[] buf = new byte[1024];

			try {
				int cnt;
				// Bytes after the header are appended to the buffer, which the caller cleared
				// before calling.
				while ( (cnt = in.read(buf)) > 0) {
					if (cnt < 1024) {
						this.envContext.buffer.put(buf, 0, cnt);
					} else {
						this.envContext.buffer.put(buf);
					}
				}
			} catch (Exception e) {
				throw new PKIException("8211", "Load P7 object error read InputStream Exception");
			}
			return p7Type;
		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error",e);
		}
	}

	/**
	 * Streaming de-enveloping: input is buffered until 1024 bytes are held, then the header is
	 * parsed, keys are unwrapped and the decrypt handle opened. From then on each call returns
	 * plaintext for the whole blocks that Buffer.getBlock releases, or null. The header must fit
	 * in the bytes buffered at that moment.
	 */
	public byte[] verifyP7Env_update(byte[] data) throws PKIException, IOException {

		if (!this.envContext.status) {
			this.envContext.buffer.put(data);
			if (this.envContext.buffer.size() >= 1024) {
				// The stream is built before clear so loadEnvheader can refill the buffer with
				// just the ciphertext that followed the header.
				ByteArrayInputStream in = this.envContext.buffer.getStream();
				this.envContext.buffer.clear();

				this.loadEnvheader(in);
				this.envContext.status = true;
				P7Param p7cnt = this.GetP7Cnt();
				if (p7cnt == null) {
					throw new PKIException("8216", "The parameter is incomplete");
				}

				this.verifyP7Env_init_update(p7cnt.GetRecInfos(), this.envContext.rec,
											 this.envContext.iv);

				byte[] b = this.envContext.buffer.getBlock();
				if (b != null) {
					return this.session.decryptUpdate(this.envContext.handle,
													  p7cnt.GetEncMech(), b);
				}
				return null;

			}

			return null;

		}

		// After the header, new bytes join the held-back ones and only whole blocks go to
		// decryptUpdate.
		this.envContext.buffer.put(data);

		byte[] b = this.envContext.buffer.getBlock();
		if (b != null) {

			P7Param p7cnt = this.GetP7Cnt();
			if (p7cnt == null) {
				throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
			}
			return this.session.decryptUpdate(this.envContext.handle, p7cnt.GetEncMech(),
											   b);

		}

		return null;

	}

	/**
	 * Finishes de-enveloping; a message shorter than 1024 bytes has its header parsed here
	 * instead. All remaining ciphertext goes to decryptFinal in one piece.
	 */
	public byte[] verifyP7Env_final(byte[] data) throws PKIException {

		this.envContext.buffer.put(data);

		if (!this.envContext.status) {
			ByteArrayInputStream in = this.envContext.buffer.getStream();
			this.envContext.buffer.clear();

			this.loadEnvheader(in);

			this.envContext.status = true;
			P7Param p7cnt = this.GetP7Cnt();
			if (p7cnt == null) {
				throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
			}

			this.verifyP7Env_init_update(p7cnt.GetRecInfos(), this.envContext.rec,
										 this.envContext.iv);

		}
		byte[] b = this.envContext.buffer.getAll();

		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		return this.session.decryptFinal(this.envContext.handle,
										 p7cnt.GetEncMech(), b);

	}

	/**
	 * Stream variant of verifyP7Env: decrypts from into to and returns the length reported by the
	 * session; throws 8216 when cert does not match rec.
	 */
	public long verifyP7Env_os(p7recInfo rec, p7recCertKey cert, Object iv,
							   InputStream from,
							   OutputStream to) throws PKIException {
		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}

		Mechanism mech = p7cnt.GetEncMech();
		if (mech.getParam() == null) {
			if (iv != null) {
				mech.setParam(iv);
			}
		}
		String issuer = cert.getCert().getIssuer();
		String sn = cert.getCert().getSerialNumber().toString(16);

		if (issuer.equals(rec.getIssuer()) && (sn.equals(rec.getSn()))) {
			Mechanism encMech = rec.getEncMech();
			byte[] encKey = rec.getKey();
			byte[] sysKey = session.decrypt(encMech, cert.getPriKey(), encKey);
			if (sysKey == null) {
				throw new PKIException("8216", "The parameter is incomplete");
			}
			JKey skey = null;
			// the soft library needs the symmetric key typed by its generation mechanism
			if(session.getCfgTagName().equals("JSOFT_LIB")){
				Mechanism newEncMech = ((JSoftLib) session).encMech2genMech(mech);
				skey = new JKey(newEncMech.getMechanismType(), sysKey);
			}else{
				skey = new JKey("SYMMETRY", sysKey);
			}
			long len = this.session.decrypt(mech, skey, from, to);
			rec.setOutKey(skey);
			return len;
		} else {
			throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
		}
	}

	public byte[] verifyP7Env(p7recCertKey[] cert, Object iv) throws PKIException {
		
		// JNI sessions decrypt only for the first certificate, using the raw message kept by load;
		// other sessions decrypt with padding enabled.
		if (this.isJniSess()) {
			return this.decrypt_P7_ENV_JNI(cert[0], this.p7data);
		}
		return this.verifyP7Env(cert, true, iv);
	}

	/**
	 * Each certificate must match a recipient or 8216 is thrown, and every unwrapped key is tried
	 * on the same ciphertext. The loop stops at the first null plaintext, so the return value is
	 * the plaintext from the last attempt and can be null.
	 */
	public byte[] verifyP7Env(p7recCertKey[] cert, boolean isPad, Object iv) throws
	PKIException {
		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		if (p7cnt.GetEncedData() == null) {
			throw new PKIException("8216", "The parameter is incomplete,get encedData error");
		}
		Mechanism mech = p7cnt.GetEncMech();
		// The padding flag is set on the parsed mechanism, so it also applies to later calls on
		// the same p7cnt.
		mech.setPad(isPad);
		if (mech.getParam() == null) {
			if (iv != null) {
				mech.setParam(iv);
			}
		}
		p7recInfo[] recs = p7cnt.GetRecInfos();

		JKey skey = null;
		byte[] data = null;
		for (int i = 0; i < cert.length; i++) {
			p7recInfo r = this.getRec(cert[i], recs);
			if (r == null) {
				throw new PKIException("8216", "The parameter is incomplete,no recipients mached");
			} else {
				Mechanism encMech = r.getEncMech();
				byte[] encKey = r.getKey();
				byte[] sysKey = session.decrypt(encMech, cert[i].getPriKey(), encKey);
				if (sysKey == null) {
					throw new PKIException("8216", "The parameter is incomplete,dec sys key error.");
				}
			
				if(session.getCfgTagName().equals("JSOFT_LIB")){
					Mechanism newEncMech = ((JSoftLib) session).encMech2genMech(mech);
					skey = new JKey(newEncMech.getMechanismType(), sysKey);
				}else{
					skey = new JKey("SYMMETRY", sysKey);
				}
				
				data = this.session.decrypt(mech, skey, p7cnt.GetEncedData());
				if (data == null) {
					break;
				} else {
					r.setOutKey(skey);
					r.setOutSrc(data);
				}
			}

		}

		return data;
	}

	/**
	 * Decrypts a signed-and-enveloped message and then verifies every signer over the plaintext;
	 * returns null when decryption yields null or any signature fails.
	 */
	public byte[] verifyP7SignEnv(p7recCertKey[] cert, boolean isPad, Object iv) throws PKIException {

		X509Cert[] xcerts = new X509Cert[cert.length];
		for (int i = 0; i < cert.length; i++) {
			xcerts[i] = cert[i].getCert();
		}
		byte[] data = this.verifyP7Env(cert, isPad, iv);
		if (data == null) {
			return null;
		}
		// The recipients' certificates only pick the key to decrypt; the signers' come with the message.
		boolean v = this.verifyP7Sign(data, null);
		if (!v) {
			data = null;
		}
		return data;
	}

	/**
	 * Decrypts the encrypted content parsed by load with key, applying iv only when the mechanism
	 * has no parameter yet.
	 */
	public byte[] verifyP7Enc(byte[] from, JKey key, Object iv) throws
            PKIException {
		P7Param p7cnt = this.GetP7Cnt();
		if (p7cnt == null) {
			throw new PKIException("8216", "The parameter is incomplete,parse p7 error.");
		}
		byte[] data = p7cnt.GetEncedData();
		Mechanism mech = p7cnt.GetEncMech();
		if (mech.getParam() == null) {
			if (iv != null) {
				mech.setParam(iv);
			}
		}

		return this.session.decrypt(mech, key, data);
	}

	/**
	 * Besides mapping the OID to a type code, records in isSMP7 whether it came from the GM
	 * family, which steers GetTypeOid and validGMMech afterwards. An unknown OID returns 0 and
	 * leaves isSMP7 as it was.
	 */
	private int GetType(DERObjectIdentifier oid) throws PKIException {
		if (oid == null) {
			throw new PKIException("8212", "parsing P7 failed");
		}
		if (oid.equals(PKCSObjectIdentifiers.data)) {
			isSMP7 = false;
			return PKCS7.PKCS7_CONTENT_TYPE_DATA;
		}

		if (oid.equals(PKCSObjectIdentifiers.gm_PKCS7_data)) {
			isSMP7 = true;
			return PKCS7.PKCS7_CONTENT_TYPE_DATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.signedData)) {
			isSMP7 = false;
			return PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA;
		}

		if (oid.equals(PKCSObjectIdentifiers.gm_PKCS7_signedData)) {
			isSMP7 = true;
			return PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA;
		}

		if (oid.equals(PKCSObjectIdentifiers.envelopedData)) {
			isSMP7 = false;
			return PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.gm_PKCS7_envelopedData)) {
			isSMP7 = true;
			return PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA;
		}

		if (oid.equals(PKCSObjectIdentifiers.signedAndEnvelopedData)) {
			isSMP7 = false;
			return PKCS7.PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.gm_PKCS7_signedAndEnvelopedData)) {
			isSMP7 = true;
			return PKCS7.PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.digestedData)) {
			isSMP7 = false;
			return PKCS7.PKCS7_CONTENT_TYPE_DIGESTEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.encryptedData)) {
			isSMP7 = false;
			return PKCS7.PKCS7_CONTENT_TYPE_ENCRYPTEDDATA;
		}
		if (oid.equals(PKCSObjectIdentifiers.gm_PKCS7_encryptedData)) {
			isSMP7 = true;
			return PKCS7.PKCS7_CONTENT_TYPE_ENCRYPTEDDATA;
		}
		return PKCS7.PKCS7_CONTENT_INVALIDTYPE;
	}

	private int GetType(ContentInfo cntInfo) throws PKIException {
		if (cntInfo == null) {
			throw new PKIException("8212", "parsing P7 failed");
		}
		return this.GetType(cntInfo.getContentType());
	}

	/**
	 * Null content gives a ContentInfo with no content, the form detached signatures use.
	 */
	private ContentInfo GetCnt(DERObjectIdentifier oid, byte[] d) throws PKIException {
		DEROctetString cdata = null;
		if (d != null) {
			cdata = new DEROctetString(d);
		}
		return new ContentInfo(oid, cdata);
	}
	private ContentInfo GetCnt(DERObjectIdentifier oid, DEREncodable d) throws PKIException {

		return new ContentInfo(oid, d);

	}

	/**
	 * Maps a signature mechanism name to the OID of its digest, e.g. SHA1withECDSA to sha1 and
	 * SM3withSM2Encryption to SM3; null gives null and an unknown name throws 8215.
	 */
	public DERObjectIdentifier Sign2DigOid(Mechanism type) throws PKIException {
		if (type == null) {
			return null;
		}
		String tstType = type.getMechanismType().toString();
		if(tstType.equals("SHA1withRSAEncryption") || tstType.equals("SHA1withDSA") || tstType.equals("SHA1withECDSA") ){
			return PKCSObjectIdentifiers.sha1;
		}else if(tstType.equals("SHA224withRSAEncryption") || tstType.equals("SHA224withDSA") || tstType.equals("SHA224withECDSA")){
			return PKCSObjectIdentifiers.sha224;
		}else if(tstType.equals("SHA256withRSAEncryption") || tstType.equals("SHA256withDSA") || tstType.equals("SHA256withECDSA")){
			return PKCSObjectIdentifiers.sha256;
		}else if(tstType.equals("SHA384withRSAEncryption")){
			return PKCSObjectIdentifiers.sha384;
		}else if(tstType.equals("SHA512withRSAEncryption")){
			return PKCSObjectIdentifiers.sha512;
		}else if(tstType.equals("MD2withRSAEncryption")){
			return PKCSObjectIdentifiers.md2;
		}else if(tstType.equals("MD5withRSAEncryption")){
			return PKCSObjectIdentifiers.md5;
		}else if(tstType.equals("SM3withSM2Encryption")){
			return PKCSObjectIdentifiers.SM3;
		}

		throw new PKIException("8215",
				"This operation does not support this type of mechanism " +
				tstType);
	}

	/**
	 * Maps a plain digest mechanism name to its OID; SHA512 has no entry here and, like other
	 * unknown names, throws with code 2.
	 */
	public DERObjectIdentifier GetDigOid(Mechanism type) throws PKIException {
		if (type == null) {
			return null;
		}
		if (type.getMechanismType().equals("MD2")) {
			return PKCSObjectIdentifiers.md2;
		} else if ( (type.getMechanismType().equals("MD5"))) {
			return PKCSObjectIdentifiers.md5;
		} else if ( (type.getMechanismType().equals("SM3"))) {
			return PKCSObjectIdentifiers.SM3;
		}else if ( (type.getMechanismType().equals("SHA1"))) {
			return PKCSObjectIdentifiers.sha1;
		}else if ( (type.getMechanismType().equals("SHA224"))) {
			return PKCSObjectIdentifiers.sha224;
		}else if ( (type.getMechanismType().equals("SHA256"))) {
			return PKCSObjectIdentifiers.sha256;
		}else if ( (type.getMechanismType().equals("SHA384"))) {
			return PKCSObjectIdentifiers.sha384;
		}
		throw new PKIException("2",
			"This operation does not support this type of mechanism " +
			type);
	}

	/**
	 * Maps symmetric and key-transport mechanism names to the algorithm OID written in the
	 * message; GetEncMech does the reverse on parse. SM4_ECB and SM4_CBC are both written under
	 * gm_SM4_ECB, and GetEncMech reads that OID back as SM4_CBC when an IV is present.
	 */
	private DERObjectIdentifier GetEncOid(Mechanism type) throws PKIException {
		if (type == null) {
			return null;
		}
		String tstType = type.getMechanismType().toString();
		if (tstType.equals("RSA/ECB/PKCS1PADDING")) {
			return PKCSObjectIdentifiers.rsaEncryption;
		} else if (tstType.equals("SM2_RAW")) {
			return PKCSObjectIdentifiers.SM2_ENC;
		} else if (tstType.equals("DESede/ECB/PKCS7Padding")) {
			return PKCSObjectIdentifiers.des3Encryption;
		} else if (tstType.equals("DESede/CBC/PKCS7Padding")) {
			return PKCSObjectIdentifiers.des3CBCEncryption;
		} else if (tstType.equals("DES/CBC/PKCS7Padding")) {
			return PKCSObjectIdentifiers.desCBCEncryption;
		} else if (tstType.equals("DES/ECB/PKCS7Padding")) {
			return PKCSObjectIdentifiers.desEncryption;
		} else if (tstType.equals("SCB2_ECB")) {
			return PKCSObjectIdentifiers.scb2Encryption;
		} else if (tstType.equals("RC2/CBC/PKCS7Padding")) {
			return PKCSObjectIdentifiers.rc2CBCEncryption;
		} else if (tstType.equals("RC2/ECB/PKCS7Padding")) {
			return PKCSObjectIdentifiers.rc2Encryption;
		} else if (tstType.equals("SM4_ECB")) {
			return PKCSObjectIdentifiers.gm_SM4_ECB;
		} else if (tstType.equals("SM4_CBC")) {
			return PKCSObjectIdentifiers.gm_SM4_ECB;
		} else if (tstType.equals("SF33_CBC")) {
			return PKCSObjectIdentifiers.gm_SSF33_CBC;
		} else if (tstType.equals("SF33_ECB")) {
			return PKCSObjectIdentifiers.gm_SSF33_ECB;
		} else if(tstType.equals("AES/ECB/PKCS7Padding")){
			return PKCSObjectIdentifiers.id_aes128_ECB;
		} else if(tstType.equals("AES/CBC/PKCS7Padding")) {
			return PKCSObjectIdentifiers.id_aes128_CBC;
		}
			throw new PKIException("8215",
					"This operation does not support this type of mechanism " +
					tstType);

	}

	/**
	 * Gives the signature algorithm OID of a signer info: rsaEncryption for every RSA mechanism
	 * and SM2_SIGN for SM3withSM2Encryption; DSA, ECDSA and other names throw 8215.
	 */
	private DERObjectIdentifier Sign2EncOid(Mechanism type) throws PKIException {
		String tstType = type.getMechanismType().toString();

		if(tstType.equals("SHA1withRSAEncryption") || tstType.equals("SHA224withRSAEncryption") || tstType.equals("SHA256withRSAEncryption") || tstType.equals("SHA384withRSAEncryption") || tstType.equals("SHA512withRSAEncryption") ||tstType.equals("MD2withRSAEncryption") || tstType.equals("MD5withRSAEncryption")){
			return PKCSObjectIdentifiers.rsaEncryption;
			
		}else if(tstType.equals("SM3withSM2Encryption")){
			return PKCSObjectIdentifiers.SM2_SIGN;
		}
	
		throw new PKIException("8215",
				"This operation does not support this type of mechanism " +
				tstType);
		}

	private IssuerAndSerialNumber GetIssuerSN(X509Cert xcert) throws PKIException {
		if (xcert == null) {
			return null;
		}
		X509CertificateStructure cs = xcert.getCertStructure();
		return new IssuerAndSerialNumber(cs.getIssuer(), cs.getSerialNumber());
	}

	/**
	 * Uses the certificate when present; otherwise builds the name from the issuer string and
	 * parses the serial as hex, e.g. "1a" gives 26.
	 */
	private IssuerAndSerialNumber GetIssuerSN(p7CertInfo certInfo) throws PKIException {
		if(certInfo == null){
			return null;
		}
		if(certInfo.getCert() !=null ){
			return this.GetIssuerSN(certInfo.getCert());
		}
		X509Name issuer = new X509Name(certInfo.getIssuer());
		BigInteger serialNumber = new BigInteger(certInfo.getSerialNumber(),16);
		return new IssuerAndSerialNumber(issuer, serialNumber);
	}
	/**
	 * Wraps the parameters so GetunAuthData appends a padding attribute sized from the signature
	 * length; see SM2ProxyP7Param.
	 */
	private SignerInfo GetSignerInfoWithSM2(P7Param p7cnt,byte[] sign) throws PKIException{
		SM2ProxyP7Param smP7 =  new SM2ProxyP7Param(p7cnt,sign.length);
		SignerInfo signer = this.GetSignerInfo(smP7,sign);
		return signer;
	}
	/**
	 * Builds a version-1 SignerInfo from the sign mechanism's digest and signature OIDs, the
	 * issuer and serial of the first sign certificate info, both attribute sets and the signature
	 * as an OCTET STRING. A null attribute array leaves that set out, while an empty array writes
	 * an empty SET.
	 */
	public SignerInfo GetSignerInfo(P7Param p7cnt, byte[] sign) throws PKIException {
		DERInteger version = new DERInteger(1);
		DERObjectIdentifier digOid = this.Sign2DigOid(p7cnt.GetSignMech());
		AlgorithmIdentifier digId = new AlgorithmIdentifier(digOid);

		DERObjectIdentifier signOid = this.Sign2EncOid(p7cnt.GetSignMech());
		AlgorithmIdentifier signId = new AlgorithmIdentifier(signOid);

		DERObject[] authData = p7cnt.GetAuthData();
		DERObject[] noAuthData = p7cnt.GetunAuthData();

		p7CertInfo[] certInfos = p7cnt.getSignCertInfos();

		// getSignCertInfos must return at least one entry; only the first identifies the signer.
		IssuerAndSerialNumber xcertIss = this.GetIssuerSN(certInfos[0]);

		ASN1EncodableVector auth = new ASN1EncodableVector();
		ASN1EncodableVector nauth = new ASN1EncodableVector();
		for (int i = 0; ( (authData != null) && (i < authData.length)); i++) {
			auth.add(authData[i]);
		}

		for (int i = 0; ( (noAuthData != null) && (i < noAuthData.length));
			 i++) {
			nauth.add(noAuthData[i]);
		}
		DERSet authSet = authData != null ? new DERSet(auth, true) :
						 null;
		DERSet nauthSet = noAuthData != null ? new DERSet(nauth, true) :
						  null;
		DEROctetString encoded_sign = new DEROctetString(sign);
		return new SignerInfo(version, xcertIss, digId, authSet, signId, encoded_sign, nauthSet);
	}

	/**
	 * The IV of a CBC parameter goes into the algorithm identifier, null ciphertext leaves the
	 * encrypted content absent, and the content type is data in the current OID family.
	 */
	private EncryptedContentInfo GetEncedCntInfo(byte[] encdata, Mechanism enc) throws PKIException {
		AlgorithmIdentifier encAlgoId = null;
		CBCParam param = (CBCParam) enc.getParam();
		if (param == null) {
			encAlgoId = new AlgorithmIdentifier(this.GetEncOid(enc));
		} else {
			DEROctetString iv = new DEROctetString(param.getIv());
			encAlgoId = new AlgorithmIdentifier(this.GetEncOid(enc), iv);
		}

		DEROctetString encedData = null;
		if (encdata != null) {
			encedData = new DEROctetString(encdata);
		}

		return new EncryptedContentInfo(
														   this.GetTypeOid(PKCS7.PKCS7_CONTENT_TYPE_DATA),
														   encAlgoId,
														   encedData);
	}

	/**
	 * Version-1 recipient info carrying the wrapped key, identified by the certificate's issuer
	 * and serial.
	 */
	private RecipientInfo GetRecInfo(X509Cert cert, Mechanism mech, byte[] encdata) throws PKIException {
		AlgorithmIdentifier encAlgoId = new AlgorithmIdentifier(
				this.GetEncOid(mech));
		IssuerAndSerialNumber xcertIss = this.GetIssuerSN(cert);

		DERInteger ver = new DERInteger(1);
		DEROctetString encoded_sign = new DEROctetString(encdata);
		return new RecipientInfo(ver, xcertIss, encAlgoId, encoded_sign);
	}

	private RecipientInfo GetRecInfo(p7CertInfo cert, Mechanism mech, byte[] encdata) throws PKIException {
		AlgorithmIdentifier encAlgoId = new AlgorithmIdentifier(
				this.GetEncOid(mech));
		IssuerAndSerialNumber xcertIss = null;
		// Prefers the certificate inside the cert info and otherwise uses its issuer string and
		// hex serial.
		if(cert.getCert() != null){
			xcertIss = this.GetIssuerSN(cert.getCert());
		}else{
			xcertIss = this.GetIssuerSN(cert);
		}
		DERInteger ver = new DERInteger(1);
		DEROctetString encoded_sign = new DEROctetString(encdata);
		return new RecipientInfo(ver, xcertIss, encAlgoId, encoded_sign);
	}

	/**
	 * Fills a fresh p7cnt from a parsed ContentInfo according to its type and returns the type
	 * code; an unknown type, including code 0, throws 8211.
	 */
	private int ParserCnt(ContentInfo cnt) throws PKIException {

		this.p7cnt = new P7Param();
		int p7type = this.GetType(cnt);

		switch (p7type) {
			case PKCS7.PKCS7_CONTENT_TYPE_DATA:
				// Data content must be an OCTET STRING; its bytes become both the data field and
				// the p7cnt source.
				DEROctetString data = (DEROctetString) cnt.getContent();
				if (data == null) {
					throw new PKIException("8212", "parsing P7 failed, no data content.");
				}
				this.data = data.getOctets();
				this.p7cnt.SetSource(this.data);
				break;
			case PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA:
				SignedData sigData = SignedData.getInstance(cnt.getContent());
				
				// Detached signatures have no content, leaving the source null so verification
				// needs it supplied; an embedded TSTInfo is kept as such instead of as source
				// bytes.
				if (sigData.getContentInfo().getContent() != null) {
					if (sigData.getContentInfo().getContentType().equals(
							PKCSObjectIdentifiers.
							id_ct_TSTInfo)) {
						this.p7cnt.setTstInfo(TSTInfo.getInstance(sigData.getContentInfo().getContent()));
					} else {
						ASN1OctetString cnts = (ASN1OctetString) sigData.getContentInfo().getContent();
						this.p7cnt.SetSource(cnts.getOctets());
					}
				}
				
				// Certificates may be absent, which leaves SignCerts null and forces verifiers to
				// pass their own.
				this.p7cnt.SetSignCerts(this.GetCerts(sigData.getCertificates()));
				
				if (this.GetCrls(sigData.getCRLs()) != null) {
					this.p7cnt.SetCrls(this.GetCrls(sigData.getCRLs()));
				}
				// One p7signInfo per SignerInfo, in message order, as the verify loops expect.
				p7signInfo[] signs = this.parserSignInfos(sigData.getSignerInfos());
				this.p7cnt.SetSignInfos(signs);
				break;

			// Signed-and-enveloped content has no plain source here; verifyP7SignEnv hands the
			// decrypted bytes to verification as the source.
			case PKCS7.PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA:
				SignedAndEnvelopedData env = SignedAndEnvelopedData.getInstance(
						cnt.getContent());
				this.p7cnt.SetSignCerts(this.GetCerts(env.getCertificates()));
				if (this.GetCrls(env.getCrls()) != null) {
					this.p7cnt.SetCrls(this.GetCrls(env.getCrls()));
				}
				
				signs = this.parserSignInfos(env.getSignerInfos());
				this.p7cnt.SetSignInfos(signs);
				p7encInfo encedData1 = parserEncedInfo(
						env.getEncryptedContentInfo());
				this.p7cnt.SetEncedData(encedData1.getEncData());
				this.p7cnt.SetEncMech(encedData1.getEncMech());
				p7recInfo[] rec = this.parserRecInfos(env.getRecipientInfos());
				this.p7cnt.SetRecInfos(rec);
				break;
			case PKCS7.PKCS7_CONTENT_TYPE_ENVELOPEDDATA:
				EnvelopedData enc = EnvelopedData.getInstance(cnt.getContent());
				p7encInfo encedData = parserEncedInfo(
						enc.getEncryptedContentInfo());
				this.p7cnt.SetEncedData(encedData.getEncData());
				this.p7cnt.SetEncMech(encedData.getEncMech());
				p7recInfo[] recs = this.parserRecInfos(enc.getRecipientInfos());
				this.p7cnt.SetRecInfos(recs);
				break;
			case PKCS7.PKCS7_CONTENT_TYPE_DIGESTEDDATA:

				DigestedData digData = DigestedData.getInstance(
						cnt.getContent());
				// The embedded content must be present as an OCTET STRING; it becomes the source,
				// next to the stored digest and its mechanism name.
				ASN1OctetString content = (ASN1OctetString) digData.getContentInfo().getContent();
				this.p7cnt.SetSource(content.getOctets());
				p7digInfo digInfo = new p7digInfo(digData.getDigest().getOctets(), this.GetDigMech(digData.getDigestAlgorithm()));
				this.p7cnt.SetDigInfo(digInfo);
				break;
			case PKCS7.PKCS7_CONTENT_TYPE_ENCRYPTEDDATA:
				EncryptedData emcData = EncryptedData.getInstance(cnt.getContent());
				p7encInfo encInfo = parserEncedInfo(emcData.getEncryptedContentInfo());
				this.p7cnt.SetEncedData(encInfo.getEncData());
				this.p7cnt.SetEncMech(encInfo.getEncMech());
				break;
			// Covers both unknown OIDs and the timestamp code.
			default:
				throw new PKIException("8211", "Load P7 object error" + "Invalid p7 type");
		}
		
		return p7type;
	}
	
	/**
	 * Expects a DER SET and turns each element into an X509Cert in order; null gives null.
	 */
	private X509Cert[] GetCerts(ASN1Set content) throws PKIException {
		if (content == null) {
			return null;
		}
		DERSet certs = (DERSet) content;
		X509Cert[] xcerts = new X509Cert[certs.size()];
		for (int i = 0; i < certs.size(); i++) {
			xcerts[i] = new X509Cert(X509CertificateStructure.getInstance(certs.
					getObjectAt(i)));
		}
		return xcerts;
	}

	/**
	 * Expects a DER SET and turns each element into an X509CRL in order; null gives null.
	 */
	private X509CRL[] GetCrls(ASN1Set content){
		if (content == null) {
			return null;
		}
		DERSet crlsSet = (DERSet) content;
		X509CRL[] xcrls = new X509CRL[crlsSet.size()];
		for (int i = 0; i < crlsSet.size(); i++) {
			xcrls[i] = new X509CRL(CertificateList.getInstance(crlsSet.
					getObjectAt(i)));
		}
		return xcrls;
	}

	/**
	 * Rebuilds a mechanism name from the digest and signature algorithm OIDs of a signer info;
	 * only RSA with seven digests, SM2 with SM3 and DSA with SHA-1 are known and other pairs throw
	 * 8212. A null identifier gives null, which parserSignInfos rejects.
	 */
	private String GetSignMech(AlgorithmIdentifier digId, AlgorithmIdentifier encId) throws PKIException {

		if(digId == null || encId == null ) {
			return null;
		}
		String digoid =digId.getObjectId().getId();
		String encoid = encId.getObjectId().getId();


		if(encoid.equals(PKCSObjectIdentifiers.rsaEncryption.getId())){
			if(digoid.equals(PKCSObjectIdentifiers.sha1.getId())){
				return "SHA1withRSAEncryption";
			}else if(digoid.equals(PKCSObjectIdentifiers.sha224.getId())){
				return "SHA224withRSAEncryption";
			}else if(digoid.equals(PKCSObjectIdentifiers.sha256.getId())){
				return "SHA256withRSAEncryption";
			}else if(digoid.equals(PKCSObjectIdentifiers.sha384.getId())){
				return "SHA384withRSAEncryption";
			}else if(digoid.equals(PKCSObjectIdentifiers.sha512.getId())){
				return "SHA512withRSAEncryption";
			}else if(digoid.equals(PKCSObjectIdentifiers.md2.getId())){
				return "MD2withRSAEncryption";
			}else if(digoid.equals(PKCSObjectIdentifiers.md5.getId())){
				return "MD5withRSAEncryption";
			}else{
				throw new PKIException("8212", "This operation does not support this type of mechanism");
			}
		}else if(encoid.equals(PKCSObjectIdentifiers.SM2_SIGN.getId())){
			// Either of two SM3 identifiers is accepted together with SM2.
			if(digoid.equals(PKCSObjectIdentifiers.SM3.getId()) || digoid.equals(PKCSObjectIdentifiers.SM3PublicKey2.getId())){
				return "SM3withSM2Encryption";
			}else{
				throw new PKIException("8212", "This operation does not support this type of mechanism");
			}

		}else if(encoid.equals(PKCSObjectIdentifiers.sha1WithDSA.getId())){
			if(digoid.equals(PKCSObjectIdentifiers.sha1.getId())){
				return "SHA1withDSA";
			}else{
				throw new PKIException("8212", "This operation does not support this type of mechanism");
			}

		}else{
			throw new PKIException("8212", "This operation does not support this type of mechanism");
		}
	}

	/**
	 * Maps a digest OID to its plain mechanism name for DigestedData; an unknown OID throws 8212.
	 */
	private String GetDigMech(AlgorithmIdentifier digId) throws PKIException {
		if(digId == null ) {
			return null;
		}
		String digoid =digId.getObjectId().getId();
		if(digoid.equals(PKCSObjectIdentifiers.sha1.getId())){
			return "SHA1";
		}else if(digoid.equals(PKCSObjectIdentifiers.sha224.getId())){
			return "SHA224";
		}else if(digoid.equals(PKCSObjectIdentifiers.sha256.getId())){
			return "SHA256";
		}else if(digoid.equals(PKCSObjectIdentifiers.sha384.getId())){
			return "SHA384";
		}else if(digoid.equals(PKCSObjectIdentifiers.sha512.getId())){
			return "SHA512";
		}else if(digoid.equals(PKCSObjectIdentifiers.SM3.getId())){
			return "SM3";
		}else if(digoid.equals(PKCSObjectIdentifiers.md2.getId())){
			return "MD2";
		}else if(digoid.equals(PKCSObjectIdentifiers.md5.getId())){
			return "MD5";
		}else{
			throw new PKIException("8212", "This operation does not support this type of mechanism");
		}
	}


	/**
	 * Converts each SignerInfo into a p7signInfo with signature, mechanism name, issuer string,
	 * hex serial and both attribute arrays. The input must be a DER SET, and a missing mechanism,
	 * issuer or serial throws 8212.
	 */
	public p7signInfo[] parserSignInfos(ASN1Set signInfos) throws PKIException {

		DERSet signInfo = (DERSet) signInfos;
		p7signInfo[] sigs = new p7signInfo[signInfo.size()];
		for (int i = 0; i < signInfo.size(); i++) {
			SignerInfo sig = SignerInfo.getInstance(signInfo.getObjectAt(i));
			if (sig == null) {
				throw new PKIException("8212", "parsing P7 failed,get signer infos error.");
			}

			sigs[i] = new p7signInfo();
			DEROctetString sign = sig.getEncryptedDigest();

			sigs[i].setSignature(sign.getOctets());

			AlgorithmIdentifier dig = sig.getDigestAlgorithm();
			AlgorithmIdentifier enc = sig.getDigestEncryptionAlgorithm();

			IssuerAndSerialNumber issSn = sig.getIssuerAndSerialNumber();
			if(this.GetSignMech(dig,enc) ==null ||issSn.getName() == null || issSn.getCertificateSerialNumber() == null){
				throw new PKIException("8212", "parsing P7 failed, signer infos error");
			}
			sigs[i].setSignMech(this.GetSignMech(dig, enc));
			sigs[i].setIssuer(issSn.getName().toString());
			// Same hex form the verify methods build from X509Cert serials, so the two compare as
			// plain strings.
			sigs[i].setSn(issSn.getCertificateSerialNumber().getValue().toString(16));
			DERObject[] auths = this.get_Set2DERObject(sig.getAuthenticatedAttributes());
			sigs[i].setAuths(auths);

			DERObject[] unauths = this.get_Set2DERObject(sig.getUnauthenticatedAttributes());
			sigs[i].setUnauths(unauths);
		}

		return sigs;
	}

	/**
	 * A null set gives null so callers can tell absent attributes from an empty set.
	 */
	private DERObject[] get_Set2DERObject(ASN1Set auth) throws PKIException {
		DERObject[] mAuths = null;
		if (auth == null) {
			mAuths = null;
		} else {
			int tmpLen = auth.size();
			mAuths = new DERObject[tmpLen];
			for (int j = 0; j < tmpLen; j++) {
				mAuths[j] = (DERObject) auth.getObjectAt(j);
			}
		}

		return mAuths;
	}

	/**
	 * Rebuilds a symmetric or key-transport mechanism from an algorithm identifier. A parameter
	 * that is present and not NULL is read as an OCTET STRING IV and passed on for the CBC
	 * mechanisms only. Unknown OIDs throw 8212, as does gm_SM4_CBC without an IV.
	 */
	private Mechanism GetEncMech(AlgorithmIdentifier encId) throws PKIException {
		if(encId == null) {
			return null;
		}
		String encoid =encId.getObjectId().getId();

		DERNull nullobj = new DERNull();
		CBCParam param = null;
		// An absent parameter or an ASN.1 NULL means no IV.
		if(encId.getParameters() != null && !nullobj.equals(encId.getParameters())){
			byte p[] = ((DEROctetString)encId.getParameters()).getOctets();
			param = new CBCParam();
			param.setIv(p);

		}

		if(encoid.equals(PKCSObjectIdentifiers.des3Encryption.getId())){
			return new Mechanism("DESede/ECB/PKCS7Padding");
		}else if(encoid.equals(PKCSObjectIdentifiers.des3CBCEncryption.getId())){
			return new Mechanism("DESede/CBC/PKCS7Padding",param);
		}else if(encoid.equals(PKCSObjectIdentifiers.desEncryption.getId())){
			return new Mechanism("DES/ECB/PKCS7Padding");
		}else if(encoid.equals(PKCSObjectIdentifiers.id_aes128_CBC.getId())){
			return new Mechanism("AES/CBC/PKCS7Padding",param);
		}else if(encoid.equals(PKCSObjectIdentifiers.id_aes128_ECB.getId())){
			return new Mechanism("AES/ECB/PKCS7Padding");
		}else if(encoid.equals(PKCSObjectIdentifiers.desCBCEncryption.getId())){
			return new Mechanism("DES/CBC/PKCS7Padding",param);
		}else if(encoid.equals(PKCSObjectIdentifiers.scb2Encryption.getId())) {
			return new Mechanism("SCB2_ECB");
		} else if(encoid.equals(PKCSObjectIdentifiers.SM2_ENC.getId())) {
			return new Mechanism("SM2_RAW");
		}  else if(encoid.equals(PKCSObjectIdentifiers.rsaEncryption.getId())) {
			return new Mechanism("RSA/ECB/PKCS1PADDING");
		} else if(encoid.equals(PKCSObjectIdentifiers.gm_SM4_ECB.getId())) {
			
			// The gm_SM4_ECB identifier is read as SM4_CBC whenever an IV came with it, matching
			// how GetEncOid writes both SM4 modes.
			if(param == null)
			{
				return new Mechanism("SM4_ECB");
			}
			
			return new Mechanism("SM4_CBC",param);
		} else if(encoid.equals(PKCSObjectIdentifiers.gm_SM4_CBC.getId())) {
			
			if(param == null)
			{
				throw new PKIException("8212", "CBC need IV parameter");
			}
			
			return new Mechanism("SM4_CBC",param);
		} else if(encoid.equals(PKCSObjectIdentifiers.gm_SSF33_ECB.getId())) {
			
			return new Mechanism("SF33_ECB");
		} else if(encoid.equals(PKCSObjectIdentifiers.gm_SSF33_CBC.getId())) {
			
			return new Mechanism("SF33_CBC");
		} else {
			throw new PKIException("8212", "This operation does not support this type of mechanism");
		}
	}
	/**
	 * Extracts the ciphertext octets and rebuilds the content-encryption mechanism from the
	 * algorithm identifier.
	 */
	private p7encInfo parserEncedInfo(EncryptedContentInfo env_cnt)
			throws PKIException {
		List recs = new ArrayList();
		p7encInfo encInfo = new p7encInfo();
		encInfo.setEncData(env_cnt.getEncryptedContent().getOctets());

		AlgorithmIdentifier alg = env_cnt.getContentEncryptionAlgorithm();
		Mechanism mech = this.GetEncMech(alg);
		encInfo.setEncMech(mech);

		return encInfo;
	}

	/**
	 * One p7recInfo per RecipientInfo holding the wrapped key, key-encryption mechanism, issuer
	 * string and hex serial; the input must be a DER SET and a missing issuer or serial throws
	 * 8212.
	 */
	private p7recInfo[] parserRecInfos(ASN1Set rec) throws PKIException {
		DERSet recs = (DERSet) rec;
		p7recInfo[] recs2 = new p7recInfo[recs.size()];
		for (int k = 0; k < recs.size(); k++) {
			RecipientInfo envsys = RecipientInfo.getInstance(recs.getObjectAt(k));

			if (envsys == null) {
				throw new PKIException("8212", "parsing P7 failed");
			}
			recs2[k]=new p7recInfo();
			DEROctetString encKey = envsys.getEncryptedKey();
			recs2[k].setKey(encKey.getOctets());

			AlgorithmIdentifier algkey = envsys.getKeyEncryptionAlgorithm();
			Mechanism absKemType = this.GetEncMech(algkey);
			recs2[k].setEncMech(absKemType);


			IssuerAndSerialNumber issSn = envsys.getIssuerAndSerialNumber();

			if (issSn.getName() == null || issSn.getCertificateSerialNumber() == null) {
				throw new PKIException("8212", "parsing P7 failed,no recipients mached");
			}

			recs2[k].setIssuer(issSn.getName().toString());
			recs2[k].setSn(issSn.getCertificateSerialNumber().getValue().toString(16));
		}

		return recs2;
	}

	/**
	 * Finds the recipient whose issuer string and hex serial both equal the certificate's; returns
	 * null when none matches.
	 */
	public p7recInfo getRec(p7recCertKey cert, p7recInfo[] recs) throws PKIException {
		String issuer = cert.getCert().getIssuer();
		String sn = cert.getCert().getSerialNumber().toString(16);

		for (int i = 0; i < recs.length; i++) {
			String issuer1 = recs[i].getIssuer();
			String sn1 = recs[i].getSn();

			if (issuer.equals(issuer1) && (sn.equals(sn1))) {
				return recs[i];
			}

		}
		return null;
	}

	/**
	 * Encodes a DER length: up to 127 in one byte, larger values as 0x80 plus the count of
	 * following bytes, then the value big-endian. Example: 300 gives 82 01 2C and 127 gives 7F.
	 */
	private byte[] getAsn1LenData(int len) throws PKIException {
		int tmpL = len;
		byte[] lenField = null;
		if (len > 127) {
			int cntInt = 1;
			// Counts the bytes needed: 300 shifts to 1 and then 0, so cntInt ends at 2.
			while ( (tmpL = tmpL >>> 8) != 0) {
				cntInt++;
			}

			lenField = new byte[cntInt + 1];

			int k = 1;
			lenField[0] = (byte) (0x80 | cntInt);
			// Bit offset of the most significant length byte: 8 for two bytes, so 300 yields 0x01
			// and then 0x2C.
			int p = (cntInt - 1) * 8;
			while (p >= 0) {
				lenField[k++] = (byte) (len >> p);
				p -= 8;
			}

		} else {
			lenField = new byte[1];
			lenField[0] = (byte) len;
		}

		return lenField;
	}

	/**
	 * Reads a DER length from the stream and returns it as an int.
	 */
	private int readAsn1Len(InputStream any) throws PKIException {
		byte len[] = new byte[1];
		try {
			if (1 != any.read(len)) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}
		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
		}

		// A first byte with its top bit set is negative as a Java byte, so the <= 0 test catches
		// it; its low 7 bits give how many length bytes follow, e.g. 82 01 2C gives 300. A single
		// zero byte also lands here and yields 0.
		if ( len[0] >= 128 || len[0] <= 0) {
			int k = len[0] & 127;
			byte[] resl = new byte[k];
			int lenInt = 0;
			try {
				for (int i = 0; i < k; i++) {
					lenInt = (lenInt << 8) + any.read();
				}
			} catch (Exception e) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}

			return lenInt;
		}
		return (int) len[0];

	}

	/**
	 * Reads one tag and its length, not the content. With isChk the tag must equal valid as a
	 * byte, e.g. 48 for SEQUENCE, 49 for SET and 160 for [0]; a zero length or any read error
	 * throws 8211.
	 */
	private int readAsn1Hder(InputStream any, boolean isChk, int valid) throws PKIException {
		byte[] _tag = new byte[1];

		try {
			int _readBt = any.read(_tag);
			if (_readBt != 1) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}

			if ( (isChk) && ( (byte) valid != _tag[0])) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}

			int len = this.readAsn1Len(any);
			if (len < 1) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}
			return len;
		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error read p7 InputStream exception");

		}
	}

	/**
	 * Same header read without a tag check, returning tag, length and re-encoded length bytes so
	 * readObj can rebuild the full encoding.
	 */
	private Asn1Hder readAsn1Hder(InputStream any) throws PKIException {
		int len = 0;
		byte[] _tag = new byte[1];

		try {
			int _readBt = any.read(_tag);
			if (_readBt != 1) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}

			len = this.readAsn1Len(any);
			if (len < 1) {
				throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
			}
		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error read p7 InputStream exception");

		}
		Asn1Hder header = this.new Asn1Hder();
		header.setTag(_tag[0]);
		header.setHderLen(len);
		header.setLenData(this.getAsn1LenData(len));

		return header;
	}

	/**
	 * Reads one whole element whose tag must equal valid and parses it with
	 * Parser.writeBytes2DERObj; content longer than 3 MiB returns null, which callers treat as a
	 * failure.
	 */
	private DERObject readObj(InputStream any, boolean isChk, int valid) throws PKIException {
		try {
			int len = this.readAsn1Hder(any, isChk, valid);

			if (len > 1024 * 1024 * 3) {
				return null;
			}
			// The header is re-encoded from tag and length because readAsn1Hder has already
			// consumed the original bytes.
			byte[] _tag = this.getAsn1HeadData(valid, len);
			byte[] bdata = new byte[len];
			int f = any.read(bdata);
			byte[] src = new byte[_tag.length + f];
			System.arraycopy(_tag, 0, src, 0, _tag.length);
			System.arraycopy(bdata, 0, src, _tag.length, len);

			return Parser.writeBytes2DERObj(src);
		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
		}
	}

	/**
	 * Tag-agnostic variant for reading the trailing certificate, CRL and signer-info elements,
	 * whose tag is not known in advance.
	 */
	private DERObject readObj(InputStream any) throws PKIException {
		try {
			Asn1Hder asn1Hder = this.readAsn1Hder(any);
			if (asn1Hder.getHderLen() > 1024 * 1024 * 3) {
				return null;
			}

			byte[] bdata = new byte[asn1Hder.getHderLen()];
			int f = any.read(bdata);
			byte[] src = new byte[asn1Hder.getHderLen() + 1 + f];
			src[0] = asn1Hder.getTag();
			System.arraycopy(asn1Hder.getLenData(), 0, src, 1,
							 asn1Hder.getLenData().length);
			System.arraycopy(bdata, 0, src, asn1Hder.getLenData().length + 1, bdata.length);

			return Parser.writeBytes2DERObj(src);
		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
		}
	}
	/**
	 * Tag byte followed by the DER length, e.g. tag 0x04 with length 200 gives 04 81 C8.
	 */
	private byte[] getAsn1HeadData(int tag, int length) throws PKIException {
		byte[] byte_len = this.getAsn1LenData(length);
		byte[] retData = new byte[byte_len.length + 1];
		retData[0] = (byte) tag;
		System.arraycopy(byte_len, 0, retData, 1, byte_len.length);
		return retData;
	}

	/**
	 * Continues the streaming load of an EnvelopedData after its version: recipient SET,
	 * EncryptedContentInfo header, content OID, encryption algorithm, then the [0] header of the
	 * ciphertext. All remaining stream bytes are copied to env and must total the announced
	 * length; returns that count, and src is never written.
	 */
	private int parse_Env_os(InputStream from, OutputStream src, OutputStream env) throws
			PKIException {

		DERSet recInfos = (DERSet) this.readObj(from, true, 49);

		if (recInfos == null) {
			throw new PKIException("8211", "Load P7 object error" + ",get recipients error.");
		}
		p7recInfo[] rec = this.parserRecInfos(recInfos);

		this.p7cnt.SetRecInfos(rec);

		this.readAsn1Hder(from, true, 48);
		
		this.readObj(from, true, 6);

		AlgorithmIdentifier keyEnc = AlgorithmIdentifier.getInstance(this.readObj(from, true, 48));

		Mechanism mech = this.GetEncMech(keyEnc);
		this.p7cnt.SetEncMech(mech);

		int len = this.readAsn1Hder(from, true, 128);

		byte[] buf = new byte[1024];

		try {
			int cnt;
			int _read = 0;
			// Everything left in the stream is treated as ciphertext, so nothing may follow the
			// encrypted content.
			while ( (cnt = from.read(buf)) > 0) {
				if (cnt < 1024) {
					env.write(buf, 0, cnt);
				} else {
					env.write(buf);
				}
				_read += cnt;
			}
			if (len != _read) {
				throw new PKIException("8211", "Load P7 object error EncryptedContent len not equal");
			}
			return _read;

		} catch (Exception e) {
			throw new PKIException("8211", "Load P7 object error read InputStream Exception");
		}
	}

	/**
	 * Continues the streaming load of a SignedData after its version: digest algorithm SET, the
	 * content ContentInfo with its content copied to src when present, then the trailing [0]
	 * certificates, [1] CRLs and SignerInfos SET, stored in p7cnt. Returns 0.
	 */
	private int parse_Sign_os(InputStream from, OutputStream src, OutputStream env) throws PKIException {
		DERSet digalg = (DERSet) this.readObj(from, true, 49);
		if (digalg == null) {
			throw new PKIException("8211", "Load P7 object error,read digest algo error");
		}

		Asn1Hder asn1Hder = this.readAsn1Hder(from);

		byte[] dias = Parser.writeDERObj2Bytes((DERObjectIdentifier) this.
				readObj(from, true, 6));

		// A ContentInfo longer than its OID carries content; a detached signature has only the OID
		// and skips the copy.
		if (asn1Hder.getHderLen() > dias.length) {
			int srclen = this.readAsn1Hder(from, true, 160);
			if (srclen < 3) {
				throw new PKIException("8211", "Load P7 object error" + "src len error");
			}
			int sraldp = this.readAsn1Hder(from, true, 4);

			int len = 0;
			byte[] tmpSrc = null;
			do {
				try {
					// Copies in pieces of at most 1024 bytes until the OCTET STRING length is used
					// up, e.g. 2500 bytes go as 1024, 1024 and 452.
					if (sraldp > 1024) {
						tmpSrc = new byte[1024];
					} else {
						tmpSrc = new byte[sraldp];
					}
					from.read(tmpSrc);
					src.write(tmpSrc);
					len = tmpSrc.length;
				} catch (Exception e) {
					throw new PKIException("8211", "Load P7 object error" + "read src");
				}
				sraldp = sraldp - len;
			} while (sraldp > 0);

		}

		try {
			// available() decides where the trailer ends, so the stream has to report the bytes
			// still unread.
			while (from.available() > 0) {
				DERObject tmp = this.readObj(from);
				if (tmp instanceof DERTaggedObject) {
					DERTaggedObject derTag = (DERTaggedObject) tmp;
					int tagValue = derTag.getTagNo();
					switch (tagValue) {
						case 0:
							ASN1Set certs = ASN1Set.getInstance(derTag, false);
							this.p7cnt.SetSignCerts(this.GetCerts(certs));
							break;
						case 1:
							ASN1Set crls = ASN1Set.getInstance(derTag, false);
							this.p7cnt.SetCrls(GetCrls(crls));
							break;
						default:
							throw new PKIException("8211", "unknown tag value " + derTag.getTagNo());
					}
				} else {

					// An untagged element is taken as the SignerInfos SET.
					p7signInfo[] signInfos = this.parserSignInfos( (ASN1Set) tmp);
					this.p7cnt.SetSignInfos(signInfos);
				}
			}

		} catch (Exception e) {
			throw new PKIException("8211", "read inputstream");
		}

		return 0;
	}

	/**
	 * DER SET of the authenticated attributes, the bytes a signer signs and a verifier checks when
	 * attributes are present; null gives null.
	 */
	public byte[] AuthData2bytes(DERObject[] auths) throws PKIException {
		if(auths == null){
			return null;
		}
		ASN1EncodableVector auth = new ASN1EncodableVector();
		for (int j = 0; ((auths != null) && (j < auths.length)); j++) {
			auth.add(auths[j]);
		}
		return Parser.writeDERObj2Bytes(new DERSet(auth, true));
	}

	/**
	 * Returns the value of the first messageDigest attribute, or null when there is none; an
	 * element that is not an attribute throws 8211.
	 */
	private byte[] AuthData2Digbytes(DERObject[] auths) throws PKIException {

		if (auths == null) {
			return null;
		}

		ASN1EncodableVector auth = new ASN1EncodableVector();
		for (int j = 0; ( (auths != null) && (j < auths.length)); j++) {
			Attribute attr = Attribute.getInstance(auths[j]);
			if (attr == null) {
				throw new PKIException("8211", "get auth data error.");
			}
			DERObjectIdentifier oid = PKCSObjectIdentifiers.
					pkcs9_at_messageDigest;
			if (attr.getAttrType().equals(oid)) {

				DEROctetString dig = (DEROctetString) DEROctetString.
									 getInstance(attr.getAttrValues()
						.getObjectAt(0));
				if (dig == null) {
					throw new PKIException("8211", "get att data error.");
				}

				return dig.getOctets();

			}
		}
		return null;
	}
	/**
	 * True when any attribute is a timestamp-token attribute (id_aa_tstInfo); a null array or an
	 * element that is not an attribute gives false.
	 */
	private boolean  AuthDataIsTstInfo(DERObject[] auths) throws PKIException {
		if (auths == null) {
			return false;
		}
		boolean isTstInfo = false;
		for (int j = 0; j < auths.length ; j++) {
			Attribute attr = Attribute.getInstance(auths[j]);
			if (attr == null) {
				return false;
			}
			if (attr.getAttrType().equals(PKCSObjectIdentifiers.id_aa_tstInfo)) {
				isTstInfo = true;
				break;
			}
		}
		return isTstInfo;
	}

	/**
	 * While isSMP7 is true only the listed SM2, SM3, SM4 and SCB2 mechanism names pass and others
	 * throw 8216; standard messages are not checked.
	 */
	private void validGMMech(Mechanism mechanism) throws PKIException {
		if (!this.isSMP7) {
			return;
		}
		String mechanismType = mechanism.getMechanismType();
		if (!mechanismType.equals("SM2_RAW") && !mechanismType.equals("SM3withSM2Encryption")
				&& !mechanismType.equals("SM4") && !mechanismType.equals("SM4_CBC") && !mechanismType.equals("SM4_ECB")
				&& !mechanismType.equals("SCB2_ECB") && !mechanismType.equals("SCB2_CBC")
				&& !mechanismType.equals("SCB2") && !mechanismType.equals("SM3")) {
			throw new PKIException("8216", mechanism.getMechanismType() + " is not gm mech.");
		}
	}

	/**
	 * Tag, content length and encoded length bytes of one header read by
	 * readAsn1Hder(InputStream).
	 */
	class Asn1Hder {
		private byte tag;

		private int hderLen;

		private byte[] lenData;

		public byte getTag() {
			return tag;
		}

		public void setTag(byte tag) {
			this.tag = tag;
		}

		public int getHderLen() {
			return hderLen;
		}

		public void setHderLen(int hderLen) {
			this.hderLen = hderLen;
		}

		public byte[] getLenData() {
			return lenData;
		}

		public void setLenData(byte[] lenData) {
			this.lenData = lenData;
		}

	}

	/**
	 * State for streaming enveloping and de-enveloping: recipients and IV from verifyP7Env_init,
	 * status true once the header is parsed, the session handle, and the buffer of bytes not yet
	 * passed on.
	 */
	public class EnvContext {
		public p7recCertKey[] rec;
		public Object iv;
		public boolean status;
		public JHandle handle;
		public Buffer buffer;

		public EnvContext() {
			status = false;
		}
	}
	/**
	 * Growable byte array; each put copies the whole content into a new array, and every accessor
	 * works on the single current array.
	 */
	public class Buffer {
		public byte[] buf;

		public Buffer() {}

		public int size() {
			if (this.buf == null) {
				return 0;
			}
			return this.buf.length;
		}

		/**
		 * Null or empty input leaves the buffer unchanged; the return value is the new size.
		 */
		public int put(byte[] data) {
			if (data == null || data.length == 0) {
				return this.size();
			}
			if (this.buf == null) {
				this.buf = new byte[data.length];
				System.arraycopy(data, 0, this.buf, 0, data.length);
				return this.size();
			} else {
				byte[] tmp = new byte[this.buf.length + data.length];
				System.arraycopy(this.buf, 0, tmp, 0, this.buf.length);
				System.arraycopy(data, 0, tmp, this.buf.length, data.length);
				this.buf = tmp;
				return this.size();
			}

		}

		/**
		 * Copies the slice first so the caller may reuse its array.
		 */
		public int put(byte[] data, int off, int len) {
			byte[] tmp = new byte[len];
			System.arraycopy(data, off, tmp, 0, len);
			return this.put(tmp);
		}

		// whole 16-byte blocks, keeping the last block back for the final call
		public byte[] getBlock() {
			// Rounds down to a 16-byte multiple and keeps one block back when more than one is
			// held: 40 buffered bytes give 16 now and leave 24, exactly 16 give all 16, and 15
			// give nothing.
			int s = this.size() >> 4;
			s = s << 4;
			if (s > 16) {
				s -= 16;
			}
			return this.get(s);
		}

		/**
		 * Returns null for a zero request or an empty buffer; a request at least as large as the
		 * buffer returns the whole array and empties it.
		 */
		public byte[] get(int len) {
			if (this.buf == null || len == 0) {
				return null;
			}

			if (this.buf.length <= len) {
				byte[] res = this.buf;
				this.buf = null;
				return res;
			}
			byte[] res = new byte[len];
			byte[] tmp = new byte[this.buf.length - len];

			System.arraycopy(this.buf, 0, res, 0, len);
			System.arraycopy(this.buf, len, tmp, 0, tmp.length);
			this.buf = tmp;

			return res;
		}

		/**
		 * Drains everything; an empty buffer gives a zero-length array, so final calls always get
		 * a non-null input.
		 */
		public byte[] getAll() {
			if (this.buf == null) {
				return new byte[0];
			}

			byte[] res = this.buf;
			this.buf = null;
			return res;
		}

		/**
		 * The stream reads the current array without copying it, so clear afterwards only drops
		 * the reference.
		 */
		public ByteArrayInputStream getStream() {
			return new ByteArrayInputStream(this.buf);

		}

		public void clear() {
			this.buf = null;
		}
	}

	/**
	 * Total length after block padding: 16-byte blocks for the SF33, SCB2, AES and SM4 names,
	 * 8-byte blocks otherwise. An exact multiple still gains a whole block, e.g. 96 becomes 112
	 * and 100 becomes 112 with 16-byte blocks; 0 stays 0.
	 */
	private long getPaddingLength(Mechanism mech, long len) throws PKIException {
		if(len == 0) {
			return 0;
		}
		
		long lay = 8;
		String t = mech.getMechanismType();
		if (t.equals("SF33_ECB")||t.equals("SF33_CBC")||t.equals("SCB2_ECB")||t.equals("SCB2_CBC")||t.equals("AES/ECB/PKCS7Padding")||t.equals("AES/CBC/PKCS7Padding")
			||t.equals("SM4_ECB") || t.equals("SM4_CBC")) {
			lay = len % 16;

			if ( 0 == lay) {
				lay = 16;
			} else {
				lay = 16 - lay;
			}
		} else {
			lay = len % 8;

			if ( 0 != lay) {
				lay = 8 - lay;
			} else {
				lay = 8;
			}
		}

		len += lay;

		return len;

	}

	/**
	 * Opens one sign handle per signer for a detached streaming signature; the content then goes
	 * through genP7_SignDetachUpdate and genP7_SignDetachFinal on the same instance.
	 */
	public void genP7_SignDetachInit(P7Param[] p7cnt) throws PKIException {
		this.signContext = new SignContext();
		this.signContext.handle = new JHandle[p7cnt.length];

		for (int i = 0; i < p7cnt.length; i++) {
			this.signContext.handle[i] = this.session.SignInit(p7cnt[i].GetSignMech(),
			p7cnt[i].GetPrvKey());
		}

		this.signContext.params = p7cnt;

	}

	public void genP7_SignDetachUpdate(byte[] data) throws PKIException {
		// Every signer's handle receives the same bytes, in the order the calls arrive.
		for (int i = 0; i < this.signContext.handle.length; i++) {
			this.session.SignUpdate(this.signContext.handle[i], data);
		}
	}

	/**
	 * Collects each handle's signature and builds the detached SignedData ContentInfo, storing it
	 * in cntInfo and returning its encoding; certificates and CRLs come from the parameters given
	 * to Init.
	 */
	public byte[] genP7_SignDetachFinal() throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete,session is null");
		}
		
		try {
			ContentInfo cntInfo = this.GetCnt(this.GetTypeOid(
					PKCS7.PKCS7_CONTENT_TYPE_DATA), (byte[]) null);
			ASN1EncodableVector alg2sign = new ASN1EncodableVector();
			ASN1EncodableVector Certs = new ASN1EncodableVector();
			ASN1EncodableVector crls = new ASN1EncodableVector();
			ASN1EncodableVector SignerInfos = new ASN1EncodableVector();
			P7Param[] p7cnt = this.signContext.params;
			for (int i = 0; i < p7cnt.length; i++) {
				if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
					throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
				}
				DERObjectIdentifier digalg = Sign2DigOid(p7cnt[i].GetSignMech());
				AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);
				alg2sign.add(hash);
				// Handles are paired with parameters by index, so the order from Init must be
				// kept.
				byte[] sigs = this.session.SignFinal(this.signContext.handle[i]);
				if (sigs == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}
				SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));
				X509Cert[] xcerts = p7cnt[i].GetSignCerts();
				if (xcerts != null) {
					for (int j = 0; ( (xcerts != null) && (j < xcerts.length)); j++) {
						Certs.add(xcerts[j].getCertStructure());
					}
				}
				X509CRL[] xcrls = p7cnt[i].GetCrls();
				if (xcrls != null) {
					for (int j = 0; ( (xcrls != null) && (j < xcrls.length)); j++) {
						crls.add(xcrls[j].getCertificateList());
					}
				}
			}
			DERSet algset = new DERSet(alg2sign);
			DERSet sigset = new DERSet(SignerInfos);
			DERSet certset = null;
			DERSet crlSet = null;
			if (Certs.size() != 0) {
				certset = new DERSet(Certs);
			}
			if (crls.size() != 0) {
				crlSet = new DERSet(crls);
			}

			DERInteger version = new DERInteger(1);
			SignedData signedData = new SignedData(version, algset,
					cntInfo, certset, crlSet, sigset);
			cntInfo = this.GetCnt(this.GetTypeOid(
					PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA), signedData);
			this.cntInfo = cntInfo;
		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}
		if (cntInfo == null) {
			return null;
		} else {
			return Parser.writeDERObj2Bytes(cntInfo.getDERObject());
		}
	}

	/**
	 * Opens sign handles and returns the header of an attached SignedData whose content is dataLen
	 * bytes; the content goes through genP7_SignAttachUpdate, each returned chunk written out, and
	 * genP7_SignAttachFinal's trailer comes last.
	 */
	public byte[] genP7_SignAttachInit(P7Param[] p7cnt, int dataLen) throws PKIException {

		try {
			this.signContext = new SignContext();
			this.signContext.handle = new JHandle[p7cnt.length];
			for (int i = 0; i < p7cnt.length; i++) {
				this.signContext.handle[i] = this.session.SignInit(p7cnt[i].GetSignMech(),
						p7cnt[i].GetPrvKey());
			}
			this.signContext.params = p7cnt;

			return this.getSignAttachOSHead(p7cnt, dataLen);
		} catch(PKIException e1) {
			throw new PKIException("8213", "Generated P7 structure failed",e1);
		}catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}
	}

	/**
	 * Returns its input so the caller can write the content out right after updating the
	 * signatures.
	 */
	public byte[] genP7_SignAttachUpdate(byte[] data) throws PKIException {
		for (int i = 0; i < this.signContext.handle.length; i++) {
			this.session.SignUpdate(this.signContext.handle[i], data);
		}
		return data;
	}

	/**
	 * Builds the trailer with the real signatures: [0] certificates, [1] CRLs and the SignerInfos
	 * SET. Its size must equal what getSignAttachOSHead measured with zero-filled signatures,
	 * which holds when each real signature has that size or, for SM2, when the padding attribute
	 * makes up the difference.
	 */
	public byte[] genP7_SignAttachFinal() throws PKIException {

		try {
			ASN1EncodableVector alg2sign = new ASN1EncodableVector();
			ASN1EncodableVector Certs = new ASN1EncodableVector();
			ASN1EncodableVector crls = new ASN1EncodableVector();
			ASN1EncodableVector SignerInfos = new ASN1EncodableVector();
			P7Param[] p7cnt = this.signContext.params;
			for (int i = 0; i < p7cnt.length; i++) {
				if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
					throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
				}
				DERObjectIdentifier digalg = Sign2DigOid(p7cnt[i].GetSignMech());
				AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);
				alg2sign.add(hash);
				byte[] sigs = this.session.SignFinal(this.signContext.handle[i]);
				if (sigs == null) {
					throw new PKIException("8213", "Generated P7 structure failed");
				}

				// SM2 signers go through the padding proxy here as in getSignAttachOSHead, so both
				// sides encode signer infos of equal size.
				if("SM3withSM2Encryption".equals(p7cnt[i].GetSignMech().getMechanismType())) {
					SignerInfos.add(this.GetSignerInfoWithSM2(p7cnt[i], sigs));
				}else {
					SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));
				}
				X509Cert[] xcerts = p7cnt[i].GetSignCerts();
				if (xcerts != null) {
					for (int j = 0; ( (xcerts != null) && (j < xcerts.length)); j++) {
						Certs.add(xcerts[j].getCertStructure());
					}
				}
				X509CRL[] xcrls = p7cnt[i].GetCrls();
				if (xcrls != null) {
					for (int j = 0; ( (xcrls != null) && (j < xcrls.length)); j++) {
						crls.add(xcrls[j].getCertificateList());
					}
				}
			}

			// No digest algorithm SET here: it was already written in the header.
			DERSet sigset = new DERSet(SignerInfos);
			DERSet certset = null;
			DERSet crlSet = null;
			if (Certs.size() != 0) {
				certset = new DERSet(Certs);
			}
			if (crls.size() != 0) {
				crlSet = new DERSet(crls);
			}
			byte[] sigBytes = null;
			byte[] certBytes = null;
			byte[] p7Bytes = Parser.writeDERObj2Bytes(sigset);
			int tmpLen = p7Bytes.length;
			if (crlSet != null) {
				DERTaggedObject crlHd = new DERTaggedObject(false, 1, crlSet);
				certBytes = Parser.writeDERObj2Bytes(crlHd);
				tmpLen += certBytes.length;
			}

			if (certset != null) {
				DERTaggedObject certHd = new DERTaggedObject(false, 0, certset);
				sigBytes = Parser.writeDERObj2Bytes(certHd);
				tmpLen += sigBytes.length;
			}

			byte[] from = new byte[tmpLen];
			int p = 0;
			if (sigBytes != null) {
				System.arraycopy(sigBytes, 0, from, p, sigBytes.length);
				p += sigBytes.length;
			}

			if (certBytes != null) {
				System.arraycopy(certBytes, 0, from, p, certBytes.length);
				p += certBytes.length;
			}

			System.arraycopy(p7Bytes, 0, from, p, p7Bytes.length);


			return from;
		} catch (PKIException e1) {
			throw new PKIException("8213", "Generated P7 structure failed",e1);
		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}

	}

	/**
	 * Builds the same header as genP7_SignAttach_os before any signature exists, measuring the
	 * trailer with zero-filled signatures of the size the real ones will have.
	 */
	private byte[] getSignAttachOSHead(P7Param[] p7cnt, int srcLen) throws PKIException{
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		try {
			ASN1EncodableVector alg2sign = new ASN1EncodableVector();
			ASN1EncodableVector Certs = new ASN1EncodableVector();
			ASN1EncodableVector crls = new ASN1EncodableVector();
			ASN1EncodableVector SignerInfos = new ASN1EncodableVector();

			for (int i = 0; i < p7cnt.length; i++) {
				if ( (p7cnt[i].GetPrvKey() == null) || (p7cnt[i].GetSignMech() == null)) {
					throw new PKIException("8216", "The parameter is incomplete, no prvivate key or sign mech.");
				}
				DERObjectIdentifier digalg = Sign2DigOid(p7cnt[i].GetSignMech());
				AlgorithmIdentifier hash = new AlgorithmIdentifier(digalg);
				alg2sign.add(hash);
				byte[] sigs = null;

				// placeholder signatures of the final size, used only to compute the trailer length
				if("SM3withSM2Encryption".equals(p7cnt[i].GetSignMech().getMechanismType())) {
					// 72 bytes is the largest signature the padding table in SM2ProxyP7Param
					// covers; a real 71- or 70-byte signature gets a larger padding attribute that
					// restores the same total.
					sigs = new byte[72];
					SignerInfos.add(this.GetSignerInfoWithSM2(p7cnt[i], sigs));
				}else {
					// Non-SM2 signers are taken as RSA: the private key must convert to an
					// RSAPrivateKey, whose modulus size fixes the signature size, e.g. a 2048-bit
					// modulus gives 256 bytes.
					RSAPrivateKey rsaKey = (RSAPrivateKey) (Parser.convertPrivateKey(p7cnt[i].GetPrvKey()));
					sigs = new byte[rsaKey.getModulus().bitLength()/8];
					SignerInfos.add(this.GetSignerInfo(p7cnt[i], sigs));
				}


				X509Cert[] xcerts = p7cnt[i].GetSignCerts();
				if (xcerts != null) {
					for (int j = 0; ( (xcerts != null) && (j < xcerts.length)); j++) {
						Certs.add(xcerts[j].getCertStructure());
					}
				}
				X509CRL[] xcrls = p7cnt[i].GetCrls();
				if (xcrls != null) {
					for (int j = 0; ( (xcrls != null) && (j < xcrls.length)); j++) {
						crls.add(xcrls[j].getCertificateList());
					}
				}
			}
			DERSet algset = new DERSet(alg2sign);
			DERSet sigset = new DERSet(SignerInfos);
			DERSet certset = null;
			DERSet crlSet = null;
			if (Certs.size() != 0) {
				certset = new DERSet(Certs);
			}
			if (crls.size() != 0) {
				crlSet = new DERSet(crls);
			}

			// Trailer length only; the trailer itself is rebuilt with the real signatures in
			// genP7_SignAttachFinal.
			int tmpLen = Parser.writeDERObj2Bytes(sigset).length;
			if (crlSet != null) {
				DERTaggedObject crlHd = new DERTaggedObject(false, 1, crlSet);
				tmpLen += Parser.writeDERObj2Bytes(crlHd).length;
			}
			if (certset != null) {
				DERTaggedObject certHd = new DERTaggedObject(false, 0, certset);
				tmpLen += Parser.writeDERObj2Bytes(certHd).length;
			}

			byte[] beMultiPartSigb = {0x02, 0x01, 0x01};
			byte[] beMultiPartSig = Parser.writeDERObj2Bytes(algset);
			byte[] beDigClnt = Parser.writeDERObj2Bytes(this.GetTypeOid(
					PKCS7.PKCS7_CONTENT_TYPE_DATA));

			byte[] sigLenHd = this.getAsn1HeadData(0x04, srcLen);
			byte[] sigClnt = this.getAsn1HeadData(0xa0, srcLen + sigLenHd.length);
			byte[] tmpSig = new byte[beDigClnt.length + sigLenHd.length + sigClnt.length];
			int p = 0;

			System.arraycopy(beDigClnt, 0, tmpSig, p, beDigClnt.length);
			p += beDigClnt.length;

			System.arraycopy(sigClnt, 0, tmpSig, p, sigClnt.length);
			p += sigClnt.length;

			System.arraycopy(sigLenHd, 0, tmpSig, p, sigLenHd.length);

			byte[] tmpSigHd = this.getAsn1HeadData(0x30, srcLen + tmpSig.length);
			byte[] multiPartSig = new byte[tmpSigHd.length + tmpSig.length];

			p = 0;
			System.arraycopy(tmpSigHd, 0, multiPartSig, p, tmpSigHd.length);
			p += tmpSigHd.length;

			System.arraycopy(tmpSig, 0, multiPartSig, p, tmpSig.length);


			// From here the header is assembled exactly as in genP7_SignAttach_os, with srcLen and
			// tmpLen counted in every enclosing length.
			byte[] multiPartSigDt = this.getAsn1HeadData(0x30, srcLen + 3 +
														 beMultiPartSig.length +
														 multiPartSig.length + tmpLen);

			byte[] multiPart = new byte[multiPartSigDt.length + beMultiPartSigb.length +
										beMultiPartSig.length + multiPartSig.length];


			p = 0;
			System.arraycopy(multiPartSigDt, 0, multiPart, p, multiPartSigDt.length);
			p += multiPartSigDt.length;

			System.arraycopy(beMultiPartSigb, 0, multiPart, p, beMultiPartSigb.length);
			p += beMultiPartSigb.length;

			System.arraycopy(beMultiPartSig, 0, multiPart, p, beMultiPartSig.length);
			p += beMultiPartSig.length;

			System.arraycopy(multiPartSig, 0, multiPart, p, multiPartSig.length);


			byte[] d_signedData_HD = this.getAsn1HeadData(0xa0, srcLen + multiPart.length + tmpLen);

			byte[] d_signedData_OID = Parser.writeDERObj2Bytes(this.GetTypeOid(
					PKCS7.PKCS7_CONTENT_TYPE_SIGNEDDATA));

			byte[] signedbytes = new byte[d_signedData_OID.length + d_signedData_HD.length +
										  multiPart.length];
			p = 0;
			System.arraycopy(d_signedData_OID, 0, signedbytes, p, d_signedData_OID.length);
			p += d_signedData_OID.length;

			System.arraycopy(d_signedData_HD, 0, signedbytes, p, d_signedData_HD.length);
			p += d_signedData_HD.length;

			System.arraycopy(multiPart, 0, signedbytes, p, multiPart.length);

			byte[] signedDataHd = this.getAsn1HeadData(0x30, srcLen + signedbytes.length + tmpLen);

			byte[] tmpsign = new byte[signedDataHd.length + signedbytes.length];
			p = 0;
			System.arraycopy(signedDataHd, 0, tmpsign, p, signedDataHd.length);
			p += signedDataHd.length;

			System.arraycopy(signedbytes, 0, tmpsign, p, signedbytes.length);

			return tmpsign;

		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed",e);
		}
	}

	public void verifyP7SignDetachInit(byte[] sign) throws PKIException {
		// Detached streaming verify using the certificates embedded in the message.
		this.verifyP7SignDetachInit(sign, (X509Cert[])null);
	}

	/**
	 * Loads the detached message and opens one verify handle, for the first signer info whose hex
	 * serial matches the given certificate or, when none is given, the message's first
	 * certificate. No match throws 8216.
	 */
	public void verifyP7SignDetachInit(byte[] sign,X509Cert certInfo) throws PKIException {
		this.verifySignContext = new VerifySignContext();
		this.verifySignContext.attach = false;
		this.load(sign);

		if(certInfo != null){
			this.verifySignContext.x509Certs =new X509Cert[1];
			this.verifySignContext.x509Certs[0] = certInfo;
		}else{
			this.verifySignContext.x509Certs = this.p7cnt.GetSignCerts();
		}


		p7signInfo[] minfo = this.p7cnt.GetSignInfos();
		boolean result = false;

		this.verifySignContext.handle = new JHandle[1];

		for(int i =0; i<minfo.length; i++){
			if(minfo[i].getSn().equals(this.verifySignContext.x509Certs[0].getSerialNumber().toString(16))){
				Mechanism mech = new Mechanism(minfo[i].getSignMech());
				JHandle handle = this.session.VerifyInit(mech,
						this.verifySignContext.x509Certs[0].getPublicKey());
				this.verifySignContext.handle[0] = handle;
				result =true;
				break;
			}
		}

		if (!result) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
	}

	/**
	 * Loads the detached message and opens a verify handle for each signer info, using the first
	 * certificate with the same hex serial; a signer without a matching certificate throws 8216. A
	 * null or empty xcert falls back to the message's certificates.
	 */
	public void verifyP7SignDetachInit(byte[] sign,X509Cert[] xcert) throws PKIException {
		this.verifySignContext = new VerifySignContext();
		this.verifySignContext.attach = false;
		this.load(sign);

		if(xcert != null && xcert.length > 0){
			this.verifySignContext.x509Certs = xcert;
		}else{
			this.verifySignContext.x509Certs = this.p7cnt.GetSignCerts();
		}


		p7signInfo[] minfo = this.p7cnt.GetSignInfos();
		boolean result = false;

		this.verifySignContext.handle = new JHandle[minfo.length];

		for(int i =0; i<minfo.length; i++){
			String sn = minfo[i].getSn();
			for(int j =0; j<this.verifySignContext.x509Certs.length; j++){
				if(sn.equals(this.verifySignContext.x509Certs[j].getSerialNumber().toString(16))){
					Mechanism mech = new Mechanism(minfo[i].getSignMech());
					JHandle handle = this.session.VerifyInit(mech,
							this.verifySignContext.x509Certs[j].getPublicKey());
					this.verifySignContext.handle[i] = handle;
					result =true;
					break;
				}
			}
			if (!result) {
				throw new PKIException("8216", "The parameter is incomplete");
			}
			// Reset so each signer info needs its own match.
			result = false;

		}
	}

	public void verifyP7SignAttachInit() throws PKIException {
		// Attached streaming verify without a certificate, which selects the digest path.
		this.verifyP7SignAttachInit(null);
	}

	/**
	 * With a certificate the signature goes through a verify handle; without one the content is
	 * only digested and the signature is checked at the end by RSA-decrypting it with the
	 * message's own certificate.
	 */
	public void verifyP7SignAttachInit(X509Cert certInfo) throws PKIException {
		this.verifySignContext = new VerifySignContext();
		if(certInfo != null){
			this.verifySignContext.x509Certs = new X509Cert[1];
			this.verifySignContext.x509Certs[0]=certInfo;
		}else{
			this.verifySignContext.digestType = true;
		}


		this.verifySignContext.buffer = new ByteArrayOutputStream();
		this.verifySignContext.attach = true;
	}

	/**
	 * For attached messages returns the content bytes released by this call, or null when none
	 * yet, so the caller gets the signed data back; for detached ones returns the input.
	 */
	public byte[] verifyP7SignUpdate(byte[] data) throws PKIException, IOException {
		if (this.verifySignContext.attach) {
			verifyP7SignUpdateAttach(data);
			return this.verifySignContext.getData();
		} else {
			verifyP7SignUpdateDetach(data);
			return data;
		}
	}

	private void verifyP7SignUpdateDetach(byte[] data) throws PKIException, IOException {
		// Every signer's handle receives the same chunk.
		for (int i = 0; i < this.verifySignContext.handle.length; i++) {
			this.session.VerifyUpdate(this.verifySignContext.handle[i], data);
		}
	}

	private void verifyP7SignUpdateAttach(byte[] data) throws PKIException, IOException {
	
		// States: below 2 the header is being buffered, 2 means content bytes are being hashed or
		// verified, 4 means the trailer is being buffered. The header is parsed once 1024 bytes
		// are held, so it must fit in them.
		if (this.verifySignContext.status < 2) {//reading the header
			this.verifySignContext.buffer.write(data);
			if (this.verifySignContext.buffer.size() >=1024) {
				ByteArrayInputStream in = new ByteArrayInputStream(this.verifySignContext.buffer.toByteArray());

				this.readAsn1SignHder(in);
				this.verifySignContext.status = 2; //reading source data
			
				// Bytes after the header are fed back through this method in state 2, which may
				// also reach the trailer when the whole message arrived at once.
				int len = in.available();
				if (len > 0) {
					byte[] b = new byte[len];
					in.read(b);
					
					// The header buffer is dropped here; the trailer gets a new buffer when it
					// starts.
					this.verifySignContext.buffer = null;
					this.verifyP7SignUpdateAttach(b);
				}

			}
			return;
		}
		
		if (this.verifySignContext.status == 2) {//reading source data
			// Content bytes still expected: e.g. srcLen 5000 with 4800 consumed leaves 200, so a
			// 500-byte chunk splits into 200 content bytes and 300 trailer bytes.
			int leng = (this.verifySignContext.srcLen - this.verifySignContext.scrPos);
			
			if (data.length <= leng) {
				if ( this.verifySignContext.digestType) {
					this.session.DigestUpdate(this.verifySignContext.handle[0], data);
				} else {
					this.session.VerifyUpdate(this.verifySignContext.handle[0], data);
				}
				// Content chunks are kept so verifyP7SignUpdate can hand them back through
				// getData.
				this.verifySignContext.addSourceData(data);
				this.verifySignContext.scrPos += data.length;
			} else {
			
				byte [] tmpBytes = new byte[leng];
				System.arraycopy(data, 0, tmpBytes, 0, leng);
				this.verifyP7SignUpdateAttach(tmpBytes);
			
				this.verifySignContext.status = 3;
				this.verifySignContext.buffer = new ByteArrayOutputStream();
				
				this.verifySignContext.status = 4;
				
				int tl = data.length - leng;
				byte [] tb = new byte[tl];
				System.arraycopy(data, leng, tb, 0, tl);
				
				this.verifyP7SignUpdateAttach(tb);
			}
			return;
		}
		
		if (this.verifySignContext.status == 4) {//reading the trailer
			// Trailer bytes are only collected; they are parsed in verifyP7SignAttachFinal.
			this.verifySignContext.buffer.write(data);
			return;
		}
		
		throw new PKIException("verifySignStatus","Invalid verifySignContext.status value" + this.verifySignContext.status);
	}

	/**
	 * Dispatches on the attach flag set by the Init call.
	 */
	public boolean verifyP7SignFinal() throws PKIException {
		if (this.verifySignContext.attach) {
			return this.verifyP7SignAttachFinal();
		} else {
			return this.verifyP7SignDetachFinal();
		}
	}

	/**
	 * Each signer info's signature is checked on the handle of the same index; the first failure
	 * returns false.
	 */
	private boolean verifyP7SignDetachFinal() throws PKIException {

		p7signInfo[] minfo = this.p7cnt.GetSignInfos();
		boolean result = false;

		for (int i = 0; i < minfo.length; i++) {
			result = this.session.VerifyFinal(this.verifySignContext.handle[i], minfo[i].getSignature());
			if (!result) {
				return result;
			}
		}
		return true;
	}

	/**
	 * Completes attached streaming verification. When fewer than 1024 bytes arrived the header was
	 * never parsed, so the whole buffer is loaded and verified in one go. Otherwise the trailer is
	 * parsed into a new p7cnt and the first signer's signature is checked.
	 */
	private boolean verifyP7SignAttachFinal() throws PKIException  {
		
		if (this.verifySignContext.status < 2) {
		
			this.load(this.verifySignContext.buffer.toByteArray());
			this.verifySignContext.status = 6;
			return this.verifyP7Sign(this.p7cnt.GetSource(), this.verifySignContext.x509Certs);
		}
		
		if (this.verifySignContext.status != 4) {
			throw new PKIException("8211", "Load P7 object error");
		}
		
		ByteArrayInputStream ms = new ByteArrayInputStream(this.verifySignContext.buffer.toByteArray());
		p7signInfo[] mInfo = null;
		this.p7cnt = new P7Param();
		while (ms.available() > 0) {
			DERObject tmp = this.readObj(ms);
			if (tmp instanceof DERTaggedObject) {
				DERTaggedObject derTag = (DERTaggedObject) tmp;
				int tagValue = derTag.getTagNo();
				switch (tagValue) {

					case 0: //cert
						ASN1Set certs = ASN1Set.getInstance(derTag, false);
						this.p7cnt.SetSignCerts(this.GetCerts(certs));
						// Certificates from the trailer replace verifySignContext.x509Certs; the
						// verify handle was opened earlier with the Init certificate, so the
						// replacement matters to the digest path.
						this.verifySignContext.x509Certs = this.p7cnt.GetSignCerts();
						break;
					case 1: //crl
						ASN1Set crls = ASN1Set.getInstance(derTag, false);
						this.p7cnt.SetCrls(GetCrls(crls));
						break;
					default:
						throw new PKIException("8211", "unknown tag value " + derTag.getTagNo());
				}
			} else {
				mInfo = parserSignInfos( (ASN1Set) tmp);
				this.p7cnt.SetSignInfos(mInfo);
			}
		}
		this.verifySignContext.status = 6;
		
		// The digest path decrypts the signature with an RSA public key, so SM2 messages need a
		// certificate passed to Init.
		if (this.verifySignContext.digestType){
			if ("SM3withSM2Encryption".equals(this.verifySignContext.mechanism.getMechanismType())){
				throw new PKIException("6",
						"This operation does not support the SM2 verifySign. When calling the verifyP7SignInit (X509Cert x509Cert) method, you must specify the user certificate.");
			} else {
				return verifyP7SignAttachByDigest(mInfo);
			}
		} else {
			return this.session.VerifyFinal(this.verifySignContext.handle[0], mInfo[0].getSignature());
		}
	}

	/**
	 * Finishes the digest, RSA-decrypts the first signer's signature with the first certificate
	 * and compares the hash at the end of the decrypted block. With a 32-byte hash in a 51-byte
	 * block, index 17 must hold 0x04, index 18 the value 32, and bytes 19 to 50 must equal the
	 * hash.
	 */
	private boolean verifyP7SignAttachByDigest(p7signInfo[] mInfo) throws PKIException {
		byte[] digInfo_byte = this.session.DigestFinal(this.verifySignContext.handle[0]);
		byte[] decryptedHash_byte = this.session.decrypt(new Mechanism("RSA/ECB/PKCS1PADDING"), 
				this.verifySignContext.x509Certs[0].getPublicKey(), mInfo[0].getSignature());
		// the hash sits at the end of the DigestInfo, preceded by an OCTET STRING tag and its length
		if (decryptedHash_byte.length >= digInfo_byte.length + 2 
				&& (byte) 0x04 == decryptedHash_byte[decryptedHash_byte.length - digInfo_byte.length - 2] 
				&& digInfo_byte.length == decryptedHash_byte[decryptedHash_byte.length - digInfo_byte.length - 1]) {
			byte[] sign_hash = new byte[digInfo_byte.length];
			System.arraycopy(decryptedHash_byte, decryptedHash_byte.length - digInfo_byte.length, 
					sign_hash, 0, digInfo_byte.length);
			
			if (!Arrays.equals(sign_hash, digInfo_byte)) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * First digest algorithm of the SET; only it decides the mechanism of the streaming verify.
	 */
	private DERObjectIdentifier getDERObjectIdentifier(DERSet algorithmIdentifier) {
		DERSequence derSequence = (DERSequence) algorithmIdentifier.getObjectAt(0);
		DERObjectIdentifier derObjectIdentifier = (DERObjectIdentifier) derSequence.getObjectAt(0);
		return derObjectIdentifier;
	}

	
	/**
	 * Parses the attached SignedData header from the first buffered bytes: it requires the
	 * signedData type and embedded content, takes the mechanism from the first digest algorithm,
	 * records the content length in srcLen and opens a digest or verify handle. The stream is left
	 * at the first content byte.
	 */
	private void readAsn1SignHder(InputStream any) throws PKIException {
		readAsn1Hder(any, true, 48);
				
		int p7Type = this.GetType((DERObjectIdentifier)this.readObj(any, true, 6));		
		readAsn1Hder(any, true, 160);
				
		readAsn1Hder(any, true, 48);

		DERObject integer = this.readObj(any, true, 2);
		if (integer == null) {
			throw new PKIException("8211", "Load P7 object error" + "unkown p7 type");
		}
		if (PKCS7_CONTENT_TYPE_SIGNEDDATA != p7Type) {
			throw new PKIException("8211", "Invalid p7 type " + p7Type);
		}
		
		DERSet digalg = (DERSet) this.readObj(any, true, 49);
		if (digalg == null) {
			throw new PKIException("8211", "Load P7 object error");
		}
			
		// SHA and MD digests are taken as RSA signatures and SM3 as SM2.
		Mechanism mechanism = DigOid2SignMechanism(getDERObjectIdentifier(digalg));
		this.verifySignContext.mechanism = mechanism;

		Asn1Hder idhdr = this.readAsn1Hder(any);
				
		byte[] dias = Parser.writeDERObj2Bytes((DERObjectIdentifier)this.readObj(any, true, 6));
		// A ContentInfo no longer than its OID has no content, which the attached path cannot
		// process.
		if (idhdr.getHderLen() <= dias.length) {
			throw new PKIException("8211", "Load P7 object error hder.getHderLen() < oidLen");
		}
	
		int srclen = this.readAsn1Hder(any, true, 160);
		if (srclen < 3) {
			throw new PKIException("8211", "Load P7 object error" + "src len error");
		}
		// Length of the content OCTET STRING, i.e. how many content bytes state 2 will accept.
		int sraldp = this.readAsn1Hder(any, true, 4);
		
		this.verifySignContext.srcLen = sraldp;
		this.verifySignContext.status=1;
		
		this.verifySignContext.handle = new JHandle[1];
		if (this.verifySignContext.digestType) {
			this.verifySignContext.handle[0] = this.session.DigestInit(
					this.SignMechToDigMech(this.verifySignContext.mechanism));
		} else {
			this.verifySignContext.handle[0] = this.session.VerifyInit(this.verifySignContext.mechanism,
					this.verifySignContext.x509Certs[0].getPublicKey());
		}
	}

	/**
	 * Covers only RSA names; other names, SM2 included, throw 8215.
	 */
	private Mechanism SignMechToDigMech(Mechanism signMech) throws PKIException {
		if (signMech == null) {
			return null;
		}
		String tstType = signMech.getMechanismType();
		if ("SHA1withRSAEncryption".equals(tstType)) {
			return new Mechanism("SHA1");
		} else if ("SHA224withRSAEncryption".equals(tstType)) {
			return new Mechanism("SHA224");
		} else if ("SHA256withRSAEncryption".equals(tstType)) {
			return new Mechanism("SHA256");
		} else if ("SHA384withRSAEncryption".equals(tstType)) {
			return new Mechanism("SHA384");
		} else if ("SHA512withRSAEncryption".equals(tstType)) {
			return new Mechanism("SHA512");
		} else if ("MD2withRSAEncryption".equals(tstType)) {
			return new Mechanism("MD2");
		} else if ("MD5withRSAEncryption".equals(tstType)) {
			return new Mechanism("MD5");
		} else {
			throw new PKIException("8215",
					"This operation does not support this type of mechanism "
							+ tstType);
		}
	}
	/**
	 * Maps a digest OID to a signature mechanism, taking RSA for the SHA and MD digests and SM2
	 * for SM3; an unknown OID throws 8215.
	 */
	private Mechanism DigOid2SignMechanism(DERObjectIdentifier digOid)
			throws PKIException {
		if (PKCSObjectIdentifiers.sha1.equals(digOid)) {
			return  new Mechanism("SHA1withRSAEncryption");
		} else if(PKCSObjectIdentifiers.sha224.equals(digOid)){
			return  new Mechanism("SHA224withRSAEncryption");
		} else if(PKCSObjectIdentifiers.sha256.equals(digOid)){
			return  new Mechanism("SHA256withRSAEncryption");
		} else if(PKCSObjectIdentifiers.sha384.equals(digOid)){
			return  new Mechanism("SHA384withRSAEncryption");
		} else if(PKCSObjectIdentifiers.sha512.equals(digOid)){
			return new Mechanism("SHA512withRSAEncryption");
		} else if(PKCSObjectIdentifiers.md2.equals(digOid)){
			return new Mechanism("MD2withRSAEncryption");
		} else if(PKCSObjectIdentifiers.md5.equals(digOid)){
			return new Mechanism("MD5withRSAEncryption");
		} else if (PKCSObjectIdentifiers.SM3.equals(digOid)) {
			return new Mechanism("SM3withSM2Encryption");
		}
		throw new PKIException("8215", "This operation does not support this type of mechanism " + digOid.toString());
	}


	/**
	 * Handles in signer order and the parameters they were opened for; Final pairs them by index.
	 */
	public class SignContext {
		public JHandle[] handle;
		public P7Param[] params;
	}

	/**
	 * State of streaming verification: status follows verifyP7SignUpdateAttach and becomes 6 after
	 * final, srcLen is the content length from the header and scrPos how much of it has been
	 * consumed.
	 */
	public class VerifySignContext {
		public JHandle[] handle;

		public boolean attach;
		
		public int status;

		public int srcLen;
		public int scrPos;

		public Mechanism mechanism;
		
		public X509Cert[] x509Certs;
		public boolean digestType;
		/**
		 * Holds header bytes before status 2 and trailer bytes from status 4 on.
		 */
		public ByteArrayOutputStream buffer;
		/**
		 * Content chunks waiting to be released by the next getData.
		 */
		public List <byte[]> srcData = new ArrayList<byte[]>(3);
		
		public void addSourceData(byte [] src) {
			if (src == null || src.length <= 0) {
				return;
			}
			
			srcData.add(src);
		}
		
		/**
		 * Joins and clears the chunks kept since the last call; a single chunk is returned without
		 * copying, and none gives null.
		 */
		public byte [] getData() {
			if (srcData.size() == 0) {
				return null;
			}
			if (srcData.size() == 1) {
				byte [] sd = srcData.get(0);
				srcData.clear();
				return sd;
			}
			int totalLen = 0;
			for (byte[] bs : srcData) {
				totalLen += bs.length;
			}
			byte [] sd = new byte[totalLen];
			int pos = 0;
			for (byte[] bs : srcData) {
				System.arraycopy(bs, 0, sd, pos, bs.length);
				pos += bs.length;
			}
			srcData.clear();
			return sd;
		}
	}


	/**
	 * Native enveloping: flags ask for DER output and mark SM2 from isSMP7, all encryption
	 * certificates are passed concatenated, and a failed native result throws 8213 with its error
	 * code.
	 */
	private byte[] genP7_ENV_JNI(byte[] d, P7Param p7cnt) throws PKIException {
		JSoftJNILib jniLib =(JSoftJNILib) this.session;
		if (jniLib == null) {
			throw new PKIException("8216", "get jni lib error.");
		}
		PKIToolkits jniKits = jniLib.getJniKits();
		if (jniKits == null) {
			throw new PKIException("8216", "get jni lib error.");
		}

		Flag flag = new Flag(false);

		flag.setBase64(false);

		flag.setSM2(this.isSMP7);
		String jniEncAlgo = JSoftJNILib.getJniEncAlgo(p7cnt.GetEncMech());

		HandleResult hResult = new HandleResult();
		try {
			jniKits.p7Envelope(PKCS7EnvCertUtil.concatCert(p7cnt.GetEncCerts()), jniEncAlgo, p7cnt.GetEncKey().getKey(), flag.toFlag(), d, hResult);
		} catch (Exception e) {
			throw new PKIException("8213", e);
		}

		if (! hResult.isSuccess()) {
			throw new PKIException("8213", "Generated P7 structure failed JNI ERROR CODE: " + hResult.hexErrorCode() + "(in JSoftLib).");
		}


		return hResult.getResultData();
	}

	/**
	 * Native sign-and-envelope using only p7cnt[0]: its private key, first sign certificate, first
	 * encryption certificate, both mechanisms and the symmetric key.
	 */
	private byte[] genP7_SignENV_JNI(byte[] d, P7Param[] p7cnt) throws PKIException {
		JSoftJNILib jniLib =(JSoftJNILib) this.session;
		if (jniLib == null) {
			throw new PKIException("8216", "get jni lib error.");
		}
		PKIToolkits jniKits = jniLib.getJniKits();
		if (jniKits == null) {
			throw new PKIException("8216", "get jni lib error.");
		}

		Flag flag = new Flag(false);

		flag.setBase64(false);

		flag.setSM2(this.isSMP7);
		String jniDigestAlgo = JSoftJNILib.getJniDigestAlgo(p7cnt[0].GetSignMech());

		String jniEncAlgo = JSoftJNILib.getJniEncAlgo(p7cnt[0].GetEncMech());

		JKey skey = p7cnt[0].GetPrvKey();

		HandleResult hResult = new HandleResult();
		try {
			jniKits.doSignDataEnvelope(jniDigestAlgo, JSoftJNILib.JKey2JniKey(skey), p7cnt[0].GetSignCerts()[0].getEncoded(), p7cnt[0].GetEncCerts()[0].getEncoded(), jniEncAlgo, p7cnt[0].GetEncKey().getKey(),  flag.toFlag(), d, hResult);
		} catch (Exception e) {
			throw new PKIException("8213", e);
		}

		if (! hResult.isSuccess()) {
			throw new PKIException("8213", "Generated P7 structure failed JNI ERROR CODE: " + hResult.hexErrorCode() + "(in JSoftLib).");
		}

		return hResult.getResultData();
	}

	/**
	 * Native decryption of the raw message kept by load; enveloped data (code 3) and
	 * signed-and-enveloped data (code 4) use different toolkit calls, the latter after registering
	 * key and certificate with a mode value chosen by isSMP7.
	 */
	private byte[] decrypt_P7_ENV_JNI(p7recCertKey cert, byte[] d) throws PKIException {
		JSoftJNILib jniLib =(JSoftJNILib) this.session;
		if (jniLib == null) {
			throw new PKIException("8216", "get jni lib error.");
		}
		PKIToolkits jniKits = jniLib.getJniKits();
		if (jniKits == null) {
			throw new PKIException("8216", "get jniKits lib error.");
		}
		Flag flag = new Flag(false);

		flag.setBase64(false);

		JKey skey = cert.getPriKey();

		HandleResult hResult = new HandleResult();
		try {
			if (3 == this.GetType() ) {
				jniKits.p7DecryptEnvelope(skey.getKey(), cert.getCert().getEncoded(), flag.toFlag(), d, hResult);
			}
			if (4 == this.GetType()) {
				jniKits.initCert(skey.getKey(), cert.getCert().getEncoded(), this.isSMP7?4:0);
				jniKits.decryptSignDataEnvelope(skey.getKey(), flag.toFlag(), d, hResult);
			}
			
		} catch (Exception e) {
			throw new PKIException("8213", e);
		}

		if (! hResult.isSuccess()) {
			throw new PKIException("8213", "Generated P7 structure failed JNI ERROR CODE: " + hResult.hexErrorCode() + "(in JSoftLib).");
		}


		return hResult.resultData;
	}

	/**
	 * Native signature by p7cnt[0] only, with its first sign certificate; isAtt false sets the
	 * detach flag.
	 */
	private byte[] genP7_Sign_JNI(byte[] d, P7Param[] p7cnt, boolean isAtt) throws PKIException {
		JSoftJNILib jniLib =(JSoftJNILib) this.session;
		if (jniLib == null) {
			throw new PKIException("8216", "get jni lib error.");
		}
		PKIToolkits jniKits = jniLib.getJniKits();
		if (jniKits == null) {
			throw new PKIException("8216", "get jni lib error.");
		}

		JKey skey = p7cnt[0].GetPrvKey();

		String jniDigestAlgo = JSoftJNILib.getJniDigestAlgo(p7cnt[0].GetSignMech());

		Flag flag = new Flag(false);
		
		flag.setDetach(!isAtt);

		flag.setSM2(this.isSMP7);

		HandleResult hResult = new HandleResult();
		try {
			jniKits.p7Sign(JSoftJNILib.JKey2JniKey(skey), p7cnt[0].GetSignCerts()[0].getEncoded(), jniDigestAlgo, flag.toFlag(), d, hResult);
		} catch (Exception e) {
			throw new PKIException("8213", e);
		}

		if (! hResult.isSuccess()) {
			throw new PKIException("8213", "Generated P7 structure failed JNI ERROR CODE: " + hResult.hexErrorCode() + "(in JSoftLib).");
		}


		return hResult.getResultData();
	}



	private boolean verifyp7_JNI(byte[] src, X509Cert[] xcert,byte[] attData) throws PKIException {
		JSoftJNILib jniLib =(JSoftJNILib) this.session;
		if (jniLib == null) {
			throw new PKIException("8216", "get jni lib error.");
		}

		PKIToolkits jniKits = jniLib.getJniKits();
		if (jniKits == null) {
			throw new PKIException("8216", "get jni lib error.");
		}

		HandleResult hResult = new HandleResult();

		Flag flag = new Flag(false);
		if (attData != null) {
			flag.setDetach(true);
		}
		flag.setSM2(this.isSMP7);

		try {
			jniKits.p7Verify(src, flag.toFlag(), attData, hResult);
		} catch (Exception e) {
			throw new PKIException("8212", e);
		}

		if (! hResult.isSuccess()) {
			throw new PKIException("8212", "Generated P7 structure failed JNI ERROR CODE: " + hResult.hexErrorCode() + "(in JSoftLib).");
		}



		return true;
	}


	/**
	 * Whether operations go through the JNI soft library.
	 * @return true for the JNI path
	 */
	private boolean isJniSess() {
		// A hardware session never goes to JNI whatever the configuration; after that the
		// per-instance Java-soft flag, and only then the global configuration flag, decide.
		if (this.session instanceof JHARDLib) {
			return false;
		}

		if (this.isUseJavaSoft) {
			return false;
		}

		if (PKIToolConfig.isSoftUseJni) {
			return true;
		}

		return false;
	}

	public static void main(String[] args) {

		System.out.println(0x0f);

	}

	/**
	 * Delegates every getter to the wrapped P7Param except GetunAuthData, which appends one
	 * padding OCTET STRING sized from signLen so that a SignerInfo encodes to the same size for
	 * 70-, 71- and 72-byte SM2 signatures.
	 */
	public static class SM2ProxyP7Param extends P7Param{
		// padding unauthenticated attribute that keeps the signer info size fixed for shorter SM2 signatures
		public static DERObject[] UN_AUTH_PADDING_DATA = {
			new DEROctetString(new byte[]{1}) ,
			new DEROctetString(new byte[]{2,2}),
			new DEROctetString(new byte[]{3,3,3})
		};
		public P7Param proxy;
		public int signLen;
		public SM2ProxyP7Param(P7Param param,int sigLen){
			this.proxy = param; 
			this.signLen = sigLen;
		}

		@Override
		public byte[] GetSource() {
			return proxy.GetSource();
		}

		@Override
		public X509Cert[] GetCerts() {
			return proxy.GetCerts();
		}

		@Override
		public X509Cert[] GetSignCerts() {
			return proxy.GetSignCerts();
		}

		@Override
		public X509Cert[] GetEncCerts() {
			return proxy.GetEncCerts();
		}

		@Override
		public X509CRL[] GetCrls() {
			return proxy.GetCrls();
		}

		@Override
		public p7signInfo[] GetSignInfos() {
			return proxy.GetSignInfos();
		}

		@Override
		public p7digInfo GetdigInfo() {
			return proxy.GetdigInfo();
		}

		@Override
		public byte[] GetEncedData() {
			return proxy.GetEncedData();
		}

		@Override
		public Mechanism GetEncMech() {
			return proxy.GetEncMech();
		}

		@Override
		public p7recInfo[] GetRecInfos() {
			return proxy.GetRecInfos();
		}

		@Override
		public Mechanism[] GetEnvMech() {
			return proxy.GetEnvMech();
		}

		@Override
		public JKey GetPrvKey() {
			return proxy.GetPrvKey();
		}

		@Override
		public Mechanism GetSignMech() {
			return proxy.GetSignMech();
		}

		@Override
		public DERObject[] GetAuthData() {
			return proxy.GetAuthData();
		}
		
		@Override
		public DERObject[] GetunAuthData(){
			DERObject[] auth= proxy.GetunAuthData();
			// Index is 72 minus the signature length: 72 bytes take the one-byte octet string (3
			// bytes encoded), 71 the two-byte one (4) and 70 the three-byte one (5), so signature
			// plus padding is 75 bytes each time. Other lengths fall outside the table and throw
			// ArrayIndexOutOfBoundsException.
			DERObject o = UN_AUTH_PADDING_DATA[72-this.signLen];
			// Without attributes of its own the signer gets the padding alone; otherwise it is
			// appended after them.
			if(auth == null || auth.length ==0){
				return new DERObject[]{o};
			}
			DERObject[] newAuth = new DERObject[auth.length+1];
			System.arraycopy(auth, 0, newAuth, 0, auth.length);
			
			newAuth[auth.length] = o;
			return  newAuth;
		}

		@Override
		public JKey GetEncKey() {
			return proxy.GetEncKey();
		}

		@Override
		public TSTInfo getTstInfo() {
			return proxy.getTstInfo();
		}

		@Override
		public p7CertInfo[] getSignCertInfos() {
			return proxy.getSignCertInfos();
		}

		@Override
		public p7CertInfo[] getEncCertInfos() {
			return proxy.getEncCertInfos();
		}

	}

}
