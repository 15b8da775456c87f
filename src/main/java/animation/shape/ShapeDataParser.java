/*
 * Reads one shape from JSON into ShapeData: a closed flag plus vertex, in-tangent and out-tangent
 * point lists, which it then turns into cubic curve segments. The object may arrive wrapped in an
 * array. Each tangent is an offset added to its vertex to get an absolute control point. Each
 * segment runs from one vertex to the next, and a closed shape gets one more segment back to the
 * start.
 */
package animation.shape;

import android.graphics.PointF;

import com.google.android.gms.internal.measurement.p0_2;

import exceptions.JsonParseException;

import content.ShapeData;
import model.CubicCurveData;
import json.JsonReader;
import utils.MiscUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * The order of the keys sets the selectName indices: c is 0, v is 1, i is 2 and o is 3.
     */
    public static final p0_2 NAMES = p0_2.q("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader reader, float scale) throws JsonParseException {
        // A peek result of 1 leads to beginArray, so an array-wrapped object is accepted; the
        // matching endArray runs only when peek reports 2 after the object.
        if (reader.peek() == 1) {
            reader.beginArray();
        }

        reader.beginObject();

        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    points = TimeUtil.jsonToPoints(reader, scale);
                    break;
                case 2:
                    inTangents = TimeUtil.jsonToPoints(reader, scale);
                    break;
                case 3:
                    outTangents = TimeUtil.jsonToPoints(reader, scale);
                    break;
                // Unknown keys are skipped together with their values, so keys after them still
                // parse.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        reader.endObject();

        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three point lists must be present; the closed flag may be absent and then stays
        // false.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // An empty vertex list yields a shape at the origin with no curves, reported as open even
        // when c was true.
        if (points.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }
        int length = points.size();
        PointF initialPoint = points.get(0);
        List<CubicCurveData> pointList = new ArrayList<>(length);
        // inTangents and outTangents need at least as many entries as points, or get throws.
        // Example with vertices A, B, C: the segments are (A+outA, B+inB, B) and (B+outB, C+inC,
        // C).
        for (int i = 1; i < length; i++) {
            PointF vertex = points.get(i);
            PointF previousVertex = points.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i );

            PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
            pointList.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
        }

        // For the same A, B, C, closing adds (C+outC, A+inA, A), so a closed shape has as many
        // segments as vertices.
        if (closed) {
            // Closing curve from the last vertex back to the first one.
            PointF vertex = points.get(0);
            PointF previousVertex = points.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);

            PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
            pointList.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
        }

        return new ShapeData(initialPoint, closed, pointList);
    }
}
