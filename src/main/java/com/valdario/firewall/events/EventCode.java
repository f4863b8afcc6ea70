/*
 * A deprecated interface of int constants, mostly paired as X_SUCCESS and X_FAIL with consecutive
 * values, success odd and fail even from 1 through 112. These ints have the same type as the
 * whatEv id that Events.send stores on a MessageEvent, so a receiver can branch on them. Nothing
 * enforces uniqueness: every new value must be picked by hand so it clashes with none already
 * used.
 */
package com.valdario.firewall.events;

/**
 * Description:用来记录命名消防框架的接口方法请求事件code
 * 此类已经废弃
 */
@Deprecated
public interface EventCode {
    //登录界面事件code
    int Login_SUCCESS = 1;
    /**
     * Pairs from here through 112 follow one pattern: SUCCESS equals 2n−1 and FAIL equals 2n, for
     * example Login is 1 and 2, and ChangePassword is 111 and 112.
     */
    int Login_FAIL = 2;
    //发起短信验证
    int SendMsg_SUCCESS = 3;
    int SendMsg_FAIL = 4;
    //验证短信验证码
    int CheckMsg_SUCCESS = 5;
    int CheckMsg_FAIL = 6;
    //重置密码（忘记密码）
    int ResetPassword_SUCCESS = 7;
    int ResetPassword_FAIL = 8;
    //注册
    int Register_SUCCESS = 9;
    int Register_FAIL = 10;

    //获取全部信息
    int GetAllInfo_SUCCESS = 11;
    int GetAllInfo_FAIL = 12;
    //现场状况
    int Risk_SUCCESS = 13;
    int Risk_FAIL = 14;
    //获取所用地址
    int GetAdrrList_SUCCESS = 15;
    int GetAdrrList_FAIL = 16;
    //获取报警、故障类型
    int Eventtype_SUCCESS = 17;
    int Eventtype_FAIL = 18;
    //用戶打卡
    int PunchToWork_SUCCESS = 19;
    int PunchToWork_FAIL = 20;
    //获取报警列表
    int Alarmlist_SUCCESS = 21;
    int Alarmlist_FAIL = 22;
    //派遣到现场（到现场、转发指令）
    int AlarmToScene_SUCCESS = 23;
    int AlarmToScene_FAIL = 24;
    //上报状态
    int AlarmUrgentProgress_SUCCESS = 25;
    int AlarmUrgentProgress_FAIL = 26;
    //批量处警
    int AlarmUrgentProgressBatch_SUCCESS = 27;
    int AlarmUrgentProgressBatch_FAIL = 28;
    //故障列表
    int Faultlist_SUCCESS = 29;
    int Faultlist_FAIL = 30;
    //到场
    int MainToScene_SUCCESS = 31;
    int MainToScene_FAIL = 32;
    //状态上报
    int MainUrgentProgress_SUCCESS = 33;
    int MainUrgentProgress_FAIL = 34;
    //app批量上报
    int MainUrgentProgressBatch_SUCCESS = 35;
    int MainUrgentProgressBatch_FAIL = 36;
    //获取全部风险列表
    int GetRisks_SUCCESS = 37;
    int GetRisks_FAIL = 38;
    //到场
    int RiskToScene_SUCCESS = 39;
    int RiskToScene_FAIL = 40;
    //状态上报
    int RiskUrgentProgress_SUCCESS = 41;
    int RiskUrgentProgress_FAIL = 42;
    //app批量上报
    int RiskUrgentProgressBatch_SUCCESS = 43;
    int RiskUrgentProgressBatch_FAIL = 44;
    /**
     * These pairs follow the same odd and even pattern, but they have no grouping comment.
     */
    int CountByArea_SUCCESS = 45;
    int CountByArea_FAIL = 46;
    int CountAlarmByDate_SUCCESS = 47;
    int CountAlarmByDate_FAIL = 48;
    int CountFaultByDate_SUCCESS = 49;
    int CountFaultByDate_FAIL = 50;
    int CountDutyByDate_SUCCESS = 51;
    int CountDutyByDate_FAIL = 52;
    int ImeiQuery_SUCCESS = 53;
    int ImeiQuery_FAIL = 54;
    int AreaQuery_SUCCESS = 55;
    int AreaQuery_FAIL = 56;
    int GetAreaDeviceCount_SUCCESS = 57;
    int GetAreaDeviceCount_FAIL = 58;
    int DeviceSearch_SUCCESS = 59;
    int DeviceSearch_FAIL = 60;
    int GetSystemMsgs_SUCCESS = 61;
    int GetSystemMsgs_FAIL = 62;
    int GetPersonnel_SUCCESS = 63;
    int GetPersonnel_FAIL = 64;
    int GetAlarmDetailInfo_SUCCESS = 65;
    int GetAlarmDetailInfo_FAIL = 66;
    int GetAssociatedDevice_SUCCESS = 67;
    int GetAssociatedDevice_FAIL = 68;
    int Create_SUCCESS = 69;
    int Create_FAIL = 70;
    int GetFaultDetailInfo_SUCCESS = 71;
    int GetFaultDetailInfo_FAIL = 72;
    int Myinfo_SUCCESS = 73;
    int Myinfo_FAIL = 74;
    int Addperson_SUCCESS = 75;
    int Addperson_FAIL = 76;
    int GetEngineers_SUCCESS = 77;
    int GetEngineers_FAIL = 78;
    int CreateEngineer_SUCCESS = 79;
    int CreateEngineer_FAIL = 80;
    int GetEngineerdetail_SUCCESS = 81;
    int GetEngineerdetail_FAIL = 82;
    int RejectEngineer_SUCCESS = 83;
    int RejectEngineer_FAIL = 84;
    int AcceptEngineer_SUCCESS = 85;
    int AcceptEngineer_FAIL = 86;
    int GetMaintenanceList_SUCCESS = 87;
    int GetMaintenanceList_FAIL = 88;
    int GetMaintenanceTasks_SUCCESS = 89;
    int GetMaintenanceTasks_FAIL = 90;
    int AssociatedMaintenance_SUCCESS = 91;
    int AssociatedMaintenance_FAIL = 92;
    int GetMaindetail_SUCCESS = 93;
    int GetMaindetail_FAIL = 94;
    int RenewMaintenance_SUCCESS = 95;
    int RenewMaintenance_FAIL = 96;
    int DeviceManage_SUCCESS = 97;
    int DeviceManage_FAIL = 98;
    int GetDevices_SUCCESS = 99;
    int GetDevices_FAIL = 100;
    int DelDevice_SUCCESS = 101;
    int DelDevice_FAIL = 102;
    int AreaChange_SUCCESS = 103;
    int AreaChange_FAIL = 104;
    int UserChange_SUCCESS = 105;
    int UserChange_FAIL = 106;
    int DeviceTransfer_SUCCESS = 107;
    int DeviceTransfer_FAIL = 108;
    int ChangePhoneNum_SUCCESS = 109;
    int ChangePhoneNum_FAIL = 110;
    int ChangePassword_SUCCESS = 111;
    int ChangePassword_FAIL = 112;
    /**
     * QueryMap is a single code with no FAIL partner, and it breaks the pairing: after it the odd
     * and even pattern no longer holds.
     */
    int QueryMap = 113;
    /**
     * The order here is reversed: FAIL takes the lower value, so GetAlarmDetailInfoList is 114 for
     * fail and 115 for success, and 116 and 117 follow the same way.
     */
    int GetAlarmDetailInfoList_SUCCESS = 115;
    int GetAlarmDetailInfoList_FAIL = 114;
    int GetFaultDetailInfoList_SUCCESS = 117;
    int GetFaultDetailInfoList_FAIL = 116;
    // Dict接口回调
    int MESSAGE_SUCCESS = 118;
    int GetDict_SUCCESS = 119;
    int GetDict_FAIL = 120;
    /**
     * The codes 121, 124, 125, 126 and 127 are each used alone, with no matching SUCCESS or FAIL
     * partner.
     */
    int HideenTrouble_Anim = 121;
    int Upload_SUCCESS = 122;
    int Upload_FAIL = 123;
    int DevSel_SUCCESS = 124;
    int StaticGet = 125;
    int DEV_RESULT = 126;
    int STORE_RESULT = 127;
    int GetAreaDeviceCountByStore_SUCCESS = 128;
    int GetAreaDeviceCountByStore_FAIL = 129;
    int GetAreaDeviceCountByDev_SUCCESS = 130;
    int GetAreaDeviceCountByDev_FAIL = 131;
    //离开事件
    int LoginOut_SUCCESS = 132;
    int LoginOut_FAIL = 133;

    int DeletePersonnel_SUCCESS = 134;
    int DeletePersonnel_FAIL = 135;
    int ChangePersonnel_SUCCESS = 136;
    int ChangePersonnel_FAIL = 137;
    /**
     * ON_MESSAGE is another code used alone; the pairs from 139 onward again take odd for success
     * and even for fail.
     */
    int ON_MESSAGE = 138;

    //禁用事件上报
    int DisableDevice_SUCCESS = 139;
    int DisableDevice_FAIL = 140;
    //代维推送事件上报
    int bindPushDeviceForUse_SUCCESS = 141;
    int bindPushDeviceForUse_FAIL = 142;
    //关联代维上报
    int associated_Maintenance_SUCCESS = 143;
    int associated_Maintenance_FAIL =144;
    int GetAlarmMsgModel_SUCCESS = 145;
    int GetAlarmMsgModel_FAIL  = 146;

    /**
     * The values jump from 146 to 200, so 147 to 199 are unused; a new code needs a value outside
     * 1 to 146 and 200 to 202.
     */
    int CancelEngineer_SUCCESS = 200;
    int CancelEngineer_FAIL = 201;

    /**
     * CloseAlertDialog is the highest value, 202, and has no pair.
     */
    int CloseAlertDialog = 202;

}
