/*
 * Shows a bottom-anchored dialog, half the screen wide, that steps through entityList one question
 * at a time. Each question has four options, drawn as images in a two-column grid for type 1 or as
 * text in one column for type 2. The first tap on an option records that choice and its
 * correctness on the question entity and queues the entity in selAnswerQuestion. Submit advances
 * only when a tapped option matches final_answer. After the last question it turns the queued
 * answers, with the course ids, into JSON for the listener. Close sends the listener an empty
 * string, and back and outside touches are ignored.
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
import cn.zenmedor.edr_s.modules.course.classroomv2.adapter.QuestioImageItemAdapterV2;
import cn.zenmedor.edr_s.modules.course.classroomv2.adapter.QuestioTextItemAdapterV2;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.AnswerQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.AttendClassQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.ImageQuestionEntity;
import cn.zenmedor.edr_s.modules.course.classroomv2.entity.TextQuestionEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ToastUtil;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PreClassReviewDialogV2 extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvQuestion;
    @BindView(R.id.tb_submit)
    TextView tbSubmit;

    @BindView(R.id.tv_question_index)
    TextView tv_question_index;
    @BindView(R.id.rv_tests)
    RecyclerView rvTests;
    /**
     * Rebuilt by showQuestion on each image question, since the option list differs per question;
     * null until an image question is shown.
     */
    QuestioTextItemAdapterV2 questioTextItemAdapter;
    QuestioImageItemAdapterV2 questioImageItemAdapter;
    /**
     * Options tapped on the current question, in tap order and without duplicates; cleared by
     * showQuestion, so it never holds options from an earlier question.
     */
    List<ImageQuestionEntity> selImageQuestionEntityList = new ArrayList<>();
    List<TextQuestionEntity> selTextQuestionEntityList = new ArrayList<>();
    /**
     * One entity per question, added on that question's first tap and never cleared, so the final
     * submit reports each question once, in answer order.
     */
    List<AttendClassQuestionEntity> selAnswerQuestion = new ArrayList<>();
    /**
     * Questions in display order; must hold at least one item, because initView reads index 0
     * right away.
     */
    List<AttendClassQuestionEntity> entityList;
    /**
     * Gives every submitted answer its curriculum_id and t_time_interval_id.
     */
    CourseHomeEntity courseHomeEntity;

    /**
     * 当前题目序号
     */
    private int anserIndex = 0;


    OnDialogViewClickListener listener;

    private int dialogWidth = 0;


    /**
     * Sizes the window and shows the first question; an empty entityList throws
     * IndexOutOfBoundsException from initView.
     */
    public PreClassReviewDialogV2(Context context, List<AttendClassQuestionEntity> entityList, CourseHomeEntity courseHomeEntity) {
        super(context);
        this.entityList = entityList;
        this.courseHomeEntity = courseHomeEntity;

        //控制窗口大小
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        // Half the screen width, e.g. 1080 px wide gives 540; this local shadows the field, which
        // initWidth sets instead.
        int dialogWidth = (int) (display.widthPixels * 0.5f);
        int dialogHeigh = display.heightPixels;
        Window w = getWindow();
        w.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        w.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        w.setLayout(dialogWidth, dialogHeigh);
        w.getDecorView().setMinimumWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        w.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        // initView fills rvTests and the text views, so the views must already be bound when this
        // call runs.
        initView(entityList);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int initHeight() {
        return (int) ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Also stores the width in dialogWidth; showQuestion passes the same value to the image
     * adapter so option images fit the dialog.
     */
    @Override
    protected int initWidth() {
        dialogWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.5f);
        return dialogWidth;
    }


    @Override
    protected int initWindowAnimations() {
        return R.style.AppAnim_DialogBottom;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_pre_class_review_v2;
    }

    /**
     * Resets to the first question; the submit label is only changed later, once the last question
     * is reached.
     */
    private void initView(List<AttendClassQuestionEntity> entityList) {
        anserIndex = 0;
        showQuestion(entityList.get(anserIndex));
    }

    /**
     * Clears only the per-question selections; selAnswerQuestion keeps earlier answers. A type
     * other than 1 or 2 sets no adapter, and the list keeps its previous content.
     */
    private void showQuestion(AttendClassQuestionEntity entity) {

        selImageQuestionEntityList.clear();
        selTextQuestionEntityList.clear();

        if (entity.type == 1) {
            rvTests.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Each call adds another decoration without removing earlier ones, so decorations pile
            // up as questions advance.
            rvTests.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dip2px(getContext(), 0), false));
            questioImageItemAdapter = new QuestioImageItemAdapterV2(getImageQuestionEntitys(entity), initWidth());
            rvTests.setAdapter(questioImageItemAdapter);
            questioImageItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ImageQuestionEntity imageQuestionEntity = (ImageQuestionEntity) adapter.getItem(position);
                    if (view.getId() == R.id.iv_question) {
                        imageQuestionEntity.isSelected = true;
                        // Only the first tap is recorded: later taps select more options but leave
                        // answer and is_right unchanged, so a wrong first pick is what gets sent.
                        if (selImageQuestionEntityList.size() == 0) {

                            // Options are indexed 0..3 but answers are 1..4: tapping the third
                            // option (index 2) stores 3, and is_right is 1 if final_answer is 3,
                            // otherwise 2.
                            imageQuestionEntity.entity.answer = imageQuestionEntity.index + 1;
                            imageQuestionEntity.entity.is_right = (imageQuestionEntity.index + 1) == entity.final_answer ? 1 : 2;

                            selAnswerQuestion.add(imageQuestionEntity.entity);
                        }

                        // The contains check keeps an option from being listed twice when it is
                        // tapped again.
                        if (!selImageQuestionEntityList.contains(imageQuestionEntity))
                            selImageQuestionEntityList.add(imageQuestionEntity);

                        questioImageItemAdapter.notifyDataSetChanged();
                    }
                }
            });


        } else if (entity.type == 2) {
            rvTests.setLayoutManager(new GridLayoutManager(getContext(), 1));
            rvTests.addItemDecoration(new GridSpaceItemDecoration(1, DensityUtil.dip2px(getContext(), 0), false));

            questioTextItemAdapter = new QuestioTextItemAdapterV2(getTextQuestionEntitys(entity));
            rvTests.setAdapter(questioTextItemAdapter);
            questioTextItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    TextQuestionEntity textQuestionEntity = (TextQuestionEntity) adapter.getItem(position);
                    if (view.getId() == R.id.tv_question) {
                        textQuestionEntity.isSelected = true;

                        // Same first-tap-only rule as the image branch: the stored answer is the
                        // 1-based option number, and is_right is 1 for a match with final_answer,
                        // 2 otherwise.
                        if (selTextQuestionEntityList.size() == 0) {

                            textQuestionEntity.entity.answer = textQuestionEntity.index + 1;

                            textQuestionEntity.entity.is_right = (textQuestionEntity.index + 1) == entity.final_answer ? 1 : 2;

                            selAnswerQuestion.add(textQuestionEntity.entity);
                        }


                        if (!selTextQuestionEntityList.contains(textQuestionEntity))
                            selTextQuestionEntityList.add(textQuestionEntity);

                        questioTextItemAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        tvQuestion.setText(entity.question);

        // Shows position and total, e.g. anserIndex 1 of 5 questions gives "第2题/共5题".
        tv_question_index.setText("第" + (anserIndex + 1) + "题/共" + entityList.size() + "题");


    }

    /**
     * Type of the question now on screen; submit uses it to pick which selection list to check.
     */
    public int getType() {
        return entityList.get(anserIndex).type;
    }

    /**
     * Returns the first tapped option; throws if nothing has been tapped on this question.
     */
    public ImageQuestionEntity getSelImageQuestionEntity() {
        return selImageQuestionEntityList.get(0);
    }

    public TextQuestionEntity getSelTextQuestionEntity() {
        return selTextQuestionEntityList.get(0);
    }


    /**
     * List order sets each option's index, and index + 1 is the answer number compared with
     * final_answer, so answer1..answer4 must stay in this order.
     */
    private List<TextQuestionEntity> getTextQuestionEntitys(AttendClassQuestionEntity entity) {
        TextQuestionEntity questionEntity1 = new TextQuestionEntity(entity, entity.answer1, 0);
        TextQuestionEntity questionEntity2 = new TextQuestionEntity(entity, entity.answer2, 1);
        TextQuestionEntity questionEntity3 = new TextQuestionEntity(entity, entity.answer3, 2);
        TextQuestionEntity questionEntity4 = new TextQuestionEntity(entity, entity.answer4, 3);

        List<TextQuestionEntity> textQuestionEntities = new ArrayList<>();
        textQuestionEntities.add(questionEntity1);
        textQuestionEntities.add(questionEntity2);
        textQuestionEntities.add(questionEntity3);
        textQuestionEntities.add(questionEntity4);
        return textQuestionEntities;
    }


    /**
     * Same layout as the text options: four entries from answer1..answer4 with indices 0 to 3.
     */
    private List<ImageQuestionEntity> getImageQuestionEntitys(AttendClassQuestionEntity entity) {

        ImageQuestionEntity questionEntity1 = new ImageQuestionEntity(entity, entity.answer1, 0);
        ImageQuestionEntity questionEntity2 = new ImageQuestionEntity(entity, entity.answer2, 1);
        ImageQuestionEntity questionEntity3 = new ImageQuestionEntity(entity, entity.answer3, 2);
        ImageQuestionEntity questionEntity4 = new ImageQuestionEntity(entity, entity.answer4, 3);

        List<ImageQuestionEntity> imageQuestionEntities = new ArrayList<>();
        imageQuestionEntities.add(questionEntity1);
        imageQuestionEntities.add(questionEntity2);
        imageQuestionEntities.add(questionEntity3);
        imageQuestionEntities.add(questionEntity4);
        return imageQuestionEntities;
    }


    /**
     * Close only notifies the listener, with an empty message; the dialog does not dismiss itself
     * here.
     */
    @OnClick({R.id.iv_close, R.id.tb_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.onDialogViewClick(view, "");
                }
                break;
            case R.id.tb_submit:
                int typ = getType();
                if (typ == 1) {
                    // Nothing tapped yet: shows a toast asking for a choice and stays on this
                    // question.
                    if (selImageQuestionEntityList.size() == 0) {
                        ToastUtil.showToast(getContext(), "请选择答案");
                        return;
                    } else {
                        boolean isSle = false;
                        for (ImageQuestionEntity entity : selImageQuestionEntityList) {
                            // Passes if any tapped option is the correct one, so a user may tap
                            // wrong options first and still advance once the right one is also
                            // tapped.
                            if (entity.isSelected && (entity.index + 1) == entity.final_answer) {
                                isSle = true;
                            }
                        }
                        if (!isSle) {
                            ToastUtil.showToast(getContext(), "回答错误，请重新选择答案");
                            return;
                        }
                    }
                } else {
                    // Any type other than 1 is checked against the text selections.
                    if (selTextQuestionEntityList.size() == 0) {
                        ToastUtil.showToast(getContext(), "请选择答案");
                        return;
                    } else {
                        boolean isSle = false;
                        for (TextQuestionEntity entity : selTextQuestionEntityList) {
                            if (entity.isSelected && (entity.index + 1) == entity.final_answer) {
                                isSle = true;
                            }
                        }
                        if (!isSle) {
                            ToastUtil.showToast(getContext(), "回答错误，请重新选择答案");
                            return;
                        }
                    }
                }
                // With 3 questions, submit on index 0 moves to 1 and on index 1 moves to 2 and
                // relabels the button; submit on index 2 sends the results.
                if ((anserIndex + 1) < entityList.size()) {
                    anserIndex = anserIndex + 1;
                    showQuestion(entityList.get(anserIndex));
                    if (anserIndex == entityList.size() - 1) {
                        tbSubmit.setText("提交");
                    }
                } else {
                    // Builds one record per question from the first-tap answers in
                    // selAnswerQuestion, adding the course and time-interval ids from
                    // courseHomeEntity.
                    List<AnswerQuestionEntity> answerQuestionEntityList = new ArrayList<>();
                    for (AttendClassQuestionEntity questionEntity : selAnswerQuestion) {
                        AnswerQuestionEntity answerQuestionEntity = new AnswerQuestionEntity();
                        answerQuestionEntity.question_id = questionEntity.id;
                        answerQuestionEntity.curriculum_id = courseHomeEntity.curriculum_id;
                        answerQuestionEntity.teacher_time_interval_id = courseHomeEntity.t_time_interval_id;
                        answerQuestionEntity.answer = questionEntity.answer;
                        answerQuestionEntity.is_right = questionEntity.is_right;
                        answerQuestionEntityList.add(answerQuestionEntity);
                    }

                    // The listener gets a JSON array of these records; with no listener set, the
                    // results are dropped.
                    String gson = new Gson().toJson(answerQuestionEntityList);

                    if (listener != null) {
                        listener.onDialogViewClick(view, gson);
                    }
                }
                break;
        }
    }

    /**
     * The back key is swallowed, and with outside touches not cancelling, the dialog closes only
     * if the listener or other code dismisses it.
     */
    @Override
    public void onBackPressed() {

    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogViewClickListener {
        /**
         * jsonMsg is empty for close and the answers JSON array for the final submit.
         */
        void onDialogViewClick(View view, String jsonMsg);
    }


}
