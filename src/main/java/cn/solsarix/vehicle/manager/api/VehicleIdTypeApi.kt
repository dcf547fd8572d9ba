/*
 * Supplies a ZZApi2 request with the common idTypeList route under CAR_API_HOST and overrides
 * type() to return 2.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.zzkit.zzapi.ZZApi2
import cn.solsarix.environment.BaseEnvironment

class VehicleIdTypeApi:ZZApi2(){
    override fun getPath(): String = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/common/idType/idTypeList"

    override fun type(): Int {
        return 2;
    }
}
