/*
 * Serializable holder of reading display settings: a type index, background color, text color and
 * text size.
 */
package com.norronex.util.bookPageUtil;

import java.io.Serializable;

public class PaintInfo implements Serializable {
    public int typeIndex;
    public int bgColor = 0xffe7dcbe; // 背景颜色
    public int textColor = 0x8a000000; // 文字颜色
    public int textSize = 40 ; // 字体大小
}
