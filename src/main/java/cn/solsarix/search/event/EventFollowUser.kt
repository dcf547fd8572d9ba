/*
 * Event payload that carries an id and an integer state.
 */
package cn.solsarix.search.event

data class EventFollowUser(val id: Int, val state: Int)
