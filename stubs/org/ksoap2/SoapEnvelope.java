// Replacement for ksoap2-android's SoapEnvelope (not served): the version constants and the body slots.
package org.ksoap2;

/**
 * A SOAP envelope: the object to send (bodyOut) and the answer read back (bodyIn).
 */
public class SoapEnvelope {
	public static final int VER10 = 100;
	public static final int VER11 = 110;
	public static final int VER12 = 120;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyOut;
	public Object bodyIn;
	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
