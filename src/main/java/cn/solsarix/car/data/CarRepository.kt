/*
 * Repository for the car features: each suspend method switches to the IO dispatcher, calls one
 * endpoint of the car API obtained from CarApiFactory, and returns the outcome wrapped by the
 * inherited getApiResult as a BaseResult. The methods keep no state of their own, so they can be
 * called independently and in any order. Apart from its arguments, the only input any method reads
 * is the current user's cloud token, which visitMarketCloud adds to its request.
 */
package cn.solsarix.car.data

import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.network.data.BaseRepository2
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.data.api.CarApiFactory
import cn.solsarix.car.entity.CarGalleryEntity
import cn.solsarix.car.entity.ExperiencingBean
import cn.solsarix.car.moudle.aftermarket.entity.CityEntity
import cn.solsarix.car.moudle.aftermarket.entity.ProvinceCityEntity
import cn.solsarix.car.moudle.buycar.entity.CarConfigEntity
import cn.solsarix.car.moudle.buycar.entity.CarShopEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CarRepository : BaseRepository2() {

    suspend fun getAllExperiencingList(
        cityCode: Int,
        lng: Double,
        lat: Double
    ): BaseResult<List<ExperiencingBean>> {
        // Switching to Dispatchers.IO keeps the network call off the caller's thread, and the
        // caller suspends until the result is ready; every method below follows the same pattern.
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().getExperiencingList(cityCode, lng, lat)
            }
        }
    }

    suspend fun getCarPictureGallery(): BaseResult<CarGalleryEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().getCarPictureGallery()
            }
        }
    }

    suspend fun addShareGalleryPoint(): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().addShareGalleryPoint()
            }
        }
    }

    /**
     * productCode is passed through unchanged as the only request argument.
     */
    suspend fun getSf5Detail(productCode: String): BaseResult<CarConfigEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().getSf5Detail(productCode)
            }
        }
    }

    /**
     * params is forwarded as it is, and this method adds no keys to it.
     */
    suspend fun submitWishCar(params: Map<String, Any>): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().submitWishCar(params)
            }
        }
    }


    /**
     * Writes into the caller's own map, so any existing "cloudToken" or "method" entries are
     * overwritten and the caller sees the changes afterwards.
     */
    suspend fun visitMarketCloud(params: HashMap<String, Any>, method: String): BaseResult<Any> {
        val user = UserManager.getUser()
        // With no logged-in user or a null token, an empty string is sent rather than leaving the
        // key out.
        val cloudToken = user?.cloudToken ?: ""
        params["cloudToken"] = cloudToken
        // Both keys are set before the dispatcher switch, so the map is complete before the
        // request lambda runs.
        params["method"] = method
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().postMarketCloud(params)
            }
        }
    }

    suspend fun getProvinceCity(): BaseResult<List<ProvinceCityEntity>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().getProvinceCity()
            }
        }
    }

    /**
     * Unlike visitMarketCloud, getCity and getHandOverShop send params without adding the cloud
     * token.
     */
    suspend fun getCity(params: HashMap<String, Any>): BaseResult<CityEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().getCity(params)
            }
        }
    }

    suspend fun getHandOverShop(params: HashMap<String, Any>): BaseResult<List<CarShopEntity>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                CarApiFactory.getInstance().getCarApi().getHandOverShop(params)
            }
        }
    }
}
