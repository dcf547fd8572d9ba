/*
 * Holds the state of the car-configuration screen. Two coroutine requests to CarRepository post
 * their BaseResult into LiveData. Two SerializableMap fields collect request values and the chosen
 * attributes, and updateSelect publishes the attribute map to observers.
 */
package cn.solsarix.car.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.elbedor.zzkit.SerializableMap
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.car.moudle.buycar.entity.AttrDataEntity
import cn.solsarix.car.moudle.buycar.entity.CarConfigEntity
import kotlinx.coroutines.launch

class CarConfigViewModel : BaseViewModel() {
    private val carRepository = CarRepository()
    var configAll: CarConfigEntity? = null
        private set

    private val _sf5DetailLiveData = MutableLiveData<BaseResult<CarConfigEntity>>()
    val sf5DetailLiveData: MutableLiveData<BaseResult<CarConfigEntity>> = _sf5DetailLiveData

    private val _submitWishCarLiveData = MutableLiveData<BaseResult<Any>>()
    val submitWishCarLiveData: MutableLiveData<BaseResult<Any>> = _submitWishCarLiveData

    /**
     * viewModelScope runs on the main dispatcher, which is why value can be set directly rather
     * than through postValue. Clearing the ViewModel cancels a pending request, and then nothing
     * is posted.
     */
    fun getSf5Detail(productCode: String) {
        viewModelScope.launch {
            _sf5DetailLiveData.value = carRepository.getSf5Detail(productCode)
        }
    }

    fun submitWishCar(params: Map<String, Any>) {
        viewModelScope.launch {
            _submitWishCarLiveData.value = carRepository.submitWishCar(params)
        }
    }

    val carRequestMap: SerializableMap<Any> = SerializableMap()

    val carConfigMap: SerializableMap<AttrDataEntity> = SerializableMap()

    private var _selectedLiveData = MutableLiveData<SerializableMap<AttrDataEntity>>()
    val selectedLiveData: MutableLiveData<SerializableMap<AttrDataEntity>> = _selectedLiveData

    /**
     * Emits the same carConfigMap reference each time. setValue does not compare values, so
     * observers are still notified, but edits to carConfigMap reach them only when this is called.
     */
    fun updateSelect() {
        _selectedLiveData.value = carConfigMap
    }
}
