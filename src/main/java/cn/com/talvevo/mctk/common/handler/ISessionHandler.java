/*
 * Supplies a cryptographic Session and reports a PKIException when opening it fails.
 */
package cn.com.talvevo.mctk.common.handler;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cipher.Session;

/**
 * 
 * 
 * @Title: jcrypto session
 * 
 */
public interface ISessionHandler {
    Session getSession() throws PKIException;
}
