/*
 * Fetches the course home update log and the course content url. getCourseHomeData posts version 4
 * with signed login params and turns the "list" field of the reply into CourseHomeEntity items,
 * accepting either a JSON array or a single object. getCourseUrl adds no params of its own and
 * hands the parsed url entity to the view. Both treat code 1 as success and report other outcomes
 * with errorData(false). On a network error getCourseHomeData shows a message, while getCourseUrl
 * calls expenseErrorData.
 */
package cn.zenmedor.edr_s.modules.course.presenter;

import cn.zenmedor.edr_s.base.BasePresenter;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.EdrUrlEntity;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseHomeView;
import cn.zenmedor.edr_s.okgo.DataResponse;
import cn.zenmedor.edr_s.okgo.ExceptionHandle;
import cn.zenmedor.edr_s.okgo.JsonCallback;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class CourseHomePresenter extends BasePresenter<CourseHomeView> {
    public CourseHomePresenter(CourseHomeView view) {
        super(view);
    }

    public void getCourseHomeData() {
        HttpParams params = createLoginHttpParams();
        params.put("version", 4, new boolean[0]);
        HttpParams httpParams = createSignHttpParams(params);

        OkGo.<DataResponse<JsonObject>>post("https://www.course-api.example/api/attend_class/currentUpdateLog")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<DataResponse<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<JsonObject>> response) {
                        DataResponse<JsonObject> data = response.body();
                        if (1 == data.code) {
                            JsonObject jsonObject = data.data;
                            // A successful reply without "list" passes null rather than an empty
                            // list, so the view has to accept null.
                            if (!jsonObject.has("list")) {
                                mView.showCourseData(null);
                                return;
                            }
                            // Parse failures are caught and reported like a server failure, using
                            // the reply's own msg. An example is a list that is neither an array
                            // nor an object, where Gson's getAsJsonObject throws.
                            try {
                                // "list" may be either an array or a single object
                                JsonElement jsonElement = jsonObject.get("list");
                                if (jsonElement.isJsonArray()) {
                                    JsonArray array = jsonElement.getAsJsonArray();
                                    ArrayList<CourseHomeEntity> courseHomeEntities = new ArrayList<>();
                                    for (JsonElement item : array) {
                                        // Each array element becomes one entity in order, so a
                                        // 3-element array yields a list of 3.
                                        CourseHomeEntity courseHomeEntity = new Gson().fromJson(item, CourseHomeEntity.class);
                                        courseHomeEntities.add(courseHomeEntity);
                                    }
                                    mView.showCourseData(courseHomeEntities);
                                } else {
                                    // A single object is wrapped in a one-element list, so the
                                    // view receives a list in both shapes.
                                    JsonObject object = jsonElement.getAsJsonObject();
                                    CourseHomeEntity courseHomeEntity = new Gson().fromJson(object, CourseHomeEntity.class);
                                    ArrayList<CourseHomeEntity> courseHomeEntities = new ArrayList<>();
                                    courseHomeEntities.add(courseHomeEntity);
                                    mView.showCourseData(courseHomeEntities);
                                }
                            } catch (Exception exception) {
                                mView.errorData(false);
                                mView.message(data.msg);
                            }
                            // This return keeps the failure lines below from running after a
                            // code-1 reply, including one whose parsing failed.
                            return;
                        }
                        mView.errorData(false);
                        mView.message(data.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<JsonObject>> response) {
                        String message = ExceptionHandle.handleException(response.getException()).message;
                        mView.message(message);
                        mView.errorData(false);
                    }
                });
    }

    /**
     * No login or signed params are added here, unlike the other requests in this package.
     */
    public void getCourseUrl() {
        OkGo.<DataResponse<EdrUrlEntity>>post("https://www.course-api.example/api/attend_class/curriculumContent")
                .tag(this)
                .execute(new JsonCallback<DataResponse<EdrUrlEntity>>() {
                    @Override
                    public void onSuccess(Response<DataResponse<EdrUrlEntity>> response) {
                        DataResponse<EdrUrlEntity> data = response.body();
                        if (1 == data.code) {
                            mView.showUrl(data.data);
                            return;
                        }
                        mView.errorData(false);
                        mView.message(data.msg);
                    }

                    @Override
                    public void onError(Response<DataResponse<EdrUrlEntity>> response) {
                        String message = ExceptionHandle.handleException(response.getException()).message;
                        // A network error goes through expenseErrorData rather than message, as in
                        // getCourseNotice.
                        expenseErrorData(message);
                        mView.errorData(false);
                    }
                });
    }
}
