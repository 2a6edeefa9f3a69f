/*
 * Binds the shared ResponseParser to a list of SearchLabelEntity results, adding no code of its
 * own.
 */
package com.bralatec.lib_base.data.source.impl

import com.bralatec.lib_base.bean.label.SearchLabelEntity
import com.bralatec.lib_base.net.parser.ResponseParser

internal class NetDataImplGetChatPartnerLabelsResponseParser : ResponseParser<List<SearchLabelEntity>>()
