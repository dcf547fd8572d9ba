/*
 * Turns each wallet endpoint into a fire-and-forget method. Each method launches a coroutine in
 * viewModelScope, awaits the matching WalletRepository call and publishes its BaseResult to a
 * dedicated LiveData that the screen observes. The calls have no required order, and pending
 * coroutines are cancelled when the ViewModel is cleared.
 */
package cn.solsarix.mine.module.wallet.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.mine.data.entity.BindWeChatEntity
import cn.solsarix.mine.data.entity.CashOutConfigEntity
import cn.solsarix.mine.data.entity.CashOutResult
import cn.solsarix.mine.data.entity.CashOutResultEntity
import cn.solsarix.mine.data.entity.RebateItemEntity
import cn.solsarix.mine.data.entity.VerifyEntity
import cn.solsarix.mine.data.entity.WalletRebateEntity
import kotlinx.coroutines.launch

class WalletViewModel:BaseViewModel() {
    /**
     * One repository instance, created with the ViewModel, serves every call.
     */
    private val walletRepository = WalletRepository()

    /**
     * In each private/public pair both names hold the same MutableLiveData object, so a value set
     * through either one reaches the same observers.
     */
    private val _walletOrderListLiveData = MutableLiveData<BaseResult<WalletRebateEntity>>()
    val walletOrderListLiveData: MutableLiveData<BaseResult<WalletRebateEntity>> = _walletOrderListLiveData

    private val _rebateDetailListLiveData = MutableLiveData<BaseResult<List<RebateItemEntity>>>()
    val rebateDetailListLiveData: MutableLiveData<BaseResult<List<RebateItemEntity>>> = _rebateDetailListLiveData

    private val _verifyAddressLiveData = MutableLiveData<BaseResult<VerifyEntity>>()
    val verifyAddressLiveData: MutableLiveData<BaseResult<VerifyEntity>>
        = _verifyAddressLiveData

    private val _requestRebateLiveData = MutableLiveData<BaseResult<CashOutResult>>()
    val requestRebateLiveData: MutableLiveData<BaseResult<CashOutResult>>
        = _requestRebateLiveData

    private val _cashOutResultLiveData = MutableLiveData<BaseResult<CashOutResultEntity>>()
    val cashOutResultLiveData: MutableLiveData<BaseResult<CashOutResultEntity>>
        = _cashOutResultLiveData

    private val _cashOutConfigLiveData = MutableLiveData<BaseResult<CashOutConfigEntity>>()
    val cashOutConfigLiveData: MutableLiveData<BaseResult<CashOutConfigEntity>>
        = _cashOutConfigLiveData

    private val _bindWeChatLiveData = MutableLiveData<BaseResult<BindWeChatEntity>>()
    val bindWeChatLiveData: MutableLiveData<BaseResult<BindWeChatEntity>>
        = _bindWeChatLiveData


    /**
     * 获取订单列表 并将结果放进liveData中
     */
    fun getOrder(){
        // viewModelScope runs on the main dispatcher, which is why value can be assigned directly
        // rather than posted.
        viewModelScope.launch {
            // Each call launches a new coroutine, so overlapping requests may finish in any order,
            // and the one that completes last sets the value.
            _walletOrderListLiveData.value = walletRepository.getOrder()
        }
    }

    fun getRebateDetail(){
        viewModelScope.launch {
            // Writing through the public name has the same effect as writing the private field,
            // because both refer to one instance.
            rebateDetailListLiveData.value = walletRepository.getRebateDetail()
        }
    }
    fun verifyUser(){
        viewModelScope.launch {
            _verifyAddressLiveData.value = walletRepository.verifyUser()
        }
    }

    fun requestRebate(params:Map<String,String>){
        viewModelScope.launch {
            // params is handed to the repository as is, and the API sends such a map as form
            // fields; an empty map sends none.
            _requestRebateLiveData.value = walletRepository.requestRebate(params)
        }
    }

    fun getRebateResult(){
        viewModelScope.launch {
            _cashOutResultLiveData.value = walletRepository.getRebateResult()
        }
    }

    fun getCashOutConfig(){
        viewModelScope.launch {
            cashOutConfigLiveData.value = walletRepository.getCashOutConfig()
        }
    }

    fun bindWeChat(){
        viewModelScope.launch {
            _bindWeChatLiveData.value = walletRepository.bindWeChat()
        }
    }

}
