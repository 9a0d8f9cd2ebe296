package app.binding;

/** Marks holders of a screen's view binding. */
public interface ViewBindingHolderInterface {
}
