package cn.com.talvevo.ida.util.pki.cmsExt;

/**
 * The content of a signed-data message, held as bytes.
 */
public class CMSProcessableByteArray {
	private final byte[] bytes;

	public CMSProcessableByteArray(byte[] bytes) {
		this.bytes = bytes;
	}

	/**
	 * Returns a copy, so callers cannot change the held bytes through it.
	 */
	public byte[] getContent() {
		return bytes.clone();
	}
}
