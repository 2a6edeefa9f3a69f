/*
 * One translated segment: source text in src, its translation in dst.
 */
package com.bralatec.lib_base.bean.translate

data class TransEntity(

   var src: String? = null,
   var dst: String? = null,
)
