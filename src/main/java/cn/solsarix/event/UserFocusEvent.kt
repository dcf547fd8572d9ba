package cn.solsarix.event

/**
 * Posted on EventBus when a user is followed (subscribed true) or no longer followed.
 */
class UserFocusEvent(val userId: Int, val subscribed: Boolean)
