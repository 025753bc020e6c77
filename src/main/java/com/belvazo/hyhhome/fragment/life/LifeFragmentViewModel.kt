/*
 * Loads the "NEW_BIZMAIN" menu and exposes it as LiveData, emitting Result2.Idle first and then
 * either a flat item list or a Failure. Each child menu becomes a header item followed by its
 * product items. The "BIZMAIN_HOT" child becomes one recommend item, whose parsed extra later
 * pulls copies of the recommended products in right after it.
 */
package com.belvazo.hyhhome.fragment.life

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import com.belvazo.hyhcommon.arch.Result2
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhhome.entity.HomeProductItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LifeFragmentViewModel(application: Application): AndroidViewModel(application) {

    /**
     * The loading block runs inside the liveData builder, so observers receive Idle before the
     * result.
     */
    val productItemsLiveData = liveData<Result2<List<HomeProductItem>>> {
        emit(Result2.Idle)
        emit(loadUiStateItems())
    }

    /**
     * Any throwable from the repository call or the mapping, including a null title hitting !!,
     * ends up as Result2.Failure.
     */
    internal suspend fun loadUiStateItems() = try {
        val menuResponse = MenuRepository.loadNew("NEW_BIZMAIN")

        // Mapping and flattening run on the Default dispatcher.
        var itemsList = withContext(Dispatchers.Default) {
            val itemsMap = mutableListOf<List<HomeProductItem>>()

            menuResponse.children.forEach {
                when (it.enName) {
                    "BIZMAIN_HOT" -> {
                        // 后面根据推荐关系重新排序, 所以这里暂时把推荐这要单独拿出来成为一个 List, 会在下面被平铺
                        itemsMap.add(listOf(it.toRecommendItem()))
                    }
                    else -> itemsMap.add(it.toSectionItems())
                }
            }

            // 平铺后, 可能有附加数据的那项需要根据附加数据将推荐列表中的项目也加入
            // 这里将直接把原列表修改
            itemsMap.flatten().toMutableList().apply {
                // Only the first item with an extra is used. For [Hot(recommend 5,7), Header, P5,
                // P7], P5 and P7 are inserted at index 1, so they appear twice. The filter reads
                // the list before addAll changes it.
                indexOfFirst { it.extra != null }.takeIf { it >= 0 }?.let {
                    addAll(
                        it + 1,
                        filter { item -> item.id in get(it).extra!!.recommend }
                    )
                }
            }.also {
                val message = "Processed data in ${Thread.currentThread().name}"
            }
        }

        Result2.Success(itemsList)
    } catch (e: Throwable) {
        Result2.Failure(e as Exception)
    }

    private fun Menu.toSectionItems() = mutableListOf(
        HomeProductItem(title!!, null, null, 0, id),
        *children.map { it.toProductItem() }.toTypedArray()
    )

    /**
     * A null title becomes "", unlike section headers, and extra is whatever gets parsed from the
     * description.
     */
    private fun Menu.toRecommendItem() = HomeProductItem(title ?: "", null, null, 0, id).also {
        it.extra = JsonUtils.parseJsonSafely(description, HomeProductItem.RecommendExtra::class.java)
    }

    private fun Menu.toProductItem() = HomeProductItem(title!!, imageUrl, url, parentId, id)
}
