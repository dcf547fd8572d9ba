package cn.com.talvevo.ida.util.pki.pkcs;

// SKELETON
public class PKCS12 {
}
