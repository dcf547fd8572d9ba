package cn.com.talvevo.ida.util.pki.util;

// SKELETON
public class PKCS7EnvCertUtil {
}
