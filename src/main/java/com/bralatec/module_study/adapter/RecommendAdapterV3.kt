package com.bralatec.module_study.adapter

/**
 * The famous teachers' recommended courses, ranked: the list RecommendAdapterV2 shows.
 */
typealias RecommendAdapterV3 = RecommendAdapterV2
