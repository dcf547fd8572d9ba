/*
 * Holds the OID and critical flag that subclass constructors set and serves them to the Extension
 * getters; subclasses supply encode.
 */
package cn.com.talvevo.ida.util.pki.extension;

/**
 * 标准扩展项的基类：子类设置OID和critical，并实现encode。
 */
public abstract class AbstractStandardExtension implements Extension {
	/** 扩展项OID */
	protected String OID;
	/** 是否关键扩展 */
	protected boolean critical;

	public String getOID() {
		return OID;
	}

	public boolean getCritical() {
		return critical;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}
}
