// Stand-in for the AMap SDK, which no registry serves: one fence (a polygon, or a round fence of a
// centre and radius in metres), its last status and the position that last changed it.
package com.amap.api.fence;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one fence and decides by itself whether a point lies inside it. A round fence compares the
 * Location.distanceBetween result in metres with its radius. A polygon uses ray casting on raw
 * longitude and latitude as flat x and y. The Parcelable form writes every field, using a presence
 * flag for each point and a size of -1 for a null list, and CREATOR reads them back in that same
 * order.
 */
public class GeoFence implements Parcelable {

    public static final int TYPE_ROUND = 0;
    public static final int TYPE_POLYGON = 1;

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;

    private final String fenceId;
    private String customId;
    private final int type;
    private final List<DPoint> points;
    private final DPoint center;
    private float radius;
    int status = STATUS_UNKNOWN;
    DPoint currentLocation;

    GeoFence(String fenceId, String customId, int type, List<DPoint> points, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.type = type;
        this.points = points;
        this.center = center;
        this.radius = radius;
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public DPoint getCurrentLocation() {
        return currentLocation;
    }

    boolean contains(DPoint p) {
        if (type == TYPE_ROUND) {
            float[] distance = new float[1];
            Location.distanceBetween(center.getLatitude(), center.getLongitude(),
                    p.getLatitude(), p.getLongitude(), distance);
            return distance[0] <= radius;
        }
        // Ray casting, with longitude as x and latitude as y.
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            DPoint a = points.get(i);
            DPoint b = points.get(j);
            if ((a.getLatitude() > p.getLatitude()) != (b.getLatitude() > p.getLatitude())
                    && p.getLongitude() < (b.getLongitude() - a.getLongitude())
                    * (p.getLatitude() - a.getLatitude()) / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fenceId);
        dest.writeString(customId);
        dest.writeInt(type);
        writePoints(dest, points);
        writePoint(dest, center);
        dest.writeFloat(radius);
        dest.writeInt(status);
        writePoint(dest, currentLocation);
    }

    private static void writePoint(Parcel dest, DPoint p) {
        dest.writeInt(p == null ? 0 : 1);
        if (p != null) {
            dest.writeDouble(p.getLatitude());
            dest.writeDouble(p.getLongitude());
        }
    }

    private static DPoint readPoint(Parcel in) {
        return in.readInt() == 0 ? null : new DPoint(in.readDouble(), in.readDouble());
    }

    private static void writePoints(Parcel dest, List<DPoint> points) {
        dest.writeInt(points == null ? -1 : points.size());
        if (points != null) {
            for (DPoint p : points) {
                writePoint(dest, p);
            }
        }
    }

    private static List<DPoint> readPoints(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        List<DPoint> points = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            points.add(readPoint(in));
        }
        return points;
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            GeoFence fence = new GeoFence(in.readString(), in.readString(), in.readInt(),
                    readPoints(in), readPoint(in), in.readFloat());
            fence.status = in.readInt();
            fence.currentLocation = readPoint(in);
            return fence;
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
