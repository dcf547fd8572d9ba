package cn.com.talvevo.mctk.crypto.handler;

import cn.com.talvevo.mctk.common.handler.ICommonExtHandler;
import cn.com.talvevo.mctk.common.handler.ILoadEnv;
import cn.com.talvevo.mctk.common.handler.ISessionHandler;

/**
 * @Description
 * 继承了环境加载的接口、会话的接口以及公用的接口
 * ILoadEnv、ISessionHandler、ICommonExtHandler
 */
public interface ICryptoHandler extends ICommonExtHandler, ILoadEnv, ISessionHandler {

}
