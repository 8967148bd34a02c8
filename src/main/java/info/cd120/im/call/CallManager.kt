/*
 * Tracks at most one call, identified by its business id, and turns incoming call signals into
 * state changes, automatic replies and listener callbacks. handleIncomingMessage drives it: a
 * first CALL starts tracking, and a CALL that arrives during a call gets a BUSY or ANSWER reply.
 * CANCEL, BUSY, KICK, or a final HANGUP or REJECT, clears everything through reset.
 * currentBusinessId and pendingUsers hold the shared state, and outgoing signals leave through
 * sendCallMessage. filterDuplicateCalls separately prunes call and cancel messages from a history
 * list.
 */
package info.cd120.im.call

import android.util.ArrayMap
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import info.cd120.im.CallSignal
import info.cd120.im.ImManager
import info.cd120.im.MessageType
import info.cd120.im.db.entity.IMExt
import info.cd120.im.db.entity.IMMessage

object CallManager {
    
    /** The other users in the active call: its caller and everyone who has answered. */
    private val pendingUsers by lazy { mutableListOf<String>() }
    /**
     * A set, so registering the same listener twice still calls it only once.
     */
    private val listeners by lazy { mutableSetOf<MessageListener>() }
    
    /**
     * Set by the first incoming CALL; hasActiveCall treats null or empty as no call.
     */
    private var currentBusinessId: String? = null
    
    /**
     * CALL and GROUP_CALL both reach onCall; other signals call nothing.
     */
    private fun dispatchToListeners(message: IMMessage, callType: CallSignal) {
        listeners.forEach { entry ->
            when(callType) {
                CallSignal.CALL, CallSignal.GROUP_CALL -> entry.onCall(message)
                CallSignal.ANSWER -> entry.onAnswer(message)
                CallSignal.REJECT -> entry.onReject(message)
                CallSignal.BUSY -> entry.onBusy(message)
                CallSignal.HANGUP -> entry.onHangup(message)
                CallSignal.CANCEL -> entry.onCancel(message)
                CallSignal.KICK -> entry.onKick(message)
                else -> {}
            }
        }
    }
    
    /**
     * Overwrites msgType and callType on the passed IMExt object itself, then sends its toString()
     * text as UTF-8 bytes in a custom element to peer over a C2C conversation.
     */
    private fun sendCallMessage(peer: String, signal: CallSignal, ext: IMExt, callback: SendCallback) {
        val timMessage = TIMMessage()
        
        ext.apply {
            msgType = MessageType.CALL.name
            callType = signal.name
        }
        val timCustomElem = TIMCustomElem()
        val extBytesData = ext.toString().toByteArray(Charsets.UTF_8)
        timCustomElem.setData(extBytesData)
        timMessage.addElement(timCustomElem)
        TIMManager.getInstance()
            .getConversation(TIMConversationType.C2C, peer)
            .sendMessage(timMessage, TimCallbackAdapter(callback))
    }
    
    private fun sendBusyMessage(peer: String, ext: IMExt, callback: SendCallback) {
        sendCallMessage(peer, CallSignal.BUSY, ext, callback)
    }
    
    /**
     * Drops CALL and CANCEL messages grouped by busiId and keeps all other messages. The first
     * message of each group in MessageTimeComparator order decides. If it is more than 30 seconds
     * older than now (timestamp in seconds), the whole group is dropped. If it is recent and
     * alone, it is kept. If it is recent and has others, only a first CALL is kept, and a first
     * CANCEL drops the whole group.
     */
    fun filterDuplicateCalls(msgList: List<TIMMessage>): List<TIMMessage> {
        val filteredList = msgList.toMutableList()
        val reseverList = ArrayList<TIMMessage>()
        val map = ArrayMap<String, MutableList<TIMMessage>>()
        val extParser = ImExtParser.INSTANCE
        
        msgList.sortedWith(MessageTimeComparator())
            .forEach { message ->
            
            val ext = extParser.invoke(message)
            if (ext != null && ext.msgType == MessageType.CALL.name &&
                (ext.callType == CallSignal.CALL.name || ext.callType == CallSignal.CANCEL.name)) {
            
                var list = map[ext.busiId]
                if (list == null) {
                    list = ArrayList()
                    map[ext.busiId] = list
                }
                list.add(message)
            }
        }
        
        if (map.isNotEmpty()) {
            for (list in map.values) {
                //从最旧的一条开始判断
                val message = list.first()
                //比较拨打消息时间和当前时间的间隔是否在30秒以内
                if (System.currentTimeMillis() / 1000 - message.timestamp() <= 30) {
                    //如果是未接的
                    if (list.size == 1) {
                        continue
                    }
                    
                    //消息列表中不止一条拨打电话消息
                    val messageExt = ImExtParser.INSTANCE.invoke(message) ?: continue
                    if (messageExt.callType != CallSignal.CANCEL.name) {
                        // Example: with one busiId, a CALL at now−10 s sorted before a CANCEL at
                        // now−5 s leaves only the CALL in the result.
                        list.remove(message)
                    }
                }
                reseverList.addAll(list)
            }
        }
        filteredList.removeAll(reseverList)
        return filteredList
    }
    
    fun addListener(listener: MessageListener) {
        listeners.add(listener)
    }
    
    fun removeListener(listener: MessageListener) {
        listeners.remove(listener)
    }
    
    fun removeUser(user: String) {
        pendingUsers.remove(user)
    }
    
    fun sendAnswer(peer: String, ext: IMExt, callback: SendCallback) {
        sendCallMessage(peer, CallSignal.ANSWER, ext, callback)
    }
    
    /**
     * 检查是否有正在进行的音视频通话
     */
    fun hasActiveCall(): Boolean {
        return !currentBusinessId.isNullOrEmpty()
    }
    
    /**
     * Returns false only for non-CALL message types; true means consumed, which includes messages
     * sent by the own user and unknown signals.
     */
    fun handleIncomingMessage(message: IMMessage): Boolean {
        //是否是call消息
        if (message.messageType != MessageType.CALL) {
            return false
        }
        
        //是自己发的消息直接忽略
        if (message.sender == ImManager.INSTANCE.userId) {
            return true
        }
        
        val businessId = message.businessId
        // A callType that names no CallSignal is consumed without effect.
        val type = CallSignal.values().firstOrNull { it.name == message.ext.callType } ?: return true
        
        if (type == CallSignal.CALL || type == CallSignal.GROUP_CALL) {
            
            //当前无通话记录
            if (!hasActiveCall()) {
                currentBusinessId = message.businessId
                pendingUsers.add(message.sender)
                dispatchToListeners(message, type)
            } else {
                // Neither reply reaches listeners: a CALL for another business id is answered with
                // BUSY, and one for the current id with ANSWER.
                if (businessId != currentBusinessId) { //业务id不相等
                    sendBusyMessage(message.sender, message.ext, DefaultSendCallback())
                } else {
                    sendAnswer(message.sender, message.ext, NullSendCallback())
                }
            }
            
            return true
        }
        
        //当前无通话记录无需处理其他类型的消息
        if (!hasActiveCall()) {
            return true
        }
        
        // The clearing branches run reset before dispatchToListeners, so listeners already see
        // hasActiveCall() as false.
        when (type) {
            //对方或者自己取消通话，自己直接置空
            CallSignal.CANCEL, CallSignal.BUSY -> reset()
            
            CallSignal.HANGUP -> {
                // Example: caller plus one answerer (size 2) means a HANGUP from the answerer only
                // removes them and skips listeners; at size 1 the call resets and listeners are
                // told.
                if (pendingUsers.size > 1) { //大于1表示还有其他用户在线，只需要移除用户id即可
                    removeUser(message.sender)
                    return true
                }
                
                //只剩下自己在线，直接置空
                reset()
            }
            
            CallSignal.REJECT -> {
                if (pendingUsers.size > 1) {
                    removeUser(message.sender)
                    return true
                }
                
                //只剩下自己在线，直接置空
                reset()
            }
            
            CallSignal.KICK -> reset()
            
            // The answering user joins the call's other participants.
            CallSignal.ANSWER -> if (message.sender !in pendingUsers) pendingUsers.add(message.sender)
            
            else -> return true
        }
        
        dispatchToListeners(message, type)
        
        return true
    }
    
    /**
     * Clears all call state without notifying listeners.
     */
    fun reset() {
        currentBusinessId = null
        pendingUsers.clear()
    }
}
