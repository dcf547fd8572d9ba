package cn.com.talvevo.mctk.common.handler;

/**
* @Title: 处理类型枚举
*/
public enum HandlerTypeEnum {
	/**
	 * 硬件SDKEY设备
	 */
	HADR,
	/**
	 * 软件
	 */
	SOFT,
	/**
	 * 模拟软件读取硬件设备key
	 */
	HADUN;
}
