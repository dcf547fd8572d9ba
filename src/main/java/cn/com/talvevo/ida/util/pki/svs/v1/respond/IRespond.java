package cn.com.talvevo.ida.util.pki.svs.v1.respond;

// SKELETON
public interface IRespond {
}
