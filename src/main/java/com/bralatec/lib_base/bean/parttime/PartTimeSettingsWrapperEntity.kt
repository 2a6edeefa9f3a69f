package com.bralatec.lib_base.bean.parttime

/**
 * The part-time programme's settings as the part-time home reads them.
 */
class PartTimeSettingsWrapperEntity(var partTimeSetting: PartTimeSettingsEntity?)
