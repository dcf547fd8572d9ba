package cn.solsarix.event

/**
 * Posted on EventBus; carries nothing.
 */
class PublishEvent
