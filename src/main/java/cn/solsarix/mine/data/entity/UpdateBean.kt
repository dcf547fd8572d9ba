/*
 * Maps update-info JSON keys onto fields through Gson's SerializedName.
 */
package cn.solsarix.mine.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class UpdateBean(
    @SerializedName("sn")
    var sn: Long?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("downloadUrl")
    var downloadUrl: String?,
    @SerializedName("forceUpdate")
    var forceUpdate: Boolean?,
    @SerializedName("note")
    var note: String? = null
)
