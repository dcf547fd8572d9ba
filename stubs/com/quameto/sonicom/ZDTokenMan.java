// Stand-in for the YiSuo stick key's service manager library (com.quameto.sonicom); no device is present.
package com.quameto.sonicom;

import android.content.Context;

/**
 * Starts and stops the stick key's service. There is no device: start reports failure.
 */
public class ZDTokenMan {

	public ZDTokenMan(Context context) {
	}

	/**
	 * false: no stick key service could be started.
	 */
	public boolean start() {
		return false;
	}

	public void stop() {
	}
}
