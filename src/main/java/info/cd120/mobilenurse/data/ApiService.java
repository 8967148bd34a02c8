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

import j.A;
import j.B;
import j.D;
import j.J;
import j.N;
import j.O;

import java.util.List;

import m.c.o;

/**
 * Each method names a fixed path and returns a BaseResponse wrapper around its result type.
 * queryDic and queryAdditionType post to the same path, "nurse/dictionary/query", with different
 * request types, so their request classes decide what the server returns. queryRecordTitle and
 * queryReportType take no argument. checkHF is the only method carrying "BackEnd: HF", the marker
 * HfProfileInterceptor looks for.
 */
public interface ApiService {
    /**
     * 登录
     */
    @m.c.m_2("usercenter/account/login")
    g.a.k_2<BaseResponse<LoginRes>> login(@m.c.a_2 LoginReq param);

    /**
     * 修改密码
     */
    @m.c.m_2("usercenter/account/getbackpassword")
    g.a.k_2<BaseResponse<Object>> updatePwd(@m.c.a_2 UpdatePwdReq param);

    /**
     * 短信
     */
    @m.c.m_2("pushcenter/getauthcode")
    g.a.k_2<BaseResponse<GetSMSRes>> getSMSCode(@m.c.a_2 GetSMSReq param);

    /**
     * 短信登录
     */
    @m.c.m_2("usercenter/account/login/sms")
    g.a.k_2<BaseResponse<LoginRes>> smsLogin(@m.c.a_2 SMSLoginReq param);

    /**
     * 查询待接事务
     */
    @m.c.m_2("nurse/event/toaccept/page")
    g.a.k_2<BaseResponse<NurseOrderListRes>> queryNurseOrder(@m.c.a_2 QueryNurseOrderReq param);

    /**
     * 我的事务
     */
    @m.c.m_2("nurse/event/accept/page")
    g.a.k_2<BaseResponse<NurseOrderListRes>> queryAcceptNurseOrder(@m.c.a_2 QueryAcceptOrderReq param);

    /**
     * 接单
     */
    @m.c.m_2("nurse/event/accept")
    g.a.k_2<BaseResponse<Object>> acceptNurseOrder(@m.c.a_2 NurseOrderAcceptReq param);

    /**
     * 事务操作
     */
    @m.c.m_2("nurse/event/action")
    g.a.k_2<BaseResponse<Object>> orderAction(@m.c.a_2 OrderActionReq param);

    /**
     * 护士查看排班接口
     */
    @m.c.m_2("nurse/schedule/list")
    g.a.k_2<BaseResponse<List<ScheduleBean>>> querySchedule(@m.c.a_2 QueryScheduleReq param);

    /**
     * 护士保存排班接口
     */
    @m.c.m_2("nurse/schedule/save")
    g.a.k_2<BaseResponse<Object>> schedule(@m.c.a_2 SaveScheduleReq param);

    /**
     * 护士同步排班接口
     */
    @m.c.m_2("nurse/schedule/sync")
    g.a.k_2<BaseResponse<Object>> syncSchedule(@m.c.a_2 SyncScheduleReq param);

    /**
     * 公共字典
     */
    @m.c.m_2("nurse/dictionary/query")
    g.a.k_2<BaseResponse<List<DicBean>>> queryDic(@m.c.a_2 QueryDicReq param);
    /**
     * 上传文件
     */
    @m.c.j_2
    @m.c.m_2("nurse/oss/upload")
    g.a.k_2<BaseResponse<String>> uploadImg(@o("action") N action,
                                        @o D.b_2 fileRequestBody);
    /**
     * 上传证书
     */
    @m.c.m_2("doctor/certification/update")
    g.a.k_2<BaseResponse<Object>> uploadCert(@m.c.a_2 UploadReq param);

    /**
     * 护士定位查看
     */
    @m.c.m_2("nurseorder/signin/query")
    g.a.k_2<BaseResponse<NurseLocationRes>> queryNurseLocation(@m.c.a_2 QueryNurseLocationReq param);

    /**
     * 护士签到定位
     */
    @m.c.m_2("nurseorder/signin")
    g.a.k_2<BaseResponse<NurseLocationRes>> nurseSign(@m.c.a_2 NurseSignReq param);

    /**
     * 护士码核销
     */
    @m.c.m_2("nurseorder/qr/check")
    g.a.k_2<BaseResponse<Object>> nurseCheck(@m.c.a_2 NurseCheckReq param);

    /**
     * 线下支付
     */
    @m.c.m_2("nurseorder/pay/offline")
    g.a.k_2<BaseResponse<Object>> offlinePay(@m.c.a_2 OfflinePayReq param);

    /**
     * 护士备注列表
     */
    @m.c.m_2("nurseorder/remark/list")
    g.a.k_2<BaseResponse<List<RemarkBean>>> queryRemark(@m.c.a_2 QueryRemarkReq param);

    /**
     * 护士点评列表
     */
    @m.c.m_2("nurseorder/review/query")
    g.a.k_2<BaseResponse<QueryNurseCommentRes>> queryNurseComment(@m.c.a_2 QueryNurseCommentReq param);

    /**
     * 护士查询项目
     */
    @m.c.m_2("nurseorder/item/query")
    g.a.k_2<BaseResponse<CostSheetRes>> queryCostSheet(@m.c.a_2 QueryCostSheetReq param);

    /**
     * 护士点评
     */
    @m.c.m_2("nurseorder/review")
    g.a.k_2<BaseResponse<Object>> nurseComment(@m.c.a_2 NurseCommentReq param);

    /**
     * 护士任务查询
     */
    @m.c.m_2("nurseorder/nurse/service")
    g.a.k_2<BaseResponse<NurseTaskRes>> queryNurseTask(@m.c.a_2 QueryNurseTaskReq param);

    /**
     * 任务完成
     */
    @m.c.m_2("nurseorder/task/finish")
    g.a.k_2<BaseResponse<String>> finishTask(@m.c.a_2 FinishTaskReq param);
    /**
     * 查询加项类型
     */
    @m.c.m_2("nurse/dictionary/query")
    g.a.k_2<BaseResponse<List<DicBean>>> queryAdditionType(@m.c.a_2 QueryTypeReq param);
    /**
     * 下单
     */
    @m.c.m_2("nurseorder/addorder")
    g.a.k_2<BaseResponse<Object>> goodsOrder(@m.c.a_2 GoodsOrderReq param);

    /**
     * 重新下单
     */
    @m.c.m_2("nurseorder/re/create")
    g.a.k_2<BaseResponse<Object>> reCreateOrder(@m.c.a_2 ReCreateReq param);
    /**
     * 查询加项订单
     */
    @m.c.m_2("nurseorder/additions")
    g.a.k_2<BaseResponse<GoodsOrderRes>> queryGoodsOrder(@m.c.a_2 QueryGoodsOrderReq param);

    /**
     * 加项订单详情
     */
    @m.c.m_2("nurseorder/additionaldetail")
    g.a.k_2<BaseResponse<GoodsOrderInfo>> queryGoodsOrderInfo(@m.c.a_2 QueryGoodsOrderInfoReq param);

    /**
     * 查询商品
     */
    @m.c.m_2("goods/list")
    g.a.k_2<BaseResponse<List<Goods>>> queryGoods(@m.c.a_2 QueryGoodsReq param);

    /**
     * 加项退款申请
     */
    @m.c.m_2("nurseorder/refund/apply")
    g.a.k_2<BaseResponse<Object>> additionRefund(@m.c.a_2 AdditionRefundReq param);

    /**
     * 查询服务单信息
     */
    @m.c.m_2("nurseorder/servicedetail")
    g.a.k_2<BaseResponse<NurseOrderInfo>> queryNurseOrderInfo(@m.c.a_2 QueryNurseOrderInfoReq param);

    /**
     * 查询护士服务列表
     */
    @m.c.m_2("nurse/service/query/list")
    g.a.k_2<BaseResponse<List<ScheduleBusiBean>>> queryScheduleBusi(@m.c.a_2 QueryScheduleBusiReq param);

    /**
     * 查询时间段
     */
    @m.c.m_2("nurse/service/time")
    g.a.k_2<BaseResponse<QueryTimeRes>> queryTime(@m.c.a_2 QueryTimeReq param);

    /**
     * 查询患者用户信息
     */
    @m.c.m_2("nurseorder/user")
    g.a.k_2<BaseResponse<QueryPatUserInfoRes>> queryPatUserInfo(@m.c.a_2 QueryPatUserInfoReq param);

    /**
     * 查询指标
     */
    @m.c.m_2("nurseorder/mark")
    g.a.k_2<BaseResponse<QueryMarkRes>> queryMark(@m.c.a_2 QueryMarkReq param);

    /**
     * 创建咨询消费记录
     */
    @m.c.m_2("consultation/consume/create")
    g.a.k_2<BaseResponse<ConsultListBean.RecordInfo>> consumeConsult(@m.c.a_2 ConsumeConsultReq param);

    /**
     * 查询页面资源
     */
    @m.c.m_2("resource/page/query")
     g.a.k_2<BaseResponse<PageDataBean>> queryPage(@m.c.a_2 QueryPageReq param);

    /**
     * 查询模块文章列表
     */
    @m.c.m_2("hhtarticle/queryarticle")
    g.a.k_2<BaseResponse<QueryModuleRes>> queryKModule(@m.c.a_2 QueryModuleReq param);
    /**
     * 查询知识库模块
     */
    @m.c.m_2("hhtarticle/module/query")
    g.a.k_2<BaseResponse<List<KModule>>> queryKnowledgeModule(@m.c.a_2 BaseRequest param);
    /**
     * 查询文章
     */
    @m.c.m_2("hhtarticle/detail")
    g.a.k_2<BaseResponse<QueryModuleRes.Bean>> queryArticle(@m.c.a_2 QueryArticleReq param);
    /**
     * 点赞文章
     */
    @m.c.m_2("hhtarticle/user/updatelike")
    g.a.k_2<BaseResponse<Object>> likeArticle(@m.c.a_2 LikeArticleReq param);

    /**
     * 查询医生服务
     */
    @m.c.m_2("doctor/services")
    g.a.k_2<BaseResponse<List<DocServiceRes>>> getDocService(@m.c.a_2 BaseRequest param);
    /**
     * 查询课程
     */
    @m.c.m_2("education/curriculum/page/user")
    g.a.k_2<BaseResponse<QueryCourseRes>> queryCourse(@m.c.a_2 QueryCourseReq param);
    /**
     * 查询课程视频
     */
    @m.c.m_2("education/video/geturlorauth")
    g.a.k_2<BaseResponse<String>> getVideoUrl(@m.c.a_2 GetVideoUrlReq param);
    /**
     * 购买课程
     */
    @m.c.m_2("education/curriculum/order/create")
    g.a.k_2<BaseResponse<PayInfo>> buyCourse(@m.c.a_2 BuyCourseReq param);
    /**
     * 查询证书
     */
    @m.c.m_2("education/curriculum/records")
    g.a.k_2<BaseResponse<QueryCertsRes>> queryCerts(@m.c.a_2 BaseRequest param);

    /**
     * 查询个人资料
     */
    @m.c.m_2("doctor/query")
    g.a.k_2<BaseResponse<ProfileBean>> queryProfile(@m.c.a_2 QueryProfileReq param);

    /**
     * 更新个人资料
     */
    @m.c.m_2("doctor/base/update")
    g.a.k_2<BaseResponse<Object>> updateProfile(@m.c.a_2 UpdateProfileReq param);

    /**
     * 查询隐私版本
     */
    @m.c.m_2("resource/text/query")
    g.a.k_2<BaseResponse<QueryPrivacyVersionRes>> queryPrivacyVersion(@m.c.a_2 QueryPrivacyVersionReq param);

    /**
     * 查询咨询信息
     */
    @m.c.m_2("consultation/queryNsConultationOrderInfo")
    g.a.k_2<BaseResponse<ConsultListBean>> queryConsultInfo(@m.c.a_2 QueryConsultInfoReq param);

    /**
     * 查询咨询列表
     */
    @m.c.m_2("consultation/queryNsConultationOrderList")
    g.a.k_2<BaseResponse<List<ConsultListBean>>> queryConsultList(@m.c.a_2 QueryConsultListReq param);

    /**
     * 接单
     */
    @m.c.m_2("consultation/acceptOrder")
    g.a.k_2<BaseResponse<Object>> acceptConsult(@m.c.a_2 AcceptConsultReq param);

    /**
     * 延长咨询
     */
    @m.c.m_2("consultation/expand")
    g.a.k_2<BaseResponse<Object>> delayConsult(@m.c.a_2 DelayConsultReq param);

    /**
     * 结束服务
     */
    @m.c.m_2("consultation/order/complete")
    g.a.k_2<BaseResponse<ConsultListBean.RecordInfo>> endConsult(@m.c.a_2 EndConsultReq param);

    /**
     * 查询患者 病例记录
     */
    @m.c.m_2("patientservice/listpatientcondition")
    g.a.k_2<BaseResponse<QueryCaseRecordRes>> queryCaseRecord(@m.c.a_2 QueryCaseRecordReq param);

    /**
     * 查询患者表单记录
     */
    @m.c.m_2("patientservice/querypatientformlist")
    g.a.k_2<BaseResponse<QueryRecordRes>> queryRecord(@m.c.a_2 QueryRecordReq param);

    /**
     * 查询患者表单标题
     */
    @m.c.m_2("patientservice/patientform/title")
    g.a.k_2<BaseResponse<List<RecordTitleBean>>> queryRecordTitle();

    /**
     * 查询延长次数
     */
    @m.c.m_2("consultation/query_order_expand_ability")
    g.a.k_2<BaseResponse<QueryDelayTimesRes>> queryDelayTimes(@m.c.a_2 QueryDelayTImesReq param);
    /**
     * 查询工作台统计
     */
    @m.c.m_2("nurseorder/workbench")
    g.a.k_2<BaseResponse<QueryStatisicRes>> queryStatisic(@m.c.a_2 QueryStatisicReq param);
    /**
     * 查询咨询订单
     */
    @m.c.m_2("consultation/order/list/query")
    g.a.k_2<BaseResponse<List<ConsultListBean>>>  queryConsultOrderList(@m.c.a_2 QueryConsultOrderListReq param);

    /**
     * 查询咨询订单信息
     */
    @m.c.m_2("consultation/order/detail/get")
    g.a.k_2<BaseResponse<ConsultListBean>>  queryConsultOrderInfo(@m.c.a_2 QueryConsultOrderInfoReq param);

    /**
     * 查询咨询设置
     */
    @m.c.m_2("consultation/goods/get")
    g.a.k_2<BaseResponse<QueryConsultSettingRes>> queryConsultSetting(@m.c.a_2 QueryConsultSettingReq param);

    /**
     * 更新咨询设置
     */
    @m.c.m_2("consultation/goods/update")
    g.a.k_2<BaseResponse<Object>> updateConsultSetting(@m.c.a_2 UpdateConsultSettingReq param);

    /**
     * 获取聊天记录
     */
    @m.c.m_2("im/getmsg")
    g.a.k_2<BaseResponse<List<IMMsgBean>>> getIMRecord(@m.c.a_2 GetIMRecord param);

    /**
     * 查询直播间信息
     */
    @m.c.m_2("education/live/room/page")
    g.a.k_2<BaseResponse<LiveRoomBean>> roomInfo(@m.c.a_2 LiveRoomReq param);

    /**
     * 直播加密UserSig
     */
    @m.c.m_2("education/live/sig/user")
    g.a.k_2<BaseResponse<Object>> liveSig(@m.c.a_2 LiveSigReq param);

    /**
     * 观看直播UserSig
     */
    @m.c.m_2("education/live/sig/user/watch")
    g.a.k_2<BaseResponse<Object>> liveWatchSig(@m.c.a_2 LiveWatchSigReq param);

    /**
     * 检查档案（经HF后端）
     */
    @m.c.m_2("archive/index/checkArchive")
    @m.c.i_2("BackEnd: HF")
    g.a.k_2<BaseResponse<CheckHFRes>> checkHF(@m.c.a_2 CheckHFReq param);

    /**
     * 检查版本更新
     */
    @m.c.m_2("resource/version/check")
    g.a.k_2<BaseResponse<AppCheckVersionRes>> checkVersion(@m.c.a_2 AppVersionCheckReq param);

    /**
     * 获取上报表单URL
     */
    @m.c.m_2("safetyreport/geturl")
    g.a.k_2<BaseResponse<String>> getFormUrl(@m.c.a_2 GetFormUrlReq param);
    /**
     * 加项关闭
     */
    @m.c.m_2("nurseorder/cancel")
    g.a.k_2<BaseResponse<String>> cancelAdditionOrder(@m.c.a_2 CancelAdditionReq param);
    /**
     * 查询服务表单列表
     */
    @m.c.m_2("serviceform/queryorderformlist")
    g.a.k_2<BaseResponse<List<FormListBean>>> queryFormList(@m.c.a_2 QueryFormListReq param);
    /**
     * 获取服务表单URL
     */
    @m.c.m_2("serviceform/getorderformurl")
    g.a.k_2<BaseResponse<String>> queryFormUrl(@m.c.a_2 QueryFormUrlReq param);

    /**
     * 获取上报查看URL
     */
    @m.c.m_2("safetyreport/getseeurl")
    g.a.k_2<BaseResponse<String>> getReportUrl(@m.c.a_2 GetReportUrlReq param);

    /**
     * 查询上报记录
     */
    @m.c.m_2("safetyreport/querylist")
    g.a.k_2<BaseResponse<QueryReportRecordRes>> queryReportRecord(@m.c.a_2 QueryReportRecordReq param);

    /**
     * 查询上报记录类型
     */
    @m.c.m_2("safetyreport/querytype")
    g.a.k_2<BaseResponse<List<ReportTypeBean>>> queryReportType();

    /**
     * 上报预警
     */
    @m.c.m_2("safetyreport/report/warning")
    g.a.k_2<BaseResponse<Object>> secure110(@m.c.a_2 Secure110Req body);

    /**
     * 对发往基础地址的请求：带有 BackEnd: HF 头时，把第一个路径段设为 "profile"。
     */
    final class HfProfileInterceptor implements B {
        /**
         * One shared instance is enough because the class keeps no fields and each call works only
         * on its own chain and request.
         */
        public static final HfProfileInterceptor instance = new HfProfileInterceptor();

        /**
         * Private so that instance stays the only way to obtain the interceptor.
         */
        private HfProfileInterceptor() {}

        /**
         * Requests that do not match the base address go through untouched. Matching requests are
         * always rebuilt, and only the first path segment changes, and only when the BackEnd
         * header is "HF".
         */
        @Override
        public O intercept(B.a_2 chain) {
            h.f.b.i_2.d(chain, "chain");

            J request = chain.S();
            A url = request.h();
            String urlString = url.toString();
            h.f.b.i_2.a(urlString, "url.toString()");
            // Read on every call rather than cached, so a change to AppConfig.sBaseUrl applies
            // from the next request on.
            String baseUrl = AppConfig.sBaseUrl;
            h.f.b.i_2.a(baseUrl, "AppEnv.sBaseUrl");
            // Only a match against the current base address enters the rebuild. Requests to any
            // other address skip this block and keep their original URL.
            if (h.m.f_2.a(urlString, baseUrl, false, 2, null)) {
                A.a_2 urlBuilder = url.i();
                J.a_2 requestBuilder = request.f();
                // The header is read from the request as it arrived. The header name "BackEnd" and
                // the value "HF" must match the "BackEnd: HF" string on checkHF exactly, or that
                // call keeps its normal path.
                String backEnd = request.a("BackEnd");
                // A request without the header gives null here. The null test keeps the comparison
                // from running on it, and such a request is still rebuilt below with its path left
                // as built.
                if (backEnd != null && h.f.b.i_2.a((Object) backEnd, (Object) "HF")) {
                    // Index 0 is the first path segment. Per the note above, it becomes "profile"
                    // only for requests marked with the HF header, and every later segment stays
                    // in place.
                    urlBuilder.a(0, "profile");
                }
                // The URL must go onto the request builder before the request is built. Otherwise
                // the segment change made above would not reach the new request.
                requestBuilder.a(urlBuilder.a());
                // The rebuilt request replaces the local variable, so the call below sends it
                // rather than the original.
                request = requestBuilder.a();
            }
            // The response is passed back unchanged. Nothing here retries or catches, so any
            // exception thrown while proceeding reaches the caller as is.
            O response = chain.a(request);
            h.f.b.i_2.a(response, "chain.proceed(request)");
            return response;
        }
    }

}
