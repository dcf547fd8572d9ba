/*
 * Loads a Java properties asset into a string map when its name appears at the asset root, and
 * offers lookups plus extraction of entries under a two-part key prefix. The constructor calls
 * setIsRead before loading, and isReader reports whether the load went ahead. An IOException
 * during the check or the load resets the flag to false and leaves the map empty, since entries
 * are copied only after loading completes.
 */
package cn.com.talvevo.android.ida.util.ini;

import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

public class ProReader {
	
	//声明一个map，用来保存读取出来的数据
	private Map<String,String> map = null;
	
	private boolean isReader = false;
	
	public ProReader(Resources resources){
		this(resources,"keyalg.properties");
	}
	
	public ProReader(Resources resources,String path){
		map = new HashMap<String, String>();
		try {
			setIsRead(resources,path);
			if(isReader){
				Properties p = new Properties();
				InputStream is = resources.getAssets().open(path);
				p.load(new BufferedReader(new InputStreamReader(is)));
				for(Object key : p.keySet()){
					map.put((String) key, (String) p.get(key));
				}
			}
		}catch (IOException e) {
			Log.e("ProReader", "strut method =>"+e.toString());
			this.isReader = false;
		}finally{
			printReader(path);
		}
	}
	
	private void printReader(String path){
		if(isReader)
			System.out.println("file:"+path+" is exist and read....");
		else
			System.out.println("file:"+path+" is not exist and read....");
	}
	
	public void setIsRead(Resources resources,String uri) throws IOException{
		String[] names = resources.getAssets().list("");
		for(String str : names){
			// The flag is only ever set to true here, so a later call with a missing name does not
			// clear an earlier true.
			if(str.equals(uri)){
				isReader = true;
				return ;
			}
		}
	}
	
	public Object get(String key){
		return map.get(key);
	}
	
	public void add(String key,String value){
		map.put(key, value);
	}
	
	/**
	 * 得到后缀名的Map，进行遍历
	 * 替换算法
	 */
	public Map<String,String> getSuffixMap(String md5, String random){
		// Returns null if either argument is null.
		if(md5 != null && random != null){
			Map<String,String> m = new HashMap<String, String>();
			//创建 xxx.xxx.
			String prefixName = new StringBuffer().append(md5).append(".").append(random).append(".").toString();
			
			if(map != null){
				Set<Entry<String, String>> entrys = map.entrySet();
				for(Entry<String, String> entry : entrys){
					// Matching uses contains, not starts-with. With md5 "a" and random "b" the
					// prefix is "a.b.", so key "a.b.sm4" is stored as "sm4" in the result.
					if(entry.getKey().indexOf(prefixName) != -1)
						m.put(entry.getKey().replace(prefixName, ""), entry.getValue());
				}
				return m;
			}else{
				return m;
			}
		}
		return null;
	}
	
	public boolean isReader() {
		return isReader;
	}
}
