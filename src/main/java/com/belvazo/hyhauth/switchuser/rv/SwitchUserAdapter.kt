package com.belvazo.hyhauth.switchuser.rv

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhauth.switchuser.SwitchUserActivity.UserItem
import com.belvazo.hyhauth.switchuser.listener.SwitchUserListener
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.librv.dispatch.simple.SimpleDispatcher
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * Rows of the switch-account list: each stored user (the current one marked), and last the empty
 * record (user id -1), which adds an account through the login screen.
 */
class SwitchUserAdapter(private val listener: SwitchUserListener) : SimpleDispatcher<UserItem>() {

    override fun getViewType(viewType: Int): Int = R.layout.auth_item_switch_user

    override fun measure(target: UserItem, position: Int): Int = 0

    override fun onBind(holder: ItemViewHolder, item: UserItem, position: Int) {
        val userId = item.user.userId
        val avatar = holder.getView<ImageView>(R.id.iv_switch_list_user_avatar)
        if (userId == -1) {
            holder.setText(R.id.auth_item_phone_list_user_name, holder.itemView.context.getString(R.string.auth_add_account))
            avatar.setImageResource(R.drawable.auth_ic_add_user)
            holder.setVisibility(R.id.iv_switch_list_user_current, View.GONE)
            holder.itemView.setOnClickListener {
                (it.context as Activity).startActivityForResult(Intent(it.context, AuthActivity::class.java), 100)
            }
            return
        }
        holder.setText(R.id.auth_item_phone_list_user_name, item.user.userName)
        GlideUtils.withView(avatar)
            .load(item.memberInfo?.avatarUrl)
            .placeholder(R.drawable.icon_avatar_default)
            .into(avatar)
        val current = UserRepository.currentUser?.userId == userId
        holder.setVisibility(R.id.iv_switch_list_user_current, if (current) View.VISIBLE else View.GONE)
        holder.itemView.setOnClickListener {
            if (!current) {
                listener.onSwitchUser(userId)
            }
        }
    }
}
