package cn.com.talvevo.ida.util.pki.cipher.lib;

// SKELETON
public class JHARDLib {
}
