package com.bralatec.module_study.helper.h5

/**
 * A message the H5 page posts to the app: what it asks for (action), its data (JSON text) and the
 * id the page waits on for the answer.
 */
class JsMessage(val action: String?, val data: String?, val callbackId: String?)
