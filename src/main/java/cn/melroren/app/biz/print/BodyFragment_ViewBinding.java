/*
 * Fills BodyFragment's three view fields from the views with matching ids under the given root,
 * and nulls them again on unbind. Each lookup fails with an exception naming the field if its id
 * is missing or the view has another type.
 */
package cn.melroren.app.biz.print;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melroren.app.R;
import cn.melroren.app.framework.widget.recyclerview.VerticalRecyclerView;

public class BodyFragment_ViewBinding implements Unbinder {
  private BodyFragment target;

  public BodyFragment_ViewBinding(BodyFragment target, View source) {
    this.target = target;

    target.verticalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'verticalRecyclerView'", VerticalRecyclerView.class);
    target.llBodyTitle = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBodyTitle'", LinearLayout.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyFragment target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalRecyclerView = null;
    target.llBodyTitle = null;
    target.tvResidue = null;
  }
}
