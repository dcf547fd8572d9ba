// Replacement for ksoap2-android's SoapSerializationEnvelope (not served): writes the request body and gives the answer.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/**
 * Writes a SoapObject body as a SOAP 1.1 envelope; after the call getResponse gives the first
 * value of the answer element.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/**
	 * The first property of the answer, or the answer itself when it has none; null before a
	 * call.
	 */
	public Object getResponse() {
		if (bodyIn instanceof SoapObject) {
			SoapObject answer = (SoapObject) bodyIn;
			return answer.getPropertyCount() == 0 ? answer : answer.getProperty(0);
		}
		return bodyIn;
	}

	/**
	 * The request as SOAP 1.1 XML.
	 */
	public String toXml() {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		// The namespace is always SOAP 1.1, even for VER12, whereas real ksoap2 writes the SOAP
		// 1.2 envelope namespace then.
		sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>");
		if (bodyOut instanceof SoapObject) {
			SoapObject request = (SoapObject) bodyOut;
			sb.append("<n0:").append(request.getName()).append(" xmlns:n0=\"")
					.append(escape(request.getNamespace())).append("\">");
			for (int i = 0; i < request.getPropertyCount(); i++) {
				String n = request.getPropertyName(i);
				Object v = request.getProperty(i);
				sb.append("<").append(n).append(">").append(v == null ? "" : escape(v.toString()))
						.append("</").append(n).append(">");
			}
			sb.append("</n0:").append(request.getName()).append(">");
		}
		sb.append("</v:Body></v:Envelope>");
		return sb.toString();
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
