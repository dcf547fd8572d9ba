package cn.com.talvevo.ida.util.pki.protocol.km;

// SKELETON
public interface KMProtocolRespond {
}
