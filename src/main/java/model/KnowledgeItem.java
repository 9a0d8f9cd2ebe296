package model;

/** One article of the knowledge grid: its picture and the asset holding its text. */
public final class KnowledgeItem {
    public final int id;
    public final String title;
    public final int imageRes;
    public final String path;
    public String summary;
    public boolean selected;

    public KnowledgeItem(int id, String title, int imageRes, String path) {
        this.id = id;
        this.title = title;
        this.imageRes = imageRes;
        this.path = path;
    }
}
