/*
 * Identifiers for travel document security, built by appending arcs to a base string; only the
 * document type list becomes a DERObjectIdentifier.
 */
package cn.com.talvevo.ida.util.pki.asn1.icao;

import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;

/**
 * ICAO machine readable travel document identifiers.
 */
public interface ICAOObjectIdentifiers {
	static final String id_icao = "2.23.136";
	static final String id_icao_mrtd_security = id_icao + ".1.1";
	static final DERObjectIdentifier id_icao_documentTypeList = new DERObjectIdentifier(id_icao_mrtd_security + ".6.2");
}
