// Stands in for UMeng's UMWeb: a web page to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }

    /** The text the system share sheet carries: title, description and URL. */
    public String toText() {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{title, description, url}) {
            if (s != null && !s.isEmpty()) {
                sb.append(sb.length() > 0 ? "\n" : "").append(s);
            }
        }
        return sb.toString();
    }
}
