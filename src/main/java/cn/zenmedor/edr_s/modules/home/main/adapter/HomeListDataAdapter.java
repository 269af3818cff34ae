/*
 * Builds the home screen as a multi-type list. Each HomeModuleListEntity's item type picks a
 * registered layout and a convert branch, which sets the section title and wires a nested adapter
 * over that row's value list: a vertical list, a staggered grid with a tag flow, a carousel, or a
 * horizontal list. Nested layout managers and adapters are created anew every time a row is bound.
 * Clicks in the nested adapters open a web page, the video player, work details or work lists, the
 * picture browser, a task screen or login. The shared jump method dispatches on an entry's
 * file_type.
 */
package cn.zenmedor.edr_s.modules.home.main.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseAppMultiItemQuickAdapter;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.home.human.HumanTaskActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.WorkDetailsActivity;
import cn.zenmedor.edr_s.modules.home.main.activity.WorkListActivity;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleListEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.WorkTag;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.start.activity.LoginActivity;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.widget.NestedRecyclerView;
import cn.zenmedor.edr_s.widget.banner.BannerIndicator;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class HomeListDataAdapter extends BaseAppMultiItemQuickAdapter<HomeModuleListEntity, BaseViewHolder> {


    /**
     * tab栏
     */
    public static final int HOME_TAB = 0;
    /**
     * 学以致用
     */
    public static final int HOME_TEACH_WHAT = 2;
    /**
     * Row type for the ExcellentStudentAdapter carousel with its BannerIndicator.
     */
    public static final int HOME_SCORE = 3;

    /**
     * Item type codes; each must match the value a HomeModuleListEntity returns from getItemType
     * for its row to get the intended layout and branch.
     */
    public static final int ITEM_TYPE_EXCELLENT_WORK = 6;
    public static final int ITEM_TYPE_AD = 7;
    public static final int ITEM_TYPE_NEWS = 5;
    public static final int ITEM_TYPE_VIDEO = 4;

    /**
     * Registers a layout for each row type. HOME_TAB and ITEM_TYPE_VIDEO share
     * item_students_home_module, whose tv_item_title and recycler_view ids the video branch looks
     * up.
     */
    public HomeListDataAdapter(List<HomeModuleListEntity> data) {
        super(data);
        addItemType(HOME_TAB, R.layout.item_students_home_module);
        addItemType(HOME_TEACH_WHAT, R.layout.item_students_teach_what);
        addItemType(ITEM_TYPE_EXCELLENT_WORK, R.layout.layout_students_excellent_work);
        addItemType(ITEM_TYPE_AD, R.layout.layout_student_ad);
        addItemType(HOME_SCORE, R.layout.layout_growth_change);
        addItemType(ITEM_TYPE_NEWS, R.layout.layout_edr_news);
        addItemType(ITEM_TYPE_VIDEO, R.layout.item_students_home_module);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModuleListEntity item) {
        // HOME_TAB has no case here, so its rows get their layout but are left unbound, like any
        // other unmatched type hitting default.
        switch (item.getItemType()) {
            case HOME_TEACH_WHAT:
                AppCompatTextView title_item = helper.getView(R.id.tv_item_title);
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                title_item.setText(item.plate_name);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                // Builds a new nested adapter on each bind; the click listener below reads entries
                // back from this instance.
                TeachWhatAdapter teachWhatAdapter = new TeachWhatAdapter(item.value);
                teachWhatAdapter.bindToRecyclerView(recyclerView);
                // An entry with a non-empty url opens WebUrlActivity with sharing off. Any other
                // entry goes to jump, which picks a screen by file_type.
                teachWhatAdapter.setOnItemClickListener((adapter, view, position) -> {
                    HomeModuleEntity data = teachWhatAdapter.getItem(position);
                    if (data == null) return;
                    if (!TextUtils.isEmpty(data.url)){
                        Intent intent = new Intent();
                        intent.setClass(mContext, WebUrlActivity.class);
                        intent.putExtra("url", data.url);
                        intent.putExtra("webEntity", new WebEntity(data.title, data.plate_name, data.subscribe));
                        intent.putExtra("share", false);
                        mContext.startActivity(intent);
                    }else {
                        jump(data);
                    }
                });
                break;

            case HOME_SCORE:
                AppCompatTextView tvTitle = helper.getView(R.id.tv_item_title);
                tvTitle.setText(item.plate_name);
                ViewPager viewPagerBanner = helper.getView(R.id.view_pager_banner);
                BannerIndicator indicatorBanner = helper.getView(R.id.indicator_banner);

                // The carousel adapter reports Integer.MAX_VALUE pages for a non-empty list and
                // wraps positions with a modulo.
                ExcellentStudentAdapter homeBannerAdapter = new ExcellentStudentAdapter(mContext, item.value);
                viewPagerBanner.setAdapter(homeBannerAdapter);
                // Starts on pager page 1, which shows list index 1 % size. With a single item,
                // that is index 0.
                viewPagerBanner.setCurrentItem(1);

                // Carousel clicks are routed by the entry's file_type through jump.
                homeBannerAdapter.setItemClickListener((homeEntity, view, position) -> jump(homeEntity));
                // The indicator receives the real item count rather than the carousel's huge page
                // count, so it can size itself to the list.
                if (item.value != null&&item.value.size() > 0) {
                    //注意：该方法必须调用，否则无法完成ViewPager和指示器的绑定
                    indicatorBanner.setupWithBannerViewPager(viewPagerBanner, item.value.size());
                }

                break;
            case ITEM_TYPE_EXCELLENT_WORK:
                AppCompatTextView tvGridTitle = helper.getView(R.id.tv_item_title);
                TextView tvMore = helper.getView(R.id.tv_more);
                RecyclerView excellentRecyclerView = helper.getView(R.id.recycler_view);
                tvGridTitle.setText(item.plate_name);

                // Two-column vertical staggered grid. Nested scrolling is off so the outer home
                // list handles the scrolling.
                excellentRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                excellentRecyclerView.setNestedScrollingEnabled(false);
                RecommendWorkAdapter recommendWorkAdapter = new RecommendWorkAdapter(item.value);
                recommendWorkAdapter.bindToRecyclerView(excellentRecyclerView);
                recommendWorkAdapter.setOnItemClickListener((adapter, view, position) -> {
                    HomeModuleEntity data = recommendWorkAdapter.getItem(position);
                    if (data == null) return;
                    // Opens the work details screen, passing the entry's cid as "id".
                    mContext.startActivity(new Intent(mContext, WorkDetailsActivity.class).putExtra("id",data.cid));
                });
                // "More" opens the work list titled with the section's plate_name and no id. A tag
                // click below passes both the tag's name and its id.
                tvMore.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, WorkListActivity.class).putExtra("title",item.plate_name)));
                // Lets the tag chips flow left to right, wrapping onto new lines and packing
                // toward the start on both axes.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
//设置是否换行
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
//设置垂直方向的对齐方式
                flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
//设置水平方向的对齐方式
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                NestedRecyclerView nTag = helper.getView(R.id.n_tag);
                nTag.setLayoutManager(flexboxLayoutManager);
                nTag.setNestedScrollingEnabled(false);
                // Set on the grid of works, not on the tag list configured just above.
                excellentRecyclerView.setHasFixedSize(true);
                // Tags come from the row's work_tag list, separate from the works in item.value.
                WorkTagAdapter mTagAdapter = new WorkTagAdapter(item.work_tag);
                mTagAdapter.bindToRecyclerView(nTag);
                mTagAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    WorkTag data = mTagAdapter.getItem(position);
                    if (data == null) return;
                    mContext.startActivity(new Intent(mContext, WorkListActivity.class).putExtra("title",data.name).putExtra("id",data.id));
                });

                break;
            case ITEM_TYPE_AD:
                RecyclerView adRecyclerView = helper.getView(R.id.recycler_view);
                adRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                RecommendAdAdapter recommendAdAdapter = new RecommendAdAdapter(item.value);
                adRecyclerView.setNestedScrollingEnabled(false);
                recommendAdAdapter.bindToRecyclerView(adRecyclerView);
                // Uses the child-click listener, so this fires for child views the ad adapter
                // registers for clicks rather than for whole-row taps.
                recommendAdAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    HomeModuleEntity data = recommendAdAdapter.getItem(position);
                    // A non-empty url opens the web page. Without one, a logged-in user goes to
                    // HumanTaskActivity and anyone else to login.
                    if (data != null && !TextUtils.isEmpty(data.url)){
                        Intent intent = new Intent();
                        intent.setClass(mContext, WebUrlActivity.class);
                        intent.putExtra("url", data.url);
                        intent.putExtra("webEntity", new WebEntity(data.title, data.plate_name, data.subscribe));
                        intent.putExtra("share", false);
                        mContext.startActivity(intent);
                    }else {
                        if (UserDaoHelper.queryLoginUser() != null) {
                            mContext.startActivity(new Intent(mContext, HumanTaskActivity.class));
                        }else {
                            goToLogin();
                        }
                    }
                });
                break;
            case ITEM_TYPE_NEWS:
                RecyclerView vNews = helper.getView(R.id.recycler_view);
                vNews.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                vNews.setNestedScrollingEnabled(false);
                // News rows are bound by HomeEdrNewsAdapter, which also shows the "more" label on
                // its last row.
                HomeEdrNewsAdapter homeEdrNewsAdapter = new HomeEdrNewsAdapter(item.value);
                homeEdrNewsAdapter.bindToRecyclerView(vNews);
                // Every tapped news entry opens WebUrlActivity with its url as given; unlike the
                // teach-what branch, this branch makes no emptiness check.
                homeEdrNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    HomeModuleEntity data = homeEdrNewsAdapter.getItem(position);
                    if (data == null) return;
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebUrlActivity.class);
                    intent.putExtra("url", data.url);
                    intent.putExtra("webEntity", new WebEntity(data.title, data.plate_name, data.subscribe));
                    intent.putExtra("share", false);
                    mContext.startActivity(intent);
                });

                break;
            case ITEM_TYPE_VIDEO:
                AppCompatTextView tvTextVideoTitle = helper.getView(R.id.tv_item_title);
                RecyclerView videoRecyclerView = helper.getView(R.id.recycler_view);

                tvTextVideoTitle.setText(item.plate_name);
                // A horizontal list, unlike the vertical lists in the other branches.
                videoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                RecommendVideoAdapter videoAdapter = new RecommendVideoAdapter(item.value);
                videoAdapter.bindToRecyclerView(videoRecyclerView);

                videoAdapter.setOnItemClickListener((adapter, view, position) -> {
                    HomeModuleEntity data = videoAdapter.getItem(position);
                    if (data == null) return;
                    // Builds the player payload from title and video, then also passes cid. Unlike
                    // jump, this branch makes no emptiness check on video first.
                    VideoEntity video = new VideoEntity(data.title, data.video);
                    mContext.startActivity(new Intent(mContext, BasePlayerActivity.class).putExtra("video",video).putExtra("cid",data.cid));
                });
                break;
            default:
        }
    }

    /**
     * Opens LoginActivity; the ad branch calls it when no logged-in user is found.
     */
    public void goToLogin() {
        final Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }
    // file_type: 1 image, 2 video, 3 web page
    private void jump(HomeModuleEntity item) {
        // The intent is created before the switch, but only the handled file_type values start an
        // activity. Any other value returns without navigating.
        Intent intent = new Intent();
        switch (item.file_type) {
            // Web entries open WebUrlActivity with title, plate name and subscribe, and sharing
            // off.
            case 3:
                intent.setClass(mContext, WebUrlActivity.class);
                intent.putExtra("url", item.url);
                intent.putExtra("webEntity", new WebEntity(item.title, item.plate_name, item.subscribe));
                intent.putExtra("share", false);
                mContext.startActivity(intent);
                break;
            case 2:
                intent.setClass(mContext, BasePlayerActivity.class);

                // Video entries start the player only when a video string is present; otherwise
                // the method does nothing.
                if (!TextUtils.isEmpty(item.video)) {
                    intent.putExtra("video",new VideoEntity(item.title, item.video));
                    intent.putExtra("cid", item.cid);
                    mContext.startActivity(intent);
                }
                break;
            case 1:
                // Image entries open the picture browser in single-picture mode, with a
                // one-element list holding the cover image and cid.
                intent.setClass(mContext, PictureBrowseActivity.class);
                List<ImageEntity> imageList = new ArrayList<>();
                imageList.add(new ImageEntity(item.cover_img, item.cid));
                // The list was created as an ArrayList, so this cast always holds.
                intent.putExtra("imageList", (ArrayList<ImageEntity>)imageList);
                intent.putExtra("type", PictureType.SINGLE_PICTURE);
                mContext.startActivity(intent);
                break;
        }
    }
}
