/*
 * Orders Contacts by sortLetters, with an exact "@" first and an exact "#" last and all other
 * values by String.compareTo. A null argument gives -1.
 */
package cn.elbedor.zzkit.zzaddressbook

import java.util.Comparator

class PinyinComparator : Comparator<Contact> {

    override fun compare(o1: Contact?, o2: Contact?): Int {
        if (o1 == null || o2 == null) {
            return -1
        }
        // 按照名字排序
        var result = -1
        if (o1.sortLetters == o2.sortLetters && (o1.sortLetters == "@" || o1.sortLetters == "#")) {
            return 0
        } else if (o1.sortLetters == "@" || o2.sortLetters == "#") {
            return result
        } else if (o1.sortLetters == "#" || o2.sortLetters == "@") {
            return 1
        } else {
            // Both sortLetters must be non-null here, because !! throws NullPointerException
            // otherwise.
            result = o1.sortLetters!!.compareTo(o2.sortLetters!!)
        }
        return result
    }

}
