package cn.com.talvevo.ida.util.pki.asn1.cms;

// SKELETON
public interface CMSAttributes {
}
