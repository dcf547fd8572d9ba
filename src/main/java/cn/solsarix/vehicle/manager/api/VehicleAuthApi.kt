/*
 * Supplies a ZZApi2 request with the realNameLiveReg personal route under CAR_API_HOST.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.zzkit.zzapi.ZZApi2
import cn.solsarix.environment.BaseEnvironment

class VehicleAuthApi:ZZApi2(){
    override fun getPath(): String = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/vehicle/personal/realNameLiveReg"
}
