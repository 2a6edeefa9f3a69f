package com.bralatec.lib_common.vm.data;

import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.google.gson.Gson;

public class GroupConvertHelper {

    /**
     * A plain chat group with the same data, for pages that take a ChatGroupEntity.
     */
    public static ChatGroupEntity convertChatGroup(ChatGroupEntity group) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(group), ChatGroupEntity.class);
    }
}
