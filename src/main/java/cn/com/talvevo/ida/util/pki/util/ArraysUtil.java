/*
 * Copies original[from, to) into a new array of length to - from, zero-filling past original's
 * end: copyOfRange({1,2},1,4) gives {2,0,0}.
 */
package cn.com.talvevo.ida.util.pki.util;

public class ArraysUtil {
	public static byte[] copyOfRange(byte[] original, int from, int to) {
        int newLength = to - from;
        if (newLength < 0)
            throw new IllegalArgumentException(from + " > " + to);
        byte[] copy = new byte[newLength];
        System.arraycopy(original, from, copy, 0,
                         Math.min(original.length - from, newLength));
        return copy;
    }
}
