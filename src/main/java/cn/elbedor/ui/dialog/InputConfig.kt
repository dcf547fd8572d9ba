/*
 * Plain settings holder with defaults: hint text, positive label and a must-input flag.
 */
package cn.elbedor.ui.dialog

class InputConfig{
    /**
     * 输入提示
     */
    var hint: String = "请输入内容"
    /**
     * 积极文字
     */
    var positive: String = "确定"

    /**
     * 是否必输
     */
    var isMustInput: Boolean = true
}
