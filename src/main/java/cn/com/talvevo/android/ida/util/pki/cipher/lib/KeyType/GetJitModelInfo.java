/*
 * Gathers four strings for module setup into a list: a library path, the package name, an app file
 * path and a device id. The library path comes from PKIConstant. When that is empty, it comes from
 * DeviceUtil.copyFileFromAssets using the SoFile entry of the JITMODEL ini section, and it is
 * stored back so later calls reuse it.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib.KeyType;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.android.ida.util.ini.InIReader;
import cn.com.talvevo.android.ida.util.ini.PKIConstant;
import cn.com.talvevo.android.ida.util.pki.util.DevUtil;
import cn.com.talvevo.android.ida.util.pki.util.DeviceUtil;
import cn.com.talvevo.android.ida.util.pki.util.ExternalFilesDirUtil;
import cn.com.talvevo.mctk.log.config.MLog;

import java.util.ArrayList;
import java.util.List;

public class GetJitModelInfo {

	public static List<String> get(Context c) {
		String packageName = c.getPackageName();
		List<String> list = new ArrayList<String>();
		// 保证外部文件夹存在
		ExternalFilesDirUtil.createJitDefaultDir(c);
		String imeiNum = DevUtil.genDeviceId(c);
		String modelPath = PKIConstant.getJitModelPath();
		if (TextUtils.isEmpty(modelPath)) {
			System.out.println(".....JitModelPath is empty use new path");
			modelPath = DeviceUtil.copyFileFromAssets(
					c,
					new InIReader(c.getResources()).get("JITMODEL", "SoFile"));
			PKIConstant.setJitModelPath(modelPath);//设置SO路径
		}

		String appFilePath;
		// A non-empty app path already set in PKIConstant takes precedence over
		// DeviceUtil.getFilePath.
		if (!TextUtils.isEmpty(PKIConstant.getJitModelAppPath())) {
			appFilePath = PKIConstant.getJitModelAppPath();
		} else {
			appFilePath = DeviceUtil.getFilePath(c);
		}
		MLog.i("JitModuleinit", "modelPath:" + modelPath);
		MLog.i("JitModuleinit", "packageName:" + packageName);
		MLog.i("JitModuleinit", "appFilePath:" + appFilePath);
		MLog.i("JitModuleinit", "imeiNum:" + imeiNum);
		// The add order fixes each value's index: 0 library path, 1 package name, 2 app path, 3
		// device id.
		list.add(modelPath);
		list.add(packageName);
		list.add(appFilePath);
		list.add(imeiNum);
		return list;
	}
}
