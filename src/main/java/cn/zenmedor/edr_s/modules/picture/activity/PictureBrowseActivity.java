/*
 * Shows a swipeable set of images picked by the launching intent. initView reads a "position" and
 * a "type" extra, takes the matching list from a singleton holder or from the intent, and gives it
 * to a PictureAdapter inside a ViewPager. Each page the user swipes to may send a browse record
 * through the presenter, keyed by the item's cid. The save button first makes sure storage write
 * permission is held. It then loads the current page's image through Glide and writes it to the
 * shared image collection on a background thread.
 */
package cn.zenmedor.edr_s.modules.picture.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.entity.CourseLookBackDataHolder;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.im.entity.ChattingRecordDataHolder;
import cn.zenmedor.edr_s.modules.im.entity.message.MessageDataHolder;
import cn.zenmedor.edr_s.modules.picture.adapter.PictureAdapter;
import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.picture.holder.PictureDataHolder;
import cn.zenmedor.edr_s.modules.player.presenter.BrowseRecordPresenter;
import cn.zenmedor.edr_s.modules.player.viewfeatures.BrowseRecordView;
import cn.zenmedor.edr_s.utils.PermissionsUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;

import java.io.OutputStream;
import java.util.List;

/**
 * Paged full-screen image viewer. The "type" extra chooses which shared holder or intent list
 * feeds the pager. Only type MESSAGE shows the save button.
 */
public class PictureBrowseActivity extends BaseCompatActivity<BrowseRecordPresenter> implements BrowseRecordView {

    /**
     * Assigned by the generated binding, which also routes its clicks to onClick; initView sets
     * its visibility from the type extra.
     */
    @BindView(R.id.tb_save)
    TextView tbSave;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Raw type, built in initView from whichever list the type selects. It stays null when the
     * type matches no case, and the page listener checks for that.
     */
    PictureAdapter pictureAdapter;

    /**
     * Same default as the intent lookup in initView. When no type extra is passed, onDestroy
     * therefore takes the COURSE_PICTURE branch.
     */
    int type = PictureType.COURSE_PICTURE;
    @Override
    protected void initImmersionBar() {
        // Black status bar with light icons; fitsSystemWindows keeps the content from being drawn
        // under the bar.
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_browse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Index of the image to open on; without the extra it is 0, the first page.
        int position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", PictureType.COURSE_PICTURE);
        //只保存message
        tbSave.setVisibility(type == PictureType.MESSAGE ? View.VISIBLE : View.GONE);
        // Each case passes the selected raw list straight to a new PictureAdapter. SINGLE_PICTURE
        // casts the serialized extra to List, so a missing extra gives the adapter a null list.
        switch (type) {
            case PictureType.HOME_WORK_PICTURE:
                List listHomePictureReference = PictureDataHolder.getInstance().getListHomePictureReference();
                pictureAdapter = new PictureAdapter<>(this, listHomePictureReference);
                break;
            case PictureType.SINGLE_PICTURE:
                // This is the only source carried in the intent itself. Every other type reads
                // from a singleton holder filled before launch.
                List imagePostEntityList = (List) getIntent().getSerializableExtra("imageList");
                pictureAdapter = new PictureAdapter<>(this, imagePostEntityList);
                break;
            case PictureType.COURSE_PICTURE:
                List pictureList = PictureDataHolder.getInstance().getPictureList();
                pictureAdapter = new PictureAdapter<>(this, pictureList);
                break;
            case PictureType.CARD_AND_PASSPORT:
                List listPictureReference = PictureDataHolder.getInstance().getListPictureReference();
                pictureAdapter = new PictureAdapter<>(this, listPictureReference);
                break;
            case PictureType.MESSAGE:
                List dataMessageList = MessageDataHolder.getInstance().getData();
                pictureAdapter = new PictureAdapter<>(this, dataMessageList);
                break;
            case PictureType.CHATTING_RECORD:
                List dataList = ChattingRecordDataHolder.getInstance().getData();
                pictureAdapter = new PictureAdapter<>(this, dataList);
                break;
            //课程回看列表的图片查看
            case PictureType.COURSE_LOOK_BACK:
                List dataLookBackCourseList = CourseLookBackDataHolder.getInstance().getData();
                pictureAdapter = new PictureAdapter<>(this, dataLookBackCourseList);
                break;
            // An unknown type leaves pictureAdapter null, so the pager below gets no adapter and
            // shows no pages.
            default:
                break;
        }
        viewPager.setAdapter(pictureAdapter);
        // Keeps one page on each side of the current one loaded, so a neighbouring image is ready
        // when swiped to.
        viewPager.setOffscreenPageLimit(1);
        // Must follow setAdapter, because the pager can only move to pages its adapter provides;
        // for example, position 3 with a five-image list opens on the fourth image.
        viewPager.setCurrentItem(position);
        // Attached after setCurrentItem, so moving to the opening page does not run
        // onPageSelected, and no browse record is sent for the first image shown.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (pictureAdapter != null) {
                    EntityImage item = pictureAdapter.getItem(i);
                    if (item instanceof HomeModuleEntity) {
                        mPresenter.getBrowseRecord(((HomeModuleEntity) item).cid);
                    }
                    if (item instanceof ImageEntity) {
                        ImageEntity imageEntity = (ImageEntity) item;
                        if (imageEntity.cid > 0) {
                            mPresenter.getBrowseRecord(imageEntity.cid);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Only the holders for HOME_WORK_PICTURE and COURSE_PICTURE are reset on destroy. All other
        // sources keep their data after the screen closes.
        switch (type) {
            case PictureType.HOME_WORK_PICTURE:
                PictureDataHolder.getInstance().saveListHomePictureReference(null);
                break;
            case PictureType.COURSE_PICTURE:
                PictureDataHolder.getInstance().saveMultiMediaList(null);
                break;
            default:
                break;
        }
        super.onDestroy();

    }

    /**
     * Called through the debounced listeners that the generated binding puts on the back and save
     * views; back runs the normal back handling.
     */
    @OnClick({R.id.ib_back, R.id.tb_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tb_save:
                save();
                break;
            default:
                break;
        }
    }


    /**
     * Tag for the storage request; onRequestPermissionsResult resumes saving only for a result
     * that carries this code.
     */
    private final int REQUEST_PERMISSION_CODE_SAVE_POST = 102;


    /**
     * Saves at once when write permission is already held. Otherwise it only starts the request,
     * and the save itself runs later from onRequestPermissionsResult if the user grants it.
     */
    private void save() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtils.checkAndRequestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE_SAVE_POST);
        }
        else {
            savePostToAlbum();
        }
    }

    private void savePostToAlbum() {
        // Uses the page showing when this runs, which after a permission prompt is the page on
        // screen when the result arrives; a null item returns without any message.
        EntityImage item = pictureAdapter.getItem(viewPager.getCurrentItem());
        if (item == null) return;
        String imageUrl = item.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            message("图片地址为空");
            return;
        }

        message("正在保存...");
        // Glide decodes the URL to a Bitmap and calls onResourceReady on the main thread; if
        // loading fails that callback never runs, and no result message follows the progress one.
        GlideApp.with(this).asBitmap().load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The MediaStore insert and the JPEG encoding do disk I/O, so they run on
                        // a new thread instead of inside the Glide callback.
                        new Thread(() -> {
                            try {
                                // Inserting empty ContentValues creates a new row in the external
                                // image collection and returns the Uri that the bytes are then
                                // written to.
                                Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

                                if (TextUtils.isEmpty(imageUri.toString())) {
                                    runOnUiThread(() -> message("保存失败"));
                                    return;
                                }

                                // try-with-resources closes the stream whether compress succeeds
                                // or throws; quality 100 is the highest JPEG quality setting.
                                try (OutputStream outputStream = getContentResolver().openOutputStream(imageUri)) {
                                    if (resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                        // Messages go back through runOnUiThread because this code
                                        // runs on the worker thread.
                                        runOnUiThread(() -> message("保存成功"));
                                    } else {
                                        runOnUiThread(() -> message("保存失败"));
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the insert, the open or the encoding ends the
                                // same way, with the failure message.
                                e.printStackTrace();
                                runOnUiThread(() -> message("保存失败"));
                            }

                        }).start();

                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hides the permission dialog for every result, before checking which request it answers.
        PermissionsUtils.hidePermissionsDialog();
        if (requestCode == REQUEST_PERMISSION_CODE_SAVE_POST) {
            // Only the first result is checked because a single permission was requested; an empty
            // array, which Android returns when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePostToAlbum();
            } else {
                showToast("需要存储权限!");
            }
        }
    }
}
