/*
 * Copies each subtitle's English and Chinese line and its start and end time into a new
 * PublishLines, keeping the input order.
 */
package com.bralatec.module_publish.util;

import com.bralatec.lib_base.bean.media.SubtitleInterface;
import com.bralatec.lib_base.bean.publish.PublishLines;

import java.util.ArrayList;
import java.util.List;

public class PublishLinesUtil {

    public static List<PublishLines> forSubtitle(List<SubtitleInterface> subtitles) {
        List<PublishLines> lines = new ArrayList<>();
        // A null list throws; an empty one gives an empty list.
        for (SubtitleInterface s : subtitles) {
            PublishLines line = new PublishLines();
            line.lineEn = s.getLineEn();
            line.lineCn = s.getLineCn();
            line.startTime = s.getStartTime();
            line.endTime = s.getEndTime();
            lines.add(line);
        }
        return lines;
    }
}
