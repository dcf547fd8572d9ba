package cn.com.talvevo.mctk.common.handler;

/**
* @Title: 处理基类
*/
public interface IBaseHandler {
	
	/**
	 * 释放资源
	 */
	void finalizes();
}
