package cn.com.talvevo.ida.util.pki.cmsExt;

// SKELETON
public class CMSProcessableByteArray {
}
