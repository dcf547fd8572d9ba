package cn.com.talvevo.pnxclient.net;

// SKELETON
public class SecuritySocket {
}
