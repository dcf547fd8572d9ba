package cn.solsarix.message

/**
 * Intent extra key for the system message id.
 */
private const val KEY_SYS_MSG_ID = "KEY_SYS_MSG_ID"
