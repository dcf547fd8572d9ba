/*
 * Provides a lazily created singleton that checks its arguments and hands each request to the
 * connection ConnectFactory returns for "httpclient". It passes either the connection's own
 * timeouts or timeouts the caller gives for connecting and for the request. The string forms only
 * decode the byte result.
 */
package cn.com.talvevo.mctk.net.executor;

import cn.com.talvevo.mctk.net.ConnectFactory;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;

import java.util.Objects;

/**
 * HTTP执行类，底层走HTTPCLIENT
 * 
 */
public class HttpExecutor implements Executor {

	private static HttpExecutor executor;

	private HttpExecutor() {

	}

	/**
	 * Is synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized HttpExecutor getInstance() {
		if (executor == null) {
			executor = new HttpExecutor();
		}
		return executor;
	}

	/**
	 * 接口交互
	 * 
	 * @throws NetException
	 */
	@Override
	public byte[] execute(final ConnectParam connParam) throws NetException {
		Objects.requireNonNull(connParam, "ConnectParam is null");
		// Looks up the connection from the factory on every call rather than keeping it.
		return ConnectFactory.getConnect("httpclient").connServer(connParam);
	}

	/**
	 * 接口交互，字符串形式
	 * 
	 * @throws NetException
	 */
	@Override
	public String executeStr(final ConnectParam connParam) throws NetException {
		// Decodes with the platform default charset rather than a named one, and a null connParam
		// fails inside execute.
		return new String(this.execute(connParam));
	}

	/**
	 * 接口交互，可指定连接超时和请求超时
	 * 
	 * @throws NetException
	 */
	public byte[] execute(final ConnectParam connParam, final int connectTime, final int requestTime) throws NetException {

		// A negative value fails with IllegalAccessError, an Error rather than a NetException,
		// while zero passes the check.
		if (connectTime < 0) {
			throw new IllegalAccessError("connectTime  < 0");
		}

		if (requestTime < 0) {
			throw new IllegalAccessError("requestTime  < 0");
		}

		Objects.requireNonNull(connParam, "ConnectParam is null");

		// Unlike the one-argument execute, this form also requires the header params to be
		// non-null.
		Objects.requireNonNull(connParam.getHeaderParams(), "HeaderParam is null");

		return ConnectFactory.getConnect("httpclient").connServer(connParam, connectTime, requestTime);

	}

	/**
	 * 接口交互，字符串形式，可指定连接超时和请求超时
	 * 
	 * @throws NetException
	 */
	public String executeStr(final ConnectParam connParam, final int connectTime, final int requestTime) throws NetException {
		return new String(this.execute(connParam, connectTime, requestTime));
	}

}
