package com.bralatec.lib_base.data.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.bralatec.lib_base.data.pojo.DynamicType

class DynamicTypeAdapter : TypeAdapter<DynamicType?>() {

   override fun write(out: JsonWriter?, value: DynamicType?) {
      out?.beginObject()
      if (value == null) {
         out?.nullValue()
      } else {
         out?.name("type")?.value(value.name)
      }
      out?.endObject()
   }

   /**
    * Expects the next token to be a string holding an enum name. Any other name, and a null
    * reader, yields MOMENT_TEXT rather than null.
    */
   override fun read(reader: JsonReader?): DynamicType? {
      return when (reader?.nextString()) {
         DynamicType.MOMENT_TEXT.name -> DynamicType.MOMENT_TEXT
         DynamicType.MOMENT_IMAGE.name -> DynamicType.MOMENT_IMAGE
         DynamicType.MOMENT_VIDEO.name -> DynamicType.MOMENT_VIDEO
         else -> DynamicType.MOMENT_TEXT
      }
   }
}
