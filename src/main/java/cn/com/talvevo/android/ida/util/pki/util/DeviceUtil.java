/*
 * Helpers for device identifiers and for copying asset files into the app-private "jniLibs"
 * directory that Context.getDir provides. The id helpers fall back to fixed or empty values
 * instead of throwing. The copy helpers catch their own errors and report failure by returning an
 * empty string, so callers must check for "" rather than catch.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DeviceUtil {
	
	public static String getPseudoUniqueId() { 
		String uniqueId = "";
        try { 
            // The leading String makes every + a concatenation, so each term adds one digit (the
            // field length mod 10) rather than a sum. A BRAND of "google" adds 6, and the result
            // is "35" plus 13 digits, 15 characters in all. If any field access throws, uniqueId
            // keeps its empty value.
            uniqueId = "35" + 
                    Build.BOARD.length() % 10 + 
                    Build.BRAND.length() % 10 + 
                    Build.CPU_ABI.length() % 10 + 
                    Build.DEVICE.length() % 10 + 
                    Build.DISPLAY.length() % 10 + 
                    Build.HOST.length() % 10 + 
                    Build.ID.length() % 10 + 
                    Build.MANUFACTURER.length() % 10 + 
                    Build.MODEL.length() % 10 + 
                    Build.PRODUCT.length() % 10 + 
                    Build.TAGS.length() % 10 + 
                    Build.TYPE.length() % 10 + 
                    Build.USER.length() % 10 ; 
            System.out.println("genDeviceId:uniqueId===>"+uniqueId);
        } catch (Exception e) { 
        	Log.e("getPseudoUniqueId", e.toString());
        } 
        return uniqueId;
    }

	//防止未给读取手机状态权限抛出异常，所以用try/catch把设备码抓住，统一使用一个默认值返回
	public static String genDeviceId(Context context) {
		String telDeviceId = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			telDeviceId = telephonyManager.getDeviceId();
			System.out.println("genDeviceId:telDeviceId==>"+telDeviceId);
		} catch (Throwable e) {
			Log.e("genDeviceId TELEPHONY_SERVICE", e.getMessage());
		}
		// A null or empty device id, or any Throwable while fetching it, yields "androidpad".
		return TextUtils.isEmpty(telDeviceId) ? "androidpad" : telDeviceId;
	}
	
	public static String getFilePath(Context context){
        // getExternalFilesDir can return null when storage is unavailable; the internal files dir is used then.
        File externalDir = context.getExternalFilesDir(null);
        String filePath= externalDir != null ? externalDir.getPath() : context.getFilesDir().getPath(); 
        return filePath;
	}
	
	/**
	 * 复制assets下的文件至内部存储相应目录
	 * @param context
	 * @param fileName 要复制的文件的文件名
	 * @return 复制到内部存储上该文件的绝对路径
	 */
	public static String copyFileFromAssets(Context context,String fileName){
		boolean success = false;
		File dir = context.getDir("jniLibs", Context.MODE_PRIVATE);
		// The target sits directly in the jniLibs directory and is overwritten on each call.
		File desFile = new File(dir.getAbsolutePath() + File.separator + fileName);
		
		try {
			InputStream inputStream = context.getAssets().open(fileName);
			
			File dirFile = new File(desFile.getAbsolutePath());
			if (!dirFile.exists()) {
				dirFile.createNewFile();
			}

			FileOutputStream fos = new FileOutputStream(dirFile);
			
			byte[] bytes = new byte[1024];
			do {
				int len = inputStream.read(bytes);
				// read returns -1 at the end of the stream. Only then are both streams closed and
				// success set, so an IOException at any point leaves success false and the method
				// returns "".
				if (len <= 0) {
					fos.close();
					inputStream.close();
					success = true;
					break;
				}
				fos.write(bytes,0,len);
			} while (true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (success) {
			return desFile.getAbsolutePath();
		}
		
		return "";
	}

	public final static String copysoFileFromAssets(final Context context) {
		try {
			// Each entry names an asset folder whose files are mirrored to jniLibs/<folder>/;
			// folders that are missing or empty are skipped.
			final String[] abis = {"jitArm32", "jitArm64",
					"jitX86_64",
					"jitX86"};

			AssetManager asm = context.getAssets();

			File path = context.getDir("jniLibs", Context.MODE_PRIVATE);

			for (int i = 0; i < abis.length; i++) {
				final String abi = abis[i];
				final String[] soFile = asm.list(abi);

				if (soFile == null || soFile.length <= 0) {
					continue;
				}

				final File soPath = new File(path, File.separator + abi + File.separator);

				if (!soPath.exists()) {
					soPath.mkdirs();
				}

				for (String fileName : soFile) {
					final File desFile = new File(soPath.getAbsolutePath() + File.separator + fileName);
					// Existing copies are overwritten, so every call rewrites all listed files.
					if (!desFile.exists()) {
						desFile.createNewFile();
					}

					InputStream sin = asm.open(abi + File.separator + fileName);
					FileOutputStream sfos = new FileOutputStream(desFile);
					int len = -1;
					byte[] buffer = new byte[1024];

					while ((len = sin.read(buffer)) != -1) {
						//到这说明没读完
						sfos.write(buffer, 0, len);
					}

					sin.close();
					sfos.close();
				}
			}

			// Returns the jniLibs root, not a folder path. Any Throwable returns "" and may leave
			// some folders already copied.
			return path.getAbsolutePath();
		} catch (Throwable e) {
			e.printStackTrace();
			return "";
		}
	}
}
