/*
 * Converts an SVS request between object form and its DER encoding, a SEQUENCE of version, request
 * type, tagged request body and generalized time. The byte constructor reads the elements in order
 * and checks each element's type, throwing SVSException with its own code. Once the version and
 * type are read, they are attached to any later error. RequestFactory builds the IRequest chosen
 * by the type, and encode writes the same four-element layout back.
 */
package cn.com.talvevo.ida.util.pki.svs.v1;

import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.util.RequestFactory;
import cn.com.talvevo.ida.util.pki.svs.v1.util.SVSUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public class SVSRequest {
	private int version = 0;

	private int reqType;

	private IRequest request;

	private Date time;

	/**
	 * Takes the type from the request itself; time stays null until setTime is called.
	 */
	public SVSRequest(IRequest request) {
		reqType = request.getReqType();
		this.request = request;
	}

	public SVSRequest(byte data[]) throws SVSException {
		ASN1InputStream input = null;
		try {
			input = new ASN1InputStream(new ByteArrayInputStream(data));
			// A top-level object that is not a SEQUENCE fails this cast and is reported by the
			// ClassCastException handler as 01990001.
			DERSequence seq = (DERSequence) input.readObject();
			// Exactly four elements are required, so shorter or longer sequences are rejected
			// before any element is read.
			if (seq.size() != 4)
				throw new SVSException("01990007",
						SVSException.REQUEST_BASIC_SIZE_ERR_DESC);
			DEREncodable di = seq.getObjectAt(0);
			if (!(di instanceof DERInteger)) {
				throw new SVSException("01990003",
						SVSException.REQUEST_BASIC_VERSION_ERR_DESC);
			}
			version = ((DERInteger) di).getValue().intValue();
			di = seq.getObjectAt(1);
			if (!(di instanceof DERInteger)) {
				SVSException xe = new SVSException("01990004",
						SVSException.REQUEST_BASIC_REQTYPE_ERR_DESC);
				xe.setVersion(version);
				throw xe;
			}
			reqType = ((DERInteger) di).getValue().intValue();

			di = seq.getObjectAt(2);

			if (!(di instanceof DERTaggedObject)) {
				SVSException xe = new SVSException("01990005",
						SVSException.REQUEST_BASIC_REQUEST_ERR_DESC);
				xe.setVersion(version);
				xe.setType(reqType);
				throw xe;
			}

			// Factory errors are stamped with the version and type already decoded, so the thrown
			// exception carries them like the local checks do.
			try {
				request = RequestFactory.getRequest(reqType,
						(DERTaggedObject) di);
			} catch (SVSException e) {
				e.setVersion(version);
				e.setType(reqType);
				throw e;
			}

			di = seq.getObjectAt(3);
			if (!(di instanceof DERGeneralizedTime)) {
				SVSException xe = new SVSException("01990006",
						SVSException.REQUEST_BASIC_TIME_ERR_DESC);
				xe.setVersion(version);
				xe.setType(reqType);
				throw xe;
			}
			time = ((DERGeneralizedTime) di).getDate();

		} catch (ClassCastException cce) {
			throw new SVSException("01990001",
					SVSException.REQUEST_BASIC_CLASSCASE_ERR_DESC, cce);
		} catch (IOException e) {
			throw new SVSException("00010001",SVSException.Decode_ERR_DESC, e);
		} catch (ParseException e) {
			throw new SVSException("01990002",
					SVSException.REQUEST_BASIC_TIME_PASER_ERR_DESC, e);
		}finally{
			// Closing is best effort: a close failure is swallowed so it cannot replace an
			// exception already thrown from the try block.
			if(input!=null){
				try {
					input.close();
				} catch (IOException e) {					
				}
			}
		}
	}

	/*----------------------
	 * public
	 *----------------------*/
	public byte[] encode() throws SVSException {
		DEREncodableVector vector = new DEREncodableVector();
		// The version written is Version's default, not the version field, and the type comes from
		// the request object rather than reqType.
		vector.add(Version.getDefault());
		vector.add(request.getRequestType());
		vector.add(request.getTag());
		vector.add(SVSUtil.getDERGeneralizedTime(time));
		DERSequence seq = new DERSequence(vector);

		try {
			return SVSUtil.derObject2Byte(seq);
		} catch (IOException e) {
			throw new SVSException("00000001",SVSException.Encode_ERR_DESC, e);
		}
	}

	/*----------------------
	 * getter and setter
	 *----------------------*/
	public int getVersion() {
		return version;
	}

	public int getReqType() {
		return reqType;
	}

	public IRequest getRequest() {
		return request;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append("version=").append(version);
		sb.append(",reqType=").append(reqType);
		sb.append(",request=").append(request);
		// Time is left out of the text when it has not been set.
		if (time != null) {
			sb.append(",time=").append(time);
		}
		sb.append("]");
		return sb.toString();
	}
}
