/*
 * Store record made Parcelable so it can be passed between Android components. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them: address, id,
 * name, phone, then selected as an int.
 */
package cn.solsarix.mall.moudle.store

import android.os.Parcel
import android.os.Parcelable

data class StoreBean(val address: String, val id: Int, val name: String, val phone: String, var selected: Boolean = false) : Parcelable {
    /**
     * The non-null assertions throw if a string was written as null, and any nonzero int is read
     * back as selected being true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StoreBean> {
        override fun createFromParcel(parcel: Parcel): StoreBean {
            return StoreBean(parcel)
        }

        override fun newArray(size: Int): Array<StoreBean?> {
            return arrayOfNulls(size)
        }
    }

}
