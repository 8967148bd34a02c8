/*
 * Sends a launch either to the anchor preparation screen or, after fetching the live list, to a
 * player for one streamer. onCreate sets window flags by SDK level and then checks the "isToLive"
 * extra; if it is true, it starts TCAnchorPrepareActivity and finishes. Otherwise toPlay fetches
 * the list through the TCVideoListMgr singleton. The callback picks the entry whose userId equals
 * the "user_id" extra and hands it to startLivePlay, which packs its fields into extras for
 * TCAudienceActivity or TCPlaybackActivity. The activity finishes on every callback path.
 */
package com.tencent.qcloud.xiaozhibo.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.tencent.liteav.demo.beauty.view.ProgressDialog;
import com.tencent.qcloud.xiaozhibo.anchor.prepare.TCAnchorPrepareActivity;
import com.tencent.qcloud.xiaozhibo.audience.TCAudienceActivity;
import com.tencent.qcloud.xiaozhibo.main.videolist.utils.TCVideoInfo;
import com.tencent.qcloud.xiaozhibo.main.videolist.utils.TCVideoListMgr;
import com.tencent.qcloud.xiaozhibo.playback.TCPlaybackActivity;

import java.util.ArrayList;

/**
 * 进入开播页，或通过接口获取对应liveList，并且判断是直播或者回播
 */

public final class LiveTypeChooseActivity extends Activity {
    /**
     * Created in toPlay only when the activity is not finishing, so the callback must null-check
     * it before dismissing.
     */
    private ProgressDialog progressDialog;


    /**
     * Picks the target screen by livePlay. Live entries go to the audience screen with playUrl.
     * Other entries go to playback, which prefers hlsPlayUrl and falls back to playUrl when it is
     * null or empty. The intent is started with request code 100.
     */
    private final void startLivePlay(TCVideoInfo info) {
        Intent intent;


        String playUrl;
        if (info.livePlay) {
            intent = new Intent(this,
                    TCAudienceActivity.class);
            playUrl = info.playUrl;

        } else {
            intent = new Intent(this,
                    TCPlaybackActivity.class);
            if (!TextUtils.isEmpty(info.hlsPlayUrl)) {
                playUrl = info.hlsPlayUrl;
            } else {
                playUrl = info.playUrl;
            }

        }

        intent.putExtra("play_url", playUrl);
        String userId = info.userId;
        // A null id becomes an empty string, so "pusher_id" is never null; "file_id" gets the same
        // treatment below.
        if (userId == null) {
            userId = "";
        }
        intent.putExtra("pusher_id", userId);
        // The display name falls back to the raw info.userId when nickname is null or empty, so
        // this extra can still be null.
        intent.putExtra("pusher_name", TextUtils.isEmpty(info.nickname) ? info.userId : info.nickname);
        intent.putExtra("pusher_avatar", info.avatar);
        // Counts are sent as strings by concatenation, e.g. a likeCount of 12 becomes "12".
        intent.putExtra("heart_count", "" + info.likeCount);
        intent.putExtra("member_count", "" + info.viewerCount);
        intent.putExtra("group_id", info.groupId);
        intent.putExtra("play_type", info.livePlay);
        userId = info.fileId;
        if (userId == null) {
            userId = "";
        }

        intent.putExtra("file_id", userId);
        intent.putExtra("cover_pic", info.frontCover);
        intent.putExtra("timestamp", info.createTime);
        intent.putExtra("room_title", info.title);
        this.startActivityForResult(intent, 100);
    }

    private final void toPlay() {
        if (!this.isFinishing()) {
            progressDialog = new ProgressDialog();
        }

        // retCode and refresh are not read, so only the list contents decide which outcome
        // follows.
        TCVideoListMgr.getInstance().fetchLiveList(this, new TCVideoListMgr.Listener() {
            @Override
            public final void onVideoList(int retCode, ArrayList<TCVideoInfo> list, boolean refresh) {
                ProgressDialog dialog = LiveTypeChooseActivity.this.progressDialog;

                if (dialog != null) {
                    dialog.dismiss();
                }
                // A failed fetch may answer without a list.
                if (list != null && list.size() != 0) {
                    Intent intent = getIntent();
                    // With no extras, neither a player nor a toast appears and the activity just
                    // finishes.
                    if (intent.getExtras() != null) {
                        String targetUserId = getIntent().getStringExtra("user_id");
                        TCVideoInfo found = null;
                        for (TCVideoInfo info : list) {
                            // Entries match the "user_id" extra by exact equality; a null userId
                            // never matches. The first match is played.
                            if (info.userId != null && info.userId.equals(targetUserId)) {
                                found = info;
                                break;
                            }
                        }
                        if (found != null) {
                            LiveTypeChooseActivity.this.startLivePlay(found);
                        } else {
                            Toast.makeText(LiveTypeChooseActivity.this, "直播暂未开始", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Toast.makeText(LiveTypeChooseActivity.this, "直播暂未开始", Toast.LENGTH_SHORT).show();
                }
                // Runs on every outcome, so this screen never stays open after the fetch answers.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags depend on the SDK level: from 21 the decor view and status bar color are
        // adjusted, on 19 and 20 one flag is added, and older levels are left unchanged.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21) {
            this.getWindow().clearFlags(67108864);
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(256);
            this.getWindow().addFlags(Integer.MIN_VALUE);
            window = this.getWindow();
            window.setStatusBarColor(0);
        } else if (sdkInt >= 19) {
            this.getWindow().addFlags(67108864);
        }

        Intent intent = getIntent();

        if (intent.getExtras() != null) {
            Intent intent1 = getIntent();
            Bundle bundle = intent1.getExtras();

            // getBoolean returns false for a missing key, so only an explicit true opens the
            // anchor screen; the return keeps toPlay from running.
            if (bundle.getBoolean("isToLive")) {
                this.startActivity(new Intent(this, TCAnchorPrepareActivity.class));
                this.finish();
                return;
            }
        }

        this.toPlay();
    }

}
