/*
 * Keeps INI data in memory as a map from section name to a map from key to value, fills it through
 * INIFileLoader, and writes it back as text. load replaces the whole map with the loader's result,
 * storeValue and createSection edit it, the getters read it, and the write methods emit each
 * section with its key=value lines. Sections and keys come out in HashMap order, not in file or
 * insertion order.
 */
package cn.com.talvevo.ida.util.ini;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * 
 * <p>用于存取ini文件,结构原理：</p>
 * <p>Map<section, Map<key, value>></p>
 *
 */
public class ProFile {
	
	/**
	 * 保存properties的所有内容（section, keys, values）
	 */
	private HashMap content = null;
	
	/**
	 * 装载器
	 */
	private INIFileLoader loader = null;
	
	/**
	 * (构造函数) 生成一个变量，用来装载properties内容
	 */
	public ProFile() {
		// Starts empty so that the getters and writers work before any load.
		content = new HashMap();		
	}
	
	/**
	 * 
	 * 从指定的路径装载ProFile
	 * @param filename	要从其中装载ProFile的文件名
	 */	
	public void load(String filename) {
		
		File f = new File(filename);
		
		// Creating a missing file lets the loader read it as empty, so the profile starts empty
		// instead of failing.
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (Exception e) {
				System.out.println(e.toString());
			}
			
		}
		
		loader = new INIFileLoader();
		
		try {
			content = loader.loadIniFromFile(f);
		} catch (Exception e) {
			// On a load error the message is printed and content keeps whatever it held before.
			System.out.println(e.toString());
		}

	}
	
	/**
	 * 
	 * 从inputstream中装载profile变量
	 * @param is	一个可读的inputstream
	 */
	public void load(InputStream is) {

		loader = new INIFileLoader();
		
		try {
			content = loader.loadIniFromStream(is);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
	/**
	 * 
	 * 获取此profile里面的所有section
	 * @return 	装载section的string数组
	 */
	public String[] getSections() {
		
		// Returns null rather than an empty array when there are no sections, because convertObj
		// maps an empty array to null.
		return convertObj(content.keySet().toArray());
	}
	
	/**
	 * 
	 * 获取指定section下的所有keys
	 * @param section	要获取所有keys的section
	 * @return 	装载keys的string数组
	 */
	public String[] getKeys(String section) {
		
		// A missing section and a section with no keys both give null.
		if (!isExistsSection(section)) {
			return null;
		}
		
		return	convertObj(((HashMap)content.get(section)).keySet().toArray());
	}
	/**
	 * 
	 * 获取指定section下指定key的内容
	 * @param section	操作的section
	 * @param key		要获取内容的key
	 * @return 	返回的内容string
	 */
	public String getValue(String section, String key) {
		if (!isExistsKey(section, key)) {
			return null;
		}
		// Values pass through convert, so every ">" is removed and the ends are trimmed: a stored
		// " a>b " comes back as "ab". The write methods output the raw stored value instead.
		return convert((String)((HashMap)content.get(section)).get(key));
	}
	
	/**
	 * 
	 * 保存指定section下指定key的值
	 * @param section	要保存成的section
	 * @param key		要保存成的key
	 * @param value		要保存成的value
	 */
	public void storeValue(String section, String key, String value) {
		if (isExistsSection(section)) {   //如果已经存在此section,判断是否有相同的key
			
			if (isExistsKey(section, key)) { //如果已经存在此key,则删除
				((HashMap)content.get(section)).remove(key);				
			}
			((HashMap)content.get(section)).put(key, value);
		}else {
			createSection(section);
			((HashMap)content.get(section)).put(key, value);			
		}
		
	}
	
	/**
	 * 
	 * 写profile内容回到指定文件
	 * @param filename	要保存成的文件名（含输出路径）
	 * @throws Exception
	 */
	public void writeToFile(String filename)  throws Exception {
		FileWriter wr = new FileWriter(filename);
		
		// getSections returns null on an empty map, so the empty case is handled here to keep the
		// loop off a null array.
		String[] sections = content.isEmpty() ? new String[0] : this.getSections();
		
		// Writes no lines when there are no sections.
		for(int i = 0; i < sections.length; i++) {
					
			wr.write("["+sections[i]+"]");
			wr.write("\r\n");
			
			String[] keys = this.getKeys(sections[i]);
			
			// keys is null for a section with no entries; then only the header and a blank line
			// are written.
			if (keys != null) {
				for (int j = 0; j < keys.length; j++) {
					
					wr.write(keys[j]+"="+(String)((HashMap)content.get(sections[i])).get(keys[j]));
					wr.write("\r\n");
				}

			}
			wr.write("\r\n");			
		}
				
		wr.close();		
	}
	
	/**
	 * 
	 * 写profile内容回到输出流
	 * @param os	要输出到的输出流
	 * @throws Exception
	 */
	public void writeToOutputStream(OutputStream os) throws Exception {
		
		// PrintWriter keeps I/O errors to itself instead of throwing, and closing it also closes
		// os.
		PrintWriter wr = new PrintWriter(os);
		
		String[] sections = content.isEmpty() ? new String[0] : this.getSections();
		
		for(int i = 0; i < sections.length; i++) {
					
			wr.write("["+sections[i]+"]");
			wr.write("\r\n");
			
			String[] keys = this.getKeys(sections[i]);
			
			if (keys != null) {
				for (int j = 0; j < keys.length; j++) {
					
					wr.write(keys[j]+"="+(String)((HashMap)content.get(sections[i])).get(keys[j]));
					wr.write("\r\n");
				}
			}
			wr.write("\r\n");
		}
				
		wr.close();
	}
	
	/**
	 *  
	 * 创建section
	 * @param section	要创建的section（不能重复）
	 */
	public void createSection(String section) {
		
		// Replaces any existing section with an empty map and drops its keys; storeValue calls
		// this only for sections that are missing.
		content.put(section, new HashMap());
	}

	/**
	 * 
	 * 判断是否存在此section
	 * @param section	要判断的section 名称
	 * @return			true 如果存在<br>false 不存在
	 */
	public boolean isExistsSection(String section) {
		return content.containsKey(section);
	}
	
	/**
	 * 
	 * 判断是否存在此key
	 * @param section	要判断的key所在的section 名称
	 * @param key		要判断的key 名称
	 * @return			true 如果存在<br>false 不存在
	 */
	public boolean isExistsKey(String section, String key) {
		if (!isExistsSection(section)) {
			return false;
		}
		
		return ((HashMap)content.get(section)).containsKey(key);
	}
	
	/**
	 * 
	 * 内部函数，将Object转化为String
	 * @param os	要转化成String的object
	 * @return		转化后的String
	 */
	private String[] convertObj(Object[] os) {
		
		if (os.length == 0) {
			return null;
		}
		
		String[] temp = new String[os.length];
		
		for (int i = 0; i < temp.length; i++) {

			temp[i] = os[i].toString();

		}
		
		return temp;
	}
	
		    
	/**
	 * 
	 * 去掉值中所有的">"字符并去除首尾空白
	 * @param str  要转化的string
	 * @return	   转化后的string
	 */
	private String convert(String str) {		
		StringBuffer sb = new StringBuffer();		
		while (true) {
			
			// Each pass keeps the text before the next ">" and drops the ">" itself; "x>y" yields
			// "x", then the remaining "y", giving "xy".
			int pos = str.indexOf(">");


			
			if (pos == -1) {
				break;
			}
			sb.append(str.substring(0, pos));


			str = str.substring(pos+1);

		}
		sb.append(str);

		
		return sb.toString().trim();
		
	}
	
	/**
	 * 
	 * 重新生成装载器
	 */
	public void clear() {
		// Only the loader is replaced; content is left as it is.
		loader = new INIFileLoader();
	}
	
	/**
	 * Stores four values in two sections and writes them to a fixed path, ignoring any write
	 * failure; the printed byte is the line-feed code, 10.
	 */
	public static void main(String[] args) {
		ProFile pf = new ProFile();
		
		pf.storeValue("Student Name","001","Zhangsandfgsdfgsdfgdsfgdsfgdfsgsdfgsdfgsdfgsdgasdfasdfasdfasdddddddddddddddddddfffffffffffffffffffaweeeeeeeeeeeeeeeeeeefffffffffffffffffffasdf");
		pf.storeValue("Student Name","002","Wangwu");
		pf.storeValue("Student Age","zhangsan","23");
		pf.storeValue("Student Age","zhaoliu","23");

		System.out.println("\n".getBytes()[0]);
		try {
			pf.writeToFile("c:/111.ini");
		} catch (Exception e) {
		}


	}



}
