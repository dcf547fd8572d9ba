/*
 * Shows a full-screen dialog for entering a six-digit numeric password on an on-screen keypad,
 * with six indicator dots filled in as digits are typed. The constructor inflates the layout, then
 * sets up the title bar, finds the keypad views and registers this dialog as their click listener,
 * in that order because each later step looks its views up in mView. Each click in onClick adds or
 * removes a digit in mList and adjusts mCount, then changePoint redraws the dots. At six digits
 * changePoint joins mList into result and passes it to the OnCompleteListener; reset() clears the
 * dots, mList and result so another password can be typed.
 */
package cn.solsarix.vehicle.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solsarix.R;
import cn.solsarix.vehicle.manager.view.TitleBar;

import java.util.ArrayList;

/**
 * 软键盘对话框（包括说明文字、数字按钮、删除按钮、计数点）
 */
public class NumericKeypadDialog extends Dialog implements View.OnClickListener
{
    /**
     * Digit keys 1 to 9 and 0; each one is registered to onClick, which tells them apart by view
     * id.
     */
    private TextView mTvNum01, mTvNum02, mTvNum03, mTvNum04, mTvNum05, mTvNum06, mTvNum07, mTvNum08, mTvNum09, mTvNum0;

    /**
     * Delete area; a click removes the most recently entered digit.
     */
    private RelativeLayout mViewDelete;

    /**
     * Six indicator images, one per password position; changePoint shows pic_star for each filled
     * position and the normal dot shape for the rest.
     */
    private ImageView mImgPoint01, mImgPoint02, mImgPoint03, mImgPoint04, mImgPoint05, mImgPoint06;

    // 记录输入的个数
    private int mCount = 0;

    // 总次数
    private final int mTotal = 6;

    /**
     * Digits entered so far, in tap order; while typing its size equals mCount, and its order is
     * the order of the characters in result.
     */
    private ArrayList<Integer> mList;

    private Context mContext;

    /**
     * Digit string handed to the listener; changePoint appends to it, and only reset() empties it
     * again.
     */
    private String result = "";

    private View mView;

    /**
     * Vehicle identifier, passed on only to the forgot-password screen.
     */
    private String vin = "";

    /**
     * Receives the joined six-digit string from changePoint.
     */
    private OnCompleteListener mCompleteListener = null;

    private TitleBar titleBar;

    public interface OnCompleteListener {

        void onResult(String password);
    }

    /**
     * Stores the context, vin and listener before building the views, because the title bar's
     * right button and changePoint read them later.
     */
    public NumericKeypadDialog(Context context, String vin, OnCompleteListener listener) {
        super(context, R.style.Dialog_NumericKeypad);
        this.mContext = context;
        this.vin = vin;
        this.mCompleteListener = listener;
        mList = new ArrayList<>();
        setView();
        initTitle();
        initView();
        initListener();
    }

    private void initTitle() {
        titleBar = mView.findViewById(R.id.titlebar);
        // The left button closes the dialog, and the right "forgot password" text opens
        // VehicleFindBackPwdActivity for this vin.
        titleBar.setTitle(R.string.vehicle_manager_num_pwd).setLeftImage(R.mipmap.my_btn_back_gray).setOnLeftClickListener(v -> {
            dismiss();
        }).setRightText(R.string.vehicle_manager_forget_pwd).setOnRightClickListener(v -> {
            VehicleFindBackPwdActivity.openActivity(mContext, vin);
        });
    }

    /**
     * 设置View
     */
    private void setView() {
        // Inflated with no parent; the result becomes the content view below and is the root that
        // every later findViewById call searches.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_numerickeypad, null);
        // Makes the dialog window fill the whole screen instead of wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        super.setContentView(mView);
        initStatusSet();
    }

    private void initStatusSet() {
        // The status bar colour and layout flags are applied only on API 23 and above; older
        // devices keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            ViewGroup mContentView = (ViewGroup) getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                // Gives the first content child padding for the system bars, so the title bar is
                // not covered by the status bar.
                mChildView.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * 设置View控件
     */
    private void initView() {
        mTvNum01 = mView.findViewById(R.id.tv_num01);
        mTvNum02 = mView.findViewById(R.id.tv_num02);
        mTvNum03 = mView.findViewById(R.id.tv_num03);
        mTvNum04 = mView.findViewById(R.id.tv_num04);
        mTvNum05 = mView.findViewById(R.id.tv_num05);
        mTvNum06 = mView.findViewById(R.id.tv_num06);
        mTvNum07 = mView.findViewById(R.id.tv_num07);
        mTvNum08 = mView.findViewById(R.id.tv_num08);
        mTvNum09 = mView.findViewById(R.id.tv_num09);
        mTvNum0 = mView.findViewById(R.id.tv_num0);

        mViewDelete = mView.findViewById(R.id.rv_delete);

        mImgPoint01 = mView.findViewById(R.id.img_point01);
        mImgPoint02 = mView.findViewById(R.id.img_point02);
        mImgPoint03 = mView.findViewById(R.id.img_point03);
        mImgPoint04 = mView.findViewById(R.id.img_point04);
        mImgPoint05 = mView.findViewById(R.id.img_point05);
        mImgPoint06 = mView.findViewById(R.id.img_point06);
    }

    /**
     * View控件添加监听事件
     */
    private void initListener()
    {
        mTvNum01.setOnClickListener(this);
        mTvNum02.setOnClickListener(this);
        mTvNum03.setOnClickListener(this);
        mTvNum04.setOnClickListener(this);
        mTvNum05.setOnClickListener(this);
        mTvNum06.setOnClickListener(this);
        mTvNum07.setOnClickListener(this);
        mTvNum08.setOnClickListener(this);
        mTvNum09.setOnClickListener(this);
        mTvNum0.setOnClickListener(this);
        mViewDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each digit key appends its value and increments mCount; delete removes one digit; any
        // other id changes nothing.
        switch (view.getId()) {
            case R.id.tv_num01:
                mList.add(1);
                mCount++;
                break;
            case R.id.tv_num02:
                mList.add(2);
                mCount++;
                break;
            case R.id.tv_num03:
                mList.add(3);
                mCount++;
                break;
            case R.id.tv_num04:
                mList.add(4);
                mCount++;
                break;
            case R.id.tv_num05:
                mList.add(5);
                mCount++;
                break;
            case R.id.tv_num06:
                mList.add(6);
                mCount++;
                break;
            case R.id.tv_num07:
                mList.add(7);
                mCount++;
                break;
            case R.id.tv_num08:
                mList.add(8);
                mCount++;
                break;
            case R.id.tv_num09:
                mList.add(9);
                mCount++;
                break;
            case R.id.tv_num0:
                mList.add(0);
                mCount++;
                break;
            case R.id.rv_delete:
                // Example: mList [4, 7] with mCount 2 removes index 1 (the int index overload, not
                // the value), leaving [4] and mCount 1.
                if (mCount > 0) {
                    mList.remove(mCount - 1);
                    mCount--;
                } else {
                    // With nothing entered, delete removes nothing and the count stays at zero.
                    mCount = 0;
                }
                break;
            default:
                break;
        }
        // Runs after every click, delete included, so the dots always match the current count.
        changePoint(mCount);
    }

    /**
     * 输入内容的个数控制点的图片显示
     */
    private void changePoint(int count) {
        // Each case sets all six images, with stars in the first count positions; for example
        // count 3 shows stars on dots 1 to 3 and normal dots on 4 to 6.
        switch (count) {
            case 0:
                mImgPoint01.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint02.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint03.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint04.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint05.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint06.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                break;
            case 1:
                mImgPoint01.setImageResource(R.mipmap.pic_star);
                mImgPoint02.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint03.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint04.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint05.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint06.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                break;
            case 2:
                mImgPoint01.setImageResource(R.mipmap.pic_star);
                mImgPoint02.setImageResource(R.mipmap.pic_star);
                mImgPoint03.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint04.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint05.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint06.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                break;
            case 3:
                mImgPoint01.setImageResource(R.mipmap.pic_star);
                mImgPoint02.setImageResource(R.mipmap.pic_star);
                mImgPoint03.setImageResource(R.mipmap.pic_star);
                mImgPoint04.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint05.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint06.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                break;
            case 4:
                mImgPoint01.setImageResource(R.mipmap.pic_star);
                mImgPoint02.setImageResource(R.mipmap.pic_star);
                mImgPoint03.setImageResource(R.mipmap.pic_star);
                mImgPoint04.setImageResource(R.mipmap.pic_star);
                mImgPoint05.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                mImgPoint06.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                break;
            case 5:
                mImgPoint01.setImageResource(R.mipmap.pic_star);
                mImgPoint02.setImageResource(R.mipmap.pic_star);
                mImgPoint03.setImageResource(R.mipmap.pic_star);
                mImgPoint04.setImageResource(R.mipmap.pic_star);
                mImgPoint05.setImageResource(R.mipmap.pic_star);
                mImgPoint06.setImageResource(R.drawable.shape_numerickeypad_point_normal);
                break;
            case 6:
                mImgPoint01.setImageResource(R.mipmap.pic_star);
                mImgPoint02.setImageResource(R.mipmap.pic_star);
                mImgPoint03.setImageResource(R.mipmap.pic_star);
                mImgPoint04.setImageResource(R.mipmap.pic_star);
                mImgPoint05.setImageResource(R.mipmap.pic_star);
                mImgPoint06.setImageResource(R.mipmap.pic_star);
                break;
            // Counts above six leave the images as they are.
            default:
                break;
        }
        // Example: taps 1, 2, 3, 4, 5, 6 leave mList [1, 2, 3, 4, 5, 6], so result becomes
        // "123456" and is sent to onResult.
        if (count >= mTotal) {
            // Restarting the count here means the next digit tap begins again at the first
            // position.
            mCount = 0;
            for (int i = 0; i < mList.size(); i++) {
                result += String.valueOf(mList.get(i));
            }
            mCompleteListener.onResult(result);
        }
    }

    /**
     * Returns the keypad to empty: all six dots back to the normal shape, the digit list cleared
     * and the result string emptied.
     */
    public void reset(){
        mImgPoint01.setImageResource(R.drawable.shape_numerickeypad_point_normal);
        mImgPoint02.setImageResource(R.drawable.shape_numerickeypad_point_normal);
        mImgPoint03.setImageResource(R.drawable.shape_numerickeypad_point_normal);
        mImgPoint04.setImageResource(R.drawable.shape_numerickeypad_point_normal);
        mImgPoint05.setImageResource(R.drawable.shape_numerickeypad_point_normal);
        mImgPoint06.setImageResource(R.drawable.shape_numerickeypad_point_normal);
        mList.clear();
        result = "";
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the count on every close, so reopening the dialog starts counting from the first
        // position.
        mCount = 0;
    }
}
