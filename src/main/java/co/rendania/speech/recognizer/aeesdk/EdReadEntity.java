/*
 * A mutable data holder with a string sc, two ints bg and ed, and a list of WsItem, where each
 * WsItem holds four strings. It has no logic beyond constructors, getters and setters.
 */
package co.rendania.speech.recognizer.aeesdk;

import java.util.List;

public class EdReadEntity {

    private String sc;
    private int bg;
    private int ed;
    /**
     * The list is stored and returned by reference, so changes made through getWs by any caller
     * affect this entity.
     */
    private List<WsItem> ws;

    public EdReadEntity(String sc, int bg, int ed, List<WsItem> ws) {
        this.sc = sc;
        this.bg = bg;
        this.ed = ed;
        this.ws = ws;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public int getEd() {
        return ed;
    }

    public void setEd(int ed) {
        this.ed = ed;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public List<WsItem> getWs() {
        return ws;
    }

    public void setWs(List<WsItem> ws) {
        this.ws = ws;
    }

    /**
     * Static nested, so items can be built without an EdReadEntity instance. Its four fields are
     * set by the constructor and can be replaced through setters.
     */
    public static class WsItem {

        private String w;
        private String slot;
        private String pinyin;
        private String boundary;

        public WsItem(String w, String slot, String pinyin, String boundary) {
            this.w = w;
            this.slot = slot;
            this.pinyin = pinyin;
            this.boundary = boundary;
        }

        public String getBoundary() {
            return boundary;
        }

        public void setBoundary(String boundary) {
            this.boundary = boundary;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getSlot() {
            return slot;
        }

        public void setSlot(String slot) {
            this.slot = slot;
        }

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }
    }
}
