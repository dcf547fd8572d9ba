/*
 * Holds the process-wide client state: one shared context instance, the Android Context and bind
 * value, the chosen key-store handler, and lists of handlers and observers to reset. getInstance
 * must first be called with a non-null Context. That call creates the singleton, picks the cache
 * directory and installs the BC provider if it is missing. Licence checks gate registration and
 * key-store setup. findKeyType or initKeyStore then create a soft or hard handler, whose type and
 * storage manager other contexts read. Every initKeyStore call that reaches its try block ends by
 * resetting all registered handlers and observers.
 */
package cn.com.talvevo.mctk.common.init;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.talvevo.android.ida.util.ini.PKIConstant;
import cn.com.talvevo.android.ida.util.pki.cipher.param.LoginKeyInfo;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.ida.util.pki.jce.JitJCEInterface;
import cn.com.talvevo.mctk.common.constant.PNXConfigConstant;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.HandlerTypeEnum;
import cn.com.talvevo.mctk.common.handler.HardHandler;
import cn.com.talvevo.mctk.common.handler.IBaseHandler;
import cn.com.talvevo.mctk.common.handler.IInitHandler;
import cn.com.talvevo.mctk.common.handler.SoftHandler;
import cn.com.talvevo.mctk.common.util.file.FileUtil;
import cn.com.talvevo.mctk.common.util.io.StorageUtil;
import cn.com.talvevo.mctk.lincense.LicContext;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import cn.com.talvevo.mctk.lincense.util.LicUtil;
import cn.com.talvevo.mctk.log.LogConfig;
import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.exception.NetException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 初始化上下文
 * 
 */
public class PNXClientContext implements IObserver {
	private String TAG = "init";
	/**
	 * Together with singleMode, this lets the constructor succeed only once; a second construction
	 * throws IllegalArgumentException.
	 */
	private static boolean isFirst = true;
	private static boolean singleMode = true;
	/**
	 * Set by the first getInstance call with a non-null Context; later calls return it and only
	 * update context and bind.
	 */
	private static PNXClientContext pnxclientContext;
	private Context context;
	/**
	 * Handler built by the latest initKeyStore call; null until then, and getHandlerType reports
	 * that state as C0000203.
	 */
	private IInitHandler keyStoreHandler;
	private String bind;
	/**
	 * Static so that the constructor's loadLog can read it; getInstance assigns it before the
	 * holder class creates the instance.
	 */
	private static String pkgName="";
	/**
	 * Handlers that are finalized on every reset; add creates the list lazily.
	 */
	public List<IBaseHandler> handlerList;
	/**
	 * Observers whose reset runs on every reset; addObserver creates the list lazily.
	 */
	public List<IObserver> PnxList;

	/**
	 * Runs once through the holder class; with singleMode set, any later new PNXClientContext()
	 * fails because isFirst is already false.
	 */
	public PNXClientContext() {
		if (!isFirst && singleMode) {
			throw new IllegalArgumentException("PNXClientContext is signle mode..");
		} else if (isFirst && singleMode) {
			isFirst = false;
		}
		loadLog();
	}

	public Context getContext() {
		return context;
	}

	public String getBind() {
		return bind;
	}
	
	/**
	 * The instance is built the first time instance is read, and that read happens only inside
	 * getInstance after pkgName is set.
	 */
	private static class PNXClientContextHolder {

		static PNXClientContext instance = new PNXClientContext();

	}
	
	/**
	 * Returns the shared context, or null if none exists yet and context is null. Once the context
	 * exists, a null argument keeps the stored Context, but bind is always overwritten, even with
	 * null.
	 */
	public static PNXClientContext getInstance(Context context, String bind) {
		if (pnxclientContext != null) {
			if(context!=null)
				pnxclientContext.context = context;
			pnxclientContext.bind = bind;
			return pnxclientContext;
		}
		if (context != null) {
			pkgName=context.getPackageName();
			// Reading the holder here triggers construction, so loadLog sees the package name
			// stored on the line above.
			pnxclientContext = PNXClientContextHolder.instance;
			pnxclientContext.context = context;
			pnxclientContext.bind = bind;
			// Must follow the context assignment, because assignStore reads the context to find
			// storage directories.
			pnxclientContext.assignStore();
			// The JCE layer's isAndroid flag is raised only on API level 28 and above.
			if(Build.VERSION.SDK_INT >= 28){
				JitJCEInterface.isAndroid = true;
			}
			MLog.i("init","provider:"+Security.getProvider("BC")
					+",sdk:"+Build.VERSION.SDK_INT
					+",isAndroid:"+JitJCEInterface.isAndroid);
			// The provider is added only when none named BC is registered.
			if(Security.getProvider("BC") == null){
				Security.addProvider(new BouncyCastleProvider());
			}
			return pnxclientContext;
		}
		return null;
	}

	/**
	 * Runs the licence check for this app key and ID, and turns licence and network failures into
	 * PNXClientException with the same error code.
	 */
	public synchronized void register(String appKey, int appID) throws PNXClientException {
		try {
			LicContext.getLincenseContext(context).check(appKey, appID);
		}  catch (PNXLicException e) {
			MLog.e(LicUtil.TAG, "register", e);
			throw new PNXClientException(e.getErrorCode(),e.getErrorDesc());
		}catch (NetException e) {
			MLog.e(LicUtil.TAG, "register", e);
			throw new PNXClientException(e.getErrorCode(),e.getErrorMsg());
		}
	}
	
	/**
	 * Same as the two-argument register, except that the licence check also receives org and unit.
	 */
	public synchronized void register(String appKey, int appID,String org,String unit) throws PNXClientException {
		try {
			LicContext.getLincenseContext(context).check_andorg(appKey, appID,org,unit);
		} catch (PNXLicException e) {
			MLog.e(LicUtil.TAG, "register", e);
			throw new PNXClientException(e.getErrorCode(),e.getErrorDesc());
		}catch (NetException e) {
			MLog.e(LicUtil.TAG, "register", e);
			throw new PNXClientException(e.getErrorCode(),e.getErrorMsg());
		}
	}
	
	public boolean isExitL(){
		return LicContext.getLincenseContext(context).check_andorg_exitL();
	}
	
	/**
	 * Returns the shared LoginKeyInfo once a key store is ready. Both lists must be non-empty, and
	 * they are read pairwise by index, so mode i is tried with hard type i.
	 */
	public synchronized LoginKeyInfo findKeyType(
			List<String> keyStoreModeArry, List<String> inithardTypeArry)
			throws PNXClientException {
		if (keyStoreModeArry == null || keyStoreModeArry.size() == 0) {
			MLog.e(TAG, "keyStoreModeArry == null");
			throw new NullPointerException("keyStoreModeArry == null");
		}
		if (inithardTypeArry == null || inithardTypeArry.size() == 0) {
			MLog.e(TAG, "inithardTypeArry == null");
			throw new NullPointerException("inithardTypeArry == null");
		}
		LoginKeyInfo loginKeyInfo = LoginKeyInfo.getInstance();
		// An existing key is accepted only if it matches the requested lists; initStatus false
		// tells the caller that no new initialization took place.
		if(loginKeyInfo.hasKey()){
			if(loginKeyInfo.hasMatchKey(keyStoreModeArry, inithardTypeArry)){
				loginKeyInfo.setInitStatus(false);
			}else{
				MLog.e("findKeyType", "初始化key类型不匹配");
				throw new PNXClientException("C0000003","初始化key类型不匹配");
			}
		}else{
			// set once any key store has been initialized
			boolean inited = false;
			// Tries each mode in list order and stops at the first that initializes. Example: with
			// modes [SDKEY, STORAGEAREA], if SDKEY fails, the result has mode STORAGEAREA and
			// initStatus true. Any failure, including a hard-type list shorter than the mode list,
			// is logged and the next index is tried.
			for(int i=0;i<keyStoreModeArry.size();++i){
				try {
					String mode=keyStoreModeArry.get(i);
					String hardType=inithardTypeArry.get(i);
					initKeyStore(mode, hardType);
					inited = true;
					loginKeyInfo.setMode(keyStoreModeArry.get(i));
					loginKeyInfo.setInitStatus(true);
					break;
				}catch(Exception e){
					MLog.e(TAG, "keystoremode:" + keyStoreModeArry.get(i) + "==>",e);
					continue;
				}
			}
			// Reached only when every mode failed.
			if(!inited){
				MLog.e(TAG, "all mode:" + keyStoreModeArry + ",init fail");
				throw new PNXClientException("C0000000");
			}
		}
		return loginKeyInfo;
	}

	/**
	 * Builds and initializes a handler for the given mode. The licence check runs first. The
	 * finally block resets handlers and observers after both success and failure.
	 */
	public synchronized void initKeyStore(String keyStoreMode,
			String inithardType) throws PNXClientException {
		// A null or empty mode falls back to the software store.
		if (TextUtils.isEmpty(keyStoreMode)) {
			MLog.e(TAG, "KeyStoreMode is empty,will use default Configure. ");
			keyStoreMode = "STORAGEAREA";
		}
		// This hard type is allowed only while isOverdue returns true; the exception is thrown
		// before the try block, so reset does not run in that case.
		if("FEITIAN_USB_KEY".equals(inithardType))
			if(!isOverdue())
				throw new PNXClientException("C0000000","超过有效使用期限");
		try {
			checkL();
			if ("SDKEY".equals(keyStoreMode)) {
				// Hard mode needs the PKI config path set as a system property before the handler
				// is created, and any previous handler is finalized first.
				loadPKIConfig();
				if (keyStoreHandler != null){
					keyStoreHandler.finalizes();
				}
				keyStoreHandler = new HardHandler();
			} else if ("STORAGEAREA"
					.equals(keyStoreMode)) {
				keyStoreHandler = new SoftHandler();
			} else {
				// An unknown mode leaves the earlier handler in place.
				throw new PNXClientException("C0000000","unknow keystoremode");
			}
			// The context and hard type go into PKIConstant before initialize, which runs last.
			keyStoreHandler.setContext(context);
			PKIConstant.setAndroidContext(context);
			PKIConstant.setJHardType(inithardType);
			keyStoreHandler.initialize();
		} catch (PNXClientException e) {
			MLog.e(TAG, "initKeyStore PNXClientExceptions", e);
			throw e;
		} catch (Exception e) {
			MLog.e(TAG, "initKeyStore Exception", e);
			// Any other failure is wrapped with the generic C0000000 code.
			throw new PNXClientException("C0000000",e);
		} finally {
			reset();
		}
	}
	
	/**
	 * Fixed logging setup applied once at construction; apkPackage takes pkgName as it is at that
	 * moment.
	 */
	private void loadLog(){
		LogConfig.logSwitch = true;
		LogConfig.fileSwitch = true;
		LogConfig.setLogLevel(6);
		LogConfig.setSaveFileLevel(6);
		LogConfig.CLEAR_SWITCH = true;
		LogConfig.DELAY_DATE = 10;
		LogConfig.apkPackage = pkgName;
	}

	/**
	 * Copies pkitool.ini from the app assets into the cache directory if it is not there yet. Copy
	 * errors are only logged, and the system property is set to that path either way. Depends on
	 * CACHEDIR having been set by assignStore.
	 */
	private void loadPKIConfig() {
		File configFile = new File(PNXConfigConstant.CACHEDIR
				+ "/pkitool.ini");
		if (!configFile.exists()) {
			try {
				InputStream inputStream = context.getAssets().open(
						"pkitool.ini");
				FileUtil.copyFile(inputStream, configFile);
			} catch (FileNotFoundException e) {
				MLog.e(TAG, "loadPKIConfig FileNotFoundException", e);
			} catch (IOException e) {
				MLog.e(TAG, "loadPKIConfig IOException", e);
			}
		}
		System.setProperty("PKIToolConfig", configFile.getPath());
	}

	/**
	 * Sets the shared cache directory only when it is still null. Mounted external storage uses
	 * the app's external files directory, with StorageUtil as the fallback when Android returns
	 * null; otherwise the internal files directory is used.
	 */
	private void assignStore() {
		if(PNXConfigConstant.CACHEDIR == null){
			String state = Environment.getExternalStorageState();
			MLog.i(TAG, "state:" + state);
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				MLog.i(TAG, "external storage available,certificate store will use the SD card");
				File filesDir = context.getExternalFilesDir(null);
				if (filesDir == null) {
					filesDir = StorageUtil.getExternalStorageAppFilesFile(context);
				}
				PNXConfigConstant.CACHEDIR = filesDir.getPath();
			} else {
				MLog.i(TAG, "external storage is not available, certificate store will use internal storage");
				PNXConfigConstant.CACHEDIR = this.context.getFilesDir().getPath();
			}
		}
	}

	/**
	 * Licence check without an app key; errors are mapped the same way as in register.
	 */
	private final void checkL() throws PNXClientException {
		try {
			LicContext.getLincenseContext(context).check();
		} catch (PNXLicException e) {
			MLog.e(LicUtil.TAG, "checkL", e);
			throw new PNXClientException(e.getErrorCode(),e.getErrorDesc());
		}catch (NetException e) {
			MLog.e(LicUtil.TAG, "checkL", e);
			throw new PNXClientException(e.getErrorCode(),e.getErrorMsg());
		}
	}

	public void finalizes() {
		if (keyStoreHandler != null) {
			keyStoreHandler.finalizes();
		}
		reset();
	}

	public void removeDefaultKey() {
		LoginKeyInfo.remove();
	}

	/**
	 * Not synchronized. Duplicates are kept, and each entry is finalized once per reset.
	 */
	public void add(IBaseHandler handler) {
		if (handlerList == null)
			handlerList = new ArrayList<IBaseHandler>();
		handlerList.add(handler);
	}

	public void addObserver(IObserver observer) {
		if (PnxList == null)
			PnxList = new ArrayList<IObserver>();
		PnxList.add(observer);
	}

	@Override
	public void reset() {
		MLog.i(TAG, "-----------reset---------------");
		if (handlerList != null) {
			for (int i = 0; i < handlerList.size(); i++) {
				handlerList.get(i).finalizes();
			}
		}
		if (PnxList != null) {
			for (int i = 0; i < PnxList.size(); i++) {
				PnxList.get(i).reset();
			}
		}
	}

	@Override
	public void clearHandler() {
		throw new RuntimeException("stub");
	}

	@Override
	public void clearSupport() {
		throw new RuntimeException("stub");
	}

	/**
	 * Throws C0000203 until a key store has been initialized.
	 */
	public Enum<HandlerTypeEnum> getHandlerType() throws PNXClientException {
		if (keyStoreHandler == null) {
			throw new PNXClientException("C0000203");
		} else {
			return keyStoreHandler.getHandlerType();
		}
	}

	/**
	 * Requires an initialized key store; unlike getHandlerType, it does not check the handler for
	 * null.
	 */
	public StorageManager getStorageManager() {
		return keyStoreHandler.getStorageManager();
	}

	public void setJHardPassword(String jHardPassword) {
		PKIConstant.setJHardPassword(jHardPassword);
	}

	public void setJKeyInterface(String jKeyInterface) {
		PKIConstant.setJKeyInterface(jKeyInterface);
	}

	/**
	 * 功能描述： 设置模块证书读取路径
	 * 
	 * @param jitModelAppPath
	 * @throws PNXClientException
	 */

	public void setModulCertFilePath(String jitModelAppPath)
			throws PNXClientException {
		// The path is stored only when external storage is mounted; otherwise C0000116 is thrown
		// and PKIConstant stays unchanged.
		String str = Environment.getExternalStorageState();
		if (!Environment.MEDIA_MOUNTED.equals(str)) {
			MLog.i(TAG, "external storage is not available, certificate store will use internal storage");
			throw new PNXClientException("C0000116",
					"无 sd外部存储，无法设置路径");
		}
		MLog.i(TAG, "external storage available,certificate store will use the SD card");
		PKIConstant.setJitModelAppPath(jitModelAppPath);
	}

	/**
	 * Builds another package's external files path by swapping the package name inside this app's
	 * external files directory. Example: .../Android/data/com.a/files with packageStr com.b gives
	 * .../Android/data/com.b/files.
	 */
	public String getModulCertFilePathByPkg(String packageStr)
			throws PNXClientException {
		String str = Environment.getExternalStorageState();
		boolean success=false;
		if (!Environment.MEDIA_MOUNTED.equals(str)) {
			MLog.e(TAG, "external storage is not available, certificate store will use internal storage");
			throw new PNXClientException("C0000116", "无 sd存储，无法设置路径");
		}
		MLog.e(TAG, "external storage available,certificate store will use the SD card");
		String result = "";
		try {
			String path = context.getExternalFilesDir(null).getPath();
			// The swap happens only when the app's own package name appears after position 0.
			// replace swaps every occurrence and reads PKIConstant's context. A null files
			// directory or an unset context throws, is logged, and leads to the fallback.
			if(path.indexOf(context.getPackageName())>0){
				result = path.replace(PKIConstant.getAndroidContext().getPackageName(), packageStr);
				success=true;
			}else{
				success=false;
			}
		} catch (Exception e) {
			MLog.e(TAG, "getModulCertFilePathByPkg", e);
		}
		if(success==false)
			result = String.format("%s/Android/data/%s/files", Environment.getExternalStorageDirectory().getAbsolutePath().trim(), packageStr);
		
		return result;
	}

	/**
	 * 用于判断当前日期如果大于指定日期，则返回false，反之为true
	 */
	private boolean isOverdue() {
		// Formatting and then parsing today drops the time of day, so whole dates are compared. On
		// the cutoff day or later, and on a parse error, the result is false.
		boolean flag = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String currentTime = sdf.format(new Date());
		Date today;
		try {
			today = sdf.parse(currentTime);
			Date currentDate = sdf.parse("2018-10-31");
			long l = (currentDate.getTime() - today.getTime()) / (60 * 60 * 24 * 1000);
			if (currentDate.getTime() > today.getTime()) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

}
