package cn.com.talvevo.ida.util.pki.asn1.pkcs;

// SKELETON
public interface PKCSObjectIdentifiers {
}
