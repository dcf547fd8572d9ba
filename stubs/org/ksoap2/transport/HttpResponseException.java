package org.ksoap2.transport;

// SKELETON
public class HttpResponseException {
}
