/*
 * Shows the print templates of the current corp in a drag-sortable list with pull-to-refresh,
 * along with the name of the saved Bluetooth printer. init wires the views and asks the presenter
 * for the template list. The presenter answers through printTemplateList, which refreshes
 * templatePrints, stores the reply through TemplateDao and hands the list to the adapter. Tapping
 * a row opens PrintSettingActivity with that template's id, and tapping the Bluetooth row opens
 * PrinterConfigBluetoothActivity. Whenever either screen returns, the list is fetched again and
 * the printer name is reread.
 */
package cn.melroren.app.biz.print;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melroren.app.R;
import cn.melroren.app.biz.contract.PrintContract;
import cn.melroren.app.biz.presenter.PrintPresenter;
import cn.melroren.app.biz.print.entity.BluetoothEntity;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.req.TemplateGetReq;
import cn.melroren.app.framework.base.ApplicationUtil;
import cn.melroren.app.framework.base.BaseActivity;
import cn.melroren.app.framework.base.BaseResponse;
import cn.melroren.app.framework.base.Constants;
import cn.melroren.app.framework.entity.IExtraCode;
import cn.melroren.app.framework.entity.IResultCode;
import cn.melroren.app.framework.sql.database.CollectionUtil;
import cn.melroren.app.framework.sql.db.TemplateDao;
import cn.melroren.app.framework.utils.SharedPreferencesUtil;
import cn.melroren.app.framework.widget.adapter.TemplateTouchAdapter;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving the template list, and as the click listener for list
 * rows.
 */
public class PrintTemplateActivity extends BaseActivity<PrintContract.View, PrintContract.Presenter> implements PrintContract.View, OnItemClickListener {

    /**
     * Built in init after the first request is sent; printTemplateList hands it the current rows.
     */
    TemplateTouchAdapter templateTouchAdapter;
    /**
     * Hidden in init, so the PrintSettingActivity branch in onclick runs only if this button is
     * shown again.
     */
    @BindView(R.id.btn_top_right)
    Button tvRight;
    @BindView(R.id.tv_top_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.tv_bluetooth_name)
    TextView tvBluetoothName;
    /**
     * Rows in the order the adapter shows them; onItemClick indexes this list with the adapter
     * position, so the two must stay in step.
     */
    List<TemplatePrint> templatePrints = new ArrayList<>();


    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            // ADJUST_PAN makes the window pan instead of resizing when the soft keyboard opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        tvRight.setVisibility(View.GONE);

        tvTitle.setText("打印管理");
        getTemplate();

        // Makes sure no spinner shows at start, since the first load runs without one.
        swipeRefreshLayout.setRefreshing(false);

        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // The spinner is turned off right after the request is sent, not when the
                    // reply comes, so it does not show loading time.
                    getTemplate();
                    swipeRefreshLayout.setRefreshing(false);

                });
        // 响应Item点击事件。
        swipeRecyclerView.setOnItemClickListener(this);
        // 设置长按拖拽：
        swipeRecyclerView.setLongPressDragEnabled(true);
        // 设置是否可以侧滑菜单。
        swipeRecyclerView.setItemViewSwipeEnabled(false);
        // Vertical list; long-press drag is on and swipe is off.
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        templateTouchAdapter = new TemplateTouchAdapter(this);
        swipeRecyclerView.setAdapter(templateTouchAdapter);
        // The printer label is read here once and again after each returned screen.
        setBluetooth();
    }


    private void getTemplate() {
        // The corp id comes from ApplicationUtil; the two false flags go to the presenter as they
        // are, and the reply arrives in printTemplateList.
        TemplateGetReq templateGetReq = new TemplateGetReq();
        templateGetReq.setCorpId(ApplicationUtil.CORP_ID);
        Log.i("print", "corpId======" + ApplicationUtil.CORP_ID);
        getPresenter().printTemplateList(templateGetReq, false, false);
    }

    private void setBluetooth() {
        // Reads the printer stored under Constants.BLUE_INFO; null means none is saved, and the
        // label then prompts the user to pair a device.
        BluetoothEntity bluetoothEntity = SharedPreferencesUtil.getHashMapDataToObject(Constants.BLUE_INFO, BluetoothEntity.class);
        if (bluetoothEntity != null) {
            tvBluetoothName.setText(bluetoothEntity.getName());
        } else {
            tvBluetoothName.setText("请匹配蓝牙");
        }
    }


    /**
     * Every screen opened from here uses request code PRINT_TEMPLATE, and onActivityResult ignores
     * it.
     */
    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.rl_bluetooth})
    public void onclick(View view) {
        // One intent serves both navigation branches; the back branch leaves it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.rl_bluetooth:
                intent.setClass(this, PrinterConfigBluetoothActivity.class);
                startActivityForResult(intent, IResultCode.PRINT_TEMPLATE);
                break;
            case R.id.btn_top_right:
                intent.setClass(this, PrintSettingActivity.class);
                // Passes 0L where onItemClick passes a real template id.
                intent.putExtra(IExtraCode.PRINT_TEMPLATE, 0L);
                // Forwards the action of the intent that opened this screen, so the settings
                // screen sees the same action.
                intent.setAction(getIntent().getAction());
                startActivityForResult(intent, IResultCode.PRINT_TEMPLATE);
                break;
            default:
                break;
        }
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
    public int getLayoutId() {
        return R.layout.activity_print_template;
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    public void onItemClick(View view, int position) {
        // With three rows shown, tapping the second gives position 1 and templatePrints.get(1).
        TemplatePrint templatePrint = templatePrints.get(position);
        Intent intent = new Intent(this, PrintSettingActivity.class);
        intent.putExtra(IExtraCode.PRINT_TEMPLATE, templatePrint.getTemplateId());
        intent.setAction(getIntent().getAction());
        startActivityForResult(intent, IResultCode.PRINT_TEMPLATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, cancelled results included, so both the list and
        // the printer label are refreshed after any return.
        getTemplate();
        setBluetooth();
    }

    @Override
    public void printTemplateList(BaseResponse<List<TemplatePrint>> response) {
        Log.i("print", "printTemplateList======");
        if (response != null) {
            List<TemplatePrint> result = response.getData();
            // A successful reply replaces the list and the cache, also when it holds no template;
            // a failed one keeps both. The adapter shows templatePrints, which clicks index.
            if (response.isSuccess()) {
                templatePrints.clear();
                if (!CollectionUtil.isEmpty(result)) {
                    templatePrints.addAll(result);
                }
                // Writes the server list into TemplateDao, the store whose queryDefault
                // PrintViewActivity uses to choose a template.
                TemplateDao.getInstance(this).insertItem(result);
            }
            // Also runs after a failed reply, showing the unchanged list again; a null response
            // changes nothing.
            templateTouchAdapter.notifyDataSetChanged(templatePrints);
        }

    }

    /**
     * Setting defaults, deletes, generic results and messages have no effect on this screen.
     */
    @Override
    public void printTemplateDefault(BaseResponse<TemplatePrint> response) {

    }

    @Override
    public void printTemplateDelete(BaseResponse<Integer> response) {

    }

    @Override
    public void result(BaseResponse<Boolean> response) {

    }

    @Override
    public void setMsg(String msg) {

    }
}
