package cn.com.talvevo.android.ida.util.pki.keystore;

/**
 * This class has no members.
 */
public class StorageManager {
}
