/*
 * Callbacks that the privacy dialog fires, one per button, after it has dismissed itself.
 */
package cn.solsarix.other

interface OnPrivacyListener {
    fun onRefuse()
    fun onAgree()
}
