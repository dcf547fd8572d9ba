/*
 * Holds the details of a cash-out request and turns them into string parameters. Each read of
 * paramsMap builds a new map from the current field values.
 */
package cn.solsarix.mine.data.entity

data class CashOutRequestEntity(
    var name: String? = null,
    var identityType: String? = null,
    var identityCode: String? = null,
    var mobile: String? = null,
    var accountNo: String? = null,
    var accountBank: String? = null,
    var labourFee: String? = null
) {

    /**
     * 构建参数
     */
    val paramsMap: Map<String, String> get() = mutableMapOf<String, String>().apply {
        // A null field is still put in the map, as the text "null", because toString is called on
        // the nullable value.
        put("name", name.toString())
        put("identityType", identityType.toString())
        put("identityCode", identityCode.toString())
        put("mobile", mobile.toString())
        put("accountNo", accountNo.toString())
        put("accountBank", accountBank.toString())
        put("labourFee", labourFee.toString())
    }

}
