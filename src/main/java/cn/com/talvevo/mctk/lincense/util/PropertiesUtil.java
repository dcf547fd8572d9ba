/*
 * Loads mctk.properties from the classpath resource /assets/mctk.properties on first use, then
 * reads two boolean flags from it. Each flag defaults to true when its key is absent.
 */
package cn.com.talvevo.mctk.lincense.util;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {
    
    /** 配置属性 **/
    private static Properties properties;
    
    public PropertiesUtil(){
        
    }
    
    /**
     * 读取属性.
     */
    private static void readProperties() {
        // A missing resource gives a null stream, which Properties.load rejects. That error is
        // only printed, leaving an empty Properties object, so later lookups return null and both
        // flags fall back to their defaults.
        try{
            InputStream in = PropertiesUtil.class.getResourceAsStream("/assets/mctk.properties");
            properties = new Properties();
            properties.load(in);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    /**
     * 获取属性 首次调用初始化.
     * 
     * @return 属性
     */
    public static Properties getProperties() {
        // readProperties assigns a Properties object before loading, so later calls skip loading
        // even if the first load failed.
        if (properties==null){
            readProperties();
        }
        return properties;
    }
    public static final boolean isL(){
        boolean b = true;
        if(getProperties().get("isL") != null){
            // Boolean.parseBoolean yields true only for "true" in any case, so any other value,
            // such as "yes", gives false.
            b = Boolean.parseBoolean((String)getProperties().get("isL"));
        }
        return b;
    }
    
    public static final boolean isPlatForm(){
        boolean b = true;
        if(getProperties().get("isp") != null){
            b = Boolean.parseBoolean((String)getProperties().get("isp"));
        }
        return b;
    }
}
