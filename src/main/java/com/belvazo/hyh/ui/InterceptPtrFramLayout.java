/*
 * Pull-to-refresh frame that routes each touch gesture through PtrFrameLayout's refresh handling,
 * or through dispatchTouchEventSupper, which bypasses that handling, when the gesture starts below
 * the top of the child given to setChild. setChild must be called before the first touch, because
 * every event reads that child's window position.
 */
package com.belvazo.hyh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class InterceptPtrFramLayout extends PtrFrameLayout {
    private float lastTouchY;
    private View childView;

    public void setChild( View view ) {
        this.childView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int[] locs = new int[2];
        // locs[1] is the child's top edge in window coordinates, and it is compared against the
        // raw screen y of the touch.
        childView.getLocationInWindow( locs );
        boolean dispatch = true;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Moves reuse the y stored here, so a whole gesture follows the route chosen at down.
            lastTouchY = e.getRawY();
            //按下位置在子控件之下时跳过下拉刷新处理
            if (lastTouchY > locs[1]) {
                dispatch = dispatchTouchEventSupper(e);
            } else {
                dispatch = super.dispatchTouchEvent(e);
            }
        }else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (lastTouchY > locs[1]) {
                dispatch = dispatchTouchEventSupper(e);
            } else {
                dispatch = super.dispatchTouchEvent(e);
            }
        }  else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // With lastTouchY just set to -1, the test below is false, so up and cancel always
            // reach the refresh handling.
            lastTouchY = -1;
            if (lastTouchY > 1000) {
                dispatch = dispatchTouchEventSupper(e);
            } else {
                dispatch = super.dispatchTouchEvent(e);
            }
        } else {
            // Other actions, such as extra pointers going down or up, always bypass the refresh
            // handling.
            dispatch = dispatchTouchEventSupper(e);
        }
        return dispatch;
    }

    protected InterceptPtrFramLayout() {
        super(null);
    }

    public InterceptPtrFramLayout(Context context) {
        super(context);
    }

    public InterceptPtrFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptPtrFramLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
