/*
 * Builds, stores and sends outgoing messages for one peer, which is a user or a group depending on
 * chatType. Each send makes an IMMessage from a fresh TIMMessage with buildMessage, inserts it
 * into IMDatabase and echoes it to the listener. Text is then sent at once, while a file is sent
 * only after an OSS upload returns a URL. The TIMMessage carries a custom element with the ext
 * JSON, followed by the text element that applyOfflinePush adds. Status changes go through
 * updateStatus, which rewrites the row and calls listener.onMessageSent.
 */
package info.cd120.im.message

import android.annotation.SuppressLint
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageOfflinePushSettings
import com.tencent.imsdk.TIMTextElem
import info.cd120.im.MessageDirection
import info.cd120.im.ChatType
import info.cd120.im.MessageType
import info.cd120.im.SendState
import info.cd120.im.callback.MessageCallback
import info.cd120.im.db.IMDatabase
import info.cd120.im.db.entity.IMExt
import info.cd120.im.db.entity.IMImageInfo
import info.cd120.im.db.entity.IMMessage
import info.cd120.im.ImManager
import info.cd120.utils.OssUploader
import info.cd120.utils.VideoDurationUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Date

@SuppressLint("CheckResult")
class ChatSession constructor(private val peer: String,
                              private val chatType: ChatType,
                              private val ext: IMExt) {

    /**
     * Created on first access by ConversationProvider, which is handed this session; sendToServer
     * is its only reader.
     */
    private val conversation by lazy(ConversationProvider(this))

    private var listener: MessageCallback? = null

    /**
     * The id comes from timMessage.msgId, so the local row and the SDK message share one id;
     * status stays Sending until updateStatus changes it.
     */
    private fun buildMessage(timMessage: TIMMessage) : IMMessage {
        val message = IMMessage(timMessage.msgId)
        //拼接消息实体
        message.loginUser = ImManager.INSTANCE.userId
        message.sender = ImManager.INSTANCE.userId   //自己发的

        if (chatType == ChatType.Group) {
            message.groupId = peer
        } else {
            message.receiver = peer
        }

        message.direction = MessageDirection.Send
        message.sendStatus = SendState.Sending
        message.date = Date(System.currentTimeMillis())

        message.businessId = ext.busiId
        message.businessCode = ext.busiCode
        // sendFile and sendText later write msgId, msgType, content and duration into message.ext,
        // so those go into this clone rather than the session-wide ext.
        message.ext = ext.clone()
        return message
    }

    /**
     * Each description is the sender name from ext.extFeilds, a full-width colon, then the body or
     * a fixed label; callers add the custom element first, so this text element comes second.
     */
    fun applyOfflinePush(timMessage: TIMMessage, message: IMMessage) {
        //离线推送配置
        val pushSettings = TIMMessageOfflinePushSettings()
        //ios配置
        val iosSettings = TIMMessageOfflinePushSettings.IOSSettings()
        iosSettings.setTitle("")
        //ios角标
        iosSettings.setBadgeEnabled(true)
        //android配置
        val androidSettings = TIMMessageOfflinePushSettings.AndroidSettings()
        // If extFeilds does not parse as JSON, the exception is swallowed and name stays empty;
        // optString also gives an empty string when the key is absent.
        var name = ""
        try {
            name = JSONObject(message.ext.extFeilds).optString("name")
        } catch (ignored: Exception) { }
        //自定义模式
        androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom)
        androidSettings.setTitle("")

        //消息内容
        val textElem = TIMTextElem()

        //设置推送描述
        when (message.messageType) {
            // Example: name "N" and body "ok" give "N：ok" for iOS, Android and the text element
            // alike.
            MessageType.TEXT -> {
                iosSettings.setDesc("$name：${message.body}")
                androidSettings.setDesc("$name：${message.body}")
                //消息体文本
                textElem.text = "$name：${message.body}"
            }
            MessageType.PICTURE -> {
                val description = "$name：[图片]"
                iosSettings.setDesc(description)
                androidSettings.setDesc(description)
                textElem.text = description
            }
            MessageType.SOUND -> {
                val description = "$name：[语音]"
                iosSettings.setDesc(description)
                androidSettings.setDesc(description)
                textElem.text = description
            }
            else -> { }
        }
        //设置消息描述
        pushSettings.setIosSettings(iosSettings)
        pushSettings.setAndroidSettings(androidSettings)
        //使能离线推送
        pushSettings.setEnabled(true)
        //设置离线推送
        timMessage.setOfflinePushSettings(pushSettings)
        // The element is added for every type; for types other than TEXT, PICTURE and SOUND it
        // stays empty and no description is set.
        timMessage.addElement(textElem)
    }

    fun sendToServer(message: IMMessage, timMessage: TIMMessage) {
        conversation.sendMessage(timMessage, MessageSendCallback(this, message))
    }

    /**
     * The listener sees the new status only after the row has been rewritten.
     */
    fun updateStatus(message: IMMessage, status: SendState) {
        message.sendStatus = status
        IMDatabase.getInstance().messageDao.update(message)
        listener?.onMessageSent(message)
    }

    /**
     * 获取会话类型
     */
    fun getChatType() = chatType

    /**
     * 设置监听器
     */
    fun setListener(listener: MessageCallback?) {
        this.listener = listener
    }

    /**
     * 获取监听器
     */
    fun getListener() = listener

    /**
     * 获取接收者
     */
    fun getPeer() = peer

    /**
     * 发送已有消息
     *
     * @param message 消息
     */
    fun resendMessage(message: IMMessage) {
        val timMessage = TIMMessage()
        updateStatus(message, SendState.Sending)
        // MediaUploadSubscriber runs on the io scheduler and uploads only if message.ext has no
        // content yet. ReplicateMessageConsumer then gets the filled TIMMessage on the main
        // thread, and any error, including a failed upload, goes to SendFailureConsumer.
        Single.create(MediaUploadSubscriber(message.messageType, message.ext, message, timMessage))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplicateMessageConsumer(this, timMessage, message), SendFailureConsumer(this, message))
    }

    fun sendToBusinessIds(bsIds: List<String>, page: Int, count: Long) {
        Single.create(QueryMessagesSource(count, bsIds, page))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplaceMessagesConsumer(this))
    }

    /**
     * 文件发送
     *
     * @param path 文件路径
     * @param mediaType 文件类型
     */
    fun sendFile(path: String ,mediaType: MessageType) {
        val timMessage = TIMMessage()
        //消息实体
        val message = buildMessage(timMessage)
        message.messageType = mediaType
        message.path = path

        // ext carries the id and the MessageType name so that MessageManager.handleNewMessage can
        // restore both on the receiving side.
        message.ext.msgId = message.id
        message.ext.msgType = mediaType.name
        // PICTURE stores image info keyed by message.id, and every other type, TEXT included, gets
        // a duration that is written to the row and into ext.
        if (mediaType == MessageType.PICTURE) {
            val imageInfo = IMImageInfo.getImageInfoFromFilePath(
                    ImManager.context, message.id, path)
            //保存图片信息到数据库
            IMDatabase.getInstance().imageInfoDao.insert(imageInfo)
        } else {
            val duration = VideoDurationUtils.INSTANCE.getDurationSeconds(path)
            message.duration = duration
            message.ext.duration = duration
        }

        //将消息先插入数据库
        if (IMDatabase.getInstance().messageDao.insert(message).toInt() != -1) {
            // An insert result of -1 means no row was written, so nothing is echoed or uploaded.
            listener?.onMessageReceived(message)
            // The send waits for the upload: ContentUploadCallback gets the URL and sends, and
            // SendFailureHandler takes the failure path.
            ImManager.ossHelper.uploadAsync(OssUploader.PutInfo(path, ImManager.INSTANCE.bucketName,
                ImManager.INSTANCE.userId), ContentUploadCallback(this, message, timMessage),
                SendFailureHandler(this, message))
        }
    }

    /**
     * 纯文本发送
     *
     * @param text 文本内容
     */
    fun sendText(text: String) {
        val timMessage = TIMMessage()
        //字段实体
        val message = buildMessage(timMessage)
        message.messageType = MessageType.TEXT
        message.body = text

        message.ext.msgId = message.id
        message.ext.msgType = MessageType.TEXT.name
        message.ext.content = text
        //消息实体
        val custom = TIMCustomElem()
        // This is added before applyOfflinePush, so it precedes the text element.
        custom.data = message.ext.toString().toByteArray()
        timMessage.addElement(custom)
        applyOfflinePush(timMessage, message)
        //将消息先插入数据库
        if (IMDatabase.getInstance().messageDao.insert(message).toInt() != -1) {
            // Text needs no upload, so a successful insert goes straight to sendToServer.
            listener?.onMessageReceived(message)
            sendToServer(message, timMessage)
        }
    }
}
