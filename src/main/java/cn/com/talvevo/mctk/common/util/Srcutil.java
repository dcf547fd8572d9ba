/*
 * Reads a properties file at the given path and maps the hardware and software handler types to
 * the classes named by its hard and soft keys. The classes are loaded by reflection.
 */
package cn.com.talvevo.mctk.common.util;

import cn.com.talvevo.mctk.common.handler.HandlerTypeEnum;
import cn.com.talvevo.mctk.common.handler.IBaseHandler;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Srcutil{
	
	
	public static Map<Enum<HandlerTypeEnum> ,Class <? extends IBaseHandler> > getHandlerInfo(String pro) throws IOException{
		
		//需要返回的结果
		Map<Enum<HandlerTypeEnum> ,Class <? extends IBaseHandler> > map=new HashMap<Enum<HandlerTypeEnum> ,Class <? extends IBaseHandler> >();
		
		//获取配置文件的输入流
		InputStream in=new BufferedInputStream (new FileInputStream(pro));
		//转换成属性对象Properties
		Properties p=new Properties();
		p.load(in);
		//获取硬key处理类的名称
		String dealhard=p.getProperty("hard");
		try {
			//反射出这个类对象
			Class<?> dealhardclass=Class.forName(dealhard);
			// A class that cannot be found is printed and left out of the map. The cast is
			// unchecked, so a class not implementing IBaseHandler is still stored.
			map.put(HandlerTypeEnum.HADR, (Class<? extends IBaseHandler>) dealhardclass);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		String dealsoft=p.getProperty("soft");
		try {
		//反射出这个类对象
			Class<?> dealsoftclass=Class.forName(dealsoft);
			map.put(HandlerTypeEnum.SOFT, (Class<? extends IBaseHandler>) dealsoftclass);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return map;
	}
}
