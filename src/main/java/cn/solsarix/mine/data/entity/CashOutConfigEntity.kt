/*
 * Cash-out options: identity types as a map, account types and banks as lists.
 */
package cn.solsarix.mine.data.entity

data class CashOutConfigEntity(
    var identityType: Map<String,String>? = null,
    var accountType: List<String>? = null,
    var accountBank: List<String>? = null,
)
