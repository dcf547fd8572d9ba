/*
 * Describes a three-level hierarchy of entries for a picker: lists fetched by a parent key, the
 * name and key read from each untyped entry, and lookups from a name to a key.
 */
package cn.elbedor.ui.view

interface AddressAdapter<T> {

    fun getAllProvinceList(): List<T>
    fun getCityListByProvinceKey(provinceKey: String): List<T>
    fun getDistrictListByCityKey(cityKey: String): List<T>

    fun getProvinceName(t: Any): String
    fun getCityName(t: Any): String
    fun getDistrictName(t: Any): String

    fun getProvinceKey(t: Any): String
    fun getCityKey(t: Any): String
    fun getDistrictKey(t: Any): String

    /**
     * AddressPicker passes the returned value on as a province key.
     */
    fun getProvinceByName(name: String): String
    fun getCityByName(provinceKey: String, name: String): String
    fun getDistrictByName(name: String): String
}
