/*
 * Copies the route's extras into StudyWordDetailActivityV2's fields: the serialized word, the word
 * id, the word text and the finish-button flag.
 */
package com.bralatec.module_study.activity.word;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.bralatec.lib_base.bean.study.EnglishWordEntity;

/**
 * Fills StudyWordDetailActivityV2 from its route's extras; show_finish keeps the field's value when
 * absent.
 */
public class StudyWordDetailActivityV2$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    StudyWordDetailActivityV2 substitute = (StudyWordDetailActivityV2)target;
    // A missing word, id or text extra leaves that field null.
    substitute.word = (EnglishWordEntity) substitute.getIntent().getSerializableExtra("word_entity");
    substitute.wordId = substitute.getIntent().getStringExtra("word_id");
    substitute.wordText = substitute.getIntent().getStringExtra("word_text");
    // Without show_finish, the field keeps the value it already holds.
    substitute.showFinishButton = substitute.getIntent().getBooleanExtra("show_finish", substitute.showFinishButton);
  }
}
