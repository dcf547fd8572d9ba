package cn.com.talvevo.ida.util.pki.svs.v1.util;

// SKELETON
public class RespondFactory {
}
