package cn.com.talvevo.ida;

/**
 * <p>异常错误接口定义</p>
 * <p>所有异常类均实现该接口,该接口主要取出异常的错误码和错误信息<br></p>
 * <p>该接口主要定义了方法<code>getErrorCode()</code>来取得异常类对应的错误号<br>
 * 及方法<code>getErrorDesc()</code>取得错误号对应的迭代错误描述信息.</p>
 * 
 * 
 *
 */
public interface ExceptionMsg {

	/**
	 * <p>获得异常对应的错误码信息<br>
	 * 各异常均有其异常对应的异常错误码.</p>
	 * 
	 * @return String 异常对应的错误码
	 */
	public String getErrorCode();

	/**
	 * <p>获得异常对应的错误描述信息<br>
	 * 各异常均有其异常相对应的异常错误 信息.</p>
	 * 
	 * @return String  异常对应的错误描述信息  
	 */
	public String getErrorDesc();
}
