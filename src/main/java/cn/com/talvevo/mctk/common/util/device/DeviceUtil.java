/*
 * Collects a snapshot of device properties once and keeps it in a lazily created shared instance.
 * On the first call with a non-null context, getInstance fills a DeviceInfo from helpers that read
 * package info, /proc/cpuinfo, network interfaces, secure settings and Build fields, and later
 * calls return that same instance without reading again. Each helper catches failures and returns
 * an empty or fixed fallback string instead of throwing. The MAC lookup depends on the IP lookup,
 * because it resolves the chosen IPv4 address back to its interface.
 */
package cn.com.talvevo.mctk.common.util.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.com.talvevo.mctk.common.pojo.DeviceInfo;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public class DeviceUtil {
	
	private static String LOG_TAG = DeviceUtil.class.getName();
	
	/**
	 * getDeviceInfo dereferences this field, so setDeviceInfo must have stored a non-null value
	 * first.
	 */
	private DeviceInfo deviceInfo;
	public String getDeviceInfo() {
		return deviceInfo.toString();
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
	private static DeviceUtil deviceUtil;
	
	/**
	 * Synchronized so the first-call initialization runs once. A null context yields null only
	 * while no instance exists; after that the context is ignored, so the stored info reflects the
	 * first caller's context.
	 */
	public static synchronized DeviceUtil getInstance(Context context){
		long s = System.currentTimeMillis();
		 if(deviceUtil==null){
			 if(context == null){
				 return null;
			 }
			 
			 deviceUtil = new DeviceUtil();
			 DeviceInfo d = new DeviceInfo();
			 d.setBrowser(browser());//获取浏览器类型
			 d.setClientversion(getAppVersionName(context));//软件版本
			 d.setCpu(getCpuName());//CPU的信息
			 d.setHd(genDeviceId(context));//获取硬盘号
			 d.setIp(getLocalIpAddress());//获取本机的IP地址
			 // Calls getLocalIpAddress again internally, so the interfaces are walked twice during
			 // initialization.
			 d.setMac(getLocalMacAddressFromIp(context));//MAC地址
			 d.setOs(getAndroidSDKVersion());//操作系统描述
			 
			 deviceUtil.setDeviceInfo(d);
		 }
		 long e = System.currentTimeMillis();
	     long l = e - s;
		 MLog.d("DeviceUtil End Time",l+"");
		return deviceUtil;
	}
	
	private static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			String pkName = context.getPackageName();
			versionName = context.getPackageManager().getPackageInfo(pkName,
					0).versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Throwable e) {
			MLog.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}
	/**
	 * 
	 * 获取操作系统描述
	 * @return 
	 * 返回 String
	 *
	 */
	private static String getAndroidSDKVersion() {
		String ver = "";
		String product = "";
		String androidInfo = "";
		try
		{
			// For a model "M" on API 19 with release "4.4" this yields "Product Model: M,19,4.4".
			product = "Product Model: " + android.os.Build.MODEL
					+ "," + android.os.Build.VERSION.SDK
					+ "," + android.os.Build.VERSION.RELEASE;
			androidInfo = product;
		}
		catch(Throwable e)
		{
			MLog.e("getAndroidSDKVersion",e.getMessage());
			androidInfo = String.valueOf(0);
		}
		
		return androidInfo;
	}
	/**
	 * 
	 * 获取CPU信息
	 * @return 
	 * 返回 String
	 *
	 */
	private static String getCpuName() {
		
		String cpuName = "";
		try
		{
			FileReader fstream = new FileReader("/proc/cpuinfo");
			
			BufferedReader in = new BufferedReader(fstream);
			
			// Uses only the first line of /proc/cpuinfo and keeps the text after the first colon
			// and its whitespace, so "Processor\t: X" gives "X". A line without that separator
			// makes index 1 throw, and the catch returns "".
			cpuName = in.readLine().split(":\\s+", 2)[1];
		}
		catch(Throwable e)
		{
			MLog.e("getCpuName",e.getMessage());
			cpuName = "";
		}
		
		return cpuName;
	}
	
	/**
	 * 得到mac地址
	 * 
	 * @param context
	 * @return
	 */
	private static String getLocalMacAddressFromIp(Context context) {
		String mac_s = "";
		try {
			byte[] mac;
			// If no interface owns the address, ne is null and the resulting exception leads to
			// the fixed fallback in the catch.
			NetworkInterface ne = NetworkInterface
					.getByInetAddress(InetAddress
							.getByName(getLocalIpAddress()));
			mac = ne.getHardwareAddress();
			mac_s = byte2hex(mac);
			// A null hardware address makes byte2hex fail and return "", so this branch
			// substitutes a fixed value.
			if (TextUtils.isEmpty(mac_s)) {
				mac_s = "D0C0A0B0E0F0";
			}
		} catch (Throwable e) {
			MLog
					.e("getLocalMacAddressFromIp",
							e.toString());
			mac_s = "A0B0C0D0E0F0";
		}
		// Both fallback values also pass through splitMac, so the result always has the dashed
		// form.
		return splitMac(mac_s);
	}

	/**
	 * 获取移动设备本地IP
	 * 
	 * @return
	 */
	private static String getLocalIpAddress() {
		try {
			// Returns the first non-loopback IPv4 address in interface enumeration order. It
			// returns "" when none exists and a fixed address when enumeration throws.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface interf = en.nextElement();
				for (Enumeration<InetAddress> enAddress = interf
						.getInetAddresses(); enAddress.hasMoreElements();) {
					InetAddress intfAddress = enAddress.nextElement();
					if (!intfAddress.isLoopbackAddress()) {
						String ipaddress = intfAddress.getHostAddress();
						if (InetAddressUtils.isIPv4Address(ipaddress)) {
							return ipaddress;
						}
					}
				}
			}
		} catch (Throwable ex) {
			MLog.e(LOG_TAG, ex.toString());
			return "10.0.0.0";
		}
		return "";
	}
	
	/**
	 * Uppercases the string and inserts a dash before every even index after 0, so "a0b1c2"
	 * becomes "A0-B1-C2".
	 */
	private static String splitMac(String mac) {
		mac = mac.toUpperCase();
		StringBuffer r = new StringBuffer();
		char[] c = mac.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (i != 0) {
				if (i % 2 == 0) {
					r.append("-");
				}
			}
			r.append(c[i]);
		}
		return r.toString();
	}
	
	/**
	 * Prefers ANDROID_ID. It reads Build.SERIAL only when that is empty, and falls back to
	 * getPseudoUniqueId when both are empty.
	 */
	private static String genDeviceId(Context context) {
		String androidId = "";
		String serialNo = "";
		try{
			androidId = Settings.Secure.getString(
              context.getContentResolver(), Settings.Secure.ANDROID_ID);
          System.out.println("genDeviceId:androidId===>"+androidId);
		}catch (Throwable e) {
			MLog.e("genDeviceId ANDROID_ID", e.getMessage());
		}
		
		try{
          if(TextUtils.isEmpty(androidId))
          {
          	serialNo = android.os.Build.SERIAL;
              System.out.println("genDeviceId:os.Build.SERIAL==>"+serialNo);
          }
		}catch (Throwable e) {
			MLog.e("genDeviceId os.Build.SERIAL", e.getMessage());
      }
		
      String deviceId = null;
     
      if (!TextUtils.isEmpty(androidId)) {
      	deviceId = androidId;
      }
      else{
      	if (TextUtils.isEmpty(serialNo) == false) {
      		deviceId = serialNo;
      	} 
      }
     if (TextUtils.isEmpty(deviceId)) {
      	deviceId = getPseudoUniqueId();
      }
		return deviceId;
		
	}
	
	public static String getPseudoUniqueId() {
		String uniqueId = "";
		try			
		{			
			// The leading "35" makes every + a string concatenation, and each length%10 adds one
			// digit, so a 12-character BOARD adds "2". A null field throws, and the catch leaves
			// "".
			uniqueId = "35" + //we make this look like a valid IMEI 			
		
			android.os.Build.BOARD.length()%10 + 
			
			android.os.Build.BRAND.length()%10 + 			
		
			android.os.Build.CPU_ABI.length()%10 + 			
		
			android.os.Build.DEVICE.length()%10 + 			
		
			android.os.Build.DISPLAY.length()%10 + 			
		
			android.os.Build.HOST.length()%10 + 			
		
			android.os.Build.ID.length()%10 + 			
		
			android.os.Build.MANUFACTURER.length()%10 + 			
		
			android.os.Build.MODEL.length()%10 + 			
		
			android.os.Build.PRODUCT.length()%10 + 			
		
			android.os.Build.TAGS.length()%10 + 			
		
			android.os.Build.TYPE.length()%10 + 			
		
			android.os.Build.USER.length()%10 ; //13 digits
			System.out.println("genDeviceId:uniqueId===>"+uniqueId);
		}			catch (Exception e)			
		{			
		
			MLog.e("getPseudoUniqueId",e.toString());	
			
		}
		
		return uniqueId;
	}
	
	/**
	 * byte 转hex
	 * 
	 * @param bytes
	 * @return
	 */
	private static String byte2hex(byte[] bytes) {
		StringBuffer hs = null;
		try {
			hs = new StringBuffer(bytes.length);
			String stmp = "";
			int len = bytes.length;
			for (int n = 0; n < len; n++) {
				// Masking with 0xFF turns negative bytes into 0–255 so the hex has at most two
				// digits: byte -1 gives "ff", and 5 gives "5", which is padded to "05".
				stmp = Integer.toHexString(bytes[n] & 0xFF);
				if (stmp.length() == 1) {
					hs.append("0");
					hs.append(stmp);
				} else {
					hs.append(stmp);
				}
			}
		} catch (Throwable e) {
			MLog
					.e("byte2hex",e.toString());
			return "";
		}
		return String.valueOf(hs);
	}
	
	public static String browser() {
		return "android Browser";
	}

}
