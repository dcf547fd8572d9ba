package cn.com.talvevo.mctk.auth.pojo;

// SKELETON
public class PKIInfo {
}
