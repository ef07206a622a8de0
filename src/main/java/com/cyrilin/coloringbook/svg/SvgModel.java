/*
 * Turns an SVG stream into fillable regions. parse walks the XML with a pull parser, keeps
 * inherited group fills on a stack, and converts each path, polygon or rect into flat coordinate
 * polygons. The Shape constructor derives the Path, bounds, area and number position once from
 * those polygons. contains and placeLabel share the sorted-crossings scan.
 */
package com.cyrilin.coloringbook.svg;

import android.graphics.Path;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * A parsed picture: the view box and its regions in document order. Regions come from
 * &lt;path d&gt; (M L H V C Q Z, absolute and relative; curves are flattened), &lt;polygon points&gt;
 * and &lt;rect&gt;; each keeps its id and its fill (inherited from &lt;g fill&gt; when absent).
 */
public class SvgModel {

    /** One palette entry: 1-based number shown on the swatch and the regions, "#rrggbb". */
    public static class ColorItem {
        public int index;
        public boolean selected;
        public String color;
        public boolean finished;
    }

    /** One region: its outline as closed polygons (even-odd), the fill and where its number goes. */
    public static final class Shape {
        public final String id;
        public final String fill;
        /**
         * Each array holds x,y pairs, with x at even indexes; the first point is not repeated, and
         * every routine closes the ring from last to first.
         */
        public final List<float[]> polygons;
        public final Path path = new Path();
        public final RectF bounds = new RectF();
        public float area;
        public float labelX;
        public float labelY;
        public float labelSize;

        Shape(String id, String fill, List<float[]> polygons) {
            this.id = id;
            this.fill = fill;
            this.polygons = polygons;
            path.setFillType(Path.FillType.EVEN_ODD);
            bounds.set(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
            for (float[] p : polygons) {
                path.moveTo(p[0], p[1]);
                for (int i = 2; i < p.length; i += 2) {
                    path.lineTo(p[i], p[i + 1]);
                    bounds.union(p[i], p[i + 1]);
                }
                bounds.union(p[0], p[1]);
                path.close();
                // Absolute areas are summed per polygon, so a hole adds instead of subtracting: a
                // 10 by 10 square with a 2 by 2 hole gives 104.
                area += Math.abs(signedArea(p));
            }
            placeLabel();
        }

        /** Even-odd point test over all polygons of the region. */
        public boolean contains(float x, float y) {
            if (!bounds.contains(x, y)) {
                return false;
            }
            boolean inside = false;
            // Counts the crossings right of x on the line through y; an odd count means inside.
            // For the square 0..10 at y = 5 the crossings are [0, 10], so x = 3 toggles once.
            for (float crossing : crossings(y, true)) {
                if (x < crossing) {
                    inside = !inside;
                }
            }
            return inside;
        }

        /**
         * The number goes where the region is roomiest: for the middle of each inside span of a
         * few horizontal lines, the vertical inside span through it is found, and the point with
         * the largest smaller side wins; the number sits in the middle of that cross.
         */
        private void placeLabel() {
            float best = -1;
            labelX = bounds.centerX();
            labelY = bounds.centerY();
            for (int k = 1; k < 10; k++) {
                float y = bounds.top + bounds.height() * (k / 10f + 0.013f);
                List<Float> xs = crossings(y, true);
                // Sorted crossings pair up into inside spans [x0,x1], [x2,x3] under the even-odd
                // rule; an odd leftover is ignored.
                for (int i = 0; i + 1 < xs.size(); i += 2) {
                    float x = (xs.get(i) + xs.get(i + 1)) / 2f;
                    List<Float> ys = crossings(x, false);
                    for (int j = 0; j + 1 < ys.size(); j += 2) {
                        // Only the vertical span that actually contains the scan line counts, so
                        // the chosen cross lies inside the region.
                        if (ys.get(j) <= y && y <= ys.get(j + 1)) {
                            // Example: a rectangle 20 wide and 10 tall gives room min(20, 10) =
                            // 10, so the label goes to (10, 5) and labelSize becomes 5.
                            float room = Math.min(xs.get(i + 1) - xs.get(i), ys.get(j + 1) - ys.get(j));
                            if (room > best) {
                                best = room;
                                labelX = x;
                                labelY = (ys.get(j) + ys.get(j + 1)) / 2f;
                            }
                        }
                    }
                }
            }
            // If no cross was found, best stays -1, so the label stays at the bounds centre with
            // size 1.
            labelSize = Math.max(best * 0.5f, 1f);
        }

        /** Sorted crossings of the outline with the line y = v (horizontal) or x = v. */
        private List<Float> crossings(float v, boolean horizontal) {
            List<Float> out = new ArrayList<>();
            int a = horizontal ? 1 : 0;
            int b = horizontal ? 0 : 1;
            for (float[] p : polygons) {
                int n = p.length / 2;
                for (int i = 0, j = n - 1; i < n; j = i++) {
                    float ai = p[2 * i + a], aj = p[2 * j + a];
                    // The strict > on both ends counts a vertex lying on the line once and skips
                    // edges parallel to it, so aj - ai is never zero below.
                    if ((ai > v) != (aj > v)) {
                        // Example: edge (0,0) to (10,10) against y = 4 gives 10 * 4 / 10 + 0 = 4.
                        out.add((p[2 * j + b] - p[2 * i + b]) * (v - ai) / (aj - ai) + p[2 * i + b]);
                    }
                }
            }
            java.util.Collections.sort(out);
            return out;
        }

        private static float signedArea(float[] p) {
            float a = 0;
            int n = p.length / 2;
            // Shoelace sum whose sign follows the winding: (0,0), (10,0), (10,10), (0,10) give the
            // terms 0, 0, 100 and 100, so the area is 100.
            for (int i = 0, j = n - 1; i < n; j = i++) {
                a += p[2 * j] * p[2 * i + 1] - p[2 * i] * p[2 * j + 1];
            }
            return a / 2f;
        }
    }

    /**
     * Only the viewBox size is kept, not its origin; parse throws when either value stays zero or
     * below.
     */
    public float width;
    public float height;
    public final List<Shape> shapes = new ArrayList<>();

    public static SvgModel parse(InputStream in) throws Exception {
        SvgModel model = new SvgModel();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        // Holds the fills inherited from enclosing g elements: each g start pushes one entry and
        // its end tag pops it, so the top is the nearest group's fill.
        Deque<String> fills = new ArrayDeque<>();
        int event;
        int auto = 0;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.END_TAG && "g".equals(parser.getName())) {
                fills.pop();
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            // Read for every start tag; non-hex fills such as none become null and fall back to
            // the inherited fill.
            String fill = normalize(parser.getAttributeValue(null, "fill"));
            if ("svg".equals(tag)) {
                String box = parser.getAttributeValue(null, "viewBox");
                if (box != null) {
                    // viewBox lists min-x, min-y, width and height, so indexes 2 and 3 give the
                    // size; fewer than four numbers throws ArrayIndexOutOfBoundsException.
                    float[] v = numbers(box);
                    model.width = v[2];
                    model.height = v[3];
                } else {
                    // A missing attribute gives 0, and a unit suffix is ignored because only the
                    // leading number is read: 100px gives 100.
                    model.width = number(parser.getAttributeValue(null, "width"));
                    model.height = number(parser.getAttributeValue(null, "height"));
                }
                continue;
            }
            if ("g".equals(tag)) {
                fills.push(fill != null ? fill : (fills.isEmpty() ? "" : fills.peek()));
                continue;
            }
            List<float[]> polygons = null;
            if ("path".equals(tag)) {
                polygons = pathData(parser.getAttributeValue(null, "d"));
            } else if ("polygon".equals(tag)) {
                polygons = new ArrayList<>();
                polygons.add(numbers(parser.getAttributeValue(null, "points")));
            } else if ("rect".equals(tag)) {
                float x = number(parser.getAttributeValue(null, "x"));
                float y = number(parser.getAttributeValue(null, "y"));
                float w = number(parser.getAttributeValue(null, "width"));
                float h = number(parser.getAttributeValue(null, "height"));
                polygons = new ArrayList<>();
                polygons.add(new float[]{x, y, x + w, y, x + w, y + h, x, y + h});
            }
            // Other tags, and shapes yielding no polygon of at least three points, are skipped and
            // use up no auto number.
            if (polygons == null || polygons.isEmpty()) {
                continue;
            }
            if (fill == null) {
                fill = fills.isEmpty() ? "" : fills.peek();
            }
            String id = parser.getAttributeValue(null, "id");
            if (id == null || id.isEmpty()) {
                // auto counts every kept region, named or not, so a generated id gives the
                // position: an unnamed third region becomes r2.
                id = "r" + auto;
            }
            auto++;
            model.shapes.add(new Shape(id, fill, polygons));
        }
        if (model.width <= 0 || model.height <= 0) {
            throw new IllegalArgumentException("svg without size");
        }
        return model;
    }

    /** "#ABC" / "#AABBCC" to "#aabbcc"; anything else (none, url(...)) to null. */
    static String normalize(String fill) {
        if (fill == null || !fill.startsWith("#")) {
            return null;
        }
        // Case is folded first, so #ABC becomes #aabbcc; other lengths are kept as given, only
        // lowercased.
        String hex = fill.substring(1).toLowerCase(Locale.US);
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        }
        return "#" + hex;
    }

    private static float number(String s) {
        if (s == null) {
            return 0;
        }
        float[] v = numbers(s);
        return v.length > 0 ? v[0] : 0;
    }

    private static float[] numbers(String s) {
        List<Float> out = new ArrayList<>();
        java.util.regex.Matcher m = NUMBER.matcher(s);
        while (m.find()) {
            out.add(Float.parseFloat(m.group()));
        }
        return toArray(out);
    }

    private static float[] toArray(List<Float> list) {
        float[] v = new float[list.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = list.get(i);
        }
        return v;
    }

    /**
     * The sign belongs to the number, so 10-5 splits into 10 and -5; .5, 2. and 1e-3 all match.
     */
    private static final java.util.regex.Pattern NUMBER =
            java.util.regex.Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");
    private static final java.util.regex.Pattern TOKEN =
            java.util.regex.Pattern.compile("[MmLlHhVvCcQqZz]|" + NUMBER.pattern());

    /** Path data to closed polygons; curves become 8 straight pieces each. */
    static List<float[]> pathData(String d) {
        List<float[]> result = new ArrayList<>();
        if (d == null) {
            return result;
        }
        List<String> tokens = new ArrayList<>();
        java.util.regex.Matcher m = TOKEN.matcher(d);
        while (m.find()) {
            tokens.add(m.group());
        }
        List<Float> cur = new ArrayList<>();
        float x = 0, y = 0, sx = 0, sy = 0;
        char cmd = 'M';
        int i = 0;
        // A number token runs under the last letter seen, so coordinates after one letter repeat
        // that command.
        while (i < tokens.size()) {
            String t = tokens.get(i);
            if (Character.isLetter(t.charAt(0))) {
                cmd = t.charAt(0);
                i++;
                // Z ends the polygon and returns the current point to the subpath start, so a
                // following relative command is measured from there.
                if (cmd == 'Z' || cmd == 'z') {
                    close(result, cur);
                    x = sx;
                    y = sy;
                }
                continue;
            }
            boolean rel = Character.isLowerCase(cmd);
            float ox = rel ? x : 0, oy = rel ? y : 0;
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    // Each moveto closes any open polygon, so subpaths become separate polygons
                    // that Shape combines with even-odd.
                    close(result, cur);
                    x = ox + f(tokens, i++);
                    y = oy + f(tokens, i++);
                    sx = x;
                    sy = y;
                    cur.add(x);
                    cur.add(y);
                    // Extra pairs after a moveto are line-tos, as in SVG: M0 0 10 0 10 10 yields
                    // three points.
                    cmd = rel ? 'l' : 'L';
                    break;
                case 'L':
                    x = ox + f(tokens, i++);
                    y = oy + f(tokens, i++);
                    cur.add(x);
                    cur.add(y);
                    break;
                case 'H':
                    x = ox + f(tokens, i++);
                    cur.add(x);
                    cur.add(y);
                    break;
                case 'V':
                    y = oy + f(tokens, i++);
                    cur.add(x);
                    cur.add(y);
                    break;
                case 'C':
                case 'Q': {
                    boolean cubic = Character.toUpperCase(cmd) == 'C';
                    // In relative curves the control points and the end point are all offset from
                    // the curve's start, not from each other.
                    float x1 = ox + f(tokens, i++), y1 = oy + f(tokens, i++);
                    float x2 = x1, y2 = y1;
                    if (cubic) {
                        x2 = ox + f(tokens, i++);
                        y2 = oy + f(tokens, i++);
                    }
                    float ex = ox + f(tokens, i++), ey = oy + f(tokens, i++);
                    // Only s = 1/8 to 1 is sampled, since the start point is already in cur; at s
                    // = 1 the formula gives exactly (ex, ey).
                    for (int k = 1; k <= 8; k++) {
                        float s = k / 8f, r = 1 - s;
                        if (cubic) {
                            cur.add(r * r * r * x + 3 * r * r * s * x1 + 3 * r * s * s * x2 + s * s * s * ex);
                            cur.add(r * r * r * y + 3 * r * r * s * y1 + 3 * r * s * s * y2 + s * s * s * ey);
                        } else {
                            cur.add(r * r * x + 2 * r * s * x1 + s * s * ex);
                            cur.add(r * r * y + 2 * r * s * y1 + s * s * ey);
                        }
                    }
                    x = ex;
                    y = ey;
                    break;
                }
                default:
                    // Numbers after Z land here and are skipped one at a time.
                    i++;
                    break;
            }
        }
        close(result, cur);
        return result;
    }

    private static float f(List<String> tokens, int i) {
        // Throws IndexOutOfBoundsException when a command runs short of numbers, as with M 1, and
        // the exception escapes through parse.
        return Float.parseFloat(tokens.get(i));
    }

    private static void close(List<float[]> result, List<Float> cur) {
        // Fewer than three points are dropped: M0 0 L5 5 adds nothing.
        if (cur.size() >= 6) {
            result.add(toArray(cur));
        }
        cur.clear();
    }
}
