/*
 * Builds and parses the request body sent to the key service as a five-element sequence: a
 * version, the CA's EntName, one apply, restore or revoke request, a request time and a task
 * number. The request sits in a one-element sequence holding a context tag whose number comes from
 * the request's getRequestType, and the parser uses that tag number to choose the class to decode.
 * Requests built from parts take the default version; parsed requests keep the version they were
 * sent with.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

import java.math.BigInteger;

public class KSRequest implements DEREncodable {

	/**
	 * Used by the field-based constructor; the parsing constructor replaces it with the decoded
	 * value.
	 */
	private DERInteger version = Version.DEFAULT_VERSION;

	private EntName caName;

	private KMProtocolRequest requestContent;

	private DERGeneralizedTime requestTime;

	private BigInteger taskNo;

	public KSRequest(ASN1Sequence request) {
        this.version = DERInteger.getInstance(request.getObjectAt(0));
        this.caName = new EntName((ASN1Sequence) request.getObjectAt(1));
        // Element 2 is expected to be a sequence whose first item is the tagged request: tag 0
        // gives ApplyKeyRequest, tag 1 RestoreKeyRequest, and tag 2 RevokeKeyRequest.
        DEREncodable keyObj = request.getObjectAt(2);
        if (keyObj instanceof ASN1Sequence) {
            DEREncodable keyObjchild = ((ASN1Sequence)keyObj).getObjectAt(0);
            // If element 2 is not a sequence, if its first item is not tagged, or if the tag is
            // outside 0 to 2, requestContent stays null and parsing continues with the time and
            // task number.
            if (keyObjchild instanceof DERTaggedObject) {
                DERTaggedObject tmp = (DERTaggedObject) keyObjchild;
                int objType = tmp.getTagNo();
                if (objType == 0) {
                    this.requestContent = new ApplyKeyRequest((ASN1Sequence)tmp.getObject());
                }
                if (objType == 1) {
                    this.requestContent = new RestoreKeyRequest((ASN1Sequence)tmp.getObject());
                }
                if (objType == 2) {
                    this.requestContent = RevokeKeyRequest.getInstance(tmp.getObject());
                }
            }
        }
        this.requestTime = DERGeneralizedTime.getInstance(request.getObjectAt(3));
        // The task number is stored as a BigInteger and rewrapped as a DER INTEGER when encoding.
        this.taskNo = DERInteger.getInstance(request.getObjectAt(4)).getValue();
	}

	public KSRequest(EntName caName,
			KMProtocolRequest requestContent, DERGeneralizedTime rTime,
			BigInteger taskNo) {
		this.caName = caName;
		this.requestContent = requestContent;
		this.requestTime = rTime;
		this.taskNo = taskNo;
	}

	@Override
	public DERObject getDERObject() {
		ASN1EncodableVector aev = new ASN1EncodableVector();
		aev.add(this.version);
		aev.add(this.caName.getDERObject());
		// The tag number is taken from the request itself. For example, an ApplyKeyRequest has
		// type 0, so it is written under tag [0], which the parser maps back to ApplyKeyRequest.
		DERTaggedObject taggedObject = new DERTaggedObject(false, this.requestContent.getRequestType(), this.requestContent.getDERObject());
		aev.add(new DERSequence(taggedObject));
		aev.add(this.requestTime);
		aev.add(new DERInteger(this.taskNo));
		return new DERSequence(aev);
	}

	public DERInteger getVersion() {
		return version;
	}

	public EntName getCaName() {
		return caName;
	}

	public KMProtocolRequest getRequestContent() {
		return requestContent;
	}

	public DERGeneralizedTime getRequestTime() {
		return requestTime;
	}

	public BigInteger getTaskNo() {
		return taskNo;
	}
}
