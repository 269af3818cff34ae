/*
 * Shows one painting exhibition entry as a full-screen pager with its title, author, like count
 * and a collapsible introduction panel. initData reads the exhibition id saved under
 * "painting_exhibition_id" and asks the presenter for the detail. The presenter answers through
 * showExhibitionDetailresult, which stores the model and fills the views. The like and share
 * clicks read that stored model, so they do nothing useful until a detail has arrived. Of the
 * WorkSquareView callbacks, only showExhibitionDetailresult has a body here.
 */
package cn.zenmedor.edr_s.modules.workssquare.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import cn.zenmedor.edr_s.utils.PreUtils;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionPagerActivity extends BaseCompatActivity<WorkSquarePresenter> implements WorkSquareView {

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.container_bottom_bar)
    LinearLayout containerBottomBar;
    @BindView(R.id.container_bottom_content)
    ConstraintLayout containerBottomContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
     * Null until showExhibitionDetailresult runs; the like and share handlers check it before
     * reading any detail field.
     */
    ExhibitionDetailModel exhibitionDetailModels;
    PictureAdapter pictureAdapter;
    /**
     * The list that the PictureAdapter is built over; each detail result appends one entry for the
     * painting image.
     */
    ArrayList<ImageEntity> imageList = new ArrayList<>();
    WorkImagePagerAdapter workImagePagerAdapter;
    /**
     * Read from preferences in initData, falling back to "0", and sent with every detail and like
     * request.
     */
    String painting_exhibition_id;
    /**
     * Whether the introduction panel is open, or is opening. It flips at the start of each toggle,
     * not when the animation ends.
     */
    private boolean isWorksIntroduceOpen = false;
    /**
     * The last panel animation; it is kept so that a click during a running animation can be
     * ignored.
     */
    private ValueAnimator animator;
    /**
     * Target height for the panel, and then the animated height after each frame, since the update
     * listener writes into it.
     */
    private int introduceHeight = 0;

    /**
     * 绑定布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_pager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content view is set, so both window calls
        // come ahead of super.init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.init(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void initData() {
        // Nothing is requested without a presenter or a logged-in user, so the screen stays empty
        // in either case.
        if (mPresenter==null || user==null) return;
        painting_exhibition_id = PreUtils.getString(getApplicationContext(),"painting_exhibition_id","0");
        Log.d("aaa", "initData: "+painting_exhibition_id+user.user_id);
        mPresenter.getExhibition(""+user.user_id,""+painting_exhibition_id);
    }

    /**
     * This and the other empty callbacks belong to the shared WorkSquareView contract, and this
     * screen ignores them.
     */
    @Override
    public void initStudentGoodWorksByTypes(List<StudentGoodWorksTypeModel> studentGoodWorksTypeModels) {

    }

    @Override
    public void showWorkSquaBannerResult(List<WorkSquareModel> workSquareModels, String language) {

    }

    @Override
    public void showWorkSquareListresult(ArrayList<WorkSquareListModel> workSquareListModels, boolean isEmpty) {

    }

    @Override
    public void showWorkSquareDetailresult(WorkSquareDetailModel workSquareDetailModels) {

    }

    @Override
    public void showWorkSquareLikesResult(String result) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    @OnClick({R.id.ib_back, R.id.iv_like,  R.id.iv_share,R.id.tvWorksIntroduceBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_like:
                if (user!=null){
                    // A tap before the detail has loaded does nothing, because
                    // exhibitionDetailModels is still null.
                    if(String.valueOf(user.user_id).length() >0 && exhibitionDetailModels != null){
                        int likeState = exhibitionDetailModels.getIsLikes();
                        // State 1 is shown with the solid icon and state 2 with the outline icon.
                        // A tap sends the opposite state, then swaps the icon and count locally
                        // without waiting for the server reply. Any other state value falls
                        // through and nothing happens.
                        switch (likeState){
                            case 1:
                                Log.d("aaa", "onClick: "+painting_exhibition_id);
                                mPresenter.ExhibitionLikes(""+user.user_id,""+painting_exhibition_id,"2");
                                ivLike.setBackgroundResource( R.drawable.works_attention_path_white);
                                exhibitionDetailModels.setIsLikes(2);
                                // The count never drops below zero: with 0 likes the request is
                                // still sent, but the displayed number stays 0.
                                if (exhibitionDetailModels.getLikesNum().intValue() != 0){
                                    exhibitionDetailModels.setLikesNum(exhibitionDetailModels.getLikesNum().intValue()-1);
                                }
                                tvShareNum.setText(""+exhibitionDetailModels.getLikesNum());
                                break;

                            case 2:
                                Log.d("aaa", "onClick: "+painting_exhibition_id);
                                mPresenter.ExhibitionLikes(""+user.user_id,""+painting_exhibition_id,"1");
                                ivLike.setBackgroundResource( R.drawable.works_attention_solid);
                                exhibitionDetailModels.setIsLikes(1);
                                // For example, 5 likes in state 2 become 6 in state 1, and the
                                // label shows "6".
                                exhibitionDetailModels.setLikesNum(exhibitionDetailModels.getLikesNum().intValue()+1);
                                tvShareNum.setText(""+exhibitionDetailModels.getLikesNum());
                                break;
                        }
                    }
                }else {
                    // Users who are not logged in are sent to the login reminder screen instead of
                    // liking.
                    startActivity(new Intent(this, LoginRemindActivity.class));
            }
                break;
            case R.id.iv_share:
                Intent share = new Intent(this, WorksSquareShareActivity.class);
                // Extras are added only when a detail has loaded and its name, author and
                // introduction are all non-null. QR
                // code and image are not checked, and a null one is sent as the text "null".
                if (exhibitionDetailModels!=null&&exhibitionDetailModels.getPaintingName()!=null&&exhibitionDetailModels.getAuthor()!=null&&exhibitionDetailModels.getPaintingIntroduce()!=null){
                    share.putExtra("workname", ""+exhibitionDetailModels.getPaintingName());
                    share.putExtra("author", ""+exhibitionDetailModels.getAuthor());
                    share.putExtra("worksintroduce",""+ exhibitionDetailModels.getPaintingIntroduce());
                    share.putExtra("qr_code_img",""+ exhibitionDetailModels.getQrCodeImg());
                    share.putExtra("iv_share_img",""+ exhibitionDetailModels.getPaintingImg());
                }
                // The share screen opens even when no extras were added.
                startActivity(share);

                break;
            case R.id.tvWorksIntroduceBtn:
                openOrCloseIntroduce();
                break;
        }
    }

    //打开或关闭简介
    private void openOrCloseIntroduce() {
        // A toggle that arrives while the panel is still moving is dropped, so the open flag and
        // the height cannot drift apart.
        if (animator != null && animator.isRunning()) {
            return;
        }
        isWorksIntroduceOpen = !isWorksIntroduceOpen;
        // The text is shown or hidden at once. When closing, the text goes away right away while
        // the scroll view is still shrinking.
        if (isWorksIntroduceOpen) {
            tvWorksIntroduceBtn.setText("收起");
            tvWorksIntroduce.setVisibility(View.VISIBLE);
        } else {
            tvWorksIntroduceBtn.setText("作品介绍");
            tvWorksIntroduce.setVisibility(View.GONE);
        }
        // The target is half the screen height and is recomputed on every toggle, because the
        // update listener has overwritten introduceHeight with the last animated value. For
        // example, a 1920 px screen animates between 0 and 960 px.
        introduceHeight = DensityUtil.getDisplayHeightPixels() / 2;
        animator = ValueAnimator.ofInt(isWorksIntroduceOpen ? 0 : introduceHeight, isWorksIntroduceOpen ? introduceHeight : 0);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer boxed as an Object, and it is turned back into
                // an int through its text form.
                Integer seekBarTo = Integer.valueOf(animation.getAnimatedValue().toString());
                introduceHeight = seekBarTo;
                // This cast requires the scroll view's parent to be a LinearLayoutCompat; with any
                // other parent layout it throws ClassCastException.
                LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) svVorksIntroduce.getLayoutParams();
                params.height = introduceHeight;
                svVorksIntroduce.setLayoutParams(params);
            }
        });
        animator.start();
    }

    @Override
    public void showExhibitionActivityListresult(ExhibitionActivityModel exhibitionActivityModel, boolean isEmpty) {

    }

    @Override
    public void showExhibitionActivityPicresult(ExhibitionActivityModel exhibitionActivityModel) {

    }

    /**
     * The like request's reply is not used; the icon and count were already changed in onClick.
     */
    @Override
    public void showExhibitionLikesResult(String result) {

    }

    @Override
    public void showExhibitionDetailresult(ExhibitionDetailModel exhibitionDetailModel) {
        // A null detail leaves the screen and the stored model as they were.
        if (exhibitionDetailModel==null) return;
        exhibitionDetailModels = exhibitionDetailModel;
        // A new adapter is built on each result, but imageList itself is never cleared, so a
        // second result adds a second image.
        pictureAdapter = new PictureAdapter(getApplicationContext(),imageList);
        // getPaintingExhibitionId is unboxed with intValue, so a detail without an id throws
        // NullPointerException here.
        imageList.add(new ImageEntity(exhibitionDetailModel.getPaintingImg(),exhibitionDetailModel.getPaintingExhibitionId().intValue()));

        viewPager.setAdapter(pictureAdapter);
        tvTitle.setText(""+exhibitionDetailModel.getPaintingName());
        tvName.setText(""+exhibitionDetailModel.getAuthor());
        tvShareNum.setText(""+exhibitionDetailModel.getLikesNum());
        tvWorksIntroduce.setText(exhibitionDetailModel.getPaintingIntroduce());
        // The button label follows the current panel state, so it stays correct if the panel was
        // toggled before the detail arrived.
        if (isWorksIntroduceOpen) {
            tvWorksIntroduceBtn.setText("收起");
        } else {
            tvWorksIntroduceBtn.setText("作品介绍");
        }
        int likeState = exhibitionDetailModel.getIsLikes();

        // Only states 1 and 2 set an icon; any other value leaves the layout's default background.
        switch (likeState){
            case 1:
                ivLike.setBackgroundResource( R.drawable.works_attention_solid);
                break;
            case 2:
                ivLike.setBackgroundResource( R.drawable.works_attention_path_white);
                break;
        }

    }
}
