package com.bralatec.lib_base.bean.address;

import java.io.Serializable;

public class GeoPointEntity implements Serializable {
}
