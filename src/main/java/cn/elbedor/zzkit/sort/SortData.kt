/*
 * Defines the items SortUtil and the sort package comparator can order, each keyed by a mutable
 * sortName string.
 */
package cn.elbedor.zzkit.sort

interface SortData {
    var sortName: String
}
