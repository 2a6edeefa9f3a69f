/*
 * Lazily created singleton wrapping one ArrayList of paster infos. add appends, get reads by index
 * and clear empties it, so the list lasts as long as the process unless cleared.
 */
package com.tencent.qcloud.ugckit.module.effect.paster;

import java.util.ArrayList;
import java.util.List;

/** Process-wide list of the pasters placed so far, in overlay order. */
public class TCPasterViewInfoManager {
    private static TCPasterViewInfoManager sInstance;
    private final List<TCPasterViewInfo> mList = new ArrayList<>();

    /**
     * Only the creation is synchronized; the list methods are not.
     */
    public static synchronized TCPasterViewInfoManager getInstance() {
        if (sInstance == null) {
            sInstance = new TCPasterViewInfoManager();
        }
        return sInstance;
    }

    private TCPasterViewInfoManager() {
    }

    public void add(TCPasterViewInfo info) {
        mList.add(info);
    }

    public TCPasterViewInfo get(int index) {
        // An index out of range throws IndexOutOfBoundsException.
        return mList.get(index);
    }

    public int getSize() {
        return mList.size();
    }

    public void clear() {
        mList.clear();
    }
}
