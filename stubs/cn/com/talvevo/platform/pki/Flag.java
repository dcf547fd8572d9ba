// Stand-in for the options word of the native PKI toolkit's JNI interface (cn.com.talvevo.platform.pki).
package cn.com.talvevo.platform.pki;

/**
 * Options passed to the native toolkit as one int: Base64 output (1), detached signature (2),
 * SM2 (4) and the FIDO signature form (bits 8 and up).
 */
public class Flag {
	private boolean base64;
	private boolean detach;
	private boolean sm2;
	private int fidoType;

	public Flag(boolean base64) {
		this.base64 = base64;
	}

	public void setBase64(boolean base64) {
		this.base64 = base64;
	}

	public void setDetach(boolean detach) {
		this.detach = detach;
	}

	public void setSM2(boolean sm2) {
		this.sm2 = sm2;
	}

	public void setFidoType(int fidoType) {
		this.fidoType = fidoType;
	}

	public int toFlag() {
		return (base64 ? 1 : 0) | (detach ? 2 : 0) | (sm2 ? 4 : 0) | (fidoType << 8);
	}
}
