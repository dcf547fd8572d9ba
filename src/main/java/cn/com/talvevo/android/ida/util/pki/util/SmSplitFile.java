/*
 * Splits a byte array into three XOR-masked copies written as files, and joins such copies back.
 * genAllSm2File writes src^1, src^2 and src^3 next to the given path, with _1, _2 or _3 inserted
 * before the extension. parseSm2SplitFile XORs the three arrays together with SM2_KEY. Because
 * 1^2^3 is 0, byte 0x41 gives 0x40, 0x43 and 0x42, which XOR back to 0x41 while SM2_KEY stays 0x0.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import java.io.FileOutputStream;
import java.io.IOException;

public class SmSplitFile {
	
	public static final byte SM2_KEY1 = 0x1;
	
	public static final byte SM2_KEY2 = 0x2;
	
	public static final byte SM2_KEY3 = 0x3;
	
	public static final String FILE_1 = "_1";
	
	public static final String FILE_2 = "_2";
	
	public static final String FILE_3 = "_3";
	
	public static final String FILE_SUFFIX = ".jit";

	public static final String FILE_DOUBLE_SUFFIX = ".doublejit";
	
	/**
	 * Public and mutable; parseSm2SplitFile XORs every restored byte with its current value.
	 */
	public static byte SM2_KEY = 0x0;
	
	/**
	 * 生成本地3个sm2文件 
	 * @param fianlBuf 最终拼接完成的文件
	 * @param filePath 其中的一个文件名称，需带后缀，如 /users/appname/test.rtf或result.doc等，不带后缀名的情况下存不了文件
	 * @throws IOException 
	 */
	public static void genAllSm2File(byte[] fianlBuf, String filePath) throws IOException{
		byte[] file1 = genFileSm(fianlBuf, SM2_KEY1);
		// "/data/test.rtf" becomes "/data/test_1.rtf". A path without a dot makes lastIndexOf
		// return -1 and substring throw.
		String filePath_sm2_1 = filePath.substring(0, filePath.lastIndexOf("."));
		filePath_sm2_1 = filePath_sm2_1 + "_1" + filePath.substring(filePath.lastIndexOf("."));
		createsm2File(file1, filePath_sm2_1);

		byte[] file2 = genFileSm(fianlBuf, SM2_KEY2);
		String filePath_sm2_2 = filePath.substring(0, filePath.lastIndexOf("."));
		filePath_sm2_2 = filePath_sm2_2 + "_2" + filePath.substring(filePath.lastIndexOf("."));
		createsm2File(file2, filePath_sm2_2);
		
		byte[] file3 = genFileSm(fianlBuf, SM2_KEY3);
		String filePath_sm2_3 = filePath.substring(0, filePath.lastIndexOf("."));
		filePath_sm2_3 = filePath_sm2_3 + "_3" + filePath.substring(filePath.lastIndexOf("."));
		createsm2File(file3, filePath_sm2_3);
	}
	
	/**
	 * 将三份sm2文件内容异或还原
	 * @param sm2_1 第一份sm2文件生成的byte[]
	 * @param sm2_2 第二份sm2文件生成的byte[]
	 * @param sm2_3 第三份sm2文件生成的byte[]
	 * @return 拼接完成的byte[]
	 */
	public static byte[] parseSm2SplitFile(byte[] sm2_1, byte[] sm2_2, byte[] sm2_3){
		// The output length follows sm2_1, so the other two arrays need at least that many bytes.
		byte[] result = new byte[sm2_1.length];
		for (int i = 0; i < sm2_1.length; i++) {
			result[i] = (byte) (sm2_1[i] ^ sm2_2[i] ^ sm2_3[i] ^ SM2_KEY);
		}
		return result;
	}
	
	/**
	 * 异或的方式生成相应的文件内容
	 * @param src
	 * @param key
	 * @return
	 */
	public static byte[] genFileSm(byte[] src, byte key){
		byte[] result = new byte[src.length];
		for (int i = 0; i < src.length; i++) {
			result[i] = (byte) (src[i]^key);
		}
		return result;
	}
	
	/**
	 * 本地生成sm2文件
	 * @param doc
	 * @param filePath
	 * @throws IOException
	 */
    public static void createsm2File(byte[] doc, String filePath) throws IOException {
        FileOutputStream fos = new FileOutputStream(filePath);
        fos.write(doc);
        fos.close();
    }
}
