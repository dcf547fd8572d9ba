package cn.solsarix.find.post

import cn.solsarix.entity.ArticleDetailEntity

/**
 * The row above the comments of a detail page; count is the number of comments it shows.
 */
class CommentTitleEntity(var count: Int) : ArticleDetailEntity
