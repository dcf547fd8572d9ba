package cn.elbedor.zzkit.zzapi

/**
 * The answer type of ZZApi2's requests: the server's JSON read as ZZData.
 */
typealias JsonBean = ZZData
