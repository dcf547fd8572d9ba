package cn.com.talvevo.mctk.cert.pojo;

// SKELETON
public class CertChangeReponse {
}
