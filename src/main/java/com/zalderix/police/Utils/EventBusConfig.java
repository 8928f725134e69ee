/*
 * Labels a fixed set of constants, each carrying an integer id and a Chinese text label, grouped
 * by the section comments into install, general prompts, login and registration, base-station and
 * location queries, payment, intercom room and photo cases. The private constructor stores each id
 * and label once, when the enum class initializes. Ids are not unique and do not follow
 * declaration order, so a constant is identified by the enum value itself (== or a switch on the
 * constant), never by its id or label.
 */
package com.zalderix.police.Utils;

/**
 * Each id is written out explicitly, so inserting a constant changes the ordinal() of every later
 * constant but leaves all ids as they are.
 */
public enum EventBusConfig {

    //********************下载包以及安装********************
    INSTALL_PROGRESS(0, "下载进度"),
    INSTALL_SUCCESS(1, "安装成功"),
    INSTALL_FAILE(2, "安装失败"),
    UNINSTAL(3, "卸载"),
    CANCLE_ZY(4, "取消主页"),
    SET_ZY(5, "设置主页"),
    /**
     * Shares id 5 with CANCLE_ZY, so the two can be told apart only by the constant, not by id.
     */
    CHANGE_USER(5, "切换用户"),
    WEBVIEW(6, "网页"),//打开网页
    WEBVIEW1(601, "抽奖页面跳转"),
    WEB_ERROR(7, "网页错误"),//打开网页错误
    OPEN_CHAJIAN(8, "打开插件"),//打开插件
    LOADING_S(9, "开始加载"),//插件开始加载
    LOADING_E(10, "结束加载"),//插件结束加载


    //********************通用提示********************
    UNINSTAL_FAIL(11, "卸载失败"),//卸载失败
    REBOOTING(12, "重启"),//提示重启
    LOGIN(13, "登录"),
    /**
     * Same id 13 as LOGIN; any first-match search over values() for 13 returns LOGIN, since
     * values() follows declaration order.
     */
    SET_USER(13, "设置用户"),
    REFURBISH(14, "刷新"),
    UPDATE(15, "Json串更新"),
    GET_DATA(16, "数据"),

    UPDATE_APP(17, "APP升級"),
    WIFIBACK(18, "WIFIBACK"),

    OPEN_WEB(19, "打開網頁"),
    OPEN_WEB_USE_TOOKEN(190, "依据openid生成tooken开启网页"),
    PHOTO(20, "照片"),
    PHOTO2(210, "照片"),
    /**
     * PHOTO, PHOTO_ARCHIVE, PHOTO1 and SET_PHOTO all hold id 20, and several also repeat the same
     * label text, so neither field singles out one of them.
     */
    PHOTO_ARCHIVE(20, "照片"),
    PHOTO1(20, "照片"),
    SET_PHOTO(20, "拍照设置图片"),//设置图片

    PHOTO_SELECT1(21, "选着照片"),
    SELECT_PHOTO2(201, "选着照片"),

    UPDATE2(22, "关于我们手动触发更新"),
    TOAST(23, "toast"),
    NEWS(24, "新闻"),


    DELETE_SC(26, "搜藏"),
    DELETE_ALL(27, "删除所有文章"),

    WLYC(28, "网络异常"),
    WLOK(29, "网络OK"),
    UPDATE3(30, "app启动后自动检测更新动作"),
    FRAGMENT1_MSG(32, "FRAGMNET1"),
    ATTEND_CODE(34, "短信验证码"),
    LOGIN_RESULT(110, "登陆结果返回数据"),
    REGISTER_RESULT(113, "注册结果返回数据"),
    GETCERFICATIONSTATUS(115, "认证状态查询"),
    REGISTER_COMPLETE(114, "注册提交数据返回结果"),
    LOGIN_RESULT_F(1100, "登陆失败返回数据"),
    REFRESH_CERSTATUS(116, "刷新认证状态"),
    RECEIVEPACK(117, "领取元旦活动礼包"),
    SHOWNEWYEAR(118, "显示活动浮窗"),
    PSD_UPDATA(111, "密码修改"),
    ROLE_LIST(112, "辅警对象列表"),
    INVITELIST(119, "邀请进度接口"),
    /**
     * Id 119 is also held by INVITELIST above and by TASKRECODER further down.
     */
    GET_CURRENT_LOCATION(119, "当前位置"),
    LOGIN_RESULT_MAIN(1101, "登陆结果返回数据"),
    LOGIN_RESULT_EDIT(1103, "登陆结果返回菜单更多界面"),
    CHECK_PHONE_NUM(1102, "检测手机号码是否存在"),
    DEALDATA(35, "处理数据"),
    DEALDATA3(36, "处理数据"),
    DEALDATA1(37, "处理数据"),
    DEALDATA4(38, "处理数据"),
    DEALDATA5(39, "处理数据"),
    TX(40, "处理数据"),


    STARTWORK(41, "开始工作"),
    STOPWORK(42, "结束工作"),
    GETBZDZ(43, "获得标准地址"),
    QRDECODE(200, "二维码解密返回值"),
    LINK(44, "连接"),
    BLEACTIVITY(45, "打开连接页面"),
    DUANKAI(46, "断开了"),
    NEWLINK(47, "重连"),
    /**
     * Id 47 is shared with NEWLINK.
     */
    HOWNUMBER(47, "当前采集多少数据"),
    GiveUpTask(48, "放弃任务"),
    UPSUCCESS(49, "文件上传成功"),
    UPFAILED(50, "文件上传失败"),
    CHONGCHUAN(51, "重传"),
    DELETELY_DIALOGS(52, "删除蓝牙对话框"),
    DELETELYOK(53, "删除配对蓝牙"),
    SET_ZQD(54, "自启动"),
    OPEN_CHAJI_ERROR(55, "插件打开失败"),


    STOPWORK_TEST(56, "停止上传测试"),
    INITQX(57, "8.0初始化权限"),
    REFURBISH_RD_NEWS(58, "刷新热点新闻"),
    REFRESH_RD(59, "刷新热度菜单"),
    /**
     * Takes id 65, which JZCJMSG also uses, and is declared ahead of CHANGE_PAGE (60), so id order
     * and declaration order diverge here.
     */
    CHANGE_PAGE_0(65, "切换忘记密码手机号界面"),
    CHANGE_PAGE(60, "切换验证码界面"),
    CHANGE_PAGE_2(61, "切换更换新密码界面"),
    DW_NOW(62, "立即定位"),
    SELECT_PHOTO(63, "选照片"),
    SELECT_PHOTO_ARCHIVE(63, "选照片"),
    SELECT_PHOTO_tx(64, "选头像"),
    JZCJMSG(65, "基站采集数据"),
    OPENMENU(66, "打开菜单"),
    REFRESH_MENU(67, "刷新菜单"),
    HIDE_MENU(68, "yinc"),
    CHANGEMENU(69, "改变菜单"),
    ReadyToLogin(70, "指纹登录"),
    UNINSTAL_EDIT(71, "便捷界面——打开插件"),

    OPEN_ADVERTISING(72, "弹出抽奖广告"),
    SHOW_TITLE(73, "显示首页我的应用title"),
    GETUSERNAME(74, "获取用户名称"),
    ROOTNAV(75, "打开侧滑"),

    OPEN_TAB(77, "打开案件协助"),

    REFLUSH_CD(78, "删除首页菜单后刷新侧滑"),
    QD_CANCEL(79, "取消编辑"),

    QUERYPHONESTATUS(80, "查询无感探测可用信息"),
    QUERYPHON(81, "查询无感探测"),
    QUERYPHONEHISTORY(82, "查询无感探测历史信息"),

    SHOWCLOSEDIALOG(83, "判断打开和关闭dialog"),
    REFRESH_HOME(84, "回首页,选中首页"),
    REFRESH_PAGE(85, "获取微信和二维码"),
    QUERYJZ(86, "移动联通电信基站查询条件"),
    QUERYJD(87, "经纬度查询"),
    QUERYJZHISTORY(88, "基站查询历史"),
    QUERYJDHISTORY(89, "经纬度查询历史"),
    GOTOMAP(90, "地图显示"),
    REFRESHMAP(91, "刷新地图"),
    ADVANCEQUERY(92, "高级查询"),
    AROUNDQUERY(93, "周边基站查询结果"),
    AREAQUERY(94, "区域查询结果"),
    ADVANCEQUERYRESULT(95, "高级查询结果"),
    SENDDETECT(96, "查询和赠送无感探测结果"),
    HINDSHOW(97, "删除item显示空布局"),
    WXPAYFAILURE(98, "微信支付失败结果"),
    WXPAYCANCEL(99, "微信支付取消结果"),
    WXPAYSUCCESS(100, "微信支付成功结果"),
    POSTPHONE(101, "无感探测手机号"),
    NOTIFIMESSAGE(102, "通知栏消息"),
    MAPINTENT(103, "地图选区数据"),
    WRANNINGLIST(104, "地图选区数据"),
    GETAUTHORITY(105, "获取权限"),
    PERWARNINGLIST(106, "预警列表"),
    SEARCHLIST(107, "搜索预警列表"),
    SELECTORLIST(108, "敏感人员列表"),
    SELECTORCITY(109, "城市选择弹窗"),
    /**
     * Ids 110 to 119 from here on repeat those of the login and registration group above; for
     * example, SIGNLIST and LOGIN_RESULT both hold 110.
     */
    SIGNLIST(110, "签到列表"),
    SETLOCATION(111, "设置地图"),
    UPDATASETTING(112, "添加设置"),
    OPEN_WEBSENSITIVE(113, "打開網頁"),
    DISSNUM(114, "数字减一"),
    SIGN(115, "签到"),
    SIGNINFO(116, "签到信息"),
    SIGNSUCCESS(117, "签到成功"),
    preparePay(118, "预支付订单信息"),
    TASKRECODER(119, "任务记录"),
    CHRAGERECODER(120, "充值记录"),
    REFRESHDETECT(121, "刷新探测次数"),
    DETECTTASK(122, "查询探测任务"),
    DETCETADD(123, "添加探测任务"),
    DETECTDELETE(124, "删除探测任务"),
    REFRESHCOUNR(125, "刷新监控告警列表"),
    REFRESHCOUNR1(126, "刷新签到列表"),
    REFRESHDATA(127, "刷新数据"),
    LOGIN_RESULTS(128, "登陆结果返回数据"),
    PAYRULE(129, "获取支付配置"),
    BATCHMAP(130, "批量数据打点"),
    GETADDRESS(131, "获取通讯录"),
    DELADDRESS(132, "删除通讯录"),
    WEBDATA(133, "组织结构结果"),
    CLEARWEBDATA(134, "清除组织结构结果"),
    SENDWEBDATA(135, "清除组织结构结果"),
    CREATEJZTASK(136, "建立了一个基站采集任务"),
    CREATELOCATION(137, "传递经纬度信息"),
    CREATEJZTASK1(138, "两秒扫描一次基站"),
    GOTOMAPSHOW(139, "进入地图"),
    CREATEEXCEL(140, "生成基站采集任务文件"),
    QUERYWIFI(141, "路测wifi"),
    SHOWVIEWPAGER(142, "切换页面"),
    GOTOJZQUERY(143, "销毁基站采集模块的资源"),
    ADDNOTICE(144, "添加备注"),
    GETDATA(145, "获取数据"),
    POSTDATA(146, "读取数据"),
    CONVERTLATLON(147, "坐标转换"),
    POLICETYPE(148, "警种"),
    POSTPOLICETYPE(149, "警种"),
    QRDECODE1(150, "二维码解密返回值"),
    CONTINUELOCATION(151, "停止定位"),
    ADDINFO(152, "补全信息"),
    LACQUERY(153, "大区刻画"),
    IMPORTFILE(154, "文件导入"),
    STAYTIME(155, "时长统计"),
    EXITAPP(156, "退出app"),
    REFRESHVIPINFO(157, "刷新会员信息"),
    REFRESHSERVEL(158, "刷新服务信息"),
    AGREEPROVICE(159, "同意隱私政策"),
    HJZQUERY(160, "周边基站查询"),
    INTENTTITLE(161, "传递标题"),
    HJZQUERYE(162, "扫码失败"),
    REFRESHTAB(163, "网页切换"),
    PREPOLICE(164, "辅警资料补充"),
    ORFERLIST(165, "账单话单资料"),
    LISTORDER(166, "筛选账单"),
    SEARCHNAMR(167, "按名字筛选"),
    HDZDANALYSIS(168, "账单统计分析"),
    HDZDANALYSISCOUNT(169, "按照次数排序后查询某个统计信息的交易详情"),
    HDZDANALYSIS1(170, "账单统计分析修改时间周期"),
    HDZDANALYSISOPEN(171, "按照次数排序后查询某个统计信息的交易详情"),

    WRANNINGLIST2(172, "地图选区数据"),
    SIGNLIST2(173, "签到列表"),
    REFRESHPOINT(174, "刷新商城页面"),
    /**
     * Repeats both the id 174 and the label of REFRESHPOINT.
     */
    REFRESHPOINT2(174, "刷新商城页面"),
    MOBILEINFORMATIONUSER(175, "手机特征值探测用户剩余次数等"),
    MOBILEINFORMATIONPHONE(176, "手机特征值探测提交探测手机号"),
    MOBILEINFORMATIONREFRESH(177, "手机特征值探测刷新数据"),
    //对讲机
    outstopAndFinish(301, "'退出对讲房间方法'"),
    /**
     * Several intercom labels keep literal single-quote characters inside the string, so compared
     * as text they differ from an unquoted label with the same words.
     */
    dismissFloatingView(302, "'悬浮窗调用直播间方法'"),
    QUIT_NOW_ROOM(303, "退出当前房间"),
    JUMPDUIJIANGPAGE(304, "跳转对讲页"),
    /**
     * Id 300 is declared after 301 to 304, so ordinal order and id order differ within this group.
     */
    destoryroom(300, "'解散房间方法'"),
    boxsocketmsg(305, "'盒子助手socket消息'"),
    ReflesName(315, "'刷新名称给李明'"),

    //拍照
    CERTIFIPHOTO(306, "照片"),
    CERTIFISELECT_PHOTO(307, "选照片"),
    REFRESHBOXLIST(308, "刷新盒子列表"),
    REFRESHMSGLIST(310, "刷新消息列表"),
    MSGLIST(311, "加载消息列表"),
    CENTERMSGLIST(312, "加载消息中心列表"),
    MOREQUESTION(313, "更多常见问题"),

    /**
     * CLOSEBOX (309) comes after the constants with ids 310 to 313, again separating declaration
     * order from id order.
     */
    CLOSEBOX(309, "'盒子关机'"),

    GOXINANSERVER(314, "去线下服务"),

    /**
     * Continues the 1100 to 1103 login ids declared earlier; within 1100 to 1113 the ids 1107,
     * 1108, 1109 and 1111 are not assigned to any constant.
     */
    NOTICEMSG(1104, "查询记录备注已保存"),
    GPSQUERY(1105, "经纬度查询"),
    QUERYLACRECORD(1106, "区域特征查询"),
    STARTLOCATION(1110, "开始定位"),
    REFRESHVIP(1112, "刷新会员状态"),
    /**
     * The semicolon closes the constant list; the fields and constructor below apply to every
     * constant above.
     */
    REFRESHLOCATION(1113, "刷新定位");

    /**
     * Assigned only in the constructor, and private, so it is reachable only from code inside this
     * enum.
     */
    private int id;
    private String description;

    /**
     * Enum constructors are implicitly private, so only the constant declarations above call this,
     * once per constant at class initialization; a null description would be stored as is, since
     * nothing here checks it.
     */
    EventBusConfig(int id, String description) {//构造函数
        this.id = id;
        this.description = description;
    }
}
