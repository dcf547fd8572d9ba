package cn.com.talvevo.android.ida.util.pki.pkcs;

// SKELETON
public class PKCS12 {
}
