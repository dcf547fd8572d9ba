package cn.com.talvevo.ida.util.pki.cms;

// SKELETON
public class JITCMSSignedDataGenerator {
}
