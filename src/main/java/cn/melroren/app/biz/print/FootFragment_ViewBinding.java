/*
 * Fills FootFragment's list and preview-container fields from the views with those ids under the
 * given root. A lookup fails with an exception naming the field when a view is absent or of
 * another type, and unbind nulls both fields.
 */
package cn.melroren.app.biz.print;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melroren.app.R;
import cn.melroren.app.framework.widget.recyclerview.VerticalRecyclerView;

public class FootFragment_ViewBinding implements Unbinder {
  private FootFragment target;

  public FootFragment_ViewBinding(FootFragment target, View source) {
    this.target = target;

    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'verticalRecyclerView'", VerticalRecyclerView.class);
    target.llPrint = Utils.findRequiredViewAsType(source, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FootFragment target = this.target;
    // The target reference is cleared on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalRecyclerView = null;
    target.llPrint = null;
  }
}
