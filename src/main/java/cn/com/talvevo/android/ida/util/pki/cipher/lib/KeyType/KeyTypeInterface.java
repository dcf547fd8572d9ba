package cn.com.talvevo.android.ida.util.pki.cipher.lib.KeyType;

// SKELETON
public interface KeyTypeInterface {
}
