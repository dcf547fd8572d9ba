/*
 * Holds ANSI X9.62 and DSA OIDs, most of them derived by appending dotted suffixes to string arcs.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x9;

import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;

/**
 * ANSI X9.62 / X9.57 object identifiers.
 */
public interface X9ObjectIdentifiers
{
    /**
     * Kept as plain strings so that suffixes can be appended. They are compile-time constants, so
     * the objects below always see them filled.
     */
    static final String ansi_X9_62 = "1.2.840.10045";
    static final String id_fieldType = ansi_X9_62 + ".1";

    /**
     * id_fieldType is 1.2.840.10045.1, so this gives 1.2.840.10045.1.1.
     */
    static final DERObjectIdentifier prime_field = new DERObjectIdentifier(id_fieldType + ".1");
    static final DERObjectIdentifier characteristic_two_field = new DERObjectIdentifier(id_fieldType + ".2");
    static final DERObjectIdentifier gnBasis = new DERObjectIdentifier(id_fieldType + ".2.3.1");
    static final DERObjectIdentifier tpBasis = new DERObjectIdentifier(id_fieldType + ".2.3.2");
    static final DERObjectIdentifier ppBasis = new DERObjectIdentifier(id_fieldType + ".2.3.3");

    /**
     * The key and signature OIDs branch off the base arc directly; ecdsa_with_SHA256, for example,
     * becomes 1.2.840.10045.4.3.2.
     */
    static final DERObjectIdentifier id_ecPublicKey = new DERObjectIdentifier(ansi_X9_62 + ".2.1");
    static final DERObjectIdentifier ecdsa_with_SHA1 = new DERObjectIdentifier(ansi_X9_62 + ".4.1");
    static final DERObjectIdentifier ecdsa_with_SHA224 = new DERObjectIdentifier(ansi_X9_62 + ".4.3.1");
    static final DERObjectIdentifier ecdsa_with_SHA256 = new DERObjectIdentifier(ansi_X9_62 + ".4.3.2");
    static final DERObjectIdentifier ecdsa_with_SHA384 = new DERObjectIdentifier(ansi_X9_62 + ".4.3.3");
    static final DERObjectIdentifier ecdsa_with_SHA512 = new DERObjectIdentifier(ansi_X9_62 + ".4.3.4");

    /**
     * The DSA OIDs lie on another arc and are written out in full.
     */
    static final DERObjectIdentifier id_dsa = new DERObjectIdentifier("1.2.840.10040.4.1");
    static final DERObjectIdentifier id_dsa_with_sha1 = new DERObjectIdentifier("1.2.840.10040.4.3");
}
