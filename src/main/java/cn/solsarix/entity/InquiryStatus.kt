/*
 * Integer inquiry status codes, spaced ten apart from 10 to 30.
 */
package cn.solsarix.entity

object InquiryStatus {
    const val NOT_MATCH_CONDITION = 10      //不符合条件
    const val MATCH_CONDITION = 20          //符合条件
    const val UNDER_REVIEW = 30             //待审核（已提交询价）
}
