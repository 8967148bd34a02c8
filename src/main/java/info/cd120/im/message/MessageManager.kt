/*
 * Receives incoming SDK messages as a process-wide TIMMessageListener and stores them as IMMessage
 * rows. onNewMessages drops the messages that eventHandler rejects and lets CallManager remove
 * duplicate calls. Each remaining message is reported as read and passed to handleNewMessage,
 * which decodes the ext JSON and inserts the row off the main thread. dispatchToListeners notifies
 * the shared listener list and decides whether a system notification is shown.
 */
package info.cd120.im.message

import android.annotation.SuppressLint
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMGroupSystemElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import info.cd120.im.MessageDirection
import info.cd120.im.ImManager
import info.cd120.im.MessageType
import info.cd120.im.ReadState
import info.cd120.im.SendState
import info.cd120.im.call.CallManager
import info.cd120.im.callback.MessageUpdateListener
import info.cd120.im.db.entity.IMExt
import info.cd120.im.db.entity.IMMessage
import info.cd120.utils.GsonHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Date

/**
 * 消息处理监听器
 */
object MessageManager : TIMMessageListener {

    private val listeners: MutableList<MessageUpdateListener> by lazy {
        ArrayList<MessageUpdateListener>()
    }

    /**
     * 添加接收消息监听器
     */
    fun addListener(listener: MessageUpdateListener) {
        // The contains check keeps each listener at most once, so the single remove in
        // removeListener fully unregisters it.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun dispatchToListeners(message: IMMessage) {
        listeners.forEach {
            it.onMessageReceived(message)
        }
        val filter = ImManager.INSTANCE.statusCallback
        if (message.direction == MessageDirection.Receive) {
            // The notification is skipped only when statusCallback exists, is enabled and lists
            // the businessId. For example, with ids ["A"] enabled, businessId "A" shows nothing
            // while "B" notifies.
            if (filter == null || !filter.isEnabled ||
                !filter.ids.contains(message.businessId)) {
                MessageNotificationHelper.INSTANCE.showNotification(message)
            }
        }
    }

    /**
     * 移除接收消息监听器
     */
    fun removeListener(listener: MessageUpdateListener) {
        listeners.remove(listener)
    }

    /**
     * 接收消息回调
     */
    override fun onNewMessages(list: List<TIMMessage>): Boolean {
        // The list is copied so that removeAll does not change the list the SDK passed in.
        val messages = ArrayList<TIMMessage>(list)
        val acceptedList = ArrayList<TIMMessage>()
        val filter = ImManager.INSTANCE.eventHandler
        // Messages that the filter does not accept are taken out and not handled here. With no
        // filter, every message goes on.
        for (message in messages) {
            filter?.run {
                if (!this.accept(message)) {
                    acceptedList.add(message)
                }
            }
        }
        messages.removeAll(acceptedList)
        // Each message that CallManager lets through is marked read in its conversation before it
        // is stored.
        CallManager.filterDuplicateCalls(messages).forEach {
            //消息已读上报
            it.conversation.setReadMessage(it, EmptyTimCallback())
            //消息入库
            handleNewMessage(it)
        }
        return false
    }

    @SuppressLint("CheckResult")
    private fun handleNewMessage(timMessage: TIMMessage) {
        // The id may be replaced by ext.msgId below, which the sender filled with its own row id.
        // The timestamp is in seconds, so 1500 becomes 1500000 ms.
        val message = IMMessage(timMessage.msgId)
        //设置服务器时间
        message.date = Date(timMessage.timestamp() * 1000)

        //接收到消息
        val conversation = timMessage.conversation
        val isGroup = TIMConversationType.Group == conversation.type
        val realSender = timMessage.sender
        val peer = conversation.peer

        message.loginUser = ImManager.INSTANCE.userId
        message.sender = realSender
        if (isGroup) {
            message.groupId = peer
        } else {
            // A one-to-one message sent by this user (isSelf) has the peer as receiver; any other
            // message was sent to the logged-in user.
            message.receiver = if (timMessage.isSelf) peer else ImManager.INSTANCE.userId
        }

        if (timMessage.isSelf) {
            message.direction = MessageDirection.Send
            message.sendStatus = SendState.Success
        } else {
            message.direction = MessageDirection.Receive
            message.readStatus = ReadState.None
        }

        // Only custom and group-system elements are read, so the text element from
        // applyOfflinePush is skipped. If several elements match, later ones overwrite the fields.
        for (i in 0 until timMessage.elementCount) {
            val elem = timMessage.getElement(i)
            if ((elem is TIMCustomElem) || elem is TIMGroupSystemElem) {
                val data = if (elem is TIMGroupSystemElem) {
                    elem.userData
                } else {
                    (elem as TIMCustomElem).data
                }
                val json = String(data, Charset.defaultCharset())
                // An empty payload drops the whole message, since return leaves handleNewMessage.
                if (json.isEmpty()) {
                    return
                }
                val ext = GsonHolder.INSTANCE.gson.fromJson(json, IMExt::class.java)
                ext.msgId?.run {
                    if (this.isNotEmpty()) {
                        message.id = this
                    }
                }
                message.businessId = ext.busiId
                message.businessCode = ext.busiCode
                // A msgType that names no MessageType constant drops the message.
                message.messageType = MessageType.values().firstOrNull { it.name == ext.msgType } ?: return
                // content holds the text for TEXT messages and the uploaded URL for media, so it
                // fills both body and url.
                message.body = ext.content
                message.url = ext.content
                message.duration = ext.duration
                message.ext = ext

                // A message that CallManager handles is never stored.
                if (CallManager.handleIncomingMessage(message)) {
                    return
                }
            }
        }

        // Insert errors reach only LogErrorConsumer; on success SyncMessageConsumer runs on the
        // main thread.
        Single.create(MessageInsertSource(message))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SyncMessageConsumer.INSTANCE, LogErrorConsumer.INSTANCE)
    }
}
