/*
 * Holds the intent key for vehicle info and the string status codes for identity-code verification
 * and real-name approval, each grouped in an interface's companion object.
 */
package cn.solsarix.vehicle.manager

object VehicleConstant {
    /**
     * The same text that VehicleAuthActivity writes literally for its extra.
     */
    const val KEY_VEHICLE_INFO = "vehicle_info"

    interface PasswordType{
        companion object{
            /**身份验证码未验证*/
            const val TYPE_NOTHAVEPWD = "0"
            /**身份验证码已经验证 */
            const val TYPE_HAVEPWD = "2"

        }
    }

    interface ApprovalType{
        companion object{
            /**未申请实名认证*/
            const val TYPE_NOVERIFY = "0"
            /**实名认证审核中 */
            const val TYPE_VERIFING = "1"
            /**实名认证通过*/
            const val TYPE_VERIFED = "2"
            /**实名认证不通过*/
            const val TYPE_NOPASS = "3"
        }
    }


}
