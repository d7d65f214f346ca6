/*
 * Fills HeadFragment's list, title, subtitle and header-container fields from the views with those
 * ids under the given root. Each lookup fails with an exception naming the field if its view is
 * absent or of the wrong type, and unbind nulls all four fields.
 */
package cn.melroren.app.biz.print;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melroren.app.R;
import cn.melroren.app.framework.widget.recyclerview.VerticalRecyclerView;

public class HeadFragment_ViewBinding implements Unbinder {
  private HeadFragment target;

  public HeadFragment_ViewBinding(HeadFragment target, View source) {
    this.target = target;

    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'verticalRecyclerView'", VerticalRecyclerView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeadFragment target = this.target;
    // The target is dropped before the fields are cleared, so calling unbind again throws
    // IllegalStateException rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalRecyclerView = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
    target.llHead = null;
  }
}
