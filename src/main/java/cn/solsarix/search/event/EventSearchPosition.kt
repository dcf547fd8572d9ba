/*
 * ItemSearchMoreView posts this on the default EventBus when tapped, carrying its position.
 */
package cn.solsarix.search.event

data class EventSearchPosition(val position: Int)
