/*
 * Key type whose init does nothing and always returns 0.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib.KeyType;

public class XinDa_SKFSDKey implements KeyTypeInterface{

	@Override
	public int init() {
		return 0;
	}

}
