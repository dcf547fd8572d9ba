package cn.com.talvevo.mctk.cert.net.reponse;

// SKELETON
public class GetRandomResponse {
}
