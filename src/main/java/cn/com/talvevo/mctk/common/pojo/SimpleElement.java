package cn.com.talvevo.mctk.common.pojo;

// SKELETON
public class SimpleElement {
}
