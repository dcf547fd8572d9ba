/*
 * Models a public-key file saved when a certificate request is made. It holds a Base64 P10, a copy
 * of that P10 encrypted under the request password, the file's name and path, and the certificate
 * and aliases matched to it. getP10Alias hashes the request's public key so that a returned
 * certificate can be paired with the file. isEquals checks a password by decrypting the second
 * copy and comparing it with the first. CertSupport.importCertWithP7b derives the private-key
 * file's path from this path.
 */
package cn.com.talvevo.mctk.cert.pojo;

import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs10.CertificationRequest;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.util.Arrays;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * 证书申请时留存的公钥文件（.softpub）：第一行为Base64的P10，第二行为用申请口令
 * 3DES加密后再Base64的同一P10；导入证书时据此匹配证书并核对口令。
 */
public class PubFileVo {
	private String fileName;
	private String path;
	private String p10;
	private String encP10;
	private X509Cert cert;
	private String alias;
	private String repacleAlias;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getP10() {
		return p10;
	}

	public void setP10(String p10) {
		this.p10 = p10;
	}

	public String getEncP10() {
		return encP10;
	}

	public void setEncP10(String encP10) {
		this.encP10 = encP10;
	}

	public X509Cert getCert() {
		return cert;
	}

	public void setCert(X509Cert cert) {
		this.cert = cert;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getRepacleAlias() {
		return repacleAlias;
	}

	public void setRepacleAlias(String repacleAlias) {
		this.repacleAlias = repacleAlias;
	}

	/**
	 * P10中公钥的标识：公钥（SubjectPublicKeyInfo的DER编码）SHA1摘要的Base64，与证书公钥的别名相同。
	 */
	public String getP10Alias() throws Exception {
		// A value that does not decode to a DER sequence fails the cast and throws, so callers
		// must handle the declared Exception.
		CertificationRequest req = new CertificationRequest(
				(ASN1Sequence) Parser.writeBytes2DERObj(Base64.decode(p10)));
		// Only the SubjectPublicKeyInfo is hashed, so the alias depends on the public key alone
		// and not on the subject or the signature.
		byte[] spki = Parser.writeDERObj2Bytes(req.getCertificationRequestInfo().getSubjectPublicKeyInfo());
		SHA1Digest sha1 = new SHA1Digest();
		byte[] out = new byte[sha1.getDigestSize()];
		sha1.update(spki, 0, spki.length);
		// SHA-1 gives 20 bytes, which Base64-encode to a 28-character alias.
		sha1.doFinal(out, 0);
		return new String(Base64.encode(out));
	}

	/**
	 * 用口令解开第二行，与第一行的P10相同即口令正确；口令错误或内容损坏时返回false。
	 * 3DES密钥为口令字节后补0x0A至24字节，与生成该文件时相同。
	 */
	public boolean isEquals(String password) {
		try {
			// getBytes uses the platform default charset, so non-ASCII passwords give key bytes
			// that depend on that default.
			byte[] pwd = password.getBytes();
			byte[] key = new byte[24];
			// The key is the password's bytes padded with 0x0A to 24 bytes, and a longer password
			// is cut at 24. Example: an 8-byte password fills bytes 0 to 7, and 0x0A fills bytes 8
			// to 23.
			System.arraycopy(pwd, 0, key, 0, Math.min(pwd.length, 24));
			for (int j = pwd.length; j < 24; j++) {
				key[j] = 0x0A;
			}
			byte[] enc = Base64.decode(encP10);
			BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new DESedeEngine(), new PKCS7Padding());
			cipher.init(false, new KeyParameter(key));
			byte[] out = new byte[cipher.getOutputSize(enc.length)];
			int len = cipher.processBytes(enc, 0, enc.length, out, 0);
			// doFinal removes the PKCS7 padding. A wrong key usually leaves invalid padding and
			// throws, which the catch turns into false.
			len += cipher.doFinal(out, len);
			// The comparison is against the bytes of the Base64 P10 text, so the encrypted
			// plaintext is that text itself, not the decoded DER.
			return Arrays.equals(Arrays.copyOf(out, len), p10.getBytes());
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns the path, so a list of these files shows their locations.
	 */
	public String toString() {
		return path;
	}
}
