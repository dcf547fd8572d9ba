/*
 * Enum of order states named in Chinese, each carrying an English status string, with a lookup by
 * that string.
 */
package cn.solsarix.entity

enum class OrderStatus(val status: String) {
    订单创建("Created"),
    待支付("ToBePaid"),
    不需要支付("NoNeedPay"),
    订金已支付("Paid"),
    已取消("Cancelled"),
    权益已使用("RightsUsed"),
    已关闭("Closed"),
    退款中("RefundApplied"),
    部分退款("PartRefunded"),
    退款失败("RefundedFail"),
    退款审核中("RefundAuditing"),
    订单确认("Comfirmed"),
    等待排产("tobeProduced"),
    生产中("InProduction"),
    发运中("InTransit"),
    待交车("ToBeDelivered"),
    车辆网已开通("Esestablished"),
    交车完成("CarDelivered"),
    待审批("ToBeExamined"),
    审批中("Examining"),
    已通过("Approved"),
    已驳回("Rejected"),
    订单退货("GoodsReturned"),
    交易完成("Completed");

    companion object {
        /**
         * Scans values() in order, comparing exact case-sensitive strings, so "paid" does not
         * match Paid. Every string is unique, so at most one constant matches.
         */
        fun getOrderStatus(status: String): OrderStatus? {
            for (status1 in values()){
                if(status1.status == status){
                    return status1
                }
            }
            // Reached when no constant matches, e.g. an empty string.
            return null
        }
    }
}
