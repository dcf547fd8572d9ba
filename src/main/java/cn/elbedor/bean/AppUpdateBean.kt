package cn.elbedor.bean

class AppUpdateBean {

    //最新发行的是否是最新版本 1 是最新的版本,不需要更新  0 有新版本需要更新
    var isLatestVersion = 0

    //是否是强制更新 1 是  0 不是
    var isForceUpdate = 0

    //更新下载的地址
    var url: String? = null

    var tips: String? = null

    var note: String? = null

    /**
     * Stays null until a value is assigned.
     */
    var sn: Long? = null

}
