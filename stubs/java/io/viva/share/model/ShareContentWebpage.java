// 代替 io.viva 分享库的 ShareContentWebpage：要分享的网页（标题、内容、链接、图片）
package io.viva.share.model;

public class ShareContentWebpage {
    private final String title;
    private final String content;
    private final String url;
    private final String imageUrl;

    public ShareContentWebpage(String title, String content, String url, String imageUrl) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
