/*
 * Lists the make-up videos carried by the BkEntity extra. Tapping a child view of a row asks the
 * presenter to log the play. Its sendPlayLog callback opens the player whether or not logging
 * succeeded, but keeps the log result only on success. When the player returns, a kept result
 * triggers the end-of-play report and is then cleared, so each logged play is ended once.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.adapter.BukeVideoListAdapter;
import cn.zenmedor.edr_s.modules.course.entity.BkEntity;
import cn.zenmedor.edr_s.modules.course.entity.BuKeSendLogResultEntity;
import cn.zenmedor.edr_s.modules.course.presenter.BukePresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.BukeView;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;

/**
 * Make-up (补课) videos of one course card (extras KEY_BU_KE_ENTITY and t_time_interval_id). A tap
 * logs the play, plays the video, and reports the play's end when the player returns.
 */
public class BuKeVideoListActivity extends BaseCompatActivity<BukePresenter> implements BukeView {

    /**
     * Identifies the player's return in onActivityResult.
     */
    private static final int REQUEST_PLAY = 0x31;
    /** The course type of a make-up lesson (CourseHomeEntity.type 3). */
    private static final int TYPE_BU_KE = 3;

    BukeVideoListAdapter adapter;
    String tTimeIntervalId;
    /**
     * Result of the start log for the play in progress; it is null when logging failed or after
     * the end was reported, and null suppresses the end report.
     */
    BuKeSendLogResultEntity playSend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buke_video_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BkEntity bk = (BkEntity) getIntent().getSerializableExtra("KEY_BU_KE_ENTITY");
        tTimeIntervalId = getIntent().getStringExtra("t_time_interval_id");
        TextView tvTitle = findViewById(R.id.tv_title);
        // Falls back to the fixed title when the extra is missing or its curriculum name is empty.
        tvTitle.setText(bk != null && !TextUtils.isEmpty(bk.curriculumName) ? bk.curriculumName : "补课视频");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing entity gives the adapter null data instead of a file list.
        adapter = new BukeVideoListAdapter(bk == null ? null : bk.classFiles);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            BkEntity.ClassFilesDTO item = adapter.getItem(position);
            // With no item or no user, the tap does nothing, because the log needs user.user_id.
            if (item != null && user != null) {
                mPresenter.sendPlayLog(item, user.user_id, tTimeIntervalId, TYPE_BU_KE, item.title, item.file);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void sendPlayLog(boolean result, BuKeSendLogResultEntity playSend, BkEntity.ClassFilesDTO data) {
        // Playback starts even when logging fails; in that case only the end report is skipped.
        this.playSend = result ? playSend : null;
        startActivityForResult(new Intent(this, BasePlayerActivity.class)
                .putExtra("video", new VideoEntity(data.title, data.file)), REQUEST_PLAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the player counts, whatever resultCode it brings.
        if (requestCode == REQUEST_PLAY && playSend != null && user != null) {
            mPresenter.videoPlayEnd(user.user_id, playSend.id);
            playSend = null;
        }
    }
}
