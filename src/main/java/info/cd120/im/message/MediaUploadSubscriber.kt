/*
 * Prepares a TIMMessage for a resend inside a Single. Non-text messages whose ext has no content
 * yet are uploaded first, then the ext JSON goes into a custom element and the message is emitted.
 */
package info.cd120.im.message

import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMMessage
import info.cd120.im.db.entity.IMExt
import info.cd120.im.db.entity.IMMessage
import info.cd120.im.ImManager
import info.cd120.im.MessageType
import info.cd120.utils.OssUploader
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class MediaUploadSubscriber(private val messageType: MessageType,
                                     private val ext: IMExt,
                                     private val message: IMMessage,
                                     private val timMessage: TIMMessage) : SingleOnSubscribe<IMMessage> {
    override fun subscribe(it: SingleEmitter<IMMessage>) {
        // The upload is synchronous on the subscribing thread, which resendMessage sets to the io
        // scheduler. A null path makes !! throw, and Single.create passes that to onError.
        if (messageType != MessageType.TEXT &&
            ext.content.isNullOrEmpty()) {
            val url = ImManager.ossHelper
                .upload(OssUploader.PutInfo(message.path!!,
                    ImManager.INSTANCE.bucketName, ImManager.INSTANCE.userId))
            // An empty URL counts as failure, and the early return keeps the custom element from
            // being added.
            if (url.isEmpty()) {
                it.onError(Exception("File uploaded failed!"))
                return
            }
            // The URL is stored only in ext.content, which is what the custom element serializes.
            ext.content = url
        }
        val custom = TIMCustomElem()
        custom.data = ext.toString().toByteArray()
        timMessage.addElement(custom)
        it.onSuccess(message)
    }
}
