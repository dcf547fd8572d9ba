package cn.com.talvevo.ida.util.pki.cipher.softsm;

// SKELETON
public class SM4 {
}
