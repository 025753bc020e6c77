/*
 * Connects UserNicknameSetActivity's fields and click handlers to its inflated layout and undoes
 * that connection. The constructor looks up views by id, assigns etNickName and tvCommit, and
 * attaches debouncing click listeners that call showConfirmationDialog and finishThis. unbind
 * clears those fields and listeners and may run only once.
 */
package com.belvazo.hyh.activity.sidebar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class UserNicknameSetActivity_ViewBinding implements Unbinder {
    private UserNicknameSetActivity target;

    private View viewCommit;
    private View viewTitleBack;

    /**
     * All views are required; a missing id makes Utils throw an error naming the field or method
     * given in the description string.
     */
    public UserNicknameSetActivity_ViewBinding(final UserNicknameSetActivity target, View source) {
        this.target = target;

        View view;
        target.etNickName=Utils.findRequiredViewAsType(source, R.id.et_nickname_set, "field 'etNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'showConfirmationDialog'");
        target.tvCommit=Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        // The view is kept so that unbind can remove its listener.
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showConfirmationDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back, "method 'finishThis'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishThis();
            }
        });
    }

    @Override
    public void unbind() {
        UserNicknameSetActivity t1 = this.target;
        // The target is cleared before the views, so a second unbind fails here.
        if (t1 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t1.etNickName=null;
        t1.tvCommit=null;

        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
