/*
 * Callback receiving a chosen location, which may be null.
 */
package cn.solsarix.find.post

import cn.solsarix.entity.LocationEntity

interface OnLocationSelectListener {

    fun onLocationSelect(locationEntity: LocationEntity?)
}
