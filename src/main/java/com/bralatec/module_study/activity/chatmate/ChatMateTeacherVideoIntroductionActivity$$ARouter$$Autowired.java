package com.bralatec.module_study.activity.chatmate;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;

/**
 * Copies the chat-mate record of the "arg_entity" extra into the activity's field.
 */
public class ChatMateTeacherVideoIntroductionActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    ChatMateTeacherVideoIntroductionActivity substitute = (ChatMateTeacherVideoIntroductionActivity)target;
    substitute.bean = (ChatmateUserEntity) substitute.getIntent().getSerializableExtra("arg_entity");
  }
}
