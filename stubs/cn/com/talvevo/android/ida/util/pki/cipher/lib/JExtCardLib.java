package cn.com.talvevo.android.ida.util.pki.cipher.lib;

// SKELETON
public class JExtCardLib {
}
