/*
 * Adds page-based loading on top of ZZApi: refresh restarts from page 0 and loadMore continues
 * from the current page. Both go through the request override, which adds the page number and size
 * to a copy of the caller's parameters. Each caller callback is wrapped so that the page counter
 * advances only after a success that isListOk accepts.
 */
package cn.elbedor.zzkit.zzapi

import cn.elbedor.zzkit.ZZUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * 列表请求接口。
 */
abstract class ZZListApi : ZZApi() {

    private var process: IApiResult? = null

    /**
     * Holds the page to send next. For example, refresh sends 0, a success moves it to 1, and the
     * next loadMore sends 1. A failure leaves it unchanged, so a retry asks for the same page.
     */
    protected var page: Int = 0
    /**
     * True after refresh and false after loadMore, so callers can tell which kind of call a result
     * belongs to.
     */
    var isUpdate = true
        internal set

    var pageSize: Int = 10
    private var keyNo = "pageIndex"
    private var keySize = "pageSize"

    fun refresh(parameters: Map<String, String>?, process: IApiResult) {
        page = 0
        isUpdate = true
        request(parameters, updateProcess(process))
    }

    fun loadMore(parameters: Map<String, String>?, process: IApiResult) {
        isUpdate = false
        request(parameters, updateProcess(process))
    }

    /**
     * A null map sends no paging keys at all. A non-null map is copied before the paging keys are added.
     */
    override fun request(map: Map<String, String>?, iApiResult: IApiResult?) {
        val map = map?.toMutableMap()

        map?.put(keyNo, page.toString())
        map?.put(keySize, pageSize.toString())

        ZZUtil.log("$keyNo = $page")
        super.request(map, iApiResult)
    }

    /**
     * Subclasses return false to keep the page from advancing after a success; the default always
     * advances.
     */
    protected open fun isListOk(body: ZZData?): Boolean {
        return true
    }

    private fun updateProcess(delegate: IApiResult): IApiResult {

        val r = object : IApiResult {

            override fun failed(reason: String, message: String?, body: ZZData?) {
                delegate?.failed(reason, message, body)
            }

            override fun succeed(message: String?, body: ZZData?) {
                ZZUtil.log("succeed")
                if (isListOk(body)) {
                    ZZUtil.log("isListOk")
                    page++
                }
                delegate?.succeed(message, body)
            }
        }
        process = r
        return r
    }

    fun setPageKeyNo(key: String) {
        this.keyNo = key
    }

    fun setPageKeySize(keySize: String) {
        this.keySize = keySize
    }

    companion object {

        /**
         * True only when body parses and key names a non-empty array. A parse error, or a missing
         * or non-array key, gives false.
         */
        fun isListOk(body: String, key: String): Boolean {
            try {
                val jsonObject = JSONObject(body)
                val array = jsonObject.getJSONArray(key)
                return if (array != null && array!!.length() > 0) {
                    true
                } else {
                    false
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return false
        }
    }
}
