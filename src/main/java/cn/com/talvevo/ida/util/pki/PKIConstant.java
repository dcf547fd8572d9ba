package cn.com.talvevo.ida.util.pki;

// SKELETON
public class PKIConstant {
}
