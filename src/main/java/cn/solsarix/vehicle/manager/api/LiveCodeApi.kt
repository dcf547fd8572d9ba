/*
 * Supplies a ZZApi2 request with the getLiveCode personal route under CAR_API_HOST and overrides
 * type() to return 2.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.zzkit.zzapi.ZZApi2
import cn.solsarix.environment.BaseEnvironment

class LiveCodeApi :ZZApi2(){
    override fun getPath(): String  = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/vehicle/personal/getLiveCode"

    override fun type(): Int {
        return 2;
    }
}
