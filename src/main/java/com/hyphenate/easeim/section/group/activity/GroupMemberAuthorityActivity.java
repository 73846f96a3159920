/*
 * Lists the members of one group by display name and marks the owner with a suffix. actionStart
 * passes the group id as the "groupId" extra, which onCreate reads to look the group up in the
 * local group manager. A group that is not found gives an empty list and a title count of 0. Each
 * row's adapter turns the member id into a nickname through the user provider.
 */
package com.hyphenate.easeim.section.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.base.MimiHelper;
import com.hyphenate.easeim.section.base.BaseActivity;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员列表（昵称），群主标注“群主”
 */
public class GroupMemberAuthorityActivity extends BaseActivity {

    public static void actionStart(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMemberAuthorityActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_authority);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        EMGroup group = MimiHelper.getInstance().getGroupManager().getGroup(getIntent().getStringExtra("groupId"));
        // An unknown group leaves an empty list, so convert never runs and the captured null group
        // is never used.
        List<String> members = group == null ? new ArrayList<>() : group.getMembers();
        ((TextView) findViewById(R.id.title)).setText("群成员(" + members.size() + ")");
        RecyclerView listView = findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, members) {
            @Override
            protected void convert(BaseViewHolder holder, String member) {
                EaseUser user = EaseIM.getInstance().getUserProvider().getUser(member);
                // Falls back to the raw member id when no user is known or the nickname is empty;
                // for example, member "u1" with no profile shows "u1".
                String name = user == null || TextUtils.isEmpty(user.getNickname()) ? member : user.getNickname();
                // The owner is matched by id, so only the owner's row gets the suffix, whatever
                // its display name.
                holder.setText(android.R.id.text1, member.equals(group.getOwner()) ? name + "（群主）" : name);
            }
        });
    }
}
