/*
 * Builds Android view trees that preview a printed sale order: a header, a product table, a totals
 * row and a footer, each appended to a LinearLayout the caller supplies. Each print method filters
 * or groups BindField entries and creates one TextView per field. The text comes from the
 * get*Value and getAmount helpers, which join the field's bind value label with data from
 * OrderInfoEntity or SaleOrderPrintProduct and format decimals through trInt. Layout depends on
 * mediaSize: the P210MM_1 page gets horizontal rows and grey solid cells, while other sizes stack
 * vertically or use left-right bordered cells plus dotted separator strips. The class keeps no
 * state, so each call only adds children, and calling a method twice adds its views twice.
 */
package cn.melroren.app.biz.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.BodyBindTypeEnum;
import cn.melroren.app.biz.print.entity.FootBindTypeEnum;
import cn.melroren.app.biz.print.entity.HeadBindTypeEnum;
import cn.melroren.app.biz.print.entity.Printer;
import cn.melroren.app.biz.print.object.OrderInfoEntity;
import cn.melroren.app.biz.print.object.SaleOrderPrintProduct;
import cn.melroren.app.framework.utils.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Has only static methods and no fields, so it is used without an instance and every call works
 * purely on its arguments.
 */
public class PrintViewUtil {


    /**
     * Renders header fields into lyHead, at most four per row, and calls itself on the rest, so 9
     * fields become rows of 4, 4 and 1. Unlike the body and footer methods it does not skip fields
     * whose getIsOpen is false. An empty list still adds one empty row, and every field needs a
     * non-null width because it becomes the layout weight.
     */
    public static void printHead(Context context, LinearLayout lyHead, int mediaSize, OrderInfoEntity orderInfoEntity, List<BindField> bindFieldList){

        // The first list is drawn in this call and the second, when non-empty, is handed to the
        // recursive call.
        List<BindField> bindFieldList1=new ArrayList<>();
        List<BindField> bindFieldList2=new ArrayList<>();
        //每行最多显示4列，其余字段递归到下一行
        if(bindFieldList.size()>4){
            // With 6 fields, indices 0 to 3 fill this row and indices 4 and 5 go to the next call.
            for (int i=0;i<4;i++){
                bindFieldList1.add(bindFieldList.get(i));
            }
            for (int i=4;i<bindFieldList.size();i++){
                bindFieldList2.add(bindFieldList.get(i));
            }
        }else {
            bindFieldList1.addAll(bindFieldList);
        }
        // On P210MM_1 the fields sit side by side in one row; on other sizes the same fields
        // stack, one per line.
        LinearLayout layoutRow = new LinearLayout(context);
        if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
            layoutRow.setOrientation(LinearLayout.HORIZONTAL);
        }else {
            layoutRow.setOrientation(LinearLayout.VERTICAL);
        }
        for (BindField bindField : bindFieldList1){
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            LinearLayout.LayoutParams  textLayoutParams = null;
            // The size along the row's orientation is set to 0 so that LinearLayout splits the
            // space purely by weight. Widths 2, 1 and 1, for example, give the cells half, a
            // quarter and a quarter of the row.
            if(layoutRow.getOrientation()==LinearLayout.HORIZONTAL){
                textLayoutParams = new LinearLayout.LayoutParams(
                        0,//设置宽度为0
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        bindField.getWidth().intValue()
                );
            }else {
                textLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,//设置高度为0
                        bindField.getWidth().intValue()
                );
            }
            textLayoutParams.setMargins(0,0,0,0);
            textView.setLayoutParams(textLayoutParams);
            // getHeadValue joins the field's label with the matching order data, or returns the
            // label alone when the order entity is null.
            textView.setText(getHeadValue(orderInfoEntity,bindField));
            // One line with an ellipsis at the end keeps long values from growing the fixed-height
            // cell.
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The size is in raw pixels, so it does not scale with the device's density or font
            // settings.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,44);
            textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.p90));
            textView.setPadding(
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p20),
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p20)
            );
            textView.setGravity(Gravity.START|Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
            layoutRow.addView(textView);
        }
        // The row is added before recursing, so the rows appear in lyHead in the same order as the
        // fields.
        lyHead.addView(layoutRow);
        // Recursion stops once a call gets four or fewer fields, because bindFieldList2 then stays
        // empty.
        if(bindFieldList2.size()>0){
            printHead(context,lyHead,mediaSize,orderInfoEntity,bindFieldList2);
        }

    }

    /**
     * Draws the product table into lyBody. It adds a title row of field labels, then one row per
     * product with values from getBodyValue. Both kinds of row use the same filtered field list
     * and the same weights, so the columns line up. On sizes other than P210MM_1, dotted strips go
     * before the title, after the title and after the last product row.
     */
    public static void printBody(Context context, LinearLayout lyBody, int mediaSize, List<BindField> bindFieldList, OrderInfoEntity orderInfoEntity, List<SaleOrderPrintProduct> bodyDataList){
        LinearLayout.LayoutParams lyParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.p90)
        );
        LinearLayout layoutRow = new LinearLayout(context);
        layoutRow.setOrientation(LinearLayout.HORIZONTAL);
        // The margin is set on the params object before it is attached to the row at the next
        // step.
        lyParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.p10),0,0);
        layoutRow.setLayoutParams(lyParams);
        // Only fields with getIsOpen true become columns, both in the title row and in every
        // product row.
        List<BindField> bodyBindFieldList = new ArrayList<>();
        for (BindField bindField : bindFieldList){
            if(bindField.getIsOpen()){
                bodyBindFieldList.add(bindField);
            }
        }
        // The dotted strip is a background-only TextView whose height comes from
        // DisplayUtil.px2dp(context, 4). Its 10-pixel top margin is in raw pixels.
        if(mediaSize!=Printer.PageEnum.P210MM_1.getMediaSize()){
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            LinearLayout.LayoutParams lytextviewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.px2dp(context,4)
            );
            lytextviewParams.setMargins(0, 10,0,0);
            textView.setLayoutParams(lytextviewParams);
            textView.setBackgroundResource(R.drawable.bg_gray_dotted);
            lyBody.addView(textView);
        }
        for (BindField bindField : bodyBindFieldList){
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            LinearLayout.LayoutParams lytextviewParams = new LinearLayout.LayoutParams(
                    0,//设置宽度为0
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    bindField.getWidth().intValue()
            );
            lytextviewParams.setMargins(0,0,0,0);
            textView.setLayoutParams(lytextviewParams);
            // Title cells show the configured label itself rather than order data.
            textView.setText(bindField.getBindValue());
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.p50));
            textView.setPadding(
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p10),
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p10)
            );
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,44);
            // The P210MM_1 page gives each cell a grey solid rectangle; other sizes draw only left
            // and right borders.
            if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
                textView.setBackgroundResource(R.drawable.bg_gray_solid_rect);
            }else {
                textView.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
            }
            layoutRow.addView(textView);
        }
            // The title row is added after the optional top separator and before the product rows.
            lyBody.addView(layoutRow);
        if(mediaSize!=Printer.PageEnum.P210MM_1.getMediaSize()){
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams lytextviewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.px2dp(context,4)
            );
            lytextviewParams.setMargins(0, 10,0,0);
            textView.setLayoutParams(lytextviewParams);
            textView.setBackgroundResource(R.drawable.bg_gray_dotted);
            lyBody.addView(textView);
        }
        // With a null product list only the title row and its separators are drawn; an empty list
        // gives the same result.
        if(bodyDataList!=null){
            for (SaleOrderPrintProduct body : bodyDataList){
                LinearLayout.LayoutParams productLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.p90)
                );
                LinearLayout productLayout = new LinearLayout(context);
                productLayout.setOrientation(LinearLayout.HORIZONTAL);
                productLayout.setLayoutParams(productLayoutParams);
                    // Iterating the same bodyBindFieldList as the title row keeps the cell order
                    // and weights the same, so the values fall under their labels.
                    for (int j =0; j<bodyBindFieldList.size();j++){
                        BindField bindField = bodyBindFieldList.get(j);
                        TextView textView = new TextView(context);
                        textView.setTextColor(context.getResources().getColor(R.color.black));
                        LinearLayout.LayoutParams lytextviewParams = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                bindField.getWidth().intValue()
                        );
                        lytextviewParams.setMargins(0, 0,0,0);
                        textView.setLayoutParams(lytextviewParams);
                        // getBodyValue picks the product property that matches the field's bind
                        // type and returns an empty string for types it does not handle.
                        textView.setText(getBodyValue(body,bindField));
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.p50));
                        textView.setPadding(
                                0,
                                context.getResources().getDimensionPixelSize(R.dimen.p10),
                                0,
                                context.getResources().getDimensionPixelSize(R.dimen.p10)
                        );
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,44);
                        if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
                            textView.setBackgroundResource(R.drawable.bg_gray_solid_rect);
                        }else {
                            textView.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
                        }
                        productLayout.addView(textView);
                    }
                    lyBody.addView(productLayout);
            }
        }
        if(mediaSize!=Printer.PageEnum.P210MM_1.getMediaSize()){
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams lytextviewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.px2dp(context,4)
            );
            lytextviewParams.setMargins(0, 10,0,0);
            textView.setLayoutParams(lytextviewParams);
            textView.setBackgroundResource(R.drawable.bg_gray_dotted);
            lyBody.addView(textView);
        }
    }

    public static void printBodyAmount(Context context, LinearLayout lyBodyAmount, int mediaSize, List<BindField> bodyAmountBindFieldList, List<SaleOrderPrintProduct> bodyDataList){

        // An empty config list returns before anything is added, so not even the trailing dotted
        // separator appears.
        if(bodyAmountBindFieldList.size()<=0){
            return;
        }
        LinearLayout layoutRow = new LinearLayout(context);
        layoutRow.setOrientation(LinearLayout.HORIZONTAL);
        // Closed fields are dropped first, so the total position found below is an index into the
        // open fields only.
        List<BindField> bodyBindFieldList = new ArrayList<>();
        for (BindField bindField : bodyAmountBindFieldList){
            if(bindField.getIsOpen()){
                bodyBindFieldList.add(bindField);
            }
        }
        //判断合计在哪个位置
        int index =0;
        for (BindField bindField : bodyBindFieldList){
            if (bindField.getIsTotal()){
                break;
            }
            index++;
        }
        List<BindField> renderBindFieldList = new ArrayList<>();
        //合并
        BindField totalField = new BindField();
        totalField.setIsOpen(true);
        totalField.setBindType(FootBindTypeEnum.FOOT_AMOUNT.getCode());
        totalField.setBindValue("合计");
        // The width starts at 0 and adds the widths of the fields before index, skipping null
        // widths. For example, open widths 1, 4 and 2 before a flagged field give the label cell a
        // weight of 7.
        totalField.setWidth(0);
        for (int i=0;i<index;i++){
            if(bodyBindFieldList.get(i).getWidth()!=null){
                totalField.setWidth(totalField.getWidth().intValue()+bodyBindFieldList.get(i).getWidth().intValue());
            }
        }
        // When index is 0 the flagged field is first, so there is nothing to merge and every open
        // field is drawn as its own cell with no label cell.
        if(index>0){
            renderBindFieldList.add(totalField);
            // The flagged field and every open field after it are kept as separate cells. For
            // widths 1, 4, 2, 2, 2 with the flag on the fourth, the row has weights 7, 2 and 2.
            for (int i=index;i<bodyBindFieldList.size();i++){
                renderBindFieldList.add(bodyBindFieldList.get(i));
            }
        }else {
            renderBindFieldList.addAll(bodyBindFieldList);
        }
        // The fields drawn here, unlike the merged ones, must have non-null widths because each
        // width becomes the layout weight.
        for (BindField bindField : renderBindFieldList){
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    bindField.getWidth().intValue()
            );
            textParams.setMargins(0,0,0,0);
            textView.setLayoutParams(textParams);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            // getAmount gives the fixed label for the merged cell, summed values for the total
            // price and attach columns, and an empty string for other columns.
            String value = getAmount(bodyDataList,bindField);
            textView.setText(value);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,44);
            textView.setGravity(Gravity.CENTER);
            textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.p50));
            if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
                textView.setBackgroundResource(R.drawable.bg_gray_solid_rect);
            }else {
                textView.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
            }
            layoutRow.addView(textView);
        }
        // The list is empty only when no config field is open; the row is then left out, but the
        // dotted separator below is still added.
        if (renderBindFieldList.size()>0){
            lyBodyAmount.addView(layoutRow);
        }
        if(mediaSize!=Printer.PageEnum.P210MM_1.getMediaSize()){
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.px2dp(context,4)
            );
            layoutParams.setMargins(0,10,0,0);
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.bg_gray_dotted);
            lyBodyAmount.addView(textView);
        }
    }

    /**
     * Draws the footer into lyFoot. Open fields are grouped into two amount rows, an optional
     * remark row and an end row for the customer signature and print time. Rows one and two are
     * wrapped in a single container with 1-pixel padding, which leaves a thin rim of that
     * container's background around them. Values come from getValue.
     */
    public static void printFoot(Context context, LinearLayout lyFoot, int mediaSize, List<BindField> bindFieldList, OrderInfoEntity orderInfoEntity){
        //按照数据类型将其区分显示
        List<BindField> footBindFieldList1 = new ArrayList<>();
        List<BindField> footBindFieldList2 = new ArrayList<>();
        List<BindField> footBindFieldList3 = new ArrayList<>();
        // If several open remark fields exist, the last one wins and only that one is drawn.
        BindField footBindRemark = null;
        for (BindField bindField : bindFieldList){
            if(!bindField.getIsOpen()){
                continue;
            }
            // A remark field is captured here and is not added to any of the three row lists by
            // the checks below.
            if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_REMARK.getCodeValue()){
                footBindRemark = bindField;
            }
            // The grouping depends on the page. P210MM_1 puts received with order debt in row one
            // and receivable with total debt in row two. Other sizes put received with receivable
            // in row one and the two debt fields in row two.
            if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
                if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_RECEIVED.getCodeValue()||bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_ORDER_DEBT.getCodeValue()){
                    footBindFieldList1.add(bindField);
                }else if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_RECEIVABLE.getCodeValue()||bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_TOTAL_DEBT.getCodeValue()){
                    footBindFieldList2.add(bindField);
                }

            }else {
                if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_RECEIVED.getCodeValue()||bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_RECEIVABLE.getCodeValue()){
                    footBindFieldList1.add(bindField);
                }else if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_ORDER_DEBT.getCodeValue()||bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_TOTAL_DEBT.getCodeValue()){
                    footBindFieldList2.add(bindField);
                }
            }
            // Signature and print-time fields go to the last row whatever the page size.
            if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_END_CUSTOMER_SIGN.getCodeValue()||bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_END_PRINT_TIME.getCodeValue()){
                footBindFieldList3.add(bindField);
            }
        }
        //布局方式
        int LayoutOrientation = -1;
        // The same orientation is used for rows one, two and three: horizontal on P210MM_1 and
        // vertical otherwise.
        if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
            LayoutOrientation = LinearLayout.HORIZONTAL;
        }else {
            LayoutOrientation = LinearLayout.VERTICAL;
        }
        LinearLayout lyRow1 = new LinearLayout(context);
        lyRow1.setBackgroundResource(R.color.white);
        lyRow1.setOrientation(LayoutOrientation);
        for (BindField bindField : footBindFieldList1){
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textParams = null;
            // On P210MM_1 each amount cell has a fixed width of 300 raw pixels and no weight.
            // Elsewhere each cell fills the width and the cells stack.
            if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()) {
                 textParams = new LinearLayout.LayoutParams(
                        300,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
            }else {
                textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
            }
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setLayoutParams(textParams);
            String value = getValue(orderInfoEntity,bindField);
            textView.setText(value);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,44);
            textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.p90));
            textView.setPadding(
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p20),
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p20)
            );
            textView.setGravity(Gravity.START|Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
            lyRow1.addView(textView);
        }
        LinearLayout lyRow2 = new LinearLayout(context);
        lyRow2.setBackgroundResource(R.color.white);
        lyRow2.setOrientation(LayoutOrientation);
        for (BindField bindField : footBindFieldList2){
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textParams = null;
            if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()) {
                textParams = new LinearLayout.LayoutParams(
                        300,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
            }else {
                textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
            }
            textView.setBackgroundResource(R.color.white);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setLayoutParams(textParams);
            String value = getValue(orderInfoEntity,bindField);
            textView.setText(value);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,44);
            textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.p90));
            textView.setPadding(
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p20),
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p20)
            );
            textView.setGravity(Gravity.START|Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
            lyRow2.addView(textView);
        }
        // This container stacks row one above row two on every page size; only the inner rows
        // change orientation.
        LinearLayout lyRow = new LinearLayout(context);
        lyRow.setOrientation(LinearLayout.VERTICAL);
        lyRow.setPadding(
                1,
                1,
                1,
                1
        );
        lyRow.setBackgroundResource(R.color.white);
        // The background applied here replaces the white one set just before it.
        if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
            lyRow.setBackgroundResource(R.color.gray);
        }else {
            lyRow.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
        }

        // A row is nested only when its list is non-empty, so empty groups leave no blank space.
        if(footBindFieldList1.size()>0){
            lyRow.addView(lyRow1);

        }
        if (footBindFieldList2.size()>0){
            lyRow.addView(lyRow2);

        }
        // The container and its dotted separator are added only when at least one amount field is
        // open.
        if(footBindFieldList1.size()>0||footBindFieldList2.size()>0){
            lyFoot.addView(lyRow);
            if (mediaSize!=Printer.PageEnum.P210MM_1.getMediaSize()){
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.px2dp(context,4)
                );
                layoutParams.setMargins(0,10,0,0);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.bg_gray_dotted);
                lyFoot.addView(textView);
            }
        }
        //打印备注
        if(footBindRemark!=null){
            // The remark gets its own row, placed between the amount rows and the end row.
            LinearLayout lyRowRemark = new LinearLayout(context);
            lyRowRemark.setOrientation(LinearLayout.HORIZONTAL);
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textViewParams = null;
            // On P210MM_1 the remark's own width is its weight, and as the row's only child it
            // takes the full width. Other sizes fill the width directly.
            if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
                textViewParams = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        footBindRemark.getWidth().intValue()
                );
            }else {
                textViewParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
            }
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setLayoutParams(textViewParams);
            String value = getValue(orderInfoEntity,footBindRemark);
            textView.setText(value);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,44);
            textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.p90));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Unlike the other footer cells, the remark is padded on all four sides, so its text
            // is inset from the left edge.
            textView.setPadding(
                    context.getResources().getDimensionPixelSize(R.dimen.p20),
                    context.getResources().getDimensionPixelSize(R.dimen.p20),
                    context.getResources().getDimensionPixelSize(R.dimen.p20),
                    context.getResources().getDimensionPixelSize(R.dimen.p20)
            );
            if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()){
                textView.setBackgroundResource(R.drawable.bg_gray_solid_rect);
            }else {
                textView.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
            }
            lyRowRemark.setBackgroundResource(R.color.white);
            lyRowRemark.addView(textView);
            lyFoot.addView(lyRowRemark);
            if (mediaSize!=Printer.PageEnum.P210MM_1.getMediaSize()){
                TextView textView3 = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.px2dp(context,4)
                );
                layoutParams.setMargins(0,10,0,0);
                textView3.setLayoutParams(layoutParams);
                textView3.setBackgroundResource(R.drawable.bg_gray_dotted);
                lyFoot.addView(textView3);
            }
        }
        // Row three has no background of its own, unlike rows one and two, which are set to white.
        LinearLayout lyRow3 = new LinearLayout(context);
        lyRow3.setOrientation(LayoutOrientation);
        for (BindField bindField : footBindFieldList3){
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textParams = null;
            // On P210MM_1 the end fields share the row by weight from their widths; elsewhere they
            // stack at full width.
            if(mediaSize==Printer.PageEnum.P210MM_1.getMediaSize()) {
                textParams = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        bindField.getWidth().intValue()
                );
            }else {
                textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
            }
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textParams.setMargins(0,0,0,0);
            textView.setLayoutParams(textParams);
            String value = getValue(orderInfoEntity,bindField);
            textView.setText(value);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,44);
            textView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.p90));
            textView.setPadding(
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p20),
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.p20)
            );
            textView.setGravity(Gravity.START|Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_left_right_solid_rect);
            lyRow3.addView(textView);
        }
        // The end row is added only when a signature or print-time field is open.
        if (footBindFieldList3.size()>0){
            lyFoot.addView(lyRow3);
        }
    }
    /**
     * 打印表体明细的商品数据
     * @param orderProduct
     * @param bindField
     * @return
     */
    public static String getBodyValue(SaleOrderPrintProduct orderProduct, BindField bindField){
        // A null product gives back the label, so the method can also produce header text. For a
        // product, the bind type picks one property. When the order type is 4, the unit price,
        // sale and attach columns are blank. Types not listed return an empty string.
        if(orderProduct==null){
            return bindField.getBindValue();
        }
        if(bindField.getBindType().intValue() == BodyBindTypeEnum.BODY_ROW.getCode()){
            // Concatenating with an empty string turns the position into text.
            return orderProduct.getPosition()+"";
        }else if(bindField.getBindType().intValue() == BodyBindTypeEnum.BODY_PRODUCT_NAME.getCode()){
            return orderProduct.getProductName();
        }else if(bindField.getBindType().intValue() == BodyBindTypeEnum.BODY_UNIT_PRICE.getCode()){
            if(orderProduct.getOrderType()!=null&&orderProduct.getOrderType().intValue()==4){
                return "";
            }
            return trInt(orderProduct.getProductPrice());
        }else if(bindField.getBindType().intValue() == BodyBindTypeEnum.BODY_SPEC.getCode()){
            return orderProduct.getSpecName();
        }else if(bindField.getBindType().intValue() == BodyBindTypeEnum.BODY_TOTAL_PRICE.getCode()){
            return trInt(orderProduct.getAmountMoney());
        }else if(bindField.getBindType().intValue() == BodyBindTypeEnum.BODY_ORDER_DATE.getCode()){
            if(orderProduct.getOrderTime()==null){
                return "";
            }else {
                // Only month and day are shown, for example "03/07", so the year is dropped in the
                // table.
                return DateUtils.dateFormat(orderProduct.getOrderTime(),"MM/dd");
            }
        }else if(bindField.getBindType().intValue() == BodyBindTypeEnum.BODY_SALE.getCode()){
            if(orderProduct.getOrderType()!=null&&orderProduct.getOrderType().intValue()==4){
                return "";
            }
            return orderProduct.getFullSaleUnit();
        }else if(bindField.getBindType().intValue() == BodyBindTypeEnum.BODY_ATTACH.getCode()){
            if(orderProduct.getOrderType()!=null&&orderProduct.getOrderType().intValue()==4) {
                return "";
            }
            return trInt(orderProduct.getAttachAmount());
        }
        return "";
    }

    /**
     * Formats a decimal for printing. Whole values lose their fraction, so 12.00 gives "12", and
     * other values are rounded half-up to one decimal, so 12.35 gives "12.4". Null gives "0". A
     * value beyond int range fails the whole-number check, because intValue wraps, and takes the
     * one-decimal form.
     */
    public static String trInt(BigDecimal decimal){
        if(decimal!=null){
            if (decimal.intValue() == decimal.doubleValue()) {
                return decimal.intValue() + "";
            }else {
                return decimal.setScale(1, BigDecimal.ROUND_HALF_UP)+"";
            }
        }
    return "0";
    }

    /**
     * 打印合计信息
     */
    public static  String getAmount(List<SaleOrderPrintProduct> bodyDataList,BindField amountBindField){
        // The map holds at most one entry, keyed by this field's bind type, and is read back at
        // the end. Types with no branch below leave it empty and return an empty string.
        Map<Integer, String> calcAmountMap = new HashMap<>();
        // The synthetic merged field built by printBodyAmount uses this type, so it gets its label
        // back and no summing is done.
        if (amountBindField.getBindType().intValue() == FootBindTypeEnum.FOOT_AMOUNT.getCode()){
            return amountBindField.getBindValue();
        }
        if(bodyDataList==null){
            return "";
        }
        // Null amountMoney values are skipped, so amounts 2.5, 3 and null total 5.5, which prints
        // as "5.5". As a side effect, any null weightNum on the passed products is set to zero.
        if (amountBindField.getBindType().intValue()==BodyBindTypeEnum.BODY_TOTAL_PRICE.getCode()){
            BigDecimal totalMoney = BigDecimal.ZERO;
            for (SaleOrderPrintProduct body : bodyDataList){
                if(body.getWeightNum()==null){
                    body.setWeightNum(BigDecimal.ZERO);
                }
                if(body.getAmountMoney()!=null){
                    totalMoney = totalMoney.add(body.getAmountMoney());
                }
            }
            // The decimal sum is exact, and trInt rounds it to one decimal as it does each row.
            calcAmountMap.put(amountBindField.getBindType(),trInt(totalMoney));
        }

        // Null attach amounts are set to zero on the passed products before summing, so the
        // products change as a side effect.
        if(amountBindField.getBindType().intValue() == BodyBindTypeEnum.BODY_ATTACH.getCode()){
            BigDecimal attachment = BigDecimal.ZERO;
            for (SaleOrderPrintProduct body : bodyDataList){
                if(body.getAttachAmount()==null){
                    body.setAttachAmount(BigDecimal.ZERO);
                }
                attachment = attachment.add(body.getAttachAmount());
            }
            // signum is used so a zero total of any scale, such as 0.00, prints as an empty cell
            // instead of "0".
            if(attachment.signum()==0){
                calcAmountMap.put(amountBindField.getBindType(),"");
            }else {
                calcAmountMap.put(amountBindField.getBindType(),trInt(attachment));
            }
        }


        if(calcAmountMap.containsKey(amountBindField.getBindType())){
            return "" + calcAmountMap.get(amountBindField.getBindType());
        }
        return "";
    }

    /**
     * 打印订单
     * @param orderInfoEntity
     * @param bindField
     * @return
     */
    public static String getValue(OrderInfoEntity orderInfoEntity , BindField bindField){
        // A null bind type returns an empty string before any intValue call could throw. The
        // amount types all give two spaces, the label, the trInt amount and a fixed currency
        // suffix. With a null order entity they return only the spaced label.
        if(bindField.getBindType() == null){
            return "";
        }
        if (bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_REMARK.getCode()){
            // defaultString turns a null remark into an empty string, so the text ends in a single
            // space rather than "null".
            String footRemark = "  "+bindField.getBindValue();
            if(orderInfoEntity!=null){
                footRemark = footRemark+" "+ StringUtils.defaultString(orderInfoEntity.getRemark());
            }
            return footRemark;
        } else if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_RECEIVED.getCode()){
            String receivedMoneyToString="  "+bindField.getBindValue();
            if(orderInfoEntity!=null){
                receivedMoneyToString = receivedMoneyToString + trInt(orderInfoEntity.getReceivedAmount())
                        + "元";
            }
            return receivedMoneyToString;
        }else if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_RECEIVABLE.getCode()){
            String receivableMoneyToString="  "+bindField.getBindValue();

            if(orderInfoEntity!=null){
                receivableMoneyToString += trInt(orderInfoEntity.getReceivableAmount())
                        + "元";
                // Extra text is appended only when the added amount is positive or the discount is
                // negative. With receivable 100 and added 5, the text is the spaced label, then
                // "100", the suffix, and a parenthesised "+5" with the suffix.
                if(orderInfoEntity.getAddedAmount()!=null&&orderInfoEntity.getAddedAmount().doubleValue()>0){
                    receivableMoneyToString+="(+"+trInt(orderInfoEntity.getAddedAmount())+"元"+")";
                }
                if(orderInfoEntity.getDiscountAmount()!=null&&orderInfoEntity.getDiscountAmount().doubleValue()<0){
                    receivableMoneyToString+="(优惠:"+trInt(orderInfoEntity.getDiscountAmount())+"元"+")";
                }
            }
            return receivableMoneyToString;
        }else if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_ORDER_DEBT.getCode()){
            String orderDebtMoneyToString="  "+bindField.getBindValue();
            if(orderInfoEntity!=null){
                orderDebtMoneyToString += trInt(orderInfoEntity.getDebtAmount())
                        + "元";
            }
            return orderDebtMoneyToString;
        }else if(bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_TOTAL_DEBT.getCode()){
            String totalDebtMoneyToString="  "+bindField.getBindValue();
            if(orderInfoEntity!=null){
                totalDebtMoneyToString += trInt(orderInfoEntity.getSumDebtAmount())
                        + "元";
            }
            return totalDebtMoneyToString;
        }else if(orderInfoEntity!=null&&bindField.getBindType().intValue() == FootBindTypeEnum.FOOT_END_PRINT_TIME.getCode()){
            return bindField.getBindValue()+ DateUtils.dateFormat(new Date(),"yyyy-MM-dd");
        }
        return bindField.getBindValue();
    }

    /**
     * 打印客户信息
     * @param orderInfoEntity
     * @param bindField
     * @return
     */
    public static String getHeadValue(OrderInfoEntity orderInfoEntity , BindField bindField){
        // With a null order entity, every field returns just its label. A customer ID that is null
        // or 0 prints a fixed placeholder name instead of the stored name. A null phone or follow
        // name becomes an empty string. The bind type must be non-null, since unboxing it with
        // intValue would throw.
        if(orderInfoEntity!=null){
            if(bindField.getBindType().intValue()==HeadBindTypeEnum.HEAD_CUSTOMER_NAME.getCode()){
                String customer = orderInfoEntity.getCustomerName();
                if(orderInfoEntity.getCustomerId()==null|| orderInfoEntity.getCustomerId().longValue()==0L){
                    customer = "临时客户";
                }
                return bindField.getBindValue()+customer;
            }else       if(bindField.getBindType().intValue()==HeadBindTypeEnum.HEAD_CUSTOMER_TELEPHONE.getCode()){
                return bindField.getBindValue()+StringUtils.defaultString(orderInfoEntity.getCustomerPhone());
            }else if(bindField.getBindType().intValue()==HeadBindTypeEnum.HEAD_CREATE_TIME.getCode()){
                // The order time is formatted yyyy-MM-dd, the same format getValue uses for the
                // print time.
                return bindField.getBindValue()+ DateUtils.dateFormat(orderInfoEntity.getOrderTime(),"yyyy-MM-dd");
            }else if(bindField.getBindType().intValue()==HeadBindTypeEnum.HEAD_FOLLOW_NAME.getCode()){
                return bindField.getBindValue()+ StringUtils.defaultString(orderInfoEntity.getFollowName());
            }
        }
       // Types this method does not handle, and every type when the entity is null, fall through
       // to the bare label.
       return bindField.getBindValue();
    }

}
