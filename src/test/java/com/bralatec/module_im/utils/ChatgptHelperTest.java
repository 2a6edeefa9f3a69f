/*
 * Robolectric tests of ChatgptHelper's static record store and its coupon and time helpers.
 * saveRecords keeps a conversation's items in their final form, and appendRecords adds items as
 * they are given. A logout event empties the store. Because the store is static, the order of
 * calls inside each test decides what getRecords returns.
 */
package com.bralatec.module_im.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralatec.lib_base.bean.translate.TransResultEntity;
import com.bralatec.lib_base.event.EventBusHelper;
import com.bralatec.module_im.adapter.ConversationItem;
import com.bralatec.module_im.adapter.QuotaDeficiencyConversationItem;
import com.bralatec.module_im.adapter.ReplyConversationItem;
import com.bralatec.module_im.adapter.ReplyLoadingConversationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The GPT conversation's kept records (what is stored when the page closes). */
@RunWith(RobolectricTestRunner.class)
public class ChatgptHelperTest {

    @Test
    public void finalRecordsDropQuotaNoticesAndEndLoadingAndTranslation() {
        ReplyLoadingConversationItem loading = new ReplyLoadingConversationItem();
        ReplyConversationItem reply = new ReplyConversationItem();
        reply.setTranslateResult(new TransResultEntity());
        // Three items are saved: a loading item, a quota notice and a reply that has a
        // translation.
        ChatgptHelper.saveRecords(Arrays.asList(loading, new QuotaDeficiencyConversationItem(), reply));

        List<ConversationItem> records = ChatgptHelper.getRecords(false);
        // Only the quota notice is dropped, so 3 items become 2.
        assertEquals(2, records.size());
        // Saving changes the passed objects themselves: the loading item's status becomes 2, and
        // the reply is marked finished with its translation set to null.
        assertEquals(2, loading.getStatus());
        assertTrue(reply.isMessageFinished());
        assertNull(reply.getTranslateResult());

        ChatgptHelper.appendRecords(Arrays.asList(new ReplyLoadingConversationItem()));
        assertEquals(3, ChatgptHelper.getRecords(false).size());
        // The appended item, now at index 2, keeps status 1, so appending does not apply the
        // final-state changes that saving does.
        assertEquals(1, ((ReplyLoadingConversationItem) ChatgptHelper.getRecords(false).get(2)).getStatus());

        // The logout event clears the kept records.
        EventBusHelper.notifyUserLogout();
        assertTrue(ChatgptHelper.getRecords(true).isEmpty());
    }

    @Test
    public void couponShownOnceAndTimesWithin30sAreClose() {
        // A null coupon id counts as already displayed. An id counts as displayed only after
        // markGptCouponDisplayed has been called for it.
        assertTrue(ChatgptHelper.isGptCouponDisplayed(null));
        assertFalse(ChatgptHelper.isGptCouponDisplayed("c1"));
        ChatgptHelper.markGptCouponDisplayed("c1");
        assertTrue(ChatgptHelper.isGptCouponDisplayed("c1"));

        // These times are 29,999 ms apart with the later time first, and count as close. The next
        // pair is 30,000 ms apart with the later time second, and does not.
        assertTrue(ChatgptHelper.isTimeCloseEnough(31_000L, 1_001L));
        assertFalse(ChatgptHelper.isTimeCloseEnough(1_000L, 31_000L));
    }
}
