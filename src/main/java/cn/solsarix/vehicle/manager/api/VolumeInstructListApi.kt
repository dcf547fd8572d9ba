/*
 * Supplies a paged ZZListApi2 with the volumeList route, the same route VolumeInstructDetailApi
 * uses unpaged.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.zzkit.zzapi.ZZListApi2
import cn.solsarix.environment.BaseEnvironment

class VolumeInstructListApi : ZZListApi2() {
    override fun getPath(): String = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/vehicle/volume/volumeList"
}
