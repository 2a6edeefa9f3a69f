package com.bralatec.module_im.db

/**
 * One chat record kept by ChatRecordsHolder for the signed-in user.
 */
class ChatRecordItemModel
