package cn.com.talvevo.ida.util.pki.asn1.x509;

// SKELETON
public class CRLNumber {
}
