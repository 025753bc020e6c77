/*
 * Wires the views of a ModifyOperateCodeActivity layout into the activity's fields and routes four
 * clicks to its handler methods, then undoes all of it on unbind. The constructor expects the
 * layout to be in place already, because each lookup is required and fails when the id is absent
 * or has another view type. The four clickable views are also kept here, so that unbind can detach
 * their listeners after the activity's own fields are cleared. unbind may run only once per
 * binding.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class ModifyOperateCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    private ModifyOperateCodeActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity's typed fields are cleared
     * separately.
     */
    private View setCodeVisibleView;
    private View applyView;
    private View forgetCodeView;
    private View backView;

    public ModifyOperateCodeActivity_ViewBinding(final ModifyOperateCodeActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception thrown when the id is missing or the
        // view is not an EditText.
        target.mCurrentCodeEditText = Utils.findRequiredViewAsType(source, R.id.modify_operate_code_editview, "field 'mCurrentCodeEditText'", EditText.class);
        target.mNewCodeEditText = Utils.findRequiredViewAsType(source, R.id.modify_operate_new_code_edittext, "field 'mNewCodeEditText'", EditText.class);
        target.mNewCodeConfirmEditText = Utils.findRequiredViewAsType(source, R.id.modify_operate_confirm_code_edittext, "field 'mNewCodeConfirmEditText'", EditText.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.modify_operate_set_password_visible_imageview, "field 'mSetCodeInvisible' and method 'onClickSetCodeVisible'");
        target.mSetCodeInvisible = Utils.castView(view, R.id.modify_operate_set_password_visible_imageview, "field 'mSetCodeInvisible'", ImageView.class);
        setCodeVisibleView = view;
        // The debounced listener drops quick repeat taps, so one double tap does not run the
        // visibility toggle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSetCodeVisible();
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_operate_apply, "field 'mApplyTextView' and method 'onclickApply'");
        target.mApplyTextView = Utils.castView(view, R.id.modify_operate_apply, "field 'mApplyTextView'", TextView.class);
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickApply();
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_operate_forget_code_textview, "field 'mForgetCodeTextView' and method 'onclickForgetCode'");
        target.mForgetCodeTextView = Utils.castView(view, R.id.modify_operate_forget_code_textview, "field 'mForgetCodeTextView'", TextView.class);
        forgetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickForgetCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back, "field 'mBackImageView' and method 'onclickBackBtn'");
        target.mBackImageView = Utils.castView(view, R.id.title_back, "field 'mBackImageView'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickBackBtn();
            }
        });
        // This view has no click handler, so unlike the four above it is not kept for unbind.
        target.mTVPhoneNumber = Utils.findRequiredViewAsType(source, R.id.modify_operate_number, "field 'mTVPhoneNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyOperateCodeActivity target = this.target;
        // The target is cleared before any other work, so a repeated call fails here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCurrentCodeEditText = null;
        target.mNewCodeEditText = null;
        target.mNewCodeConfirmEditText = null;
        target.mSetCodeInvisible = null;
        target.mApplyTextView = null;
        target.mForgetCodeTextView = null;
        target.mBackImageView = null;
        target.mTVPhoneNumber = null;

        // Removing the listeners releases the anonymous listeners, which hold a reference to the
        // activity.
        setCodeVisibleView.setOnClickListener(null);
        setCodeVisibleView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        forgetCodeView.setOnClickListener(null);
        forgetCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
