/*
 * Lists schools that match a keyword and returns the tapped one to the caller. Every text change
 * starts a fresh search through the data repository. Each search takes a sequence number from
 * requestSeq, and only the reply carrying the latest number fills the list, so a late reply for
 * older text cannot overwrite newer results. The schools list and the adapter are refilled
 * together in the same order, which lets a tapped position index straight into schools for the
 * result extra.
 */
package com.bralatec.module_my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.settings.SchoolEntity;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.module_my.R;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking a school (/user/profile/settings/pick-school): the schools whose names hold what is
 * typed; the one tapped goes back under "school_result".
 */
public class PickSchoolActivity extends AppCompatActivity {

    /**
     * Holds the entities behind the adapter's names, in the same order and of the same size after
     * each accepted reply.
     */
    private final List<SchoolEntity> schools = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Each load bumps this counter, and a reply is used only while its captured value still equals
     * it.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_pick_school);
        EditText keyword = findViewById(R.id.myEtSchool);
        // The text is set before the watcher is attached, so prefilling starts no search; the
        // explicit load at the end of onCreate runs the first one.
        keyword.setText(getIntent().getStringExtra(PageArgsConstants.UserProfileConstants.KEY_SCHOOL_NAME));
        ListView list = findViewById(R.id.myLvSchool);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(PageArgsConstants.UserProfileConstants.KEY_SCHOOL_RESULT, schools.get(position)));
            finish();
        });
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                load(s.toString().trim());
            }
        });
        load(keyword.getText().toString().trim());
    }

    private void load(String keyword) {
        // For example, typing two letters quickly starts searches 1 and 2; if search 1 answers
        // last, its seq 1 differs from requestSeq 2 and the reply is dropped.
        final int seq = ++requestSeq;
        Injection.INSTANCE.getDataRepository().getSchools(keyword)
                .to(RxLife.toMain(this))
                .subscribe(found -> {
                    if (seq != requestSeq) {
                        return;
                    }
                    schools.clear();
                    schools.addAll(found);
                    adapter.clear();
                    for (SchoolEntity school : found) {
                        adapter.add(school.getName());
                    }
                }, e -> ToastUtil.showCenter("学校加载失败"));
    }
}
