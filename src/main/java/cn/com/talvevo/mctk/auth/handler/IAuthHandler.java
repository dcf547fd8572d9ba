package cn.com.talvevo.mctk.auth.handler;

import cn.com.talvevo.mctk.common.handler.ICommonExtHandler;
import cn.com.talvevo.mctk.common.handler.ILoadEnv;
import cn.com.talvevo.mctk.common.handler.ISessionHandler;

/**
 * 认证服务器Handler管理类（聚合接口）
 */

public interface IAuthHandler extends ICommonExtHandler, ILoadEnv, ISessionHandler {



}
