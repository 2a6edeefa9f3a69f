/*
 * Runs the GPT assistant's requests and posts each result to its own LiveData. An answer is paired
 * with the placeholder row it replaces, so the screen knows which waiting row to fill. A failed
 * question comes back on that same channel. The account, card and order requests share one
 * callback that dismisses the loading dialog and sends any failure to errorNotifier.
 */
package com.bralatec.module_im.vm;

import androidx.lifecycle.MutableLiveData;

import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.gpt.ChatgptEntity;
import com.bralatec.lib_base.bean.gpt.ChatgptReplyEntity;
import com.bralatec.lib_base.bean.gpt.GptVipCardEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.net.NetCallback;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.module_im.adapter.ReplyLoadingConversationItem;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * The GPT assistant's requests: questions, the user's GPT account, the membership cards, ordering
 * one and reading an order.
 */
public class GptViewModel extends BaseViewModel {

    /** Free questions are used up: the backend's answer code. */
    public static final int CODE_QUOTA_USED_UP = 8001;

    /** (the waiting row, the answer or the failure). */
    public final MutableLiveData<Tuple2<ReplyLoadingConversationItem, Object>> replyNotifier = new MutableLiveData<>();
    public final MutableLiveData<ChatgptEntity> accountNotifier = new MutableLiveData<>();
    public final MutableLiveData<List<GptVipCardEntity>> cardsNotifier = new MutableLiveData<>();
    /**
     * Creating an order and reading one both post here, so observers get either result through
     * this field.
     */
    public final MutableLiveData<OrderDetailEntity> orderNotifier = new MutableLiveData<>();
    public final MutableLiveData<BusinessErrorException> errorNotifier = new MutableLiveData<>();

    public void ask(String question, ReplyLoadingConversationItem waiting) {
        getModel().askChatgpt(question)
                .to(RxLife.toMain(this))
                .subscribe(new NetCallback<ChatgptReplyEntity>() {
                    @Override
                    public void onSuccess(ChatgptReplyEntity reply) {
                        // The second slot holds a ChatgptReplyEntity on success and a
                        // BusinessErrorException on failure, so observers must check its type.
                        replyNotifier.setValue(new Tuple2<>(waiting, reply));
                    }

                    @Override
                    public void onErr(BusinessErrorException e) {
                        replyNotifier.setValue(new Tuple2<>(waiting, e));
                    }
                });
    }

    public void loadAccount() {
        getModel().getChatgpt().to(RxLife.toMain(this)).subscribe(new Callback<>(accountNotifier));
    }

    public void loadCards() {
        getModel().getChatgptCards().to(RxLife.toMain(this)).subscribe(new Callback<>(cardsNotifier));
    }

    public void createOrder(String cardId) {
        // Only this request shows the loading dialog; Callback dismisses it on both outcomes.
        showLoading(null);
        getModel().createGptVipCardOrder(cardId).to(RxLife.toMain(this)).subscribe(new Callback<>(orderNotifier));
    }

    public void loadOrder(String orderId) {
        getModel().getCourseOrderDetail(orderId).to(RxLife.toMain(this)).subscribe(new Callback<>(orderNotifier));
    }

    /**
     * Declared as an inner class, not static, so it can reach this view model's dismissLoading and
     * errorNotifier. target receives successful data only.
     */
    private class Callback<T> extends NetCallback<T> {
        private final MutableLiveData<T> target;

        Callback(MutableLiveData<T> target) {
            this.target = target;
        }

        @Override
        public void onSuccess(T data) {
            // Runs for every request that uses this callback, including those that never showed
            // loading.
            dismissLoading();
            target.setValue(data);
        }

        @Override
        public void onErr(BusinessErrorException e) {
            dismissLoading();
            errorNotifier.setValue(e);
        }
    }
}
