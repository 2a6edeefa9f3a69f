/*
 * Adds the GPT account request, under its own tag, to the user behaviour it inherits. A page
 * registers with observeChatgpt and then calls loadChatgpt; the observer's tuple carries a
 * ChatgptEntity in its fourth slot.
 */
package com.bralatec.module_my.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.gpt.ChatgptEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.CommonUserViewModel;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The user pages' requests beside the profile: the GPT account.
 */
public class UserCenterViewModel extends CommonUserViewModel {

    private static final String TAG_CHATGPT = "tag_chatgpt";

    /**
     * Data: {tag, success, args, account, error}.
     */
    public void observeChatgpt(LifecycleOwner owner,
                               Observer<Tuple5<Object, Boolean, ArgsWrapper<Object>, ChatgptEntity, BusinessErrorException>> observer) {
        observe(TAG_CHATGPT, owner, observer);
    }

    public void loadChatgpt() {
        // Passes false in both the second and the seventh slot, where the other view models here
        // pass true or the caller's value for the seventh.
        requestOrLoadData((Function0<Observable<ChatgptEntity>>) () -> getModel().getChatgpt(),
                false, TAG_CHATGPT, null, true, false, false, null);
    }
}
