/*
 * Lets the user pick images or videos, then hands the chosen file paths back through the default
 * EventBus instead of through an activity result. A caller gets a Builder from the companion
 * builder, fills in an ImagePickerConfig, and calls start. start sends the config as the "config"
 * extra. onCreate reads it back and asks for storage and camera permission. Once permission is
 * granted, select opens the PictureSelector gallery through start or startVideo. onActivityResult
 * then turns each returned media item into one path and posts a TResult.
 */
package cn.elbedor.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.elbedor.zzkit.GlideEngine
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator

import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

class ZZChooseActivity : AppCompatActivity() {

    /**
     * Set only from the intent extra in onCreate; because it is lateinit, reading it earlier
     * throws.
     */
    private lateinit var pickerConfig: ImagePickerConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects the extra written by Builder.start under this same key; launching the activity
        // any other way leaves the extra missing and the cast fails.
        pickerConfig = this.intent.getSerializableExtra("config") as ImagePickerConfig
        checkPermission()
    }

    private fun checkPermission() {
        // The picker opens only from onGranted; on denial a toast is shown and the activity closes
        // without posting any event.
        PermissionUtils.permission("STORAGE", "CAMERA")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    select()
                }
                override fun onDenied() {
                    ZZToast.showInfo("请去设置中打开相机、存储权限")
                    finish()
                }
            })
            .request()
    }

    fun select(){
        // fileType is compared against TYPE_IMAGE and TYPE_VIDEO; any other value opens no picker.
        when(this.pickerConfig.fileType){
            TYPE_IMAGE->{
                val picShow = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())

                start(picShow)
            }
            TYPE_VIDEO->{
                val picShow = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())

                startVideo(picShow)
            }

        }
    }

    private fun start(pictureSelectionModel: PictureSelectionModel){
        // With imageCount 1 the picker switches to single mode and returns as soon as one image is
        // tapped; with larger counts it stays in multi-select and uses maxSelectNum as the cap.
        if(pickerConfig.imageCount==1){
            pictureSelectionModel
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
        }
        when(pickerConfig.selectMode){
            SELECT_BOTH->{

            }
            SELECT_ALBUM->{

            }
            SELECT_CAMERA->{

            }
        }

        // Width and height feed both cropWH and withAspectRatio, so needCrop(true, 300, 200) crops
        // to 300x200 at a 3:2 ratio; compressed output is written under the app's private
        // filesDir.
        pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine())
            .isAndroidQTransform(true)
            .maxSelectNum(pickerConfig.imageCount)// 最大图片选择数量
            .minSelectNum(0)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数 int
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .previewImage(true)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
            .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .cropWH(pickerConfig.width, pickerConfig.height)// int类型 裁剪的宽高
            .withAspectRatio(pickerConfig.width, pickerConfig.height)// 裁剪宽高比
            .compress(pickerConfig.needCompress)// 是否压缩 true or false
                        .compressSavePath(filesDir.absolutePath)
            .enableCrop(pickerConfig.needCrop)// 是否裁剪 true or false
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code

    }

    /**
     * Same chain as start, except it previews videos rather than images and never applies the
     * single-select shortcut, so imageCount only sets the maximum.
     */
    private fun startVideo(pictureSelectionModel: PictureSelectionModel){
        pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine())
            .isAndroidQTransform(true)
            .maxSelectNum(pickerConfig.imageCount)// 最大图片选择数量
            .minSelectNum(0)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数 int
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .previewImage(false)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
            .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .cropWH(pickerConfig.width, pickerConfig.height)// int类型 裁剪的宽高
            .withAspectRatio(pickerConfig.width, pickerConfig.height)// 裁剪宽高比
            .compress(pickerConfig.needCompress)// 是否压缩 true or false
            .compressSavePath(filesDir.absolutePath)
            .enableCrop(pickerConfig.needCrop)// 是否裁剪 true or false
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // CHOOSE_REQUEST must match the code passed to forResult in start and startVideo; any
                // other code falls through and only finishes the activity.
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准
                    if(ZZValidator.isEmpty(selectList))return
                    val tResult=TResult()
                    val paths=ArrayList<String>()
                    for (media in selectList) {
                        // Branch order picks one path per item: a compressed path first, then a
                        // cropped one, then the copy path used on API 29+ with
                        // isAndroidQTransform(true), and the raw path only as a last resort.
                        when {
                            media.isCompressed() -> {
                                paths.add(media.compressPath)
                            }
                            media.isCut() -> {
                                paths.add(media.cutPath)
                            }
                            Build.VERSION.SDK_INT>=29 -> {
                                paths.add(media.androidQToPath)
                            }
                            else -> {
                                paths.add(media.path)
                            }
                        }
                    }
                    // type and position are copied back unchanged from the Builder, so a
                    // subscriber can match this event to the request that launched the picker.
                    tResult.type=pickerConfig.type
                    tResult.position=pickerConfig.position
                    tResult.imagePaths=paths
                    EventBus.getDefault().post(tResult)

                }
            }
        }
        // Also reached for cancelled results and other request codes, so the activity closes after
        // any result that gets past the empty-list check.
        this.finish()
    }

    /**
     * Serializable so it can travel as an intent extra; the defaults describe a single, uncropped,
     * uncompressed pick with 150x150 crop size.
     */
    private class ImagePickerConfig:Serializable{
        var type:Int=0
        var width:Int=150
        var height:Int=150
        var compressSize:Int=0
        var needCrop:Boolean=false
        var needCompress:Boolean=false
        var imageCount:Int=1
        var position:Int=0
        var fileType:Int=0
        var selectMode:Int=0
    }



    /**
     * The context is used only by start to build and launch the intent; each setter changes the
     * same config and returns this for chaining.
     */
    class Builder(internal var context:Context,type:Int,position:Int,fileType:Int,selectMode:Int) {
        private var pickerConfig=ImagePickerConfig()
        init {
            pickerConfig.type=type
            pickerConfig.position=position
            pickerConfig.fileType=fileType
            pickerConfig.selectMode=selectMode
        }
        fun needCrop(crop:Boolean,width:Int,height:Int):Builder{
            pickerConfig.needCrop=crop
            pickerConfig.width=width
            pickerConfig.height=height
            return this
        }
        fun needCompress(compress:Boolean,compressSize:Int):Builder{
            pickerConfig.needCompress=compress
            pickerConfig.compressSize=compressSize
            return this
        }
        fun imageCount(count:Int):Builder{
            pickerConfig.imageCount=count
            return this
        }
        /**
         * The picked paths never come back to the caller's onActivityResult; they arrive as a
         * TResult posted on the default EventBus.
         */
        fun start(){
            val intent=Intent(context,ZZChooseActivity::class.java)
            intent.putExtra("config",pickerConfig)
            context.startActivity(intent)
        }

    }

    companion object{

        const val TYPE_IMAGE=746
        const val TYPE_VIDEO=290

        /**
         * Stored in the config as selectMode and matched in start.
         */
        const val SELECT_BOTH=0
        const val SELECT_CAMERA=1
        const val SELECT_ALBUM=2

        /**
         * Only type is required; for example, builder(ctx, 3).imageCount(9).start() opens a
         * multi-select image picker capped at 9 with position 0 and SELECT_BOTH.
         */
        fun builder(context: Context,type:Int,position:Int=0,fileType:Int= TYPE_IMAGE,selectMode:Int= SELECT_BOTH):Builder{
            return Builder(context,type,position,fileType,selectMode)
        }
    }

}
