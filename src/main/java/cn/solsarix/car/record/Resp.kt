/*
 * One page of record entries together with its pagination data.
 */
package cn.solsarix.car.record

data class Resp(val list: List<RecordInfoBean>, val pagination: Pagination)
