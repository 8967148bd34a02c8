/*
 * Runs one chat screen, joining a ChatSession, the time-ordered adapter, the footer input panel
 * and the image preview to the activity lifecycle. init must run first: it wires every listener,
 * makes this delegate ImManager's filter, asks for 20 older messages and restores the draft. Each
 * history batch then starts a server sync, and synced messages are deduplicated by id, saved, and
 * shown through onMessageReceived. Pictures and voice are saved only once their file has
 * downloaded. On stop the footer text is stored as the draft, and on destroy the listeners are
 * removed and the previous filter is restored.
 */
package info.cd120.imui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import info.cd120.im.ChatType;
import info.cd120.im.ImManager;
import info.cd120.im.MessageDirection;
import info.cd120.im.MessageType;
import info.cd120.im.ReadState;
import info.cd120.im.callback.MessageActionHandler;
import info.cd120.im.callback.MessageCallback;
import info.cd120.im.callback.MessageFilter;
import info.cd120.im.callback.MessageUpdateListener;
import info.cd120.im.callback.OrderedMessage;
import info.cd120.im.message.ChatSession;
import info.cd120.im.message.MessageConverters;
import info.cd120.im.message.MessageFileDownloader;
import info.cd120.im.message.MessageNotificationHelper;
import info.cd120.im.message.SyncMessageMapper;
import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMDraft;
import info.cd120.im.db.entity.IMExt;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.entity.SyncReq;
import info.cd120.im.entity.SyncedIMMsg;
import info.cd120.imui.audio.AudioPlayer;
import info.cd120.imui.audio.TimeOrderedList;
import info.cd120.imui.view.ChattingFooter;
import info.cd120.utils.image.ImagePicker;
import info.cd120.utils.image.PickCallback;
import info.cd120.utils.DialogUtils;
import info.cd120.view.ImagePreviewView;
import info.cd120.view.PowerListView;

import java.util.ArrayList;
import java.util.List;

public class ChattingDelegate implements LifecycleObserver, MessageUpdateListener, MessageActionHandler, MessageCallback,
    ChattingFooter.ChattingListener, PickCallback, MessageFilter {
  /**
   * These first fields are package-private because helper classes such as BackPressedCallback,
   * CopyTextClickListener and SendPictureConsumer read them.
   */
  AppCompatActivity activity;
  ChatSession messageSender;
  ChattingFooter footer;
  PowerListView listView;
  ImagePreviewView imagePreview;
  private String draftKey;
  private List<String> businessIds;
  private TimeOrderedList messages;
  private ChattingAdapter adapter;
  private boolean draftLoaded;
  private IMExt ext;
  private ChatType chatType;
  /**
   * Server sync page; it rises only after a sync that returned at least one message.
   */
  private int page = 0;
  private ChattingCallback callback;
  private OnBackPressedCallback backPressedCallback;
  /** The app-wide filter this chat replaces while open; put back on destroy. */
  private MessageFilter previousStatusCallback;

  public ChattingDelegate(AppCompatActivity activity) {
    this.activity = activity;
  }

  /**
   * When the list's bottom edge moves up, the list is scrolled by the lost height so the messages
   * that were at the bottom stay visible. For example, a bottom going from 1800 to 1100 scrolls
   * the list by 700.
   */
  private View.OnLayoutChangeListener layoutChangeListener =
      (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (bottom < oldBottom) {
          listView.scrollListBy(oldBottom - bottom);

          if (footer.isFuncShowing()) {
            footer.setOrientation(LinearLayout.VERTICAL);
          }
        }
      };

  public void init(
      String toId,
      ChatType chatType,
      IMExt ext,
      String draftKey,
      List<String> businessIds,
      PowerListView listView,
      ImagePreviewView imagePreview,
      ChattingFooter footer) {
    this.chatType = chatType;
    this.ext = ext;
    this.draftKey = draftKey;
    this.businessIds = businessIds;
    this.listView = listView;
    this.imagePreview = imagePreview;
    this.footer = footer;

    messageSender = new ChatSession(toId, chatType, ext);
    messageSender.setListener(this);

    messages = new TimeOrderedList();
    adapter = new ChattingAdapter(messages);
    adapter.setListener(this);
    if (callback != null) callback.onAdapterCreated(adapter);
    this.listView.setAdapter(adapter);
    this.listView.setRefreshListener(new ChattingRefreshListener(this));
    this.listView.addOnLayoutChangeListener(layoutChangeListener);

    this.footer.setListener(this);
    ImManager.INSTANCE.addListener(this);
    // Without this check a second init would record this delegate as the previous filter, and
    // onDestroy would then restore it instead of the app's own filter.
    if (ImManager.INSTANCE.getStatusCallback() != this) {
      previousStatusCallback = ImManager.INSTANCE.getStatusCallback();
    }
    ImManager.INSTANCE.setStatusCallback(this);
    // Removing before adding keeps a repeated init from registering the lifecycle observer twice.
    activity.getLifecycle().removeObserver(this);
    activity.getLifecycle().addObserver(this);

    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
    // Added only once per delegate, so calling init again does not stack back handlers.
    if (backPressedCallback == null) {
      backPressedCallback = new BackPressedCallback(this, true);
      dispatcher.addCallback(backPressedCallback);
    }
    IMMessage.setRead(businessIds);
    loadPreviousMessages();
    loadDraft();
    // Restores the text that onStop saved under the same draftKey.
    this.footer.setText(IMDatabase.instance.getDraftDao().findDraft(this.draftKey));
    page = 0;
  }

  /**
   * Requests 20 messages older than the oldest one shown; an empty list passes 0 as the time.
   */
  final void loadPreviousMessages() {
    if (messages.isEmpty()) {
      messageSender.sendToBusinessIds(businessIds, 20, 0L);
    } else {
      OrderedMessage msg = messages.get(0);
      messageSender.sendToBusinessIds(businessIds, 20, msg.timeForOrder());
    }
  }

  /**
   * Sets draftLoaded, which isEnabled reports, and clears this chat's notification. Both are
   * skipped when draftKey is empty.
   */
  private void loadDraft() {
    if (!TextUtils.isEmpty(draftKey)) {
      draftLoaded = true;
      MessageNotificationHelper.cancelNotification(draftKey);
    }
  }

  /**
   * A null list does nothing. A non-empty batch moves page forward, so the next sync asks for the
   * following page, while an empty batch leaves page unchanged.
   */
  void saveSyncedMessages(List<SyncedIMMsg> msgs) {
    if (msgs == null) return;
    if (msgs.size() > 0) page++;
    for (SyncedIMMsg message : msgs) {
      // Ids that are already stored are skipped, so repeated syncs of the same page add no
      // duplicates.
      if (IMMessage.checkExist(message.getMsgId())) continue;
      IMMessage msg = SyncMessageMapper.toMessage(message);
      if (msg == null) continue;
      msg.setReadStatus(ReadState.Had);
      if (msg.getMessageType() == MessageType.PICTURE || msg.getMessageType() == MessageType.SOUND) {
        // Media without a URL is dropped. Otherwise it is stored and shown only after its file
        // downloads, and download errors are ignored.
        if (TextUtils.isEmpty(msg.getUrl())) continue;
        MessageFileDownloader.download(msg,
            new SaveAndShowMessageAction(this, msg),
            new IgnoreErrorAction(this));
      } else {
        IMDatabase.Companion.getMessageDao().insert(msg);
        onMessageReceived(msg);
      }
    }
  }

  @Override
  public void onMessageReceived(IMMessage message) {
    // Messages for other business ids are ignored, since this screen shows only its own ids.
    if (!businessIds.contains(message.businessId)) return;

    OrderedMessage msg = MessageConverters.INSTANCE.convert(message);
    if (msg == null) return;
    if (msg instanceof IMMessage && callback != null) {
      callback.onPrepareMessage((IMMessage) msg);
    }
    adapter.addMessage(msg);


    MessageDirection direction = message.getDirection();
    // A message the user sent always scrolls the list into view. An incoming one scrolls it only
    // when the list is already at the edge checked by isAtEdge(1), so reading older history is not
    // interrupted.
    boolean shouldScroll =
        direction == MessageDirection.Send ||
            listView.getRecyclerView().isAtEdge(1);
    if (shouldScroll) {
      listView.smoothScrollListTo(messages.size() - 1);
    }

    // Unread incoming messages are marked as read and saved, because the user is looking at them
    // now.
    if (direction == MessageDirection.Receive && message.getReadStatus() == ReadState.None) {
      message.setReadStatus(ReadState.Had);
      IMDatabase.Companion.getMessageDao().update(new IMMessage[]{message});
    }

    if (callback != null) callback.onMessageUpdated(message);
  }

  public void setCallback(ChattingCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(String path) {
    // Compresses the picked image on the io scheduler, then sends it from the main thread.
    Single.create(new ImageCompressTask(this, path))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SendPictureConsumer(this));
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void onDestroy() {
    ImManager.INSTANCE.removeListener(this);
    AudioPlayer.getInstance().setListener(null);
    AudioPlayer.getInstance().setVolume(-1);
    adapter.setListener(null);
    // Hands filtering back to whatever filter init replaced.
    ImManager.INSTANCE.setStatusCallback(previousStatusCallback);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void onPause() {
    footer.hideKeyboard();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void onResume() {
    loadDraft();
  }

  @SuppressLint("CheckResult")
  private void syncMessagesFromServer() {
    SyncReq req = new SyncReq();
    req.setAppointmentId(businessIds);
    req.setBusinessCode(ext.getBusiCode());
    // Flips the lowest bit of the ordinal: ordinal 0 sends "1", 1 sends "0", and 2 sends "3".
    req.setMsgType("" + (chatType.ordinal() ^ 1));
    req.setPage("" + page);
    // Same page size as the local history request in loadPreviousMessages.
    req.setPageSize("20");
    ImManager.INSTANCE.getImService().fetchSyncedMessages(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SyncResponseConsumer(this), new ErrorConsumer(this));
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  void onStop() {
    AudioPlayer.getInstance().stop();
    // Clearing this makes isEnabled return false while the screen is stopped.
    draftLoaded = false;
    IMDraft draft = new IMDraft(draftKey);
    draft.setDraft(footer.getText());
    IMDatabase.instance.getDraftDao().insert(draft);
  }

  @Override
  public void onMessagesReceived(List<? extends OrderedMessage> messageList) {
    // Each history batch, including the one from each pull-to-refresh, also triggers a server sync
    // of the current page.
    syncMessagesFromServer();
    listView.finishRefresh();
    for (OrderedMessage msg : messageList) {
      if (msg instanceof IMMessage && callback != null) {
        callback.onPrepareMessage((IMMessage) msg);
      }
      adapter.addMessage(msg);
    }
    // The sizes match only when the list held nothing before this batch, so the first load jumps
    // to the newest message. Later pages keep the position; for example, 20 rows plus 20 more
    // gives 40, which is not 20, so there is no scroll.
    if (messages.size() == messageList.size()) listView.scrollListTo(messages.size() - 1);
  }

  @Override
  public boolean isEnabled() {
    return draftLoaded;
  }

  @Override
  public List<String> getIds() {
    return businessIds;
  }

  @Override
  public void onTextSend(String text) {
    messageSender.sendText(text);
  }

  @Override
  public void onMessageSent(IMMessage message) {
    adapter.updateMessage(message);
    if (callback != null) callback.onMessageSent(message);
  }

  @Override
  public void onMessageRead(IMMessage message) {
    // paths gets one entry per message returned here, so index matches the tapped message's
    // position; if no id matches, the preview opens at the first entry.
    List<IMMessage> msgs = IMDatabase.Companion.getMessageDao().findByIds(businessIds);
    int index = 0;
    final List<String> paths = new ArrayList<>();
    for (int i = 0; i < msgs.size(); i++) {
      IMMessage m = msgs.get(i);
      if (m.getId().equals(message.getId())) index = i;
      // Pictures not downloaded yet are previewed from their URL.
      paths.add(!TextUtils.isEmpty(m.getPath()) ? m.getPath() : m.getUrl());
    }

    imagePreview.showImages(paths, index);
    imagePreview.animateVisibility(true);
  }

  @Override
  public void onVoiceSend(String file) {
    messageSender.sendFile(file, MessageType.SOUND);
  }

  @Override
  public void onFuncItemClick(String key) {
    switch (key) {
      case "gallery":
        // Gallery and camera both report back through onResult, because this delegate is the
        // PickCallback.
        ImagePicker.of(activity).pickFromGallery(this);
        break;
      case "camera":
        ImagePicker.of(activity).takePhoto(this);
        break;
      default:
        if (callback != null) callback.onCustomAction(key);
        // After a custom action the footer gets the same handling as a back press.
        footer.handleBackPressed();
        break;
    }
  }

  @Override
  public boolean isRecallable(IMMessage message) {
    // Only text messages get the one-item dialog, whose click copies the body; returning true
    // marks the action as handled, and other types return false.
    if (message.getMessageType().equals(MessageType.TEXT)) {
      String[] items = new String[]{"复制"};
      DialogUtils.showListDialog(activity, items, new CopyTextClickListener(this, message));
      return true;
    }
    return false;
  }

  @Override
  public void onMessageDeleted(IMMessage message) {
    // A confirming click resends the same message through ChatSession; the dismiss button has no
    // listener.
    DialogUtils.showConfirmDialog(activity,
        "是否重新发送该消息？",
        new ResendClickListener(this, message),
        null,
        true);
  }
}
