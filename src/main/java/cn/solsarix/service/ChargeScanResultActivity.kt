package cn.solsarix.service

/**
 * Key under which a scanned charging QR code is passed between screens.
 */
const val KEY_CHARGE_QR_CODE = "KEY_CHARGE_QR_CODE"
