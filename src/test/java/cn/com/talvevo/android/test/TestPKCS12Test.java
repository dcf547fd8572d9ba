package cn.com.talvevo.android.test;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The test screen's PKCS#12 check: an SM2 key and certificate written to a PKCS#12 file and read
 * back, and the SM2 file it ships read with its password.
 */
public class TestPKCS12Test {

	@Test
	public void writesAndReadsBackKeyStores() {
		// Test() reports the whole check as one boolean.
		assertTrue(new TestPKCS12().Test());
	}
}
