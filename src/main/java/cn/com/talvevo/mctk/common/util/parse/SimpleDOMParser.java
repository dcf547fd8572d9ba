/*
 * Reads XML from a Reader with the JDK DOM parser and copies the result into a SimpleElement tree.
 * parse configures the factory, parses, and hands the root to toSimple. toSimple copies
 * attributes, recurses into child elements, and joins text and CDATA into one trimmed string.
 * Failures other than IOException are rewrapped as IOException with the parser's message.
 */
package cn.com.talvevo.mctk.common.util.parse;

import cn.com.talvevo.mctk.common.pojo.SimpleElement;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 把报文XML读成SimpleElement树；XML格式错误时抛出IOException。
 */
public class SimpleDOMParser {

	/**
	 * 返回根元素。
	 */
	public SimpleElement parse(Reader reader) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				// Where the feature is supported, DOCTYPE declarations are refused, so a document
				// that carries one fails to parse.
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// Android's parser knows no such feature and loads no external entities.
			}
			Element root = factory.newDocumentBuilder().parse(new InputSource(reader)).getDocumentElement();
			return root == null ? null : toSimple(root);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("xml parse error: " + e.getMessage(), e);
		}
	}

	private static SimpleElement toSimple(Element el) {
		SimpleElement se = new SimpleElement(el.getTagName());
		NamedNodeMap attrs = el.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			se.setAttribute(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
		}
		StringBuilder text = new StringBuilder();
		NodeList children = el.getChildNodes();
		// Comments and processing instructions are skipped. Text and CDATA pieces are concatenated
		// even when child elements split them, so <a>x<b/>y</a> gives the text xy.
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				se.addChildElement(toSimple((Element) n));
			} else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(n.getNodeValue());
			}
		}
		// Trimming happens once, on the joined text, so inner whitespace survives. For example, "
		// x " and "y " join and trim to "x y".
		se.setText(text.toString().trim());
		return se;
	}
}
