/*
 * Connects the mall screens to MallRepository. Each public method starts a coroutine in
 * viewModelScope, awaits one repository call, and stores the returned BaseResult in the LiveData
 * field reserved for that call. Screens start a load by calling the method and read the outcome by
 * observing the matching field, since no method returns anything directly. The fields share no
 * state, and no method needs another to run first. Because viewModelScope is cancelled when the
 * ViewModel is cleared, a pending request then never writes to its field.
 */
package cn.solsarix.mall.data.api

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.solsarix.baselibrary.base.entity.PagingDataBean
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.mall.entity.LatestCommodityEntity
import cn.solsarix.mall.entity.MallBannerEntity
import cn.solsarix.mall.entity.MallCreateOrderEntity
import cn.solsarix.mall.entity.MallOrderEntity
import cn.solsarix.mall.entity.MallPayInfoEntity
import cn.solsarix.mall.moudle.address.AddressEntity
import cn.solsarix.mall.moudle.address.Province3Entity
import cn.solsarix.mall.moudle.store.SaveAddressResult
import kotlinx.coroutines.launch

/**
 * Keeps a single repository instance for its whole lifetime, and every method below uses the same
 * launch-then-assign pattern.
 */
class MallViewModel : BaseViewModel() {
    // repositories
    private val mallRepository = MallRepository()

    //livedata
    private val _myAddressListLiveData = MutableLiveData<BaseResult<List<AddressEntity>>>()
    /**
     * The public property refers to the same object as the private one, so observers of it see
     * every assignment made through the private name.
     */
    val myAddressListLiveData: MutableLiveData<BaseResult<List<AddressEntity>>> = _myAddressListLiveData

    private val _countriesAddressListLiveData = MutableLiveData<BaseResult<List<Province3Entity>>>()
    val countriesAddressListLiveData: MutableLiveData<BaseResult<List<Province3Entity>>> = _countriesAddressListLiveData

    private val _saveAddressListLiveData = MutableLiveData<BaseResult<SaveAddressResult>>()
    val saveAddressListLiveData: MutableLiveData<BaseResult<SaveAddressResult>> = _saveAddressListLiveData


    private val _deleteAddressListLiveData = MutableLiveData<BaseResult<Any?>>()
    val deleteAddressListLiveData: MutableLiveData<BaseResult<Any?>> = _deleteAddressListLiveData

    private val _createOrderDataLiveData = MutableLiveData<BaseResult<MallCreateOrderEntity>>()
    val createOrderDataLiveData: MutableLiveData<BaseResult<MallCreateOrderEntity>> = _createOrderDataLiveData

    private val _createOrderResultLiveData = MutableLiveData<BaseResult<Map<String, Any>>>()
    val createOrderResultLiveData: MutableLiveData<BaseResult<Map<String, Any>>> = _createOrderResultLiveData

    private val _mallBannerLiveData = MutableLiveData<BaseResult<List<MallBannerEntity>>>()
    val mallBannerLiveData: MutableLiveData<BaseResult<List<MallBannerEntity>>> = _mallBannerLiveData

    private val _latestCommodityListLiveData = MutableLiveData<BaseResult<LatestCommodityEntity>>()
    val latestCommodityListLiveData: MutableLiveData<BaseResult<LatestCommodityEntity>> = _latestCommodityListLiveData

    /**
     * These six fields have no private counterpart, and the methods below assign to them directly.
     */
    val payInfoLiveData = MutableLiveData<BaseResult<MallPayInfoEntity>>()
    val payResultLiveData = MutableLiveData<BaseResult<Any>>()
    val orderDetailLiveData = MutableLiveData<BaseResult<MallOrderEntity>>()
    val orderListLiveData = MutableLiveData<BaseResult<PagingDataBean<MallOrderEntity>>>()
    val confirmReceivedLiveData = MutableLiveData<BaseResult<Any>>()
    val cancelOrderLiveData = MutableLiveData<BaseResult<Any?>>()

    /**
     * viewModelScope runs on the main dispatcher, so setting value here is allowed. Calling this
     * twice starts two independent requests, and whichever finishes last leaves its result in the
     * LiveData.
     */
    fun getMyAddress() {
        viewModelScope.launch {
            _myAddressListLiveData.value = mallRepository.getMyAddress()
        }
    }

    fun getCountriesAddressName() {
        viewModelScope.launch {
            _countriesAddressListLiveData.value = mallRepository.getCountriesAddressName()
        }
    }

    fun saveAddress(params: Map<String, Any>) {
        viewModelScope.launch {
            _saveAddressListLiveData.value = mallRepository.saveAddress(params)
        }
    }

    /**
     * The result type is BaseResult<Any?>, so observers get no typed payload and can only inspect
     * the wrapper itself.
     */
    fun deleteAddress(id: Long) {
        viewModelScope.launch {
            _deleteAddressListLiveData.value = mallRepository.deleteAddress(id)
        }
    }

    fun getCreateOrderData(params: Map<String, Any>) {
        viewModelScope.launch {
            _createOrderDataLiveData.value = mallRepository.getCreateOrderData(params)
        }
    }

    /**
     * Unlike getCreateOrderData, this accepts null values in params. Its result, the map returned
     * by the repository, goes to createOrderResultLiveData rather than createOrderDataLiveData.
     */
    fun createOrderData(params: Map<String, Any?>) {
        viewModelScope.launch {
            _createOrderResultLiveData.value = mallRepository.createOrder(params)
        }
    }

    fun getMallBanner() {
        viewModelScope.launch {
            _mallBannerLiveData.value = mallRepository.getMallBanner()
        }
    }

    /**
     * pageIndex is forwarded unchanged, and each page replaces the previous value. For example,
     * loading page 1 and then page 2 leaves only page 2 in the LiveData, so a screen showing a
     * growing list must append pages itself.
     */
    fun getLatestCommodity(pageIndex: Int) {
        viewModelScope.launch {
            _latestCommodityListLiveData.value = mallRepository.getLatestCommodity(pageIndex)
        }
    }

    fun getPayInfo(params: Map<String, Any?>) {
        viewModelScope.launch {
            payInfoLiveData.value = mallRepository.getPayInfo(params)
        }
    }

    /**
     * payResultLiveData is written only by this method, so any value in it comes from a points
     * payment.
     */
    fun payOrderByPoint(params: Map<String, Any?>) {
        viewModelScope.launch {
            payResultLiveData.value = mallRepository.payOrderByPoint(params)
        }
    }

    fun getOrderDetail(params: Map<String, Any?>) {
        viewModelScope.launch {
            orderDetailLiveData.value = mallRepository.getOrderDetail(params)
        }
    }

    /**
     * Like the commodity list, each PagingDataBean result overwrites the previous one instead of
     * being merged.
     */
    fun getOrderList(params: Map<String, Any?>) {
        viewModelScope.launch {
            orderListLiveData.value = mallRepository.getOrderList(params)
        }
    }

    fun confirmReceived(params: Map<String, Any?>) {
        viewModelScope.launch {
            confirmReceivedLiveData.value = mallRepository.confirmReceived(params)
        }
    }

    /**
     * The result goes to cancelOrderLiveData, separate from confirmReceivedLiveData, so a screen
     * can observe the two order actions independently.
     */
    fun cancelOrder(params: Map<String, Any?>) {
        viewModelScope.launch {
            cancelOrderLiveData.value = mallRepository.cancelOrder(params)
        }
    }
}
