/*
 * Floating overlay window that shows the progress of a print job and can be dragged around the
 * screen. The constructor inflates the status layout and builds the window parameters. Callers put
 * a web view in with addWebView, which sets the status to RENDERING_WEB, then add the window with
 * show. Later setStatus calls change the text and icons. Any status outside the three handled ones
 * removes the window. Dragging rewrites mParams.x and y from the finger position. A release beyond
 * the touch slop is consumed, so a drag never counts as the click that dismisses a failed job.
 */
package cn.melroren.app.framework.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.PrintJob.JobStatus;
import cn.melroren.app.framework.utils.ScreenUtil;

import com.socks.library.KLog;

/**
 * 悬浮窗
 */
public class FloatView extends FrameLayout {

    // 用于控制拖动悬浮窗
    private WindowManager windowManager = null;

    // 悬浮窗View的参数
    private WindowManager.LayoutParams mParams = null;

    private RelativeLayout container;

    private FrameLayout webviewContainer;

    private TextView tvState;

    private ImageView ivWarning;

    private View pbLoading;

    private static final String TAG = "AVCallFloatView";

    // 用于更新小悬浮窗的位置
    private void updateViewPosition() {
        // The window is placed at the finger's raw position minus the point first grabbed inside
        // the view, so that point stays under the finger. For example, grabbing at x 30 with the
        // finger at raw x 500 gives a window x of 470. Gravity TOP|LEFT makes x and y offsets from
        // the top-left corner.
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        KLog.i(TAG, "x  " + mParams.x + "   y  " + mParams.y);
        windowManager.updateViewLayout(this, mParams);
    }

    private float xInScreen;
    private float yInScreen;
    private float xInView;

    private float yInView;
    private float xDownInScreen;
    private float yDownInScreen;
    private boolean isAnchoring = false;
    private int touchSlop;
    private boolean isShowing = false;

    private JobStatus jobStatus = JobStatus.PENDING;

    public FloatView(Context context) {
        super(context);
        initView();

    }

    private void initView() {
        int layoutType;
        // TYPE_APPLICATION_OVERLAY is the overlay type allowed from Android O. Older versions use
        // TYPE_SYSTEM_ERROR. Both need the draw-over-other-apps permission before addView
        // succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The touch slop is the distance in pixels a finger may move and still count as a tap.
        // onTouchEvent checks against it.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        container = (RelativeLayout) inflater.inflate(R.layout.float_window_layout, null);
        webviewContainer = container.findViewById(R.id.webview_container);
        tvState = container.findViewById(R.id.tv_state);
        ivWarning = container.findViewById(R.id.iv_warning);
        pbLoading = container.findViewById(R.id.pb_loading);

        mParams = new WindowManager.LayoutParams();
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The window starts near the right edge, one p140 dimension in from the display width, and
        // 200 pixels from the top.
        mParams.x = ScreenUtil.getDisplayWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.p140);
        mParams.y = 200;
        mParams.type = layoutType;
        mParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE leaves key and input focus with the app underneath. NOT_TOUCH_MODAL lets
        // touches outside the window pass through to it.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        mParams.width = LayoutParams.WRAP_CONTENT;
        mParams.height = LayoutParams.WRAP_CONTENT;

        this.addView(container);
        // A tap dismisses the window only after a connection failure. In every other status, taps
        // do nothing.
        this.setOnClickListener(view -> {
            if (jobStatus == JobStatus.CONNECT_FAILED) {
                windowManager.removeView(this);
            }
        });

    }

    public void remove() {
        // Unlike the default branch of setStatus, this does not check first whether the view is
        // still attached.
        windowManager.removeView(this);
    }

    public void setStatus(JobStatus status) {
        jobStatus = status;
        switch (status) {
            case RENDERING_WEB:
                tvState.setText("准备数据");
                ivWarning.setVisibility(View.INVISIBLE);
                pbLoading.setVisibility(View.VISIBLE);
                break;
            case CONNECTING:
                // Only the text changes here. The warning icon and the loading indicator keep
                // whatever visibility the previous status left.
                tvState.setText("连接打印机");
                break;
            case CONNECT_FAILED:
                tvState.setText("连接失败!");
                ivWarning.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.INVISIBLE);
                break;
            // Any status other than the three above removes the window, if it is still shown.
            default:
                if (isAttachedToWindow()) {
                    windowManager.removeView(this);
                }
        }
    }

    public JobStatus getStatus() {
        return jobStatus;
    }

    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }

    public void addWebView(View webview) {
        // At most one web view is held; any earlier one is removed before the new one is added.
        webviewContainer.removeAllViews();
        webviewContainer.addView(webview);
        setStatus(JobStatus.RENDERING_WEB);
    }

    public void show() {
        // isAttachedToWindow exists only from KitKat. When the view is already shown, it is
        // removed at once, so a second show re-adds it with the current mParams instead of adding
        // it twice.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            if (isAttachedToWindow()){
                windowManager.removeViewImmediate(this);
            }
        }
        windowManager.addView(this, mParams);
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                break;
            // Every move repositions the window, even within the touch slop.
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                // 拖动后松手不视为点击
                if (Math.abs(event.getRawX() - xDownInScreen) > touchSlop || Math.abs(event.getRawY() - yDownInScreen) > touchSlop) {
                    return true;
                }
                break;

        }
        // Down events and short releases reach super, which is what lets the click listener fire.
        return super.onTouchEvent(event);
    }

    public void removeWebView() {
        webviewContainer.removeAllViews();
    }
}
