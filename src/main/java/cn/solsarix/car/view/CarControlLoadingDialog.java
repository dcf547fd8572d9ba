/*
 * Shows one loading dialog at a time through a lazily created shared instance. Each
 * createLoadingDialog overload first dismisses the current dialog, builds a new one with the
 * nested Builder from an inflated layout with an animated icon and optional tip text, then shows
 * it. show and dismiss check whether the dialog's activity is finishing or destroyed before
 * touching the window, and getInstance does no locking.
 */
package cn.solsarix.car.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.solsarix.car.R;

public class CarControlLoadingDialog {
    private static final String TAG = "YJ_LoadingDialog";

    private static CarControlLoadingDialog instance;

    /**
     * Null when nothing is tracked; dismiss clears it except when it returns early for a dying
     * activity.
     */
    Dialog loadingDialog;

    public static CarControlLoadingDialog getInstance(){
        if (instance == null) {
            instance = new CarControlLoadingDialog();
        }
        return instance;
    }

    /**
     * 创建 loading dialog
     */
    public void createLoadingDialog(Context context){

        // The old dialog is dismissed first; otherwise replacing the field would leave it on
        // screen with no reference left to close it.
        dismiss();
        Builder progressDialogBuilder = new Builder(context);
        loadingDialog = progressDialogBuilder.create();

        show();
    }

    public void createLoadingDialog(Context context, String tips){
        dismiss();
        Builder progressDialogBuilder = new Builder(context).setText(tips);
        loadingDialog = progressDialogBuilder.create();

        show();
    }

    public void createLoadingDialog(Context context, boolean cancelable){
        dismiss();
        Builder progressDialogBuilder = new Builder(context);
        loadingDialog = progressDialogBuilder.create();
        // Overrides the cancelable true that Builder.create sets.
        loadingDialog.setCancelable(cancelable);

        show();
    }

    public void createLoadingDialog(Context context, String tips, boolean cancelable){
        dismiss();
        Builder progressDialogBuilder = new Builder(context).setText(tips);
        loadingDialog = progressDialogBuilder.create();
        loadingDialog.setCancelable(cancelable);

        show();
    }

    public void show(){
        if (loadingDialog == null) {
            return;
        }
        Context context = loadingDialog.getContext();
        if (context == null) {
            return;
        }
        // A Dialog built with a theme wraps the activity in a ContextThemeWrapper, so one level is
        // unwrapped to reach the activity.
        if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext().getApplicationContext() != null) {
                context = contextWrapper.getBaseContext();
            }
        }
        // Only a FragmentActivity is checked; other contexts go straight on to showing.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing() || (activity).isDestroyed()) {
                return;
            }
        }

        // Skips show when already showing, e.g. show called twice after one create.
        if ((loadingDialog != null) && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismiss(){
        try {
            if (loadingDialog != null && loadingDialog.getContext() != null && loadingDialog.isShowing()) {
                Context context = loadingDialog.getContext();
                // For a finishing or destroyed activity it returns without dismissing, and
                // loadingDialog is left set rather than cleared.
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                        return;
                    }
                }
                loadingDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached after a normal dismiss, when nothing was showing, or after a caught exception.
        loadingDialog = null;
    }

    /**
     * Applies to the current dialog only; a later createLoadingDialog builds a new one with its
     * own setting.
     */
    public CarControlLoadingDialog setCancelable(boolean cancel){
        if (loadingDialog != null){
            loadingDialog.setCancelable(cancel);
        }
        return this;
    }

    public static class Builder
    {
        Context context;
        Dialog dialog;

        View contentView;
        ImageView imgIcon;
        TextView textTip;

        public Builder(Context context){
            this.context = context;

            // With a null context no views are inflated, leaving contentView, imgIcon and textTip
            // null.
            if (context == null){
                return;
            }

            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; the dialog becomes its parent in create.
            contentView = inflater.inflate(R.layout.car_control_progress_dialog, null, false);

            imgIcon = contentView.findViewById(R.id.img);
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.car_control_dialog_load_animation);
            imgIcon.setAnimation(animation);

            textTip = contentView.findViewById(R.id.tipTextView);

        }

        public Builder setText(String tip){
            textTip.setText(tip);
            return this;
        }

        public Builder setText(int resId){
            textTip.setText(resId);
            return this;
        }

        public Dialog create(){
            // Each call makes a new themed Dialog around the same contentView, cancelable by
            // default.
            dialog = new Dialog(context, R.style.car_control_loading_dialog);
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            return dialog;
        }
    }

}
