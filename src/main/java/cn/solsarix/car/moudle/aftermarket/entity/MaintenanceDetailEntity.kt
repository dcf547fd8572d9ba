package cn.solsarix.car.moudle.aftermarket.entity

import java.io.Serializable

class MaintenanceDetailEntity :Serializable {
//    dealer_name	经销商名
//    customer_name	客户名称
//    customer_phone	客户手机号
//    customer_address	客户地址
//    appointment_date	预约日期
//    appoint_period	biz_carmarket_appointment_period 对象标识
//    service_type	服务类型
//    reservation_status	biz_carmarket_planner_dealer_reservation_status 对象标识
//    create_time	创建时间
//    vin	vin
//    cancel_reason	车圈取消报名原因
    var dealerName:String? = null
    var customerName:String? = null
    var customerPhone:String? = null
    var customerAddr:String? = null
    var appointmentDate:String? = null
    var timeSlot:String? = null
    var serviceType:Int? = null
    var reservationStatus:Int? = null
    var createTime:String? = null
    var vin:String? = null
    var dealerCode:String? = null
    var appointmentSource:Int? =null
    var cancelReason:String? = null
    var faultDesc:String? = null
    var reservationNo:String? = null
    var dealerOwner:String? = null
    //预约状态：10.待跟进 20.已跟进 30.已入场 40.已过期 50.已取消
    fun getStatus():String{
        // A null or unlisted code falls through to the generic label; the label is returned, never
        // an exception.
        when(reservationStatus){
            10  ->     return "待跟进"
            20  ->     return "已跟进"
            30  ->     return "已入场"
            40  ->     return "已过期"
            50  ->     return "已取消"
        }
        return "其他"
    }
    //服务类型：10：汽车美容 20：钣金喷漆  30：常规保养    40：一般维修   50：保修
    fun getServiceName():String{
        // Same fallback as getStatus: null or any code outside 10–50 yields the generic label.
        when(serviceType){
            10 -> return "汽车美容"
            20 -> return "钣金喷漆"
            30 -> return "常规保养"
            40 -> return "一般维修"
            50 -> return "保修"
        }
        return "其他"
    }

    var dealerPhone:String? = null
}
