/*
 * Provides a lazily created singleton that routes requests to the connection ConnectFactory
 * returns for "soap". Only the plain byte form uses the generic connServer. The timeout and string
 * forms cast to SoapConnect to reach its extra methods.
 */
package cn.com.talvevo.mctk.net.executor;

import cn.com.talvevo.mctk.net.ConnectFactory;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.connect.SoapConnect;
import cn.com.talvevo.mctk.net.exception.NetException;

import java.util.Objects;

/**
 * SOAP执行类
 * 
 */
public class SoapExecutor implements Executor {

	private static SoapExecutor executor;

	private SoapExecutor() {
	}

	public static synchronized SoapExecutor getInstance() {
		if (executor == null) {
			executor = new SoapExecutor();
		}
		return executor;
	}

	@Override
	public byte[] execute(final ConnectParam connParam) throws NetException {
		Objects.requireNonNull(connParam, "ConnectParam is null ");
		return ConnectFactory.getConnect("soap").connServer(connParam);
	}

	public byte[] execute(final ConnectParam connParam,int connectTime) throws NetException {
		Objects.requireNonNull(connParam, "ConnectParam is null ");
		
		// The cast throws ClassCastException if the factory's "soap" entry is not a SoapConnect.
		SoapConnect conn = (SoapConnect) ConnectFactory.getConnect("soap");
		return conn.connServer(connParam,connectTime);
	}
	
	@Override
	public String executeStr(final ConnectParam connParam) throws NetException {
		Objects.requireNonNull(connParam, "ConnectParam is null ");
		SoapConnect conn = (SoapConnect) ConnectFactory.getConnect("soap");
		// Takes the string from SoapConnect itself instead of decoding execute's bytes, as
		// HttpExecutor does.
		return conn.connServerStr(connParam);
	}
	
	/**
	 * Passes connectTime through with no negative check, unlike HttpExecutor.
	 */
	public String executeStr(final ConnectParam connParam,int connectTime) throws NetException {
		Objects.requireNonNull(connParam, "ConnectParam is null ");
		SoapConnect conn = (SoapConnect) ConnectFactory.getConnect("soap");
		return conn.connServerStr(connParam,connectTime);
	}
}
