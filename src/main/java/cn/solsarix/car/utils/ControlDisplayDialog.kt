/*
 * Shows a full-width popup that plays a still image or a bundled video, then closes itself and
 * runs an optional callback. show puts the resource ids into the arguments of a new instance.
 * onCreateView sizes the window and inflates the binding. onViewCreated then starts either the
 * image timer or the player. The player is kept in a field so that onDismiss can release it.
 */
package cn.solsarix.car.utils

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.databinding.ControlCarDialogBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class ControlDisplayDialog: DialogFragment() {

    lateinit var viewBinding: ControlCarDialogBinding
    /**
     * Held only in memory and set by show before the fragment is added; it runs after the image
     * timeout or when the video ends.
     */
    var callBack: DialogCallBack? = null
    /**
     * Stays null for image-only use, so the release in onDismiss does nothing then.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Builds and shows a fresh instance; an absent id is simply left out of the bundle.
     */
    fun show(fragmentManager: FragmentManager, state: Lifecycle.State, displayImage: Int? = null, displayVideo: Int? = null, callBack: DialogCallBack? = null) {
        val displayDialog = ControlDisplayDialog()
        val bundle = Bundle()
        displayImage?.apply { bundle.putInt("display_image", this) }
        displayVideo?.apply { bundle.putInt("display_video", this) }
        displayDialog.arguments = bundle
        displayDialog.callBack = callBack
        // Before RESUMED the state may already be saved, and a plain show commit would throw
        // there, so the fragment is added with a commit that allows state loss.
        if (state != Lifecycle.State.RESUMED) {
            val ft = fragmentManager.beginTransaction()
            ft.add(displayDialog, "display_dialog")
            ft.commitAllowingStateLoss()
        } else {
            displayDialog.show(fragmentManager, "display_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment has already created its dialog at this point, so the window can be
        // resized before the view is attached.
        fullScreenDialog()
        viewBinding = ControlCarDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    private fun fullScreenDialog() {
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges,
                // while the height follows the content.
                window.decorView.setPadding(0, 0, 0, 0)
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // getInt returns 0 for a missing key, so 0 means that media was not requested; if only
            // an image id was given, videoResId is 0.
            val imageResId = getInt("display_image")
            val videoResId = getInt("display_video")
            if (imageResId != 0) {
                viewBinding.imgDisplay.apply {
                    setImageResource(imageResId)
                    // The image stays for 1.5 seconds, then the dialog closes and the callback
                    // runs.
                    postDelayed({
                        dialog?.dismiss()
                        callBack?.callBack()
                    }, 1500L)
                }
            }
            if (videoResId != 0) {
                viewBinding.imgDisplay.visibility = View.INVISIBLE
                viewBinding.playerView.visibility = View.VISIBLE
                val uri = Uri.parse("android.resource://" + context?.packageName + "/" + videoResId)
                val player = SimpleExoPlayer.Builder(requireContext()).build()
                player.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        Log.e("ExoPlayer", "playWhenReady: $playWhenReady  +$playbackState")
                        // Only the end of playback closes the dialog; other state changes are just
                        // logged.
                        if (playbackState == Player.STATE_ENDED) {
                            dialog?.dismiss()
                            callBack?.callBack()
                        }
                    }
                })
                viewBinding.playerView.player = player
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Clips the player view to a rectangle with 6dp rounded corners; clipToOutline
                    // needs API 21.
                    viewBinding.playerView.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View?, outline: Outline?) {
                            view ?: return
                            outline?.setRoundRect(
                                0, 0, view.width, view.height,
                                UIUtils.dip2px(viewBinding.playerView.context, 6f).toFloat() // 圆角半径
                            )
                        }
                    }
                    viewBinding.playerView.clipToOutline = true // 裁剪的方式设置为外轮廓裁剪
                    viewBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT) // 背景色需设为透明
                }
                val mediaItem = MediaItem.fromUri(uri)
                player.setMediaItem(mediaItem)
                player.prepare()
                player.play()
                this@ControlDisplayDialog.player = player
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releasing here frees the player whether the dialog closed by itself or was dismissed by
        // the user.
        player?.release()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
