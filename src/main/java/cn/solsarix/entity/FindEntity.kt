/*
 * Marker type with no members, shared by FindBannerEntity and FindGalleryEntity.
 */
package cn.solsarix.entity

interface FindEntity {

}
