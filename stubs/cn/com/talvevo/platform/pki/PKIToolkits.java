// Stand-in for the native PKI toolkit library (cn.com.talvevo.platform.pki); the native library is not present.
package cn.com.talvevo.platform.pki;

/**
 * The native toolkit. Without the native library getInstance fails, so the sessions that need
 * it cannot be opened; a call on an instance leaves its result unsuccessful.
 */
public class PKIToolkits {
	private static final int NO_LIBRARY = 0xFFFF;

	private PKIToolkits() {
	}

	public static PKIToolkits getInstance() throws Exception {
		throw new Exception("native PKI toolkit library not present");
	}

	private static void fail(HandleResult result) {
		result.errorCode = NO_LIBRARY;
		result.resultData = null;
	}

	public void digest(String algo, byte[] data, HandleResult result) {
		fail(result);
	}

	public void p1Sign(byte[] key, String digestAlgo, int flag, byte[] data, HandleResult result) {
		fail(result);
	}

	public void p1Verify(byte[] sign, String digestAlgo, byte[] key, int flag, byte[] data, HandleResult result) {
		fail(result);
	}

	public void asymmetricEncryptionParam(byte[] key, int index, byte[] data, String algo, byte[] param,
			HandleResult result) {
		fail(result);
	}

	public void asymmetricDecryptionParam(byte[] key, int index, byte[] data, String algo, byte[] param,
			HandleResult result) {
		fail(result);
	}

	public void symmetricalEncryption(String algo, byte[] key, byte[] iv, int index, byte[] data,
			HandleResult result) {
		fail(result);
	}

	public void symmetricalDecryption(byte[] data, String algo, int index, byte[] key, byte[] iv,
			HandleResult result) {
		fail(result);
	}

	public void p7Envelope(byte[] certs, String encAlgo, byte[] key, int flag, byte[] data, HandleResult result) {
		fail(result);
	}

	public void doSignDataEnvelope(String digestAlgo, byte[] signKey, byte[] signCert, byte[] encCert,
			String encAlgo, byte[] key, int flag, byte[] data, HandleResult result) {
		fail(result);
	}

	public void p7DecryptEnvelope(byte[] key, byte[] cert, int flag, byte[] data, HandleResult result) {
		fail(result);
	}

	public void initCert(byte[] key, byte[] cert, int type) {
	}

	public void decryptSignDataEnvelope(byte[] key, int flag, byte[] data, HandleResult result) {
		fail(result);
	}

	public void p7Sign(byte[] key, byte[] cert, String digestAlgo, int flag, byte[] data, HandleResult result) {
		fail(result);
	}

	public void p7Verify(byte[] data, int flag, byte[] attData, HandleResult result) {
		fail(result);
	}
}
