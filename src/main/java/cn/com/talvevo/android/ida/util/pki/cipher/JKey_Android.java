package cn.com.talvevo.android.ida.util.pki.cipher;

// SKELETON
public class JKey_Android {
}
