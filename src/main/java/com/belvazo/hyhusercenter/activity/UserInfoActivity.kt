/*
 * Shows the signed-in user's profile as one sectioned list. initViews builds the screen and
 * attaches the adapter and divider decoration to the RecyclerView. loadData starts a user-info
 * query, a member query and a menu-group request, and an anonymous observer sorts what arrives by
 * type into its own fields. When loading succeeds, onFinish copies menu links onto matching rows,
 * fills in the birthday, wraps the rows in a header and a footer, and gives the list to the
 * adapter. The adapter and ItemDecoration both read that same adapter data to choose layouts and
 * dividers.
 */
package com.belvazo.hyhusercenter.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.application.ImageLoader
import com.belvazo.hyhcore.entity.HyhMenu
import com.belvazo.hyhcore.entity.HyhMenuGroup
import com.belvazo.hyhcore.entity.MemberInfo
import com.belvazo.hyhcore.entity.UserInfo
import com.belvazo.hyhcore.kernel.api.ApiClient
import com.belvazo.hyhcore.kernel.entity.HyhResult
import com.belvazo.hyhcore.model.param.QueryParams
import com.belvazo.hyhcore.model.repo.MemberRepository
import com.belvazo.hyhcore.model.repo.UserInfoRepository
import com.belvazo.hyhcore.observer.ResultObserver
import com.belvazo.hyhcore.router.LinkOpener
import com.belvazo.hyhcore.utils.CommonUtils
import com.belvazo.hyhcore.utils.ImageUrlUtils
import com.belvazo.hyhcore.utils.region.RegionUtils
import com.belvazo.hyhlibrary.adapter.QuickRVAdapter
import com.belvazo.hyhlibrary.adapter.holder.ViewHolder
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhlibrary.util.Logger
import com.belvazo.hyhusercenter.R
import com.belvazo.hyhusercenter.entity.AbsUserInfoItem
import com.belvazo.hyhusercenter.entity.ContentItem
import com.belvazo.hyhusercenter.entity.FooterItem
import com.belvazo.hyhusercenter.entity.HeaderItem
import com.belvazo.hyhusercenter.entity.SubheaderItem
import com.belvazo.hyhusercenter.ui.UserInfoUi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.s

import org.jetbrains.anko.setContentView

import java.text.SimpleDateFormat
import java.util.Date

/**
 * thisUi is lateinit and is set only in initViews, so the observer's success path depends on
 * initViews having run before loading finishes.
 */
class UserInfoActivity : CustomActivity() {

    private lateinit var thisUi: UserInfoUi
    /**
     * Built with null data; it gets rows only when onFinish assigns data after a successful load.
     */
    private val mAdapter = UserInfoAdapter()

    override fun initViews(savedInstanceState: Bundle?) {
        setTranslucentStatus()

        thisUi = UserInfoUi()
        thisUi.setContentView(this)
        initSupportActionBar(thisUi.toolbar, "个人信息")

        with(thisUi.recyclerView) {
            adapter = mAdapter
            // Inside with, this is the RecyclerView, so the decoration keeps the list for resource
            // lookups and takes the activity as the context for colour and dp conversion.
            addItemDecoration(ItemDecoration(this, this@UserInfoActivity))
        }
    }

    override fun initVariables() {
    }

    override fun loadData() {

        with(UserInfoRepository.instance) {
            // Three requests go into one chain: user info, member info, and the menu groups for
            // "USERINFO_OTHER" reduced to their first group by FirstMenuGroupMapper. Each result
            // reaches onNext as a separate item, and the observer is tied to disposables.
            s.a(query(this@UserInfoActivity, QueryParams(3, false, true)),
                    MemberRepository.instance.let { it.query(this@UserInfoActivity, 7, false) },
                    ApiClient.getInstance(this@UserInfoActivity)
                            .getMenuGroups(arrayOf("USERINFO_OTHER"), true)
                            .d(FirstMenuGroupMapper))
                    .f()
                    .a(AndroidSchedulers.mainThread())
                    .a(object : ResultObserver<Any>(disposables) {

                        // State for this one subscription: the dialog spans onStart to onFinish,
                        // and infos collects rows until onFinish hands them to the adapter.
                        private val loadingDialog = LoadingDialog(this@UserInfoActivity)
                        private val infos = emptyList<AbsUserInfoItem>().toMutableList()
                        // Both lateinit fields are read unguarded in the success branch of
                        // onFinish, so success expects a MemberInfo and a HyhMenuGroup to have
                        // arrived.
                        private lateinit var member: MemberInfo
                        private lateinit var menus: List<HyhMenu>

                        override fun onStart() {
                            loadingDialog.show()
                        }

                        override fun onResult(result: HyhResult) {
                        }

                        override fun onNext(item: Any) {
                            Logger.i("UserInfoActivity", "item received")

                            // Items are routed by runtime type; any other type is ignored. A
                            // UserInfo adds twelve rows.
                            when (item) {
                                is MemberInfo -> member = item
                                is UserInfo -> infos.addAll(getListOfInfos(item))
                                is HyhMenuGroup -> menus = item.menutuple
                            }
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onFinish(isSuccess: Boolean) {
                            loadingDialog.dismiss()
                            // Each menu found by enName gives its link to the first ContentItem
                            // whose button text matches. If the menu or the row is missing, the
                            // link stays null and the adapter hides that button. For example, when
                            // ifCertify is 2 the certify row has no button text, so the REAL_NAME
                            // link finds no row.
                            if (isSuccess) {
                                // 按菜单英文名找到链接，填给按钮文字对应的条目
                                menus.firstOrNull { it.enName == "more_brand" }
                                        ?.let { HyhMenuId ->
                                            (infos.firstOrNull { it is ContentItem && it.buttonText == "更多套餐" }
                                                    as? ContentItem)
                                                    ?.link = HyhMenuId.link
                                        }

                                menus.firstOrNull { it.enName == "old_gift" }
                                        ?.let { hyhMenuId ->
                                            (infos.firstOrNull {
                                                it is ContentItem && it.buttonText == "老用户回馈"
                                            }
                                                    as? ContentItem)
                                                    ?.link = hyhMenuId.link
                                        }

                                menus.firstOrNull { it.enName == "REAL_NAME" }
                                        ?.let { hyhMenuId ->
                                            (infos.firstOrNull { it is ContentItem && it.buttonText == "实名制认证" }
                                                    as? ContentItem)
                                                    ?.link = hyhMenuId.link
                                        }

                                menus.firstOrNull { it.enName == "birthday_set" }
                                        ?.let { hyhMenuId ->
                                            (infos.firstOrNull { it is ContentItem && it.buttonText == "设置生日" }
                                                    as? ContentItem)
                                                    ?.link = hyhMenuId.link
                                        }

                                (infos.firstOrNull { it is ContentItem && it.title == "我的生日" }
                                        as? ContentItem)
                                        ?.content = getStrBirthday(member)


                                // The header goes in at index 0 only after the lookups above, so
                                // those searches see only the twelve detail rows. With the footer
                                // appended, one UserInfo yields fourteen entries.
                                infos.add(0, HeaderItem(member.nickname ?: "", member.avatarUrl))
                                infos.add(FooterItem("", ""))

                                with(mAdapter) {
                                    // The adapter gets this same mutable list, not a copy made
                                    // here.
                                    data = infos
                                    e()
                                }
                                with(thisUi.recyclerView) {
                                    setHasFixedSize(true)
                                }
                            }
                        }

                    })
        }
    }

    /**
     * Rows are built with null links. Buttons show only after onFinish copies menu links in by
     * matching buttonText, so these labels must stay equal to the strings searched there.
     */
    private fun getListOfInfos(info: UserInfo): List<AbsUserInfoItem> = listOf(
            SubheaderItem("基础信息"),
            ContentItem("您的号码", info.userTelnum, null, null),
            ContentItem("登记姓名", info.userName, null, null),
            ContentItem("号码品牌", info.brandName, "更多套餐", null),
            ContentItem("归属地", RegionUtils.getRegionName(info.regionCode), null, null),
            SubheaderItem("入网信息"),
            ContentItem("开户时间", getRegisterTime(info.createDate), null, null),
            ContentItem("在网时长", getUserDuration(info.prodage), "老用户回馈", null),
            SubheaderItem("身份信息"),
            ContentItem("实名制",
                    getCertifyStatusText(info.ifCertify),
                    if (info.ifCertify == 2) null else "实名制认证",
                    null),
            ContentItem("证件号码", info.certId ?: "*****************", null, null),
            ContentItem("我的生日", info.certId ?: "*****************", "设置生日", null)
    )

    /**
     * Only the value 2 counts as certified; 0, 1 or any other value gives the non-certified text.
     */
    private fun getCertifyStatusText(ifCertify: Int) = if (ifCertify == 2) "实名制用户" else "非实名制用户"

    /**
     * Paints dividers into the space that getItemOffsets reserves, choosing each shape from the
     * item type held at that adapter position.
     */
    class ItemDecoration(private val recyclerView: RecyclerView, activity: UserInfoActivity) : RecyclerView.ItemDecoration() {

        /**
         * Thickness of the strip under content rows, in pixels, read from a dimension resource.
         */
        private val dividerHeight = recyclerView.resources.getDimension(R.dimen.security_center_dividing_line_height)
        /**
         * Height in pixels of the band above section titles and the footer; 15dp is converted once
         * at construction.
         */
        private val dividerPadding = CommonUtils.dp2px(activity, 15f)
        private val dividerPaint =
                Paint()
                        .also { it.color = ContextCompat.getColor(activity, R.color.color_f3f5f7) }

        /**
         * Walks only the children currently laid out. For a content row it draws a strip
         * dividerHeight tall under the view, starting a margin in from the left. Section titles
         * and the footer get a dividerPadding band above their top edge.
         */
        override fun b(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.b(c, parent, state)

            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val adapter = parent.adapter as QuickRVAdapter<AbsUserInfoItem>

                val position = parent.getChildAdapterPosition(view)

                val item = adapter.data[position] as AbsUserInfoItem

                when (item) {
                    is ContentItem -> {
                        c.drawRect(view.left + recyclerView.resources.getDimension(R.dimen.userinfo_dividingline_margin_left),
                                view.bottom.toFloat(),
                                view.right.toFloat(),
                                dividerHeight + view.bottom,
                                dividerPaint)
                    }
                    is SubheaderItem -> {
                        // Here i is the index among visible children, not the adapter position. So
                        // the topmost visible section title gets no band, even when it is scrolled
                        // far down the list.
                        if (i < 1) {
                            /* 头部第一个表头 */
                        } else if (adapter.data[position - 1] is HeaderItem) {
                            /* 它上面是 Header */
                        } else {

                            c.drawRect(view.left.toFloat(),
                                    view.top.toFloat() - dividerPadding,
                                    view.right.toFloat(),
                                    view.top.toFloat(),
                                    dividerPaint)
                        }
                    }
                    is FooterItem -> {
                        c.drawRect(view.left.toFloat(),
                                view.top.toFloat() - dividerPadding,
                                view.right.toFloat(),
                                view.top.toFloat(),
                                dividerPaint)
                    }
                }

            }
        }

        /**
         * Reserves the space that onDraw fills. Example: position 1 "基础信息" follows the header, so
         * it gets no top offset. Position 6 "入网信息" follows a content row, so it gets
         * dividerPadding on top.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter as QuickRVAdapter<AbsUserInfoItem>

            val item = adapter.data[position] as AbsUserInfoItem

            when (item) {
                is ContentItem -> {
                    outRect.bottom += dividerHeight.toInt()
                }
                is SubheaderItem, is FooterItem -> {
                    // position >= 1 keeps the position - 1 lookup in range for the first entry.
                    if (position >= 1 && adapter.data[position - 1] !is HeaderItem) {
                        outRect.top += dividerPadding.toInt()
                    }
                }
            }
        }
    }

    /**
     * Inner class so convert can reach the activity as the context for image loading.
     */
    private inner class UserInfoAdapter : QuickRVAdapter<AbsUserInfoItem>(null) {

        /**
         * Arbitrary distinct ids; they only have to differ from each other, since getLayoutId and
         * convert switch on them.
         */
        private val TYPE_HEADER = 100
        private val TYPE_SUBHEADER = 101
        private val TYPE_ITEM = 102
        private val TYPE_FOOTER = 103

        /**
         * This when has no else branch. It compiles only because the four checks cover every
         * subtype of AbsUserInfoItem, so adding a subtype needs a branch here.
         */
        override fun getItemViewType(position: Int): Int {
            return when (data[position]) {
                is HeaderItem -> TYPE_HEADER
                is FooterItem -> TYPE_FOOTER
                is SubheaderItem -> TYPE_SUBHEADER
                is ContentItem -> TYPE_ITEM
            }
        }

        /**
         * ContentItem rows, type 102, fall to the else layout.
         */
        override fun getLayoutId(viewType: Int): Int = when (viewType) {
            TYPE_HEADER -> R.layout.user_info_item_header
            TYPE_SUBHEADER -> R.layout.user_info_item_subheader
            TYPE_FOOTER -> R.layout.user_info_item_footer
            else -> R.layout.user_info_item
        }

        /**
         * Re-reads the view type from the position instead of the holder, then casts item to the
         * class that type implies.
         */
        override fun convert(holder: ViewHolder, item: AbsUserInfoItem, position: Int) {

            when (getItemViewType(position)) {
                // With an avatar URL, the image is loaded through ImageLoader with the default
                // head as placeholder. With a null URL, the ?: branch sets the default head
                // directly.
                TYPE_HEADER -> {
                    (item as HeaderItem).avatarUrl
                            ?.let {
                                Logger.d("UserInfoActivity", "Convert imageUrl: $it")

                                ImageLoader.with(this@UserInfoActivity)
                                        .j()
                                        .apply(RequestOptions()
                                                .b(R.drawable.core_default_head))
                                        .load(ImageUrlUtils.buildImageUrl(this@UserInfoActivity.applicationContext, it))
                                        .into(holder.getView(R.id.info_header_avatar) as ImageView)
                            }

                            ?: let {
                                holder.setImageResource(R.id.info_header_avatar, R.drawable.core_default_head)
                            }

                    holder.setText(R.id.info_header_nickname, item.title)
                }
                TYPE_SUBHEADER -> {
                    holder.setText(R.id.info_subheader_title, item.title)
                }
                TYPE_ITEM -> {
                    holder.setText(R.id.info_item_title, item.title)
                    holder.setText(R.id.info_item_content, (item as ContentItem).content)

                    // Holders are recycled, so the button must be set to GONE explicitly.
                    // Otherwise a row without a link could keep a button left over from another
                    // row.
                    if (item.buttonText == null || item.link == null) {
                        holder.setVisibility(R.id.info_item_button, View.GONE)
                    } else {
                        holder.setText(R.id.info_item_button, item.buttonText)
                        holder.setVisibility(R.id.info_item_button, View.VISIBLE)

                        // link is a mutable property, so Kotlin cannot smart-cast it after the
                        // null check above; let takes a stable non-null copy for the listener.
                        item.link
                                ?.let { url ->
                                    holder.setOnClickListener(R.id.info_item_button,
                                            View.OnClickListener { LinkOpener.open(it.context, url) })
                                }
                    }

                }
            }

        }
    }

    /**
     * The stamp is in seconds. It is widened to Long before multiplying because, for example,
     * 1,000,000,000 × 1000 would overflow Int. Formatting uses the device's default time zone.
     */
    private fun getRegisterTime(timeStamp: Int): String =
            SimpleDateFormat("yyyy-MM-dd").format(Date(timeStamp.toLong() * 1000))

    /**
     * Example: 27 months gives years 2 and remainMonths 3, so "2年3月". 24 months gives "2年", and 0
     * gives "0年".
     */
    private fun getUserDuration(months: Int): String {
        val years = months / 12
        val remainMonths = months % 12

        return when (remainMonths) {
            0 -> "$years" + "年"
            else -> "$years" + "年" + "$remainMonths" + "月"
        }
    }

    /**
     * A null member returns null, which onFinish writes into the birthday row's content.
     */
    private fun getStrBirthday(member: MemberInfo?): String? {
        with(member) {
            return when (this) {
                null -> null
                else -> {
                    // Copying the properties into locals lets the null and length checks below
                    // smart-cast birthday.
                    val birthdaytime = birthdaytime
                    val birthday = birthday

                    // A member with no birthday falls through to the placeholder branch below.
                    Logger.i(TAG, "birthday: $birthday")

                    // birthday must be exactly eight characters, read as four, two and two, and
                    // birthdaytime must be positive. Example: "19900215" with a positive time
                    // gives "1990-02-15"; "1990215" gives the masked form.
                    when {
                        (birthday == null)
                                || (birthday.isBlank())
                                || (birthday.length != 8)
                                || (birthdaytime <= 0) ->
                            "****-**-**"
                        else -> {
                            "${birthday.substring(0, 4)}-${birthday.substring(4, 6)}-${birthday.substring(6, 8)}"
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Log tag used by getStrBirthday.
         */
        private const val TAG = "UserInfoActivity"
    }

    /**
     * Keeps only the first group of the response; an empty list makes it[0] throw, which fails the
     * chain.
     */
    private object FirstMenuGroupMapper : Function<List<HyhMenuGroup>, HyhMenuGroup> {
        override fun apply(it: List<HyhMenuGroup>): HyhMenuGroup = it[0]
    }
}
