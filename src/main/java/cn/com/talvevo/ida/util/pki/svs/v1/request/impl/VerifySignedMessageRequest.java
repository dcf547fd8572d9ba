/*
 * Carries a request to verify a signed message against its original data, converting between Java
 * fields and the tagged ASN.1 form of the SVS protocol. One constructor takes the three values
 * directly. The other parses a received DERTaggedObject, checking its shape element by element and
 * throwing SVSException with a distinct code for each failure. getTag rebuilds the same
 * three-element SEQUENCE under tag 12, in the order the parser reads it, so the two must change
 * together.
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

/***
 * SVS对签名消息验证
 */
public class VerifySignedMessageRequest implements IRequest{
	/**
	 * Sent as its own INTEGER; nothing here compares it with inData.length, so the two values are
	 * independent.
	 */
	private int inDataLen; // 原始消息长度
	private byte[] inData; // 原始消息
	private byte[] signedMessage; // 签名消息
	
	/**
	 * @param inDataLen
	 *            原始消息长度
	 * @param inData
	 *            原始消息
	 * @param signedMessage
	 *            签名消息
	 */
	public VerifySignedMessageRequest(int inDataLen, byte[] inData, byte[] signedMessage) {
		super();
		this.inDataLen = inDataLen;
		this.inData = inData;
		this.signedMessage = signedMessage;
	}
	
	/**
	 * Expects the tagged object to hold a SEQUENCE of exactly three elements, in order: INTEGER
	 * length, OCTET STRING original data, OCTET STRING signed message. The checks run in that
	 * order, so the first bad element decides the code. For example, a three-element sequence
	 * whose first item is an OCTET STRING fails with "01120003" before the later items are looked
	 * at.
	 */
	public VerifySignedMessageRequest(DERTaggedObject tag) throws SVSException{
		DERObject derObject = tag.getObject();
		if(!(derObject instanceof DERSequence)){
			throw new SVSException("01120001",
					SVSException.REQUEST_VerifySignedMessage_ERR_DESC);
		}
		DERSequence sequence = (DERSequence) derObject;
		if(sequence.size()!=3){
			throw new SVSException("01120002",
					SVSException.REQUEST_VerifySignedMessage_SIZE_ERR_DESC);
		}
		
		DEREncodable inDataLenObject = sequence.getObjectAt(0);
		if(!(inDataLenObject instanceof DERInteger)){
			throw new SVSException("01120003",
					SVSException.REQUEST_VerifySignedMessage_INDATALEN_ERR_DESC);
		}
		this.inDataLen = ((DERInteger)inDataLenObject).getValue().intValue();

		DEREncodable inDataObject = sequence.getObjectAt(1);
		if(!(inDataObject instanceof DEROctetString)){
			throw new SVSException("01120004",
					SVSException.REQUEST_VerifySignedMessage_INDATA_ERR_DESC);
		}
		this.inData = ((DEROctetString)inDataObject).getOctets();
		
		DEREncodable signedMessageObject = sequence.getObjectAt(2);
		if(!(signedMessageObject instanceof DEROctetString)){
			throw new SVSException("01120005",
					SVSException.REQUEST_VerifySignedMessage_SIGNEDMESSAGE_ERR_DESC);
		}
		this.signedMessage = ((DEROctetString)signedMessageObject).getOctets();
		
	}

	public DERTaggedObject getTag() {
		DERInteger inDataLen = new DERInteger(this.inDataLen);
		DEROctetString inData = new DEROctetString(this.inData);
		DEROctetString signedMessage = new DEROctetString(this.signedMessage);
		
		DEREncodableVector vector = new DEREncodableVector();
		vector.add(inDataLen);
		vector.add(inData);
		vector.add(signedMessage);
		
		DERSequence seq = new DERSequence(vector);
		int reqType = 12;
		// The first argument false selects implicit tagging, and the number 12 must match what
		// getReqType() returns.
		DERTaggedObject reqTypeTag = new DERTaggedObject(false,reqType,seq);
		return reqTypeTag;
	}
	public DERInteger getRequestType() {
		return SVSType.VerifySignedMessageType;
	}
	public int getInDataLen() {
		return inDataLen;
	}
	public byte[] getInData() {
		return inData;
	}

	public byte[] getSignedMessage() {
		return signedMessage;
	}

	public String toString() {
		return "[inDataLen=" + this.inDataLen + ",inData="+ new String(Base64.encode(this.inData)) + ",signedMessage=" + new String(Base64.encode(this.signedMessage)) + "]";
	}
	
	
	/**
	 * Kept equal to the tag number written by getTag; a change to one needs the same change to the
	 * other.
	 */
	public int getReqType() {
		return 12;
	}
	
}
