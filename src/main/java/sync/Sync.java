/*
 * Copies every Java source under basePath into a parallel tree, rewriting package paths in both
 * the target file location and the file text. main starts the walk, dealFile recurses through
 * directories, and copyFile handles each file.
 */
package sync;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Sync {
	/**
	 * This is a relative path, so it resolves against the working directory and the tool must be
	 * run from a folder beside the source project.
	 */
	static String basePath = "../jit-pkitool/src/";
	static String myPath = "src/";
	
	public static void main(String[] args) throws IOException {
		dealFile(new File(basePath));
	}
	
	public static void dealFile(File file) throws IOException{
		if(file.isDirectory()){
			for(File _file : file.listFiles()){
				dealFile(_file);
			}
		}else{
			copyFile(file);
		}
	}
	
	// Copies a java source into the 3.0 tree, re-encoding GBK to UTF-8 and
	// moving the bouncycastle asn1/cms packages to their Ext counterparts.
	public static void copyFile(File file) throws IOException{
		String filePath = file.getAbsolutePath();
		System.out.println(filePath);
		// A plain suffix test, so any name ending in "java" is copied; other files are only
		// printed.
		if(filePath.endsWith("java")==false){
			return;
		}
		
		filePath = filePath.replace("jit-pkitool", "jit-pkitool-3.0");
		// These replacements use backslash separators, so they match only Windows-style absolute
		// paths.
		filePath = filePath.replace("org\\bouncycastle\\asn1", "cn\\com\\talvevo\\ida\\util\\pki\\asn1Ext");
		filePath = filePath.replace("org\\bouncycastle\\cms", "cn\\com\\talvevo\\ida\\util\\pki\\cmsExt");
		File newFile = new File(filePath);
		if(newFile.getParentFile().exists()==false){
			newFile.getParentFile().mkdirs();
		}
		if(newFile.exists()==false){
			newFile.createNewFile();
		}
		FileInputStream src = new FileInputStream(file);
		BufferedReader br = new BufferedReader(new InputStreamReader(src,"GBK"));
		FileOutputStream dest = new FileOutputStream(newFile);
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(dest,"UTF-8"));
		String str = br.readLine();
		// Each line is rewritten on its own, and newLine ends it with the platform line separator.
		while(str!=null){
			str = str.replace("org.bouncycastle.asn1", "cn.com.talvevo.ida.util.pki.asn1Ext");
			str = str.replace("org.bouncycastle.cms", "cn.com.talvevo.ida.util.pki.cmsExt");
			bw.write(str);
			bw.newLine();
			str = br.readLine();
		}
		bw.flush();
		bw.close();
		br.close();
	}
}
