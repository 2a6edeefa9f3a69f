/*
 * Base for every conversation row; the adapter picks a layout by subclass.
 */
package com.bralatec.module_study.activity.qa

abstract class ConversationItem {
    var uniqueId :String? = null
}
