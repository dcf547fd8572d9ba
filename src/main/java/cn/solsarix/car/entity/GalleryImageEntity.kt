/*
 * Serializable data holder for one gallery image tied to a vehicle and an image type.
 */
package cn.solsarix.car.entity

import java.io.Serializable

data class GalleryImageEntity(
    var imageId:Int?=0,
    var vehicleId:Int?=0,
    var vehicleCode:String?=null,
    var imageTypeId:Int?=null,
    var imageTypeName:String?=null,
    var imageUrl:String?=null
):Serializable
