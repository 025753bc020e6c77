/*
 * Pages a menu list three items at a time through a ViewPager that seems to loop without end. The
 * constructor splits the menus into pages of up to three, builds one three-column GridView per
 * page with its own adapter over that page's items, and repeats pages until there are at least
 * three views. getCount reports Integer.MAX_VALUE, and instantiateItem maps each position onto the
 * view list with a modulo, detaching a view from its old parent before adding it. destroyItem
 * leaves views in place, so the same GridView objects serve every position.
 */
package com.belvazo.hyh.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.hyh.R;
import com.belvazo.hyh.entity.Menu;

import java.util.ArrayList;
import java.util.List;

public class GridViewPagerAdapter extends PagerAdapter {

    private List<GridView> gridViewList;//每页显示的菜单项
    private List<Menu> menuList;//菜单项列表

    private Activity context;

    public GridViewPagerAdapter(Activity context, List<Menu> menuList) {
        this.context = context;
        this.menuList = menuList;

        gridViewList = new ArrayList<>();
        if (menuList != null && menuList.size() > 0) {
            // This rounds up: 7 menus give 7/3 = 2 with remainder 1, so 3 pages.
            int fragmentSize = menuList.size() / 3;//计算需要多少页
            if (menuList.size() % 3 > 0) {
                fragmentSize++;
            }
            // ViewPager keeps three positions alive, so one or two pages are loaded again until
            // each alive position has its own view: 1 page gives 3 views, 2 pages give 4 (A B A B).
            int viewCount = fragmentSize;
            // With 3 or more pages the loop does not run. With 1 page it gives 1 → 2 → 3 views,
            // and with 2 pages it gives 2 → 4.
            while (viewCount < 3) {
                viewCount += fragmentSize;
            }
            for (int v = 0; v < viewCount; v++) {//遍历总页数, 装载子页
                // m picks the page to copy. With 2 pages, views 0..3 take pages 0, 1, 0, 1.
                int m = v % fragmentSize;
                final List<Menu> items = new ArrayList<>();
                for (int n = 0; n < 3; n++) {//遍历每页的子项
                    // The last page may hold fewer than three items. With 7 menus, page 2 takes
                    // only index 6.
                    if (m * 3 + n < menuList.size()) {//防止小于3的数组下标溢出
                        items.add(menuList.get(m * 3 + n));//取出一个menu加到子页中
                    }
                }
                // Each repeated page gets its own GridView over the same items, because one view
                // cannot sit in two pager positions at once.
                final GridView gridView = new GridView(context);
                gridView.setNumColumns(3);
                gridView.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return items != null ? items.size() : 0;
                    }

                    @Override
                    public Object getItem(int position) {
                        return items != null && items.size() > 0 ? items.get(position) : null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        final MedalViewHolder holder;
                        if (convertView == null) {
                            holder = new MedalViewHolder();
                            // The item is inflated with no parent and then reused through
                            // convertView with the holder kept in its tag.
                            convertView = context.getLayoutInflater().inflate(R.layout.item_member_medal, null);
                            holder.icon = (ImageView) convertView.findViewById(R.id.iv_member_medal);
                            holder.description = (TextView) convertView.findViewById(R.id.tv_member_medal_desc);
                            convertView.setTag(holder);
                        } else {
                            holder = (MedalViewHolder) convertView.getTag();
                        }
                        final Menu menu = items.get(position);
                        holder.icon.setImageResource(menu.getResourceId());
                        holder.description.setText(menu.getDescription());
                        return convertView;
                    }
                });
                gridViewList.add(gridView);
            }
        }
    }

    @Override
    public int getCount() {
        // The loop needs a huge page count; an empty or null menu list has no pages to show.
        return gridViewList.isEmpty() ? 0 : Integer.MAX_VALUE;//返回最大值
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the GridView itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Views stay attached; instantiateItem moves a view from its current parent when that view is
     * needed again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //重写销毁，不进行任何操作
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 4 views, position 10 gives index 10 % 4 = 2. This runs only when getCount is
        // non-zero, so the list is not empty.
        int currentIndex = position % gridViewList.size();//计算实际位置，使页面按顺序循环展示
        GridView cacheView = gridViewList.get(currentIndex);
        // A cached view may still be attached for another position, and adding it again while it
        // has a parent would throw, so it is removed first.
        if (cacheView.getParent() != null) {
            ((ViewPager) cacheView.getParent()).removeView(cacheView);
        }
        container.addView(cacheView);
        return cacheView;//返回对应下标的父布局
    }


    /**
     * This holder keeps the icon and text lookups for a recycled grid cell.
     */
    class MedalViewHolder {
        ImageView icon;
        TextView description;
    }
}
