package com.bralatec.lib_base.data.source

interface NetDataSource {
}
