/*
 * Converts an SVS response between object form and a DER SEQUENCE of version, status, request
 * type, tagged response body and generalized time. The byte constructor reads the five elements by
 * position, and RespondFactory builds the IRespond that the request type selects. encode writes
 * the same layout back from the status, response and time.
 */
package cn.com.talvevo.ida.util.pki.svs.v1;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.util.RespondFactory;
import cn.com.talvevo.ida.util.pki.svs.v1.util.SVSUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public class SVSRespond {

	private int version = 0;

	private int respStatus;

	private IRespond respond;

	private int reqType;

	private Date time;

	/**
	 * Leaves reqType at 0 and time null; encode takes the type from the respond object, and time
	 * comes from setTime.
	 */
	public SVSRespond(int respStatus, IRespond respond) {
		this.respStatus = respStatus;
		this.respond = respond;
	}

	public SVSRespond(byte bs[]) throws SVSException {
		try {
			// Parse failures inside Parser surface as PKIException and map to the generic decode
			// code 00010001.
			DERSequence seq = (DERSequence) Parser.writeBytes2DERObj(bs);

			// five elements are read: version, status, type, respond, time
			if (seq.size() < 5)
				throw new SVSException("02990002",
						SVSException.RESPOND_BASIC_SIZE_ERR_DESC);

			// Elements are cast without prior type checks, so any element of the wrong type ends
			// in the ClassCastException handler with code 02990001; elements beyond the fifth are
			// ignored.
			version = ((DERInteger) seq.getObjectAt(0)).getValue().intValue();

			respStatus = ((DERInteger) seq.getObjectAt(1)).getValue()
					.intValue();

			reqType = ((DERInteger) seq.getObjectAt(2)).getValue().intValue();

			// The type read just above decides which respond structure the tagged object is parsed
			// as.
			respond = RespondFactory.getRespond(reqType, (DERTaggedObject) seq
					.getObjectAt(3));

			time = ((DERGeneralizedTime) seq.getObjectAt(4)).getDate();

		} catch (ClassCastException e) {
			throw new SVSException("02990001",
					SVSException.RESPOND_BASIC_CLASSCASE_ERR_DESC, e);
		} catch (PKIException e) {
			throw new SVSException("00010001", SVSException.Decode_ERR_DESC, e);
		} catch (ParseException e) {
			throw new SVSException("02990003",
					SVSException.RESPOND_BASIC_TIME_PASER_ERR_DESC, e);
		}

	}

	public byte[] encode() throws SVSException {
		DEREncodableVector v = new DEREncodableVector();
		// As in the request, the default version is written regardless of the decoded version
		// field.
		v.add(Version.getDefault());
		v.add(new DERInteger(respStatus));
		v.add(respond.getRespondType());
		v.add(respond.getTag());
		v.add(SVSUtil.getDERGeneralizedTime(time));
		DERSequence seq = new DERSequence(v);
		try {
			return SVSUtil.derObject2Byte(seq);
		} catch (IOException e) {
			throw new SVSException("00000001", SVSException.Encode_ERR_DESC, e);
		}
	}

	/*------------------------
	 * getter and setter
	 *------------------------*/
	public int getVersion() {
		return version;
	}

	public int getRespStatus() {
		return respStatus;
	}

	public int getReqType() {
		return reqType;
	}

	public IRespond getRespond() {
		return respond;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String toString() {
		// Unlike the request's toString, time is always printed, showing null when unset.
		return "[version=" + version + ",respStatus=" + respStatus
				+ ",reqType=" + reqType + ",respond=" + respond + ",time="
				+ time + "]";
	}
}
