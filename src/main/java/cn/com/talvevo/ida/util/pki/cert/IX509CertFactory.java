/*
 * Creates IX509Cert objects from encoded bytes or an input stream, each taking an algorithm name.
 */
package cn.com.talvevo.ida.util.pki.cert;

import java.io.InputStream;

public interface IX509CertFactory {
	// 从字节数组构造一证书对象
	public IX509Cert getX509CertInstance(byte[] encCert, String algName);

	// 从流构造一证书对象
	public IX509Cert getX509CertInstance(InputStream instream, String algName);

}
