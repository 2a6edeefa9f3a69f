package com.bralatec.lib_common.ui.input.method

/**
 * A user mentioned with @ in the text of an input dialog.
 */
interface AtUserModelInterface
