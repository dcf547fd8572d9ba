/*
 * Supplies a plain ZZApi2 with the volumeList route; VolumeInstructListApi uses the same route as
 * a paged list.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.zzkit.zzapi.ZZApi2
import cn.solsarix.environment.BaseEnvironment

class VolumeInstructDetailApi : ZZApi2() {
    override fun getPath(): String = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/vehicle/volume/volumeList"
}
