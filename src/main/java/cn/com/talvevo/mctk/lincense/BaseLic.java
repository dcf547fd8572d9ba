/*
 * Runs a license check once, guarded by the flag isL, which is seeded from PropertiesUtil.isL().
 * check(host, port) refuses the main thread. It then either verifies an existing local license, or
 * validates host and port and downloads one, through hooks that subclasses supply. The flag is
 * cleared only after a pass with no exception, so later calls do nothing. A failed call leaves the
 * flag set, and the next call retries.
 */
package cn.com.talvevo.mctk.lincense;

import android.os.Looper;

import cn.com.talvevo.mctk.lincense.config.LicExceptionCode;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import cn.com.talvevo.mctk.lincense.util.LicUtil;
import cn.com.talvevo.mctk.lincense.util.PropertiesUtil;
import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.exception.NetException;

 abstract class  BaseLic {
	private boolean isL = true;

	public BaseLic() {
		isL = PropertiesUtil.isL();
	}

	public void check() throws PNXLicException, NetException {
		try {
			// With a null host and port 0, a missing local license cannot be downloaded, so the
			// host or port error this raises is turned into C0400016 below.
			check(null, 0);
		} catch (PNXLicException e) {
			// missing host or port means no license was registered yet
			if (LicExceptionCode.C0400000.equals(e.getErrorCode())
					|| LicExceptionCode.C0400001.equals(e.getErrorCode())) {
				throw new PNXLicException(LicExceptionCode.C0400016);
			}
			throw e;
		} catch (NetException e) {
			throw e;
		}
	}

	public void check(String host, int port) throws PNXLicException,
			NetException {
		MLog.i(LicUtil.TAG, "isL:" + isL);
		if (isL) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				MLog.e(LicUtil.TAG, "------->" + LicExceptionCode.C0400015);
				throw new PNXLicException(LicExceptionCode.C0400015);
			}
			if (isExistLic()) {
				MLog.i(LicUtil.TAG, "-----L-----------");
				verifyLic();
			} else {
				MLog.i(LicUtil.TAG, "-----N-----------");
				verifyParam(host, port);
				downLoadLic(host, port);
			}
			// This is reached only when neither branch threw, so a failed verification or download
			// never disables later checks.
			isL = false;
		}
	}

	 abstract boolean isExistLic();

	 abstract void verifyLic() throws PNXLicException;

	 abstract void verifyParam(String host, int port) throws PNXLicException;

	 abstract void downLoadLic(String host, int port) throws NetException,
			PNXLicException;
}
