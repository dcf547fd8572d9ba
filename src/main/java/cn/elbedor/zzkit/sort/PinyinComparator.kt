/*
 * Orders SortData items by the string CharacterParser.getInstance().getSelling returns for each
 * sortName. An exact "@" goes before everything, an exact "#" goes after everything, and all other
 * values are ordered with String.compareTo.
 */
package cn.elbedor.zzkit.sort

import java.util.Comparator

class PinyinComparator<T: SortData> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        if (o1 == null || o2 == null) {
            return -1
        }
        val sortName1 = CharacterParser.getInstance().getSelling(o1.sortName)
        val sortName2 = CharacterParser.getInstance().getSelling(o2.sortName)

        // 按照名字排序
        var result = -1
        // Worked cases: ("#","#") gives 0, ("@","b") gives -1 in the next branch, ("a","#") also
        // gives -1, and ("#","a") gives 1.
        if (sortName1 == sortName2 && (sortName1 == "@" || sortName1 == "#")) {
            return 0
        } else if (sortName1 == "@" || sortName2 == "#") {
            return result
        } else if (sortName1 == "#" || sortName2 == "@") {
            return 1
        } else {
            result = sortName1.compareTo(sortName2)
        }
        return result
    }

}
