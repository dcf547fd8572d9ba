/*
 * Preference key and fallback version shared by the privacy consent code.
 */
@file:JvmName("PrivacyUtilKt")

package cn.solsarix.util

const val KEY_PRIVACY_AGREEMENT = "KEY_PRIVACY_AGREEMENT"
const val PRIVACY_VERSION = 3
