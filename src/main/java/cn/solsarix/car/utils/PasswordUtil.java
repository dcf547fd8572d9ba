/*
 * Derives a password string by taking the MD5 of the input's bytes, writing it as 32 lowercase hex
 * characters, and passing that hex text to Base64Encoder.
 */
package cn.solsarix.car.utils;

import java.security.MessageDigest;

public class PasswordUtil {

    private static final String TAG = "PasswordUtil";


    public static String toPassword(String data) {

        String password = md5(data);

        return Base64Encoder.encode(password);
    }

    private static String md5(String data) {
        final String toHex = "0123456789abcdef";
        try {

            // getBytes uses the platform default charset, so for non-ASCII input the digest
            // depends on that charset.
            byte[] btInput = data.getBytes();

            //MessageDigest对象
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");

            msgDigest.update(btInput);

            //生成16byte[]摘要
            byte[] btResult = msgDigest.digest();

            char[] toCharArray = new char[2 * btResult.length];

            int k = 0;

            for (int i = 0; i < btResult.length; i++) {
                byte b = btResult[i];
                // The byte widens to a sign-extended int, so the 0xf mask keeps only the high
                // nibble; byte 0xA3 writes 'a' then '3'.
                toCharArray[k++] = toHex.charAt(b >>> 4 & 0xf);
                toCharArray[k++] = toHex.charAt(b & 0xf);
            }

            return new String(toCharArray);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
