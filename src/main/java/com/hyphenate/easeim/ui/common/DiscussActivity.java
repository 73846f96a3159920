/*
 * Shows the comments of one post and lets the user add a comment or reply to one. initData reads
 * the post id from the intent and loads the list. Every successful post through addComment reloads
 * it, so the shown rows and count always come from the server. The comment bar and each row's
 * reply button open the same bottom popup, whose commit callback hands the text and a position to
 * addComment. A position of -1 sends the text as typed; any other position turns it into a quoted
 * reply to that row.
 */
package com.hyphenate.easeim.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.DiscussAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.DiscussListBean;
import com.hyphenate.easeim.databinding.ActivityDiscussBinding;
import com.hyphenate.easeim.widget.DiscussEditTextBottomPopup;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscussActivity extends BaseMiActivity<ActivityDiscussBinding> {
    private static final String POST_ID = "POST_ID";
    private String postId=null;
    private DiscussAdapter adapter;
    /**
     * Backing list of the adapter. It is cleared and refilled on every load, so row positions
     * passed to addComment refer to the latest load.
     */
    private List<DiscussListBean.ListDTO>list=new ArrayList<>();
    public static void actionStart(Context context, String id) {
        Intent intent=new Intent(context, DiscussActivity.class);
        intent.putExtra(POST_ID,id);
        context.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter=new DiscussAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvDiscuss.setOnClickListener(view -> {
            DiscussEditTextBottomPopup popup=new DiscussEditTextBottomPopup(mContext);
            popup.setCommitListener(new DiscussEditTextBottomPopup.CommitListener() {
                @Override
                public void onCommit(String content, int position) {
                    //发送评论
                    addComment(content,position);
                }
            });
            new XPopup.Builder(mContext)
                    .autoOpenSoftInput(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(popup)
                    .show();
        });
        // The row position is given to the popup with setPostion and comes back through onCommit,
        // selecting which comment is quoted.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(view.getId()==R.id.repeate){
                DiscussEditTextBottomPopup popup=new DiscussEditTextBottomPopup(mContext);
                popup.setPostion(position);
                popup.setCommitListener(new DiscussEditTextBottomPopup.CommitListener() {
                    @Override
                    public void onCommit(String content, int position) {
                        //发送评论
                        addComment(content,position);
                    }
                });
                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(popup)
                        .show();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();

        postId=getIntent().getStringExtra(POST_ID);
        getDiscussData();
    }

    /**
     * Fetches only the first page with up to 100 comments, so later comments are not shown, while
     * the count label shows the server's total.
     */
    private void getDiscussData() {
        showLoading();
        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("postsId",postId);
        map.put("pageNum","1");
        map.put("pageSize","100");
        Map<String, String> paramsMap = ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().getCommentList(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    list.clear();
                    list.addAll(bean.getList());
                    binding.num.setText(bean.getTotal()+"条评论");
                    adapter.notifyDataSetChanged();
                },e->{
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 评论
     *
     * @param content
     */
    final void addComment(String content, int position) {
        // The reply format is @nick:quoted//:new text. If the quoted comment is itself a reply,
        // only the part after its first //: is kept: replying with "ok" to a row by B that reads
        // "@A:hi//:yo" gives "@B:yo//:ok". With more separators, as in "x//:y//:z", only "y" is
        // kept.
        showLoading();
        if(position!=-1){
            DiscussListBean.ListDTO listDTO = list.get(position);
            String quotedContent = listDTO.getContent();
            if(!TextUtils.isEmpty(quotedContent)&&quotedContent.contains("//:")){
                //表示这个评论是一个回复的评论
                String[]s=quotedContent.split("//:", -1);
                content="@"+listDTO.getUserInfo().getNick()+":"+s[1]+"//:"+content;
            }else {
                content="@"+listDTO.getUserInfo().getNick()+":"+quotedContent+"//:"+content;
            }
        }
        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("postsId",postId);
        map.put("content",content);
        Map<String, String> paramsMap = ParamUtil.getCommonEncryptMap(map);
        RetrofitManager.getInstance().addComment(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The list is reloaded from the server rather than the new comment being
                    // inserted locally, which keeps the count label correct.
                    dismissLoading();
                    //刷新评论
                    getDiscussData();
                },e->{
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }
}
