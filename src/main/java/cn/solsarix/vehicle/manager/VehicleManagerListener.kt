/*
 * Callbacks that the list adapter calls with a row's vehicle. VehicleManagerListActivity
 * implements all of them.
 */
package cn.solsarix.vehicle.manager

import cn.solsarix.car.entity.VehicleInfoRespEntity

interface VehicleManagerListener {
    fun unbind(t: VehicleInfoRespEntity)

    fun changeLicense(t: VehicleInfoRespEntity)

    fun toAuth(t: VehicleInfoRespEntity)

    fun changePassword(t: VehicleInfoRespEntity)

    fun setDefault(t: VehicleInfoRespEntity)

}
