package cn.solsarix.service

/**
 * Private to this file; identifies the search result when it comes back.
 */
private const val REQUEST_CODE_SEARCH = 726
