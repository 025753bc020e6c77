package com.belvazo.hyhcommon.component.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The type Base fragment.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The Disposables, cleared in {@link #onDestroy()}.
     */
    protected final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Instantiates a new Base fragment.
     */
    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Runs before the superclass callback.
        disposables.clear();
        super.onDestroy();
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
