/*
 * Renders a preview of an order printout from a print template and lets the user share a picture
 * of it through WeChat. init takes the order from the intent. Without one, it loads a sample order
 * from order_print.json and takes the template from the intent; otherwise it picks the default
 * template from TemplateDao by corp and service type. It then sets the orientation from the media
 * size, numbers the products from 1, and print() fills the title views and hands head, body,
 * amount and foot fields to PrintViewUtil to build inside llPrint.
 */
package cn.melroren.app.biz.print;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.FootBindTypeEnum;
import cn.melroren.app.biz.print.entity.HeadBindTypeEnum;
import cn.melroren.app.biz.print.entity.Printer;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.object.OrderInfoEntity;
import cn.melroren.app.biz.print.object.SaleOrderPrintProduct;
import cn.melroren.app.biz.print.object.SaleProductInfoEntity;
import cn.melroren.app.biz.util.BitmapUtil;
import cn.melroren.app.biz.util.PrintViewUtil;
import cn.melroren.app.framework.base.BaseActivity;
import cn.melroren.app.framework.base.BasePresenter;
import cn.melroren.app.framework.base.BaseView;
import cn.melroren.app.framework.entity.IExtraCode;
import cn.melroren.app.framework.sql.db.TemplateDao;
import cn.melroren.app.framework.utils.AppUtil;
import cn.melroren.app.framework.utils.ToastUtil;
import cn.melroren.app.framework.utils.okhttp.CopyPropertiesUtil;
import cn.melroren.app.framework.wechat.WeChatManager;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no presenter or view contract: createPresenter and createView return null.
 */
public class PrintViewActivity extends BaseActivity {


    private static final String TAG = "PrintViewActivity";
    @BindView(R.id.tv_top_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_left)
    Button btnTopLeft;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    /**
     * Read from the intent with a default of 1; used only to choose the default template.
     */
    Integer serviceType;

    @Override
    public int getLayoutId() {
        return R.layout.view_print_210;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    @Override
    public void init() {
        tvTitle.setText("单据预览");
        btnTopLeft.setOnClickListener(v -> finish());
        TemplatePrint printTemplate = null;
        OrderInfoEntity orderInfoEntity = (OrderInfoEntity) getIntent().getSerializableExtra(IExtraCode.PRINT_TEMPLATE_PARAMS);
        serviceType = getIntent().getIntExtra(IExtraCode.PRINT_TEMPLATE_SERVICE_TYPE, 1);
        if (orderInfoEntity == null) {
            // Preview with sample data: the order comes from the JSON file and the template from
            // the intent.
            orderInfoEntity = JSONObject.toJavaObject(JSONObject.parseObject(AppUtil.getJson("order_print.json", this)), OrderInfoEntity.class);
            printTemplate = (TemplatePrint) getIntent().getSerializableExtra(IExtraCode.PRINT_TEMPLATE);
        } else {
            printTemplate = TemplateDao.getInstance(this).queryDefault(orderInfoEntity.getCorpId(), serviceType);
        }

        // Either path can yield null; the user is told to ask support for access, and the return
        // keeps the null template from being used.
        if (printTemplate == null) {
            ToastUtil.showLongToast("联系客服配置权限");
            finish();
            return;
        }

        // Only the P210MM_1 media size goes landscape; every other size is portrait.
        if (printTemplate.getMediaSize() == Printer.PageEnum.P210MM_1.getMediaSize()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Copies each product into a print row with a 1-based position, so three products get 1, 2
        // and 3.
        List<SaleOrderPrintProduct> saleOrderPrintProductList = new ArrayList<>();
        int position = 0;
        for (SaleProductInfoEntity saleProductInfoEntity : orderInfoEntity.getProducts()) {
            SaleOrderPrintProduct saleOrderPrintProduct = new SaleOrderPrintProduct();
            CopyPropertiesUtil.copyPropertiesToFather(saleProductInfoEntity, saleOrderPrintProduct);
            position += 1;
            saleOrderPrintProduct.setPosition(position);
            saleOrderPrintProductList.add(saleOrderPrintProduct);
        }

        print(printTemplate, orderInfoEntity, saleOrderPrintProductList);

        tvTopRight.setText("分享");
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setOnClickListener(v -> {
            // The bitmap is taken when tapped, at llParent's measured size, so it reflects the
            // rendered layout.
            WeChatManager.wxSharePicByBit(mContext, BitmapUtil.createBitmap3(llParent, llParent.getMeasuredWidth(), llParent.getMeasuredHeight()));

        });

    }

    /**
     * The PrintViewUtil calls run in head, body, amount, foot order on the same llPrint.
     */
    private void print(TemplatePrint printTemplate, OrderInfoEntity orderInfoEntity, List<SaleOrderPrintProduct> saleOrderPrintProductList) {
        // Open main and sub title fields set the fixed title views; if several open fields share a
        // type, the last one wins.
        for (BindField bindField : printTemplate.getHead()) {
            if (bindField.getBindType() == HeadBindTypeEnum.HEAD_MAIN_TITLE.getCode() && bindField.getIsOpen()) {
                tvMainTitle.setText(bindField.getBindValue());
            } else if (bindField.getBindType() == HeadBindTypeEnum.HEAD_SUB_TITLE.getCode() && bindField.getIsOpen()) {
                tvSubTitle.setText(bindField.getBindValue());
            }
        }
        //设置打印信息，head
        PrintViewUtil.printHead(this, llPrint, printTemplate.getMediaSize(), orderInfoEntity, getHeadBindFields(printTemplate));
        //设置打印信息，body
        PrintViewUtil.printBody(this, llPrint, printTemplate.getMediaSize(), getBodyBindFields(printTemplate), orderInfoEntity, saleOrderPrintProductList);
        // Prints the amount section once for each open FOOT_AMOUNT field in the foot, and not at
        // all if there is none.
        for (BindField bindField : printTemplate.getFoot()) {
            if (bindField.getBindType() == FootBindTypeEnum.FOOT_AMOUNT.getCode() && bindField.getIsOpen()) {
                //设置打印信息，bodyAmount
                PrintViewUtil.printBodyAmount(this, llPrint, printTemplate.getMediaSize(), getBodyBindFields(printTemplate), saleOrderPrintProductList);
            }
        }
        //设置打印信息，foot
        PrintViewUtil.printFoot(this, llPrint, printTemplate.getMediaSize(), printTemplate.getFoot(), orderInfoEntity);
    }

    /**
     * Keeps open head fields with a bind type above 4; open fields of types 3 and 7 yield only the
     * type 7 field.
     */
    private List<BindField> getHeadBindFields(TemplatePrint printTemplate) {
        List<BindField> head = new ArrayList<>();
        for (BindField bindField : printTemplate.getHead()) {
            if (!bindField.getIsOpen()) {
                continue;
            }
            if (bindField.getBindType() > 4) {
                head.add(bindField);
            }
        }
        return head;
    }

    /**
     * Keeps every open body field in template order.
     */
    private List<BindField> getBodyBindFields(TemplatePrint printTemplate) {
        List<BindField> body = new ArrayList<>();
        for (BindField bindField : printTemplate.getBody()) {
            if (!bindField.getIsOpen()) {
                continue;
            }
            body.add(bindField);
        }

        return body;
    }
}
