/*
 * Small helpers for building SVS messages: DER-encoding a sequence into a byte array, and wrapping
 * a date as a GeneralizedTime.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.util;

import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * SVS报文编码用的工具方法。
 */
public class SVSUtil {

	/**
	 * The sequence is written through a DEROutputStream into an in-memory buffer, and that
	 * buffer's bytes are returned.
	 */
	public static byte[] derObject2Byte(DERSequence seq) throws IOException {
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		new DEROutputStream(bOut).writeObject(seq);
		return bOut.toByteArray();
	}

	public static DERGeneralizedTime getDERGeneralizedTime(Date time) {
		return new DERGeneralizedTime(time);
	}
}
