/*
 * Flat table of int error codes grouped into numeric bands, most values being a module base plus
 * an offset: common codes near 0, user 2000s, device 3000s, message 4000s, record 5000s, scene
 * 6000s, hardware 8000s, chat 9000s, live and comment 10000s, request-format 12000s, extra device
 * codes in the 14000s and 16000s, third-party user 22000s and unified user 23000s. Each public
 * code is a static final int with a constant initializer, so Java inlines it into every class that
 * reads it, and changing a value needs those classes recompiled. Declarations do not follow
 * numeric order.
 */
package com.valdario.firewall.utils.dahua.lcbusiness;

// 错误码参考模型平台错误码
public class BusinessErrorCode {

	/** 公共异常ID基准 */
	private final static int BEC_COMMON_BASE = 0;
	/** 无错误 */
	public final static int BEC_COMMON_OK = 0;
	/** 发生未知错误 */
	public final static int BEC_COMMON_UNKNOWN = BEC_COMMON_BASE + 1;
	/** 无效的请求 */
	public final static int BEC_COMMON_BAD_REQUEST = BEC_COMMON_BASE + 2;
	/** 未被授权的请求,access_token错误或者过期 */
	public final static int BEC_COMMON_UNAUTHORIZED = BEC_COMMON_BASE + 3;
	/** 请求被拒绝 */
	public final static int BEC_COMMON_FORBIDDEN = BEC_COMMON_BASE + 4;
	/**
	 * Value 5. Common codes carry no module prefix, so this general not-found is a different value
	 * from module codes such as BEC_DEVICE_NOT_EXIST (3001) or BEC_FITTING_NOT_FIND (8001); a
	 * caller handling a missing resource must test each value it cares about.
	 */
	public final static int BEC_COMMON_NOT_FOUND = BEC_COMMON_BASE + 5;
	/** 参数错误等原因 */
	public final static int BEC_COMMON_PRECONDITION_FAILED = BEC_COMMON_BASE + 6;
	/**
	 * Value 7, from BEC_COMMON_BASE + 7. Because that base is 0, each common offset equals its
	 * code. Editing the base would shift every code in this run except BEC_COMMON_OK and
	 * BEC_COMMON_EMPTY_DATA, which are written as literals.
	 */
	public final static int BEC_COMMON_SERVER_ERROR = BEC_COMMON_BASE + 7;
	/**
	 * Value 8, next to BEC_COMMON_SERVER_ERROR (7); they are separate constants, so a comparison
	 * against one of them never matches the other.
	 */
	public final static int BEC_COMMON_SERVICE_UNAVAILABLE = BEC_COMMON_BASE + 8;
	/** 出现了空指针 */
	public final static int BEC_COMMON_NULL_POINT = BEC_COMMON_BASE + 9;
	/**
	 * Value 10, between BEC_COMMON_NULL_POINT (9) and BEC_COMMON_TIME_OUT (11). The common run
	 * fills every value from 0 to 13, so a new code derived from BEC_COMMON_BASE would start at
	 * 14.
	 */
	public final static int BEC_COMMON_BROADCAST_ERROR = BEC_COMMON_BASE + 10;
	/** SDK内部超时 */
	public final static int BEC_COMMON_TIME_OUT = BEC_COMMON_BASE + 11;
	/** 客户端断网之后返回的错误（断网，sdk直接返回） */
	public final static int BEC_COMMON_CONNECT_UNUSUAL = BEC_COMMON_BASE + 12;


	/** 过期 */
	public final static int BEC_COMMON_EXPIRE = BEC_COMMON_BASE + 13;

	/**
	 * Value -1 (BEC_COMMON_BASE - 1), the only negative code in the class and the only one below
	 * BEC_COMMON_OK. A range test such as code > BEC_COMMON_OK therefore skips it, while code !=
	 * BEC_COMMON_OK matches it.
	 */
	public final static int BEC_COMMON_NULL_DATE = BEC_COMMON_BASE - 1;

	/**
	 * Written as the literal 23029 among the common codes, yet the value lies in the 23000
	 * unified-user band, one past BEC_REQUEST_ACCOUNT_SINGLE_ACCOUNT (23000 + 28). A lookup that
	 * picks a module by leading digits files it under that band, and a new code built as
	 * BEC_UNI_COMMON_BASE + 29 would share its value.
	 */
	public final static int BEC_COMMON_EMPTY_DATA = 23029;

	/** 环境错误ID基准 */
	private final static int BEC_ENVIRONMENT_BASE = 1000;


	// ------------------------------errcode 12-----------------------------
	/** 格式错误 */
	public final static int BEC_ERROR_FORMAT = 12001;
	/** 不支持的方法 */
	public final static int BEC_METHOD_NOT_SUPPORT = 12002;
	/** 不合法的Content-Type类型*/
	public final static int BEC_ILLEGAL_CONTENT_TYPE = 12003;
	/**  没有指定消息长度，或者长度错误 */
	public final static int BEC_CONTENT_LENGTH_NOT_EXIST = 12005;
	/** 未绑定或没有找到设备注册的通道号  */
	public static final int BEC_DEVICE_NOT_BIND_OR_CHANNEL_NOT_EXIST = 12006;

	// ------------------------------errcode 2-----------------------------
	/** 用户模块错误ID基准 */
	private final static int BEC_USER_BASE = 2000;
	/** 用户名已存在 */
	public final static int BEC_USER_NAME_EXIST = BEC_USER_BASE + 1;
	/** 手机号码已存在 */
	public final static int BEC_USER_PHONE_EXIST = BEC_USER_BASE + 2;
	/** 短信验证码错误 */
	public final static int BEC_USER_VALID_ERROR = BEC_USER_BASE + 3;
	/** 短信验证码发送失败 */
	public final static int BEC_USER_VALID_SEND_FAILED = BEC_USER_BASE + 4;
	/** 用户头像设置失败 */
	public final static int BEC_USER_SAVE_ICON_FAILED = BEC_USER_BASE + 5;
	/** 第三方验证失败 */
	public final static int BEC_USER_THIRD_ACCOUNT_VALID_FAILED = BEC_USER_BASE + 6;
	/** 第三方账号已存在其他账号绑定 */
	public final static int BEC_USER_THIRD_ACCOUNT_BIND_OTHERS = BEC_USER_BASE + 7;
	/** 用户被暂时禁用 */
	public final static int BEC_USER_FREEZE = BEC_USER_BASE + 8;
	/** 第三方账户未绑定 */
	public final static int BEC_USER_THIRD_ACCOUNT_NOT_BIND = BEC_USER_BASE + 9;
	/** 已达获取短信次数限制 */
	public final static int BEC_USER_GET_VALIDCODE_TOO_MANY = BEC_USER_BASE + 11;
	/**  用户密码错误 */
	public final static int BEC_USER_PASSWORD_ERROR = BEC_USER_BASE + 10;

	/**  不存在共享信息 */
	public final static int BEC_USER_NOT_SHAREINFO = BEC_USER_BASE + 12;
	/**  达到数量上限 */
	public final static int BEC_USER_NO_MORE = BEC_USER_BASE + 13;
	/** 本地存储密码错误 */
	public final static int BEC_USER_LOCAL_PSW_ERROR = BEC_USER_BASE + 14;
	/**
	 * Value 2015 (2000 + 15). The user band takes every offset from 1 to 30, but they are declared
	 * out of order (for example +11 comes before +10, and +23 before +22), so scanning the
	 * declarations does not reveal the next free offset, which is 31.
	 */
	public final static int BEC_USER_AUTH_ERROR = BEC_USER_BASE + 15;
	/**  帐号长时间没有登录 */
	public final static int BEC_USER_LONGTIME_LOGOUT_ERROR = BEC_USER_BASE + 16;
	/**  没有找到用户上传的事件录像 */
	public final static int BEC_USER_UPLOAD_RECORD_NOT_FIND = BEC_USER_BASE + 17;
	/**  用户被删除或不存在 */
	public final static int BEC_USER_NOT_EXIST = BEC_USER_BASE + 18;
	/**  验证码发送超过十次 */
	public final static int BEC_SEND_VALIDATION_OVER_TEN_TIMES = BEC_USER_BASE + 19;
	/**  用户在别的地方登录 */
	public final static int BEC_USER_IN_BOUND_BY_THE_OTHER = BEC_USER_BASE + 20;
	/**  用户登录使用解绑时非绑定第三方账户 */
	public final static int BEC_USER_UNBINDE_THIRD_ACCOUNT_NOT_THE_SAME = BEC_USER_BASE + 23;
	/**  非法的验证码 */
	public final static int BEC_USER_INVALID_VALID_CODE = BEC_USER_BASE + 22;
	/** 错误的账号 */
	public final static int BEC_USER_INVALID_ACCOUNT = BEC_USER_BASE + 21;
	/**  ip被锁定 */
	public final static int BEC_USER_IP_LOCKED = BEC_USER_BASE + 26;
	/**  非法性验证码失败次数限制 */
	public final static int BEC_VALID_CODE_ILLEGAL_INPIT_TIMES_IS_LIMIT = BEC_USER_BASE + 24;
	/** 验证码过期 */
	public final static int BEC_VALID_CODE_EXPIRED = BEC_USER_BASE + 25;
	/** 用户被禁止登录 */
	public final static int BEC_USER_SINGLE_SIGN_ERROR = BEC_USER_BASE + 27;
	/** 用户登陆后还没有token异常 */
	public final static int BEC_USER_PUSH_ID_IS_NULL = BEC_USER_BASE + 28;
	/** 超过单个IP的请求频率限制 */
	public final static int BEC_REQUEST_FREQUENCY_LIMIT_OF_IP = BEC_USER_BASE + 29;
	/** 超过单个用户的请求频率限制 */
	public final static int BEC_REQUEST_FREQUENCY_LIMIT_OF_USER = BEC_USER_BASE + 30;

	/**
	 * Literal 100001, not derived from BEC_USER_BASE and above every band in the class, so
	 * grouping by leading digits does not place it with the user codes. It is distinct from
	 * BEC_USER_FREEZE (2008) and BEC_REQUEST_USER_LOGIN_FREEZE (22004), so detecting all three
	 * freeze codes takes three comparisons.
	 */
	public final static int BEC_USER_FREEZE_LOGIN = 100001;


	// -------------------------------errcode 22------------------------------
	/**
	 * 第三方用户错误ID基准
	 */
	static final int BEC_UNI_USER_BASE = 22000;

	/** 登录错误 */
	public final static int BEC_LOGIN_ERROR = BEC_UNI_USER_BASE + 1;
	/**
	 * Value 22002 (22000 + 2). The third-party band uses offsets 1 to 4 from its base plus the
	 * literal 22030 below. Its base has package access rather than private, so other classes in
	 * this package can derive codes from it.
	 */
	public final static int BEC_THIRD_NOT_INSTALLED = BEC_UNI_USER_BASE + 2;
	/** 登录使用该第三方账号，该第三方账号对应当前接口不可用 */
	public final static int BEC_THIRD_NOT_SUPPORT_API = BEC_UNI_USER_BASE + 3;
	/** 用户登录被冻结 */
	public final static int BEC_REQUEST_USER_LOGIN_FREEZE = BEC_UNI_USER_BASE + 4;

	/** 第三方登录字符串不合法 */
	public final static int BEC_REQUEST_THIRD_PLATFORM_ERROR = 22030;

	// -------------------------------errcode 23------------------------------
	/**
	 * 统一用户错误ID基准
	 */
	static final int BEC_UNI_COMMON_BASE = 23000;

	/** 用户登录请求剩余登录次数 */
	public final static int BEC_REQUEST_ERROR_REMAIN = BEC_UNI_COMMON_BASE + 1;

	/** 绑定手机号匹配到一个账号 */
	public final static int BEC_REQUEST_ACCOUNT_PHONE_EXIST = BEC_UNI_COMMON_BASE + 2;

	/** 绑定邮箱号匹配到一个账号 */
	public final static int BEC_REQUEST_ACCOUNT_EMAIL_EXIST = BEC_UNI_COMMON_BASE + 3;

	/** 匹配手机匹配错误 */
	public final static int BEC_REQUEST_ACCOUNT_PHONE_ERROR = BEC_UNI_COMMON_BASE + 4;

	/** 匹配邮箱匹配错误  */
	public final static int BEC_REQUEST_ACCOUNT_EMAIL_ERROR = BEC_UNI_COMMON_BASE + 5;
	/**  匹配密码位数有误  */
	public final static int BEC_REQUEST_ACCOUNT_PASSWORD_ERROR = BEC_UNI_COMMON_BASE + 6;

	/**  匹配手机有关联被绑定，需要解绑及其原有账号  */
	public final static int BEC_REQUEST_ACCOUNT_PHONE_BIND = BEC_UNI_COMMON_BASE + 7;

	/**  匹邮箱有关联被绑定，需要解绑及其原有账号 */
	public final static int BEC_REQUEST_ACCOUNT_EMAIL_BIND = BEC_UNI_COMMON_BASE + 8;
	/**  匹保存用户头像失败 */
	public final static int BEC_REQUEST_ACCOUNT_SAVE_ICON_FAIL = BEC_UNI_COMMON_BASE + 9;

	/** 第三方Token过期  */
	public final static int BEC_REQUEST_THIRD_CODE_EXPIRE = BEC_UNI_COMMON_BASE + 10;

	/**  第三方授权失败  */
	public final static int BEC_REQUEST_THIRD_AUTHOR_FAIL = BEC_UNI_COMMON_BASE + 11;

	/**  第三方未绑定AC账号
		Token验证成功 但是当前第三方都没绑定过AC账号 需要绑定AC账号
	*/
	public final static int BEC_REQUEST_THIRD_NOT_BIND_ACCOUNT = BEC_UNI_COMMON_BASE + 12;

	/** 第三方登录(第三方已绑定)，绑定的手机号已被其他第三方账号绑定 */
	public final static int BEC_REQUEST_THIRD_PHONE_BIND = BEC_UNI_COMMON_BASE + 13;

	/** 邮箱绑定过其他的第三方账号
		第三方登录（第三方未绑定），绑定的邮箱已被其他第三方账号绑定
	*/
	public final static int BEC_REQUEST_THIRD_EMAIL_BIND = BEC_UNI_COMMON_BASE + 14;

	/**  第三方绑定手机已经存在 */
	public final static int BEC_REQUEST_THIRD_PHONE_EXIST = BEC_UNI_COMMON_BASE + 15;

	/**  第三方绑定邮箱已经存在*/
	public final static int BEC_REQUEST_THIRD_EMAIL_EXIST = BEC_UNI_COMMON_BASE + 16;

	/**  第三方验证码错误 */
	public final static int BEC_REQUEST_THIRD_VALID_ERROR = BEC_UNI_COMMON_BASE + 17;

	/** 第三方账户存在 */
	public final static int BEC_REQUEST_THIRD_EXIST = BEC_UNI_COMMON_BASE + 18;
	/** 第三方请求错误 */
	public final static int BEC_REQUSET_THIRD_ERROR = BEC_UNI_COMMON_BASE + 19;

	/**  验证码错误 */
	public final static int BEC_REQUEST_VALID_ERROR = BEC_UNI_COMMON_BASE + 20;

	/**  验证码过期 */
	public final static int BEC_REQUEST_VALID_CODE_EXPIRE = BEC_UNI_COMMON_BASE + 21;
	/**  发送验证码次数太多  */
	public final static int BEC_REQUEST_VALID_IS_LIMIT = BEC_UNI_COMMON_BASE + 22;
	/**  非法性验证码获取次数的限制 */
	public final static int BEC_REQUEST_VALID_TOO_MANY = BEC_UNI_COMMON_BASE + 23;
	/**  验证码发送失败 */
	public final static int BEC_REQUEST_VALID_SEND_FAILED = BEC_UNI_COMMON_BASE + 24;
	/**
	 * Value 23025 (23000 + 25). This band holds several limit codes with separate values,
	 * BEC_REQUEST_VALID_IS_LIMIT (23022), BEC_REQUEST_VALID_TOO_MANY (23023) and this one, so a
	 * caller reacting to all of them has to compare against each.
	 */
	public final static int BEC_REQUEST_VALID_CODE_IS_LIMIT = BEC_UNI_COMMON_BASE + 25;
	/** 根据该手机号匹配不到账号  */
	public final static int BEC_REQUEST_ACCOUNT_PHONE_IS_NONE = BEC_UNI_COMMON_BASE + 26;
	/** 根据该邮箱匹配不到账号 */
	public final static int BEC_REQUEST_ACCOUNT_EMAIL_IS_NONE = BEC_UNI_COMMON_BASE + 27;
	/** 该号码只有1个关联账号，不可以解绑 */
	public final static int BEC_REQUEST_ACCOUNT_SINGLE_ACCOUNT = BEC_UNI_COMMON_BASE + 28;


	// ---------------------------errcode 14-----------------------
	/** 直播分享已存在 */
	public final static int BEC_DEVICE_LIVE_SHARE_EXIST = 14200;

	/** 设备自定义加密 */
	public final static int BEC_DEVICE_CUSTOM_ENCRYPTION = 14300;

	/** 没有该媒体 */
	public static final int BEC_NO_SUCH_MEDIUM_ERROR	= 14700;

	/** 家庭人脸数量达到上限 */
	public static final int BEC_ADD_FAMILY_FACE_LIMIT = 14600;

	// ---------------------------errcode 16-----------------------
	/** 全景地址不存在 */
	public static final int BEC_REQUEST_PANO_URL_NOT_FOUND = 16004;

	// ------------------------------errcode 8-----------------------------
	/** 硬件错误ID基准 */
	private final static int BEC_FITTING_BASE = 8000;
	/** 未找到硬件 */
	public final static int BEC_FITTING_NOT_FIND = BEC_FITTING_BASE + 1;
	/** 硬件不支持该能力 */
	public final static int BEC_FITTING_NO_ABILITY = BEC_FITTING_BASE + 2;
	/** 硬件不在线 */
	public final static int BEC_FITTING_OFFLINE = BEC_FITTING_BASE + 3;
	// ---------------------------errcode 3-----------------------
	/** 设备模块错误ID基准 */
	private final static int BEC_DEVICE_BASE = 3000;
	/** 非法设备 */
	public final static int BEC_DEVICE_NOT_EXIST = BEC_DEVICE_BASE + 1;
	/** 设备注册码错误 */
	public final static int BEC_DEVICE_REGCODE_ERROR = BEC_DEVICE_BASE + 2;
	/** 设备已经被绑定 */
	public final static int BEC_DEVICE_ADDBYOTHER = BEC_DEVICE_BASE + 6;
	/** 设备分享信息错误 */
	public final static int BEC_DEVICE_SHARE_INFO_ERROR = BEC_DEVICE_BASE + 7;
	/** 设备通道绑定或者更新失败 */
	public final static int BEC_DEVICE_UPDATE_CHANNEL_FAIL = BEC_DEVICE_BASE + 8;
	/** 设备已被自己绑定 */
	public final static int BEC_DEVICE_ADDBYYOURSELF = BEC_DEVICE_BASE + 3;
	/** 设备未绑定 */
	public final static int BEC_DEVICE_NOT_ADDED = BEC_DEVICE_BASE + 5;
	/** 媒体库不支持该项目 */
	public final static int BEC_DEVICE_PROJECT_NOT_MATCH = BEC_DEVICE_BASE + 4;
	/** 没有PTZ能力通道 */
	public final static int BEC_DEVICE_NOT_PTZ_CHANNEL = BEC_DEVICE_BASE + 10;
	/** 通道离线不在线 */
	public final static int BEC_DEVICE_OFFLINE = BEC_DEVICE_BASE + 9;
	/** 产测无此设备 */
	public final static int BEC_DEVICE_FITTING_NOT_EXISTS = BEC_DEVICE_BASE + 12;
	/**  WIFI不在线 */
	public final static int BEC_DEVICE_WIFI_NOT_ENABLE = BEC_DEVICE_BASE + 11;
	/**  分享用户不存在 */
	public final static int BEC_DEVICE_SHARE_USER_NOT_EXIST = BEC_DEVICE_BASE + 12;
	/**  同一个设备，同一时刻只能开始一个全景扫描任务 */
	public final static int BEC_DEVICE_START_PANOSCAN_TOO_MUCH = BEC_DEVICE_BASE + 13;
	/**  第三方接口 设备不支持 */
	public final static int BEC_DEVICE_NOT_SUPPORT = BEC_DEVICE_BASE + 14;
	/**  公共直播返回此表示错误 */
	public final static int BEC_DEVICE_GETPUBLICLIVE_INVALID = BEC_DEVICE_BASE + 15;
	/**  已删除 */
	public final static int BEC_DEVICE_DELETED = BEC_DEVICE_BASE + 16;
	/**  分享设备超过上限 */
	public final static int BEC_DEVICE_SHARE_MORE_THAN_LIMIT = BEC_DEVICE_BASE + 17;
	/**  支付码已过期 */
	public final static int BEC_DEVICE_CLOUD_STORAGE_CARD_EXPIRED = BEC_DEVICE_BASE + 22;
	/**  支付码不存在 */
	public final static int BEC_DEVICE_CLOUD_STORAGE_CARD_NOT_EXIST = BEC_DEVICE_BASE + 20;
	/**  激活码已充值 */
	public final static int BEC_DEVICE_CLOUD_STORAGE_CARD_CHARGE_ALREADY = BEC_DEVICE_BASE + 21;
	/**  云存储激活套餐中无默认类型 */
	public final static int BEC_DEVICE_CLOUD_STORAGE_NO_DEFAULT = BEC_DEVICE_BASE + 29;

	/**  该SN码已被别的用户绑定 */
	public final static int BEC_ADD_DEVICE_SN_CODE_CONFLICT = 3019;
	/**  全景密钥校验错误 */
	public final static int BEC_DEVICE_PANORAMA_KEY_ERROR = 3020;
	/** 厂商分支地址升级 忽略此错误 */
	public final static int BEC_DEVICE_UPGRADE_ADDRESS_ERROR = BEC_DEVICE_BASE + 23;
	/** 用户没有升级权限 */
	public final static int BEC_DEVICE_UPGRADE_NOT = BEC_DEVICE_BASE + 24;
	/**  APLIVE联动达到上限 */
	public final static int BEC_DEVICE_AP_LINKAGE_LIMIT = BEC_DEVICE_BASE + 25;
	/**  设备联动达到上限 */
	public final static int BEC_DEVICE_DEVICE_LINKAGE_LIMIT = BEC_DEVICE_BASE + 26;
	/** 设置公共直播过期时间无效 */
	public final static int BEC_DEVICE_PUBLIC_LIVE_EXPIRE_TIME_INVALID = 3027;
	/** 无联动 */
	public final static int BEC_DEVICE_NO_LINKAGE = 3028;
	/**  邀请码错误 */
	public final static int BEC_ADD_DEVICE_RC_CODE_ERROR = 3018;
	/** P2P IP错误 参数错误 */
	public final static int BEC_ADD_DEVICE_IP_ERROR = BEC_DEVICE_BASE + 30;
	/**  同一个用户,绑定过多 */
	public final static int BEC_ADD_DEVICE_BIND_MROE_THAN_TEN = BEC_DEVICE_BASE + 31;
	/**  同一个用户,二次绑定过多 */
	public final static int BEC_ADD_DEVICE_BIND_MROE_THAN_TEN_TWICE = BEC_DEVICE_BASE + 32;
	/**  报警设置新建失败 */
	public final static int BEC_DEVICE_REPORT_NOT_MATCH = BEC_DEVICE_BASE + 42;
	/**  报警设置不能重名 */
	public final static int BEC_DEVICE_REPORT_RENAME_NOT_DUPLICATE = BEC_DEVICE_BASE + 38;
	/** 短信绑定人数达到上限 */
	public final static int BEC_DEVICE_MANAGER_UNLOCK_NO_MORE = BEC_DEVICE_BASE + 33;
	/** 远程开门密码次数已用完 */
	public final static int BEC_DEVICE_MANAGER_SNAPKEY_NO_MORE = BEC_DEVICE_BASE + 34;
	/** 超过最大开锁次数 就是账户不可用  */
	public final static int BEC_DEVICE_MANAGER_SNAPKEY_TIMES_OVER_LIMIT = BEC_DEVICE_BASE + 35;
	/** 密钥鉴权失败 */
	public final static int BEC_DEVICE_RTSP_AUTH_FAILED = BEC_DEVICE_BASE + 36;
	/** 有绑定的设备时候，报警设备无法删除 */
	public final static int BEC_DEVICE_REPORT_FOR_BIND_DEVICE_NOT_DELETE = BEC_DEVICE_BASE + 37;
	/** 报警有开通策略时候报警无法删除 */
	public final static int BEC_DEVICE_REPORT_FOR_OPEN_STRATEGY_NOT_DELETE = BEC_DEVICE_BASE + 43;
	/** 报警策略的付费模式与硬件协商的付费模式不同 */
	public final static int BEC_DEVICE_REPORT_THIRD_PAY_TYPE_NOT_SUPPORT = BEC_DEVICE_BASE + 39;
	/** 找不到 */
	public final static int BEC_DEVICE_REPORT_STRATEGY_NOT_DUPLICATE_GET = BEC_DEVICE_BASE + 40;

	/**
	 * Value 3041 (3000 + 41). The report codes in the device band take offsets 37 to 45 but are
	 * declared out of order: 3042 (BEC_DEVICE_REPORT_NOT_MATCH) appears above 3038, and this one
	 * follows 3040. It is a separate value from BEC_DEVICE_REPORT_NOT_EXIST (3045).
	 */
	public final static int BEC_DEVICE_REPORT_STRATEGY_NOT_EXIST = BEC_DEVICE_BASE + 41;
	/** 警设备名称有重复*/
	public static final int BEC_DEVICE_REPORT_NAME_NOT_MATCH	   = BEC_DEVICE_BASE + 44;
	/** 该告警设备不存在*/
	public static final int BEC_DEVICE_REPORT_NOT_EXIST	   = BEC_DEVICE_BASE + 45;
	/**
	 * Value 3046, the highest offset from BEC_DEVICE_BASE in the class, so a new device code built
	 * from that base would take 3047 or above. Lower values are crowded. 3012 belongs to both
	 * BEC_DEVICE_FITTING_NOT_EXISTS and BEC_DEVICE_SHARE_USER_NOT_EXIST, and 3020 to both
	 * BEC_DEVICE_CLOUD_STORAGE_CARD_NOT_EXIST and the literal BEC_DEVICE_PANORAMA_KEY_ERROR. A
	 * received 3012 or 3020 therefore cannot tell its pair apart, and a switch may hold only one
	 * case label per value.
	 */
	public static final int BEC_DEVICE_UNBIND_TABLE	   = BEC_DEVICE_BASE + 46;

	// ------------------------------errcode 4-----------------------------
	/** 消息模块错误ID基准 */
	private final static int BEC_MESSAGE_BASE = 4000;
	/** 摇一摇请求数量过多 */
	public final static int BEC_MESSAGE_PAGE_SIZE_TOO_BIG = BEC_MESSAGE_BASE + 1;
	/** 摇一摇服务未初始化 */
	public final static int BEC_MESSAGE_UNINIT_ERROR = BEC_MESSAGE_BASE + 2;
	/** 没有更多的消息 */
	public final static int BEC_MESSAGE_NOT_MESSAGEINFO = BEC_MESSAGE_BASE + 3;
	/**
	 * Value 4003, the same value as BEC_MESSAGE_NOT_MESSAGEINFO just above, so both names match
	 * the same code and a switch may list only one of them. The message band otherwise uses 4001
	 * and 4002. The record band after it ends at 5003, and the live and comment codes share
	 * BEC_LIVE_BASE, together covering 10001 to 10006.
	 */
	public final static int BEC_MESSAGE_NO_MORE = BEC_MESSAGE_BASE + 3;
	// ------------------------------errcode 5-----------------------------
	/** 录像模块错误ID基准 */
	private final static int BEC_RECORD_BASE = 5000;
	/** 云存储不存在 */
	public final static int BEC_RECORD_CLOUD_STORAGE_NOT_FOUND = BEC_RECORD_BASE + 1;
	/** 没有云存储功能 */
	public final static int BEC_RECORD_NOT_MASK = BEC_RECORD_BASE + 2;
	/** 云存储分享越限 */
	public final static int BEC_RECORD_SHARE_LIMIT = BEC_RECORD_BASE + 3;

	/** 场景模式错误ID基准 */
	private final static int BEC_SCENEMODE_BASE = 6000;
	/** 系统默认场景未配置 */
	public final static int BEC_SCENE_DEF_NOT_FIND   = BEC_SCENEMODE_BASE + 1;

	/** 统计模块错误ID基准 */
	private final static int BEC_STATISTICS_BASE = 7000;

	// ------------------------------errcode 9-----------------------------
	/** 聊天模块错误ID基准 */
	static final int BEC_CHAT_BASE = 9000;
	/** 好友不存在 */
	public final static int BEC_CHAT_FRIEND_NOT_FIND = BEC_CHAT_BASE + 1;
	/** 我的好友达到上限 */
	public final static int BEC_CHAT_MY_FRIEND_NUMBERLIMIT = BEC_CHAT_BASE + 2;
	/** 好友的好友达到上限 */
	public final static int BEC_CHAT_FRIEND_NUMBERLIMIT = BEC_CHAT_BASE + 3;
	/** 保存好友失败 */
	public final static int BEC_CHAT_SAVE_FRIEND_FAIL = BEC_CHAT_BASE + 4;
	/** 好友已经添加 */
	public final static int BEC_CHAT_FRIEND_ALREADY_ADDED = BEC_CHAT_BASE + 5;
	/** 好友没有厂商盒子 */
	public final static int BEC_CHAT_FRIEND_HAS_NO_BOX = BEC_CHAT_BASE + 6;
	/** 好友申请已经处理过了 */
	public final static int BEC_CHAT_ADDFRIEND_REQUEST_HAD_HANDLE = BEC_CHAT_BASE + 7;
	/** 好友申请不存在 */
	public final static int BEC_CHAT_ADDFRIEND_REQUEST_NOT_EXIST = BEC_CHAT_BASE + 8;
	/** 加为好友的申请已经失效 */
	public final static int BEC_CHAT_ADDFRIEND_REQUEST_INVALIDATE_ADD = BEC_CHAT_BASE + 9;
	/** 拒绝好友的申请已经失效 */
	public final static int BEC_CHAT_ADDFRIEND_REQUEST_INVALIDATE_REFUSE = BEC_CHAT_BASE + 10;
	// ------------------------------errcode 10-----------------------------
	/** 直播模块错误的基准区域 */
	static final int BEC_LIVE_BASE = 10000;
	/** 一播视频不存在 */
	public static final int BEC_LIVE_NO_MORE = BEC_LIVE_BASE + 3;
	/** 直播间不存在 */
	public static final int BEC_LIVE_ACTIVITY_NOT_EXIST = BEC_LIVE_BASE + 2;
	/** 直播间不存在 */
	public static final int BEC_LIVE_ACTIVITY_SOURCE_NOT_EXIST = BEC_LIVE_BASE + 6;
	/** 直播接口未初始化 超时*/
	public static final int BEC_LIVE_UNINIT_ERROR = BEC_LIVE_BASE + 1;

	// ---------------------------------评论----------------------------------
	/** 数据查询为空 */
	public static final int	BEC_COMMENT_NO_MORE		 = BEC_LIVE_BASE + 5;
	/** 评论信息不存在 */
	public static final int	BEC_COMMENT_NOT_COMMENTINFO	   = BEC_LIVE_BASE + 4;
	/** SaaS服务错误的基准区域 */
	static final int BEC_SAAS_SERVER_ERROR = 11000;

}
