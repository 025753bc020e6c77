package com.belvazo.hyhauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvazo.hyhauth.R;

/**
 * View binding of layout auth_fragment_start: the header, the loading bar, and the hint with its
 * button (grouped as groupHint).
 */
public final class AuthFragmentStartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Group groupHint;

    @NonNull
    public final AuthLayoutHeaderBinding headerInc;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvHintNext;

    private AuthFragmentStartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
                                     @NonNull Group groupHint, @NonNull AuthLayoutHeaderBinding headerInc,
                                     @NonNull ProgressBar progressBar, @NonNull TextView tvHintNext) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.groupHint = groupHint;
        this.headerInc = headerInc;
        this.progressBar = progressBar;
        this.tvHintNext = tvHintNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthFragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.auth_fragment_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthFragmentStartBinding bind(@NonNull View rootView) {
        int id = R.id.btnNext;
        missing:
        {
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missing;
            }
            id = R.id.groupHint;
            Group groupHint = ViewBindings.findChildViewById(rootView, id);
            if (groupHint == null) {
                break missing;
            }
            id = R.id.header_inc;
            View headerInc = ViewBindings.findChildViewById(rootView, id);
            if (headerInc == null) {
                break missing;
            }
            AuthLayoutHeaderBinding binding_headerInc = AuthLayoutHeaderBinding.bind(headerInc);
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missing;
            }
            id = R.id.tvHintNext;
            TextView tvHintNext = ViewBindings.findChildViewById(rootView, id);
            if (tvHintNext == null) {
                break missing;
            }
            return new AuthFragmentStartBinding((ConstraintLayout) rootView, btnNext, groupHint, binding_headerInc,
                    progressBar, tvHintNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
