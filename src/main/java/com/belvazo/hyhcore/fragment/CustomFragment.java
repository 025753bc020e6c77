/*
 * Base fragment that registers a statistics lifecycle observer under the concrete subclass's
 * simple name, can look up the status bar height for subclasses, and gathers RxJava subscriptions.
 * Subclasses pass each view-bound subscription to bindDisposable, and onDestroyView clears the
 * composite so those subscriptions are cancelled.
 */
package com.belvazo.hyhcore.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.belvazo.hyhlibrary.util.ScreenUtils;
import com.belvazo.statscore.lifecycle.FragmentLifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class CustomFragment extends Fragment {
    private static final String TAG = "CustomFragment";
    protected final String THROWABLE_ERROR_LOGOUT = "user not login";
    protected int height;
    private boolean mIsVisibleToUser;
    /**
     * 用于取消RX订阅
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CustomFragment() {
    }

    public CustomFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() returns the runtime subclass, so each screen is reported under its own name
        // rather than CustomFragment.
        getLifecycle().addObserver(new FragmentLifecycleObserver(this, getClass().getSimpleName()));
    }

    /**
     * Returns true on API 19 and later and, as a side effect, stores the status bar height in
     * height; on older versions height keeps its previous value. requireActivity throws when the
     * fragment is not attached, so call this only while attached.
     */
    public boolean isTranslucentStatus() {
        boolean result = false;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            result = true;
            getTaskbarHeight();
        }
        return result;
    }

    private void getTaskbarHeight() {
        height = ScreenUtils.getStatusBarHeight(requireActivity());
    }

    /**
     * Subscriptions added after onDestroyView stay active until the next onDestroyView, because
     * the composite is cleared rather than disposed.
     */
    public void bindDisposable(Disposable subscription) {
        disposables.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the subscriptions are cancelled while the view still
        // exists.
        disposables.clear();
        super.onDestroyView();
    }
}
