/*
 * Sorts a list in place with the sort package's PinyinComparator, so the list passed in must be
 * modifiable at runtime even though its type is the read-only List.
 */
package cn.elbedor.zzkit.sort

import java.util.Collections

object SortUtil {

    fun <T: SortData> sort(list: List<T>) {
        Collections.sort(list, PinyinComparator<T>())
    }

}
