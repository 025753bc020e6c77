/*
 * Connects the activity's annotated fields to the views in its layout: the constructor looks up
 * each view by id, stores it in the matching field, and puts a focus listener on the amount field
 * that forwards to onDonateAmountFocusChange. unbind reverses this by clearing the fields and
 * removing that listener.
 */
package com.belvazo.hyh.activity;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class FlowcoinDonateActivity_ViewBinding implements Unbinder {
    private FlowcoinDonateActivity target;

    /**
     * Kept so unbind can detach the focus listener after the activity field has been cleared.
     */
    private View donateAmountView;

    public FlowcoinDonateActivity_ViewBinding(final FlowcoinDonateActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.flowcoin_donate_title_bar, "field 'mToolbar'", Toolbar.class);
        target.mApplayTextView = Utils.findRequiredViewAsType(source, R.id.flowcoin_donate_apply, "field 'mApplayTextView'", TextView.class);
        target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.flowcoin_donate_balance, "field 'mBalanceTextView'", TextView.class);
        target.mTipsTextView = Utils.findRequiredViewAsType(source, R.id.flowcoin_donate_tips, "field 'mTipsTextView'", TextView.class);
        target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.flowcoin_donate_phonenumber_edittext, "field 'mPhoneNumberEditText'", EditText.class);
        // A required lookup throws if the id is absent; the description text names both the field
        // and the focus method so the failure points at them.
        view = Utils.findRequiredView(source, R.id.flowcoin_donate_flowcoin_edittext, "field 'mDonateAmountEditText' and method 'onDonateAmountFocusChange'");
        target.mDonateAmountEditText = Utils.castView(view, R.id.flowcoin_donate_flowcoin_edittext, "field 'mDonateAmountEditText'", EditText.class);
        donateAmountView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onDonateAmountFocusChange(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        FlowcoinDonateActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mApplayTextView = null;
        target.mBalanceTextView = null;
        target.mTipsTextView = null;
        target.mPhoneNumberEditText = null;
        target.mDonateAmountEditText = null;

        donateAmountView.setOnFocusChangeListener(null);
        donateAmountView = null;

    }
}
