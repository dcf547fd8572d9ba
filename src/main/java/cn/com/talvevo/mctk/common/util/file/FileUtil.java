package cn.com.talvevo.mctk.common.util.file;

import cn.com.talvevo.mctk.common.constant.PNXConfigConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	
	public static boolean isFileExist(String path){
		boolean flag = false;
		if(new File(path).exists()){
			flag = true;
		}
		
		return flag;
	}
	
	public static void deleteFile(String path){
		new File(path).delete();
	}
	/**
	 * 
	 * @param dir	文件目录
	 * @param filterFileNameExt	文件后缀
	 * @return
	 */
	public static File[] loadFilesByEXT(final String dir, final String filterFileNameExt){
		File file = new File(dir);
		File[] files = file.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				if (file.isDirectory())
					return false;
				
				String filePath = file.getName();
				int point = filePath.lastIndexOf(".");
				if(point != -1){
					String fileNameExt = filePath.substring(point);
					// Only the file's extension is lower-cased, so filterFileNameExt must be given
					// in lower case with its leading dot, e.g. ".cer".
					return filterFileNameExt.equals(fileNameExt.toLowerCase());
				}else
					return false;
			}
		});
		
		return files;
	}
	/**
	 * 获取指定文件前缀名
	 * @param dir 文件父项目录
	 * @param fileExt 要获取的文件类型
	 * @return
	 */
	public static String[] findFileName(final String dir, final String fileExt){
		String[] fileNames = null;
		File[] files = loadFilesByEXT(dir, fileExt);
		
		// listFiles returns null when dir is missing or not a directory, which throws here.
		fileNames = new String[files.length];
		
		for (int i = 0; i < files.length; i++) {
			// Cuts at the last dot, where the matched extension begins, so a file matched
			// case-insensitively, such as "a.CER" for ".cer", is handled as well.
			fileNames[i] = 	files[i].getName().substring(0, files[i].getName().lastIndexOf("."));
		}
		
		return fileNames;
	}
	
	
	/**
	 * 复制文件
	 * @param sourceIn 要复制的文件流
	 * @param target 要被写入的文件
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void copyFile(InputStream sourceIn, File target) throws IOException, FileNotFoundException{
		FileOutputStream out = new FileOutputStream(target);
		// Reads until end of stream, writing only the bytes each read returns.
		byte[] buf = new byte[4096];
		int n;
		while ((n = sourceIn.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		sourceIn.close();
		out.close();
	}
	
	/**
	 * 根据子目录组装新的目录路径
	 * @param dir	子目录
	 * @param filename	文件名称
	 * @return
	 */
	public static String buildFilePathByChdir(String dir, String filename){
		StringBuffer filePath = new StringBuffer();
		filePath.append(PNXConfigConstant.CACHEDIR).append(File.separator)
				.append(dir).append(filename);
		
		return filePath.toString();
	}
	
	/**
	 * <p>Title: convertBase64Biagonal</p>
	 * <p>Description: 将base64编码中的/转换为-,以满足做文件名要求</p>
	 * @param src
	 * @return
	 */
	public static String convertBase64Biagonal(String src){
		
		// The argument is a regular expression; "/" has no special meaning, so every slash is
		// replaced literally.
		return src.replaceAll("/", "-");
	}
	
	public static byte []toByteArray(InputStream input) throws IOException 
	{ 
	    ByteArrayOutputStream output = new ByteArrayOutputStream(); 
	    byte[] buffer = new byte[4096]; 
	    int n = 0; 
	    // Reads until end of stream; the stream is left open for the caller to close.
	    while (-1 != (n = input.read(buffer))) 
	    { 
	        output.write(buffer, 0, n); 
	    } 
	    return output.toByteArray(); 
	}
}
