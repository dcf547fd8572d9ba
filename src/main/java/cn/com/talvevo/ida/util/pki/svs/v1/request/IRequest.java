package cn.com.talvevo.ida.util.pki.svs.v1.request;

// SKELETON
public interface IRequest {
}
