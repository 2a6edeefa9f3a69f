package com.bralatec.lib_base.bean.study

import com.bralatec.lib_base.bean.statistic.ArticleStatisticEntity

class NewsDetailEntity(
    title: String?,
    cover: String?,
    createdAt: Long,
    createdAtString: String?,
    authorName: String?,
    articleStatistic: ArticleStatisticEntity? = null,
    var sections: ArrayList<NewsSectionEntity>? = null,
    var copyright: String? = null,
) : NewsEntryEntity(
    cover,
    title,
    authorName,
    createdAt,
    -1L,
    createdAtString = createdAtString,
    articleStatistic = articleStatistic
) {

    /**
     * Builds an empty detail with createdAt and publishedAt at -1.
     */
    constructor() : this(null, null, -1L, null, null)

    constructor (
        title: String?,
        cover: String?,
        createdAtString: String?
    ) : this(title, cover, -1L, createdAtString, null)
}
