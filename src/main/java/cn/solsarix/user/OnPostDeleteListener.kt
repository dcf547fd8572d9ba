/*
 * Reports deletion of a post, with its list position and an entity that may be null.
 */
package cn.solsarix.user

import cn.solsarix.entity.FindArticleEntity

interface OnPostDeleteListener {
    fun onDelete(position: Int, post: FindArticleEntity?)
}
