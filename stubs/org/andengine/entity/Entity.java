// Stand-in for AndEngine's Entity: keeps its children in attach order and holds position, scale and colour; draws nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.util.color.Color;

public class Entity implements IEntity {

    private final ArrayList<IEntity> children = new ArrayList<>();
    private IEntity parent;
    private float x;
    private float y;
    private float scaleX = 1;
    private Color color;

    @Override
    public void attachChild(final IEntity child) {
        // No parent check here; AndEngine's attachChild throws IllegalStateException for a child
        // that already has a parent, while this one leaves it in both parents' lists.
        children.add(child);
        child.setParent(this);
    }

    @Override
    public boolean detachChild(final IEntity child) {
        if (!children.remove(child)) {
            return false;
        }
        child.setParent(null);
        return true;
    }

    @Override
    public boolean detachSelf() {
        return parent != null && parent.detachChild(this);
    }

    @Override
    public IEntity getParent() {
        return parent;
    }

    @Override
    public void setParent(final IEntity parent) {
        this.parent = parent;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public IEntity getChildByIndex(final int index) {
        return children.get(index);
    }

    @Override
    public void setPosition(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void setX(final float x) {
        this.x = x;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setColor(final Color color) {
        this.color = color;
    }

    @Override
    public void setScale(final float scale) {
        // Only scaleX changes; AndEngine's setScale sets both axes.
        this.scaleX = scale;
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }
}
