/*
 * Connects ResetServPasswordActivity's annotated fields and handlers to views under a given root.
 * The constructor looks up each view by id and assigns it to the activity's field. The three input
 * fields get focus listeners that call switchImageStatus, and the two buttons get click listeners
 * that call onBtnQueryRandomClick and onBtnCommitClick. unbind reverses this by clearing the
 * fields and removing the listeners, and it can succeed only once.
 */
package com.belvazo.hyh.activity.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class ResetServPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. unbind sets it to null, which is how a second call is detected.
     */
    private ResetServPasswordActivity target;

    /**
     * Views that received listeners, kept so unbind can detach the listeners from exactly these
     * views.
     */
    private View viewPhoneInput;
    private View viewIdCardInput;
    private View viewRandomCodeInput;
    private View viewPhoneButton;
    private View viewResetPwdCommit;

    public ResetServPasswordActivity_ViewBinding(final ResetServPasswordActivity activity, View source) {
        this.target = activity;

        activity.mToolbar = Utils.a(source, R.id.toolbar, "field 'mToolbar'",
                Toolbar.class);
        activity.mToolbarTitle = Utils.a(source, R.id.toolbar_title, "field 'mToolbarTitle'",
                TextView.class);
        // A view that is both a field and a listener target is fetched once with findRequiredView,
        // then assigned to the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.phone_input, "field 'etPhone' and method 'switchImageStatus'");
        activity.etPhone = Utils.b(view, R.id.phone_input, "field 'etPhone'", EditText.class);
        this.viewPhoneInput = view;
        this.viewPhoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Utils.castParam converts the View argument to the EditText parameter of
                // switchImageStatus. Focus changes from all three inputs go to that one method,
                // which switches on the view id.
                activity.switchImageStatus(Utils.castParam(v, "onFocusChange", 0, "switchImageStatus", 0), hasFocus);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_card_input, "field 'etIdCard' and method 'switchImageStatus'");
        activity.etIdCard = Utils.b(view, R.id.id_card_input, "field 'etIdCard'", EditText.class);
        this.viewIdCardInput = view;
        this.viewIdCardInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                activity.switchImageStatus(Utils.castParam(v, "onFocusChange", 0, "switchImageStatus", 0), hasFocus);
            }

        });
        view = Utils.findRequiredView(source, R.id.random_code_input, "field 'etRandom' and method 'switchImageStatus'");
        activity.etRandom = Utils.b(view, R.id.random_code_input, "field 'etRandom'", EditText.class);
        this.viewRandomCodeInput = view;
        this.viewRandomCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                activity.switchImageStatus(Utils.castParam(v, "onFocusChange", 0, "switchImageStatus", 0), hasFocus);
            }

        });
        activity.ivRandom = Utils.a(source, R.id.random_code_icon, "field 'ivRandom'",
                ImageView.class);
        activity.ivIdCard = Utils.a(source, R.id.id_card_icon, "field 'ivIdCard'",
                ImageView.class);
        activity.ivPhone = Utils.a(source, R.id.phone_icon, "field 'ivPhone'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.phone_button, "field 'btnQueryRandom' and method 'onBtnQueryRandomClick'");
        activity.btnQueryRandom = Utils.b(view, R.id.phone_button, "field 'btnQueryRandom'", Button.class);
        this.viewPhoneButton = view;
        // Clicks arrive through doClick of ButterKnife's DebouncingOnClickListener rather than
        // plain onClick.
        this.viewPhoneButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBtnQueryRandomClick();
            }

        });
        view = Utils.findRequiredView(source, R.id.reset_pwd_commit, "field 'btnCommit' and method 'onBtnCommitClick'");
        activity.btnCommit = Utils.b(view, R.id.reset_pwd_commit, "field 'btnCommit'", Button.class);
        this.viewResetPwdCommit = view;
        this.viewResetPwdCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBtnCommitClick();
            }

        });
    }

    @Override
    public void unbind() {
        ResetServPasswordActivity activity = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so the null check above catches any later call.
            this.target = null;

            // Nulling the activity's view fields drops its references to the views.
            activity.mToolbar = null;
            activity.mToolbarTitle = null;
            activity.etPhone = null;
            activity.etIdCard = null;
            activity.etRandom = null;
            activity.ivRandom = null;
            activity.ivIdCard = null;
            activity.ivPhone = null;
            activity.btnQueryRandom = null;
            activity.btnCommit = null;

            // Removing the listeners stops these views from calling back into the activity after
            // unbinding.
            this.viewPhoneInput.setOnFocusChangeListener(null);
            this.viewPhoneInput = null;

            this.viewIdCardInput.setOnFocusChangeListener(null);
            this.viewIdCardInput = null;

            this.viewRandomCodeInput.setOnFocusChangeListener(null);
            this.viewRandomCodeInput = null;

            this.viewPhoneButton.setOnClickListener(null);
            this.viewPhoneButton = null;

            this.viewResetPwdCommit.setOnClickListener(null);
            this.viewResetPwdCommit = null;

        }
    }
}
