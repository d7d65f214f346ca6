/*
 * Checks under Robolectric that giving a status to a FloatView that was built but never shown
 * leaves it detached from any window.
 */
package cn.melroren.app.framework.widget;

import static org.junit.Assert.assertFalse;

import cn.melroren.app.DartSide;
import cn.melroren.app.biz.print.entity.PrintJob;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {
    @Test
    public void aFinalStatusForAWindowThatIsNotShownChangesNothing() {
        FloatView window = new FloatView(DartSide.startApp());
        window.setStatus(PrintJob.JobStatus.PENDING);
        assertFalse(window.isAttachedToWindow());
    }
}
