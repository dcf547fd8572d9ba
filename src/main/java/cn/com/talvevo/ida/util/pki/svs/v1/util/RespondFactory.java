/*
 * Maps an SVS type number to the response class for that operation and builds it from the tagged
 * object, giving the caller a typed IRespond. The numbers 0 to 18 mean the same operations as in
 * RequestFactory, so a reply is decoded with the number its request was sent under.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.util;

import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.ExportCertRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.ParseCertRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignDataFinalRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignDataInitRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignDataRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignDataUpdateRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignMessageFinalRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignMessageInitRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignMessageRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignMessageUpdateRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.ValidateCertRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedDataFinalRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedDataInitRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedDataRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedDataUpdateRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedMessageFinalRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedMessageInitRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedMessageRespond;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedMessageUpdateRespond;

/**
 * 按类型号（SVSType）从上下文标签对象构造响应；未知类型抛出RespondFactory_ERR。
 */
public class RespondFactory {

	/**
	 * The tag is handed to the selected constructor as is; for example, type 4 gives a
	 * VerifySignedDataRespond and type 14 a SignMessageUpdateRespond. The multi-step Init, Update
	 * and Final replies occupy 5 to 10 and 13 to 18, in the same order as the requests.
	 */
	public static IRespond getRespond(int type, DERTaggedObject tag) throws SVSException {
		switch (type) {
		case 0:
			return new ExportCertRespond(tag);
		case 1:
			return new ParseCertRespond(tag);
		case 2:
			return new ValidateCertRespond(tag);
		case 3:
			return new SignDataRespond(tag);
		case 4:
			return new VerifySignedDataRespond(tag);
		case 5:
			return new SignDataInitRespond(tag);
		case 6:
			return new SignDataUpdateRespond(tag);
		case 7:
			return new SignDataFinalRespond(tag);
		case 8:
			return new VerifySignedDataInitRespond(tag);
		case 9:
			return new VerifySignedDataUpdateRespond(tag);
		case 10:
			return new VerifySignedDataFinalRespond(tag);
		case 11:
			return new SignMessageRespond(tag);
		case 12:
			return new VerifySignedMessageRespond(tag);
		case 13:
			return new SignMessageInitRespond(tag);
		case 14:
			return new SignMessageUpdateRespond(tag);
		case 15:
			return new SignMessageFinalRespond(tag);
		case 16:
			return new VerifySignedMessageInitRespond(tag);
		case 17:
			return new VerifySignedMessageUpdateRespond(tag);
		case 18:
			return new VerifySignedMessageFinalRespond(tag);
		default:
			// Every unmapped number, including negatives and anything above 18, throws
			// RespondFactory_ERR rather than returning null.
			throw new SVSException(SVSException.RespondFactory_ERR_DESC, SVSException.RespondFactory_ERR);
		}
	}
}
