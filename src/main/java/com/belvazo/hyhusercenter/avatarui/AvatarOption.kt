package com.belvazo.hyhusercenter.avatarui

/**
 * One cell of the avatar chooser: a group's title, or an avatar of the group (menu id, group
 * English name, image URL).
 */
sealed class AvatarOption {
    class AvatarImage(val title: String) : AvatarOption()

    class AvatarItem(val id: Long, val code: String, val url: String) : AvatarOption()
}
