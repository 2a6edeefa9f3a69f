/*
 * Turns the conversation items into rows, choosing a row kind from each item's class and binding
 * text or a loading state for that kind. The caller owns the list: it adds or replaces items and
 * then notifies this adapter, which only reads the list. Only the awaited-answer row is built
 * through a view binding, which is kept in the shared holder. Every other kind is inflated from a
 * layout and its views are looked up by id at bind time. The used-up notice wires its button to
 * the listener given at construction, once for each row that is created.
 */
package com.bralatec.module_im.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.LayoutItemChatQuestionLoadingBinding;

import java.util.List;

/**
 * The rows of the assistant conversation: the greeting, questions, an awaited answer (loading, or
 * ended without one), answers and the used-up notice whose button opens the membership page.
 */
public class GptConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. TYPE_HEADER is also the fallback for any item
     * class not matched there, such as the greeting.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_QUESTION = 1;
    private static final int TYPE_REPLY_LOADING = 2;
    private static final int TYPE_REPLY = 3;
    private static final int TYPE_QUOTA = 4;

    /**
     * Held by reference to the caller's list, so changes made there show here once the caller
     * notifies the adapter.
     */
    private final List<ConversationItem> items;
    private final View.OnClickListener onOpenMembership;

    public GptConversationAdapter(List<ConversationItem> items, View.OnClickListener onOpenMembership) {
        this.items = items;
        this.onOpenMembership = onOpenMembership;
    }

    @Override
    public int getItemViewType(int position) {
        ConversationItem item = items.get(position);
        // The first matching instanceof check wins, so the order of these checks matters if one
        // item class extends another.
        if (item instanceof QuestionConversationItem) {
            return TYPE_QUESTION;
        } else if (item instanceof ReplyLoadingConversationItem) {
            return TYPE_REPLY_LOADING;
        } else if (item instanceof ReplyConversationItem) {
            return TYPE_REPLY;
        } else if (item instanceof QuotaDeficiencyConversationItem) {
            return TYPE_QUOTA;
        }
        return TYPE_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The awaited-answer row keeps its binding in the holder, so onBindViewHolder can toggle
        // its two views without a lookup. Every other kind gets a null binding.
        if (viewType == TYPE_REPLY_LOADING) {
            LayoutItemChatQuestionLoadingBinding binding = LayoutItemChatQuestionLoadingBinding.inflate(inflater, parent, false);
            return new Holder(binding.getRoot(), binding);
        }
        // Anything that is not a question, answer or notice falls through to the greeting layout,
        // matching the TYPE_HEADER default in getItemViewType.
        int layout = viewType == TYPE_QUESTION ? R.layout.layout_item_gpt_conversation_question
                : viewType == TYPE_REPLY ? R.layout.layout_item_gpt_conversation_reply
                : viewType == TYPE_QUOTA ? R.layout.layout_item_gpt_conversation_quota_deficiency
                : R.layout.layout_item_gpt_conversation_header;
        View view = inflater.inflate(layout, parent, false);
        // The notice row binds no item data, so its button listener is set once here when the row
        // is created rather than on every bind.
        if (viewType == TYPE_QUOTA) {
            view.findViewById(R.id.tv_gpt_open_membership).setOnClickListener(onOpenMembership);
        }
        return new Holder(view, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationItem item = items.get(position);
        // Questions and answers each have a tv_gpt_text view in their own layout. The greeting and
        // notice rows bind nothing.
        if (item instanceof QuestionConversationItem) {
            ((TextView) holder.itemView.findViewById(R.id.tv_gpt_text)).setText(((QuestionConversationItem) item).getText());
        } else if (item instanceof ReplyConversationItem) {
            ((TextView) holder.itemView.findViewById(R.id.tv_gpt_text)).setText(((ReplyConversationItem) item).getText());
        } else if (item instanceof ReplyLoadingConversationItem) {
            // Status 1 shows the spinner. Any other status, such as the 2 that
            // GptConversationActivity sets on a failed request, hides it and shows the error text.
            // The cast relies on TYPE_REPLY_LOADING rows always being created with a non-null
            // binding.
            boolean loading = ((ReplyLoadingConversationItem) item).getStatus() == 1;
            LayoutItemChatQuestionLoadingBinding binding = ((Holder) holder).loadingBinding;
            binding.viewLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.viewErrorText.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One holder class serves every row kind; loadingBinding is non-null only for awaited-answer
     * rows.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final LayoutItemChatQuestionLoadingBinding loadingBinding;

        Holder(View itemView, LayoutItemChatQuestionLoadingBinding loadingBinding) {
            super(itemView);
            this.loadingBinding = loadingBinding;
        }
    }
}
