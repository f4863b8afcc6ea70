/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation at runtime, so each method maps one call to one HTTP request, using its annotated
 * verb, a path resolved against the client's base URL, and the annotated body, query, path and
 * header parameters. Every method returns an unexecuted Call; nothing goes over the network until
 * the caller invokes execute() or enqueue(), and a Call can run only once, so a retry needs
 * clone(). Each response body is converted into an EntityObject parameterized with the expected
 * payload type, from a bare Object or Integer to beans and lists of beans. The interface holds no
 * state of its own, and calls do not depend on each other at this layer.
 */
package com.valdario.firewall.http;

import com.valdario.firewall.bean.AddressListBean;
import com.valdario.firewall.bean.AlarmDetailsDynamicBean;
import com.valdario.firewall.bean.AlarmDetailsInfoBean;
import com.valdario.firewall.bean.AlarmEventDynamicsBean;
import com.valdario.firewall.bean.AlarmInfoBean;
import com.valdario.firewall.bean.AlarmListBean;
import com.valdario.firewall.bean.AlarmReportRecordBean;
import com.valdario.firewall.bean.AlarmTypeBean;
import com.valdario.firewall.bean.AnalysisLinkageBean;
import com.valdario.firewall.bean.AppVersionInfo;
import com.valdario.firewall.bean.AreaBean;
import com.valdario.firewall.bean.AreaDeviceListBean;
import com.valdario.firewall.bean.AreaMarkerBean;
import com.valdario.firewall.bean.AreaSearchResultBean;
import com.valdario.firewall.bean.ArticleBean;
import com.valdario.firewall.bean.ArticleListBean;
import com.valdario.firewall.bean.AvedaSettingBean;
import com.valdario.firewall.bean.BreakdownDynamicBean;
import com.valdario.firewall.bean.BreakdownListBean;
import com.valdario.firewall.bean.BreakerNodeListBean;
import com.valdario.firewall.bean.BreakerNodeSettingBean;
import com.valdario.firewall.bean.CaptChaBean;
import com.valdario.firewall.bean.DataAnalysisBean;
import com.valdario.firewall.bean.DevHistoryBean;
import com.valdario.firewall.bean.DevInstallClassifyListBean;
import com.valdario.firewall.bean.DeviceDetailsBean;
import com.valdario.firewall.bean.DeviceInstallInfoBean;
import com.valdario.firewall.bean.DeviceLogBean;
import com.valdario.firewall.bean.DeviceManageListBean;
import com.valdario.firewall.bean.DeviceStaBean;
import com.valdario.firewall.bean.DeviceTypBean;
import com.valdario.firewall.bean.DeviceTypeBean;
import com.valdario.firewall.bean.DeviceTypeOptionBean;
import com.valdario.firewall.bean.DeviceVendorBean;
import com.valdario.firewall.bean.DutyAreaListBean;
import com.valdario.firewall.bean.DutyPersonListBean;
import com.valdario.firewall.bean.DutyStaBean;
import com.valdario.firewall.bean.DynamicRecordBean;
import com.valdario.firewall.bean.ElectroBean;
import com.valdario.firewall.bean.EmerContactBean;
import com.valdario.firewall.bean.EventChangeRecordBean;
import com.valdario.firewall.bean.EventCountBean;
import com.valdario.firewall.bean.EventDetailsInfoBean;
import com.valdario.firewall.bean.EventFilterOptionBean;
import com.valdario.firewall.bean.EventListBean;
import com.valdario.firewall.bean.EventPlayBackListBean;
import com.valdario.firewall.bean.EventPlaybackBean;
import com.valdario.firewall.bean.ExceptionDetailsBean;
import com.valdario.firewall.bean.ExceptionDeviceTypeBean;
import com.valdario.firewall.bean.ExceptionDynamicListBean;
import com.valdario.firewall.bean.ExceptionFbOptionBean;
import com.valdario.firewall.bean.ExceptionListBean;
import com.valdario.firewall.bean.ExceptionOperateRecordListBean;
import com.valdario.firewall.bean.ExceptionReportRecordListBean;
import com.valdario.firewall.bean.FaultDetailsInfoBean;
import com.valdario.firewall.bean.FaultInfoBean;
import com.valdario.firewall.bean.FlvLiveBean;
import com.valdario.firewall.bean.HardWareBaseInfoBean;
import com.valdario.firewall.bean.HardwareInfoDetailsBean;
import com.valdario.firewall.bean.HardwareListBean;
import com.valdario.firewall.bean.HardwareNameListBean;
import com.valdario.firewall.bean.HardwareStaBean;
import com.valdario.firewall.bean.HiddenDangerListBean;
import com.valdario.firewall.bean.HistoryBean;
import com.valdario.firewall.bean.HostDeviceDetailsBean;
import com.valdario.firewall.bean.HyManSettingBean;
import com.valdario.firewall.bean.ImageCode;
import com.valdario.firewall.bean.ImeiSearchResultBean;
import com.valdario.firewall.bean.InfraredSettingBean;
import com.valdario.firewall.bean.InstallBody;
import com.valdario.firewall.bean.InviteInfoBean;
import com.valdario.firewall.bean.LocationDynamicBean;
import com.valdario.firewall.bean.LoginBean;
import com.valdario.firewall.bean.LoginRecordListBean;
import com.valdario.firewall.bean.MapDeviceParams;
import com.valdario.firewall.bean.MapDutyPersonListBean;
import com.valdario.firewall.bean.MapGatherBean;
import com.valdario.firewall.bean.MapGatherMarkerBean;
import com.valdario.firewall.bean.MapMarkerBean;
import com.valdario.firewall.bean.MicroDataBean;
import com.valdario.firewall.bean.MicroOperationBean;
import com.valdario.firewall.bean.MonitorBean;
import com.valdario.firewall.bean.MonitoringDeviceStaBean;
import com.valdario.firewall.bean.MyFeedBackBean;
import com.valdario.firewall.bean.MyProgressListBean;
import com.valdario.firewall.bean.NotGenerateLogBean;
import com.valdario.firewall.bean.NoticeRuleBean;
import com.valdario.firewall.bean.OneThsProductBean;
import com.valdario.firewall.bean.PersonBean;
import com.valdario.firewall.bean.PersonListBean;
import com.valdario.firewall.bean.PersonProjectBean;
import com.valdario.firewall.bean.PersonalInfoBean;
import com.valdario.firewall.bean.PlaceLabelBean;
import com.valdario.firewall.bean.PowerDictionaries;
import com.valdario.firewall.bean.ProjectAgainBean;
import com.valdario.firewall.bean.ProjectDetailsBean;
import com.valdario.firewall.bean.ProjectListBean;
import com.valdario.firewall.bean.RelatedDeviceBean;
import com.valdario.firewall.bean.RelatedEventsBean;
import com.valdario.firewall.bean.RiskDynamicBean;
import com.valdario.firewall.bean.RiskInfoBean;
import com.valdario.firewall.bean.RoleBean;
import com.valdario.firewall.bean.RoleListBean;
import com.valdario.firewall.bean.RolePermissionBean;
import com.valdario.firewall.bean.RuleBean;
import com.valdario.firewall.bean.RulePersonBean;
import com.valdario.firewall.bean.SearchResultBean;
import com.valdario.firewall.bean.SelectAddressListBean;
import com.valdario.firewall.bean.SelectNameListBean;
import com.valdario.firewall.bean.SiteAddressBean;
import com.valdario.firewall.bean.SiteBean;
import com.valdario.firewall.bean.SiteCatalogBean;
import com.valdario.firewall.bean.StaChartMiddleBean;
import com.valdario.firewall.bean.StaPieDataBean;
import com.valdario.firewall.bean.StabyDateBean;
import com.valdario.firewall.bean.SweepDeviceBean;
import com.valdario.firewall.bean.TuoDeviceBean;
import com.valdario.firewall.bean.UnhandledEventBean;
import com.valdario.firewall.bean.UserDataAuthorizeBean;
import com.valdario.firewall.bean.UserInfoBean;
import com.valdario.firewall.bean.WorkRecordBean;
import com.valdario.firewall.bean.site.AreaAddressBean;
import com.valdario.firewall.bean.site.ProvinceBean;
import com.valdario.firewall.bean.site.SiteClassificationBean;
import com.valdario.firewall.map.RegionItem;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 网络请求服务声明类
 */
public interface ReqService {

    //------------------------账号---------------------------------//

    /**
     * 登录
     *
     * @param body userName/用户名
     *             password/密码
     *             operatingSystem/操作系统
     *             deviceName/设备型号
     *             registrationId/设备id
     **/
    @POST("api/v3/login")
    Call<EntityObject<LoginBean>> login(@Body Map<String, String> body);


    /**
     * Code-based login: the map is posted as the body and the response is read into the same
     * LoginBean payload that login and register use, so callers can handle all three results the
     * same way.
     */
    @POST("app/captch/login")
    Call<EntityObject<LoginBean>> captChaLogin(@Body Map<String, String> body);


    /**
     * Sends the verification message that captChaLogin's code check relies on. Only success or
     * failure matters here, so the payload type is a bare Object.
     */
    @POST("app/captch/sendMsg")
    Call<EntityObject<Object>> captChaSendMsg(@Body Map<String, String> body);



    /**
     * 退出登录
     *
     * @param body userId/用户id
     *             operatingSystem/操作系统
     *             deviceName/设备型号
     *             registrationId/设备id
     **/
    @POST("app/api/v4/unbindOfLoginOut")
    Call<EntityObject<Object>> loginOut(@Body Map<String, String> body);

    /**
     * 用户注册
     *
     * @param body userName/账号
     *             sysUserRoleType/注册类型 1/安联用户，2/设备用户
     *             operatingSystem/设备系统
     *             deviceName/设备名字
     *             registrationId/设备唯一标识
     **/
    @POST("api/v3/appRegister")
    Call<EntityObject<LoginBean>> register(@Body Map<String, String> body);

    /**
     * 注册获取图形验证码
     **/
    @GET("api/v3/captcha")
    Call<EntityObject<ImageCode>> getCaptcha();

    /**
     * 发送验证码信息
     *
     * @param body  phone/手机号
     *              isRestPassword 是否是重置密码/1/修改登录密码,2/修改支付密码 3/注册验证
     *              smsSignName/ 签名名称
     **/
    @POST("api/v3/sendMsgNew")
    Call<EntityObject<Object>> sendMsgN(@Body Map<String, String> body);

    /**
     * 验证验证码
     *
     * @param body phone/手机号
     *             code/验证码
     *             inviteId 后期可为null
     *             projectId 后期可为null
     **/
    @POST("api/v3/checkMsgByPcNew")
    Call<EntityObject<Object>> checkMsg(@Body Map<String, String> body);

    /**
     * 验证验证码
     *
     * @param body phone/手机号
     *             code/验证码
     **/
    @POST("api/v3/checkMsgByPc")
    Call<EntityObject<Object>> checkMsgByPc(@Body Map<String, String> body);

    /**
     * 修改登录密码
     *
     * @param body phone/手机号
     *             password/密码
     *             confirmPassword/确认密码
     **/
    @POST("api/v3/resetPassword")
    Call<EntityObject<Object>> resetPassword(@Body Map<String, String> body);


    //-----------------主页---------------------//


    /**
     * 获取告警消息列表
     * id/项目id
     * pageSize/页面大小
     * pageNo/当前页
     **/
    @POST("api/v3/alarmList/page")
    Call<EntityObject<AlarmListBean>> getAlarmList(@Body Map map);

    /**
     * 数据分析获取告警消息列表
     * id/项目id
     * pageSize/页面大小
     * pageNo/当前页
     **/
    @POST("api/v3/alarmList/page")
    Call<EntityObject<AlarmListBean>> getDataAlarmList(@Body Map<String, Object> map);

    /**
     * 获取故障消息列表
     * id/项目id
     * pageSize/页面大小
     * pageNo/当前页
     **/
    @POST("api/v3/faultList/page")
    Call<EntityObject<BreakdownListBean>> getBreakdownList(@Body Map map);


    /**
     * 获取隐患消息列表
     * id/项目id
     * pageSize/页面大小
     * pageNo/当前页
     * isRead/是否已读false:未读，true:已读
     * alarmState/隐患状态
     **/
    @POST("api/v3/hiddenDangerList/page")
    Call<EntityObject<HiddenDangerListBean>> getHiddenDangerList(@Body Map map);


    /**
     * 获取未读消息
     * id/项目id
     * pageSize/页面大小
     * pageNo/当前页
     **/
    @POST("api/v3/getNotReadMsg")
    Call<EntityObject<Integer>> getNotReadMsg(@Body Map<String, String> map);


    /**
     * 获取消息上次阅读时间
     * id/项目id
     **/
    @POST("api/v3/getLastReadTime")
    Call<EntityObject<String>> getLastReadTime(@Body Map<String, String> map);


    /**
     * 更新消息阅读时间
     * id/项目id
     **/
    @POST("api/v3/updateReadTime")
    Call<EntityObject<Object>> updateReadTime(@Body Map<String, String> map);


    //-----------------数据 区域--------------//


    /**
     * 获取当前项目对应的安装分类对象
     * id/项目id
     **/
    @POST("api/v3/getAreasByProject")
    Call<EntityObject<List<SiteBean>>> getAreasByProject(@Body Map<String, String> map);

    /**
     * 获取安装区域级联对象
     * id/项目id
     **/
    @POST("api/v3/getInstallAreas")
    Call<EntityObject<List<String>>> getInstallAreas(@Body Map<String, String> map);


    /**
     * 获取告警详情
     * id/消息id
     **/
    @Deprecated
    @POST("api/v3/getAlarmDetailInfo")
    Call<EntityObject<AlarmDetailsInfoBean>> getAlarmDetailInfo(@Body Map<String, String> map);

    /**
     * 获取告警详情
     * alarmId／告警id
     **/
    @POST("api/v3/getAlarmInfo")
    Call<EntityObject<AlarmInfoBean>> getAlarmInfo(@Body Map<String, String> map);

    /**
     * 获取告警详情动态
     * alarmId／告警id
     **/
    @Deprecated
    @POST("api/v3/alarmDetailDynamic")
    Call<EntityObject<List<AlarmDetailsDynamicBean>>> alarmDetailDynamic(@Body Map<String, String> map);

    /**
     * 获取故障详情
     * id/故障id
     **/
    @POST("api/v3/faultDetail")
    Call<EntityObject<FaultDetailsInfoBean>> getFaultDetails(@Body Map<String, String> map);

    /**
     * 获取故障详情
     * alarmId／告警id
     **/
    @POST("api/v3/getFaultInfo")
    Call<EntityObject<FaultInfoBean>> getFaultInfo(@Body Map<String, String> map);

    /**
     * 获取故障详情动态
     * alarmId／告警id
     **/
    @POST("api/v3/getFaultDynamic")
    Call<EntityObject<List<BreakdownDynamicBean>>> getFaultDynamic(@Body Map<String, String> map);

    // --------------------------隐患相关----------------------------------------//

    /**
     * 获取隐患详情动态
     * alarmId／告警id
     **/
    @POST("api/v3/getRiskDynamic")
    Call<EntityObject<List<RiskDynamicBean>>> getRiskDynamic(@Body Map<String, String> map);


    /**
     * 获取隐患详情
     * alarmId／告警id
     * alarmId／告警状态
     **/
    @POST("api/v3/getRiskBaseInfo")
    Call<EntityObject<RiskInfoBean>> getRiskBaseInfo(@Body Map<String, String> map);

    /**
     * 技保,隐患反馈
     * id/主键id
     * solution/解决方法
     * weather/天气
     * voicePath/语音路径
     **/
    @POST("api/v3/hiddenDangerFeedback")
    Call<EntityObject<Object>> hiddenDangerFeedback(@Body Map<String, Object> map);

    /**
     * 技保,隐患到场
     * id/隐患id
     **/
    @POST("api/v3/riskToScene")
    Call<EntityObject<Object>> riskToScene(@Body Map<String, String> map);

    /**
     * 获取隐患类型
     * id/ 项目id
     **/
    @POST("api/v3/getRiskType")
    Call<EntityObject<List<String>>> getRiskType(@Body Map<String, String> map);


    // --------------------------故障相关----------------------------------------//


    /**
     * 技保,故障到场
     * id/故障id
     */
    @POST("api/v3/faultToScene")
    Call<EntityObject<Object>> faultToScene(@Body Map map);

    /**
     * 工程人员,故障反馈
     * id/主键id
     * solution/解决方法
     * weather/天气
     * repairTime/预计上山时间
     * damageArea/已损坏防区
     * voicePath/语音路径
     */
    @POST("api/v3/faultFeedback")
    Call<EntityObject<Object>> faultFeedback(@Body Map<String, Object> map);


    /**
     * 技保，补充故障反馈，修改故障反馈
     */
    @POST("api/v3/updateFaultFeedback")
    Call<EntityObject<Object>> updateFaultFeedback(@Body Map<String, Object> map);


    /**
     * 工程人员,告警反馈
     *
     * @param map solution/解决方法
     *            weather/天气
     **/
    @POST("api/v3/alarmFeedback")
    Call<EntityObject<Object>> alarmFeedback(@Body Map<String, Object> map);

    // --------------------------告警相关----------------------------------------//

    /**
     * 更新告警信息
     **/
    @POST("api/v3/updateaAlarmFeedback")
    Call<EntityObject<Object>> updateaAlarmFeedback(@Body Map<String, Object> map);

    /**
     * 告警到场
     *
     * @param map alarmId/消息id
     **/
    @POST("api/v3/alarmToScene")
    Call<EntityObject<Object>> alarmToScene(@Body Map map);

    /**
     * 获取 未/已处理事件
     *
     * @param map userId/用户id
     *            state/任务状态：1，未处理，2，已处理
     */
    @POST("pc/api/v4/alarmPage")
    Call<EntityObject<Object>> getInvalidEventList(@Body Map<String, Object> map);

    /**
     * 根据名称获取域ID
     */
    @POST("app/api/v4/getAddressNameByCompanyAreaId")
    Call<EntityObject<List<SelectNameListBean>>> getAddressNameByCompanyAreaId(@Body Map<String, String> map);


    /**
     * 根据域获取地址
     */
    @POST("app/api/v4/getPlaceByAddressId")
    Call<EntityObject<List<SelectAddressListBean>>> getPlaceByAddressId(@Body Map<String, String> map);

    /**
     * 获取域列表
     */
    @POST("app/api/v4/getAreas")
    Call<EntityObject<List<DutyAreaListBean>>> getDutyArea(@Body Map<String, Object> map);


    /**
     * 获取人员列表-----(可根据地址状态及域搜索)
     *
     * @param map companyAreaId/域ID
     *            addressStatus/地址状态（1 正常，-1 异常）可不传
     */
    @POST("app/api/v4/getPersonnel")
    Call<EntityObject<List<PersonListBean>>> getAreaPersonList(@Body Map<String, Object> map);

    /**
     * 获取人员列表-----(可根据地址状态及域搜索)
     *
     * @param map companyAreaId/域ID
     *            addressStatus/地址状态（1 正常，-1 异常）可不传
     */
    @POST("api/v3/getPersonnels")
    Call<EntityObject<PersonProjectBean>> getAreaPersonLists(@Body Map<String, Object> map);


    /**
     * 告警部分逻辑接口
     *
     * @param map portalId/用户id
     *            alarmState/告警状态：1，未处理，2，已处理
     *            alarmCause/告警原因
     *            areaId/区域id
     */
    @POST("app/api/v4/getAlarmListForAppCount")
    Call<EntityObject<Object>> getAlarmListForAppCount(@Body Map<String, String> map);

    /**
     * 故障部分逻辑接口
     *
     * @param map projectId/用户id
     *            state/任务状态：1，未处理，2，已处理
     *            areaId/区域id
     */
    @POST("app/api/v4/getFaultListForAppCount")
    Call<EntityObject<Object>> getFaultListForAppCount(@Body Map<String, String> map);


    /**
     * 获取当前项目选中的区域获取设备信息
     *
     * @param map name/用户id
     *            areaId/区域id
     */
    @POST("app/api/v4/getNameGroupNumCount")
    Call<EntityObject<Object>> getNameGroupNumCount(@Body Map<String, String> map);


    /**
     * 根据areaId判断当前项目是否是分区项目
     * id/项目id
     **/
    @POST("api/v3/isSingleArea")
    Call<EntityObject<Object>> isSingleArea(@Body Map<String, String> map);


    /**
     * 获取当前项目的告警状态的统计数目，真实/模拟
     * id/项目id
     **/
    @POST("app/api/v4/getCurrentProjectAlarmStatisticNum")
    Call<EntityObject<Object>> getCurrentProjectAlarmStatisticNum(@Body Map<String, String> map);

    /**
     * 获取当前项目的故障状态的统计数目，真实/模拟
     * id/项目id
     **/
    @POST("app/api/v4/getCurrentProjectFaultStatisticNum")
    Call<EntityObject<Object>> getCurrentProjectFaultStatisticNum(@Body Map<String, String> map);

    /**
     * 获取对应时间周期的监控页面的统计信息
     * id/项目id
     * createTime/时间
     **/
    @POST("api/v3/getDeviceSta")
    Call<EntityObject<MonitoringDeviceStaBean>> getDeviceSta(@Body Map<String, String> map);


    /**
     * 获取当前项目的类型，projectId
     **/
    @POST("api/v3/getProjectDetailInfo")
    Call<EntityObject<ProjectDetailsBean>> getProjectDetailInfo(@Body Map<String, String> map);


    /**
     * 数据分析
     **/
    @POST("app/api/v4/dataAnalysis")
    Call<EntityObject<DataAnalysisBean>> dataAnalysis(@Body Map<String, Object> map);

    /**
     * 工程人员，运维人员
     * id/项目id
     * deviceType/设备类型
     * vendor/设备厂商
     * pageSize
     * pageNo
     **/
    @POST("api/v3/getDeviceTypeAndNum")
    Call<EntityObject<List<DeviceTypeOptionBean>>> getDeviceTypeOption(@Body Map<String, String> map);


    // --------------------------消息相关----------------------------------------//
    /**
     * 获取设备id下是否有未处理的消息数目
     * id/设备id
     **/
    @POST("api/v3/hasUnhandledEvent")
    Call<EntityObject<UnhandledEventBean>> hasUnhandledEvent(@Body Map<String, String> map);

    /**
     * 拨打报警电话
     *
     * @param map userId/用户id
     **/
    @POST("api/v3/callOneOneNine")
    Call<EntityObject<Object>> callOneOneNine(@Body Map map);

    // --------------------------事件相关----------------------------------------//

    /**
     * 获取安全知识库列表
     **/
    @POST("api/v3/getSafeKnowledge")
    Call<EntityObject<ArticleListBean>> getSafeKnowledge(@Body Map<String, String> map);

    /**
     * 获取安全知识/规范类别
     **/
    @POST("api/v3/getSafeKnowledges")
    Call<EntityObject<ArticleBean>> getSafeKnowledges(@Body Map<String, String> map);

    /**
     * 获取轮播图列表
     **/
    @POST("api/v3/getBannerList")
    Call<EntityObject<Object>> getBannerList(@Body Map<String, String> map);

    // --------------------------事件相关----------------------------------------//

    /**
     * 获取地区列表
     *
     * @param map pNo/父id
     **/
    @POST("api/v3/getCitys")
    Call<EntityObject<List<AreaBean>>> getCitys(@Body Map<String, String> map);

    /**
     * 获取最新版本信息
     *
     * @param map operatingSystem/设备操作系统
     *            versionType/应用端标识：app端101 pc端 102
     **/
    @POST("app/api/v4/getEdition")
    Call<EntityObject<AppVersionInfo>> getEdition(@Body Map<String, String> map);

    /**
     * 上传凭证
     **/
    @POST("api/v1/upLoadOpinion")
    Call<EntityObject<Object>> upLoadOpinion(@Body Map<String, Object> body);

    /**
     * 上传语音
     **/
    @POST("api/v0/oss/update")
    Call<EntityObject<Object>> upload(@Body RequestBody body);


    /**
     * 上传多张图片
     */
    @POST("api/v0/oss/uploadFiles")
    Call<EntityObject<List<String>>> uploads(@Body RequestBody body);

    /**
     * 获取我的凭证列表
     **/
    @GET("api/v1/myOpinion")
    Call<EntityObject<List<MyFeedBackBean>>> getMyOpinion();

    /**
     * 输入查询
     *
     * @param map condition/查询条件
     **/
    @POST("api/v3/deviceQuery")
    Call<EntityObject<SearchResultBean>> deviceQuery(@Body Map<String, String> map);

    // --------------------------统计相关----------------------------------------//

    /**
     * 获取搜索历史
     **/
    @GET("api/v1/getSearchLog")
    Call<EntityObject<List<HistoryBean>>> getSearchHistory();

    /**
     * 删除搜索历史
     *
     * @param map userId/用户id
     *            logType/搜索类型：0:区域查询 1:序列号查询
     **/
    @POST("api/v1/delSearchLog")
    Call<EntityObject<Object>> deleteSearchHistory(@Body Map<String, String> map);

    /**
     * 获取月数据统计设备数量
     *
     * @param date 搜索条件 月，年
     **/
    @GET("api/v1/getCountByMonth")
    Call<EntityObject<DeviceStaBean>> getCountByMonth(@Query("date") String date);

    /**
     * 获取月数据统计设备数量
     *
     * @param map date/日期
     *            isExternal/
     **/
    @POST("api/v3/getStaByDate")
    Call<EntityObject<StabyDateBean>> getStaByDate(@Body Map<String, String> map);

    /**
     * 考勤统计信息
     *
     * @param date     当前时间
     * @param pageNo   当前页面
     * @param pageSize 页面条数
     **/
    @GET("api/v1/attendance/countByDate")
    Call<EntityObject<DutyStaBean>> getDutySta(@Query("date") String date, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * 上岗统计,下岗统计
     *
     * @param map id/项目id
     **/
    @POST("api/v3/dutyInOut")
    Call<EntityObject<Object>> dutyInOut(@Body Map<String, String> map);

    /**
     * 上岗日志
     *
     * @param map pageNum/当前条目
     *            pageSize/当前页面
     **/
    @POST("api/v3/dutyInOutLog")
    Call<EntityObject<List<WorkRecordBean>>> dutyInOutLog(@Body Map<String, String> map);

    /**
     * 火情通知
     *
     * @param map projectId/项目id
     **/
    @POST("api/v3/app/fireInform")
    Call<EntityObject<Object>> fireInform(@Body Map<String, String> map);

    /**
     * 获取上岗状态
     **/
    @POST("api/v3/getWorkState")
    Call<EntityObject<String>> getWorkState(@Body Map<String, String> map);

    // --------------------------地图相关----------------------------------------//

    /**
     * 获取地图根据区域
     *
     * @param map areaId/区域id
     **/
    @POST("api/v3/getMarkerByArea")
    Call<EntityObject<List<RegionItem>>> getMarkerByArea(@Body Map<String, String> map);


    /**
     * 获取地图根据区域
     **/
    @GET("api/v1/getAreaDeviceCount")
    Call<EntityObject<AreaMarkerBean>> getMarkerByAreaId(@Query("userId") String userId, @Query("areaId") String areaId);


    /**
     * 获取地图直接点的信息，物联地图综合查询
     **/
    @POST("api/v3/device/getDeviceMarkerBylonAndlat")
    Call<EntityObject<List<MapMarkerBean>>> getDeviceMarkerBylonAndlat(@Body Map<String, String> map);

    /**
     * 高德地图查询当前位置的设备信息，经度＋和纬度
     **/
    @POST("api/v3/companyArea/getDeviceTogetherInfo")
    Call<EntityObject<MapGatherBean>> getDeviceTogetherInfo(@Body MapDeviceParams mapDeviceParams);


    /**
     * 高德地图查询当前位置的设备信息，经度＋和纬度
     **/
    @POST("api/v3/companyArea/getDeviceTogetherInfoNew")
    Call<EntityObject<List<MapGatherMarkerBean>>> getDeviceTogetherInfoNew(@Body MapDeviceParams mapDeviceParams);

    /**
     * 高德地图查询当前搜索条件
     **/
    @POST("api/v3/companyArea/getDeviceTogetherSearch")
    Call<EntityObject<MapDeviceParams>> getDeviceTogetherSearch(@Body Map<String, Object> map);


    // --------------------------技术人员上岗相关----------------------------------------//

    /**
     * 开始巡逻或者结束巡逻
     *
     * @param map workState/上岗类型
     *            id/人员id
     **/
    @POST("api/v3/userChange")
    Call<EntityObject<Object>> userChange(@Body Map<String, String> map);


    // --------------------------设备，安装相关----------------------------------------//

    /**
     * 获取设备安装信息
     *
     * @param body areaId/区域
     **/
    @POST("api/v3/installDevice")
    Call<EntityObject<DeviceInstallInfoBean>> installDevice(@Body InstallBody body);


    /**
     * 获取设备厂商
     **/
    @GET("app/eventDeploy/getDeviceVendorList")
    Call<EntityObject<List<DeviceVendorBean>>> getDeviceVendorList(@Query("DeviceTypeId") String DeviceTypeId, @Query("projectId") String projectId);


    /**
     * 根据项目id获取设备类型
     **/
    @GET("app/eventDeploy/getDeviceTypeList")
    Call<EntityObject<List<DeviceTypBean>>> getDeviceTypeList(@Query("projectId") String projectId);


    /**
     * 获取区域运维人员
     *
     * @param map areaId/区域id
     **/
    @POST("api/v3/getOperatorsByArea")
    Call<EntityObject<List<DutyPersonListBean>>> getOperatorsByArea(@Body Map<String, String> map);


    /**
     * 统计设备id和对应的设备数量
     *
     * @param map projectId/项目id
     **/
    @POST("api/v3/getDeviceNumAndArea")
    Call<EntityObject<List<DeviceManageListBean>>> getDeviceArea(@Body Map<String, String> map);

    /**
     * 获取区域列表
     **/
    @GET("api/v3/getAreaList")
    Call<EntityObject<List<SiteBean>>> getAreaList();

    /**
     * 获取当前设备id下的厂商和型号记录
     * <p>
     * id/项目id
     * deviceTypeId/设备id
     * isProject/是否通过项目筛选 true:是 false:否
     **/
    @GET("api/v3/app/deviceVendorList")
    Call<EntityObject<List<SiteBean>>> deviceVendorList(@Query("deviceTypeId") String deviceTypeId);

    /**
     * 获取当前设备id下的厂商和型号记录
     * <p>
     * id/项目id
     * deviceTypeId/设备id
     * isProject/是否通过项目筛选 true:是 false:否
     **/
    @GET("api/v3/app/deviceVendorListAll")
    Call<EntityObject<List<SiteBean>>> deviceVendorListAll(@Query("deviceTypeId") String deviceTypeId);

    /**
     * 获取项目对应的分页列表，可根据项目名称筛选
     * <p>
     * pageSize/当前页码
     * pageNo/当前条目
     * projectName/项目名称
     **/
    @POST("api/v3/getProjectList")
    Call<EntityObject<List<MyProgressListBean>>> getMyProjectList(@Body Map<String, String> map);

    /**
     * 根据项目id获取设备类型列表
     * <p>
     * projectId/项目id
     **/
    @GET("api/v3/getDeviceTypesByProjectId")
    Call<EntityObject<List<DeviceTypBean>>> getDeviceTypesByProjectId(@Query("projectId") String projectId);

    /**
     * 获取设备类型列表
     **/
    @POST("api/v1/getDeviceTypes")
    Call<EntityObject<List<DeviceTypeBean>>> getDeviceTypes();

    /**
     * 扫一扫获取设备信息
     **/
    @POST("api/v3/sweepDevice")
    Call<EntityObject<SweepDeviceBean>> sweepDevice(@Body Map<String, String> map);

    /**
     * 新版物联地图扫一扫功能
     **/
    @POST("api/v3/sweepDeviceNew")
    Call<EntityObject<SweepDeviceBean>> sweepDeviceNew(@Body Map<String, String> map);

    /**
     * 订阅
     **/
    @POST("api/v1/bindPushDeviceForUser")
    Call<EntityObject<Object>> bindPushDeviceForUser(@Body Map<String, String> map);


    // --------------------------个人信息----------------------------------------//


    /**
     * 获取信息认证消息列表
     *
     * @param body userId/用户id
     **/
    @POST("api/v3/getInviteInfo")
    Call<EntityObject<List<InviteInfoBean>>> getInviteInfo(@Body Map<String, String> body);


    /**
     * 同意加入项目
     *
     * @param body action/动作
     *             id/消息id
     **/
    @POST("api/v3/optInvitation")
    Call<EntityObject<Object>> optInvitation(@Body Map<String, String> body);


    /**
     * 获取折线图统计
     *
     * @param body projectId/项目id
     **/
    @POST("api/v3/getLineChartSta")
    Call<EntityObject<StaChartMiddleBean>> getLineChartSta(@Body Map<String, String> body);

    /**
     * 获取饼图统计
     *
     * @param body projectId/项目id
     **/
    @POST("api/v3/getPieChartSta")
    Call<EntityObject<StaPieDataBean>> getPieChartSta(@Body Map<String, String> body);

    /**
     * 认证失败重新申请
     *
     * @param body address/地址
     *             adminName/姓名
     *             adminPhone/手机号
     *             adminNo/编号
     *             projectName/项目名称
     **/
    @POST("api/v3/replenishUserInfo")
    Call<EntityObject<Object>> replenishUserInfo(@Body Map<String, String> body);

    /**
     * 被邀请人第一次访问的得到必须需要填写的信息
     *
     * @param body userId/用户id
     **/
    @POST("api/v3/isReplenishUserInfo")
    Call<EntityObject<Object>> isReplenishUserInfo(@Body Map<String, String> body);

    /**
     * 工程验收结束，验收人重新提交项目信息请求
     *
     * @param body projectId/项目id
     *             engineeringType/工程类型
     *             projectType/项目性质
     *             projectName/项目名称
     *             outdoorArea/室外实施面积
     *             indoorArea/室内实施面积
     **/
    @POST("api/v3/replenishPlaceInfo")
    Call<EntityObject<Object>> replenishPlaceInfo(@Body Map<String, String> body);

    /**
     * 判断是否需要补充项目信息
     *
     * @param body projectId/项目id
     **/
    @POST("api/v3/isReplenishPlaceInfo")
    Call<EntityObject<Object>> isReplenishPlaceInfo(@Body Map<String, String> body);

    /**
     * Posts the body map and expects a list of ProjectListBean, the same element type that
     * projectListNew and projectListEventCountNew return from their own paths.
     */
    @POST("api/v3/getProjects")
    Call<EntityObject<List<ProjectListBean>>> getProjects(@Body Map<String, String> body);

    /**
     * 获取用户信息
     */
    @POST("api/v3/userInfo")
    Call<EntityObject<UserInfoBean>> userInfo(@Body Map<String, String> body);


    /**
     * No-argument GET whose payload is a plain list of RoleBean, unlike the paged overload just
     * below.
     */
    @GET("sys/role/roleList")
    Call<EntityObject<List<RoleBean>>> getRoleList();


    /**
     * Overload of getRoleList for paging. Both ints are primitives, so pageNo and pageSize are
     * always in the query string, and the result is a RoleListBean wrapper instead of a bare list.
     * Retrofit tells the two overloads apart by their Method objects.
     */
    @GET("sys/role/listNew")
    Call<EntityObject<RoleListBean>> getRoleList(@Query("pageNo") int current, @Query("pageSize") int size);


    /**
     * 批量新增用户角色关系
     */
    @POST("sys/user/addSysUserRoleByUserS")
    Call<EntityObject<Object>> addSysUserRoleByUserS(@Body Map<String, Object> body);


    /**
     * 邀请人员
     */
    @POST("api/v3/invitePersonnel")
    Call<EntityObject<Object>> addPerson(@Body Map<String, Object> body);

    /**
     * 获取当前项目的角色列表
     *
     * @param body id/项目id
     */
    @POST("api/v3/getRoleByProject")
    Call<EntityObject<List<String>>> getRoleByProject(@Body Map<String, String> body);


    /**
     * 用户注销
     **/
    @POST("api/v3/userDelete")
    Call<EntityObject<Object>> userDelete(@Body Map<String, String> body);


    /**
     * 用户禁用
     **/
    @POST("api/v3/userForbidden")
    Call<EntityObject<Object>> userForbidden(@Body Map<String, String> body);


    /**
     * 修改个人信息
     **/
    @POST("api/v3/editUserInfo")
    Call<EntityObject<Object>> editUserInfo(@Body Map<String, Object> body);

    /**
     * Posts the string map and reads the payload as a raw Object, so any structure in the reply
     * has to be taken apart by the caller.
     */
    @POST("api/v3/hasToSite")
    Call<EntityObject<Object>> hasToSite(@Body Map<String, String> body);


    @POST("api/v3/getDeviceAttributeList")
    Call<EntityObject<MonitorBean>> getDeviceAttributeList(@Body Map<String, String> body);


    /**
     * Returns the server's list of strings unchanged. Any mapping from these strings to display
     * items happens in the caller.
     */
    @POST("api/v3/getPlaceTypeList")
    Call<EntityObject<List<String>>> getPlaceTypeList(@Body Map<String, String> body);

    /**
     * 获取设备详情各个模块是否展示
     */
    @POST("api/v3/getDeviceDetailInfo")
    Call<EntityObject<DeviceDetailsBean>> getDeviceDetailInfo(@Body Map<String, String> map);

    /**
     * 根据角色id获取app端权限
     */
    @POST("app/api/v4/getRoleAppByRoleId")
    Call<EntityObject<List<RolePermissionBean>>> getRoleAppByRoleId(@Body Map<String, Object> body);

    /**
     * 获取故障对应的设备信息
     * <p>
     * id 设备id
     */
    @POST("api/v3/getRelatedDevice")
    Call<EntityObject<List<RelatedDeviceBean>>> getRelatedDevice(@Body Map<String, String> body);

    /**
     * 获取防区列表
     */
    @POST("app/api/v4/getAreaTypeList")
    Call<EntityObject<List<DevInstallClassifyListBean>>> getAreaTypeList(@Body Map<String, String> map);

    /**
     * 告警原因列表的获取
     *
     * @param map projectId 项目id
     */
    @POST("api/v3/alarmCauseList")
    Call<EntityObject<List<String>>> getAlarmCauseList(@Body Map<String, Object> map);


    // --------------------------地址相关----------------------------------------//

    @POST("address/addAddress")
    Call<EntityObject<Object>> addAddress(@Body Map<String, Object> map);

    /**
     * Sibling of addAddress with the same Map<String, Object> body shape but a separate node path;
     * the address node endpoints further down reuse this address/ prefix.
     */
    @POST("address/addAddressNode")
    Call<EntityObject<Object>> addAddressNode(@Body Map<String, Object> map);

    /**
     * Static JSON headers are combined with a dynamic projectId header. The caller builds the
     * RequestBody itself, so no converter touches it, and the declared Content-Type takes
     * precedence over the body's own media type. A null projectId leaves that header out.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/api/v5/noticeRules/add")
    Call<EntityObject<Object>> addAlarmRule(@Body RequestBody body, @Header("projectId") String projectId);

    /**
     * Takes a ready-made RequestBody under the JSON headers. Its counterparts updateAreaType and
     * delAreaType follow the same pc/api/v4 area-type path family.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("pc/api/v4/addAreaType")
    Call<EntityObject<Object>> addAreaType(@Body RequestBody body);

    /**
     * Posts a prebuilt JSON RequestBody for alarm comments; addFaultComment uses the fault variant
     * of the same path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/dynamics/discuss/addAlarm")
    Call<EntityObject<Object>> addComment(@Body RequestBody body);

    /**
     * Posts the map as the body; the resulting events can later be read back through getEventList
     * on the same eventDeploy path prefix.
     */
    @POST("app/eventDeploy/addEventList")
    Call<EntityObject<Object>> addEventList(@Body Map<String, Object> map);

    /**
     * Adds a feedback type from string pairs; editExceptionFbType and getAnomalyFilterOption work
     * with the same option list.
     */
    @POST("app/api/v4/addFeedbackType")
    Call<EntityObject<Object>> addExceptionFbType(@Body Map<String, String> map);

    /**
     * Same shape as addComment but posted under the fault discussion path, so the two must not be
     * swapped.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/dynamics/discuss/addFault")
    Call<EntityObject<Object>> addFaultComment(@Body RequestBody body);

    /**
     * Creates a label from the map; edtLabelList, delLabelList and getLabelList cover the rest of
     * the area/label path set.
     */
    @POST("area/label/add")
    Call<EntityObject<Object>> addLabelList(@Body Map<String, Object> map);

    /**
     * Posts device fields as a Map<String, Object>, so values other than strings reach the
     * converter with their types intact.
     */
    @POST("app/api/v4/addOnethsDevice")
    Call<EntityObject<Object>> addOnethsDevice(@Body Map<String, Object> map);

    /**
     * Despite the method name, the path is addFeedbackResult; the map holds mixed-type fields.
     */
    @POST("app/api/v4/addFeedbackResult")
    Call<EntityObject<Object>> addSelfInspectionResult(@Body Map<String, Object> map);

    /**
     * Posts the suggestion map; the reply carries no data beyond the wrapper's status.
     */
    @POST("app/api/v4/addSuggestion")
    Call<EntityObject<Object>> addSuggestion(@Body Map<String, String> map);

    /**
     * Adds a tenant from string pairs; delTenant removes one, and getTenantList reads
     * EmerContactBean items from a different path.
     */
    @POST("app/api/v4/addTenant")
    Call<EntityObject<Object>> addTenant(@Body Map<String, String> map);

    /**
     * The method name and the path differ (reconfirm); the map body is posted unchanged.
     */
    @POST("app/api/v4/reconfirm")
    Call<EntityObject<Object>> alarmReconfirm(@Body Map<String, Object> map);

    /**
     * Paged alarm report records come back in one AlarmReportRecordBean wrapper, not as a bare
     * list.
     */
    @POST("app/api/v4/alarmRecordsPage")
    Call<EntityObject<AlarmReportRecordBean>> alarmRecordsPage(@Body Map<String, String> map);

    /**
     * Takes a raw Map, so the compiler checks neither keys nor values; the converter serializes
     * whatever entries the caller puts in.
     */
    @POST("app/api/v4/anomalyPage")
    Call<EntityObject<ExceptionListBean>> anomalyPage(@Body Map map);

    /**
     * Raw-map body whose payload is read as a String, unlike most update calls here, which read
     * Object.
     */
    @POST("app/api/v4/locationUpdate")
    Call<EntityObject<String>> bigScreenUploadLatLon(@Body Map map);

    /**
     * Saves contacts for a breaker node; getBreakerNodeEmerContacts and deleteBreakerNodeContacts
     * use the same contact data.
     */
    @POST("app/api/v4/saveContacts")
    Call<EntityObject<Object>> breakerNodeAddContacts(@Body Map<String, String> map);

    /**
     * The breakerNodeSet methods all post a Map<String, Object> to a divideSet path under
     * app/api/v4; this one sets trip behaviour.
     */
    @POST("app/api/v4/divideSetTrip")
    Call<EntityObject<Object>> breakerNodeSetAutoTrip(@Body Map<String, Object> map);

    /**
     * Sends the current upper limit in the map; the payload is ignored as a raw Object.
     */
    @POST("app/api/v4/divideSetElectricCurrent")
    Call<EntityObject<Object>> breakerNodeSetElecUpLimit(@Body Map<String, Object> map);

    /**
     * Same breaker node body shape as the other limit setters, aimed at the leakage current
     * endpoint.
     */
    @POST("app/api/v4/divideSetLeakageCurrent")
    Call<EntityObject<Object>> breakerNodeSetLeakElecUpLimit(@Body Map<String, Object> map);

    /**
     * The path names sensitivity, not a divideSet path, yet the body shape matches the other
     * breaker node setters.
     */
    @POST("app/api/v4/divideFireSensitivity")
    Call<EntityObject<Object>> breakerNodeSetSensitive(@Body Map<String, Object> map);

    /**
     * Sets temperature limits; the upper and lower values travel together in the one map.
     */
    @POST("app/api/v4/divideSetTemperature")
    Call<EntityObject<Object>> breakerNodeSetTempUpDownLimit(@Body Map<String, Object> map);

    /**
     * Voltage upper and lower limits are posted as one map.
     */
    @POST("app/api/v4/divideSetVoltage")
    Call<EntityObject<Object>> breakerNodeSetVoltUpDownLimit(@Body Map<String, Object> map);

    /**
     * Reads the current node settings into a BreakerNodeSettingBean, which can be read before any
     * of the setters above is called.
     */
    @POST("app/api/v4/divideNodeAttributeQuery")
    Call<EntityObject<BreakerNodeSettingBean>> breakerNodeSettingQuery(@Body Map<String, String> map);

    /**
     * Switches the breaker from a Map<String, Object>, so a boolean or numeric state keeps its
     * type in the body.
     */
    @POST("app/api/v4/divideShutBrake")
    Call<EntityObject<Object>> breakerNodeSwitch(@Body Map<String, Object> map);

    /**
     * Posts the string map; the dial itself is logged separately through feedbackCallEmer.
     */
    @POST("app/api/v4/callEmergencyContact")
    Call<EntityObject<Object>> callEmergencyContact(@Body Map<String, String> map);

    /**
     * Changes an address from a mixed-type map; disassociateAddress removes the link by imei
     * instead.
     */
    @POST("app/api/v4/changeAddress")
    Call<EntityObject<Object>> changeAddress(@Body Map<String, Object> map);

    /**
     * The method name is changePassword, but the path is api/v1/resetPassword, which differs from
     * the api/v3/resetPassword used by resetPassword above.
     */
    @POST("api/v1/resetPassword")
    Call<EntityObject<Object>> changePassword(@Body Map<String, String> map);

    /**
     * A second change-password path, with the same string-map body as changePassword.
     */
    @POST("api/v3/changePasswordByPc")
    Call<EntityObject<Object>> changePasswordByPc(@Body Map<String, String> map);

    /**
     * Posts the new phone details as string pairs.
     */
    @POST("api/v3/changePhoneByNew")
    Call<EntityObject<Object>> changePhoneByNew(@Body Map<String, String> map);

    /**
     * The path is updateUserInfo under app/api/v4, separate from editUserInfo under api/v3, which
     * takes a Map<String, Object> instead.
     */
    @POST("app/api/v4/updateUserInfo")
    Call<EntityObject<Object>> changeUserInfo(@Body Map<String, String> map);

    /**
     * A version check whose path prefix (asApiv0) differs from getEdition's. The payload is a raw
     * Object, not AppVersionInfo.
     */
    @POST("asApiv0/getEdition")
    Call<EntityObject<Object>> checkAppVersion(@Body Map<String, String> map);

    /**
     * The caller serializes the image code check into a RequestBody; the JSON headers label it for
     * the server.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/captch/checkImageCode")
    Call<EntityObject<Object>> checkImageCode(@Body RequestBody body);

    /**
     * The path is checkPassword, not a phone endpoint; the string map is posted as the body.
     */
    @POST("api/v1/checkPassword")
    Call<EntityObject<Object>> checkOrdPhone(@Body Map<String, String> map);

    /**
     * Counterpart of openChannel. It posts to the delete variant of the FlvLiveMany path and
     * expects no typed payload.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("pc/oneThsSystem/deleteFlvLiveMany")
    Call<EntityObject<Object>> closeChannel(@Body RequestBody body);

    /**
     * Posts a comment map to the charge path set that getElectro, getElectroDetail and
     * feedbackElectro also use.
     */
    @POST("app/api/charge/comment")
    Call<EntityObject<Object>> commentElectro(@Body Map<String, Object> map);

    /**
     * Sets the deploy time from a mixed-type map; dHuaDeviceSetting on a nearby pc path sends
     * string pairs instead.
     */
    @POST("pc/oneThsSystem/setDeployTime")
    Call<EntityObject<Object>> dHuaDeviceDeployTime(@Body Map<String, Object> map);

    /**
     * String-only map for a radar enable setting; hiKangDeviceSetting posts to the same path
     * without the trailing suffix.
     */
    @POST("pc/api/v4/divideSetRadarEnableDaHua")
    Call<EntityObject<Object>> dHuaDeviceSetting(@Body Map<String, String> map);

    /**
     * Linkage analysis reply converts into AnalysisLinkageBean; compare dataAnalysis, which
     * returns DataAnalysisBean.
     */
    @POST("app/api/v4/dataAnalyseLinkage")
    Call<EntityObject<AnalysisLinkageBean>> dataAnalyseLinkage(@Body Map<String, Object> map);

    /**
     * Like addAlarmRule, this needs the projectId header next to a prebuilt JSON body; a null
     * projectId drops the header rather than failing.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/api/v5/noticeRules/defaultRule")
    Call<EntityObject<Object>> defaultRule(@Body RequestBody body, @Header("projectId") String projectId);

    /**
     * GET delete: addressId and type go into the query string, and a null type is left out because
     * it is a boxed Integer. The payload reads as Integer.
     */
    @GET("address/delAddressNode")
    Call<EntityObject<Integer>> delAddressNode(@Query("addressId") String addressId, @Query("type") Integer type);

    /**
     * A separate verify path for address node deletion that takes only addressId; its reply is an
     * untyped Object.
     */
    @GET("address/delAddressNodeVerify")
    Call<EntityObject<Object>> delAddressNodeVerify(@Query("addressId") String addressId);

    /**
     * Deleting by areaId over GET puts the id in the URL query, unlike the POST-based deletes in
     * this interface.
     */
    @GET("pc/api/v4/delAreaType")
    Call<EntityObject<Object>> delAreaType(@Query("areaId") String areaId);

    /**
     * Area-type counterpart to delAddressNodeVerify: a GET carrying only areaId.
     */
    @GET("pc/api/v4/delAreaTypeVerify")
    Call<EntityObject<Object>> delAreaTypeVerify(@Query("areaId") String areaId);

    /**
     * HTTP DELETE with no body: all three identifiers travel as query parameters, and any that is
     * null is omitted.
     */
    @DELETE("app/eventDeploy/delEventDeploy")
    Call<EntityObject<Object>> delEventDeploy(@Query("eventCauseId") String eventCauseId, @Query("code") String code,
            @Query("projectId") String projectId);

    /**
     * The id is substituted into the {id} segment and URL-encoded, so a slash inside it becomes
     * %2F. A null id makes Retrofit throw before the request is built.
     */
    @DELETE("area/label/delete/{id}")
    Call<EntityObject<Object>> delLabelList(@Path("id") String id);

    /**
     * GET against the deleteVerify path with the same {id} path rules as delLabelList.
     */
    @GET("area/label/deleteVerify/{id}")
    Call<EntityObject<Object>> delLabelVerify(@Path("id") String id);

    /**
     * GET with placeAreasId as the only query value; editPlaceAreas changes place areas through a
     * JSON body instead.
     */
    @GET("pc/api/v4/delPlaceArea")
    Call<EntityObject<Object>> delPlaceArea(@Query("placeAreasId") String placeAreasId);

    /**
     * DELETE with the rule id in the query and the project id as a header, matching the header
     * scheme of the other noticeRules calls.
     */
    @DELETE("app/api/v5/noticeRules/delRule")
    Call<EntityObject<Object>> delRule(@Query("id") String id, @Header("projectId") String projectId);

    /**
     * Deletes a tenant through a POST body rather than the DELETE verb.
     */
    @POST("app/api/v4/delTenant")
    Call<EntityObject<Object>> delTenant(@Body Map<String, String> map);

    /**
     * Removes breaker node contacts through a POST map.
     */
    @POST("app/api/v4/deleteContacts")
    Call<EntityObject<Object>> deleteBreakerNodeContacts(@Body Map<String, String> map);

    /**
     * The path is detectionWriteOff; the payload is a list of integers, not a status object.
     */
    @POST("app/api/v4/detectionWriteOff")
    Call<EntityObject<List<Integer>>> detectionWriteOff(@Body Map<String, String> map);

    /**
     * One of the few calls with a Boolean payload, so the caller can branch on the converted value
     * directly.
     */
    @POST("app/api/v4/deviceCheck")
    Call<EntityObject<Boolean>> deviceCheck(@Body Map<String, String> map);

    /**
     * Edits a device from a mixed-type map; replaceDevice and deviceInstall return a String
     * instead.
     */
    @POST("app/api/v4/deviceEdit")
    Call<EntityObject<Object>> deviceEdit(@Body Map<String, Object> map);

    /**
     * A device setter whose Map<String, Object> body keeps numeric and boolean values typed.
     */
    @POST("app/api/v4/deviceElectromobileSet")
    Call<EntityObject<Object>> deviceElectromobileSet(@Body Map<String, Object> map);

    /**
     * The method name says history, the path says deviceIncidentHistory; the reply converts into
     * DevHistoryBean.
     */
    @POST("app/api/v4/deviceIncidentHistory")
    Call<EntityObject<DevHistoryBean>> deviceHistory(@Body Map<String, String> map);

    /**
     * Installs a device and reads back a String payload, which differs from the older
     * installDevice that posts an InstallBody.
     */
    @POST("app/api/v4/deviceInstall")
    Call<EntityObject<String>> deviceInstall(@Body Map<String, Object> map);

    /**
     * Same mixed-map shape as deviceOvercurrentSet and the other device threshold setters.
     */
    @POST("app/api/v4/deviceLeakageCurrentSet")
    Call<EntityObject<Object>> deviceLeakageCurrentSet(@Body Map<String, Object> map);

    /**
     * Overcurrent threshold setter; the pc path setOvercurrent is a separate endpoint with the
     * same body shape.
     */
    @POST("app/api/v4/deviceOvercurrentSet")
    Call<EntityObject<Object>> deviceOvercurrentSet(@Body Map<String, Object> map);

    /**
     * Posts the overvoltage settings; deviceUndervoltageSet covers the opposite bound.
     */
    @POST("app/api/v4/deviceOvervoltageSet")
    Call<EntityObject<Object>> deviceOvervoltageSet(@Body Map<String, Object> map);

    /**
     * An api/v1 path, unlike most device calls; the body holds string pairs only.
     */
    @POST("api/v1/deviceSilence")
    Call<EntityObject<Object>> deviceSilence(@Body Map<String, String> map);

    /**
     * Telemetry values return as one String, so any parsing falls to the caller. getTelemetries
     * reads a time range by query instead.
     */
    @POST("app/api/v4/deviceTelemetryValues")
    Call<EntityObject<String>> deviceTelemetryValues(@Body Map<String, String> map);

    /**
     * Temperature setter under app/api/v4, distinct from setTemperature under pc/api/v4.
     */
    @POST("app/api/v4/deviceTemperature1Set")
    Call<EntityObject<Object>> deviceTemperature1Set(@Body Map<String, Object> map);

    /**
     * Lower voltage bound setter, paired with deviceOvervoltageSet.
     */
    @POST("app/api/v4/deviceUndervoltageSet")
    Call<EntityObject<Object>> deviceUndervoltageSet(@Body Map<String, Object> map);

    /**
     * GET keyed by imei; a null imei drops the query parameter instead of sending an empty value.
     */
    @GET("app/api/v4/disassociateAddress")
    Call<EntityObject<Object>> disassociateAddress(@Query("imei") String imei);

    /**
     * Bulk setting call: the caller supplies a JSON RequestBody, and no converter runs on it.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/api/v4/divideONETHSSetAll")
    Call<EntityObject<Object>> divideONETHSSetAll(@Body RequestBody body);

    /**
     * divideid and status travel as query strings on a GET; each is left out when null.
     */
    @GET("app/api/v4/divideOnethsStatus")
    Call<EntityObject<Object>> divideOnethsStatus(@Query("divideid") String divideid, @Query("status") String status);

    /**
     * The method name mentions a camera, the path is modifyDeviceInfo; string pairs are posted.
     */
    @POST("pc/oneThsSystem/modifyDeviceInfo")
    Call<EntityObject<Object>> editCameraName(@Body Map<String, String> map);

    /**
     * The whole list is the request body, converted as one collection; the path shows it updates
     * the anomaly order in a batch.
     */
    @POST("app/api/v4/updateBatchAnomalyOrder")
    Call<EntityObject<Object>> editExceptionFbType(@Body List<ExceptionFbOptionBean> list);

    /**
     * Updates node remote permission through string pairs.
     */
    @POST("app/api/v4/userNodeRootUpdate")
    Call<EntityObject<Object>> editNodeRemotePermission(@Body Map<String, String> map);

    /**
     * Prebuilt JSON body with static headers; delPlaceArea removes these entries by query id.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("pc/api/v4/editPlaceAreas")
    Call<EntityObject<Object>> editPlaceAreas(@Body RequestBody body);

    /**
     * Updates a label; note the path spelling updata, which the server route must match exactly.
     */
    @POST("area/label/updata")
    Call<EntityObject<Object>> edtLabelList(@Body Map<String, Object> map);

    /**
     * Enables a custom rule from a JSON body. Unlike its noticeRules neighbours it sends no
     * projectId header.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/api/v5/noticeRules/enableCustom")
    Call<EntityObject<Object>> enableCustom(@Body RequestBody body);

    /**
     * Reads filter options into EventFilterOptionBean; eventProcessStates returns the same type
     * from a string map.
     */
    @POST("app/api/v4/eventFilterConditions")
    Call<EntityObject<EventFilterOptionBean>> eventFilterConditions(@Body Map<String, Object> map);

    /**
     * Same payload type as eventFilterConditions, so one parser can handle both replies.
     */
    @POST("app/api/v4/eventProcessStates")
    Call<EntityObject<EventFilterOptionBean>> eventProcessStates(@Body Map<String, String> map);

    /**
     * Feedback and comment for an anomaly event go in one mixed-type map.
     */
    @POST("app/api/v4/feedbackAnomalyEventAndComment")
    Call<EntityObject<Object>> feedbackAnomalyEventAndComment(@Body Map<String, Object> map);

    /**
     * Logs an emergency contact dial after callEmergencyContact; the path names the log, not the
     * call.
     */
    @POST("app/api/v4/addDialEmergencyContactLog")
    Call<EntityObject<Object>> feedbackCallEmer(@Body Map<String, String> map);

    /**
     * Posts charge feedback; getElectroFeedbackTypes supplies the allowed type strings.
     */
    @POST("app/api/charge/feedback")
    Call<EntityObject<Object>> feedbackElectro(@Body Map<String, Object> map);

    /**
     * Returns the accumulated report log for one anomaly as a list of
     * ExceptionReportRecordListBean.
     */
    @POST("app/api/v4/getAccumulativeLogByAnomalyId")
    Call<EntityObject<List<ExceptionReportRecordListBean>>> getAccumulativeLogByAnomalyId(@Body Map<String, String> map);

    /**
     * Counts per address read into HardwareStaBean, the same type getDeviceCount returns.
     */
    @POST("address/addressDeviceCount")
    Call<EntityObject<HardwareStaBean>> getAddressDeviceCount(@Body Map<String, Object> map);

    /**
     * Devices for an address read into HardwareListBean, shared with getHardwareList and
     * hardwareSearch.
     */
    @POST("address/addressDeviceList")
    Call<EntityObject<HardwareListBean>> getAddressDeviceList(@Body Map<String, Object> map);

    /**
     * GET with key in the query; the reply is a list of ProvinceBean trees.
     */
    @GET("pc/api/v4/getAddressList")
    Call<EntityObject<List<ProvinceBean>>> getAddressList(@Query("key") String key);

    /**
     * Host system details read into HostDeviceDetailsBean from a string map.
     */
    @POST("app/api/v4/getAlarmSystemInfo")
    Call<EntityObject<HostDeviceDetailsBean>> getAlarmSystemInfo(@Body Map<String, String> map);

    /**
     * Anomaly dynamics list; getElectroDynamic returns the same element type from the charge path.
     */
    @POST("app/api/v4/getAnomalyDynamic")
    Call<EntityObject<List<ExceptionDynamicListBean>>> getAnomalyDynamic(@Body Map<String, String> map);

    /**
     * The path is getAnomalyList, but the payload is the option list that editExceptionFbType
     * later reorders.
     */
    @POST("app/api/v4/getAnomalyList")
    Call<EntityObject<List<ExceptionFbOptionBean>>> getAnomalyFilterOption(@Body Map<String, String> map);

    /**
     * Anomaly log detail read into ExceptionDetailsBean, which getElectroDetail also uses.
     */
    @POST("app/api/v4/getAnomalyLogMsg")
    Call<EntityObject<ExceptionDetailsBean>> getAnomalyLogMsg(@Body Map<String, String> map);

    /**
     * equipmentType is a primitive int, so it is always sent; areaId is omitted when null.
     */
    @GET("app/api/v4/getAppAreaList")
    Call<EntityObject<List<ProvinceBean>>> getAppAreaList(@Query("areaId") String areaId, @Query("equipmentType") int equipmentType);

    /**
     * level is always sent because it is an int; areaId may be dropped when null.
     */
    @GET("app/api/v4/getAppPersonnelList")
    Call<EntityObject<List<ProvinceBean>>> getAppPersonnelList(@Query("areaId") String areaId, @Query("level") int level);

    /**
     * Single ProvinceBean payload, not a list; equipmentType is always present in the query.
     */
    @GET("app/api/v4/getAppProjectAreaList")
    Call<EntityObject<ProvinceBean>> getAppProjectAreaList(@Query("equipmentType") int equipmentType);

    /**
     * Marked deprecated, so callers get a compiler warning; getHardwareList posts to the
     * app/api/v4 version of this path with a mixed map.
     */
    @Deprecated
    @POST("api/v3/getDevicesForApp")
    Call<EntityObject<AreaDeviceListBean>> getAreaDevicesList(@Body Map<String, String> map);

    /**
     * Overload of the POST getAreaTypeList above: this GET sends projectId and parentId as query
     * values and returns SiteClassificationBean items.
     */
    @GET("pc/api/v4/getAreaTypeList")
    Call<EntityObject<List<SiteClassificationBean>>> getAreaTypeList(@Query("projectId") String projectId,
            @Query("parentId") String parentId);

    /**
     * Contacts read as EmerContactBean, the same element type getTenantList returns.
     */
    @POST("app/api/v4/queryContacts")
    Call<EntityObject<List<EmerContactBean>>> getBreakerNodeEmerContacts(@Body Map<String, String> map);

    /**
     * The caller builds a JSON RequestBody for the captcha request; the reply converts into
     * CaptChaBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/captch/get-captcha")
    Call<EntityObject<CaptChaBean>> getCaptchaData(@Body RequestBody body);

    /**
     * Counts by state are returned untyped, so the caller has to read the structure itself.
     */
    @POST("pc/api/charge/getCountByState")
    Call<EntityObject<Object>> getChargeCountByState(@Body Map<String, Object> map);

    /**
     * Command support reply converts into TuoDeviceBean from a mixed-type map.
     */
    @POST("app/api/v4/getCommandSupport")
    Call<EntityObject<TuoDeviceBean>> getCommandSupport(@Body Map<String, Object> map);

    /**
     * Address message reply uses HardwareNameListBean, which nameSearch also returns.
     */
    @POST("app/api/v4/getCompanyAreaAddressMsg")
    Call<EntityObject<HardwareNameListBean>> getCompanyAreaAddressMsg(@Body Map<String, Object> map);

    /**
     * GET with projectId in the query; the reply reuses SiteBean.
     */
    @GET("pc/api/v4/getCompanyList")
    Call<EntityObject<List<SiteBean>>> getCompanyList(@Query("projectId") String projectId);

    /**
     * Reads settings untyped; setConfig writes them to the sibling setting/update path.
     */
    @POST("app/api/v4/setting/get")
    Call<EntityObject<Object>> getConfig(@Body Map<String, String> map);

    /**
     * No-argument GET; the token comes back as an untyped Object.
     */
    @GET("pc/oneThsSystem/getLeChangeToken")
    Call<EntityObject<Object>> getDaHuaCameraToken();

    /**
     * No-argument GET for a second token endpoint; its payload is untyped as well.
     */
    @GET("pc/oneThsSystem/getYunRuiToken")
    Call<EntityObject<Object>> getDaHuaToken();

    /**
     * Shares the HardwareStaBean payload type with getAddressDeviceCount, but posts to a different
     * path.
     */
    @POST("app/api/v4/getDeviceCount")
    Call<EntityObject<HardwareStaBean>> getDeviceCount(@Body Map<String, Object> map);

    /**
     * Detail reply converts into HardwareInfoDetailsBean from a string map.
     */
    @POST("app/api/v4/getDeviceDetails")
    Call<EntityObject<HardwareInfoDetailsBean>> getDeviceDetails(@Body Map<String, String> map);

    /**
     * Lists devices under an address device into HardwareListBean.
     */
    @POST("app/api/v4/getDeviceListByAddressDeviceId")
    Call<EntityObject<HardwareListBean>> getDeviceListByAddressDeviceId(@Body Map<String, String> map);

    /**
     * Device logs arrive as one DeviceLogBean wrapper.
     */
    @POST("api/v3/getDeviceLogs")
    Call<EntityObject<DeviceLogBean>> getDeviceLogs(@Body Map<String, String> map);

    /**
     * GET by imei returning HyManSettingBean; the POST overload below returns InfraredSettingBean
     * from a different path.
     */
    @GET("pc/api/v4/getDeviceSettingInfo")
    Call<EntityObject<HyManSettingBean>> getDeviceSettingInfo(@Query("imei") String imei);

    /**
     * Overload taking a map body: it posts to the app/api/v4 path instead of the pc one.
     */
    @POST("app/api/v4/getDeviceSettingInfo")
    Call<EntityObject<InfraredSettingBean>> getDeviceSettingInfo(@Body Map<String, String> map);

    /**
     * dynamicId rides in the query; the reply converts into DynamicRecordBean.
     */
    @GET("dynamicRecord/list")
    Call<EntityObject<DynamicRecordBean>> getDynamicRecord(@Query("dynamicId") String dynamicId);

    /**
     * Raw Map body, so the compiler checks no keys or values; the page reply converts into
     * ElectroBean.
     */
    @POST("app/api/charge/pageList")
    Call<EntityObject<ElectroBean>> getElectro(@Body Map map);

    /**
     * Charge detail shares ExceptionDetailsBean with getAnomalyLogMsg, though the paths differ.
     */
    @POST("app/api/charge/getDetailInfo")
    Call<EntityObject<ExceptionDetailsBean>> getElectroDetail(@Body Map<String, String> map);

    /**
     * Charge dynamics list uses the same element type as getAnomalyDynamic.
     */
    @POST("app/api/charge/getDynamicInfo")
    Call<EntityObject<List<ExceptionDynamicListBean>>> getElectroDynamic(@Body Map<String, String> map);

    /**
     * The method name says get, but the path is receive; the raw map is posted.
     */
    @POST("app/api/charge/receive")
    Call<EntityObject<Object>> getElectroEvent(@Body Map map);

    /**
     * No-argument GET returning the feedback type strings for charge events.
     */
    @GET("app/api/charge/getFeedbackTypes")
    Call<EntityObject<List<String>>> getElectroFeedbackTypes();

    /**
     * engineeringId goes into the query; the reply is ProjectAgainBean.
     */
    @GET("api/v1/getEngineeringAgain")
    Call<EntityObject<ProjectAgainBean>> getEngineeringAgain(@Query("engineeringId") String engineeringId);

    /**
     * Per-state event counts come back as a list of EventCountBean.
     */
    @POST("pc/api/v4/getEventCountByStateApp")
    Call<EntityObject<List<EventCountBean>>> getEventCountByState(@Body Map<String, Object> map);

    /**
     * Event details from the string map, converted into EventDetailsInfoBean.
     */
    @POST("app/api/v4/eventDetails")
    Call<EntityObject<EventDetailsInfoBean>> getEventDetails(@Body Map<String, String> map);

    /**
     * Event dynamics list; getLocationDynamic returns location entries from a nearby path.
     */
    @POST("app/api/v4/eventDynamics")
    Call<EntityObject<List<AlarmEventDynamicsBean>>> getEventDynamics(@Body Map<String, String> map);

    /**
     * Latest event, untyped; the caller reads its fields from the raw structure.
     */
    @POST("app/api/v4/getEventLatest")
    Call<EntityObject<Object>> getEventLatest(@Body Map<String, String> map);

    /**
     * Paged event list from the eventDeploy path family, read into EventListBean.
     */
    @POST("app/eventDeploy/getEventList")
    Call<EntityObject<EventListBean>> getEventList(@Body Map<String, Object> map);

    /**
     * Deprecated, so callers get a warning; getEventTracks hits the app/api/v4 eventPlayback path
     * and returns one EventPlaybackBean.
     */
    @Deprecated
    @POST("api/v3/getEventPlayback")
    Call<EntityObject<List<EventPlayBackListBean>>> getEventPlayback(@Body Map<String, String> map);

    /**
     * Change records from the eventDeployRecord path, read into EventChangeRecordBean.
     */
    @POST("app/eventDeployRecord/getRecord")
    Call<EntityObject<EventChangeRecordBean>> getEventRecord(@Body Map<String, Object> map);

    /**
     * Track playback for one event, converted into EventPlaybackBean.
     */
    @POST("app/api/v4/eventPlayback")
    Call<EntityObject<EventPlaybackBean>> getEventTracks(@Body Map<String, String> map);

    /**
     * Returns feedback options as plain strings.
     */
    @POST("app/api/v4/getFeedbackList")
    Call<EntityObject<List<String>>> getFeedbackList(@Body Map<String, String> map);

    /**
     * No-argument GET on the charge path; the reply is a list of strings.
     */
    @GET("pc/api/charge/getFeedbackVideoTypes")
    Call<EntityObject<List<String>>> getFeedbackVideoTypes();

    /**
     * Same FlvLiveBean list payload as openChannel, but from the get variant of the path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("pc/oneThsSystem/getFlvLiveMany")
    Call<EntityObject<List<FlvLiveBean>>> getFlvLiveMany(@Body RequestBody body);

    /**
     * Base hardware info read into HardWareBaseInfoBean.
     */
    @POST("app/api/v4/getHardwareBaseInfo")
    Call<EntityObject<HardWareBaseInfoBean>> getHardwareBaseInfo(@Body Map<String, String> map);

    /**
     * Posts a mixed map to the app/api/v4 devices path; the deprecated getAreaDevicesList uses the
     * api/v3 path.
     */
    @POST("app/api/v4/getDevicesForApp")
    Call<EntityObject<HardwareListBean>> getHardwareList(@Body Map<String, Object> map);

    /**
     * Raw Map body; the label page converts into PlaceLabelBean.
     */
    @POST("area/label/list")
    Call<EntityObject<PlaceLabelBean>> getLabelList(@Body Map map);

    /**
     * No-argument GET for configuration, untyped.
     */
    @GET("pc/oneThsSystem/getLechangeConfig")
    Call<EntityObject<Object>> getLechangeConfig();

    /**
     * projectId and eventType are query values that are omitted when null; the path sits under
     * noticeRules.
     */
    @GET("app/api/v5/noticeRules/listDeviceType")
    Call<EntityObject<List<ExceptionDeviceTypeBean>>> getListDeviceType(@Query("projectId") String projectId,
            @Query("eventType") String eventType);

    /**
     * Path dynamics read as a list of LocationDynamicBean.
     */
    @POST("app/api/v4/eventPathDynamic")
    Call<EntityObject<List<LocationDynamicBean>>> getLocationDynamic(@Body Map<String, String> map);

    /**
     * Login logs for a user as LoginRecordListBean items.
     */
    @POST("app/api/v4/getUserLoginLogs")
    Call<EntityObject<List<LoginRecordListBean>>> getLoginRecord(@Body Map<String, String> map);

    /**
     * Rule history entries read as ExceptionOperateRecordListBean.
     */
    @POST("app/api/v4/getRuleHistory")
    Call<EntityObject<List<ExceptionOperateRecordListBean>>> getNewEventRuleHistory(@Body Map<String, String> map);

    /**
     * The path is getNodeMsgByDeviceId; the reply converts into BreakerNodeListBean.
     */
    @POST("app/api/v4/getNodeMsgByDeviceId")
    Call<EntityObject<BreakerNodeListBean>> getNodeList(@Body Map<String, String> map);

    /**
     * Charge log status read into NotGenerateLogBean.
     */
    @POST("app/api/charge/getNotGenerateLog")
    Call<EntityObject<NotGenerateLogBean>> getNotGenerateLog(@Body Map<String, Object> map);

    /**
     * JSON body plus projectId header, read into NoticeRuleBean.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/api/v5/noticeRules/getNoticeRules")
    Call<EntityObject<NoticeRuleBean>> getNoticeRules(@Body RequestBody body, @Header("projectId") String projectId);

    /**
     * pageNumber and pageSize are ints and always sent; searchContent is omitted when null.
     */
    @GET("app/api/v4/getOnethsProducts")
    Call<EntityObject<OneThsProductBean>> getOnethsProducts(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize,
            @Query("searchContent") String searchContent);

    /**
     * No-argument GET returning project names as strings.
     */
    @GET("api/v3/getOnethsProjects")
    Call<EntityObject<List<String>>> getOnethsProjects();

    /**
     * deviceId goes into the query; the reply is a list of MicroOperationBean.
     */
    @GET("app/api/v4/getOperationRecord")
    Call<EntityObject<List<MicroOperationBean>>> getOperationRecord(@Query("deviceId") String deviceId);

    /**
     * Operator list for the map view, read as MapDutyPersonListBean.
     */
    @POST("app/api/v4/getOperator")
    Call<EntityObject<List<MapDutyPersonListBean>>> getOperator(@Body Map<String, String> map);

    /**
     * The path is getSubordinates under api/v1, with areaId in the query.
     */
    @GET("api/v1/getSubordinates")
    Call<EntityObject<List<PersonBean>>> getPersonList(@Query("areaId") String areaId);

    /**
     * Personal info read into PersonalInfoBean.
     */
    @POST("app/api/v4/personalInfo")
    Call<EntityObject<PersonalInfoBean>> getPersonalInfo(@Body Map<String, String> map);

    /**
     * uniqueId goes into the query; the dictionary entries come back as a list.
     */
    @GET("app/api/v4/getPowerDictionaries")
    Call<EntityObject<List<PowerDictionaries>>> getPowerDictionaries(@Query("uniqueId") String uniqueId);

    /**
     * A POST with no arguments: Retrofit sends an empty request body because the verb requires
     * one.
     */
    @POST("pc/api/v4/getProjectAddress")
    Call<EntityObject<ProvinceBean>> getProjectAddress();

    /**
     * No-argument GET; the push status is untyped, and updateProjectStatus writes it back.
     */
    @GET("app/messagePushStatus/getStatus")
    Call<EntityObject<Object>> getProjectStatus();

    /**
     * Related events for one item, read as RelatedEventsBean.
     */
    @POST("app/api/v4/relatedEvent")
    Call<EntityObject<List<RelatedEventsBean>>> getRelatedEvents(@Body Map<String, String> map);

    /**
     * PC counterpart of getRoleAppByRoleId; it returns the same RolePermissionBean items from a pc
     * path.
     */
    @POST("pc/api/v4/getRolePcByRoleId")
    Call<EntityObject<List<RolePermissionBean>>> getRolePcByRoleId(@Body Map<String, Object> map);

    /**
     * The method name says roof, the path says getPersonnelWandering; a no-argument GET.
     */
    @GET("app/api/charge/feedbackTypes/getPersonnelWandering")
    Call<EntityObject<List<String>>> getRoofFeedbackTypes();

    /**
     * Rule lookup whose reply is untyped; setNewEventRule posts changes.
     */
    @POST("app/api/v4/getRuleByProjectId")
    Call<EntityObject<Object>> getRuleByProjectId(@Body Map<String, String> map);

    /**
     * Deprecated paged search whose page values are sent as strings in the query; deviceQuery
     * posts a condition map instead.
     */
    @Deprecated
    @GET("api/v1/areaQuery")
    Call<EntityObject<AreaSearchResultBean>> getSearchByArea(@Query("condition") String condition, @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);

    /**
     * Deprecated, like getSearchByArea, with the same query string shape but an imei search path.
     */
    @Deprecated
    @GET("api/v1/imeiQuery")
    Call<EntityObject<ImeiSearchResultBean>> getSearchByImei(@Query("condition") String condition, @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);

    /**
     * The id fills the path segment and is URL-encoded; a null id makes Retrofit throw before
     * sending.
     */
    @GET("pc/api/v4/{id}/getAddress")
    Call<EntityObject<AreaAddressBean>> getSiteAddress(@Path("id") String id);

    /**
     * No-argument GET whose elements reuse the nested RecordsBean type inside PersonProjectBean.
     */
    @GET("api/v3/app/getSuperOwnerList")
    Call<EntityObject<List<PersonProjectBean.RecordsBean>>> getSuperOwnerList();

    /**
     * Four query values; any that is null is omitted, so a missing time bound is sent as no
     * parameter.
     */
    @GET("app/api/v4/getTelemetries")
    Call<EntityObject<Object>> getTelemetries(@Query("uniqueId") String uniqueId, @Query("identifier") String identifier,
            @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Tenants read as EmerContactBean, the same element type as the breaker node contacts.
     */
    @POST("api/v3/getTenantList")
    Call<EntityObject<List<EmerContactBean>>> getTenantList(@Body Map<String, String> map);

    /**
     * Both ids go into the query; setUserDataAuthorizeScope writes the scope back with a POST.
     */
    @GET("app/api/v4/dataScope/getByUserId")
    Call<EntityObject<UserDataAuthorizeBean>> getUserDataAuthorizeScope(@Query("userId") String userId,
            @Query("projectId") String projectId);

    /**
     * Mixed-map body; the stats reply is a list of strings.
     */
    @POST("api/v3/getUserDeviceSta")
    Call<EntityObject<List<String>>> getUserDeviceSta(@Body Map<String, Object> map);

    /**
     * Looks up ids by name; the ids come back as strings.
     */
    @POST("app/api/v4/getUserIdByName")
    Call<EntityObject<List<String>>> getUserIdByName(@Body Map<String, Object> map);

    /**
     * Comprehensive device search shares HardwareListBean with getHardwareList.
     */
    @POST("app/api/v4/deviceComprehensiveSearch")
    Call<EntityObject<HardwareListBean>> hardwareSearch(@Body Map<String, Object> map);

    /**
     * Radar enable setting posted as string pairs, without the suffix dHuaDeviceSetting uses.
     */
    @POST("pc/api/v4/divideSetRadarEnable")
    Call<EntityObject<Object>> hiKangDeviceSetting(@Body Map<String, String> map);

    /**
     * id goes into the query; the reply is one RuleBean.
     */
    @GET("app/api/v5/noticeRules/infoCustom")
    Call<EntityObject<RuleBean>> infoCustom(@Query("id") String id);

    /**
     * Posts infrared settings; getDeviceSettingInfo with a map reads them back.
     */
    @POST("app/api/v4/infraredDeviceSetting")
    Call<EntityObject<Object>> infraredDeviceSetting(@Body Map<String, String> map);

    /**
     * Untyped reply; its contents can be checked before deviceSilence is used.
     */
    @POST("app/api/v4/judgeSupportMute")
    Call<EntityObject<Object>> judgeSupportMute(@Body Map<String, String> map);

    /**
     * Child nodes of one address, read as SiteCatalogBean items.
     */
    @GET("address/listAddressNode")
    Call<EntityObject<List<SiteCatalogBean>>> listAddressNode(@Query("addressId") String addressId);

    /**
     * The header is listed before the body, which is fine because Retrofit binds parameters by
     * annotation, not by position.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/api/v5/noticeRules/listUsers")
    Call<EntityObject<List<RulePersonBean>>> listUsers(@Header("projectId") String projectId, @Body RequestBody body);

    /**
     * Name search returns HardwareNameListBean, like getCompanyAreaAddressMsg.
     */
    @POST("app/api/v4/addressComprehensiveSearch")
    Call<EntityObject<HardwareNameListBean>> nameSearch(@Body Map<String, Object> map);

    /**
     * eventId goes into the query; the reply is untyped.
     */
    @GET("app/api/v4/networkStates")
    Call<EntityObject<Object>> networkStates(@Query("eventId") String eventId);

    /**
     * Node update posted as string pairs; updateNodeName covers renaming.
     */
    @POST("app/api/v4/nodeUpdate")
    Call<EntityObject<Object>> nodeUpdate(@Body Map<String, String> map);

    /**
     * Creates channels and returns the FlvLiveBean list; closeChannel releases them on the delete
     * path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("pc/oneThsSystem/createFlvLiveMany")
    Call<EntityObject<List<FlvLiveBean>>> openChannel(@Body RequestBody body);

    /**
     * Posts the door command map; the reply carries only the wrapper status.
     */
    @POST("app/api/v4/openTheDoor")
    Call<EntityObject<Object>> openTheDoor(@Body Map<String, String> map);

    /**
     * The body is a list of maps, converted as one collection rather than a single object.
     */
    @POST("pc/api/v4/projectListEventCountNew")
    Call<EntityObject<List<ProjectListBean>>> projectListEventCountNew(@Body List<Map<String, Object>> list);

    /**
     * Mixed-map query whose reply is the ProjectListBean list also used by getProjects.
     */
    @POST("pc/api/v4/projectListNew")
    Call<EntityObject<List<ProjectListBean>>> projectListNew(@Body Map<String, Object> map);

    /**
     * The path is updateDevicePwd; the mixed map carries the password fields.
     */
    @POST("app/api/v4/updateDevicePwd")
    Call<EntityObject<Object>> pwdEdit(@Body Map<String, Object> map);

    /**
     * Address details by query id, read into SiteAddressBean.
     */
    @GET("address/queryAddressDetails")
    Call<EntityObject<SiteAddressBean>> queryAddressDetails(@Query("addressId") String addressId);

    /**
     * Paged address list read into AddressListBean.
     */
    @POST("address/queryAddressList")
    Call<EntityObject<AddressListBean>> queryAddressList(@Body Map<String, Object> map);

    /**
     * Node details share SiteAddressBean with queryAddressDetails but use the node path.
     */
    @GET("address/queryAddressNodeDetails")
    Call<EntityObject<SiteAddressBean>> queryAddressNodeDetails(@Query("addressId") String addressId);

    /**
     * Node list shares AddressListBean with queryAddressList.
     */
    @POST("address/queryAddressNodeList")
    Call<EntityObject<AddressListBean>> queryAddressNodeList(@Body Map<String, Object> map);

    /**
     * The count comes back as an Integer payload.
     */
    @GET("address/queryDeviceCountByAddress")
    Call<EntityObject<Integer>> queryDeviceCountByAddress(@Query("addressId") String addressId);

    /**
     * type is an int and always sent; addressId is omitted when null.
     */
    @GET("address/queryDeviceStatusByAddress")
    Call<EntityObject<Object>> queryDeviceStatusByAddress(@Query("addressId") String addressId, @Query("type") int type);

    /**
     * type is always present; the reply is a list of AlarmTypeBean.
     */
    @GET("app/api/v4/queryEventSet")
    Call<EntityObject<List<AlarmTypeBean>>> queryEventSet(@Query("type") int type);

    /**
     * Both query values are optional on the wire and dropped when null.
     */
    @GET("app/api/v4/queryEventSetDetails")
    Call<EntityObject<List<AlarmTypeBean>>> queryEventSetDetails(@Query("deviceType") String deviceType,
            @Query("eventSetId") String eventSetId);

    /**
     * Thresholds by imei read into AvedaSettingBean.
     */
    @GET("pc/api/v4/queryThresholdSet")
    Call<EntityObject<AvedaSettingBean>> queryThresholdSet(@Query("imei") String imei);

    /**
     * Replaces a device; the reply payload is read as a String.
     */
    @POST("app/api/v4/replaceDevice")
    Call<EntityObject<String>> replaceDevice(@Body Map<String, String> map);

    /**
     * A third reset path, taking a Map<String, Object> instead of string pairs.
     */
    @POST("api/v1/resetPasswordNew")
    Call<EntityObject<Object>> resetPasswordNew(@Body Map<String, Object> map);

    /**
     * Both query values are strings that are dropped when null; the reply is MicroDataBean.
     */
    @GET("app/api/v4/selectONETHS")
    Call<EntityObject<MicroDataBean>> selectONETHS(@Query("divideid") String divideid, @Query("valueType") String valueType);

    /**
     * Posts the message map without images, as the path name states.
     */
    @POST("app/eventDeploy/sendMsgNotImg")
    Call<EntityObject<Object>> sendMsgNotImg(@Body Map<String, Object> map);

    /**
     * Writes settings read by getConfig.
     */
    @POST("app/api/v4/setting/update")
    Call<EntityObject<Object>> setConfig(@Body Map<String, String> map);

    /**
     * The pc/api/v4 setters below all post a Map<String, Object> and read untyped replies.
     */
    @POST("pc/api/v4/setHighPressure")
    Call<EntityObject<Object>> setHighPressure(@Body Map<String, Object> map);

    /**
     * Phase loss setting, with the same body shape as its pc neighbours.
     */
    @POST("pc/api/v4/setLackOfPhase")
    Call<EntityObject<Object>> setLackOfPhase(@Body Map<String, Object> map);

    /**
     * A pc leakage setter separate from deviceLeakageCurrentSet.
     */
    @POST("pc/api/v4/setLeakageCurrent")
    Call<EntityObject<Object>> setLeakageCurrent(@Body Map<String, Object> map);

    /**
     * Low-pressure counterpart to setHighPressure.
     */
    @POST("pc/api/v4/setLowPressure")
    Call<EntityObject<Object>> setLowPressure(@Body Map<String, Object> map);

    /**
     * Posts rule settings as string pairs; getNewEventRuleHistory lists the changes.
     */
    @POST("app/api/v4/settingNewEventRule")
    Call<EntityObject<Object>> setNewEventRule(@Body Map<String, String> map);

    /**
     * A pc overcurrent setter separate from deviceOvercurrentSet.
     */
    @POST("pc/api/v4/setOvercurrent")
    Call<EntityObject<Object>> setOvercurrent(@Body Map<String, Object> map);

    /**
     * A pc temperature setter separate from deviceTemperature1Set.
     */
    @POST("pc/api/v4/setTemperature")
    Call<EntityObject<Object>> setTemperature(@Body Map<String, Object> map);

    /**
     * Writes the scope read by getUserDataAuthorizeScope.
     */
    @POST("app/api/v4/setUserDataAuthorizeScope")
    Call<EntityObject<Object>> setUserDataAuthorizeScope(@Body Map<String, Object> map);

    /**
     * The method name says turn to alarm state; the path updates the alarm log test status.
     */
    @POST("pc/api/v4/updateAlarmLogTestStatus")
    Call<EntityObject<Object>> turnToAlarmEventState(@Body Map<String, Object> map);

    /**
     * Fault counterpart of turnToAlarmEventState.
     */
    @POST("pc/api/v4/updateFaultLogTestStatus")
    Call<EntityObject<Object>> turnToFaultEventState(@Body Map<String, Object> map);

    /**
     * Risk counterpart of the two state updates above.
     */
    @POST("pc/api/v4/updateRiskLogTestStatus")
    Call<EntityObject<Object>> turnToRiskEventState(@Body Map<String, Object> map);

    /**
     * GET keyed by imei; a null imei drops the parameter.
     */
    @GET("app/api/v4/unregisterDevice")
    Call<EntityObject<Object>> unregisterDevice(@Query("imei") String imei);

    /**
     * Posts the risk map to an api/v1 path.
     */
    @POST("api/v1/risk")
    Call<EntityObject<Object>> upLoadRisk(@Body Map<String, Object> map);

    /**
     * Updates an address; updateAddressNode covers nodes.
     */
    @POST("address/updateAddress")
    Call<EntityObject<Object>> updateAddress(@Body Map<String, Object> map);

    /**
     * Node update from a mixed-type map.
     */
    @POST("address/updateAddressNode")
    Call<EntityObject<Object>> updateAddressNode(@Body Map<String, Object> map);

    /**
     * newStatus is an int and always sent; addressId and reason are dropped when null.
     */
    @GET("address/updateAddressStatus")
    Call<EntityObject<Object>> updateAddressStatus(@Query("addressId") String addressId, @Query("newStatus") int newStatus,
            @Query("reason") String reason);

    /**
     * JSON body counterpart of addAreaType.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("pc/api/v4/updateAreaType")
    Call<EntityObject<Object>> updateAreaType(@Body RequestBody body);

    /**
     * Updates a custom rule with a JSON body plus the projectId header.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/api/v5/noticeRules/updateCustom")
    Call<EntityObject<Object>> updateCustom(@Body RequestBody body, @Header("projectId") String projectId);

    /**
     * Renames a node through a string-pair body.
     */
    @POST("app/api/v4/updateNodeName")
    Call<EntityObject<Object>> updateNodeName(@Body Map<String, String> map);

    /**
     * The project name is sent in the string map.
     */
    @POST("app/api/v4/updateProjectName")
    Call<EntityObject<Object>> updateProjectName(@Body Map<String, String> map);

    /**
     * The path spells updataPushStatus; this writes what getProjectStatus reads.
     */
    @POST("app/messagePushStatus/updataPushStatus")
    Call<EntityObject<Object>> updateProjectStatus(@Body Map<String, Object> map);

    /**
     * Posts the user and project pairing as strings.
     */
    @POST("app/api/v4/updateUserProject")
    Call<EntityObject<Object>> updateUserProject(@Body Map<String, String> map);

    /**
     * Updates user permissions through string pairs.
     */
    @POST("app/api/v4/updateUserRoot")
    Call<EntityObject<Object>> updateUserRoot(@Body Map<String, String> map);

    /**
     * Posts verification updates as string pairs.
     */
    @POST("app/api/v4/updateUserVerification")
    Call<EntityObject<Object>> updateUserVerification(@Body Map<String, String> map);

    /**
     * The caller serializes the coordinates into a JSON RequestBody.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v3/uploadCurrentLatAndLons")
    Call<EntityObject<Object>> uploadCurrentLatAndLons(@Body RequestBody body);

    /**
     * The estimated time is sent as a prebuilt JSON body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/v3/uploadEstimatedTime")
    Call<EntityObject<Object>> uploadEstimatedTime(@Body RequestBody body);

    /**
     * Posts string pairs; the payload is untyped.
     */
    @POST("api/v3/uploadTime6s")
    Call<EntityObject<Object>> uploadTime6s(@Body Map<String, String> map);

    /**
     * alarmId goes into the query of a GET.
     */
    @GET("app/api/v4/verifyHiddenDanger")
    Call<EntityObject<Object>> verifyHiddenDanger(@Query("alarmId") String alarmId);

    /**
     * Account write-off; writeOffVerificationCode uses a sibling path for the verification code.
     */
    @POST("app/api/v4/writeOffAccount")
    Call<EntityObject<Object>> writeOffAccount(@Body Map<String, String> map);

    /**
     * Posts the verification code map; only the wrapper status comes back.
     */
    @POST("app/api/v4/writeOffVerificationCode")
    Call<EntityObject<Object>> writeOffVerificationCode(@Body Map<String, String> map);


}
