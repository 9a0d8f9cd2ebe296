package model;

/** One option of the filter box. */
public final class FilterItem {

    public String title;
    public boolean selected;

    public FilterItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }
}
