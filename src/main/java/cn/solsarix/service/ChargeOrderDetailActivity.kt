package cn.solsarix.service

/**
 * Top-level so callers and the detail screen share one extra key.
 */
const val KEY_CHARGE_ORDER_ID="KEY_CHARGE_ORDER_ID"
