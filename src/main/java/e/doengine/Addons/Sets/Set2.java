package e.doengine.Addons.Sets;

// This class lets a function return more than one thing separately
// e.g.:
// Set2<Integer, Integer> widthAndHeight = new Set2<>(width, height);
// int width = widthAndHeight.item1;
// int height = widthAndHeight.item2;
public final class Set2<T1, T2> {
    /**
     * Both fields are final, so a Set2 cannot be changed after it is built; the items themselves
     * may still be mutable.
     */
    public final T1 item1;
    public final T2 item2;

    public Set2(T1 item_1, T2 item_2) {
        item1 = item_1;
        item2 = item_2;
    }
}
