package com.belvazo.hyhcommon.component.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The type Base fragment.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The Disposables, cleared in {@link #t0()}.
     */
    protected final io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    /**
     * Instantiates a new Base fragment.
     */
    public BaseFragment() {
    }

    @Override
    public void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
    }

    @Override
    public void t0() {
        // Runs before the superclass callback.
        disposables.d();
        super.t0();
    }

    /**
     * Instantiates a new Base fragment with a content layout.
     *
     * @param contentLayoutId the content layout id
     */
    public BaseFragment(int contentLayoutId) {
        // The Fragment superclass inflates the given layout as this fragment's view.
        super(contentLayoutId);
    }
}
