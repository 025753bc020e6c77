/*
 * Wires the password-change screen's views and handlers into a ServePasswordModifyActivity and
 * later takes them out again. The constructor looks up each view in the source hierarchy, stores
 * it in the activity's fields and attaches listeners that call the activity's handlers. Views that
 * got a listener are also kept here, so that unbind can detach those listeners. The call order is
 * constructor first, then unbind exactly once.
 */
package com.belvazo.hyh.activity.securitycenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class ServePasswordModifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind uses a null value to detect a second
     * call.
     */
    private ServePasswordModifyActivity target;

    /**
     * Only views that received a listener are kept here. The toolbar, the two text views and
     * etRandom have none, so they are not stored.
     */
    private View changePwdCommitView;
    private View buttonOldPwdView;
    private View textOldPwdInputView;
    private View textNewPwdInputView;
    private View textConfirmPwdInputView;
    private View buttonQueryRandomView;
    private View changePwdExtraTextView;

    public ServePasswordModifyActivity_ViewBinding(final ServePasswordModifyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type. The
        // quoted string names the field or method for that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.change_pwd_titlebar, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.change_pwd_prompt, "field 'tvPrompt'", TextView.class);
        // The view is looked up once and then cast, because the same instance serves both as the
        // btnCommit field and as the click source for onBtnCommitClick.
        view = Utils.findRequiredView(source, R.id.change_pwd_commit, "field 'btnCommit' and method 'onBtnCommitClick'");
        target.btnCommit = Utils.castView(view, R.id.change_pwd_commit, "field 'btnCommit'", Button.class);
        changePwdCommitView = view;
        // A debouncing listener collapses taps that arrive in quick succession, so one burst of
        // taps does not call onBtnCommitClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnCommitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_old_pwd, "field 'cbShowPwd' and method 'showOldPwd'");
        target.cbShowPwd = Utils.castView(view, R.id.button_old_pwd, "field 'cbShowPwd'", CheckBox.class);
        // The checkbox reports every toggle, with its new checked state, to showOldPwd.
        buttonOldPwdView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        target.showOldPwd(isChecked);
                    }
                }
        );
        // All three password fields get the same pair of listeners. A click calls showPwdKeyPad
        // with the field, and a focus change calls showPwdKeypad with the field and whether it
        // gained or lost focus. These two differently cased names are separate methods on the
        // activity.
        view = Utils.findRequiredView(source, R.id.text_old_pwd_input, "field 'tvOldPwd', method 'showPwdKeyPad', and method 'showPwdKeypad'");
        target.tvOldPwd = Utils.castView(view, R.id.text_old_pwd_input, "field 'tvOldPwd'", EditText.class);
        textOldPwdInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam casts the listener's own view to EditText, passing the listener and
                // method names for the message if the cast fails.
                target.showPwdKeyPad((EditText) Utils.castParam(view, "doClick", 0, "showPwdKeyPad", 0));
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.showPwdKeypad((EditText) Utils.castParam(view, "onFocusChange", 0, "showPwdKeypad", 0), hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_new_pwd_input, "field 'tvNewPwd', method 'showPwdKeyPad', and method 'showPwdKeypad'");
        target.tvNewPwd = Utils.castView(view, R.id.text_new_pwd_input, "field 'tvNewPwd'", EditText.class);
        textNewPwdInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPwdKeyPad((EditText) Utils.castParam(view, "doClick", 0, "showPwdKeyPad", 0));
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.showPwdKeypad((EditText) Utils.castParam(view, "onFocusChange", 0, "showPwdKeypad", 0), hasFocus);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_confirm_pwd_input, "field 'tvConfirmPwd', method 'showPwdKeyPad', and method 'showPwdKeypad'");
        target.tvConfirmPwd = Utils.castView(view, R.id.text_confirm_pwd_input, "field 'tvConfirmPwd'", EditText.class);
        textConfirmPwdInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPwdKeyPad((EditText) Utils.castParam(view, "doClick", 0, "showPwdKeyPad", 0));
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.showPwdKeypad((EditText) Utils.castParam(view, "onFocusChange", 0, "showPwdKeypad", 0), hasFocus);
            }
        });
        // etRandom is bound as a field only, with no listener, so no reference to it is kept for
        // unbind.
        target.etRandom = Utils.findRequiredViewAsType(source, R.id.text_random_pwd_input, "field 'etRandom'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_query_random, "field 'btnQueryRandom' and method 'onBtnQueryRandomClick'");
        target.btnQueryRandom = Utils.castView(view, R.id.button_query_random, "field 'btnQueryRandom'", Button.class);
        buttonQueryRandomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnQueryRandomClick();
            }
        });
        // This view is bound only for its click handler and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.change_pwd_extra_text, "method 'showWeakPwdRule'");
        changePwdExtraTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showWeakPwdRule();
            }
        });
    }

    @Override
    public void unbind() {
        ServePasswordModifyActivity target = this.target;
        // Because target is nulled right after this check, a second unbind always throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is reset, so the activity holds no view references
        // after unbinding.
        target.mToolbar = null;
        target.tvTitle = null;
        target.tvPrompt = null;
        target.btnCommit = null;
        target.cbShowPwd = null;
        target.tvOldPwd = null;
        target.tvNewPwd = null;
        target.tvConfirmPwd = null;
        target.etRandom = null;
        target.btnQueryRandom = null;

        // Detaching the listeners drops the anonymous classes' references to the old target before
        // each stored view is released.
        changePwdCommitView.setOnClickListener(null);
        changePwdCommitView = null;
        ((CompoundButton) buttonOldPwdView).setOnCheckedChangeListener(null);
        buttonOldPwdView = null;
        // Both the click and the focus listener are removed from each password field, matching the
        // two set in the constructor.
        textOldPwdInputView.setOnClickListener(null);
        textOldPwdInputView.setOnFocusChangeListener(null);
        textOldPwdInputView = null;
        textNewPwdInputView.setOnClickListener(null);
        textNewPwdInputView.setOnFocusChangeListener(null);
        textNewPwdInputView = null;
        textConfirmPwdInputView.setOnClickListener(null);
        textConfirmPwdInputView.setOnFocusChangeListener(null);
        textConfirmPwdInputView = null;
        buttonQueryRandomView.setOnClickListener(null);
        buttonQueryRandomView = null;
        changePwdExtraTextView.setOnClickListener(null);
        changePwdExtraTextView = null;
    }
}
