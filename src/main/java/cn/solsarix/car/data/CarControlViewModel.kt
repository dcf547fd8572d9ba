/*
 * Exposes vehicle data and remote-control commands to the UI through LiveData, with each request
 * run in a viewModelScope coroutine that calls CarControlRepository and posts the result. Public
 * control methods build a body with RequestBodyBuilder and pass it to sendControlCarCode, which
 * stops polling, makes sure a certificate exists through Pki and then sends the command. A
 * successful send stores the server taskId in CarManager, records thatTime and starts
 * getPushByTaskId. That poll repeats every two seconds until a matching push arrives or 60 seconds
 * pass. Failures at any step are posted to controlCarErrLiveData, and several requests are skipped
 * when BaseEnvironment.IS_UAT is set.
 */
package cn.solsarix.car.data

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.network.ResultTips
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.baselibrary.network.data.Err
import cn.solsarix.baselibrary.utils.CustomError
import cn.solsarix.car.entity.BindVehicleRespEntity
import cn.solsarix.car.entity.CarDefaultColorEntity
import cn.solsarix.car.entity.CarLiveDataBean
import cn.solsarix.car.entity.CodeType
import cn.solsarix.car.entity.ControlCarErrEntity
import cn.solsarix.car.entity.ControlCustomRequestBean
import cn.solsarix.car.entity.CtrlListRespEntity
import cn.solsarix.car.entity.VehicleInfoNewRespEntity
import cn.solsarix.car.entity.message.JMessage
import cn.solsarix.car.service.CarPollingScheduler
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.pki.MctkManager
import cn.solsarix.car.utils.pki.Pki
import cn.solsarix.environment.BaseEnvironment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.RequestBody

class CarControlViewModel : BaseViewModel() {
    private val pki: Pki = Pki()
    private val carControlRepository: CarControlRepository = CarControlRepository()
    /**
     * Epoch seconds at which the latest command received a taskId; getPushByTaskId measures its 60
     * second timeout from this value.
     */
    private var thatTime: Long = 0

    val hadOpen = MutableLiveData<Boolean>(true)

    /**
     * 使用taskId做key存储type类型
     */
    var customRequestMap = mutableMapOf<String, ControlCustomRequestBean>()

    private val _carLiveData = MutableLiveData<BaseResult<CarLiveDataBean>?>()
    val carLiveData: MutableLiveData<BaseResult<CarLiveDataBean>?> = _carLiveData
    /**
     * Does nothing under IS_UAT. It is also called after a matching control push arrives, so
     * vehicle state refreshes once a command completes.
     */
    fun getCarLiveData(vin: String) {
        if (BaseEnvironment.IS_UAT) Unit
        else
            viewModelScope.launch {
                _carLiveData.value = carControlRepository.getCarLiveData(vin)
            }
    }

    private val _bindCarListLiveData = MutableLiveData<BaseResult<BindVehicleRespEntity>?>()
    val bindCarListLiveData: MutableLiveData<BaseResult<BindVehicleRespEntity>?> =
        _bindCarListLiveData

    /**
     * Skipped under IS_UAT. The result is posted whether or not it succeeded.
     */
    fun getBindCarList() {
        if (BaseEnvironment.IS_UAT) Unit
        else viewModelScope.launch {
            val body: RequestBody = RequestBodyBuilder.getGetBindCarListRequestBody()
            val result = carControlRepository.getBindCarList(body)
            if (result is BaseResult.Success) {
                result.data?.let { data ->
                    if (!ZZValidator.isEmpty(data.records)) {
                        CarManager.saveBindCarList(data.records)
                    } else {
                        CarManager.clearCarData()
                    }
                }
            }
            // Posted after CarManager is updated, so observers reading CarManager see the new
            // list.
            _bindCarListLiveData.value = result
        }

    }

    fun getDefaultCar() {
        if (BaseEnvironment.IS_UAT) Unit
        else viewModelScope.launch {
            // The returned value is discarded and no LiveData is updated here.
            carControlRepository.getDefaultCarInfo()
        }

    }

    /*******虚拟车控制数据获取************************************************************************/

    private val _carLiveDataViral = MutableLiveData<CarLiveDataBean>()
    val carLiveDataViral: MutableLiveData<CarLiveDataBean> = _carLiveDataViral
    fun getCarLiveDataVirtual(context: Context) {
        // Virtual-car data is loaded locally with the given context and is not gated by IS_UAT.
        viewModelScope.launch {
            _carLiveDataViral.value = carControlRepository.getCarLiveDataVirtual(context)
        }

    }

    /*******虚拟车控制数据获取 end***********************************************************************/


    fun lockCar(lock: Boolean) {
        sendControlCarCode("lockInstruct", RequestBodyBuilder.buildLockCarRequestBody(lock))
    }

    fun controlCarWindow(open: Boolean) {
        sendControlCarCode(
            "windowControlInstruct",
            RequestBodyBuilder.buildWindowCtrlRequestBody(open)
        )
    }

    fun controlCarTrunk(open: Boolean) {
        sendControlCarCode("tailGateControl", RequestBodyBuilder.buildCarTrunkRequestBody(open))
    }

    fun controlOpenSunProof(open: Boolean) {
        // Sunroof and window share the same code id and differ only in the request body.
        sendControlCarCode(
            "windowControlInstruct",
            RequestBodyBuilder.buildSunProofCtrlRequestBody(open)
        )
    }

    /*找车*/
    fun findCar() {
        sendControlCarCode("findCarInstruct", RequestBodyBuilder.buildFindCarRequestBody())
    }

    /**
     * 控车，成功后获取信息服务器taskId
     *  codeId:
     *      锁车：  lockInstruct
     *      空调：  switchAirConditionInstruct
     *      天窗：  windowControlInstruct
     *      车尾：  tailGateControl
     *      加热座椅：heatSeatInstruct
     *      找车：  findCarInstruct
     */
    private fun sendControlCarCode(
        codeId: String,
        requestBody: RequestBody,
        customRequestBean: ControlCustomRequestBean? = null
    ) {
        // Polling is ended before every command, and no code in this class restarts it.
        CarPollingScheduler.getInstance().endPolling()
        // The listener is registered before applyCert so the certificate result reaches this
        // command's retry or error path.
        if (!MctkManager.getInstance().hasCert()) {//判断证书是否可用，不可用则重新获取证书
            pki.setCallBack(object : Pki.OnPkiResultListener {
                override fun onPkiResult(isSuccess: Boolean, msg: String?) {
                    if (isSuccess) {
                        // On success the original code id, body and bean are sent unchanged.
                        sendControlCarCodeDirectly(codeId, requestBody, customRequestBean)
                    } else {
                        val controlCarErrEntity = ControlCarErrEntity().apply {
                            time = System.currentTimeMillis() / 1000
                            // For local failures taskId holds the code id rather than a server
                            // taskId, so observers can tell which command failed.
                            taskId = codeId
                            customErrorMessage = msg ?: "pki获取失败，请稍后重试"
                        }
                        _controlCarErrLiveData.value = controlCarErrEntity
                    }
                }

            })
            // The command is sent only from the listener, so nothing is sent until the certificate
            // request finishes.
            pki.applyCert("1")//重新获取证书
        } else
            sendControlCarCodeDirectly(codeId, requestBody, customRequestBean)
    }

    /**
     * Skipped under IS_UAT. Otherwise it posts the command and, on success, begins polling for the
     * result.
     */
    private fun sendControlCarCodeDirectly(
        codeId: String,
        requestBody: RequestBody,
        customRequestBean: ControlCustomRequestBean?
    ) {
        if (BaseEnvironment.IS_UAT) Unit
        else viewModelScope.launch {
            val result = carControlRepository.sendControlCarCode(codeId, requestBody)
            if (result is BaseResult.Success) {
                val taskId = result.data?.taskId
                // A success with a null or empty taskId does nothing further: no poll starts and
                // no error is posted.
                if (!taskId.isNullOrEmpty()) {
                    customRequestBean?.let {
                        // Clearing first keeps at most one entry, the latest command that carried
                        // a bean. Commands without a bean leave the map as it was.
                        customRequestMap.clear()
                        customRequestMap[taskId] = customRequestBean
                    }
                    CarManager.saveTaskId(taskId)
                    thatTime = System.currentTimeMillis() / 1000  //用于控车超时失败判定，如果超过60s请求依然卡在等待状态 则判定为动作执行失败
                    // 随后使用服务器返回的taskId查询控车结果
                    getPushByTaskId(taskId)
                }
            } else {
                try {
                    val controlCarErrEntity = ControlCarErrEntity().apply {
                        time = System.currentTimeMillis() / 1000
                        taskId = codeId
                        customErrorMessage =
                            if (result.error?.errType == Err.NET_ERR)
                                ResultTips.NET_UNAVAILABLE.value
                            else result?.error?.errMsg
                        customString = result.toString()
                    }
                    _controlCarErrLiveData.value = controlCarErrEntity
                    // The error LiveData is set before this cast runs. Any exception in the block,
                    // including from the cast, is printed and not rethrown.
                    catchCustomErr(
                        CustomError.SEND_CAR_CODE_ERR.value,
                        result as BaseResult.Error<Any>
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Two-argument calls resolve to this overload rather than the three-parameter one with a
     * default. Under IS_UAT, commands without a bean therefore stop here before the certificate
     * check, while commands passing a bean still reach it.
     */
    private fun sendControlCarCode(codeId: String, requestBody: RequestBody) {
        if (BaseEnvironment.IS_UAT) Unit
        else sendControlCarCode(codeId, requestBody, null)
    }

    private val _controlCarErrLiveData = MutableLiveData<ControlCarErrEntity>()
    val controlCarErrLiveData: MutableLiveData<ControlCarErrEntity> = _controlCarErrLiveData


    //使用指定的taskId查询控车结果
    private val _pushMessageLiveData = MutableLiveData<BaseResult<JMessage>?>()
    val pushMessageLiveData: MutableLiveData<BaseResult<JMessage>?> = _pushMessageLiveData
    /**
     * Each retry launches a new coroutine that calls this method again, so at most about thirty
     * two-second retries happen before the timeout.
     */
    private fun getPushByTaskId(taskId: String) {
        viewModelScope.launch {
            val result = carControlRepository.getPushByTaskId(taskId)
            if (result is BaseResult.Success) {
                // Falls back to an empty string if the content, the data map or the key is
                // missing.
                val receivedTaskId = result.data?.content?.data?.get(
                    "taskId"
                ) ?: ""
                // Matching against CarManager's stored taskId ignores a push for an older command
                // once a newer one has been sent. A success that does not match ends polling
                // without posting anything.
                if (!TextUtils.isEmpty(receivedTaskId.toString()) && receivedTaskId == CarManager.getTaskId()) {
                    getCarLiveData(CarManager.getDefaultVin())
                    //更新push数据
                    _pushMessageLiveData.value = result
                }

            } else if (result is BaseResult.Error<*>) {
                val circleTime = System.currentTimeMillis() / 1000
                // Example: thatTime 1000 and an error at 1061 gives 61 > 60, so failure is
                // reported. An error at 1060 retries after two seconds.
                if (circleTime - thatTime > 60) {//如果超过60s请求还是卡在等待状态 则判定为动作执行失败
                    val controlCarErrEntity = ControlCarErrEntity().apply {
                        time = circleTime
                        this.taskId = taskId
                        customErrorMessage = "车辆执行失败。请稍后重试"
                    }
                    _controlCarErrLiveData.value = controlCarErrEntity
                } else {
                    //未超时则2秒后继续查询
                    delay(2000)
                    getPushByTaskId(taskId)
                }
            }
        }
    }

    private val _carInfoLiveData = MutableLiveData<BaseResult<VehicleInfoNewRespEntity>?>()
    val carInfoLiveData: MutableLiveData<BaseResult<VehicleInfoNewRespEntity>?> = _carInfoLiveData

    /**
     * Not gated by IS_UAT, unlike getCarLiveData.
     */
    fun getCarInfoByVin(vin: String) {
        viewModelScope.launch {
            _carInfoLiveData.value = carControlRepository.getCarInfoByVin(vin)
        }
    }

    //虚拟车信息
    private val _carInfoVirtualLiveData = MutableLiveData<VehicleInfoNewRespEntity>()
    val carInfoVirtualLiveData: MutableLiveData<VehicleInfoNewRespEntity> =
        _carInfoVirtualLiveData

    /**
     * Reads virtual-car info locally through the repository using the given context.
     */
    fun getCarDataVirtual(context: Context) {
        viewModelScope.launch {
            _carInfoVirtualLiveData.value = carControlRepository.getCarVirtualData(context)
        }
    }

    /**
     * No bean is passed, so this two-argument call goes through the IS_UAT-gated overload.
     */
    fun controlAirCondition(open: Boolean, tmp: Float) {
        sendControlCarCode(
            "switchAirConditionInstruct",
            RequestBodyBuilder.buildAirConditionRequestBody(open, tmp)
        )
    }

    /*设置温度*/
    fun setAirConditionTmp(tmp: Float) {
        // Unlike controlAirCondition, this passes a default bean so the command is recorded in
        // customRequestMap. It always sends open as true.
        val customRequestBean = ControlCustomRequestBean()
        sendControlCarCode(
            "switchAirConditionInstruct",
            RequestBodyBuilder.buildAirConditionRequestBody(true, tmp), customRequestBean
        )
    }

    fun controlHeatSeat(seat: Int, level: Int) {
        sendControlCarCode(
            "heatSeatInstruct",
            RequestBodyBuilder.buildHeatSeatRequestBody(seat, level)
        )
    }

    /*远程灯光控制*/
    fun controlRemoteBeam(
        highBeam: Int,
        lowBeam: Int,
        toastString: String? = null
    ) {
        // Passes a default bean, so the command is recorded in customRequestMap and bypasses the
        // IS_UAT check in the two-argument overload.
        sendControlCarCode(
            "remoteBeam",
            RequestBodyBuilder.buildRemoteBeamRequestBody(
                highBeam,
                lowBeam
            ), ControlCustomRequestBean()
        )
    }

    /*获取车辆支持的远程控制列表*/
    val supportControlLiveData = MutableLiveData<BaseResult<CtrlListRespEntity>>()
    /**
     * Fetches the list of remote controls the vehicle supports, not gated by IS_UAT.
     */
    fun getCarSupportControl() {
        viewModelScope.launch {
            supportControlLiveData.value = carControlRepository.getCarSupportControl()
        }

    }

    /*设置远程服务密码*/
    val setPwdLiveData = MutableLiveData<BaseResult<Any>?>()
    /**
     * Both values are sent to the server, and no local comparison of them is made.
     */
    fun setControlPassword(pwd: String, rePwd: String) {
        viewModelScope.launch {
            setPwdLiveData.value = carControlRepository.setControlPassword(
                RequestBodyBuilder.buildSetPwdRequestBody(pwd, rePwd)
            )
        }
    }

    //控制车辆充电
    fun controlCharge(open: Boolean) {
        // Charge commands tag their bean with a CodeType, so observers can find through
        // customRequestMap which charge setting the returned taskId belongs to.
        sendControlCarCode(
            "remoteCharge",
            RequestBodyBuilder.buildChargeBody(open),
            ControlCustomRequestBean().apply { codeType = CodeType.SET_CHARGE_STOP })
    }

    //控制车辆设置充电电流
    fun setChargeMaxCur(cur: Int) {
        val bean = ControlCustomRequestBean()
        // Tags this command as a charge-current setting before sending.
        bean.codeType = CodeType.SET_CHARGE_CUR
        sendControlCarCode(
            "remoteMaxElectricCurrent",
            RequestBodyBuilder.buildChargeCurBody(cur), bean
        )
    }

    //控制最大充电电量
    fun setChargeMaxQoc(qoc: Int) {
        // Tags this command as a maximum charge-quantity setting.
        sendControlCarCode(
            "remoteMaxElectricQuantity",
            RequestBodyBuilder.buildChargeQocBody(qoc),
            ControlCustomRequestBean().apply { codeType = CodeType.SET_CHARGE_QOC })
    }

    //预约充电
    fun setOrderCharge(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        // The four time fields are passed to the body builder unchanged, with no range check here.
        sendControlCarCode(
            "remoteOrderCharge",
            RequestBodyBuilder.buildChargeOrderBody(startHour, startMinute, endHour, endMinute),
            ControlCustomRequestBean().apply { codeType = CodeType.SET_CHARGE_ORDER })
    }

    //立即发起远程充电请求
    fun setChargeNow() {
        // Immediate charging sends a body with no parameters, tagged SET_CHARGE_NOW.
        sendControlCarCode(
            "remoteImmediateCharge",
            RequestBodyBuilder.buildRemoteChargeBody(),
            ControlCustomRequestBean().apply { codeType = CodeType.SET_CHARGE_NOW })
    }

    /*车辆颜色*/
    val carDefaultColorLiveData = MutableLiveData<BaseResult<CarDefaultColorEntity>?>()
    fun getCarDefaultColor() {
        // Like the other reads here, this is not gated by IS_UAT.
        viewModelScope.launch {
            carDefaultColorLiveData.value = carControlRepository.getDefaultCarColor()
        }
    }

    /*编辑车牌号码*/
    val carPlatNumEditLiveData = MutableLiveData<BaseResult<Any>>()
    fun editCarPlatNum(vin: String, platNum: String) {
        // The plate number is sent as given, with no validation in this method.
        viewModelScope.launch {
            carPlatNumEditLiveData.value = carControlRepository.editCarPlatNun(
                vin,
                platNum
            )
        }
    }

}
