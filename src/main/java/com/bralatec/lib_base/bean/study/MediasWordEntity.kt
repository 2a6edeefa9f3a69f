package com.bralatec.lib_base.bean.study

import com.bralatec.lib_base.bean.media.MediaKeyWordEntity

/** A key word of an article: the same key word as a video's. */
typealias MediasWordEntity = MediaKeyWordEntity
