/*
 * An ImageView shown in its own window as a draggable floating ad. The constructor needs
 * AdManager.config to be set. It sizes and places the window from that config, or from the last
 * dragged position, loads config.label with Picasso, and schedules a fade to 40% opacity after 30
 * s. Touches drag the view, restore full opacity and report short presses as taps. show adds the
 * view through the WindowManager of its context wrapper. dismiss removes it and clears
 * AdManager.ready and floatingView.
 */
package com.veldanex.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FloatingAdView extends ImageView {
    public Handler handler;
    public List<Runnable> pendingRunnables;
    public TapListener listener;

    public long lastTouchTime;
    public long lastTapTime;
    public WindowManager windowManager;
    public MutableContextWrapper contextWrapper;
    public static Point lastPosition = new Point(-1, -1);

    public FloatingAdView(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        pendingRunnables = new ArrayList<>();
        listener = null;
        windowManager = null;
        contextWrapper = null;

        // The cast requires the caller to pass a MutableContextWrapper; any other context throws
        // ClassCastException. Later, setContext swaps that wrapper's base.
        contextWrapper = (MutableContextWrapper)context;
        // Set the WindowManger.LayoutParams
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Size screenSize = ScreenUtils.getScreenSize(context.getApplicationContext());
        params.width = ActivityHolder.dpToPx(context, AdManager.getInstance().config.size.getWidth());
        params.height = ActivityHolder.dpToPx(context, AdManager.getInstance().config.size.getHeight());
        // A non-negative pointB.x is a percent of screen width: below 50 places the left edge
        // there, exactly 50 centers the view, above 50 places the right edge there. With width
        // 1080 and a view 200 wide: 25 gives 270, 50 gives 540 - 100 = 440, 75 gives 810 - 200 =
        // 610. A negative value uses pointA.x as given.
        if (AdManager.getInstance().config.pointB.x >= 0) {
            if (AdManager.getInstance().config.pointB.x < 50) {
                params.x = (int) (AdManager.getInstance().config.pointB.x / 100.0f * screenSize.getWidth());
            } else if (AdManager.getInstance().config.pointB.x == 50) {
                params.x = (int) ((float)screenSize.getWidth() * 0.5f
                        - (float)params.width * 0.5f);
            } else {
                params.x = (int) (AdManager.getInstance().config.pointB.x / 100.0f * screenSize.getWidth()
                        - (float)params.width);
            }
        } else {
            params.x = AdManager.getInstance().config.pointA.x;
        }
        // The same percent rules as for x, applied to screen height and view height.
        if (AdManager.getInstance().config.pointB.y >= 0) {
            if (AdManager.getInstance().config.pointB.y < 50) {
                params.y = (int) (AdManager.getInstance().config.pointB.y / 100.0f * screenSize.getHeight());
            } else if (AdManager.getInstance().config.pointB.y == 50) {
                params.y = (int) ((float)screenSize.getHeight() * 0.5f
                        - (float)params.height * 0.5f);
            } else {
                params.y = (int) (AdManager.getInstance().config.pointB.y / 100.0f * screenSize.getHeight()
                        - (float)params.height);
            }
        } else {
            params.y = AdManager.getInstance().config.pointA.y;
        }
        // lastPosition is static, so a position dragged in an earlier instance overrides the
        // config; (-1, -1) means no drag has been recorded.
        if (lastPosition.x != -1 || lastPosition.y != -1) {
            params.x = lastPosition.x;
            params.y = lastPosition.y;
        }
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // An application window type, so the view lives among the app's own windows rather than as
        // a system overlay.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        // NOT_FOCUSABLE leaves key input with the activity beneath; NOT_TOUCH_MODAL passes touches
        // outside the view to the windows behind.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        try {
            // On R and later, cutout mode is ALWAYS; on P and Q it is SHORT_EDGES; older versions
            // have no such field and are left alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } catch (Exception e) {
            Log.w(ApiConstants.TAG, "", e);
        }

        setLayoutParams(params);
        // Picasso loads the image asynchronously, so the view may appear empty until the load
        // completes.
        Picasso.get().load(AdManager.getInstance().config.label).into(this);

        // The fade is kept in pendingRunnables so that an ACTION_DOWN can cancel it before the 30
        // s delay ends.
        Runnable runnable = () -> setAlpha(0.4f);
        pendingRunnables.add(runnable);
        handler.postDelayed(runnable, 30000);
    }

    /**
     * Swapping the wrapper's base changes which context show asks for the window service.
     */
    public void setContext(Context context) {
        if (contextWrapper != null) {
            contextWrapper.setBaseContext(context);
        } else {
            contextWrapper = new MutableContextWrapper(context);
        }
    }

    public void setListener(TapListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The view is centered under the finger: raw screen coordinates minus half its
                // size, so raw (500, 800) with a 200x100 view gives (400, 750).
                try {
                    // Get the current LayoutParams
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams)getLayoutParams();

                    // Calculate the new position of the view based on the touch event
                    params.x = (int)(event.getRawX() - (float)(params.width / 2));
                    params.y = (int)(event.getRawY() - (float)(params.height / 2));

                    // Update the LayoutParams of the view
                    if (windowManager != null) {
                        // The position is remembered only after a successful update of a shown
                        // view.
                        windowManager.updateViewLayout(this, params);
                        lastPosition.x = params.x;
                        lastPosition.y = params.y;
                    }
                } catch (Exception e) {
                    Log.w(ApiConstants.TAG, "", e);
                }
                return true;
            // Records the press time for click detection, cancels every pending fade and restores
            // full opacity.
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = System.currentTimeMillis();
                int size = pendingRunnables.size();
                for (int i = 0; i < size; i++) {
                    Runnable r = pendingRunnables.get(i);
                    if (r != null) {
                        handler.removeCallbacks(r);
                    }
                }
                setAlpha(1.0f);
                return true;
            // Cancel is handled like up, and both schedule a new fade. A press shorter than 150 ms
            // counts as a click, and a click within 500 ms of the last accepted click is dropped
            // without updating lastTapTime. Clicks at 0, 300 and 600 ms therefore fire at 0 and
            // 600.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Runnable runnable = () -> setAlpha(0.4f);
                pendingRunnables.add(runnable);
                handler.postDelayed(runnable, 30000);

                boolean isClick = ((System.currentTimeMillis() - lastTouchTime) < 150);
                if (isClick) {
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - lastTapTime) < 500) {
                        return true;
                    }
                    lastTapTime = currentTime;
                }
                if (isClick && listener != null) {
                    listener.onTap();
                }
                return true;
            // Returning true for every action keeps the rest of the gesture coming to this view.
            default:
                return true;
        }
    }

    /**
     * Runs on the main thread. It detaches the view if attached, then gets the window manager from
     * the wrapper. The add is posted to the activity's decor view, which runs it once that view is
     * attached to its window.
     */
    public void show(Activity activity) {
        AdManager.getInstance().mainHandler.post(() -> {
            if (getParent() != null) {
                if (windowManager != null) {
                    windowManager.removeView(this);
                }
            }
            windowManager = (WindowManager) contextWrapper.getSystemService(Context.WINDOW_SERVICE);
            activity.getWindow().getDecorView().post(() -> {
                if (windowManager != null) {
                    try {
                        windowManager.addView(this, getLayoutParams());
                    } catch (Exception e) {
                        Log.w(ApiConstants.TAG, "", e);
                    }
                }
            });
        });
    }

    /**
     * Removal is posted to the main thread; removeFromWindow clears ready and floatingView only if
     * the view was actually attached.
     */
    public void dismiss() {
        AdManager.getInstance().mainHandler.post(this::removeFromWindow);
    }

    private void removeFromWindow() {
        if (getParent() != null) {
            if (windowManager != null) {
                windowManager.removeView(this);
                AdManager.getInstance().ready = false;
                AdManager.getInstance().floatingView = null;
            }
        }
    }

    /**
     * Called from onTouchEvent on the main thread for each accepted short press.
     */
    public interface TapListener {
        void onTap();
    }
}
