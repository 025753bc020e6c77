/*
 * Shows one MemberAdsFragment per menu entry in a ViewPager, built from the entry's image and
 * link. setList stores a new list, and notifyDataSetChanged rebuilds the fragments from it. Item
 * ids are baseId plus position, so new pages do not reuse the ids of old ones.
 */
package com.belvazo.hyh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvazo.hyh.entity.Menu;
import com.belvazo.hyh.fragment.member.MemberAdsFragment;

import java.util.ArrayList;
import java.util.List;

public class LifeAdvertisementAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<Menu> list;
    /**
     * baseId is the offset added to every position, and it grows on each rebuild.
     */
    private long baseId = 0;

    public LifeAdvertisementAdapter(FragmentManager fm, List<Menu> listImg) {
        super(fm);
        list = listImg;
        if (list != null && list.size() > 0) {
            for (Menu menu : list) {
                fragmentList.add(MemberAdsFragment.newInstance(menu.getImg(), menu.getLink()));
            }
        }
    }

    public void setList(List<Menu> list) {
        this.list = list;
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
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is replaced on a data change, which fits the new ids given to rebuilt
        // fragments.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // This must run before the clear because it reads the old page count. With 3 old pages
        // using ids 0..2, the new pages start at id 3.
        baseId += fragmentList.size();
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (list != null && list.size() > 0) {
            for (Menu menu : list) {
                fragmentList.add(MemberAdsFragment.newInstance(menu.getImg(), menu.getLink()));
            }
        }
        super.notifyDataSetChanged();
    }
}
