/*
 * Holds two compile-time string constants for sharing: a page path and an origin ID.
 */
package cn.solsarix.shareandpush

object ShareConstants {
 const val   MIN_GALLERY_PATH = "pages/tabbar/tab3"

    const val   MIN_ORIGIN_ID = "YOUR_MINI_PROGRAM_ORIGIN_ID"
}
