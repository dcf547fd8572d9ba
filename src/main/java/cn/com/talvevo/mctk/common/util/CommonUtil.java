/*
 * Provides static helpers used across the client: empty checks, string joining, Android device
 * queries, DN parsing, SM2 certificate detection and SHA1 password hashing. It also generates and
 * checks a timestamp-based original string. The only state kept is a shared Calendar that
 * verifyValidity sets on each call.
 */
package cn.com.talvevo.mctk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Random;

/**
 * @description: common util
 */
public class CommonUtil {

	/**
	 * Mutated by every verifyValidity call, so concurrent callers share and overwrite this one
	 * instance.
	 */
	private static final Calendar validity = Calendar.getInstance();

	/**
	 * @param @return
	 * @return 输入参数
	 * @Description: 获取android sdk版本
	 */
	public static int getAndroidSDKVersion() {
		int version = 7; /** default value, android 2.1 */
		try {
			version = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
		} catch (NumberFormatException e) {
		}
		return version;
	}

	/**
	 * @Description:判断字符串是否为空和是长度为0
	 * @param target
	 *            输入字符串
	 * @return true：为空 false：不为空
	 */
	public static boolean isEmpty(String target) {
		return target == null || target.length() == 0;
	}

	/**
	 * @Description:判断字节数组
	 * @param target
	 *            输入
	 * @return true：为空 false：不为空
	 */
	public static boolean isEmpty(byte[] target) {
		return target == null || target.length == 0;
	}

	/**
	 * @Description: 判断对象数组
	 * @param @param target
	 * @param @return
	 * @return boolean 输入参数
	 */
	public static boolean isEmpty(Object[] target) {
		return target == null || target.length == 0;
	}

	/**
	 * 获取本地macAddress
	 * 
	 * @param activity
	 * @return
	 */
	public static String getLocalMacAddress(Activity activity) {
		if (activity == null) return null;
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifi == null) {
			return null;
		}
		String macaddr = wifi.getConnectionInfo().getMacAddress();
		// An empty MAC with Wi-Fi off triggers a temporary enable so the adapter can report its
		// address.
		if (CommonUtil.isEmpty(macaddr) && !wifi.isWifiEnabled()) {// wifi
																	// disable
			wifi.setWifiEnabled(true);
			// Polls up to 10 times at 500 ms intervals, about 5 seconds in total, and stops at the
			// first non-null address. Wi-Fi is then switched off again.
			for (int i = 0; i < 10; ++i) {
				macaddr = wifi.getConnectionInfo().getMacAddress();
				if (macaddr == null) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else
					break;
			}
			wifi.setWifiEnabled(false);
		}
		// Colons are stripped, so aa:bb:cc:dd:ee:ff becomes aabbccddeeff, and an empty result
		// becomes null.
		return CommonUtil.isEmpty(macaddr) ? null : macaddr.replaceAll(":", "");
	}

	/**
	 * 从dn提取cn
	 * 
	 * @param dn
	 * @return
	 */
	public static String extractCN(String dn) {
		String cn = null;

		// Returns the text after the first CN= found in any comma-separated part. The match
		// ignores case but the result keeps the original case. For example, "O=x, CN=Alice" gives
		// "Alice". The result is null if no part matches, and a null dn throws.
		String[] attrs = dn.split(",");
		for (int i = 0; i < attrs.length; i++) {
			String up_str = attrs[i].toUpperCase();
			int pos = up_str.indexOf("CN=");
			if (pos != -1) {
				cn = attrs[i].substring(pos + 3);
				break;
			}
		}
		return cn;
	}

	/**
	 * 读取SD卡序列号
	 * 
	 * @return
	 */
	public static String fetchSDSerialNum() {
		String serial = null;

		try {
			// When no SD device is found the path is null and opening fails. Every exception is
			// logged, and null is returned.
			String path = checkDevicePath();
			FileReader fr0 = new FileReader(path + "serial");
			BufferedReader bf = new BufferedReader(fr0);
			serial = bf.readLine();
			MLog.d("serial: ", serial);
		} catch (Exception e) {
			MLog.e("fetchSDSerialNum Exception", e.getMessage());
		}

		return serial;
	}

	// 依次检查 mmcblk0..2，返回最后一个类型为 sd 的设备路径，读取失败即停止
	private static String checkDevicePath() {
		String devicePath = null;
		int i = 0;
		while (i < 3) {
			try {
				String path = "/sys/block/mmcblk" + i + "/device/";
				FileReader fr0 = new FileReader(path + "type");
				BufferedReader bf = new BufferedReader(fr0);
				String type = bf.readLine();
				// Only a type equal to sd, ignoring case, counts. A null first line throws and
				// ends the scan like an unreadable file.
				boolean isSd = type.toLowerCase().contentEquals("sd");
				if (isSd)
					devicePath = path;
				i++;
			} catch (Exception e) {
				MLog.e("checkDevicePath Exception", e.getMessage());
				break;
			}
		}
		return devicePath;
	}

	/**
	 * 判断证书是不是SM2证书
	 * 
	 * @param cert
	 * @return
	 * @throws PKIException
	 */
	public static boolean isSM2Cert(X509Cert cert) throws PKIException {
		// Relies on the public key's type string beginning with SM2.
		return cert.getPublicKey().getKeyType().startsWith("SM2");
	}

	/**
	 * 拼接字符串
	 * 
	 * @param strs
	 * @return
	 */
	public static String buildString(String... strs) {
		StringBuilder sb = new StringBuilder();
		if (!isEmpty(strs)) {
			for (String s : strs) {
				sb.append(s);
			}
		}
		return sb.toString();
	}

	/*
	 * 生成原文：随机数个数 + 当前时间戳 + 随机数字
	 */
	public static String genOriginal() {
		String v1 = System.currentTimeMillis() + "";
		StringBuilder original = new StringBuilder(v1);
		// Pads the string to 18 characters with random digits. A 13-digit millisecond timestamp
		// gives len 5, so the result is 5, then the timestamp, then five digits from 0 to 4, 19
		// characters in all. A timestamp longer than 18 digits is returned alone.
		int len = 18 - original.length();
		if (len < 0) {
			return original.toString();
		}

		original.insert(0, len);
		Random rand = new Random();
		for (int i = 0; i < len; i++) {
			// Each digit is below len, which verifyOriginal checks against the leading count.
			original.append(rand.nextInt(len));
		}
		return original.toString();
	}

	/**
	 * 验证原文的合法性
	 * 
	 * @param original
	 * @return
	 */
	public static boolean verifyOriginal(String original) {
		if (original == null) return false;

		// 加上1+合法长度
		if (original.length() != 19) return false;

		String v1 = System.currentTimeMillis() + "";
		// The string must be longer than the current timestamp's digit count.
		if (original.length() <= v1.length()) return false;

		// 第1个字符必须是个数字，并且代表随机数的个数
		char cntCh = original.charAt(0);
		if (!Character.isDigit(cntCh)) return false;

		// The last cnt characters must all be digits below cnt. For example, 5, then 13 timestamp
		// digits, then 31420 passes, since 3, 1, 4, 2 and 0 are all under 5. With cnt 0 nothing is
		// checked, and the timestamp digits are never examined.
		int cnt = cntCh - '0';
		String cnt_value = original.substring(original.length() - cnt);
		char[] value = cnt_value.toCharArray();
		for (int i = 0; i < value.length; i++) {
			char ch = value[i];
			if (!Character.isDigit(ch)) return false;
			int num = ch - '0';
			if (num >= cnt) return false;
		}

		return true;
	}

	public static final boolean verifyValidity() {
		// Calendar months are zero-based, so 6 means the seventh month. The result is true only
		// while the current time is before this fixed moment.
		validity.set(2011, 6, 1, 0, 0);
		return validity.after(Calendar.getInstance());
	}

	public static String genPassWord(Context context, String pwd) throws PNXClientException {

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String phoneNum = "";
		String base = phoneNum + pwd;
		return hashPwd(base);
	}

	private static String hashPwd(String pwd) throws PNXClientException {
		try {
			// Computes a SHA1 digest through a JSOFT_LIB session over the platform-default bytes
			// of pwd and Base64-encodes it. Any PKIException becomes C0000117.
			JCrypto jc = JCrypto.getInstance();
			jc.initialize("JSOFT_LIB", null);
			byte[] digest;
			Mechanism mechanism = new Mechanism("SHA1");
			digest = jc.openSession("JSOFT_LIB", null).digest(mechanism, pwd.getBytes());
			return new String(Base64.encode(digest));
		} catch (PKIException ex) {
			MLog.e("PKIException", "generate P10 pubkey digest error", ex);
			throw new PNXClientException("C0000117", ex);
		}
	}

	/**
	 * 生成设备标识：依次尝试 ANDROID_ID、Build.SERIAL、伪唯一标识
	 * @param context @return String
	 */
	public static String genDeviceId(Context context) {
		String deviceId = "";
		if (TextUtils.isEmpty(deviceId)) {
			try {
				deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Throwable e) {
				MLog.e("genDeviceId ANDROID_ID", e.toString());
			}
		}

		if (TextUtils.isEmpty(deviceId)) {
			try {
				deviceId = android.os.Build.SERIAL;
			} catch (Throwable e) {
				MLog.e("genDeviceId os.Build.SERIAL", e.toString());
			}
		}

		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getPseudoUniqueId();
		}

		if (TextUtils.isEmpty(deviceId)) {
			deviceId = "000000000000";
		}

		return deviceId;
	}

	public static String getPseudoUniqueId() {
		// Builds a 15-digit string: 35 followed by the last digit of the length of each of
		// thirteen Build fields. For example, a MODEL of length 12 contributes 2. The result is
		// never empty.
		return "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
	}

    public static boolean isPad(Context context) {
        // Treats the large and extra-large screen size classes as tablets by comparing the masked
        // size bits with SCREENLAYOUT_SIZE_LARGE.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String appendStrings(String... strs) {
    	// Behaves like buildString: a null or empty array gives an empty string, and null elements
    	// are appended as the text null.
    	StringBuilder sb = new StringBuilder();
    	if (!isEmpty(strs)) {
    		for (String s: strs) {
    			sb.append(s);
    		}
    	}
    	return sb.toString();
    }
}
