/*
 * Mutable holder that pairs a Mechanism, a JKey and a byte array, which Enevlope fills step by
 * step while building or opening an envelope.
 */
package cn.com.talvevo.mctk.crypto.pojo;

import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;

public class Mechanism2Key {
	private Mechanism mech;
	private JKey jKey;
	/**
	 * Its role depends on the caller: inEnevlope2flowEncrypt returns it as the envelope, while
	 * openEnevlope2flowDecrypt passes it to flowDecrypt.
	 */
	private byte[] enevlopeData;
	public byte[] getEnevlopeData() {
		return enevlopeData;
	}
	public void setEnevlopeData(byte[] enevlopeData) {
		this.enevlopeData = enevlopeData;
	}
	public JKey getjKey() {
		return jKey;
	}
	public void setjKey(JKey jKey) {
		this.jKey = jKey;
	}
	public Mechanism getMech() {
		return mech;
	}
	public void setMech(Mechanism mech) {
		this.mech = mech;
	}
}
