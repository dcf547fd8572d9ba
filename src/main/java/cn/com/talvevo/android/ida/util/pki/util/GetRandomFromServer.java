/*
 * Declares a native entry point whose library, native-lib, is loaded when the class is first
 * initialized.
 */
package cn.com.talvevo.android.ida.util.pki.util;

public class GetRandomFromServer {
	static{
		try {
			System.loadLibrary("native-lib");
		} catch (Exception e) {
			Exception ex = new Exception("加载获取服务器随机数驱动库失败！");
		}
	}

	public native static int getServerRandom(String serverAddress,int serverPort,String randName,int length);
}
