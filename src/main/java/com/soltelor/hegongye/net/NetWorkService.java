/*
 * Declares the Retrofit HTTP contract the client uses to reach its backend, one abstract method
 * per server endpoint. Each method pairs an HTTP verb and path with the shape of its input and the
 * type of payload expected back inside a BaseDataBean wrapper. GET methods take their parameters
 * as a string map that Retrofit expands into the query string. Most POST methods take a map that
 * Retrofit serializes as the request body, while the file upload takes a prebuilt OkHttp
 * RequestBody that is sent unchanged. The interface keeps no state beyond one constant and
 * enforces no call order; any sequence between endpoints is left to the callers.
 */
package com.soltelor.hegongye.net;

import com.soltelor.hegongye.bean.AppUpdateBean;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarCheckBean;
import com.soltelor.hegongye.bean.CarInfoBean;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.bean.CdVehicleOutBean;
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.bean.DeviceResetListBean;
import com.soltelor.hegongye.bean.DianChanPlanBean;
import com.soltelor.hegongye.bean.DianChanPlanListBean;
import com.soltelor.hegongye.bean.DicUnloadingPoint;
import com.soltelor.hegongye.bean.DriverReportBean;
import com.soltelor.hegongye.bean.EnvironmentDeviceBean;
import com.soltelor.hegongye.bean.FinishTaskBean;
import com.soltelor.hegongye.bean.HomeBean;
import com.soltelor.hegongye.bean.InspectDetailBean;
import com.soltelor.hegongye.bean.InspectionDataListBean;
import com.soltelor.hegongye.bean.LoginBean;
import com.soltelor.hegongye.bean.OwnerReportBean;
import com.soltelor.hegongye.bean.PersonalBean;
import com.soltelor.hegongye.bean.PointDataBean;
import com.soltelor.hegongye.bean.PowerShovelOut;
import com.soltelor.hegongye.bean.ProductIdBean;
import com.soltelor.hegongye.bean.ReportDataBean;
import com.soltelor.hegongye.bean.ReportMingBean;
import com.soltelor.hegongye.bean.RiskBean;
import com.soltelor.hegongye.bean.SystemDetailBean;
import com.soltelor.hegongye.bean.TaskDetailBean;
import com.soltelor.hegongye.bean.UploadFileBean;
import com.soltelor.hegongye.bean.WorkAreaBean;
import com.soltelor.hegongye.bean.YunKuangPlanListBean;
import com.soltelor.hegongye.bean.ZuanJiPlanBean;
import com.soltelor.hegongye.bean.ZuanJiPlanListBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every method returns Call<BaseDataBean<T>>, so callers unwrap the same envelope type whatever T
 * is. A Call is lazy: nothing reaches the network until execute() or enqueue() is invoked. Each
 * Call instance can run only once, so a retry needs clone(). Methods whose payload type is Integer
 * or Object only say how the body is decoded. The interface does not define what the server puts
 * there, so callers should not assume a row count or a success flag from the type alone.
 */
public interface NetWorkService {
    /**
     * Interface fields are implicitly public static final, so this value is a compile-time
     * constant shared by every caller. Retrofit requires a base URL to end with a slash, and this
     * one does. If this constant is the base URL, every path below that starts with a slash is
     * resolved against its scheme, host and port. Any path segment in the base would be discarded.
     * An endpoint annotated with a full URL bypasses the base entirely.
     */
    String BASE_URL = "https://203.0.113.1:9000/";



    //登录
    @POST("/vrcrm/author/appLogin")
    Call<BaseDataBean<LoginBean>> login(@Body Map<String, String> body);

    //个人通讯录
    @POST("/vrcrm/vrcrm/jcUser/selectAddressBookList")
    Call<BaseDataBean<List<PersonalBean>>> selectAddressBookList(@Body Map<String, String> body);


    //车辆类型/作业类型
    @GET("/vrmine/vrmine/zdDictionary/selectByType")
    Call<BaseDataBean<List<ClassGroupBean>>> selectByType(@QueryMap Map<String, String> body);

    //司机
    @POST("/vrmine/vrmine/cdDriver/selectList")
    Call<BaseDataBean<List<ClassGroupBean>>> selectListDriver(@Body Map<String, String> body);

    //登记卡车车辆下拉内容
    @POST("/vrmine/vrmine/cdVehicle/selectList")
    Call<BaseDataBean<List<ClassGroupBean>>> selectListDevice(@Body Map<String, String> body);

    //货物类型
    @POST("/vrmine/vrmine/zdGoodsKind/selectList")
    Call<BaseDataBean<List<ClassGroupBean>>> selectListGoodsType(@Body Map<String, String> body);

    //业主日报
    @GET("/vrmine/vrmine/app/yz/selectAppReportForYz")
    Call<BaseDataBean<OwnerReportBean>> selectAppReportForYz(@QueryMap Map<String, String> map);

    //司机日报
    @GET("/vrmine/vrmine/app/sj/selectAppReportForSj")
    Call<BaseDataBean<DriverReportBean>> selectAppReportForSj(@QueryMap Map<String, String> map);

    //数智化日报
    @POST("/vrmine/vrmine/app/sj/reportManage/selectDayReport")
    Call<BaseDataBean<ReportDataBean>> selectNumReport(@Body Map<String, String> body);

    //扫码接单
    @POST("/vrmine/vrmine/app/sj/selectJobSublistList")
    Call<BaseDataBean<List<FinishTaskBean>>> selectJobSublistList(@Body Map<String, Object> body);

    //卡车系统选择器
    @GET("/vrmine/vrmine/app/sj/selectSystemNameList")
    Call<BaseDataBean<List<String>>> selectSystemNameList(@QueryMap Map<String, String> body);

    //卡车系统详情
    @POST("/vrmine/vrmine/app/sj/selectSystemDetailList")
    Call<BaseDataBean<List<SystemDetailBean>>> selectSystemDetailList(@Body Map<String, String> body);

    //完结我的任务
    @POST("/vrmine/vrmine/app/sj/cdJobSublistDriver/selectAssignList")
    Call<BaseDataBean<List<FinishTaskBean>>> selectAssignList(@Body Map<String, String> body);

    //选择/车辆车间号
    @POST("/vrmine/vrmine/app/sj/selectVehicleNumList")
    Call<BaseDataBean<List<ClassGroupBean>>> selectVehicleNumList(@Body Map<String, String> body);

    //绑定个推cid
    @POST("/vrmine/vrmine/app/sj/cdDriverCid/insert")
    Call<BaseDataBean<Object>> bindCid(@Body Map<String, String> body);

    //车辆故障复位
    @POST("/vrmine/vrmine/app/dd/cdVehicleFault/vehicleReset")
    Call<BaseDataBean<Integer>> vehicleReset(@Body Map<String, String> body);

    //复位列表
    @POST("/vrmine/vrmine/app/dd/cdVehicleFault/selectCdVehicleFaultPageList")
    Call<BaseDataBean<DeviceResetListBean>> selectCdVehicleFaultPageList(@Body Map<String, String> body);



    // 开始任务
    @POST("/vrmine/vrmine/app/sj/reciver")
    Call<BaseDataBean<Object>> reciver(@Body Map<String, String> body);

    // 完成任务接口
    @POST("/vrmine/vrmine/app/sj/vehicleRepairCommit")
    Call<BaseDataBean<Integer>> vehicleRepairCommit(@Body Map<String, Object> body);

    // 上班开机
    @POST("/vrmine/vrmine/app/sj/online")
    Call<BaseDataBean<Object>> online(@Body Map<String, String> body);

    //上班关机
    @POST("/vrmine/vrmine/app/sj/offline")
    Call<BaseDataBean<Object>> offline(@Body Map<String, String> body);

    // 取消任务 app
    @GET("/vrmine/vrmine/app/sj/cancel")
    Call<BaseDataBean<Object>> cancel(@QueryMap Map<String, String> map);

    //车辆管理-车辆查询
    @POST("/vrmine/vrmine/app/gl/selectCdVehicleCheckPageList")
    Call<BaseDataBean<InspectionDataListBean>> selectCdVehicleCheckPageList(@Body Map<String, String> body);

    //车辆管理-车辆查询-查看详情
    @GET("/vrmine/vrmine/app/gl/selectCdVehicleCheckById")
    Call<BaseDataBean<InspectDetailBean>> selectCdVehicleCheckById(@QueryMap Map<String, String> body);

    //司机安装程序注册
    @POST("/vrmine/vrmine/app/sj/driverRegister")
    Call<BaseDataBean<String>> driverRegister(@Body Map<String, String> body);

    //司机安装获取我的司机信息
    @POST("/vrmine/vrmine/app/sj/selectCarInfoByDriverId")
    Call<BaseDataBean<CarStatusBean>> selectCarInfoByDriverId(@Body Map<String, String> body);

    // 上传文件(图片、视频)
    @POST("/zuul/oss/oss/uploadFileForDisk")
    Call<BaseDataBean<UploadFileBean>> uploadFile(@Body RequestBody body);

    // 查看文件(图片、视频)接口
    @GET("/zuul/oss/oss/viewFile")
    Call<BaseDataBean<Object>> getFile(@QueryMap Map<String, String> body);

    //获取版本信息
    @GET("/vrmine/vrmine/appVersion/selectAppVersion")
    Call<BaseDataBean<AppUpdateBean>> selectAppVersion(@QueryMap Map<String, String> body);

    //司机获取检修选项
    @POST("/vrmine/vrmine/app/sj/selectCdVehicleCheckByVehicleId")
    Call<BaseDataBean<List<List<CarCheckBean>>>> selectCdVehicleCheckByVehicleId(@Body Map<String, String> body);

    //司机检修提交
    @POST("/vrmine/vrmine/app/sj/vehicleCheckCommit")
    Call<BaseDataBean<Integer>> vehicleCheckCommit(@Body Map<String, Object> body);

    //车辆检修状态确认
    @POST("/vrmine/vrmine/app/gl/confirmCheck")
    Call<BaseDataBean<Object>> confirmCheck(@Body Map<String, String> body);

    // 装矸点
    @POST("/vrmine/vrmine/dicLoadingPoint/selectList")
    Call<BaseDataBean<List<PointDataBean>>> dicLoadingPointSelectList(@Body Map<String, String> body);

    // 装矸点
    @GET("/vrmine/vrmine/dicLoadingPoint/selectById")
    Call<BaseDataBean<PointDataBean>> dicLoadingPointSelectById(@QueryMap Map<String, String> body);

    //新增装矸点
    @POST("/vrmine/vrmine/dicLoadingPoint/insert")
    Call<BaseDataBean<Integer>> dicLoadingPointInsert(@Body Map<String, Object> body);

    //修改装矸点
    @POST("/vrmine/vrmine/dicLoadingPoint/update")
    Call<BaseDataBean<Integer>> dicLoadingPointUpdate(@Body Map<String, Object> body);

    // 卸点
    @POST("/vrmine/vrmine/dicUnloadPoint/selectList")
    Call<BaseDataBean<List<PointDataBean>>> dicUnloadPointSelectList(@Body Map<String, String> body);

    // 卸点
    @GET("/vrmine/vrmine/dicUnloadPoint/selectById")
    Call<BaseDataBean<PointDataBean>> dicUnloadPointSelectById(@QueryMap Map<String, String> body);

    //新增卸点
    @POST("/vrmine/vrmine/dicUnloadPoint/insert")
    Call<BaseDataBean<Integer>> dicUnloadPointInsert(@Body Map<String, Object> body);

    //修改卸点
    @POST("/vrmine/vrmine/dicUnloadPoint/update")
    Call<BaseDataBean<Integer>> dicUnloadPointUpdate(@Body Map<String, Object> body);

    //风险管理-隐患管理-信息列表
    @GET("/vrmine/vrmine/app/yz/hiddenManageSelectById")
    Call<BaseDataBean<RiskBean>> hiddenManageSelectById(@QueryMap Map<String, String> body);

    //工作面信息详情
    @GET("/vrmine/vrmine/app/sj/selectJobSublistById")
    Call<BaseDataBean<TaskDetailBean>> selectJobSublistById(@QueryMap Map<String, String> body);

    //环境管理
    @POST("/vrmine/vrmine/app/yz/selectEnvStationList")
    Call<BaseDataBean<List<EnvironmentDeviceBean>>> selectEnvStationList(@Body Map<String, String> body);

    //上班登录页-获取工作面信息
    @GET("/vrmine/vrmine/app/sj/selectCdWorkFaceList")
    Call<BaseDataBean<List<WorkAreaBean>>> selectCdWorkFaceList(@QueryMap Map<String, String> body);

    //上班登录页-获取工作面信息-详情
    @GET("/vrmine/vrmine/app/sj/selectCdWorkFaceInfo")
    Call<BaseDataBean<TaskDetailBean>> selectCdWorkFaceInfo(@QueryMap Map<String, String> body);

    //工作面装矸计算
    @POST("/vrmine/vrmine/dicStope/selectList")
    Call<BaseDataBean<List<PointDataBean>>> dicStopeSelectList(@Body Map<String, Object> body);

    //工作面装矸计算
    @POST("/vrmine/vrmine/dicOpenPoint/selectList")
    Call<BaseDataBean<List<PointDataBean>>> dicOpenPointSelectList(@Body Map<String, Object> body);

    //登记卡车车辆下拉计划
    @POST("/vrmine/vrmine/cdCarPlan/selectList")
    Call<BaseDataBean<List<CarStatusBean>>> cdCarPlanSelectList(@Body Map<String, Object> body);

    //装点-车队
    @POST("/vrmine/vrmine/dicVehicleTeam/selectList")
    Call<BaseDataBean<List<PointDataBean>>> dicVehicleTeamSelectList(@Body Map<String, String> body);

    //装点-矸石规格
    @POST("/vrmine/vrmine/dicStoneSpec/selectList")
    Call<BaseDataBean<List<PointDataBean>>> dicStoneSpecSelectList(@Body Map<String, String> body);

    //工作面下拉列表
    @POST("/vrmine/vrmine/dicUnloadingPoint/selectList")
    Call<BaseDataBean<List<DicUnloadingPoint>>> dicUnloadingPointSelectList(@Body Map<String, String> body);

    //发卡默认司机
    @GET("/vrmine/vrmine/app/sj/selectWjjHasTempPlan")
    Call<BaseDataBean<String>> selectWjjHasTempPlan(@QueryMap Map<String, String> body);

    //工作面更换默认司机
    @GET("/vrmine/vrmine/app/sj/updateWorkface")
    Call<BaseDataBean<Object>> updateWorkFace(@QueryMap Map<String, String> body);

    //工作面更换默认车辆
    @GET("/vrmine/vrmine/app/sj/updateWjj")
    Call<BaseDataBean<Object>> updateWjj(@QueryMap Map<String, String> body);

    //卡车绑定计划
    @GET("/vrmine/vrmine/app/sj/selectCarPlanListOfWjj")
    Call<BaseDataBean<List<CarInfoBean>>> selectCarPlanListOfWjj(@QueryMap Map<String, String> body);

    //卡车换挂顺矸
    @GET("/vrmine/vrmine/app/sj/wjjTrueDischarge")
    Call<BaseDataBean<Object>> wjjTrueDischarge(@QueryMap Map<String, String> map);

    //导入电场任务
    @GET("/vrmine/vrmine/app/dd/ckProductionPlan/selectByIdForApp")
    Call<BaseDataBean<DianChanPlanBean>> selectByIdForApp(@QueryMap Map<String, String> map);

    //装钻机后任务
    @GET("https://203.0.113.2/vrmine/vrmine/app/dd/ckDrillPlan/selectByIdCdpZjForApp")
    Call<BaseDataBean<ZuanJiPlanBean>> selectByIdCdpZjForApp(@QueryMap Map<String, String> map);

    //司机安装获取选取内容
    @POST("/vrmine/vrmine/app/sj/selectCheckList")
    Call<BaseDataBean<List<List<CarCheckBean>>>> selectCheckList(@Body Map<String, String> body);

    //司机安装设备提交
    @GET("/vrmine/vrmine/app/sj/startInstall")
    Call<BaseDataBean<String>> startInstall(@QueryMap Map<String, String> map);
    //司机拆除设备提交
    @GET("/vrmine/vrmine/app/sj/startUnstall")
    Call<BaseDataBean<String>> startUnstall(@QueryMap Map<String, String> map);

    //下班提交
    @GET("/vrmine/vrmine/app/sj/finish")
    Call<BaseDataBean<Object>> finish(@QueryMap Map<String, String> map);

    //挂车
    @POST("/vrmine/vrmine/app/sj/updateCarInfo")
    Call<BaseDataBean<Integer>> updateCarInfo(@Body Map<String, String> body);

    //车辆详情页
    @GET("/vrmine/vrmine/cdVehicle/selectById")
    Call<BaseDataBean<CdVehicleOutBean>> selectById(@QueryMap Map<String, String> body);

    //叉车实时数据提交
    @POST("/vrmine/vrmine/app/sj/ykForkliftRealtime/insertForkliftRealtime")
    Call<BaseDataBean<Integer>> insertForkliftRealtime(@Body Map<String, String> body);

    //生产实时数据提交
    @POST("/vrmine/vrmine/app/sj/ckProductionRealtime/insertRealtime")
    Call<BaseDataBean<Integer>> insertRealtime(@Body Map<String, String> body);

//----------------------------电场API-------------------------------------------

    @POST("/vrmine/vrmine/app/dd/ckProductionPlan/insertCkProductionPlan")
    Call<BaseDataBean<Integer>> insertCkProductionPlan(@Body Map<String, Object> body);

    /**
     * This endpoint and insertCkProductionPlan share a path prefix but differ in body type. This
     * one accepts only String values, so numbers, lists or nested objects must be turned into
     * strings before the map is passed. The Object-valued variant above can carry structured
     * values through to the body serializer. Swapping one method for the other therefore changes
     * the JSON types the server receives, not just the path.
     */
    @POST("/vrmine/vrmine/app/dd/ckProductionPlan/insertForApp")
    Call<BaseDataBean<Integer>> insertForApp(@Body Map<String, String> body);

    //电场车辆状态
    @POST("/vrmine/vrmine/app/dd/ckProductionPlan/selectAppCkProductionPlanForPage")
    Call<BaseDataBean<YunKuangPlanListBean>> selectAppCkProductionPlanForPage(@Body Map<String, String> body);

    //修改装点
    @POST("/vrmine/vrmine/app/dd/ckProductionPlan/updateCppDcForApp")
    Call<BaseDataBean<Integer>> updateCppDcForApp(@Body Map<String, String> body);

    //开始结束装点
    @POST("/vrmine/vrmine/app/sj/ckProductionPlan/startOrEndWorkCppDc")
    Call<BaseDataBean<Integer>> startOrEndWorkCppDc(@Body Map<String, String> body);

    //故障装点
    @POST("/vrmine/vrmine/app/sj/ckProductionPlan/vehicleFaultCppDc")
    Call<BaseDataBean<Integer>> vehicleFaultCppDc(@Body Map<String, String> body);

    /**
     * Takes the same body shape and returns the same Integer payload as updateCppDcForApp. It
     * posts to a different path segment, so the two are separate server operations, not aliases.
     * Callers must pick the one whose path matches the flow they are in. Changing one method's
     * path does not affect the other.
     */
    @POST("/vrmine/vrmine/app/sj/ckProductionPlan/updateCppDc")
    Call<BaseDataBean<Integer>> updateCppDc(@Body Map<String, String> body);

//=======================电场电铲start===================

    @POST("/vrmine/vrmine/app/sj/ckProductionRealTime/selectCppDcListForApp")
    Call<BaseDataBean<List<PowerShovelOut>>> selectCppDcListForApp(@Body Map<String, String> body);

    //电场电铲摘牌
    @POST("/vrmine/vrmine/app/sj/ckProductionRealTime/insertPowerShovelCppDcForApp")
    Call<BaseDataBean<String>> insertPowerShovelCppDcForApp(@Body Map<String, String> body);

    //电场电铲结束
    @POST("/vrmine/vrmine/app/sj/ckProductionRealTime/updatePowerShovelCppDcForApp")
    Call<BaseDataBean<Integer>> updatePowerShovelCppDcForApp(@Body Map<String, String> body);
//=======================电场电铲end===================

    /**
     * 制定出料任务，并且指定运矸车辆、卸点
     */
    @POST("/vrmine/vrmine/app/dd/ckProductionPlan/settingVehicle")
    Call<BaseDataBean<Integer>> settingVehicle(@Body Map<String, Object> body);

    /**
     * 电场临时运输计划
     */
    @POST("/vrmine/vrmine/app/yz/insertTempPlan")
    Call<BaseDataBean<Integer>> insertTempPlan(@Body Map<String, Object> body);

//--------------------------钻机API----------------------------------------------

    @POST("/vrmine/vrmine/app/sj/ckDrillRealtime/insertPowerShovelCdpZjForApp")
    Call<BaseDataBean<String>> insertPowerShovelCdpZjForApp(@Body Map<String, String> body);


    /**
     * The insert counterpart above decodes its payload as a String, while this update decodes an
     * Integer, though both take a string map. Code that handles both responses cannot share one
     * payload type. Changing either generic argument changes how Retrofit's converter parses that
     * response, and a mismatch with the server's JSON fails at conversion time.
     */
    @POST("/vrmine/vrmine/app/sj/ckDrillRealtime/updatePowerShovelCdpZjForApp")
    Call<BaseDataBean<Integer>> updatePowerShovelCdpZjForApp(@Body Map<String, String> body);

    /**
     * Posts a string map and expects a list of ProductIdBean. The path is written exactly as given
     * and passed to Retrofit. If the result is an empty list, the caller gets an empty List rather
     * than null only when the server sends an empty array.
     */
    @POST("/vrmine//vrmine/zdExportProducts/selectList")
    Call<BaseDataBean<List<ProductIdBean>>> zdExportProductsSelectList(@Body Map<String, String> body);

    /**
     * Returns a ZuanJiPlanListBean, a single wrapper object rather than a bare List, unlike the
     * selectList endpoints. Any paging fields or nested records are read from that bean. The body
     * map carries whatever filters the caller puts in; the interface adds none.
     */
    @POST("/vrmine/vrmine/app/dd/ckDrillPlan/selectCdpZjForAppProductMonitor")
    Call<BaseDataBean<ZuanJiPlanListBean>> selectCdpZjForAppProductMonitor(@Body Map<String, String> body);


    /**
     * Mirrors the drill monitor query above for production plans, returning a DianChanPlanListBean
     * wrapper. The two methods differ only in path and result type. A caller switching between
     * them must switch the parsing bean too, or Gson-style conversion would leave unmatched fields
     * at their defaults.
     */
    @POST("/vrmine/vrmine/app/dd/ckProductionPlan/selectCppDcForAppProductMonitor")
    Call<BaseDataBean<DianChanPlanListBean>> selectCppDcForAppProductMonitor(@Body Map<String, String> body);

    //装钻机
    @POST("/vrmine/vrmine/app/dd/ckDrillPlan/insertCdpZjForApp")
    Call<BaseDataBean<Integer>> insertCdpZjForApp(@Body Map<String, Object> body);

    //修改钻机装钻机
    @POST("/vrmine/vrmine/app/dd/ckDrillPlan/updateCdpZjForApp")
    Call<BaseDataBean<Integer>> updateCdpZjForApp(@Body Map<String, String> body);


//==============================司机APP使用ApiStart==========

    //故障装点
    @POST("/vrmine/vrmine/app/sj/ckDrillPlan/vehicleFaultCdpZj")
    Call<BaseDataBean<Integer>> vehicleFaultCdpZj(@Body Map<String, String> body);


    //开始、正常、结束
    @POST("/vrmine/vrmine/app/sj/ckDrillPlan/startOrEndWorkCdpZj")
    Call<BaseDataBean<Integer>> startOrEndWorkCdpZj(@Body Map<String, String> body);

    //修改司机配置
    @POST("/vrmine/vrmine/app/sj/ckDrillPlan/updateCdpZj")
    Call<BaseDataBean<Integer>> updateCdpZj(@Body Map<String, String> body);

//==============================司机APP使用Api  end==========

    @GET("/vrmine/vrmine/zdYkdyyy/selectFromAddressList")
    Call<BaseDataBean<List<String>>> selectFromAddressList(@QueryMap Map<String, String> body);

    /**
     * This is the one query map here typed Map<String, Object>. Retrofit turns each value into
     * query text through its string converter, which by default calls toString(). A number or enum
     * goes in as its string form, and a collection would go in as its toString output. Retrofit
     * rejects a null key or value with IllegalArgumentException when the request is built, so
     * callers must drop absent parameters rather than map them to null.
     */
    @GET("/vrmine/vrmine/app/yz/selectIndexInfoForApp")
    Call<BaseDataBean<HomeBean>> selectIndexInfoForApp(@QueryMap Map<String, Object> body);

    /**
     * Returns plain strings grouped on the server by goods kind for the from-address the caller
     * passes. Like the sibling queries below, it expects the from-address chosen via
     * selectFromAddressList first. The interface does not enforce that order; an empty or
     * unmatched address simply yields whatever list the server returns.
     */
    @GET("/vrmine/vrmine/zdYkdyyy/selectListByFromAddressGroupByGoodsKind")
    Call<BaseDataBean<List<String>>> selectListByFromAddressGroupByGoodsKind(@QueryMap Map<String, String> body);

    /**
     * Same input as the goods-kind grouping above but grouped by destination, still returning only
     * strings. A caller that needs the destination records themselves, not just their labels, has
     * to use selectToAddressByCategory, which returns PointDataBean objects.
     */
    @GET("/vrmine/vrmine/zdYkdyyy/selectListByFromAddressGroupByToAddress")
    Call<BaseDataBean<List<String>>> selectListByFromAddressGroupByToAddress(@QueryMap Map<String, String> body);

    /**
     * Unlike the two grouping queries above, this returns full PointDataBean entries. That is the
     * same type the loading-point, unloading-point, stope and team list endpoints use, so one list
     * adapter or mapper can consume all of them. The query keys are whatever the caller places in
     * the map.
     */
    @GET("/vrmine/vrmine/zdYkdyyy/selectToAddressByCategory")
    Call<BaseDataBean<List<PointDataBean>>> selectToAddressByCategory(@QueryMap Map<String, String> body);

    /**
     * The three class-report endpoints here all post a string map and decode into the same
     * ReportMingBean type. A caller can therefore handle their responses with one code path and
     * choose only the method. A field present in one report but absent from another stays at its
     * default value after conversion rather than failing.
     */
    @POST("/vrmine/vrmine/app/dd/ckDrillPlanClasses/selectDrillPlanClassesReport")
    Call<BaseDataBean<ReportMingBean>> selectDrillPlanClassesReport(@Body Map<String, String> body);

    /**
     * Same contract as the drill report above, differing only in path. An error status or a body
     * that does not fit ReportMingBean surfaces through the Call's callback or exception like any
     * other endpoint here.
     */
    @POST("/vrmine/vrmine/app/dd/ckTractorClasses/selectTractorClassesReport")
    Call<BaseDataBean<ReportMingBean>> selectTractorClassesReport(@Body Map<String, String> body);

    /**
     * Third member of the report group, with the same request and response types. Adding another
     * report of this kind only needs a new path and method, provided the server's JSON still fits
     * ReportMingBean.
     */
    @POST("/vrmine/vrmine/app/dd/ykCarClasses/selectYkCarClassesReport")
    Call<BaseDataBean<ReportMingBean>> selectYkCarClassesReport(@Body Map<String, String> body);


}
