/*
 * Shows a home page with a user profile header, a grid of quick navigation cells, a scrolling
 * headline, a search hint and a RecyclerView of home items, all inside a pull-to-refresh scroll
 * view. onAttach takes the adapter factory from the host activity, onCreateView wires the toolbar,
 * the scroll and refresh handlers and the rated-app receiver, and onViewCreated sets up the grid
 * and list, starts three menu loads and triggers an automatic refresh. Each refresh runs loadData,
 * which asks the shared activity view model for profile and search data and diffs freshly built
 * items into the adapter. Profile and search results come back through LiveData observers bound to
 * the view lifecycle.
 */
package com.belvazo.hyhhome.fragment.main

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhcommon.utils.parseColor
import com.belvazo.hyhcommon.utils.startActivity
import com.belvazo.hyhcommon.utils.viewId
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhhome.HomeConstants
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.entity.TextAndImgDualButtonItem
import com.belvazo.hyhhome.entity.TextDividerItem
import com.belvazo.hyhhome.entity.UserProfileSet
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.fragment.HomeFragmentHelper
import com.belvazo.hyhhome.fragment.bindProfileClick
import com.belvazo.hyhhome.fragment.formatValueWithUnit
import com.belvazo.hyhhome.model.HomeActivityViewModel
import com.belvazo.hyhhome.model.parser.HomeItemParserManager
import com.belvazo.hyhhome.util.ItemDiffCallback
import com.belvazo.hyhhome.util.PtrStyler
import com.belvazo.hyhhome.util.RatedVersionChecker
import com.belvazo.hyhhome.widget.MarqueeView
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import com.belvazo.hyhmodulehub.search.HistoryProvider
import com.belvazo.librv.AdapterFactory
import com.belvazo.librv.adapter.DelegateAdapter

import cn.kruan.moduleglue.ModuleRegistry

import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.textColor

/**
 * 首页Fragment
 */
class HomeFragment : CustomFragment() {
    /**
     * Scoped to the host activity, so this fragment shares one HomeActivityViewModel instance with
     * the activity and any sibling fragment that asks for it the same way.
     */
    private val viewModelDelegate by activityViewModels<HomeActivityViewModel>()
    private val viewModel get() = viewModelDelegate

    /**
     * Listens for the local "hyh.home.app_rated" broadcast; it is registered in onCreateView only
     * while the current version is not rated, and unregistered in onDestroyView.
     */
    private val networkReceiver = AppRatedReceiver()

    /**
     * Looked up from the fragment's view, so these three may only be read after onCreateView has
     * returned a view.
     */
    private val mNavsGrid: GridLayout by viewId(R.id.home_fragment_nav_grid)
    private val mHeadlineView: ViewGroup by viewId(R.id.home_fragment_headline)
    private val rvContents: RecyclerView by viewId(R.id.home_fragment_main_rv)

    /**
     * These three are set only in onAttach and only when the host context implements
     * HomeFragmentHelper; otherwise the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var helper: HomeFragmentHelper
    private lateinit var assistant: AdapterFactory<BaseHomeItem>
    private lateinit var adapter: DelegateAdapter<BaseHomeItem>
    /**
     * Assigned in onCreateView; onHiddenChanged and the refresh handler rely on them being set
     * there.
     */
    private lateinit var ptrLayout: PtrFrameLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var toolbar: View

    /**
     * Latest recommended search words; null until the observer delivers a list, in which case the
     * search page gets an empty list.
     */
    private var searchWords: List<String>? = null

    companion object

    /**
     * A logged-in user gets the search page with the current words and an optional preset query; a
     * guest gets the launcher's login intent instead. If the requested service is not registered,
     * the intent is null and nothing starts.
     */
    private fun openSearchPage(context: Context, data: String?) {
        var intent: Intent? = null
        if (UserRepository.currentUser != null) {
            intent = ModuleRegistry.getInstance().getService(
                HistoryProvider::class.java
            )?.createSearchIntent(context, searchWords ?: listOf(), data)
        } else {
            intent = ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)?.createIntent(
                context,
                null
            )
        } // 搜索需要登陆
        intent?.let { it.startActivity(context) }
    }

    private fun initQuickNavGrid(context: Context) {
        // One placeholder cell per grid slot; with 5 columns and 2 rows, 10 cells are added and
        // cell 7 lands in row 1, column 2. The column weight of 1f makes the cells share the row
        // width equally.
        val count = mNavsGrid.columnCount * mNavsGrid.rowCount
        for (i in 0 until count) {
            val itemView =
                LayoutInflater.from(context).inflate(
                    R.layout.home_fragment_home_quicknav_item,
                    mNavsGrid,
                    false
                )

            val title = itemView.findViewById<TextView>(R.id.home_nav_item_title)
            // Placeholder title, shown until publishQuickNavItems writes the real menu titles.
            title.text = "..."

            val row = GridLayout.spec(i / mNavsGrid.columnCount)
            val col = GridLayout.spec(i % mNavsGrid.columnCount, 1f)
            val params = GridLayout.LayoutParams(row, col)

            mNavsGrid.addView(itemView, params)
        }
    }

    private fun loadData(context: Context) {
        updateLoginState()
        // A new assembler is built on every refresh.
        val assembler =
            HomeItemAssembler(
                HomeItemParserManager()
            )
        lifecycleScope.launch {
            // Placeholders are shown only while the adapter has never received items, so later
            // refreshes keep the current content on screen.
            if (adapter.getItems() == null) {
                setDataList(assembler.loadPlaceholderItems(context))
            }

            // The results of this request arrive through the profileSetResult and recommendedNames
            // observers, not through this coroutine.
            viewModel.requestInfos()
            try {
                val menus =
                    MenuRepository.loadNew(HomeConstants.HOME_MENU_NAMES)

                // Items are built off the main thread, and the divider holding the bottom text is
                // always appended as the last item.
                val itemList = withContext(Dispatchers.Default) {
                    assembler.buildHomeItems(context, menus) +
                            TextDividerItem(
                                getString(R.string.home_list_bottom_text)
                            )
                }

                setDataList(itemList)
            } catch (e: Exception) {
                // a failed refresh keeps the current items
            } finally {
                // The refresh indicator is stopped whether the menus load or the load throws.
                stopPtrRefresh()
            }
        }
    }

    private fun observeUserProfile() {
        // Login state is refreshed first so the header and guest views match the user before the
        // fields are filled; a null result clears the header texts.
        viewModel.profileSetResult.observe(viewLifecycleOwner, Observer { result ->
            updateLoginState()
            bindUserProfile(result?.profile)
            val user = UserRepository.currentUser
            // The title comes from the repository's current user, not from the profile result.
            setToolbarTitle(user?.userName)
        })
    }

    private fun observeSearchWords() {
        // Null lists are ignored, so the previous hint stays.
        viewModel.recommendedNames.observe(viewLifecycleOwner, Observer { list ->
            list?.let { publishSearchWords(it) }
        })
    }

    /**
     * Removes the first TextAndImgDualButtonItem from the list, if there is one, then records the
     * rating in the view model even when no such item was found.
     */
    private fun removeRatedItem(context: Context) {
        adapter.getItems()
            ?.filterIsInstance<TextAndImgDualButtonItem>()
            ?.firstOrNull()
            ?.let { rateItem ->
                with(adapter.getItems()!!) {
                    val idx = indexOf(rateItem)
                    // A mutable list is changed in place and only the removed position is
                    // notified; otherwise a copy without that item goes through setDataList and is
                    // diffed.
                    if (this is MutableList<BaseHomeItem>) {
                        removeAt(idx)
                        adapter.notifyItemRemoved(idx)
                    } else {
                        setDataList(toMutableList().apply { removeAt(idx) })
                    }
                }
            }

        viewModel.markAppRated()
    }

    private fun stopPtrRefresh() {
        // Ends the pull-to-refresh header animation.
        ptrLayout.refreshComplete()
    }

    /**
     * Fills the header from the profile's main, left and right entries. Only the main value is
     * formatted with true as the second argument, and the left and right entries bind the click on
     * both their title and their value.
     */
    private fun bindUserProfile(profile: UserProfileSet?) {
        val root = view
        (root?.findViewById<View>(R.id.info_header_left_title) as TextView).text = profile?.main?.name
        (root?.findViewById<View>(R.id.info_header_left_value) as TextView).run {
            text = formatValueWithUnit(profile?.main, true)
            bindProfileClick(profile?.main)
        }

        (root?.findViewById<View>(R.id.info_header_bottom_left_title) as TextView).run {
            text = profile?.left?.name
            bindProfileClick(profile?.left)
        }
        (root?.findViewById<View>(R.id.info_header_bottom_left_value) as TextView).run {
            text = formatValueWithUnit(profile?.left, false)
            bindProfileClick(profile?.left)
        }

        (root?.findViewById<View>(R.id.info_header_bottom_right_title) as TextView).run {
            text = profile?.right?.name
            bindProfileClick(profile?.right)
        }
        (root?.findViewById<View>(R.id.info_header_bottom_right_value) as TextView).run {
            text = formatValueWithUnit(profile?.right, false)
            bindProfileClick(profile?.right)
        }
    }

    private fun publishQuickNavItems(items: List<Menu>) {
        var list = items
        // Matches the menu count to the cell count. With 10 cells and 12 menus, the first 10 menus
        // are used; with 10 cells and 7 menus, three cells are removed from the front, leaving 7
        // cells for indices 0 to 6. Removed cells are not re-added by later calls.
        if (list.size >= mNavsGrid.childCount) {
            list = list.take(mNavsGrid.childCount)
        }
        if (list.size < mNavsGrid.childCount) {
            val delta = mNavsGrid.childCount - list.size
            repeat(delta) { mNavsGrid.removeViewAt(0) }
        }

        for (i in 0 until list.size) {
            val cell = mNavsGrid.getChildAt(i)
            val title = cell.findViewById<TextView>(R.id.home_nav_item_title)
            val icon = cell.findViewById<ImageView>(R.id.home_nav_item_image)

            title.text = list[i].title
            // skipMemoryCache(true) makes Glide skip its memory cache for these icons.
            GlideUtils.withFragment(this)
                .load(list[i].imageUrl)
                .skipMemoryCache(true)
                .into(icon)
            cell.setOnClickEventHandler {
                // Menus without a url leave the cell clickable but doing nothing.
                list[i].url?.let { url ->
                    ActionRouter.openUri(it.context, url.actualUrl)
                }
            }
        }
    }

    /**
     * Keeps the full list for the search page and shows one random word as the hint; tapping the
     * hint opens search preset to that word. An empty list is stored but leaves the hint
     * untouched.
     */
    private fun publishSearchWords(searchList: List<String>) {
        searchWords = searchList
        if (searchList.isNotEmpty()) {
            val text = searchList.random()
            val tv = view?.findViewById<View>(R.id.home_item_search_text) as TextView
            tv.text = text

            tv.setOnClickEventHandler {
                openSearchPage(it.context, text)
            }
        }
    }

    /**
     * The diff coroutine still running, if any, so setDataList can cancel it.
     */
    private var setDataJob: Job? = null

    private fun setDataList(data: List<BaseHomeItem>) {
        // The old list is captured before launching so the diff compares exactly what the adapter
        // held at call time.
        val old = adapter.getItems()
        // A newer list cancels the pending diff, which was computed against the same old list.
        setDataJob?.cancel()
        setDataJob = lifecycleScope.launch {
            // The diff runs on Dispatchers.Default with move detection enabled, and the result is
            // applied back on the main thread.
            val diffResult = withContext(Dispatchers.Default) {
                val begin = System.currentTimeMillis()

                val diff =
                    DiffUtil.calculateDiff(ItemDiffCallback(old, data), true)
                val end = System.currentTimeMillis()

                diff
            }

            // The new items are set before the updates are dispatched, so the adapter already
            // reports the new counts when the notifications arrive.
            adapter.setItems(data)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    /**
     * A null name shows "首页" and hides the toolbar icon; any non-null name is shown with the icon
     * visible.
     */
    private fun setToolbarTitle(userName: String?) {
        (view?.findViewById<View>(R.id.toolbar_title) as TextView).run {
            text = userName ?: "首页"
        }
        (view?.findViewById<View>(R.id.toolbar_icon) as View).run {
            visibility = userName?.let { View.VISIBLE } ?: View.GONE
        }
    }

    private fun setToolbarVisible(visible: Boolean) {
        // Returns early when the toolbar's visibility already matches the request.
        if (visible == (toolbar.visibility == View.VISIBLE)) return

        val anim: ObjectAnimator
        if (visible) {
            toolbar.visibility = View.VISIBLE

            // Showing makes the toolbar visible first, then slides it down from one toolbar height
            // above into place.
            anim = ObjectAnimator.ofFloat(toolbar, "translationY", -toolbar.height.toFloat(), 0f)
        } else {
            // Hiding slides the toolbar up by its height and only turns it INVISIBLE once the
            // animation reaches its end.
            anim = ObjectAnimator.ofFloat(toolbar, "translationY", 0f, -toolbar.height.toFloat())

            anim.addUpdateListener { animator ->
                val offset = animator.animatedValue as Float

                // The final animation frame reports exactly the end value, so this comparison
                // matches only at the end of the slide.
                if (offset == -toolbar.height.toFloat())
                    toolbar.visibility = View.INVISIBLE
            }
        }

        anim.start()
    }

    private fun showGuestViews(show: Boolean) {
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
        val vis = if (show) View.VISIBLE else View.INVISIBLE
        (view?.findViewById<View>(R.id.tv_login_intro) as View).visibility = vis

        (view?.findViewById<View>(R.id.btn_login) as TextView).run {
            visibility = vis
            this.setOnClickEventHandler {
                // The login page opens with a scene transition built from the host activity; if no
                // launcher service or intent is available, the tap does nothing.
                ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)?.let { launcher ->
                    launcher.createIntent(it.context, null)?.let { data ->
                        startActivity(
                            data,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity()).toBundle()
                        )
                    }
                }
            }
        }
    }

    private fun showMainView(show: Boolean) {
        (view?.findViewById<View>(R.id.info_header_text_group) as View).run {
            visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Chooses between the profile header and the guest login views from the repository's current
     * user.
     */
    private fun updateLoginState() {
        val user: HyhUser? = UserRepository.currentUser
        if (user != null) {
            showMainView(true)
            showGuestViews(false)
        } else {
            showMainView(false)
            showGuestViews(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initQuickNavGrid(view.context)
        // The headline stays hidden until loadHeadline finds at least one valid entry.
        mHeadlineView.visibility = View.GONE

        rvContents.layoutManager = GridLayoutManager(rvContents.context, 60)
        rvContents.adapter = adapter
        rvContents.itemAnimator = DefaultItemAnimator()
        rvContents.addItemDecoration(assistant.createDecorator())
        rvContents.isFocusable = false
        ViewCompat.setNestedScrollingEnabled(rvContents, true)

        // View SearchBoard
        observeSearchWords()
        // View MainPanel
        observeUserProfile()
        // The three loads run concurrently as children of one coroutine; each catches its own
        // exceptions, so one failing does not cancel the others.
        lifecycleScope.launch {
            launch {
                loadPanel()
            }
            launch {
                loadQuickNav()
            }
            launch {
                loadHeadline()
            }
        }
        // Starts a refresh, which runs loadData through the PtrHandler set in onCreateView.
        ptrLayout.autoRefresh(true)
    }

    /**
     * Runs before onCreateView and onViewCreated, so the adapter exists by the time the
     * RecyclerView is given it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HomeFragmentHelper) {
            helper = context
            assistant = helper.adapter
            adapter = assistant.createAdapter()
        }
    }

    /**
     * Loads the HOME_ADS menu and shows its entries in the marquee; a tap opens the url stored at
     * the same position.
     */
    private suspend fun loadHeadline() {
        try {
            val root = MenuRepository.loadNew(
                "HOME_ADS"
            )

            val marqueeView = mHeadlineView.findViewById<MarqueeView>(R.id.mvHeadline)
            val headlineTitle = arrayListOf<String>()
            val headlineUrl = arrayListOf<String>()
            // Entries lacking a description or a url are dropped, so titles and urls stay paired
            // by index.
            val validMenus = root.children.filter { it.description!= null && it.url != null }
                validMenus.forEach() {
                headlineTitle.add(it.description!!)
                headlineUrl.add(it.url!!.actualUrl)
            }
            marqueeView.mContents = headlineTitle
            marqueeView.onItemClickListener = (object : MarqueeView.MarqueeItemClickListener{
                override fun onItemClick(position: Int, view: View): Unit {
                    ActionRouter.openUri(view.context, headlineUrl[position])
                }
            })
            // With no valid entries, the headline stays GONE and the marquee is not started.
            if (!marqueeView.mContents.isEmpty()) {
                mHeadlineView.visibility = View.VISIBLE
                marqueeView.start()
            }
           } catch (ex: Exception) {
            // the headline stays hidden when loading fails
        }
    }

    /**
     * Each child of the panel menu is written to the same TextView, so the last child's title,
     * click, colors and background are what remain.
     */
    private suspend fun loadPanel() {
        try {
            val root = MenuRepository.loadNew("NEW_MAIN_PANNEL")

            for (item in root.children) {
                val url = item.url
                // A child without a url produces a null listener.
                val listener = url?.let { url ->
                    View.OnClickListener {
                        ActionRouter.openUri(
                            it.context,
                            url.actualUrl
                        )
                    }
                }

                // The description is parsed as JSON into a TagItemBean that carries the text color
                // and background color.
                val tag = JsonUtils.fromJson(item.description, TagItemBean::class.java)

                requireView().findViewById<TextView>(R.id.info_header_right_text).let { tv ->
                    tv.text = item.title
                    tv.setOnClickEventHandler(listener)

                    val color = tag?.color
                    // With no color in the tag, the text falls back to white.
                    val textColor = color?.let { Color.parseColor(it) } ?: Color.WHITE
                    tv.textColor = textColor

                    if (tag?.bg != null) {
                        // mutate() gives this view its own drawable state, so tinting it with
                        // SRC_ATOP does not change other users of the same resource.
                        val background = ContextCompat.getDrawable(
                            tv.context,
                            R.drawable.home_info_header_right_bg
                        )?.mutate()?.let { drawable ->
                            drawable.colorFilter = PorterDuffColorFilter(
                                parseColor(tag.bg!!),
                                PorterDuff.Mode.SRC_ATOP
                            )
                            drawable
                        }
                        tv.background = background
                    }

                    // The panel text is shown only to logged-in users.
                    tv.visibility =
                        if (UserRepository.currentUser != null) View.VISIBLE else View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            // the panel keeps its previous state when loading fails
        }
    }

    /**
     * Loads the quick navigation menu and replaces the placeholder cells with its children.
     */
    private suspend fun loadQuickNav() {
        try {
            val root = MenuRepository.loadNew("NEW_MAIN_FASTENTRANCE")
            publishQuickNavItems(root.children)
        } catch (e: Exception) {
            // the placeholder items stay when loading fails
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.home_fragment_home_new, container, false)

        // The top bar image and the first toolbar icon both forward taps to the host's
        // onMessageIconClicked.
        view.findViewById<View>(R.id.home_item_top_bar_image).run {
            this.setOnClickEventHandler {
                helper.onMessageIconClicked(it)
            }
        }

        toolbar = view.findViewById(R.id.home_fragment_toolbar)
        // The toolbar starts hidden; the scroll listener below reveals it.
        toolbar.visibility = View.INVISIBLE
        toolbar.findViewById<View>(R.id.home_toolbar_icon_one).run {
            this.setOnClickEventHandler {
                helper.onMessageIconClicked(it)
            }
        }
        toolbar.findViewById<View>(R.id.home_toolbar_icon_two).run {
            this.setOnClickEventHandler {
                // The toolbar search icon opens search with no preset query.
                openSearchPage(it.context, null)
            }
        }

        scrollView = view.findViewById(R.id.home_fragment_scrollview)
        // The toolbar shows once the scroll offset reaches the search bar's height; with a bar 120
        // px tall, scrollY 119 keeps it hidden and 120 shows it.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val target = this@HomeFragment.view?.findViewById<View>(
                R.id.home_item_search_bar
            ) as View
            setToolbarVisible(scrollY >= target.height)
        })

        ptrLayout = view.findViewById(R.id.home_fragment_ptr)
        PtrStyler.applyStyle(ptrLayout)
        ptrLayout.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                loadData(frame.context)
            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                // Pull-to-refresh is allowed only for a logged-in user with the scroll view at its
                // top.
                return UserRepository.currentUser != null && scrollView.scrollY == 0
            }
        })

        val context = context
        if (context != null) {
            // The receiver is registered only while the current version is not yet rated.
            if (!RatedVersionChecker.isRatedForCurrentVersion(context)) {
                LocalBroadcastManager.getInstance(context).registerReceiver(
                    networkReceiver,
                    IntentFilter("hyh.home.app_rated")
                )
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Any exception raised while unregistering is ignored.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(networkReceiver)
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When the fragment is shown again, the page scrolls back to its top.
        if (!hidden) {
            scrollView.scrollTo(0, 0)
        }
    }

    /**
     * Rechecks the rated state when the broadcast arrives and removes the rating item only if the
     * current version is rated.
     */
    private inner class AppRatedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (RatedVersionChecker.isRatedForCurrentVersion(context)) {
                removeRatedItem(context)
            }
        }
    }
}
