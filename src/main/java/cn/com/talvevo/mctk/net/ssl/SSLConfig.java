package cn.com.talvevo.mctk.net.ssl;

// SKELETON
public class SSLConfig {
}
