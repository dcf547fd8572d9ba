/*
 * Defines the exception thrown while parsing SVS protocol packets and calling SVS services, along
 * with a catalogue of eight-character error codes. Each code is paired with a _DESC text looked up
 * through Messages. A code is built from three parts: a two-character direction ("01" request,
 * "02" response), a two-character group (a service number such as "03" in "0103", "99" for basic
 * packet checks, "FF" for the factories), and a four-character sequence within that group. The
 * four constructors only forward to IDAException. The version, type and time fields are filled
 * afterwards through setters, so a new instance holds 0, 0 and null until a caller sets them.
 */
package cn.com.talvevo.ida.util.pki.svs.v1;

import cn.com.talvevo.ida.IDAException;
import cn.com.talvevo.ida.Messages;

import java.util.Date;

/**
 * SVS协议关协议解析和服务调用的异常 SVSException.java
 */
public class SVSException extends IDAException {
	// 产生异常的方法
	public static final String Factory = "01FF"; // SVS工厂类异常

	/**
	 * The two factory codes share the Factory prefix "01FF" and differ only in their last four
	 * characters: "FFFF" for the response packet factory and "EEEE" for the request factory. Both
	 * begin with "01", like the request codes.
	 */
	public static final String RespondFactory_ERR = "01FFFFFF"; // 返回包工厂类异常

	/**
	 * Each _DESC text is read through Messages.getString in a static final initializer. The lookup
	 * therefore runs once, when the class is initialized, and later changes to locale or message
	 * source do not alter it. The key number (311 here) is a running number of its own and is not
	 * derived from the code value, so a new code needs its own key wherever Messages reads its
	 * texts.
	 */
	public static final String RespondFactory_ERR_DESC = Messages
			.getString("SVSException.311"); //$NON-NLS-1$

	/**
	 * This uses the same "01FF" prefix as RespondFactory_ERR; only the "EEEE" tail tells the
	 * request factory apart.
	 */
	public static final String RequestFactory_ERR = "01FFEEEE"; // 请求包工厂类异常

	public static final String RequestFactory_ERR_DESC = Messages
			.getString("SVSException.309"); //$NON-NLS-1$

	/**
	 * Encode_ERR and Decode_ERR start with "00" rather than the "01" or "02" direction used
	 * elsewhere, so they sit outside both the request and response groups. A check keyed on the
	 * first two characters will match neither of them.
	 */
	public static final String Encode_ERR = "00000001"; // 编码异常

	public static final String Encode_ERR_DESC = Messages
			.getString("SVSException.1"); //$NON-NLS-1$

	public static final String Decode_ERR = "00010001"; // 解码异常

	public static final String Decode_ERR_DESC = Messages
			.getString("SVSException.3"); //$NON-NLS-1$

	/**
	 * Response codes start with RESPOND "02". RESPONDBASIC adds "99" for checks common to every
	 * response packet, and each error appends a four-character sequence; for example, "0299" +
	 * "0002" gives RESPOND_BASIC_SIZE_ERR "02990002".
	 */
	public static final String RESPOND = "02"; // 应答处理

	public static final String RESPONDBASIC = "0299"; // 返回包基本处理

	public static final String RESPOND_BASIC_CLASSCASE_ERR = "02990001"; // 返回包转实例类型错误

	public static final String RESPOND_BASIC_CLASSCASE_ERR_DESC = Messages
			.getString("SVSException.8"); //$NON-NLS-1$

	public static final String RESPOND_BASIC_SIZE_ERR = "02990002"; // 返回包长度判断错误

	public static final String RESPOND_BASIC_SIZE_ERR_DESC = Messages
			.getString("SVSException.10"); //$NON-NLS-1$

	/**
	 * The basic response group numbers its three checks as 0001 CLASSCASE, 0002 length and 0003
	 * time parse. The basic request group below puts time parse at 0002 instead, so matching on
	 * the sequence alone would mix the two groups up.
	 */
	public static final String RESPOND_BASIC_TIME_PASER_ERR = "02990003"; // 返回包时间解析错误

	public static final String RESPOND_BASIC_TIME_PASER_ERR_DESC = Messages
			.getString("SVSException.12"); //$NON-NLS-1$

	/**
	 * Request codes start with REQUEST "01". Reading "01030004" (REQUEST_SignData_KEYINDEX_ERR)
	 * left to right gives "01" for request, "03" for the SignData service (SignData = "0103"), and
	 * "0004" for the fourth error of that service.
	 */
	public static final String REQUEST = "01"; // 请求处理

	/**
	 * REQUESTBASIC "0199" groups the checks shared by every request packet. Its sequence runs from
	 * 0001 to 0007 below, and a new basic check takes the next free number.
	 */
	public static final String REQUESTBASIC = "0199"; // 请求表基本处理

	public static final String REQUEST_BASIC_CLASSCASE_ERR = "01990001"; // 请求包转实例类型错误

	public static final String REQUEST_BASIC_CLASSCASE_ERR_DESC = Messages
			.getString("SVSException.15"); //$NON-NLS-1$

	public static final String REQUEST_BASIC_TIME_PASER_ERR = "01990002"; // 请求包时间解析错误

	public static final String REQUEST_BASIC_TIME_PASER_ERR_DESC = Messages
			.getString("SVSException.17"); //$NON-NLS-1$

	/**
	 * Sequences 0003 to 0006 of the basic request group each cover one header field: version,
	 * request type, request number and timestamp.
	 */
	public static final String REQUEST_BASIC_VERSION_ERR = "01990003"; // 服务版本信息异常

	public static final String REQUEST_BASIC_VERSION_ERR_DESC = Messages
			.getString("SVSException.19"); //$NON-NLS-1$

	public static final String REQUEST_BASIC_REQTYPE_ERR = "01990004"; // 服务类型信息异常

	public static final String REQUEST_BASIC_REQTYPE_ERR_DESC = Messages
			.getString("SVSException.21"); //$NON-NLS-1$

	public static final String REQUEST_BASIC_REQUEST_ERR = "01990005"; // 服务请求编号异常

	public static final String REQUEST_BASIC_REQUEST_ERR_DESC = Messages
			.getString("SVSException.23"); //$NON-NLS-1$

	public static final String REQUEST_BASIC_TIME_ERR = "01990006"; // 服务请求时间戳异常

	public static final String REQUEST_BASIC_TIME_ERR_DESC = Messages
			.getString("SVSException.25"); //$NON-NLS-1$

	/**
	 * In the basic group the size check is sequence 0007, while every service group below uses
	 * 0002 for its size check. A sequence number therefore only has meaning together with its
	 * four-character group prefix.
	 */
	public static final String REQUEST_BASIC_SIZE_ERR = "01990007"; // 服务请求长度错误

	public static final String REQUEST_BASIC_SIZE_ERR_DESC = Messages
			.getString("SVSException.27"); //$NON-NLS-1$

	/**
	 * Service groups are numbered from "0100". ExportCert has a single general error, 0001, while
	 * the other services also define length and field-level errors.
	 */
	public static final String ExportCert = "0100";// 读取证书服务

	public static final String REQUEST_ExportCert_ERR = "01000001";// 读取证书服务请求异常

	public static final String REQUEST_ExportCert_ERR_DESC = Messages
			.getString("SVSException.30"); //$NON-NLS-1$

	/**
	 * Each service group starts with 0001 for a general request failure and 0002 for a wrong
	 * packet length. It then numbers one error per request field, here the info type (0003) and
	 * the certificate (0004).
	 */
	public static final String ParseCert = "0101";// 解析证书服务

	public static final String REQUEST_ParseCert_ERR = "01010001";// 解析证书服务请求异常

	public static final String REQUEST_ParseCert_ERR_DESC = Messages
			.getString("SVSException.33"); //$NON-NLS-1$

	public static final String REQUEST_ParseCert_SIZE_ERR = "01010002";// 解析证书服务请求包长度异常

	public static final String REQUEST_ParseCert_SIZE_ERR_DESC = Messages
			.getString("SVSException.35"); //$NON-NLS-1$

	public static final String REQUEST_ParseCert_INFOTYPE_ERR = "01010003";// 解析证书服务信息类型错误

	public static final String REQUEST_ParseCert_INFOTYPE_ERR_DESC = Messages
			.getString("SVSException.37"); //$NON-NLS-1$

	public static final String REQUEST_ParseCert_CERT_ERR = "01010004";// 解析证书服务请求包证书错误

	public static final String REQUEST_ParseCert_CERT_ERR_DESC = Messages
			.getString("SVSException.39"); //$NON-NLS-1$

	/**
	 * Besides its general and length errors, ValidateCert "0102" has codes for the certificate
	 * (0003) and the OCSP field (0004).
	 */
	public static final String ValidateCert = "0102";// 验证证书服务

	public static final String REQUEST_ValidateCert_ERR = "01020001";// 验证证书服务请求异常

	public static final String REQUEST_ValidateCert_ERR_DESC = Messages
			.getString("SVSException.42"); //$NON-NLS-1$

	public static final String REQUEST_ValidateCert_SIZE_ERR = "01020002";// 验证证书服务请求包长度异常

	public static final String REQUEST_ValidateCert_SIZE_ERR_DESC = Messages
			.getString("SVSException.44"); //$NON-NLS-1$

	public static final String REQUEST_ValidateCert_CERT_ERR = "01020003";// 验证证书服务请求包证书异常

	public static final String REQUEST_ValidateCert_CERT_ERR_DESC = Messages
			.getString("SVSException.46"); //$NON-NLS-1$

	public static final String REQUEST_ValidateCert_OCSP_ERR = "01020004";// 验证证书服务请求包OCSP字段异常

	public static final String REQUEST_ValidateCert_OCSP_ERR_DESC = Messages
			.getString("SVSException.48"); //$NON-NLS-1$

	/**
	 * SignData "0103" lists errors for sign method, key index and key value, then the input data
	 * length (0006) before the input data itself (0007). The same length-then-data order recurs in
	 * the later groups.
	 */
	public static final String SignData = "0103";// 签名服务

	public static final String REQUEST_SignData_ERR = "01030001";// 签名服务请求异常

	public static final String REQUEST_SignData_ERR_DESC = Messages
			.getString("SVSException.51"); //$NON-NLS-1$

	public static final String REQUEST_SignData_SIZE_ERR = "01030002";// 签名服务请求包长度异常

	public static final String REQUEST_SignData_SIZE_ERR_DESC = Messages
			.getString("SVSException.53"); //$NON-NLS-1$

	public static final String REQUEST_SignData_SIGNMETHOD_ERR = "01030003";// 签名服务请求包签名方法异常

	public static final String REQUEST_SignData_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.55"); //$NON-NLS-1$

	public static final String REQUEST_SignData_KEYINDEX_ERR = "01030004";// 签名服务请求包密钥索引异常

	public static final String REQUEST_SignData_KEYINDEX_ERR_DESC = Messages
			.getString("SVSException.57"); //$NON-NLS-1$

	public static final String REQUEST_SignData_KEYVALUE_ERR = "01030005";// 签名服务请求包密钥值异常

	public static final String REQUEST_SignData_KEYVALUE_ERR_DESC = Messages
			.getString("SVSException.59"); //$NON-NLS-1$

	public static final String REQUEST_SignData_INDATALEN_ERR = "01030006";// 签名服务请求包INDATA长度异常

	public static final String REQUEST_SignData_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.61"); //$NON-NLS-1$

	public static final String REQUEST_SignData_INDATA_ERR = "01030007";// 签名服务请求包INDATA异常

	public static final String REQUEST_SignData_INDATA_ERR_DESC = Messages
			.getString("SVSException.63"); //$NON-NLS-1$

	/**
	 * VerifySignedData "0104" has nine errors. After the general and length errors it covers
	 * signature type, signer certificate, certificate serial number, data length, data, signature
	 * value, and TYPEVALUE at 0009.
	 */
	public static final String VerifySignedData = "0104";// 验证签名服务

	public static final String REQUEST_VerifySignedData_ERR = "01040001";// 验证签名服务请求异常

	public static final String REQUEST_VerifySignedData_ERR_DESC = Messages
			.getString("SVSException.66"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedData_SIZE_ERR = "01040002";// 验证签名服务请求包长度异常

	public static final String REQUEST_VerifySignedData_SIZE_ERR_DESC = Messages
			.getString("SVSException.68"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedData_TYPE_ERR = "01040003";// 验证签名服务请求包签名类型异常

	public static final String REQUEST_VerifySignedData_TYPE_ERR_DESC = Messages
			.getString("SVSException.70"); //$NON-NLS-1$

	/**
	 * The signer certificate (0004) and its serial number (0005) have separate codes, so each can
	 * be reported on its own.
	 */
	public static final String REQUEST_VerifySignedData_CERT_ERR = "01040004";// 验证签名服务请求包签名者证书异常

	public static final String REQUEST_VerifySignedData_CERT_ERR_DESC = Messages
			.getString("SVSException.72"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedData_CERTSN_ERR = "01040005";// 验证签名服务请求包签名者证书序列号异常

	public static final String REQUEST_VerifySignedData_CERTSN_ERR_DESC = Messages
			.getString("SVSException.74"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedData_INDATALEN_ERR = "01040006";// 验证签名服务请求包指定数据长度异常

	public static final String REQUEST_VerifySignedData_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.76"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedData_INDATA_ERR = "01040007";// 验证签名服务请求包指定数据异常

	public static final String REQUEST_VerifySignedData_INDATA_ERR_DESC = Messages
			.getString("SVSException.78"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedData_SIGNATURE_ERR = "01040008";// 验证签名服务请求包签名值异常

	public static final String REQUEST_VerifySignedData_SIGNATURE_ERR_DESC = Messages
			.getString("SVSException.80"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedData_TYPEVALUE_ERR = "01040009";// 验证签名服务请求包类型值异常

	public static final String REQUEST_VerifySignedData_TYPEVALUE_ERR_DESC = Messages
			.getString("SVSException.82"); //$NON-NLS-1$

	/**
	 * Services 0105 to 0107 form an init, update and final sequence for signing. Init errors cover
	 * sign method, signer public key, signer ID length, signer ID and input data. Update errors
	 * cover hash value and input data. Final errors cover key index, key value and hash value.
	 */
	public static final String SignDataInitRequest = "0105";// 初始化签名

	public static final String REQUEST_SignDataInit_ERR = "01050001";// 初始化签名异常

	public static final String REQUEST_SignDataInit_ERR_DESC = Messages
			.getString("SVSException.85"); //$NON-NLS-1$

	public static final String REQUEST_SignDataInit_SIZE_ERR = "01050002";// 初始化签名请求包长度异常

	public static final String REQUEST_SignDataInit_SIZE_ERR_DESC = Messages
			.getString("SVSException.87"); //$NON-NLS-1$

	public static final String REQUEST_SignDataInit_SIGNMETHOD_ERR = "01050003";// 初始化签名请求包签名算法异常

	public static final String REQUEST_SignDataInit_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.89"); //$NON-NLS-1$

	/**
	 * Signer public key, ID length and ID take 0004 to 0006 in every init group, for signing and
	 * verification alike.
	 */
	public static final String REQUEST_SignDataInit_SIGNERPUBLICKEY_ERR = "01050004";// 初始化签名请求包签名者公钥异常

	public static final String REQUEST_SignDataInit_SIGNERPUBLICKEY_ERR_DESC = Messages
			.getString("SVSException.91"); //$NON-NLS-1$

	public static final String REQUEST_SignDataInit_SIGNERIDLEN_ERR = "01050005";// 初始化签名请求包签名者ID长度异常

	public static final String REQUEST_SignDataInit_SIGNERIDLEN_ERR_DESC = Messages
			.getString("SVSException.93"); //$NON-NLS-1$

	public static final String REQUEST_SignDataInit_SIGNERID_ERR = "01050006";// 初始化签名请求包签名者ID异常

	public static final String REQUEST_SignDataInit_SIGNERID_ERR_DESC = Messages
			.getString("SVSException.95"); //$NON-NLS-1$

	public static final String REQUEST_SignDataInit_INDATALEN_ERR = "01050007";// 初始化签名请求包数据长度异常

	public static final String REQUEST_SignDataInit_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.97"); //$NON-NLS-1$

	public static final String REQUEST_SignDataInit_INDATA_ERR = "01050008";// 初始化签名请求包数据异常

	public static final String REQUEST_SignDataInit_INDATA_ERR_DESC = Messages
			.getString("SVSException.99"); //$NON-NLS-1$

	/**
	 * Its inline text matches the one on VerifySignedDataUpdateRequest; the two groups are told
	 * apart only by the code, "0106" here and "0109" there.
	 */
	public static final String SignDataUpdateRequest = "0106";// 更新Hash值

	public static final String REQUEST_SignDataUpdate_ERR = "01060001";// 更新Hash值异常

	public static final String REQUEST_SignDataUpdate_ERR_DESC = Messages
			.getString("SVSException.102"); //$NON-NLS-1$

	public static final String REQUEST_SignDataUpdate_SIZE_ERR = "01060002";// 更新Hash值请求包长度异常

	public static final String REQUEST_SignDataUpdate_SIZE_ERR_DESC = Messages
			.getString("SVSException.104"); //$NON-NLS-1$

	public static final String REQUEST_SignDataUpdate_SIGNMETHOD_ERR = "01060003";// 更新Hash值请求包签名算法异常

	public static final String REQUEST_SignDataUpdate_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.106"); //$NON-NLS-1$

	/**
	 * In every update group the hash value length and hash value take 0004 and 0005, ahead of the
	 * input data pair at 0006 and 0007.
	 */
	public static final String REQUEST_SignDataUpdate_HASHVALUELEN_ERR = "01060004";// 更新Hash值请求包hash值长度异常

	public static final String REQUEST_SignDataUpdate_HASHVALUELEN_ERR_DESC = Messages
			.getString("SVSException.108"); //$NON-NLS-1$

	public static final String REQUEST_SignDataUpdate_HASHVALUE_ERR = "01060005";// 更新Hash值请求包hash值异常

	public static final String REQUEST_SignDataUpdate_HASHVALUE_ERR_DESC = Messages
			.getString("SVSException.110"); //$NON-NLS-1$

	public static final String REQUEST_SignDataUpdate_INDATALEN_ERR = "01060006";// 更新Hash值请求包数据长度异常

	public static final String REQUEST_SignDataUpdate_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.112"); //$NON-NLS-1$

	public static final String REQUEST_SignDataUpdate_INDATA_ERR = "01060007";// 更新Hash值请求包数据异常

	public static final String REQUEST_SignDataUpdate_INDATA_ERR_DESC = Messages
			.getString("SVSException.114"); //$NON-NLS-1$

	/**
	 * SignDataFinal has no input data errors. After the key index and key value checks, it has
	 * only HASHVALUELEN (0006) and HASHVALUE (0007) for the hash being signed.
	 */
	public static final String SignDataFinalRequest = "0107";// HASH签名

	public static final String REQUEST_SignDataFinal_ERR = "01070001";// HASH签名异常

	public static final String REQUEST_SignDataFinal_ERR_DESC = Messages
			.getString("SVSException.117"); //$NON-NLS-1$

	public static final String REQUEST_SignDataFinal_SIZE_ERR = "01070002";// HASH签名请求包长度异常

	public static final String REQUEST_SignDataFinal_SIZE_ERR_DESC = Messages
			.getString("SVSException.119"); //$NON-NLS-1$

	public static final String REQUEST_SignDataFinal_SIGNMETHOD_ERR = "01070003";// HASH签名请求包签名算法异常

	public static final String REQUEST_SignDataFinal_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.121"); //$NON-NLS-1$

	public static final String REQUEST_SignDataFinal_KEYINDEX_ERR = "01070004";// HASH签名请求包密钥索引异常

	public static final String REQUEST_SignDataFinal_KEYINDEX_ERR_DESC = Messages
			.getString("SVSException.123"); //$NON-NLS-1$

	public static final String REQUEST_SignDataFinal_KEYVALUE_ERR = "01070005";// HASH签名请求包密钥值异常

	public static final String REQUEST_SignDataFinal_KEYVALUE_ERR_DESC = Messages
			.getString("SVSException.125"); //$NON-NLS-1$

	public static final String REQUEST_SignDataFinal_HASHVALUELEN_ERR = "01070006";// HASH签名请求包HASH值长度异常

	public static final String REQUEST_SignDataFinal_HASHVALUELEN_ERR_DESC = Messages
			.getString("SVSException.127"); //$NON-NLS-1$

	public static final String REQUEST_SignDataFinal_HASHVALUE_ERR = "01070007";// HASH签名请求包HASH值异常

	public static final String REQUEST_SignDataFinal_HASHVALUE_ERR_DESC = Messages
			.getString("SVSException.129"); //$NON-NLS-1$

	/**
	 * Services 0108 to 0110 repeat the init, update and final sequence for verification. This init
	 * group mirrors SignDataInit field for field, with sequence numbers 0001 to 0008.
	 */
	public static final String VerifySignedDataInitRequest = "0108";// 初始化验证签名

	public static final String REQUEST_VerifySignedDataInit_ERR = "01080001";// 初始化验证签名异常

	public static final String REQUEST_VerifySignedDataInit_ERR_DESC = Messages
			.getString("SVSException.132"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataInit_SIZE_ERR = "01080002";// 初始化验证签名请求包长度异常

	public static final String REQUEST_VerifySignedDataInit_SIZE_ERR_DESC = Messages
			.getString("SVSException.134"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataInit_SIGNMETHOD_ERR = "01080003";// 初始化验证签名请求包签名算法异常

	public static final String REQUEST_VerifySignedDataInit_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.136"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataInit_SIGNERPUBLICKEY_ERR = "01080004";// 初始化验证签名请求包签名者公钥异常

	public static final String REQUEST_VerifySignedDataInit_SIGNERPUBLICKEY_ERR_DESC = Messages
			.getString("SVSException.138"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataInit_SIGNERIDLEN_ERR = "01080005";// 初始化验证签名请求包签名者ID长度异常

	public static final String REQUEST_VerifySignedDataInit_SIGNERIDLEN_ERR_DESC = Messages
			.getString("SVSException.140"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataInit_SIGNERID_ERR = "01080006";// 初始化验证签名请求包签名者ID异常

	public static final String REQUEST_VerifySignedDataInit_SIGNERID_ERR_DESC = Messages
			.getString("SVSException.142"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataInit_INDATALEN_ERR = "01080007";// 初始化验证签名请求包数据长度异常

	public static final String REQUEST_VerifySignedDataInit_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.144"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataInit_INDATA_ERR = "01080008";// 初始化验证签名请求包数据异常

	public static final String REQUEST_VerifySignedDataInit_INDATA_ERR_DESC = Messages
			.getString("SVSException.146"); //$NON-NLS-1$

	/**
	 * This group has the same sequence layout as SignDataUpdate (0001 to 0007), under group 0109.
	 */
	public static final String VerifySignedDataUpdateRequest = "0109";// 更新Hash值

	public static final String REQUEST_VerifySignedDataUpdate_ERR = "01090001";// 更新Hash值异常

	public static final String REQUEST_VerifySignedDataUpdate_ERR_DESC = Messages
			.getString("SVSException.149"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataUpdate_SIZE_ERR = "01090002";// 更新Hash值请求包长度异常

	public static final String REQUEST_VerifySignedDataUpdate_SIZE_ERR_DESC = Messages
			.getString("SVSException.151"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataUpdate_SIGNMETHOD_ERR = "01090003";// 更新Hash值请求包签名算法异常

	public static final String REQUEST_VerifySignedDataUpdate_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.153"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataUpdate_HASHVALUELEN_ERR = "01090004";// 更新Hash值请求包hash值长度异常

	public static final String REQUEST_VerifySignedDataUpdate_HASHVALUELEN_ERR_DESC = Messages
			.getString("SVSException.155"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataUpdate_HASHVALUE_ERR = "01090005";// 更新Hash值请求包hash值异常

	public static final String REQUEST_VerifySignedDataUpdate_HASHVALUE_ERR_DESC = Messages
			.getString("SVSException.157"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataUpdate_INDATALEN_ERR = "01090006";// 更新Hash值请求包数据长度异常

	public static final String REQUEST_VerifySignedDataUpdate_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.159"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataUpdate_INDATA_ERR = "01090007";// 更新Hash值请求包数据异常

	public static final String REQUEST_VerifySignedDataUpdate_INDATA_ERR_DESC = Messages
			.getString("SVSException.161"); //$NON-NLS-1$

	/**
	 * The group after "0109" is "0110", not "010A". Service numbers count in decimal digits inside
	 * the string, and the list continues that way up to 0118.
	 */
	public static final String VerifySignedDataFinalRequest = "0110";// Hash验证签名

	public static final String REQUEST_VerifySignedDataFinal_ERR = "01100001";// Hash验证签名异常

	public static final String REQUEST_VerifySignedDataFinal_ERR_DESC = Messages
			.getString("SVSException.164"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataFinal_SIZE_ERR = "01100002";// Hash验证签名请求包长度异常

	public static final String REQUEST_VerifySignedDataFinal_SIZE_ERR_DESC = Messages
			.getString("SVSException.166"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataFinal_SIGNMETHOD_ERR = "01100003";// Hash验证签名请求包签名算法异常

	public static final String REQUEST_VerifySignedDataFinal_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.168"); //$NON-NLS-1$

	/**
	 * VerifySignedDataFinal reuses the VerifySignedData field set but inserts sign method at 0003.
	 * This shifts type to 0004, certificate to 0005 and serial number to 0006, compared with 0003
	 * to 0005 in group 0104.
	 */
	public static final String REQUEST_VerifySignedDataFinal_TYPE_ERR = "01100004";// Hash验证签名请求包签名类型异常

	public static final String REQUEST_VerifySignedDataFinal_TYPE_ERR_DESC = Messages
			.getString("SVSException.170"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataFinal_CERT_ERR = "01100005";// Hash验证签名请求包签名者证书异常

	public static final String REQUEST_VerifySignedDataFinal_CERT_ERR_DESC = Messages
			.getString("SVSException.172"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataFinal_CERTSN_ERR = "01100006";// Hash验证签名请求包签名者证书序列号异常

	public static final String REQUEST_VerifySignedDataFinal_CERTSN_ERR_DESC = Messages
			.getString("SVSException.174"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataFinal_TYPEVALUE_ERR = "01100007";// Hash验证签名请求包类型值异常

	public static final String REQUEST_VerifySignedDataFinal_TYPEVALUE_ERR_DESC = Messages
			.getString("SVSException.176"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataFinal_HASHVALUELEN_ERR = "01100008";// Hash验证签名请求包hash值长度异常

	public static final String REQUEST_VerifySignedDataFinal_HASHVALUELEN_ERR_DESC = Messages
			.getString("SVSException.178"); //$NON-NLS-1$

	public static final String REQUEST_VerifySignedDataFinal_HASHVALUE_ERR = "01100009";// Hash验证签名请求包hash值异常

	public static final String REQUEST_VerifySignedDataFinal_HASHVALUE_ERR_DESC = Messages
			.getString("SVSException.180"); //$NON-NLS-1$

	/**
	 * The sequence also counts in decimal digits: after 0009 comes 0010, giving "01100010" for the
	 * signature value error, the tenth in this group.
	 */
	public static final String REQUEST_VerifySignedDataFinal_SIGNATURE_ERR = "01100010";// Hash验证签名请求包签名值异常

	public static final String REQUEST_VerifySignedDataFinal_SIGNATURE_ERR_DESC = Messages
			.getString("SVSException.182"); //$NON-NLS-1$
	/**
	 * Services 0111 to 0118 carry no inline descriptions. SignMessage 0111 has the same seven
	 * errors as SignData 0103, in the same order.
	 */
	public static final String SignMessage = "0111";

	public static final String REQUEST_SignMessage_ERR = "01110001";

	public static final String REQUEST_SignMessage_ERR_DESC = Messages
				.getString("SVSException.185");
	public static final String REQUEST_SignMessage_SIZE_ERR= "01110002";

	public static final String REQUEST_SignMessage_SIZE_ERR_DESC = Messages
			.getString("SVSException.187");
	
	public static final String REQUEST_SignMessage_SIGNMETHOD_ERR = "01110003";

	public static final String REQUEST_SignMessage_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.189");
	public static final String REQUEST_SignMessage_KEYINDEX_ERR = "01110004";

	public static final String REQUEST_SignMessage_KEYINDEX_ERR_DESC = Messages
			.getString("SVSException.191");
	public static final String REQUEST_SignMessage_KEYVALUE_ERR = "01110005";

	public static final String REQUEST_SignMessage_KEYVALUE_ERR_DESC = Messages
			.getString("SVSException.193");
	public static final String REQUEST_SignMessage_INDATALEN_ERR = "01110006";

	public static final String REQUEST_SignMessage_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.195");
	public static final String REQUEST_SignMessage_INDATA_ERR = "01110007";

	public static final String REQUEST_SignMessage_INDATA_ERR_DESC = Messages
			.getString("SVSException.197");
	/**
	 * VerifySignedMessageRequest 0112 differs from VerifySignedData. After the general and length
	 * errors it checks only the input data length, the input data and the signed message (0005).
	 */
	public static final String VerifySignedMessageRequest = "0112";

	public static final String REQUEST_VerifySignedMessage_ERR = "01120001";

	public static final String REQUEST_VerifySignedMessage_ERR_DESC = Messages
			.getString("SVSException.200");
	
	public static final String REQUEST_VerifySignedMessage_SIZE_ERR = "01120002";

	public static final String REQUEST_VerifySignedMessage_SIZE_ERR_DESC = Messages
			.getString("SVSException.202");
	public static final String REQUEST_VerifySignedMessage_INDATALEN_ERR = "01120003";

	public static final String REQUEST_VerifySignedMessage_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.204");
	public static final String REQUEST_VerifySignedMessage_INDATA_ERR = "01120004";

	public static final String REQUEST_VerifySignedMessage_INDATA_ERR_DESC = Messages
			.getString("SVSException.206");
	public static final String REQUEST_VerifySignedMessage_SIGNEDMESSAGE_ERR = "01120005";

	public static final String REQUEST_VerifySignedMessage_SIGNEDMESSAGE_ERR_DESC = Messages
			.getString("SVSException.208");
	
	/**
	 * Groups 0113 to 0115 are the message-signing init, update and final groups. Each keeps the
	 * field order and sequence numbers of the matching SignDataInit, SignDataUpdate and
	 * SignDataFinal group.
	 */
	public static final String SignMessageInitRequest = "0113";

	public static final String REQUEST_SignMessageInit_ERR = "01130001";

	public static final String REQUEST_SignMessageInit_ERR_DESC = Messages
			.getString("SVSException.211");
	public static final String REQUEST_SignMessageInit_SIZE_ERR = "01130002";

	public static final String REQUEST_SignMessageInit_SIZE_ERR_DESC = Messages
			.getString("SVSException.213");
	public static final String REQUEST_SignMessageInit_SIGNMETHOD_ERR = "01130003";

	public static final String REQUEST_SignMessageInit_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.215");
	public static final String REQUEST_SignMessageInit_SIGNERPUBLICKEY_ERR = "01130004";

	public static final String REQUEST_SignMessageInit_SIGNERPUBLICKEY_ERR_DESC = Messages
			.getString("SVSException.217");
	public static final String REQUEST_SignMessageInit_SIGNERIDLEN_ERR = "01130005";

	public static final String REQUEST_SignMessageInit_SIGNERIDLEN_ERR_DESC = Messages
			.getString("SVSException.219");
	public static final String REQUEST_SignMessageInit_SIGNERID_ERR = "01130006";

	public static final String REQUEST_SignMessageInit_SIGNERID_ERR_DESC = Messages
			.getString("SVSException.221");
	public static final String REQUEST_SignMessageInit_INDATALEN_ERR = "01130007";

	public static final String REQUEST_SignMessageInit_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.223");
	public static final String REQUEST_SignMessageInit_INDATA_ERR = "01130008";

	public static final String REQUEST_SignMessageInit_INDATA_ERR_DESC = Messages
			.getString("SVSException.225");
	public static final String SignMessageUpdateRequest = "0114";

	public static final String REQUEST_SignMessageUpdate_ERR = "01140001";

	public static final String REQUEST_SignMessageUpdate_ERR_DESC = Messages
			.getString("SVSException.228");
	public static final String REQUEST_SignMessageUpdate_SIZE_ERR = "01140002";

	public static final String REQUEST_SignMessageUpdate_SIZE_ERR_DESC = Messages
			.getString("SVSException.230");
	public static final String REQUEST_SignMessageUpdate_SIGNMETHOD_ERR = "01140003";

	public static final String REQUEST_SignMessageUpdate_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.232");
	public static final String REQUEST_SignMessageUpdate_HASHVALUELEN_ERR = "01140004";

	public static final String REQUEST_SignMessageUpdate_HASHVALUELEN_ERR_DESC = Messages
			.getString("SVSException.234");
	public static final String REQUEST_SignMessageUpdate_HASHVALUE_ERR = "01140005";

	public static final String REQUEST_SignMessageUpdate_HASHVALUE_ERR_DESC = Messages
			.getString("SVSException.236");
	public static final String REQUEST_SignMessageUpdate_INDATALEN_ERR = "01140006";
	
	public static final String REQUEST_SignMessageUpdate_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.238");
	public static final String REQUEST_SignMessageUpdate_INDATA_ERR = "01140007";

	public static final String REQUEST_SignMessageUpdate_INDATA_ERR_DESC = Messages
			.getString("SVSException.240");
	public static final String SignMessageFinalRequest = "0115";

	public static final String REQUEST_SignMessageFinal_ERR = "01150001";

	public static final String REQUEST_SignMessageFinal_ERR_DESC = Messages
			.getString("SVSException.243");
	public static final String REQUEST_SignMessageFinal_SIZE_ERR = "01150002";

	public static final String REQUEST_SignMessageFinal_SIZE_ERR_DESC = Messages
			.getString("SVSException.245");
	public static final String REQUEST_SignMessageFinal_SIGNMETHOD_ERR = "01150003";

	public static final String REQUEST_SignMessageFinal_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.247");
	public static final String REQUEST_SignMessageFinal_KEYINDEX_ERR = "01150004";
	
	public static final String REQUEST_SignMessageFinal_KEYINDEX_ERR_DESC = Messages
			.getString("SVSException.249");
	public static final String REQUEST_SignMessageFinal_KEYVALUE_ERR = "01150005";

	public static final String REQUEST_SignMessageFinal_KEYVALUE_ERR_DESC = Messages
			.getString("SVSException.251");
	public static final String REQUEST_SignMessageFinal_HASHVALUELEN_ERR = "01150006";

	public static final String REQUEST_SignMessageFinal_HASHVALUELEN_ERR_DESC = Messages
			.getString("SVSException.253");

	public static final String REQUEST_SignMessageFinal_HASHVALUE_ERR = "01150007";

	public static final String REQUEST_SignMessageFinal_HASHVALUE_ERR_DESC = Messages
			.getString("SVSException.255");

	/**
	 * Groups 0116 to 0118 are the message-verification init, update and final groups; the init and
	 * update groups follow the same numbering as 0113 and 0114.
	 */
	public static final String VerifySignedMessageInitRequest = "0116";

	public static final String REQUEST_VerifySignedMessageInit_ERR = "01160001";

	public static final String REQUEST_VerifySignedMessageInit_ERR_DESC = Messages
			.getString("SVSException.258");
	public static final String REQUEST_VerifySignedMessageInit_SIZE_ERR = "01160002";

	public static final String REQUEST_VerifySignedMessageInit_SIZE_ERR_DESC = Messages
			.getString("SVSException.260");
	public static final String REQUEST_VerifySignedMessageInit_SIGNMETHOD_ERR = "01160003";

	public static final String REQUEST_VerifySignedMessageInit_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.262");
	public static final String REQUEST_VerifySignedMessageInit_SIGNERPUBLICKEY_ERR = "01160004";

	public static final String REQUEST_VerifySignedMessageInit_SIGNERPUBLICKEY_ERR_DESC = Messages
			.getString("SVSException.264");
	public static final String REQUEST_VerifySignedMessageInit_SIGNERIDLEN_ERR = "01160005";

	public static final String REQUEST_VerifySignedMessageInit_SIGNERIDLEN_ERR_DESC = Messages
			.getString("SVSException.266");
	public static final String REQUEST_VerifySignedMessageInit_SIGNERID_ERR = "01160006";

	public static final String REQUEST_VerifySignedMessageInit_SIGNERID_ERR_DESC = Messages
			.getString("SVSException.268");
	public static final String REQUEST_VerifySignedMessageInit_INDATALEN_ERR = "01160007";

	public static final String REQUEST_VerifySignedMessageInit_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.270");
	public static final String REQUEST_VerifySignedMessageInit_INDATA_ERR = "01160008";

	public static final String REQUEST_VerifySignedMessageInit_INDATA_ERR_DESC = Messages
			.getString("SVSException.272");
	public static final String VerifySignedMessageUpdateRequest = "0117";

	public static final String REQUEST_VerifySignedMessageUpdate_ERR = "01170001";

	public static final String REQUEST_VerifySignedMessageUpdate_ERR_DESC = Messages
			.getString("SVSException.275");
	public static final String REQUEST_VerifySignedMessageUpdate_SIZE_ERR = "01170002";

	public static final String REQUEST_VerifySignedMessageUpdate_SIZE_ERR_DESC = Messages
			.getString("SVSException.277");
	public static final String REQUEST_VerifySignedMessageUpdate_SIGNMETHOD_ERR = "01170003";

	public static final String REQUEST_VerifySignedMessageUpdate_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.279");
	public static final String REQUEST_VerifySignedMessageUpdate_HASHVALUELEN_ERR = "01170004";

	public static final String REQUEST_VerifySignedMessageUpdate_HASHVALUELEN_ERR_DESC = Messages
			.getString("SVSException.281");
	public static final String REQUEST_VerifySignedMessageUpdate_HASHVALUE_ERR = "01170005";

	public static final String REQUEST_VerifySignedMessageUpdate_HASHVALUE_ERR_DESC = Messages
			.getString("SVSException.283");
	public static final String REQUEST_VerifySignedMessageUpdate_INDATALEN_ERR = "01170006";

	public static final String REQUEST_VerifySignedMessageUpdate_INDATALEN_ERR_DESC = Messages
			.getString("SVSException.285");
	public static final String REQUEST_VerifySignedMessageUpdate_INDATA_ERR = "01170007";

	public static final String REQUEST_VerifySignedMessageUpdate_INDATA_ERR_DESC = Messages
			.getString("SVSException.287");
	/**
	 * VerifySignedMessageFinal 0118 departs from VerifySignedDataFinal. After sign method it has
	 * only hash value length (0004), hash value (0005) and signed message (0006), with no type,
	 * certificate or signature codes.
	 */
	public static final String VerifySignedMessageFinalRequest = "0118";

	public static final String REQUEST_VerifySignedMessageFinal_ERR = "01180001";

	public static final String REQUEST_VerifySignedMessageFinal_ERR_DESC = Messages
			.getString("SVSException.290");
	public static final String REQUEST_VerifySignedMessageFinal_SIZE_ERR = "01180002";

	public static final String REQUEST_VerifySignedMessageFinal_SIZE_ERR_DESC = Messages
			.getString("SVSException.292");
	public static final String REQUEST_VerifySignedMessageFinal_SIGNMETHOD_ERR = "01180003";

	public static final String REQUEST_VerifySignedMessageFinal_SIGNMETHOD_ERR_DESC = Messages
			.getString("SVSException.294");
	public static final String REQUEST_VerifySignedMessageFinal_HASHVALUELEN_ERR = "01180004";

	public static final String REQUEST_VerifySignedMessageFinal_HASHVALUELEN_ERR_DESC = Messages
			.getString("SVSException.296");
	public static final String REQUEST_VerifySignedMessageFinal_HASHVALUE_ERR = "01180005";

	public static final String REQUEST_VerifySignedMessageFinal_HASHVALUE_ERR_DESC = Messages
			.getString("SVSException.298");
	public static final String REQUEST_VerifySignedMessageFinal_SIGNEDMESSAGE_ERR = "01180006";

	public static final String REQUEST_VerifySignedMessageFinal_SIGNEDMESSAGE_ERR_DESC = Messages
			.getString("SVSException.300");
	
	/**
	 * General response errors use "02" + "00" as their group, which keeps them apart from the
	 * basic response checks in "0299". Their sequence runs 0001 for a general failure, 0002 for
	 * the package and 0003 for the certificate.
	 */
	public static final String RESPOND_ERR = "02000001";

	public static final String RESPOND_ERR_DESC = Messages
			.getString("SVSException.302"); //$NON-NLS-1$

	public static final String RESPOND_PACKAGE_ERR = "02000002";

	public static final String RESPOND_PACKAGE_ERR_DESC = Messages
			.getString("SVSException.304"); //$NON-NLS-1$

	public static final String RESPOND_CERT_ERR = "02000003";

	public static final String RESPOND_CERT_ERR_DESC = Messages
			.getString("SVSException.306"); //$NON-NLS-1$

	/**
	 * Throwable is Serializable, so this fixed id keeps serialized instances readable across
	 * builds as long as the field layout stays compatible. The version, type and time fields are
	 * instance fields and are written along with the exception.
	 */
	private static final long serialVersionUID = -2284099591342408690L;

	/**
	 * No constructor fills this field; it is set only through setVersion and stays 0 until a
	 * caller sets it.
	 */
	private int version;

	/**
	 * Like version, this field is filled only by its setter and reads 0 on a freshly built
	 * exception.
	 */
	private int type;

	/**
	 * Holds the exact Date reference passed to setTime, without a copy. A caller that later
	 * changes that Date also changes what getTime returns. The field is null until set.
	 */
	private Date time;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	/**
	 * Forwards the message to IDAException. None of the constructors touches version, type or
	 * time, so those must be set afterwards when needed.
	 */
	public SVSException(String message) {
		super(message);
	}

	/**
	 * Hands the cause in e on to IDAException so it is kept with the exception; no error code is
	 * given on this path.
	 */
	public SVSException(String message, Exception e) {
		super(message, e);
	}

	/**
	 * Takes the message first and the code second, for example new
	 * SVSException(REQUEST_SignData_SIZE_ERR_DESC, REQUEST_SignData_SIZE_ERR). Swapping the two
	 * still compiles because both are String.
	 */
	public SVSException(String message, String errorCode) {
		super(message, errorCode);
	}

	/**
	 * Uses the same argument order as the two-String constructor, with the cause last so it is
	 * passed on to IDAException together with message and code.
	 */
	public SVSException(String message, String errorCode, Exception e) {
		super(message, errorCode, e);
	}

}
