/*
 * Wraps a native routine that updates a key pair, loading the native library once through a lazily
 * built single instance. The public updateKeyPair returns true only when the native call returns 0
 * and otherwise throws PKIException.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.PKIException;

public class JMRTDLib {
	private static JMRTDLib Instance;
	private static String pkiSessionDll = System.getProperty("user.dir")
			+ "/updatekeypair.dll";
	private static String sjyLibPath = System.getProperty("user.dir")
			+ "/lib/native/updatekey/pkilib.dll";

	private JMRTDLib() {
		System.out.println("call load before");
		// System.load throws UnsatisfiedLinkError when the DLL is missing from the working
		// directory.
		System.load(pkiSessionDll);
		System.out.println("call load after");
	}

	public static JMRTDLib getInstance() {
		if (Instance == null)
			Instance = new JMRTDLib();
		return Instance;
	}

	public boolean updateKeyPair(int iKeyNo, int keyLen, int recursive)
			throws PKIException {
		System.out.println("updateKeyPair: iKeyNo:" + iKeyNo + " keyLen:"
				+ recursive + " sjyLibPath" + sjyLibPath);
		// Passes sjyLibPath, built from user.dir, as the native call's fourth argument.
		int retValue = updateKeyPair(iKeyNo, keyLen, recursive, sjyLibPath);

		System.out.println("return value:" + retValue);

		if (retValue == 0) {
			return true;
		}
		throw new PKIException("PKIERRORNO", "Error updating key pair");
	}

	public static void main(String[] args) {
		try {
			JMRTDLib.getInstance().updateKeyPair(1, 1024, 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private native int updateKeyPair(int paramInt1, int paramInt2,
			int paramInt3, String pkilibPath);
}
