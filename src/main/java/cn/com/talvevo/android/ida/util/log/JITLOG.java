/*
 * When the static isLog switch is on, appends a timestamped line to a log file on external
 * storage, tagged with the calling class, method and line number. The method is synchronized, so
 * entries from concurrent callers are written one whole line at a time.
 */
package cn.com.talvevo.android.ida.util.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JITLOG {
	public static boolean isLog=false;//设置是否开启日志的调试开关
	private static String FilePath = "/sdcard/sessiondll";//文件路径
	private static String FileName = "/sdcard/sessiondll/idacrypt.log";//日志文件的路径及名称

	public static synchronized void LOG(String log, Object... args) {
		if(!isLog){
			return;//没开启日志，直接返回
		}
		// Element 0 of a fresh Throwable's stack is LOG itself, so element 1 is the frame of
		// whoever called LOG.
		StackTraceElement[] stack = new Throwable().getStackTrace();
		int callerLevel = 1;
		int lineNo = stack[callerLevel].getLineNumber();
		String className = stack[callerLevel].getClassName();
		String methodName = stack[callerLevel].getMethodName();
		Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String dateString = formatter.format(currentTime);
		if(args!=null){
			for (int i = 0; i < args.length; i++) {
	        	// Null arguments are replaced in the args array itself with the text "null" before
	        	// formatting.
	        	if(args[i] == null)
	        		args[i] = "null";
	        }			
		}
		// Each entry is the date, two spaces, class, "--", method, the line number in parentheses,
		// a colon, the message and a newline.
		MessageFormat messageFormat = new MessageFormat("{0}  {1}--{2} ({3}):{4}\n");
		// With args, the caller's text is a MessageFormat pattern whose "{0}" placeholders are filled
		// from args, its single quotes kept as written; without args, the text is logged as it is.
		log = messageFormat.format(new Object[] { dateString,className,methodName,lineNo,args == null || args.length == 0 ? log : new MessageFormat(log.replace("'", "''")).format(args) });

		FileOutputStream os = null;
		try {
			File filePath = new File(FilePath);
			if(!filePath.exists()){
				filePath.mkdir();//创建目录
			}
			File FileOne = new File(FileName);
			if(!FileOne.exists()){
				filePath.mkdir();//创建目录
			}
			// Opened in append mode, so each call adds to the existing file. Any exception here is
			// swallowed after the stream is closed, so a failed write never reaches the caller.
			os = new FileOutputStream(FileName, true);
			os.write(log.getBytes());
			os.flush();
			os.close();
		} catch (Exception e) {
			try {
				if(os != null)
					os.close();
			} catch(IOException ioException) {
				ioException.printStackTrace();
			}
		}
	}
}
