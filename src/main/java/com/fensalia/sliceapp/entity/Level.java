/*
 * Builds a playable slicing field from a level XML asset and keeps its drawn lines, fill polygons
 * and Box2D wall bodies in step. The constructor collects border vertices, inner-block vertices
 * and balls through loader callbacks, then turns each vertex ring into a closed Line chain, static
 * line bodies and a textured fill. A cut enters through trySlice: its crossings with the border
 * are sorted by x, the side that holds every ball becomes the new border, and inner blocks are
 * then clipped against the cut or dropped once they fall outside. Inner blocks live in three lists
 * (lines, bodies, fill polygons) whose indexes must stay matched.
 */
package com.fensalia.sliceapp.entity;

import android.graphics.Point;
import android.util.Pair;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.galmeza.PenguinSlice.activity.MainActivity;
import com.fensalia.sliceapp.utils.Constants;
import com.fensalia.sliceapp.utils.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.TexturedPolygon;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsConstants;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

public class Level {

    private MainActivity activity;
    private final PhysicsWorld physicsWorld;
    private final VertexBufferObjectManager vbom;

    private FixtureDef wallFixtureDef;
    /**
     * Physics bodies for borderLines, one per line in the same order; addLines refills it and
     * removeLines destroys them.
     */
    private ArrayList<Body> borderBodyes;

    /**
     * Border area right after loading; getProgress divides by it.
     */
    private float initialArea;

    /**
     * Current outer field as a closed chain: each line's start point is one vertex, and only those
     * start points feed the area, containment and fill code.
     */
    private ArrayList<Line> borderLines;
    private ArrayList<TexturedPolygon> innerPolygons;
    /**
     * innerBlocks, innerBodyes and innerPolygons are parallel: entry k of each belongs to the same
     * block.
     */
    private ArrayList<ArrayList<Line>> innerBlocks;
    private ArrayList<ArrayList<Body>> innerBodyes;
    private TexturedPolygon borderPolygon;
    private ArrayList<Ball> balls;


    /**
     * Null when the level tag has no background attribute, otherwise a relative path under the bg
     * folder ending in .png.
     */
    public String backgroundFileName;

    private static final String ENTITY_LEVEL = "level";
    private static final String TAG_BACKGROUND = "background";
    private static final String TAG_SIZE = "size";
    private static final String TAG_X = "x";
    private static final String TAG_Y = "y";
    private static final String TAG_INDEX = "i";
    private static final String ENTITY_POINT = "point";
    private static final String ENTITY_BALL = "ball";
    private static final String ENTITY_INNER = "ipoint";

    public Level(int levelNumber, final VertexBufferObjectManager vbo, final PhysicsWorld physicsWorld, MainActivity activity) {

        this.vbom = vbo;
        this.activity = activity;
        this.physicsWorld = physicsWorld;

        wallFixtureDef = PhysicsFactory.createFixtureDef(Constants.WALL_WEIGHT, Constants.WALL_ELACITY, Constants.WALL_FRICTION);

        borderLines = new ArrayList<>();
        borderBodyes = new ArrayList<>();

        innerBlocks = new ArrayList<>();
        innerBodyes = new ArrayList<>();
        innerPolygons = new ArrayList<>();

        balls = new ArrayList<>();

        final ArrayList<Point> points = new ArrayList<>();
        final ArrayList<Pair<Point, Integer>> innerPoints = new ArrayList<>();

        final SimpleLevelLoader levelLoader = new SimpleLevelLoader(vbo);
        // The loader callbacks return null so nothing is attached by the loader itself; they only
        // fill the local lists, which are complete once loadLevelFromAsset returns.
        levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(ENTITY_LEVEL) {
            public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
                    throws IOException {
                backgroundFileName = SAXUtils.getAttribute(pAttributes, TAG_BACKGROUND, null);

                if (backgroundFileName != null) {
                    backgroundFileName = "bg" + File.separator + backgroundFileName + ".png";
                }

                return null;
            }
        });

        levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(ENTITY_POINT) {
            public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
                    throws IOException {
                final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_X);
                final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_Y);
                points.add(new Point(x, y));
                return null;
            }
        });

        levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(ENTITY_BALL) {
            public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
                    throws IOException {
                final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_X);
                final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_Y);
                final String size = SAXUtils.getAttributeOrThrow(pAttributes, TAG_SIZE);

                int sizeInt = 0;

                // Any size other than the three known names keeps the default 0, the same as
                // small.
                if (size.equals("small")) {
                    sizeInt = 0;
                } else if (size.equals("medium")) {
                    sizeInt = 1;
                } else if (size.equals("big")) {
                    sizeInt = 2;
                }

                Ball ball = new Ball(x, y, vbom, activity.getTextureManager(), physicsWorld, activity, sizeInt);
                balls.add(ball);

                return null;
            }
        });

        levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(ENTITY_INNER) {
            public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
                    throws IOException {
                final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_X);
                final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_Y);
                final int index = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_INDEX);
                innerPoints.add(new Pair<>(new Point(x, y), index));
                return null;
            }
        });

        // Reads assets/level/<levelNumber>.xml and runs the callbacks above in document order, so
        // border vertices join the polygon in the order they appear in the file.
        levelLoader.loadLevelFromAsset(activity.getAssets(), "level/" + levelNumber + ".xml");

        initializeLines(points, borderLines);

        addLines(borderLines, borderBodyes, -1);

        final ArrayList<ArrayList<Point>> blockPoints = new ArrayList<>();

        // Groups inner points by their index. At most one list is added per point, so indexes must
        // start at 0 and each new one may be at most one above the highest seen so far; a jump
        // such as 0 then 2 adds only list 1 and get(2) throws.
        for (Pair<Point, Integer> entry : innerPoints) {
            if (entry.second >= blockPoints.size()) {
                blockPoints.add(new ArrayList<Point>());
            }

            blockPoints.get(entry.second).add(entry.first);
        }

        for (ArrayList<Point> block : blockPoints) {
            ArrayList<Line> currentInnerBlock = new ArrayList<>();

            initializeLines(block, currentInnerBlock);

            innerBlocks.add(currentInnerBlock);

            ArrayList<Body> currentInnerBodies = new ArrayList<>();

            // polygon index must match the block's index in innerBlocks
            addLines(currentInnerBlock, currentInnerBodies, innerBlocks.size() - 1);

            innerBodyes.add(currentInnerBodies);

        }

        // Each ball sprite follows its body's position and rotation through the connector.
        for (final Ball ball : balls) {
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball.getBallSprite(), ball.getBallBody(), true, true));
            activity.front.attachChild(ball.getBallSprite());
        }

        // Must run after the border is built, since getLevelArea reads borderLines.
        initialArea = getLevelArea();
    }

    /**
     * Splits a closed chain along the cut p1-p2, where p1 lies on edge p1SliceIndex and p2 on edge
     * p2SliceIndex. The positive area starts with the cut from p2 back to p1 and walks edges
     * forward from p1's edge to p2's edge; the negative area starts with p1 to p2 and walks from
     * p2's edge to p1's edge, wrapping past the end of the list. For a square with edges 0-3, p1
     * on edge 1 and p2 on edge 3, positive is cut, edge 1 from p1, edge 2, edge 3 up to p2;
     * negative is cut, edge 3 from p2, edge 0, edge 1 up to p1.
     */
    private void calculateSlicedAreas(Point p1, Point p2, int p1SliceIndex, int p2SliceIndex, ArrayList<Line> areaPositive, ArrayList<Line> areaNegative, ArrayList<Line> innerBlock) {
        areaPositive.add(new Line(p2.x, p2.y, p1.x, p1.y, vbom));

        Line currentLinePositive;
        Line currentLineNegative;

        int i = p1SliceIndex;

        while (true) {

            currentLinePositive = innerBlock.get(i);

            // The first edge is trimmed to start at the cut point. When both indexes are equal,
            // both trims hit the same edge and the loop ends at once, leaving only the cut and one
            // segment.
            if (i == p1SliceIndex) {
                currentLinePositive = new Line(p1.x, p1.y, currentLinePositive.getX2(), currentLinePositive.getY2(), vbom);
            }

            if (i == p2SliceIndex) {
                currentLinePositive = new Line(currentLinePositive.getX1(), currentLinePositive.getY1(), p2.x, p2.y, vbom);
            }

            areaPositive.add(currentLinePositive);

            if (i == p2SliceIndex) {
                break;
            }

            // Wraps to index 0 after the last edge; the increment below makes -1 become 0.
            if (i == innerBlock.size() - 1) {
                i = -1;
            }

            i++;
        }

        areaNegative.add(new Line(p1.x, p1.y, p2.x, p2.y, vbom));

        i = p2SliceIndex;

        while (true) {

            currentLineNegative = innerBlock.get(i);

            if (i == p2SliceIndex) {
                currentLineNegative = new Line(p2.x, p2.y, currentLineNegative.getX2(), currentLineNegative.getY2(), vbom);
            }

            if (i == p1SliceIndex) {
                currentLineNegative = new Line(currentLineNegative.getX1(), currentLineNegative.getY1(), p1.x, p1.y, vbom);
            }

            areaNegative.add(currentLineNegative);

            if (i == p1SliceIndex) {
                break;
            }

            if (i == innerBlock.size() - 1) {
                i = -1;
            }

            i++;
        }
    }

    /**
     * Shoelace formula over the vertex ring; the absolute value makes the result independent of
     * winding direction. Square (0,0),(10,0),(10,10),(0,10): cross terms 0+100+100+0 = 200, halved
     * to 100.
     */
    private float getLevelArea() {
        float area = 0;

        for (int i = 0; i < borderLines.size(); i++) {
            int j = (i + 1) % borderLines.size();
            area += borderLines.get(i).getX1() * borderLines.get(j).getY1();
            area -= borderLines.get(i).getY1() * borderLines.get(j).getX1();
        }

        area /= 2;
        return (area < 0) ? -area : area;
    }

    /**
     * Even-odd ray test: for each edge from vertex j to vertex i that straddles the horizontal
     * line through y, it finds where the edge crosses that line and toggles the result when the
     * point lies left of it. An odd number of crossings means inside.
     */
    private boolean pointIsInArea(ArrayList<Line> area, float x, float y) {
        int j = area.size() - 1;
        boolean res = false;

        for (int i = 0; i < area.size(); i++) {
            // The strict comparison on both ends guarantees dy is nonzero before the division
            // below.
            if ((area.get(i).getY1() > y) != (area.get(j).getY1() > y)) {
                float dx = area.get(j).getX1() - area.get(i).getX1();
                float dy = area.get(j).getY1() - area.get(i).getY1();

                float addition = dx * (y - area.get(i).getY1()) / dy;

                if (x < (area.get(i).getX1() + addition)) {
                    res = !res;
                }
            }
            j = i;
        }

        return res;
    }

    /**
     * Applies a border cut whose crossing points are already sorted by x. Only the first two
     * points form the cut; the side kept is the one containing every ball. Returns true only when
     * the border was replaced.
     */
    private boolean slice(List<Point> slicePoints, List<Integer> sliceIndexes) {

        boolean slicedFlag = false;

        // Rejects the cut when crossing point i lands exactly on the start vertex of border line
        // i.
        for (int i = 0; i < slicePoints.size(); i++) {
            Line currentLine = borderLines.get(i);
            if (slicePoints.get(i).equals((int) currentLine.getX1(), (int) currentLine.getY1())) {
                return slicedFlag;
            }
        }

        // An odd count means the cut ends inside the field, so no closed piece can be cut off.
        if (slicePoints.size() < 2 || (slicePoints.size() % 2 != 0)) {
            return slicedFlag;
        }

        ArrayList<Line> areaPositive = new ArrayList<>();
        ArrayList<Line> areaNegative = new ArrayList<>();

        calculateSlicedAreas(slicePoints.get(0), slicePoints.get(1), sliceIndexes.get(0), sliceIndexes.get(1), areaPositive, areaNegative, borderLines);

        int balance = 0;

        for (Ball ball : balls) {
            Vector2 bodyPosition = ball.getBallBody().getPosition();

            // Body positions are in meters; multiplying by the default ratio gives pixels, the
            // units of the Line coordinates.
            float x = bodyPosition.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
            float y = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT * bodyPosition.y;

            if (pointIsInArea(areaPositive, x, y)) {
                balance++;
            }

            if (pointIsInArea(areaNegative, x, y)) {
                balance--;
            }
        }

        // The positive side is kept only when every ball counts toward it. With no balls, balance
        // 0 equals size 0, so the positive side is kept.
        if (balance == balls.size()) {
            removeLines(borderLines, borderBodyes, -1);
            borderLines = areaPositive;
        } else if (-balance == balls.size()) {
            removeLines(borderLines, borderBodyes, -1);
            borderLines = areaNegative;
        } else {
            return slicedFlag;
        }

        addLines(borderLines, borderBodyes, -1);

        slicedFlag = true;

        int slicePointSize = slicePoints.size();

        // With four or more crossings, the rest of the cut from the third point to the last is
        // retried against the new border, which recomputes crossings and may slice again, playing
        // the sound again.
        if (slicePointSize > 3) {
            trySlice(slicePoints.get(2).x, slicePoints.get(2).y, slicePoints.get(slicePointSize - 1).x, slicePoints.get(slicePointSize - 1).y);
        }

        return slicedFlag;
    }

    /**
     * Clips each inner block after a successful border cut. Blocks with no vertex inside the new
     * border are collected and destroyed afterwards; others that the cut crosses an even number of
     * times, at least twice, are split between their leftmost and rightmost crossing points.
     */
    private void trySliceInners(Line slice) {
        ArrayList<Integer> forRemoval = new ArrayList<>();

        for (int i = 0; i < innerBlocks.size(); i++) {
            ArrayList<Line> currentBlock = innerBlocks.get(i);

            int inBounds = 0;

            for (Line currentLine : currentBlock) {
                float xPoint = currentLine.getX1();
                float yPoint = currentLine.getY1();

                if (pointIsInArea(borderLines, xPoint, yPoint)) {
                    inBounds++;
                }
            }

            // No vertex inside means the block is entirely in the removed part of the field.
            if (inBounds == 0) {
                forRemoval.add(i);

                continue;
            }

            ArrayList<Point> slicePoints = new ArrayList<>();
            ArrayList<Integer> sliceIndexes = new ArrayList<>();

            for (int j = 0; j < currentBlock.size(); j++) {
                Point point = Util.getLineLineIntersection(currentBlock.get(j), slice);
                if (point != null) {
                    slicePoints.add(point);
                    sliceIndexes.add(j);
                }
            }

            if (slicePoints.size() <= 1) {
                continue;
            }

            sortPoints(slicePoints, sliceIndexes);

            if (slicePoints.size() < 2 || (slicePoints.size() % 2 != 0)) {
                continue;
            }

            int lastPoint = slicePoints.size() - 1;

            ArrayList<Line> areaPositive = new ArrayList<>();
            ArrayList<Line> areaNegative = new ArrayList<>();

            // Unlike the border cut, the outermost pair of crossings is used, so the whole span of
            // the cut across the block is removed at once.
            calculateSlicedAreas(slicePoints.get(0), slicePoints.get(lastPoint), sliceIndexes.get(0), sliceIndexes.get(lastPoint), areaPositive, areaNegative, currentBlock);

            int balance = 0;

            for (Line currentLine : areaPositive) {
                float xPoint = currentLine.getX1();
                float yPoint = currentLine.getY1();

                if (pointIsInArea(borderLines, xPoint, yPoint)) {
                    balance++;
                }
            }

            for (Line currentLine : areaNegative) {
                float xPoint = currentLine.getX1();
                float yPoint = currentLine.getY1();

                if (pointIsInArea(borderLines, xPoint, yPoint)) {
                    balance--;
                }
            }

            // Keeps whichever piece has more vertices inside the border. On a tie the old lines
            // stay in innerBlocks and are simply rebuilt by addLines below. removeLines drops
            // polygon i and addLines inserts a new one at i, so innerPolygons stays aligned.
            removeLines(innerBlocks.get(i), innerBodyes.get(i), i);

            if (balance > 0) {
                innerBlocks.set(i, areaPositive);
            } else if (balance < 0) {
                innerBlocks.set(i, areaNegative);
            }

            addLines(innerBlocks.get(i), innerBodyes.get(i), i);
        }
        // remove from the highest index down so earlier removals don't shift later indexes
        for (int k = forRemoval.size() - 1; k >= 0; k--) {
            destroyInnerBlock(forRemoval.get(k));
        }
    }

    /**
     * Rebuilds bodies and visuals for one closed chain: clears and refills the body list, creates
     * the fill polygon, then gives each line style, a static wall body tagged -1 and a parent
     * layer. A negative index means the outer border (back layer); otherwise it is the inner
     * block's position (middle layer).
     */
    public void addLines(ArrayList<Line> borderLines, ArrayList<Body> borderBodyes, int index) {
        borderBodyes.clear();

        initializeFill(borderLines, index);

        for (Line line : borderLines) {

            line.setColor(Constants.BORDER_COLOR);
            line.setLineWidth(Constants.BORDER_LINE_WIDTH);

            Body body = PhysicsFactory.createLineBody(physicsWorld, line, wallFixtureDef);

            body.setUserData(-1);
            borderBodyes.add(body);

            if (index < 0) {
                activity.back.attachChild(line);
            } else {
                activity.middle.attachChild(line);
            }
        }
    }

    /**
     * Detaches balls and destroys their bodies, then removes border and inner visuals and bodies;
     * innerBlocks itself is not emptied.
     */
    public void clear() {
        for (final Ball ball : balls) {
            ball.getBallSprite().detachSelf();
            physicsWorld.destroyBody(ball.getBallBody());
        }

        removeLines(borderLines, borderBodyes, -1);

        // remove from the highest index down so earlier removals don't shift later indexes
        for (int i = innerBlocks.size() - 1; i >= 0; i--) {
            removeLines(innerBlocks.get(i), innerBodyes.get(i), i);
        }

    }

    /**
     * Deletes block index from all three parallel lists, so blocks after it shift down by one.
     */
    public void destroyInnerBlock(int index) {
        removeLines(innerBlocks.get(index), innerBodyes.get(index), index);
        innerBlocks.remove(index);
        innerBodyes.remove(index);
    }

    /**
     * Remaining area as a whole-number percentage of the starting area, truncated; for example
     * 40.7 of 100 gives 40.
     */
    public int getProgress() {
        float currentArea = getLevelArea();
        return (int) (100.0f * currentArea / initialArea);
    }

    /**
     * Builds the fill from each line's start point. For the border it replaces the borderPolygon
     * field; for an inner block it inserts at index, which must be at most innerPolygons.size().
     */
    public void initializeFill(ArrayList<Line> borderLines, int index) {
        final float[] pointXs = new float[borderLines.size()];
        final float[] pointYs = new float[borderLines.size()];

        int i = 0;

        for (Line line : borderLines) {
            pointXs[i] = line.getX1();
            pointYs[i] = line.getY1();
            i++;
        }

        if (index < 0) {
            borderPolygon = new TexturedPolygon(0, 0, pointXs, pointYs, activity.borderTexture, vbom);
            activity.back.attachChild(borderPolygon);
        } else {
            TexturedPolygon currentPolygon = new TexturedPolygon(0, 0, pointXs, pointYs, activity.innerTexture, vbom);
            innerPolygons.add(index, currentPolygon);
            activity.middle.attachChild(currentPolygon);
        }
    }

    /**
     * Appends edges joining each point to the next, closing the ring from the last point back to
     * the first. The list is not cleared first; no points gives no lines, and one point gives one
     * zero-length line.
     */
    public void initializeLines(ArrayList<Point> points, ArrayList<Line> innerLines) {
        for (int i = 0; i < points.size(); ++i) {
            if (i == points.size() - 1) {
                innerLines.add(new Line(points.get(i).x, points.get(i).y, points.get(0).x, points.get(0).y, vbom));
            } else {
                innerLines.add(new Line(points.get(i).x, points.get(i).y, points.get(i + 1).x, points.get(i + 1).y, vbom));
            }
        }
    }

    /**
     * Undoes addLines for one chain but leaves the body list holding the destroyed bodies; the
     * next addLines clears it. For inner blocks it also deletes the polygon entry at index.
     */
    public void removeLines(ArrayList<Line> borderLines, ArrayList<Body> borderBodyes, int index) {

        for (Line line : borderLines) {
            line.detachSelf();
        }

        for (Body body : borderBodyes) {
            physicsWorld.destroyBody(body);
        }

        if (index < 0) {
            borderPolygon.detachSelf();
        } else {
            innerPolygons.get(index).detachSelf();
            innerPolygons.remove(index);
        }
    }

    /**
     * Sorts crossing points by ascending x in place, swapping coordinates through Point.set and
     * moving the matching edge indexes with them. Example: x 30,10,20 with indexes 0,1,2 becomes x
     * 10,20,30 with indexes 1,2,0.
     */
    public void sortPoints(ArrayList<Point> slicePoints, ArrayList<Integer> sliceIndexes) {

        for (int i = 0; i < slicePoints.size(); i++) {
            for (int j = i; j < slicePoints.size(); j++) {
                Point p1 = slicePoints.get(i);
                Point p2 = slicePoints.get(j);

                if (p1.x > p2.x) {
                    int tempX = p1.x;
                    int tempY = p1.y;
                    p1.set(p2.x, p2.y);
                    p2.set(tempX, tempY);

                    int i1 = sliceIndexes.get(i);
                    sliceIndexes.set(i, sliceIndexes.get(j));
                    sliceIndexes.set(j, i1);
                }
            }
        }
    }

    /**
     * Stops movement only; angular velocity is left unchanged.
     */
    public void stopBalls() {
        for (Ball ball : balls) {
            ball.getBallBody().setLinearVelocity(0f, 0f);
        }
    }

    /**
     * Entry point for a player cut from (fromX, fromY) to (toX, toY): collects where the segment
     * crosses each border edge along with that edge's index. Fewer than two crossings ends the
     * call silently; otherwise the sound plays even when slice rejects the cut.
     */
    public void trySlice(float fromX, float fromY, float toX, float toY) {
        Line slice = new Line(fromX, fromY, toX, toY, vbom);
        ArrayList<Point> slicePoints = new ArrayList<>();
        ArrayList<Integer> sliceIndexes = new ArrayList<>();

        for (int i = 0; i < borderLines.size(); i++) {
            Point point = Util.getLineLineIntersection(borderLines.get(i), slice);
            if (point != null) {
                slicePoints.add(point);
                sliceIndexes.add(i);
            }
        }

        if (slicePoints.size() <= 1) {
            return;
        }

        sortPoints(slicePoints, sliceIndexes);

        boolean sliced = slice(slicePoints, sliceIndexes);

        // Inner blocks are clipped only after the border changed, since their keep-or-drop tests
        // use the new border.
        if (sliced) {
            trySliceInners(slice);
        }

        activity.slice.play();
    }
}
