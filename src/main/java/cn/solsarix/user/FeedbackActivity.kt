/*
 * Collects feedback text, an optional phone number and up to nine screenshots, then submits them.
 * The submit button validates the inputs. When screenshots are present they are uploaded first and
 * the returned keys go to commitFeedback; otherwise commitFeedback runs directly. Chosen images
 * arrive through the default EventBus, so the activity stays registered from onCreate until
 * onDestroy.
 */
package cn.solsarix.user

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
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.FeedbackApi
import cn.solsarix.api.ImageUploadApi
import cn.solsarix.databinding.ActivityFeedbackBinding
import cn.solsarix.entity.PreviewImageEntity
import cn.solsarix.find.post.PreviewAdapter

import com.blankj.utilcode.util.RegexUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

class FeedbackActivity : ZZTitleActivity<ActivityFeedbackBinding>(),OnItemClickListener{

    /**
     * Holds the chosen images followed by a trailing add entry, so itemCount includes that entry
     * while it is present.
     */
    private lateinit var previewAdapter:PreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        EventBus.getDefault().register(this);
        initView()
    }

    private fun initView() {
        setTitleText("意见反馈")
        previewAdapter = PreviewAdapter()
        // The add entry starts as the only item, so an itemCount of 1 means no images have been
        // chosen.
        previewAdapter.addT(PreviewImageEntity(isAdd = true))
        binding.cutScreenRecyclerView.adapter = previewAdapter
        previewAdapter.setMOnItemClickListener(this)
        binding.commitTextView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val reasonEditText = binding.reasonEditText
                if (ZZValidator.isEmpty(reasonEditText.text.toString())){
                    ZZToast.showInfo("请输入反馈内容")
                    return
                }
                val contactPhoneEditText = binding.contactPhoneEditText
                val phone = contactPhoneEditText.text.toString()
                // An empty phone is allowed, but a non-empty one must pass the simple mobile
                // check.
                if (ZZValidator.isNotEmpty(phone)&&!RegexUtils.isMobileSimple(phone)){
                    ZZToast.showInfo("请输入正确的电话号码")
                    return
                }
                // More than one item means at least one real image: either images plus the add
                // entry, or nine images with the add entry removed.
                if (previewAdapter.itemCount>1){
                    uploadImages()
                }else{
                    commitFeedback(null)
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val preview = previewAdapter.getItem(position)
        if (null!=preview&&preview.isAdd){
            // Asks only for the remaining slots. For example, three images plus the add entry
            // gives itemCount 4, so 9-4+1 = 6.
            ZZChooseActivity.builder(this@FeedbackActivity,2)
                .imageCount(9-previewAdapter.itemCount+1)
                .needCompress(true,500)
                .start()
        }
    }

    /**
     * Receives any TResult posted on the default bus while this activity is registered.
     */
    @Subscribe
    fun onImageSelected(result: TResult){
        val imagePaths = result.imagePaths
        val images = imagePaths?.map {
            PreviewImageEntity(it)
        }
        // Inserts before the last position so the add entry stays at the end; for example, [add]
        // plus two paths becomes [a, b, add].
        previewAdapter.list!!.addAll(previewAdapter.list!!.size-1,images!!)
        // Ten items means nine images plus the add entry, so the add entry is dropped and no
        // further picking is offered.
        if (previewAdapter.list!!.size>9){
            previewAdapter.list!!.removeAt(previewAdapter.list!!.size-1)
        }
        previewAdapter.notifyDataSetChanged()
    }

    private fun uploadImages(){
        // Skips the add entry; every remaining entry carries a path.
        val paths = previewAdapter.list!!.filter { !it.isAdd }.map { it.path!! }
        netController.uploadFile(ImageUploadApi(),null,"files",paths,object :OnSuccessListener{
            override fun succeed(message: String?, data: ZZData?) {
                val value:JSONArray? = data?.getJSONArray("value")
                // A missing or empty "value" array ends here with an error, and no feedback is
                // submitted.
                if (value==null||value.length()==0){
                    ZZToast.showError("图片上传失败")
                }else{
                    val imageKeys = ArrayList<String>()
                    for (i in 0 until value.length()) {
                        imageKeys.add(value[i].toString())
                    }
                    commitFeedback(ZZUtil.list2StringWithSpit(imageKeys))
                }
            }
        })
    }

    private fun commitFeedback(imageKeys:String?){
        val requestParam = LinkedHashMap<String, String>()
        // Image keys are sent only when an upload returned at least one key.
        if (ZZValidator.isNotEmpty(imageKeys)) requestParam["imageKeys"] = imageKeys!!
        val contactPhoneEditText = binding.contactPhoneEditText
        val phone = contactPhoneEditText.text.toString()
        // The phone is included only when it is non-empty and passes the same check used on
        // submit.
        if (ZZValidator.isNotEmpty(phone)&&RegexUtils.isMobileSimple(phone)) requestParam["phone"] = phone
        val reasonEditText = binding.reasonEditText
        requestParam["content"] = reasonEditText.text.toString()
        netController.getData(FeedbackApi(),requestParam,object :OnSuccessListener{
            override fun succeed(message: String?, data: ZZData?) {
                // Falls back to a fixed text when the server returns no message, then closes the
                // screen.
                ZZToast.showOk(message?:"提交成功")
                finish()
            }
        })
    }
}
