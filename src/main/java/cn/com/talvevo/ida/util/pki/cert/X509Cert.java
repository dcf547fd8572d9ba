/*
 * X509Cert holds one parsed X.509 certificate structure and exposes its fields, its extensions and
 * a signature check. The constructors accept DER, PEM-armoured or bare Base64 bytes, either
 * directly or read from a stream. parseCertData turns these into DER and initCert decodes them
 * into the single cert field that every getter reads. Each extension getter follows one path:
 * getExtensionByteData pulls the extnValue octets for an OID, ByteToDERObject decodes them, the
 * result is cast and wrapped in a typed extension object, and isExtensionCritical copies the
 * critical flag onto it. Issuer, subject and hex serial strings are computed lazily and cached.
 * verify maps the signature OID to a Mechanism and hands the check to a caller-supplied Session,
 * and failures surface as PKIException with numeric codes.
 */
package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIConstant;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.icao.ICAOObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.TBSCertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extension;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.asn1.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.extension.AuthorityInformationAccessExt;
import cn.com.talvevo.ida.util.pki.extension.AuthorityKeyIdentifierExt;
import cn.com.talvevo.ida.util.pki.extension.BasicConstraintsExt;
import cn.com.talvevo.ida.util.pki.extension.CRLDistributionPointsExt;
import cn.com.talvevo.ida.util.pki.extension.CertificatePoliciesExt;
import cn.com.talvevo.ida.util.pki.extension.DocumentTypeListExt;
import cn.com.talvevo.ida.util.pki.extension.ExtendedKeyUsageExt;
import cn.com.talvevo.ida.util.pki.extension.ICRegistrationNumberExt;
import cn.com.talvevo.ida.util.pki.extension.IdentifyCodeExt;
import cn.com.talvevo.ida.util.pki.extension.InsuranceNumberExt;
import cn.com.talvevo.ida.util.pki.extension.IssuerAlternativeNamesExt;
import cn.com.talvevo.ida.util.pki.extension.KeyUsageExt;
import cn.com.talvevo.ida.util.pki.extension.NameConstraintsExt;
import cn.com.talvevo.ida.util.pki.extension.OrganizationCodeExt;
import cn.com.talvevo.ida.util.pki.extension.PolicyConstraintsExt;
import cn.com.talvevo.ida.util.pki.extension.PolicyMappingsExt;
import cn.com.talvevo.ida.util.pki.extension.PrivateKeyUsagePeriodExt;
import cn.com.talvevo.ida.util.pki.extension.SelfDefExtension;
import cn.com.talvevo.ida.util.pki.extension.SubjectAltNameExt;
import cn.com.talvevo.ida.util.pki.extension.SubjectInformationAccessExt;
import cn.com.talvevo.ida.util.pki.extension.SubjectKeyIdentifierExt;
import cn.com.talvevo.ida.util.pki.extension.TaxationNumberExt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

public class X509Cert {
	
	/**
	 * PEM armour lines. parseCertData compares the input's first head.length() bytes (27) against
	 * head to detect PEM, then splits on both markers to cut out the Base64 body.
	 */
	private final String head = "-----BEGIN CERTIFICATE-----";
	private final String end = "-----END CERTIFICATE-----";
	
	/**
	 * Holds the parsed certificate that every getter reads. It is set only by a constructor and
	 * never replaced by this class.
	 */
	private X509CertificateStructure cert = null;
	/**
	 * This field, subject and serialNumber are lazy caches. Once filled they are returned
	 * unchanged, even if the structure obtained from getCertStructure is modified later.
	 */
	private String issuer = null;
	private String subject;
	private String serialNumber;
	
	/**
	 * Accepts two all-numeric shapes. The first has 18 characters: six digits not starting with 0,
	 * a year beginning 18, 19 or 20, a month 01–12, a day, three digits, and a final digit or X/x.
	 * The second has 15 digits: six digits, a two-digit year, month, day and three digits. Day
	 * allows 01–09, 11–19, 21–29, 10, 20, 30 and 31, so a value with month 13 or day 00 fails.
	 */
	private static final String idRegularExpression = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
	
	/**
	 * Wraps an already built structure without parsing or copying it, and all caches start empty.
	 */
	public X509Cert(X509CertificateStructure x509) {
		cert = x509;
	}
	
	/**
	 * Reads the whole stream into memory in 4096-byte chunks and closes it, then takes the same
	 * parse path as the byte[] constructor. A read or close failure becomes PKIException 8161.
	 */
	public X509Cert(InputStream bais) throws PKIException {
		byte[] data = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int readLen;
			while ((readLen = bais.read(buf)) != -1) {
				bos.write(buf, 0, readLen);
			}
			data = bos.toByteArray();
			bais.close();
		} catch (IOException e) {
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate",
					e);
		}
		// The input is first normalised to DER, because initCert decodes binary ASN.1 and not
		// text.
		byte[] result = parseCertData(data);
		initCert(result);
	}
	
	/**
	 * Accepts DER, PEM-armoured or bare Base64 bytes; parseCertData decides which form it has.
	 */
	public X509Cert(byte[] certData) throws PKIException {
		byte[] result = parseCertData(certData);
		initCert(result);
	}
	
	/**
	 * Returns DER bytes. Order matters: the Base64 test runs before the PEM test, and bytes
	 * matching neither pass through unchanged. The input must hold at least 27 bytes, the length
	 * of head. Shorter or null input makes arraycopy throw, and that surfaces as PKIException
	 * 8161.
	 */
	private byte[] parseCertData(byte[] certData) throws PKIException {
		try{
			byte[] temp = new byte[head.length()];
			// Copies only the leading bytes needed for the header comparison; head.getBytes()
			// yields one byte per character for these ASCII markers.
			System.arraycopy(certData, 0, temp, 0, head.length());
			if(Parser.isBase64Encode(certData)) {
				return Base64.decode(Parser.convertBase64(certData));
			}
			if(Arrays.equals(temp, head.getBytes())) {
				// Take the PEM input "-----BEGIN CERTIFICATE-----\nMIIB...\n-----END
				// CERTIFICATE-----". Splitting on head yields an empty string and the remainder,
				// and the last element is kept. Splitting that on end keeps "\nMIIB...\n", which
				// Parser.convertBase64 normalises before decoding. Because the last element is
				// taken, a bundle of several certificates yields only the last one. split treats
				// the markers as regular expressions, and these contain no metacharacters.
				String cd = new String(certData).trim();
				String[] headSplit = cd.split(head);
				cd = headSplit[headSplit.length - 1];
				String[] endSplit = cd.split(end);
				cd = endSplit[0];
				return Base64.decode(Parser.convertBase64(cd.getBytes()));
			}
			// Neither Base64 nor PEM, so the bytes are taken as DER; initCert rejects them if they
			// are not.
			return certData;
		}catch(Exception e){
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate",
					e);
		}catch(Throwable e){
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate");
		}
	}

	/**
	 * Reads only the first ASN.1 object, which must be a SEQUENCE or the cast fails, and bytes
	 * after it are ignored. Parse and structure errors become 8161.
	 */
	private void initCert(byte[] certData) throws PKIException{
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(certData);
			ASN1InputStream derIn = new ASN1InputStream(bis);
			ASN1Sequence seq = (ASN1Sequence) derIn.readObject();
			this.cert = new X509CertificateStructure(seq);
		}catch(Exception e) {
			throw new PKIException("8161", "Initialization certificate failed while parsing certificate", e);
		}catch(Throwable e){
			throw new PKIException("8161",
					"Initialization certificate failed while parsing certificate");
		}
	}
	
	/**
	 * 谨慎获取，可能会破坏证书的完整性
	 * @return X509CertificateStructure
	 */
	public X509CertificateStructure getCertStructure() {
		// Returns the live internal object, not a copy. Changes made through it affect getEncoded,
		// getTBSCertificate and verify, but not issuer, subject or serial strings that are already
		// cached.
		return cert;
	}
	
	/**
	 * 获取证书的编码
	 * @return  证书编码
	 * @throws PKIException
	 */
	public byte[] getEncoded() throws PKIException {
		try {
			// Encodes the current structure rather than returning the constructor input, so PEM or
			// Base64 input comes back here as binary DER. Encoding failures become 8162.
			return Parser.writeDERObj2Bytes(cert);
		} catch (Exception e) {
			throw new PKIException("8162", "Failed to get certificate encoding",e);
		}
	}
	/**
	 * 获取版本
	 */
	public int getVersion() {
		return this.cert.getVersion();
	}

	/**
	 * 获取证书发行者，将ASN1Objects同一转换成格式为“XXX=X,XXX=X...”的String
	 * @return String 
	 */
	public String getIssuer() {
		// Built on the first call from X509Name.toString, trimmed, and reused on every later call;
		// getSubject caches the same way.
		if (this.issuer == null){
			this.issuer = this.cert.getIssuer().toString().trim();
		}
		return this.issuer;
	}
	
	/**
	 * 获取证书发行者的X509Name，谨慎使用
	 * @return X509Name
	 */
	public X509Name getX509NameIssuer() {
		// Returns the structure's own X509Name object, not the cached string.
		return this.cert.getIssuer();
	}
	
	/**
	 * 获取证书持有者，将ASN1Objects同一转换成格式为“XXX=X,XXX=X...”的String
	 * @return String
	 */
	public String getSubject() {
		if(this.subject == null)
			this.subject = this.cert.getSubject().toString().trim();
		return this.subject;
	}
	
	/**
	 * 获取证书持有者的X509Name，谨慎使用
	 * @return X509Name
	 */
	public X509Name getX509NameSubject() {
		return this.cert.getSubject();
	}
	
	/**
	 * 获取证书有效期的起始时间
	 * @return Date
	 */
	public Date getNotBefore() {
		return this.cert.getStartDate().getDate();
	}
	
	/**
	 * 获取证书有效期的终止时间
	 * @return Date
	 */
	public Date getNotAfter() {
		return this.cert.getEndDate().getDate();
	}
	
	/**
	 * 获取证书序列号
	 * @return BigInteger
	 */
	public BigInteger getSerialNumber() {
		return this.cert.getSerialNumber().getValue();
	}
	
	/**
	 * 获取证书序列号的16进制大写字符串
	 *@return String
	 */
	public String getStringSerialNumber() {
		if (this.serialNumber == null)
			this.serialNumber =  this.cert.getSerialNumber().getValue().toString(16).toUpperCase();
		return this.serialNumber; 
	}
	
	/**
	 * 获取证书签名算法
	 * @return 成功返回签名算法名，失败返回签名算法oid
	 */
	public String getSignatureAlgName() {
		DERObjectIdentifier oid = this.cert.getSignatureAlgorithm().getObjectId();

		// An OID missing from PKIConstant.oid2SigAlgName falls back to its dotted string from
		// getSignatureAlgOID.
		if (!PKIConstant.oid2SigAlgName.containsKey(oid))
			return getSignatureAlgOID();

		return PKIConstant.oid2SigAlgName.get(oid);
	}
	
	/**
	 * 获取证书签名算法OID
	 * @return 签名算法OID值
	 */
	public String getSignatureAlgOID() {
		return this.cert.getSignatureAlgorithm().getObjectId().getId();
	}
	
	/**
	 * 获取证书公钥，包含算法和密钥bit string
	 * @return JKey
	 * @throws PKIException
	 * */
	public JKey getPublicKey() throws PKIException {
		SubjectPublicKeyInfo spki = this.cert.getSubjectPublicKeyInfo();
		try {
			// The conversion is done by Parser.SPKI2Key, and any failure there becomes
			// PKIException code 5.
			return Parser.SPKI2Key(spki);
		} catch (Exception e) {
			throw new PKIException("5", "Subject public key information converted to public key failed",e);
		}
	}
	
	/**
	 * 获取TBSCertificate部分DER编码数据
	 * @return DER编码TBS数据
	 * @throws PKIException
	 */
	public byte[] getTBSCertificate() throws PKIException {
		TBSCertificateStructure tbs = this.cert.getTBSCertificate();
		try {
			// Re-encodes the parsed TBS structure, so verify checks the signature over DER rebuilt
			// from the structure and not over a slice of the original input.
			return Parser.writeDERObj2Bytes(tbs.getDERObject());
		} catch (Exception e) {
			throw new PKIException("8159", "TBS certificate to byte [] array failed", e);
		}
	}
	
	/**
	 * 获取签名部分
	 * @return 签名bit string
	 */
	public byte[] getSignature() {
		// Content bytes of the signature BIT STRING, which verify passes as-is to
		// Session.verifySign.
		return this.cert.getSignature().getBytes();
	}
	
	/**
	 * 获得主体的唯一标识符
	 * @return 证书主体唯一标识符
	 */
	public byte[] getSubjectUniqueId(){
		// This getter and getIssuerUniqueId return null when their optional field is absent.
		DERBitString subUniID = this.cert.getSubjectUniqueId();
		if (subUniID != null)
			return subUniID.getBytes();
		return null;
	}
	
	/**
	 * 获得颁发者的唯一标识符
	 * @return 证书颁发者唯一标识符
	 */
	public byte[] getIssuerUniqueId(){
		DERBitString issuerUniID = this.cert.getTBSCertificate().getIssuerUniqueId();
		if (issuerUniID != null)
			return issuerUniID.getBytes();
		return null;
	}
	
	/**
	 * 使用公钥验证签名
	 * @throws PKIException
	 */
	public boolean verify(JKey publicKey,Session session) throws PKIException {
		// Maps the signature algorithm OID to a Mechanism name for Session, and both SHA1-with-RSA
		// OIDs share one mechanism. An OID not handled by this chain throws 8150 before any TBS
		// encoding or session call.
		DERObjectIdentifier oid = this.cert.getSignatureAlgorithm().getObjectId();
		Mechanism oidSig = null;
		if (oid.equals(PKCSObjectIdentifiers.md2WithRSAEncryption))
			oidSig = new Mechanism("MD2withRSAEncryption");
		else if (oid.equals(PKCSObjectIdentifiers.md5WithRSAEncryption))
			oidSig = new Mechanism("MD5withRSAEncryption");
		else if (oid.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption) ||
				oid.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption_v1))
			oidSig = new Mechanism("SHA1withRSAEncryption");
		else if (oid.equals(PKCSObjectIdentifiers.sha1WithECEncryption))
			oidSig = new Mechanism("SHA1withECDSA");
		else if (oid.equals(PKCSObjectIdentifiers.sha1WithDSA))
			oidSig = new Mechanism("SHA1withDSA");
		else if (oid.equals(PKCSObjectIdentifiers.sha224WithRSAEncryption))
			oidSig = new Mechanism("SHA224withRSAEncryption");
		else if (oid.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption))
			oidSig = new Mechanism("SHA256withRSAEncryption");
		else if (oid.equals(PKCSObjectIdentifiers.sha384WithRSAEncryption))
			oidSig = new Mechanism("SHA384withRSAEncryption");
		else if (oid.equals(PKCSObjectIdentifiers.sha512WithRSAEncryption))
			oidSig = new Mechanism("SHA512withRSAEncryption");
		else if (oid.equals(X9ObjectIdentifiers.ecdsa_with_SHA224))
			oidSig = new Mechanism("SHA224withECDSA");
		else if (oid.equals(X9ObjectIdentifiers.ecdsa_with_SHA256))
			oidSig = new Mechanism("SHA256withECDSA");
		else if (oid.equals(X9ObjectIdentifiers.ecdsa_with_SHA384))
			oidSig = new Mechanism("SHA384withECDSA");
		else if (oid.equals(X9ObjectIdentifiers.ecdsa_with_SHA512))
			oidSig = new Mechanism("SHA512withECDSA");
		else if (oid.equals(PKCSObjectIdentifiers.sm2_with_sm3))
			oidSig = new Mechanism("SM3withSM2Encryption");
		else
			throw new PKIException("8150", "Unsupported signature algorithm:"+oid.getId());
		
		// This method does not check that publicKey belongs to the chosen algorithm family. A
		// false result from verifySign is returned unchanged, and only exceptions are wrapped as
		// code 6.
		byte[] tbs = getTBSCertificate();
		try {
			return session.verifySign(oidSig, publicKey, tbs,getSignature());
		} catch (Exception e) {
			throw new PKIException("6", "Verify signature failed operation", e);
		}
	}

	/**
	 * 获取证书密钥用法
	 * @return 返回证书密钥用法
	 * @throws PKIException
	 */
	public KeyUsageExt getKeyUsage() throws PKIException {
		try {
			// The typed extension getters share this pattern. The extnValue is decoded and cast to
			// the expected ASN.1 type, and null is returned when the extension is absent. A value
			// of another type raises ClassCastException, which is wrapped with the getter's own
			// code, here 8510.
			DERBitString deb = (DERBitString) getExtensionData(X509Extensions.KeyUsage);
			if (deb == null)
				return null;
			KeyUsageExt keyUsage = new KeyUsageExt(deb);
			// Criticality comes from a second lookup of the same OID. It cannot throw here,
			// because the data lookup just found both the extensions block and this extension.
			keyUsage.setCritical(isExtensionCritical(X509Extensions.KeyUsage));
			return keyUsage;
		} catch (Exception e) {
			throw new PKIException("8510",
					"Constructing key usage failed to extend domain object", e);
		}
	}
	
	/**
	 * 获取证书社会保险号码
	 * @return 证书社会保险号码
	 * @throws PKIException
	 */
	public InsuranceNumberExt getInsuranceNumber() throws PKIException {
		try {
			// The value must decode to a PrintableString; the registration-number, taxation-number
			// and organization-code getters below follow the same shape.
			DERPrintableString dps = (DERPrintableString) getExtensionData(X509Extensions.JIT_InsuranceNumber);
			if (dps == null)
				return null;
			InsuranceNumberExt ext = new InsuranceNumberExt(dps);
			ext.setCritical(isExtensionCritical(X509Extensions.JIT_InsuranceNumber));
			return ext;
		} catch (Exception e) {
			throw new PKIException("8511",
					"Constructing Personal Social Security Number The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取证书企业工商注册号
	 * @return 证书企业工商注册号
	 * @throws PKIException
	 */
	public ICRegistrationNumberExt getICRegistrationNumber() throws PKIException {
		try {
			DERPrintableString dps = (DERPrintableString) getExtensionData(X509Extensions.JIT_ICRegistrationNumber);
			if (dps == null)
				return null;
			ICRegistrationNumberExt ext = new ICRegistrationNumberExt(dps);
			ext.setCritical(isExtensionCritical(X509Extensions.JIT_ICRegistrationNumber));
			return ext;
		} catch (Exception e) {
			throw new PKIException("8512",
					"Constructing Enterprise Business Registration Number The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取证书纳证人识别号
	 * @return 证书纳证人识别号
	 * @throws PKIException
	 */
	public TaxationNumberExt getTaxationNumber() throws PKIException {
		try {
			DERPrintableString dps = (DERPrintableString) getExtensionData(X509Extensions.JIT_TaxationNumber);
			if (dps == null)
				return null;
			TaxationNumberExt ext = new TaxationNumberExt(dps);
			ext.setCritical(isExtensionCritical(X509Extensions.JIT_TaxationNumber));
			return ext;
		} catch (Exception e) {
			throw new PKIException("8514",
					"Constructing Enterprise Tax Extension Field object failed", e);
		}
	}
	
	/**
	 * 获取证书组织机构代码
	 * @return 证书组织机构代码
	 * @throws PKIException
	 */
	public OrganizationCodeExt getOrganizationCode() throws PKIException {
		try {
			DERPrintableString dps = (DERPrintableString) getExtensionData(X509Extensions.JIT_OrganizationCode);
			if (dps == null)
				return null;
			OrganizationCodeExt org = new OrganizationCodeExt(dps);
			org.setCritical(isExtensionCritical(X509Extensions.JIT_OrganizationCode));
			return org;
		} catch (Exception e) {
			throw new PKIException("8513",
					"Constructing Enterprise Organization Code Extending domain object failed", e);
		}
	}
	
	/**
	 * 获取证书个人识别号
	 * @return 返回证书个人识别号
	 * @throws PKIException
	 */
	public IdentifyCodeExt getIdentifyCode() throws PKIException {
		try {
			String IdentifyStr = null;
			// The raw extnValue octets are turned into a String with the platform default charset,
			// so a value stored as bare text can be matched against idRegularExpression before any
			// DER decoding.
			byte[] idByte = getExtensionByteData(X509Extensions.JIT_IdentifyCode);
			if (idByte != null)
				IdentifyStr = new String(idByte);
			// Plain-text form: a value matching the pattern is used directly, with the other two
			// constructor arguments null.
			if (IdentifyStr != null && IdentifyStr.matches(idRegularExpression) ) {
				IdentifyCodeExt ide = new IdentifyCodeExt(IdentifyStr, null,
						null);
				ide.setCritical(isExtensionCritical(X509Extensions.JIT_IdentifyCode));
				return ide;
			}
			DERObject obj = null;
			boolean ioexception = false;
			// Otherwise the bytes are tried as DER. An IOException is remembered instead of
			// thrown, so the raw text can still be returned below.
			try {
				obj = ByteToDERObject(idByte);
			} catch (IOException e) {
				ioexception = true;
			}
			if (obj != null) {
				ASN1Set asn1Set = null;
				// A SET is decoded again from the same extension through getExtensionData. Any
				// other single object is wrapped in a one-element DERSet, so the IdentifyCodeExt
				// set constructor always receives a set.
				if (obj instanceof ASN1Set)
					asn1Set = (ASN1Set) getExtensionData(X509Extensions.JIT_IdentifyCode);
				else {
					ASN1EncodableVector vector = new ASN1EncodableVector();
					vector.add(obj);
					asn1Set = new DERSet(vector);
				}
				if (asn1Set == null)
					return null;
				IdentifyCodeExt ice = new IdentifyCodeExt(asn1Set);
				ice.setCritical(isExtensionCritical(X509Extensions.JIT_IdentifyCode));
				return ice;
			} if (ioexception) {
				IdentifyCodeExt ide = new IdentifyCodeExt(IdentifyStr, null,
						null);
				ide.setCritical(isExtensionCritical(X509Extensions.JIT_IdentifyCode));
				return ide;
			} else
				return null;
		} catch (Exception e) {
			throw new PKIException("8515",
					"Constructing a personal identification code The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取自定义扩展字段
	 * @param _OID 扩展数据域中的OID
	 * @return SelfDefExtension
	 * @throws PKIException
	 */
	public SelfDefExtension getSelfDefExtension(String _OID) throws PKIException {
		// Holder that getSelfDefExtensionData fills with a label for the value's ASN.1 type; the
		// label is then passed to SelfDefExtension together with the value.
		DERObjectType type = new DERObjectType();
		try {
			// The OID string is parsed here and again for the criticality lookup, and an absent
			// extension gives null. Any error, including a zero-length value, becomes 8516.
			DERObject dero = getSelfDefExtensionData(new DERObjectIdentifier(_OID), type);
			if (dero == null)
				return null;
			SelfDefExtension ext = new SelfDefExtension(dero, type.GetType());
			ext.setCritical(isExtensionCritical(new DERObjectIdentifier(_OID)));
			return ext;
		} catch (Exception e) {
			throw new PKIException("8516",
					"Constructing a custom extension field The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取SubjectKeyIdentifier扩展
	 * @return SubjectKeyIdentifier扩展
	 * @throws PKIException
	 */
	public SubjectKeyIdentifierExt getSubjectKeyIdentifier() throws PKIException {
		try {
			DEROctetString dero = (DEROctetString) getExtensionData(X509Extensions.SubjectKeyIdentifier);
			if (dero == null)
				return null;
			SubjectKeyIdentifierExt ext = new SubjectKeyIdentifierExt(dero);
			ext.setCritical(isExtensionCritical(X509Extensions.SubjectKeyIdentifier));
			return ext;
		}catch (Exception e){
			throw new PKIException("8517",
					"Constructing the Subject Key Identifier The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取AuthorityKeyIdentifier扩展
	 * @return AuthorityKeyIdentifier扩展
	 * @throws PKIException
	 */
	public AuthorityKeyIdentifierExt getAuthorityKeyIdentifier() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) getExtensionData(X509Extensions.AuthorityKeyIdentifier);
			if (asn1Seq == null)
				return null;
			AuthorityKeyIdentifierExt ext = new AuthorityKeyIdentifierExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.AuthorityKeyIdentifier));
			return ext;
		}catch (Exception e){
			throw new PKIException("8517",
					"Constructing the Subject Key Identifier The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取BasicConstraints扩展
	 * @return BasicConstraints扩展
	 * @throws PKIException
	 */
	public BasicConstraintsExt getBasicConstraints() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.BasicConstraints);
			if (asn1Seq == null)
				return null;
			BasicConstraintsExt ext = new BasicConstraintsExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.BasicConstraints));
			return ext;
		}catch (Exception e) {
			throw new PKIException("8519",
					"Constructing Basic Restrictions The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取PolicyConstraints扩展
	 * @return PolicyConstraints扩展
	 * @throws PKIException
	 */
	public PolicyConstraintsExt getPolicyConstraints() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.PolicyConstraints);
			if (asn1Seq == null)
				return null;
			PolicyConstraintsExt ext = new PolicyConstraintsExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.PolicyConstraints));
			return ext;
		}catch (Exception e){
			throw new PKIException("8520",
					"Constructing a policy to limit the expansion of a domain object failed", e);
		}
	}
	
	/**
	 * 获取CertificatePolicies扩展
	 * @return CertificatePolicies扩展
	 * @throws PKIException
	 */
	public CertificatePoliciesExt getCertificatePolicies() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.CertificatePolicies);
			if (asn1Seq == null)
				return null;
			CertificatePoliciesExt ext = new CertificatePoliciesExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.CertificatePolicies));
			return ext;
		}catch (Exception e){
			throw new PKIException("8518",
					"Constructing a certificate policy The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取PolicyMappings扩展
	 * @return PolicyMappings扩展
	 * @throws PKIException
	 */
	public PolicyMappingsExt getPolicyMappings() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.PolicyMappings);
			if (asn1Seq == null)
				return null;
			PolicyMappingsExt ext = new PolicyMappingsExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.PolicyMappings));
			return ext;
		}catch (Exception e) {
			throw new PKIException("8521",
					"Constructing policy mapping failed to expand domain object", e);
		}
	}
	/**
	 * 获取ExtendedKeyUsage扩展
	 * @return ExtendedKeyUsage扩展
	 * @throws PKIException
	 */
	public ExtendedKeyUsageExt getExtendedKeyUsage() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.ExtendedKeyUsage);
			if (asn1Seq == null)
				return null;
			ExtendedKeyUsageExt ext = new ExtendedKeyUsageExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.ExtendedKeyUsage));
			return ext;
		}catch (Exception e) {
			throw new PKIException("8522",
					"Constructing enhanced key usage extended domain object failed", e);
		}
	}
	
	/**
	 * 获取NameConstraints扩展
	 * @return NameConstraints扩展
	 * @throws PKIException
	 */
	public NameConstraintsExt getNameConstraints() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.NameConstraints);
			if (asn1Seq == null)
				return null;
			NameConstraintsExt ext = new NameConstraintsExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.NameConstraints));
			return ext;
		}catch (Exception e){
			throw new PKIException("8523",
					"Construct name limit The extended domain object failed", e);
		}
	}
	
	/**
	 * 获取Issuer Alternative Name扩展
	 * @return Issuer Alternative Name扩展
	 * @throws PKIException
	 */
	public IssuerAlternativeNamesExt getIssuerAlternativeNames() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.IssuerAlternativeName);
			if (asn1Seq == null)
				return null;
			IssuerAlternativeNamesExt ext = new IssuerAlternativeNamesExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.IssuerAlternativeName));
			return ext;
		}catch (Exception e) {
			throw new PKIException("8526",
					"Constructor issuer Alternate extension domain object failed", e);
		}
	}

	/**
	 * 获取Subject Alternative Name扩展
	 * @return Subject Alternative Name扩展
	 * @throws PKIException
	 */
	public SubjectAltNameExt getSubjectAltName() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.SubjectAlternativeName);
			if (asn1Seq == null)
				return null;
			SubjectAltNameExt ext = new SubjectAltNameExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.SubjectAlternativeName));
			return ext;
		}catch (Exception e) {
			throw new PKIException("8525",
					"Construct Topic Replacement Name Extension Field Object Failed", e);
		}
	}
	
	/**
	 * 获取CRL Distribution Points扩展
	 * @return CRL Distribution Points扩展
	 * @throws PKIException
	 */
	public CRLDistributionPointsExt getCRLDistributionPoints() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.CRLDistributionPoints);
			if (asn1Seq == null)
				return null;
			CRLDistributionPointsExt ext = new CRLDistributionPointsExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.CRLDistributionPoints));
			return ext;
		}catch (Exception e) {
			throw new PKIException("8524",
					"Construct CRL distribution point extension domain object failed", e);
		}
	}
	
	/**
	 * 获取PrivateKey Usage Period扩展
	 * @return PrivateKey Usage Period扩展
	 * @throws PKIException
	 */
	public PrivateKeyUsagePeriodExt getPrivateKeyUsagePeriod() throws PKIException {
		// Unlike most getters, this one has no null check and sets no critical flag. An absent
		// extension passes null to the PrivateKeyUsagePeriodExt constructor, and only the decode
		// and cast are wrapped as 8527.
		ASN1Sequence asn1Seq;
		try {
			asn1Seq = (ASN1Sequence) getExtensionData(X509Extensions.PrivateKeyUsagePeriod);
		}catch (Exception e) {
			throw new PKIException("8527",
					"Constructor PrivateKeyUsagePeriod extension domain object failed",e );
		}
		return new PrivateKeyUsagePeriodExt(asn1Seq);
	}
	
	/**
	 * 获取Document Type List扩展
	 * @return Document Type List扩展
	 * @throws PKIException
	 */
	public DocumentTypeListExt getDocumentTypeList() throws PKIException {
		// Same shape as getPrivateKeyUsagePeriod, keyed by the ICAO document type list OID, with
		// failures reported as 8528.
		ASN1Sequence asn1Seq;
		try {
			asn1Seq = (ASN1Sequence) getExtensionData(ICAOObjectIdentifiers.id_icao_documentTypeList);
		}catch (Exception e) {
			throw new PKIException("8528",
					"Constructor DocumentTypeList extension domain object failed",e );
		}
		return new DocumentTypeListExt(asn1Seq);
	}
	
	/**
	 * 获取AuthorityInfoAcess扩展
	 * @return AuthorityInfoAcess扩展
	 * @throws PKIException
	 */
	public AuthorityInformationAccessExt getAuthorityInfoAccess() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.AuthorityInfoAccess);
			if (asn1Seq == null)
				return null;
			AuthorityInformationAccessExt ext = new AuthorityInformationAccessExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.AuthorityInfoAccess));
			return ext;
		}catch (Exception e) {
			throw new PKIException("8524",
					"Construct CRL distribution point extension domain object failed", e);
		}
	}
	
	/**
	 * 获取SubjectInfoAcess扩展
	 * @return SubjectInfoAcess扩展
	 * @throws PKIException
	 */
	public SubjectInformationAccessExt getSubjectInfoAccess() throws PKIException {
		try {
			ASN1Sequence asn1Seq = (ASN1Sequence) this.getExtensionData(X509Extensions.SubjectInformationAccess);
			if (asn1Seq == null)
				return null;
			SubjectInformationAccessExt ext = new SubjectInformationAccessExt(asn1Seq);
			ext.setCritical(isExtensionCritical(X509Extensions.SubjectInformationAccess));
			return ext;
		}catch (Exception e) {
			throw new PKIException("8524",
					"Construct CRL distribution point extension domain object failed", e);
		}
	}
	

	/**
	 * 验证证书是否过期，传入现在时间,如果不早于起始时间并且不晚于终止时间，返回true，否则返回false
	 * @param date 现在时间
	 * @return true or false
	 * @throws PKIException
	 */
	public boolean checkValidity(Date date) throws PKIException{
		// Both bounds are inclusive, because before() and after() are strict: a date exactly equal
		// to notBefore or notAfter returns true. A null date throws NullPointerException rather
		// than PKIException.
		if (date.before(getNotBefore()))
			return false;
		if (date.after(getNotAfter()))
			return false;
		return true;
	}
	
	/**
	 * Returns null when the extension is absent. An IOException from malformed data propagates to
	 * the typed getters, which wrap it.
	 */
	private DERObject getExtensionData(DERObjectIdentifier oid) throws IOException {
		byte []data = this.getExtensionByteData(oid);
		return ByteToDERObject(data);
	}
	 
	/**
	 * Decodes one ASN.1 object from the start of data, and null input gives null output. The
	 * stream is closed in finally, whether decoding succeeds or fails.
	 */
	private DERObject ByteToDERObject(byte[] data) throws IOException{
		if (data == null)
			return null;
		
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		
		ASN1InputStream in = new ASN1InputStream(bais);
		
		try {
			return in.readObject();
		}catch(IOException e) {
			throw e;
		}finally{
			in.close();
		}
	}
	 
	/**
	 * Inspects the first byte of the value to label it. The universal tags IA5String 0x16,
	 * PrintableString 0x13, UTF8String 0x0C, INTEGER 0x02 and BOOLEAN 0x01 are decoded. Any other
	 * value, such as a SEQUENCE starting with 0x30, is returned undecoded as an octet string of
	 * the whole encoding and labelled "User Defined".
	 */
	private DERObject getSelfDefExtensionData(DERObjectIdentifier oid,DERObjectType type) throws Exception {
		byte []data = getExtensionByteData(oid);
		
		if (data == null)
			return null;
		
		// 按DER标签字节判断数据类型
		DERObject derobj = null;
		// data[0] throws on a zero-length array; null was handled above, so the value needs at
		// least one byte.
		switch (data[0]) {
		case 0x16: 
			type.SetType("IA5 String");
			derobj = ByteToDERObject(data);
			break;
		case 0x13: 
			type.SetType("Printable String");
			derobj = ByteToDERObject(data);
			break;
		case 0x0c: 
			type.SetType("UTF-8 String");
			derobj = ByteToDERObject(data);
			break;
		case 0x02: 
			type.SetType("Integer");
			derobj = ByteToDERObject(data);
			break;
		case 0x01: 
			type.SetType("Boolean");
			derobj = ByteToDERObject(data);
			break;
		default : 
			type.SetType("User Defined");
			derobj = new DEROctetString(data);
		}
		
		return derobj;
	}
	 
	/**
	 * extnValue is an OCTET STRING wrapping the DER encoding of the extension's own value, so
	 * getOctets yields bytes ready for ASN.1 decoding. Returns null when the certificate has no
	 * extensions block or lacks this OID.
	 */
	private byte[] getExtensionByteData(DERObjectIdentifier oid) {
		X509Extensions exts = this.cert.getTBSCertificate().getExtensions();
		if (exts == null)
			return null;
		
		X509Extension ext = exts.getExtension(oid);
		if(ext == null)
			return null;

		return ext.getValue().getOctets();
	}
	
	/**
	 * A missing extension throws 8161 instead of returning false, so callers invoke this only
	 * after the extension's data has been found.
	 */
	private boolean isExtensionCritical(DERObjectIdentifier oid) throws Exception{
		X509Extensions exts = this.cert.getTBSCertificate().getExtensions();
		if (exts == null)
			throw new PKIException("8161","Initialization certificate failed while parsing certificate, no extensions.");
		X509Extension ext = exts.getExtension(oid);
		if(ext == null)
			throw new PKIException("8161","Initialization certificate failed while parsing certificate, no such extension.");
		return ext.isCritical();
	}
	
	/**
	 * 用于设置DER编码数据类型
	 */
	private class DERObjectType {
		/**
		 * One instance is made per getSelfDefExtension call, so this label is never shared between
		 * calls.
		 */
		private String Type = null;

		public void SetType(String tyoe) {
			this.Type = tyoe;
		}

		public String GetType() {
			return this.Type;
		}
	}

	public static void main(String[] args) {

	}

}
