/*
 * Builds two lookup tables once, when the class loads: signature algorithm names to OIDs, and OIDs
 * back to names. The reverse table is derived from the forward one rather than typed out, so
 * adding a name and OID to the forward table is enough for both directions. Callers read both
 * tables as shared static state.
 */
package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x9.X9ObjectIdentifiers;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The signature algorithm names of the toolkit and their OIDs, both ways.
 */
public class PKIConstant {
	public static final Hashtable<String, DERObjectIdentifier> sigAlgName2OID = new Hashtable<String, DERObjectIdentifier>();
	public static final Hashtable<DERObjectIdentifier, String> oid2SigAlgName = new Hashtable<DERObjectIdentifier, String>();

	static {
		sigAlgName2OID.put("MD2withRSAEncryption", PKCSObjectIdentifiers.md2WithRSAEncryption);
		sigAlgName2OID.put("MD5withRSAEncryption", PKCSObjectIdentifiers.md5WithRSAEncryption);
		sigAlgName2OID.put("SHA1withRSAEncryption", PKCSObjectIdentifiers.sha1WithRSAEncryption);
		sigAlgName2OID.put("SHA224withRSAEncryption", PKCSObjectIdentifiers.sha224WithRSAEncryption);
		sigAlgName2OID.put("SHA256withRSAEncryption", PKCSObjectIdentifiers.sha256WithRSAEncryption);
		sigAlgName2OID.put("SHA384withRSAEncryption", PKCSObjectIdentifiers.sha384WithRSAEncryption);
		sigAlgName2OID.put("SHA512withRSAEncryption", PKCSObjectIdentifiers.sha512WithRSAEncryption);
		sigAlgName2OID.put("SHA1withDSA", PKCSObjectIdentifiers.sha1WithDSA);
		sigAlgName2OID.put("SHA1withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA1);
		sigAlgName2OID.put("SHA224withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA224);
		sigAlgName2OID.put("SHA256withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA256);
		sigAlgName2OID.put("SHA384withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA384);
		sigAlgName2OID.put("SHA512withECDSA", X9ObjectIdentifiers.ecdsa_with_SHA512);
		sigAlgName2OID.put("SM3withSM2Encryption", PKCSObjectIdentifiers.sm2_with_sm3);
		// Inverts the forward table by walking its keys; if two names ever shared an OID,
		// Hashtable.put would keep whichever name came last in the unspecified key order.
		Enumeration<String> e = sigAlgName2OID.keys();
		while (e.hasMoreElements()) {
			String name = e.nextElement();
			oid2SigAlgName.put(sigAlgName2OID.get(name), name);
		}
		// Added after the loop so this second OID also resolves to the SHA-1 RSA name, while the
		// forward table still gives the first OID for that name.
		oid2SigAlgName.put(PKCSObjectIdentifiers.sha1WithRSAEncryption_v1, "SHA1withRSAEncryption");
	}
}
