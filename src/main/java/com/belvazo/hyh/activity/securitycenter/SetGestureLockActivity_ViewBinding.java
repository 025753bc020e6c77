/*
 * Connects SetGestureLockActivity's five view fields and its back-arrow click to the activity's
 * layout, and clears them again in unbind. Only the back arrow has a listener, so it is the only
 * view this class keeps.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;
import com.belvazo.hyh.ui.GestureLockViewGroup;
import com.belvazo.hyh.ui.GestureLockViewReference;

public class SetGestureLockActivity_ViewBinding implements Unbinder {
    private SetGestureLockActivity target;

    /**
     * Kept so unbind can remove the click listener set on the back arrow.
     */
    private View titleBackView;

    public SetGestureLockActivity_ViewBinding(final SetGestureLockActivity target, View source) {
        this.target = target;

        View view;
        target.mHintTextView = Utils.findRequiredViewAsType(source, R.id.gestureLockHintTextView, "field 'mHintTextView'", TextView.class);
        target.mGestureLockReference = Utils.findRequiredViewAsType(source, R.id.reference, "field 'mGestureLockReference'", GestureLockViewReference.class);
        target.mGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.id_gestureLockViewGroup, "field 'mGestureLockViewGroup'", GestureLockViewGroup.class);
        // The view is looked up once, then cast to ImageView for mBackImageView and used as the
        // click source for onClickBack.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mBackImageView' and method 'onClickBack'");
        target.mBackImageView = Utils.castView(view, R.id.title_back, "field 'mBackImageView'", ImageView.class);
        titleBackView = view;
        // The debouncing listener collapses taps in quick succession into one onClickBack call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBack();
            }
        });
        target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.activity_setgesture_number, "field 'mNumberTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SetGestureLockActivity target = this.target;
        // Nulling target right after this check makes a second unbind always throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHintTextView = null;
        target.mGestureLockReference = null;
        target.mGestureLockViewGroup = null;
        target.mBackImageView = null;
        target.mNumberTextView = null;

        // The listener is removed after the fields are cleared, so the back arrow no longer points
        // at the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
