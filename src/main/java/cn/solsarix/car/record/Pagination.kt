/*
 * Holds a total, a page size and a current page as plain ints, with no range checks.
 */
package cn.solsarix.car.record

data class Pagination(val total:Int,val pageSize:Int,val current:Int){
    override fun toString(): String {
       return "Pagination(total=$total, pageSize=$pageSize, current=$current)"
    }
}
