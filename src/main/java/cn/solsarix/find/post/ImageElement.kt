/*
 * An image entry in the rich detail body. The string given to Element is read back as value by
 * ImageElementHolder.
 */
package cn.solsarix.find.post

class ImageElement(image: String) : Element(image)
