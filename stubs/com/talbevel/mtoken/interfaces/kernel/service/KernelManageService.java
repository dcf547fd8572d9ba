// Stand-in for the mToken Bluetooth key's kernel service (com.talbevel.mtoken); no device is present.
package com.talbevel.mtoken.interfaces.kernel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The key's background service. There is no device: it offers no binding.
 */
public class KernelManageService extends Service {

	public IBinder onBind(Intent intent) {
		return null;
	}
}
