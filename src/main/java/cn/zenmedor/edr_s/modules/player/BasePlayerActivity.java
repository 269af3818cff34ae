/*
 * Sets up an ExoPlayer for the video in the intent and, separately, asks BrowseRecordPresenter to
 * record the view. The player is paused in onPause and released in onDestroy.
 */
package cn.zenmedor.edr_s.modules.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.player.presenter.BrowseRecordPresenter;
import cn.zenmedor.edr_s.modules.player.viewfeatures.BrowseRecordView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Plays the "video" extra (VideoEntity) full screen and records a view of the "cid" item.
 */
public class BasePlayerActivity extends BaseCompatActivity<BrowseRecordPresenter> implements BrowseRecordView {
    StyledPlayerView playerView;
    ExoPlayer exoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_player;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        playerView = findViewById(R.id.player_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        VideoEntity video = (VideoEntity) getIntent().getSerializableExtra("video");
        // Without a video or its url, the screen stays open with a toast and no player, so
        // exoPlayer stays null; the null checks in onPause and onDestroy cover that case.
        if (video == null || TextUtils.isEmpty(video.url)) {
            showToast("视频地址为空");
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(video.title);
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        exoPlayer.setMediaItem(MediaItem.fromUri(video.url));
        // prepare starts loading, and playWhenReady makes playback begin as soon as enough is
        // buffered.
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void initData() {
        // cid falls back to 0 when the extra is absent, and the record is requested even when no
        // player was built.
        mPresenter.getBrowseRecord(getIntent().getIntExtra("cid", 0));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null) exoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        if (exoPlayer != null) {
            // The player is released before super.onDestroy and then nulled, so its resources are
            // freed once and any later check skips it.
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onDestroy();
    }
}
