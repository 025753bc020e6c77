/*
 * Shows one member advertisement: an image loaded from ApiConfig.baseUrl plus a given path and,
 * when a page address is present, a tap on it opens that address in WebBrowserActivity.
 * newInstance packs both strings into the fragment arguments, onCreate unpacks them into fields,
 * and onCreateView builds the view once and reuses it on every later call.
 */
package com.belvazo.hyh.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b.d;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.engine.ApiConfig;

/**
 * 会员广告详情页
 */

public class MemberAdsFragment extends Fragment {

    /**
     * Kept across onCreateView calls so the layout is inflated, loaded and wired only once per
     * fragment instance.
     */
    View rootView;

    private String imgUrl;
    private String url;

    public static MemberAdsFragment newInstance(String imageUrl, String pageUrl){
        MemberAdsFragment memberAdsFragment = new MemberAdsFragment();
        Bundle args = new Bundle();
        args.putString("imgurl", imageUrl);
        args.putString("url", pageUrl);
        memberAdsFragment.setArguments(args);
        return memberAdsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to come from newInstance, and
        // these keys must match the ones written there.
        imgUrl = getArguments().getString("imgurl");
        url = getArguments().getString("url");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_member_ads, container, false);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ads);

            g_2.a(this).a(new d(ApiConfig.baseUrl + imgUrl)).a(imageView);

            // A null or empty page address leaves the image with no click listener, so tapping it
            // does nothing.
            if (url == null || url.equals("")) {
                // do nothing
            } else {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                        // Unlike the image path, the page address is passed on as given, with no
                        // ApiConfig.baseUrl in front.
                        intent.putExtra("URL", url);
                        startActivity(intent);
                    }
                });
            }
        }

        // The cached view may still be attached to a previous parent
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
