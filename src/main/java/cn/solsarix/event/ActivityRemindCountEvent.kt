package cn.solsarix.event

/**
 * Posted on EventBus with the number of activity reminders.
 */
class ActivityRemindCountEvent(val count: Int)
