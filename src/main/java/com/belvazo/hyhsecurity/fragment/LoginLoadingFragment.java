/*
 * Shows the login loading layout and nothing else; it takes no arguments and holds no state, so
 * newInstance only calls the constructor.
 */
package com.belvazo.hyhsecurity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvazo.hyhcore.fragment.CustomFragment;
import com.belvazo.hyhsecurity.R;

public class LoginLoadingFragment extends CustomFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_loading, container, false);
    }

    public static LoginLoadingFragment newInstance() {
        return new LoginLoadingFragment();
    }
}
