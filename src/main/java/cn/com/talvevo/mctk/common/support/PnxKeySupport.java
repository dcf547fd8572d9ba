/*
 * Provides one shared key-handling object built from a PNXClientContext. The first getInstance
 * call creates it with a KeyHardHandler wired to the context's storage manager and registers it as
 * an observer. Later calls return the same object and only refresh its Android context. Behavior
 * depends on the handler type taken from the context: the certificate-path methods refuse
 * hardware-key mode, while the card-number read requires it. The observer callbacks drop the
 * handler and the static reference, so the next getInstance builds a fresh object.
 */
package cn.com.talvevo.mctk.common.support;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import cn.com.talvevo.android.ida.util.ini.PKIConstant;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.mctk.common.constant.PNXConfigConstant;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.HandlerTypeEnum;
import cn.com.talvevo.mctk.common.handler.IKeyHandler;
import cn.com.talvevo.mctk.common.handler.KeyHardHandler;
import cn.com.talvevo.mctk.common.init.IObserver;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.log.config.MLog;

/**
 * @ClassName:PnxKeySupport
 * @Description:密钥管理接口
 * 
 */
public class PnxKeySupport implements IObserver {

	private String TAG = getClass().getSimpleName();

	/**
	 * 上下文
	 */
	private Context mContext = null;

	/**
	 * 处理handler
	 */
	private IKeyHandler handler = null;

	/**
	 * Set once in getInstance and compared with HandlerTypeEnum.HADR by isHardCard.
	 */
	Enum<HandlerTypeEnum> handlerTypeEnum = null;

	public boolean isHardCard() {

		return HandlerTypeEnum.HADR == handlerTypeEnum ? true : false;
	}

	/**
	 * Must run after handler is assigned, as getInstance does, or it dereferences null.
	 */
	private void setStorageManager(StorageManager storageManager) {
		handler.setKeyStoreManger(storageManager);
	}

	/**
	 * 单例模式
	 */
	private static PnxKeySupport pnxKeySupport;

	/**
	 * 获取实例
	 * 
	 * @param pnxClientContext
	 * @return
	 * @throws PNXClientException
	 */
	public synchronized static PnxKeySupport getInstance(PNXClientContext pnxClientContext)
			throws PNXClientException {

		// Later calls keep the first handler type and storage manager, and only a non-null context
		// replaces the stored one.
		if (pnxKeySupport != null) {
			if (pnxClientContext.getContext() != null) {
				pnxKeySupport.mContext = pnxClientContext.getContext();
			}
			return pnxKeySupport;
		} else {
			MLog.i("PnxKeySupport", "--------new getInstance --------------");
		}
		pnxKeySupport = new PnxKeySupport();

		pnxKeySupport.handlerTypeEnum = pnxClientContext.getHandlerType();
		pnxKeySupport.mContext = pnxClientContext.getContext();

		pnxKeySupport.handler = new KeyHardHandler();
		pnxKeySupport.setStorageManager(pnxClientContext.getStorageManager());
		// Hands this object to the context as an IObserver, whose callbacks below clear the
		// handler and the static reference.
		pnxClientContext.addObserver(pnxKeySupport);
		return pnxKeySupport;
	}

	/**
	 * @param path
	 *            保存证书的自定义路径
	 * @throws PNXClientException
	 */
	public void setCertFilePath(String path) throws PNXClientException {
		if (isHardCard()) {
			throw new PNXClientException("C0000117", "硬key无法设置自定义路径");
		}
		String state = Environment.getExternalStorageState();
		if (!Environment.MEDIA_MOUNTED.equals(state)) {
			MLog.i("certificate store", "external storage is not available, certificate store will use internal storage");
			throw new PNXClientException("C0000116", "无 sd存储，无法设置路径");
		} else {
			MLog.i("certificate store", "external storage available,certificate store will use the SD card");
			// Writes the static cache directory, so the path applies process-wide, not only to
			// this instance.
			PNXConfigConstant.CACHEDIR = path;
		}
	}

	public String getCertFilePathByPkg (String pkgName) throws PNXClientException {
		if (isHardCard()) {
			throw new PNXClientException("C0000117", "硬key无法设置自定义路径");
		}
		String state = Environment.getExternalStorageState();
		if (!Environment.MEDIA_MOUNTED.equals(state)) {
			Log.i("certificate store", "external storage is not available, certificate store will use internal storage");
			throw new PNXClientException("C0000116", "无 sd存储，无法设置路径");
		} else {
			Log.i("certificate store", "external storage available,certificate store will use the SD card");
			String baseFilePath = "";
			boolean replaceSucc = false;
			try {
				baseFilePath = this.mContext.getExternalFilesDir(null).getPath();
				// Swaps this app's package name for pkgName in its own external files path;
				// indexOf greater than 0 requires the name after the first character. For example,
				// a path ending Android/data/com.a/files with pkgName com.b ends
				// Android/data/com.b/files. replace swaps every occurrence.
				if (baseFilePath.indexOf(PKIConstant.getAndroidContext().getPackageName()) > 0) {
					baseFilePath = baseFilePath.replace(PKIConstant.getAndroidContext().getPackageName(), pkgName);
					replaceSucc = true;
				}
			} catch (Exception e) {
				Log.e("getCertFilePathByPkg", e.toString());
			}
			// Without a replacement, the path is built from the external storage root in the
			// Android/data/pkg/files layout.
			if (!replaceSucc)
			baseFilePath = String.format("%s/Android/data/%s/files", Environment.getExternalStorageDirectory().getAbsolutePath().trim(), pkgName);
			return baseFilePath;
		}
	}

	/**
	 * 从硬key获取卡号
	 * 
	 * @return
	 * @throws PNXClientException
	 */
	public String getCardDeviceNo() throws PNXClientException {
		// Card numbers can only be read in hardware-key mode; every other mode fails with
		// C0000118.
		if (!isHardCard()) {
			throw new PNXClientException("C0000118");
		}
		try {
			return handler.getCardNo();
		} catch (Exception ex) {
			ex.printStackTrace();
			MLog.e("getCardDeviceNo", "Exception", ex);
			throw new PNXClientException("C0000119");
		}
	}

	@Override
	public void reset() {
		MLog.i(TAG, "------------reset--------------");
		clearHandler();
		clearSupport();
	}

	@Override
	public void clearHandler() {
		MLog.i(TAG, "------------clearHandler----------");
		handler = null;
	}

	@Override
	public void clearSupport() {
		MLog.i(TAG, "---------------clearSupport--------------");
		// The next getInstance then creates and registers a new object, while existing references
		// keep the old one.
		pnxKeySupport = null;
	}

}
