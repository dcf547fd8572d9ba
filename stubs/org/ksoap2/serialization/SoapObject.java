package org.ksoap2.serialization;

// SKELETON
public class SoapObject {
}
