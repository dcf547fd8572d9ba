package cn.com.talvevo.platform.pki;

// SKELETON
public class Flag {
}
