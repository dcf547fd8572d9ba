@file:JvmName("MiddleWareActivityKt")

package cn.solsarix.service

/**
 * Holds only a key string; nothing in this file reads it.
 */
private const val KEY_INVOKE_COUNT = "KEY_INVOKE_COUNT"
