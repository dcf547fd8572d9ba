package cn.com.talvevo.ida.util.pki.asn1.x9;

// SKELETON
public interface X9ObjectIdentifiers {
}
