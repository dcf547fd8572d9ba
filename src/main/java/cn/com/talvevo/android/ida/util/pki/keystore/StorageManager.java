package cn.com.talvevo.android.ida.util.pki.keystore;

import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;

/**
 * Base of the key stores (soft key store and hardware card). The card operations below belong to
 * a hardware card; a store without them throws.
 */
public class StorageManager {

	public boolean ImportCert(String CKID, X509Cert cert) throws Exception {
		throw new Exception("ImportCert is not supported by this storage");
	}

	public boolean UpdateDoubleCert(String CKID, X509Cert cert, X509Cert encryptCert) throws Exception {
		throw new Exception("UpdateDoubleCert is not supported by this storage");
	}

	public boolean unblockpincode(String unlockPinPassword, String newPIN) throws Exception {
		throw new Exception("unblockpincode is not supported by this storage");
	}

	public P10RequestData getOldP10Request(String ckLabel, String algorithm, KeyEntry keys) throws Exception {
		throw new Exception("getOldP10Request is not supported by this storage");
	}
}
