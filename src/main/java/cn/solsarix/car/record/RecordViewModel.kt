/*
 * Loads trip records and their track points, keeps one LineStore row per trip with a numeric state
 * in the local database, and publishes results through LiveData. getRecordList fetches a page,
 * creates missing rows and attaches existing local files to the beans. getInfo then, per trip,
 * fetches points when the state is 0, reuses the stored file when it is 4, or reloads stored
 * points otherwise. The state moves 0→1 before a fetch, 1→2 once points are saved, and to 4 with a
 * path in updateCutSuccess; a missing file sends it back to 0.
 */
package cn.solsarix.car.record

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.elbedor.ui.BaseApplication
import cn.solsarix.baselibrary.network.data.BaseResponse3
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.car.record.dao.AppDatabase
import cn.solsarix.car.record.dao.LineStore
import cn.solsarix.car.record.dao.Point
import cn.solsarix.car.utils.CarManager
import com.google.gson.reflect.TypeToken
import com.m7.imkfsdk.utils.FileUtils
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

/**
 * Takes seconds and multiplies by 1000 because format expects milliseconds, so toDate(60) formats
 * the instant 60000 ms after the epoch.
 */
fun SimpleDateFormat.toDate(time: Long) = format(time * 1000)

class RecordViewModel : BaseViewModel() {
    private val repository by lazy { RecordRepository() }
    private val appDatabase by lazy { AppDatabase.get(BaseApplication.INSTANCE) }
    private val _listData by lazy {
        MutableLiveData<List<RecordInfoBean>>()
    }
    val pageState: LiveData<List<RecordInfoBean>> get() = _listData

    private val _pointState by lazy {
        MutableLiveData<List<Point>>()
    }
    val pointState: LiveData<List<Point>> get() = _pointState

    private val _cutState by lazy {
        MutableLiveData<CutImageBean>()
    }
    val cutState: LiveData<CutImageBean> get() = _cutState

    private val _pathState by lazy {
        MutableLiveData<CutPathBean>()
    }
    val pathState: LiveData<CutPathBean> get() = _pathState

    // Read once on first use, so getRecordList and queryLineInfo keep the vin they first saw.
    private val vin by lazy {
        CarManager.getVin()
    }

    private val _travelData by lazy {
        MutableLiveData<List<TraveData>>()
    }
    val travelData: LiveData<List<TraveData>> get() = _travelData

    fun deleteAll() {
        viewModelScope.launch {
            appDatabase.lineDao().apply {
                deleteAll()
            }
            appDatabase.pointDao().apply {
                deleteAll()
            }
        }
    }

    fun getRecordInfo(
        start: String,
        end: String,
        vin: String
    ) {
        viewModelScope.launch {
            val baseResponse =
                repository.getRecordInfo(start, end, vin)
            // Posts the whole parsed resp list, or null when parsing yields nothing; getInfo
            // instead uses only the first entry's point list.
            val res = GsonUtil.fromJson<BaseResponse3<List<TraveData>>>(
                baseResponse.data as String,
                object : TypeToken<BaseResponse3<List<TraveData>>>() {}.type
            )
            _travelData.value = res?.resp
        }
    }


    fun getRecordList(start: String, end: String, pageIndex: Int) {
        viewModelScope.launch {
            val baseResponse =
                repository.getRecordList(vin, start, end, pageIndex)
            val res = GsonUtil.fromJson<BaseResponse3<List<Resp>>>(
                baseResponse.data as String,
                object : TypeToken<BaseResponse3<List<Resp>>>() {}.type
            )
            // Only the first Resp is used; a null or empty list is still posted so observers see
            // the empty page.
            val list = res?.resp?.firstOrNull()?.list
            if (list == null || list.isEmpty()) {
                _listData.value = list
            } else {
                //查询数据库数据
                val result: MutableList<LineStore> = mutableListOf()
                list.forEach { bean ->
                    val nestData = repository.nestQuest(vin, bean.startTime)

                    // A trip with no row yet gets a new LineStore with id 0 and state 0; these are
                    // collected and inserted in one batch after the loop.
                    if (nestData == null) {
                        result.add(LineStore(0, bean.vin, bean.startTime, 0, ""))
                    } else {
                        // Rows with an empty path are left alone; when the stored file is gone the
                        // row is reset to state 0 so getInfo fetches its points again.
                        if (!TextUtils.isEmpty(nestData.path)) {
                            // The file check uses the local path stored in the database, which is
                            // also what is assigned to the bean.
                            if (FileUtils.isExists(nestData.path)) {
                                bean.local = nestData.path
                            } else {
                                nestData.state = 0
                                appDatabase.lineDao().updateStore(nestData)
                            }
                        }
                    }
                }
                appDatabase.lineDao().insert(result)
                // Posted after the insert, so the rows exist before observers call getInfo for
                // these trips.
                _listData.value = list
            }

        }
    }

    fun getInfo(vin: String, startTime: Long, endTime: Long) {
        viewModelScope.launch {
            val lineStore = appDatabase.lineDao().query(vin, startTime)
            lineStore?.let { store ->
                if (store.state == 0) {
                    store.state = 1
                    appDatabase.lineDao().updateStore(store)

                    val baseResponse = repository.getRecordInfo(
                        dateFormat.toDate(startTime),
                        dateFormat.toDate(endTime),
                        vin
                    )
                    val res = GsonUtil.fromJson<BaseResponse3<List<TraveData>>>(
                        baseResponse.data as String,
                        object : TypeToken<BaseResponse3<List<TraveData>>>() {}.type
                    )
                    val resp = res?.resp?.firstOrNull()?.list
                    // With no points the method returns early and the row stays at state 1.
                    if (resp.isNullOrEmpty()) {
                        return@launch
                    }
                    val pointResult: MutableList<Point> = mutableListOf()
                    resp.forEach {
                        pointResult.add(Point(0, it.latitude, it.longitude, store.id))
                    }

                    // cutState is posted before the points and state 2 are written, so the
                    // observer gets points that are not yet stored.
                    _cutState.value = CutImageBean(pointResult, store.startTime, store.id)
                    store.state = 2
                    appDatabase.pointDao().insert(pointResult)
                    appDatabase.lineDao().updateStore(store)
                } else if (store.state == 4) {
                    if (FileUtils.isExists(store.path)) {
                        _pathState.value = CutPathBean(store.id, store.path, store.startTime)
                    } else {
                        store.state = 0
                        appDatabase.lineDao().updateStore(store)
                    }
                } else if (store.state != 1 && store.state != 3) {
                    val data = appDatabase.pointDao().queryLatLng(store.id)
                    if (data.isNotEmpty()) {
                        _cutState.value = CutImageBean(data, store.startTime, store.id)
                    }
                }
            }
        }
    }

    /**
     * 图片上传成功以后更新
     *
     * */
    fun updateCutSuccess(lineId: Long, path: String) {
        viewModelScope.launch {
            // Sets state 4 with the saved path and drops the line's points, so getInfo later
            // serves the file instead.
            appDatabase.lineDao().updateState(4, path, lineId)
            appDatabase.pointDao().delete(lineId);
        }
    }

    fun queryLineInfo() {
        viewModelScope.launch {
            appDatabase.lineDao().queryNext(vin)
        }
    }

    /***
     * @param vin 车的唯一标识码
     * @param startTime 行程开始时间
     *
     */
    fun savePoint(vin: String, startTime: Long, traveData: List<TravelBean>) {
        viewModelScope.launch {
            val lineStore = appDatabase.lineDao().query(vin, startTime)

            lineStore?.let { store ->
                if (store.state == 1) {
                    val pointResult: MutableList<Point> = mutableListOf()
                    traveData.forEach {
                        pointResult.add(Point(0, it.latitude, it.longitude, store.id))
                    }
                    appDatabase.pointDao().insert(pointResult)
                    store.state = 2
                    appDatabase.lineDao().updateStore(store)
                }
            }
        }
    }

}
