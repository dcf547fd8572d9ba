package cn.com.talvevo.mctk.common.util.parse;

// SKELETON
public class SimpleDOMParser {
}
