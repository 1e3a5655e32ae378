// Stand-in for AndEngine's SimpleLevelEntityLoaderData: the (empty) data handed to each entity loader.
package org.andengine.util.level.simple;

public class SimpleLevelEntityLoaderData {
}
