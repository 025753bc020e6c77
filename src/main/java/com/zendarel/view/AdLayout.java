/*
 * Base layout for ads, holding the readiness callback that subclasses share.
 */
package com.zendarel.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zendarel.bussiness.Readiness;

public abstract class AdLayout extends RelativeLayout {

	protected Readiness adCallback;

	protected AdLayout(Context context) {
		super(context);
	}

}
