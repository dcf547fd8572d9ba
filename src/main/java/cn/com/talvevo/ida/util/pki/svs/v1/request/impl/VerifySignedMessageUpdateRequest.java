/*
 * Carries one packet of a multi-packet signature verification: a sign method, a digest value with
 * its length, and a chunk of original data with its length. As in the single-message request, one
 * constructor takes the values directly. The other parses a received DERTaggedObject and rejects
 * any deviation in shape with an SVSException whose code names the bad element. getTag writes the
 * five values back as a SEQUENCE under implicit tag 17, in the same order the parser reads them,
 * so the two must be changed together.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.request.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest;

/**
 * SVS多包验证签名
 */
public class VerifySignedMessageUpdateRequest implements IRequest{
	/**
	 * Passed through as a plain integer; this class does not interpret its value.
	 */
	private int signMethod;// 签名方法
	/**
	 * Like inDataLen, carried as a separate INTEGER and not compared with hashValue.length.
	 */
	private int hashValueLen;// 摘要值长度
	private byte[] hashValue;// 摘要值
	private int inDataLen;// 原文长度
	private byte[] inData;// 原文
	public VerifySignedMessageUpdateRequest(int signMethod, int hashValueLen,
			byte[] hashValue, int inDataLen, byte[] inData) {
		super();
		this.signMethod = signMethod;
		this.hashValueLen = hashValueLen;
		this.hashValue = hashValue;
		this.inDataLen = inDataLen;
		this.inData = inData;
	}
	
	/**
	 * Requires exactly five elements, typed INTEGER, INTEGER, OCTET STRING, INTEGER, OCTET STRING.
	 * Each position is checked before the next. The codes run from "01170003" for element 0 to
	 * "01170007" for element 4, so subtracting 3 from the last digit of a code gives the failing
	 * position; for example, "01170005" points at element 2, the digest.
	 */
	public VerifySignedMessageUpdateRequest(DERTaggedObject tag) throws SVSException{
		DERObject derObject = tag.getObject();
		if(!(derObject instanceof DERSequence)){
			throw new SVSException("01170001",
					SVSException.REQUEST_VerifySignedMessageUpdate_ERR_DESC);
		}
		DERSequence sequence = (DERSequence) derObject;
		if(sequence.size()!=5){
			throw new SVSException("01170002",
					SVSException.REQUEST_VerifySignedMessageUpdate_SIZE_ERR_DESC);
		}
		
		DEREncodable signMethodObject = sequence.getObjectAt(0);
		if(!(signMethodObject instanceof DERInteger)){
			throw new SVSException("01170003",
					SVSException.REQUEST_VerifySignedMessageUpdate_SIGNMETHOD_ERR_DESC);
		}
		this.signMethod = ((DERInteger)signMethodObject).getValue().intValue();

		DEREncodable hashValueLenObject = sequence.getObjectAt(1);
		if(!(hashValueLenObject instanceof DERInteger)){
			throw new SVSException("01170004",
					SVSException.REQUEST_VerifySignedMessageUpdate_HASHVALUELEN_ERR_DESC);
		}
		this.hashValueLen = ((DERInteger)hashValueLenObject).getValue().intValue();
		
		DEREncodable hashValueObject = sequence.getObjectAt(2);
		if(!(hashValueObject instanceof DEROctetString)){
			throw new SVSException("01170005",
					SVSException.REQUEST_VerifySignedMessageUpdate_HASHVALUE_ERR_DESC);
		}
		this.hashValue = ((DEROctetString)hashValueObject).getOctets();

		DEREncodable inDataLenObject = sequence.getObjectAt(3);
		if(!(inDataLenObject instanceof DERInteger)){
			throw new SVSException("01170006",
					SVSException.REQUEST_VerifySignedMessageUpdate_INDATALEN_ERR_DESC);
		}
		this.inDataLen = ((DERInteger)inDataLenObject).getValue().intValue();
		
		DEREncodable inDataObject = sequence.getObjectAt(4);
		if(!(inDataObject instanceof DEROctetString)){
			throw new SVSException("01170007",
					SVSException.REQUEST_VerifySignedMessageUpdate_INDATA_ERR_DESC);
		}
		this.inData = ((DEROctetString)inDataObject).getOctets();
	} 
	
	public DERTaggedObject getTag() {
		DERInteger signMethod = new DERInteger(this.signMethod);
		DERInteger hashValueLen = new DERInteger(this.hashValueLen);
		DEROctetString hashValue = new DEROctetString(this.hashValue);
		DERInteger inDataLen = new DERInteger(this.inDataLen);
		DEROctetString inData = new DEROctetString(this.inData);
		
		DEREncodableVector vector = new DEREncodableVector();
		vector.add(signMethod);
		vector.add(hashValueLen);
		vector.add(hashValue);
		vector.add(inDataLen);
		vector.add(inData);
		
		DERSequence seq = new DERSequence(vector);
		// Must stay equal to getReqType(); false selects implicit tagging, as in the
		// single-message request.
		int reqType = 17;
		DERTaggedObject reqTypeTag = new DERTaggedObject(false,reqType,seq);
		return reqTypeTag;
	}

	public DERInteger getRequestType() {
		return SVSType.VerifySignedMessageUpdateType;
	}
	public int getSignMethod() {
		return signMethod;
	}

	public int getHashValueLen() {
		return hashValueLen;
	}

	public byte[] getHashValue() {
		return hashValue;
	}

	public int getInDataLen() {
		return inDataLen;
	}

	public byte[] getInData() {
		return inData;
	}

	/**
	 * Both byte arrays are rendered in Base64, while the three integers are shown in decimal.
	 */
	public String toString() {
		return "[signMethod=" + this.signMethod + ",hashValueLen="+ this.hashValueLen + ",hashValue=" + new String(Base64.encode(this.hashValue)) + ",inDataLen=" + this.inDataLen + ",inData=" + new String(Base64.encode(this.inData)) + "]";
	}

	public int getReqType() {
		return 17;
	}
}
