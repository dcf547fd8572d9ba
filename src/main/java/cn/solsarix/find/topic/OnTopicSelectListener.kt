/*
 * Callback that receives the topic a user picks from the selection list.
 */
package cn.solsarix.find.topic

import cn.solsarix.entity.TopicEntity

interface OnTopicSelectListener {
    fun onTopicSelect(topicEntity: TopicEntity)
}
