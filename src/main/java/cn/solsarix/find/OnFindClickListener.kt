/*
 * Row action callbacks for a FindArticleEntity at a position; only onCommentClick has an empty
 * default body.
 */
package cn.solsarix.find

import cn.solsarix.entity.FindArticleEntity

interface OnFindClickListener {
    fun onPraiseClick(position: Int, t: FindArticleEntity)
    fun onFocusClick(position: Int, t: FindArticleEntity)
    fun onShareClick(position: Int, findArticleEntity: FindArticleEntity)
    fun onCommentClick(position: Int, findArticleEntity: FindArticleEntity) {}
}
