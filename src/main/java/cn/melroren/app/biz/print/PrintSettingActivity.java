/*
 * Runs the template editor on the BaseActivity presenter pattern. init loads the template from
 * TemplateDao, adds the three section fragments in one transaction, shows the head, and wires the
 * tab, save, delete and preview buttons. Save and delete go through PrintPresenter, whose replies
 * arrive in result and printTemplateDelete and both end in finishOnSuccess. The activity stays
 * registered on EventBus from init until onDestroy, so PRINT_HJ events reach the foot fragment.
 */
package cn.melroren.app.biz.print;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import cn.melroren.app.R;
import cn.melroren.app.biz.contract.PrintContract;
import cn.melroren.app.biz.presenter.PrintPresenter;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.req.TemplateDeleteReq;
import cn.melroren.app.framework.base.BaseActivity;
import cn.melroren.app.framework.base.BaseResponse;
import cn.melroren.app.framework.entity.IEventCode;
import cn.melroren.app.framework.entity.IExtraCode;
import cn.melroren.app.framework.entity.MessageEvent;
import cn.melroren.app.framework.sql.db.TemplateDao;
import cn.melroren.app.framework.utils.ToastUtil;
import io.reactivex.ObservableTransformer;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits the cached template whose id comes in the PRINT_TEMPLATE extra. The head, body and foot
 * tabs edit the template's own field lists; save and delete go to the server, and preview draws the
 * template on the sample order.
 */
public class PrintSettingActivity extends BaseActivity<PrintContract.View, PrintContract.Presenter> implements PrintContract.View {
    /**
     * Loaded once in init; save and preview both send this same instance.
     */
    TemplatePrint template;
    /**
     * Kept apart from fragments so the event handler reaches the foot section without a cast.
     */
    FootFragment footFragment;
    /**
     * Indexed by tab: 0 head, 1 body, 2 foot, the same order as the tab ids in init.
     */
    Fragment[] fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    @Override
    public PrintContract.Presenter createPresenter() {
        return new PrintPresenter(this);
    }

    @Override
    public PrintContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        // The extra must name a cached template, because the result is used right away; a missing
        // extra is looked up as id 0.
        template = TemplateDao.getInstance(this).queryTemplatePrintItem(getIntent().getLongExtra(IExtraCode.PRINT_TEMPLATE, 0L));
        ((TextView) findViewById(R.id.tv_top_title)).setText(template.getName());
        // Registered before the fragments exist, so the event FootFragment posts when it is shown
        // draws the foot preview.
        EventBus.getDefault().register(this);
        // Every section gets the template's mediaSize along with its own field list.
        footFragment = FootFragment.newInstance(template.getMediaSize(), template.getFoot());
        fragments = new Fragment[]{
                HeadFragment.newInstance(template.getMediaSize(), template.getHead()),
                BodyFragment.newInstance(template.getMediaSize(), template.getBody()),
                footFragment};
        // All three fragments are added once and then shown or hidden, so a tab switch only
        // changes visibility and each fragment keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commit();
        // showTab commits a second transaction after the add, and transactions committed on the
        // main thread run in that order, so the hide acts on fragments that are already added.
        showTab(0);
        int[] tabs = {R.id.tv_tab_head, R.id.tv_tab_body, R.id.tv_tab_foot};
        for (int i = 0; i < tabs.length; i++) {
            // Copy of i for the lambda, which can only capture an effectively final variable.
            int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> showTab(index));
        }
        findViewById(R.id.btn_top_left).setOnClickListener(v -> finish());
        // Saves the whole template; the reply arrives in result.
        findViewById(R.id.btn_top_right).setOnClickListener(v -> getPresenter().printTemplateAddUpdate(template, false, false));
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            TemplateDeleteReq req = new TemplateDeleteReq();
            req.setTemplateId(template.getTemplateId());
            // The reply arrives in printTemplateDelete.
            getPresenter().printTemplateDelete(req, false, false);
        });
        // Passes the template object itself as a Serializable extra, where this screen received
        // only an id.
        findViewById(R.id.btn_preview).setOnClickListener(v ->
                startActivity(new Intent(this, PrintViewActivity.class).putExtra(IExtraCode.PRINT_TEMPLATE, template)));
    }

    /**
     * Shows the fragment at index and hides all the others in a single transaction; index must be
     * between 0 and 2.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    /**
     * 表体或表尾字段变化后重绘表尾预览
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only PRINT_HJ is handled, and the foot is given the body's field list, not its own.
        if (event.getCode() == IEventCode.PRINT_HJ) {
            footFragment.addView(template.getBody());
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs the register in init so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Presenter requests compose this in, so they end with this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void result(BaseResponse<Boolean> response) {
        finishOnSuccess(response);
    }

    @Override
    public void printTemplateDelete(BaseResponse<Integer> response) {
        finishOnSuccess(response);
    }

    /**
     * A saved or deleted template closes the editor; a failed reply shows its msg.
     */
    private void finishOnSuccess(BaseResponse<?> response) {
        if (response.isSuccess()) {
            // RESULT_OK tells the caller that the template was saved or deleted.
            setResult(RESULT_OK);
            finish();
        } else {
            setMsg(response.getMsg());
        }
    }

    @Override
    public void setMsg(String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * The list and default-template replies are not used by this screen.
     */
    @Override
    public void printTemplateList(BaseResponse<List<TemplatePrint>> response) {
    }

    @Override
    public void printTemplateDefault(BaseResponse<TemplatePrint> response) {
    }
}
