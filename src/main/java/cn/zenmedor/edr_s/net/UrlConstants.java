/*
 * Builds each endpoint address as a static final String by joining one base host to a fixed prefix
 * and a relative path. HOST feeds two prefixes, HOST_API and HOST_TEACHER, each ending in a slash,
 * and most endpoints append a path with no leading slash to one of them. A few endpoints join HOST
 * directly, so their paths start with a slash. Every public value here is a constant expression,
 * so the compiler copies the finished string into each caller. Editing HOST or a prefix therefore
 * reaches only the classes recompiled after the change. The class holds no mutable state and needs
 * no call order.
 */
package cn.zenmedor.edr_s.net;

public class UrlConstants {

    private static final String HOST_INNER_106 = "http://192.168.1.106:9090";
    private static final String HOST_INNER_30 = "http://192.168.1.30:9090";
    private static final String HOST_INNER_88 = "http://192.168.1.88:9090";

    private static final String HOST_OUTER = "https://www.app-host.example";
    /**
     * Root of every public URL below. It has no trailing slash, so anything appended straight to
     * it must start with one. For example, HOST + "/api/" yields the API prefix.
     */
    private static final String HOST = "https://www.app-host.example";

    /**
     * The trailing slash means the paths joined to this prefix must not begin with a slash, or the
     * URL would carry a double slash. LOGIN, for example, resolves to HOST followed by
     * /api/login/doLogin.
     */
    public static final String HOST_API = HOST + "/api/";
    /**
     * Joined the same way as HOST_API but under /teacher/. Moving an endpoint from one prefix to
     * the other changes its full URL even when the path after the prefix stays the same.
     */
    public static final String HOST_TEACHER = HOST + "/teacher/";

    /**
     * Paths after the prefix mix camelCase, snake_case and plain lowercase segments. They go into
     * the URL exactly as written, so their case and underscores must be kept character for
     * character.
     */
    public static final String IS_CURRICULUM_TIME = HOST_API + "attend_class/isCurriculumTime";
    public static final String CURRICULUM = HOST_API + "student_curriculum/index";
    public static final String CURRICULUMDETAILS = HOST_API + "student_curriculum/classDetails";
    public static final String SUBMIT_TASK = HOST_API + "attend_class/submitTask";

    public static final String SURPLUS_CLASS_HOUR = HOST_API + "user_info/surplusClassHour";

    public static final String CURRICULUM_TASK = HOST_API + "attend_class/curriculumTask";
    public static final String GET_SMS_CODE = HOST_API + "login/sendSms";
    public static final String BU_KE_SEND_PLAY_LOG = HOST_API + "index/sendPlayLog";
    public static final String BU_KE_VIDEO_PLAYEND = HOST_API + "index/videoPlayEnd";
    public static final String CHECK_PHONE = HOST_API + "index/check_phone";
    public static final String CHECK_CAST_THE_SCREEN_STATUS = HOST_API + "index/checkCastTheScreenStatus";

    public static final String GET_TEACHER_CURRICULUM_ID = HOST_API + "attend_class/getTeacherCurriculumId";


    public static final String REGISTER = HOST_API + "login/register";
    public static final String LOGIN = HOST_API + "login/doLogin";
    public static final String LOGIN_EDIT_PASSWORD = HOST_API + "login/editPassword";
    public static final String RECORD_SHARE = HOST_API + "index/newShare";
    /**
     * Built from HOST rather than HOST_API, so its path carries its own leading slash and resolves
     * under /works/ instead of /api/. A change to HOST_API does not reach it.
     */
    public static final String WORKS_INDEX_HOW_TO_CLASS = HOST + "/works/index/live_order_user";
    public static final String WORKS_LIKES = HOST_API + "works/likes";
    public static final String WORKS_NEW_WORKS = HOST_API + "works/new_works";
    public static final String EVERY_ONE_SAY_MORE = HOST_API + "index/more_say";
    public static final String SPLASH = HOST_API + "start_page/get";
    public static final String SERVER_TIME = HOST_API + "attend_class/getServerTime";
    public static final String ZEGO_TOKEN = HOST_API + "login/getJGToken";
    public static final String ATTEND_CLASS_CURRENT_UPDATE_LOG = HOST_API + "attend_class/currentUpdateLog";
    public static final String ATTEND_CLASS_NEWESTDATA = HOST_API + "attend_class/newestData";
    public static final String ANDROID_EDITION_CONFIG = HOST_API + "android_edition_config/get";
    public static final String CLASS_ROOM_INDEX = HOST_API + "attend_class/index";
    public static final String CLASS_CONTENT_LIST = HOST_API + "attend_class/contentList";
    public static final String STU_MAIN_SINGLE_VIEW = HOST_API + "stu_main/singleView";
    public static final String ATTEND_CLASS_QUESTION = HOST_API + "attend_class/question";
    public static final String ATTEND_CLASS_QUESTION_MORE = HOST_API + "attend_class/question_more";
    public static final String MAIN_HOME = HOST_API + "index/index";
    public static final String MAIN_HOME_PAGE = HOST_API + "stu_main/main";
    public static final String MAIN_HOME_PAGE_V2 = HOST_API + "student_index/index";
    public static final String LIST_NEWS = HOST_API + "student_index/studentInformationList";
    public static final String WORKS_DETAILS_LIST = HOST_API + "student_index/studentWorksDetailsList";
    public static final String NOTICE_LIST = HOST_API + "index/notice";         //通知消息列表
    public static final String NOTICE_READED = HOST_API + "index/readNotice";     //通知消息已读
    /**
     * This segment keeps its capital A, while the shift_andadjust entries further down are all
     * lowercase. URL paths are compared as written, so neither spelling should be normalised to
     * match the other.
     */
    public static final String ASK_FOR_LEAVE = HOST_API + "shift_Andadjust/student_leave";      //请假
    public static final String ADJUST_COURSE = HOST_API + "shift_Andadjust/adjust_curriclum";   //调课
    public static final String CURRICULUM_LOOK_BACK = HOST_API + "curriculum_look_back/index";   //课后回顾
    public static final String MORE_CURRICULUM = HOST_API + "index/more_curriculum";
    public static final String INFORMATION_TEACHER_LIST = HOST_API + "information/teacherList";    //老师列表
    public static final String CLASS_SHARE_IMAGE = HOST_API + "classroom/class_share_image";
    public static final String CLASS_SHARE_IMAGE_NEW = HOST_API + "classroom/class_share_image_new";
    /**
     * Unlike most entries, this one uses the teacher prefix and resolves to HOST followed by
     * /teacher/home_works/addCurriculumTask.
     */
    public static final String ADD_CURRICULUM_TASK = HOST_TEACHER + "home_works/addCurriculumTask";
    public static final String IM_DATA_LIBRARY_DATA_LIST = HOST_TEACHER + "im_data_library/dataList";

    public static final String HOMEWORKS_DETAILS = HOST_TEACHER + "home_works/homeworksDetails";    //作业详情
    public static final String HOMEWORK_MESSAGE_REVOKE = HOST_TEACHER + "home_works/msgRecall";    //消息撤销
    public static final String HOMEWORK_ALL_RECORD = HOST_TEACHER + "home_works/allRecord";
    public static final String HOMEWORK_IM_LOGIN_RECORD = HOST_TEACHER + "home_works/imLoginLog";
    public static final String HOMEWORK_MODIFY_DETAIL = HOST_TEACHER + "home_works/modifyDetail";

    /**
     * Although its path also starts with home_works, this entry sits under HOST_API. It therefore
     * resolves to /api/home_works/myTask, not to the /teacher/home_works/ paths above.
     */
    public static final String HOMEWORK_MY_TASK = HOST_API + "home_works/myTask";    //我的作业


    ///user_info/newInfoEdit
    public static final String SAVEUSERINFO = HOST_API + "user_info/newInfoEdit";
    /**
     * These entries share the lowercase shift_andadjust segment. Changing that segment means
     * editing each constant, because the segment is not held in a shared prefix.
     */
    public static final String ADJUST_RECORD_LIST = HOST_API + "shift_andadjust/shiftAndadjustList"; //调整记录
    public static final String ADJUST_CODE = HOST_API + "shift_andadjust/sendSms";                  //调课验证码
    public static final String GET_CLASS_DATE = HOST_API + "shift_andadjust/get_adjust_data";        //获取课程日历
    /**
     * GET_ADJUST_DATE and the next constant hold the same URL, but each is a separate constant
     * inlined on its own. Editing one path leaves callers of the other pointing at the old
     * address. GET_CLASS_DATE above differs only by the missing _new suffix.
     */
    public static final String GET_ADJUST_DATE = HOST_API + "shift_andadjust/get_adjust_data_new";   //调课
    public static final String GET_CLASS_DATE_NEW = HOST_API + "shift_andadjust/get_adjust_data_new";
    public static final String STUDENT_LEAVE_V1 = HOST_API + "shift_andadjust/student_leave_v1";
    public static final String STUDENT_SHIFT_V1 = HOST_API + "shift_andadjust/student_shift_v1";
    public static final String GROWTH_CHANGE = HOST_API + "growth_change/dataList";
    public static final String SERVICE_TEAM = HOST_API + "user_info/service_team";
    public static final String DELETEUSERDATA = HOST_API + "user_info/eliminateUserInfo"; //注销账户

    public static final String STUDENT_WORK_LIST = HOST_API + "student_index/studentWorksList";



    public static final String STUDENT_CURRICULUM_ADD_EVALUATION = HOST_API + "student_curriculum/add_evaluation";
    public static final String STUDENT_CURRICULUM_EVALUATION = HOST_API + "student_curriculum/evaluation";

    public static final String COURSE_LOG = HOST_API + "attend_class/operateLog";
    public static final String SHIPPINGADDRESSLIST = HOST_API + "shipping_address/index";
    public static final String DELETESHIPPINGADDRESS = HOST_API + "shipping_address/del";
    public static final String EDITSHIPPINGADDRESS = HOST_API + "shipping_address/edit";
    public static final String ADDSHIPPINGADDRESS = HOST_API + "shipping_address/add";
    public static final String SHOPGOOD = HOST_API + "student_goods/index";
    public static final String SHOPBANNERANDACTIVITY = HOST_API + "student_stars_set/listData";

    public static final String SHOPINFO = HOST_API + "student_goods/info";
    public static final String SHOPEXCHANGEINFO = HOST_API + "student_goods/exchangeInfo";
    public static final String SHOPEXCHANGE = HOST_API + "student_goods/exchange";
    public static final String LOGISTICSINFO = HOST_API + "student_goods_order/logisticsInfo";
    public static final String SEELOGISTICSINFO = HOST_API + "student_goods_order/seeLogisticsInfo";
    public static final String FEEDBACK = HOST_API + "student_app_feedback/add";
    public static final String EXCHANGEDETAIL = HOST_API + "student_stars_log/index";
    public static final String QUERY_PERSONAL_DATA = HOST_API + "user_info/index";
    public static final String PERSONAL_DATA = HOST_API + "user_info/edit";
    public static final String WORKSQUARE = HOST_API + "student_works_square/index";
    public static final String WORKSQUAREBANNER = HOST_API + "student_painting_exhibition/banner";
    public static final String WORKSQUAREDETAIL = HOST_API + "student_works_square/info";
    public static final String WORKSQUARELIKES = HOST_API + "student_works_square/setLikes";
    public static final String EXHIBITIONDETAIL = HOST_API + "student_painting_exhibition/info";
    public static final String EXHIBITIONLIKES = HOST_API + "student_painting_exhibition/setLikes";
    public static final String EXHIBITION = HOST_API + "student_painting_exhibition/index";
    public static final String ISSETINFO = HOST_API + "user_info/isSetInfo";
    public static final String INVITERECORDOPTION = HOST_API + "student_invite_set/index";
    /**
     * This is a different URL from INVITERECORD below, which resolves to
     * student_invite_set/record. The two names differ only by an underscore, so it is easy to pick
     * the wrong one.
     */
    public static final String INVITE_RECORD = HOST_API + "invitation/inviteLog";
    public static final String INVITE_COURTESY = HOST_API + "invite_statistics/inviteCourtesySet";

    /**
     * Resolves to HOST followed by /api/student_invite_set/record. It sits in the same
     * student_invite_set group as INVITERECORDOPTION, not with INVITE_RECORD's invitation path.
     */
    public static final String INVITERECORD = HOST_API + "student_invite_set/record";
    public static final String STUDENT_NOTICE = HOST_API + "student_notice/index";
    public static final String OSS_STS = HOST_API + "user_info/stsVoucher";
    public static final String AUDITION_TICKET = HOST_API + "audition_ticket/draw";
    public static final String TICKET_ATTEND_CLASS = HOST_API + "audition_ticket/attendclass";
    public static final String COURSENOTICE = HOST_API + "curriculum_herald/info";
    public static final String PRIVACY = HOST_API + "agreement_set/index";
    public static final String PRIVATECLUB = HOST_API + "private_club/dataList";
    public static final String DOWNLOADUSERINFO = HOST_API + "user_info_download_log/add";
    public static final String DOWNLOADUSERINFORECORD = HOST_API + "user_info_download_log/listDate";
    public static final String UPDATE_DEVICE_TOKEN = HOST_API + "login/getDeviceToken";
    public static final String INDEX_HOW_TO_CLASS = HOST_API + "index/how_to_class";
    public static final String USER_INFO_STUDENT_WORKS = HOST_API + "user_info/student_works";
    public static final String SYSTEM_HEAD_LIST = HOST_API + "user_info/systemHead";
    /**
     * Joined to HOST with a literal /teacher/ segment. Its value equals HOST_TEACHER +
     * "upload_student_works/upload_student_works", but it does not follow a change made only to
     * HOST_TEACHER's path.
     */
    public static final String UPLOAD_STUDENT_WORKS = HOST + "/teacher/upload_student_works/upload_student_works";

    /**
     * Both works entries resolve under /api/works/, the same group as WORKS_LIKES and
     * WORKS_NEW_WORKS. They are unrelated to the /works/ path of WORKS_INDEX_HOW_TO_CLASS, which
     * skips the API prefix.
     */
    public static final String STUDENT_GOOD_WORKS_TYPE = HOST_API + "works/works_type";
    public static final String STUDENT_GOOD_WORKS_LIST = HOST_API + "works/works_list";

    /**
     * The file variant adds only a File suffix to the same attend_class path. The two constants
     * are independent strings, so renaming the base path needs both edited.
     */
    public static final String CURRICULUM_CONTENT = HOST_API + "attend_class/curriculumContent";
    public static final String CURRICULUM_CONTENT_FILE = HOST_API + "attend_class/curriculumContentFile";

    public static final String STUDENT_GOODS_ORDER_VIDEO_GOODS = HOST_API + "student_goods_order/videoGoods";

    /**
     * Like most entries this resolves under HOST_API, giving HOST followed by
     * /api/attend_class/answer_question. Any caller reading it gets that full string inlined at
     * compile time.
     */
    public static final String ATTEND_CLASS_ANSWER_QUESTION = HOST_API + "attend_class/answer_question";


}
