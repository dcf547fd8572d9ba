package cn.com.talvevo.ida.util.pki.util;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;

import java.io.ByteArrayOutputStream;

/**
 * Recipient certificates for the native envelope call.
 */
public class PKCS7EnvCertUtil {

	/**
	 * The DER encodings of the certificates one after another.
	 */
	public static byte[] concatCert(X509Cert[] certs) throws PKIException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// There is no separator or count between certificates, because each DER encoding carries
		// its own length. An empty array gives zero bytes, and a null array or element throws.
		for (X509Cert cert : certs) {
			byte[] der = cert.getEncoded();
			out.write(der, 0, der.length);
		}
		return out.toByteArray();
	}
}
