package app.coroutine;

/** Selection state shared by the health board (kind 8): the page index last selected. */
public final class DrawableStyle implements render.StyleRenderer {

    public final int kind;
    public int selected;

    public DrawableStyle(int kind) {
        this(kind, 0);
    }

    public DrawableStyle(int kind, int selected) {
        this.kind = kind;
        this.selected = selected;
    }

    public final void updateSelection(int index) {
        selected = index;
    }
}
