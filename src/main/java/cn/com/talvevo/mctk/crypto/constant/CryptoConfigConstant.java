package cn.com.talvevo.mctk.crypto.constant;

// SKELETON
public class CryptoConfigConstant {
}
