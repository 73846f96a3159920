/*
 * Declares the app's Retrofit endpoints, each returning an RxJava Observable of a result bean.
 * Most are form-encoded POSTs that send every entry of a String map as a form field, for example a
 * map built by ParamUtil.getEmptyParam and signed by getCommonEncryptMap. The three uploads send
 * that map as URL query parameters beside one multipart file, and the two GETs hand back the raw
 * body. addPost, getUserList and getGuardList take the last path segment from the caller, and
 * Retrofit URL-encodes that value. Several paths are declared twice with different result types,
 * such as setup/queryMySetup, setup/getPrices and setup/addChatPrice, so the method chosen decides
 * how the same reply is parsed.
 */
package com.hyphenate.easeim.api;

import com.hyphenate.easeim.databean.AliPayBean;
import com.hyphenate.easeim.databean.DiscussListBean;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databean.GroupListBean;
import com.hyphenate.easeim.databean.GroupResultBean;
import com.hyphenate.easeim.databean.GroupStatusBean;
import com.hyphenate.easeim.databean.GuardListResultBean;
import com.hyphenate.easeim.databean.GuradTypeResultBean;
import com.hyphenate.easeim.databean.IMDotBean;
import com.hyphenate.easeim.databean.LoginBean;
import com.hyphenate.easeim.databean.MediaUrlBean;
import com.hyphenate.easeim.databean.MineResultBean;
import com.hyphenate.easeim.databean.MineUserListBean;
import com.hyphenate.easeim.databean.NoticeListBean;
import com.hyphenate.easeim.databean.PostDetailBean;
import com.hyphenate.easeim.databean.PostListBean;
import com.hyphenate.easeim.databean.PriceListBean;
import com.hyphenate.easeim.databean.ProductResultBean;
import com.hyphenate.easeim.databean.RechargeCoinResultBean;
import com.hyphenate.easeim.databean.SetPriceBean;
import com.hyphenate.easeim.databean.StatusBean;
import com.hyphenate.easeim.databean.TestListBean;
import com.hyphenate.easeim.databean.TypeListBean;
import com.hyphenate.easeim.databean.UserListBean;
import com.hyphenate.easeim.databean.UserPageBean;
import com.hyphenate.easeim.databean.VideoUrlBean;
import com.hyphenate.easeim.databean.WechatInfoBean;
import com.hyphenate.easeim.databean.WxPayBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 接口
 */
public interface APIService {

    /**
     * 通用api
     */
    @FormUrlEncoded
    @POST("square/{path}")
    Observable<StatusBean> addPost(@Path("path") String path, @FieldMap Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("sign/signIn")
    Observable<LoginBean> login(@FieldMap Map<String, String> params);


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("sms/sendSms")
    Observable<StatusBean> sendSms(@FieldMap Map<String, String> params);

    /**
     * 版本升级检查
     */
    @FormUrlEncoded
    @POST("start/checkUpgrade")
    Observable<StatusBean> checkUpgrade(@FieldMap Map<String, String> params);

    /**
     * 上报坐标
     */
    @FormUrlEncoded
    @POST("my/syncPosition")
    Observable<StatusBean> syncPosition(@FieldMap Map<String, String> params);

    /**
     * 设置参数
     */
    @FormUrlEncoded
    @POST("setup/queryMySetup")
    Observable<StatusBean> queryMySetup(@FieldMap Map<String, String> params);

    /**
     * 获取收费设置
     */
    @FormUrlEncoded
    @POST("setup/queryMySetup")
    Observable<SetPriceBean> getSetPrice(@FieldMap Map<String, String> params);

    /**
     * 收费列表
     */
    @FormUrlEncoded
    @POST("setup/getPrices")
    Observable<StatusBean> getPrices(@FieldMap Map<String, String> params);

    /**
     * 收费列表
     */
    @FormUrlEncoded
    @POST("setup/getPrices")
    Observable<PriceListBean> getPriceList(@FieldMap Map<String, String> params);

    /**
     * 客户端启动接口
     */
    @FormUrlEncoded
    @POST("start/start")
    Observable<StatusBean> start(@FieldMap Map<String, String> params);

    /**
     * 获取首页数据
     */
    @FormUrlEncoded
    @POST("firstpage/{path}")
    Observable<UserListBean> getUserList(@FieldMap Map<String, String> params, @Path("path") String path);

    /**
     * 获取新人列表
     */
    @FormUrlEncoded
    @POST("firstpage/getNewList")
    Observable<StatusBean> getNewList(@FieldMap Map<String, String> params);

    /**
     * 获取活动列表
     */
    @FormUrlEncoded
    @POST("firstpage/getActiveList")
    Observable<StatusBean> getActiveList(@FieldMap Map<String, String> params);

    /**
     * 获取匹配列表
     */
    @FormUrlEncoded
    @POST("firstpage/getSuitableList")
    Observable<StatusBean> getSuitableList(@FieldMap Map<String, String> params);

    /**
     * 获取我的关注列表
     */
    @FormUrlEncoded
    @POST("my/getFollows")
    Observable<MineUserListBean> getFollows(@FieldMap Map<String, String> params);

    /**
     * 获取访客列表
     */
    @FormUrlEncoded
    @POST("my/getVisitors")
    Observable<MineUserListBean> getVisitors(@FieldMap Map<String, String> params);

    /**
     * 获取推荐列表
     */
    @FormUrlEncoded
    @POST("firstpage/getRecommendList")
    Observable<StatusBean> getRecommendList(@FieldMap Map<String, String> params);

    /**
     * 获取主动速配列表
     */
    @FormUrlEncoded
    @POST("firstpage/getMemberPlusList")
    Observable<StatusBean> getMemberPlusList(@FieldMap Map<String, String> params);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("firstpage/addFollow")
    Observable<StatusBean> addFollow(@FieldMap Map<String, String> params);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("firstpage/cancelFollow")
    Observable<StatusBean> cancelFollow(@FieldMap Map<String, String> params);

    /**
     * 收费设置
     */
    @FormUrlEncoded
    @POST("setup/addChatPrice")
    Observable<StatusBean> addChatPrice(@FieldMap Map<String, String> params);

    /**
     * 播放视频动态
     */
    @FormUrlEncoded
    @POST("square/playVideoPosts")
    Observable<VideoUrlBean> playVideoPosts(@FieldMap Map<String, String> params);

    /**
     * 发布动态获取参数
     */
    @FormUrlEncoded
    @POST("square/initAddPosts")
    Observable<StatusBean> initAddPosts(@FieldMap Map<String, String> params);

    /**
     * 发布图文动态
     */
    @FormUrlEncoded
    @POST("square/addPicPosts")
    Observable<StatusBean> addPicPosts(@FieldMap Map<String, String> params);

    /**
     * 发布语音动态
     */
    @FormUrlEncoded
    @POST("square/addAudioPosts")
    Observable<StatusBean> addAudioPosts(@FieldMap Map<String, String> params);

    /**
     * 发布视频动态
     */
    @FormUrlEncoded
    @POST("square/addVideoPosts")
    Observable<StatusBean> addVideoPosts(@FieldMap Map<String, String> params);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("square/delPosts")
    Observable<StatusBean> delPosts(@FieldMap Map<String, String> params);

    /**
     * 提交个人信息
     */
    @FormUrlEncoded
    @POST("my/submitInfo")
    Observable<StatusBean> submitInfo(@FieldMap Map<String, String> params);

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("square/getCommentList")
    Observable<DiscussListBean> getCommentList(@FieldMap Map<String, String> params);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("square/addComment")
    Observable<StatusBean> addComment(@FieldMap Map<String, String> params);

    /**
     * 点赞、取消赞
     */
    @FormUrlEncoded
    @POST("square/addPraise")
    Observable<StatusBean> addPraise(@FieldMap Map<String, String> params);

    /**
     * 打赏
     */
    @FormUrlEncoded
    @POST("square/addReward")
    Observable<StatusBean> addReward(@FieldMap Map<String, String> params);

    /**
     * 通用设置
     */
    @FormUrlEncoded
    @POST("setup/addGeneral")
    Observable<StatusBean> addGeneralSetting(@FieldMap Map<String, String> params);

    /**
     * 获取我的主页
     */
    @FormUrlEncoded
    @POST("my/getMyHomepage")
    Observable<MineResultBean> getMyHomepage(@FieldMap Map<String, String> params);

    /**
     * 同步IM内容
     */
    @FormUrlEncoded
    @POST("my/imSyncContent")
    Observable<IMDotBean> imSyncContent(@FieldMap Map<String, String> params);


    /**
     * 获取分类列表
     */
    @FormUrlEncoded
    @POST("square/getCategoryList")
    Observable<TypeListBean> getTestTypeList(@FieldMap Map<String, String> params);

    /**
     * 收费设置
     */
    @FormUrlEncoded
    @POST("setup/addChatPrice")
    Observable<TypeListBean> setPrice(@FieldMap Map<String, String> params);

    /**
     * 动态列表
     */
    @FormUrlEncoded
    @POST("square/getPostsList")
    Observable<PostListBean> getPostsList(@FieldMap Map<String, String> params);

    /**
     * 动态详情
     */
    @FormUrlEncoded
    @POST("square/getPostsInfo")
    Observable<PostDetailBean> getPostsInfo(@FieldMap Map<String, String> params);

    /**
     * 测试列表
     */
    @FormUrlEncoded
    @POST("square/getQuizList")
    Observable<TestListBean> getTestList(@FieldMap Map<String, String> params);

    /**
     * 登陆后创建IM
     */
    @FormUrlEncoded
    @POST("my/imInit")
    Observable<StatusBean> imInit(@FieldMap Map<String, String> params);
    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("my/addComplaint")
    Observable<StatusBean> addComplaint(@FieldMap Map<String, String> params);


    /**
     * 视频上传接口
     */
    @Multipart
    @POST("upload/addVideo")
    Observable<MediaUrlBean> addVideo(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    /**
     * 图片上传接口
     */
    @Multipart
    @POST("upload/addImage")
    Observable<MediaUrlBean> addImage(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    /**
     * 音频上传接口
     */
    @Multipart
    @POST("upload/addAudio")
    Observable<MediaUrlBean> addAudio(@QueryMap Map<String, String> params, @Part MultipartBody.Part file);

    /**
     * 用户主页
     */
    @FormUrlEncoded
    @POST("my/getUserHomepage")
    Observable<UserPageBean> getUserHomepage(@FieldMap Map<String, String> params);

    /**
     * 我的黑名单列表
     */
    @FormUrlEncoded
    @POST("my/getBlacklists")
    Observable<MineUserListBean> getBlacklists(@FieldMap Map<String, String> params);

    /**
     * 加入黑名单
     */
    @FormUrlEncoded
    @POST("my/addBlacklist")
    Observable<StatusBean> addBlacklist(@FieldMap Map<String, String> params);

    /**
     * 移出黑名单
     */
    @FormUrlEncoded
    @POST("my/deleteBlacklist")
    Observable<StatusBean> deleteBlacklist(@FieldMap Map<String, String> params);

    /**
     * 获取会话id
     */
    @FormUrlEncoded
    @POST("start/getSessionid")
    Observable<StatusBean> getSessionid(@FieldMap Map<String, String> params);

    /**
     * 获取充值记录
     */
    @FormUrlEncoded
    @POST("my/getRechargeList")
    Observable<StatusBean> getRechargeList(@FieldMap Map<String, String> params);

    /**
     * 获取微信号
     */
    @FormUrlEncoded
    @POST("my/getWechatNo")
    Observable<WechatInfoBean> getWechatNo(@FieldMap Map<String, String> params);

    /**
     * 获取编辑信息
     */
    @FormUrlEncoded
    @POST("my/getEditInfo")
    Observable<EditUserInfo> getEditInfo(@FieldMap Map<String, String> params);

    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("iospay/getProducts")
    Observable<ProductResultBean> getProducts(@FieldMap Map<String, String> params);

    /**
     * 上报支付结果
     */
    @FormUrlEncoded
    @POST("pay/payRes")
    Observable<StatusBean> payRes(@FieldMap Map<String, String> params);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("sign/signoff")
    Observable<StatusBean> signOut(@FieldMap Map<String, String> params);

    /**
     * Posts the form-field map to sign/logoff and returns only a status bean. signOut just above
     * posts to sign/signoff, so these are two separate server routes even though their signatures
     * match. Pick the method by the path it reaches. If the responses pass through
     * MimiGsonConverterFactory, a header status other than 200 reaches the subscriber's onError as
     * an ApiException carrying that code.
     */
    @FormUrlEncoded
    @POST("sign/logoff")
    Observable<StatusBean> logOut(@FieldMap Map<String, String> params);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("message/getQueryList")
    Observable<NoticeListBean> getQueryList(@FieldMap Map<String, String> params);

    /**
     * 获取赠送守护列表
     */
    @FormUrlEncoded
    @POST("my/{path}")
    Observable<GuardListResultBean> getGuardList(@Path("path") String path, @FieldMap Map<String, String> params);

    /**
     * 获取赠送守护列表类型
     */
    @FormUrlEncoded
    @POST("my/giveMemberInit")
    Observable<GuradTypeResultBean> getGuardType(@FieldMap Map<String, String> params);

    /**
     * 赠送守护
     */
    @FormUrlEncoded
    @POST("my/giveMember")
    Observable<StatusBean> guardSomeBody(@FieldMap Map<String, String> params);

    /**
     * IM打招呼
     */
    @FormUrlEncoded
    @POST("my/imSayHello")
    Observable<StatusBean> imSayHello(@FieldMap Map<String, String> params);

    /**
     * Unlike the form endpoints, this is a GET whose map entries go into the query string, and
     * Retrofit rejects a null key or value in a QueryMap. The result type is ResponseBody, which
     * Retrofit's built-in converter handles before any added converter factory. No envelope
     * parsing, status-code broadcast or session-id update happens for this call. The subscriber
     * receives the raw bytes and has to read and close the body itself.
     */
    @GET("download/card")
    Observable<ResponseBody> getCard(@QueryMap Map<String, String> params);

    /**
     * Follows the same raw-download pattern as getCard but requests download/code. The body comes
     * back unparsed, so the caller decides how to interpret it and must close it. Go by the path
     * rather than the method name when matching this call to its server route.
     */
    @GET("download/code")
    Observable<ResponseBody> getVersion(@QueryMap Map<String, String> params);

    /**
     * 微信支付初始化
     */
    @FormUrlEncoded
    @POST("pay/wxpayInit")
    Observable<WxPayBean> wxpayInit(@FieldMap Map<String, String> params);

    /**
     * 支付宝支付初始化
     */
    @FormUrlEncoded
    @POST("pay/alipayInit")
    Observable<AliPayBean> alipayInit(@FieldMap Map<String, String> params);

    /**
     * 获取金币记录
     */
    @FormUrlEncoded
    @POST("my/getCoinList")
    Observable<RechargeCoinResultBean> getCoinHistoryList(@FieldMap Map<String, String> params);

    /**
     * 提交实名认证
     */
    @FormUrlEncoded
    @POST("my/submitRealAuthen")
    Observable<StatusBean> submitRealAuthen(@FieldMap Map<String, String> params);

    /**
     * 提交匹配条件
     */
    @FormUrlEncoded
    @POST("firstpage/submitSuitable")
    Observable<StatusBean> submitSuitable(@FieldMap Map<String, String> params);

    /**
     * 获取我的动态列表
     */
    @FormUrlEncoded
    @POST("my/getPostsList")
    Observable<PostListBean> getMyPostsList(@FieldMap Map<String, String> params);

    /**
     * Posts to square/getUserPostsList and parses the reply into the same PostListBean shape used
     * by getPostsList (square) and getMyPostsList (my). Code written to display one of these lists
     * can therefore take the result of any of the three. The requests differ only in path and in
     * the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("square/getUserPostsList")
    Observable<PostListBean> getUserPostsList(@FieldMap Map<String, String> params);

    /**
     * 获取粉丝列表
     */
    @FormUrlEncoded
    @POST("square/getFansList")
    Observable<MineUserListBean> getFansList(@FieldMap Map<String, String> params);

    /**
     * 群聊服务接口
     */
    @FormUrlEncoded
    @POST("group/hots")
    Observable<GroupResultBean> groupHots(@FieldMap Map<String, String> params);

    /**
     * Posts to group/joinInit and is the only endpoint here that parses its reply as a
     * GroupStatusBean. Changing that bean's fields affects only this call.
     */
    @FormUrlEncoded
    @POST("group/joinInit")
    Observable<GroupStatusBean> joinGroupInit(@FieldMap Map<String, String> params);

    /**
     * Posts to group/goinInit, whose path differs from joinInit's group/joinInit. Both strings
     * must stay exactly as written to reach their own server routes. Only a status bean comes
     * back, so any data the caller needs has to be fetched through another endpoint.
     */
    @FormUrlEncoded
    @POST("group/goinInit")
    Observable<StatusBean> intoGroupInit(@FieldMap Map<String, String> params);

    /**
     * Posts to group/join and returns a plain status bean. The outcome reaches the caller as
     * either a normal emission or, through the converter's status check, an ApiException in
     * onError.
     */
    @FormUrlEncoded
    @POST("group/join")
    Observable<StatusBean> joinGroup(@FieldMap Map<String, String> params);

    /**
     * Posts to group/signout, a separate route from the account-level sign/signoff used by
     * signOut. Only a status bean comes back.
     */
    @FormUrlEncoded
    @POST("group/signout")
    Observable<StatusBean> groupSignout(@FieldMap Map<String, String> params);

    /**
     * Posts to group/contentSync, which is separate from the one-to-one my/imSyncContent that
     * returns an IMDotBean. Here only the status header is parsed.
     */
    @FormUrlEncoded
    @POST("group/contentSync")
    Observable<StatusBean> contentSync(@FieldMap Map<String, String> params);

    /**
     * Posts to group/getMyList and parses the reply as a GroupListBean. groupHots parses its list
     * as a GroupResultBean instead, so the two group lists are read through different bean types.
     */
    @FormUrlEncoded
    @POST("group/getMyList")
    Observable<GroupListBean> mgGroupList(@FieldMap Map<String, String> params);
}
