/*
 * Loads the user's agreement list through MineRepository inside viewModelScope and publishes the
 * BaseResult to a LiveData. Each getMyAgreement call starts a new load, and its result replaces
 * the previous value.
 */
package cn.solsarix.mine.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.mine.data.entity.MyAgreementBean
import kotlinx.coroutines.launch

/**
 * Description: 我的协议ViewModel
 */
class MyAgreementModel : BaseViewModel() {

    private val mineRepository = MineRepository()

    private val _myRealAgreementLiveData = MutableLiveData<BaseResult<List<MyAgreementBean>>>()

    val myRealAgreementLiveData: MutableLiveData<BaseResult<List<MyAgreementBean>>>
        get() = _myRealAgreementLiveData

    /**
     * 获取我的协议资料列表
     */
    fun getMyAgreement() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            _myRealAgreementLiveData.value = mineRepository.getMyAgreement()
        }
    }
}
