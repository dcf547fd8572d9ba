// Replacement for ksoap2-android's HttpTransportSE (not served): posts the envelope with the JDK's HTTP client.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Sends a SOAP envelope by HTTP POST and reads the answer element of the response body into the
 * envelope's bodyIn (a SoapObject whose properties are the answer's child texts).
 */
public class HttpTransportSE {
	protected final String url;
	protected final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	protected HttpURLConnection open() throws IOException {
		return (HttpURLConnection) new URL(url).openConnection();
	}

	/**
	 * A status other than 200 throws HttpResponseException, an answer that is not XML
	 * XmlPullParserException.
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] body = ((SoapSerializationEnvelope) envelope).toXml().getBytes(StandardCharsets.UTF_8);
		HttpURLConnection conn = open();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			conn.setRequestProperty("SOAPAction", soapAction == null ? "" : soapAction);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new HttpResponseException("HTTP request failed, HTTP status: " + status, status);
			}
			envelope.bodyIn = parse(read(conn.getInputStream()));
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bOut.write(buf, 0, n);
		}
		in.close();
		return bOut.toByteArray();
	}

	private static SoapObject parse(byte[] xml) throws XmlPullParserException {
		Element root;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			root = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml)).getDocumentElement();
		} catch (Exception e) {
			throw new XmlPullParserException("answer is not XML: " + e.getMessage());
		}
		// A SOAP Fault in the body is read here as an ordinary answer element in this stub,
		// whereas ksoap2 turns it into a SoapFault that getResponse throws.
		Element answer = firstChild(firstChild(root, "Body"), null);
		if (answer == null) {
			throw new XmlPullParserException("no answer in the SOAP body");
		}
		SoapObject result = new SoapObject(answer.getNamespaceURI(), answer.getLocalName());
		NodeList children = answer.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				// Each child becomes its text content as a String, with nested elements flattened
				// to text, unlike ksoap2, which gives SoapPrimitive values and nested SoapObjects.
				result.addProperty(n.getLocalName(), n.getTextContent());
			}
		}
		return result;
	}

	private static Element firstChild(Element parent, String localName) {
		if (parent == null) {
			return null;
		}
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}
}
