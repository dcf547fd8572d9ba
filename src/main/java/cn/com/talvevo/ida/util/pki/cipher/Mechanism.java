package cn.com.talvevo.ida.util.pki.cipher;

// SKELETON
public class Mechanism {
}
