/*
 * Reads phone rows from the Android contacts provider into Contact objects and can also return
 * them sorted. getContacts builds one Contact for each row with a non-null number and tags each
 * named contact with an uppercase initial or "#". getSortContacts then sorts that list with the
 * sort package's comparator.
 */
package cn.elbedor.zzkit.zzaddressbook

import android.content.Context
import android.provider.ContactsContract
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.sort.CharacterParser
import java.util.Collections

object AddressHelper {

    @JvmStatic
    fun getContacts(context: Context, characterParser: CharacterParser?): MutableList<Contact> {
        val mobileAllLst = mutableListOf<Contact>()

        // The projection fixes the column order: index 0 is the display name and index 1 is the
        // number, which the getString calls below rely on. Reading this provider needs the
        // READ_CONTACTS permission.
        val phone = context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)

        when (phone) {
            null -> Unit
            else -> {
                while (phone.moveToNext()) {
                    val number = phone.getString(1)
                    if (number != null) {
                        // 处理姓名
                        val name = phone.getString(0)
                        // 联系人对象
                        val contact = Contact()
                        // 联系人 姓名
                        if (ZZValidator.isNotEmpty(name)) {
                            // This takes the first character of getSelling's result and uppercases
                            // it, and a null parser yields null. A result starting with "z" gives
                            // "Z", while one starting with a digit fails the [A-Z] check and
                            // becomes "#".
                            var mFirstLetters = characterParser?.getSelling(name)?.substring(0, 1)?.toUpperCase()
                            if (mFirstLetters!=null && mFirstLetters.matches(Regex("[A-Z]"))) {
                                contact.sortLetters = mFirstLetters.toUpperCase()
                            } else {
                                contact.sortLetters = "#"
                            }
                        }

                        contact.name = name
                        contact.mobile = number
                        // 处理完成
                        mobileAllLst.add(contact)
                    }
                }
            }
        }
        // A null cursor skips the loop, so the method returns an empty list.
        phone?.close()

        return mobileAllLst
    }

    fun getSortContacts(context: Context): MutableList<Contact> {
        val characterParser = CharacterParser.getInstance()
        // The fully qualified name picks the sort package comparator, which orders by
        // getSelling(sortName), not by the sortLetters set in getContacts.
        val pinyinComparator = cn.elbedor.zzkit.sort.PinyinComparator<Contact>()

        val contacts = getContacts(context, characterParser)
        Collections.sort(contacts, pinyinComparator)
        return contacts
    }

}
