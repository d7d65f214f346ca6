/*
 * Binds the activity's four annotated view fields by id from the given root view, and unbind sets
 * them back to null. Each lookup is required, so a missing or wrongly typed view makes it fail,
 * with the error naming the field. A second unbind throws instead of clearing again.
 */
package cn.melroren.app.biz.print;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melroren.app.R;

public class BluetoothPrinterActivity_ViewBinding implements Unbinder {
  private BluetoothPrinterActivity target;

  public BluetoothPrinterActivity_ViewBinding(BluetoothPrinterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothPrinterActivity_ViewBinding(BluetoothPrinterActivity target, View source) {
    this.target = target;

    target.lvPrinter = Utils.findRequiredViewAsType(source, R.id.lv_printers, "field 'lvPrinter'", ListView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BluetoothPrinterActivity target = this.target;
    // Throws when bindings were already cleared. Nulling target first makes any later call land
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPrinter = null;
    target.rlDefault = null;
    target.tvRight = null;
    target.tvTitle = null;
  }
}
