/*
 * Wraps the mall's server calls (addresses, order creation and payment, banners, newest goods, and
 * order lists and actions) as suspend functions that return BaseResult. Every method follows one
 * path: it moves onto Dispatchers.IO with withContext, then hands a lambda calling the matching
 * mallApi method to the inherited getApiResult, whose outcome becomes the return value. The
 * repository keeps no state of its own and needs no call order. Callers build the parameter maps,
 * except for the commodity page, whose map is built here.
 */
package cn.solsarix.mall.data.api

import cn.solsarix.baselibrary.base.entity.PagingDataBean
import cn.solsarix.baselibrary.network.data.BaseRepository2
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mall.entity.LatestCommodityEntity
import cn.solsarix.mall.entity.MallBannerEntity
import cn.solsarix.mall.entity.MallCreateOrderEntity
import cn.solsarix.mall.entity.MallOrderEntity
import cn.solsarix.mall.entity.MallPayInfoEntity
import cn.solsarix.mall.moudle.address.AddressEntity
import cn.solsarix.mall.moudle.address.Province3Entity
import cn.solsarix.mall.moudle.store.SaveAddressResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extends BaseRepository2 for getApiResult, the one inherited member used in this class.
 */
class MallRepository : BaseRepository2() {
    suspend fun getMyAddress(): BaseResult<List<AddressEntity>> {
        return withContext(Dispatchers.IO) {
            // The lambda, not its result, is passed, so getApiResult runs the request itself;
            // mallApi is looked up through MallApiFactory.getInstance() on every call rather than
            // held in a field.
            getApiResult {
                MallApiFactory.getInstance().mallApi.getMyAddress()
            }
        }
    }

    suspend fun getCountriesAddressName(): BaseResult<List<Province3Entity>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.getCountriesAddressName()
            }
        }
    }

    /**
     * The params map is forwarded exactly as given, with no checks or defaults added, so key names
     * and null values are left to the caller.
     */
    suspend fun saveAddress(params: Map<String, Any?>): BaseResult<SaveAddressResult> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.saveAddress(params)
            }
        }
    }
    /**
     * The result is typed BaseResult<Any?>, so its data carries no typed payload and may be null.
     */
    suspend fun deleteAddress(id: Long): BaseResult<Any?> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.deleteAddress(id)
            }
        }
    }



    suspend fun getCreateOrderData(params: Map<String, Any?>): BaseResult<MallCreateOrderEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.getCreateOrderData(params)
            }
        }
    }
    /**
     * The result data is an untyped Map<String, Any>, so callers read order fields out by key.
     */
    suspend fun createOrder(params: Map<String, Any?>): BaseResult<Map<String, Any>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.createOrder(params)
            }
        }
    }

    suspend fun getMallBanner(): BaseResult<List<MallBannerEntity>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.getMallBanner()
            }
        }
    }

    suspend fun getLatestCommodity(pageIndex: Int): BaseResult<LatestCommodityEntity> {
        return withContext(Dispatchers.IO) {
            // The map is built inside the IO block, so a page request sends exactly two entries,
            // pageIndex and pageSize.
            val params = mutableMapOf<String, Any>()
            params["pageIndex"] = pageIndex
            // The page size is fixed at 20 and callers cannot change it; which page comes back
            // depends only on pageIndex.
            params["pageSize"] = 20
            getApiResult {
                MallApiFactory.getInstance().mallApi.getLatestCommodity(params)
            }
        }
    }


    suspend fun getPayInfo(params: Map<String, Any?>): BaseResult<MallPayInfoEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.getPayInfo(params)
            }
        }
    }

    suspend fun payOrderByPoint(params: Map<String, Any?>): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.payOrderByPoint(params)
            }
        }
    }

    suspend fun getOrderDetail(params: Map<String, Any?>): BaseResult<MallOrderEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.getOrderDetail(params)
            }
        }
    }

    /**
     * The list comes wrapped in PagingDataBean; the API method it calls is named getMallOrderList,
     * not getOrderList.
     */
    suspend fun getOrderList(params: Map<String, Any?>): BaseResult<PagingDataBean<MallOrderEntity>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.getMallOrderList(params)
            }
        }
    }

    suspend fun confirmReceived(params: Map<String, Any?>): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.confirmReceived(params)
            }
        }
    }

    /**
     * Like deleteAddress, the result is typed Any?, so a successful cancel may come back with null
     * data.
     */
    suspend fun cancelOrder(params: Map<String, Any?>): BaseResult<Any?> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MallApiFactory.getInstance().mallApi.cancelOrder(params)
            }
        }
    }

}
