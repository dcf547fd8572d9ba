/*
 * Carries inputs for setting up a secure module: library and device file paths, a device id, admin
 * and user PINs, an algorithm flag, and signing and encryption certificates with their private
 * keys. Each String setter throws Exception with a message naming the field when given null or
 * empty text, so a set field always holds non-empty text. The flag setter accepts only 0 or 1.
 * Byte arrays are stored as given. The encryption getters turn null into a stored zero-length
 * array, while the signing getters may return null.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.param;

import android.text.TextUtils;

import java.util.Arrays;

public class SafeModelVo {

	private String sofilepath;
	private String devfilepath;
	private String imei;
	private String adminpin;
	private String userpin;
	/**
	 * Defaults to 0; setEccrsaflag throws for any other value, e.g. 2 or -1.
	 */
	private int eccrsaflag = 0; // 只允许 0 或 1
	private byte[] signcert;
	private byte[] signprivkey;
	private byte[] enccert;
	private byte[] encprivkey;

	public String getSofilepath() {
		return sofilepath;
	}

	public void setSofilepath(String sofilepath) throws Exception {
		if (TextUtils.isEmpty(sofilepath)) {
			throw new Exception("sofilepath为空");
		}
		this.sofilepath = sofilepath;
	}

	public String getDevfilepath() {
		return devfilepath;
	}

	public void setDevfilepath(String devfilepath) throws Exception {
		if (TextUtils.isEmpty(devfilepath)) {
			throw new Exception("devfilepath为空");
		}
		this.devfilepath = devfilepath;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) throws Exception {
		if (TextUtils.isEmpty(imei)) {
			throw new Exception("imei为空");
		}
		this.imei = imei;
	}

	public String getAdminpin() {
		return adminpin;
	}

	public void setAdminpin(String adminpin) throws Exception {
		if (TextUtils.isEmpty(adminpin)) {
			throw new Exception("adminpin为空");
		}
		this.adminpin = adminpin;
	}

	public String getUserpin() {
		return userpin;
	}

	public void setUserpin(String userpin) throws Exception {
		if (TextUtils.isEmpty(userpin)) {
			throw new Exception("userpin为空");
		}
		this.userpin = userpin;
	}

	public int getEccrsaflag() {
		return eccrsaflag;
	}

	public void setEccrsaflag(int eccrsaflag) throws Exception {
		if (!(eccrsaflag == 0 || eccrsaflag == 1))
			throw new Exception("eccrsaflag异常");
		this.eccrsaflag = eccrsaflag;
	}

	public byte[] getSigncert() {
		return signcert;
	}

	public void setSigncert(byte[] signcert) throws Exception {
		this.signcert = signcert;
	}

	public byte[] getSignprivkey() {
		return signprivkey;
	}

	public void setSignprivkey(byte[] signprivkey) {
		this.signprivkey = signprivkey;
	}

	public byte[] getEnccert() {
		// Replaces null with an empty array kept in the field, so later calls return that same
		// array.
		if (enccert == null) {
			enccert = new byte[] {};
		}
		return enccert;
	}

	public void setEnccert(byte[] enccert) {
		this.enccert = enccert;
	}

	public byte[] getEncprivkey() {
		// Same lazy empty-array rule as getEnccert.
		if (encprivkey == null) {
			encprivkey = new byte[] {};
		}
		return encprivkey;
	}

	public void setEncprivkey(byte[] encprivkey) {
		this.encprivkey = encprivkey;
	}

	@Override
	public String toString() {
		// Arrays are printed element by element; an unset array prints as "null".
		return "SafeModelVo [sofilepath=" + sofilepath + ", devfilepath="
				+ devfilepath + ", imei=" + imei + ", adminpin=" + adminpin
				+ ", userpin=" + userpin + ", eccrsaflag=" + eccrsaflag
				+ ", signcert=" + Arrays.toString(signcert) + ", signprivkey="
				+ Arrays.toString(signprivkey) + ", enccert="
				+ Arrays.toString(enccert) + ", encprivkey="
				+ Arrays.toString(encprivkey) + "]";
	}

}
