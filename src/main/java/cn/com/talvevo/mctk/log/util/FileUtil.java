package cn.com.talvevo.mctk.log.util;

// SKELETON
public class FileUtil {
}
