/*
 * Lists trip records one month at a time and makes a route thumbnail for each trip by drawing the
 * route on the embedded map and taking a screenshot. The selected year and month drive getList,
 * which turns them into a first-day to last-day range and asks RecordViewModel for one page.
 * Visible rows without an image trigger viewModel.getInfo. Each CutImageBean that arrives through
 * cutState joins cutImageArray, and the queue is worked through one entry at a time: setupRecord
 * draws the route and moves the camera, the camera-finish listener waits and calls cutImage,
 * cutImage saves a PNG, and toNext removes the entry and draws the next one. Saved paths reach
 * their rows through updateItemImage, which matches on startTime.
 */
package cn.solsarix.car.record

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzaudiokit.FileUtils
import cn.elbedor.zzkit.ZZUtil
import cn.qqtheme.framework.picker.DatePicker
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.R
import cn.solsarix.car.databinding.CarActivityRecordListBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.m7.imkfsdk.utils.GlideUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles the image binding attribute by giving the path, the context and the car_icon_path_def
 * drawable to GlideUtil.loadImage for this ImageView.
 */
@BindingAdapter("image")
fun setImage(view: ImageView, path: String?) {
    GlideUtil.loadImage(view.context, R.drawable.car_icon_path_def, path, view)
}

//行程记录
class RecordListActivity : BaseActivity() {

    /**
     * Together these mark December 2019 as the earliest month; both the before button and the date
     * picker range use them.
     */
    companion object {
        const val MIN_YEAR = 2019  // 最小年
        const val MIN_MONTH = 12   // 最小月
    }

    lateinit var viewBinding: CarActivityRecordListBinding

    /**
     * 1-based page number for getRecordList. It goes back to 1 on refresh and on a month change
     * and goes up on load more; the pageState observer only prefetches routes when it is 1.
     */
    private var pageIndex = 1
    private var aMap: AMap? = null

    //请求的开始和结束日期
    private var startDate = ""
    private var endDate = ""

    /**
     * selectYear and selectMonth hold the month on screen, with selectMonth in 1..12. maxYear and
     * maxMonth are filled in by initData from the current date.
     */
    private var selectYear: Int = 0
    private var selectMonth = 1     // 选中月
    private var maxYear: Int = 0
    private var maxMonth: Int = 0

    /**
     * getList uses these to count the days in a month; a month found in neither list (only
     * February) goes to the leap-year branch.
     */
    private val monthBig: Array<Int> by lazy { arrayOf(1, 3, 5, 7, 8, 10, 12) }   //31天的月份
    private val monthSmall: Array<Int> by lazy { arrayOf(4, 6, 9, 11) }  //30天的

    /**
     * Runs the delayed screenshot coroutine on the main thread; onDestroy cancels it so a pending
     * delay cannot screenshot after the activity is gone.
     */
    private val scope = MainScope()
    private val adapter: RecordListAdapter by lazy { RecordListAdapter() }

    //待截图的行程轨迹
    private val cutImageArray: ArrayList<CutImageBean> by lazy { ArrayList<CutImageBean>() }

    private val viewModel: RecordViewModel by lazy {
        ViewModelProvider(this).get(RecordViewModel::class.java)
    }

    override fun getContentView(): View {
        viewBinding = CarActivityRecordListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Multiplies dp by the screen density, for example 90 dp at density 3 gives 270 px; if
     * resources is null, dp comes back unchanged.
     */
    private fun dp2px(dp: Float) = resources?.run { dp * displayMetrics.density } ?: dp

    override fun initViews() {
        setActivityTitle("行程记录")
        //无数据界面
        viewBinding.empty.llNoData.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        viewBinding.empty.llNoData.setPadding(0, dp2px(90f).toInt(), 0, 0)
        viewBinding.empty.tvEmptyHint.setText(R.string.car_record_no_data)
        viewBinding.empty.ivEmptyHint.setImageResource(R.drawable.car_icon_empty_no_order)
        adapter.setEmpty(viewBinding.empty.llNoData)
        viewBinding.recyclerView.adapter = adapter
        // Adds a 16 dp gap under every row, for example 40 px at density 2.5.
        viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                resources?.let { outRect.bottom = (it.displayMetrics.density * 16f).toInt() }
            }
        })
        // Opens RecordInfoActivity for the tapped row; the cast relies on every item being a
        // RecordInfoBean.
        adapter.mOnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                val detailBean = adapter.getItem(position) as RecordInfoBean
                startActivity(RecordInfoActivity.getLaunch(view.context, detailBean))
            }
        }
        // Load more asks for the next page with the same startDate and endDate, so paging stays
        // inside the selected month. Refresh clears the rows and calls resetNoMoreData before
        // fetching page 1, so that load more works again after an earlier no-more-data state.
        viewBinding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                viewModel.getRecordList(startDate, endDate, pageIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex =1
                adapter.list?.clear()
                adapter.notifyDataSetChanged()
                viewBinding.refreshView.resetNoMoreData()
                viewModel.getRecordList(startDate, endDate, pageIndex)
            }
        })
        viewBinding.date.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                showDatePicker()
            }
        })
        // Steps forward one month but stops at maxYear and maxMonth. With a maximum of 2024/5,
        // 2023/12 becomes 2024/1, 2024/4 becomes 2024/5, and 2024/5 stays as it is.
        viewBinding.next.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                //   如果是当前年月了  不再执行
                if (selectYear >= maxYear && selectMonth >= maxMonth) {
                    return
                }
                if (selectYear == maxYear) {
                    if (selectMonth < maxMonth) {
                        selectMonth++
                    }
                } else {
                    if (selectMonth < 12) {
                        selectMonth++
                    } else {
                        selectMonth = 1
                        selectYear++
                    }
                }
                showDate()
            }
        })

        // Steps back one month, and a month that drops to 0 wraps to 12 of the year before, so
        // 2021/1 becomes 2020/12. Because MIN_MONTH is 12, every month of MIN_YEAR stops at the
        // early return.
        viewBinding.before.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                //   已到最小年月  不再执行
                if (selectYear <= MIN_YEAR && selectMonth <= MIN_MONTH) {
                    return
                }
                if (selectMonth > 0) {
                    selectMonth--
                    if (selectMonth == 0) {
                        selectYear--
                        selectMonth = 12
                    }
                }
                showDate()
            }
        })
    }

    /**
     * The MapView must get onCreate before its map is read, and it must also get onResume, onPause
     * and onDestroy, which the methods below pass on. Gestures are turned off, and the logo is
     * placed bottom-left with negative margins.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewBinding.amm.onCreate(savedInstanceState)
        aMap = viewBinding.amm.map
        aMap?.let {
            //禁用所有手势
            it.uiSettings.setAllGesturesEnabled(false)
            //地图logo显示的位置
            it.uiSettings.logoPosition =
               AMapOptions.LOGO_POSITION_BOTTOM_LEFT
            //地图logo边距
            it.uiSettings.setLogoLeftMargin(-300)
            it.uiSettings.setLogoBottomMargin(-200)
            // Once the map has loaded, buildings and indoor maps are turned off.
            it.setOnMapLoadedListener {
                //不显示楼块
                it.showBuildings(false)
                //是否显示室内地图
                it.showIndoorMap(false)
            }
            //地图视角变化完成后截图
            it.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition?) {

                }

                // Runs after every finished camera move, including the one setupRecord triggers.
                // After the delay it looks for the queue entry whose lineId equals cutLineId;
                // forEachIndexed keeps the last match. If no entry matches, for example when the
                // move did not come from setupRecord, nothing is captured.
                override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                    scope.launch {
                        //延迟后截取当前路线
                        delay(300)
                        var bean: CutImageBean? = null
                        var position = -1
                        cutImageArray.forEachIndexed { index, it ->
                            if (it.lineId == cutLineId) {
                                position = index
                                bean = it
                            }
                        }
                        bean?.let {
                           cutImage(it, position)
                        }
                    }
                }
            })

        }
        // When scrolling stops, each visible row with an empty local asks getInfo for its route.
        // If nothing is visible, the first and last positions come back negative, both become -1,
        // and the range check skips the loop. Repeated requests for a lineId already in the queue
        // are dropped by the cutState observer.
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //  RecyclerView滚动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    val position = if (firstPosition < 0 || lastPosition < 0) -1 else firstPosition
                    val endPosition = if (firstPosition < 0 || lastPosition < 0) -1 else lastPosition
                    if (position in 0..endPosition) {
                        for (i in position..endPosition){
                            val bean = adapter.list!![i]
                            //  请求路径
                            if (TextUtils.isEmpty(bean.local)) {
                                viewModel.getInfo(bean.vin, bean.startTime, bean.endTime)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Cancelling scope here stops any screenshot still waiting on its delay before the map is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        viewBinding.recyclerView.clearOnScrollListeners()
        viewBinding.amm.onDestroy()
    }

    /**
     * Resets to page 1, clears the rows, shows a zero-padded label (2024 and 5 give "2024年05月")
     * and loads the month. The loading dialog stays up until the pageState observer dismisses it.
     */
    private fun showDate() {
        showLoadingDialog()
        pageIndex = 1
        adapter.list?.clear()
        adapter.notifyDataSetChanged()
        val s = StringBuilder()
        s.append(selectYear).append("年")
        if (selectMonth < 10) {
            s.append("0").append(selectMonth)
        } else {
            s.append(selectMonth)
        }
        s.append("月")
        viewBinding.date.text = s.toString()
        getList()
    }

    /**
     * lineId of the route now drawn on the map. setupRecord sets it, and the camera-finish
     * listener uses it to pick which queue entry to screenshot.
     */
    private var cutLineId = 0L
    /**
     * Calendar.MONTH counts from 0, so 1 is added; the current month becomes both the upper limit
     * and the first selection, and showDate loads it before the observers below are registered.
     */
    override fun initData() {

        maxYear = Calendar.getInstance().get(Calendar.YEAR)
        maxMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        selectYear = maxYear
        selectMonth = maxMonth
        showDate()

        // Each page is appended to the rows. A null or empty page marks no more data. On page 1,
        // up to the first two rows without an image request their routes here, because no scroll
        // event has happened yet to trigger the scroll listener.
        viewModel.pageState.observe(this, Observer<List<RecordInfoBean>> { list ->
            dismissAllDialog()
            viewBinding.refreshView.finishRefresh()
            adapter.addList(list)
            if (list.isNullOrEmpty()) {
                viewBinding.refreshView.finishLoadMoreWithNoMoreData()
            } else {
                viewBinding.refreshView.finishLoadMore()
                if (pageIndex ==1){
                    for (i in 0 until if (adapter.itemCount > 2) 2 else adapter.itemCount){
                        val bean = adapter.list!![i]
                        //  请求路径
                        if (TextUtils.isEmpty(bean.local)) {
                            viewModel.getInfo(bean.vin, bean.startTime, bean.endTime)
                        }
                    }
                }
            }
        })

        // Adds the route only if its lineId is not already queued. The queue size is exactly 1
        // only when this route is the sole entry, so a drawing chain starts here only when nothing
        // is in progress; any later entry waits until toNext reaches it.
        viewModel.cutState.observe(this, Observer<CutImageBean> {
            var hasCut = false
            if (cutImageArray.isNotEmpty()){
                for (bean in cutImageArray){
                    if (it.lineId == bean.lineId){
                        hasCut = true
                    }
                }
            }
            if (!hasCut){
                cutImageArray.add(it)
            }
            if (cutImageArray.size == 1) {
                setupRecord(it)
            }
        })

        // Puts an image path that comes from the view model onto the row with the same startTime.
        viewModel.pathState.observe(this, Observer<CutPathBean> {
            updateItemImage(it.startTime, it.path)
        })
    }

    override fun onPause() {
        super.onPause()
        viewBinding.amm.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.amm.onResume()
    }

    /**
     * The picker offers years and months only, from December 2019 to the current month, with blank
     * labels. The picked strings are parsed with toInt and the month is reloaded through showDate.
     */
    private fun showDatePicker() {
        var datePickerDialog: DatePicker? = DatePicker(this, DatePicker.YEAR_MONTH)
        datePickerDialog?.apply {
            setRangeStart(MIN_YEAR, MIN_MONTH)
            setRangeEnd(maxYear, maxMonth)
            setLabel("", "", "")
            setSelectedItem(selectYear, selectMonth)
            setOnDatePickListener(object : DatePicker.OnYearMonthPickListener {
                override fun onDatePicked(year: String, month: String) {
                    this@RecordListActivity.selectYear = year.toInt()
                    this@RecordListActivity.selectMonth = month.toInt()
                    showDate()
                    datePickerDialog = null
                }
            })
            show()
        }
    }

    //获取行程列表
    private fun getList() {
        // Builds the "-MM" part and the month length. For 2024 and 2: 2024 % 4 == 0 and 2024 % 100
        // != 0, so it is a leap year, giving "2024-02-01" to "2024-02-29". 1900 has 28 days and
        // 2000 has 29.
        val endDay: String = when {
            selectMonth < 10 -> {
                "-0${selectMonth}"
            }
            else -> {
                "-${selectMonth}"
            }
        }
        val dayCount = when {
            selectMonth in monthBig -> 31
            selectMonth in monthSmall -> 30
            else -> { //闰年
                val isLeap =
                    (selectYear % 4 == 0 && selectYear % 100 != 0) || selectYear % 400 == 0
                if (isLeap) 29 else 28
            }
        }

        startDate = "$selectYear$endDay-01"
        endDate = "$selectYear$endDay-$dayCount"
        // Clears any no-more-data state left from the previous month so that load more works
        // again.
        viewBinding.refreshView.resetNoMoreData()
        viewModel.getRecordList(startDate, endDate, pageIndex)
    }

    /**
     * Converts each GPS point to map coordinates. It sets cutLineId before drawing so the camera
     * listener finds this entry, and draws the line with start and end markers. Fitting the camera
     * to the route's bounds with 100 px padding then fires onCameraChangeFinish, which takes the
     * screenshot. value must hold at least one point, because list[0] is read without a check.
     */
    private fun setupRecord(imageBean: CutImageBean) {
        val list = ArrayList<LatLng>()
        val converter = CoordinateConverter(this)
        converter.from(CoordinateConverter.CoordType.GPS)
        imageBean.value.forEach {
            converter.coord(LatLng(it.lat, it.lng))
            list.add(converter.convert())
        }
        cutLineId = imageBean.lineId
        aMap?.let {
            it.clear()
            //添加轨迹
            val options = PolylineOptions().color(Color.parseColor("#4C6CE0"))
            it.addPolyline(options.addAll(list))
            //添加起点标记
            val start = MarkerOptions().position(list[0])
                .icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_record_start)
                )
            it.addMarker(start)
            //添加终点标记
            val end = MarkerOptions().position(list[list.size - 1])
                .icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_record_end)
                )
            it.addMarker(end)

            //设置地图的范围及中心位置
            val build = LatLngBounds.builder()
            list.forEach {
                build.include(it)
            }
            //重新设置中心位置
            it.moveCamera(CameraUpdateFactory.newLatLngBounds(build.build(), 100))

        }
    }

    /**
     * Removes the finished entry by index and draws the next one from the head. Entries are only
     * appended elsewhere and only removed here, so the index found before the screenshot still
     * points at the same entry.
     */
    private fun toNext(position: Int){
        aMap?.clear()
        cutImageArray.removeAt(position)
        if (cutImageArray.isNotEmpty()){
            setupRecord(cutImageArray.first())
        }
    }

    /**
     * The one-argument callback does nothing; the two-argument one does the work. A null bitmap
     * skips to the next route. Otherwise the bitmap is written as a PNG named after the current
     * time in milliseconds, and PNG ignores the quality value of 80. Only a successful compress
     * stores the path through updateCutSuccess and shows it on the row. Each branch, failures
     * included, ends in toNext so the queue keeps moving.
     */
    private fun cutImage(bean: CutImageBean, cutPosition: Int) {
        aMap?.let {
            it.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                override fun onMapScreenShot(bitmap: Bitmap) {
                }
                override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                    if (bitmap == null) {
                       toNext(cutPosition)
                        return
                    }
                    val path =
                        FileUtils.getLineImage(this@RecordListActivity)
                            .absolutePath + "/" + System.currentTimeMillis() + ".png"
                    try {
                        val fileOutputStream = FileOutputStream(path)
                        val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        if (compress){
                            ZZUtil.log("$bean cutPosition=$cutPosition")
                            viewModel.updateCutSuccess(bean.lineId, path)
                            updateItemImage(bean.startTime, path)
                        }
                        toNext(cutPosition)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        toNext(cutPosition)
                    }
                }
            })
        }
    }

    //更新列表项的路线图路径
    private fun updateItemImage(startTime: Long, path: String) {
        // A position of -1 means no row has this startTime and nothing happens. Setting local
        // triggers the bindable notification, so the row's image reloads without an adapter
        // refresh.
        val pos = adapter.getPosition(startTime)
        ZZUtil.log("------ updateItemImage pos=$pos  path$path")
        if (pos > -1) adapter.getItem(pos)?.local = path
    }
}
