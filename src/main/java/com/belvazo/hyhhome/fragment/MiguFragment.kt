/*
 * Shows a tabbed home page built from a menu loaded through MenuRepository. Each titled menu child
 * becomes a tab backed by either an MGSVWidgetsList page or a RecyclerView grid, and selecting a
 * tab swaps that page into the container. Grid contents come from menu groups loaded by id:
 * MenuItemsCallable parses each group off the main thread, and ItemsConsumer pushes the result
 * into the matching grid's adapter. Login and privacy callbacks from UserRepository reapply the
 * player channel and reload the widget list.
 */
package com.belvazo.hyhhome.fragment

import android.content.Context
import com.belvazo.hyhhome.ErrorIgnorer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhcommon.utils.observers.addTo
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.user.callback.UserCallback
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.model.parser.HomeItemParserManager
import com.belvazo.librv.AdapterFactory
import com.belvazo.librv.adapter.DelegateAdapter
import com.zendarel.video.components.widgets.MGSVWidgetsList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class MiguFragment : CustomFragment() {
    private lateinit var helper: HomeFragmentHelper
    private lateinit var mAssistant: AdapterFactory<BaseHomeItem>

    private lateinit var mContainer: FrameLayout
    private lateinit var mTabLayout: TabLayout
    /**
     * Pages in tab order: index i is the view shown for tab position i, so a view must be added
     * here before its tab is added.
     */
    private val menuGroupViews = ArrayList<View>()
    /**
     * Both callbacks reapply the player channel, with the user name on login and with null on a
     * privacy change. They then reload the first MGSVWidgetsList page, if there is one, with the
     * same list id.
     */
    private val userListener = object : UserCallback {
        override fun onLogin(user: HyhUser, deviceId: String?) {
            com.zendarel.video.components.PlayerConfig.applyChannel(activity, user.userName)
            menuGroupViews.filterIsInstance<MGSVWidgetsList>().firstOrNull()?.reloadChannel("YOUR_MIGU_LIST_ID")
        }
        override fun onPrivacyChanged(loggedIn: Boolean) {
            com.zendarel.video.components.PlayerConfig.applyChannel(activity, null)
            menuGroupViews.filterIsInstance<MGSVWidgetsList>().firstOrNull()?.reloadChannel("YOUR_MIGU_LIST_ID")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host is not a HomeFragmentHelper, helper and mAssistant stay uninitialized, and
        // the first use of either throws.
        if (context is HomeFragmentHelper) {
            helper = context
            mAssistant = context.adapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_fragment_migu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This registration is paired with the removal in onDestroy.
        UserRepository.addListener(userListener)
        view.findViewById<View>(R.id.home_fragment_migu_toolbar_image_button)?.setOnClickEventHandler { helper.onMessageIconClicked(it) }
        mContainer = view.findViewById(R.id.container)
        mTabLayout = view.findViewById<TabLayout>(R.id.home_tablayout).apply {
            addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (menuGroupViews.size > 0) showPage(tab.position)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Tabs are built on the first resume only; later resumes reuse the existing pages.
     */
    private var needsTabLoad = true
    override fun onResume() {
        super.onResume()
        if (needsTabLoad) {
            needsTabLoad = false
            loadTabEntries(requireContext())
        }
        // Only the first MGSVWidgetsList page is activated here and deactivated in onPause.
        menuGroupViews.filterIsInstance<MGSVWidgetsList>().firstOrNull()?.onActive()
    }

    override fun onPause() {
        super.onPause()
        menuGroupViews.filterIsInstance<MGSVWidgetsList>().firstOrNull()?.onInactive()
    }

    override fun onDestroy() {
        super.onDestroy()
        UserRepository.removeListener(userListener)
        menuGroupViews.filterIsInstance<MGSVWidgetsList>().firstOrNull()?.stopAllPlayback()
    }

    private fun addMenuTab(menu: Menu) {
        val view = when {
            menu.url?.source == "sdk://miguvideo" -> MGSVWidgetsList(context, MGSVWidgetsList.MGSVListType.MGSV_LIST_NORMAL).apply {
                reloadChannel("YOUR_MIGU_LIST_ID")
            }
            menu.url?.source?.startsWith("menugroup://") == true -> {
                RecyclerView(requireContext()).apply {
                    Timber.d("Received menu group: ${menu.url}")
                    layoutManager = GridLayoutManager(context, 60)
                    adapter = mAssistant.createAdapter()
                    addItemDecoration(mAssistant.createDecorator())
                    tag = menu.url!!.source!!.removePrefix("menugroup://")
                }
            }
            else -> null
        }
        // The view is added before the tab because the first tab added to an empty TabLayout is
        // selected at once, and onTabSelected then reads menuGroupViews at that position.
        if (view != null) {
            menuGroupViews.add(view)
            val tab = mTabLayout.newTab()
            tab.text = menu.title
            mTabLayout.addTab(tab)
        }
    }

    // Loads the given menu groups and fills the page whose tag matches each group
    private fun loadMenuGroups(context: Context, menuGroupIds: List<String>) {
        Timber.d("Load menu groups: $menuGroupIds")
        lifecycleScope.launch {
            // Each emitted group is matched to the grid whose tag equals its enName. singleOrNull
            // gives null when no grid or more than one grid matches, and that group is then
            // dropped, as is a grid whose adapter is not a DelegateAdapter.
            MenuRepository.loadNew(menuGroupIds.toTypedArray()).asFlow().collect { menuGroup ->
                Timber.d("Got menu group: ${JsonUtils.toJson(menuGroup)}")
                ((menuGroupViews.singleOrNull { it is RecyclerView && it.tag == menuGroup.enName } as? RecyclerView)?.adapter as? DelegateAdapter<BaseHomeItem>)?.let {
                    loadGroupItems(context, it, menuGroup)
                }
            }
        }
    }

    private fun loadTabEntries(context: Context) {
        // truncate tab entries
        mTabLayout.removeAllTabs()
        menuGroupViews.clear()

        lifecycleScope.launch {
            // Any exception while loading or building tabs ends this pass silently. Tabs already
            // added stay, and needsTabLoad is already false, so later resumes do not retry.
            try {
                // Only titled children become tabs or group ids. removePrefix leaves a source
                // without the menugroup prefix unchanged, so such sources are also passed to
                // loadMenuGroups; a null url or source is dropped.
                val menus = MenuRepository.loadNew("NEW_ENTERTAINMENT_2019")
                        .children
                        .filter{ !it.title.isNullOrEmpty() }
                // get menu groups
                val menuGroupIds = menus
                        .mapNotNull { it.url?.source?.removePrefix("menugroup://") }
                if (menuGroupIds.isNotEmpty()) {
                    loadMenuGroups(context, menuGroupIds)
                }

                // create tab entries
                menus.forEach {
                    addMenuTab(it)
                }
            } catch (e: Exception) {
                // loading errors are ignored
            }
        }
    }

    private fun showPage(i: Int) {
        // Shows one page at a time by replacing whatever the container held with the page for tab
        // position i.
        mContainer.removeAllViews()
        mContainer.addView(menuGroupViews[i])
    }

    private fun loadGroupItems(context: Context, adapter: DelegateAdapter<BaseHomeItem>, menuGroup: MenuGroup) {
        // Parsing runs on the io scheduler and the adapter update on the main thread. A parse
        // error is swallowed by ErrorIgnorer, which leaves the grid's items as they were, and the
        // subscription is added to disposables.
        val parser = HomeItemParserManager()
        Single.fromCallable(MenuItemsCallable(menuGroup, parser, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ItemsConsumer(adapter), ErrorIgnorer)
                .addTo(disposables)
    }
}
