package cn.solsarix.message

import cn.solsarix.entity.FriendRequestEntity
import cn.solsarix.entity.MessageEntity

/**
 * The message overview: the latest system, interaction and survey message with their unread
 * counts, whether the survey row is shown, and the pending friend requests.
 */
class MessageSingleEntity {
    /**
     * Every field may be null. showSurveyMessages is a Boolean?, so compare it with true rather
     * than using it as a condition.
     */
    var lastSystemMessage: MessageEntity? = null
    var unreadSystemMessages: Int? = null
    var lastInteractionMessage: MessageEntity? = null
    var unreadInteractionMessages: Int? = null
    var showSurveyMessages: Boolean? = null
    var surveyMessage: MessageEntity? = null
    var unreadSurveyMessages: Int? = null
    var friendRequests: MutableList<FriendRequestEntity>? = null
}
