package cn.solsarix.car.entity.message

/**
 * A control result message; content.data carries "taskId" and "message".
 */
class JMessage {
    var content: Content? = null

    class Content {
        /**
         * Both content and data are nullable, so a message lacking either yields no taskId.
         */
        var data: Map<String, String>? = null
    }
}
