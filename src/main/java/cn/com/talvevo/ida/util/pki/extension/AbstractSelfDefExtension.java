package cn.com.talvevo.ida.util.pki.extension;

/**
 * 自定义扩展项的基类：子类给出OID、critical和encode。
 */
public abstract class AbstractSelfDefExtension implements Extension {
	/** 扩展项OID */
	protected String OID;
	/** 是否关键扩展 */
	protected boolean critical;
}
