package cn.com.talvevo.ida.util.pki.protocol.km;

// SKELETON
public class RetKeyRespond {
}
