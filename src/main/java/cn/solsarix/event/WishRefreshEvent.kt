package cn.solsarix.event

/**
 * Posted when the user's wish car has changed, so the vehicle tab reloads it.
 */
class WishRefreshEvent
