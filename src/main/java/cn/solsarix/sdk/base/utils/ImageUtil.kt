/*
 * Image uploads are capped at 1024 * 1024 = 1,048,576 bytes.
 */
package cn.solsarix.sdk.base.utils

private const val IMAGE_MAX_SIZE = 1024 * 1024 //最大上传图片，1M
