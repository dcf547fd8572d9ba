// Replacement for ksoap2-android's HttpResponseException (not served): an HTTP answer other than 200.
package org.ksoap2.transport;

import java.io.IOException;

/**
 * The server answered with an HTTP status other than 200.
 */
public class HttpResponseException extends IOException {
	private final int statusCode;

	public HttpResponseException(String detailMessage, int statusCode) {
		super(detailMessage);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
