package cn.elbedor.zzkit.zzapi

/**
 * The answer type of JSON-body requests: the server's JSON read as ZZData.
 */
typealias ApiResult = ZZData
