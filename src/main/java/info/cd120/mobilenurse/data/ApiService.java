/*
 * Declares the app's HTTP API as a Retrofit interface, plus an OkHttp interceptor that reroutes
 * some of those calls. Every endpoint is a POST to a relative path and returns an RxJava
 * Observable of BaseResponse, whose type argument is the payload; calls that return no useful
 * payload use Object. Most methods send a single request object as the JSON body. The exceptions
 * are uploadImg, which sends a multipart form, and queryRecordTitle and queryReportType, which
 * send no body. Only checkHF carries the BackEnd: HF header, and HfProfileInterceptor looks for
 * that header to rewrite the first path segment before the request goes out.
 */
package info.cd120.mobilenurse.data;

import info.cd120.mobilenurse.common.AppConfig;
import info.cd120.mobilenurse.data.model.AcceptConsultReq;
import info.cd120.mobilenurse.data.model.AdditionRefundReq;
import info.cd120.mobilenurse.data.model.AppCheckVersionRes;
import info.cd120.mobilenurse.data.model.AppVersionCheckReq;
import info.cd120.mobilenurse.data.model.BaseRequest;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.BuyCourseReq;
import info.cd120.mobilenurse.data.model.CancelAdditionReq;
import info.cd120.mobilenurse.data.model.CheckHFReq;
import info.cd120.mobilenurse.data.model.CheckHFRes;
import info.cd120.mobilenurse.data.model.ConsultListBean;
import info.cd120.mobilenurse.data.model.ConsumeConsultReq;
import info.cd120.mobilenurse.data.model.CostSheetRes;
import info.cd120.mobilenurse.data.model.DelayConsultReq;
import info.cd120.mobilenurse.data.model.DicBean;
import info.cd120.mobilenurse.data.model.DocServiceRes;
import info.cd120.mobilenurse.data.model.EndConsultReq;
import info.cd120.mobilenurse.data.model.FinishTaskReq;
import info.cd120.mobilenurse.data.model.FormListBean;
import info.cd120.mobilenurse.data.model.GetFormUrlReq;
import info.cd120.mobilenurse.data.model.GetIMRecord;
import info.cd120.mobilenurse.data.model.GetReportUrlReq;
import info.cd120.mobilenurse.data.model.GetSMSReq;
import info.cd120.mobilenurse.data.model.GetSMSRes;
import info.cd120.mobilenurse.data.model.GetVideoUrlReq;
import info.cd120.mobilenurse.data.model.Goods;
import info.cd120.mobilenurse.data.model.GoodsOrderInfo;
import info.cd120.mobilenurse.data.model.GoodsOrderReq;
import info.cd120.mobilenurse.data.model.GoodsOrderRes;
import info.cd120.mobilenurse.data.model.IMMsgBean;
import info.cd120.mobilenurse.data.model.KModule;
import info.cd120.mobilenurse.data.model.LikeArticleReq;
import info.cd120.mobilenurse.data.model.LiveRoomBean;
import info.cd120.mobilenurse.data.model.LiveRoomReq;
import info.cd120.mobilenurse.data.model.LiveSigReq;
import info.cd120.mobilenurse.data.model.LiveWatchSigReq;
import info.cd120.mobilenurse.data.model.LoginReq;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.data.model.NurseCheckReq;
import info.cd120.mobilenurse.data.model.NurseCommentReq;
import info.cd120.mobilenurse.data.model.NurseLocationRes;
import info.cd120.mobilenurse.data.model.NurseOrderAcceptReq;
import info.cd120.mobilenurse.data.model.NurseOrderInfo;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.data.model.NurseSignReq;
import info.cd120.mobilenurse.data.model.NurseTaskRes;
import info.cd120.mobilenurse.data.model.OfflinePayReq;
import info.cd120.mobilenurse.data.model.OrderActionReq;
import info.cd120.mobilenurse.data.model.PageDataBean;
import info.cd120.mobilenurse.data.model.PayInfo;
import info.cd120.mobilenurse.data.model.ProfileBean;
import info.cd120.mobilenurse.data.model.QueryAcceptOrderReq;
import info.cd120.mobilenurse.data.model.QueryArticleReq;
import info.cd120.mobilenurse.data.model.QueryCaseRecordReq;
import info.cd120.mobilenurse.data.model.QueryCaseRecordRes;
import info.cd120.mobilenurse.data.model.QueryCertsRes;
import info.cd120.mobilenurse.data.model.QueryConsultInfoReq;
import info.cd120.mobilenurse.data.model.QueryConsultListReq;
import info.cd120.mobilenurse.data.model.QueryConsultOrderInfoReq;
import info.cd120.mobilenurse.data.model.QueryConsultOrderListReq;
import info.cd120.mobilenurse.data.model.QueryConsultSettingReq;
import info.cd120.mobilenurse.data.model.QueryConsultSettingRes;
import info.cd120.mobilenurse.data.model.QueryCostSheetReq;
import info.cd120.mobilenurse.data.model.QueryCourseReq;
import info.cd120.mobilenurse.data.model.QueryCourseRes;
import info.cd120.mobilenurse.data.model.QueryDelayTImesReq;
import info.cd120.mobilenurse.data.model.QueryDelayTimesRes;
import info.cd120.mobilenurse.data.model.QueryDicReq;
import info.cd120.mobilenurse.data.model.QueryFormListReq;
import info.cd120.mobilenurse.data.model.QueryFormUrlReq;
import info.cd120.mobilenurse.data.model.QueryGoodsOrderInfoReq;
import info.cd120.mobilenurse.data.model.QueryGoodsOrderReq;
import info.cd120.mobilenurse.data.model.QueryGoodsReq;
import info.cd120.mobilenurse.data.model.QueryMarkReq;
import info.cd120.mobilenurse.data.model.QueryMarkRes;
import info.cd120.mobilenurse.data.model.QueryModuleReq;
import info.cd120.mobilenurse.data.model.QueryModuleRes;
import info.cd120.mobilenurse.data.model.QueryNurseCommentReq;
import info.cd120.mobilenurse.data.model.QueryNurseCommentRes;
import info.cd120.mobilenurse.data.model.QueryNurseLocationReq;
import info.cd120.mobilenurse.data.model.QueryNurseOrderInfoReq;
import info.cd120.mobilenurse.data.model.QueryNurseOrderReq;
import info.cd120.mobilenurse.data.model.QueryNurseTaskReq;
import info.cd120.mobilenurse.data.model.QueryPageReq;
import info.cd120.mobilenurse.data.model.QueryPatUserInfoReq;
import info.cd120.mobilenurse.data.model.QueryPatUserInfoRes;
import info.cd120.mobilenurse.data.model.QueryPrivacyVersionReq;
import info.cd120.mobilenurse.data.model.QueryPrivacyVersionRes;
import info.cd120.mobilenurse.data.model.QueryProfileReq;
import info.cd120.mobilenurse.data.model.QueryRecordReq;
import info.cd120.mobilenurse.data.model.QueryRecordRes;
import info.cd120.mobilenurse.data.model.QueryRemarkReq;
import info.cd120.mobilenurse.data.model.QueryReportRecordReq;
import info.cd120.mobilenurse.data.model.QueryReportRecordRes;
import info.cd120.mobilenurse.data.model.QueryScheduleBusiReq;
import info.cd120.mobilenurse.data.model.QueryScheduleReq;
import info.cd120.mobilenurse.data.model.QueryStatisicReq;
import info.cd120.mobilenurse.data.model.QueryStatisicRes;
import info.cd120.mobilenurse.data.model.QueryTimeReq;
import info.cd120.mobilenurse.data.model.QueryTimeRes;
import info.cd120.mobilenurse.data.model.QueryTypeReq;
import info.cd120.mobilenurse.data.model.ReCreateReq;
import info.cd120.mobilenurse.data.model.RecordTitleBean;
import info.cd120.mobilenurse.data.model.RemarkBean;
import info.cd120.mobilenurse.data.model.ReportTypeBean;
import info.cd120.mobilenurse.data.model.SMSLoginReq;
import info.cd120.mobilenurse.data.model.SaveScheduleReq;
import info.cd120.mobilenurse.data.model.ScheduleBean;
import info.cd120.mobilenurse.data.model.ScheduleBusiBean;
import info.cd120.mobilenurse.data.model.Secure110Req;
import info.cd120.mobilenurse.data.model.SyncScheduleReq;
import info.cd120.mobilenurse.data.model.UpdateConsultSettingReq;
import info.cd120.mobilenurse.data.model.UpdateProfileReq;
import info.cd120.mobilenurse.data.model.UpdatePwdReq;
import info.cd120.mobilenurse.data.model.UploadReq;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    /**
     * 登录
     */
    @POST("usercenter/account/login")
    Observable<BaseResponse<LoginRes>> login(@Body LoginReq param);

    /**
     * 修改密码
     */
    @POST("usercenter/account/getbackpassword")
    Observable<BaseResponse<Object>> updatePwd(@Body UpdatePwdReq param);

    /**
     * 短信
     */
    @POST("pushcenter/getauthcode")
    Observable<BaseResponse<GetSMSRes>> getSMSCode(@Body GetSMSReq param);

    /**
     * 短信登录
     */
    @POST("usercenter/account/login/sms")
    Observable<BaseResponse<LoginRes>> smsLogin(@Body SMSLoginReq param);

    /**
     * 查询待接事务
     */
    @POST("nurse/event/toaccept/page")
    Observable<BaseResponse<NurseOrderListRes>> queryNurseOrder(@Body QueryNurseOrderReq param);

    /**
     * 我的事务
     */
    @POST("nurse/event/accept/page")
    Observable<BaseResponse<NurseOrderListRes>> queryAcceptNurseOrder(@Body QueryAcceptOrderReq param);

    /**
     * 接单
     */
    @POST("nurse/event/accept")
    Observable<BaseResponse<Object>> acceptNurseOrder(@Body NurseOrderAcceptReq param);

    /**
     * 事务操作
     */
    @POST("nurse/event/action")
    Observable<BaseResponse<Object>> orderAction(@Body OrderActionReq param);

    /**
     * 护士查看排班接口
     */
    @POST("nurse/schedule/list")
    Observable<BaseResponse<List<ScheduleBean>>> querySchedule(@Body QueryScheduleReq param);

    /**
     * 护士保存排班接口
     */
    @POST("nurse/schedule/save")
    Observable<BaseResponse<Object>> schedule(@Body SaveScheduleReq param);

    /**
     * 护士同步排班接口
     */
    @POST("nurse/schedule/sync")
    Observable<BaseResponse<Object>> syncSchedule(@Body SyncScheduleReq param);

    /**
     * 公共字典
     */
    @POST("nurse/dictionary/query")
    Observable<BaseResponse<List<DicBean>>> queryDic(@Body QueryDicReq param);
    /**
     * 上传文件
     */
    @Multipart
    @POST("nurse/oss/upload")
    Observable<BaseResponse<String>> uploadImg(@Part("action") RequestBody action,
                                        @Part MultipartBody.Part fileRequestBody);
    /**
     * 上传证书
     */
    @POST("doctor/certification/update")
    Observable<BaseResponse<Object>> uploadCert(@Body UploadReq param);

    /**
     * 护士定位查看
     */
    @POST("nurseorder/signin/query")
    Observable<BaseResponse<NurseLocationRes>> queryNurseLocation(@Body QueryNurseLocationReq param);

    /**
     * 护士签到定位
     */
    @POST("nurseorder/signin")
    Observable<BaseResponse<NurseLocationRes>> nurseSign(@Body NurseSignReq param);

    /**
     * 护士码核销
     */
    @POST("nurseorder/qr/check")
    Observable<BaseResponse<Object>> nurseCheck(@Body NurseCheckReq param);

    /**
     * 线下支付
     */
    @POST("nurseorder/pay/offline")
    Observable<BaseResponse<Object>> offlinePay(@Body OfflinePayReq param);

    /**
     * 护士备注列表
     */
    @POST("nurseorder/remark/list")
    Observable<BaseResponse<List<RemarkBean>>> queryRemark(@Body QueryRemarkReq param);

    /**
     * 护士点评列表
     */
    @POST("nurseorder/review/query")
    Observable<BaseResponse<QueryNurseCommentRes>> queryNurseComment(@Body QueryNurseCommentReq param);

    /**
     * 护士查询项目
     */
    @POST("nurseorder/item/query")
    Observable<BaseResponse<CostSheetRes>> queryCostSheet(@Body QueryCostSheetReq param);

    /**
     * 护士点评
     */
    @POST("nurseorder/review")
    Observable<BaseResponse<Object>> nurseComment(@Body NurseCommentReq param);

    /**
     * 护士任务查询
     */
    @POST("nurseorder/nurse/service")
    Observable<BaseResponse<NurseTaskRes>> queryNurseTask(@Body QueryNurseTaskReq param);

    /**
     * 任务完成
     */
    @POST("nurseorder/task/finish")
    Observable<BaseResponse<String>> finishTask(@Body FinishTaskReq param);
    /**
     * 查询加项类型
     */
    @POST("nurse/dictionary/query")
    Observable<BaseResponse<List<DicBean>>> queryAdditionType(@Body QueryTypeReq param);
    /**
     * 下单
     */
    @POST("nurseorder/addorder")
    Observable<BaseResponse<Object>> goodsOrder(@Body GoodsOrderReq param);

    /**
     * 重新下单
     */
    @POST("nurseorder/re/create")
    Observable<BaseResponse<Object>> reCreateOrder(@Body ReCreateReq param);
    /**
     * 查询加项订单
     */
    @POST("nurseorder/additions")
    Observable<BaseResponse<GoodsOrderRes>> queryGoodsOrder(@Body QueryGoodsOrderReq param);

    /**
     * 加项订单详情
     */
    @POST("nurseorder/additionaldetail")
    Observable<BaseResponse<GoodsOrderInfo>> queryGoodsOrderInfo(@Body QueryGoodsOrderInfoReq param);

    /**
     * 查询商品
     */
    @POST("goods/list")
    Observable<BaseResponse<List<Goods>>> queryGoods(@Body QueryGoodsReq param);

    /**
     * 加项退款申请
     */
    @POST("nurseorder/refund/apply")
    Observable<BaseResponse<Object>> additionRefund(@Body AdditionRefundReq param);

    /**
     * 查询服务单信息
     */
    @POST("nurseorder/servicedetail")
    Observable<BaseResponse<NurseOrderInfo>> queryNurseOrderInfo(@Body QueryNurseOrderInfoReq param);

    /**
     * 查询护士服务列表
     */
    @POST("nurse/service/query/list")
    Observable<BaseResponse<List<ScheduleBusiBean>>> queryScheduleBusi(@Body QueryScheduleBusiReq param);

    /**
     * 查询时间段
     */
    @POST("nurse/service/time")
    Observable<BaseResponse<QueryTimeRes>> queryTime(@Body QueryTimeReq param);

    /**
     * 查询患者用户信息
     */
    @POST("nurseorder/user")
    Observable<BaseResponse<QueryPatUserInfoRes>> queryPatUserInfo(@Body QueryPatUserInfoReq param);

    /**
     * 查询指标
     */
    @POST("nurseorder/mark")
    Observable<BaseResponse<QueryMarkRes>> queryMark(@Body QueryMarkReq param);

    /**
     * 创建咨询消费记录
     */
    @POST("consultation/consume/create")
    Observable<BaseResponse<ConsultListBean.RecordInfo>> consumeConsult(@Body ConsumeConsultReq param);

    /**
     * 查询页面资源
     */
    @POST("resource/page/query")
     Observable<BaseResponse<PageDataBean>> queryPage(@Body QueryPageReq param);

    /**
     * 查询模块文章列表
     */
    @POST("hhtarticle/queryarticle")
    Observable<BaseResponse<QueryModuleRes>> queryKModule(@Body QueryModuleReq param);
    /**
     * 查询知识库模块
     */
    @POST("hhtarticle/module/query")
    Observable<BaseResponse<List<KModule>>> queryKnowledgeModule(@Body BaseRequest param);
    /**
     * 查询文章
     */
    @POST("hhtarticle/detail")
    Observable<BaseResponse<QueryModuleRes.Bean>> queryArticle(@Body QueryArticleReq param);
    /**
     * 点赞文章
     */
    @POST("hhtarticle/user/updatelike")
    Observable<BaseResponse<Object>> likeArticle(@Body LikeArticleReq param);

    /**
     * 查询医生服务
     */
    @POST("doctor/services")
    Observable<BaseResponse<List<DocServiceRes>>> getDocService(@Body BaseRequest param);
    /**
     * 查询课程
     */
    @POST("education/curriculum/page/user")
    Observable<BaseResponse<QueryCourseRes>> queryCourse(@Body QueryCourseReq param);
    /**
     * 查询课程视频
     */
    @POST("education/video/geturlorauth")
    Observable<BaseResponse<String>> getVideoUrl(@Body GetVideoUrlReq param);
    /**
     * 购买课程
     */
    @POST("education/curriculum/order/create")
    Observable<BaseResponse<PayInfo>> buyCourse(@Body BuyCourseReq param);
    /**
     * 查询证书
     */
    @POST("education/curriculum/records")
    Observable<BaseResponse<QueryCertsRes>> queryCerts(@Body BaseRequest param);

    /**
     * 查询个人资料
     */
    @POST("doctor/query")
    Observable<BaseResponse<ProfileBean>> queryProfile(@Body QueryProfileReq param);

    /**
     * 更新个人资料
     */
    @POST("doctor/base/update")
    Observable<BaseResponse<Object>> updateProfile(@Body UpdateProfileReq param);

    /**
     * 查询隐私版本
     */
    @POST("resource/text/query")
    Observable<BaseResponse<QueryPrivacyVersionRes>> queryPrivacyVersion(@Body QueryPrivacyVersionReq param);

    /**
     * 查询咨询信息
     */
    @POST("consultation/queryNsConultationOrderInfo")
    Observable<BaseResponse<ConsultListBean>> queryConsultInfo(@Body QueryConsultInfoReq param);

    /**
     * 查询咨询列表
     */
    @POST("consultation/queryNsConultationOrderList")
    Observable<BaseResponse<List<ConsultListBean>>> queryConsultList(@Body QueryConsultListReq param);

    /**
     * 接单
     */
    @POST("consultation/acceptOrder")
    Observable<BaseResponse<Object>> acceptConsult(@Body AcceptConsultReq param);

    /**
     * 延长咨询
     */
    @POST("consultation/expand")
    Observable<BaseResponse<Object>> delayConsult(@Body DelayConsultReq param);

    /**
     * 结束服务
     */
    @POST("consultation/order/complete")
    Observable<BaseResponse<ConsultListBean.RecordInfo>> endConsult(@Body EndConsultReq param);

    /**
     * 查询患者 病例记录
     */
    @POST("patientservice/listpatientcondition")
    Observable<BaseResponse<QueryCaseRecordRes>> queryCaseRecord(@Body QueryCaseRecordReq param);

    /**
     * 查询患者表单记录
     */
    @POST("patientservice/querypatientformlist")
    Observable<BaseResponse<QueryRecordRes>> queryRecord(@Body QueryRecordReq param);

    /**
     * 查询患者表单标题
     */
    @POST("patientservice/patientform/title")
    Observable<BaseResponse<List<RecordTitleBean>>> queryRecordTitle();

    /**
     * 查询延长次数
     */
    @POST("consultation/query_order_expand_ability")
    Observable<BaseResponse<QueryDelayTimesRes>> queryDelayTimes(@Body QueryDelayTImesReq param);
    /**
     * 查询工作台统计
     */
    @POST("nurseorder/workbench")
    Observable<BaseResponse<QueryStatisicRes>> queryStatisic(@Body QueryStatisicReq param);
    /**
     * 查询咨询订单
     */
    @POST("consultation/order/list/query")
    Observable<BaseResponse<List<ConsultListBean>>>  queryConsultOrderList(@Body QueryConsultOrderListReq param);

    /**
     * 查询咨询订单信息
     */
    @POST("consultation/order/detail/get")
    Observable<BaseResponse<ConsultListBean>>  queryConsultOrderInfo(@Body QueryConsultOrderInfoReq param);

    /**
     * 查询咨询设置
     */
    @POST("consultation/goods/get")
    Observable<BaseResponse<QueryConsultSettingRes>> queryConsultSetting(@Body QueryConsultSettingReq param);

    /**
     * 更新咨询设置
     */
    @POST("consultation/goods/update")
    Observable<BaseResponse<Object>> updateConsultSetting(@Body UpdateConsultSettingReq param);

    /**
     * 获取聊天记录
     */
    @POST("im/getmsg")
    Observable<BaseResponse<List<IMMsgBean>>> getIMRecord(@Body GetIMRecord param);

    /**
     * 查询直播间信息
     */
    @POST("education/live/room/page")
    Observable<BaseResponse<LiveRoomBean>> roomInfo(@Body LiveRoomReq param);

    /**
     * 直播加密UserSig
     */
    @POST("education/live/sig/user")
    Observable<BaseResponse<Object>> liveSig(@Body LiveSigReq param);

    /**
     * 观看直播UserSig
     */
    @POST("education/live/sig/user/watch")
    Observable<BaseResponse<Object>> liveWatchSig(@Body LiveWatchSigReq param);

    /**
     * 检查档案（经HF后端）
     */
    @POST("archive/index/checkArchive")
    @Headers("BackEnd: HF")
    Observable<BaseResponse<CheckHFRes>> checkHF(@Body CheckHFReq param);

    /**
     * 检查版本更新
     */
    @POST("resource/version/check")
    Observable<BaseResponse<AppCheckVersionRes>> checkVersion(@Body AppVersionCheckReq param);

    /**
     * 获取上报表单URL
     */
    @POST("safetyreport/geturl")
    Observable<BaseResponse<String>> getFormUrl(@Body GetFormUrlReq param);
    /**
     * 加项关闭
     */
    @POST("nurseorder/cancel")
    Observable<BaseResponse<String>> cancelAdditionOrder(@Body CancelAdditionReq param);
    /**
     * 查询服务表单列表
     */
    @POST("serviceform/queryorderformlist")
    Observable<BaseResponse<List<FormListBean>>> queryFormList(@Body QueryFormListReq param);
    /**
     * 获取服务表单URL
     */
    @POST("serviceform/getorderformurl")
    Observable<BaseResponse<String>> queryFormUrl(@Body QueryFormUrlReq param);

    /**
     * 获取上报查看URL
     */
    @POST("safetyreport/getseeurl")
    Observable<BaseResponse<String>> getReportUrl(@Body GetReportUrlReq param);

    /**
     * 查询上报记录
     */
    @POST("safetyreport/querylist")
    Observable<BaseResponse<QueryReportRecordRes>> queryReportRecord(@Body QueryReportRecordReq param);

    /**
     * 查询上报记录类型
     */
    @POST("safetyreport/querytype")
    Observable<BaseResponse<List<ReportTypeBean>>> queryReportType();

    /**
     * 上报预警
     */
    @POST("safetyreport/report/warning")
    Observable<BaseResponse<Object>> secure110(@Body Secure110Req body);

    /**
     * 对发往基础地址的请求：带有 BackEnd: HF 头时，把第一个路径段设为 "profile"。
     */
    final class HfProfileInterceptor implements Interceptor {
        /**
         * This is the single shared instance. Because the class is nested in an interface, it is
         * implicitly public and static, so callers reach this field as
         * ApiService.HfProfileInterceptor.instance when registering it on an OkHttp client. The
         * interceptor keeps no per-request state, so one instance can serve every call and every
         * thread that runs through that client.
         */
        public static final HfProfileInterceptor instance = new HfProfileInterceptor();

        /**
         * The private constructor makes the instance field the only way to get this interceptor.
         * Any client that registers it gets the same object, and nothing can build a second copy
         * with different behaviour.
         */
        private HfProfileInterceptor() {}

        /**
         * Runs once for each request that passes through the client's interceptor chain. It only
         * inspects and possibly replaces the request, and it hands back the response from the rest
         * of the chain without changing it. Any IOException from later interceptors or from the
         * network reaches the caller unchanged, because nothing here catches it.
         */
        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            // A Kotlin runtime null check on the chain argument. If chain is null, the call fails
            // at once with the Kotlin null-parameter error instead of failing later with a bare
            // NullPointerException.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chain, "chain");

            // The request is held in a local variable so it can be swapped for a rebuilt copy
            // below. Only the value in this variable is passed to proceed.
            Request request = chain.request();
            // OkHttp parses the URL into scheme, host and path segments. The segment-level rewrite
            // below therefore works on structure, not on text.
            HttpUrl url = request.url();
            // The full URL text, including scheme and host, is used only for the prefix test
            // against the configured base URL.
            String urlString = url.toString();
            // A Kotlin-style null assertion on the string. If it were null, the call would fail
            // here with a message naming the expression, before the startsWith call.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(urlString, "url.toString()");
            // The base URL is read from the static config field on every request, not copied once.
            // If that field changes at runtime, the next request is matched against the new value.
            String baseUrl = AppConfig.sBaseUrl;
            // Fails fast if the config field is still null when a request arrives. That happens,
            // for example, if the interceptor runs before the base URL has been set. Without this
            // check, startsWith below would throw a less descriptive NullPointerException.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(baseUrl, "AppEnv.sBaseUrl");
            // The check is a plain, case-sensitive string prefix test. Requests to any other host,
            // or to a differently spelled form of the same address, skip the block and are sent
            // exactly as they came in. For example, an absolute URL that matches no base URL
            // passes straight through, even if it carries the BackEnd header.
            if (urlString.startsWith(baseUrl)) {
                // The builder starts from the current URL, so the scheme, host, port, query and
                // all path segments except any that are replaced below carry over to the rebuilt
                // URL.
                HttpUrl.Builder urlBuilder = url.newBuilder();
                // This builder copies the method, headers, body and tags of the original request.
                // Only the URL is replaced below, so the BackEnd header itself stays on the
                // outgoing request and is sent to the server.
                Request.Builder requestBuilder = request.newBuilder();
                // OkHttp returns the last value sent under this name, or null if the header is
                // missing. In this interface only checkHF declares the header, so requests from
                // the other methods get null here and keep their original path.
                String backEnd = request.header("BackEnd");
                // The match is exact and case-sensitive. A value of hf or HF with trailing spaces
                // does not trigger the rewrite. The null test comes first, so a request without
                // the header never reaches the comparison.
                if (backEnd != null && kotlin.jvm.internal.Intrinsics.areEqual((Object) backEnd, (Object) "HF")) {
                    // Replaces the first segment of the whole URL path, not the first segment
                    // after the base path. Example: if the base URL has no path, checkHF's path
                    // archive/index/checkArchive has segments [archive, index, checkArchive] and
                    // becomes profile/index/checkArchive. If the base URL's path starts with one
                    // segment, say api, the result is profile/archive/index/checkArchive instead.
                    urlBuilder.setPathSegment(0, "profile");
                }
                // The URL is rebuilt even when the header check did not change it. In that case
                // the new request is simply equal to the original, so every request under the base
                // URL takes this path the same way.
                requestBuilder.url(urlBuilder.build());
                // The local variable now points at the rebuilt request. Only this replacement, not
                // the original, is what proceed sends on below.
                request = requestBuilder.build();
            }
            // Hands the request, rewritten or not, to the next interceptor or to the network call,
            // and blocks until a response or an exception comes back. The response is returned
            // exactly as received. Retrofit then parses it into the BaseResponse type declared on
            // the calling method.
            Response response = chain.proceed(request);
            // Asserts that the chain returned a response, so that callers and later Kotlin code
            // can rely on a non-null value. This mirrors the null checks at the start of the
            // method.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
            // Whatever the chain produced goes straight back up. Status codes, headers and body
            // are left to Retrofit and RxJava to interpret, including error statuses that still
            // appear in the result.
            return response;
        }
    }

}
