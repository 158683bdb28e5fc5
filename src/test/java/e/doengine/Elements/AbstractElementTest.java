/*
 * Checks the static element registry and the geometry that Element gets from AbstractElement:
 * placement by an anchor point, lookup by name prefix and layer order. Every constructed element
 * joins the registry in creation order, even one that is never stored, so each test starts from an
 * empty registry.
 */
package e.doengine.Elements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AbstractElementTest {
    @Before
    public void noElements() {
        // The registry is static and outlives a single test, so without this step elements from
        // earlier tests would show up in the lists and lookups.
        AbstractElement.removeAll();
    }

    @Test
    public void positionIsTheAnchorPointAndResizingKeepsIt() {
        // Worked numbers: with anchor (0.5, 0.5) and size 0.2 × 0.4 at (0.5, 0.5), the left edge
        // is 0.5 − 0.5·0.2 = 0.4, the down edge is 0.5 − 0.5·0.4 = 0.3 and the up edge is 0.3 +
        // 0.4 = 0.7.
        Element e = new Element("e", 0).pnt(0.5f, 0.5f).siz(0.2f, 0.4f).pos(0.5f, 0.5f);
        assertEquals(0.4f, e.posLE(), 1e-6);
        assertEquals(0.3f, e.posDE(), 1e-6);
        assertEquals(0.7f, e.posUE(), 1e-6);

        // Doubling the size keeps the anchor at 0.5, so the edges move out: left 0.5 − 0.5·0.4 =
        // 0.3, down 0.5 − 0.5·0.8 = 0.1.
        e.siz(0.4f, 0.8f);
        assertEquals(0.5f, e.posX(), 1e-6);
        assertEquals(0.3f, e.posLE(), 1e-6);
        assertEquals(0.1f, e.posDE(), 1e-6);

        // A new anchor keeps the corner where it is.
        e.pnt(1f, 0f);
        // With the corner held at (0.3, 0.1), anchor (1, 0) gives x = 0.3 + 1·0.4 = 0.7 and y =
        // 0.1 + 0·0.8 = 0.1.
        assertEquals(0.3f, e.posLE(), 1e-6);
        assertEquals(0.7f, e.posX(), 1e-6);
        assertEquals(0.1f, e.posY(), 1e-6);
    }

    @Test
    public void aPrefixMatchesOnlyBeforeADash() {
        Element ok = new Element("btn-ok", 0);
        new Element("btn", 0);
        new Element("btnok", 0);
        Element cancel = new Element("btn-cancel", 0);
        // Neither "btn" itself nor "btnok" has a dash right after the prefix, so only the two
        // dashed names match, in creation order.
        assertArrayEquals(new AbstractElement[] {ok, cancel}, AbstractElement.getByPrefix("btn"));
    }

    @Test
    public void layersMoveOverAndUnderAndRemoveAllEmptiesTheList() {
        Element a = new Element("a", 0), b = new Element("b", 0), c = new Element("c", 0);
        // The elements start in creation order a, b, c, and moveOver places a directly after c.
        a.moveOver(c);
        assertEquals(List.of(b, c, a), AbstractElement.elements());
        assertEquals(List.of("b", "c", "a"), AbstractElement.names());
        // moveUnder places c directly before b.
        c.moveUnder(b);
        assertEquals(List.of(c, b, a), AbstractElement.elements());
        assertEquals(List.of("c", "b", "a"), AbstractElement.names());

        List<AbstractElement> before = AbstractElement.elements();
        AbstractElement.removeAll();
        assertEquals(List.of(), AbstractElement.elements());
        assertNull(AbstractElement.getFirst("a"));
        // The list taken before removeAll still holds its three elements, so removeAll does not
        // empty a list that elements() handed out earlier.
        assertEquals(3, before.size());
    }
}
