/*
 * Holds the fields shared by control requests; each property reads its value from the managers
 * when an instance is constructed.
 */
package cn.solsarix.car.entity

import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.pki.MctkManager

open class BaseCtrlReqEntity {
    var vin: String? = CarManager.getVin()
    var userId: String? = CarManager.getUserId()
    var controlPassword: String? = CarManager.getControlPwd()
    var xmlMessage: String? = MctkManager.getInstance().createAuthCredential()
    /**
     * Starts as true for every new request.
     */
    var useControlPassword: Boolean = true
}
