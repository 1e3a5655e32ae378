// Stand-in for AndEngine's EntityLoader: turns level elements with the given names into entities.
package org.andengine.util.level;

import java.io.IOException;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public abstract class EntityLoader<T> {

    private final String[] entityNames;

    public EntityLoader(final String... entityNames) {
        this.entityNames = entityNames;
    }

    public String[] getEntityNames() {
        return entityNames;
    }

    public abstract IEntity onLoadEntity(String entityName, IEntity parent, Attributes attributes, T data) throws IOException;
}
