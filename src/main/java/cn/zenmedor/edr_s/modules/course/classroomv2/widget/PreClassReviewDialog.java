/*
 * Shows one in-class question as a bottom-anchored, full-height dialog. Its four answer options
 * are laid out in a two-column grid, as images when the type is 1 and as text when it is 2, and
 * the student can pick at most one. The constructor sizes the window and builds the list for the
 * entity's type, and refreshData swaps in the options of a new entity through the adapter made at
 * construction. Callers read getType and the matching selection getter to learn the choice. Close
 * and submit clicks reach them through viewClickListener. Back presses and outside touches do not
 * close the dialog.
 */
package cn.zenmedor.edr_s.modules.course.classroomv2.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseDialog;
import cn.zenmedor.edr_s.modules.course.classroomv2.adapter.QuestioImageItemAdapter;
import cn.zenmedor.edr_s.modules.course.classroomv2.adapter.QuestioTextItemAdapter;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.AttendClassQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.ImageQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.TextQuestionEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreClassReviewDialog extends BaseDialog {
    /**
     * initView runs inside the constructor and uses rvTests and tvQuestion, so both must already
     * be bound when super(context) returns.
     */
    @BindView(R.id.rv_tests)
    RecyclerView rvTests;
    /**
     * These hold the chosen option, or null when nothing is chosen; only the field matching the
     * entity's type is ever set.
     */
    ImageQuestionEntity selImageQuestionEntity;
    TextQuestionEntity selTextQuestionEntity;
    /**
     * Only the adapter for the construction-time type is created, so the other one stays null.
     */
    QuestioImageItemAdapter questioImageItemAdapter;
    QuestioTextItemAdapter questioTextItemAdapter;
    @BindView(R.id.tv_title)
    TextView tvQuestion;
    AttendClassQuestionEntity entity;

    public PreClassReviewDialog(Context context, AttendClassQuestionEntity entity) {
        super(context);
        this.entity = entity;
        // The window is half the screen wide and the full screen high: a 1920x1080 screen gives a
        // 960x1080 window.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.5f);
        int height = dm.heightPixels;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        window.setLayout(width, height);
        window.getDecorView().setMinimumWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        initView(entity);
        // Touching outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);
    }

    /**
     * The new entity should have the construction-time type, because only that adapter exists. Any
     * type other than 1 or 2 changes nothing. The question text and the selection fields are left
     * as they were.
     */
    public void refreshData(AttendClassQuestionEntity entity) {
        this.entity = entity;
        if (entity.type == 1) {
            questioImageItemAdapter.setNewData(getImageQuestionEntitys(entity));
        } else if (entity.type == 2) {
            questioTextItemAdapter.setNewData(getTextQuestionEntitys(entity));
        }
    }


    /**
     * Half the screen width, the same width the constructor applies.
     */
    @Override
    protected int initWidth() {
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.5f);
    }

    /**
     * For a type other than 1 or 2 the grid gets no layout manager or adapter, and only the
     * question text is shown.
     */
    private void initView(AttendClassQuestionEntity entity) {
        if (entity.type == 1) {
            rvTests.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvTests.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dip2px(getContext(), 10), false));
            questioImageItemAdapter = new QuestioImageItemAdapter(getImageQuestionEntitys(entity));
            rvTests.setAdapter(questioImageItemAdapter);
            questioImageItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ImageQuestionEntity questionEntity = (ImageQuestionEntity) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.iv_question:
                            // Tapping an option toggles it. If it is now selected, every other
                            // selected option, matched by a different index, is cleared and this
                            // one is recorded. If it is now deselected, the selection stays null.
                            // Example: with option 1 chosen, tapping option 2 selects 2, clears 1
                            // and records 2; tapping option 2 again leaves nothing chosen.
                            selImageQuestionEntity = null;
                            questionEntity.isSelected = !questionEntity.isSelected;
                            if (questionEntity.isSelected) {
                                List<ImageQuestionEntity> entities = adapter.getData();
                                for (ImageQuestionEntity temp : entities) {
                                    if (temp.isSelected && questionEntity.index != temp.index) {
                                        temp.isSelected = false;
                                    }
                                }
                                selImageQuestionEntity = questionEntity;
                            }
                            // A full refresh redraws both the newly chosen option and any option
                            // that was cleared.
                            questioImageItemAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        } else if (entity.type == 2) {
            rvTests.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rvTests.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dip2px(getContext(), 10), false));
            questioTextItemAdapter = new QuestioTextItemAdapter(getTextQuestionEntitys(entity));
            rvTests.setAdapter(questioTextItemAdapter);
            questioTextItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TextQuestionEntity questionEntity = (TextQuestionEntity) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tv_question:
                            // This is the same single-choice toggle as the image list, applied to
                            // text options.
                            selTextQuestionEntity = null;
                            questionEntity.isSelected = !questionEntity.isSelected;
                            if (questionEntity.isSelected) {
                                List<TextQuestionEntity> entities = adapter.getData();
                                for (TextQuestionEntity temp : entities) {
                                    if (temp.isSelected && questionEntity.index != temp.index) {
                                        temp.isSelected = false;
                                    }
                                }
                                selTextQuestionEntity = questionEntity;
                            }
                            questioTextItemAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        }
        tvQuestion.setText(entity.question);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_pre_class_review;
    }

    @Override
    protected int initGravity() {
        // Together with the full height and the bottom slide animation, the dialog rises from the
        // bottom edge.
        return Gravity.BOTTOM;
    }

    /**
     * The type is read from the current entity, so after refreshData it reflects the new one.
     */
    public int getType() {
        return entity.type;
    }

    public ImageQuestionEntity getSelImageQuestionEntity() {
        return selImageQuestionEntity;
    }

    public TextQuestionEntity getSelTextQuestionEntity() {
        return selTextQuestionEntity;
    }

    /**
     * The empty body swallows the back key, so the dialog is closed only through its buttons'
     * listener or by the caller.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    /**
     * Four options are always built, one each from answer1 to answer4 with indexes 0 to 3, even
     * when an answer is empty. The selection logic compares these indexes, so they must stay
     * distinct.
     */
    private List<TextQuestionEntity> getTextQuestionEntitys(AttendClassQuestionEntity entity) {
        TextQuestionEntity entity1 = new TextQuestionEntity(entity, entity.answer1, 0);
        TextQuestionEntity entity2 = new TextQuestionEntity(entity, entity.answer2, 1);
        TextQuestionEntity entity3 = new TextQuestionEntity(entity, entity.answer3, 2);
        TextQuestionEntity entity4 = new TextQuestionEntity(entity, entity.answer4, 3);
        List<TextQuestionEntity> entities = new ArrayList<>();
        entities.add(entity1);
        entities.add(entity2);
        entities.add(entity3);
        entities.add(entity4);
        return entities;
    }

    /**
     * This is the image counterpart of getTextQuestionEntitys, with the same indexes 0 to 3 that
     * the selection logic relies on.
     */
    private List<ImageQuestionEntity> getImageQuestionEntitys(AttendClassQuestionEntity entity) {
        ImageQuestionEntity entity1 = new ImageQuestionEntity(entity, entity.answer1, 0);
        ImageQuestionEntity entity2 = new ImageQuestionEntity(entity, entity.answer2, 1);
        ImageQuestionEntity entity3 = new ImageQuestionEntity(entity, entity.answer3, 2);
        ImageQuestionEntity entity4 = new ImageQuestionEntity(entity, entity.answer4, 3);
        List<ImageQuestionEntity> entities = new ArrayList<>();
        entities.add(entity1);
        entities.add(entity2);
        entities.add(entity3);
        entities.add(entity4);
        return entities;
    }

    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Close and submit go to the same listener, which tells them apart by view id. The dialog does
     * not dismiss itself here, and with no listener set the click does nothing.
     */
    @OnClick({R.id.iv_close, R.id.tb_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_submit:
            case R.id.iv_close:
                if (viewClickListener != null) {
                    viewClickListener.onDialogViewClick(view);
                }
                break;
        }
    }

}
