/*
 * Gathers the data-binding mappers of the app's modules and libraries into one
 * MergedDataBinderMapper, so binding lookups for layouts from any of them go through this one
 * object. All mappers are added in the constructor and none later.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.bralatec.lib_base.DataBinderMapperImpl());
    addMapper(new com.bralatec.lib_common.DataBinderMapperImpl());
    addMapper(new com.bralatec.lib_lbs.DataBinderMapperImpl());
    addMapper(new com.bralatec.module_video.DataBinderMapperImpl());
    addMapper(new com.bralatec.module_login.DataBinderMapperImpl());
    addMapper(new com.bralatec.module_main.DataBinderMapperImpl());
    addMapper(new com.bralatec.module_publish.DataBinderMapperImpl());
    addMapper(new com.bralatec.module_search.DataBinderMapperImpl());
    addMapper(new com.bralatec.module_study.DataBinderMapperImpl());
    // module_study adds six mappers here, not one.
    addMapper(new com.bralatec.module_study.DataBinderMapperEarn());
    addMapper(new com.bralatec.module_study.DataBinderMapperWords());
    addMapper(new com.bralatec.module_study.DataBinderMapperCourses());
    addMapper(new com.bralatec.module_study.DataBinderMapperChatMate());
    addMapper(new com.bralatec.module_study.DataBinderMapperStudyHome());
    addMapper(new com.hyphenate.easeim.DataBinderMapperImpl());
    addMapper(new com.hyphenate.easeui.DataBinderMapperImpl());
    addMapper(new com.tencent.qcloud.ugckit.DataBinderMapperImpl());
  }
}
