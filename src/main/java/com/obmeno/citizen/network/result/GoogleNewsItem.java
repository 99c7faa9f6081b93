package com.obmeno.citizen.network.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the Atom news feed after its XML has been turned into JSON: element text sits
 * under "content", attributes under their own names (link.href).
 */
public class GoogleNewsItem {

    @Expose
    @SerializedName("title")
    private Text title;
    @Expose
    @SerializedName("content")
    private Text content;
    @Expose
    @SerializedName("published")
    private String published;
    @Expose
    @SerializedName("link")
    private Link link;

    public Text getTitle() {
        return title;
    }

    public Text getContent() {
        return content;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public Link getLink() {
        return link;
    }

    public static class Text {
        @Expose
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class Link {
        @Expose
        @SerializedName("href")
        private String href;

        public String getHref() {
            return href;
        }
    }
}
