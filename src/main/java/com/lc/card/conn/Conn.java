/*
 * Collects the relative request paths of the server API as string constants, plus the base address
 * they sit under. Every path is a controller segment and an action name ending in .action, with no
 * leading slash, while the base address ends in a slash. A request class picks its path by naming
 * one of these constants in an @HttpInlet annotation on the class, as the delete, tax and
 * famous-person requests below do. That fixes the endpoint a class reaches at compile time.
 * Several constants hold the same path under different names, so a path may be reachable through
 * more than one constant.
 */
package com.lc.card.conn;

public interface Conn {
    /**
     * 服务器地址
     */
    //正式地址
    String SERVER		= "http://www.cardapp.example/";
    /**
     * Holds the same address as SERVER but is a separate constant, so images and the API can be
     * pointed at different hosts by editing only one of the two. As with SERVER, the trailing
     * slash matters. If a relative path such as picture/upload2.action is joined by plain string
     * concatenation, that slash is the only thing separating host from path; without it the host
     * name and the path would run together.
     */
    String SERVER_PATH	= "http://www.cardapp.example/";//图片服务器
    /**
     * Relative like every other path here. It carries no host and is only a full address once
     * joined to a base address. The 2 is part of the action name in the string, so removing it
     * changes which action the request reaches.
     */
    String UP_LOAD_FILE = "picture/upload2.action";

    /**
     * 获取验证码
     */
    String GET_CODE = "verification/getCode.action";
    /**
     * 登陆
     */
    String LOGIN = "rongyun/login.action";
    String login2="rongyun/login2.action";
    /**
     * Third login action under rongyun. The three login values differ only in the action name. A
     * slip that turns one name into another still compiles and silently targets the other action.
     */
    String login3="rongyun/login3.action";
    /**
     * 重置密码
     */
    String RESETPWD = "rongyun/resetPwd.action";

    /**
     * 认证问题
     */
    String GET_ALL_QUESTION = "verification/getQuestions.action";
    /**
     * 完善个人信息
     */
    String EDIT_PERSONAL_INFO = "member/addMemberInfo.action";
    /**
     * 获取名片类型
     */
    String GET_CARD_TYPE = "card/getCardTypes.action";
    /**
     * 添加名片类型
     */
    String ADD_CARD_TYPE = "card/addCardType.action";
    /**
     * 删除名片类型
     */
    String DEL_CARD_TYPE = "card/deleteCardType.action";
    /**
     * 发行名片
     */
    String EDIT_CARD = "card/addCard.action";
    /**
     * 删除名片
     */
    String DEL_CARD = "card/removeCardById.action";
    /**
     * 获取名片信息
     */
    String GET_ALL_CARD_INFO = "card/getCardInfoById.action";
    /**
     * 个人中心信息
     */
    String GET_PERSONAL_INFO = "member/getMemberInfo.action";
    /**
     * 保存图片
     */
    String SAVECHATPICTURE = "member/saveChatPicture.action";
    /**
     * 获取会话用户图片和名字
     */
    String GET_FRIEND_NY_NAME = "card/getFriendsByName.action";
    /**
     * 获取消息
     */
    String GETALLMESSAGE = "message/getAllMessage.action";
    /**
     * 获取系统消息
     */
    String GETALLMESSAGEALLIED = "messageAllied/getAllMessageAllied.action";
    /**
     * 添加银行卡信息
     */
    String EDIT_CARD_INFO = "bank/addBankInfo.action";
    /**
     * 获取录入信息后信息
     */
    String GET_CARD_INFO = "card/getCardInfo.action";
    /**
     * 修改银行卡信息
     */
    String MODIFY_BANK_INFO = "bank/modifyBankInfo.action";
    /**
     * 获取所有银行
     */
    String GET_BANK_INFO = "bank/getAllBanks.action";
    /**
     * 获取省份信息
     */
    @Deprecated
    String GET_PROVINCE_BY_ID = "city/getProvinceInfo.action";
    /**
     * 获取所有任务
     */
    String GET_ALL_MISSION = "task/getAllTask.action";
    /**
     * 根据id获取商务信息
     */
    String FIND_ONE_BY_ID = "business/findOneById.action";
    /**
     * 保存配置
     */
    String SETCONFIG = "member/setConfig.action";
    /**
     * 获取配置
     */
    String GET_HUMAN_CIRCLE_INFO = "member/getConfig.action";
    /**
     * 商务搜索
     */
    String BUSINESS_SEARCH = "business/searchBusiness.action";
    /**
     * 获取展会图片
     */
    String GET_FIRST_BUSINESS_PIC = "businessPic/getBusinessPic.action";
    /**
     * 修改密码
     */
    String CHANGEPASSWORD = "member/changePassword.action";

    /**
     * 修改密码
     */
    String CHANGELOGINPASSWORD = "member/changeLoginPassword.action";
    /**
     * 获取问题
     */
    String GETQUESTIONBYID = "member/getQuestionById.action";
    /**
     * 获取余额
     */
    String GET_BALANCE = "member/getBalance.action";
    /**
     * 获取银行卡
     */
    String GET_BANK_INFO_NY_ID = "bank/getBankInfoByMemId.action";
    /**
     * 发送红包
     */
    String SEND_RED_PACKET_QUAN = "member/sendRedBag.action";
    /**
     * 根据姓名首字母获取名片
     */
    String GETCARDBYFIRSTLETTER = "card/getCardByFirstLetter.action";
    /**
     * 获取名片姓名首字母
     */
    String GETFIRSTLETTER = "card/getFirstLetter.action";
    /**
     * 首页轮播图
     */
    String GETAPPPICTURE = "appPicture/getAppPicture.action";
    /**
     * 保存名片信息到名片包
     */
    String STORE_CARD = "card/storeCard.action";
    /**
     * 圈子信息
     */
    String GET_CIRCLE_LIST = "member/getCircleInfo.action";
    /**
     * 保存名片信息到名片包--摇一摇
     */
    String SHAKE_SHORE_FRIEND = "card/storeCardByShake.action";
    /**
     * 商圈搜索
     */
    String HUMAN_SEARCH = "member/searchByCondition.action";
    /**
     * 名片搜索
     */
    String SEARCH_CARD = "card/searchCardByCondition.action";
    /**
     * 保存全部名片
     */
    String STORE_ALL_CARD = "card/storeAll.action";
    /**
     * 最近联系人
     */
    String TEN_CARD = "card/getTenCards.action";
    /**
     * 设为星标
     */
    String SET_STAR = "card/setStar.action";
    /**
     * 设置备注
     */
    String SET_NOTE = "card/setRemark.action";
    /**
     * 设置名片分类
     */
    String SET_CARD_TYPE = "card/setType.action";
    /**
     * 申请名人
     */
    String REQUEST_FAMOUS = "famousPerson/addFamousPerson.action";
    /**
     * 抢红包
     */
    String LOOK_WORLD_GET_RED_PACKAGE = "world/snatchEnvelope.action";
    /**
     * 详情获取
     */
    String GET_PERSONAL_INDEX = "world/getDynamicById.action";
    /**
     * 评论
     */
    String LOOK_WORLD_ADD_COMMENT = "world/addComment.action";
    /**
     * 删除评论
     */
    String LOOK_WORLD_DEL_COMMENT = "world/removeComment.action";
    /**
     * 发布动态
     */
    String PUBLISH_LOOK_WORLD = "world/issueDynamic.action";
    /**
     * 好友关注列表
     */
    String GET_FOLLOW_LIST = "world/getAttentionList.action";
    /**
     * 好友粉丝列表
     */
    String GET_FANS_LIST = "world/getFansList.action";
    /**
     * 添加关注
     */
    String ADD_ATTENTION = "world/addAttention.action";
    /**
     * 取消关注
     */
    String REMOVE_ATTENTION = "world/removeAttention.action";
    /**
     * 返回顶部信息
     */
    String GET_TOP_INFO = "world/getTopInfo.action";
    /**
     * 关注好友的动态
     */
    String GET_LOOK_WORLD_FRIEND = "world/getFriendDynamic.action";
    /**
     * 经常去的城市
     */
    String GET_USUAL_CITY = "world/getVisitCity.action";
    /**
     * 赞动态
     */
    String PRAISE_GET = "world/praiseDynamic.action";
    /**
     * 取消赞动态
     */
    String UNPRAISE_GET = "world/removePraise.action";
    /**
     * 推荐名片
     */
    String RECOMMEND_CARD = "card/recommendCard.action";
    /**
     * Same value as RECOMMEND_CARD just above. Identical String literals are interned, so the two
     * constants are the same object and compare equal with ==. They are still two declarations,
     * though: editing one path leaves the other unchanged, and classes bound to each would then
     * reach different actions. The same pairing holds for GETBBH and GETLASTVERSION,
     * GET_BUSINESS_GROUP_STORY and getStory, SET_BLACK_LIST and SETBLACK, getAppInfo and appInfo,
     * and RESETPWD and RESET_PASSWORD.
     */
    String recommendCard = "card/recommendCard.action";
    /**
     * 所有消息的推荐
     */
    String RECOMMEND_OTHERS_LIST = "card/recommendOthersList.action";
    /**
     * 城市附近
     */
    String GET_LOOK_WORLD_CITY = "world/getDynamicByCity.action";
    /**
     * 热门推荐
     */
    String GET_LOOK_WORLD_CHINA_AND_WORLD = "world/getWorldDynamic.action";
    /**
     * 投票
     */
    String VOTE = "world/addVote.action";
    /**
     * 摇一摇
     */
    String SHAKE_FRIEND = "card/shake.action";
    /**
     * 删除动态
     */
    String REMOVEDYNAMIC = "world/removeDynamic.action";
    /**
     * 获取最新版本号
     */
    String GETBBH = "version/getLastVersion.action";
    /**
     * Second name for the path GETBBH holds. While the values match, it makes no difference at run
     * time which of the two a request class uses. When searching for users of the version
     * endpoint, search for both names, since a search on one misses classes that use the other.
     */
    String GETLASTVERSION = "version/getLastVersion.action";
    /**
     * Path under the member controller with the action openOtherUser. No other constant here
     * points at this action, so this is the only name through which a request class can reach it.
     */
    String OPEN_OTHER_USER = "member/openOtherUser.action";
    /**
     * The wording of the name and of the value differ: the value is the member action
     * openProxyUser. When matching this constant to a server action, go by the value; the name
     * gives no hint of the action it reaches.
     */
    String BECAME_LOVE = "member/openProxyUser.action";
    /**
     * 获取所有城市
     */
    String SENIOR_ALL_CITY = "city/getSeniorAllCitys.action";
    /**
     * 获取所有省份
     */
    String SENIOR_ALL_PROVINCE = "city/getSeniorAllPrivinces.action";
    /**
     * 群会话详情获取
     */
    String GET_BUSINESS_GROUP = "firm/findOneById.action";
    /**
     * 获取协议
     */
    String GETPROTOCOL = "app/getProtocol.action";
    /**
     * 获取所有地市
     */
    String GET_ALL_CITY = "city/getAllCitys.action";
    /**
     * 根据城市获取名片
     */
    String GET_CARD_BY_GROUP = "card/getCardInfoByGroup.action";
    /**
     * 获取所有交易类型
     */
    String GET_ALL_CARD_TRADES = "trade/getAllTrades.action";
    /**
     * 最新名片
     */
    String GET_SHORT_CARD_FIRST_NUMBER = "card/getSortedCardInfo.action";
    /**
     * 修改本子夹列表
     */
    String EDIT_PAPER_CARD = "paperCard/updatePaperCard.action";
    /**
     * 删除本子夹列表
     */
    String DEL_PAPER_CARD = "paperCard/removePaperCard.action";
    /**
     * 请求添加商友
     */
    String REQUEST_ADD_BUSINESS = "business/addBusiness.action";
    /**
     * 获取历史记录
     */
    String GET_MSG_INFO = "app/getMsgInfo.action";
    /**
     * 后台信息推送
     */
    String GET_SYSTEM_MESSAGE = "app/getSystemMessage.action";
    /**
     * 获取商友信息
     */
    String GET_BUSINESS_INFO = "app/getBusinessMessage.action";
    /**
     * 获取名片消息
     */
    String GET_HUMAN_CIRCLE_EXCHANGE = "app/getCardMessage.action";
    /**
     * 得奖纪录
     */
    String GET_RED_PACKET_RECORD = "redBag/getRedBagRecord.action";
    /**
     * 提交提现申请
     */
    String SUBMIT_WITH_DRAW_REQUEST = "withdraw/addWithdrawApplication.action";
    /**
     * 提现记录
     */
    String WITH_DRAW_RECORD = "withdraw/getRecordLog.action";
    /**
     * 获取名片故事
     */
    String GET_CARD_STORY = "story/getStoryById.action";
    /**
     * 添加评论
     */
    String ADD_STORY_COMMENT = "story/addComment.action";
    /**
     * 删除评论
     */
    String DEL_STORY_COMMENT = "story/removeComment.action";
    /**
     * 取消赞名片故事评论
     */
    String CANCEL_PRAISE_COMMENT = "story/removePraiseComment.action";
    /**
     * 赞名片故事评论
     */
    String STORY_PRAISE_COMMENT = "story/praiseComment.action";
    /**
     * 赞名片故事
     */
    String PRAISE_STORY = "story/praiseStory.action";
    /**
     * 保存名片故事
     */
    String EDIT_STORY = "story/saveStory.action";
    /**
     * 获取名片故事列表
     */
    String GET_ALL_STORY = "story/getStorys.action";
    /**
     * 所有评论
     */
    String GET_ALL_COMMENT = "story/getStoryCommentById.action";
    /**
     * 每日有料
     */
    String TRADING_NEWS = "news/getNewsByPage.action";
    /**
     * 获取版本日志
     */
    String GETVERSIONLOG = "version/getVersionLog.action";
    //---------  以下为名片故事 --------------
    //-品牌故事
    /**
     * 获取品牌故事
     */
    String GET_BRAND_STORY = "storyBusiness/getStory.action";

    /**
     * 品牌故事获取评论
     */
    String GET_BRAND_STORY_COMMENT = "storyBusiness/getStoryCommentById.action";

    /**
     * 品牌故事点赞
     */
    String BRAND_STORY_ADD_PRAISE = "storyBusiness/praiseStory.action";

    /**
     * 品牌故事删除评论
     */
    String BRAND_STORY_DEL_COMMENT = "storyBusiness/removeComment.action";

    /**
     * 修改品牌故事
     */
    String EDIT_BRAND_STORY = "storyBusiness/saveStory.action";

    /**
     * 品牌故事评论取消赞
     */
    String DEL_BRAND_STORY_COMMENT_PRAISE = "storyBusiness/removePraiseComment.action";

    /**
     * 品牌故事发表评论
     */
    String Add_BRAND_STORY_COMMENT = "storyBusiness/addComment.action";


    /**
     * 品牌故事获取所有评论（无分页）
     */
    String getStoryCommentByIdNoPage_buss = "storyBusiness/getStoryCommentByIdNoPage.action";

    /**
     * 品牌故事评论点赞
     */
    String ADD_BRAND_STORY_COMMENT_PRAISE = "storyBusiness/praiseComment.action";
    //-品牌故事--结束

    //-商圈
    /**
     * 商圈--获取商圈故事
     */
    String GET_BUSINESS_GROUP_STORY = "storyFirm/getStory.action";
    /**
     * Repeats the path of GET_BUSINESS_GROUP_STORY under storyFirm. The story endpoints come in
     * three parallel families: story, storyBusiness and storyFirm. Each has addComment,
     * removeComment, praiseComment, removePraiseComment, praiseStory, saveStory,
     * getStoryCommentById and getStoryCommentByIdNoPage actions. A request class must take its
     * constant from its own family, because an action name such as addComment exists under all
     * three and under world as well. Go by the value, not the name: BUSINESS_GROUP_DEL_PRAISE, for
     * example, holds praiseStory.
     */
    String getStory = "storyFirm/getStory.action";

    /**
     * 商圈--获取评论
     */
    String GET_BUSINESS_GROUP_STORY_COMMENT = "storyFirm/getStoryCommentById.action";

    /**
     * 商圈--点赞
     */
    String BUSINESS_GROUP_DEL_PRAISE = "storyFirm/praiseStory.action";

    /**
     * 商圈--删除评论
     */
    String BUSINESS_GROUP_DEL_COMMENT = "storyFirm/removeComment.action";

    /**
     * 商圈--修改商圈故事
     */
    String EDIT_BUSINESS_GROUP_STORY = "storyFirm/saveStory.action";

    /**
     * 商圈--评论点赞
     */
    String BUSINESS_GROUP_STORY_COMMENT_ADD_PRAISE = "storyFirm/praiseComment.action";

    /**
     * 商圈--评论取消赞
     */
    String BUSINESS_GROUP_DEL_COMMENT_PRAISE = "storyFirm/removePraiseComment.action";

    /**
     * 商圈--评论回复
     */
    String BUSINESS_GROUP_COMMENT = "storyFirm/addComment.action";

    /**
     * 商圈--获取所有评论（无分页）
     */
    String getStoryCommentByIdNoPage_frim = "storyFirm/getStoryCommentByIdNoPage.action";

    /**
     * 新增商圈
     */
    String ADD_BUSINESS_GROUP = "firm/addFirm.action";

    /**
     * 获取商圈电话
     */
    String GET_ADD_BUSINESS_GROUP_PHONE = "firm/getPhoneNumber.action";
    /**
     * 名片故事--获取所有评论（无分页）
     */
    String getStoryCommentByIdNoPage = "story/getStoryCommentByIdNoPage.action";
    /**
     * 获取默认名片
     *
     */
    String getDefaultCard = "card/getDefaultCard.action";

    /**
     * 获取全国省市
     */
    String getAllRegions = "city/getAllRegions.action";

    /**
     * 获取命理信息
     */
    String getRecInfo = "member/getRecInfo.action";

    /**
     * 黑名单列表
     */
    String GET_BLACK_LIST = "rongyun/getBlackList.action";

    /**
     * 移除黑名单
     */
    String REMOVE_BLACK_LIST = "rongyun/removeBlack.action";

    /**
     * 重置密码
     */
    String RESET_PASSWORD = "rongyun/resetPwd.action";

    /**
     * 设置黑名单
     */
    String SET_BLACK_LIST = "rongyun/setBlack.action";

    /**
     * 保存命理信息
     */
    String saveRecInfo = "member/saveRecInfo.action";

    /**
     * 获取名人详细信息
     */
    String getInfoById = "famousPerson/getInfoById.action";
    /**
     * 计算税费
     */
    String calculateTax = "tax/calculateTax.action";
    /**
     * 完税
     */
    String doTax = "tax/doTax.action";
    /**
     * 获取税费规则
     */
    String getTaxRule = "app/getTaxRule.action";
    /**
     * 获取个人身份信息
     */
    String getHeadImageAndName = "member/getHeadImageAndName.action";
    /**
     * 获取发行圈子名片信息
     */
    String getCircleInfoNew = "member/getCircleInfoNew.action";
    /**
     * 获取发行圈子名片信息
     */
    String getCircleInfoNoPage = "member/getCircleInfoNoPage.action";
    /**
     * 获取所有区号
     */
    String getAllCode = "areacode/getAllCode.action";
    /**
     * 获取首图
     */
    String firstPicture = "firstPicture/getFirstPic.action";
    /**
     * 为名片设置故事
     */
    String setStoryForCard = "card/setStoryForCard.action";
    /**
     * 更新第一张图片
     */
    String updateStoryFirstPage = "card/updateStoryFirstPage.action";
    /**
     * 获取聊天图片列表
     */
    String getChatImage = "member/getChatImage.action";
    /**
     * 设置免打扰
     */
    String SET_NOT_DISTURB = "app/setUndisturb.action";
    /**
     * 取消免打扰
     */
    String CANCEL_NOT_DISTURB = "app/removeUndisturb.action";
    /**
     * 设置置顶
     */
    String SET_UP_TO_TOP = "app/upToTop.action";
    /**
     * 取消置顶
     */
    String CANCEL_UP_TO_TOP = "app/removeToTop.action";

    /**
     * 获取应用信息
     */
    String getAppInfo = "app/getAppInfo.action";
    /**
     * 获取凭证详情
     */
    String getVoucherDetail = "voucher/getVoucherDetail.action";
    /**
     * 获取税费明细
     */
    String getTaxDetail = "tax/getTaxDetail.action";
    /**
     * 获取图标信息
     */
    String getIconMsg = "app/getIconMsg.action";
    /**
     * 获取下载地址
     */
    String GETDOWNLOADURL = "app/getDownloadUrl.action";
    /**
     * 获取客服电话
     */
    String GET_SERVER_INFO = "app/getServiceInfo.action";
    /**
     * 获取查看权限
     */
    String getReadCardInfo = "card/getReadCardInfo.action";
    /**
     * 获取故事查看权限
     */
    String getReadStoryInfo = "story/getReadStoryInfo.action";
    /**
     * 代理介绍
     */
    String CHARITY_INTRO = "app/getProxyIntroduction.action";
    /**
     * 奖励制度
     */
    String REWARD_INTRODUCTION = "app/getRewardIntroduction.action";
    /**
     * 搜索商圈
     */
    String GET_BUSINESS_GROUP_BY_PROVINCE = "firm/searchFirm.action";
    /**
     * 校验支付密码
     */
    String CHECK_PAY_PASSWORD = "world/checkPayPassword.action";
    /**
     * 确认支付结果
     */
    String CHECK_PAY_SUCCESS = "alipay/confirmPay.action";
    /**
     * 获取排行列表
     */
    String GET_TOP_LIST = "order/getTopList.action";
    /**
     * 按时间查询列表
     */
    String SEARCH_LIST_BY_TIME = "order/searchListByTime.action";
    /**
     * 获取我的业绩
     */
    String GET_My_PERFORMANCE = "member/getMyPerformance.action";
    /**
     * 获取解冻信息
     */
    String GET_FREEZE_INFO = "app/getUnfreezeInfo.action";
    /**
     * 获取业绩
     */
    String GET_PERFORMANCE = "member/getPerformance.action";
    /**
     * 获取业绩列表
     */
    String GET_PERFORMANCE_LIST = "member/getPerformanceList.action";
    /**
     * 获取二维码
     */
    String getQrCode = "member/getQrCode.action";
    /**
     * 根据名字获取纸质名片
     */
    String GET_PAPER_CARD_BY_NAME = "paperCard/getPaperCardByName.action";
    /**
     * 获取提现明细
     */
    String GET_WITH_DRAW_DETAILS = "member/getWithdrawDetail.action";
    /**
     * 获取红包奖金
     */
    String GET_RED_REWARD = "redBag/getRedBagBonus.action";
    /**
     * 领袖奖励
     */
    String GET_LEADER_REWARD = "redBag/getLeaderRedBagInfo.action";
    /**
     * 任务奖励
     */
    String GET_TASK_REWARD = "redBag/getTaskRedBagInfo.action";
    /**
     * 代理保
     */
    String GET_AGENCY = "member/getRroxyInfo.action";
    /**
     * 跳入代理保
     */
    String GET_AGENCY_INFO = "member/getRroxyBusinessInfo.action";
    /**
     * 跳入代理保
     */
    String GET_ALL_AGENCY_SINGLE = "member/getResaleAndRroxyInfo.action";
    /**
     * 代理收益明细
     */
    String GET_AGENCY_INCOME_DETAILS = "redBag/getProxyIncome.action";
    /**
     * 跳入代理保红包明细
     */
    String GET_AGENCY_RED_DETAILS = "redBag/getProxyRedBag.action";
    /**
     * 跳入代理保排位
     */
    String GET_AGENCY_RANK = "member/getTeamProxy.action";
    /**
     * 跳入代理保冻结金额
     */
    String GET_BLOCK_AGENCY_DETAILS = "member/getFreezeProxy.action";
    /**
     * 代理订单带支付
     */
    String GET_PAY_CLIENT = "member/getPaidResaleInfo.action";
    /**
     * 单保
     */
    String GET_SINGLE_SELL = "member/getResaleInfo.action";
    /**
     * 单保红包明细
     */
    String GET_SINGLE_RED_DETAILS = "redBag/getResaleRedBag.action";
    /**
     * 单保冻结明细
     */
    String GET_BLOCK_SINGLE_DETAILS = "member/getFreezeResale.action";
    /**
     * 获取冻结信息
     */
    String GET_BLOCK_SINGLE_SELL_DETAILS = "member/getFreezeResaleIncome.action";
    /**
     * 获取其他占人名片数量
     */
    String GET_OTHER_CARD_COUNT = "card/getOtherCardsCount.action";
    /**
     * 获取生涯会
     */
    String GET_WORLD_SENIOR_INFO = "world/getSeniorInfo.action";
    /**
     * 获取红包
     */
    String GET_RED_PACKAGE_QUAN = "member/getRedBag.action";
    /**
     * 分享红包账目明细
     */
    String getShareBagDetail = "redBag/getShareBagDetail.action";
    /**
     * 获取协议
     */
    String getProxyProtocol = "app/getProxyProtocol.action";
    /**
     * 检查名人审核状态
     *
     */
    String GET_FAMOUS_CHECK = "famousPerson/checkStatus.action";
    /**
     * 按类型获取名人
     *
     */
    String GET_FAMOUS_BY_ID = "famousPerson/getPersonByType.action";
    /**
     * 获取推荐名人
     *
     */
    String GET_FAMOUS_DEFAULT = "famousPerson/getRecommendPerson.action";
    /**
     * 获取所有名人类型
     *
     */
    String FAMOUS_ALL_TYPE = "famousType/getAllTypes.action";
    /**
     * 获取图片库类型
     *
     */
    String GET_IMAGE_LIB_TYPE = "picture/getAllTypes.action";
    /**
     * 获取对应图片库图片
     *
     */
    String GET_IMAGE_LIB_BY_TYPE = "picture/getPictureByTypes.action";
    /**
     * 获取音乐类型
     *
     */
    String GET_ALL_MUSIC_TYPE = "musicUrl/getAllTypes.action";
    /**
     * 按类型获取音乐
     *
     */
    String GET_ALL_MUSIC_LIST = "musicUrl/getMusicByTypes.action";
    /**
     * Starts a run of five paths without doc comments. This one names getAllProvinces, a different
     * action from SENIOR_ALL_PROVINCE above, whose value is spelled getSeniorAllPrivinces, so the
     * two are not interchangeable. Changing either string changes the request that is sent, so
     * both spellings stay exactly as written.
     */
    String GET_ALL_PROVINCE = "city/getAllProvinces.action";
    /**
     * Uses the firmCity controller, which is distinct from the city controller used by the
     * province and city lookups. It is the only constant pointing at firmCity.
     */
    String GET_ALL_FIRM_CITY = "firmCity/getAllFirmCity.action";
    /**
     * The action getCardById is not the same as getCardInfoById, which GET_ALL_CARD_INFO holds
     * under the same card controller. Pick between them by value, since the two action names are
     * easy to confuse.
     */
    String GET_CARD_BY_ID = "card/getCardById.action";
    /**
     * The only path here under the cardPost controller.
     */
    String GET_ALL_POST = "cardPost/getAllPost.action";
    /**
     * The only path here under the cardDai controller, and ADD_CARD_DAI is the one name for it.
     */
    String ADD_CARD_DAI = "cardDai/addCardDai.action";

    //******************** 代理保单 ***********************
    //查看代理单
    /**
     * 查看冻结代理金额
     */
    String GET_BLOCK_BALANCE = "member/getFreezeBalance.action";
    /**
     * 排位
     */
    String GET_VIP_RANK = "member/getTeamResale.action";
    /**
     * 获取排行榜
     */
    String GET_RESULT_RANK = "member/getTeamPerformance.action";
    /**
     * 获取高级业绩
     */
    String GET_SENIOR_INFO = "member/getSeniorPerformance.action";
    /**
     * 获取名片统计信息
     */
    String CARD_COUNT_INFO = "card/getCountInfo.action";
    /**
     * 打赏动态
     */
    String REWARD_LOOK_WORD = "world/reward.action";
    /**
     * 获取第三方账号
     */
    String getOpenId = "rongyun/getOpenId.action";
    /**
     * 校验第三方账号
     */
    String checkOpenId = "member/checkOpenId.action";
    /**
     * 自动搜索附近名片
     */
    String SEARCH_NEAR_CARD = "card/autoSearchCard.action";
    /**
     * 认证接口
     */
    String sendMsg="rongyun/sendMsg.action";
    /**
     * 设置黑名单
     */
    String SETBLACK = "rongyun/setBlack.action";
    /**
     * 获取应用信息
     */
    String appInfo = "app/getAppInfo.action";
    /**
     * 获取市场手册 类型
     */
    String GET_MARKET_BOOK_TYPE = "manualType/getAllManualTypes.action";
    /**
     * 分页获取市场手册
     */
    String GET_MARKET_BOOK = "manual/getManualByPage.action";
    /**
     * 根据id获取市场手册
     */
    String GET_MARKET_BOOK_BY_ID = "manual/getManualById.action";
    /**
     * 获取任务详情
     */
    String GET_MISSION_DETAILS = "task/getTaskById.action";

}
