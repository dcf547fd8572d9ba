/*
 * Each constant's name is used as-is for a cache subdirectory name.
 */
package cn.solsarix.sdk.base.utils

enum class CacheDir {
    upload_images,
    upload_audio,
    backup_files
}
