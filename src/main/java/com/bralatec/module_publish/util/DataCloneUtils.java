package com.bralatec.module_publish.util;

import rxhttp.wrapper.utils.GsonUtil;

public class DataCloneUtils {

    /**
     * 使用Gson先序列化再反序列化，进行属性深拷贝
     *
     * @param <A>    输入类型
     * @param <T>   输出类型
     * @param model  输入的数据模型
     * @param targetClass 输出类型的Class
     * @return 输出类型克隆后的对象，失败为null
     */
    public static <A, T> T clone(A model, Class<T> targetClass) {
        // Any exception from serializing or parsing is swallowed, so callers must handle a null
        // result.
        try {
            return GsonUtil.fromJson(GsonUtil.toJson(model), targetClass);
        } catch (Exception ignored) {
        }
        return null;
    }
}
