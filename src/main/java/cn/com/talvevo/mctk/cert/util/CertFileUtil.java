/*
 * Locates, checks, loads and deletes certificate and key files under the configured cache
 * directory, where an alias maps to a path made of that directory, the alias and a suffix such as
 * ".jit", ".doublejit", ".cer" or ".p12". An SM2 key can be kept as three component files,
 * alias_1, alias_2 and alias_3. The existence checks demand all three as soon as any one of them
 * is present. loadSM2SplitFile reads the three, joins them through SmSplitFile and parses the
 * result. SMFileTool parses a file and then hands back its certificate and private key through
 * static getters, so each parse is followed directly by those getter calls.
 */
package cn.com.talvevo.mctk.cert.util;

import android.content.Context;
import android.util.Log;

import cn.com.talvevo.android.ida.util.pki.util.SmSplitFile;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS12;
import cn.com.talvevo.ida.util.pki.util.SMFileTool;
import cn.com.talvevo.mctk.cert.constant.CertConfigConstant;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.cert.pojo.PubFileVo;
import cn.com.talvevo.mctk.common.constant.PNXConfigConstant;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.util.CommonUtil;
import cn.com.talvevo.mctk.common.util.file.FileUtil;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class CertFileUtil {

	public static boolean isFileExist(String path){
		File file = new File(path);
		return file.exists();
	}

	/**
	 * Checks the default ".jit" component set; like the overload below it either returns true or
	 * throws.
	 */
	public static boolean isSm2SplitFileVerify(String alias) throws PNXCertException{
		return isSm2SplitFileVerify(alias,".jit");
	}
	
	/**
	 * Checks _1, then _2, then _3, and throws C0100122 at the first missing one, so a true result
	 * only ever means all three paths exist.
	 */
	public static boolean isSm2SplitFileVerify(String alias,String fileSuffix) throws PNXCertException{
		MLog.i("FileUtil isSm2SplitFileExists", "alias:"+alias);
		String path1 = buildFilePathByChdir(alias+"_1", fileSuffix);
		String path2 = buildFilePathByChdir(alias+"_2", fileSuffix);
		String path3 = buildFilePathByChdir(alias+"_3", fileSuffix);
		verifySm2SplitFile(path1);
		verifySm2SplitFile(path2);
		verifySm2SplitFile(path3);
		return true;
	}
	
	/**
	 * Returns false only when none of the three components exists. A partial set, e.g. alias_1.jit
	 * present and alias_2.jit absent, is not reported as absent; it raises C0100122 from the
	 * verify call.
	 */
	public static boolean isSm2SplitFileExists(String alias,String fileSuffix) throws PNXCertException{
		//判断私钥分量文件是否存在
		String path1 = buildFilePathByChdir(alias+"_1", fileSuffix);
		String path2 = buildFilePathByChdir(alias+"_2", fileSuffix);
		String path3 = buildFilePathByChdir(alias+"_3", fileSuffix);
		//只要有一个存在,返回为真
		if(isFileExist(path1)||isFileExist(path2)||isFileExist(path3)){
			MLog.i("FileUtil isSm2SplitFileExists", "alias:"+alias+",fileSuffix:"+fileSuffix+", one of exist");
			//验证另外两个有在不在,不在抛出异常
			isSm2SplitFileVerify(alias,fileSuffix);
			return true;
		}
		MLog.i("FileUtil isSm2SplitFileExists", "alias:"+alias+",fileSuffix:"+fileSuffix+", not exist");
		return false;
	}
	
	public static boolean isSm2SplitFileExists(String alias) throws PNXCertException{
		return isSm2SplitFileExists(alias,".jit");
	}
	
	public static void verifySm2SplitFile(String path) throws PNXCertException{
		if(!isFileExist(path)){
			MLog.e("FileUtil","path:"+path+"is not exist");
			throw new PNXCertException("C0100122");
		}
	}
	
	/**
	 * Alias and suffix are joined with no separator, so the suffix must carry its own dot: alias
	 * "abc_1" with ".jit" gives CACHEDIR + File.separator + "abc_1.jit".
	 */
	public static String buildFilePathByChdir(String alias,String suffix){
		StringBuffer buffer = new StringBuffer();
		buffer.append(PNXConfigConstant.CACHEDIR).append(File.separator).append(alias).append(suffix);
		return buffer.toString();
	}
	
	/**
	 * The catch rethrows the same exception unchanged, so this behaves as loadSM2File with the
	 * arguments swapped.
	 */
	public static KeyEntry loadSM2KeyEntry(String password,String path)
			throws PNXCertException {
		try {
			return loadSM2File(path, password);
		} catch (PNXCertException e) {
			throw e;
		}
	}
	
	public static KeyEntry loadSM2KeyEntry(String password,String path, Context context,String isFirst)
			throws  PNXCertException,PNXClientException {
			return loadSM2File(path, password, context,isFirst);
	}
	
	/**
	 * Any PKIException from parsing is reported as C0100110. Because of password.toString(), a
	 * null password throws NullPointerException instead of that code.
	 */
	public static KeyEntry loadSM2File(String path, String password)
			throws  PNXCertException {
		try {
			SMFileTool.parseSMFile(path, password.toString());
			KeyEntry keyEntry = new KeyEntry();
			keyEntry.setCert(SMFileTool.getCert());
			keyEntry.setKey(SMFileTool.getPrvKey());
			return keyEntry;
		} catch (PKIException e) {
			MLog.e("loadSM2File", "May be a wrong password",e);
			throw new PNXCertException("C0100110",e);
		}
	}

	public static KeyEntry loadSM2File(String path, String password,
			 Context context,String isFirst) throws PNXClientException,PNXCertException {
		boolean isFail = false;
		String passWord2 = null;
		String orgPassWord = null;
		// With isFirst "1", the password derived by genPassWord is tried first and the given one
		// is the fallback; otherwise the given one is tried first and the derived one is the
		// fallback.
		if("1".equals(isFirst)){
			orgPassWord = password;
			passWord2 = CommonUtil.genPassWord( context, password);
		}else{
			orgPassWord = CommonUtil.genPassWord( context, password);
			passWord2 = password;
		}
		try {
			// Any failure here is only logged; the second attempt decides whether loading fails.
			SMFileTool.parseSMFile(path, passWord2);
		}  catch (Exception e) {
			MLog.i("Parse P12 Cert exception",
					"May be a wrong password or bind is not match,continue find next p12",e);
			isFail = true;
		}
		if(isFail){
			MLog.i("againP", "op againP:");
			try {
				// Only a PKIException from the retry becomes C0100110; other exception types
				// propagate as they are.
				SMFileTool.parseSMFile(path, orgPassWord);
			} catch (PKIException e) {
				MLog.e("loadSM2File", "May be a wrong password",e);
				throw new PNXCertException("C0100110",e);
			}
		}

		try {
			// Reads the certificate and key left in SMFileTool by whichever parse succeeded.
			KeyEntry keyEntry = new KeyEntry();
			keyEntry.setCert(SMFileTool.getCert());
			keyEntry.setKey(SMFileTool.getPrvKey());
			return keyEntry;
		} catch (Exception e) {
			MLog.e("loadSM2File", "May be a wrong password",e);
			throw new PNXCertException("C0100110",e);
		}
	}
	
	public static KeyEntry loadSM2SplitFile(String alias, String password,
			Context context,String isFirst) throws PNXClientException,
			PNXCertException {
		return loadSM2SplitFile(alias, password, context, isFirst,".jit");
	}
	
	public static KeyEntry loadSM2SplitFile(String alias, String password,
			Context context,String isFirst,String fileSuffix) throws PNXCertException,
			PNXClientException {
		MLog.i("FileUtil loadSM2SplitFile", "alias:"+alias);
		String passWord2 = null;
		String orgPassWord = null;
		// Same password ordering as loadSM2File: isFirst "1" tries the derived password first.
		if("1".equals(isFirst)){
			orgPassWord = password;
			passWord2 = CommonUtil.genPassWord(context, password);
		}else{
			orgPassWord = CommonUtil.genPassWord(context, password);
			passWord2 = password;
		}
		byte[] split1, split2, split3;
		// A failure reading any one of the three components is reported as PNXClientException
		// C0100123 before any parsing starts.
		try {
			String splitPath1 =buildFilePathByChdir(alias+"_1", fileSuffix);
			String splitPath2 =buildFilePathByChdir(alias+"_2", fileSuffix);
			String splitPath3 =buildFilePathByChdir(alias+"_3", fileSuffix);
			split1 = readfile(splitPath1);
			split2 = readfile(splitPath2);
			split3 = readfile(splitPath3);
		} catch (Exception e) {
			throw new PNXClientException("C0100123",e);
		}
		// Components are passed in _1, _2, _3 order to rebuild the container bytes.
		byte[] p12cert = SmSplitFile.parseSm2SplitFile(split1, split2, split3);

		//解析p12文件
		boolean isFail = false;
		try {
			SMFileTool.parseSMFile(p12cert, passWord2);
		}  catch (Exception e) {
			MLog.e("Parse P12 Cert exception",
					"May be a wrong password or bind is not match,continue find next p12",e);
			isFail = true;
		}
		if(isFail){
			MLog.i("againP", "op againP:");
			try {
				SMFileTool.parseSMFile(p12cert, orgPassWord);
			} catch (PKIException e) {
				MLog.e("Parse P12 Cert exception[C0100110]",
						"May be a wrong password",e);
				throw new PNXCertException("C0100110",e);
			}
		}

		try {
			KeyEntry keyEntry = new KeyEntry();
			keyEntry.setCert(SMFileTool.getCert());
			keyEntry.setKey(SMFileTool.getPrvKey());
			return keyEntry;
		} catch (Exception e) {
			MLog.e("loadSM2SplitFile", "May be a wrong password",e);
			// Unlike the file-path loader, a getter failure here surfaces as PNXClientException
			// rather than PNXCertException.
			throw new PNXClientException("C0100110",e);
		}

	}

	/**
	 * The container must be loaded and then decrypted with the password before the certificate and
	 * key can be read. A PKIException from any of these steps becomes C0100110.
	 */
	public static KeyEntry loadP12File(InputStream in, char[] password)
			throws PNXClientException {
		PKCS12 pkcs12;
		try {
			pkcs12 = new PKCS12();
			pkcs12.load(in);
			pkcs12.decrypt(password);
			KeyEntry keyEntry = new KeyEntry();
			keyEntry.setCert(pkcs12.getCertificate());
			keyEntry.setKey(pkcs12.getPrivateKey());
			return keyEntry;
		} catch (PKIException e) {
			MLog.e("loadP12File", "InputStream May be a wrong password",e);
			throw new PNXClientException("C0100110",e);
		}
	}
	
	/**
	 * Same steps as the stream variant, taking the container as a byte array.
	 */
	public static KeyEntry loadP12File(byte[] in,char[] password) throws PNXClientException{
		PKCS12 pkcs12;
		try {
			pkcs12 = new PKCS12();
			pkcs12.load(in);
			pkcs12.decrypt(password);
			KeyEntry keyEntry = new KeyEntry();
			keyEntry.setCert(pkcs12.getCertificate());
			keyEntry.setKey(pkcs12.getPrivateKey());
			return keyEntry;
		} catch (PKIException e) {
			MLog.e("loadP12File", "May be a wrong password",e);
			throw new PNXClientException("C0100110",e);
		}
	}
	

	/**
	 * True only when both the ".jit" and ".doublejit" sets are complete. A partial set in either
	 * one throws C0100122. Because && short-circuits, ".doublejit" is not checked at all when no
	 * ".jit" component exists.
	 */
	public static boolean isSm2AllSplitFileExists(String alias) throws PNXCertException {
		if(isSm2SplitFileExists(alias, ".jit")&&
				isSm2SplitFileExists(alias, ".doublejit")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Sizes the buffer from the file length (cast to int) and fills it with a single read. Opening
	 * in "rw" mode creates the file when it is absent, so a missing path yields an empty array
	 * rather than an exception.
	 */
	public static byte[] readfile(String filename) throws Exception {
		RandomAccessFile rf = new RandomAccessFile(filename, "rw");
		int l0 = (int) rf.length();
		byte[] buf = new byte[l0];
		rf.read(buf);
		rf.close();
		return buf;
	}

	/**
	 * A file that fails to parse is logged and skipped, so the list can hold fewer entries than
	 * there are matching files.
	 */
	public static List<PubFileVo> getPubFileContent(String path, String endWith) {
		List<PubFileVo> list = new ArrayList<PubFileVo>();
		File[] files = FileUtil.loadFilesByEXT(path, endWith);
		for (File f : files) {
			try {
				list.add(getPubFileAttbute(f));
			} catch (Exception e) {
				MLog.e("getPubFileContent","getPubFileContent",e);
			}
		}
		return list;
	}

	/**
	 * The first line becomes P10. Each later line overwrites EncP10, so only the last line is
	 * kept; a one-line file leaves EncP10 unset. The reader is not closed here.
	 */
	private static PubFileVo getPubFileAttbute(File file) throws Exception {
		PubFileVo vo = new PubFileVo();
		vo.setFileName(file.getName());
		vo.setPath(file.getAbsolutePath());
		BufferedReader br = new BufferedReader(new FileReader(file));
		String line;
		int lineNum = 0;
		while ((line = br.readLine()) != null) {
			if (lineNum == 0) {
				vo.setP10(line);
			} else {
				vo.setEncP10(line);
			}
			lineNum++;
		}
		return vo;
	}

	/**
	 * True only when both the ".doublep12" and ".p12" files exist; the paths come from FileUtil's
	 * builder, not this class's.
	 */
	public static boolean isSm2DoubleCert(String alias) {
		String doubleFilePath = FileUtil.buildFilePathByChdir(alias,
				".doublep12");
		String filePath = FileUtil.buildFilePathByChdir(alias, ".p12");
		return FileUtil.isFileExist(doubleFilePath)
				&& FileUtil.isFileExist(filePath);
	}
	
	/**
	 * 记录证书别名
	 * @param certAlias 证书别名
	 * @param alg 证书算法
	 */
	public static void recordCertAlias(String certAlias,String alg){
		// For SM2 the alias is converted with convertBase64Biagonal before being stored in the
		// shared static CERT_ALIAS. Any other algorithm value, null included, stores the alias
		// unchanged.
		if("SM2".equals(alg)){
			CertConfigConstant.CERT_ALIAS =FileUtil.convertBase64Biagonal(certAlias);
		}else{
			CertConfigConstant.CERT_ALIAS =certAlias;
		}
	}


	/**
	 * 删除单证书的三个分量
	 * @param certAlias 证书别名
	 */
	public static void deleteSignleSplitFile(String certAlias) {
		// Each component is deleted only if it exists, so a partial set is cleaned without error;
		// the delete result is not checked.
		String singleFilePath1 = buildFilePathByChdir(certAlias + "_1", ".jit");
		if (isFileExist(singleFilePath1)) {
			deleteFile(singleFilePath1);
		}
		String singleFilePath2 = buildFilePathByChdir(certAlias + "_2", ".jit");
		if (isFileExist(singleFilePath2)) {
			deleteFile(singleFilePath2);
		}
		String singleFilePath3 = buildFilePathByChdir(certAlias + "_3", ".jit");
		if (isFileExist(singleFilePath3)) {
			deleteFile(singleFilePath3);
		}
	}

	/**
	 * 删除双证书的三个分量
	 * @param certAlias 证书别名
	 */
	public static void deleteDoubleSplitFile(String certAlias) {
		// Same as the single-certificate cleanup, applied to the ".doublejit" components.
		String singleFilePath1 = buildFilePathByChdir(certAlias + "_1", ".doublejit");
		if (isFileExist(singleFilePath1)) {
			deleteFile(singleFilePath1);
		}
		String singleFilePath2 = buildFilePathByChdir(certAlias + "_2", ".doublejit");
		if (isFileExist(singleFilePath2)) {
			deleteFile(singleFilePath2);
		}
		String singleFilePath3 = buildFilePathByChdir(certAlias + "_3", ".doublejit");
		if (isFileExist(singleFilePath3)) {
			deleteFile(singleFilePath3);
		}
	}
		
	/**
	 * 根据文件路径删除文件
	 * @param path 删除文件的全路径
	 */
	public static  void deleteFile(String path){
		File file = new File(path);
		// The boolean from delete is discarded, so a failed delete goes unnoticed by callers.
		file.delete();
	}
	
	/**
	 * For each alias, the ".doublecer" certificate is used when present and ".cer" otherwise.
	 * Entries carry only a certificate, no key, and one missing ".cer" throws
	 * FileNotFoundException for the whole array.
	 */
	public static KeyEntry[] getDoubleSm2CertEntrys(String[] aliases)
			throws PKIException, FileNotFoundException {
		KeyEntry[] keyEntrys = new KeyEntry[aliases.length] ;
		for(int i = 0;i<aliases.length;i++){
			keyEntrys[i] = new KeyEntry();
			String inputEncPath = FileUtil.buildFilePathByChdir(aliases[i],".doublecer");
			if(FileUtil.isFileExist(inputEncPath)){
				Log.i("getDoubleSm2CertEntrys",".doublecer, exist");
				
				keyEntrys[i].setCert(new X509Cert(
						new FileInputStream(inputEncPath)));
			}else{
				Log.i("getDoubleSm2CertEntrys",".cer,exist");
				String inputSignPath = FileUtil.buildFilePathByChdir(aliases[i],".cer");
				keyEntrys[i].setCert(new X509Cert(
						new FileInputStream(inputSignPath)));
			}
		}
		return keyEntrys;
	}
	
	
	/**
	 * Entries carry only the ".cer" certificate, in the same order as aliases; an empty array in
	 * gives an empty array out.
	 */
	public static KeyEntry[] getSm2CertEntrys(String[] aliases)
			throws PKIException, FileNotFoundException {
		KeyEntry[] keyEntrys = new KeyEntry[aliases.length] ;
		for(int i = 0;i<aliases.length;i++){
			keyEntrys[i] = new KeyEntry();
			String path = FileUtil.buildFilePathByChdir(aliases[i], ".cer");
			keyEntrys[i].setCert(new X509Cert(
						new FileInputStream(path)));
		}
		return keyEntrys;
	}
	
	/**
	 * Single-alias form of getSm2CertEntrys; a missing ".cer" file throws FileNotFoundException.
	 */
	public static KeyEntry getSm2CertEntry(String alias)
			throws PKIException, FileNotFoundException {
		KeyEntry keyEntry = new KeyEntry();
		String path = FileUtil.buildFilePathByChdir(alias, ".cer");
		keyEntry.setCert(new X509Cert(
				new FileInputStream(path)));
		return keyEntry;
	}
}
