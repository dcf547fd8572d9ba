// Replacement for ksoap2-android's SoapObject (not served): a named request or answer with its properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element in a namespace with named properties, in the order added.
 */
public class SoapObject {
	private final String namespace;
	private final String name;
	private final List<String> names = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public int getPropertyCount() {
		return values.size();
	}

	public String getPropertyName(int index) {
		return names.get(index);
	}

	public Object getProperty(int index) {
		return values.get(index);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(name).append("{");
		for (int i = 0; i < names.size(); i++) {
			sb.append(names.get(i)).append("=").append(values.get(i)).append("; ");
		}
		return sb.append("}").toString();
	}
}
