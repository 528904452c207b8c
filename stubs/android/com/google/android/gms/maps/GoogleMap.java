/*
 * Stand-in for the Maps SDK's GoogleMap (com.google.android.gms.maps), which needs Google Play
 * services. It draws no map; it keeps the camera, map type, UI settings, style, markers and lines,
 * and tells the camera listeners (on the main thread) when moveCamera or animateCamera moves the
 * camera, or when a finger drags the map's view (a gesture).
 */
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 2;
    static final float MAX_ZOOM = 21;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Supplier<View> mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging;

    /**
     * mapView gives the map's own view, whose size newLatLngBounds fits to; while it is null or
     * not laid out, the screen size is used.
     */
    GoogleMap(Supplier<View> mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * The stand-in shows no animation: the camera gets there at once.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /**
     * Sets the new position now (zoom kept within the map's range) and tells the listeners of the
     * move's start and end on the main thread.
     */
    private void changeCamera(CameraUpdate update) {
        View view = mapView.get();
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        float widthDp = (view != null && view.getWidth() > 0 ? view.getWidth() : screen.widthPixels) / screen.density;
        float heightDp = (view != null && view.getHeight() > 0 ? view.getHeight() : screen.heightPixels) / screen.density;
        CameraPosition next = update.apply(cameraPosition, widthDp, heightDp);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveStartedListener != null) {
                    onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                }
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    /**
     * A drag over the map's view pans the camera with the finger: the move starts (REASON_GESTURE)
     * at the first movement and the camera is idle when the finger lifts.
     */
    void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    if (onCameraMoveStartedListener != null) {
                        onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                    }
                }
                panBy(event.getX() - lastTouchX, event.getY() - lastTouchY);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (onCameraIdleListener != null) {
                        onCameraIdleListener.onCameraIdle();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves the camera against a drag of dx, dy pixels, on a Mercator world 256 dp wide at zoom 0.
     */
    private void panBy(float dx, float dy) {
        double worldPixels = 256 * Math.pow(2, cameraPosition.zoom) * density();
        LatLng target = cameraPosition.target;
        double mercatorY = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2)) + dy / worldPixels * 2 * Math.PI;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(mercatorY)));
        double longitude = target.longitude - dx / worldPixels * 360;
        cameraPosition = new CameraPosition(new LatLng(latitude, longitude), cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * A style must be a JSON array of style rules; anything else is refused (false) and the
     * current style stays. null goes back to the default style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException | NullPointerException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Removes every marker and line.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * The stand-in map has nothing to load, so the callback comes on the main thread right away.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}
