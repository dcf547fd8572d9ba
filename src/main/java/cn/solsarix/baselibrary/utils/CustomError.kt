/*
 * Fixed labels for custom error logs. The word before the space is pki, err or info, and a Chinese
 * description follows it.
 */
package cn.solsarix.baselibrary.utils

enum class CustomError(val value: String) {
    PKI_GET_ERR("pki 获取异常"),// value值有固定的自定义分组逻辑，需要以空格为分隔符，左边需要写固定英文单词分组，右边写详情
    SEND_CAR_CODE_ERR("err 发送车控指令异常"),// value值有固定的自定义分组逻辑，需要以空格为分隔符，左边需要写固定英文单词分组，右边写详情
    FACE_VERIFY_INFO("info 视频认证信息捕捉"),// value值有固定的自定义分组逻辑，需要以空格为分隔符，左边需要写固定英文单词分组，右边写详情
    FACE_VERIFY_ERR("err 视频认证失败异常"),// value值有固定的自定义分组逻辑，需要以空格为分隔符，左边需要写固定英文单词分组，右边写详情
    FACE_VERIFY_ERR_BIG_FILE("err 视频过大认证失败"),// value值有固定的自定义分组逻辑，需要以空格为分隔符，左边需要写固定英文单词分组，右边写详情
    GLOBAL_CATCH_ERR("err 全局异常捕获");// value值有固定的自定义分组逻辑，需要以空格为分隔符，左边需要写固定英文单词分组，右边写详情
}
