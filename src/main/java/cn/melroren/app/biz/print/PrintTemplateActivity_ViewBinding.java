/*
 * Attaches PrintTemplateActivity's annotated fields and its onclick handler to views found under a
 * root view, and detaches them again in unbind. The constructor looks up each required id, casts
 * the view and assigns it. For the three clickable ids it sets a DebouncingOnClickListener that
 * forwards to onclick. unbind clears the fields and listeners and may be called only once.
 */
package cn.melroren.app.biz.print;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melroren.app.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PrintTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private PrintTemplateActivity target;

  /**
   * These three fields keep the views that got listeners, so unbind can remove them.
   */
  private View view2131230810;

  private View view2131230809;

  private View view2131230981;

  public PrintTemplateActivity_ViewBinding(PrintTemplateActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrintTemplateActivity_ViewBinding(final PrintTemplateActivity target, View source) {
    this.target = target;

    View view;
    // btn_top_right is both a field and a click source; btn_top_left and rl_bluetooth only take
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'tvRight' and method 'onclick'");
    target.tvRight = Utils.castView(view, R.id.btn_top_right, "field 'tvRight'", Button.class);
    view2131230810 = view;
    // The debouncing listener drops clicks that follow too quickly, so a fast double tap does not
    // start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.tvBluetoothName = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_name, "field 'tvBluetoothName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_left, "method 'onclick'");
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bluetooth, "method 'onclick'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrintTemplateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.swipeRefreshLayout = null;
    target.swipeRecyclerView = null;
    target.tvBluetoothName = null;

    // Removing the listeners drops their references to the activity.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
  }
}
