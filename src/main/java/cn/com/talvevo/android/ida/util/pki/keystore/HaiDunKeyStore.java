/*
 * Prepares a directory for the JNIAPI native layer and reads an X.509 certificate through it. init
 * builds the app data directory plus "/assets" and copies the seven listed asset files there when
 * they are absent. It then calls getCert once and stores a fixed key label in the LoginKeyInfo
 * singleton. getCert passes szAppPath to the native read, and only init sets that field, so init
 * has to run first on each instance.
 */
package cn.com.talvevo.android.ida.util.pki.keystore;

import android.content.Context;
import android.content.res.AssetManager;

import cn.com.talvevo.android.ida.util.ini.PKIConstant;
import cn.com.talvevo.android.ida.util.pki.cipher.param.LoginKeyInfo;

import com.safekey.JNIAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class HaiDunKeyStore {

	/**
	 * Directory handed to the native certificate read; it stays empty until init runs.
	 */
	private String szAppPath = "";
	private JNIAPI m_XKF = new JNIAPI();
	
	public void init() throws Exception{
		try {
			Context m_Context = PKIConstant.getAndroidContext();//获取Context对象
			szAppPath = m_Context.getApplicationContext().getApplicationInfo().dataDir + "/assets";//如果没有，则创建，此处为 data/data/"package_name"/assets 目录

			File mydir = new File(szAppPath);
			if (!mydir.exists()) {
				mydir.mkdirs();
			}
			String[] fileNames = new String[] { 
					"sdvpn_api_HSIC.so",
					"sdvpn_api_WA.so",
					"sdvpn_api_YY.so",
					"sdvpn_api_JN.so",
					"sdvpn_api_BHA.so",
					"sdvpn_api_DMWZ.so",
					"libUAI.so"
					};
			for (int i = 0; i < fileNames.length; i++) {
				String fileName = fileNames[i];
				File file = new File(szAppPath,fileName);
				// Files already present are kept as they are, so a changed asset is not copied
				// over an existing copy.
				if (!file.exists()) {// 如果文件不存在，需将该文件从app里拷贝到该目录下
					AssetManager assetManager = PKIConstant.getAndroidContext().getResources().getAssets();// 以流的方式从assets文件夹读取该文件
					InputStream is = assetManager.open(fileName);
					int lenght = 1024*1024;// 创建byte数组
					byte[] buffer = new byte[lenght];// 将文件中的字节数据读入到字节数组中
					// Reads repeat until the end of the stream, and every chunk returned is
					// written.
					FileOutputStream fos = new FileOutputStream(file);
					while ((lenght = is.read(buffer)) != -1) {
						fos.write(buffer, 0, lenght);
					}
					is.close();
					fos.close();
				}
			}
			
			// Called only for its checks: a failed native read or an unparsable certificate throws
			// here, so the key label below is set only when a certificate can be read.
			getCert();
			LoginKeyInfo.getInstance().setKey("oldhaidudnkey");

		} catch (Exception e) {
			System.out.println("HaiDunKeyStore#init exception:"+e.getMessage());
			// Any failure, including one from getCert, is printed and rethrown wrapped in a new
			// Exception.
			throw new Exception(e);
		}
	}

	// 读取证书
	public X509Certificate getCert() throws Exception {
		//加载设备和证书，PIN 传NULL，szAppPath为设备文件路径
		int iRet = 0;
		System.out.println("getStringSerialNumber szAppPath:"+szAppPath);  
		byte[] pbCert = new byte[4096];
		int[] plCertLen = new int[1]; 
		// The native call fills pbCert and writes the certificate length into plCertLen[0]; any
		// result other than 0 counts as failure and is thrown with its code.
		iRet = m_XKF.XKF_ReadCert(null, pbCert, plCertLen, szAppPath);
		System.out.println("getStringSerialNumber iRet :"+iRet);  
		if (iRet != 0) {
			System.out.println("getStringSerialNumber XKF_ReadCert return_iRet:"+iRet);
			throw new Exception("XKF_ReadCert return_iRet:"+iRet);
		}
		
		ByteArrayInputStream cert_in = new ByteArrayInputStream(pbCert, 0,plCertLen[0]);// 读取证书数据
		X509Certificate x509Cert = null;
		// A parse error and the null check below both end in the same generic exception, so the
		// original cause is not passed to the caller.
		try {
			CertificateFactory factory = CertificateFactory.getInstance("X.509");//证书对象
			x509Cert = (X509Certificate) factory.generateCertificate(cert_in);//获取证书
			if(x509Cert == null){
				System.out.println("X509Certificate 证书为空");
				throw new Exception("X509Certificate 证书为空");
			}
		} catch (Exception e) {
			System.out.println("解析证书失败");
			throw new Exception("解析证书失败");
		}
		
		return x509Cert;
	}
}
