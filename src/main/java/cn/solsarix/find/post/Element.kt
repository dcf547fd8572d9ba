package cn.solsarix.find.post

import cn.solsarix.entity.ArticleDetailEntity

/**
 * One piece of a long article's content, a paragraph of text or a picture address, as the
 * detail list shows it.
 */
abstract class Element(val value: String) : ArticleDetailEntity
