/*
 * Defines the contract for protocol executors, which send a ConnectParam request and return the
 * response either as bytes or as a string.
 */
package cn.com.talvevo.mctk.net.executor;

import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;

/**
 * 执行接口
 */
public interface Executor {

	byte[] execute(ConnectParam connParam) throws NetException;

	String executeStr(ConnectParam connParam) throws NetException;
}
