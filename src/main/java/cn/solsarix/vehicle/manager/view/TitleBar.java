/*
 * Custom title bar that inflates one layout, adds it as its only child, and offers chainable
 * setters for a centre title and for left and right text or image slots. All four side views
 * report clicks to this class's onClick. That method routes each click by view id to one left and
 * one right listener. Every setter returns this.
 */
package cn.solsarix.vehicle.manager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solsarix.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener{
    private Context mContext;
    TextView mTextViewTitle;
    TextView mTextViewLeft;
    TextView mTextViewRight;
    ImageView mImageViewLeft;
    ImageView mImageViewRight;
    /**
     * Per-side callbacks shared by the text and image on that side; null means clicks there are
     * ignored.
     */
    private OnClickListener onLeftClickListener;
    private OnClickListener onRightClickListener;
    /**
     * Root of the inflated layout; getView returns this child, not the TitleBar itself.
     */
    private View contentView;
    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflated without a parent, so the root element's layout_ attributes from the XML are not
        // applied; addView below gives it RelativeLayout's default parameters instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_titlebar, null);
        mTextViewTitle = (TextView) contentView.findViewById(R.id.textview_title);
        mTextViewLeft = (TextView) contentView.findViewById(R.id.textview_left);
        mTextViewRight = (TextView) contentView.findViewById(R.id.textview_right);
        mImageViewLeft = (ImageView) contentView.findViewById(R.id.imageview_left);
        mImageViewRight = (ImageView) contentView.findViewById(R.id.imageview_right);
        // One shared listener for all four views; the cases in onClick must match these same ids.
        mTextViewLeft.setOnClickListener(this);
        mTextViewRight.setOnClickListener(this);
        mImageViewLeft.setOnClickListener(this);
        mImageViewRight.setOnClickListener(this);
        this.addView(contentView);
    }

    public View getView(){
        return contentView;
    }

    public TitleBar setTitle(int resId) {
        mTextViewTitle.setText(resId);
        return this;
    }

    public TitleBar setTitle(String s) {
        mTextViewTitle.setText(s);
        return this;
    }

    public TitleBar setLeftText(int resId) {
        // Setting text also forces the view VISIBLE, undoing any earlier hiding; the int overload
        // takes a string resource id.
        mTextViewLeft.setVisibility(VISIBLE);
        mTextViewLeft.setText(resId);
        return this;
    }

    public TitleBar setLeftText(String s) {
        mTextViewLeft.setVisibility(VISIBLE);
        mTextViewLeft.setText(s);
        return this;
    }

    public TitleBar setRightText(int resId) {
        mTextViewRight.setVisibility(VISIBLE);
        mTextViewRight.setText(resId);
        return this;
    }

    /**
     * Changes only visibility and keeps the current text, so the right text can be hidden and
     * shown again without being reset.
     */
    public TitleBar setRightTextVisibility(int visibility) {
        mTextViewRight.setVisibility(visibility);
        return this;
    }

    public TitleBar setRightTextColor(int color) {
        mTextViewRight.setTextColor(color);
        return this;
    }

    /**
     * The colour is a colour value passed to setTextColor, not a colour resource id.
     */
    public TitleBar setRightText(int resId, int color) {
        mTextViewRight.setVisibility(VISIBLE);
        mTextViewRight.setText(resId);
        mTextViewRight.setTextColor(color);
        return this;
    }

    public TitleBar setRightText(String s, int color) {
        mTextViewRight.setVisibility(VISIBLE);
        mTextViewRight.setText(s);
        mTextViewRight.setTextColor(color);
        return this;
    }
    
    public TitleBar setRightText(String s) {
        mTextViewRight.setVisibility(VISIBLE);
        mTextViewRight.setText(s);
        return this;
    }

    public TitleBar setLeftImage(int resId) {
        mImageViewLeft.setVisibility(VISIBLE);
        mImageViewLeft.setImageResource(resId);
        return this;
    }

    public TitleBar setRightImage(int resId) {
        mImageViewRight.setVisibility(VISIBLE);
        mImageViewRight.setImageResource(resId);
        return this;
    }
    
    public TitleBar setRightImageVisiblity(int visiblity) {
        mImageViewRight.setVisibility(visiblity);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Text and image on one side fall through to one case, so both fire that side's listener
        // with the clicked view; other ids do nothing.
        switch (v.getId()) {
        case R.id.textview_left:
        case R.id.imageview_left:
            if (onLeftClickListener != null)
                onLeftClickListener.onClick(v);
            break;

        case R.id.textview_right:
        case R.id.imageview_right:
            if (onRightClickListener != null)
                onRightClickListener.onClick(v);
            break;
        }
    }

    /**
     * Replaces the previous left listener; null disables left clicks without hiding the views.
     */
    public TitleBar setOnLeftClickListener(OnClickListener l) {
        this.onLeftClickListener = l;
        return this;
    }

    public TitleBar setOnRightClickListener(OnClickListener l) {
        this.onRightClickListener = l;
        return this;
    }

}
