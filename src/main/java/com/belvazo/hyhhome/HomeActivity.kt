package com.belvazo.hyhhome

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.fragment.HomeFragmentHelper
import com.belvazo.hyhhome.model.HomeLayoutFactory
import com.belvazo.hyhhome.popup.HomePopupHandler
import com.belvazo.hyhhome.popup.PopupView
import com.belvazo.hyhmodulehub.callback.RequestResult
import com.belvazo.hyhmodulehub.callback.UpdateModuleApi
import com.belvazo.hyhmodulehub.navigation.ModuleService
import com.belvazo.librv.AdapterFactory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The home: four tabs (home, life, entertainment, my) in a ViewPager2, the card adapters the
 * tabs share, and the popups shown on arrival.
 */
class HomeActivity : CustomActivity(), HomeFragmentHelper, PopupView {

    /**
     * One factory for all tabs, so each card type gets one layout helper.
     */
    override val adapter: AdapterFactory<BaseHomeItem> = AdapterFactory.Builder<BaseHomeItem>()
            .setDispatcher(HomeLayoutFactory())
            .build()

    private lateinit var pager: ViewPager2
    private lateinit var popupLayout: View

    override fun initVariables() {
        // The tabs share HomeActivityViewModel through activityViewModels.
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.home_activity_home)
        pager = findViewById(R.id.home_view_pager)
        // Tabs switch only through the bottom bar: the pages scroll vertically themselves.
        pager.isUserInputEnabled = false
        // All four tabs stay created, so each loads once.
        pager.offscreenPageLimit = 3
        pager.adapter = HomePagerAdapter(this)
        TabLayoutMediator(findViewById<TabLayout>(R.id.home_bottom_tabs), pager, false) { tab, position ->
            tab.setText(TAB_TITLES[position])
        }.attach()
        popupLayout = findViewById(R.id.home_popup_layout)
        findViewById<View>(R.id.home_popup_close).setOnClickListener { popupLayout.visibility = View.GONE }
    }

    override fun loadData() {
        HomePopupHandler(this).getInfo(this)
    }

    override fun onMessageIconClicked(view: View) {
        ModuleRegistry.getInstance().getService(ModuleService::class.java)
                ?.openUrl(view.context, RemoteHelper.baseUrl + "/message", null)
    }

    /**
     * The image popup: the picture over the home, a tap opens its link.
     */
    override fun showPopup(imageUrl: String?, url: String?) {
        if (imageUrl == null || url == null) return
        val image = findViewById<ImageView>(R.id.home_popup_image)
        GlideUtils.withActivity(this).load(imageUrl).into(image)
        image.setOnClickListener {
            ActionRouter.openUri(it.context, url)
            popupLayout.visibility = View.GONE
        }
        popupLayout.visibility = View.VISIBLE
    }

    override fun showInfo(action: HyhAction) {
        ActionDispatcher.getInstance().dispatch(this, action)
    }

    /**
     * The module popup: the update module builds its dialog for the result.
     */
    override fun onInfo(result: RequestResult, message: String?) {
        ModuleRegistry.getInstance().getService(UpdateModuleApi::class.java)
                ?.createFragment(result, message)
                ?.show(supportFragmentManager, "home_module_popup")
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onDismiss() {
    }

    private companion object {
        val TAB_TITLES = intArrayOf(R.string.home_tab_title_home, R.string.home_tab_title_category,
                R.string.home_tab_title_game, R.string.home_tab_title_my)
    }
}
