/*
 * Uploads the newest log file that is not today's from a directory and deletes older ones, on the
 * caller's thread or a new one. File names are sorted as strings, which orders yyyyMMdd.log names
 * by date. The chosen file is read, wrapped into JSON and passed to the uploader's logCollect.
 * Every file before it is deleted; the uploaded file itself is deleted only when logCollect
 * returns true.
 */
package com.alipay.security.mobile.module.d;

import android.annotation.SuppressLint;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 日志收集：上传今天以前的最后一个日志文件，并清理更早的日志文件
 */
public final class b {

	public File a = null;
	public com.alipay.security.mobile.module.http.v2.a b_3 = null;

    public b(String logPath, com.alipay.security.mobile.module.http.v2.a l) {
        a = new File(logPath);
        b_3 = l;
    }

	
	public static String a(String logContent){
		JSONObject dataJsonObj = new JSONObject();
		try {
			dataJsonObj.put("type", "id");
			dataJsonObj.put("error", logContent);
		} catch (Exception e) {
			// On a JSON failure the result is an empty string, and that empty string is still
			// passed on for upload.
			return "";
		}
		return dataJsonObj.toString();
	}
	
	/**
	 * 在当前线程中收集日志
	 * @param logUploader 日志收集器
	 */
	public static void a(b logUploader){
			logUploader.b();
	}
	
	/*
	  
	  log按天切分，每天一个log文件，命名为年月日.log。
	  当天的日志文件不收集；上传今天以前的最后一个日志文件，删除更早的日志文件，
	  上传成功时也删除已上传的日志文件。
	 */
	@SuppressLint("SimpleDateFormat")
	private synchronized void b() {
		if(a == null){
			return;
		}
		if(!a.exists() || !a.isDirectory() || a.list().length==0){
			return;
		}
		List<String> logNames = new ArrayList<String>();
		String logFiles[] = a.list();
		for(String log : logFiles){
			logNames.add(log);
		}	
		Collections.sort(logNames);
		//获取排序后的log目录列表个数
		int sortLogNum = logNames.size();
		String lastLogName = logNames.get(logNames.size()-1);
		String name = "" ;
		//获取当天日期
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
		Calendar c = Calendar.getInstance();
		Date date =c.getTime();
		name = sdf1.format(date)+".log";
		if(lastLogName.equals(name)){//最后一个是当天的日志文件，不收集
			if(logNames.size()>=2){//至少需要两个文件，才能获取到今天以前的最后一个日志文件
				lastLogName = logNames.get(logNames.size()-2);
				--sortLogNum;
			} else {
				return;
			}
		}
		//开始发起请求,上传数据
		String logsData = a(com.alipay.security.mobile.module.a.b.a(a.getAbsolutePath(), lastLogName));
		if(!b_3.logCollect(logsData)){//上传失败时保留该日志文件
			// sortLogNum is how many files from the front get deleted: with three files, the last
			// being today's, it drops to 2; success then deletes indices 0 and 1, failure only
			// index 0.
			--sortLogNum;
		}
		for (int i = 0; i <sortLogNum ; i++) {
			final File logFile = new File(a, logNames.get(i));
			logFile.delete();
		}
	}

	/**
	 * 在新线程中收集日志
	 */
	public final void a() {
		new Thread(new c(this)).start();
	}
	
}
