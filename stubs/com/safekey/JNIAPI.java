// Stand-in for the HaiDun SD key's JNI library (com.safekey); no device is present.
package com.safekey;

/**
 * The HaiDun key interface. There is no device: every call returns NO_DEVICE.
 */
public class JNIAPI {
	/** The error code returned when no key is present. */
	public static final int NO_DEVICE = 0x0A000023;

	/**
	 * Would read the certificate of the key at appPath into cert; returns NO_DEVICE.
	 */
	public int XKF_ReadCert(byte[] pin, byte[] cert, int[] certLen, String appPath) {
		return NO_DEVICE;
	}
}
