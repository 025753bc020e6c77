/*
 * Backs the user info screen. On creation it builds the profile list in one coroutine: the member
 * header and the menu links load at the same time as the info rows. Progress is published through
 * listState as Idle, then Success or Failure. The header starts as one ImageTitleContentButtonItem
 * at index 0; refreshProfileItems later splits it into avatar, nickname and birthday rows, and
 * updateAvatar expects that avatar row at the front. Avatar choices load separately through
 * updateAvatarList into avatarList.
 */
package com.belvazo.hyhusercenter.info

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvazo.hyhcommon.arch.Result2
import com.belvazo.hyhcommon.list.ImageTitleContentButtonItem
import com.belvazo.hyhcommon.list.ListItem
import com.belvazo.hyhcommon.list.TitleContentButtonItem
import com.belvazo.hyhcommon.list.TitleContentDrawableItem
import com.belvazo.hyhcommon.list.TitleContentItem
import com.belvazo.hyhcommon.list.TitleImageButtonItem
import com.belvazo.hyhcommon.repository.MemberRepository
import com.belvazo.hyhcore.entity.UserInfo
import com.belvazo.hyhcore.menu.MenuLabel
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.repo.userinfo.UserInfoQueryParam
import com.belvazo.hyhcore.repo.userinfo.UserInfoRepository
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.cityName
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.avatarui.AvatarOption
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the whole list. It stays Idle until loadList finishes, and refreshProfileItems and
     * updateAvatar both read its Success value and publish it again.
     */
    private val listState: MutableLiveData<Result2<List<ListItem>>> = MutableLiveData()
    val listStateLiveData: LiveData<Result2<List<ListItem>>> get() = listStateData

    private val listStateData: LiveData<Result2<List<ListItem>>> = listState


    /**
     * Formatted birthday, set while the header is built and read only by refreshProfileItems,
     * which shows a placeholder when it is null.
     */
    private val birthday: MutableLiveData<String> = MutableLiveData()

    private val avatarUrl: MutableLiveData<String> = MutableLiveData()

    val avatarUrlLiveData: LiveData<String> get() = avatarUrlData

    private val avatarUrlData: LiveData<String> = avatarUrl

    /**
     * 头像资源列表
     */
    private val avatarList: MutableLiveData<Result2<List<AvatarOption>>> = MutableLiveData()

    val avatarListLiveData get() = avatarListData

    private val avatarListData: LiveData<Result2<List<AvatarOption>>> = avatarList

    /**
     * Builds the rows below the header. Five go in section 2: name, brand, region, enrolment date,
     * and account duration with a gift button. Two go in section 3: real-name status and ID. Dates
     * and durations pass through the companion formatters.
     */
    private fun createInfoItems(context: Context, info: UserInfo): List<ListItem> {
        val list = mutableListOf<ListItem>()
        list.add(TitleContentItem(context.getString(R.string.user_info_item_title_name), info.userName, sectionId = 2))
        list.add(TitleContentItem(context.getString(R.string.user_info_item_title_brand), info.brandName, sectionId = 2))
        list.add(TitleContentItem(context.getString(R.string.user_info_item_title_region), cityName(info.regionCode), sectionId = 2))
        list.add(TitleContentItem(context.getString(R.string.user_info_item_title_enroll), formatRegisterTime(info.createDate), sectionId = 2))
        list.add(
            TitleContentButtonItem(
                context.getString(R.string.user_info_item_title_duration),
                formatDuration(info.prodage),
                "老朋友礼物",
                11,
                2
            )
        )
        list.add(
            TitleContentItem(
                context.getString(R.string.user_info_item_title_realname),
                formatRealNameStatus(info.ifCertify),
                sectionId = 3
            )
        )
        list.add(
            TitleContentItem(context.getString(R.string.user_info_item_title_id), info.certId, sectionId = 3)
        )
        return list
    }

    /**
     * Runs after every property initializer above, so listState and the other fields exist before
     * loadList writes to them; moving this block higher would reach fields that are not yet
     * initialized.
     */
    init {
        listState.value = Result2.Idle
        loadList()
    }

    private fun loadList() {
        // A failing async child cancels this parent, so this handler receives exceptions from the
        // child fetches as well as from the block itself and turns them into Failure.
        viewModelScope.launch(object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                listState.value = Result2.Failure(exception)
            }
        }) {
            // The header and the links load concurrently while the info rows load in this
            // coroutine; awaiting the header and inserting it puts it at index 0, which
            // refreshProfileItems relies on.
            val memberInfo = async { generateMemberItem() }
            val deferredMenus = async { loadLinks() }
            val list = generateInfoItems().toMutableList()
            list.add(0, memberInfo.await())

            val links = deferredMenus.await()

            // Fills click targets from the loaded menus: rows with id 10 get the REAL_NAME link
            // and rows with id 11 get the old_gift link. A missing menu leaves url null.
            list.forEach {
                when (it.id) {
                    10 -> {
                        it.url = links.firstOrNull {
                            it.enName == "REAL_NAME"
                        }?.url?.actualUrl
                    }
                    11 -> {
                        it.url = links.firstOrNull {
                            it.enName == "old_gift"
                        }?.url?.actualUrl
                    }
                }
            }
            listState.value = Result2.Success(list)
        }
    }

    private suspend fun generateInfoItems(): List<ListItem> {
        val repository = UserInfoRepository.getInstance()
        val userInfo = repository.getRxItem(
            getApplication(),
            UserInfoQueryParam(3, false, false)
        )

        // The repository call runs on the caller's dispatcher; only building the rows moves to
        // Default.
        return withContext(Dispatchers.Default) { createInfoItems(getApplication(), userInfo) }
    }

    private suspend fun generateMemberItem(): ListItem {
        val profileRepo = MemberRepository.getInstance()
        // A null result throws here, and the handler in loadList turns that into Failure.
        val res = profileRepo.getResult(getApplication(), 7, false)!!

        // Expects at least eight characters, with the month at 4..5 and the day at 6..7, so
        // 19900315 becomes "03 月 15 日". A shorter string throws and fails the whole load.
        val birthStr = res.birthday.takeIf { !it.isNullOrBlank() }
        if (birthStr != null) {
            birthday.value = buildString {
                birthStr.substring(0..3)
                append(birthStr.substring(4..5))
                append(" 月 ")
                append(birthStr.substring(6..7))
                append(" 日")
            }
        } else {
            birthday.value = null
        }

        // Set inside the header fetch, so the avatar stream has a value before the list reaches
        // Success.
        avatarUrl.value = res.avatarUrl

        return ImageTitleContentButtonItem(
            res.avatarUrl,
            null,
            res.nickname,
            UserRepository.currentUser!!.userName,
            "修改资料",
            sectionId = 1
        )
    }

    private suspend fun loadLinks(): List<Menu> = withContext(Dispatchers.IO) {
        // Runs on IO and returns only the children of the USERINFO_OTHER menu.
        return@withContext MenuRepository.loadNew(MenuLabel("USERINFO_OTHER")).children
    }

    /**
     * 刷新用户信息列表的头部信息
     */
    fun refreshProfileItems() {
        // Call only after loadList has succeeded; in any other state this cast throws.
        val value = (listState.value as Result2.Success<List<ListItem>>).data
        val firstItem = value.filterIsInstance<ImageTitleContentButtonItem>().firstOrNull()
        if (firstItem != null) {
            // Edits the list in place. The list from loadList() is mutable, because it comes from
            // toMutableList(). After one call the header is gone, so a second call finds no
            // ImageTitleContentButtonItem and does nothing.
            val list = value as? MutableList<ListItem> ?: return
            // Replaces the header with an avatar row, then inserts nickname and birthday rows
            // right after it, all in section 1.
            list[0] = TitleImageButtonItem(
                getApplication<Application>().getString(R.string.user_info_item_title_avatar),
                firstItem.imageUrl,
                null,
                "修改头像",
                22,
                1
            )
            list.add(1, TitleContentDrawableItem(
                getApplication<Application>().getString(R.string.user_info_item_title_nickname),
                firstItem.title,
                null,
                20,
                1
            ))
            // Uses the birthday captured in generateMemberItem, or "**-**" when none was set.
            list.add(2, TitleContentDrawableItem(
                getApplication<Application>().getString(R.string.user_info_item_title_birthday),
                birthday.value ?: "**-**",
                null,
                21,
                1
            ))

            // A new Success wrapper around the same list is set so that observers are notified.
            listState.value = Result2.Success(list)
        }
    }

    /**
     * 更新头像列表
     */
    fun updateAvatarList() {
        // Publishes Idle first so the screen can show loading. Any exception, including a
        // malformed resource entry, ends in Failure.
        viewModelScope.launch {
            avatarList.value = Result2.Idle
            try {
                val imgMenu = MenuRepository.loadNew("IMG", false)
                //格式化静态资源
                val imgParams = imgMenu.resource?.split("&")?.map {
                    // The resource holds entries separated by & and each entry as id;title, so
                    // "a;A&b;B" gives [(a, A), (b, B)]. An entry without ; throws at fields[1].
                    val fields = it.split(";")
                    Pair(fields[0], fields[1])
                } ?: listOf()

                val avatarList = withContext(Dispatchers.Default) {
                    val groupIds = imgParams.map { it.first }

                    // Loads every group in one call, then orders the groups by the position of
                    // their enName in groupIds so that the output follows the resource order.
                    val menuResult = MenuRepository.loadNew(groupIds.toTypedArray())
                    //根据 param 的顺序重新排序
                    val sortedMenuResult = menuResult.sortedWith(Comparator { menu1, menu2 ->
                        if (groupIds.indexOf(menu1.enName) > groupIds.indexOf(menu2.enName)) 1 else -1
                    })

                    val results = mutableListOf<AvatarOption>()
                    // For each group, adds a title entry when the group is among the params, then
                    // one item for each child whose image URL is not null, keyed by child id and
                    // group name.
                    sortedMenuResult.asFlow().collect { group ->
                        //添加title标题
                        val param = imgParams.firstOrNull { param -> param.first == group.enName }
                        if (param != null) {
                            results.add(AvatarOption.AvatarImage(param.second))
                        }

                        group.children.forEach { menu ->
                            val url = menu.imageUrl?.actualUrl
                            if (url != null) {
                                results.add(AvatarOption.AvatarItem(menu.id.toLong(), group.enName, url))
                            }
                        }
                    }
                    return@withContext results
                }

                // The qualifier is needed because the local avatarList shadows the field.
                this@UserInfoViewModel.avatarList.value = Result2.Success(avatarList)
            } catch (error: Exception) {
                avatarList.value = Result2.Failure(error)
            }
        }
    }

    /**
     * 更新用户的头像
     */
    fun updateAvatar(url: String) {
        // Does nothing unless the list has loaded. The first row changes only after
        // refreshProfileItems has made it a TitleImageButtonItem; before that the list is just
        // posted again.
        val data = (listState.value as? Result2.Success<List<ListItem>>)?.data

        if (data != null) {

            ((data.first()) as? TitleImageButtonItem)?.imageUrl = url

            // postValue delivers later on the main thread, while avatarUrl below is set at once
            // with value.
            listState.postValue(Result2.Success(data))
            this.avatarUrl.value = url
        }
    }

    companion object {
        /**
         * time is in seconds since the epoch. Multiplying by 1000L widens it to Long, so the
         * product cannot overflow Int, and the date is shown in the default locale's date style.
         */
        private fun formatRegisterTime(time: Int): String =
            SimpleDateFormat.getDateInstance().format(Date(time * 1000L))

        /**
         * @param duration 时长（月数），如 32 则为 2年8月
         */
        private fun formatDuration(duration: Int): String {
            // 13 gives remainder 1 and quotient 1, so "1年1月"; 24 gives remainder 0, so just "2年".
            val day = duration % 12
            return if (day == 0) "${duration / 12}年" else "${duration / 12}年${day}月"
        }

        /**
         * @param status 实名制状态 2为已实名认证
         */
        private fun formatRealNameStatus(status: Int): String =
            if (status == 2) "实名制用户" else "非实名制用户"
    }
}
