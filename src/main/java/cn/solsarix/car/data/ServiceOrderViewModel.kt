/*
 * Fetches the signed-in user's pick-up service orders and cancels a pick-up order, each in a
 * coroutine on viewModelScope. Each call publishes the repository's result to its own LiveData for
 * observers. Both methods first build a parameter map from the current user's tokens and any
 * optional order fields.
 */
package cn.solsarix.car.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.car.entity.ServiceOrderEntity

import kotlinx.coroutines.launch

class ServiceOrderViewModel : BaseViewModel() {
    private val orderRepository= ServiceOrderRepository()

    val serviceOrderList = MutableLiveData<BaseResult<List<ServiceOrderEntity>>>()

    /**
     * If no user is signed in, the map has no token keys. A user's null token is sent as an empty
     * string. A null pickUpOrder leaves that key out.
     */
    fun getServiceOrderList(pickUpOrder: String? = null) {
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            UserManager.getUser()?.let {
                map["cloudToken"] = it.cloudToken?:""
                map["cloudUserId"] = it.cloudUserId?:""
                map["tspToken"] = it.tspToken?:""
            }
            pickUpOrder?.let {
                map["pickUpOrder"] = it
            }
            // Assigning value requires the main thread, which viewModelScope's default dispatcher
            // provides.
            serviceOrderList.value = orderRepository.getServiceOrder(map)
        }
    }

    val cancelPickCarLiveData = MutableLiveData<BaseResult<Any>>()

    /**
     * Only cloudToken is taken from the user here, not the other two tokens the list query sends.
     */
    fun cancelPickCar(pickUpOrder: String? = null, cancelReason: String? = null){
        viewModelScope.launch {
            val map = mutableMapOf<String, Any>()
            UserManager.getUser()?.let {
                map["cloudToken"] = it.cloudToken?:""
            }
            pickUpOrder?.let {
                map["pickUpOrder"] = it
            }
            // These two fixed codes go out on every cancel, whatever the arguments.
            map["systemSource"] = 40
            map["cancelType"] = 1000
            cancelReason?.let {
                map["cancelReason"] = it
            }
            cancelPickCarLiveData.value = orderRepository.cancelPickCarOrder(map)
        }
    }
}
