package e.doengine.Addons;

import e.doengine.Elements.Element;

/*
 * This 'hook' interface is called on a collision between two elements
 */
public interface Collision {

    /**
     * Just define what should happen when elements collides.
     */
    void colide(Element element1, Element element2);

}
