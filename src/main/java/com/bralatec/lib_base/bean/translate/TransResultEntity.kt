/*
 * Holds a translation response read from the error_code and trans_result fields; getResultString
 * joins the segment translations into one text.
 */
package com.bralatec.lib_base.bean.translate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransResultEntity(
   var from: String? = null,
   var to: String? = null,
   @SerializedName("error_code")
   var code: Int? = null,
   @SerializedName("trans_result")
   var transResult: List<TransEntity>? = null,
) : Serializable {

   fun getResultString(): String {
      return StringBuilder().apply {
         // A null or empty list gives an empty string; dst values "a" and "b" give "a\nb".
         transResult?.forEachIndexed { index, p ->
            if (index != 0) append('\n')
            append(p.dst)
         }
      }.toString()
   }
}
