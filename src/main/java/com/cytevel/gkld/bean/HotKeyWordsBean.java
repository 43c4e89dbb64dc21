/*
 * Holds one search keyword entry: an integer id, the word text and an integer total, each exposed
 * through a getter and setter with no validation.
 */
package com.cytevel.gkld.bean;

/**搜索界面配置*/
public class HotKeyWordsBean {

    private int search_keywords_id;
    private String word;
    private int totals;
    public int getSearch_keywords_id() {
        return search_keywords_id;
    }

    public void setSearch_keywords_id(int search_keywords_id) {
        this.search_keywords_id = search_keywords_id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }
}
