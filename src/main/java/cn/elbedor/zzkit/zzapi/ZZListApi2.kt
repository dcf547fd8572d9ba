/*
 * Gives ZZApi2 requests the same paging as ZZListApi, but counting from page 1, with the page size
 * set only through setPageSize. refresh resets the page and loadMore keeps it. Both go through the
 * request override, which writes the page number and size into a copy of the parameters under the
 * configurable keys. The wrapped callback advances the page after a success that isListOk accepts.
 */
package cn.elbedor.zzkit.zzapi

import cn.elbedor.zzkit.ZZUtil

import org.json.JSONException
import org.json.JSONObject

abstract class ZZListApi2 : ZZApi2() {

    private var process: IApiResult? = null

    /**
     * Next page to send. refresh sends 1 and each accepted success adds one, so the following
     * loadMore sends 2. Failures leave the page as it is.
     */
    protected var page: Int = 1
    var isUpdate = true
        internal set

    private var pageSize: Int = 10
    private var keyNo = "pageIndex"

    private var keySize = "pageSize"
    /**
     * A renamed key takes effect from the next request, because the keys are read each time a
     * request is built.
     */
    fun setPageKeyNo(key: String) {
        this.keyNo = key
    }
    fun setPageKeySize(keySize: String) {
        this.keySize = keySize
    }
    fun setPageSize(size: Int) {
        this.pageSize = size;
    }

    fun refresh(parameters: Map<String, String>?, process: IApiResult) {
        page = 1
        isUpdate = true
        request(parameters, updateProcess(process))
    }

    fun loadMore(parameters: Map<String, String>?, process: IApiResult) {
        isUpdate = false
        request(parameters, updateProcess(process))
    }

    /**
     * A null map sends no paging keys. A non-null map is copied and the copy gets the paging keys.
     */
    override fun request(map: Map<String, String>?, iApiResult: IApiResult?) {
        val map = map?.toMutableMap()

        map?.put(keyNo, page.toString())
        map?.put(keySize, pageSize.toString())

        ZZUtil.log("$keyNo = $page")
        super.request(map, iApiResult)
    }

    protected open fun isListOk(body: ZZData?): Boolean {
        return true
    }

    private fun updateProcess(delegate: IApiResult): IApiResult {

        val r = object : IApiResult {

            override fun failed(reason: String, message: String?, body: ZZData?) {
                ZZUtil.log("failed")
                delegate?.failed(reason, message, body)
            }

            override fun succeed(message: String?, body: ZZData?) {
                ZZUtil.log("succeed")
                // A success that isListOk rejects leaves the page unchanged, so the next loadMore
                // asks for the same page again.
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

    companion object {
        /**
         * Same check as ZZListApi.isListOk: only a parsable body whose key holds a non-empty array
         * gives true.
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
