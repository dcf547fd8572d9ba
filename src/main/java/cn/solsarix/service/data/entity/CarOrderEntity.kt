/*
 * Holds one car order row from the query-user-order response and can be written with Java
 * serialization.
 */
package cn.solsarix.service.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarOrderEntity : Serializable {
    var carBuyerName: String? = null
    var exteriorColour: String? = null
    var imageUrl: String? = null
    var interiorColour: String? = null
    /**
     * The JSON key is "isused", and the value stays null when that key is absent.
     */
    @SerializedName("isused")
    var isUsed: Boolean? = null
    var orderCode: String? = null
}
