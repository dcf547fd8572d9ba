package cn.solsarix.mall.moudle.address

import java.io.Serializable

/**
 * A saved delivery address; Serializable, so screens hand it on whole under "address_data".
 */
class AddressEntity : Serializable {
    /**
     * A fresh entry has id 0 and an empty name. The other text fields may stay null.
     */
    var id: Long = 0
    var name: String = ""
    var phone: String? = null
    var provinceCode: String? = null
    var cityCode: String? = null
    var countyCode: String? = null
    var detail: String? = null
    var fullAddress: String? = null
    var defaultFlag: Boolean = false

    /**
     * Set when the entry stands for a store that installs the goods, not for a delivery address.
     */
    var installed: Boolean = false
}
