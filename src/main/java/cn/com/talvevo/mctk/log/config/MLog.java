package cn.com.talvevo.mctk.log.config;

// SKELETON
public class MLog {
}
