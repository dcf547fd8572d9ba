package cn.com.talvevo.mctk.auth.netConfig;

// SKELETON
public class MessageAssembly {
}
