/*
 * Data holder for one notice's text content, which is null until set.
 */
package io.viva.meowshow.model;

public class Notice {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
