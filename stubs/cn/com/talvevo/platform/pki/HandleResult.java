// Stand-in for the result holder of the native PKI toolkit's JNI interface (cn.com.talvevo.platform.pki).
package cn.com.talvevo.platform.pki;

/**
 * What a native call hands back: an error code (0 for success) and the result bytes.
 */
public class HandleResult {
	public int errorCode = -1;
	public byte[] resultData;

	public boolean isSuccess() {
		return errorCode == 0;
	}

	public byte[] getResultData() {
		return resultData;
	}

	public String hexErrorCode() {
		return String.format("0x%08X", errorCode);
	}
}
