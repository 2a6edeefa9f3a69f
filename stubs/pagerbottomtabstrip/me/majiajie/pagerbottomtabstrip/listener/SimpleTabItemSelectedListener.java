// Replaces pager-bottom-tab-strip's SimpleTabItemSelectedListener: told when another tab is selected.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {

    void onSelected(int index, int old);
}
