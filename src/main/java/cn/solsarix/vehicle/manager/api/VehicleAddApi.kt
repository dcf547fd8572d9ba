/*
 * Supplies a ZZApi2 request with its endpoint: CAR_API_HOST plus the vinAndPhoneNumCheck
 * user-vehicle route.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.zzkit.zzapi.ZZApi2
import cn.solsarix.environment.BaseEnvironment

class VehicleAddApi:ZZApi2(){
    override fun getPath(): String = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/vehicle/userVehicle/vinAndPhoneNumCheck"
}
