/*
 * Element subtype for plain text, passed to its base as text.
 */
package cn.solsarix.find.post

class TextElement(text: String): Element(text)
