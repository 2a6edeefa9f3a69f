/*
 * Pairs a chat-mate with the status of this booking. bookingStatus is an Integer that stays null
 * when unset, and setBookingStatus changes it in place.
 */
package com.bralatec.lib_base.bean.user;

import java.io.Serializable;

/**
 * A chat-mate the user booked, with the booking's status.
 */
public class ChatmateUserWrapperEntity implements Serializable {

    private ChatmateUserEntity chatmate;
    private Integer bookingStatus;

    public ChatmateUserEntity getChatmate() {
        return chatmate;
    }

    public Integer getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(Integer bookingStatus) {
        this.bookingStatus = bookingStatus;
    }
}
