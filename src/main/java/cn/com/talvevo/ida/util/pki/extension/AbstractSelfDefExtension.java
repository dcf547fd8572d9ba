package cn.com.talvevo.ida.util.pki.extension;

// SKELETON
public abstract class AbstractSelfDefExtension {
}
