/*
 * Manages the Android license as a singleton built on BaseLic. A license is accepted when its
 * hardware id equals LicUtil.getIMEI and one of its public keys verifies the signature over that
 * id. On first use the license is posted for over HTTP, required to report "true", given the
 * certificate from AsniUtil.getCert, verified, and saved through AsniUtil. Later checks parse and
 * verify the saved file instead.
 */
package cn.com.talvevo.mctk.lincense;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.mctk.lincense.bean.Lic;
import cn.com.talvevo.mctk.lincense.config.LicExceptionCode;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import cn.com.talvevo.mctk.lincense.util.AsniUtil;
import cn.com.talvevo.mctk.lincense.util.JsonUtil;
import cn.com.talvevo.mctk.lincense.util.LicUtil;
import cn.com.talvevo.mctk.lincense.util.PropertiesUtil;
import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;
import cn.com.talvevo.mctk.net.executor.NetExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LicContext extends BaseLic {

	private LicContext() {
	}

	/**
	 * The shared instance is created lazily under the class lock in getLincenseContext.
	 */
	private static LicContext lincenseContext;

	/**
	 * This Context is used for file access and the device id. It is replaced on every
	 * getLincenseContext call, so the most recent caller's Context wins.
	 */
	private Context mContext;

	private static final String licName = "mctk.lic"; 

	private static final String PLATFORM_LIC_SERVNAME = "api/JabQueryService/v1/jab/mctkService"; 

	private static final String GATEWAY_LIC_SERVNAME = "mctkService"; 

	private static final String RESULT_SUCESS_CODE = "true"; 

	private String TAG = LicUtil.TAG;

	/**
	 * A null ctx throws NullPointerException. Otherwise the existing instance is returned with ctx
	 * swapped in, or the instance is created on the first call.
	 */
	public synchronized static LicContext getLincenseContext(Context ctx) {
		if (ctx == null) {
			throw new NullPointerException("ctx is null");
		}
		if (lincenseContext != null) {
			if (ctx != null) {
				lincenseContext.mContext = ctx;
			}
			return lincenseContext;
		}
		lincenseContext = new LicContext();
		lincenseContext.mContext = ctx;
		return lincenseContext;
	}

	@Override
	boolean isExistLic() {
		// LicUtil.isExistAsniFile reports absence only by throwing, so any PNXLicException here
		// counts as no license file.
		try {
			LicUtil.isExistAsniFile(mContext);
		} catch (PNXLicException e) {
			MLog.e(TAG, "isExistLic", e);
			return false;
		}
		return true;
	}

	@Override
	void verifyLic() throws PNXLicException {
		// The stored license goes through the same signature and device id checks as a fresh
		// download.
		Lic lic = AsniUtil.parseAsni(mContext);
		verifySign(lic);
	}

	@Override
	void verifyParam(String host, int port) throws PNXLicException {
		if (TextUtils.isEmpty(host)) {
			throw new PNXLicException(LicExceptionCode.C0400000);
		}
		// Zero and negative ports are rejected, and no upper bound is checked.
		if (port <= 0) {
			throw new PNXLicException(LicExceptionCode.C0400001);
		}
	}

	@Override
	void downLoadLic(String host, int port) throws NetException,
			PNXLicException {
		String reqXml = LicUtil.requestXml(mContext);
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("User-Agent", "Sample Http Client/Android");
		String serviceName;
		// Platform mode posts to the REST-style path with an application/xml body, while gateway
		// mode uses the short service name with text/xml.
		if (PropertiesUtil.isPlatForm()) {
			headerMap.put("Content-Type", "application/xml;charset=UTF-8"); 
			serviceName = PLATFORM_LIC_SERVNAME;
		} else {
			headerMap.put("Content-Type", "text/xml;charset=UTF-8"); 
			serviceName = GATEWAY_LIC_SERVNAME;
		}
		ConnectParam cp = new ConnectParam(host, port, serviceName, 1);
		cp.setHeaderParams(headerMap);
		cp.setBodyParams(reqXml);
		byte[] b = NetExecutors.getHttpExecutor().execute(cp);
		// The raw response passes through JsonUtil.parseJson before the XML parse. Its return
		// value is ignored, so it affects the flow only by throwing.
		JsonUtil.parseJson(b);
		Lic lic = LicUtil.parseXml(b);
		// A null parse result fails with C0400002, and any result other than the string "true"
		// fails with C0400004, carrying the server's error message.
		isAuthPass(lic);
		// The response's key list is replaced by the single certificate from AsniUtil.getCert, so
		// only that key can verify a downloaded license.
		List<JKey> list = new ArrayList<JKey>();
		list.add(AsniUtil.getCert());
		lic.setPubkeyList(list);
		verifySign(lic);
		// The file is written only after verification passes, so a rejected response never becomes
		// the local license.
		createAsniFile(lic);
	}

	private final boolean isAuthPass(Lic lic) throws PNXLicException {
		if (lic == null) {
			throw new PNXLicException(LicExceptionCode.C0400002);
		}
		if (!RESULT_SUCESS_CODE.equals(lic.getResult())) {
			throw new PNXLicException(LicExceptionCode.C0400004,
					lic.getErrorMessage());
		}
		return true;
	}

	private void verifySign(Lic lic) throws PNXLicException {
		// Cheap field checks run before any crypto, each with its own code: a missing signature
		// gives C0400007, no keys C0400008, a missing hardware id C0400009, and a mismatch with
		// the device id C0400011.
		if (TextUtils.isEmpty(lic.getSignature())) {
			throw new PNXLicException(LicExceptionCode.C0400007);
		}
		if (lic.getPubkeyList() == null || lic.getPubkeyList().size() == 0) {
			throw new PNXLicException(LicExceptionCode.C0400008);
		}
		if (TextUtils.isEmpty(lic.getHardId())) {
			throw new PNXLicException(LicExceptionCode.C0400009);
		}
		if (!LicUtil.getIMEI(mContext).equals(lic.getHardId())) {
			throw new PNXLicException(LicExceptionCode.C0400011);
		}
		JCrypto jCrypto = JCrypto.getInstance();
		Session session = null;
		try {
			// A PKIException while setting up the library becomes C0400006, and the original
			// exception is only logged.
			jCrypto.initialize("JSOFT_LIB", null);
			session = jCrypto.openSession("JSOFT_LIB");
		} catch (PKIException e) {
			MLog.e(TAG, "verifySign", e);
			throw new PNXLicException(LicExceptionCode.C0400006);
		}
		// accept the license as soon as any public key verifies the hardware id signature
		boolean isSuccess = false;
		// Keys typed RSA_Public, in any letter case, use SHA1withRSAEncryption, and every other
		// key type uses SM3withSM2Encryption. The signed data is the hardware id's bytes in the
		// platform default charset, checked against the Base64-decoded signature.
		for (JKey jkey : lic.getPubkeyList()) {
			try {
				if ("RSA_Public".equalsIgnoreCase(jkey.getKeyType())) {
					Mechanism mechanismSign = new Mechanism("SHA1withRSAEncryption");
					isSuccess = session.verifySign(mechanismSign, jkey, lic.getHardId().getBytes(), Base64.decode(lic.getSignature()));
				} else {
					Mechanism mechanismSign = new Mechanism("SM3withSM2Encryption");
					isSuccess = session.verifySign(mechanismSign, jkey, lic.getHardId().getBytes(), Base64.decode(lic.getSignature()));
				}
			} catch (PKIException e) {
				// An exception from one key is only logged. isSuccess is still false, since the
				// loop stops at the first success, so the next key is tried.
				MLog.e(TAG, String.format("verifySign[%s]",jkey.getKeyType()), e);
			}
			if (isSuccess) {
				MLog.e(TAG, String.format("verifySign is success[%s]",jkey.getKeyType()));
				break;
			} else {
				MLog.e(TAG, String.format("verifySign is fail[%s]",jkey.getKeyType()));
			}
		}
		// For example, with keys [RSA, SM2] where RSA fails and SM2 verifies, the loop breaks on
		// SM2 and no exception is thrown. If every key fails, C0400005 is thrown.
		if (!isSuccess) {
			MLog.e(TAG,"all verifySign is fail =>" + LicExceptionCode.C0400005);
			throw new PNXLicException(LicExceptionCode.C0400005);
		}
	}

	private void createAsniFile(Lic lic) {
		AsniUtil.createAsniFile(lic, mContext);
	}

	/**
	 * 带机构、部门的许可校验：机构与部门不写入许可文件，校验与check(host, port)相同。
	 */
	public void check_andorg(String host, int port, String org, String unit) throws PNXLicException,
			NetException {
		MLog.i(TAG, "check_andorg org:" + org + ",unit:" + unit);
		// This runs the BaseLic check directly, so a missing host here raises C0400000 rather than
		// the C0400016 that the no-argument check substitutes.
		check(host, port);
	}

	/**
	 * 本地是否已有许可文件。
	 */
	public boolean check_andorg_exitL() {
		return isExistLic();
	}
}
