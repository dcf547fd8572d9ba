package cn.com.talvevo.mctk.common.constant;

/**
* @Title: 异常编码
*/
public class ExceptionCode {
	
	/**
	 * 初始化证书管理器错误 
	 */
	public static final String C0000000 = "C0000000";
	
	/**
	 * 证书读取错误 
	 */
	public static final String C0000001 = "C0000001";

	/**
	 * 初始化key类型不匹配
	 */
	public static final String C0000003 = "C0000003";
	
    /**
     * 无 sd存储，无法设置路径
     */
    public static final String C0000116 = "C0000116";
    
    /**
     * 硬key无法设置路径
     */
    public static final String C0000117 = "C0000117";
	
	
    /**
     * 软key无法使用此功能
     */
    public static final String C0000118 = "C0000118";
    
    /**
     * 获取卡号异常
     */
    public static final String C0000119 = "C0000119";
    
    /**
     * 密码错误
     */
    public static final String C0000202 = "C0000202";
    
    /**
     * 暂未进行初始化
     */
    public static final String C0000203 = "C0000203";
}
