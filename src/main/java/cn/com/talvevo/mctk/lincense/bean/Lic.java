package cn.com.talvevo.mctk.lincense.bean;

// SKELETON
public class Lic {
}
