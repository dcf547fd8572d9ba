/*
 * Subclasses FileProvider without adding any behavior, so it acts exactly as FileProvider.
 */
package cn.solsarix

import androidx.core.content.FileProvider

class SeresFileProvider : FileProvider() {
}
