package cn.solsarix.message

/**
 * Intent extra key for the system message unread count.
 */
private const val KEY_SYS_MSG_UNREAD_CONT = "KEY_SYS_MSG_UNREAD_CONT"
