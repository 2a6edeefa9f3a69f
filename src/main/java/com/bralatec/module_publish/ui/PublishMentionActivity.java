/*
 * Lists the current user's friends and returns a mention list through the activity result. The
 * users already mentioned travel as JSON under KEY_DATA. intent and read are the two halves of
 * that encoding, used both to start the page and to carry the result back. The friend list is
 * requested once in onCreate and bound when the response arrives on the main thread. Tapping a row
 * copies the incoming list, appends the picked user, sets RESULT_OK and closes the page.
 */
package com.bralatec.module_publish.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.util.JsonUtil;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.bean.PublishUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a friend to mention: the result is the list handed in with the picked user added last.
 */
public class PublishMentionActivity extends AppCompatActivity {
    static final String KEY_DATA = "data";

    /**
     * A null context gives an intent with no target, used here only as the result payload.
     */
    public static Intent intent(Context context, List<PublishUser> mentioned) {
        Intent intent = new Intent();
        if (context != null) {
            intent.setClass(context, PublishMentionActivity.class);
        }
        // A null list is written as an empty JSON array, so read on an intent built here finds an
        // extra.
        intent.putExtra(KEY_DATA, JsonUtil.toJson(mentioned == null ? new ArrayList<PublishUser>() : mentioned));
        return intent;
    }

    public static List<PublishUser> read(Intent intent) {
        // Null for a null intent; otherwise the list decoded from the KEY_DATA text.
        return intent == null ? null : JsonUtil.toList(intent.getStringExtra(KEY_DATA), PublishUser.class);
    }

    BaseQuickAdapter<RelationUserEntity, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_activity_mention);
        List<PublishUser> mentioned = read(getIntent());
        adapter = new BaseQuickAdapter<RelationUserEntity, BaseViewHolder>(R.layout.publish_item_mention) {
            @Override
            protected void convert(BaseViewHolder holder, RelationUserEntity item) {
                holder.setText(R.id.publish_mention_name, item.getBaseNickname());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            RelationUserEntity picked = adapter.getItem(position);
            // The incoming list is copied, not changed. Nothing checks whether the picked user is
            // already in it, so picking one twice adds them twice.
            List<PublishUser> result = mentioned == null ? new ArrayList<>() : new ArrayList<>(mentioned);
            PublishUser user = new PublishUser();
            // The id comes from the relation's other user when present, else from the entity's own
            // base id; name and avatar always come from the entity.
            user.id = picked.getOtherUser() != null ? picked.getOtherUser().getBaseUserId() : picked.getBaseUserId();
            user.name = picked.getBaseNickname();
            user.avatar = picked.getBaseAvatar();
            result.add(user);
            // The result carries the whole list, earlier mentions included, not just the new pick.
            setResult(Activity.RESULT_OK, intent(null, result));
            finish();
        });
        RecyclerView list = findViewById(R.id.publish_mention_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        TextView empty = findViewById(R.id.publish_mention_empty);
        // RxLife.toMain delivers on the main thread and ties the subscription to this activity;
        // the second argument is passed as null.
        Injection.INSTANCE.getDataRepository().getAllFriends(UserManager.getInstance().getUserId(), null)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<List<RelationUserEntity>>() {
                    @Override
                    public void onSuccess(List<RelationUserEntity> data) {
                        adapter.setList(data);
                        empty.setVisibility(data == null || data.isEmpty() ? TextView.VISIBLE : TextView.GONE);
                    }
                });
    }
}
