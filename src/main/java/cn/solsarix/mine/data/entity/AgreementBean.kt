/*
 * Gson model for one agreement record. SerializedName ties each JSON key to its property, so
 * renaming a property leaves parsing unchanged. Every field is a nullable String, including dates,
 * amount and status.
 */
package cn.solsarix.mine.data.entity

import com.google.gson.annotations.SerializedName

data class AgreementBean(
    @SerializedName("rightCode")
    var rightCode: String?,

    @SerializedName("rightName")
    var rightName: String?,

    @SerializedName("groupName")
    var groupName: String?,

    @SerializedName("groupCode")
    var groupCode: String?,

    @SerializedName("startDate")
    var startDate: String?,

    @SerializedName("endDate")
    var endDate: String?,

    @SerializedName("amount")
    var amount: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("rightType")
    var rightType: String?,

    @SerializedName("rightDes")
    var rightDes: String?,
)
