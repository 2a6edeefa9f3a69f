package com.bralatec.module_study.helper.linkrv;

import com.bralatec.lib_base.bean.study.CourseEntity;
import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * A row of a linked category list: a category header or one of its courses.
 */
public class CourseGroupedItem extends BaseGroupedItem<CourseGroupedItem.ItemInfo> {

    public CourseGroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private final CourseEntity courseEntity;

        public ItemInfo(String title, String group, CourseEntity courseEntity) {
            super(title, group);
            this.courseEntity = courseEntity;
        }

        public CourseEntity getCourseEntity() {
            return courseEntity;
        }
    }
}
