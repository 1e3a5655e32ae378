// Stand-in for AndEngine's SimpleLevelLoader: parses a level asset with SAX and hands each element to its registered loader.
package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SimpleLevelLoader {

    private final HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>> entityLoaders = new HashMap<>();

    /**
     * The manager is not kept here, unlike AndEngine's loader, which stores it.
     */
    public SimpleLevelLoader(final VertexBufferObjectManager vbom) {
    }

    public void registerEntityLoader(final EntityLoader<SimpleLevelEntityLoaderData> entityLoader) {
        for (final String entityName : entityLoader.getEntityNames()) {
            entityLoaders.put(entityName, entityLoader);
        }
    }

    public void loadLevelFromAsset(final AssetManager assetManager, final String path) {
        final SimpleLevelEntityLoaderData data = new SimpleLevelEntityLoaderData();
        // The entity returned for each open element (null when none), innermost last.
        final ArrayList<IEntity> parents = new ArrayList<>();
        final DefaultHandler handler = new DefaultHandler() {
            @Override
            public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException {
                final IEntity parent = parents.isEmpty() ? null : parents.get(parents.size() - 1);
                final EntityLoader<SimpleLevelEntityLoaderData> entityLoader = entityLoaders.get(qName);
                IEntity entity = null;
                if (entityLoader != null) {
                    try {
                        entity = entityLoader.onLoadEntity(qName, parent, attributes, data);
                    } catch (IOException e) {
                        throw new SAXException(e);
                    }
                }
                parents.add(entity);
            }

            @Override
            public void endElement(final String uri, final String localName, final String qName) {
                parents.remove(parents.size() - 1);
            }
        };
        try (InputStream in = assetManager.open(path)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        } catch (IOException | SAXException | ParserConfigurationException e) {
            // Failures come back unchecked here, while AndEngine's version declares IOException.
            throw new RuntimeException(e);
        }
    }
}
