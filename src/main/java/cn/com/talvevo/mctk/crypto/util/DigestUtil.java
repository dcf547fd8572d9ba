/*
 * Computes a message digest of a byte array through the JSOFT_LIB software library. Each call
 * initializes the library, opens a fresh session, and hashes with the mechanism named by the given
 * DigestEnum.
 */
package cn.com.talvevo.mctk.crypto.util;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.mctk.crypto.constant.DigestEnum;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.log.config.MLog;

public class DigestUtil {
	public static final byte[] digest(DigestEnum digest, byte[] value) throws PNXCryptoException {
		Mechanism mechanismDigest = new Mechanism(digest.getDigest());
		Session session = null;
		try {
			JCrypto jCrypto = JCrypto.getInstance();
			jCrypto.initialize("JSOFT_LIB", null);
			session = jCrypto.openSession("JSOFT_LIB");
		} catch (Throwable t) {
			MLog.e("openSession", "Throwable", t);
			throw new PNXCryptoException("C0200005", t);
		}
		// Setup failures of any Throwable type become C0200005, while a PKIException during
		// hashing becomes C0200017, so callers can tell the two apart.
		try {
			return session.digest(mechanismDigest, value);
		} catch (PKIException e) {
			MLog.e("digest", "PKIException", e);
			throw new PNXCryptoException("C0200017", e);
		}
	}
}
