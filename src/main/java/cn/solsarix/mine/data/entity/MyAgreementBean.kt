/*
 * Holds one agreement record that Gson maps from JSON, with each @SerializedName key matching its
 * property name and the nested rights array parsed into AgreementBean objects.
 */
package cn.solsarix.mine.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field except rights is nullable; isOrder is typed Any?, so Gson fills it with whatever
 * JSON type arrives, such as a String, Boolean or Double for a number.
 */
data class MyAgreementBean(
    @SerializedName("primaryActiveCode")
    var primaryActiveCode: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("orderNo")
    var orderNo: String?,
    @SerializedName("optionType")
    var optionType: Boolean?,
    @SerializedName("paymentStatus")
    var paymentStatus: String?,
    @SerializedName("mobilePhone")
    var mobilePhone: String?,
    @SerializedName("orderDescription")
    var orderDescription: String?,
    @SerializedName("date")
    var date: String?,
    @SerializedName("region")
    var region: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("marketingCampaign")
    var marketingCampaign: String?,
    @SerializedName("amount")
    var amount: String?,
    @SerializedName("emailAddress")
    var emailAddress: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("isOrder")
    var isOrder: Any?,

    @SerializedName("rights")
    var rights: MutableList<AgreementBean>
)
