package cn.com.talvevo.mctk.auth.utils;

// SKELETON
public class SimpleDOMParser {
}
