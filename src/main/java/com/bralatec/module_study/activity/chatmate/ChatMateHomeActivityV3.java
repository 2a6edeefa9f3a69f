/*
 * Sets up the chat-mate home as two pages, recommended chat-mates and the user's bookings, in a
 * ViewPager2. Tab titles come from a fixed array, in the same order as the pages.
 */
package com.bralatec.module_study.activity.chatmate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter;
import com.bralatec.module_study.R;
import com.bralatec.module_study.fragment.MyChatMateReservationFragment;
import com.bralatec.module_study.fragment.PopularAndRecommendedChatMatesFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;

/**
 * The 1v1 chat-mate home (/study/chat-mate/home-v3): popular and recommended chat-mates, and the
 * chat-mates the user booked.
 */
public class ChatMateHomeActivityV3 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_chat_mate_home);
        ViewPager2 pager = findViewById(R.id.studyPager);
        // The order of the list sets the page positions: 0 is recommendations and 1 is bookings.
        // The titles array must follow the same order.
        pager.setAdapter(new ViewPagerFmAdapter(getSupportFragmentManager(), getLifecycle(),
                Arrays.asList(new PopularAndRecommendedChatMatesFragment(), new MyChatMateReservationFragment())));
        String[] titles = {"陪练推荐", "我的预约"};
        // The adapter has to be set before attach(), because TabLayoutMediator reads the pager's
        // adapter when it attaches. Each tab takes its title from titles[position].
        new TabLayoutMediator(findViewById(R.id.studyTab), pager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
