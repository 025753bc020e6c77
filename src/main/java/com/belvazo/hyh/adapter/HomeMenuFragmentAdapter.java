/*
 * Splits a menu list into pages of up to three and gives each page to a ViewPager as a
 * HomeButtomViewPagerFragment. The constructor builds the fragments once. setList only stores a
 * new list, and the overridden notifyDataSetChanged rebuilds the whole fragment list from it
 * before notifying the pager. Every position reports POSITION_NONE, and each fragment's id comes
 * from its identity hash, so after a rebuild the pager drops the old pages and looks up the new
 * fragments under their own ids.
 */
package com.belvazo.hyh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvazo.hyh.entity.Menu;
import com.belvazo.hyh.fragment.main.HomeButtomViewPagerFragment;
import com.belvazo.hyh.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * MenuFragment适配器
 */

public class HomeMenuFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList = new ArrayList<>();
    List<Menu> list = new ArrayList<>();

    public HomeMenuFragmentAdapter(FragmentManager fm, List<Menu> listImg) {
        super(fm);
        list = listImg;
        if (list != null && list.size() > 0) {
            for (Menu menu : list) {
                Logger.log("img", "menu: " + menu.getTitle() + "  img: " + menu.getImg());
            }
            // This rounds up: 4 menus give 2 pages, the second holding one menu.
            int fragmentSize = list.size() / 3;
            if (list.size() % 3 > 0) {
                fragmentSize++;
            }
            Logger.log("img", "fragmentSize： " + fragmentSize);
            for (int m = 0; m < fragmentSize; m++) {
                List<Menu> detailInfo = new ArrayList<>();

                for (int n = 0; n < 3; n++) {
                    if (m * 3 + n < list.size()) {
                        detailInfo.add(list.get(m * 3 + n));
                    }
                }

                Logger.log("img", "detailInfo: " + detailInfo.size());
                fragmentList.add(HomeButtomViewPagerFragment.newInstance(detailInfo));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the fragment object, not the position, so FragmentPagerAdapter does not
        // return a fragment cached for that position before a rebuild.
        return System.identityHashCode(fragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Old pages are always discarded on a data change, so rebuilt fragments replace them.
        return POSITION_NONE;
    }

    /**
     * The pages change only after notifyDataSetChanged is called.
     */
    public void setList(List<Menu> list) {
        this.list = list;
    }

    @Override
    public void notifyDataSetChanged() {
        // The old fragments are cleared first so a rebuild does not add pages to the previous
        // ones.
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        // A null or empty list leaves zero pages.
        if (list != null && list.size() > 0) {
            for (Menu menu : list) {
                Logger.log("img", "menu: " + menu.getTitle() + "  img: " + menu.getImg());
            }
            int fragmentSize = list.size() / 3;
            if (list.size() % 3 > 0) {
                fragmentSize++;
            }
            Logger.log("img", "fragmentSize： " + fragmentSize);
            for (int m = 0; m < fragmentSize; m++) {
                List<Menu> detailInfo = new ArrayList<>();

                for (int n = 0; n < 3; n++) {
                    if (m * 3 + n < list.size()) {
                        detailInfo.add(list.get(m * 3 + n));
                    }
                }

                Logger.log("img", "detailInfo: " + detailInfo.size());
                fragmentList.add(HomeButtomViewPagerFragment.newInstance(detailInfo));
            }
        }
        super.notifyDataSetChanged();
    }
}
