package cn.com.talvevo.ida.util.pki.cipher.param;

// SKELETON
public class PBEParam {
}
