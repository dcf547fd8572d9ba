/*
 * Runs SM4 over a whole byte array on each call: the setkey methods record the key and direction
 * in the context, and each crypt call builds a fresh BouncyCastle cipher from it, so no chaining
 * state is carried from one call to the next.
 */
package cn.com.talvevo.ida.util.pki.cipher.softsm;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * SM4 (GM/T 0002) in ECB and CBC mode with a 16-byte key; the block cipher is BouncyCastle's.
 * Without padding the data must be a whole number of 16-byte blocks.
 */
public class SM4 {

	public void sm4_setkey_enc(Sm4_Context ctx, byte[] key) {
		ctx.encrypt = true;
		ctx.key = key;
	}

	public void sm4_setkey_dec(Sm4_Context ctx, byte[] key) {
		ctx.encrypt = false;
		ctx.key = key;
	}

	public byte[] sm4_crypt_ecb(Sm4_Context ctx, byte[] input) throws InvalidCipherTextException {
		return crypt(ctx, new SM4Engine(), new KeyParameter(ctx.key), input);
	}

	/**
	 * CBC chaining across calls needs the caller to pass the last ciphertext block as the next IV.
	 */
	public byte[] sm4_crypt_cbc(Sm4_Context ctx, byte[] iv, byte[] input) throws InvalidCipherTextException {
		return crypt(ctx, new CBCBlockCipher(new SM4Engine()), new ParametersWithIV(new KeyParameter(ctx.key), iv),
				input);
	}

	private static byte[] crypt(Sm4_Context ctx, BlockCipher engine, org.bouncycastle.crypto.CipherParameters params,
			byte[] input) throws InvalidCipherTextException {
		// Without isPadding, input that is not a multiple of 16 bytes fails in doFinal; with it,
		// bad padding on decrypt throws InvalidCipherTextException.
		BufferedBlockCipher cipher = ctx.isPadding ? new PaddedBufferedBlockCipher(engine, new PKCS7Padding())
				: new BufferedBlockCipher(engine);
		cipher.init(ctx.encrypt, params);
		// This is an upper bound: padded encryption of 20 bytes gives 32, and decryption gives the
		// input length.
		byte[] out = new byte[cipher.getOutputSize(input.length)];
		int len = cipher.processBytes(input, 0, input.length, out, 0);
		len += cipher.doFinal(out, len);
		if (len == out.length) {
			return out;
		}
		byte[] result = new byte[len];
		System.arraycopy(out, 0, result, 0, len);
		return result;
	}
}
