package com.bralatec.lib_common.im;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.hyphenate.easeui.vm.BaseImChatGroupViewModel;

/**
 * The group detail loader under the name ImGroupUtils uses.
 */
public class ImGroupVM extends BaseImChatGroupViewModel {
    public final MutableLiveData<ChatGroupEntity> mGroupInfoLivedata = chatGroupDetailLivedata;
}
