/*
 * Room result page: each row shows the room name and the user name of the room's user, empty when
 * there is none. The size constructor sets the page length. Taps fall to the base open, which does
 * nothing.
 */
package com.bralatec.module_search.fragment;

import com.bralatec.lib_base.bean.room.RoomEntity;

/**
 * Rooms whose name holds the keyword, with their owner.
 */
public class SearchRoomResultFragment extends SearchResultListFragment {

    public SearchRoomResultFragment() {
    }

    public SearchRoomResultFragment(int size) {
        this.size = size;
    }

    @Override
    protected void request(String keyword, int page, int size) {
        viewModel.searchRooms(keyword, page, size);
    }

    @Override
    protected String title(Object item) {
        return ((RoomEntity) item).getName();
    }

    @Override
    protected String subtitle(Object item) {
        RoomEntity room = (RoomEntity) item;
        return room.getUser() == null ? "" : room.getUser().getUserName();
    }
}
