package com.bralatec.module_study.activity.qa

/**
 * The study assistant's home: the study Q&A page, whose launch intent opens its conversation.
 */
typealias AppAssistantHomeActivity = StudyQAActivity
