package cn.solsarix.user

/**
 * A reason the user can pick when cancelling an order.
 */
class CancelReasonBean(val name: String)
