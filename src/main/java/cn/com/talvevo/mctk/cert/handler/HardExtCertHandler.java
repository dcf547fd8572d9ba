/*
 * Wraps a HardCardManager to list, look up and unlock key entries on a hardware card. Key lookups
 * by alias first store and verify the PIN through setPrivateKeyPassWord, then search a list of
 * entries loaded from the card. That list sits in a static field shared by every instance: it is
 * reloaded on each lookup unless the key interface type is "SKF", in which case a list that is
 * already loaded is reused. The card manager must be given through the constructor or the setter
 * before any method that touches the card is called.
 */
package cn.com.talvevo.mctk.cert.handler;

import cn.com.talvevo.android.ida.util.ini.PKIConstant;
import cn.com.talvevo.android.ida.util.pki.keystore.HardCardManager;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.ICommonExtHandler;
import cn.com.talvevo.mctk.log.config.MLog;

import java.util.List;

/**
 * 硬证书Handler
 */
public class HardExtCertHandler implements ICommonExtHandler {

	private String TAG = getClass().getSimpleName();

	public HardCardManager hardCardManager;

	/**
	 * Static, so a list loaded by one instance is what every other instance reuses under the "SKF"
	 * interface.
	 */
	private static List<KeyEntry> keyEntryList;

	public HardExtCertHandler() {

	}
	
	public HardExtCertHandler(HardCardManager hardCardManager) {
		this.hardCardManager = hardCardManager;
	}

	@Override
	public List<KeyEntry> getKeyEntryList() throws Exception {
		// Each call reads the card again and overwrites the shared cache.
		keyEntryList = hardCardManager.getCerts();
		return keyEntryList;
	}

	@Override
	public KeyEntry getKeyEntry(String alias, String password) throws Exception {

		// 先把输入的密码 保存
		setPrivateKeyPassWord(password);

		List<KeyEntry> e;
		String keyInterfaceType = PKIConstant.getJKeyInterface();
		// Under "SKF" only the first lookup reads the card; later lookups reuse the cached list
		// even if the card's contents have changed since.
		if ("SKF".equals(keyInterfaceType)) {
			e = keyEntryList;
			if (e == null) {
				e = getKeyEntryList();
			}
		} else {
			e = getKeyEntryList();
		}

		// Alias match is exact; the first matching entry wins, and no match yields null.
		for (KeyEntry keyEntry : e) {

			if (keyEntry.getAilas().equals(alias)) {

				return keyEntry;
			}
		}
		return null;

	}

	@Override
	public void setPrivateKeyPassWord(String password)
			throws PNXClientException {
		// 用于 配置
		PKIConstant.setJHardPassword(password);

		// 调用 CSP 接口 校验 PIN码
		try {

			// Verification failures are translated: a PKIException keeps its own code and
			// description, and any other exception gets a fixed code with its message.
			hardCardManager.verifyPin(password);

		} catch (Exception e) {

			MLog.e(TAG, "verifyPin exception", e);
			if (e instanceof PKIException) {

				PKIException ex = (PKIException) e;
				throw new PNXClientException(ex.getErrorCode(), ex.getErrorDesc());

			}

			throw new PNXClientException("C0100202", e.getMessage());

		}
	}

	@Override
	public KeyEntry getPublicKeyEntry(String alias) throws Exception {

		List<KeyEntry> e;
		String keyInterfaceType = PKIConstant.getJKeyInterface();
		if ("SKF".equals(keyInterfaceType)) {
			e = keyEntryList;
			if (e == null) {
				e = getKeyEntryList();
			}
		} else {
			e = getKeyEntryList();
		}

		for (KeyEntry keyEntry : e) {

			if (keyEntry.getAilas().equals(alias)) {
				return keyEntry;
			}
		}
		return null;

	}

	@Override
	public KeyEntry getPublicEncKeyEntry(String descryAlias) throws Exception {

		// Goes straight to the card, skipping both the cached list and the PIN check.
		return hardCardManager.getEnvCert(descryAlias);
	}

	@Override
	public KeyEntry queryKeyEntry(String alias, String password)
			throws Exception {
		// Delegates to getKeyEntry, so the PIN is verified here too.
		return getKeyEntry(alias, password);
	}

	// Setter
	public void setHardCardManager(HardCardManager hardCardManager) {
		this.hardCardManager = hardCardManager;
	}

}
