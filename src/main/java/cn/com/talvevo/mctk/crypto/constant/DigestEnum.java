package cn.com.talvevo.mctk.crypto.constant;

// SKELETON
public enum DigestEnum {
}
