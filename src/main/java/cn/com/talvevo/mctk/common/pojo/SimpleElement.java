/*
 * Represents one XML element as a mutable tree node holding a tag name, trimmed text, attributes
 * and child nodes. SimpleDOMParser builds trees of these from parsed XML.
 */
package cn.com.talvevo.mctk.common.pojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报文中的一个XML元素：标签名、文本、属性和子元素。
 */
public class SimpleElement {
	private final String tagName;
	/**
	 * Text starts as an empty string, so getText returns null only if setText was given null.
	 */
	private String text = "";
	/**
	 * A HashMap keeps no attribute order, and setting the same name twice keeps the last value.
	 */
	private final Map<String, String> attributes = new HashMap<String, String>();
	private final List<SimpleElement> childElements = new ArrayList<SimpleElement>();

	public SimpleElement(String tagName) {
		this.tagName = tagName;
	}

	public String getTagName() {
		return tagName;
	}

	/**
	 * 元素自身的文本（去掉首尾空白），无文本时为空字符串。
	 */
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * 属性值，没有该属性时为null。
	 */
	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/**
	 * 子元素（SimpleElement）数组，没有子元素时为null。
	 */
	public Object[] getChildElements() {
		// Returns null instead of an empty array, so callers must check for null before looping.
		// The array is a new Object[] copy, and each element needs a cast.
		return childElements.isEmpty() ? null : childElements.toArray();
	}

	public void addChildElement(SimpleElement element) {
		childElements.add(element);
	}
}
