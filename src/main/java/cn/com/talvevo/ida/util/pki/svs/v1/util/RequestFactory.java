/*
 * Maps an SVS type number to the request class for that operation and builds it from the tagged
 * object, so a caller that has read the type gets a typed IRequest back. The numbering runs from 0
 * to 18 and matches RespondFactory case for case, so the request and the response of one operation
 * share a number.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.util;

import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.ExportCertRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.ParseCertRequset;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.SignDataFinalRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.SignDataInitRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.SignDataRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.SignDataUpdateRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.SignMessageFinalRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.SignMessageInitRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.SignMessageRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.SignMessageUpdateRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.ValidateCertRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.VerifySignedDataFinalRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.VerifySignedDataInitRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.VerifySignedDataRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.VerifySignedDataUpdateRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.VerifySignedMessageFinalRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.VerifySignedMessageInitRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.VerifySignedMessageRequest;
import cn.com.talvevo.ida.util.pki.svs.v1.request.impl.VerifySignedMessageUpdateRequest;

/**
 * 按类型号（SVSType）从上下文标签对象构造请求；未知类型抛出RequestFactory_ERR。
 */
public class RequestFactory {

	/**
	 * The tag is passed unchanged to the chosen constructor; for example, type 3 yields a
	 * SignDataRequest and type 7 a SignDataFinalRequest. Single-shot operations use 0 to 4 and 11
	 * to 12. The Init, Update and Final steps of data signing, data verification, message signing
	 * and message verification each take three consecutive numbers: 5 to 7, 8 to 10, 13 to 15 and
	 * 16 to 18.
	 */
	public static IRequest getRequest(int type, DERTaggedObject tag) throws SVSException {
		switch (type) {
		case 0:
			return new ExportCertRequest(tag);
		case 1:
			return new ParseCertRequset(tag);
		case 2:
			return new ValidateCertRequest(tag);
		case 3:
			return new SignDataRequest(tag);
		case 4:
			return new VerifySignedDataRequest(tag);
		case 5:
			return new SignDataInitRequest(tag);
		case 6:
			return new SignDataUpdateRequest(tag);
		case 7:
			return new SignDataFinalRequest(tag);
		case 8:
			return new VerifySignedDataInitRequest(tag);
		case 9:
			return new VerifySignedDataUpdateRequest(tag);
		case 10:
			return new VerifySignedDataFinalRequest(tag);
		case 11:
			return new SignMessageRequest(tag);
		case 12:
			return new VerifySignedMessageRequest(tag);
		case 13:
			return new SignMessageInitRequest(tag);
		case 14:
			return new SignMessageUpdateRequest(tag);
		case 15:
			return new SignMessageFinalRequest(tag);
		case 16:
			return new VerifySignedMessageInitRequest(tag);
		case 17:
			return new VerifySignedMessageUpdateRequest(tag);
		case 18:
			return new VerifySignedMessageFinalRequest(tag);
		default:
			// Any number outside 0 to 18, negative ones included, ends here with
			// RequestFactory_ERR, so the method never returns null.
			throw new SVSException(SVSException.RequestFactory_ERR_DESC, SVSException.RequestFactory_ERR);
		}
	}
}
