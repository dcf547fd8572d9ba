/*
 * Binds one RecordInfoBean to a card row that shows start and end dates, addresses, mileage,
 * average speed, duration, an image and a group whose visibility follows the bean's showLocation.
 * The constructor maps the inflated views into an array, passes them to the superclass and marks
 * everything dirty. setListModel and change callbacks from the observed bean set bits in
 * mDirtyFlags, and requestRebind schedules executeBindings. executeBindings copies and clears
 * those bits under the object lock, then refreshes only the views that the set bits cover. Bit 0x1
 * is the whole model, 0x2 its local property and 0x4 a full invalidation.
 */
package cn.solsarix.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solsarix.car.BR;
import cn.solsarix.car.R;

/**
 * Concrete binding whose view fields and mListModel are declared in CarItemListRecordBinding.
 */
public class CarItemListRecordBindingImpl extends CarItemListRecordBinding {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have IDs but no binding expression to array slots 10 to 14; the bound
        // views take the lower slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date1, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.round_1, 12);
        sViewsWithIds.put(R.id.round_2, 13);
        sViewsWithIds.put(R.id.line2, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * A ConstraintLayout Group, so setting its visibility hides or shows every view it references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;

    public CarItemListRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, which holds slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CarItemListRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the list model is observed, at local field id 0.
        // The casts must follow the superclass constructor's parameter order, so slot numbers do
        // not run in sequence.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.view.View) bindings[11]
            , (cn.solsarix.car.record.DashLineView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.date.setTag(null);
        this.date2.setTag(null);
        this.end.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mi.setTag(null);
        this.speed.setTag(null);
        this.start.setTag(null);
        this.time.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x4 so the first pass refreshes every view, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside both the 0x5 and 0x7 masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit set by a change has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // listModel is the only variable this layout declares; any other id returns false to tell
        // the caller it was not applied.
        if (BR.listModel == variableId) {
            setListModel((cn.solsarix.car.record.RecordInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable cn.solsarix.car.record.RecordInfoBean ListModel) {
        // Moves observation at local field 0 to the new bean, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ListModel);
        this.mListModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the only registration, made in setListModel.
        switch (localFieldId) {
            case 0 :
                return onChangeListModel((cn.solsarix.car.record.RecordInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListModel(cn.solsarix.car.record.RecordInfoBean ListModel, int fieldId) {
        // A whole-bean change sets 0x1, which refreshes every view. A change to local alone sets
        // only 0x2: dirtyFlags & 0x5 is 0, so the text views are skipped, but dirtyFlags & 0x7 is
        // nonzero, so local is reread and setImage runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.local) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties leave the flags untouched, so they trigger no refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // set writes fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the locals keep their defaults: zero times, mileage 0.0, showLocation
        // false (group GONE) and null addresses and local.
        cn.solsarix.car.record.RecordInfoBean listModel = mListModel;
        long endTime = 0L;
        double mileage = 0.0;
        long startTime = 0L;
        boolean showLocation = false;
        java.lang.String listModelEndFormattedaddress = null;
        java.lang.String listModelLocal = null;
        android.text.SpannableStringBuilder timeAndroidStringTagColorTextViewTimeZZDateSecToTimeListModelGetEndTimeListModelGetStartTimeTextViewTimeResourcesGetStringR_string_CarEmptyTextViewTimeResourcesGetStringR_string_CarRecordTime = null;
        java.lang.String startDate = null;
        int listModelShowLocationVisibility = 0;
        android.text.SpannableStringBuilder miAndroidStringTagColorTextViewMiResourcesGetStringR_string_CarMileageUnitTextViewMiResourcesGetStringR_string_CarMileage = null;
        java.lang.String listModelStartFormatted = null;
        java.lang.String endDate = null;
        android.text.SpannableStringBuilder speedAndroidStringTagColorTextViewSpeedResourcesGetStringR_string_CarAvgSpeedListModelGetMileageListModelGetEndTimeListModelGetStartTime = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // startTime and endTime are multiplied by 1000 before being passed to the date
                // formatter, while their raw difference goes to secToTime; for example, a start of
                // 100 and an end of 160 pass 60.
                if (listModel != null) {
                    // read listModel.endTime
                    endTime = listModel.getEndTime();
                    // read listModel.mileage
                    mileage = listModel.getMileage();
                    // read listModel.startTime
                    startTime = listModel.getStartTime();
                    // read listModel.showLocation
                    showLocation = listModel.showLocation();
                    // read listModel.endFormattedaddress
                    listModelEndFormattedaddress = listModel.getEndFormattedaddress();
                    // read listModel.startFormattedaddress
                    listModelStartFormatted = listModel.getStartFormattedaddress();
                }
                if(showLocation) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read NumUtil.getText(listModel.mileage, @string/car_mileage_unit, @string/car_mileage)
                miAndroidStringTagColorTextViewMiResourcesGetStringR_string_CarMileageUnitTextViewMiResourcesGetStringR_string_CarMileage = cn.solsarix.baselibrary.utils.NumUtil.getText(mileage, this.mi.getResources().getString(R.string.car_mileage_unit), this.mi.getResources().getString(R.string.car_mileage));
                // read NumUtil.avgSpeed(listModel.mileage, listModel.endTime, listModel.startTime, @string/car_avg_speed)
                speedAndroidStringTagColorTextViewSpeedResourcesGetStringR_string_CarAvgSpeedListModelGetMileageListModelGetEndTimeListModelGetStartTime = cn.solsarix.baselibrary.utils.NumUtil.avgSpeed(mileage, endTime, startTime, this.speed.getResources().getString(R.string.car_avg_speed));
                // read (listModel.showLocation) ? (View.VISIBLE) : (View.GONE)
                listModelShowLocationVisibility = (showLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read ZZDate.getDateYearToMinute2(listModel.endTime * 1000)
                endDate = cn.elbedor.zzkit.ZZDate.getDateYearToMinute2(endTime * 1000L);
                // read ZZDate.getDateYearToMinute2(listModel.startTime * 1000)
                startDate = cn.elbedor.zzkit.ZZDate.getDateYearToMinute2(1000L * startTime);
                // read NumUtil.getText(ZZDate.secToTime(listModel.endTime - listModel.startTime), @string/car_empty, @string/car_record_time)
                timeAndroidStringTagColorTextViewTimeZZDateSecToTimeListModelGetEndTimeListModelGetStartTimeTextViewTimeResourcesGetStringR_string_CarEmptyTextViewTimeResourcesGetStringR_string_CarRecordTime = cn.solsarix.baselibrary.utils.NumUtil.getText(cn.elbedor.zzkit.ZZDate.secToTime(endTime - startTime), this.time.getResources().getString(R.string.car_empty), this.time.getResources().getString(R.string.car_record_time));
            }

                // Read whenever any of bits 0x1, 0x2 or 0x4 is set, so a local-only change still
                // refreshes it.
                if (listModel != null) {
                    // read listModel.local
                    listModelLocal = listModel.getLocal();
                }
        }
        // Text and group visibility are refreshed only for a new model or a full invalidation, not
        // for a local-only change.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, startDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date2, endDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.end, listModelEndFormattedaddress);
            this.mboundView5.setVisibility(listModelShowLocationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mi, miAndroidStringTagColorTextViewMiResourcesGetStringR_string_CarMileageUnitTextViewMiResourcesGetStringR_string_CarMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedAndroidStringTagColorTextViewSpeedResourcesGetStringR_string_CarAvgSpeedListModelGetMileageListModelGetEndTimeListModelGetStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, listModelStartFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeAndroidStringTagColorTextViewTimeZZDateSecToTimeListModelGetEndTimeListModelGetStartTimeTextViewTimeResourcesGetStringR_string_CarEmptyTextViewTimeResourcesGetStringR_string_CarRecordTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for all three bits and may receive null when there is no model.
            cn.solsarix.car.record.RecordListActivityKt.setImage(this.image, listModelLocal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listModel
        flag 1 (0x2L): listModel.local
        flag 2 (0x4L): null
        flag 3 (0x8L): listModel.showLocation ? View.VISIBLE : View.GONE
        flag 4 (0x10L): listModel.showLocation ? View.VISIBLE : View.GONE
    flag mapping end*/
}
