package cn.com.talvevo.ida.util.pki.svs.v1;

// SKELETON
public class SVSType {
}
