/*
 * Lets the user pick images from the album folders the presenter lists, showing one folder at a
 * time in a four-column grid with the pick count against the limit. Listing waits for the storage
 * read permission, which is requested first if needed. Completing either returns the picks
 * directly or, with clipping on, hands them to ClipImageActivity and passes its cropped path back.
 * Selection lives in a single image adapter that is reused across folders.
 */
package cn.zenmedor.edr_s.modules.album.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.album.adapter.MultipleAlbumFolderAdapter;
import cn.zenmedor.edr_s.modules.album.adapter.MultipleAlbumImageAdapter;
import cn.zenmedor.edr_s.modules.album.entity.AlbumFolder;
import cn.zenmedor.edr_s.modules.album.presenter.MultipleAlbumsPresenter;
import cn.zenmedor.edr_s.modules.album.viewfeatures.MultipleAlbumsView;
import cn.zenmedor.edr_s.utils.PermissionsUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Image picker: up to "maxNum" images (default 9) from the MediaStore folders, returned as the
 * "images" list with RESULT_OK. With "isClip" the first pick is cropped by ClipImageActivity and
 * its "result_path" is returned.
 */
public class MultipleAlbumsActivity extends BaseCompatActivity<MultipleAlbumsPresenter> implements MultipleAlbumsView {
    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_complete)
    TextView tbComplete;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tb_choose_album)
    TextView tbChooseAlbum;
    @BindView(R.id.tb_check_num)
    TextView tbCheckNum;

    /**
     * REQUEST_PERMISSION_CODE is matched in onRequestPermissionsResult and REQUEST_CLIP in
     * onActivityResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 100;
    private static final int REQUEST_CLIP = 101;
    int maxNum;
    boolean isClip;
    /**
     * Set through showAlbumFolders and null until then, so the folder button does nothing before
     * listing has delivered folders.
     */
    List<AlbumFolder> albumFolders;
    /**
     * Created when the first folder is shown and reused afterward; null means no folder has been
     * shown yet.
     */
    MultipleAlbumImageAdapter imageAdapter;
    BottomSheetDialog folderDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_albums;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Values below one are raised to one, so an extra of 0 or -5 still allows a single pick;
        // without the extra the limit is 9.
        maxNum = Math.max(1, getIntent().getIntExtra("maxNum", 9));
        isClip = getIntent().getBooleanExtra("isClip", false);
        showSelectNum(0);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    protected void initData() {
        // Without the permission, listing is deferred to onRequestPermissionsResult, which calls
        // listAlbums only when the first result is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
        } else {
            mPresenter.listAlbums();
        }
    }

    @Override
    public void showAlbumFolders(List<AlbumFolder> albumFolders) {
        this.albumFolders = albumFolders;
    }

    @Override
    public void showAlbumFolder(AlbumFolder albumFolder) {
        tvTitle.setText(albumFolder.name);
        tbChooseAlbum.setText(albumFolder.name);
        // One adapter for all folders, so picks made in another folder are kept.
        if (imageAdapter == null) {
            imageAdapter = new MultipleAlbumImageAdapter(this, maxNum, albumFolder.imagePaths);
            imageAdapter.bindToRecyclerView(recyclerView);
        } else {
            imageAdapter.setNewData(albumFolder.imagePaths);
        }
    }

    @Override
    public void showSelectNum(int num) {
        tbCheckNum.setText(num + "/" + maxNum);
    }

    @OnClick({R.id.ib_back, R.id.tb_complete, R.id.tb_choose_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tb_choose_album:
                chooseFolder();
                break;
            case R.id.tb_complete:
                complete();
                break;
        }
    }

    private void chooseFolder() {
        // Before any folders arrive there is nothing to choose from, so the tap is ignored.
        if (albumFolders == null || albumFolders.isEmpty()) return;
        // The dialog is built on the first tap and reused, so later taps only show it again.
        if (folderDialog == null) {
            folderDialog = new BottomSheetDialog(this);
            RecyclerView folderList = new RecyclerView(this);
            folderList.setLayoutManager(new LinearLayoutManager(this));
            MultipleAlbumFolderAdapter folderAdapter = new MultipleAlbumFolderAdapter(this, albumFolders);
            folderAdapter.setOnItemClickListener((adapter, v, position) -> {
                // Selecting a folder swaps the grid contents through showAlbumFolder, which keeps
                // the existing adapter and its picks.
                showAlbumFolder(albumFolders.get(position));
                folderDialog.dismiss();
            });
            folderList.setAdapter(folderAdapter);
            folderDialog.setContentView(folderList);
        }
        folderDialog.show();
    }

    private void complete() {
        // If nothing is picked, or no folder has been shown yet, the activity stays open with a
        // prompt instead of returning an empty list.
        if (imageAdapter == null || imageAdapter.getSelectedImages().isEmpty()) {
            showToast("请选择图片");
            return;
        }
        // The picks are copied into an ArrayList because putStringArrayListExtra takes that type.
        ArrayList<String> images = new ArrayList<>(imageAdapter.getSelectedImages());
        if (isClip) {
            // With clipping on, the picker stays open until the crop activity reports back, and
            // only the first picked image is cropped.
            startActivityForResult(new Intent(this, ClipImageActivity.class).putStringArrayListExtra("images", images), REQUEST_CLIP);
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", images));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed crop leaves the picker open, so the user can pick again.
        if (requestCode == REQUEST_CLIP && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("result_path", data.getStringExtra("result_path")));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This runs before the request-code check, so it happens for every permission result.
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.listAlbums();
            } else {
                showToast("需要存储权限!");
            }
        }
    }
}
