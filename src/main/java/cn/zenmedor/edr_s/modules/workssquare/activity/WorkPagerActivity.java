/*
 * Shows one works-square entry full screen: it reads the entry id from the launching intent, asks
 * the presenter for its detail, and fills a single-image pager and the title, author, like count
 * and introduction text once the detail arrives through the WorkSquareView callback. The cached
 * detail model then drives the click handling: liking updates the icon and count at once while the
 * presenter sends the change, and sharing copies detail fields into the share screen's intent. The
 * introduction panel expands and collapses by animating the height of its scroll view, and an
 * animation in progress blocks further toggles.
 */
package cn.zenmedor.edr_s.modules.workssquare.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.picture.adapter.PictureAdapter;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;
import cn.zenmedor.edr_s.modules.workssquare.adapter.WorkImagePagerAdapter;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionActivityModel;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksTypeModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareListModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareModel;
import cn.zenmedor.edr_s.modules.workssquare.presenter.WorkSquarePresenter;
import cn.zenmedor.edr_s.modules.workssquare.viewfeatures.WorkSquareView;
import cn.zenmedor.edr_s.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkPagerActivity extends BaseCompatActivity<WorkSquarePresenter> implements WorkSquareView {

    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tvWorksIntroduceBtn)
    TextView tvWorksIntroduceBtn;
    @BindView(R.id.tvWorksIntroduce)
    TextView tvWorksIntroduce;
    @BindView(R.id.svVorksIntroduce)
    ScrollView svVorksIntroduce;
    /**
     * Holds the last height animation, so openOrCloseIntroduce can ignore taps until it finishes.
     */
    private ValueAnimator animator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.container_bottom_bar)
    LinearLayout containerBottomBar;
    @BindView(R.id.container_bottom_content)
    ConstraintLayout containerBottomContent;

    WorkImagePagerAdapter workImagePagerAdapter;

    PictureAdapter pictureAdapter;

    /**
     * Cached detail from the presenter; null until the first non-null result arrives, and the like
     * and share clicks check it before use.
     */
    WorkSquareDetailModel workSquareDetailModels;

    /**
     * Set only when initData actually issues the detail request, and sent back with every like
     * change.
     */
    String works_square_id;

    /**
     * Backing list for the pager adapter; each detail result appends one entry built from the work
     * image and id.
     */
    ArrayList<ImageEntity> imageList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_pager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The no-title feature and fullscreen flags are applied before delegating to super.init,
        // because Android requires requestWindowFeature before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.init(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Loading needs a presenter, a logged-in user and a works_square_id extra; if any of them
        // is missing, no request is made and the screen stays empty.
        if (mPresenter != null && user != null && getIntent().getStringExtra("works_square_id") != null) {
            works_square_id = getIntent().getStringExtra("works_square_id");
            mPresenter.getWorkSquare(user.user_id + "", getIntent().getStringExtra("works_square_id") + "");
        }
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    public void showWorkSquareDetailresult(WorkSquareDetailModel workSquareDetailModels) {
        if (workSquareDetailModels  != null){
            this.workSquareDetailModels = workSquareDetailModels;

            // The adapter is given imageList before the entry is added and is attached only
            // afterwards, so the pager's first layout already sees one image.
            pictureAdapter = new PictureAdapter(getApplicationContext(),imageList);
            imageList.add(new ImageEntity(this.workSquareDetailModels.worksImg,this.workSquareDetailModels.worksSquareId));
            viewPager.setAdapter(pictureAdapter);

            tvTitle.setText(workSquareDetailModels.worksName + "");
            tvName.setText(workSquareDetailModels.author + "");
            tvShareNum.setText(workSquareDetailModels.likesNum + "");
            tvWorksIntroduce.setText(workSquareDetailModels.worksIntroduce);
            // The label follows the current panel state, so a toggle made before the detail
            // arrived is not overwritten.
            if (isWorksIntroduceOpen) {
                tvWorksIntroduceBtn.setText("收起");
            } else {
                tvWorksIntroduceBtn.setText("作品介绍");
            }
            // isLikes 1 means liked and shows the solid icon, and 2 means not liked; any other
            // value keeps the layout's default icon.
            switch (this.workSquareDetailModels.isLikes){
                case 1:
                    ivLike.setBackgroundResource(R.drawable.works_attention_solid);
                break;
                case 2:
                    ivLike.setBackgroundResource(R.drawable.works_attention_path_white);
                break;

                default:
                break;
            }
        }
    }

    @OnClick({R.id.ib_back, R.id.iv_like, R.id.iv_share, R.id.tvWorksIntroduceBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                this.finish();
                break;

            case R.id.iv_like:
                    // Without a user, the tap opens the login reminder and changes nothing.
                    if (user != null) {
                        if (String.valueOf(user.user_id).length() > 0 && this.workSquareDetailModels != null) {
                            switch (this.workSquareDetailModels.isLikes) {
                                // The UI is updated optimistically together with the request: with
                                // likesNum 5 and isLikes 2, a tap sends "1" and then shows the
                                // solid icon and 6.
                                case 2:
                                    mPresenter.WorkLikes(user.user_id + "", works_square_id + "", "1");
                                    ivLike.setBackgroundResource(R.drawable.works_attention_solid);
                                    this.workSquareDetailModels.setIsLikes(1);
                                    this.workSquareDetailModels.setLikesNum(workSquareDetailModels.likesNum + 1);
                                    tvShareNum.setText(this.workSquareDetailModels.likesNum + "");
                                break;
                                case 1://状态为点赞，可以取消点赞
                                    mPresenter.WorkLikes(user.user_id + "", works_square_id + "", "2");
                                    ivLike.setBackgroundResource(R.drawable.works_attention_path_white);
                                    this.workSquareDetailModels.setIsLikes(2);
                                    // This guard stops the count from going below zero, so a count
                                    // of 0 stays 0 after an unlike.
                                    if(workSquareDetailModels.likesNum != 0 ){
                                        this.workSquareDetailModels.setLikesNum(workSquareDetailModels.likesNum - 1);
                                    }
                                    tvShareNum.setText(this.workSquareDetailModels.likesNum + "");
                                break;
                            }
                        }
                    } else {
                        startActivity(new Intent(WorkPagerActivity.this, LoginRemindActivity.class));
                    }
                break;

                case R.id.iv_share:
                    Intent shareintent = new Intent(WorkPagerActivity.this, WorksSquareShareActivity.class);
                    // The extras are attached only when name, author and introduction are all
                    // non-null; otherwise the share screen is still started, but with no extras.
                    if (workSquareDetailModels != null && workSquareDetailModels.worksName != null && workSquareDetailModels.author != null && workSquareDetailModels.worksIntroduce != null) {
                        shareintent.putExtra("workname", this.workSquareDetailModels.worksName + "");
                        shareintent.putExtra("author", this.workSquareDetailModels.author + "");
                        shareintent.putExtra("worksintroduce", this.workSquareDetailModels.worksIntroduce + "");
                        shareintent.putExtra("qr_code_img", this.workSquareDetailModels.qrCodeImg + "");
                        shareintent.putExtra("iv_share_img", this.workSquareDetailModels.worksImg + "");
                    }
                    startActivity(shareintent);
                    break;

                case R.id.tvWorksIntroduceBtn:
                    openOrCloseIntroduce();
                    break;
            default:
            break;
        }
    }

    /**
     * Tracks whether the introduction panel is open; it is flipped at the start of each accepted
     * toggle, before the animation runs.
     */
    private boolean isWorksIntroduceOpen = false;

    /**
     * Set to the target height when an animation starts, then overwritten with the current
     * animated height on every frame.
     */
    private int introduceHeight = 0;

    private void openOrCloseIntroduce() {
        // A tap while an animation is still running is dropped, so the flag and the panel height
        // cannot fall out of step.
        if (animator != null && animator.isRunning()) {
            return;
        }
        isWorksIntroduceOpen = !isWorksIntroduceOpen;
        if (isWorksIntroduceOpen) {
            tvWorksIntroduceBtn.setText("收起");
            // Text visibility switches immediately, so on close the text vanishes at once while
            // the scroll view is still shrinking.
            tvWorksIntroduce.setVisibility(View.VISIBLE);
        } else {
            tvWorksIntroduceBtn.setText("作品介绍");
            tvWorksIntroduce.setVisibility(View.GONE);
        }
        // The open height is half the display height, recomputed on each toggle: on a 1920 px tall
        // screen, opening animates from 0 to 960 and closing from 960 to 0.
        introduceHeight = DensityUtil.getDisplayHeightPixels() / 2;
        animator = ValueAnimator.ofInt(isWorksIntroduceOpen ? 0 : introduceHeight, isWorksIntroduceOpen ? introduceHeight : 0);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                introduceHeight = Integer.valueOf(animation.getAnimatedValue().toString());
                // The cast requires the scroll view's parent to be a LinearLayoutCompat; with any
                // other parent, this line throws a ClassCastException on the first frame.
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) svVorksIntroduce.getLayoutParams();
                layoutParams.height = introduceHeight;
                svVorksIntroduce.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Of the presenter callbacks, this screen only uses the detail result, so the remaining
     * WorkSquareView callbacks are left empty.
     */
    @Override
    public void showWorkSquaBannerResult(List<WorkSquareModel> results, String retCode) {

    }

    @Override
    public void showWorkSquareListresult(ArrayList<WorkSquareListModel> results, boolean isRefresh) {

    }

    @Override
    public void showExhibitionActivityListresult(ExhibitionActivityModel result, boolean isRefresh) {

    }

    @Override
    public void showWorkSquareLikesResult(String retCode) {

    }

    @Override
    public void showExhibitionDetailresult(ExhibitionDetailModel result) {

    }

    @Override
    public void showExhibitionLikesResult(String retCode) {

    }

    @Override
    public void showExhibitionActivityPicresult(ExhibitionActivityModel results) {

    }

    @Override
    public void initStudentGoodWorksByTypes(List<StudentGoodWorksTypeModel> results) {

    }
}
