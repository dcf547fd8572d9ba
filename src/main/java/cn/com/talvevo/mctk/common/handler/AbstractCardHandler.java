/*
 * Base for card handlers that pick a crypto session by handler type and pass key operations to an
 * ICommonExtHandler. The constructor calls the subclass's init() and then registers the handler
 * with the PNXClientContext. The key-lookup methods require extHandler to be set. finalizes clears
 * extHandler and then calls the subclass's destory().
 */
package cn.com.talvevo.mctk.common.handler;

import android.content.Context;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.log.config.MLog;

import java.util.List;

/**
* @Title: 硬件处理虚类
*/
public abstract class AbstractCardHandler implements IBaseHandler {

	protected Enum handlerType = null;
	protected Context mContext;
	protected String bind;
	protected ICommonExtHandler extHandler;

	public AbstractCardHandler(PNXClientContext context) {
		// init() runs from the superclass constructor, before the subclass's field initializers
		// and constructor body, so subclass fields are not yet assigned when it executes.
		init();
		context.add(this);
	}

	public Session getSession() throws PKIException {
		Session session = null;
		// Only HADR opens the "JHARD_ANDROID" session without initializing it here. SOFT, HADUN
		// and a null type all take the software branch, which initializes "JSOFT_LIB" on every
		// call before opening.
		if (handlerType == HandlerTypeEnum.HADR) {
			JCrypto jcrypto = JCrypto.getInstance();
			session = jcrypto.openSession("JHARD_ANDROID");
		} else {
			JCrypto jcrypto = JCrypto.getInstance();
			jcrypto.initialize("JSOFT_LIB", null);
			session = jcrypto.openSession("JSOFT_LIB");
		}
		return session;
	}

	public void setHandlerType(Enum<HandlerTypeEnum> handlerType) {
		this.handlerType = handlerType;
	}

	public Enum<HandlerTypeEnum> getHandlerType() {
		return this.handlerType;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	public Context getContext() {
		return this.mContext;
	}

	public void setBind(String name) {
		this.bind = name;
	}

	public String getBind() {
		return this.bind;
	}

	/**
	 * 释放资源
	 */
	public void finalizes() {
		// handlerType must be set before this runs, since name() is called on it.
		MLog.i("finalizes", String.format("handlerType:%s,finalizes",
				handlerType.name()));
		// extHandler is cleared before destory(), so the key methods below cannot be used after
		// finalizes until it is set again.
		this.extHandler = null;
		this.destory();
	}

	/**
	 * 获取密钥列表
	 * @return
	 * @throws Exception
	 */
	public List<KeyEntry> getKeyEntryList() throws Exception{
	    // This and the following key methods pass their arguments straight to extHandler and
	    // return its result or exception.
	    return this.extHandler.getKeyEntryList();
	}
	
	public KeyEntry getKeyEntry(String alias,String password) throws Exception
	{
        return this.extHandler.getKeyEntry(alias, password);
	}

	public void setPrivateKeyPassWord(String password) throws PNXClientException{
	    this.extHandler.setPrivateKeyPassWord(password);
	}
    
    public KeyEntry getPublicKeyEntry(String alias) throws Exception{
        return this.extHandler.getPublicKeyEntry(alias);
    }
    
    public KeyEntry getPublicEncKeyEntry(String alias) throws Exception{
        return this.extHandler.getPublicEncKeyEntry(alias);
    }
    
    public KeyEntry queryKeyEntry(String alias,String dn) throws Exception{
        return this.extHandler.queryKeyEntry(alias, dn);
    }
    
	/**
	 * 设置初始化对象
	 */
	public abstract void init();

	/**
	 * 释放资源
	 */
	public abstract void destory();


}
