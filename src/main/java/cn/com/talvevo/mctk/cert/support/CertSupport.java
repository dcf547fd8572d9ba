package cn.com.talvevo.mctk.cert.support;

// SKELETON
public class CertSupport {
}
