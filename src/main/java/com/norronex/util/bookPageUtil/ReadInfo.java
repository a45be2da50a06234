/*
 * Serializable paging state for text: whether next and previous pages exist, the next page's
 * paragraph index, and the lines of the adjacent pages.
 */
package com.norronex.util.bookPageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReadInfo implements Serializable {
    public boolean isNextRes; // 是否有下页
    public boolean isPreRes; // 是否有上页
    public int nextParaIndex; // 下一页段落索引
    public boolean isLastNext = true; // 最后一页，尝试有下一页

    public List<String> preResLines = new ArrayList<String>(); // 上页(或下页)内容
    public List<String> nextResLines = new ArrayList<String>();
}
