/*
 * Lazily creates a single logger that opens pkitool.log in the working directory and writes
 * exception stack traces to it only while the public isLog flag is true.
 */
package cn.com.talvevo.ida.util.log;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

public class LogUtil {

	private static LogUtil instance;
	
	public boolean isLog = false;
	
	private String logFile = "./pkitool.log";
	
	private PrintStream fos;
	
	private LogUtil() {
		try {
			File file = new File(logFile);
			if (!file.exists())
				file.createNewFile();
			// A PrintStream opened on a File truncates any existing content; if opening fails, fos
			// stays null.
			fos = new PrintStream(file); 
		} catch (IOException e) {
			
		}
	}
	
	public static LogUtil getInstance() {
		if (instance == null) {
			synchronized(LogUtil.class) {
				if (instance == null)
					instance = new LogUtil();
			}
		}
		return instance;
	}
	
	public void logError(Exception e) {
		if (isLog)
			e.printStackTrace(fos);
	}
	
}
