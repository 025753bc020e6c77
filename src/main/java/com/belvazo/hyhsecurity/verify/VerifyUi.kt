/*
 * Builds the verification screen in code with Anko as a white RelativeLayout with four children: a
 * centered avatar near the top, the username under it, a fixed alternative-method label pinned to
 * the bottom, and an empty FrameLayout stretched between the username and that label. createView
 * keeps the avatar and the two text views in fields so the owning activity can fill or hook them
 * afterwards, and the frame's ID gives content a place to be inserted.
 */
package com.belvazo.hyhsecurity.verify

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belvazo.hyhsecurity.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class VerifyUi : AnkoComponent<VerifyActivity> {

    /**
     * Assigned only during createView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivAvatar: ImageView

    lateinit var tvUsername: TextView

    lateinit var tvAltMethod: TextView

    override fun createView(ui: AnkoContext<VerifyActivity>): View {
        with(ui) {
            return relativeLayout {

                backgroundColor = Color.WHITE

                ivAvatar = imageView() {
                    // RelativeLayout rules refer to siblings by ID, so the username's below rule
                    // depends on this ID.
                    id = R.id.set_iv_verify_activity_avatar
                    imageResource = R.drawable.core_default_head
                }.lparams(context.dip(70), context.dip(70)) {
                        topMargin = context.dip(48)
                        centerHorizontally()
                        alignParentTop()
                    }

                tvUsername = textView() {
                    id = R.id.set_tv_verify_activity_username
                    textSize = 14f
                    textColorResource = R.color.color_222222
                }.lparams(wrapContent, wrapContent) {
                        below(R.id.set_iv_verify_activity_avatar)
                        topMargin = context.dip(15)
                        centerHorizontally()
                    }

                tvAltMethod = textView() {
                    id = R.id.set_tv_verify_activity_alternative_method
                    textSize = 14f
                    textColorResource = R.color.themeColorPrimary
                    text = "其它方式登录"
                }.lparams(wrapContent, wrapContent) {
                        alignParentBottom()
                        centerHorizontally()
                        bottomMargin = context.dip(20)
                    }

                // Its size comes from the above and below rules as well as matchParent, so it
                // fills only the gap between the username and the bottom label.
                frameLayout {
                    id = R.id.set_fl_verify_activity_container
                }.lparams(matchParent, matchParent) {
                        above(R.id.set_tv_verify_activity_alternative_method)
                        below(R.id.set_tv_verify_activity_username)
                    }
            }
        }
    }
}
