package cn.solsarix.car.entity

/**
 * The cloud's answer to a control command: the task id its result is queried with.
 */
class CtrlResultEntity {
    /**
     * Stays null until set, so check it before querying a result with it.
     */
    var taskId: String? = null
}
