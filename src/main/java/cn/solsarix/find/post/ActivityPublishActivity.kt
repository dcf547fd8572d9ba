/*
 * Screen for writing and publishing a post made of text with topic and @friend spans, up to nine
 * images, an optional location and an optional link to an activity. initView reads the launch
 * extras and builds the image grid, whose last entry is the add slot. Picked images arrive through
 * the event bus and are inserted before that slot. Tapping publish checks the text and disables
 * the button, then either uploads local images and publishes with the returned keys or publishes
 * directly. After a successful post, a launch from a lottery share sends one more request before
 * the screen closes; any other launch closes at once.
 */
package cn.solsarix.find.post

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.TResult
import cn.elbedor.ui.activity.ZZChooseActivity
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.CarApplication
import cn.solsarix.R
import cn.solsarix.api.ImageUploadApi
import cn.solsarix.api.PublishPostApi
import cn.solsarix.api.PublishThenGetChanceApi
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.databinding.ActivityPublishActivityBinding
import cn.solsarix.entity.ActivityDetailEntity
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.entity.LocationEntity
import cn.solsarix.entity.PreviewImageEntity
import cn.solsarix.entity.SimpleUserEntity
import cn.solsarix.entity.TopicEntity
import cn.solsarix.environment.BaseEnvironment
import cn.solsarix.event.PublishEvent
import cn.solsarix.find.topic.OnTopicSelectListener
import cn.solsarix.find.topic.TopicSelectDialog
import cn.solsarix.friend.FriendSelectDialog
import cn.solsarix.friend.OnFriendSelectListener
import cn.solsarix.home.LocationManager
import cn.solsarix.home.OnCityInfoCallback
import cn.solsarix.util.ScoreType
import cn.solsarix.util.ScoreUtil
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

class ActivityPublishActivity : ZZTitleActivity<ActivityPublishActivityBinding>(),
    View.OnClickListener, OnItemClickListener, AtListener {

    /**
     * Cached fix: once set, later location taps open the dialog from it without asking the
     * location manager again.
     */
    private var location: BDLocation? = null
    /**
     * Created on first use and then reused, so its select listener is attached only once.
     */
    var locationSelectDialog: LocationSelectDialog? = null

    /**
     * Choice from the location dialog; while null, either never chosen or set to hidden, every
     * location field is left out of the publish request.
     */
    private var locationEntity: LocationEntity? = null

    /**
     * Built lazily like the other dialogs; onNetFinish checks it to end its loading state.
     */
    var topicSelectDialog: TopicSelectDialog? = null
    var friendSelectDialog: FriendSelectDialog? = null

    private lateinit var previewAdapter: PreviewAdapter

    /**
     * Set only from the ACTIVITY extra; when present the post is sent with postSource 1 and this
     * activity's id as sourceId.
     */
    private var activity: ActivityDetailEntity? = null

    //来源
    private var from: String? = null
    //参数
    private var params: Bundle? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_activity)
        // Registration must come before any TResult post so that onImageSelected sees picked
        // images; onDestroy undoes it.
        EventBus.getDefault().register(this)
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun initView() {
        setTitleText("发布动态")
        val intent = intent
        if (intent != null) {
            // A topic extra pre-fills the text with its #name# span and puts the cursor at the
            // end.
            if (intent.hasExtra(TOPIC)) {
                val topicEntity = intent.getSerializableExtra(TOPIC) as TopicEntity
                binding.contentEditText.addTopicSpan(topicEntity, "#" + topicEntity.name + "#")
                binding.contentEditText.setSelection(binding.contentEditText.text!!.length)
            }
            if (intent.hasExtra(ACTIVITY)) {
                activity = intent.getSerializableExtra(ACTIVITY) as ActivityDetailEntity
            }
            // PARAMS is read only together with FROM, which only the first openActivity overload
            // sets.
            if (intent.hasExtra(FROM)) {
                from = intent.getStringExtra(FROM)
                params = intent.getBundleExtra(PARAMS)
            }
        }

        // Restyles the title bar's function view into the publish button.
        val functionTextView = getFunctionTextView()
        val layoutParams = functionTextView.layoutParams
        layoutParams.height = SizeUtils.dp2px(27f)
        functionTextView.layoutParams = layoutParams
        functionTextView.text = "发布"
        functionTextView.setBackgroundResource(R.drawable.shape_orange_button_b2)
        functionTextView.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
        functionTextView.setTextColor(Color.WHITE)
        functionTextView.setTextSize(14f)

        previewAdapter = PreviewAdapter()
        // A share launch can pass imageKeys, added as an entry with a null path so it is never
        // sent in the upload, and a default text.
        if (params != null) {
            if (params?.containsKey("imageKeys")!!) {
                previewAdapter.addT(PreviewImageEntity(null, false, params?.getString("imageKeys")))
            }


            if (params?.containsKey("text")!!) {
                binding.contentEditText.setText(params?.getString("text"))
            }
        }
        // The trailing entry built with true is the add slot; onImageSelected inserts before it,
        // and onItemClick opens the picker only for an entry whose isAdd is set.
        previewAdapter.addT(PreviewImageEntity(null, true, null))
        binding.imageRecyclerView.adapter = previewAdapter
        binding.addTopicTextView.setOnClickListener(this)
        binding.locationTextView.setOnClickListener(this)
        previewAdapter.setMOnItemClickListener(this)

        binding.contentEditText.atListener = this
        binding.atFriendTextView.setOnClickListener(this)


        functionTextView.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // Publishing goes on only when checkInputIsEmpty returns false.
                if (ZZUtil.checkInputIsEmpty(binding.contentEditText))
                    return

                // Only launches carrying FROM enforce a minimum: a 10-character text is refused,
                // 11 passes, and a null text counts as 0.
                if (ZZValidator.isNotEmpty(from) && (binding.contentEditText.text?.length
                        ?: 0) <= 10
                ) {
                    ZZToast.showInfo("分享中奖心情，内容文字\n不能少于等于10个字哦")
                    return
                }

                // Disabled to block repeat taps while the requests run; onNetFinish turns it back
                // on.
                functionTextView.isEnabled = false
                // An adapter holding just the add slot has one item, so in that case the post goes
                // out without images.
                if (previewAdapter.itemCount > 1) {
                    uploadImages()
                } else {
                    publishPost(null)
                }
            }
        })
    }


    override fun onClick(v: View?) {
        val id = v?.id

        if (id == R.id.add_topic_textView) {

            // Built once; its listener inserts the chosen topic as a #name# span, moves the cursor
            // to the end and reopens the keyboard.
            if (topicSelectDialog == null) {
                topicSelectDialog = TopicSelectDialog(this, netController)
                topicSelectDialog?.selectListener = object : OnTopicSelectListener{
                    override fun onTopicSelect(topicEntity: TopicEntity) {
                        binding.contentEditText.addTopicSpan(topicEntity, "#" + topicEntity.name + "#")
                        binding.contentEditText.setSelection(binding.contentEditText.text!!.length)

                        KeyboardUtils.showSoftInput(binding.contentEditText)
                    }

                }
            }
            // The keyboard is hidden before the dialog shows and comes back only after a pick.
            KeyboardUtils.hideSoftInput(binding.contentEditText)
            topicSelectDialog!!.show()

        } else if (id == R.id.location_textView) {
            // Lookup order: the cached fix first, then the application location manager's last
            // fix, and only if that is missing a fresh locate whose callback caches the result and
            // opens the dialog.
            var location1 = location

            if (location1 != null) {
                showLocationDialog(location1)
            } else {
                val locationManager: LocationManager? =
                    CarApplication.INSTANCE?.locationManager


                if (locationManager?.bdLocation == null) {
                    CarApplication.INSTANCE?.locationManager?.startLocate(
                        this,
                        netController,
                        object : OnCityInfoCallback {
                            override fun onCityInfo(
                                bdLocation: BDLocation,
                                cityInfoEntity: CityInfoEntity?
                            ) {
                                location = bdLocation
                                showLocationDialog(bdLocation)
                            }

                            // On timeout only the default handling runs: no dialog opens and
                            // location stays null, so the next tap tries again.
                            override fun onCityInfoOutTime() {
                                super.onCityInfoOutTime()
                            }
                        }
                    )
                } else {
                    var bdLocation: BDLocation? =
                        CarApplication.INSTANCE?.locationManager?.bdLocation

                    // Cached here so later taps take the first branch.
                    location = bdLocation

                    if (bdLocation != null) {
                        showLocationDialog(bdLocation)
                    }
                }


            }

        } else if (id == R.id.at_friend_textView) {
            showFriendDialog()
        }
    }

    private fun showFriendDialog() {
        if (friendSelectDialog == null) {
            friendSelectDialog = FriendSelectDialog(this, netController)
            friendSelectDialog?.setSelectListener(object : OnFriendSelectListener {
                override fun onFriendSelect(friendEntity: SimpleUserEntity) {
                    binding.contentEditText.addFriendSpan(
                        friendEntity,
                        "@" + (friendEntity.nickname ?: "示例用户")
                    )
                    binding.contentEditText.setSelection(binding.contentEditText.text!!.length)

                    KeyboardUtils.showSoftInput(binding.contentEditText)
                }
            })
        }


        friendSelectDialog?.show()
    }

    private fun showLocationDialog(bdLocation: BDLocation) {
        if (locationSelectDialog == null) {
            locationSelectDialog = LocationSelectDialog(this, netController)
            locationSelectDialog?.setSelectListener(object : OnLocationSelectListener {
                override fun onLocationSelect(locationEntity: LocationEntity?) {
                    // Choosing null shows the hidden-location label and clears locationEntity, so
                    // the next post omits location.
                    binding.locationTextView.text = if (locationEntity == null) "不显示位置" else locationEntity.name ?: ""
                    this@ActivityPublishActivity.locationEntity = locationEntity
                }
            })
        }
        // Each call passes the current fix, so the reused dialog gets the latest position.
        locationSelectDialog!!.show(bdLocation)

    }

    /**
     * Re-enables the publish button that was disabled at tap time, and stops the topic dialog's
     * loading only while it is showing.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        if (topicSelectDialog != null && topicSelectDialog!!.isShow()) {
            topicSelectDialog?.finishLoad()
        }

        getFunctionTextView().isEnabled = true
    }


    /**
     * The picker cap is the room left: with 3 photos plus the add slot itemCount is 4, so 9 - 4 +
     * 1 = 6 more; 500 is passed to needCompress.
     */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {

        val item = previewAdapter.getItem(position)

        if (item != null && item.isAdd) {
            val builder: ZZChooseActivity.Builder =
                ZZChooseActivity.builder(this, 2)
            builder.imageCount(9 - previewAdapter.itemCount + 1)
                .needCompress(
                    true,
                    500
                )
                .start()
        }
    }

    /**
     * Receives any TResult posted on the default bus while this screen is registered.
     */
    @Subscribe
    fun onImageSelected(tResult: TResult) {
        val paths = tResult.imagePaths?.map { PreviewImageEntity(it, false, null)}?.toMutableList()

        // New images go before the add slot; with 8 photos plus the slot (9 entries), adding 1
        // gives 10, which exceeds 9, so the last entry, the slot, is dropped and the grid shows 9
        // photos with no add button.
        previewAdapter.list!!.addAll(previewAdapter.list!!.size - 1, paths!!)
        if (previewAdapter.list!!.size > 9) previewAdapter.list!!.removeAt(previewAdapter.list!!.size - 1)
        previewAdapter.notifyDataSetChanged()
    }


    /**
     * Local files are the entries that have a non-empty path and are not the add slot; entries
     * with a non-empty url count as already uploaded.
     */
    private fun uploadImages() {

        val paths = previewAdapter.list!!.filter {
            !it.isAdd && ZZValidator.isNotEmpty(it.path)
        }.map { it.path!! }


        // With no local files the post is published at once with the existing urls, IMAGE_HOST
        // stripped so only keys remain.
        if (ZZValidator.isEmpty(paths)) {

            var pathStrings = ArrayList<String>()
            previewAdapter.list!!.filter {
                ZZValidator.isNotEmpty(it.url)
            }.forEach {
                pathStrings.add(it.url!!.replace(BaseEnvironment.IMAGE_HOST, ""))
            }

            publishPost(ZZUtil.list2StringWithSpit(pathStrings))

            return
        }

        // All local files are uploaded in a single uploadFile call under the name files.
        netController.uploadFile(
            ImageUploadApi(),
            null,
            "files",
            paths,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    var array: JSONArray? = data?.getJSONArray("value")

                    // A missing or empty value array counts as failure, and nothing is published.
                    if (array != null && array.length() != 0) {

                        // Existing keys come first, then new ones in response order; one prefilled
                        // key plus two uploads gives three keys with the prefilled one first,
                        // whatever their order in the grid.
                        var pathStrings = ArrayList<String>()

                        previewAdapter.list!!.filter {
                            ZZValidator.isNotEmpty(it.url)
                        }.forEach {
                            pathStrings.add(it.url!!.replace(BaseEnvironment.IMAGE_HOST, ""))
                        }


                        var length: Int = array.length()
                        for (i in 0 until length)
                            pathStrings.add(array[i].toString())

                        publishPost(ZZUtil.list2StringWithSpit(pathStrings))
                    } else {
                        ZZToast.showError("图片上传失败")
                    }
                }

            })

    }

    /**
     * Builds the form fields in insertion order; optional fields are added only when present, and
     * content always is.
     */
    private fun publishPost(paths: String?) {


        val params = LinkedHashMap<String, String>()

        if (ZZValidator.isNotEmpty(paths)) {
            params["imageKeys"] = paths!!
        }

        // Each topic span becomes its id as text, and a null id is sent as 0.
        val topics = binding.contentEditText.getTopicList().map {
            "${it.id ?: 0}"
        }.toList()


        if (ZZValidator.isNotEmpty(topics)) {
            params["topicIds"] = ZZUtil.list2StringWithSpit(topics)
        }

        if (locationEntity != null) {
            params["locationName"] = locationEntity?.name ?: ""

            // Missing coordinates are sent as 0.
            params["locationLng"] = (locationEntity?.lng ?: 0).toString()
            params["locationLat"] = (locationEntity?.lat ?: 0).toString()
        }

        if (activity != null) {
            params["postSource"] = "1"
            params["sourceId"] = activity?.id.toString()
        }

        params["content"] = binding.contentEditText.text.toString()

        // On success: a toast with the server message or a default, a first-post reward, a
        // PublishEvent on the default bus, then close unless the follow-up request takes over
        // closing.
        netController.getData(PublishPostApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                ZZToast.showOk(message ?: "发贴成功")

                ScoreUtil.firstReward(ScoreType.FIRST_POST)

                EventBus.getDefault().post(PublishEvent())

                if (!getChanceIfNeed()) {
                    finish()
                }
            }
        })

    }

    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        super.onItemLongClick(adapter, view, position)
    }

    //艾特
    override fun onAt(position: Int) {
        // Called by the edit text through atListener; opens the same friend dialog as the @
        // button.
        showFriendDialog()
    }


    /**
     * 分享中奖
     */
    private fun getChanceIfNeed(): Boolean {
        // Only share launches make the extra request; returning true stops publishPost from
        // finishing, since both callbacks here close the screen whether the request succeeds or
        // fails, and a missing lotteryId is sent as an empty string.
        if (FROM_SHARE == from) {
            val param: MutableMap<String, String> = LinkedHashMap()
            val lotteryId = params?.getString("lotteryId") ?: ""
            param["lotteryId"] = lotteryId
            netController.getNoAgencyData(
                PublishThenGetChanceApi(),
                param,
                object : IApiResult {
                    override fun succeed(message: String?, data: ZZData?) {
                        finish()
                    }

                    override fun failed(failType: String, message: String?, data: ZZData?) {
                        finish()
                    }
                },
                true
            )
            return true
        }
        return false
    }

    companion object {
        /**
         * FROM and PARAMS are private, so only the overload taking from and params can set them;
         * the other two leave from null, which skips the length check and the extra request.
         */
        private const val FROM = "fromCode"
        private const val PARAMS = "params"
        const val FROM_SHARE = "LOTTERY_SHARE"

        const val TOPIC = "topic"
        const val ACTIVITY = "activity"



        fun openActivity(context: Context, from: String, params: Bundle) {
            val intent = Intent(context, ActivityPublishActivity::class.java)
            intent.putExtra(FROM, from)
            intent.putExtra(PARAMS, params)
            context.startActivity(intent)
        }

        /**
         * Opens with the topic pre-inserted into the text.
         */
        fun openActivity(context: Context, topic: TopicEntity) {
            val intent = Intent(context, ActivityPublishActivity::class.java)
            intent.putExtra(TOPIC, topic)
            context.startActivity(intent)
        }

        /**
         * Links the post to this activity through postSource and sourceId.
         */
        fun openActivity(context: Context, activity: ActivityDetailEntity) {
            val intent = Intent(context, ActivityPublishActivity::class.java)
            intent.putExtra(ACTIVITY, activity)
            context.startActivity(intent)
        }
    }



}
