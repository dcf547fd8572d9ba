/*
 * Turns remote vehicle-control inputs into OkHttp RequestBody instances. Each builder fills a
 * request entity's fields through apply and hands it to GsonUtil.toRequestBody for JSON
 * serialization; the bind-car list instead serializes a plain map. The object keeps no state, so
 * its builders can be called in any order.
 */
package cn.solsarix.car.data

import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.car.entity.AirCtrlReqEntity
import cn.solsarix.car.entity.BeamCtrlReqEntity
import cn.solsarix.car.entity.ChargeCtrlReqEntity
import cn.solsarix.car.entity.CheckPwdReqEntity
import cn.solsarix.car.entity.FindCarCtrlReqEntity
import cn.solsarix.car.entity.LockCtrlReqEntity
import cn.solsarix.car.entity.MaxCurrentReqEntity
import cn.solsarix.car.entity.MaxQuantityReqEntity
import cn.solsarix.car.entity.RemoteChargeEntity
import cn.solsarix.car.entity.SeatCtrlReqEntity
import cn.solsarix.car.entity.SetCtrlPwdReqEntity
import cn.solsarix.car.entity.TrunkCtrlReqEntity
import cn.solsarix.car.entity.WindowCtrlReqEntity
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.PasswordUtil
import okhttp3.RequestBody

object RequestBodyBuilder {

    fun buildLockCarRequestBody(lock: Boolean): RequestBody {
        val requestEntity = LockCtrlReqEntity().apply {
            typeLockParam = lock
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    /**
     * The boolean maps to fixed codes: open sends windowStatus 3 and roofStatus 1, and closed
     * sends 2 and 2. windowType is 0 here, while buildSunProofCtrlRequestBody sends the same codes
     * with windowType 1.
     */
    fun buildWindowCtrlRequestBody(open: Boolean): RequestBody {
        val requestEntity = WindowCtrlReqEntity().apply {
            windowStatus = if (open) 3 else 2
            roofStatus = if (open) 1 else 2
            windowType = 0
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    fun buildSunProofCtrlRequestBody(open: Boolean): RequestBody {
        val requestEntity = WindowCtrlReqEntity().apply {
            windowStatus = if (open) 3 else 2
            roofStatus = if (open) 1 else 2
            windowType = 1
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    fun buildFindCarRequestBody(): RequestBody {
        val requestEntity = FindCarCtrlReqEntity().apply {
            isSvtEnable = true
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    fun buildCarTrunkRequestBody(open: Boolean): RequestBody {
        val requestEntity = TrunkCtrlReqEntity().apply {
            isTypeTailgateParam = open
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    /**
     * tmp is copied unchecked into acTemperature, so any range limit must be applied by the
     * caller, and the temperature is sent even when open is false.
     */
    fun buildAirConditionRequestBody(open: Boolean, tmp: Float): RequestBody {
        val requestEntity = AirCtrlReqEntity().apply {
            acSwitch = open
            acTemperature = tmp
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    /**
     * seat goes to seatType and level to seatLevel, both passed through without range checks.
     */
    fun buildHeatSeatRequestBody(seat: Int, level: Int): RequestBody {
        val requestEntity = SeatCtrlReqEntity().apply {
            seatLevel = level
            seatType = seat
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    fun buildRemoteBeamRequestBody(highBeam: Int, lowBeam: Int): RequestBody {
        val requestEntity = BeamCtrlReqEntity().apply {
            this.highBeam = highBeam
            this.lowBeam = lowBeam
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    /**
     * The password goes into the body as given, while buildSetPwdRequestBody runs both of its
     * inputs through PasswordUtil.toPassword first.
     */
    fun buildControlPwdRequestBody(pwd: String): RequestBody {
        val requestEntity = CheckPwdReqEntity().apply {
            password = pwd
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    /**
     * Each entry is converted separately, and nothing here checks that the two match.
     */
    fun buildSetPwdRequestBody(pwd: String, pwd2: String): RequestBody {
        val requestEntity = SetCtrlPwdReqEntity().apply {
            password = PasswordUtil.toPassword(pwd)
            rePassword = PasswordUtil.toPassword(pwd2)
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    /**
     * With open true this produces the same body as buildRemoteChargeBody; false sends
     * isRemoteChargeReq false.
     */
    fun buildChargeBody(open: Boolean): RequestBody {
        val requestEntity = RemoteChargeEntity().apply {
            isRemoteChargeReq = open
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    fun buildChargeCurBody(cur: Int): RequestBody {
        val requestEntity = MaxCurrentReqEntity().apply {
            maxElectricCurrent = cur
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    fun buildChargeQocBody(qoc: Int): RequestBody {
        val requestEntity = MaxQuantityReqEntity().apply {
            maxElectricQuantity = qoc
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    fun buildRemoteChargeBody(): RequestBody {
        val requestEntity = RemoteChargeEntity().apply {
            isRemoteChargeReq = true
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    /**
     * Hours and minutes go into separate fields unvalidated. For example, 22, 30, 6, 0 sends a
     * start of 22:30 and an end of 06:00, with no check that the end follows the start.
     */
    fun buildChargeOrderBody(
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int
    ): RequestBody {
        val requestEntity = ChargeCtrlReqEntity().apply {
            chargeStartTimeHour = startHour
            chargeStartTimeMinute = startMinute
            chargeEndTimeHour = endHour
            chargeEndTimeMinute = endMinute
        }
        return GsonUtil.toRequestBody(requestEntity)
    }

    /**
     * Builds a map rather than an entity and serializes it with mapToRequestBody. It asks for page
     * 0 with up to 999 entries for the user id returned by CarManager.getCloudUserId.
     */
    fun getGetBindCarListRequestBody(): RequestBody {
        val params = mapOf(
            "userId" to CarManager.getCloudUserId(),
            "pageNo" to 0,
            "pageSize" to 999
        )
        return GsonUtil.mapToRequestBody(params)
    }
}
