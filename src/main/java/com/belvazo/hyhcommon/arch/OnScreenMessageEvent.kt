/*
 * Single-use event that carries a message to show as a dialog, toast or snackbar; the string
 * constructor defaults to a dialog with code 0.
 */
package com.belvazo.hyhcommon.arch

/**
 * 消息事件，包含消息类型和内容。
 */
class OnScreenMessageEvent(message: MessageData) : SingleEvent<OnScreenMessageEvent.MessageData>(message) {

    constructor(message: String, type: MessageType = MessageType.DIALOG, code: Int = 0)
        : this(MessageData(code, type, message))

    class MessageData(code: Int, val type: MessageType, val message: String)

    enum class MessageType {
        DIALOG, TOAST, SNACKBAR
    }
}

typealias OnScreenMessageListener = SingleEventObserver<OnScreenMessageEvent.MessageData>

/**
 * A plain function handed the unwrapped MessageData.
 */
typealias OnScreenMessagePerformer = (message: OnScreenMessageEvent.MessageData) -> Unit
