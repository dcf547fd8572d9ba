package cn.com.talvevo.ida.util.pki.asn1.icao;

// SKELETON
public interface ICAOObjectIdentifiers {
}
