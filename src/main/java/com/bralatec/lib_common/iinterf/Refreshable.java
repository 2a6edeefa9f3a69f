/*
 * A single callback asking an implementer to refresh itself.
 */
package com.bralatec.lib_common.iinterf;

public interface Refreshable {
    void refresh();
}
