/*
 * Builds the life page: a menu grid, an advertisement pager with a row of dot indicators, and a
 * product grid. Each section's list starts empty. When the fragment becomes visible after its view
 * exists, each still-empty list is filled from CacheManager, or else requested through
 * getMenuList. Network callbacks only store the new list and post a message code to handler, and
 * handler refreshes the matching section: 0 for the menu, 1 for ads, 2 for products. Lists are
 * replaced rather than edited, so every refresh hands the new list to its adapter. Grid heights
 * are set by hand from row counts.
 */
package com.belvazo.hyh.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.adapter.LifeAdvertisementAdapter;
import com.belvazo.hyh.base.MainBaseFragment;
import com.belvazo.hyh.base.activity.BaseActivity;
import com.belvazo.hyh.base.cache.CacheManager;
import com.belvazo.hyh.base.net.MenuListCallback;
import com.belvazo.hyh.base.net.NetRequest;
import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.entity.Menu;
import com.belvazo.hyh.ui.main.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class LifeFragment extends MainBaseFragment 
{
	/**
	 * Each key is used both as the CacheManager key and as the request name for getMenuList.
	 */
	public static String LIFE_MENU = "LIFE_MENU";
	public static String LIFE_ADS = "LIFE_ADS";
	public static String LIFE_PRODUCT = "LIFE_PRODUCT";
	private ObservableScrollView osvLife;
	private GridView gvLifeMenu;
	private ViewPager vpLifeAdvertisement;
	private GridView gvLifeProduct;
	
	private List<Menu> lifeMenu = new ArrayList<Menu>();
	private List<Menu> lifeAdvertisement = new ArrayList<Menu>();
	private List<Menu> lifeProduct = new ArrayList<Menu>();
	
	private MenuAdapter lifeMenuAdapter;
	private LifeAdvertisementAdapter lifeAdvertisementAdapter;
	private ProductAdapter lifeProductAdapter;
	/**
	 * Stays false until onCreateView has found every view. Before that, onFragmentVisibleToUser
	 * loads nothing.
	 */
	private boolean mIsPrepare;

	@Override protected boolean onFragmentCreateFinish() { return false; }
	@Override protected int getFragmentIndex() { return 3; }
	@Override protected void onFragmentInvisibleToUser() {}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View lifeview = null;
		if (getActivity() == null || getActivity().isFinishing())
		{
			lifeview = null;
		}
		else
		{
			// The view is inflated with no parent, and a finishing or absent activity yields a
			// null view instead.
			lifeview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_life, null);
			osvLife = (ObservableScrollView)lifeview.findViewById(R.id.scrollview_life);
			
			gvLifeMenu = (GridView)lifeview.findViewById(R.id.gv_life_menu);
			//menu
			lifeMenuAdapter = new MenuAdapter((BaseActivity)getActivity(), lifeMenu);
			gvLifeMenu.setAdapter(lifeMenuAdapter);
			// A menu loaded before this view was made needs its grid height set again.
			if(!(null == lifeMenu || 0 == lifeMenu.size()))
			{
				refreshLifeMenuUI();
			}
			
			//advertisement
			vpLifeAdvertisement = (ViewPager)lifeview.findViewById(R.id.vp_life_advertisements);
			// The adapter starts with the current list object. Later loads assign a new list, so
			// they must pass it through setList.
			lifeAdvertisementAdapter = new LifeAdvertisementAdapter(getFragmentManager(), lifeAdvertisement);
			vpLifeAdvertisement.setAdapter(lifeAdvertisementAdapter);
			vpLifeAdvertisement.addOnPageChangeListener(new OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int arg0) {
					refreshAdvertimentUI(arg0);
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {}
				
				@Override
				public void onPageScrollStateChanged(int state) {}
			});
			viewPagerOvaGroup = (LinearLayout) lifeview.findViewById(R.id.viewPagerOvaGroup);
			// Dots are drawn only when ads already exist, for example when the view is rebuilt
			// after a load.
			if(!(null == lifeAdvertisement || 0 == lifeAdvertisement.size()))
			{
				refreshAdvertimentUI(0);
			}
			//product
			gvLifeProduct = (GridView)lifeview.findViewById(R.id.gv_products);
			lifeProductAdapter = new ProductAdapter((BaseActivity)getActivity(), lifeProduct);
			gvLifeProduct.setAdapter(lifeProductAdapter);
			// This runs even for an empty list, which leaves the grid height as laid out and just
			// notifies the adapter.
			refreshLifeProductUI();
			
			ivBottomToTop = (ImageView) lifeview.findViewById(R.id.iv_bottom);
			ivBottomToTop.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Posting runs the scroll from the scroll view's queue instead of inside the
					// click.
					osvLife.post(new Runnable() {
						@Override
						public void run() {
							osvLife.fullScroll(ScrollView.FOCUS_UP);
						}
					});
				}
			});
			// Set once the views exist: a visible callback before this would refresh null views.
			mIsPrepare = true;
		}
		return lifeview;
	}
	/**
	 * Converts dp to pixels. On the TypedValue path a dp value is multiplied by the display
	 * density, so 115 dp at density 2.0 gives 230 px.
	 */
	public float dpToPx(float dp)  
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		if (metrics.density > 480)
		{
			return dp * 3;
		}
		else
		{
			return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
		}
	}
	
	private void refreshLifeMenuUI()
	{
		DisplayMetrics dm = new DisplayMetrics();//屏幕密度获取
		if (getActivity() != null)
		{
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		}
		 int gvHeight = (int)dpToPx(115);
         if (null != lifeMenu)
         {
        	 // Rounds up to whole rows of three. For example, 7 menus give 7 / 3 = 2 plus 1 = 3
        	 // rows, so at density 2.0 the height is 3 × 230 = 690 px.
        	 int row = (lifeMenu.size() % 3 == 0) ? lifeMenu.size() / 3 : ( lifeMenu.size() / 3) + 1;
        	 LayoutParams gvLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, row * gvHeight);
        	 gvLifeMenu.setLayoutParams(gvLayoutParams);
         }
         // The lifeMenu field may now point at a cached or downloaded list, so the adapter is
         // given the current reference.
         lifeMenuAdapter.setMenuList(lifeMenu);
		 lifeMenuAdapter.notifyDataSetChanged();
	}

	private void refreshLifeProductUI()
	{
		int gvHeight = (int)dpToPx(225);
        // An empty list keeps the height from the layout instead of shrinking the grid to zero.
        if(!(null == lifeProduct || 0 == lifeProduct.size()))
        {
        	// Products go two per row. For example, 5 products give 3 rows, so the height is 3 ×
        	// dpToPx(225).
        	int row = (lifeProduct.size() % 2 == 0) ? lifeProduct.size() / 2 : ( lifeProduct.size() / 2) + 1;
        	LayoutParams gvLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, row * gvHeight);
        	gvLifeProduct.setLayoutParams(gvLayoutParams);
        }
        lifeProductAdapter.setMenus(lifeProduct);
        lifeProductAdapter.notifyDataSetChanged();
	}
	
	private ImageView[] mButtomOvalImageViews;
	private LinearLayout viewPagerOvaGroup;
	private ImageView ivBottomToTop;
	/**
	 * Rebuilds every dot on each call, so the dot count follows the current ad list. Only the dot
	 * at position is blue. A position outside the list leaves all dots gray, and the margins are 6
	 * raw pixels.
	 */
	private void refreshAdvertimentUI(int position)
	{
		viewPagerOvaGroup.removeAllViews();
		
		ImageView imageView = null;
		mButtomOvalImageViews = new ImageView[lifeAdvertisement.size()];
		for (int i=0; i<lifeAdvertisement.size(); i++)
		{
			imageView = new ImageView(getActivity());
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			params.setMargins(6, 0, 6, 0);
			imageView.setLayoutParams(params);
			mButtomOvalImageViews[i] = imageView;
			
			if(i==position)
			{
				mButtomOvalImageViews[i].setBackgroundResource(R.drawable.shape_oval_blue_fill);
			}  
	        else  
	        {  
	        	mButtomOvalImageViews[i].setBackgroundResource(R.drawable.shape_oval_gray_fill);
	        }  
	        viewPagerOvaGroup.addView(mButtomOvalImageViews[i]);  
			
		}
	}
	/**
	 * Created when the fragment is constructed, so messages run on that thread's looper. It
	 * applies each reply by its what code.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// A reply that lands while the view is gone (destroyed or detached) keeps only its
			// list; onCreateView shows it when the view is made again.
			if (getView() == null) {
				return;
			}
			switch (msg.what) {
			case 0:
				refreshLifeMenuUI();
				break;
			case 1:
				// The dots are rebuilt for page 0 before the pager gets the new list.
				refreshAdvertimentUI(0);
				lifeAdvertisementAdapter.setList(lifeAdvertisement);
				lifeAdvertisementAdapter.notifyDataSetChanged();
				break;
			case 2:
				refreshLifeProductUI();
				break;
			}
			super.handleMessage(msg);
		}	
	};

	class MenuViewHolder
	{
		LinearLayout container;
		ImageView icon;
		TextView title;
		ImageView tag;
	}
	/**
	 * selectedIndex is -1 when no item is highlighted. A click sets it and redraws, so the tapped
	 * item gets the alternate background.
	 */
	public class MenuAdapter extends BaseAdapter 
	{
		private final BaseActivity activity;
		private List<Menu> menuList;
		private int selectedIndex = -1;
		
		public MenuAdapter(BaseActivity mActivity, List<Menu> menuList) 
		{
			this.activity = mActivity;
			this.menuList = menuList;
		}
		
		public void setMenuList(List<Menu> menuList) 
		{
			this.menuList = menuList;
		}
		
		@Override
		public int getCount() 
		{
			return menuList == null ? 0 : menuList.size();
		}
		@Override
		public Object getItem(int arg0) 
		{
			// An empty or null list yields null instead of reading an index.
			return (menuList == null || menuList.size() <= 0) ? null : menuList.get(arg0);
		}
		@Override
		public long getItemId(int arg0) 
		{
			return arg0;
		}
		@Override
		public View getView(final int position, View view, ViewGroup arg2) 
		{
			MenuViewHolder viewHolder;
			if(view == null) 
			{
				viewHolder = new MenuViewHolder();
				view = getActivity().getLayoutInflater().inflate(R.layout.item_life_menu, null);
				viewHolder.container = (LinearLayout)view.findViewById(R.id.ll_life_menu);
				viewHolder.icon = (ImageView)view.findViewById(R.id.iv_life_menu);
				viewHolder.title = (TextView)view.findViewById(R.id.tv_life_menu);
				viewHolder.tag = (ImageView)view.findViewById(R.id.iv_life_menu_tag);
				view.setTag(viewHolder);
			}
			else
			{
				viewHolder = (MenuViewHolder)view.getTag();
			}
			
			if(!(null == menuList || 0 == menuList.size()))
			{
				//后台获取
				final Menu menu = menuList.get(position);//取当前条目索引位置的对应值
				Glide.with(activity)
			     .load(new GlideUrl(ApiConfig.IMAGE_BASE_URL + menu.getImg()))
			     .into(viewHolder.icon);

				viewHolder.title.setText(menu.getTitle());
				
				// Description doubles as a tag code: "1" shows tag1 and "2" shows tag2. Any other
				// non-empty value makes the tag visible with whatever image the view already
				// holds.
				if(null==menu.getDescription() || "" .equals(menu.getDescription()))
				{
					viewHolder.tag.setVisibility(View.INVISIBLE);
				}
				else
				{
					viewHolder.tag.setVisibility(View.VISIBLE);
					if(menu.getDescription().equals("1"))
					{
						viewHolder.tag.setImageResource(R.drawable.tag1);
					}
					else if(menu.getDescription().equals("2")){
						viewHolder.tag.setImageResource(R.drawable.tag2);
					}
					
				}
				
				//选中和未选中状态切换样式
				if (selectedIndex == position) 
				{
					viewHolder.container.setBackgroundColor(0xf3f5f7);
				}
				else
				{
					viewHolder.container.setBackgroundColor(getResources().getColor(R.color.white));
				}
				
				//后台获取整个item布局的点击
				viewHolder.container.setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View view) 
					{
						selectedIndex = position;
						notifyDataSetChanged();
						// An empty link returns here before the reset below, so that item stays
						// selected.
						if (menu.getLink() == null || menu.getLink().equals("")) 
						{
							return;
						}
						 // Links starting with "hyh" open as a URI intent. The other listed
						 // prefixes open in WebBrowserActivity with the link in the "URL" extra,
						 // and any other link does nothing.
						 if(menu.getLink().startsWith("hyh")) //打开本地界面
						 {
							Intent intent = new Intent(null, Uri.parse(menu.getLink()));
							startActivity(intent);
						 }
						 else if(menu.getLink().startsWith("h5") || menu.getLink().startsWith("sso") || menu.getLink().startsWith("/") || menu.getLink().startsWith("migu"))//openH5
						 {
							 Intent intent = new Intent(activity, WebBrowserActivity.class);
							 intent.putExtra("URL", menu.getLink());
							 startActivity(intent);
						 }
						// This reset does not call notifyDataSetChanged, so the highlight drawn
						// above remains until the grid next redraws.
						selectedIndex = -1;
					}
				});
			}
			
			return view;
		}
	}
	class ProductViewHolder
	{
		ImageView icon;
		TextView title;
		TextView price;
	}
	/**
	 * Unlike the menu, clicks listen only on the icon, and the price text comes from the
	 * description field.
	 */
	public class ProductAdapter extends BaseAdapter 
	{
		private final BaseActivity activity;
		private List<Menu> menus;
		
		public ProductAdapter(BaseActivity mActivity, List<Menu> menus) 
		{
			this.activity = mActivity;
			this.menus = menus;
		}
		public void setMenus(List<Menu> menus) 
		{
			this.menus = menus;
		}
		@Override
		public int getCount() 
		{
			return menus == null ? 0 : menus.size();
		}
		@Override
		public Object getItem(int arg0) 
		{
			return (menus == null || menus.size() <= 0) ? null : menus.get(arg0);
		}
		@Override
		public long getItemId(int arg0) 
		{
			return arg0;
		}
		@Override
		public View getView(int position, View view, ViewGroup arg2)
		{
			ProductViewHolder viewHolder;
			if(view == null) 
			{
				viewHolder = new ProductViewHolder();
				view = getActivity().getLayoutInflater().inflate(R.layout.item_life_product, null);
				viewHolder.icon = (ImageView)view.findViewById(R.id.iv_product);
				viewHolder.title = (TextView)view.findViewById(R.id.tv_product);
				viewHolder.price = (TextView)view.findViewById(R.id.tv_price);
				view.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ProductViewHolder)view.getTag();
			}
			
			if(!(null == menus || 0 == menus.size()))
			{
				//后台获取
				final Menu menu = menus.get(position);//取当前条目索引位置的对应值
				Glide.with(activity).load(new GlideUrl(ApiConfig.IMAGE_BASE_URL + menu.getImg()))
				.override((int)dpToPx(150),(int)dpToPx(150))
			     .into(viewHolder.icon);

				viewHolder.title.setText(menu.getTitle());
				viewHolder.price.setText(menu.getDescription());
				
				viewHolder.icon.setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View view) 
					{
						if (menu.getLink() == null || menu.getLink().equals("")) 
						{
							return;
						}
						 if(menu.getLink().startsWith("hyh")) //打开本地界面
						 {
							Intent intent = new Intent(null, Uri.parse(menu.getLink()));
							startActivity(intent);
						 }
						 else if(menu.getLink().startsWith("h5") || menu.getLink().startsWith("sso"))//openH5
						 {
							 Intent intent = new Intent(activity, WebBrowserActivity.class);
							 intent.putExtra("URL", menu.getLink());
							 startActivity(intent);
						 }
					}
				});
			}
			
			return view;
		}
	
		
	}
	/**
	 * Each section already loaded is left alone. An empty section first tries the cache under its
	 * key with 0, then the network. onFailure does nothing and leaves the list empty, so the next
	 * time the fragment becomes visible it tries again.
	 */
	@Override
	protected void onFragmentVisibleToUser(boolean bInstanceResume)
	{
		Log.e("fragment", "LifeFragment onVisibleToUser");
		if (mIsPrepare)
		{
			Log.e("fragment", "LifeFragment onVisibleToUser prepare finished");
			if(null == lifeMenu || lifeMenu.size() <= 0)
			{
				// The cache result may be null. It is stored anyway, and the null check that
				// follows sends that case to the network.
				lifeMenu = CacheManager.getInstance().getMenuList(LIFE_MENU, 0);
				if (null != lifeMenu && lifeMenu.size() > 0)
				{
					Log.e("menu", "LifeFragment------lifeMenu cache is not null, refresh");
					refreshLifeMenuUI();
				}
				else
				{
					Log.e("menu", "LifeFragment------lifeMenu cache is null, request to update");
					getMenuList(LIFE_MENU, 0, new NetRequest(new MenuListCallback()
					{
						@Override
						public void onMenuListLoaded(List<Menu> menuList)
						{
							// The callback only swaps the list and posts code 0, leaving the grid
							// work to handler.
							lifeMenu = menuList;
							handler.sendEmptyMessage(0);
						}

						@Override
						public void onFailure() {}
					}));
				}
			}
			if(null == lifeAdvertisement || lifeAdvertisement.size() <= 0)
			{
				lifeAdvertisement = CacheManager.getInstance().getMenuList(LIFE_ADS, 0);
				if (null != lifeAdvertisement && lifeAdvertisement.size() > 0)
				{
					refreshAdvertimentUI(0);
					// Cached ads redraw the dots for page 0 before the pager adapter receives the
					// list, the same order handler uses.
					lifeAdvertisementAdapter.setList(lifeAdvertisement);
					lifeAdvertisementAdapter.notifyDataSetChanged();
				}
				else
				{
					getMenuList(LIFE_ADS, 0, new NetRequest(new MenuListCallback()
					{
						@Override
						public void onMenuListLoaded(List<Menu> menuList)
						{
							lifeAdvertisement = menuList;
							handler.sendEmptyMessage(1);
						}

						@Override
						public void onFailure() {}
					}));
				}
			}
			if(null == lifeProduct || lifeProduct.size() <= 0)
			{
				lifeProduct = CacheManager.getInstance().getMenuList(LIFE_PRODUCT, 0);
				if (null != lifeProduct && lifeProduct.size() > 0)
				{
					refreshLifeProductUI();
				}
				else
				{
					getMenuList(LIFE_PRODUCT, 0, new NetRequest(new MenuListCallback()
					{
						@Override
						public void onMenuListLoaded(List<Menu> menuList)
						{
							lifeProduct = menuList;
							handler.sendEmptyMessage(2);
						}	
						@Override
						public void onFailure() {}
					}));
				}
			}
		}
	}
}
