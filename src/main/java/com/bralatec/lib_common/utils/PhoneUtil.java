/*
 * Phone helpers for an Android app: open the SMS composer with a preset body, read phone numbers
 * from the device contacts, normalise country codes and numbers, and check whether a mobile number
 * looks valid. The methods are independent static helpers and share no state.
 */
package com.bralatec.lib_common.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.bralatec.lib_base.bean.app.ContactEntity;
import com.bralatec.lib_base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    /**
     * 发送短信
     */
    public static void sendSmsWithBody(Context context, String phone, String body) {
        // An ACTION_SENDTO intent with an smsto: URI opens a messaging app addressed to the
        // number, with the text in the sms_body extra.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        i.putExtra("sms_body", body);
        context.startActivity(i);
    }


    /**
     * 获取手机联系人中电话号码
     */
    public static List<ContactEntity> getPhoneNumberFromMobile(Context mContext) {
        List<ContactEntity> phoneNumberEntities = new ArrayList<>();
        // Queries every phone row, so a contact with two numbers yields two entries; spaces are
        // stripped from each number and empty numbers are skipped. A null cursor, or any exception
        // while reading such as a missing column or a null number, returns null instead of a
        // partial list, and once the query returns a cursor it is closed in every case.
        Cursor cursor = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        if (cursor == null) return null;
        try {
            while (cursor.moveToNext()) {
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String mobile = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                if (isMobilPhone(mobile)) {
                    phoneNumberEntities.add(new ContactEntity(contactName, mobile));
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            cursor.close();
        }
        return phoneNumberEntities;
    }

    /**
     * Adds or strips a leading plus as requested: ("86", true) gives "+86", and ("+86", false)
     * gives "86"; null or empty input gives an empty string.
     */
    public static String retrievePhoneCountryCode(String phoneCountryCode, boolean isWithBeginAddSymbol) {
        if (TextUtils.isEmpty(phoneCountryCode)) {
            return "";
        }

        char firstChar = phoneCountryCode.charAt(0);
        if (firstChar == '+') {
            if (isWithBeginAddSymbol) {
                return phoneCountryCode;
            } else {
                return phoneCountryCode.substring(1);
            }
        } else {
            if (isWithBeginAddSymbol) {
                return "+" + phoneCountryCode;
            } else {
                return phoneCountryCode;
            }
        }
    }

    /**
     * Removes only spaces, e.g. 138 0013 8000 becomes 13800138000; null gives an empty string.
     */
    public static String retrieveNumber(String phone) {
        if (phone == null) {
            return "";
        }

        return phone.replace(" ", "");
    }

    /**
     * For country code 86, compared without a plus so that +86 takes the other branch, the number
     * must be 11 digits, start with 1 and have 3 to 9 as its second digit, e.g. 13800138000 passes
     * and 12800138000 fails. Any other code only needs 5 to 15 characters, with no digit check.
     */
    public static boolean isValidMobilPhone(String phoneCountryCode, String mobilePhone) {
        if (StringUtil.isEmpty(mobilePhone)) {
            return false;
        }

        if ("86".equals(phoneCountryCode)) {
            int len = mobilePhone.length();
            if (len != 11) {
                return false;
            }

            for (int i = 0; i < len; ++i) {
                if (!Character.isDigit(mobilePhone.charAt(i))) {
                    return false;
                }
            }

            if (mobilePhone.charAt(0) != '1') {
                return false;
            }

            return mobilePhone.charAt(1) != '0' && mobilePhone.charAt(1) != '1' && mobilePhone.charAt(1) != '2';
        } else {
            return mobilePhone.length() <= 15 && mobilePhone.length() >= 5;
        }
    }

    /**
     * Only checks for a non-empty string; no format rule is applied.
     */
    public static boolean isMobilPhone(String phoneNumber) {
        return !StringUtil.isEmpty(phoneNumber);
    }
}
