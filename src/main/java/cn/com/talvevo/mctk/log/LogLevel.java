package cn.com.talvevo.mctk.log;

// SKELETON
public enum LogLevel {
}
