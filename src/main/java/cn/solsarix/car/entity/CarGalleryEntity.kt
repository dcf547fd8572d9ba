/*
 * Groups gallery images into four nullable lists; serializing it also requires the list elements
 * to be serializable.
 */
package cn.solsarix.car.entity

import java.io.Serializable

data class CarGalleryEntity(
    var header: List<GalleryImageEntity>? = null, var outers: List<GalleryImageEntity>? = null,
    var inners: List<GalleryImageEntity>? = null, var others: List<GalleryImageEntity>? = null
) : Serializable
