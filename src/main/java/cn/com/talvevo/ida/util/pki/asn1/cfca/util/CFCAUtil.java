package cn.com.talvevo.ida.util.pki.asn1.cfca.util;

// SKELETON
public class CFCAUtil {
}
