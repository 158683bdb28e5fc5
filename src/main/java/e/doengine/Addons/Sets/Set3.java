package e.doengine.Addons.Sets;

// This class works like Set2 class
// For more information c.f. Set2
public final class Set3<T1, T2, T3> {
    /**
     * Fields are final like in Set2; each item is fixed once the constructor returns.
     */
    public final T1 item1;
    public final T2 item2;
    public final T3 item3;

    public Set3(T1 item_1, T2 item_2, T3 item_3) {
        item1 = item_1;
        item2 = item_2;
        item3 = item_3;
    }
}
