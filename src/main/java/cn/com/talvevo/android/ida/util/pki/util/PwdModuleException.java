package cn.com.talvevo.android.ida.util.pki.util;

/**
 * 异常枚举类 
 */
public enum PwdModuleException {

	/**
	 * Codes run from -1 to -4. Lookup by code returns the first constant that matches.
	 */
	EXCEPTION0(-1, "和服务器端协商错误"),
	EXCEPTION1(-2, "和服务端网络断开"),
	EXCEPTION2(-3, "获取摄像头数据错误"),
	EXCEPTION3(-4, "获取陀螺仪数据错误");
	
	//自定义异常码
	private int errCode;
	//自定义异常信息
	private String errMsg;
	
	/**
	 * 私有构造函数
	 * @param errCode
	 * @param errMsg
	 */
	private PwdModuleException(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
	
	/**
	 * 获取错误码
	 * @return
	 */
	public int getErrCode() {
		return errCode;
	}
	
	/**
	 * 设置错误码
	 * @param errCode
	 */
	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
	
	/**
	 * 获取错误信息
	 * @return
	 */
	public String getErrMsg() {
		return errMsg;
	}
	
	/**
	 * 设置错误信息
	 * @param errMsg
	 */
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	
	/**
	 * 根据errCode返回相应的错误信息
	 * @param errCode
	 * @return
	 */
	public static String getErrMsg(int errCode){
		PwdModuleException[] values = values();
		for (PwdModuleException pwdModuleException : values) {
			if (errCode == pwdModuleException.getErrCode()) {
				return pwdModuleException.getErrMsg();
			}
		}
		return "初始化异常";
	}
}
