/*
 * Holds the answer to a certificate parse request: a result code and, when the code is 0, the
 * parsed information as raw bytes. The parsing constructor reads either a bare INTEGER or a
 * SEQUENCE whose first element is the code and whose optional second element is an OCTET STRING.
 * getTag produces the SEQUENCE form under the tag number from getRespondType().
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond;

import java.util.Arrays;

/***
 * 解析证书响应信息 Respond
 */
public class ParseCertRespond implements IRespond {

	private int respValue;/* -32位应答值 */
	private byte[] info; // 解析证书的信息

	public ParseCertRespond(int respValue, byte[] info) {
		super();
		this.respValue = respValue;
		this.info = info;
	}

	public ParseCertRespond(DERTaggedObject tag) throws SVSException {
		DERObject derObject = tag.getObject();
		if (derObject instanceof DERInteger) {
			respValue = ((DERInteger) derObject).getValue().intValue();
		} else if (derObject instanceof DERSequence) {
			DERSequence seq = (DERSequence) derObject;
			if (seq.size() < 1) {
				throw new SVSException("02000002",
						SVSException.RESPOND_PACKAGE_ERR_DESC);
			}
			respValue = ((DERInteger) seq.getObjectAt(0)).getValue().intValue();
			// The payload is read whenever it is present, whatever the code, but getTag writes it
			// back only for code 0, so re-encoding a non-zero response drops it.
			if (seq.size() > 1)
				info = ((DEROctetString) seq.getObjectAt(1)).getOctets();
		} else {
			throw new SVSException("02000002",
					SVSException.RESPOND_PACKAGE_ERR_DESC);
		}
	}

	public DERTaggedObject getTag() {
		DEREncodableVector vector = new DEREncodableVector();
		vector.add(new DERInteger(respValue));
		if (respValue == 0) {
			vector.add(new DEROctetString(info));
		}
		DERSequence seq = new DERSequence(vector);
		int reqType = getRespondType().getValue().intValue();
		DERTaggedObject reqTypeTag = new DERTaggedObject(false, reqType, seq);
		return reqTypeTag;
	}

	public DERInteger getRespondType() {
		return SVSType.ParseCertType;
	}

	public byte[] getInfo() {
		return info;
	}

	public int getRespValue() {
		return respValue;
	}

	/**
	 * info is printed as signed decimal bytes through Arrays.toString and is left out entirely
	 * when null.
	 */
	public String toString() {
		return "[respType=" + getRespondType().getValue().intValue()
				+ ",respValue=" + respValue
				+ (info != null ? ",info=" + Arrays.toString(info) : "") + "]";
	}
}
