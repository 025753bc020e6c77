package com.belvazo.hyhauth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvazo.hyhauth.R;

/**
 * View binding of layout auth_layout_header (the logo and the slogan), included by the start page.
 */
public final class AuthLayoutHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvSlogan;

    private AuthLayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
                                    @NonNull TextView tvSlogan) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvSlogan = tvSlogan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthLayoutHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.ivLogo;
        ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivLogo != null) {
            id = R.id.tvSlogan;
            TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvSlogan != null) {
                return new AuthLayoutHeaderBinding((LinearLayout) rootView, ivLogo, tvSlogan);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
