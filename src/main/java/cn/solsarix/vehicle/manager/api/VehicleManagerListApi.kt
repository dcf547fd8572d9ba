/*
 * Sets up a paged ZZListApi2 for the vehicleList route, with pageNo as the page parameter name and
 * 999 as the page size.
 */
package cn.solsarix.vehicle.manager.api

import cn.elbedor.zzkit.zzapi.ZZListApi2
import cn.solsarix.environment.BaseEnvironment

class VehicleManagerListApi:ZZListApi2(){
    init {
        setPageKeyNo("pageNo")
        setPageSize(999)
    }
    override fun getPath(): String = BaseEnvironment.CAR_API_HOST + "app-0-8-jk/vehicle/userVehicle/vehicleList"
}
