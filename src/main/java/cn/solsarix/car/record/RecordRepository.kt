/*
 * Sends trip-record requests to a car API and reads trip rows from the local database, running
 * every call on the IO dispatcher. Each remote request is a map whose "path" and "method" entries
 * pick the endpoint and whose "jsonData" entry carries the Gson-serialized body; both go through
 * getRecordCall and getApiResult. The two nestQuest overloads look up a LineStore by vin, with or
 * without a start time.
 */
package cn.solsarix.car.record

import cn.elbedor.ui.BaseApplication
import cn.solsarix.baselibrary.network.data.BaseRepository2
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.car.data.api.CarApiFactory
import cn.solsarix.car.record.dao.AppDatabase
import cn.solsarix.car.record.dao.LineStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordRepository : BaseRepository2() {

    /**
     * Requests one page of 20 records, appending " 00:00:00" to startTime and " 23:59:59" to
     * endTime, so callers pass bare dates and whole days are covered.
     */
    suspend fun getRecordList(vin: String, startTime: String, endTime: String, page: Int): BaseResult<String> {
        val params = hashMapOf("path" to "/ev-iot-data/vehicle/listVehicleSectionLocationApp", "method" to "POST",
                "jsonData" to GsonUtil.toJson(Params(page, 20, RecordRequest(vin, "$startTime 00:00:00", "$endTime 23:59:59"))))

        return withContext(Dispatchers.IO) {
            getApiResult { CarApiFactory.getInstance().getCarApi().getRecordCall(params) }
        }
    }

    /**
     * Unlike getRecordList, start and end are serialized unchanged, so callers pass full date-time
     * strings.
     */
    suspend fun getRecordInfo(start: String, end: String, vin: String): BaseResult<String> {
        val params = hashMapOf("path" to "/ev-iot-data/vehicle/listHistoryLocationNoPageApp", "method" to "POST",
                "jsonData" to GsonUtil.toJson(RecordRequest(vin, start, end)))

        return withContext(Dispatchers.IO) {
            getApiResult { CarApiFactory.getInstance().getCarApi().getRecordCall(params) }
        }
    }

    suspend fun nestQuest(vin: String, startTime: Long): LineStore? {
        return withContext(Dispatchers.IO) {
            AppDatabase.get(BaseApplication.INSTANCE).lineDao().query(vin, startTime)
        }
    }

    suspend fun nestQuest(vin: String): LineStore? {
        return withContext(Dispatchers.IO) {
            AppDatabase.get(BaseApplication.INSTANCE).lineDao().queryNext(vin)
        }
    }


}
