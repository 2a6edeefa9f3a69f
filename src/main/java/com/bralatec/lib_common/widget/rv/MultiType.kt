package com.bralatec.lib_common.widget.rv

/** The multi-type list layer under this package's names: the served MultiType 4.3.0 library. */
typealias MultiTypeAdapter = com.drakeet.multitype.MultiTypeAdapter
typealias ItemViewDelegate<T, VH> = com.drakeet.multitype.ItemViewDelegate<T, VH>
typealias ItemViewBinder<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>
typealias ViewHolderInflater<T, VH> = com.drakeet.multitype.ViewHolderInflater<T, VH>
