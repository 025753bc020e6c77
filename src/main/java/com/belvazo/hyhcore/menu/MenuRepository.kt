/*
 * Serves menu groups from a Room-backed cache or a remote source and converts the raw
 * DataMenuGroup into MenuGroup. attachContext must run before the first load, because both lazy
 * sources and every conversion read appContext. getMenu only reads the cache, loadFromRemote only
 * fetches, and loadNew fetches and saves a single group or fills the gaps in a cached list.
 */
package com.belvazo.hyhcore.menu

import android.annotation.SuppressLint
import android.content.Context
import com.belvazo.hyhcore.menu.model.MenuConverter
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhcore.menu.model.DataMenuGroup
import com.belvazo.hyhcore.menu.source.RemoteMenuSource
import com.belvazo.hyhcore.menu.source.RoomMenuSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 菜单组数据源
 * @description 用于统一管理数据源
 */
@SuppressLint("StaticFieldLeak")
object MenuRepository {

    private lateinit var appContext: Context
    val cacheSource: RoomMenuSource by lazy {
        RoomMenuSource(appContext)
    }
    val remoteSource: RemoteMenuSource by lazy {
        RemoteMenuSource(appContext)
    }

    /**
     * 为菜单组数据源管理关联上下文
     * @param context 上下文
     */
    fun attachContext(context: Context) {
        // Keeping the application context rather than the passed one stops this singleton from
        // holding on to an Activity.
        appContext = context.applicationContext
    }

    // 菜单转换器
    private val mapper = MenuConverter()

    /**
     * 加载指定的菜单组信息
     *
     * @param label 菜单组名信息
     *
     * @return 菜单组信息; 当找不到指定名称的菜单时, 返回 null
     */
    suspend fun getMenu(label: MenuLabel): DataMenuGroup? = cacheSource.getMenu(label)

    /**
     * 加载远程菜单组
     *
     * @param label 菜单组名称信息
     *
     * @return 指定的菜单组信息
     */
    suspend fun loadFromRemote(label: MenuLabel): MenuGroup {
        // The remote result is not saved here, and a null result throws NullPointerException.
        val group = remoteSource.getMenu(label)!!
        return mapper.convertGroup(appContext, group)
    }

    /**
     * 加载新的菜单组信息
     *
     * @param label 菜单组名称信息
     *
     * @return 返回加载后的菜单组
     */
    suspend fun loadNew(label: MenuLabel): MenuGroup {
        // The raw group is cached before conversion, so a failed conversion still leaves it saved.
        val group = remoteSource.getMenu(label)!!

        // 保存到缓存
        saveToCache(group)

        return withContext(Dispatchers.Default) {
            mapper.convertGroup(appContext, group)
        }
    }

    /**
     * 加载新的菜单组信息
     *
     * @param menuName    菜单组名称
     * @param autoDisplay 是否自动展开
     *
     * @return 返回加载后的菜单组
     */
    suspend fun loadNew(menuName: String, autoDisplay: Boolean = true) =
        loadNew(MenuLabel(menuName, autoDisplay))

    /**
     * 加载新的菜单组信息
     *
     * @param labels 含有菜单组名称信息的列表
     *
     * @return 返回加载后的菜单组列表
     */
    suspend fun loadNew(labels: List<MenuLabel>): List<MenuGroup> {
        // 加载缓存的数据
        val menuCache = ArrayList<DataMenuGroup>()
        // Cached groups are gathered first and come first in the result: for labels A, B, C with
        // only B cached, the list starts with B, then the remote groups for A and C.
        labels.forEach {
            getMenu(it)?.let { m ->
                menuCache.add(m)
            }
        }

        val unCachedRequest = withContext(Dispatchers.Default) {
            labels.filter {
                // Labels are matched to cached groups by enName only.
                !menuCache.map { m -> m.enName }.contains(it.enName)
            }
        }
        // 加载缺失的数据
        // 优先加载出现在缓存中的数据
        val data = (menuCache + remoteSource.getMenus(unCachedRequest))

        // 转换为MenuGroup
        return withContext(Dispatchers.Default) {
            // Groups fetched here for uncached labels are converted but not written to the cache.
            data.map { mapper.convertGroup(appContext, it) }
        }
    }

    /**
     * 加载新的菜单组信息
     *
     * @param menuName 菜单组名称内容
     *
     * @return 返回加载后的数据
     */
    suspend fun loadNew(menuName: Array<String>): List<MenuGroup> =
        loadNew(menuName.map { MenuLabel(it) })

    /**
     * 保存菜单组数据到缓存
     *
     * @param group 要保存的数据
     */
    private suspend fun saveToCache(group: DataMenuGroup) {
        cacheSource.save(group)
    }
}
