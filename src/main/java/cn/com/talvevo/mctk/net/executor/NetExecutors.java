/*
 * Offers static access to the shared HttpExecutor and SoapExecutor singletons.
 */
package cn.com.talvevo.mctk.net.executor;

/**
 * 执行类工厂，用于获取各协议的执行类
 * 
 */
public class NetExecutors {


	public static HttpExecutor getHttpExecutor() {
		return HttpExecutor.getInstance();
	}

	public static SoapExecutor getSoapExecutor() {
		return SoapExecutor.getInstance();
	}

}
