/*
 * Shows a swipeable full-screen preview of the gallery list passed in the intent, with one
 * PreviewFragment per image, an index counter, and save and share buttons. currentPosition is the
 * shared state. It starts from the intent extra, the page-change callback keeps it current, and
 * both buttons read it to pick their image. Saving asks for storage permission and then downloads
 * the image. Sharing downloads on an io thread, shares on the main thread, and records a point
 * through CarViewModel on success.
 */
package cn.solsarix.car.moudle.gallery

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import cn.elbedor.share.ShareUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.ImageDownloadUtils
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarGalleryPreviewActivityBinding
import cn.solsarix.car.entity.GalleryImageEntity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CarGalleryPreviewActivity : BaseActivity() {

    private lateinit var viewBinding: CarGalleryPreviewActivityBinding
    private var currentPosition = 0
    private lateinit var dataList: List<GalleryImageEntity>

    override fun initData() {
        // Defaults to the first page when the extra is absent.
        currentPosition = intent.getIntExtra("current_position", 0)
        // ItemAdapter writes both extras under these keys. viewBinding must already be set by
        // getContentView.
        dataList = intent.getSerializableExtra("gallery_list") as MutableList<GalleryImageEntity>

        viewBinding.viewPager.adapter = PreviewFragmentAdapter(this, dataList)

        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // The counter is one-based, so page index 2 of a five-image list shows 3/5.
                viewBinding.txtIndex.text="${currentPosition+1}/${dataList.size}"
            }
        })
        viewBinding.viewPager.setCurrentItem(currentPosition,false)
        // Sets the counter directly as well, rather than relying on the callback for the first
        // page.
        viewBinding.txtIndex.text="${currentPosition+1}/${dataList.size}"
    }

    override fun getContentView(): View {
        viewBinding = CarGalleryPreviewActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Lazy, so the view model is obtained only when a successful share first needs it.
     */
    internal val viewModel by lazy { ViewModelProvider(this).get(CarViewModel::class.java) }

    override fun initViews() {

        // Pushes the title bar down by the status bar height, because setStatusBar uses
        // setStatusBarWithoutFitsSystem.
        hideTitleBar()
        (viewBinding.titleBar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            UIUtils.getStatusBarHeight(this)
        viewBinding.btnBack.setOnClickListener { finish() }
        viewBinding.btnSave.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {


                PermissionUtils.permission("STORAGE").callback(object :PermissionUtils.SimpleCallback{
                    override fun onGranted() {
                        // Saves whichever page is showing when permission is granted. An entry
                        // with a null imageUrl is skipped.
                        dataList.get(currentPosition).imageUrl?.let {
                            ImageDownloadUtils.downLoadImage(this@CarGalleryPreviewActivity,
                                it
                            )
                        }
                    }

                    override fun onDenied() {
                        ZZToast.showInfo("需要提供存储相关权限")
                    }


                }).request()


            }
        })
        viewBinding.btnShare.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {

                // Nothing happens for a null imageUrl, and a failed download only prints its stack
                // trace.
                dataList.get(currentPosition).imageUrl?.let { url1 ->
                    ImageDownloadUtils.onlyDownLoadImageObservable(this@CarGalleryPreviewActivity, url1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // it is the value emitted by the download observable, handed to
                            // ShareUtil as the image to share.
                            ShareUtil.shareImage(this@CarGalleryPreviewActivity, it, object : UMShareListener {
                                override fun onCancel(share_media: SHARE_MEDIA?) {
                                }

                                override fun onResult(share_media: SHARE_MEDIA?) {
                                    // Only a completed share adds a point. Cancel and start are
                                    // ignored, and errors are only logged.
                                    viewModel.addShareGalleryPoint()
                                }

                                override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                                    LogUtils.a("share err  ${throwable?.message}")
                                }

                                override fun onStart(share_media: SHARE_MEDIA?) {
                                }
                            })
                        }, { it.printStackTrace() })
                }

            }
        })
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
    }
}
