/*
 * Shows a plain loading screen during login: it inflates the loading layout and stores the
 * ButterKnife unbinder in the field inherited from CustomFragment, without binding any fields of
 * its own.
 */
package com.belvazo.hyh.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belvazo.hyh.R;
import com.belvazo.hyhcore.fragment.CustomFragment;

public class LoginLoadingFragment extends CustomFragment {
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_login_loading, container, false);
        unBinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Takes no arguments because the fragment keeps no state.
     */
    public static LoginLoadingFragment newInstance() {
        return new LoginLoadingFragment();
    }
}
