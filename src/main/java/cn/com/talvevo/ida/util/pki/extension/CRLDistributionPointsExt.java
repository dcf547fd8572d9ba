package cn.com.talvevo.ida.util.pki.extension;

// SKELETON
public class CRLDistributionPointsExt {
}
