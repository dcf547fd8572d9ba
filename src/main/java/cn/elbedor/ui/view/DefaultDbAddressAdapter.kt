/*
 * Serves address data from BaseDBDao queries, using Item for provinces, cities and districts
 * alike. Every BaseDBDao call receives the held activity as its context. Each child list is
 * fetched by its parent's key, so callers go from a province key to its cities, then from a city
 * key to its districts. Name and key getters read an Item's name and id.
 */
package cn.elbedor.ui.view

import androidx.appcompat.app.AppCompatActivity

import cn.elbedor.zzkit.province.BaseDBDao
import cn.elbedor.zzkit.province.Item

class DefaultDbAddressAdapter(val act: AppCompatActivity) : AddressAdapter<Item> {
  override fun getAllProvinceList(): MutableList<Item> {
    return BaseDBDao.getProvinces(act)
  }

  override fun getProvinceName(t: Item): String {
    // A null name becomes an empty string, so callers always get a String back.
    return if (t?.name == null) "" else t.name.toString()
  }

  override fun getProvinceKey(t: Item): String {
    return if (t?.id == null) "" else t.id.toString()
  }

  override fun getCityListByProvinceKey(provinceKey: String): MutableList<Item> {
    return BaseDBDao.getCitys(provinceKey, act)
  }

  override fun getCityName(t: Item): String {
    return if (t?.name == null) "" else t.name.toString()
  }

  override fun getCityKey(t: Item): String {
    return if (t?.id == null) "" else t.id.toString()
  }

  override fun getDistrictListByCityKey(cityKey: String): MutableList<Item> {
    return BaseDBDao.getCountries(cityKey, act)
  }

  override fun getDistrictName(t: Item): String {
    return if (t?.name == null) "" else t.name.toString()
  }

  override fun getDistrictKey(t: Item): String {
    return if (t?.id == null) "" else t.id.toString()
  }

  override fun getProvinceByName(name: String): String {
    return BaseDBDao.getProvincesId(act, name)
  }

  override fun getCityByName(provinceKey: String, name: String): String {
    return BaseDBDao.getCityId(act, provinceKey, name)
  }

  override fun getDistrictByName(name: String): String {
    return BaseDBDao.getProvincesId(act, name)
  }
}
