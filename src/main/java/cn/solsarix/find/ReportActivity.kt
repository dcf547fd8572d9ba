/*
 * Shows a report screen where the user types a reason and attaches evidence screenshots, then
 * uploads those images and submits the report. The companion openActivity overloads put the report
 * type, source id, an optional target user id and a JSON string of extra values into an Intent,
 * and initView copies them into baseParams. Screenshots are picked in ZZChooseActivity and come
 * back as TResult events over EventBus, so the activity registers in onCreate and unregisters in
 * onDestroy. On submit, uploadImages sends the picked files; its success callback calls
 * commitReport, which adds the image keys and reason to baseParams, posts to ReportApi and
 * finishes the activity when that succeeds.
 */
package cn.solsarix.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elbedor.bean.UserEntity
import cn.elbedor.ui.activity.TResult
import cn.elbedor.ui.activity.ZZChooseActivity
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.ImageUploadApi
import cn.solsarix.api.ReportApi
import cn.solsarix.databinding.ActivityReportBinding
import cn.solsarix.entity.CommentEntity
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.entity.PreviewImageEntity
import cn.solsarix.find.post.PreviewAdapter

import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReportActivity: ZZTitleActivity<ActivityReportBinding>(), OnItemClickListener {

    /**
     * Long clicks get no handling of their own here and go to the interface's default method.
     */
    override fun onItemLongClick(zzAdapter: ZZAdapter<*>, view: View, position: Int) {
        super<OnItemClickListener>.onItemLongClick(zzAdapter, view, position)
    }

    private lateinit var previewAdapter: PreviewAdapter

    /**
     * Request parameters shared by initView and commitReport: the intent fields go in first, and
     * imageKeys and content are added at submit time.
     */
    private val baseParams = mutableMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        // Registering here lets onImageSelected receive the picker's TResult; without it, picked
        // images never reach the adapter.
        EventBus.getDefault().register(this)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView(){
        setTitleText("举报")

        intent?.let {
            baseParams["abuseSource"] = it.getStringExtra("type").toString()
            baseParams["sourceId"] = it.getStringExtra("sourceId").toString()
            // Only the comment and post overloads of openActivity supply this extra, so user
            // reports send no targetUserId.
            if (it.hasExtra("targetUserId")){
                baseParams["targetUserId"] = it.getStringExtra("targetUserId").toString()
            }
            baseParams["extraValues"] = it.getStringExtra("extraValues").toString()
        }

        previewAdapter = PreviewAdapter()
        // The list starts with just the placeholder, so an itemCount of 1 means no screenshots
        // yet.
        previewAdapter.addT(PreviewImageEntity(isAdd = true))
        binding.cutScreenRecyclerView.adapter = previewAdapter
        previewAdapter.mOnItemClickListener = this

        binding.commitTextView.setOnClickListener {
            if (ZZValidator.isEmpty(binding.reasonEditText.text.toString())){
                ZZToast.showInfo("请输入举报理由")
                return@setOnClickListener
            }
            // the first item is always the "add" placeholder
            if (previewAdapter.itemCount <= 1){
                ZZToast.showInfo("请上传证据截图")
                return@setOnClickListener
            }
            uploadImages()
        }
    }

    private fun uploadImages(){
        netController.uploadFile(
            ImageUploadApi(), null, "files", previewAdapter.list!!.filter { !it.isAdd }.map { it.path!! } as MutableList<String>,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    // The uploaded keys come back as a JSON array under "value"; a missing or
                    // empty array counts as a failed upload and stops the submit.
                    val arr = data?.getJSONArray("value")
                    if (arr == null || arr.length() == 0){
                        ZZToast.showError("图片上传失败")
                        return
                    }
                    val list: MutableList<String> = ArrayList()
                    val len = arr.length()
                    for (i in 0 until len) {
                        list.add(arr.get(i).toString())
                    }

                    // The keys are joined into one string, which commitReport stores as imageKeys.
                    commitReport(ZZUtil.list2StringWithSpit(list))
                }

            })
    }

    private fun commitReport(paths: String){
        baseParams["imageKeys"] = paths
        // The reason is read again at submit time, so the text sent is the text on screen when the
        // upload finished.
        baseParams["content"] = binding.reasonEditText.text.toString()
        netController.getData(ReportApi(), baseParams,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    ZZToast.showOk(message ?: "举报成功")
                    finish()
                }
            })
    }

    override fun onItemClick(zzAdapter: ZZAdapter<*>, view: View, position: Int) {
        val entity = previewAdapter.getItem(position)
        if (entity?.isAdd == true){
            // Limits the picker to the free slots out of 9: with 3 screenshots plus the
            // placeholder, itemCount is 4, so 9 - 4 + 1 = 6 more may be picked.
            ZZChooseActivity.builder(this, 2)
                .imageCount(9 - previewAdapter.itemCount + 1)
                .needCompress(true, 500)
                .start()
        }
    }

    @Subscribe
    fun onImageSelected(res: TResult){
        // insert before the trailing "add" placeholder
        previewAdapter.list!!.addAll(previewAdapter.list!!.size - 1,
            res.imagePaths?.map { PreviewImageEntity(it) }!!)

        // With 8 screenshots and the placeholder, picking 1 more makes 10 entries, so the last
        // entry, the placeholder, is dropped and no more images can be added.
        if (previewAdapter.list!!.size > 9) {
            previewAdapter.list!!.removeAt(previewAdapter.list!!.size - 1)
        }

        previewAdapter.notifyDataSetChanged()
    }

    companion object{

        fun openActivity(context: Context, t: CommentEntity){
            // A comment report uses the comment id as sourceId and the comment author as target
            // user. The extra values hold nickname, formatted time and content, and the current
            // time is used when the comment has none.
            openActivity(context, ReportApi.Type.COMMENT.type, t.commentId!!,
                Gson().toJson( mutableMapOf<String, String>().apply {
                    put("用户昵称", t.userNickname ?: "示例用户")
                    put("发布时间", ZZDate.getTime("yyyy/MM/dd HH:mm:ss", t.time?.toLong()?: System.currentTimeMillis()))
                    put("评论内容", t.content?:"")
                }),
                t.userId!!)
        }

        fun openActivity(context: Context, t: FindArticleEntity){
            openActivity(context, ReportApi.Type.POST.type, t.postId!!,
                Gson().toJson( mutableMapOf<String, String>().apply {
                    put("用户昵称", t.userNickname ?: "示例用户")
                    put("发布时间", ZZDate.getTime("yyyy/MM/dd HH:mm:ss", t.time?.toLong()?: System.currentTimeMillis()))
                    put("动态内容", t.content?:"")
                }),
                t.userId!!)
        }

        fun openActivity(context: Context, t: UserEntity){
            // A user report passes no targetUserId, so the intent lacks that extra.
            openActivity(context, ReportApi.Type.USER.type, t.userId!!,
                Gson().toJson( mutableMapOf<String, String>().apply {
                    put("昵称", t.nickname ?: "示例用户")
                }))
        }

        fun openActivity(context: Context, type: Int, sourceId: Int, extraValues:String, targetUserId : Int? = null){
            val intent = Intent(context, ReportActivity::class.java)
            // Each value is stored as a string because initView reads them back with
            // getStringExtra.
            intent.putExtra("type", type.toString())
            intent.putExtra("sourceId", sourceId.toString())
            if (targetUserId != null) {
                intent.putExtra("targetUserId", targetUserId.toString())
            }
            intent.putExtra("extraValues", extraValues)
            context.startActivity(intent)
        }
    }
}
