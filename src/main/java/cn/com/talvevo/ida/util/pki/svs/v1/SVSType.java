/*
 * Gives each SVS operation a fixed number from 0 to 18 as a shared DERInteger, covering
 * certificate handling first and then data and message signing in single-shot and streamed forms.
 */
package cn.com.talvevo.ida.util.pki.svs.v1;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;

/**
 * SVS请求与响应的类型（GM/T 0029），即请求、响应内容的上下文标签。
 */
public class SVSType {
	public static final DERInteger ExportCertType = new DERInteger(0);
	public static final DERInteger ParseCertType = new DERInteger(1);
	public static final DERInteger ValidateCertType = new DERInteger(2);
	public static final DERInteger SignDataType = new DERInteger(3);
	public static final DERInteger VerifySignedDataType = new DERInteger(4);
	/**
	 * SignData (3) and VerifySignedData (4) each get a streamed form: Init, Update and Final,
	 * numbered 5 to 7 and 8 to 10.
	 */
	public static final DERInteger SignDataInitType = new DERInteger(5);
	public static final DERInteger SignDataUpdateType = new DERInteger(6);
	public static final DERInteger SignDataFinalType = new DERInteger(7);
	public static final DERInteger VerifySignedDataInitType = new DERInteger(8);
	public static final DERInteger VerifySignedDataUpdateType = new DERInteger(9);
	public static final DERInteger VerifySignedDataFinalType = new DERInteger(10);
	/**
	 * Message signing repeats the pattern: single-shot 11 and 12, then streamed 13 to 15 and 16 to
	 * 18.
	 */
	public static final DERInteger SignMessageType = new DERInteger(11);
	public static final DERInteger VerifySignedMessageType = new DERInteger(12);
	public static final DERInteger SignMessageInitType = new DERInteger(13);
	public static final DERInteger SignMessageUpdateType = new DERInteger(14);
	public static final DERInteger SignMessageFinalType = new DERInteger(15);
	public static final DERInteger VerifySignedMessageInitType = new DERInteger(16);
	public static final DERInteger VerifySignedMessageUpdateType = new DERInteger(17);
	public static final DERInteger VerifySignedMessageFinalType = new DERInteger(18);
}
