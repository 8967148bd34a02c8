/*
 * Finishes a file send once the upload returns a URL: the URL is stored in ext.content and url,
 * the row is updated, and the message is packed and sent through the owning ChatSession.
 */
package info.cd120.im.message

import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import info.cd120.im.db.IMDatabase
import info.cd120.im.db.entity.IMMessage

internal class ContentUploadCallback(private val owner: ChatSession,
                                     private val message: IMMessage,
                                     private val timMessage: TIMMessage)
    : (String) -> Unit {

    override fun invoke(it: String) {
        //更新消息ext返回的文件地址
        message.ext.content = it
        //保存地址到数据库
        message.url = it
        IMDatabase.getInstance().messageDao.update(message)
        //封装消息并发送
        val custom = TIMCustomElem()
        // This is built only after ext.content is set, so the sent payload carries the URL.
        custom.data = message.ext.toString().toByteArray()
        timMessage.addElement(custom)
        owner.applyOfflinePush(timMessage, message)
        owner.sendToServer(message, timMessage)
    }
}
