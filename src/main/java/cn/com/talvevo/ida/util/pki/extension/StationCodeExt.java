/*
 * Holds a station-code string as a non-critical certificate extension. encode wraps it in a
 * JITStationCode structure and returns that structure's DER bytes.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.JITStationCode;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * 带有站点代码的证书扩展域类
 * 
 */

public class StationCodeExt extends AbstractStandardExtension {

	/**
	 * Null until the string constructor or SetStationCode sets it.
	 */
	private String stationcode = null;

	public StationCodeExt() {
		OID = X509Extensions.JIT_StationCode.getId();
		critical = false;
	}

	public StationCodeExt(String stationcode) {
		OID = X509Extensions.JIT_StationCode.getId();
		critical = false; // 站点代码扩展为非关键扩展
		this.stationcode = stationcode;
	}

	/**
	 * 设置证书扩展域的数据字段值
	 * 
	 * @param stationcode
	 *            站点代码数据
	 */
	public void SetStationCode(String stationcode) {
		this.stationcode = stationcode;
	}

	public byte[] encode() throws PKIException {
		// With no code set, encode throws PKIException 8183 instead of producing an empty value.
		if (stationcode == null) {
			throw new PKIException("8183", "The data field of the extended domain is empty");
		}
		JITStationCode sc = new JITStationCode(stationcode);
		// The octet-string wrapper serves only to obtain the DER encoding of the JITStationCode as
		// a byte array.
		DEROctetString stationcodeder = new DEROctetString(sc.getDERObject());
		return stationcodeder.getOctets();
	}

	public boolean getCritical() {
		return critical;
	}

	public String getOID() {
		return OID;
	}

	public void setCritical(boolean b) {
		critical = b;
	}
}
