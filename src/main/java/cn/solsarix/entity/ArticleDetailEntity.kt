/*
 * Marker type with no members, implemented by CommentEntity.
 */
package cn.solsarix.entity

interface ArticleDetailEntity {

}
