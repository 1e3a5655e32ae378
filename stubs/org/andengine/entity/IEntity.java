// Stand-in for AndEngine's IEntity: a node of the scene tree with a position, scale and colour.
package org.andengine.entity;

import org.andengine.util.color.Color;

public interface IEntity {

    void attachChild(IEntity child);

    boolean detachChild(IEntity child);

    boolean detachSelf();

    IEntity getParent();

    void setParent(IEntity parent);

    int getChildCount();

    IEntity getChildByIndex(int index);

    void setPosition(float x, float y);

    void setX(float x);

    float getX();

    float getY();

    void setColor(Color color);

    void setScale(float scale);

    float getScaleX();
}
