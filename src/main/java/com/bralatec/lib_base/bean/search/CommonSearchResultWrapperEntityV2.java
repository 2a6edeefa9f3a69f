/*
 * Serializable wrapper for one section of a search result. It holds a type string, an int index
 * naming the category, bilingual section and "more" labels, and one list per kind of result:
 * courses, snippets, moments, films, rooms, labels, groups, chatmates, words and users. Films and
 * rooms also carry a total count beside their list. Every field is set through plain accessors
 * with no checks, so lists never set stay null.
 */
package com.bralatec.lib_base.bean.search;

import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.media.DramaEntity;
import com.bralatec.lib_base.bean.media.FilmEntity;
import com.bralatec.lib_base.bean.room.RoomEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.SimpleWordEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;

import java.io.Serializable;
import java.util.List;

public class CommonSearchResultWrapperEntityV2 implements Serializable {

    /**
     * Values are 1, 2 and 3, so index must be compared with ==. Used as bit masks, FILM (0b11)
     * would match both SNIPPET and MOMENT.
     */
    public static int SNIPPET = 0b1;
    public static int MOMENT = 0b1 << 1;
    public static int FILM = 3;

    /**
     * Free-text type kept beside the numeric index; nothing here checks that the two agree.
     */
    String type;
    /**
     * 搜索类型
     *
     * @see #SNIPPET
     * @see #MOMENT
     * @see #FILM
     */
    int index;
    /**
     * Chinese and English forms are kept side by side, so callers pick name or nameEn, and more or
     * moreEn, by locale.
     */
    String name;
    String nameEn;
    String more;
    String moreEn;

    List<CourseEntity> courses;
    List<DramaEntity> snippets;
    List<DynamicDetailWrapperEntity> moments;

    List<FilmEntity> films;
    /**
     * Total held apart from the list, so it can exceed films.size() when only part of the results
     * is returned.
     */
    long filmsCount;

    List<RoomEntity> rooms;
    /**
     * Same rule as filmsCount: a total that need not match rooms.size().
     */
    long roomsCount;

    List<SearchLabelEntity> labels;
    List<ChatGroupEntity> groups;
    List<ChatmateUserEntity> chatmates;
    List<SimpleWordEntity> words;
    List<RelationUserEntity> users;

    /**
     * Accessors hand back the stored list itself, so changes made through the returned list alter
     * this object.
     */
    public List<ChatmateUserEntity> getChatmates() {
        return chatmates;
    }

    public void setChatmates(List<ChatmateUserEntity> chatmates) {
        this.chatmates = chatmates;
    }

    public List<CourseEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
    }

    public List<FilmEntity> getFilms() {
        return films;
    }

    public void setFilms(List<FilmEntity> films) {
        this.films = films;
    }

    public long getFilmsCount() {
        return filmsCount;
    }

    public void setFilmsCount(long filmsCount) {
        this.filmsCount = filmsCount;
    }

    public List<ChatGroupEntity> getGroups() {
        return groups;
    }

    public void setGroups(List<ChatGroupEntity> groups) {
        this.groups = groups;
    }

    /**
     * One of SNIPPET, MOMENT or FILM per the field's documentation, though any int is accepted.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<SearchLabelEntity> getLabels() {
        return labels;
    }

    public void setLabels(List<SearchLabelEntity> labels) {
        this.labels = labels;
    }

    public List<DynamicDetailWrapperEntity> getMoments() {
        return moments;
    }

    public void setMoments(List<DynamicDetailWrapperEntity> moments) {
        this.moments = moments;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getMoreEn() {
        return moreEn;
    }

    public void setMoreEn(String moreEn) {
        this.moreEn = moreEn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public List<RoomEntity> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomEntity> rooms) {
        this.rooms = rooms;
    }

    public long getRoomsCount() {
        return roomsCount;
    }

    public void setRoomsCount(long roomsCount) {
        this.roomsCount = roomsCount;
    }

    public List<DramaEntity> getSnippets() {
        return snippets;
    }

    public void setSnippets(List<DramaEntity> snippets) {
        this.snippets = snippets;
    }

    public String getType() {
        return type;
    }

    /**
     * Stored as given; type and index are independent, so changing one does not update the other.
     */
    public void setType(String type) {
        this.type = type;
    }

    public List<RelationUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<RelationUserEntity> users) {
        this.users = users;
    }

    public List<SimpleWordEntity> getWords() {
        return words;
    }

    /**
     * Replaces the whole list reference; passing null clears the words for this section.
     */
    public void setWords(List<SimpleWordEntity> words) {
        this.words = words;
    }
}
