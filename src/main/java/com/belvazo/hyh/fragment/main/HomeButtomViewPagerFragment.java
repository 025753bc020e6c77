/*
 * Shows one page of three fixed menu slots for a bottom view pager. newInstance stores the menus
 * as a JSON string argument, and onCreate parses it back into infoList. onCreateView inflates the
 * layout once, wraps each slot's container, icon and label in an ItemHolder, and passes the
 * holders with the list to MenuBinder. The inflated root is kept in rootView and handed back on
 * later calls, so inflation and binding happen once per fragment instance.
 */
package com.belvazo.hyh.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvazo.hyh.R;
import com.belvazo.hyh.entity.Menu;
import com.belvazo.hyh.utils.Logger;
import com.belvazo.hyh.utils.MenuBinder;

import java.util.ArrayList;
import java.util.List;

public class HomeButtomViewPagerFragment extends Fragment {

	public List<Menu> infoList = new ArrayList<>();

	/**
	 * Filled only in the first inflation branch; rootView is never cleared in this class, so the
	 * list keeps three holders.
	 */
	private final List<ItemHolder> ItemHolderList = new ArrayList<>();

	View rootView = null;

	public static HomeButtomViewPagerFragment newInstance(List<Menu> infos) {
		HomeButtomViewPagerFragment f = new HomeButtomViewPagerFragment();
		Bundle args = new Bundle();
		// The list is carried as JSON text in the arguments Bundle and read back as a String in
		// onCreate.
		String list = JSON.toJSONString(infos);
		args.putSerializable("list", list);
		Logger.log("img", "HomeButtomViewPageFragmentList: " + list);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This depends on the arguments set by newInstance. A fragment built without them gets
		// null from getArguments() here.
		infoList = JSON.parseArray(getArguments().getString("list"),
				Menu.class);

		Logger.log("img", "HomeButtomViewPageFragmentList onCreate listSize: "
				+ infoList.size());
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view;
		Logger.log("img", "HomeButton onCreateView 111");

		// While the activity is missing or finishing, the fragment returns no view at all.
		if (getActivity() == null || getActivity().isFinishing()) {
			Logger.log("img", "return null");
			view = null;
		} else {
			Logger.log("img", "HomeButton onCreateView");
			// Only the first call inflates and binds. Later calls skip to the detach step and
			// return the same rootView.
			if (rootView == null) {
				rootView = inflater.inflate(
						R.layout.home_buttom_viewpager_fragment, container,
						false);
				Logger.log("img", "HomeButton onCreateView not null");
				ImageView f3image_1 = (ImageView) rootView
						.findViewById(R.id.item_buttom_fragment_image);
				TextView f3name_1 = (TextView) rootView
						.findViewById(R.id.item_buttom_fragment_name);
				ImageView f3image_2 = (ImageView) rootView
						.findViewById(R.id.item_buttom_fragment_image2);
				TextView f3name_2 = (TextView) rootView
						.findViewById(R.id.item_buttom_fragment_name2);
				ImageView f3image_3 = (ImageView) rootView
						.findViewById(R.id.item_buttom_fragment_image3);
				TextView f3name_3 = (TextView) rootView
						.findViewById(R.id.item_buttom_fragment_name3);

				ItemHolder holder_1 = new ItemHolder();
				holder_1.layout = (RelativeLayout) rootView
						.findViewById(R.id.ll_item_01);
				holder_1.icon = f3image_1;
				holder_1.label = f3name_1;
				ItemHolder holder_2 = new ItemHolder();
				holder_2.layout = (RelativeLayout) rootView
						.findViewById(R.id.ll_item_02);
				holder_2.icon = f3image_2;
				holder_2.label = f3name_2;
				ItemHolder holder_3 = new ItemHolder();
				holder_3.layout = (RelativeLayout) rootView
						.findViewById(R.id.ll_item_03);
				holder_3.icon = f3image_3;
				holder_3.label = f3name_3;

				// The add order pairs holders one to three with slots ll_item_01 to ll_item_03 as
				// MenuBinder receives them.
				ItemHolderList.add(holder_1);
				ItemHolderList.add(holder_2);
				ItemHolderList.add(holder_3);
				MenuBinder.bindMenus(infoList, ItemHolderList, getContext());
			}

			// Detach the cached view from its previous parent before reuse
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}

			view = rootView;
		}
		return view;
	}

	/**
	 * Holds one slot's container, icon and label views.
	 */
	public class ItemHolder {
		public RelativeLayout layout;
		public ImageView icon;
		public TextView label;
	}

}
