/*
 * Backs a flow-product screen. It fetches menu groups for three fixed codes, maps each group's
 * menus into FlowProductSet lists cached in productSetMap, and publishes one list through
 * productSets when a tab title is chosen. tabTitles is filled once in the constructor in an
 * hour-dependent order, and the first successful menu load uses its first title to publish the
 * initial list, so loadMenus must finish before loadProductsForTab can find anything. loadProfile
 * feeds profileData on its own. The static bindProductSetView lays out one set in a RecyclerView,
 * choosing the layout manager, item layout and spacing from the set's column count and type.
 */
package com.belvazo.hyh.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v4.util.SimpleArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.aj;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import com.belvazo.hyh.R;
import com.belvazo.hyh.entity.FlowProductItem;
import com.belvazo.hyh.entity.FlowProductSet;
import com.belvazo.hyh.mapper.menu.FlowProductMenuMapper;
import com.belvazo.hyhcore.entity.CommProfile;
import com.belvazo.hyhcore.entity.HyhMenu;
import com.belvazo.hyhcore.entity.HyhMenuGroup;
import com.belvazo.hyhcore.kernel.api.ApiClient;
import com.belvazo.hyhcore.kernel.entity.HyhResult;
import com.belvazo.hyhcore.mapper.BaseMapper;
import com.belvazo.hyhcore.model.repo.ProfileRepository;
import com.belvazo.hyhcore.observer.RequestHelper;
import com.belvazo.hyhcore.observer.ResultObserver;
import com.belvazo.hyhlibrary.adapter.BaseListAdapter;
import com.belvazo.hyhlibrary.util.Logger;
import com.belvazo.hyhlibrary.ui.FixedColumnCountGridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;
import java.lang.ref.WeakReference;

public class FlowFragmentViewModel extends AndroidViewModel {

    // Menu group codes of the products to be displayed
    private static final String[] menuGroupCodes = {
            "NEW_FLOW_YGZ",     // 月光族
            "NEW_FLOW_LLK",     // 流量控
            "NEW_FLOW_YMZ",     // 夜猫子
    };

    /**
     * Shared by the profile and menu requests; each observer is constructed with it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // These productSets/productItems will be kept in memory along with the viewModel.
    private SimpleArrayMap<String, List<FlowProductSet>> productSetMap = new SimpleArrayMap<>(3);

    /**
     * Sets of the selected tab; it stays null until loadProductsForTab posts a value, and
     * loadMenus' onComplete relies on that null to detect the first load.
     */
    public final MutableLiveData<List<FlowProductSet>> productSets = new MutableLiveData<>();
    /**
     * Set once in the constructor; its first element picks the tab shown after the first menu
     * load.
     */
    public final MutableLiveData<List<String>> tabTitles = new MutableLiveData<>();
    /**
     * Holds the last profile from loadProfile; a failed request leaves it unchanged.
     */
    public final MutableLiveData<CommProfile> profileData = new MutableLiveData<>();

    /**
     * Turns each HyhMenu into one FlowProductSet, using the default action text from resources.
     */
    private BaseMapper<FlowProductSet> menuMapper;

    // Snap helper attached to each pager view, so a rebind can detach it first.
    private static final WeakHashMap<RecyclerView, WeakReference<aj>> snapHelpers = new WeakHashMap<>();

    public FlowFragmentViewModel(Application application) {
        super(application);

        // Built before any load, because loadMenus calls it for every menu item.
        menuMapper = new FlowProductMenuMapper(getApplication().getResources().getString(R.string.flow_product_item_default_action));

        // The constructor passes true, so the initial order depends on the hour of day, not on the
        // login state.
        tabTitles.setValue(getTabsForLogin(true));
    }

    private List<String> getDefaultTabs() {
        Logger.debug("FlowFragmentViewModel", "getDefaultTabs");
        List<String> titles = new ArrayList<>();
        titles.add("流量控");
        titles.add("月光族");
        titles.add("夜猫子");

        return titles;
    }

    /**
     * Returns a new list on each call; logged-out users get getDefaultTabs, logged-in users an
     * order chosen by the current hour.
     */
    private List<String> getTabsForLogin(boolean isUserLoggedin) {
        Logger.debug("FlowFragmentViewModel", "Resort tabs");

        if (!isUserLoggedin) {
            Logger.debug("FlowFragmentViewModel", "user not login");
            return getDefaultTabs();
        }

        Logger.debug("FlowFragmentViewModel", "user logged in");

        List<String> titles = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int currHour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.DATE);

        // Both bounds are exclusive: 8:00 to 22:59 keeps the day order, while 23:xx and 0:00 to
        // 7:59 put 夜猫子 first, e.g. 23:30 gives 夜猫子, 流量控, 月光族.
        if(currHour < 23 && currHour > 7) {
            titles.add("流量控");
            titles.add("月光族");
            titles.add("夜猫子");
        } else {
            titles.add("夜猫子");
            titles.add("流量控");
            titles.add("月光族");
        }

        return titles;
    }

    /**
     * LiveData's setValue must run on the main thread, which is why AndroidSchedulers.mainThread()
     * is handed to the chain before the observer that calls it.
     */
    public void loadProfile() {
        ProfileRepository.getInstance().getProfile(getApplication(), 2, false)
                .a(AndroidSchedulers.mainThread())
                .a(new RequestHelper<CommProfile>(disposables) {
                    @Override
                    public void onData(CommProfile data) {
                        profileData.setValue(data);
                    }

                    @Override
                    public void onResult(HyhResult hyhResult) {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Not publish any error
                    }
                });
    }

    /**
     * Loads the menu groups of flow products and keeps their product sets by menu group code.
     */
    public void loadMenus() {
        // fromIterable emits each group of the fetched list on its own; each group becomes a
        // (name, sets) pair that onData stores in productSetMap as it arrives, and onComplete then
        // shows the first tab once.
        ApiClient.getInstance(getApplication()).getMenuGroups(FlowFragmentViewModel.menuGroupCodes)
                .a(Schedulers.a())
                .b(new Function<List<HyhMenuGroup>, ObservableSource<HyhMenuGroup>>() {
                    @Override
                    public ObservableSource<HyhMenuGroup> apply(List<HyhMenuGroup> hyhMenuGroups) throws Exception {
                        return Observable.fromIterable(hyhMenuGroups);
                    }
                })
                .e(new Function<HyhMenuGroup, Pair<String, List<FlowProductSet>>>() {
                    @Override
                    public Pair<String, List<FlowProductSet>> apply(HyhMenuGroup menu)
                            throws Exception {
                        // Sized to the menu count; each HyhMenu adds exactly one FlowProductSet,
                        // in the same order.
                        List<FlowProductSet> data = new ArrayList<>(menu.getMenutuple().size());
                        for (HyhMenu m : menu.getMenutuple())
                            data.add(menuMapper.map(m));
                        // The key is the group's English name from the response, and
                        // loadProductsForTab finds it only if it equals one of its codes; a
                        // repeated name overwrites the earlier entry.
                        return new Pair<>(menu.getMenugroupenname(), data);
                    }
                })
                .a(new ResultObserver<Pair<String, List<FlowProductSet>>>(disposables) {
                    @Override
                    public void onData(Pair<String, List<FlowProductSet>> p) {
                        productSetMap.put(p.first, p.second);
                        Logger.debug("FlowFragmentViewModel", "Put productSet into map: key = " + p.first);
                    }

                    @Override
                    public void onResult(HyhResult hyhResult) {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors are only logged; any groups stored before the failure stay in
                        // productSetMap.
                        Logger.error("FlowFragmentViewModel", Log.getStackTraceString(error));
                    }

                    @Override
                    public void onComplete(boolean completed) {
                        // Acts only while nothing has been published yet, so a later reload
                        // refills the map without switching the visible tab; when completed is
                        // false nothing is shown.
                        if (completed && productSets.getValue() == null) {
                            Logger.verbose("FlowFragmentViewModel", "Loading products successfully for the first time");

                            // Initializing UI here
                            if (tabTitles.getValue() != null) {
                                // Index 0 is the leading tab from getTabsForLogin, e.g. 夜猫子 at
                                // night.
                                String title = tabTitles.getValue().get(0);
                                loadProductsForTab(title);
                            }
                        }
                    }
                });
    }

    /**
     * Maps a tab title to its menu group code and posts the cached sets; postValue lets this run
     * from any thread. An unknown title leaves mapKey null and posts nothing, while a known title
     * with no stored entry posts null.
     */
    public void loadProductsForTab(String title) {
        String mapKey = null;
        switch (title) {
            case "流量控":
                Logger.debug("FlowFragmentViewModel", "flowfan tab selected");
                mapKey = "NEW_FLOW_LLK";
                break;
            case "月光族":
                Logger.debug("FlowFragmentViewModel", "month tab selected");
                mapKey = "NEW_FLOW_YGZ";
                break;
            case "夜猫子":
                Logger.debug("FlowFragmentViewModel", "night tab selected");
                mapKey = "NEW_FLOW_YMZ";
                break;
            case "流量币":
                Logger.debug("FlowFragmentViewModel", "flowCoin tab selected");
                mapKey = "FLOW_COIN";
                break;
        }

        if (mapKey != null) {
            Logger.debug("FlowFragmentViewModel", "Found map key = " + mapKey);
            productSets.postValue(productSetMap.get(mapKey));
        }
    }


    /**
     * Binds the {@link FlowProductItem}s of a {@link FlowProductSet} into a {@link RecyclerView}.
     * The layout depends on the column count of the set, or else on its type.
     *
     * @param productSet: List of flow product items
     */
    public static void bindProductSetView(final RecyclerView flowPoSetRV, FlowProductSet productSet) {
        // A null set returns before anything changes, so the view keeps its previous layout
        // manager, adapter and decoration.
        if (productSet == null) {
            Logger.debug("FlowFragmentViewModel", "bindFlowProductItemsIntoSet with null data");
            return;
        }

        // Captured for the decoration's dp conversions, which keep using these resources after
        // this call returns.
        final Resources resources = flowPoSetRV.getResources();

        // Removing the entry first leaves each view with at most one stored helper, and a binding
        // of any type other than 3 leaves it with none.
        WeakReference<aj> oldSnap = snapHelpers.remove(flowPoSetRV);
        if (oldSnap != null && oldSnap.get() != null)
            oldSnap.get().a((RecyclerView) null);
        flowPoSetRV.setOnFlingListener(null);   // Clear fling settings from previous binding process

        // A positive column count wins over the type: column 2 gives a two-column fixed grid even
        // for type 3, and that set then gets no helper.
        if (productSet.getColumn() > 0) {
            // Use fixed column set up, no matter what type the ProductSet is
            flowPoSetRV.setLayoutManager(new FixedColumnCountGridLayoutManager(flowPoSetRV.getContext(), productSet.getColumn()));
        } else {
            // Types 1 and 2 always get a fresh horizontal list and type 4 a fresh three-column
            // fixed grid; any other unknown type keeps the current manager and only logs.
            switch (productSet.getType()) {
                case 1:
                case 2:
                    flowPoSetRV.setLayoutManager(new LinearLayoutManager(flowPoSetRV.getContext(),
                            LinearLayoutManager.HORIZONTAL, false));
                    break;
                case 3:
                    // An existing non-grid linear manager is kept so a rebind does not reset the pager's
                    // scroll position.
                    if (!(flowPoSetRV.getLayoutManager() instanceof LinearLayoutManager)
                            || flowPoSetRV.getLayoutManager() instanceof GridLayoutManager)
                        flowPoSetRV.setLayoutManager(new LinearLayoutManager(flowPoSetRV.getContext(),
                                LinearLayoutManager.HORIZONTAL, false));

                    // Attach a snap helper to this pager
                    aj snapHelper = new aj();
                    // The map holds the view key and the helper only weakly, so it keeps neither
                    // alive; the next bind of this view finds the helper through the map.
                    snapHelper.a(flowPoSetRV);
                    snapHelpers.put(flowPoSetRV, new WeakReference<>(snapHelper));

                    break;
                case 4:
                    flowPoSetRV.setLayoutManager(new FixedColumnCountGridLayoutManager(flowPoSetRV.getContext(), 3));
                    break;
                case 5:
                    // Any existing GridLayoutManager is kept, whatever its span count, so only a
                    // non-grid manager is replaced with a vertical three-span grid.
                    if (!(flowPoSetRV.getLayoutManager() instanceof GridLayoutManager))
                        flowPoSetRV.setLayoutManager(new GridLayoutManager(flowPoSetRV.getContext(), 3, LinearLayoutManager.VERTICAL, false));
                    break;
                default:
                    Logger.warn("FlowFragmentViewModel", "unknown dataType for FlowProductSet layout");
                    break;
            }

        }


        // A new adapter is set on every bind; every item uses the set's type as its view type, and
        // getSpanSize returns 1 for every position.
        flowPoSetRV.setAdapter(new BaseListAdapter<FlowProductItem>(productSet.getItems()) {
            @Override
            public int getItemViewType(int position) {
                // All items of a set share the set's type as view type
                return productSet.getType();
            }

            @Override
            public int getLayoutId(int viewType) {
                // Types 4 and 5 share the large item layout; types 1, 2 and 3 each have their own.
                switch (viewType) {
                    case 1:
                        return R.layout.item_flowproduct_item;
                    case 2:
                        return R.layout.item_flowproduct_item_long;
                    case 3:
                        return R.layout.item_flowproduct_item_pager;
                    case 4:
                    case 5:
                        return R.layout.item_flowproduct_item_large;
                }
                // Unknown types fall through to 0, leaving no layout for those items.
                return 0;
            }

            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        // Add decorator to the productSetRV
        if (flowPoSetRV.getTag() == null) {
            Logger.debug("FlowFragmentViewModel", "itemRV doesn't have itemDecorator");
            flowPoSetRV.addItemDecoration(new RecyclerView.ItemDecoration() {

                // Both spacings are negative, pulling neighbouring items 10 dp closer; e.g. at
                // density 2.0, -10 dp becomes -20 px, and the int cast truncates toward zero.
                final int rightSpacing = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, -10, resources.getDisplayMetrics());
                final int bottomSpacing = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, -10, resources.getDisplayMetrics());

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // FixedColumnCountGridLayoutManager is tested first, and both grid branches
                    // apply the same right and bottom spacing.
                    if (parent.getLayoutManager() instanceof FixedColumnCountGridLayoutManager) {
                        parent.getChildLayoutPosition(view);

                        outRect.bottom = bottomSpacing;
                        outRect.right = rightSpacing;

                    } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        outRect.bottom = bottomSpacing;
                        outRect.right = rightSpacing;

                    } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {

                        // Linear layouts set only the right offset: view type Integer.MAX_VALUE
                        // gets 0, type 3 pager items get 8 dp, and every other type gets the
                        // negative spacing.
                        int pos = parent.getChildAdapterPosition(view);
                        if (parent.getAdapter().getItemViewType(pos) == Integer.MAX_VALUE) {
                            outRect.right = 0;
                        } else if (parent.getAdapter().getItemViewType(pos) == 3) {
                            outRect.right = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
                        } else {
                            outRect.right = rightSpacing;
                        }
                    }
                }
            });
            flowPoSetRV.setTag(Boolean.TRUE);
        } else
            Logger.debug("FlowFragmentViewModel", "itemRV already has an ItemDecorator");

    }

}
