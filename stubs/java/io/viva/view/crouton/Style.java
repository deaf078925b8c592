// 替代 Crouton 库（de.keyboardsurfer.android.widget.crouton）的 Style：消息条的外观，只用到 ALERT
package io.viva.view.crouton;

public class Style {
    // 警告样式：红底白字
    public static final Style ALERT = new Style(0xffcc0000, 0xffffffff);

    final int backgroundColor;
    final int textColor;

    private Style(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
