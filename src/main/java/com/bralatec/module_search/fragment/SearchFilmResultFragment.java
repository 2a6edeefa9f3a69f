/*
 * Film result page: requests films through the shared view model and shows each film's name, with
 * the keyword marked, above its summary. The size constructor sets the page length passed to
 * request, which is otherwise 20.
 */
package com.bralatec.module_search.fragment;

import com.bralatec.lib_base.bean.media.FilmEntity;

/**
 * Films whose name holds the keyword.
 */
public class SearchFilmResultFragment extends SearchResultListFragment {

    public SearchFilmResultFragment() {
    }

    public SearchFilmResultFragment(int size) {
        this.size = size;
    }

    @Override
    protected void request(String keyword, int page, int size) {
        viewModel.searchFilms(keyword, page, size);
    }

    @Override
    protected String title(Object item) {
        return ((FilmEntity) item).getName();
    }

    @Override
    protected String subtitle(Object item) {
        return ((FilmEntity) item).getSummary();
    }
}
