package e.doengine;

import e.doengine.Elements.AbstractElement;
import e.doengine.Elements.Element;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ElementDrawer {
    Element element;

    public void draw() {
        Engine.gl().glMatrixMode(GL10.GL_MODELVIEW);
        Engine.gl().glLoadIdentity();
        // The modelview matrix is reset and pushed, then the texture matrix is selected; modelview
        // is selected again before the pop below, so the push and pop meet on the same stack.
        Engine.gl().glPushMatrix();
        Engine.gl().glMatrixMode(GL10.GL_TEXTURE);
        Engine.gl().glLoadIdentity();
        Engine.gl().glFrontFace(GL10.GL_CCW);
        Engine.gl().glEnable(GL10.GL_CULL_FACE);
        Engine.gl().glCullFace(GL10.GL_BACK);
        Engine.gl().glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Engine.gl().glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        //draw elements
        List<AbstractElement> elements = AbstractElement.elements();
        // The shared list is locked for the whole pass so elements added or removed from another
        // thread cannot change it mid-iteration.
        synchronized (elements) {
            for (AbstractElement el : elements) {
                // Only active Element instances are drawn; other AbstractElement kinds are
                // skipped.
                if (el instanceof Element)
                    if (el.act()) {
                        element = (Element) el;
                        // tin() is an index into the generated texture names, not a resource id,
                        // so it must be valid for sprfie().
                        Engine.gl().glBindTexture(GL10.GL_TEXTURE_2D, Textures.sprfie()[element.tin()]); //bind the texture
                        Engine.gl().glVertexPointer(2, GL10.GL_FLOAT, 0, element.verBuf()); //bind the vertices buffer
                        Engine.gl().glTexCoordPointer(2, GL10.GL_FLOAT, 0, element.texBuf()); //bind the texture coordinate buffer
                        Engine.gl().glDrawElements(GL10.GL_TRIANGLES, element.indCou(), GL10.GL_UNSIGNED_SHORT, element.indBuf()); //draw the elements
                    }
            }
        }
        // Client state and culling are switched off again so later GL calls outside this pass
        // start from the earlier state.
        Engine.gl().glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Engine.gl().glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        Engine.gl().glDisable(GL10.GL_CULL_FACE);
        Engine.gl().glMatrixMode(GL10.GL_MODELVIEW);
        Engine.gl().glPopMatrix();
        Engine.gl().glLoadIdentity();
    }
}
