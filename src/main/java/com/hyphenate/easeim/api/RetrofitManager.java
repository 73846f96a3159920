/*
 * Builds one Retrofit client for APIService and forwards each endpoint call to it unchanged.
 * Replies are parsed with MimiGsonConverterFactory and returned as RxJava 2 Observables.
 * getInstance is the only way in: on every call it works out the base URL from a system property,
 * or from the BuildConfig choice between release and test, and replaces the cached client when
 * that URL has changed. The shared state is the static instance, guarded by the synchronized
 * getInstance. A RetrofitManager already held by a caller keeps the URL it was built with. The raw
 * Map parameters are why unchecked warnings are suppressed.
 */
package com.hyphenate.easeim.api;

import android.text.TextUtils;

import com.hyphenate.easeim.BuildConfig;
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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit client of the app. Each method hands back APIService's Observable unchanged;
 * callers choose the schedulers. The maps are the signed ones from ParamUtil.
 */
@SuppressWarnings("unchecked")
public class RetrofitManager {
    /**
     * System property that, when set, replaces BuildConfig's base URL (e.g. a server on 127.0.0.1).
     */
    public static final String BASE_URL_PROPERTY = "mimi.base.url";

    /**
     * Cached client, replaced rather than updated when the base URL changes. It is read and
     * written only inside the synchronized getInstance.
     */
    private static RetrofitManager instance;

    /**
     * The URL this client was built with, kept so getInstance can compare by string equality.
     * Values that differ only by a trailing slash count as different and cause a rebuild.
     */
    private final String baseUrl;
    private final APIService service;

    /**
     * Private, so every client comes from getInstance.
     */
    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit's baseUrl throws IllegalArgumentException for a URL it cannot parse or whose
        // path does not end in a slash, so a bad property value fails here inside getInstance.
        // RxJava2CallAdapterFactory.create() yields synchronous Observables: the HTTP call runs on
        // whichever thread subscribes, which is why callers must apply subscribeOn.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MimiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }

    /**
     * The client for the current base URL; a new one is made when the property has changed.
     */
    public static synchronized RetrofitManager getInstance() {
        // Read on every call, so setting or clearing the property takes effect at the next
        // getInstance without a restart.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // An unset property gives null and an empty one gives ""; TextUtils.isEmpty treats both as
        // absent.
        if (TextUtils.isEmpty(baseUrl)) {
            // Fallback when no override is set: release builds use BASE_URL, all others
            // TEST_BASE_URL.
            baseUrl = BuildConfig.IS_RELEASE ? BuildConfig.BASE_URL : BuildConfig.TEST_BASE_URL;
        }
        // Example: the first call, with the property unset, builds a client for the BuildConfig
        // URL. Once the property is set to another URL the comparison fails and a new client
        // replaces it. After the property is cleared, the BuildConfig URL differs from the cached
        // one, so a third client is built.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitManager(baseUrl);
        }
        return instance;
    }

    /**
     * Nothing is sent when this returns. Each subscription to the Observable makes its own
     * request, so subscribing twice sends the login request twice.
     */
    public Observable<LoginBean> login(Map params) {
        return service.login(params);
    }

    public Observable<StatusBean> sendSms(Map params) {
        return service.sendSms(params);
    }

    public Observable<StatusBean> start(Map params) {
        return service.start(params);
    }

    public Observable<EditUserInfo> getEditInfo(Map params) {
        return service.getEditInfo(params);
    }

    public Observable<StatusBean> submitInfo(Map params) {
        return service.submitInfo(params);
    }

    public Observable<MineResultBean> getMyHomepage(Map params) {
        return service.getMyHomepage(params);
    }

    public Observable<StatusBean> syncPosition(Map params) {
        return service.syncPosition(params);
    }

    public Observable<UserPageBean> getUserHomepage(Map params) {
        return service.getUserHomepage(params);
    }

    /**
     * Here path is the second argument, but in addPost and getGuardList it comes first. Each
     * passes its arguments to APIService in the order they arrive.
     */
    public Observable<UserListBean> getUserList(Map params, String path) {
        return service.getUserList(params, path);
    }

    public Observable<MineUserListBean> getFollows(Map params) {
        return service.getFollows(params);
    }

    public Observable<MineUserListBean> getVisitors(Map params) {
        return service.getVisitors(params);
    }

    public Observable<MineUserListBean> getFansList(Map params) {
        return service.getFansList(params);
    }

    public Observable<MineUserListBean> getBlacklists(Map params) {
        return service.getBlacklists(params);
    }

    public Observable<StatusBean> addBlacklist(Map params) {
        return service.addBlacklist(params);
    }

    public Observable<StatusBean> deleteBlacklist(Map params) {
        return service.deleteBlacklist(params);
    }

    public Observable<StatusBean> addFollow(Map params) {
        return service.addFollow(params);
    }

    public Observable<StatusBean> cancelFollow(Map params) {
        return service.cancelFollow(params);
    }

    public Observable<PostListBean> getPostsList(Map params) {
        return service.getPostsList(params);
    }

    public Observable<PostListBean> getUserPostsList(Map params) {
        return service.getUserPostsList(params);
    }

    public Observable<PostDetailBean> getPostsInfo(Map params) {
        return service.getPostsInfo(params);
    }

    public Observable<StatusBean> initAddPosts(Map params) {
        return service.initAddPosts(params);
    }

    /**
     * path goes to APIService ahead of the map, the reverse of getUserList's order.
     */
    public Observable<StatusBean> addPost(String path, Map params) {
        return service.addPost(path, params);
    }

    public Observable<StatusBean> delPosts(Map params) {
        return service.delPosts(params);
    }

    public Observable<StatusBean> addPraise(Map params) {
        return service.addPraise(params);
    }

    public Observable<VideoUrlBean> playVideoPosts(Map params) {
        return service.playVideoPosts(params);
    }

    public Observable<DiscussListBean> getCommentList(Map params) {
        return service.getCommentList(params);
    }

    public Observable<StatusBean> addComment(Map params) {
        return service.addComment(params);
    }

    public Observable<StatusBean> addComplaint(Map params) {
        return service.addComplaint(params);
    }

    public Observable<WechatInfoBean> getWechatNo(Map params) {
        return service.getWechatNo(params);
    }

    public Observable<GuradTypeResultBean> getGuardType(Map params) {
        return service.getGuardType(params);
    }

    public Observable<StatusBean> guardSomeBody(Map params) {
        return service.guardSomeBody(params);
    }

    /**
     * Same path-first order as addPost.
     */
    public Observable<GuardListResultBean> getGuardList(String path, Map params) {
        return service.getGuardList(path, params);
    }

    public Observable<TypeListBean> getTestTypeList(Map params) {
        return service.getTestTypeList(params);
    }

    public Observable<TestListBean> getTestList(Map params) {
        return service.getTestList(params);
    }

    public Observable<NoticeListBean> getQueryList(Map params) {
        return service.getQueryList(params);
    }

    /**
     * Sends the caller's MultipartBody.Part together with the signed map. addAudio and addVideo
     * below do the same, each returning a MediaUrlBean.
     */
    public Observable<MediaUrlBean> addImage(Map params, MultipartBody.Part file) {
        return service.addImage(params, file);
    }

    public Observable<MediaUrlBean> addAudio(Map params, MultipartBody.Part file) {
        return service.addAudio(params, file);
    }

    public Observable<MediaUrlBean> addVideo(Map params, MultipartBody.Part file) {
        return service.addVideo(params, file);
    }

    public Observable<ProductResultBean> getProducts(Map params) {
        return service.getProducts(params);
    }

    /**
     * wxpayInit and alipayInit only forward the request. No payment SDK is called in this class;
     * the caller works with the returned bean.
     */
    public Observable<WxPayBean> wxpayInit(Map params) {
        return service.wxpayInit(params);
    }

    public Observable<AliPayBean> alipayInit(Map params) {
        return service.alipayInit(params);
    }

    public Observable<StatusBean> payRes(Map params) {
        return service.payRes(params);
    }

    public Observable<RechargeCoinResultBean> getCoinHistoryList(Map params) {
        return service.getCoinHistoryList(params);
    }

    public Observable<PriceListBean> getPriceList(Map params) {
        return service.getPriceList(params);
    }

    public Observable<SetPriceBean> getSetPrice(Map params) {
        return service.getSetPrice(params);
    }

    public Observable<TypeListBean> setPrice(Map params) {
        return service.setPrice(params);
    }

    public Observable<StatusBean> submitRealAuthen(Map params) {
        return service.submitRealAuthen(params);
    }

    /**
     * A separate APIService endpoint from logOut below, though both return a StatusBean.
     */
    public Observable<StatusBean> signOut(Map params) {
        return service.signOut(params);
    }

    public Observable<StatusBean> logOut(Map params) {
        return service.logOut(params);
    }

    public Observable<GroupResultBean> groupHots(Map params) {
        return service.groupHots(params);
    }

    public Observable<GroupStatusBean> joinGroupInit(Map params) {
        return service.joinGroupInit(params);
    }

    public Observable<StatusBean> intoGroupInit(Map params) {
        return service.intoGroupInit(params);
    }

    public Observable<StatusBean> joinGroup(Map params) {
        return service.joinGroup(params);
    }

    public Observable<StatusBean> groupSignout(Map params) {
        return service.groupSignout(params);
    }

    public Observable<GroupListBean> mgGroupList(Map params) {
        return service.mgGroupList(params);
    }

    public Observable<IMDotBean> imSyncContent(Map params) {
        return service.imSyncContent(params);
    }

    public Observable<StatusBean> contentSync(Map params) {
        return service.contentSync(params);
    }
}
