/*
 * Supplies a ZZApi2 request with the smsCode route under CAR_API_HOST.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.zzkit.zzapi.ZZApi2
import cn.solsarix.environment.BaseEnvironment

class VehicleCodeApi:ZZApi2(){
    override fun getPath(): String = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/vehicle/jk/smsCode"
}
